/*
 * Keeps four parallel int arrays that are read with a shared index.
 */
package ctmp;

public class ctmpCallbackCampaign {
	public int[]	ciodID;
	public int[]	campaignID;
	public int[]	svcCode;
	public int[]	cbCount;

	/**
	 * Every array gets length maxline; a negative value throws NegativeArraySizeException.
	 */
	public ctmpCallbackCampaign(int maxline) {
		ciodID = new int[maxline];
		campaignID = new int[maxline];
		svcCode = new int[maxline];
		cbCount = new int[maxline];
	}
}
