package ctmp;

/**
 * This class stores Call State Structure
 *
 */
public class ctmpConnectionID {

	/** Call Reference CallId */
    public int                callID = 0;
    /** 33 bytes : (String) Basic Phone Number Structure */
    public String             deviceID = "";
    /** Device ID type; 1:Valid Device ID, 2:Valid no-use Device ID, 3:Unavailable ID */
    public int                devIDType = 0;
}
