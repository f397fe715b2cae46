package ctmp;

/**
 * This Class stores Extended Device ID that will be used by devices related to user event notice information.
 *
 */
public class ctmpExtendedDeviceID {
	
	/** 33 bytes : Basic Phone Number */ 
    public String        deviceID = "";
    /** Destination Device ID Type(DID, Trunk ID) */
    public int           deviceIDType = 0;
    /** Means the state of the Device, given extra value : 1:During Reset */
    public int           deviceIDStatus = 0;
}
