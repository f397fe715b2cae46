/*
 * Parameters for opening a device; the constructor presets APIversion to 48 and APIextensions to
 * 4.
 */
package ctmp;

public class ctmpOpenData {

	public ctmpOpenData() {
		deviceType = 0;
		APIversion = 48;
		APIextensions = 4;
		deviceDn = "";
	}
	public int deviceType;
	public byte APIversion;
	public int APIextensions;
	public String deviceDn;
}
