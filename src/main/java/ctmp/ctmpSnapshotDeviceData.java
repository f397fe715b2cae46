package ctmp;

public class ctmpSnapshotDeviceData
{

	/**
	 * 생성자입니다.
	 */
	public ctmpSnapshotDeviceData()
	{
		count = 0;
		// The array has 10 slots that stay null until filled; count is kept separately and starts
		// at 0.
		info  = new ctmpSnapshotDeviceResponseInfo[10];
	}

	///////////////////////////////////////////////////////////////
	//
	// Data Items
	//

	/**
	 * Number of Calls  (unsigned short)
	 */
	public int count;
	/**
	 * Detailed Call Information
	 */
	public ctmpSnapshotDeviceResponseInfo[] info;

} // End of ctmpSnapshotDeviceData.java
