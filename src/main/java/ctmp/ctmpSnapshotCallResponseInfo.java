/*
 * One call entry of a call snapshot; the constructor creates both nested objects, so neither field
 * starts null.
 */
package ctmp;

public class ctmpSnapshotCallResponseInfo {

	public ctmpSnapshotCallResponseInfo() {

		deviceOnCall = new ctmpExtendedDeviceID();
		callIdentifier = new ctmpConnectionID();
		localConnectionState = 0;
	}

	public ctmpExtendedDeviceID deviceOnCall;
	public ctmpConnectionID callIdentifier;
	public int localConnectionState;

}
