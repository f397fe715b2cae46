package ctmp;

/**
 * This Class is Call status of related devices.
 *
 */
public class ctmpCallState {
	public int		count = 0; /* Number of Device Structure Array */
	/**
	 * Fixed room for 10 entries, so count must stay within 0 to 10.
	 */
	public int[]	state = new int[10]; /* 1 : Ringing  2 : Originating  4 : Connecting  8  Connected  16 : Hold  32 : Queued */
}
