package ctmp;

public class ctmpTimeStamp
{

	/**
	 * 생성자입니다.
	 */
	public ctmpTimeStamp()
	{
		// Every field starts at 0, including month and day, which stay outside their documented
		// 1-12 and 1-31 ranges until set. utc is a long so it can hold an unsigned 32-bit value.
		year     = 0;
		month    = 0;
		day      = 0;
		hour     = 0;
		minute   = 0;
		second   = 0;
		millisec = 0;
		mindiff  = 0;
		utc      = 0;
	}

		///////////////////////////////////////////////////////////////
	//
	// Data Items
	//

	/**
	 * Year
	 */
	public short year;
	/**
	 * Month(1-12)
	 */
	public short month;
	/**
	 * Day Of Month(1-31)
	 */
	public short day;
	/**
	 * Hour
	 */
	public short hour ;
	/**
	 * Minute
	 */
	public short minute;
	/**
	 * Second
	 */
	public short second;
	/**
	 * Millisecond
	 */
	public short millisec;
	/**
	 * Minute difference
	 */
	public short mindiff;
	/**
	 * unsigned long
	 */
	 public long utc;

} // End of ctmpTimeStamp.java
