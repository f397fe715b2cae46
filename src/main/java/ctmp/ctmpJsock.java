package ctmp;

import com.ms.security.PermissionID;
import com.ms.security.PolicyEngine;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.Socket;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * Reader thread for one socket: splits the incoming stream into length-prefixed frames and sorts
 * them into a response queue and an event queue, each a 1024-slot ring.
 */
public class ctmpJsock extends Thread implements commDefs
{
	private Socket sock;
	private DataInputStream in;
	private DataOutputStream out;
	public int Result = 0;
	public int nTemp = 0;
	String sMsg = "";
	public boolean m_bMonitor = false;															// TRUE : Monitor Start,
																								// FALSE: Monitor Stop
	public boolean m_Applet = false;  															// TRUE : Applet  , FALSE: Application

	public boolean m_socket = false;  														// TRUE : Successfully Socket Open  FALSE: After Socket Close

	/**
	 * SendData sets both codes from bytes 3 and 4 of the outgoing message; run() queues a response
	 * only if its bytes 3 and 4 match.
	 */
	byte m_Func;																				// SendData Function code
	byte m_Svc ;																				// SendData Service code
	CQueue eventQueue = new CQueue(1024); 		   									// Event Message Queue
	/**
	 * nSP_E is the read index and nEP_E the write index; equal values mean the event queue is
	 * empty.
	 */
	int nSP_E;
	int nEP_E;
	CQueue dataQueue =  new CQueue(1024);  											// Data Message Queue
	/**
	 * Same read/write index rule as the event queue.
	 */
	int nSP_D;
	int nEP_D;

	public ctmpJsock()
	{

	}

	// Connect Socket to CallManager Serer IP ,  Port , Make Socket Stream
	public int StartService(String sIP, int nPort)
	{
		// Returns 1 when connected and 3014 on any failure. The queue indexes are reset first, so
		// a reconnect starts with empty queues. run() loops only while m_socket is true, so start
		// the thread after this returns 1.
		int nSocketResult;
		nSP_E = 0;
		nEP_E = 0;
		nSP_D = 0;
		nEP_D = 0;
		nSocketResult = 0;

		sMsg = "startService : Ip-" + sIP + "\t Port-" + nPort;
		System.out.println(sMsg);

		WriteLog(sMsg);

		try
		{
			sock = new Socket(sIP, nPort);														// connect socket to serer
			in = new DataInputStream(new BufferedInputStream(sock.getInputStream())); 			// get input socket
			out = new DataOutputStream(new BufferedOutputStream(sock.getOutputStream()));       // get output socket

			m_socket = true;																	// Socket Succ
			nSocketResult = 1;
		}
		catch (UnknownHostException e)
		{
			// These exceptions are IOException subclasses, so their catches must stay above the
			// IOException catch or the code will not compile.
			nSocketResult = ctmpJdef.ctmpServerUnknown;
			sMsg = e.getMessage();
		}
		catch (ConnectException e)
		{
			nSocketResult = ctmpJdef.ctmpServerUnknown;
			sMsg = e.getMessage();
		}
		catch (NoRouteToHostException e)
		{
			nSocketResult = ctmpJdef.ctmpServerUnknown;
			sMsg = e.getMessage();
		}
		catch (SocketException e)
		{
			nSocketResult = ctmpJdef.ctmpServerUnknown;
			sMsg = e.getMessage();
		}
		catch (IOException e)
		{
			nSocketResult = ctmpJdef.ctmpServerUnknown;
			sMsg = e.getMessage();
		}


		if (nSocketResult == 1)  						// Succ
		{
			sMsg = "Start Service ...";
		}

		WriteLog(sMsg);

		return nSocketResult;
	}


	// Socket close and Thread Wait off

	public void StopService()
	{
		// Clearing m_bMonitor stops further events being queued. Setting m_socket false ends
		// run()'s loop.
		sMsg = "Stop Service ... ";
		m_bMonitor = false;

		WriteLog(sMsg);

		if (m_socket == true)
		{
			try
			{
				in.close();
				out.close();
				sock.close();

				// If a close throws, m_socket stays true.
				m_socket = false;
			}
			catch (IOException e)
			{
				sMsg = sMsg + "Socket Close Error... => " + e.getMessage();
			}
		}
		WriteLog(sMsg);

	}


	// Read Socket Data ( if length is more than 0 )  and message type division
	public void run()
	{
		// Frame layout: 1 header byte, a 2-byte big-endian body length, then the body, with
		// function and service codes at bytes 3 and 4. Length 300 gives a 303-byte frame.
		int nLength;
		int nTotLen;
		byte[] btBuf = new byte[MAX_SIZE];
		long nInter;

		try
		{
			Class c = Class.forName("com.ms.security.PolicyEngine"); //applet없이 app에서도 수행가능하도록

			if(c != null)
			{
			     PolicyEngine.assertPermission(PermissionID.NETIO); //IO Permission 을 얻어온다.
				 PolicyEngine.assertPermission(PermissionID.FILEIO); //IO Permission 을 얻어온다 .
				 PolicyEngine.assertPermission(PermissionID.SECURITY); //Security Permission 을 얻어온다 .
				 PolicyEngine.assertPermission(PermissionID.REGISTRY); //Registry Permission 을 얻어온다 .
				 PolicyEngine.assertPermission(PermissionID.THREAD); //Thread Permission 을 얻어온다 .
				 PolicyEngine.assertPermission(PermissionID.SYSTEM); //System Permission 을 얻어온다 .
			}
		}
		catch(Throwable t)
		{
			// Reached when the policy class is absent or a permission is refused; the thread still
			// runs.
			System.out.println("init assertPermission Denied!");
		}

		WriteLog("Thread Start...");

		try
		{
			nLength = 0;
			nTotLen = 0;

			while (this.m_socket)
			{
				nLength = 0;

				//Stream Read from CallManager
				nInter = in.read(btBuf, nLength, 1); //nInter는 성공한 byte의 수

				// -1 means the peer closed the stream and ends the loop.
				if (nInter == 0)
				{
					Thread.sleep(10);
					continue;
				}
				else if (nInter == -1)
				{
					break;
				}

				if (btBuf[0] == 0) // skip zero bytes
				{
					Thread.sleep(10);
					continue;
				}

				nLength++;

				// A frame starting with 'c' has 4 more bytes read and dropped.
				if (btBuf[0] == 'c')
				{
					in.readFully(btBuf, nLength, 4);
					Thread.sleep(10);
					continue;
				}

				// Header bytes -95..-93 (0xA1..0xA3 unsigned) start a frame; any other byte is
				// skipped.
				if (btBuf[0] >= -95 && btBuf[0] <= -93)
				{
					// readFully waits for bytes that arrive in a later TCP segment.
					in.readFully(btBuf, nLength, 2);

					nLength = nLength + 2;

					//message의 length 는 length의 부분을 빼고 계산된다.

					int pre = 0;
					// Both length bytes are read as unsigned: 0x01 0x2C gives 256 + 44 = 300.
					int post = 0;

					if (btBuf[2] < 0) pre = btBuf[2] + 256;
					else pre = btBuf[2];

					post = (btBuf[1] & 0xFF) * 256;

					nTotLen = post + pre;

					// The body must fit after the 3 header bytes, so at most 1021 bytes. A longer
					// body is skipped so the next read starts at the next frame.
					if (nTotLen > btBuf.length - nLength)
					{
						WriteLog("Message length exceeds buffer [" + nTotLen + "]");

						int nSkip = nTotLen;
						while (nSkip > 0)
						{
							int nSkipped = in.skipBytes(nSkip);
							// A skip of 0 stops the loop, so it cannot spin forever.
							if (nSkipped <= 0)
								break;
							nSkip -= nSkipped;
						}
						continue;
					}

					in.readFully(btBuf, nLength, nTotLen);

					nLength = nLength + nTotLen;

					// -94 and -93 frames are responses to the last SendData.
					if (btBuf[0] == -94 || btBuf[0] == -93)
					{
						if (m_Applet == false)
						{
							WriteLog("Request", btBuf, nLength);
						}

						if ((m_Func == btBuf[3]) && (m_Svc == btBuf[4]))
						{
							// The codes are cleared before the response is queued, so a second
							// response to the same request is not queued, and the codes of the
							// next request, sent once this response is read, are not cleared.
							m_Func = 0;
							m_Svc = 0;
							this.addDataQueue(btBuf, nLength);
						}
						else
						{
							WriteLog("addDataQueue Failed !!!! m_Func[" + m_Func + "] m_Svc[" + m_Svc + "]");
						}

						Thread.sleep(10);
					}
					else if (btBuf[0] == -95)
					{
						if (m_Applet == false)
						{
							WriteLog("Event  ", btBuf, nLength);
						}

						// -95 frames are events, queued only while monitoring is on.
						if (m_bMonitor == true)
							this.addEventQueue(btBuf, nLength);			// 이벤트 큐에 들어감..

						Thread.sleep(10);
					}
				}
				else
				{
					Thread.sleep(10);
				}

			}
		}
		catch (InterruptedException e)
		{
			System.out.println("Sleep Error 10 ms " + e.getMessage());
		}
		catch (IOException e)
		{
			System.out.println("Read Error " + e.getMessage());
		}

		// Every exit from the loop, including read errors, closes the socket.
		this.StopService();
		WriteLog("Thread Stop...");
	}


	// Send Data to CallManager Server  for Kernel Service and Message
	public int SendData(byte[] btMessage, int nLength)
	{
		// Returns 1 on success and 3012 if not connected or if the write fails. btMessage must
		// hold at least 5 bytes, because bytes 3 and 4 are read.
		if (m_socket == false)
			{
				return ctmpJdef.ctmpRpcConnecFail;
			}
		byte[] btBuffer = new byte[MAX_PACKET]; // message 당 사이즈
		try
		{
			// drain stale responses before sending
			while (this.GetDataQueue(btBuffer) != 0);
			// The codes are set before writing so run() can match a response that arrives
			// right after the flush.
			m_Func = btMessage[3];
			m_Svc  = btMessage[4] ;

			out.write(btMessage,0, nLength );
			out.flush();
			WriteLog("Send   ", btMessage, nLength);

			Result = 1;
		}
		catch (IOException e)
		{
			sMsg = sMsg + "SendData Error... => " + e.getMessage();
			Result = ctmpJdef.ctmpRpcConnecFail;
			// A failed write closes the connection.
			this.StopService();
			WriteLog(sMsg);
		}

		return Result;

	}


	// DataQueue에 읽혀온 메세지를 써준다
	public synchronized void addDataQueue(byte[] btBuffer, int nLength)
	{
		// nLength must fit in one slot. The write index wraps from 1023 back to 0.
		System.arraycopy(btBuffer, 0, dataQueue.btBuffer[nEP_D], 0, nLength);

		dataQueue.nSize[nEP_D] = nLength; ////// 여기서 수행 전에 buffer에 수신메시지가 있으면 덮여진다.

		if (nEP_D == 1024 - 1)
			nEP_D = 0;
		else
			nEP_D++;

		WriteLog( "addDataQueue" + " nSP_D[" + nSP_D + "]nEP_D[" + nEP_D + "] nSize[" + nLength + "]", btBuffer, nLength);
	}


	// EventQueue에 이벤트 메세지를 써준다
	public synchronized void addEventQueue(byte[] btBuffer, int nLength)
	{
		// A full queue keeps the events it holds and drops this one: a write index that reached
		// the read index would read as empty.
		if ((nEP_E == 1024 - 1 ? 0 : nEP_E + 1) == nSP_E)
			return;

		System.arraycopy(btBuffer, 0, eventQueue.btBuffer[nEP_E], 0, nLength); // Start ~ nLength만큼 복사

		eventQueue.nSize[nEP_E] = nLength;

		// Wraps from 1023 back to 0, like the data queue.
		if (nEP_E == 1024 - 1)
			nEP_E = 0;
		else
			nEP_E++;
	}


	//DataQueue에 있는 message 를 하나 읽는다
	public synchronized int GetDataQueue(byte[] btBuffer)
	{
		// Returns 0 when empty. Otherwise copies the oldest message into btBuffer, which must be
		// large enough, and returns its length.
		int nLen;

		nLen = 0;
		if (nSP_D == nEP_D)
		{
			return 0;
		}

		try
		{
			nLen = dataQueue.nSize[nSP_D];
			System.arraycopy(dataQueue.btBuffer[nSP_D], 0, btBuffer, 0, nLen);

			WriteLog( "GetDataQueue" + " nSP_D[" + nSP_D + "] nEP_D[" + nEP_D + "] nLen[" + nLen + "]");
			if (nSP_D == 1024 - 1)
				nSP_D = 0;
			else
				nSP_D++;
		}
		catch (Exception e)
		{

		}
		return nLen;
	}

	public synchronized int GetEventQueue(byte[] btBuffer)
	{
		// Same contract as GetDataQueue, for events.
		int nLen = 0;

		if (nSP_E == nEP_E)
		{
			return 0;
		}

		nLen = eventQueue.nSize[nSP_E];
		System.arraycopy(eventQueue.btBuffer[nSP_E], 0, btBuffer, 0, nLen); // 대상인 eventQueue.btBuffer[nSP_E] 부터 btBuffer의 (0)부터 nLen만큼 자른다
		if (nSP_E == 1024 - 1)
			nSP_E = 0;
		else
			nSP_E++;
		return nLen;
	}






	/**
	 * nSP is a one-element cursor; every getter and setter advances nSP[0] by the bytes it uses.
	 */
	public byte GetChar(byte[] Buffer, int[] nSP)
	{
		byte btCh = Buffer[nSP[0]];

		nSP[0]++;
		return btCh;
	}
	/**
	 * Big-endian and signed: bytes FF FE give -2.
	 */
	public short GetShort(byte[] Buffer, int[] nSP)
	{
		short nResult;

		nResult = 0;
		if (Buffer[nSP[0] + 0] < 0)
			nResult |= (short)(Buffer[nSP[0] + 0] + 256);
		else
			nResult |= (short) Buffer[nSP[0] + 0];
		nResult = (short)(nResult << 8);
		if (Buffer[nSP[0] + 1] < 0)
			nResult |= (short)(Buffer[nSP[0] + 1] + 256);
		else
			nResult |= (short) Buffer[nSP[0] + 1];

		nSP[0] = nSP[0] + 2;

		return nResult;
	}

	/**
	 * Big-endian: 00 00 01 2C gives 300. A first byte of 0x80 or more gives a negative value.
	 */
	public int GetInt(byte[] Buffer, int[] nSP)
	{
		int nResult;

		nResult = 0;
		if (Buffer[nSP[0] + 0] < 0)    	// 음수 byte는 unsigned 값으로 바꾼다
			nResult |= Buffer[nSP[0] + 0] + 256;
		else
			nResult |= Buffer[nSP[0] + 0];
		nResult <<= 8;

		if (Buffer[nSP[0] + 1] < 0)
			nResult |= Buffer[nSP[0] + 1] + 256;
		else
			nResult |= Buffer[nSP[0] + 1];
		nResult <<= 8;

		if (Buffer[nSP[0] + 2] < 0)
			nResult |= Buffer[nSP[0] + 2] + 256;
		else
			nResult |= Buffer[nSP[0] + 2];
		nResult <<= 8;

		if (Buffer[nSP[0] + 3] < 0)
			nResult |= Buffer[nSP[0] + 3] + 256;
		else
			nResult |= Buffer[nSP[0] + 3];

		nSP[0] = nSP[0] + 4;
		return nResult;
	}

	/**
	 * Only the low 8 bits of nCh are written.
	 */
	public void SetChar(int nCh, byte[] Buffer, int[] nSP)
	{
		Buffer[nSP[0]] = (byte)nCh;
		nSP[0]++;
	}
	/**
	 * Writes the low 16 bits big-endian: 300 becomes 01 2C.
	 */
	public void SetShort(int nDta, byte[] Buffer, int[] nSP)
	{
		Buffer[nSP[0]] = (byte)((nDta & 0xFF00) >> 8);
		Buffer[nSP[0] + 1] = (byte)(nDta & 0x00FF);

		nSP[0] += 2;

	}

	/**
	 * The byte cast keeps only the low 8 bits, so sign extension from >> 24 has no effect.
	 */
	public void SetInt(int nDta, byte[] Buffer, int[] nSP)
	{
		Buffer[nSP[0]] = (byte)((nDta & 0xFF000000) >> 24);
		Buffer[nSP[0] + 1] = (byte)((nDta & 0x00FF0000) >> 16);
		Buffer[nSP[0] + 2] = (byte)((nDta & 0x0000FF00) >> 8);
		Buffer[nSP[0] + 3] = (byte)(nDta & 0x000000FF);

		nSP[0] += 4;
	}

	/**
	 * Stores the length without the 3 header bytes, matching run(): a 303-byte frame stores 300.
	 */
	public void SetTotLen(int nLength, byte[] Buffer, int nReqLen)
	{
		nLength -= 3;
		Buffer[nReqLen] = (byte)((nLength & 0xFF00) >> 8);
		Buffer[nReqLen + 1] = (byte)(nLength & 0x00FF);
	}

	/**
	 * Only 0..15 map to a digit; any other value gives the NUL char.
	 */
	public char DecimalToHexChar(int nNo)
	{
		switch (nNo)
		{
		case 0:
			return '0';
		case 1:
			return '1';
		case 2:
			return '2';
		case 3:
			return '3';
		case 4:
			return '4';
		case 5:
			return '5';
		case 6:
			return '6';
		case 7:
			return '7';
		case 8:
			return '8';
		case 9:
			return '9';
		case 10:
			return 'a';
		case 11:
			return 'b';
		case 12:
			return 'c';
		case 13:
			return 'd';
		case 14:
			return 'e';
		case 15:
			return 'f';
		default:
			return 0;
		}
	}

	/**
	 * szHex needs at least 2 slots and gets two lowercase digits: -1 gives "f","f".
	 */
	public String[] ByteToHexConv(byte btNo, String[] szHex)
	{
		int nQuo;
		int nRest;
		int nTemp;

		if (btNo < 0)
			nTemp = btNo + 256;
		else
			nTemp = btNo;
		nQuo = nTemp / 16;
		nRest = nTemp % 16;

		szHex[0] = String.valueOf(DecimalToHexChar(nQuo));
		szHex[1] = String.valueOf(DecimalToHexChar(nRest));
		return szHex;
	}

	public String CurrentTime()
	{
		TimeZone timeZone = TimeZone.getDefault();
		Date CurDate = new Date();

		// hh is a 12-hour hour with no AM/PM marker.
		DateFormat formatter = new SimpleDateFormat("hh:mm:ss");
		formatter.setTimeZone(timeZone);
		return formatter.format(CurDate);
	}

	/**
	 * Month and day are zero-padded: month 3, day 5 appends "0305" after the year.
	 */
	public String CurrentDate()
	{
		StringBuffer sDate = new StringBuffer();
		Calendar cal = Calendar.getInstance(TimeZone.getDefault());
		NumberFormat numberFormat = new DecimalFormat("00");
		sDate.append(cal.get(Calendar.YEAR));
		sDate.append(numberFormat.format(cal.get(Calendar.MONTH) + 1));
		sDate.append(numberFormat.format(cal.get(Calendar.DAY_OF_MONTH)));
		return sDate.toString();
	}


	/**
	 * The file is written only for applications. File errors are dropped so logging never stops
	 * the caller.
	 */
	public void WriteLog(String szLog)
	{

		try
		{
			if (m_Applet == false)
				WriteFile(szLog);

			System.out.println(szLog);
		}
		catch (IOException e)
		{

		}
	}

	/**
	 * Opens, appends one line and closes on every call. mkdirs returns false if the directory
	 * exists, so the message prints only on creation.
	 */
	public void WriteFile(String szLog) throws IOException
	{
		Date clock = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
		String sTime = sdf.format(clock);

		String sFileName = "C:\\CTMP\\ctmpLog\\ctmp" + CurrentDate() + ".log";

		File Directory1 = new File("C:\\CTMP");
		if (Directory1.mkdirs())
			System.out.println("Make Directory Success!");

		File Directory2 = new File("C:\\CTMP\\ctmplog\\");
		if (Directory2.mkdirs())
			System.out.println("Make Directory Success!");

		FileWriter fw = new FileWriter(sFileName, true);

		try
		{
			fw.write("[" + sTime + "] " + szLog + "\r\n");
			fw.flush();
		}
		finally
		{
			fw.close();
		}
	}


	/**
	 * Three bytes A1 00 00 with prefix "Send   " log as "Send   [003]:a1 00 00 ". nMesageLen must
	 * not exceed btMessage's length.
	 */
	public void WriteLog(String sPre, byte[] btMessage, int nMesageLen)
	{
		StringBuffer sData = new StringBuffer();
		String[] szHex = new String[2];

		try
		{
			NumberFormat numberFormat = new DecimalFormat("000"); // 3자리로 0을 채운다
			sData.append(sPre + "[" + numberFormat.format(nMesageLen) + "]" + ":");

			for (int i = 0; i < nMesageLen; i++)
			{
				szHex = ByteToHexConv(btMessage[i], szHex);
				sData.append(szHex[0]);
				sData.append(szHex[1]);
				sData.append(" ");
			}
			sData.append("\n");

			if (m_Applet == false)
				WriteFile(sData.toString());

		}
		catch (IOException e)
		{

		}
	}

}
