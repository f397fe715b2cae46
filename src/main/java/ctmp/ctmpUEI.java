/*
 * UEI data string paired with its length, starting at 0 and empty.
 */
package ctmp;

public class ctmpUEI {

	public ctmpUEI() {
		UEILen = 0;
		UEIData = "";
	}

	public int UEILen;
	public String UEIData;

}
