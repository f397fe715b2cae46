/*
 * Private-data record of a vendor name, a length and the data, starting empty with length 0.
 */
package ctmp;

public class ctmpPrivateData
{

	/**
	 * 생성자입니다.
	 */
	public ctmpPrivateData()
	{
		vendor = "";
		length = 0;
		data   = "";
	}

	///////////////////////////////////////////////////////////////
	//
	// Data Items
	//
	public String vendor;
	public short  length;
	public String data;

} // End of ctmpPrivateData.java
