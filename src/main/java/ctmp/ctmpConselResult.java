/*
 * Plain record of public fields: eight ints and three strings, all starting at zero or empty.
 */
package ctmp;

public class ctmpConselResult {
	public int	uiCampaignId = 0;
	public int	uiSequenceNo = 0;
	public int	uiGroup = 0;
	public int	uiTeam = 0;
	public int	uiAgentId = 0;
    public int BlackList = 0;
	public int	CallKind = 0;
	public String	sResvDate = "";
	public String	sResvTelNo = "";
	public String	sConsultResult = "";
	public int uiConsultTime = 0;
}
