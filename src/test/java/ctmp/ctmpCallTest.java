/*
 * Drives the call-control methods of ctmpJapi through the stub of ctmpStubTestBase, checking both
 * the returned result and the events queued on monitored sessions. Call IDs start at 1 in each
 * test, so a first call is 1, a second call 2 and a joined call 3. Tests address connections by
 * call ID and device DN through conn. The consult, reconnect and consultation helpers build states
 * with two calls, then read their setup events in queue order before the step under test.
 */
package ctmp;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ctmpCallTest extends ctmpStubTestBase
{
	@Test
	public void makeCallOriginatesAtTheCallerAndDeliversToTheCalled() throws Exception
	{
		Session a = monitored("1001");
		Session b = monitored("1002");

		ctmpConnectionID id = makeCall(a, "1001", "1002");

		// The first call in a fresh test gets ID 1, and the returned connection names the calling
		// device.
		assertEquals(1, id.callID);
		assertEquals("1001", id.deviceID);
		// 1001's session sees the call as originated. 1002's session sees the same call as
		// delivered, with 1001 as the other party and its own connection ringing
		// (ctmpES_Altering).
		ctmpEventData ev = event(a, ctmpJdef.ctmpEK_Originated);
		assertEquals("1002", ev.calledParty);
		assertEquals(1, ev.calledPartyType);
		assertEquals(1, ev.originatingPartyType);
		ev = event(b, ctmpJdef.ctmpEK_Delivered);
		assertEquals(id.callID, ev.callRefId);
		assertEquals("1001", ev.otherParty);
		assertEquals(1, ev.otherPartyType);
		assertEquals(ctmpJdef.ctmpES_Altering, ev.localConnState);
	}

	@Test
	public void answerCallEstablishesTheCall() throws Exception
	{
		Session a = monitored("1001");
		ctmpConnectionID id = makeCall(a, "1001", "1002");
		event(a, ctmpJdef.ctmpEK_Originated);

		// The call is answered at the called device 1002 even though the request goes through
		// 1001's session. The caller then sees the call established, with the calling device given
		// as the third-party cause.
		assertEquals(1, a.api.ctmpAnswerCall(4, a.handle, conn(id.callID, "1002"), priv()));

		ctmpEventData ev = event(a, ctmpJdef.ctmpEK_Established);
		assertEquals("1002", ev.otherParty);
		assertEquals(1, ev.otherPartyType);
		assertEquals(ctmpJdef.ctmpV_CallingDevice, ev.thirdPartyCause);
	}

	@Test
	public void clearConnectionReleasesTheDeviceAndEndsTheCall() throws Exception
	{
		Session a = open("1001");
		Session b = monitored("1002");
		ctmpConnectionID id = talk(a, "1001", "1002");
		event(b, ctmpJdef.ctmpEK_Delivered);
		event(b, ctmpJdef.ctmpEK_Established);

		assertEquals(1, a.api.ctmpClearConnection(5, a.handle, id, priv()));

		ctmpEventData ev = event(b, ctmpJdef.ctmpEK_ConnectionCleared);
		assertEquals("1001", ev.otherParty);
		// Clearing the same connection a second time fails with ctmpInvCallIdentifier, so clearing
		// 1001 ended call 1 as a whole.
		assertEquals(ctmpJdef.ctmpInvCallIdentifier, a.api.ctmpClearConnection(6, a.handle, id, priv()));
	}

	@Test
	public void holdAndRetrieveCallChangeTheConnectionState() throws Exception
	{
		Session a = monitored("1001");
		ctmpConnectionID id = talk(a, "1001", "1002");
		event(a, ctmpJdef.ctmpEK_Originated);
		event(a, ctmpJdef.ctmpEK_Established);

		// Hold sets the local connection state to held and retrieve sets it back to connected, and
		// each step raises its own event.
		assertEquals(1, a.api.ctmpHoldCall(5, a.handle, id, 0, priv()));
		assertEquals(ctmpJdef.ctmpES_Hold, event(a, ctmpJdef.ctmpEK_Held).localConnState);

		assertEquals(1, a.api.ctmpRetrieveCall(6, a.handle, id, priv()));
		assertEquals(ctmpJdef.ctmpES_Connect, event(a, ctmpJdef.ctmpEK_Retrieved).localConnState);
	}

	@Test
	public void holdCallOfAnUnknownConnectionIsRefused()
	{
		Session a = open("1001");
		ctmpConnectionID id = talk(a, "1001", "1002");

		// An unknown call ID gives ctmpInvCallIdentifier. The right call with a device that is not
		// on it (1009) gives ctmpInvConnIdentifier instead.
		assertEquals(ctmpJdef.ctmpInvCallIdentifier, a.api.ctmpHoldCall(5, a.handle, conn(id.callID + 5, "1001"), 0, priv()));
		assertEquals(ctmpJdef.ctmpInvConnIdentifier, a.api.ctmpHoldCall(6, a.handle, conn(id.callID, "1009"), 0, priv()));
	}

	/** 1001 talks to 1002 on call 1, holds it and talks to 1003 on call 2. */
	private void consult(Session a) throws Exception
	{
		// Call 1 is held before the second talk, so 1001 ends up with one held call and one active
		// call.
		talk(a, "1001", "1002");
		assertEquals(1, a.api.ctmpHoldCall(5, a.handle, conn(1, "1001"), 0, priv()));
		talk(a, "1001", "1003");
		// The five setup events come in this order: first call originated and established, its
		// hold, then the second call originated and established.
		for (int kind : new int[] { ctmpJdef.ctmpEK_Originated, ctmpJdef.ctmpEK_Established, ctmpJdef.ctmpEK_Held,
				ctmpJdef.ctmpEK_Originated, ctmpJdef.ctmpEK_Established })
			event(a, kind);
	}

	@Test
	public void alternateCallHoldsTheActiveAndRetrievesTheHeld() throws Exception
	{
		Session a = monitored("1001");
		consult(a);

		// Call 1 is held and call 2 is active. Alternating holds 2 first and then retrieves 1, and
		// the two reads below check that order.
		assertEquals(1, a.api.ctmpAlternateCall(7, a.handle, conn(1, "1001"), conn(2, "1001"), priv()));

		assertEquals(2, event(a, ctmpJdef.ctmpEK_Held).callRefId);
		assertEquals(1, event(a, ctmpJdef.ctmpEK_Retrieved).callRefId);
	}

	private void reconnect(Session a) throws Exception
	{
		consult(a);

		// Reconnect clears the active consultation call 2 and retrieves call 1.
		assertEquals(1, a.api.ctmpReconnectCall(7, a.handle, conn(1, "1001"), conn(2, "1001"), priv()));

		assertEquals(2, event(a, ctmpJdef.ctmpEK_ConnectionCleared).callRefId);
		assertEquals(1, event(a, ctmpJdef.ctmpEK_Retrieved).callRefId);
	}

	@Test
	public void reconnectCallDropsTheConsultationAndRetrievesTheHeld() throws Exception
	{
		reconnect(monitored("1001"));
	}

	@Test
	public void reconnectCallOnAnExtensionsOneLinkIsEmulated() throws Exception
	{
		// The same reconnect steps, with the second monitored argument set to 1, must produce the
		// same events.
		reconnect(monitored("1001", 1));
	}

	private void consultation(Session a) throws Exception
	{
		talk(a, "1001", "1002");
		event(a, ctmpJdef.ctmpEK_Originated);
		event(a, ctmpJdef.ctmpEK_Established);
		int[] consultID = new int[1];

		// 1001's active call 1 is held and 1003 is dialled on a new call, whose ID 2 comes back in
		// consultID.
		assertEquals(1, a.api.ctmpConsultationCall(5, a.handle, conn(1, "1001"), "1003", 0, "", "", "", consultID,
				new ctmpUEI(), new ctmpCI(), priv()));

		assertEquals(2, consultID[0]);
		assertEquals(1, event(a, ctmpJdef.ctmpEK_Held).callRefId);
		ctmpEventData ev = event(a, ctmpJdef.ctmpEK_Originated);
		assertEquals(2, ev.callRefId);
		assertEquals("1003", ev.calledParty);
	}

	@Test
	public void consultationCallHoldsTheCallAndDialsANewOne() throws Exception
	{
		consultation(monitored("1001"));
	}

	@Test
	public void consultationCallOnAnExtensionsOneLinkHoldsThenMakesACall() throws Exception
	{
		consultation(monitored("1001", 1));
	}

	@Test
	public void conferenceCallJoinsTheHeldAndTheActiveCall() throws Exception
	{
		Session a = monitored("1001");
		consult(a);
		ctmpConnectionID newID = new ctmpConnectionID();
		ctmpConnectionList list = new ctmpConnectionList();

		// Joining call 1 (held) and call 2 (active) makes call 3. The list holds three
		// connections, with 1002 and 1003 in slots 1 and 2; slot 0 is not checked.
		assertEquals(1, a.api.ctmpConferenceCall(7, a.handle, conn(1, "1001"), conn(2, "1001"), newID, list, priv()));

		assertEquals(3, newID.callID);
		assertEquals(3, list.count);
		assertEquals("1002", list.connection[1].deviceID);
		assertEquals("1003", list.connection[2].deviceID);
		// The event names both old calls and the added party 1003, and leaves thirdParty empty.
		ctmpEventData ev = event(a, ctmpJdef.ctmpEK_Confernced);
		assertEquals(1, ev.priOldCallRefId);
		assertEquals(2, ev.secOldCallRefId);
		assertEquals("1003", ev.connectionList3);
		assertEquals("1003", ev.otherParty);
		assertEquals("", ev.thirdParty);
	}

	@Test
	public void transferCallJoinsTheOtherPartiesAndDropsTheTransferrer() throws Exception
	{
		Session a = monitored("1001");
		consult(a);
		Session b = monitored("1002");
		ctmpConnectionID newID = new ctmpConnectionID();
		ctmpConnectionList list = new ctmpConnectionList();

		assertEquals(1, a.api.ctmpTransferCall(7, a.handle, conn(1, "1001"), conn(2, "1001"), newID, list, priv()));

		assertEquals(3, newID.callID);
		// Transfer drops 1001, so the new call 3 lists only two connections: 1002, then 1003.
		assertEquals(2, list.count);
		assertEquals("1002", list.connection[0].deviceID);
		assertEquals("1003", list.connection[1].deviceID);
		// Each side sees the transfer differently. 1002 is told that 1001 transferred it to 1003,
		// while 1001's own event names 1003 as the other party and no third party.
		ctmpEventData ev = event(b, ctmpJdef.ctmpEK_Transferred);
		assertEquals("1001", ev.otherParty);
		assertEquals("1003", ev.thirdParty);
		ev = event(a, ctmpJdef.ctmpEK_Transferred);
		assertEquals("1003", ev.otherParty);
		assertEquals("", ev.thirdParty);
	}

	@Test
	public void oneStepTransferConsultsAndTransfersToTheDialedNumber() throws Exception
	{
		Session a = open("1001");
		Session b = monitored("1002");
		talk(a, "1001", "1002");
		event(b, ctmpJdef.ctmpEK_Delivered);
		event(b, ctmpJdef.ctmpEK_Established);
		int[] newCall = new int[1];

		// Transfers 1001's call 1 to 1003 in one request. The new call ID is 3, as in the two-step
		// transfer, where the consultation took 2 and the joined call took 3.
		assertEquals(1, a.api.ctmpOneStepTransfer(5, a.handle, conn(1, "1001"), "1003", "", newCall, new ctmpUEI(),
				new ctmpCI(), priv()));

		assertEquals(3, newCall[0]);
		// 1002 first sees its call held, then transferred on call 3 with 1003 as the third party.
		event(b, ctmpJdef.ctmpEK_Held);
		ctmpEventData ev = event(b, ctmpJdef.ctmpEK_Transferred);
		assertEquals(3, ev.callRefId);
		assertEquals("1003", ev.thirdParty);
	}

	@Test
	public void singleStepConferenceAddsTheDeviceToTheCall()
	{
		Session a = open("1001");
		talk(a, "1001", "1002");
		int[] id = new int[1];

		// Adding 1003 keeps call ID 1. Both 1003 and 1001 can then send DTMF on that call, so both
		// are connected to it.
		assertEquals(1, a.api.ctmpSingleStepConference(5, a.handle, conn(1, "1001"), "1003", 0, id));

		assertEquals(1, id[0]);
		assertEquals(1, a.api.ctmpSendDTMF(6, a.handle, conn(1, "1003"), "1", 100, 50));
		assertEquals(1, a.api.ctmpSendDTMF(7, a.handle, conn(1, "1001"), "1", 100, 50));
	}

	@Test
	public void singleStepTransferPutsTheDeviceInTheConnectionsPlace()
	{
		Session a = open("1001");
		talk(a, "1001", "1002");
		int[] id = new int[1];

		// After a single-step transfer, 1003 takes 1001's connection on call 1: DTMF from 1003
		// works, and DTMF from 1001 fails with ctmpInvConnIdentifier.
		assertEquals(1, a.api.ctmpSingleStepTransfer(5, a.handle, conn(1, "1001"), "1003", 0, id, "", "", "",
				new ctmpUEI(), new ctmpCI()));

		assertEquals(1, id[0]);
		assertEquals(1, a.api.ctmpSendDTMF(6, a.handle, conn(1, "1003"), "1", 100, 50));
		assertEquals(ctmpJdef.ctmpInvConnIdentifier, a.api.ctmpSendDTMF(7, a.handle, conn(1, "1001"), "1", 100, 50));
	}

	@Test
	public void observationCallPlacesACallAndReadsThePrivateDataBack() throws Exception
	{
		Session a = open("1001");
		Session b = monitored("1002");
		ctmpConnectionID id = new ctmpConnectionID();
		ctmpPrivateData data = priv();
		data.vendor = "acme";
		data.data = "seat=4";
		// The length matches the six characters of the data, and the test then checks that the
		// same object still holds that data string.
		data.length = 6;

		assertEquals(1, a.api.ctmpObservationCall(3, a.handle, "1001", "1002", "", "", "", id, new ctmpUEI(),
				new ctmpCI(), data));

		assertEquals(1, id.callID);
		assertEquals("1001", id.deviceID);
		assertEquals("seat=4", data.data);
		assertEquals("1001", event(b, ctmpJdef.ctmpEK_Delivered).otherParty);
	}

	@Test
	public void observationTalkCallPlacesACall() throws Exception
	{
		Session a = open("1001");
		Session b = monitored("1002");
		ctmpConnectionID id = new ctmpConnectionID();

		assertEquals(1, a.api.ctmpObservationTalkCall(3, a.handle, "1001", "1002", "", "", "", id, new ctmpUEI(),
				new ctmpCI(), priv()));

		assertEquals(1, id.callID);
		assertEquals(id.callID, event(b, ctmpJdef.ctmpEK_Delivered).callRefId);
	}

	@Test
	public void divertDeflectMovesTheRingingCall() throws Exception
	{
		Session a = monitored("1001");
		makeCall(a, "1001", "1002");
		event(a, ctmpJdef.ctmpEK_Originated);

		// The ringing connection at 1002 is deflected to 1004. The caller's diverted event names
		// 1002 as the party the call left and 1004 as the new called party.
		assertEquals(1, a.api.ctmpDivertDeflect(4, a.handle, conn(1, "1002"), "1004", "", new ctmpUEI(), new ctmpCI(),
				priv()));

		ctmpEventData ev = event(a, ctmpJdef.ctmpEK_Diverted);
		assertEquals("1002", ev.otherParty);
		assertEquals("1004", ev.calledParty);
		assertEquals(1, ev.calledPartyType);
	}

	@Test
	public void divertPickupLetsAnotherDeviceTakeTheRingingCall() throws Exception
	{
		Session a = monitored("1001");
		makeCall(a, "1001", "1002");
		event(a, ctmpJdef.ctmpEK_Originated);

		assertEquals(1, a.api.ctmpDivertPickup(4, a.handle, conn(1, "1002"), "1005", priv()));

		assertEquals("1005", event(a, ctmpJdef.ctmpEK_Diverted).calledParty);
		// The call can be answered at 1005 only because the pickup moved the connection there.
		assertEquals(1, a.api.ctmpAnswerCall(5, a.handle, conn(1, "1005"), priv()));
	}

	@Test
	public void divertDirectSendsTheRingingCallToAnotherDevice() throws Exception
	{
		Session a = open("1001");
		Session d = monitored("1004");
		makeCall(a, "1001", "1002");

		assertEquals(1, a.api.ctmpDivertDirect(4, a.handle, conn(1, "1002"), "1004", "", new ctmpUEI(), new ctmpCI(),
				priv()));

		// 1004's monitored session sees the diverted call ringing at its own device.
		assertEquals(ctmpJdef.ctmpES_Altering, event(d, ctmpJdef.ctmpEK_Diverted).localConnState);
		assertEquals(1, a.api.ctmpAnswerCall(5, a.handle, conn(1, "1004"), priv()));
	}

	@Test
	public void sendDtmfNeedsTheCallAndTheDevice()
	{
		Session a = open("1001");
		talk(a, "1001", "1002");

		assertEquals(1, a.api.ctmpSendDTMF(5, a.handle, conn(1, "1001"), "123#", 100, 50));
		// Call 9 was never made, so DTMF on it fails with ctmpInvCallIdentifier even though the
		// device is valid.
		assertEquals(ctmpJdef.ctmpInvCallIdentifier, a.api.ctmpSendDTMF(6, a.handle, conn(9, "1001"), "1", 100, 50));
	}
}
