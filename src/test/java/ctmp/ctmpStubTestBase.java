package ctmp;

import static org.junit.Assert.assertEquals;

import java.io.IOException;

import org.junit.After;
import org.junit.Before;

import ctmpstub.ctmpStubServer;

/**
 * Starts the stand-in server of stubs/ on a free port of this machine for each test, and opens
 * sessions on it through ctmpJapi as a caller would.
 */
public abstract class ctmpStubTestBase
{
	protected ctmpStubServer stub;

	/** One caller: its own ctmpJapi and the gate handle its session got. */
	protected static class Session
	{
		final ctmpJapi api = new ctmpJapi();
		int handle;
	}

	@Before
	public void startStub() throws IOException
	{
		stub = new ctmpStubServer(0);
		stub.start();
	}

	@After
	public void stopStub() throws IOException
	{
		stub.close();
	}

	protected Session open(String dn, int nExtensions)
	{
		Session s = new Session();
		int[] handle = new int[1];
		ctmpOpenData open = new ctmpOpenData();
		open.deviceDn = dn;
		open.APIextensions = nExtensions;
		assertEquals(1, s.api.ctmpOpenServer(handle, 1, open, "127.0.0.1", stub.getPort(), "CTI", "test", 1, 0));
		s.handle = handle[0];
		return s;
	}

	protected Session open(String dn)
	{
		return open(dn, new ctmpOpenData().APIextensions);
	}

	/** A session whose events are monitored. */
	protected Session monitored(String dn, int nExtensions)
	{
		Session s = open(dn, nExtensions);
		assertEquals(1, s.api.ctmpMonitorStart(2, s.handle));
		return s;
	}

	protected Session monitored(String dn)
	{
		return monitored(dn, new ctmpOpenData().APIextensions);
	}

	/** The session's next event, once its reader thread has queued it. */
	protected static ctmpEventData event(Session s) throws InterruptedException
	{
		return poll(s, ctmpJdef.ctmpNoEvent);
	}

	/**
	 * Asserts that the session reads its dropped link as event 999. Until its reader thread has
	 * stopped, ctmpGetEvent gives 3010, or 3011 once StopService has cleared monitoring.
	 */
	protected static void assertLinkDown(Session s) throws InterruptedException
	{
		assertEquals(ctmpJdef.ctmpEK_CCSEDown, poll(s, ctmpJdef.ctmpNotOn).event);
	}

	private static ctmpEventData poll(Session s, int nWaitAlsoOn) throws InterruptedException
	{
		ctmpEventData ev = new ctmpEventData();
		long end = System.currentTimeMillis() + 3000;
		int ret;
		while (((ret = s.api.ctmpGetEvent(s.handle, ev, 0)) == ctmpJdef.ctmpNoEvent || ret == nWaitAlsoOn)
				&& System.currentTimeMillis() < end)
			Thread.sleep(10);
		assertEquals(1, ret);
		return ev;
	}

	/** The session's next event, which must be of the kind. */
	protected static ctmpEventData event(Session s, int kind) throws InterruptedException
	{
		ctmpEventData ev = event(s);
		assertEquals(kind, ev.event);
		return ev;
	}

	protected static ctmpConnectionID conn(int callID, String dn)
	{
		ctmpConnectionID id = new ctmpConnectionID();
		id.callID = callID;
		id.deviceID = dn;
		return id;
	}

	protected static ctmpPrivateData priv()
	{
		return new ctmpPrivateData();
	}

	/** Sets agent agentID at dn in group 10 to mode, by the arguments' places in ctmpJcommunity. */
	protected static int setAgent(Session s, String dn, String agentID, int mode, int reason)
	{
		return s.api.ctmpSetFeatureAgentStatus(5, s.handle, dn, mode, agentID, "desk", "10", reason, 1, priv());
	}

	/** A call from one DN to another, placed by the session; its new connection comes back. */
	protected static ctmpConnectionID makeCall(Session s, String from, String to)
	{
		ctmpConnectionID id = new ctmpConnectionID();
		assertEquals(1, s.api.ctmpMakeCall(3, s.handle, from, to, "", "", "", id, new ctmpUEI(), new ctmpCI(), priv()));
		return id;
	}

	/** A call from one DN to another that the second has answered. */
	protected static ctmpConnectionID talk(Session s, String from, String to)
	{
		ctmpConnectionID id = makeCall(s, from, to);
		assertEquals(1, s.api.ctmpAnswerCall(4, s.handle, conn(id.callID, to), priv()));
		return id;
	}
}
