package ctmp;

public class ctmpQueueData
{

	/**
	 * 생성자입니다.
	 */
	public ctmpQueueData()
	{
		// The unsigned short counts fit in an int without sign loss, covering 0..65535; queueDN
		// does not have that headroom.
		queueDN      = 0;
		queueWait    = 0;
		replyCall    = 0;
		abandonCall  = 0;
	}

	///////////////////////////////////////////////////////////////
	//
	// Data Items
	//

	/**
	 * Queue DN (unsigned int)
	 */
	public int queueDN;
	/**
	 * Number of calls waiting  in the queue(unsigned short)
	 */
	public int queueWait;
	/**
	 * Number of calls which in the queue(unsigned short)
	 */
	public int replyCall;
	/**
	 * Number of calls abandoned in the queue(unsigned short)
	 */
	public int abandonCall;

} // End of ctmpQueueData.java
