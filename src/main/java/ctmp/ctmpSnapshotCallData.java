/*
 * count starts at 0, and the ten info slots start null until filled.
 */
package ctmp;

public class ctmpSnapshotCallData {

	public ctmpSnapshotCallData() {
		count = 0;

		info = new ctmpSnapshotCallResponseInfo[10];
	}

	public int count;

	public ctmpSnapshotCallResponseInfo[] info;
}
