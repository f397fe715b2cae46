/*
 * Plain public fields; only ucListMode is a byte, the rest are ints or a string.
 */
package ctmp;

public class ctmpCampaignListHandle {
	public int	uiCampaignId = 0;
	public int	ubListKind = 0;
	public byte	ucListMode = 0;
	public int	ubAppKind = 0;
	public String	ucListFileName = "";
	public int	uiListCount = 0;
}
