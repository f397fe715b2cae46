/*
 * System data string with its length, starting at 0 and empty.
 */
package ctmp;

public class ctmpSysData {

	public int sysDataLen;
	public String systemData;

	public ctmpSysData() {
		sysDataLen = 0;
		systemData = "";
	}
}
