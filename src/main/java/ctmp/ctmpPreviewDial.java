package ctmp;

public class ctmpPreviewDial
{

	/**
	 * 생성자입니다.
	 */
	public ctmpPreviewDial()
	{
		// Fields documented as unsigned are held in a signed int, so values of 2^31 and above read
		// as negative.
		uiCampaignId = 0;
		uiSequenceNo = 0;
		dialKind = 0;
	}

	///////////////////////////////////////////////////////////////
	//
	// Data Items
	//

	/**
	 * Campaign ID  (unsigned int)
	 */
	public int uiCampaignId;
	/**
	 * Squence No  (unsigned int)
	 */
	public int uiSequenceNo;
	/**
	 * Dial Kind (unsinged int)
	 */
	public int dialKind;

} // End of ctmpPreviewDial.java
