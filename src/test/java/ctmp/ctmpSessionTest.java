/*
 * Tests session setup and the session-wide calls of ctmpJapi. Most tests use the stub of
 * ctmpStubTestBase. The open tests use their own ServerSocket instead: either a port with nobody
 * listening, or a hand-written server that answers with raw frames built by reply, to check that
 * open reassembles a split reply and passes over a reply for another service. The remaining tests
 * cover closing, moving a session to another DN, device membership, error names, data attached to
 * a call, queue wait time and gate checks.
 */
package ctmp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.util.Arrays;

import org.junit.Test;

public class ctmpSessionTest extends ctmpStubTestBase
{
	@Test
	public void openServerGivesEachSessionItsGate()
	{
		Session a = open("1001");
		Session b = open("1002");

		assertTrue(a.handle > 0);
		assertNotEquals(a.handle, b.handle);
	}

	@Test
	public void openServerWithNoServerListeningGives3014() throws Exception
	{
		int nPort;
		// Binding port 0 gets a free port, and closing the socket at once leaves nothing listening
		// there, so the open below cannot connect.
		try (ServerSocket ss = new ServerSocket(0))
		{
			nPort = ss.getLocalPort();
		}
		int[] handle = new int[1];
		ctmpOpenData open = new ctmpOpenData();
		open.deviceDn = "1001";

		int ret = new ctmpJapi().ctmpOpenServer(handle, 1, open, "127.0.0.1", nPort, "CTI", "test", 1, 0);

		assertEquals(ctmpJdef.ctmpServerUnknown, ret);
	}

	/** The body of a successful open reply: result 1, gate 7, fetch 0. */
	private static final byte[] OPENED = ByteBuffer.allocate(10).putInt(1).putInt(7).putShort((short) 0).array();

	/** A reply frame of function E and the service: the 8-byte header, then the body. */
	private static byte[] reply(int nSvc, byte[] body)
	{
		byte[] frame = new byte[8 + body.length];
		frame[0] = (byte) 0xA2;
		// Bytes 1 and 2 hold the frame length minus 3, high byte first: a 10-byte body makes an
		// 18-byte frame and a length of 15.
		frame[1] = (byte) ((frame.length - 3) >> 8);
		frame[2] = (byte) (frame.length - 3);
		frame[3] = 'E';
		// The service is cast to a byte, so values above 255 wrap. Bytes 5 to 7 stay zero.
		frame[4] = (byte) nSvc;
		System.arraycopy(body, 0, frame, 8, body.length);
		return frame;
	}

	/**
	 * Opens a session against a server that reads the open request, then writes the pieces one
	 * by one, each after a pause so that it arrives in a segment of its own.
	 */
	private static int openAgainst(byte[]... pieces) throws Exception
	{
		// The listening socket stays open until ctmpOpenServer returns and is then closed by the
		// try block.
		try (ServerSocket ss = new ServerSocket(0))
		{
			Thread server = new Thread(() -> {
				try (Socket s = ss.accept())
				{
					DataInputStream in = new DataInputStream(s.getInputStream());
					// Consumes the open request by its framing: one lead byte, then an unsigned
					// 16-bit length and that many bytes.
					in.read();
					in.readFully(new byte[in.readUnsignedShort()]);
					OutputStream out = s.getOutputStream();
					for (byte[] piece : pieces)
					{
						// The 50 ms pause before each piece keeps the pieces from arriving
						// together in one read on the client.
						Thread.sleep(50);
						out.write(piece);
						out.flush();
					}
				}
				catch (Exception e)
				{
				}
			});
			server.start();
			ctmpOpenData open = new ctmpOpenData();
			open.deviceDn = "1001";
			return new ctmpJapi().ctmpOpenServer(new int[1], 1, open, "127.0.0.1", ss.getLocalPort(), "CTI", "test", 1, 0);
		}
	}

	@Test
	public void openServerReadsAReplySplitAcrossSegments() throws Exception
	{
		byte[] frame = reply(70, OPENED);

		// Cutting at 12 sends the header and the 4-byte result first, so open must wait for the
		// gate and the rest of the body.
		assertEquals(1, openAgainst(Arrays.copyOf(frame, 12), Arrays.copyOfRange(frame, 12, frame.length)));
	}

	@Test
	public void openServerSkipsAStrayReplyWhenTheLogCannotBeWritten() throws Exception
	{
		// a folder where the day's log file goes makes every write to it fail
		File log = new File("C:\\CTMP\\ctmpLog\\ctmp" + new ctmpJsock().CurrentDate() + ".log");
		// Any leftover directory at that path is removed first so that mkdirs can succeed. mkdirs
		// also creates parent folders, which the finally block leaves in place.
		log.delete();
		assertTrue(log.mkdirs());
		try
		{
			// A 6-byte reply for service 99 arrives before the open reply for service 70, and open
			// still returns 1, so the stray frame is passed over even though logging it fails.
			assertEquals(1, openAgainst(reply(99, new byte[6]), reply(70, OPENED)));
		}
		finally
		{
			log.delete();
		}
	}

	@Test
	public void closeServerEndsTheSessionAndItsLink() throws Exception
	{
		Session a = monitored("1001");

		assertEquals(1, a.api.ctmpCloseServer(a.handle, 5));

		assertLinkDown(a);
	}

	@Test
	public void currentDnMovesTheSessionToAnotherDevice() throws Exception
	{
		Session a = monitored("1001");
		// After the move, a call from another session at 3003 to 2002 shows up on a's queue with
		// 2002 as the monitor party.
		assertEquals(1, a.api.ctmpCurrentDN(a.handle, 3, "2002"));

		makeCall(open("3003"), "3003", "2002");

		assertEquals("2002", event(a, ctmpJdef.ctmpEK_Delivered).monitorParty);
	}

	@Test
	public void addDeviceTwiceGivesAlreadyAdded()
	{
		Session a = open("1001");
		ctmpOpenData dev = new ctmpOpenData();
		dev.deviceDn = "1002";

		assertEquals(1, a.api.ctmpAddDevice(a.handle, 2, dev));
		assertEquals(ctmpJdef.ctmpAlreadyAdded, a.api.ctmpAddDevice(a.handle, 3, dev));
	}

	@Test
	public void removeDeviceOnlyRemovesAMember()
	{
		Session a = open("1001");
		ctmpOpenData dev = new ctmpOpenData();
		dev.deviceDn = "1002";
		assertEquals(1, a.api.ctmpAddDevice(a.handle, 2, dev));

		assertEquals(1, a.api.ctmpRemoveDevice(a.handle, 3, "1002"));
		// 1002 was removed by the previous call, so removing it again gives ctmpNotMemberDn.
		assertEquals(ctmpJdef.ctmpNotMemberDn, a.api.ctmpRemoveDevice(a.handle, 4, "1002"));
	}

	@Test
	public void errMsgNamesTheCodeAndRefusesAnUnknownOne()
	{
		Session a = open("1001");
		String[] buf = new String[1];

		assertEquals(1, a.api.ctmpErrMsg(a.handle, 2, ctmpJdef.ctmpInvGate, buf));
		// The message is the constant's own name.
		assertEquals("ctmpInvGate", buf[0]);
		assertEquals(ctmpJdef.ctmpUnknownErrCode, a.api.ctmpErrMsg(a.handle, 3, 999999, buf));
	}

	@Test
	public void userExInfoDataRidesOnTheCallsLaterEvents() throws Exception
	{
		Session a = monitored("1001");
		ctmpConnectionID id = makeCall(a, "1001", "1002");
		event(a, ctmpJdef.ctmpEK_Originated);
		ctmpUEI uei = new ctmpUEI();
		uei.UEIData = "order=42";
		uei.UEILen = uei.UEIData.length();

		assertEquals(1, a.api.ctmpUserExInfoData(a.handle, 4, id.callID, uei));
		// A call ID one past the real call is unknown and is refused. The accepted data later
		// rides on the call's cleared event.
		assertEquals(ctmpJdef.ctmpInvCallIdentifier, a.api.ctmpUserExInfoData(a.handle, 5, id.callID + 1, uei));

		assertEquals(1, a.api.ctmpClearConnection(6, a.handle, id, priv()));
		assertEquals("order=42", event(a, ctmpJdef.ctmpEK_ConnectionCleared).UEI.UEIData);
	}

	@Test
	public void campaignInfoRidesOnTheCallsLaterEvents() throws Exception
	{
		Session a = monitored("1001");
		ctmpConnectionID id = makeCall(a, "1001", "1002");
		event(a, ctmpJdef.ctmpEK_Originated);
		ctmpCI ci = new ctmpCI();
		ci.CIData = "campaign=7";
		ci.CILen = ci.CIData.length();

		assertEquals(1, a.api.ctmpCampaignInfo(a.handle, 4, id.callID, ci));

		assertEquals(1, a.api.ctmpClearConnection(5, a.handle, id, priv()));
		assertEquals("campaign=7", event(a, ctmpJdef.ctmpEK_ConnectionCleared).CI.CIData);
	}

	@Test
	public void waitTimeCountsTheUnansweredCallsToAQueue()
	{
		Session a = open("1001");
		makeCall(a, "1001", "5000");
		makeCall(a, "1002", "5000");
		int[] wait = new int[1];
		int[] count = new int[1];

		// Two unanswered calls to 5000 give a count of 2. The wait is only bounded to 0 through 4,
		// because the calls were made just before.
		assertEquals(1, a.api.ctmpWaitTimeGet(a.handle, 5, 5000, wait, count));

		assertEquals(2, count[0]);
		assertTrue(wait[0] >= 0 && wait[0] < 5);
	}

	@Test
	public void aGateTheSessionDoesNotHoldGives3007()
	{
		Session a = open("1001");
		ctmpConnectionID id = new ctmpConnectionID();

		// A handle one past the session's own is not held by this session, so both a call request
		// and a close on it give ctmpInvGate.
		assertEquals(ctmpJdef.ctmpInvGate, a.api.ctmpMakeCall(2, a.handle + 1, "1001", "1002", "", "", "", id,
				new ctmpUEI(), new ctmpCI(), priv()));
		assertEquals(ctmpJdef.ctmpInvGate, a.api.ctmpCloseServer(a.handle + 1, 3));
	}
}
