package ctmp;

/**
 * Attach data
 *
 */
public class ctmpAttData {

	/** Length of Data Array */
	public int		    attDataLen = 0;
	/** Attach data string */
	public String	    attachData = "";
}
