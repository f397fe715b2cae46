/*
 * Checks a session's monitoring switch and what ctmpGetEvent returns around it. The call gives
 * ctmpNotOn before start or after stop, ctmpNoEvent while monitoring is on and the queue is empty,
 * and otherwise the queued call events, which carry the session's gate and device.
 */
package ctmp;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ctmpMonitorTest extends ctmpStubTestBase
{
	@Test
	public void monitoringQueuesTheEventsOfCallsUntilItStops() throws Exception
	{
		Session a = open("1001");
		assertEquals(1, a.api.ctmpMonitorStart(2, a.handle));
		ctmpConnectionID id = makeCall(a, "1001", "1002");

		ctmpEventData ev = event(a, ctmpJdef.ctmpEK_Originated);
		// The event's gate equals the session handle, and its monitor party is the session's
		// device.
		assertEquals(a.handle, ev.gate);
		assertEquals("1001", ev.monitorParty);
		assertEquals(id.callID, ev.callRefId);
		assertEquals(ctmpJdef.ctmpES_Connect, ev.localConnState);
		assertEquals(ctmpJdef.ctmpEC_MakeCall, ev.eventCause);

		assertEquals(1, a.api.ctmpMonitorStop(4, a.handle));
		assertEquals(ctmpJdef.ctmpNotOn, a.api.ctmpGetEvent(a.handle, new ctmpEventData(), 0));
	}

	@Test
	public void getMonitorTellsWhetherMonitoringIsOn()
	{
		Session a = open("1001");
		int[] mode = new int[1];

		assertEquals(1, a.api.ctmpGetMonitor(2, a.handle, mode));
		assertEquals(0, mode[0]);
		assertEquals(1, a.api.ctmpMonitorStart(3, a.handle));
		assertEquals(1, a.api.ctmpGetMonitor(4, a.handle, mode));
		assertEquals(1, mode[0]);
	}

	@Test
	public void getEventBeforeMonitoringGives3011AndWithNoEvent3010()
	{
		Session a = open("1001");
		ctmpEventData ev = new ctmpEventData();

		assertEquals(ctmpJdef.ctmpNotOn, a.api.ctmpGetEvent(a.handle, ev, 0));
		assertEquals(1, a.api.ctmpMonitorStart(2, a.handle));
		assertEquals(ctmpJdef.ctmpNoEvent, a.api.ctmpGetEvent(a.handle, ev, 0));
	}

	@Test
	public void aDroppedLinkReadsAsEvent999() throws Exception
	{
		Session a = monitored("1001");

		// Closing the stub ends the link under a session that is open and monitored.
		stub.close();

		assertLinkDown(a);
	}
}
