package ctmp;

public class ctmpMonitorFilter
{

	/**
	 * 생성자입니다.
	 */
	public ctmpMonitorFilter()
	{
		// Every event kind starts enabled at 1 except privateF, which starts at 0 and is a long.
		callF	= 1;
		featureF= 1;
		agentF	= 1;
		mintF	= 1;
		voiceF	= 1;
		privateF= 0;
	}

	///////////////////////////////////////////////////////////////
	//
	// Data Items
	//

	/**
	 * Call Event
	 */
	public int callF;
	/**
	 * Feature Event
	 */
	public int featureF;
	/**
	 * Agent Event
	 */
	public int agentF;
	/**
	 * Maintenacen Event
	 */
	public int mintF;
	/**
	 * Voice Response Event
	 */
	public int voiceF;
	/**
	 * Private Event
	 */
	public long privateF;


} // End of ctmpMonitorFilter.java
