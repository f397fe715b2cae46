/*
 * Covers the callback, campaign and black-list calls of ctmpJapi. Records go in through insert,
 * always under ciod 1, and the other calls read or act on what was inserted. Sequence numbers,
 * per-campaign counts and service codes are checked after a known series of inserts. The preview
 * call links a record's phone number to a ready agent's device.
 */
package ctmp;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ctmpCampaignTest extends ctmpStubTestBase
{
	/** Inserts a callback record for campaign cp into ciod 1; sequence 0 takes the next free one. */
	private static ctmpCallbackData_rtn insert(Session s, int cp, int sq, String tel)
	{
		ctmpCallbackData data = new ctmpCallbackData();
		data.uiCmId = cp;
		data.uiCmSq = sq;
		// The customer key is built from the requested sequence, so two inserts with sequence 0
		// share the key "C-0".
		data.strCustKey = "C-" + sq;
		data.strTelNo1 = tel;
		ctmpCallbackData_rtn rtn = new ctmpCallbackData_rtn();
		// Every insert here must return 1, and rtn then holds the stored ciod, campaign, sequence
		// and result.
		assertEquals(1, s.api.ctmpCallBackListInsert(5, s.handle, 1, data, rtn));
		return rtn;
	}

	@Test
	public void callBackListInsertStoresTheRecordUnderTheNextFreeSequence()
	{
		Session a = open("1001");

		ctmpCallbackData_rtn rtn = insert(a, 100, 0, "0212345");
		assertEquals(1, rtn.ciodID);
		assertEquals(100, rtn.campaignID);
		assertEquals(1, rtn.campaignSeq);
		assertEquals(1, rtn.rtnValue);
		// Sequence 0 after 1 and 7 gives 8: the next free sequence follows the highest used one,
		// not the gap at 2.
		assertEquals(7, insert(a, 100, 7, "0212346").campaignSeq);
		assertEquals(8, insert(a, 100, 0, "0212347").campaignSeq);
	}

	@Test
	public void callBackCampaignListsTheCampaignsOfTheCiod()
	{
		Session a = open("1001");
		insert(a, 100, 0, "0212345");
		insert(a, 100, 0, "0212346");
		insert(a, 200, 0, "0212347");
		int[] count = new int[1];
		ctmpCallbackCampaign list = new ctmpCallbackCampaign(5);

		assertEquals(1, a.api.ctmpCallBackCampaign(6, a.handle, 1, count, list));

		// Campaign 100 holds two records and campaign 200 one, and 100 is listed first.
		assertEquals(2, count[0]);
		assertEquals(100, list.campaignID[0]);
		assertEquals(2, list.cbCount[0]);
		assertEquals(200, list.campaignID[1]);
		assertEquals(1, list.cbCount[1]);
		// count is preset to -1, so the check below can show that the failing call on unknown ciod
		// 2 leaves it untouched.
		count[0] = -1;
		assertEquals(ctmpJdef.ctmpObjectNotKnown, a.api.ctmpCallBackCampaign(7, a.handle, 2, count, list));
		assertEquals(-1, count[0]);
	}

	@Test
	public void counselResultIsStored()
	{
		Session a = open("1001");
		ctmpConselResult result = new ctmpConselResult();
		result.uiCampaignId = 100;
		result.uiSequenceNo = 1;
		result.sConsultResult = "done";

		assertEquals(1, a.api.ctmpCounselResult(5, a.handle, result));
	}

	@Test
	public void setCampaignListHandleGivesTheCampaignItsServiceCode()
	{
		Session a = open("1001");
		insert(a, 100, 0, "0212345");
		ctmpCampaignListHandle handle = new ctmpCampaignListHandle();
		handle.uiCampaignId = 100;
		handle.ubAppKind = 7;
		handle.ucListFileName = "list100.txt";

		assertEquals(1, a.api.ctmpSetCampaignListHandle(6, a.handle, handle));

		ctmpCallbackCampaign list = new ctmpCallbackCampaign(5);
		assertEquals(1, a.api.ctmpCallBackCampaign(7, a.handle, 1, new int[1], list));
		// The app kind 7 given to campaign 100 comes back as its service code in the campaign
		// listing.
		assertEquals(7, list.svcCode[0]);
	}

	@Test
	public void getMaxCpsqGivesTheHighestSequenceOfTheCampaign()
	{
		Session a = open("1001");
		insert(a, 100, 5, "0212345");
		insert(a, 100, 3, "0212346");
		insert(a, 200, 9, "0212347");
		int[] max = new int[1];

		assertEquals(1, a.api.ctmpGetMaxCPSQ(6, a.handle, 1, 100, max));

		// Campaign 200's sequence 9 is not counted; the highest of 100's sequences 5 and 3 is 5.
		assertEquals(5, max[0]);
	}

	@Test
	public void blackListInsertRefusesAKeyAlreadyListed()
	{
		Session a = open("1001");
		ctmpBlackList entry = new ctmpBlackList();
		entry.cpid = 100;
		entry.cskey = "C-1";
		entry.csname = "Kim";

		assertEquals(1, a.api.ctmpBlackListInsert(5, a.handle, 1, entry));
		assertEquals(ctmpJdef.ctmpAlreadyAdded, a.api.ctmpBlackListInsert(6, a.handle, 1, entry));
	}

	@Test
	public void previewMakeCallDialsTheRecordFromTheAgentsDevice() throws Exception
	{
		Session a = monitored("1001");
		assertEquals(1, setAgent(a, "1001", "7001", ctmpJdef.ctmpV_AgentReady, 0));
		event(a, ctmpJdef.ctmpEK_Ready);
		insert(a, 100, 0, "0212345");

		// Dials record 1 of campaign 100 for agent 7001, whose device 1001 originates a call to
		// the record's first phone number. Sequence 2 was never inserted and agent 7002 never set,
		// which gives the two failures below.
		assertEquals(1, a.api.ctmpPreviewMakeCall(6, a.handle, 1, 100, 1, 7001, 0));

		ctmpEventData ev = event(a, ctmpJdef.ctmpEK_Originated);
		assertEquals("0212345", ev.calledParty);
		assertEquals(ctmpJdef.ctmpObjectNotKnown, a.api.ctmpPreviewMakeCall(7, a.handle, 1, 100, 2, 7001, 0));
		assertEquals(ctmpJdef.ctmpAgentIdNotFound, a.api.ctmpPreviewMakeCall(8, a.handle, 1, 100, 1, 7002, 0));
	}
}
