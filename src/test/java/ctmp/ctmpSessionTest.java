package ctmp;

import static org.junit.Assert.assertEquals;

import java.net.ServerSocket;

import org.junit.Test;

public class ctmpSessionTest
{
	@Test
	public void openServerWithNoServerListeningGives3014() throws Exception
	{
		int nPort;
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
}
