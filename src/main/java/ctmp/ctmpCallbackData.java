/*
 * Plain record of ids, customer text fields, five phone-number strings and int flags. All fields
 * are public, with strings starting empty and ints at zero.
 */
package ctmp;

public class ctmpCallbackData {
	public int		uiCmId = 0;
	public int		uiCmSq = 0;
	public String	strCustKey = "";
	public String	strCustName = "";
	public String	strCustKey2 = "";
	public String	strCustKey3 = "";
	public String	strCustChar1 = "";
	public String	strCustChar2 = "";
	public String	strCustChar3 = "";
	public String	strCustChar4 = "";
	public String	strCustChar5 = "";
	public String	strCustChar6 = "";
	public String	strCustChar7 = "";
	public String	strTelNo1 = "";
	public String	strTelNo2 = "";
	public String	strTelNo3 = "";
	public String	strTelNo4 = "";
	public String	strTelNo5 = "";
	public String	strTkData = "";
	public String	strMailAdd = "";
	public String	strSMSPhone = "";
	public int	iBlackFlag = 0;
	public String	strReCallTime = "";
	public String	strRecallTelNo = "";
	public int	uiFileIndex = 0;
	public int	uiAgentID = 0;
	public int	uiCallKind = 0;

	/**
	 * Reassigns seven fields to the defaults their declarations already give, so a new object
	 * still has every string empty and every int zero.
	 */
	public ctmpCallbackData() {
		strCustName = "";
		iBlackFlag = 0;
		strReCallTime = "";
		strRecallTelNo = "";
		uiFileIndex = 0;
		uiAgentID = 0;
		uiCallKind = 0;
	}

}
