package ctmp;

/**
 * This class stores the Device IP Address Structure Array information
 * to get follwoing up event information(EventConnection..*)
 *
 */
public class ctmpConnectionList {
	
	/** Number of Call State Data Array (root) */
    public int                  count = 0;
    /** Call Reference CallId Array */
    public ctmpConnectionID[]  connection = new ctmpConnectionID[10];
    
	/**
	 * Fills all 10 slots so callers can write into connection[i] without a null check. count, not
	 * the array length, tells how many entries are in use.
	 */
	public ctmpConnectionList() {
		for(int i=0;i<10;i++)
			this.connection[i] = new ctmpConnectionID();
	}
}
