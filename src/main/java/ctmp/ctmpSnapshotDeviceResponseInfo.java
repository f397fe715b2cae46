package ctmp;

public class ctmpSnapshotDeviceResponseInfo
{

	/**
	 * 생성자입니다.
	 */
	public ctmpSnapshotDeviceResponseInfo()
	{
		// Both nested objects are created here, so a new entry never has a null callIdentifier or
		// localCallState.
		callIdentifier = new ctmpConnectionID();
		localCallState = new ctmpCallState();
	}

	///////////////////////////////////////////////////////////////
	//
	// Data Items
	//

	/**
	 * Call Identifier
	 */
	public ctmpConnectionID  callIdentifier;
	/**
	 * Local Call State (enum)
	 */
	public ctmpCallState     localCallState;

}  // End of ctmpSnapshotDeviceResponseInfo.java
