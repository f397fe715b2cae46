/*
 * Exercises the agent and device feature calls of ctmpJapi against the stub behind
 * ctmpStubTestBase, with a result of 1 meaning success throughout. Each test opens a session, sets
 * some state with a set call, then reads it back through a query or through the event the set
 * raises on a monitored session. The queryEx helper wraps the seven out-parameter extended status
 * query, so several tests can read agent ID, mode, device, blend, block, time and type in one
 * step. The last test checks that results other than 1 reach the caller unchanged.
 */
package ctmp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ctmpAgentTest extends ctmpStubTestBase
{
	@Test
	public void setFeatureAgentStatusRaisesTheAgentEvent() throws Exception
	{
		Session a = monitored("1001");

		// The agent is logged in before it is made ready, so the session's queue holds a logged-on
		// event and then a ready event, and they are read below in that order.
		assertEquals(1, setAgent(a, "1001", "7001", ctmpJdef.ctmpV_AgentLogin, 0));
		assertEquals(1, setAgent(a, "1001", "7001", ctmpJdef.ctmpV_AgentReady, 0));

		// The logged-on event is expected to carry group "10" and data "desk", neither of which
		// appears among this test's arguments, as well as agent ID 7001.
		ctmpEventData ev = event(a, ctmpJdef.ctmpEK_LoggedOn);
		assertEquals("7001", ev.agentId);
		assertEquals("10", ev.agentGroup);
		assertEquals("desk", ev.agentData);
		ev = event(a, ctmpJdef.ctmpEK_Ready);
		assertEquals(ctmpJdef.ctmpV_AgentReady, ev.agentMode);
		assertEquals(1, ev.wokeMode);
	}

	@Test
	public void queryAgentStatusReadsTheModeAndReasonBack()
	{
		Session a = open("1001");
		// Not-ready is set with reason code 7, so the query below can show that the reason travels
		// with the mode.
		assertEquals(1, setAgent(a, "1001", "7001", ctmpJdef.ctmpV_AgentNotReady, 7));
		int[] mode = new int[1];
		String[] agentID = new String[1];
		int[] reason = new int[1];

		// The three one-element arrays are out-parameters, and the query writes mode, agent ID and
		// reason into element 0 of each.
		assertEquals(1, a.api.ctmpQueryAgentStatus(6, a.handle, "1001", mode, agentID, reason, priv()));

		assertEquals(ctmpJdef.ctmpV_AgentNotReady, mode[0]);
		assertEquals("7001", agentID[0]);
		assertEquals(7, reason[0]);
	}

	@Test
	public void setFeatureMailAgentStatusShowsInTheSkillGroup()
	{
		Session a = open("1001");

		// Sets agent 7001 ready in group "10" with part "2" and reason 0 without any setAgent
		// call, so the skill listing below shows the agent from this call alone.
		assertEquals(1, a.api.ctmpSetFeatureMailAgentStatus(5, a.handle, ctmpJdef.ctmpV_AgentReady, "7001", "10", "2", 0));

		ctmpSkillAgent skill = new ctmpSkillAgent(5);
		int[] count = new int[1];
		// count[0] receives the number of entries written into skill, here exactly one.
		assertEquals(1, a.api.ctmpAgentSkillGet(6, a.handle, (short) 10, 0, skill, count));
		assertEquals(1, count[0]);
		assertEquals(7001, skill.SkillAgent[0].agentId);
		assertEquals(2, skill.SkillAgent[0].agentPart);
		assertEquals(ctmpJdef.ctmpV_AgentReady, skill.SkillAgent[0].agentmMode);
	}

	@Test
	public void queryMailAgentStatusReadsTheModeAndReasonBack()
	{
		Session a = open("1001");
		// Reason 4 is passed last, and the mail query below looks the agent up by agent ID "7001"
		// rather than by a device DN.
		assertEquals(1, a.api.ctmpSetFeatureMailAgentStatus(5, a.handle, ctmpJdef.ctmpV_AgentNotReady, "7001", "10", "2", 4));
		int[] mode = new int[1];
		int[] reason = new int[1];

		assertEquals(1, a.api.ctmpQueryMailAgentStatus(6, a.handle, "7001", mode, reason));

		assertEquals(ctmpJdef.ctmpV_AgentNotReady, mode[0]);
		assertEquals(4, reason[0]);
	}

	/** ctmpQueryAgentStatusEx of the agent at 1001, into out: ID, mode, DN, blend, block, time, type. */
	private static int queryEx(Session s, int[][] out)
	{
		// Each of the seven out slots needs its own one-element array, because the query writes
		// into element 0. out must have at least seven slots, or the call below indexes past its
		// end.
		for (int i = 0; i < out.length; i++)
			out[i] = new int[1];
		// The arguments 10 and 1001 are fixed, so every test using this helper works on the agent
		// at device 1001.
		return s.api.ctmpQueryAgentStatusEx(7, s.handle, 10, 1001, out[0], out[1], out[2], out[3], out[4], out[5], out[6]);
	}

	@Test
	public void queryAgentStatusExReadsTheAgentBack()
	{
		Session a = open("1001");
		assertEquals(1, setAgent(a, "1001", "7001", ctmpJdef.ctmpV_AgentReady, 0));
		int[][] out = new int[7][];

		assertEquals(1, queryEx(a, out));

		assertEquals(7001, out[0][0]);
		assertEquals(ctmpJdef.ctmpV_AgentReady, out[1][0]);
		assertEquals(1001, out[2][0]);
		// Block mode reads 0 here because the agent was never blocked; in
		// setAgentBlockingShowsAsTheBlockMode it becomes 1.
		assertEquals(0, out[4][0]);
		// The time field is only bounded, not pinned: the agent was set just before, so any value
		// from 0 to 4 passes.
		assertTrue(out[5][0] >= 0 && out[5][0] < 5);
		assertEquals(1, out[6][0]);
	}

	@Test
	public void queryAgentStatusExMapsEveryRawModeCodeBack()
	{
		Session a = open("1001");
		int[][] out = new int[7][];
		// Walks every mode from login through after-call work inclusive on the same agent, so a
		// mode that the extended query maps to another value fails at the first mismatch.
		for (int mode = ctmpJdef.ctmpV_AgentLogin; mode <= ctmpJdef.ctmpV_AgentAfterCallWork; mode++)
		{
			assertEquals(1, setAgent(a, "1001", "7001", mode, 0));
			assertEquals(1, queryEx(a, out));
			assertEquals(mode, out[1][0]);
		}
	}

	@Test
	public void setFeatureForwardRaisesForwardingAndQueryReadsItBack() throws Exception
	{
		Session a = monitored("1001");

		// Busy-on forwarding with mode 1 to 1009; the forwarding event must echo both the type and
		// the target DN.
		assertEquals(1, a.api.ctmpSetFeatureForward(5, a.handle, "1001", ctmpJdef.ctmpC_BusyOn, 1, "1009", priv()));

		ctmpEventData ev = event(a, ctmpJdef.ctmpEK_Forwarding);
		assertEquals(ctmpJdef.ctmpC_BusyOn, ev.forwardType);
		assertEquals("1009", ev.forwardDn);
	}

	@Test
	public void queryDeviceForwardReadsTheForwardBack()
	{
		Session a = open("1001");
		// No-answer forwarding is used here, unlike the busy case above, so the query must return
		// whichever type was set.
		assertEquals(1, a.api.ctmpSetFeatureForward(5, a.handle, "1001", ctmpJdef.ctmpC_NoAnsOn, 1, "1009", priv()));
		int[] mode = new int[1];
		String[] dn = new String[1];

		assertEquals(1, a.api.ctmpQueryDeviceForward(6, a.handle, "1001", mode, dn, priv()));

		assertEquals(ctmpJdef.ctmpC_NoAnsOn, mode[0]);
		assertEquals("1009", dn[0]);
	}

	@Test
	public void setFeatureDndRaisesDoNotDisturb() throws Exception
	{
		Session a = monitored("1001");

		assertEquals(1, a.api.ctmpSetFeatureDND(5, a.handle, "1001", 1, priv()));

		assertEquals(1, event(a, ctmpJdef.ctmpEK_DoNotDisturb).DNDMode);
	}

	@Test
	public void queryDeviceDndReadsTheModeBack()
	{
		Session a = open("1001");
		assertEquals(1, a.api.ctmpSetFeatureDND(5, a.handle, "1001", 1, priv()));
		int[] mode = new int[1];

		assertEquals(1, a.api.ctmpQueryDeviceDND(6, a.handle, "1001", mode, priv()));

		assertEquals(1, mode[0]);
	}

	@Test
	public void setFeatureMessageWaitingRaisesMessageWaiting() throws Exception
	{
		Session a = monitored("1001");

		// The event names the device whose message indicator changed in messageInvDn.
		assertEquals(1, a.api.ctmpSetFeatureMessageWaiting(5, a.handle, "1001", 1, priv()));

		ctmpEventData ev = event(a, ctmpJdef.ctmpEK_MessageWaiting);
		assertEquals("1001", ev.messageInvDn);
		assertEquals(1, ev.messageWaitingMode);
	}

	@Test
	public void queryDeviceMessageWaitingReadsTheModeBack()
	{
		Session a = open("1001");
		assertEquals(1, a.api.ctmpSetFeatureMessageWaiting(5, a.handle, "1001", 1, priv()));
		int[] mode = new int[1];

		assertEquals(1, a.api.ctmpQueryDeviceMessageWaiting(6, a.handle, "1001", mode, priv()));

		assertEquals(1, mode[0]);
	}

	@Test
	public void setAgentFlagSetsTheBlendMode()
	{
		Session a = open("1001");
		assertEquals(1, setAgent(a, "1001", "7001", ctmpJdef.ctmpV_AgentReady, 0));

		// Blend value 2 is set by agent ID 7001, which exists only because of the setAgent call
		// above. The blend reads back from slot 3 of the extended query.
		assertEquals(1, a.api.ctmpSetAgentFlag(6, a.handle, 7001, 2));

		int[][] out = new int[7][];
		assertEquals(1, queryEx(a, out));
		assertEquals(2, out[3][0]);
	}

	@Test
	public void agentReadyGetListsTheReadyAgentsOfTheGroup()
	{
		Session a = open("1001");
		assertEquals(1, setAgent(a, "1001", "7001", ctmpJdef.ctmpV_AgentReady, 0));
		// 7002 is not ready, so of the three agents set in group 10 only 7001 and 7003 are listed,
		// in the order they were set, each with its device DN as a number.
		assertEquals(1, setAgent(a, "1002", "7002", ctmpJdef.ctmpV_AgentNotReady, 0));
		assertEquals(1, setAgent(a, "1003", "7003", ctmpJdef.ctmpV_AgentReady, 0));
		ctmpReadyAgent agents = new ctmpReadyAgent(5);
		int[] count = new int[1];

		assertEquals(1, a.api.ctmpAgentReadyGet(8, a.handle, (short) 10, (short) 0, (short) 5, agents, count));

		assertEquals(2, count[0]);
		assertEquals(7001, agents.agentId[0]);
		assertEquals(1001, agents.deviceDN[0]);
		assertEquals(7003, agents.agentId[1]);
		assertEquals(1003, agents.deviceDN[1]);
	}

	@Test
	public void agentSkillGetListsTheAgentsOfTheGroup()
	{
		Session a = open("1001");
		assertEquals(1, setAgent(a, "1001", "7001", ctmpJdef.ctmpV_AgentReady, 0));
		// Unlike the ready listing, the skill listing includes not-ready agents, so 7002 appears
		// second with its own mode.
		assertEquals(1, setAgent(a, "1002", "7002", ctmpJdef.ctmpV_AgentNotReady, 0));
		ctmpSkillAgent skill = new ctmpSkillAgent(5);
		int[] count = new int[1];

		assertEquals(1, a.api.ctmpAgentSkillGet(7, a.handle, (short) 10, 0, skill, count));

		assertEquals(2, count[0]);
		assertEquals(10, skill.SkillAgent[0].agentGroup);
		assertEquals(7001, skill.SkillAgent[0].agentId);
		assertEquals(ctmpJdef.ctmpV_AgentReady, skill.SkillAgent[0].agentMode);
		assertEquals(7002, skill.SkillAgent[1].agentId);
		assertEquals(ctmpJdef.ctmpV_AgentNotReady, skill.SkillAgent[1].agentMode);
	}

	@Test
	public void setAgentBlockingShowsAsTheBlockMode()
	{
		Session a = open("1001");
		assertEquals(1, setAgent(a, "1001", "7001", ctmpJdef.ctmpV_AgentReady, 0));

		assertEquals(1, a.api.ctmpSetAgentBlocking(6, a.handle, 7001));

		int[][] out = new int[7][];
		assertEquals(1, queryEx(a, out));
		// Slot 4 of the extended query is the block mode, and it reads 1 after blocking.
		assertEquals(1, out[4][0]);
	}

	@Test
	public void aResultOtherThanOneReachesTheCaller()
	{
		Session a = open("1001");

		// Mode 9 is refused with ctmpInvAgentMode. Because that call fails, agent 7001 never
		// exists, so each later call that looks up 7001 returns ctmpAgentIdNotFound straight to
		// the caller.
		assertEquals(ctmpJdef.ctmpInvAgentMode, setAgent(a, "1001", "7001", 9, 0));
		assertEquals(ctmpJdef.ctmpAgentIdNotFound, a.api.ctmpSetAgentFlag(6, a.handle, 7001, 2));
		assertEquals(ctmpJdef.ctmpAgentIdNotFound, a.api.ctmpSetAgentBlocking(7, a.handle, 7001));
		assertEquals(ctmpJdef.ctmpAgentIdNotFound, queryEx(a, new int[7][]));
		assertEquals(ctmpJdef.ctmpAgentIdNotFound, a.api.ctmpQueryMailAgentStatus(8, a.handle, "7001", new int[1], new int[1]));
	}
}
