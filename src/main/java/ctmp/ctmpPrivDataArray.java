/*
 * Vendor data record: manufacturerId starts at a fixed name, dataLength at 0 and data empty.
 */
package ctmp;

public class ctmpPrivDataArray
{

	/**
	 * 생성자입니다.
	 */
	public ctmpPrivDataArray()
	{
        manufacturerId = "acme systems";
		dataLength    = 0;
		data          = "";
	}

	///////////////////////////////////////////////////////////////
	//
	// Data Items
	//

	public String manufacturerId;
	public int dataLength;
	public String data;
} // End of ctmpPrivDataArray.java
