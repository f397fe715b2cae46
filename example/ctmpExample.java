import ctmp.ctmpCI;
import ctmp.ctmpConnectionID;
import ctmp.ctmpEventData;
import ctmp.ctmpJapi;
import ctmp.ctmpJdef;
import ctmp.ctmpOpenData;
import ctmp.ctmpPrivateData;
import ctmp.ctmpUEI;

/**
 * Opens a session for a DN, starts monitoring, calls a second DN, prints the call ID and each
 * event it reads, clears the call and closes.
 *
 * Usage: java -cp target/classes example/ctmpExample.java <host> <port> <dn> <dn to call>
 */
public class ctmpExample
{
	public static void main(String[] args) throws Exception
	{
		ctmpJapi api = new ctmpJapi();
		int[] handle = new int[1];
		ctmpOpenData open = new ctmpOpenData();
		open.deviceDn = args[2];
		int ret = api.ctmpOpenServer(handle, 1, open, args[0], Integer.parseInt(args[1]), "CTI", "example", 1, 0);
		if (ret != ctmpJdef.ctmpSuccess)
		{
			System.out.println("open failed: " + ret);
			return;
		}
		api.ctmpMonitorStart(2, handle[0]);

		ctmpConnectionID call = new ctmpConnectionID();
		ret = api.ctmpMakeCall(3, handle[0], args[2], args[3], "", "", "", call, new ctmpUEI(), new ctmpCI(),
				new ctmpPrivateData());
		System.out.println("make call: " + ret + ", call ID " + call.callID);
		printEvents(api, handle[0]);

		ret = api.ctmpClearConnection(4, handle[0], call, new ctmpPrivateData());
		System.out.println("clear connection: " + ret);
		printEvents(api, handle[0]);

		System.out.println("close: " + api.ctmpCloseServer(handle[0], 5));
	}

	static void printEvents(ctmpJapi api, int handle)
	{
		ctmpEventData ev = new ctmpEventData();
		while (api.ctmpGetEvent(handle, ev, 0) == ctmpJdef.ctmpSuccess)
			System.out.println("event " + ev.event + ": call " + ev.callRefId + " monitor " + ev.monitorParty
					+ " other " + ev.otherParty + " called " + ev.calledParty);
	}
}
