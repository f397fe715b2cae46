/*
 * Client side of a request-reply protocol with a telephony server over a ctmpJsock link, covering
 * call control, agent and device features, monitoring, campaign records and the decoding of pushed
 * events. Each request checks its gate ID against m_gateID and fills a fresh 2048-byte buffer
 * through MakeHeader and Jsock's writers, moving a one-element cursor array along. It stamps the
 * total length with SetTotLen, sends, blocks in WaitReceive, then reads the reply with the same
 * cursor. ctmpOpenServer must run first, because it replaces Jsock and stores m_gateID and m_Link;
 * ctmpMonitorStart sets the flag ctmpGetEvent needs.
 */
package ctmp;

import java.io.FileInputStream;

public class ctmpJcommunity implements commDefs {

	/**
	 * Link object behind every send, poll, parse and log call in this class. ctmpOpenServer
	 * replaces it with a new instance, so any reference taken from it earlier points at the old,
	 * possibly stopped, object afterwards.
	 */
	ctmpJsock Jsock;
    /**
     * Path of the settings file read once by the constructor; only its first integer is used, and
     * it becomes m_nLevel.
     */
    String sFile;
    ConsoleReader JReader;
    /**
     * Scratch text for log lines, shared by every method. Each method overwrites it before calling
     * WriteLog, and methods that call other request methods find it replaced by the callee's last
     * line when they return.
     */
    String sMsg;
    int nTotLen;
    /**
     * Gate ID the server gave on the last open whose result was 1. Every request compares its gate
     * argument with it and returns ctmpInvGate on a mismatch. It starts at 0, and ctmpGetEvent
     * treats 0 as "never opened" when deciding whether to report a lost socket.
     */
    int m_gateID;
    int m_Sync;
    /**
     * Copy of data.APIextensions from the last successful ctmpOpenServer. When it is 1,
     * ctmpConsultationCall and ctmpReconnectCall build their operation from several simpler
     * requests instead of sending one request of their own.
     */
    int m_Link;

    // for Log Level
    int   m_nLevel;  // 1 이면 applet mode 해제
 
   
    
    /**
     * Sets field defaults, builds a first ctmpJsock and loads the log level. Nothing is connected
     * here; ctmpOpenServer does the connecting and swaps in its own ctmpJsock.
     */
    public ctmpJcommunity() {
        m_gateID        = 0;
        nTotLen         = 0;
        sMsg            = "";
        m_Sync          = 1;

        // The settings path is fixed in code; no constructor argument or setter can change it.
        sFile = "C:\\CTMP\\CJAPI.INI";
        m_nLevel = 0;
        // This first instance exists so that ctmpOpenServer can read Jsock.m_socket before
        // replacing it; without it that check would throw on a null field.
        Jsock = new ctmpJsock();
        // try-with-resources closes the reader whether readInt succeeds or throws, so the file
        // handle never outlives the constructor.
        try (ConsoleReader reader = new ConsoleReader(new FileInputStream(sFile))) {
            // A value of 1 later forces applet mode off in ctmpOpenServer whatever nApplet says;
            // any other value leaves the choice to nApplet.
            m_nLevel = reader.readInt();
        }
        catch(Exception e){
            // Any exception lands here, whether the file is missing or its content is unreadable.
            // m_nLevel stays 0 unless readInt had already returned and only the close failed.
            // Nothing is rethrown, so construction always completes.
            System.out.println("Failed!!!!");
        }
    }
    
    ///////////////////////////////////////////////////////////////////////////////
    // WaitReceive 응답 데이터를 대기한다.
    ///////////////////////////////////////////////////////////////////////////////
 
    public synchronized int WaitReceive(byte[] pszBuff, int[] nIdx, int nIvk) {
    	
        // Blocks the caller until a reply is queued or the limit passes. Returns 1 with nIdx[0]
        // set to 8, or 3013 on timeout or when the wait is interrupted. synchronized lets only
        // one caller per instance wait at a time.
        int nRet    = 0;
        long nCurrent       = 0;
        long nSvcBeg        = 0;
        long      nWaitTime = 0 ;

        // The start time is taken once before the first poll. Log writes and sleeps all count
        // toward the limit.
        nSvcBeg = System.currentTimeMillis();

        try{
            // The loop has exactly three exits: a queued reply, a passed deadline, or an interrupt
            // during the sleep.
            while ( true )   {
                nCurrent = System.currentTimeMillis();
                // GetDataQueue fills pszBuff with the next queued reply and returns its size; a
                // size of 0 or less is treated as "nothing yet". The reply is taken as it comes
                // and is not matched to nIvk, which this method uses only in log lines.
                nRet = Jsock.GetDataQueue(pszBuff);
                // This line is written on every poll, so a quiet wait of a few seconds leaves a
                // dozen or more identical lines in the log.
                Jsock.WriteLog("GetDataQueue After nSize[" + nRet + "] m_Func[" + Jsock.m_Func +"] m_Svc["+ Jsock.m_Svc + "] nIvk[" +nIvk +"]"); 
                if ((nRet) > 0) {
                    // Callers then parse the body from the offset that MakeHeader also uses as the
                    // end of the request header. The same int[] the caller used to build the
                    // request becomes its read cursor here.
                    nIdx[0] = HEADER_PACKET_LENGTH;
                    return(1);
                }
                
                // When Jsock reports function 69 (0x45) with
                // service 245, the limit is 180000 ms. Every other wait gets 5000 ms. Time is
                // counted from entry into this method, not from the last poll.
                if( (Jsock.m_Func == ctmpF_PrivateFN) && ((Jsock.m_Svc & 0xFF) == ctmpF_CampaignListHandle) ){                   
                	nWaitTime = LONG_TIME_OUT;
                	// The comparison is strictly greater-than. The wait ends on the first poll
                	// after the limit passes, which can be up to one sleep later than the limit
                	// itself.
                	if(((nCurrent - nSvcBeg) > nWaitTime))    {
                		Jsock.WriteLog("ctmpServerTimeOut !!!! m_Func[" + Jsock.m_Func +"] m_Svc["+ Jsock.m_Svc + "] nSize["+ nRet + "] nIvk[" +nIvk +"]");                       
                		// Nothing is removed from Jsock on timeout; the caller only receives the
                		// timeout code.
                		return(ctmpJdef.ctmpServerTimeOut);
                	}
                	
                }else{
                	// Every other function and service pair uses the short limit, including
                	// private-function requests with other service codes.
                	nWaitTime = TIME_OUT;
                	// This check works like the long-limit branch above; only the limit value
                	// differs.
                	if(((nCurrent - nSvcBeg) > nWaitTime))    {
                		Jsock.WriteLog("ctmpServerTimeOut !!!! m_Func[" + Jsock.m_Func +"] m_Svc["+ Jsock.m_Svc + "] nSize["+ nRet + "] nIvk[" +nIvk +"]");                       
                		return(ctmpJdef.ctmpServerTimeOut);
                	}
                }
                
                // Fixed 300 ms poll interval. A reply that arrives just after a poll waits up to
                // that long before it is noticed.
                Thread.sleep(300);
                
            }
            
        }
        catch(InterruptedException e)     {
            // An interrupt returns the same code as a timeout, so callers cannot tell the two
            // apart from the return value.
            return (ctmpJdef.ctmpServerTimeOut);
        }
        

    }
  
    ///////////////////////////////////////////////////////////////////////////////
    // MakeHeader 전문의 헤더를 Setting 한다.
    ///////////////////////////////////////////////////////////////////////////////
    public void MakeHeader(byte nFunc, int nSvc, byte[] pszBuff, int[] nMsgLen){
        // Only bytes 0, 3, 4 and 5 are written. The bytes between them are left for the total
        // length that every caller stamps at offset 1 with SetTotLen once the body is complete.
        // ctmpOpenServer also places a short at offset 6.
        pszBuff[0] = MSG_REQ;
        pszBuff[3] = nFunc;
        // The cast keeps only the low 8 bits of nSvc. ctmpGetEvent reads this position back as
        // b[4] & 0xFF, and WaitReceive masks m_Svc the same way.
        pszBuff[4] = (byte) nSvc;
        pszBuff[5] = 0x30;

        // The cursor is reset to the header end whatever value it held before, so the body of
        // every request starts at the same offset.
        nMsgLen[0] = HEADER_PACKET_LENGTH;

    }

    ///////////////////////////////////////////////////////////////////////////////
    // GetString(short idx)
    ///////////////////////////////////////////////////////////////////////////////
    public String GetString(byte[] pszBuff, int[] idx) {
        String sGetString;
        byte[] nVal = null;

        // Reads a string laid out as one length byte followed by that many bytes, the layout
        // SetString writes. The cursor first moves past the length byte.
        byte nLength = Jsock.GetChar(pszBuff, idx);
        // The mask makes the prefix unsigned (0 to 255), and boundedLength then clips it to the
        // bytes left. Example: a prefix of 200 with the cursor at 1950 in a 2048-byte buffer reads
        // 98 bytes and does not throw.
        int nLen = boundedLength(pszBuff, idx[0], nLength & 0xFF);
        nVal = new byte[(nLen)];
        System.arraycopy(pszBuff, idx[0], nVal, 0, nLen);
        // The cursor advances by the clipped length. After a truncated string it sits at the
        // buffer end, and later reads start from there.
        idx[0] += nLen;
        // The bytes are decoded with the platform default charset and trimmed, so leading and
        // trailing spaces and NUL bytes are dropped. A zero prefix gives an empty string.
        sGetString = new String(nVal).trim();
        return sGetString;
    }

    /**
     * Clips a declared field length to the bytes remaining after nOffset. It returns 0 for a zero
     * or negative length and when nOffset is at or past the end. Example: length 10 at offset 2044
     * of a 2048-byte buffer gives 4.
     */
    private static int boundedLength(byte[] pszBuff, int nOffset, int nLength) {
        int nAvail = pszBuff.length - nOffset;
        // Example: an offset of 2048 in a 2048-byte buffer leaves 0 available, so the result is 0
        // and a reader built on it copies nothing.
        if (nLength <= 0 || nAvail <= 0) {
            return 0;
        }
        return Math.min(nLength, nAvail);
    }
 
    ///////////////////////////////////////////////////////////////////////////////
    // SetString(nMsgLen)
    ///////////////////////////////////////////////////////////////////////////////
    public void SetString(String sSetString, byte[] pszBuff, int[] nIdx)     {
        int nMsgLen = 0;

        try {
            // The value is tested before any byte is written, so a null or empty value still
            // produces a well-formed field. A null value throws NullPointerException from equals
            // and is handled by the catch below.
            if( (sSetString ).equals("")){
                // Caution : DN 이 공란으로 들어오면 "0" string 을 붙여 준다.
                sSetString = "0";
                // The length here is the char count, which matches the byte count only because "0"
                // is a single ASCII character.
                nMsgLen = sSetString.length();
                Jsock.SetChar(nMsgLen, pszBuff, nIdx);
                System.arraycopy(sSetString.getBytes(), 0, pszBuff, nIdx[0], nMsgLen);
                nIdx[0] += nMsgLen;
                return;
                
            }}
        catch(NullPointerException e){
            // Caution : DN 이 null 로 들어오면 "0" string 을 붙여 준다.
            sSetString = "0";
            nMsgLen = sSetString.length();
            Jsock.SetChar(nMsgLen, pszBuff, nIdx);
            System.arraycopy(sSetString.getBytes(), 0, pszBuff, nIdx[0], nMsgLen);
            nIdx[0] += nMsgLen;
            return;         


        };
        
        // The prefix is the encoded byte count, not the char count, so multi-byte text stays in
        // step with GetString. GetString reads the prefix as one unsigned byte, so only texts of 0
        // to 255 encoded bytes read back as written.
        nMsgLen = sSetString.getBytes().length;
        Jsock.SetChar(nMsgLen, pszBuff, nIdx);
        // There is no room check. The caller's buffer must still have space for the prefix and the
        // text at the cursor, or arraycopy throws.
        System.arraycopy(sSetString.getBytes(), 0, pszBuff, nIdx[0], nMsgLen);
        nIdx[0] += nMsgLen;

    }

    ///////////////////////////////////////////////////////////////////////////////
    // GetStringCopy(nMsgLen)
    ///////////////////////////////////////////////////////////////////////////////
    public String GetStringCopy(byte[] pszBuff, int nMsgLen, int[] nIdx)
    {
        String sGetString;
        byte[] nVal = null;

        // Reads a fixed-width field of exactly nMsgLen bytes with no prefix, the counterpart of
        // SetStringCopy. Unlike GetString it does not clip, so nMsgLen must fit within the buffer
        // from the cursor onward.
        nVal = new byte[(nMsgLen)];
        System.arraycopy(pszBuff, nIdx[0], nVal, 0, nMsgLen);

        // The cursor moves by the full width even when the text inside is shorter, so the fields
        // that follow stay aligned.
        nIdx[0] += nMsgLen;

        // Trimming strips the padding. Example: an 18-byte slot holding "ABC" followed by 15 NUL
        // bytes returns "ABC".
        sGetString = new String(nVal).trim();
        return (sGetString);
    }

    ///////////////////////////////////////////////////////////////////////////////
    // SetStringCopy(nMsgLen)
    ///////////////////////////////////////////////////////////////////////////////
    public void SetStringCopy(String sSetString, int nMsgLen, byte[] pszBuff, int[] nIdx) {
        int nLength = 0;

        try {
            // Writes text into a fixed-width slot of nMsgLen bytes. An empty or null value writes
            // "0" into the slot's first byte, and the cursor still moves by the whole slot.
            if( (sSetString ).equals("")){
                // Caution : DN 이 공란으로 들어오면 "0" string 을 붙여 준다.
                sSetString = "0";
                nLength = sSetString.length();
                System.arraycopy(sSetString.getBytes(), 0, pszBuff, nIdx[0], nLength);
                // The cursor moves by nMsgLen, not by the text length. The rest of the slot keeps
                // whatever the buffer already held, which is zeros in the fresh buffers every
                // caller passes.
                nIdx[0] += nMsgLen;
                return;
            }}
        catch(NullPointerException e){
            // Caution : DN 이 null 로 들어오면 "0" string 을 붙여 준다.
            sSetString = "0";
            nLength = sSetString.length();
            System.arraycopy(sSetString.getBytes(), 0, pszBuff, nIdx[0], nLength);
            nIdx[0] += nMsgLen;
            return;
        };

        // Text must fit within nMsgLen bytes. The copy uses the text's full byte length while the
        // cursor advances only nMsgLen, so any excess bytes lie where the next field is written
        // next.
        nLength = sSetString.getBytes().length;
        System.arraycopy(sSetString.getBytes(), 0, pszBuff, nIdx[0], nLength);
        nIdx[0] += nMsgLen;
    }

    ///////////////////////////////////////////////////////////////////////////////
    // GetConnectionID(ctmpConnectionID connId)
    ///////////////////////////////////////////////////////////////////////////////
    public void GetConnectionID(byte[] pszBuff, ctmpConnectionID connId, int[] idx){
        // Reads the call ID and then the length-prefixed device string. devIDType is not read, so
        // it keeps whatever value the object already had.
        connId.callID           = Jsock.GetInt(pszBuff, idx);
        // GetString clips the device string to the buffer, so a bad length cannot throw here.
        connId.deviceID         = GetString(pszBuff, idx);

    }
    ///////////////////////////////////////////////////////////////////////////////
    // SetConnectionID(ctmpConnectionID connId)
    ///////////////////////////////////////////////////////////////////////////////
    public void SetConnectionID(ctmpConnectionID connId, byte[] pszBuff, int[] idx) {
        // Wire order is call ID, device ID as a length-prefixed string, then the type as one byte.
        // A null or empty deviceID goes out as "0" through SetString.
        Jsock.SetInt(connId.callID, pszBuff, idx);
        SetString(connId.deviceID, pszBuff, idx);
        // GetConnectionID does not read this trailing type byte back.
        Jsock.SetChar(connId.devIDType, pszBuff, idx);
    }

    /////////////////////////////////////////////////////////////////////////////////
    // GetPriv(ctmpPrivateData data)
    /////////////////////////////////////////////////////////////////////////////////
    public void GetPriv(byte[] pszBuff, ctmpPrivateData data, int[] idx){
        // Reads a vendor string and then a short length, and takes the payload only when the
        // vendor is non-empty and the length is between 1 and 1024 and fits in the buffer. In
        // every other case data.data keeps its old value and the cursor stops after the length.
        data.vendor = GetString(pszBuff, idx);
        // The length is stored before it is validated, so data.length can report a size even when
        // no payload was read.
        data.length = Jsock.GetShort(pszBuff, idx);
        // An empty vendor means the payload is not read, even when data.length is positive.
        if (data.vendor.equals("")) {
            return;
        }
        // Examples: a length of 2000 is over the 1024 cap and is skipped; a length of 100 with
        // only 50 bytes left is skipped as well.
        if((data.length <= 0) || (data.length > 1024) || (data.length > pszBuff.length - idx[0])){
            return;
        }

        byte[] tmp = new byte[data.length];
        System.arraycopy(pszBuff, idx[0], tmp, 0, data.length);
        // The cursor moves past the payload only when it was actually copied.
        idx[0] += data.length;
        // The payload is decoded with the default charset and not trimmed, so padding bytes stay
        // in data.data.
        data.data = new String(tmp);
    }

    /////////////////////////////////////////////////////////////////////////////////////
    // SetPriv(ctmpPrivateData data)
    /////////////////////////////////////////////////////////////////////////////////////
    public void SetPriv(ctmpPrivateData data, byte[] pszBuff, int[] idx){
        // A zero length skips the whole block, vendor included. The packet then carries no
        // private-data fields, and any field written after this call follows the previous one
        // directly.
        if(data.length  == 0) return;
        SetString(data.vendor, pszBuff, idx);
        // The order vendor string, short length, raw bytes matches what GetPriv reads back.
        Jsock.SetShort(data.length, pszBuff, idx);
        // data.data must encode to at least data.length bytes, or arraycopy throws. A longer
        // encoding is cut to data.length bytes.
        System.arraycopy(data.data.getBytes(), 0, pszBuff, idx[0], data.length);
        idx[0] += data.length; 
    } 

    //////////////////////////////////////////////////////////////////////////////////////
    // SeteventParty
    //////////////////////////////////////////////////////////////////////////////////////
    public String SeteventParty(byte[] pszBuff, int[] nIdx, int[] sTmp) {
        int nMsgLen = 0;
        // Parses one party field: an unsigned length byte, then a type byte, then length minus one
        // text bytes. It returns the text and puts the type in sTmp[0].
        nMsgLen = Jsock.GetChar(pszBuff, nIdx) & 0xFF;

        // The field's first byte is the party type; the text follows it.
        int nTmpLen =  nIdx[0] + 1;
        // The cursor jumps past the whole field before any content is read. Later reads use
        // nTmpLen, so the next field always starts right after this one, even if the content turns
        // out to be invalid.
        nIdx[0] += nMsgLen;

        // A zero length, or a field that would end at or past the buffer end, returns a single
        // space with type 0. Example: cursor at 2041 after the length byte and length 10 gives
        // 2051, which is rejected. The cursor has still moved.
        if (nMsgLen == 0 || nIdx[0] >= pszBuff.length)  {
            // Private Data Error 상황
            sTmp[0] = 0;
            return " ";
        }
        byte[] sVal = null;
        byte[] sCode = new byte[2];

        // sVal is two bytes longer than the text copied into it; the leftover zeros are removed by
        // trim.
        sVal = new byte[(nMsgLen + 1)];
        // nTmpLen - 1 is the offset of the type byte, the byte right after the length.
        System.arraycopy(pszBuff, nTmpLen - 1, sCode, 0, 1);
        // Bytes from 0x80 to 0xFF are negative as Java bytes and become type 0, so only types 0 to
        // 127 come through.
        if (sCode[0] < 0)
            sTmp[0] = 0;
        else
            sTmp[0] = sCode[0];

        // Example: the length byte 5 is read at offset 40, so the type is at 41, four text bytes
        // are copied from 42 to 45, and the cursor ends at 46.
        System.arraycopy(pszBuff, nTmpLen, sVal, 0, nMsgLen - 1);
        return new String(sVal).trim();
    }

    /////////////////////////////////////////////////////////////////////////////////////////
    // ctmpOpenServer(OpenData data, String sIpAddress, int nServerPort)
    /////////////////////////////////////////////////////////////////////////////////////////
    public int ctmpOpenServer(int[] gateID, int nIvk, ctmpOpenData data, final String sIpaddress, final
            int nServerPort, final String sServiceType, final String sClientName, int nApplet, int nFetch) {
        // Request layout: header, a fetch short at offset 6 inside the header, device type and
        // extension bytes, then the device DN and client name as length-prefixed strings.
        byte[] pszBuff = new byte[2048];

        // nMsgLen is first the request cursor, then WaitReceive reuses it as the reply cursor.
        int[] nMsgLen = new int[1];
        int[] nCnt = new int[1];
 
        try {
            // A new ctmpJsock replaces the one built in the constructor, so each open starts from
            // a fresh ctmpJsock. The link of an earlier open is stopped first.
            if (Jsock.m_socket)
                Jsock.StopService();
            // Replacing the object happens before applet mode is set and before the connect, so
            // every setting below lands on the new instance.
            Jsock = new ctmpJsock();
            System.out.println("JSock Malloc Success !!!!!! Log Version 15.07");
        }
        catch (Throwable th) {
            // A failure here is only printed and execution goes on. If the constructor threw,
            // Jsock still holds the previous object; if StopService threw, the old object was
            // never replaced.
            System.out.println("JSock Memory Malloc Failed !!!!!!");
        };

        // applet on/off mode 설정
        if (nApplet == 1) {
            // Only nApplet == 1 turns applet mode on; every other value, 0 included, turns it off.
            // The settings-file level below can still override it.
            Jsock.m_Applet = true;
        }
        else {
            Jsock.m_Applet = false;
        }

        // C:\\CTMP\CJAPI.INI 설정값이 1 이면 applet mode 해제
        if (m_nLevel == 1)
            Jsock.m_Applet = false; // 콘솔
        System.out.println("m_nLevel = " + m_nLevel);

        // The log line is built from the arguments before anything is sent, so a failed connect
        // still records what was attempted.
        sMsg = "ctmpOpenServer: Inv[" + nIvk + "] dType[" + data.deviceType +  "] ext[" + data.APIextensions + "] Dn[" + data.deviceDn + "] " +
                "Ip[" + sIpaddress + "] Port[" + nServerPort + "] netType[" +  sServiceType + "] AppNm[" + sClientName + "] "
                		+ "nLogLevel[" + m_nLevel + "]Log Version 3.51";

        Jsock.WriteLog(sMsg);

        // 1. MakeHeader
        MakeHeader(ctmpF_PrivateFN, ctmpF_OpenServer, pszBuff, nMsgLen);

        // 2. Message
        nCnt[0] = 6;
        // nFetch is written through the separate nCnt cursor at offset 6, inside the header.
        // nMsgLen stays at the header end, so the body fields below start right after the header.
        Jsock.SetShort(nFetch, pszBuff, nCnt);

        // GetChar returns a byte, and the matching SetChar is used here, so device type and
        // extension flags each take one byte on the wire.
        Jsock.SetChar(data.deviceType, pszBuff, nMsgLen);
        Jsock.SetChar(data.APIextensions, pszBuff, nMsgLen);
        // A null or empty DN or client name is sent as "0" by SetString.
        SetString(data.deviceDn, pszBuff, nMsgLen);
        SetString(sClientName, pszBuff, nMsgLen);

        // 3. Fix Header nMsgLen
        Jsock.SetTotLen(nMsgLen[0], pszBuff, 1);


        // 1. TCP Connect
        int nRetVal = Jsock.StartService(sIpaddress, nServerPort);

        // StartService must return 1. Any other code is returned as it is, nothing has been sent,
        // and m_gateID keeps its earlier value.
        if (nRetVal != 1)  {
            return nRetVal;
        }
        // Jsock.start() runs once per new object, after a successful connect and before the first
        // send.
        Jsock.start();

        // 2. Send data
        nRetVal = Jsock.SendData(pszBuff, nMsgLen[0]);

        // From here on every failure stops the link before returning, so a failed open does not
        // leave this object connected.
        if (nRetVal != 1) {
            Jsock.StopService();
            return nRetVal;
        }
        // Invoke ID 0 is passed because the open has none; WaitReceive only writes it to the log.
        nRetVal = WaitReceive(pszBuff, nMsgLen, 0);

        if (nRetVal != 1) {
            Jsock.StopService();
            return nRetVal;
        }

        // 3. Get Data
        nRetVal = Jsock.GetInt(pszBuff, nMsgLen);

        // The first int of the reply body is the server's result. Only a result of 1 goes on to
        // read the gate ID.
        if (nRetVal != 1) {
            Jsock.StopService();
            return nRetVal;
        }
  
        // m_gateID changes only here, after a result of 1. A failed open leaves gate checks
        // comparing against the previous value.
        m_gateID = gateID[0] = Jsock.GetInt(pszBuff, nMsgLen);
        // The echoed fetch value overwrites the local parameter only and is not passed back to the
        // caller.
        nFetch = Jsock.GetShort(pszBuff, nMsgLen);

        sMsg = "ctmpOpenServer result: [" + nRetVal + "] gate[" +  m_gateID + "]";
        Jsock.WriteLog(sMsg);

        // Recorded only after success; ctmpConsultationCall and ctmpReconnectCall branch on it.
        m_Link = data.APIextensions;

        // Always 1 at this point, since every other result returned earlier.
        return nRetVal;
    }

    /////////////////////////////////////////////////////////////////////////////////////////
    // ctmpCloseServer(int gateID, int nIvk)
    /////////////////////////////////////////////////////////////////////////////////////////
    public int ctmpCloseServer(int gateID, int nIvk)
    {
        // Sends the gate and invoke IDs under the close-server code and returns the server's
        // result. The link is not stopped and m_gateID is not reset, so the same gate still passes
        // checks afterwards.
        byte[] pszBuff = new byte[2048];
        int[] nMsgLen = new int[1];

        // gate ID 비교
        if (m_gateID != gateID)
            return(ctmpJdef.ctmpInvGate);

        // The gate is checked before anything is logged or built, so a wrong gate leaves no log
        // line.
        sMsg = "ctmpCloseServer: gate[" + gateID + "] Inv[" + nIvk + "]";

        Jsock.WriteLog(sMsg);

        // 1. MakeHeader
        MakeHeader(ctmpF_PrivateFN, ctmpF_CloseServer, pszBuff, nMsgLen);

        // 2. Invoke Request
        Jsock.SetInt(gateID, pszBuff, nMsgLen);
        // The invoke ID is written as a short, here and in every request below.
        Jsock.SetShort(nIvk, pszBuff, nMsgLen);

        // 3. Fix Header nMsgLen
        Jsock.SetTotLen(nMsgLen[0], pszBuff, 1);

        // 2. Send data
        int nRetVal = Jsock.SendData(pszBuff, nMsgLen[0]);

        if (nRetVal != 1) {
            return nRetVal;
        }
        // On success the cursor is at the body start; the result int comes first.
        nRetVal = WaitReceive(pszBuff, nMsgLen, nIvk);

        if (nRetVal != 1) {
            return nRetVal;
        }

        // 4. Get Data
        nRetVal = Jsock.GetInt(pszBuff, nMsgLen);
  

        // The short after the result is read only for the log line. Most replies in this class
        // start with that pair: a result int and an echoed short.
        sMsg = "ctmpCloseServer result: [" + nRetVal + "][" +  Jsock.GetShort(pszBuff, nMsgLen) + "]";

        Jsock.WriteLog(sMsg);

        return nRetVal;
    }

    /////////////////////////////////////////////////////////////////////////////////////////
    // ctmpCurrentDN
    /////////////////////////////////////////////////////////////////////////////////////////
    public int ctmpCurrentDN(int gateID, int nIvk, String sDeviceDn) {
        // Body: gate, invoke, then the DN as a length-prefixed string. A null or empty DN goes out
        // as "0".
        byte[] pszBuff = new byte[2048];

        int[] nMsgLen = new int[1];

        // gate ID 비교
        if (m_gateID != gateID)
            return(ctmpJdef.ctmpInvGate);

        sMsg = "ctmpCurrentDN: gate[" + gateID + "] Inv[" + nIvk + "] Dn[" + sDeviceDn + "]";

        Jsock.WriteLog(sMsg);

        // 1. MakeHeader
        MakeHeader(ctmpF_PrivateFN, ctmpF_CurrentDn, pszBuff, nMsgLen);

        // 2. Message
        Jsock.SetInt(gateID, pszBuff, nMsgLen);
        Jsock.SetShort(nIvk, pszBuff, nMsgLen);
        // The DN is the last field, so SetTotLen below covers exactly header plus gate, invoke and
        // DN.
        SetString(sDeviceDn, pszBuff, nMsgLen);

        // 3. Fix Header nMsgLen
        Jsock.SetTotLen(nMsgLen[0], pszBuff, 1);

        // 2. Send data
        int nRetVal = Jsock.SendData(pszBuff, nMsgLen[0]);

        if (nRetVal != 1) {
            return nRetVal;
        }
        nRetVal = WaitReceive(pszBuff, nMsgLen, nIvk);

        if (nRetVal != 1) {
            return nRetVal;
        }

        // 4. Get Data
        nRetVal = Jsock.GetInt(pszBuff, nMsgLen);

        // As in ctmpCloseServer, the second field is only logged, and the result is returned
        // whatever its value.
        sMsg = "ctmpCurrentDN result: [" + nRetVal + "][" +  Jsock.GetShort(pszBuff, nMsgLen) + "]";

        Jsock.WriteLog(sMsg);
        return nRetVal;
    }

 /////////////////////////////////////////////////////////////////////////////////////////
 // ctmpAddDevice(ctmpOpenData data)
 /////////////////////////////////////////////////////////////////////////////////////////
 public int ctmpAddDevice(int gateID, int nIvk, ctmpOpenData data) {

        // Body: gate, invoke, device type byte, extension byte, DN string. These are the device
        // fields ctmpOpenServer sends, without the fetch value and client name. m_Link is not
        // updated from data.APIextensions here.
        byte[] pszBuff = new byte[2048];

        int[] nMsgLen = new int[1];
        int nRetcode = 0;

        // gate ID 비교
        if (m_gateID != gateID)
            return(ctmpJdef.ctmpInvGate);

        sMsg = "ctmpAddDevice: gate[" + gateID + "] Inv[" + nIvk + "] dType[" + data.deviceType +  "] " +
           "ext[" + data.APIextensions + "] Dn[" + data.deviceDn + "]";

        Jsock.WriteLog(sMsg);

        // 1. MakeHeader
        MakeHeader(ctmpF_PrivateFN, ctmpF_AddDevice, pszBuff, nMsgLen);

        // 2. Invoke Request
        Jsock.SetInt(gateID, pszBuff, nMsgLen);

        Jsock.SetShort(nIvk, pszBuff, nMsgLen);
        Jsock.SetChar(data.deviceType, pszBuff, nMsgLen);
        Jsock.SetChar(data.APIextensions, pszBuff, nMsgLen);
        // data.deviceDn follows the two single-byte fields with no padding between them.
        SetString(data.deviceDn, pszBuff, nMsgLen);

        // 3. Fix Header nMsgLen
        Jsock.SetTotLen(nMsgLen[0], pszBuff, 1);

        // 2. Send data
        nRetcode = Jsock.SendData(pszBuff, nMsgLen[0]);

        if (nRetcode != 1) {
            return nRetcode;
        };

        nRetcode = WaitReceive(pszBuff, nMsgLen, nIvk);

        if (nRetcode != 1) {
            return nRetcode;
        }

        // 4. Get Data
        nRetcode = Jsock.GetInt(pszBuff, nMsgLen);


        // The reply is read as result plus an echoed short; the short is logged and then dropped.
        sMsg = "ctmpAddDevice result: [" + nRetcode + "][" +  Jsock.GetShort(pszBuff, nMsgLen) + "]";

        Jsock.WriteLog(sMsg);
        return nRetcode;
    }

    /////////////////////////////////////////////////////////////////////////////////////////
    // ctmpRemoveDevice(String sDeviceDn)
    /////////////////////////////////////////////////////////////////////////////////////////
    public int ctmpRemoveDevice(int gateID, int nIvk, String sDeviceDn) {
        // Body: gate, invoke, DN string, under the remove-device code. The reply is read the same
        // way as in ctmpAddDevice.
        byte[] pszBuff = new byte[2048];

        int[] nMsgLen = new int[1];
        int nRetcode = 0;

        // gate ID 비교
        if (m_gateID != gateID)
            return(ctmpJdef.ctmpInvGate);

        sMsg = "ctmpRemoveDevice: gate[" + gateID + "] Inv[" + nIvk + "] Dn[" + sDeviceDn+  "]";

        Jsock.WriteLog(sMsg);

        // 1. MakeHeader
        MakeHeader(ctmpF_PrivateFN, ctmpF_RemoveDevice, pszBuff, nMsgLen);

        // 2. Invoke Request
        Jsock.SetInt(m_gateID, pszBuff, nMsgLen);
        // The gate written just above comes from m_gateID, not from the argument; after the check
        // they are equal, so the bytes on the wire are the same.
        Jsock.SetShort(nIvk, pszBuff, nMsgLen);
        SetString(sDeviceDn, pszBuff, nMsgLen);

        // 3. Fix Header nMsgLen
        Jsock.SetTotLen(nMsgLen[0], pszBuff, 1);


        // 2. Send data
        nRetcode= Jsock.SendData(pszBuff, nMsgLen[0]);

        if (nRetcode != 1) {
            return nRetcode;
        }
        nRetcode = WaitReceive(pszBuff, nMsgLen, nIvk);

        if (nRetcode != 1) {
            return nRetcode;
        }

        // 4. Get Data
        nRetcode = Jsock.GetInt(pszBuff, nMsgLen);

        sMsg = "ctmpRemoveDevice result: [" + nRetcode+ "][" +  Jsock.GetShort(pszBuff, nMsgLen) + "]";

        Jsock.WriteLog(sMsg);
        return nRetcode;
    }

    /////////////////////////////////////////////////////////////////////////////////////////
    // ctmpErrMsg(int nErrCode, String sErrMsg)
    /////////////////////////////////////////////////////////////////////////////////////////
    public int ctmpErrMsg(int gateID, int nIvk, int nErrCode, String[] sErrMsg) {
        // Asks the server for the text of nErrCode. The request puts the error code where other
        // requests put the gate ID, followed by the invoke ID, and no gate field is sent.
        byte[] pszBuff = new byte[2048];

        int[] nMsgLen = new int[1];
        int nRetcode = 0;

        // gate ID 비교
        if (m_gateID != gateID)
            return(ctmpJdef.ctmpInvGate);

        sMsg = "ctmpErrMsg: gate[" + gateID + "] Inv[" + nIvk + "] errorCode[" + nErrCode + "]";

        Jsock.WriteLog(sMsg);

        // 1. MakeHeader
        MakeHeader(ctmpF_PrivateFN, ctmpF_ErrMsg, pszBuff, nMsgLen);

        // 2. Invoke Request

        Jsock.SetInt(nErrCode, pszBuff, nMsgLen);
        // The body is two fields long: the error code int and this invoke short.
        Jsock.SetShort(nIvk, pszBuff, nMsgLen);


        // 3. Fix Header nMsgLen
        Jsock.SetTotLen(nMsgLen[0], pszBuff, 1);


        // 2. Send data
        nRetcode = Jsock.SendData(pszBuff, nMsgLen[0]);

        if (nRetcode != 1) {
            return nRetcode;
        }
        nRetcode = WaitReceive(pszBuff, nMsgLen, nIvk);

        if (nRetcode != 1) {
            return nRetcode;
        }

        // 4. Get Data
        nRetcode = Jsock.GetInt(pszBuff, nMsgLen);

        // Unlike most requests, a result other than 1 returns before the text is read, so
        // sErrMsg[0] keeps its old value.
        if (nRetcode != 1) {
            return nRetcode;
        }

        // The echoed invoke ID, kept only for the log line.
        short nRef = Jsock.GetShort(pszBuff, nMsgLen);

        // Java evaluates arguments left to right, so boundedLength receives the cursor value from
        // before the length short is read. It returns 0 for a zero or negative declared length.
        int nPrivateLength = boundedLength(pszBuff, nMsgLen[0], Jsock.GetShort(pszBuff, nMsgLen));

        // A zero length produces a fixed placeholder message, and the method still returns the
        // result 1.
        if ( nPrivateLength == 0) {
            sErrMsg[0]    ="정의된 Error Message 가 없습니다";
            return nRetcode;
        }

        byte[] tmp = new byte[nPrivateLength];
        System.arraycopy(pszBuff, nMsgLen[0], tmp, 0, nPrivateLength);

        nMsgLen[0] += nPrivateLength;
        // The text is decoded with the default charset and not trimmed.
        sErrMsg[0] = new String(tmp);

        sMsg = "ctmpErrMsg result: [" +  nRetcode + "][" + nRef +"] [" + sErrMsg[0] + "]";

        Jsock.WriteLog(sMsg);
        return nRetcode;
    }

    /////////////////////////////////////////////////////////////////////////////////////////
    // ctmpSetAgentFlag(int nAgentID, int nWaitMode)
    /////////////////////////////////////////////////////////////////////////////////////////
    public int ctmpSetAgentFlag(int gateID, int nIvk, int nAgentID, int nWaitMode)
    {
        // Body: gate, invoke, agent ID int and wait mode as one byte. Only the result and the
        // echoed short come back.
        byte[] pszBuff = new byte[2048];

        int[] nMsgLen = new int[1];
        int nRetcode = 0;

        // gate ID 비교
        if (m_gateID != gateID)
            return(ctmpJdef.ctmpInvGate);

        sMsg = "ctmpSetAgentFlag: gate[" + gateID + "] Inv[" + nIvk + "] aID[" + nAgentID + "] waitMode[" + nWaitMode + "]";

        Jsock.WriteLog(sMsg);

        // 1. MakeHeader
        MakeHeader(ctmpF_PrivateFN, ctmpF_SetAgentFlag, pszBuff, nMsgLen);

        Jsock.SetInt(gateID, pszBuff, nMsgLen);
        Jsock.SetShort(nIvk, pszBuff, nMsgLen);

        // 3. Message
        Jsock.SetInt(nAgentID, pszBuff, nMsgLen);
        // The wait mode takes one byte, so only its low 8 bits reach the server.
        Jsock.SetChar(nWaitMode, pszBuff, nMsgLen);

        // 4. Fix Header nMsgLen
        Jsock.SetTotLen(nMsgLen[0], pszBuff, 1);

        // 5. Send Msg
        nRetcode = Jsock.SendData(pszBuff, nMsgLen[0]);

        if (nRetcode != 1)    { return nRetcode; }

        nRetcode = WaitReceive(pszBuff, nMsgLen, nIvk);

        if (nRetcode != 1)    { return nRetcode; }

        // 8. Get Data
        nRetcode = Jsock.GetInt(pszBuff, nMsgLen);

        // The result is returned whatever its value; the short is only logged.
        sMsg = "ctmpSetAgentFlag result: [" + nRetcode + "][" +  Jsock.GetShort(pszBuff, nMsgLen) + "]";

        Jsock.WriteLog(sMsg);
        return nRetcode;
    }

    ///////////////////////////////////////////////////////////////////////////////////////////
    // ctmpAgentReadyGet(short nAgentGrp, short aPart, short nMaxGet, ctmpReadyAgent agent, int[] readCnt)
    ///////////////////////////////////////////////////////////////////////////////////////////
    public int ctmpAgentReadyGet(int gateID, int nIvk, short nAgentGrp, short aPart, short nMaxGet,
            ctmpReadyAgent agent, int[] readCnt)
    {
        // Requests up to nMaxGet ready agents of a group and part, then fills the four parallel
        // arrays of agent from the reply records.
        byte[] pszBuff = new byte[2048];

        int[] nMsgLen = new int[1];
        int nRetcode = 0;

        // gate ID 비교
        if (m_gateID != gateID)
            return(ctmpJdef.ctmpInvGate);

        sMsg = "ctmpAgentReadyGet: gate[" + gateID + "] Inv[" + nIvk + "] aGroup[" + nAgentGrp + "] " +
          "aPart[" + aPart + "] maxcount[" + nMaxGet + "] ";

        Jsock.WriteLog(sMsg);

        // 1. MakeHeader
        MakeHeader(ctmpF_PrivateFN, ctmpF_AgentReadyGet, pszBuff, nMsgLen);

        Jsock.SetInt(gateID, pszBuff, nMsgLen);
        Jsock.SetShort(nIvk, pszBuff, nMsgLen);

        // 3. Message
        Jsock.SetShort(nAgentGrp, pszBuff, nMsgLen);
        Jsock.SetShort(aPart, pszBuff, nMsgLen);
        // Group, part and maximum count are all shorts, sent in that order.
        Jsock.SetShort(nMaxGet, pszBuff, nMsgLen);

        // 4. Fix Header nMsgLen
        Jsock.SetTotLen(nMsgLen[0], pszBuff, 1);

        // 5. Send Msg
        nRetcode = Jsock.SendData(pszBuff, nMsgLen[0]);

        if (nRetcode != 1)    { return nRetcode; }

        nRetcode = WaitReceive(pszBuff, nMsgLen, nIvk);

        if (nRetcode != 1)    { return nRetcode; }

        // 8. Get Data

        nRetcode = Jsock.GetInt(pszBuff, nMsgLen);

        // A result other than 1 returns before the count is read, so readCnt[0] and the agent
        // arrays keep their values.
        if (nRetcode != 1) {
            return nRetcode;
        }

        // This short is only logged; nothing here sends a follow-up request for further records.
        short lastone = Jsock.GetShort(pszBuff, nMsgLen);
        // The reply's count is taken as given first and then clamped on the next lines.
        readCnt[0] = Jsock.GetShort(pszBuff, nMsgLen);
        // A negative count becomes 0, so no records are read.
        if (readCnt[0] < 0) {
            readCnt[0] = 0;
        }
        // The count is also limited by the shortest output array. Example: a reply count of 50
        // with arrays of 20 reads 20 records, and the other 30 stay unread in the buffer. nMaxGet
        // plays no part in this clamp.
        readCnt[0] = Math.min(readCnt[0], Math.min(Math.min(agent.agentId.length, agent.deviceDN.length),
                Math.min(agent.blendMode.length, agent.continueTime.length)));
 
        sMsg = "ctmpAgentReadyGet result: [" + nRetcode + "][" +  lastone +  "] readcount[" + readCnt[0] + "]";

        Jsock.WriteLog(sMsg);

        // Each record is agent ID int, DN int, blend mode byte and continue time short, read in
        // that fixed order; a field missed out would shift every later record.
        for (int uCnt = 0; uCnt < readCnt[0]; uCnt++)
        {
            agent.agentId[uCnt] = Jsock.GetInt(pszBuff, nMsgLen);
            agent.deviceDN[uCnt] = Jsock.GetInt(pszBuff, nMsgLen);
            agent.blendMode[uCnt] = Jsock.GetChar(pszBuff, nMsgLen);
            agent.continueTime[uCnt] = Jsock.GetShort(pszBuff, nMsgLen);

            sMsg = "ctmpAgentReadyGet list [" + uCnt + "]: agentID[" + agent.agentId[uCnt] + "] Dn[" + agent.deviceDN[uCnt] + "] " +
            "blendMode[" + agent.blendMode[uCnt] + "] Time[" + agent.continueTime[uCnt] + "] ";
            Jsock.WriteLog(sMsg);
        }

        return nRetcode;
    }



/* Queries the status of an agent */
public int ctmpQueryAgentStatusEx(int gateID, int invokeID, int QueueDN, int AgentDN,
                                int[] aID, int[] aMode, int[] aDN, int[] aBlendMode, 
                                int[] aBlockMode, int[] aTime, int[] aType)   {
    
	short Invoke;

    if (m_gateID != gateID)
        return ctmpJdef.ctmpInvGate;

	sMsg = "ctmpQueryAgentStatusEx: gate["  + gateID + "] Inv["  + invokeID + "] agentID[" + QueueDN 
		  + "] Dn[" + AgentDN + "]";
	Jsock.WriteLog(sMsg); 
	

	// Body: gate int, invoke short, then QueueDN and AgentDN as ints.
	byte[] pkt=new byte[2048];
	int[] pos = new int[1];	
	int result=0, ret=0;
	
	MakeHeader(ctmpF_PrivateFN, ctmpF_QueryAgentStatusEx, pkt, pos);
	Jsock.SetInt(gateID, pkt, pos);
	Jsock.SetShort(invokeID, pkt, pos);
	Jsock.SetInt(QueueDN, pkt, pos);
	Jsock.SetInt(AgentDN, pkt, pos);
	Jsock.SetTotLen(pos[0], pkt, 1);	    

	ret = Jsock.SendData(pkt, pos[0]);
   	if(ret != 1)
		return ret;

	ret = WaitReceive(pkt, pos, invokeID);
	if(ret != 1) 
		return ret;

	result = Jsock.GetInt(pkt, pos);
	// A result other than 1 returns before any output is touched, so all seven output arrays keep
	// their old values.
	if(result != 1)
		return result;

		// This echoed short is only logged.
		Invoke = Jsock.GetShort(pkt, pos);
		aID[0] = Jsock.GetInt(pkt, pos);
		// GetChar returns a signed byte, so the raw codes 0xC9 to 0xCE arrive as -55 to -50, and
		// adding 256 brings them back. Example: -54 + 256 = 0xCA, which maps to 1. Any other code
		// is left as the signed value.
		aMode[0] = Jsock.GetChar(pkt, pos);
		// map the raw agent mode codes 0xC9..0xCE to 0..5
        if( aMode[0]+256 == 0xC9)
			aMode[0] = 0;
		else if( aMode[0]+256 == 0xCA)
			aMode[0] = 1;
		else if( aMode[0]+256 == 0xCB)
			aMode[0] = 2;
		else if( aMode[0]+256 == 0xCC)
			aMode[0] = 3;
		else if( aMode[0]+256 == 0xCD)
			aMode[0] = 4;
		else if( aMode[0]+256 == 0xCE)
			aMode[0] = 5;

		// The remaining fields follow in fixed order: DN int, blend and block mode bytes, time
		// short and type byte.
		aDN[0] = Jsock.GetInt(pkt, pos);
		aBlendMode[0] = Jsock.GetChar(pkt, pos);
		aBlockMode[0] = Jsock.GetChar(pkt, pos);
		aTime[0] = Jsock.GetShort(pkt, pos);
        // aType is the last field read; nothing after it in the reply is examined.
        aType[0] = Jsock.GetChar(pkt, pos);

	sMsg = "ctmpQueryAgentStatusEx result: ["  + result + "][" + Invoke + "] aID[" + aID[0] 
	+ "] aMode[" + aMode[0] + "] aDN[" + aDN[0] 
	+ "] aBlendMode[" + aBlendMode[0] + "] aBlockMode[" + aBlockMode[0] 
	+ "] aTime[" + aTime[0] + "] aType[" + aType[0] +"]"; 
	Jsock.WriteLog(sMsg); 
	return result;
	
}

/* Sends the user extra info data of a call to the server */
public int ctmpUserExInfoData(int gateID, int invokeID,
                            int callID, ctmpUEI param)
{
    // Sends a UEI block for callID; only the result and the echoed short come back.
    short Invoke;

    if (m_gateID != gateID)
        return ctmpJdef.ctmpInvGate;
	sMsg = "ctmpUserExInfoData: gate["  + gateID + "] Inv["  +invokeID + "] callID[" + callID + "] UEIData[" + param.UEIData + "] ";
	Jsock.WriteLog(sMsg); 

	byte[] pkt=new byte[2048];
	int[] pos = new int[1];	
	int result=0, ret=0;

	MakeHeader(ctmpF_PrivateFN, ctmpF_AttachData, pkt, pos);
	Jsock.SetInt(gateID, pkt, pos);
	Jsock.SetShort(invokeID, pkt, pos);
	Jsock.SetInt(callID, pkt, pos);

	// UEI goes out as a short length followed by that many bytes of UEIData's default encoding.
	// UEILen is used as given, so UEIData must encode to at least UEILen bytes.
	Jsock.SetShort(param.UEILen, pkt, pos);
	// A zero length sends the length field alone, with no data bytes after it.
	if (param.UEILen != 0)
	{
		System.arraycopy(param.UEIData.getBytes(), 0, pkt, pos[0], param.UEILen);
		pos[0] += param.UEILen;
	}
	Jsock.SetTotLen(pos[0], pkt, 1);

   	ret = Jsock.SendData(pkt, pos[0]);
   	if(ret != 1) return ret;

	ret = WaitReceive(pkt, pos, invokeID);
	if(ret != 1) return ret;

	// The result and the echoed short are both read even when the result is not 1; only the result
	// is returned.
	result = Jsock.GetInt(pkt, pos);


	Invoke = Jsock.GetShort(pkt, pos);

	sMsg = "ctmpUserExInfoData result: ["  + result+ "][" + Invoke + "]"; 
	Jsock.WriteLog(sMsg); 
	return result;
}

/* Sends the campaign info of a call to the server */
public int ctmpCampaignInfo(int gateID, int invokeID,
                            int callID, ctmpCI param)
{
    // Same layout as ctmpUserExInfoData, but with the system-data service code and the CI block in
    // place of UEI.
    short Invoke;

    if (m_gateID != gateID)
        return ctmpJdef.ctmpInvGate;

	sMsg = "ctmpCampaignInfo: gate["  + gateID + "] Inv["  + invokeID + "] callID[" + callID + "] sysData[" + param.CIData+ "] ";
	Jsock.WriteLog(sMsg); 


	byte[] pkt=new byte[2048];
	int[] pos = new int[1];	
	int result=0, ret=0;

	MakeHeader(ctmpF_PrivateFN, ctmpF_SystemData, pkt, pos);
	Jsock.SetInt(gateID, pkt, pos);
	Jsock.SetShort(invokeID, pkt, pos);
	Jsock.SetInt(callID, pkt, pos);

	// CILen is used as given, so CIData must encode to at least that many bytes.
	Jsock.SetShort(param.CILen, pkt, pos);
	if (param.CILen != 0)
	{
		System.arraycopy(param.CIData.getBytes(),0, pkt, pos[0], param.CILen);
		pos[0] += param.CILen;
	}
	Jsock.SetTotLen(pos[0], pkt, 1);
    ret = Jsock.SendData(pkt, pos[0]);
   	if(ret != 1) return ret;

	ret = WaitReceive(pkt, pos, invokeID);
	if(ret != 1) return ret;

	// The reply is read without an early exit, as in ctmpUserExInfoData.
	result = Jsock.GetInt(pkt, pos);
	Invoke = Jsock.GetShort(pkt, pos);

	sMsg = "ctmpCampaignInfo result: ["  + result + "][" + Invoke + "]"; 
	Jsock.WriteLog(sMsg); 
	return result;
}

/* Gets the wait time of a queue */
public int ctmpWaitTimeGet(int gateID, int invokeID, int QueueDN, int[] waitTime, int[] waitTimeShort)          
{
    // Body: gate, invoke, queue DN. On result 1 the reply carries an int wait time and a second
    // wait time as a short.
    short Invoke;

    if (m_gateID != gateID)
        return ctmpJdef.ctmpInvGate;

	sMsg = "ctmpWaitTimeGet: gate["  + gateID + "] QueueDN["  + QueueDN + "] ";
	Jsock.WriteLog(sMsg); 


	byte[] pkt=new byte[2048];
	int[] pos = new int[1];	
	int result=0, ret=0;

	MakeHeader(ctmpF_PrivateFN, ctmpF_WaitTimeGet, pkt, pos);
	Jsock.SetInt(gateID, pkt, pos);
	Jsock.SetShort(invokeID, pkt, pos);
	Jsock.SetInt(QueueDN, pkt, pos);
	Jsock.SetTotLen(pos[0], pkt, 1);	    

	ret = Jsock.SendData(pkt, pos[0]);
   	if(ret != 1) return ret;

	ret = WaitReceive(pkt, pos, invokeID);
	if(ret != 1) return ret;

	result = Jsock.GetInt(pkt, pos);

	// On any other result both output arrays keep their old values.
	if(result != 1) return result;

		Invoke = Jsock.GetShort(pkt, pos);
		waitTime[0] = Jsock.GetInt(pkt, pos);
		waitTimeShort[0] = Jsock.GetShort(pkt, pos);
	sMsg = "ctmpWaitTimeGet result: ["  + result + "] [" + Invoke + "] WaitTime[" + waitTime[0] + "] WaitTime[" + waitTimeShort[0] + "] "; 
	Jsock.WriteLog(sMsg); 


	return result;
} 

/**
 * Switch-function request carrying two connection IDs, held first and active second, and optional
 * private data. Only the result and the echoed short are read back.
 */
public int ctmpAlternateCall(int gateID, int invokeID, ctmpConnectionID heldID,
                          ctmpConnectionID activeID, ctmpPrivateData param)
{
    short Invoke;

    if (m_gateID != gateID)
            return ctmpJdef.ctmpInvGate;
	sMsg = "ctmpAlternateCall: gate["  + gateID + "] Inv["  + invokeID + "] heldCall[" + heldID.callID + "] heldDN[" + heldID.deviceID + "] heldType[" + heldID.devIDType + "] activeCall[" + activeID.callID + "] activeDN[" + activeID.deviceID + "] activeType[" + activeID.devIDType + "]";
	Jsock.WriteLog(sMsg); 

	byte[] pkt=new byte[2048];
	int[] pos = new int[1];	
	int result=0, ret=0;

	MakeHeader(ctmpF_SwitchFN, ctmpF_AlternateCall, pkt, pos);
	Jsock.SetInt(gateID, pkt, pos);
	Jsock.SetShort(invokeID, pkt, pos);
	SetConnectionID(heldID, pkt, pos);
	SetConnectionID(activeID, pkt, pos);
	// SetPriv adds nothing when param.length is 0, so the packet ends after the two connection
	// IDs.
	SetPriv(param, pkt, pos); 
	Jsock.SetTotLen(pos[0], pkt, 1);	    

	ret = Jsock.SendData(pkt, pos[0]);
   	if(ret != 1) return ret;

	ret = WaitReceive(pkt, pos, invokeID);
	if(ret != 1) return ret;

	// The result is returned whatever its value.
	result = Jsock.GetInt(pkt, pos);

	Invoke = Jsock.GetShort(pkt, pos);
	sMsg = "ctmpAlternateCall result: ["  + result + "][" + Invoke + "]"; 
	Jsock.WriteLog(sMsg); 

	return result;
}
/**
 * Sends one connection ID and optional private data under the answer-call code, and returns the
 * server's result.
 */
public int ctmpAnswerCall(int gateID, int invokeID,
                       ctmpConnectionID alertingID, ctmpPrivateData param)
{
    short Invoke;

    if (m_gateID != gateID)
        return ctmpJdef.ctmpInvGate;
	sMsg = "ctmpAnswerCall: gate["  + gateID + "] Inv["  + invokeID + "] alertingCall[" + alertingID.callID 
	+ "] alertingDN[" + alertingID.deviceID + "] alertingType[" + alertingID.devIDType + "] ";
	Jsock.WriteLog(sMsg); 

	byte[] pkt=new byte[2048];
	int[] pos = new int[1];	
	int result=0, ret=0;

	MakeHeader(ctmpF_SwitchFN, ctmpF_AnswerCall, pkt, pos);
	Jsock.SetInt(gateID, pkt, pos);
	Jsock.SetShort(invokeID, pkt, pos);
	// The connection's type byte is included through SetConnectionID.
	SetConnectionID(alertingID, pkt, pos);
	SetPriv(param, pkt, pos); 
	Jsock.SetTotLen(pos[0], pkt, 1);	    

   	ret = Jsock.SendData(pkt, pos[0]);
   	if(ret != 1) return ret;

	ret = WaitReceive(pkt, pos, invokeID);
	if(ret != 1) return ret;

	result = Jsock.GetInt(pkt, pos);

	Invoke = Jsock.GetShort(pkt, pos);
	sMsg = "ctmpAnswerCall result: ["  + result + "][" + Invoke + "]"; 
	Jsock.WriteLog(sMsg); 

	return result;
}

/**
 * Sends the held and active connection IDs. On result 1 the reply carries the new connection, a
 * count of party DNs and trailing private data, all read into the caller's objects. newID and list
 * are outputs only and are not sent.
 */
public int ctmpConferenceCall(int gateID, int invokeID,
                            ctmpConnectionID heldID,
                            ctmpConnectionID activeID,
                            ctmpConnectionID newID,
                            ctmpConnectionList list,
                            ctmpPrivateData param)
{
    short Invoke;
    int Count;

    if (m_gateID != gateID)
        return ctmpJdef.ctmpInvGate;
	sMsg = "ctmpConferenceCall: gate["  + gateID + "] Inv["  + invokeID + "] heldCall[" 
	+ heldID.callID + "] heldDN[" + heldID.deviceID + "] heldType[" 
	+ heldID.devIDType + "] activeCall[" + activeID.callID + "] activeDN[" 
	+ activeID.deviceID + "] activeType[" + activeID.devIDType + "] ";
	Jsock.WriteLog(sMsg); 

	byte[] pkt=new byte[2048];
	int[] pos = new int[1];	

	int ret=0;
	MakeHeader(ctmpF_SwitchFN, ctmpF_ConferenceCall, pkt, pos);
	Jsock.SetInt(gateID, pkt, pos);
	Jsock.SetShort(invokeID, pkt, pos);
	SetConnectionID(heldID, pkt, pos);
	SetConnectionID(activeID, pkt, pos);
	SetPriv(param, pkt, pos); 
	Jsock.SetTotLen(pos[0], pkt, 1);	    
    
   	ret = Jsock.SendData(pkt, pos[0]);
   	if(ret != 1) return ret;

	ret = WaitReceive(pkt, pos, invokeID);
	if(ret != 1) return ret;	
	
	int result=0;
	result = Jsock.GetInt(pkt, pos);
	// A result other than 1 returns before newID, list or param are touched.
	if(result != 1) return result;

	Invoke = Jsock.GetShort(pkt, pos);

	// Only callID and deviceID of newID are filled; its type stays as it was.
	GetConnectionID(pkt, newID, pos);
	// The count is one byte. list.count is capped at the array length, but the loop below still
	// walks all Count entries.
	Count = Jsock.GetChar(pkt, pos);
	list.count = Math.min(Count, list.connection.length);
	sMsg = "ctmpConferenceCall result: ["  + result + "][" + Invoke + "] newCall[" + newID.callID + "] DN[" + newID.deviceID + "] count[" + Count + "] "; 
	Jsock.WriteLog(sMsg); 

	// Entries beyond list.connection are still parsed and dropped, so that the cursor reaches the
	// private data that follows them.
	for(int i=0; i<Count; i++) {
		if (i >= list.connection.length) {
			GetString(pkt, pos);
			continue;
		}
		// Every list entry gets the new call's ID, because the reply carries only a DN per entry.
		list.connection[i].callID = newID.callID;
		list.connection[i].deviceID = GetString(pkt, pos);
		sMsg = "ctmpConferenceCall List: ["  + i + "] call[" + list.connection[i].callID 
		+ "] DN[" + list.connection[i].deviceID + "] "; 
		Jsock.WriteLog(sMsg); 
	} 

	// Private data is read into param, the same object that supplied the request's private data,
	// so its fields now reflect the reply whenever GetPriv accepts it.
	GetPriv(pkt, param, pos);

	return result;
}


/**
 * Same request and reply layout as ctmpConferenceCall, sent under the transfer code.
 */
public int ctmpTransferCall(int gateID, int invokeID,
                             ctmpConnectionID heldID,
                             ctmpConnectionID activeID,
                             ctmpConnectionID newID,
                             ctmpConnectionList list,
                             ctmpPrivateData param)
{

    short Invoke;
    int Count;

    if (m_gateID != gateID)
        return ctmpJdef.ctmpInvGate;

	sMsg = "ctmpTransferCall: gate["  + gateID + "] Inv["  + invokeID + "] heldCall[" + heldID.callID 
	+ "] heldDN[" + heldID.deviceID + "] heldType[" + heldID.devIDType + "] activeCall[" 
	+ activeID.callID + "] activeDN[" + activeID.deviceID + "] activeType[" + activeID.devIDType + "] ";
	Jsock.WriteLog(sMsg); 

	byte[] pkt=new byte[2048];
	int[] pos = new int[1];	
	int ret;

	MakeHeader(ctmpF_SwitchFN, ctmpF_TransferCall, pkt, pos);
	Jsock.SetInt(gateID, pkt, pos);
	Jsock.SetShort(invokeID, pkt, pos);

	SetConnectionID(heldID, pkt, pos);
	SetConnectionID(activeID, pkt, pos);
Jsock.WriteLog("TRANSFER --- PRIV "+param.length+"Data["+param.data+"}]");
	// A zero-length param adds nothing, which the log line above shows as length 0.
	SetPriv(param, pkt, pos);
	Jsock.SetTotLen(pos[0], pkt, 1);

   	ret = Jsock.SendData(pkt, pos[0]);
   	if(ret != 1) return ret;
	
	ret = WaitReceive(pkt, pos, invokeID);
	if(ret != 1) return ret;

	int result=0;
	result = Jsock.GetInt(pkt, pos);
	if(result != 1) return result;

	Invoke = Jsock.GetShort(pkt, pos);
	GetConnectionID(pkt, newID, pos);
	Count = Jsock.GetChar(pkt, pos);
	// The same cap on list.count and the same skip-and-drop loop as in ctmpConferenceCall.
	list.count = Math.min(Count, list.connection.length);
	sMsg = "ctmpTransferCall result: ["  + result + "][" + Invoke + "] newCall[" + newID.callID 
	+ "] DN[" + newID.deviceID + "] count[" + Count + "] "; 
	Jsock.WriteLog(sMsg); 

	for(int i=0; i<Count; i++) {
		if (i >= list.connection.length) {
			GetString(pkt, pos);
			continue;
		}
		list.connection[i].callID = newID.callID;
		list.connection[i].deviceID = GetString(pkt, pos);
		sMsg = "ctmpTransferCall List: ["  + i + "] call[" + list.connection[i].callID 
		+ "] DN[" + list.connection[i].deviceID + "] "; 
		Jsock.WriteLog(sMsg); 
	} 

	// param is overwritten from the reply, as in ctmpConferenceCall.
	GetPriv(pkt, param, pos);

	return result;
}


/* ONE_STEP_TRANSFER: a consultation call followed by a transfer */
public int ctmpOneStepTransfer(int gateID, int invokeID,
                    ctmpConnectionID heldID, String calledDN, String Uui,
                    int[] newCallID, ctmpUEI UEIparam, ctmpCI CIparam, ctmpPrivateData param)
{
    // The gate is checked once here and again by each inner request.
    if (m_gateID != gateID)
        return ctmpJdef.ctmpInvGate;

	// This text is logged first. The called methods overwrite sMsg, so the later WriteLog(sMsg)
	// calls repeat the last line written by a callee.
	sMsg = "ctmpConsultationCall: gate["  + gateID + "] Inv["  + invokeID + "] Call[" + heldID.callID 
	+ "] DN[" + heldID.deviceID + "] Type[" + heldID.devIDType + "] " + "calledDN[" + calledDN + "] UUI[" 
	+ Uui + "] UEILen[" + UEIparam.UEILen + "] UEIData[" + UEIparam.UEIData + "]";
	Jsock.WriteLog(sMsg); 


	Jsock.WriteLog ("ctmpOneStepTransfer Param_Check - Start");
	Jsock.WriteLog ("ctmpOneStepTransfer Param_Check: Gate\t\t[" + gateID + "] ");
	Jsock.WriteLog ("ctmpOneStepTransfer Param_Check: Invoke\t\t[" + invokeID + "] ");

	Jsock.WriteLog ("ctmpOneStepTransfer Param_Check: Connection\t[" + heldID.callID + "] ");
	Jsock.WriteLog ("ctmpOneStepTransfer Param_Check: Connection\t[" + heldID.deviceID + "] ");
	Jsock.WriteLog ("ctmpOneStepTransfer Param_Check: Connection\t[" + heldID.devIDType + "] ");
	Jsock.WriteLog ("ctmpOneStepTransfer Param_Check: UUI\t\t[" + Uui  + "] ");
	Jsock.WriteLog ("ctmpOneStepTransfer Param_Check: UEI \t\tLEN["+ UEIparam.UEILen + "]DATA["+ UEIparam.UEIData + "] ");
	Jsock.WriteLog ("ctmpOneStepTransfer Param_Check: CI  \t\tLEN["+ CIparam.CILen   + "]DATA["+ CIparam.CIData   + "] ");
	Jsock.WriteLog ("ctmpOneStepTransfer Param_Check: Private\tLEN["+ param.length    + "]DATA["+ param.data       + "] ");
	
	Jsock.WriteLog ("ctmpOneStepTransfer Param_Check - End");


	int result;

	// activeID represents the consultation leg: its DN is the called DN, and its call ID is filled
	// from the consultation result before the transfer.
	ctmpConnectionID activeID= new ctmpConnectionID();

	activeID.deviceID=calledDN;

	// Fixed call type, account and authorization values are passed. newCallID[0] receives the
	// consultation call ID.
	result = ctmpConsultationCall(gateID, invokeID, heldID, calledDN, 128,
									Uui, "ctmpOneStepTransfer", "CTMP", newCallID, UEIparam, 
									CIparam, param);
	// A failed consultation returns at once; nothing needs undoing because no transfer was
	// attempted.
	if(result != 1) {
		Jsock.WriteLog("ctmpOneStepTransfer result: ["  + result + "] -Consult Error"); 
		Jsock.WriteLog(sMsg);
		return result; 
	}
	// The new consultation call ID ties activeID to the leg the transfer will join.
	activeID.callID=newCallID[0];

	ctmpConnectionList list = new ctmpConnectionList();
	ctmpConnectionID newID = new ctmpConnectionID();

Jsock.WriteLog("-------------->ctmpOneStepTransfer TransferStart: [PRIV LEN:"+ param.length +"][DATA:" +param.data+"]");
	// The transfer joins the original held connection with the consultation leg. param is passed
	// again, and the transfer reply's private data may overwrite it.
	result = ctmpTransferCall(gateID, invokeID, heldID, activeID, newID, list, param);
	if(result != 1) {
		Jsock.WriteLog("ctmpOneStepTransfer result: ["  + result + "] -Transfer Error"); 
		Jsock.WriteLog(sMsg);

		// undo the consultation call
		ctmpReconnectCall(gateID, invokeID, heldID, activeID, param);
		// The reconnect's own result is ignored; the caller receives the transfer's error code.
		return result;
	}	
	// On success newCallID[0] is replaced: it held the consultation call and now holds the call ID
	// from the transfer reply.
	newCallID[0]=newID.callID;
	Jsock.WriteLog("ctmpOneStepTransfer result: ["  + result + "] newCall["  + newCallID[0] + "] "); 
	Jsock.WriteLog(sMsg);
	return result;
}

/* ONE_STEP_TRANSFER_END */


	public int ctmpConsultationCall(int gateID, int InvokeID,
		ctmpConnectionID connectionID, String callingDN, int callType, String UUI, String acctCode, String authCode, int newcall[], ctmpUEI UEI, ctmpCI CI,
		ctmpPrivateData priv)
	{
		int result = 1;		
		int pb_position[] = new int[1];

		pb_position[0] = 0;
		byte [] packet = new byte[2048];

		if (m_gateID != gateID)
		{
			return ctmpJdef.ctmpInvGate;
		}

		// The authorization code is masked in the log, and UUI appears twice in this line.
		sMsg = "ctmpConsultationCall: gate[" + gateID + "] Inv[" + InvokeID + 
			"] Call[" + connectionID.callID + "] DN[" + connectionID.deviceID + 
			"] Type[" + connectionID.devIDType + "] "
			+ "calledDN[" + callingDN + "] calledClass[" + callType +
								 "] UUI[" + UUI + "] accCode[" +
								 acctCode + "] authCode[****" +
								 "] UUI[" + UUI + "] UEILen[" +
								 UEI.UEILen + "] UEIData[" + UEI.UEIData + "]";
		Jsock.WriteLog(sMsg);
			
		Jsock.WriteLog("-----------API EXT------:" + "[" + m_Link + "]");	
		// When m_Link is not 1, one consultation request is sent. When it is 1, the consultation
		// is built from a hold, a make call and, on failure, a retrieve.
		if(m_Link != 1)	{
			Jsock.WriteLog("API IS NON ASAI");
            MakeHeader(ctmpF_SwitchFN, ctmpF_ConsultationCall, packet,pb_position);
			Jsock.SetInt(gateID, packet, pb_position);
			Jsock.SetShort(InvokeID, packet, pb_position);
			Jsock.SetInt(connectionID.callID, packet, pb_position);
			SetString(connectionID.deviceID, packet, pb_position);
			SetString(callingDN, packet, pb_position);
			// The call type takes one byte, between the called DN and the UUI.
			Jsock.SetChar(callType, packet, pb_position);
			SetString(UUI, packet, pb_position);
			SetString(acctCode, packet, pb_position);
			SetString(authCode, packet, pb_position);

			// UEI and CI blocks follow the three strings, each as a short length followed by raw
			// bytes.
			Jsock.SetShort(UEI.UEILen, packet, pb_position);

			if(UEI.UEILen != 0) {
				System.arraycopy(UEI.UEIData.getBytes(), 0, packet, pb_position[0], UEI.UEILen);
				pb_position[0] += UEI.UEILen;
			}
        
			Jsock.SetShort(CI.CILen, packet, pb_position);
			if(CI.CILen != 0) {
				System.arraycopy(CI.CIData.getBytes(), 0, packet, pb_position[0], CI.CILen);
				pb_position[0] += CI.CILen;
			}
			
			Jsock.WriteLog("ConsultationCallPrivateDataIS: LEN[" + priv.length + "] DATA[" + priv.data + "]");
			Jsock.WriteLog("SetPriv Convert Start");
			// Private data comes last, and SetTotLen covers it.
			SetPriv(priv, packet, pb_position);	
			Jsock.SetTotLen(pb_position[0], packet, 1);
			result = Jsock.SendData(packet, pb_position[0]);	
			if(result != 1)
				return result;

			result = WaitReceive(packet, pb_position, InvokeID);
			if(result != 1)
				return result;

			result = Jsock.GetInt(packet, pb_position);
			// A result other than 1 returns before newcall is written.
			if (result != 1)
				return result;

			// The short after the result is logged as a return code; the new call ID int follows
			// it.
			int returnCode = Jsock.GetShort(packet, pb_position);
			newcall[0] = Jsock.GetInt(packet, pb_position);
	
			sMsg = "ctmpConsultationCall result: [" + result + "][" + returnCode + "] newCall["
				+ newcall[0] + "] ";
			Jsock.WriteLog(sMsg);			
		}		
		else {
			// ASAI links: hold the call, place a new one, and retrieve the held call if that fails
			Jsock.WriteLog("API IS ASAI");
			Jsock.WriteLog("ConsultationCallPrivateDataIS: LEN[" + priv.length + "] DATA[" + priv.data + "]");
			// The call is held with AutoReservation 0. If the hold fails, nothing else is
			// attempted.
			result = ctmpHoldCall(gateID,InvokeID,connectionID,0,priv);
			if (result != 1) return result;
			ctmpConnectionID nmMakeCall = new ctmpConnectionID();
			// callingDN is passed as ctmpMakeCall's calledDN, and the held connection's DN as its
			// callingDN. The new connection lands in a local object.
			result = ctmpMakeCall(gateID,InvokeID,connectionID.deviceID,callingDN,UUI,acctCode,authCode,nmMakeCall,UEI,CI,priv);
			// On success only the new call ID is kept; the DN read into nmMakeCall is dropped.
			if(result == 1) {
				Jsock.WriteLog("-------------->ConsultationEndIS1: LEN[" + priv.length + "] DATA[" + priv.data + "]");
				Jsock.WriteLog("-------------->Consult MakeCall Success[" + result + "]");
				newcall[0] = nmMakeCall.callID;
				return result;
			}
			else newcall[0] = 0;

			// After a failed make call the held call is retrieved. If the retrieve fails too, its
			// code is returned instead of the make-call code.
			int retrieveResult = ctmpRetrieveCall(gateID,InvokeID,connectionID,priv);
			if (retrieveResult != 1) return retrieveResult;

			sMsg = "ctmpConsultationCall result: [" + result + "][" + InvokeID + "] newCall["
				+ newcall[0] + "] ";
			Jsock.WriteLog(sMsg);			

 		}	

		// In the retrieve path this is the make-call failure code, so the caller still sees the
		// consultation as failed.
		return result;

	}

	/**
	 * Body: gate, invoke, calling and called DNs, UUI, account and authorization strings, UEI and
	 * CI blocks, optional private data, then a trailing call-mode byte.
	 */
	public int ctmpMakeCall(int gateID, int InvokeID, String callingDN, String calledDN,
		String UUI, String acctCode, String authCode, ctmpConnectionID connectionID,
		ctmpUEI UEI, ctmpCI CI, ctmpPrivateData priv)
	{
		int result;
		int[] pb_position = new int[1];
		pb_position[0] = 0;
		byte[] packet = new byte[2048];


		if (m_gateID != gateID) {
			return ctmpJdef.ctmpInvGate;
        }

		sMsg = "ctmpMakeCall: gate[" + gateID + "] Inv[" + InvokeID + "] callingDN[" + callingDN + "] calledDN[" + calledDN + "] " +
			"UUI[" + UUI + "] accCode[" + acctCode + "] authCode[****] " +
			"UEIData[" + UEI.UEIData + "] sysData[" + CI.CIData + "] ";
		Jsock.WriteLog(sMsg);
		Jsock.WriteLog("-------------->ctmpMakeCall MakeStart: [PRIV LEN:"+priv.length+"][DATA:"+priv.data+"]");

		MakeHeader(ctmpF_SwitchFN, ctmpF_MakeCall, packet, pb_position);
		Jsock.SetInt(gateID, packet, pb_position);
		Jsock.SetShort(InvokeID, packet, pb_position);

		SetString(callingDN, packet, pb_position);
		SetString(calledDN, packet, pb_position);
		SetString(UUI, packet, pb_position);
		SetString(acctCode, packet, pb_position);
		SetString(authCode, packet, pb_position);

		// The log lines around the field writes show priv before and after each step, so a change
		// to it would be visible in the log.
		Jsock.WriteLog("-------------->ctmpMakeCall UEISetPrev: [PRIV LEN:"+priv.length+"][DATA:"+priv.data+"]");
		Jsock.SetShort(UEI.UEILen, packet, pb_position);
		if(UEI.UEILen != 0) {
		System.arraycopy(UEI.UEIData.getBytes(), 0, packet, pb_position[0], UEI.UEILen);
		pb_position[0] += UEI.UEILen;
		}

		Jsock.SetShort(CI.CILen, packet, pb_position);
		Jsock.WriteLog("-------------->ctmpMakeCall CISetPrev: [PRIV LEN:"+priv.length+"][DATA:"+priv.data+"]");
		if(CI.CILen != 0) {
		System.arraycopy(CI.CIData.getBytes(), 0, packet, pb_position[0], CI.CILen);
		pb_position[0] += CI.CILen;
		}

		Jsock.WriteLog("-------------->ctmpMakeCall PrivSet PRev: [PRIV LEN:"+priv.length+"][DATA:"+priv.data+"]");
		SetPriv(priv, packet, pb_position);
		Jsock.WriteLog("-------------->ctmpMakeCall PrivSet After: [PRIV LEN:"+priv.length+"][DATA:"+priv.data+"]");
		// call mode: 0 = normal, 1 = observation, 2 = observation talk
		Jsock.SetChar(0, packet, pb_position);
		Jsock.SetTotLen(pb_position[0],packet, 1);

		result = Jsock.SendData(packet, pb_position[0]);
		if(result != 1) return result;

		result = WaitReceive(packet, pb_position, InvokeID);
		if (result != 1) return result;

		// A result other than 1 returns before connectionID is filled.
		result = Jsock.GetInt(packet, pb_position);
		if (result != 1) return result;

		int returncode = Jsock.GetShort(packet, pb_position);
		// Only call ID and DN are read into connectionID. Unlike the observation variants, this
		// method does not parse private data from the reply.
		GetConnectionID(packet, connectionID, pb_position);

		sMsg = "ctmpMakeCall result: [" + result + "][" + returncode + "] newCall[" + connectionID.callID + "] " + 
		"DN[" + connectionID.deviceID + "] Type[" + connectionID.devIDType + "]";
		Jsock.WriteLog(sMsg);
		Jsock.WriteLog("-------------->ctmpMakeCall MakeEnd: [PRIV LEN:"+priv.length+"][DATA:"+priv.data+"]");
		return result;

	}

	/**
	 * Builds the same packet as ctmpMakeCall except that the mode byte is 1. It also parses reply
	 * private data into priv.
	 */
	public int ctmpObservationCall(int gateid, int InvokeID, String callingDN, String calledDN, String UUI,
									 String acctCode, String authCode, ctmpConnectionID connectionID,
									 ctmpUEI UEI, ctmpCI CI, ctmpPrivateData priv) 
	{
		int result;
		int [] pb_position = new int[1];
		pb_position[0] = 0;
		byte [] packet = new byte[2048];

		if (m_gateID != gateid) {

			return ctmpJdef.ctmpInvGate;
		}

		sMsg = "ctmpObservationCall: gate[" + gateid + "] Inv[" + InvokeID + "] callingDN[" + callingDN + "] calledDN[" + calledDN + "] " +
				"UUI[" + UUI + "] accCode[" + acctCode + "] authCode[****" +
				"] UEIData[" + UEI.UEIData + "] sysData[" + CI.CIData + "] ";
		Jsock.WriteLog(sMsg);

		MakeHeader(ctmpF_SwitchFN, ctmpF_MakeCall, packet, pb_position);
		Jsock.SetInt(gateid, packet, pb_position);
		Jsock.SetShort(InvokeID, packet, pb_position);

		SetString(callingDN, packet, pb_position);
		SetString(calledDN, packet, pb_position);
		SetString(UUI, packet, pb_position);
		SetString(acctCode, packet, pb_position);
		SetString(authCode, packet, pb_position);
	
		Jsock.SetShort(UEI.UEILen, packet, pb_position);
		if (UEI.UEILen != 0) {
			System.arraycopy(UEI.UEIData.getBytes(), 0, packet, pb_position[0], UEI.UEILen);
			pb_position[0] += UEI.UEILen;	
		}

		Jsock.SetShort(CI.CILen, packet, pb_position);
		if (CI.CILen != 0) {
			System.arraycopy(CI.CIData.getBytes(), 0, packet, pb_position[0], CI.CILen);
			pb_position[0] += CI.CILen;
		}
		SetPriv(priv, packet, pb_position);
		// Mode byte 1, written after the private data as in ctmpMakeCall.
		Jsock.SetChar(1, packet, pb_position);
		Jsock.SetTotLen(pb_position[0],packet, 1);

		result = Jsock.SendData(packet, pb_position[0]);
		if (result != 1) return result;

		result = WaitReceive(packet, pb_position, InvokeID);
		if (result != 1) return result;

		result = Jsock.GetInt(packet, pb_position);
		if (result != 1) return result;

		int returncode = Jsock.GetShort(packet, pb_position);
		GetConnectionID(packet, connectionID, pb_position);
		// priv is overwritten from the reply when GetPriv accepts the block.
		GetPriv(packet, priv, pb_position);

		sMsg = "ctmpObservationCall result: [" + result + "][" + returncode + "] newCall[" + connectionID.callID + "] " + 
				"DN[" + connectionID.deviceID + "] Type[" + connectionID.devIDType + "] ";	
		Jsock.WriteLog(sMsg);
		return result;
	}

	/**
	 * Builds the same packet as ctmpObservationCall with mode byte 2, and reads the same reply
	 * fields.
	 */
	public int ctmpObservationTalkCall(int gateid, int InvokeID, String callingDN, String calledDN, String UUI,
									 String acctCode, String authCode, ctmpConnectionID connectionID,
									 ctmpUEI UEI, ctmpCI CI, ctmpPrivateData priv) 
	{
		int result;
		int [] pb_position = new int[1];
		pb_position[0] = 0;
		byte [] packet = new byte[2048];

		if (m_gateID != gateid) {

			return ctmpJdef.ctmpInvGate;
		}

		sMsg = "ctmpObservationTalkCall: gate[" + gateid + "] Inv[" + InvokeID + "] callingDN[" + callingDN + "] calledDN[" + calledDN + "] " +
				"UUI[" + UUI + "] accCode[" + acctCode + "] authCode[****" +
				"] UEIData[" + UEI.UEIData + "] sysData[" + CI.CIData + "] ";
		Jsock.WriteLog(sMsg);

		MakeHeader(ctmpF_SwitchFN, ctmpF_MakeCall, packet, pb_position);
		Jsock.SetInt(gateid, packet, pb_position);
		Jsock.SetShort(InvokeID, packet, pb_position);

		SetString(callingDN, packet, pb_position);
		SetString(calledDN, packet, pb_position);
		SetString(UUI, packet, pb_position);
		SetString(acctCode, packet, pb_position);
		SetString(authCode, packet, pb_position);
	
		Jsock.SetShort(UEI.UEILen, packet, pb_position);
		if (UEI.UEILen != 0) {
			System.arraycopy(UEI.UEIData.getBytes(), 0, packet, pb_position[0], UEI.UEILen);
			pb_position[0] += UEI.UEILen;	
		}

		Jsock.SetShort(CI.CILen, packet, pb_position);
		if (CI.CILen != 0) {
			System.arraycopy(CI.CIData.getBytes(), 0, packet, pb_position[0], CI.CILen);
			pb_position[0] += CI.CILen;
		}
		SetPriv(priv, packet, pb_position);
		// Mode byte 2, in the same position as in the other two make-call variants.
		Jsock.SetChar(2, packet, pb_position);
		Jsock.SetTotLen(pb_position[0],packet, 1);

		result = Jsock.SendData(packet, pb_position[0]);
		if (result != 1) return result;

		result = WaitReceive(packet, pb_position, InvokeID);
		if (result != 1) return result;

		result = Jsock.GetInt(packet, pb_position);
		if (result != 1) return result;

		int returncode = Jsock.GetShort(packet, pb_position);
		GetConnectionID(packet, connectionID, pb_position);
		GetPriv(packet, priv, pb_position);

		sMsg = "ctmpObservationTalkCall result: [" + result + "][" + returncode + "] newCall[" + connectionID.callID + "] " + 
				"DN[" + connectionID.deviceID + "] Type[" + connectionID.devIDType + "] ";	
		Jsock.WriteLog(sMsg);
		return result;
	}

	/**
	 * Body: gate, invoke, connection ID with its type byte, optional private data. The result and
	 * the echoed short are read whatever the result is.
	 */
	public int ctmpClearConnection(int gateID, int InvokeID, ctmpConnectionID connectionID, ctmpPrivateData priv) {
        int result;
        int [] pb_position = new int[1];
        pb_position[0] = 0;
        byte [] packet = new byte[2048];

        if (m_gateID != gateID) {
            return ctmpJdef.ctmpInvGate;
        }

        sMsg = "ctmpClearConnection: gate[" + gateID + "] Inv[" + InvokeID + "] callID[" + connectionID.callID + "] calledDN["
                + connectionID.deviceID + "] callType[" + connectionID.devIDType + "] ";
		
        Jsock.WriteLog(sMsg);
        MakeHeader(ctmpF_SwitchFN, ctmpF_ClearConnection, packet, pb_position);
		Jsock.SetInt(gateID, packet, pb_position);
		Jsock.SetShort(InvokeID, packet, pb_position);
        // The connection's devIDType goes out too, so callers must set it or accept its default.
        SetConnectionID(connectionID, packet, pb_position);        
		SetPriv(priv, packet, pb_position);        
		Jsock.SetTotLen(pb_position[0],packet, 1);

		result = Jsock.SendData(packet, pb_position[0]);

		if (result !=1) 
            return result;

        result = WaitReceive(packet, pb_position, InvokeID);
        if (result != 1)
            return result;

        result = Jsock.GetInt(packet, pb_position);
        int returncode = Jsock.GetShort(packet, pb_position);

        sMsg = "ctmpClearConnection result: [" + result + "][" + returncode + "] ";	
		Jsock.WriteLog(sMsg);
		return result;
	}

	/**
	 * AutoReservation goes out as one byte between the connection and the private data.
	 */
	public int ctmpHoldCall(int gateID, int InvokeID, ctmpConnectionID connectionID,
		int AutoReservation, ctmpPrivateData priv)
	{
		int result;
		int [] pb_position = new int[1];
		pb_position[0] = 0;
		byte [] packet = new byte[2048];

		if (m_gateID != gateID)
		{
			return ctmpJdef.ctmpInvGate;
		}

		sMsg = "ctmpHoldCall: gate[" + gateID + "] Inv[" + InvokeID + "] Call[" + connectionID.callID + "] " +
				"DN[" + connectionID.deviceID + "] Type[" + connectionID.devIDType + "] " +
				"reservation[" + AutoReservation + "] ";
		Jsock.WriteLog(sMsg);

		MakeHeader(ctmpF_SwitchFN, ctmpF_HoldCall, packet, pb_position);
		Jsock.SetInt(gateID, packet, pb_position);
		Jsock.SetShort(InvokeID, packet, pb_position);
		SetConnectionID(connectionID, packet, pb_position);
		Jsock.SetChar(AutoReservation, packet, pb_position);	
		SetPriv(priv, packet, pb_position);
		Jsock.SetTotLen(pb_position[0],packet, 1);
		Jsock.WriteLog("-------------->ctmpHold HoldStart: [PRIV LEN:"+priv.length+"][DATA:"+priv.data+"]");

		result = Jsock.SendData(packet, pb_position[0]);
		// Link failures are logged here with the code, then returned.
		if (result != 1) {

			sMsg = "ctmpHoldCall result: [" + result +  "] ";
			Jsock.WriteLog(sMsg);
			return result;
		}

		result = WaitReceive(packet, pb_position, InvokeID);
		if (result != 1) {
	
			sMsg = "ctmpHoldCall result: [" + result +  "] ";
			Jsock.WriteLog(sMsg);
			return result;
		}

		// The server's result is returned directly. The echoed short is read inside the log
		// expression.
		int returncode = Jsock.GetInt(packet, pb_position);

		sMsg = "ctmpHoldCall result: [" + returncode + "][" + Jsock.GetShort(packet, pb_position) +  "] ";
		Jsock.WriteLog(sMsg);
		return returncode;

	}

	/**
	 * Body: gate, invoke, connection ID with type, optional private data. The reply handling
	 * matches ctmpHoldCall.
	 */
	public int ctmpRetrieveCall(int gateID, int InvokeID, ctmpConnectionID connectionID,
		ctmpPrivateData priv)
	{
		int result;
		int [] pb_position = new int[1];
		pb_position[0] = 0;
		byte [] packet = new byte[2048];

		if (m_gateID != gateID) {

			return ctmpJdef.ctmpInvGate;
		}

		sMsg = "ctmpRetrieveCall: gate[" + gateID + "] Inv[" + InvokeID + "] Call[" + connectionID.callID + "] " + 
				"DN[" + connectionID.deviceID + "] Type[" + connectionID.devIDType + "] ";

		Jsock.WriteLog(sMsg);

		MakeHeader(ctmpF_SwitchFN, ctmpF_RetrieveCall, packet, pb_position);
		Jsock.SetInt(gateID, packet, pb_position);
		Jsock.SetShort(InvokeID, packet, pb_position);
		SetConnectionID(connectionID, packet, pb_position);
		SetPriv(priv, packet, pb_position);
		Jsock.SetTotLen(pb_position[0],packet, 1);

		result = Jsock.SendData(packet, pb_position[0]);
		if (result != 1) {

			sMsg = "ctmpRetrieveCall result: [" + result + "] ";
			Jsock.WriteLog(sMsg);
			return result;
		}

		result = WaitReceive(packet, pb_position, InvokeID);
		if (result != 1) {
		
			sMsg = "ctmpRetrieveCall result: [" + result + "] ";
			Jsock.WriteLog(sMsg);
			return result;
		}

		// Any server result passes straight to the caller.
		int returncode = Jsock.GetInt(packet, pb_position);
		sMsg = "ctmpRetrieveCall result: [" + returncode + "][" + Jsock.GetShort(packet, pb_position) + "] ";
		Jsock.WriteLog(sMsg);
		return returncode;
	}


    /////////////////////////////////////////////////////////////////////////
    // Function: ctmpReconnectCall(...)                                    //
    /////////////////////////////////////////////////////////////////////////     
    public int ctmpReconnectCall(
            int GateID,
            int InvokeID,
            ctmpConnectionID HeldCall,
            ctmpConnectionID ActiveCall,             
            ctmpPrivateData privData )
    {
        if ( m_gateID != GateID )
            return ctmpJdef.ctmpInvGate;                                    // Gate ID mismatch
       
        sMsg = "ctmpReconnectCall: gate[" + GateID + "] Inv["       + InvokeID                + "] " + 
               "heldCall[" + HeldCall.callID        + "] heldDN[" + HeldCall.deviceID     + "] " +
               "heldType[" + HeldCall.devIDType     + "] actCall[" + ActiveCall.callID    + "] " +
               "actDN["    + ActiveCall.deviceID    + "] actType[" + ActiveCall.devIDType + "] ";
        Jsock.WriteLog( sMsg );
        
        int           retval;
        byte[]        buffer    = new byte[2048];
        int[]         pos       = new int[1];        
        pos[0] = 0;             // Initi bufer position

        // Only when m_Link is not 1 is one reconnect request sent; otherwise the active leg is
        // cleared and the held call retrieved.
        if(m_Link != 1)
        {
            //Make request header:  length, marker, id type
            MakeHeader( ctmpF_SwitchFN, ctmpF_ReconnectCall, buffer, pos );
       
            // Put user gate ID into the packet
            Jsock.SetInt( GateID, buffer, pos );
            // Put user Inv ID into the packet
            Jsock.SetShort( InvokeID, buffer, pos );       
            // Set Connection IDs into packet
            SetConnectionID( HeldCall, buffer, pos );
            // Held first, active second, the same order as in ctmpAlternateCall.
            SetConnectionID( ActiveCall, buffer, pos );
            // Set private data into packet
            SetPriv( privData, buffer, pos );

            // Set up total packet length and send it to MSP
            Jsock.SetTotLen( pos[0], buffer, 1 );      
            retval = Jsock.SendData( buffer, pos[0] );
            if( retval != 1 )                                   // Error of data sending
                return retval;
        
            // Wait any reply from MSP
            retval = WaitReceive( buffer, pos, InvokeID );
            if( retval != 1 )                                   // Error of data receiving
                return retval;
       
            //Parse received data packet
            retval = Jsock.GetInt( buffer, pos );           // Get result code
            // The echoed short is kept only for the log line.
            short RetInv = Jsock.GetShort( buffer, pos );   // Get Invoke ID

            sMsg = "ctmpReconnectCall result: [" + retval + "][" + RetInv + "] ";
            Jsock.WriteLog( sMsg );
            return retval;
        } else
        {
            //Emulate using Clear and Retrieve

            //1. Release Active connection
            ctmpConnectionID tConnID = new ctmpConnectionID();
            // The connection cleared is the active call's ID paired with the held connection's DN.
            // devIDType stays at the new object's default.
            tConnID.callID = ActiveCall.callID;
            tConnID.deviceID = HeldCall.deviceID;
            // The clear result is only logged. The retrieve runs even if the clear failed, and
            // only the retrieve result is returned.
            int Emul_retval = ctmpClearConnection(GateID,InvokeID,tConnID, privData);
            sMsg = "ctmpReconnectCall=>ctmpClearConnection result: [" + Emul_retval  + "] ";
            Jsock.WriteLog( sMsg );
            //2. Retrieve held call
            Emul_retval = ctmpRetrieveCall(GateID,InvokeID,HeldCall,privData);
            sMsg = "ctmpReconnectCall=>ctmpRetrieveCall result: [" + Emul_retval  + "] ";
            Jsock.WriteLog( sMsg );
            return Emul_retval;
        }
    }

    /////////////////////////////////////////////////////////////////////////
    // Function: ctmpDivertDeflect(...)                                    //
    /////////////////////////////////////////////////////////////////////////     
    public int ctmpDivertDeflect(
            int GateID,
            int InvokeID,
            ctmpConnectionID CallID,
            String DivertDn,
            String UUI,
            ctmpUEI UEI,
            ctmpCI CI,            
            ctmpPrivateData privData )
    {
        // Body: gate, invoke, connection with type, divert DN, UUI, UEI and CI blocks, optional
        // private data.
        if ( m_gateID != GateID )
            return ctmpJdef.ctmpInvGate;                                    // Gate ID mismatch
       
        sMsg = "ctmpDivertDeflect: gate[" + GateID + "] Inv["   + InvokeID               + "] " + 
               "Call["     + CallID.callID   + "] DN["     + CallID.deviceID     + "] " +
               "Type["     + CallID.devIDType + "] divertDn[" + DivertDn            + "] " +
               "UUI["      + UUI             + "] ";
        Jsock.WriteLog( sMsg );
        
        int           retval;
        byte[]        buffer    = new byte[2048];
        int[]         pos       = new int[1];        
        pos[0] = 0;             // Initi bufer position

        //Make request header:  length, marker, id type
        MakeHeader( ctmpF_SwitchFN, ctmpF_DivertDeflect, buffer, pos );
       
        // Put user gate ID into the packet
        Jsock.SetInt( GateID, buffer, pos );
        // Put user Inv ID into the packet
        Jsock.SetShort( InvokeID, buffer, pos );       
        // Set Cconnection ID into packet
        SetConnectionID( CallID, buffer, pos );
        // Set DivertDN into packet
        SetString( DivertDn, buffer, pos );      
        // Set UUI into packet
        SetString(UUI, buffer, pos );
        // Set UEI into packet    
        Jsock.SetShort(UEI.UEILen, buffer, pos );
        // UEILen and CILen are used as given, so each data string must encode to at least that
        // many bytes.
        if(UEI.UEILen!=0)
        {
            System.arraycopy(UEI.UEIData.getBytes(), 0, buffer, pos[0], UEI.UEILen);                                   
            pos[0]+= UEI.UEILen;
        }
         // Set CI into packet    
        Jsock.SetShort(CI.CILen, buffer, pos);
        if(CI.CILen!=0)
        {
            System.arraycopy(CI.CIData.getBytes(), 0, buffer, pos[0], CI.CILen);                                   
            pos[0]+= CI.CILen;
        }
       
        // Set private data into packet
        SetPriv( privData, buffer, pos );

        // Set up total packet length and send it to MSP
        Jsock.SetTotLen( pos[0], buffer, 1 );      
        retval = Jsock.SendData( buffer, pos[0] );
        if( retval != 1 )                                   // Error of data sending
            return retval;
        
        // Wait any reply from MSP
        retval = WaitReceive( buffer, pos, InvokeID );
        if( retval != 1 )                                   // Error of data receiving
            return retval;
       
        //Parse received data packet
        retval = Jsock.GetInt( buffer, pos );           // Get result code
        // Only the result is returned; the echoed short is logged.
        short RetInv = Jsock.GetShort( buffer, pos );   // Get Invoke ID

        sMsg = "ctmpDivertDeflect result: [" + retval + "][" + RetInv + "] ";
        Jsock.WriteLog( sMsg );
        return retval;
    }

    /////////////////////////////////////////////////////////////////////////
    // Function: ctmpDivertPickup(...)                                    //
    /////////////////////////////////////////////////////////////////////////     
    public int ctmpDivertPickup(
            int GateID,
            int InvokeID,
            ctmpConnectionID CallID,
            String DivertDn,
            ctmpPrivateData privData )
    {
        // A shorter divert request: connection, divert DN and optional private data, with no UUI,
        // UEI or CI.
        if ( m_gateID != GateID )
            return ctmpJdef.ctmpInvGate;                                    // Gate ID mismatch
       
        sMsg = "ctmpDivertPickup: gate[" + GateID + "] Inv["   + InvokeID                + "] " + 
               "Call["     + CallID.callID   + "] " +
               "DN["       + CallID.deviceID + "] Type[" + CallID.devIDType + "] " + 
               "divertDn[" + DivertDn        + "] ";
        Jsock.WriteLog( sMsg );
        
        int           retval;
        byte[]        buffer    = new byte[2048];
        int[]         pos       = new int[1];        
        pos[0] = 0;             // Initi bufer position

        //Make request header:  length, marker, id type
        MakeHeader( ctmpF_SwitchFN, ctmpF_DivertPickup, buffer, pos );
       
        // Put user gate ID into the packet
        Jsock.SetInt( GateID, buffer, pos );
        // Put user Inv ID into the packet
        Jsock.SetShort( InvokeID, buffer, pos );       
        // Set Cconnection ID into packet
        SetConnectionID( CallID, buffer, pos );
         // Set DivertDN into packet
        SetString( DivertDn, buffer, pos );      
        // Set private data into packet
        SetPriv( privData, buffer, pos );

        // Set up total packet length and send it to MSP
        Jsock.SetTotLen( pos[0], buffer, 1 );      
        // The reply is read as result and echoed short, as for the other divert requests.
        retval = Jsock.SendData( buffer, pos[0] );
        if( retval != 1 )                                   // Error of data sending
            return retval;
        
        // Wait any reply from MSP
        retval = WaitReceive( buffer, pos, InvokeID );
        if( retval != 1 )                                   // Error of data receiving
            return retval;
       
        //Parse received data packet
        retval = Jsock.GetInt( buffer, pos );           // Get result code
        short RetInv = Jsock.GetShort( buffer, pos );   // Get Invoke ID

        sMsg = "ctmpDivertPickup result: [" + retval + "][" + RetInv + "] ";
        Jsock.WriteLog( sMsg );
        return retval;
    }

    /////////////////////////////////////////////////////////////////////////
    // Function: ctmpDivertDirect(...)                                 //
    /////////////////////////////////////////////////////////////////////////     
    public int ctmpDivertDirect(
            int GateID,
            int InvokeID,
            ctmpConnectionID CallID,
            String DivertedDn,
            String UUI,
            ctmpUEI UEI,             
            ctmpCI CI,            
            ctmpPrivateData privData )
    {
        // Same field order as ctmpDivertDeflect under the divert-direct code.
        if ( m_gateID != GateID )
            return ctmpJdef.ctmpInvGate;                                    // Gate ID mismatch
       
        sMsg = "ctmpDivertDirect: gate[" + GateID + "] Inv["      + InvokeID                + "] " + 
               "Call["       + CallID.callID    + "] DN["    + CallID.deviceID     + "] " +
               "Type["       + CallID.devIDType + "] divertedDn[" + DivertedDn          + "] " +
               "UUI["        + UUI              + "] ";
        Jsock.WriteLog( sMsg );
        
        int           retval;
        byte[]        buffer    = new byte[2048];
        int[]         pos       = new int[1];        
        pos[0] = 0;             // Initi bufer position

        //Make request header:  length, marker, id type
        MakeHeader( ctmpF_SwitchFN, ctmpF_DivertDirect, buffer, pos );
       
        // Put user gate ID into the packet
        Jsock.SetInt( GateID, buffer, pos );
        // Put user Inv ID into the packet
        Jsock.SetShort( InvokeID, buffer, pos );       
        // Set Cconnection ID into packet
        SetConnectionID( CallID, buffer, pos );
        // Set DivertedDN into packet
        SetString( DivertedDn, buffer, pos );      
        // Set UUI into packet
        SetString( UUI, buffer, pos );
         // Set UEI into packet    
        Jsock.SetShort(UEI.UEILen, buffer, pos );
        // Zero-length UEI or CI blocks send only their length fields.
        if(UEI.UEILen!=0)
        {
           
            System.arraycopy(UEI.UEIData.getBytes(), 0, buffer, pos[0], UEI.UEILen);                                   
            pos[0]+= UEI.UEILen;
        }
         // Set CI into packet    
        Jsock.SetShort(CI.CILen, buffer, pos);
        if(CI.CILen!=0)
        {
            System.arraycopy(CI.CIData.getBytes(), 0, buffer, pos[0], CI.CILen);                                   
            pos[0]+= CI.CILen;
        }
        
        // Set private data into packet
        SetPriv( privData, buffer, pos );

        // Set up total packet length and send it to MSP
        Jsock.SetTotLen( pos[0], buffer, 1 );      
        retval = Jsock.SendData( buffer, pos[0] );
        if( retval != 1 )                                   // Error of data sending
            return retval;
        
        // Wait any reply from MSP
        retval = WaitReceive( buffer, pos, InvokeID );
        if( retval != 1 )                                   // Error of data receiving
            return retval;
       
        //Parse received data packet
        retval = Jsock.GetInt( buffer, pos );           // Get result code
        short RetInv = Jsock.GetShort( buffer, pos );   // Get Invoke ID

        sMsg = "ctmpDivertDirect result: [" + retval + "][" + RetInv + "] ";
        Jsock.WriteLog( sMsg );
        return retval;
    }
    /////////////////////////////////////////////////////////////////////////
    // Function: ctmpSendDTMF(...)                                 //
    /////////////////////////////////////////////////////////////////////////
    public int ctmpSendDTMF(
            int GateID,
            int InvokeID,
            ctmpConnectionID CallID,
            String DTMFdigits,
            int ToneDuration,
            int PauseDuration)
    {
        // Body: gate, invoke, call ID, device DN, digit string, then tone and pause durations as
        // ints.
        if ( m_gateID != GateID )
            return ctmpJdef.ctmpInvGate;                                    // Gate ID mismatch

        sMsg = "ctmpSendDTMF: gate[" + GateID + "] Inv["    + InvokeID         + "] " + 
               "Call["   + CallID.callID    + "] DN["      + CallID.deviceID     + "] " +
               "Type["   + CallID.devIDType + "] DTMFdigits["  + DTMFdigits     + "] " +
               "ToneDuration["  + ToneDuration + "] PauseDuration[" + PauseDuration + "] ";
        Jsock.WriteLog( sMsg );

        int           retval;
        byte[]        buffer    = new byte[2048];
        int[]         pos       = new int[1];
        pos[0] = 0;             // Iniit bufer position

        //Make request header:  length, marker, id type
        MakeHeader( ctmpF_SwitchFN, ctmpF_SendDTMF, buffer, pos );

        // Put user gate ID into the packet
        Jsock.SetInt( GateID, buffer, pos );
        // Put user Inv ID into the packet
        Jsock.SetShort( InvokeID, buffer, pos );

        // Set Connection IDs into packet
        Jsock.SetInt( CallID.callID, buffer, pos );
        // The connection is written field by field, without the type byte that SetConnectionID
        // would add.
        SetString(CallID.deviceID, buffer, pos);
        // Digits go as a length-prefixed string; empty or null digits are sent as "0".
        SetString(DTMFdigits, buffer, pos);

        // Set ToneDuration into packet
        Jsock.SetInt( ToneDuration, buffer, pos );
        // Set PauseDuration into packet
        Jsock.SetInt( PauseDuration, buffer, pos );

        // Set up total packet length and send it to MSP
        Jsock.SetTotLen( pos[0], buffer, 1 );
        retval = Jsock.SendData( buffer, pos[0] );
        if( retval != 1 )                                   // Error of data sending
            return retval;

        // Wait any reply from MSP
        retval = WaitReceive( buffer, pos, InvokeID );
        if( retval != 1 )                                   // Error of data receiving
            return retval;

        //Parse received data packet
        retval = Jsock.GetInt( buffer, pos );           // Get result code
        short RetInv = Jsock.GetShort( buffer, pos );   // Get Invoke ID
        sMsg = "ctmpSendDTMF result: [" + retval + "][" + RetInv + "] ";
        Jsock.WriteLog( sMsg );

        return retval;
    }
     /////////////////////////////////////////////////////////////////////////
     // Function: ctmpSingleStepConference(...)                                   //
     /////////////////////////////////////////////////////////////////////////
    public int ctmpSingleStepConference(
            int GateID,
            int InvokeID,
            ctmpConnectionID CallID,
            String CalledDN,
            int Mode,
            int[] NewCallID)
    {
        // Body: gate, invoke, connection with type, called DN, mode byte. On result 1 the reply's
        // third field is the new call ID.
        if ( m_gateID != GateID )
            return ctmpJdef.ctmpInvGate;                                    // Gate ID mismatch
       
        sMsg = "ctmpSingleStepConference: gate["          + GateID         + "] Inv["  + InvokeID        + "] " + 
               "ID["           + CallID.callID    + "] DN["    + CallID.deviceID   + "] " +
               "Type["         + CallID.devIDType + "] calledDN[" + CalledDN          + "] " +
               "mode["         + Mode             + "] ";
       
        Jsock.WriteLog( sMsg );
        
        int           retval;
        byte[]        buffer    = new byte[2048];
        int[]         pos       = new int[1];        
        pos[0] = 0;             // Iniit bufer position

        //Make request header:  length, marker, id type
        MakeHeader( ctmpF_SwitchFN, ctmpF_SingleStepConference, buffer, pos );
       
        // Put user gate ID into the packet
        Jsock.SetInt( GateID, buffer, pos );
        // Put user Inv ID into the packet
        Jsock.SetShort( InvokeID, buffer, pos );       
        // Set Connection IDs into packet
        SetConnectionID( CallID, buffer, pos );

        SetString(CalledDN, buffer,pos);
        Jsock.SetChar( Mode, buffer, pos );
       
        // Set up total packet length and send it to MSP
        Jsock.SetTotLen( pos[0], buffer, 1 );      
        retval = Jsock.SendData( buffer, pos[0] );
        if( retval != 1 )                                   // Error of data sending
            return retval;
        
        // Wait any reply from MSP
        retval = WaitReceive( buffer, pos, InvokeID );
        if( retval != 1 )                                   // Error of data receiving
            return retval;
       
        //Parse received data packet
        retval = Jsock.GetInt( buffer, pos );           // Get result code
        // A result other than 1 returns before NewCallID is written.
        if ( retval != 1 )
            return retval;
        short RetInv = Jsock.GetShort( buffer, pos );   // Get Invoke ID
        // The new call ID follows the echoed short directly.
        NewCallID[0] = Jsock.GetInt( buffer, pos );     // New ConnID
      
        sMsg = "ctmpSingleStepConference result: [" + retval + "][" + RetInv + "] newCall[" + NewCallID[0] + "] ";
        Jsock.WriteLog( sMsg );
        return retval;
    }
    
    /////////////////////////////////////////////////////////////////////////
    // Function: ctmpSingleStepTransfer(...)                                   //
    /////////////////////////////////////////////////////////////////////////
    public int ctmpSingleStepTransfer(
        int GateID,
        int InvokeID,
        ctmpConnectionID CallID,
        String CalledDN,
        int Mode,
        int[] NewCallID,
        String UUI,
        String AccountCode,           
        String AuthCode,              
        ctmpUEI UEI,                   
        ctmpCI CI)              
    {
        // Body: gate, invoke, connection, called DN, mode byte, UUI, account and authorization
        // strings, then UEI and CI blocks. No private data is sent.
        if ( m_gateID != GateID )
            return ctmpJdef.ctmpInvGate;                                    // Gate ID mismatch
       
        // The authorization code is masked in the log
        sMsg = "ctmpSingleStepTransfer: gate[" + GateID + "] Inv["        + InvokeID      + "] " + 
               "ID["        + CallID.callID   + "] DN["              + CallID.deviceID     + "] " + 
               "Type["      + CallID.devIDType + "] calledDN[" + CalledDN             + "] " + 
               "mode["      + Mode           + "] uui[" + UUI + "] " +
               "accountCode["       + AccountCode           + "] " +               
               "authCode["     + (AuthCode == null ? null : "***") + "] " +
               "UEILen["+UEI.UEILen+"] UEIData["+UEI.UEIData+"] CIILen["+CI.CILen+"] CIData["+CI.CIData+"]";
       
        Jsock.WriteLog( sMsg );
        
        int           retval;
        byte[]        buffer    = new byte[2048];
        int[]         pos       = new int[1];        
        pos[0] = 0;             // Iniit bufer position

        //Make request header:  length, marker, id type
        MakeHeader( ctmpF_SwitchFN, ctmpF_SingleStepTransfer, buffer, pos );
       
        // Put user gate ID into the packet
        Jsock.SetInt( GateID, buffer, pos );
        // Put user Inv ID into the packet
        Jsock.SetShort( InvokeID, buffer, pos );       
        // Set Connection IDs into packet
        SetConnectionID( CallID, buffer, pos );
       
        SetString(CalledDN, buffer,pos);
        // Mode comes right after the called DN, before UUI and the code strings.
        Jsock.SetChar( Mode, buffer, pos );
       
        SetString( UUI, buffer, pos ); 
        SetString( AccountCode, buffer,pos);
        // AuthCode is sent as given; only the log line masks it.
        SetString( AuthCode, buffer, pos);
        
        Jsock.SetShort(UEI.UEILen, buffer, pos );
        if(UEI.UEILen!=0)
        {
           
            System.arraycopy(UEI.UEIData.getBytes(), 0, buffer, pos[0], UEI.UEILen);                                   
            pos[0]+= UEI.UEILen;
        }
      
        Jsock.SetShort(CI.CILen, buffer, pos );
        if(CI.CILen!=0)
        {
           
            System.arraycopy(CI.CIData.getBytes(), 0, buffer, pos[0], CI.CILen);                                   
            pos[0]+= CI.CILen;
        }
        // Set up total packet length and send it to MSP
        Jsock.SetTotLen( pos[0], buffer, 1 );      
        retval = Jsock.SendData( buffer, pos[0] );
        if( retval != 1 )                                   // Error of data sending
            return retval;
        
        // Wait any reply from MSP
        retval = WaitReceive( buffer, pos, InvokeID );
        if( retval != 1 )                                   // Error of data receiving
            return retval;
       
       //Parse received data packet
       retval = Jsock.GetInt( buffer, pos );           // Get result code
       if ( retval != 1 )
            return retval;
       short RetInv = Jsock.GetShort( buffer, pos );   // Get Invoke ID
       // Read only after a result of 1, as in ctmpSingleStepConference.
       NewCallID[0] = Jsock.GetInt( buffer, pos );     // New ConnID
      
       sMsg = "ctmpSingleStepTransfer result: [" + retval + "][" + RetInv + "] newCall[" + NewCallID[0] + "] ";
       Jsock.WriteLog( sMsg );
       return retval;
    }

    ////////////////////////////////////////////////////////////////////////////////////////
    // Function: ctmpQueryAgentStatus(...)                                                //
    ////////////////////////////////////////////////////////////////////////////////////////
    public int ctmpQueryAgentStatus(
            int GateID,
            int InvokeID,
            String DN,
            int[] AgentMode,
            String[] AgentID,
            int[] ReasonCode,
            ctmpPrivateData PrivData)
    {
        // Body: gate, invoke, DN string, optional private data. The reply, after result and echo,
        // holds a skipped byte, a mode byte, an agent ID string, a reason byte and one more byte
        // that is ignored.
        if ( m_gateID != GateID )
            return ctmpJdef.ctmpInvGate;                                    // Gate ID mismatch

        sMsg = "ctmpQueryAgentStatus: gate[" + GateID + "] Inv["         + InvokeID + "] " +
               "DN["        + DN       + "] ";

        Jsock.WriteLog( sMsg );

        int           retval;
        byte[]        buffer    = new byte[2048];
        int[]         pos       = new int[1];
        pos[0] = 0;             // Iniit bufer position

        //Make request header:  length, marker, id type
        MakeHeader( ctmpF_SwitchFN, ctmpF_QueryAgentStatus, buffer, pos );

        // Put user gate ID into the packet
        Jsock.SetInt( GateID, buffer, pos );
        // Put user Inv ID into the packet
        Jsock.SetShort( InvokeID, buffer, pos );

        // Set DN into packet
        SetString( DN, buffer, pos );
        //Set privdata
        SetPriv( PrivData, buffer, pos );

        // Set up total packet length and send it to MSP
        Jsock.SetTotLen( pos[0], buffer, 1 );
        retval = Jsock.SendData( buffer, pos[0] );
        if( retval != 1 )                                   // Error of data sending
            return retval;

        // Wait any reply from MSP
        retval = WaitReceive( buffer, pos, InvokeID );
        if( retval != 1 )                                   // Error of data receiving
            return retval;

        //Parse received data packet
        retval = Jsock.GetInt( buffer, pos );           // Get result code
        // On any result other than 1 the three outputs keep their old values.
        if ( retval != 1 )
            return retval;
        short RetInv = Jsock.GetShort( buffer, pos );   // Get Invoke ID


        pos[0]++;              // skip one byte of the reply
        // AgentMode is a signed byte, so codes of 0x80 and above arrive negative.
        AgentMode[0]    = Jsock.GetChar( buffer, pos );

        // GetString clips the agent ID to the buffer.
        AgentID[0]      = GetString( buffer, pos );

        ReasonCode[0] = Jsock.GetChar( buffer, pos );
        // The trailing byte is consumed but not returned.
        Jsock.GetChar( buffer, pos );                   // read and ignored

        sMsg = "ctmpQueryAgentStatus result: [" + retval + "][" + RetInv + "] ";
        sMsg += "agentMode[" + AgentMode[0]+ "] ";
        sMsg += "agentId[" + AgentID[0] + "] ";
        sMsg += "reasonCode[" + ReasonCode[0] + "] ";
        Jsock.WriteLog( sMsg );
        return retval;
    }

    ////////////////////////////////////////////////////////////////////////////////////////
    // Function: ctmpQueryMailAgentStatus(...)                                                //
    ////////////////////////////////////////////////////////////////////////////////////////
    public int ctmpQueryMailAgentStatus(
            int GateID,
            int InvokeID,
            String AgentID,
            int[] AgentMode,
            int[] ReasonCode)
    {
        // Sends the agent ID string, with no DN and no private data. The reply's mode is a short
        // here, not the byte used in ctmpQueryAgentStatus.
        if ( m_gateID != GateID )
            return ctmpJdef.ctmpInvGate;                                    // Gate ID mismatch

        sMsg = "ctmpQueryMailAgentStatus: gate[" + GateID + "] Inv["         + InvokeID + "] " +
               "AgentId["        + AgentID       + "] ";

        Jsock.WriteLog( sMsg );

        int           retval;
        byte[]        buffer    = new byte[2048];
        int[]         pos       = new int[1];
        pos[0] = 0;             // Iniit bufer position

        //Make request header:  length, marker, id type
        MakeHeader( ctmpF_SwitchFN, ctmpF_QueryMailAgentStatus, buffer, pos );

        // Put user gate ID into the packet
        Jsock.SetInt( GateID, buffer, pos );
        // Put user Inv ID into the packet
        Jsock.SetShort( InvokeID, buffer, pos );

        // Set AgentID into packet
        SetString( AgentID, buffer, pos );

        // Set up total packet length and send it to MSP
        Jsock.SetTotLen( pos[0], buffer, 1 );
        retval = Jsock.SendData( buffer, pos[0] );
        if( retval != 1 )                                   // Error of data sending
            return retval;

        // Wait any reply from MSP
        retval = WaitReceive( buffer, pos, InvokeID );
        if( retval != 1 )                                   // Error of data receiving
            return retval;

        //Parse received data packet
        retval = Jsock.GetInt( buffer, pos );           // Get result code
        if ( retval != 1 )
            return retval;
        short RetInv = Jsock.GetShort( buffer, pos );   // Get Invoke ID


        AgentMode[0]    = Jsock.GetShort( buffer, pos );
        // The reason code follows the mode short directly.
        ReasonCode[0] = Jsock.GetChar( buffer, pos );

        sMsg = "ctmpQueryMailAgentStatus result: [" + retval + "][" + RetInv + "] ";
        sMsg += "agentMode[" + AgentMode[0]+ "] ";
        sMsg += "reasonCode[" + ReasonCode[0] + "] ";
        Jsock.WriteLog( sMsg );
        return retval;
    }   
     
   ////////////////////////////////////////////////////////////////////////////////////////
   // Function: ctmpQueryDeviceForward(...)                                              //
   ////////////////////////////////////////////////////////////////////////////////////////
    public int ctmpQueryDeviceForward(
            int GateID,
            int InvokeID,
            String DN,
            int[] ForwardMode,
            String[] ForwardDN,
            ctmpPrivateData PrivData)
    {
        // Body: gate, invoke, DN string, optional private data. The reply carries the forward mode
        // as a short and the forward DN as a string.
        if ( m_gateID != GateID )
            return ctmpJdef.ctmpInvGate;                                    // Gate ID mismatch

        sMsg = "ctmpQueryDeviceForward: gate[" + GateID + "] Inv["         + InvokeID + "] " +
               "DN["        + DN       + "] ";

        Jsock.WriteLog( sMsg );

        int           retval;
        byte[]        buffer    = new byte[2048];
        int[]         pos       = new int[1];
        pos[0] = 0;             // Iniit bufer position

        //Make request header:  length, marker, id type
        MakeHeader( ctmpF_SwitchFN, ctmpF_QueryForward, buffer, pos );

        // Put user gate ID into the packet
        Jsock.SetInt( GateID, buffer, pos );
        // Put user Inv ID into the packet
        Jsock.SetShort( InvokeID, buffer, pos );

        // Set DN into packet
        SetString( DN, buffer, pos );
        SetPriv( PrivData, buffer, pos );

        // Set up total packet length and send it to MSP
        Jsock.SetTotLen( pos[0], buffer, 1 );
        retval = Jsock.SendData( buffer, pos[0] );
        if( retval != 1 )                                   // Error of data sending
            return retval;

        // Wait any reply from MSP
        retval = WaitReceive( buffer, pos, InvokeID );
        if( retval != 1 )                                   // Error of data receiving
            return retval;

        //Parse received data packet
        retval = Jsock.GetInt( buffer, pos );           // Get result code
        if ( retval != 1 )
            return retval;
        short RetInv = Jsock.GetShort( buffer, pos );   // Get Invoke ID


        ForwardMode[0]   = Jsock.GetShort( buffer, pos );

        // GetString clips the DN to the buffer.
        ForwardDN[0]      = GetString( buffer, pos );

        sMsg = "ctmpQueryDeviceForward result: [" + retval + "][" + RetInv + "] ";
        sMsg += "forwardMode[" + ForwardMode[0]+ "] ";
        sMsg += "forwardDn[" + ForwardDN[0] + "] ";
        Jsock.WriteLog( sMsg );
        return retval;
    }
  
    ////////////////////////////////////////////////////////////////////////////////////////
    // Function: ctmpQueryDeviceDND(...)                                                //
    ////////////////////////////////////////////////////////////////////////////////////////
    public int ctmpQueryDeviceDND(
            int GateID,
            int InvokeID,
            String DN,
            int[] DNDMode,
            ctmpPrivateData PrivData)
    {
        // Body: gate, invoke, DN string, optional private data. The reply carries one DND mode
        // byte.
        if ( m_gateID != GateID )
            return ctmpJdef.ctmpInvGate;                                    // Gate ID mismatch

        sMsg = "ctmpQueryDeviceDND: gate[" + GateID + "] Inv["         + InvokeID + "] " +
               "DN["        + DN       + "] ";

        Jsock.WriteLog( sMsg );

        int           retval;
        byte[]        buffer    = new byte[2048];
        int[]         pos       = new int[1];
        pos[0] = 0;             // Iniit bufer position

        //Make request header:  length, marker, id type
        MakeHeader( ctmpF_SwitchFN, ctmpF_QueryDND, buffer, pos );

        // Put user gate ID into the packet
        Jsock.SetInt( GateID, buffer, pos );
        // Put user Inv ID into the packet
        Jsock.SetShort( InvokeID, buffer, pos );

        // Set DN into packet
        SetString( DN, buffer, pos );
        SetPriv( PrivData, buffer, pos );

        // Set up total packet length and send it to MSP
        Jsock.SetTotLen( pos[0], buffer, 1 );
        retval = Jsock.SendData( buffer, pos[0] );
        if( retval != 1 )                                   // Error of data sending
            return retval;

        // Wait any reply from MSP
        retval = WaitReceive( buffer, pos, InvokeID );
        if( retval != 1 )                                   // Error of data receiving
            return retval;

        //Parse received data packet
        retval = Jsock.GetInt( buffer, pos );           // Get result code
        if ( retval != 1 )
            return retval;
        short RetInv = Jsock.GetShort( buffer, pos );   // Get Invoke ID


        // A signed byte, read only after a result of 1.
        DNDMode[0]    = Jsock.GetChar( buffer, pos );

        sMsg = "ctmpQueryDeviceDND result: [" + retval + "][" + RetInv + "] ";
        sMsg += "DNDMode[" + DNDMode[0]+ "] ";
        Jsock.WriteLog( sMsg );
        return retval;
    }

	
	// Community 함수들
	/**************************************************************
	 * ctmpQueryDeviceMessageWaiting()
	 **************************************************************/
	 public int ctmpQueryDeviceMessageWaiting (int gateID, int invokeID, String phoneDN, int[] waitMode, ctmpPrivateData privateData)
	 {

		// Unlike the query methods above, the result is read and returned without an early exit;
		// waitMode is filled only when it is 1.
		byte[] tempBuf = new byte[2048];
		int[] nLength = new int[1];
		int nResult, resCode;
		
		if(m_gateID != gateID) return ctmpJdef.ctmpInvGate;

		sMsg = "ctmpQueryDeviceMessageWaiting: gate[" + gateID + "] Inv[" + invokeID + "] DN[" + phoneDN + "] ";
		Jsock.WriteLog(sMsg);
		

		// Make Header Packet
		MakeHeader (ctmpF_SwitchFN, ctmpF_QueryMessageWaiting, tempBuf, nLength);

		// Data
		Jsock.SetInt(gateID, tempBuf,  nLength); // gateID		
		Jsock.SetShort(invokeID, tempBuf,  nLength); // invokeID
		SetString(phoneDN, tempBuf, nLength); // phoneDN
		SetPriv(privateData, tempBuf, nLength); // privateData
		
		// Length
		Jsock.SetTotLen(nLength[0], tempBuf, 1);
		
		// Send
		// SetTotLen must run after every field is appended. It writes the finished size at offset
		// 1 of the header. Any field added after it would be sent but not counted.
		nResult = Jsock.SendData(tempBuf, nLength[0]);
		if (nResult != 1)
			return nResult;

		// Receive the reply matching this invokeID
		nResult = WaitReceive(tempBuf, nLength, invokeID);
		if (nResult != 1)
			return nResult;

		// Get resCode (4byte)
		resCode = Jsock.GetInt(tempBuf, nLength);

		// if success
		if (resCode == 1)
		{
			// Get Data (2byte -> 2byte)
			short iData;
			// The short after the result is only logged.
			iData = Jsock.GetShort(tempBuf, nLength); // packet length
			// A signed byte, so codes of 0x80 and above arrive negative.
			waitMode[0] = Jsock.GetChar(tempBuf, nLength); 
			
			
			sMsg = "ctmpQueryDeviceMessageWaiting result: [" + resCode + "][" + iData +"] WaitMode[" + waitMode[0] + "] ";
			Jsock.WriteLog(sMsg);
	
		}

		return resCode;
	}


	 /**************************************************************
	  * ctmpSetFeatureAgentStatus()
	  **************************************************************/
	 public int ctmpSetFeatureAgentStatus(int gateID, int invokeID, String phoneDN, int agentMode, String agentID, String agentData, String workgroup, int reasonCode, int workmode, ctmpPrivateData privateData)
	 {
		 // Body order: gate, invoke, phone DN, agent mode byte, agent ID, agent data and workgroup
		 // strings, reason and work-mode bytes, optional private data.
		 byte[] tempBuf = new byte[2048];
		 int[] nLength = new int[1];  
		 int nResult, resCode;
		
		 if(m_gateID != gateID) return ctmpJdef.ctmpInvGate;
	
		 sMsg = "ctmpSetFeatureAgentStatus: gate[" + gateID + "] Inv[" + invokeID + "] DN[" + phoneDN + "] "+
				 				 "agentMode[" + agentMode + "] agentId[" + agentID + "] agentData[" + agentData + "] "+ 
				 				 "agentGroup[" + workgroup+ "] reasoncode[" + reasonCode+ "] workMode[" + workmode+ "] ";
		 Jsock.WriteLog(sMsg);
			
		 // Make Header Packet
		 MakeHeader (ctmpF_SwitchFN, ctmpF_SetFeatureAgentStatus, tempBuf, nLength);
	
		 // Data
		 Jsock.SetInt(gateID, tempBuf,  nLength); // gateID		
		 Jsock.SetShort(invokeID, tempBuf,  nLength); // invokeID
		 SetString(phoneDN, tempBuf, nLength); // phoneDN
		 // agentMode, reasonCode and workmode each take one byte.
		 Jsock.SetChar(agentMode, tempBuf, nLength);
		 SetString(agentID, tempBuf, nLength); // agentid
		 SetString(agentData, tempBuf, nLength); // agentData
		 SetString(workgroup, tempBuf, nLength); // workgroup
		 Jsock.SetChar(reasonCode, tempBuf, nLength);
		 Jsock.SetChar(workmode, tempBuf, nLength);
		 SetPriv(privateData, tempBuf, nLength); // privateData
			
		 // Length
		 Jsock.SetTotLen(nLength[0], tempBuf, 1);
			
		 // Send
		 nResult = Jsock.SendData(tempBuf, nLength[0]);
		 if (nResult != 1)
		 		return nResult;
	
		 // Receive
		 nResult = WaitReceive(tempBuf, nLength, invokeID);
		 if (nResult != 1)
		 		return nResult;
	
		 // Get resCode (4byte)
		 resCode = Jsock.GetInt(tempBuf, nLength);

		 // Get Data (2byte -> 2byte)
		 short iData;
		 // Read whatever the result; it is only logged.
		 iData = Jsock.GetShort(tempBuf, nLength); // packet length
		 
		 sMsg = "ctmpSetFeatureAgentStatus result: [" + resCode + "][" + iData +"] ";
		 Jsock.WriteLog(sMsg);
		
		 return resCode;
	 }
	 
	 
	 /**************************************************************
	  * ctmpSetFeatureMailAgentStatus()
	  **************************************************************/
	 public int ctmpSetFeatureMailAgentStatus(int gateID, int invokeID, int agentMode, String agentId, String workgroup, String status, int reasonCode)
	 {
		 // Two slots get fixed values: the DN is the literal "0" and the final byte is 0. Here the
		 // workgroup string comes before status, and no private data is sent.
		 byte[] tempBuf = new byte[2048];
		 int[] nLength = new int[1];
		 int nResult, resCode;
		
		if(m_gateID != gateID) return ctmpJdef.ctmpInvGate;

		sMsg = "ctmpSetFeatureMailAgentStatus: gate[" + gateID + "] Inv[" + invokeID + "] "+
				"agentMode[" + agentMode + "] agentId[" + agentId + "] agentPart[" + status + "] "+ 
				"agentGroup[" + workgroup+ "] reasoncode[" + reasonCode +  "] ";

		Jsock.WriteLog(sMsg);
		
		// Make Header Packet
		MakeHeader (ctmpF_SwitchFN, ctmpF_SetFeatureMailAgentStatus, tempBuf, nLength);
	
		// Data
		Jsock.SetInt(gateID, tempBuf,  nLength); // gateID		
		Jsock.SetShort(invokeID, tempBuf,  nLength); // invokeID
		// The literal "0" matches what SetString would write for an empty DN.
		SetString("0", tempBuf, nLength); // agentdn - 0
		Jsock.SetChar(agentMode, tempBuf, nLength);
		SetString(agentId, tempBuf, nLength); // agentid
		SetString(workgroup, tempBuf, nLength); // workgroup
		SetString(status, tempBuf, nLength); // agentData - Part1
		Jsock.SetChar(reasonCode, tempBuf, nLength);
		Jsock.SetChar(0, tempBuf, nLength); // agentData - Part2
		
		// Length
		Jsock.SetTotLen(nLength[0], tempBuf, 1);
		
		// Send
		nResult = Jsock.SendData(tempBuf, nLength[0]);
		if (nResult != 1)
			return nResult;

		// Receive
		nResult = WaitReceive(tempBuf, nLength, invokeID);
		if (nResult != 1)
			return nResult;

		// Get resCode (4byte)
		resCode = Jsock.GetInt(tempBuf, nLength);

		// Get Data (2byte -> 2byte)
		short iData;
		iData = Jsock.GetShort(tempBuf, nLength); // packet length
		
		sMsg = "ctmpSetFeatureMailAgentStatus result: [" + resCode + "][" + iData +"] ";
		Jsock.WriteLog(sMsg);

		
		return resCode;
	}
	 
	 
	/**************************************************************
	   * ctmpSetFeatureForward()
	   **************************************************************/
      public int ctmpSetFeatureForward (int gateID, int invokeID, String phoneDN, int forwardMode, int forwardOn, String forwardDN, ctmpPrivateData privateData)
	  {
		 // Body: gate, invoke, phone DN, forward mode and on/off bytes, forward DN string,
		 // optional private data.
		 byte[] tempBuf = new byte[2048];
		 int[] nLength = new int[1];
		 int nResult, resCode;
		if(m_gateID != gateID) return ctmpJdef.ctmpInvGate;

		sMsg = "ctmpSetFeatureForward: gate[" + gateID + "] Inv[" + invokeID + "] DN[" + phoneDN + "] " +
							       "forwardMode[" + forwardMode+ "] forwardOn[" + forwardOn + "] forwardDn[" + forwardDN+ "] ";
		Jsock.WriteLog(sMsg);
			
		// Make Header Packet
		MakeHeader (ctmpF_SwitchFN, ctmpF_SetFeatureForward, tempBuf, nLength);
	
		// Data
		Jsock.SetInt(gateID, tempBuf,  nLength); // gateID		
		Jsock.SetShort(invokeID, tempBuf,  nLength); // invokeID
		SetString(phoneDN, tempBuf, nLength); // phoneDN
		Jsock.SetChar(forwardMode, tempBuf, nLength);
		Jsock.SetChar(forwardOn, tempBuf, nLength);
		// A null or empty forward DN goes out as "0".
		SetString(forwardDN, tempBuf, nLength); // forwardDN
		SetPriv(privateData, tempBuf, nLength); // privateData
					
		// Length
		Jsock.SetTotLen(nLength[0], tempBuf, 1);
					
		// Send
		nResult = Jsock.SendData(tempBuf, nLength[0]);
		if (nResult != 1)
			return nResult;

		// Receive
		nResult = WaitReceive(tempBuf, nLength, invokeID);
		if (nResult != 1)
			return nResult;

		// Get resCode (4byte)
		resCode = Jsock.GetInt(tempBuf, nLength);

		// Get Data (2byte -> 2byte)
		short iData;
		iData = Jsock.GetShort(tempBuf, nLength); // packet length
		
		sMsg = "ctmpSetFeatureForward result: [" + resCode + "][" + iData +"] ";
		Jsock.WriteLog(sMsg);
		
		return resCode;
	}
	
	  /***************************************************************
		* ctmpSetFeatureDND()
		**************************************************************/
	  public int ctmpSetFeatureDND (int gateID, int invokeID, String phoneDN, int dndMode, ctmpPrivateData privateData)
	  {
		// Body: gate, invoke, phone DN, DND mode byte, optional private data.
		byte[] tempBuf = new byte[2048];
		int[] nLength = new int[1];
		int nResult, resCode;
		if(m_gateID != gateID) return ctmpJdef.ctmpInvGate;

		sMsg = "ctmpSetFeatureDND: gate[" + gateID + "] Inv[" + invokeID + "] DN[" + phoneDN + "] DNDMode[" + dndMode +"] ";
		Jsock.WriteLog(sMsg);
				
		// Make Header Packet
		MakeHeader (ctmpF_SwitchFN, ctmpF_SetFeatureDND, tempBuf, nLength);
		
		// Data
		Jsock.SetInt(gateID, tempBuf,  nLength); // gateID		
		Jsock.SetShort(invokeID, tempBuf,  nLength); // invokeID
		SetString(phoneDN, tempBuf, nLength); // phoneDN
		Jsock.SetChar(dndMode, tempBuf, nLength);
		SetPriv(privateData, tempBuf, nLength); // privateData
						
		// Length
		Jsock.SetTotLen(nLength[0], tempBuf, 1);
						
		// Send
		nResult = Jsock.SendData(tempBuf, nLength[0]);
		if (nResult != 1)
			return nResult;

		// Receive
		nResult = WaitReceive(tempBuf, nLength, invokeID);
		if (nResult != 1)
			return nResult;

		// Get resCode (4byte)
		resCode = Jsock.GetInt(tempBuf, nLength);

		// Get Data (2byte -> 2byte)
		short iData;
		iData = Jsock.GetShort(tempBuf, nLength); // packet length
				
		sMsg = "ctmpSetFeatureDND result: [" + resCode + "][" + iData +"] ";
		Jsock.WriteLog(sMsg);
				
		return resCode;
	}
	 	
	
	  /***************************************************************
		* ctmpSetFeatureMessageWaiting()
		**************************************************************/
	  public int ctmpSetFeatureMessageWaiting (int gateID, int invokeID, String phoneDN, int msgWaitMode, ctmpPrivateData privateData)
	  {
		// Body: gate, invoke, phone DN, message-waiting mode byte, optional private data.
		byte[] tempBuf = new byte[2048];
		int[] nLength = new int[1];
		int nResult, resCode;
		if(m_gateID != gateID) return ctmpJdef.ctmpInvGate;
				       
		sMsg = "ctmpSetFeatureMessageWaiting: gate[" + gateID + "] Inv[" + invokeID + "] DN[" + phoneDN + "] DNDMode[" + msgWaitMode +"] ";
		Jsock.WriteLog(sMsg);
					
		// Make Header Packet
		MakeHeader (ctmpF_SwitchFN, ctmpF_SetFeatureMessageWaiting, tempBuf, nLength);
			
		// Data
		Jsock.SetInt(gateID, tempBuf,  nLength); // gateID		
		Jsock.SetShort(invokeID, tempBuf,  nLength); // invokeID
		SetString(phoneDN, tempBuf, nLength); // phoneDN
		Jsock.SetChar(msgWaitMode, tempBuf, nLength);
		SetPriv(privateData, tempBuf, nLength); // privateData
								
		// Length
		Jsock.SetTotLen(nLength[0], tempBuf, 1);
								
		// Send
		nResult = Jsock.SendData(tempBuf, nLength[0]);
		if (nResult != 1)
			return nResult;
		
		// Receive			
		nResult = WaitReceive(tempBuf, nLength, invokeID);
		if (nResult != 1)
			return nResult;
		
		// Get resCode (4byte)
		resCode = Jsock.GetInt(tempBuf, nLength);
		
		// Get Data (2byte -> 2byte)
		short iData;
		iData = Jsock.GetShort(tempBuf, nLength); // packet length
		
		sMsg = "ctmpSetFeatureMessageWaiting result: [" + resCode + "][" + iData 
							+	"] ";
		Jsock.WriteLog(sMsg);

		// The server's result is returned as it is.
		return resCode;	

	}
	  
	  /***************************************************************
	 		* ctmpMonitorStart()
	 		**************************************************************/
	   public int ctmpMonitorStart (int gateID, int invokeID) {

	    // Body: gate and invoke only. On result 1 it sets Jsock.m_bMonitor, which ctmpGetEvent
	    // requires before it returns any event.
	    byte[] tempBuf = new byte[2048];
		int[] nLength = new int[1];
		int nResult, resCode;
		if(m_gateID != gateID) return ctmpJdef.ctmpInvGate;
				       
		sMsg = "ctmpMonitorStart: gate[" + gateID + "] Inv[" + invokeID + "] ";
		Jsock.WriteLog(sMsg);
					
		// Make Header Packet
		MakeHeader (ctmpF_ReportFN, ctmpF_MonitorStart, tempBuf, nLength);
			
		// Data
		Jsock.SetInt(gateID, tempBuf,  nLength); // gateID		
		Jsock.SetShort(invokeID, tempBuf,  nLength); // invokeID

		// Length
		Jsock.SetTotLen(nLength[0], tempBuf, 1);
								
		// Send
		nResult = Jsock.SendData(tempBuf, nLength[0]);
		if (nResult != 1)
			return nResult;
		
		// Receive			
		nResult = WaitReceive(tempBuf, nLength, invokeID);
		if (nResult != 1)
			return nResult;
			
		// Get resCode (4byte)
		resCode = Jsock.GetInt(tempBuf, nLength);
		
		// Get Data (2byte -> 2byte)
		short iData;
		iData = Jsock.GetShort(tempBuf, nLength); // packet length
		
		sMsg = "ctmpMonitorStart result: [" + resCode + "][" + iData 
							+	"] ";
		Jsock.WriteLog(sMsg);
		
		// A failed start leaves m_bMonitor unchanged.
		if(resCode != 1) return resCode;

		// The flag belongs to the current Jsock object, not to this class.
		Jsock.m_bMonitor = true;
		
	     return resCode;
	}
	  
	  /***************************************************************
 		* ctmpMonitorStop()
 		**************************************************************/
      public int ctmpMonitorStop (int gateID, int invokeID) {
		
		byte[] tempBuf = new byte[2048];
		int[] nLength = new int[1];
		int nResult, resCode;
		if(m_gateID != gateID) return ctmpJdef.ctmpInvGate;
					       
		sMsg = "ctmpMonitorStop: gate[" + gateID + "] Inv[" + invokeID + "] ";
		Jsock.WriteLog(sMsg);
						
		// Make Header Packet
		MakeHeader (ctmpF_ReportFN, ctmpF_MonitorStop, tempBuf, nLength);
				
		// Data
		Jsock.SetInt(gateID, tempBuf,  nLength); // gateID		
		Jsock.SetShort(invokeID, tempBuf,  nLength); // invokeID
				
		// Length
		Jsock.SetTotLen(nLength[0], tempBuf, 1);
									
		// Send
		nResult = Jsock.SendData(tempBuf, nLength[0]);
		if (nResult != 1)
			return nResult;
			
		// Receive			
		nResult = WaitReceive(tempBuf, nLength, invokeID);
		if (nResult != 1)
			return nResult;
				
		// Get resCode (4byte)
		resCode = Jsock.GetInt(tempBuf, nLength);
			
		// Get Data (2byte -> 2byte)
		short iData;
		iData = Jsock.GetShort(tempBuf, nLength); // packet length
			
		sMsg = "ctmpMonitorStop result: [" + resCode + "][" + iData 
								+	"] ";
		Jsock.WriteLog(sMsg);
		
		// A failed stop leaves m_bMonitor set, so ctmpGetEvent keeps returning events.
		if(resCode != 1) return resCode;

		// After this, ctmpGetEvent returns ctmpNotOn until monitoring is started again.
		Jsock.m_bMonitor = false;

		return resCode;
		
	} 

	/***************************************************************
	* ctmpGetMonitor()
	**************************************************************/
	public int ctmpGetMonitor (int gateID, int invokeID, int[] monMode)
	{
		// Body: gate and invoke only. On result 1 the reply yields one mode byte.
		byte[] tempBuf = new byte[2048];
		int[] nLength = new int[1];
		int nResult, resCode;
		if(m_gateID != gateID) return ctmpJdef.ctmpInvGate;
				       
		sMsg = "ctmpGetMonitor: gate[" + gateID + "] Inv[" + invokeID + "] ";
		Jsock.WriteLog(sMsg);
					
		// Make Header Packet
		MakeHeader (ctmpF_ReportFN, ctmpF_GetMonitor, tempBuf, nLength);
			
		// Data
		Jsock.SetInt(gateID, tempBuf,  nLength); // gateID		
		Jsock.SetShort(invokeID, tempBuf,  nLength); // invokeID
			
		// Length
		Jsock.SetTotLen(nLength[0], tempBuf, 1);
								
		// Send
		nResult = Jsock.SendData(tempBuf, nLength[0]);
		if (nResult != 1)
			return nResult;
			
		// Receive
		nResult = WaitReceive(tempBuf, nLength, invokeID);
		if (nResult != 1)
			return nResult;
		
		// Get resCode (4byte)
		resCode = Jsock.GetInt(tempBuf, nLength);
			
		// monMode keeps its old value on any other result.
		if(resCode != 1) 
		{
			return resCode;
		}	
		
		// Get Data (2byte -> 2byte)
		short iData;
		iData = Jsock.GetShort(tempBuf, nLength); // packet length
		
		// DATA /////////////////////////////////////// 
		monMode[0] =  Jsock.GetChar(tempBuf, nLength);  // monitor Mode.(1: CTI- 2:CDR)
		/////////////////////////////////////////////
		
		sMsg = "ctmpGetMonitor result: [" + resCode + "][" + iData + "] monitorMode[" + monMode[0] + "] ";
		Jsock.WriteLog(sMsg);
			
		return resCode;
		
	}
	

	/***************************************************************
	* ctmpCallBackCampaign()
	**************************************************************/
	public int ctmpCallBackCampaign (int gateID, int invokeID, int ciod, int[] cbCount, ctmpCallbackCampaign lpCType)
	{
		// Fills lpCType and sets cbCount[0] to the number of records read. A reply result other
		// than 1 is returned as is, with nothing read from its body.
		byte[] tempBuf = new byte[2048];
		int[] nLength = new int[1];
		int nResult, resCode;
		if(m_gateID != gateID) return ctmpJdef.ctmpInvGate;
				       
		sMsg = "ctmpCallBackCampaign: gate[" + gateID + "] Inv[" + invokeID + "] ciod[" + ciod +  "] ";
		Jsock.WriteLog(sMsg);

		// Make Header Packet
		MakeHeader (ctmpF_PrivateFN, ctmpF_CallBackCampaign, tempBuf, nLength);
			
		// Data
		Jsock.SetInt(m_gateID, tempBuf,  nLength); // gateID		
		Jsock.SetShort(invokeID, tempBuf,  nLength); // invokeID
		// ciod is the only body field after gate and invoke.
		Jsock.SetInt(ciod, tempBuf,  nLength); 
			
		// Length
		Jsock.SetTotLen(nLength[0], tempBuf, 1);
								
		// Send
		nResult = Jsock.SendData(tempBuf, nLength[0]);
		if (nResult != 1)
			return nResult;
			
		// Receive			
		nResult = WaitReceive(tempBuf, nLength, invokeID);
		if (nResult != 1)
			return nResult;
		
		// Get resCode (4byte), read from a fixed offset
		nLength[0] = 8;
		// Read from the offset set on the previous line, not from wherever WaitReceive left the
		// cursor.
		resCode = Jsock.GetInt(tempBuf, nLength);
		if(resCode != 1) return resCode;
		
		// Get Data (2byte -> 2byte)
		short iData;
		iData = Jsock.GetShort(tempBuf, nLength); // packet length
		
		// rcdCount is read only to keep the cursor aligned and is not used afterwards.
		int rcdCount = Jsock.GetInt(tempBuf, nLength);
		short count = Jsock.GetShort(tempBuf, nLength);
		
		// each record holds campaignID, svcCode and cbCount (4byte each)
		int maxCount = Math.min(lpCType.campaignID.length, Math.min(lpCType.svcCode.length, lpCType.cbCount.length));
		// A second cap keeps reads inside the buffer, since each record is three ints. Example:
		// with the cursor at 20, (2048 - 20) / 12 = 169 records at most.
		maxCount = Math.min(maxCount, Math.max(0, (tempBuf.length - nLength[0]) / 12));
		// A negative count becomes 0. A larger one is cut to the cap: for example, 200 against a
		// cap of 169 reads 169.
		if (count < 0)
			count = 0;
		else if (count > maxCount)
			count = (short) maxCount;
		
		cbCount[0] = count;  // read count
		// nResult, which is 1 at this point, is logged in place of resCode.
		sMsg = "ctmpCallBackCampaign result: [" + nResult + "][" + iData + "] readcount[" + count +"] ";
		Jsock.WriteLog(sMsg);
		
		for(int i=0; i<count; i++)
		{
			lpCType.campaignID[i] =  Jsock.GetInt(tempBuf, nLength);
			lpCType.svcCode[i] =  Jsock.GetInt(tempBuf, nLength);
			lpCType.cbCount[i] =  Jsock.GetInt(tempBuf, nLength);
				
			sMsg = "campaignID[" + i + "]:[" + lpCType.campaignID[i] + "] "+
					  "svcCode[" + i + "]:[" + lpCType.svcCode[i] + "] "+
					  "cbCount[" + i + "]:[" + lpCType.cbCount[i] + "] ";
			Jsock.WriteLog(sMsg);
		}
		// Returns 1, because a failing resCode already returned above.
		return nResult;
				
		}

    
    /**
     * Sends one callback record as ints and fixed-width text slots, then reads IDs and a return
     * value into pRtn. It returns 1 whenever the exchange completes, so the server's verdict is
     * only in pRtn.rtnValue.
     */
    public int ctmpCallBackListInsert(int iGateID, int iInvokeID, int iCiodID, ctmpCallbackData callbackList, ctmpCallbackData_rtn pRtn   )
    {

        if ( m_gateID != iGateID )
        {

            return ( ctmpJdef.ctmpInvGate );
        }

        sMsg  = "ctmpCallBackCampaignListInsert: gate[" + iGateID + "] Inv[" + iInvokeID + "] ";
        Jsock.WriteLog(sMsg);

        byte[] sendBuffer = new byte[2048];		
		int[] ptr = new int[1];
		
        // Every request starts with MakeHeader, then gate ID as an int and invoke ID as a short.
        // Only the message code differs: 201, 202, 203, 204, 245, 246, 247 and 248.
        MakeHeader( ctmpF_PrivateFN, ctmpF_CallBackCampaignListInsert, sendBuffer, ptr );

        Jsock.SetInt( m_gateID, sendBuffer, ptr );
        Jsock.SetShort( iInvokeID, sendBuffer, ptr );

        
        // iCiodID comes first after gate and invoke, followed by the campaign ID and sequence.
        Jsock.SetInt( iCiodID, sendBuffer, ptr );

		
        Jsock.SetInt( callbackList.uiCmId, sendBuffer, ptr );
        Jsock.SetInt( callbackList.uiCmSq, sendBuffer, ptr );
		
        //캘백리스트 필드

        SetStringCopy( callbackList.strCustKey,  30, sendBuffer, ptr );
        SetStringCopy( callbackList.strCustName, 20, sendBuffer, ptr );
        SetStringCopy( callbackList.strCustKey2, 30, sendBuffer, ptr );
        SetStringCopy( callbackList.strCustKey3, 30, sendBuffer, ptr );
        
        SetStringCopy( callbackList.strCustChar1, 20, sendBuffer, ptr );
        SetStringCopy( callbackList.strCustChar2, 20, sendBuffer, ptr );
        SetStringCopy( callbackList.strCustChar3, 20, sendBuffer, ptr );
        SetStringCopy( callbackList.strCustChar4, 20, sendBuffer, ptr );
        SetStringCopy( callbackList.strCustChar5, 20, sendBuffer, ptr );
        SetStringCopy( callbackList.strCustChar6, 20, sendBuffer, ptr );
        SetStringCopy( callbackList.strCustChar7, 20, sendBuffer, ptr );
        SetStringCopy( callbackList.strTelNo1,    20, sendBuffer, ptr );
        SetStringCopy( callbackList.strTelNo2,    20, sendBuffer, ptr );
        SetStringCopy( callbackList.strTelNo3,    20, sendBuffer, ptr );
        SetStringCopy( callbackList.strTelNo4,    20, sendBuffer, ptr );
        // The five phone slots end the fixed-width block before the one variable-length field.
        SetStringCopy( callbackList.strTelNo5,    20, sendBuffer, ptr );


        // The TK data is the only variable-length field, sent as a short byte count followed by
        // the bytes. getByteLength runs four times on the same string and throws on a null
        // strTkData.
        Jsock.SetShort( getByteLength(callbackList.strTkData), sendBuffer, ptr);
        if (getByteLength(callbackList.strTkData)!=0)
        {
			System.arraycopy(callbackList.strTkData.getBytes(), 0, sendBuffer, ptr[0], getByteLength(callbackList.strTkData));
            ptr[0] += getByteLength(callbackList.strTkData);            
        }
		
        // The mail address slot is 100 bytes and the SMS phone slot 15.
        SetStringCopy( callbackList.strMailAdd,   100, sendBuffer, ptr );
        SetStringCopy( callbackList.strSMSPhone,   15, sendBuffer, ptr );


        // The black-list flag is an int placed between two text groups.
        Jsock.SetInt( callbackList.iBlackFlag, sendBuffer, ptr );

        // The recall time slot is 19 bytes and the recall number slot 20.
        SetStringCopy( callbackList.strReCallTime,  19, sendBuffer, ptr );
        SetStringCopy( callbackList.strRecallTelNo, 20, sendBuffer, ptr );

        Jsock.SetInt( callbackList.uiAgentID, sendBuffer, ptr );
        // The call kind int is the last field, and SetTotLen below is stamped after it.
        Jsock.SetInt( callbackList.uiCallKind, sendBuffer, ptr );
        // Building the log text does not touch the buffer, so stamping the length after it gives
        // the same packet.
        sMsg	=  "ctmpCallBackCampaignInsert\n"
                + "ciodId\t\t\t\t:\t[" + iCiodID + "]\n"
                + "callback->uiCmId\t\t:\t[" + callbackList.uiCmId+ "]\n"
                + "callback->uiCmSq\t\t:\t[" + callbackList.uiCmSq+ "]\n"
                + "callback->strCustKey\t\t:\t[" + callbackList.strCustKey+ "]\n"
                + "callback->strCustName\t\t:\t[" + callbackList.strCustName+ "]\n"
                + "callback->strCustKey2\t\t:\t[" + callbackList.strCustKey2+ "]\n"
                + "callback->strCustKey3\t\t:\t[" + callbackList.strCustKey3+ "]\n"
                + "callback->strCustChar1\t\t:\t[" + callbackList.strCustChar1+ "]\n"
                + "callback->strCustChar2\t\t:\t[" + callbackList.strCustChar2+ "]\n"
                + "callback->strCustChar3\t\t:\t[" + callbackList.strCustChar3+ "]\n"
                + "callback->strCustChar4\t\t:\t[" + callbackList.strCustChar4+ "]\n"
                + "callback->strCustChar5\t\t:\t[" + callbackList.strCustChar5+ "]\n"
                + "callback->strCustChar6\t\t:\t[" + callbackList.strCustChar6+ "]\n"
                + "callback->strCustChar7\t\t:\t[" + callbackList.strCustChar7+ "]\n"
                + "callback->strTelNo1\t\t:\t[" + callbackList.strTelNo1+ "]\n"
                + "callback->strTelNo2\t\t:\t[" + callbackList.strTelNo2+ "]\n"
                + "callback->strTelNo3\t\t:\t[" + callbackList.strTelNo3+ "]\n"
                + "callback->strTelNo4\t\t:\t[" + callbackList.strTelNo4+ "]\n"
                + "callback->strTelNo5\t\t:\t[" + callbackList.strTelNo5+ "]\n"
                + "callback->strTkData\t\t:\t[" + callbackList.strTkData+ "]\n"
                + "callback->strMailAdd\t\t:\t[" + callbackList.strMailAdd+ "]\n"
                + "callback->strSMSPhone\t\t:\t[" + callbackList.strSMSPhone+ "]\n"
                + "callback->iBlackFlag\t\t:\t[" + callbackList.iBlackFlag+ "]\n"
                + "callback->strReCallTime\t:\t[" + callbackList.strReCallTime+ "]\n"
                + "callback->strRecallTelNo\t:\t[" + callbackList.strRecallTelNo+ "]\n"
                + "callback->uiAgentID\t\t:\t[" + callbackList.uiAgentID+ "]\n"
                + "callback->uiCallKind\t\t:\t[" + callbackList.uiCallKind+ "]\n";
        Jsock.WriteLog(sMsg);


        Jsock.SetTotLen( ptr[0], sendBuffer, 1 );
        int iSocketState = 1;

        // TCP 전송.
        iSocketState = Jsock.SendData( sendBuffer, ptr[0] );

        if ( iSocketState != 1 )
        {

            return ( iSocketState );
        }

        // API 수행 결과를 위한 Polling
        iSocketState = WaitReceive( sendBuffer, ptr, iInvokeID );

        if ( iSocketState != 1 )
        {

            return iSocketState;
        
    	}

        // skip the 8-byte header
        ptr[0] = 8;

        Jsock.GetInt( sendBuffer, ptr ); // check - NodeID
        Jsock.GetShort( sendBuffer, ptr ); // check - InvokeID

        // After node and invoke come four ints, read without checking any result code.
        pRtn.ciodID          = Jsock.GetInt( sendBuffer, ptr );
        pRtn.campaignID      = Jsock.GetInt( sendBuffer, ptr );
        pRtn.campaignSeq = Jsock.GetInt( sendBuffer, ptr );
        pRtn.rtnValue    = Jsock.GetInt( sendBuffer, ptr );

        sMsg = "ctmpCallBackCampaignInsert Return"
               + "\ncallbackRtn->ciodID\t\t\t:\t[" + pRtn.ciodID+ "]\n"
               + "callbackRtn->campaignID\t\t:\t[" + pRtn.campaignID+ "]\n"
               + "callbackRtn->campaignSeq\t\t:\t[" + pRtn.campaignSeq+ "]\n"
               + "callbackRtn->rtnValue\t\t\t:\t[" + pRtn.rtnValue+ "]\n";

        Jsock.WriteLog(sMsg);

        // Returns 1 even when pRtn.rtnValue reports a failure.
        return 1;
    }			
	
    /**
     * Byte length under the platform default charset. It differs from length() for non-ASCII text
     * and depends on the charset. A null argument throws NullPointerException.
     */
    public static int getByteLength(String sString){
        return sString.getBytes().length;
    }
	
    /**
     * Sends seven ints, three 20-byte text slots and a final consult-time int. It returns the
     * first int after node and invoke in the reply.
     */
    public int ctmpCounselResult( int iGateID, int iInvokeID, ctmpConselResult dbConselResult )
    {
        if ( m_gateID != iGateID )
        {

            return ( ctmpJdef.ctmpInvGate );
        }

        sMsg  = "ctmpCounselResult: gate[" + iGateID + "] Inv[" + iInvokeID + "] ";
        Jsock.WriteLog(sMsg);

        byte[] sendBuffer = new byte[2048];		
		int[] ptr = new int[1];

        MakeHeader( ctmpF_PrivateFN, ctmpF_CounselResult, sendBuffer, ptr );

        Jsock.SetInt( m_gateID, sendBuffer, ptr );
        Jsock.SetShort( iInvokeID, sendBuffer, ptr );

        Jsock.SetInt( dbConselResult.uiCampaignId, sendBuffer, ptr );
        Jsock.SetInt( dbConselResult.uiSequenceNo, sendBuffer, ptr );
        Jsock.SetInt( dbConselResult.uiGroup, sendBuffer, ptr );
        Jsock.SetInt( dbConselResult.uiTeam, sendBuffer, ptr );
        Jsock.SetInt( dbConselResult.uiAgentId, sendBuffer, ptr );
        Jsock.SetInt( dbConselResult.BlackList, sendBuffer, ptr );
        Jsock.SetInt( dbConselResult.CallKind, sendBuffer, ptr );
        
        // The date, phone and result texts each fill a 20-byte slot.
        SetStringCopy( dbConselResult.sResvDate, 20, sendBuffer, ptr );
        SetStringCopy( dbConselResult.sResvTelNo, 20, sendBuffer, ptr );
        SetStringCopy( dbConselResult.sConsultResult, 20, sendBuffer, ptr );

        Jsock.SetInt( dbConselResult.uiConsultTime, sendBuffer, ptr );


        sMsg = "ctmpCounselResult" + "\n"
               + "CampaignId\t\t:\t[" + dbConselResult.uiCampaignId+ "]\n"
               + "SequenceNo\t\t:\t[" + dbConselResult.uiSequenceNo+ "]\n"
               + "Group\t\t\t:\t[" + dbConselResult.uiGroup+ "]\n"
               + "Team\t\t\t:\t[" + dbConselResult.uiTeam+ "]\n"
               + "AgentId\t\t:\t[" + dbConselResult.uiAgentId+ "]\n"
               + "BlackList\t\t:\t[" + dbConselResult.BlackList+ "]\n"
               + "CallKind\t\t:\t[" + dbConselResult.CallKind+ "]\n"
               + "ResvDate\t\t:\t[" + dbConselResult.sResvDate+ "]\n"
               + "ResvTelNo\t\t:\t[" + dbConselResult.sResvTelNo+ "]\n"
               + "ConsultResult\t:\t[" + dbConselResult.sConsultResult+ "]\n";
               

        Jsock.WriteLog(sMsg);

        Jsock.SetTotLen( ptr[0], sendBuffer, 1 );
        int iSocketState = 1;

        // TCP 전송.
        iSocketState = Jsock.SendData( sendBuffer, ptr[0] );

        if ( iSocketState != 1 )
        {

            return ( iSocketState );
        }

        // API 수행 결과를 위한 Polling
        iSocketState = WaitReceive( sendBuffer, ptr, iInvokeID );

        if ( iSocketState != 1 )
        {

            return iSocketState;
        }

        // skip the 8-byte header
        ptr[0] = 8;

        Jsock.GetInt( sendBuffer, ptr ); // check - NodeID
        Jsock.GetShort( sendBuffer, ptr ); // check - InvokeID

        // No separate result check; this value is returned to the caller directly.
        int dbResult   = Jsock.GetInt( sendBuffer, ptr );

        sMsg = "ctmpCounselResult Return [" + dbResult + "]\n ";
        Jsock.WriteLog(sMsg);

        return (dbResult);
    }
	
    /**
     * Sends a skill-agent query (code 203) for Group and Setting. On success it fills
     * AgentGet.SkillAgent and sets dbSetSize[0] to the number of entries filled.
     */
    public int ctmpAgentSkillGet( int           iGateID,int       iInvokeID,short   Group,int Setting,
                                  ctmpSkillAgent AgentGet,int[]     dbSetSize   )
    {
        byte []

        sendBuffer;


        if ( m_gateID != iGateID )
        {

            return ( ctmpJdef.ctmpInvGate );
        }

        sMsg  = "ctmpAgentSkillGet: gate[" + iGateID + "] Inv[" + iInvokeID + "]";
        Jsock.WriteLog(sMsg);

        sendBuffer = new byte[2048];		
		int[] ptr = new int[1];

		
        MakeHeader( ctmpF_PrivateFN, ctmpF_AgentSkillGet, sendBuffer, ptr );

        Jsock.SetInt( iGateID, sendBuffer, ptr );
        Jsock.SetShort( iInvokeID, sendBuffer, ptr );

       
        // Group is sent as a short and Setting as an int.
        Jsock.SetShort( Group, sendBuffer, ptr );

        Jsock.SetInt( Setting, sendBuffer, ptr );

        Jsock.SetTotLen( ptr[0], sendBuffer, 1 );

        int iSocketState = 1;

        // TCP 전송.
        iSocketState = Jsock.SendData( sendBuffer, ptr[0] );

        if ( iSocketState != 1 )
        {

            return ( iSocketState );
        }

        // API 수행 결과를 위한 Polling
        iSocketState = WaitReceive( sendBuffer, ptr, iInvokeID );

        if ( iSocketState != 1 )
        {

            return iSocketState;
        }

        int dbResult = Jsock.GetInt( sendBuffer, ptr );

        // On a result other than 1, dbSetSize and AgentGet keep their values.
        if ( dbResult != 1 )
        {

            return dbResult;
        }

        // The echoed short is only logged.
        short btResult = Jsock.GetShort( sendBuffer, ptr );

        // The count is limited only by the array length on the next lines; a negative count skips
        // the loop.
        dbSetSize[0] = Jsock.GetShort( sendBuffer, ptr );


        sMsg  = "ctmpAgentSkillGet result: [" + dbResult + "][" + btResult + "] " +
                "readcount[" + dbSetSize[0]+ "]";
        Jsock.WriteLog(sMsg);

        // Example: a reply count of 30 with 10 array slots reads 10 entries.
        if ( dbSetSize[0] > AgentGet.SkillAgent.length )
        {
            dbSetSize[0] = AgentGet.SkillAgent.length;
        }

        int i = 0;

        // Each entry is group, part and agent ID ints, two mode bytes and a time int. Every
        // AgentGet.SkillAgent element must already exist, because its fields are assigned
        // directly.
        for ( i = 0; i < dbSetSize[0]; i++ )
        {
            AgentGet.SkillAgent[i].agentGroup = Jsock.GetInt( sendBuffer, ptr );
            AgentGet.SkillAgent[i].agentPart = Jsock.GetInt( sendBuffer, ptr );
            AgentGet.SkillAgent[i].agentId = Jsock.GetInt( sendBuffer, ptr );
            AgentGet.SkillAgent[i].agentMode = Jsock.GetChar( sendBuffer, ptr );
            AgentGet.SkillAgent[i].agentmMode = Jsock.GetChar( sendBuffer, ptr );
            AgentGet.SkillAgent[i].agentTime = Jsock.GetInt( sendBuffer, ptr );

            sMsg  = "ctmpAgentReadyGet list [" + i + "]: " +
                    "agentGroup[" + AgentGet.SkillAgent[i].agentGroup + "] " +
                    "agentPart[" + AgentGet.SkillAgent[i].agentPart + "]  "+


                    "agentId[" + AgentGet.SkillAgent[i].agentId + "] " +
                    "blendMode[" + AgentGet.SkillAgent[i].agentMode + "] " +
                    "mailMode[" + AgentGet.SkillAgent[i].agentmMode + "]";
            Jsock.WriteLog(sMsg);
        }

        return dbResult;
    }
	
    /**
     * AgentID is written with SetShort, so only a short's range reaches the server although the
     * parameter is an int.
     */
    public int ctmpSetAgentBlocking( int iGateID, int iInvokeID, int AgentID )
    {
        if ( m_gateID != iGateID )
        {

            return ( ctmpJdef.ctmpInvGate );
        }

        sMsg  = "ctmpSetAgentBlocking: gate[" + iGateID + "] Inv[" + iInvokeID + "] agentID[" + AgentID + "]";
        Jsock.WriteLog(sMsg);

        byte[] sendBuffer = new byte[2048];		
		int[] ptr = new int[1];

        MakeHeader( ctmpF_PrivateFN, ctmpF_AgentBlocking, sendBuffer, ptr );

        Jsock.SetInt( iGateID, sendBuffer, ptr );
        Jsock.SetShort( iInvokeID, sendBuffer, ptr );

        
        Jsock.SetShort( AgentID, sendBuffer, ptr );

        Jsock.SetTotLen( ptr[0], sendBuffer, 1 );
        int iSocketState = 1;

        // TCP 전송.
        iSocketState = Jsock.SendData( sendBuffer, ptr[0] );

        if ( iSocketState != 1 )
        {

            return ( iSocketState );
        }

        // API 수행 결과를 위한 Polling
        iSocketState = WaitReceive( sendBuffer, ptr, iInvokeID );

        if ( iSocketState != 1 )
        {

            return iSocketState;
        }

        int dbResult   = Jsock.GetInt( sendBuffer, ptr );

        // Only a result of 1 is logged.
        if ( dbResult != 1 )
        {

            return dbResult;
        }

        sMsg  = "ctmpSetAgentBlocking result: [" + dbResult + "]";
        Jsock.WriteLog(sMsg);

        return dbResult;
    }
	
    /**
     * This request carries the function and service pair that WaitReceive checks for its longer
     * limit, whenever Jsock reports that pair in m_Func and m_Svc.
     */
    public int ctmpSetCampaignListHandle( int iGateID, int iInvokeID, ctmpCampaignListHandle pHandle )
    {
        if ( m_gateID != iGateID )
        {

            return ( ctmpJdef.ctmpInvGate );
        }

        sMsg  = "ctmpSetCampaignListHandle: gate[" + iGateID + "] Inv[" + iInvokeID + "]";
        Jsock.WriteLog(sMsg);

        byte[] sendBuffer = new byte[2048];		
		int[] ptr = new int[1];
		


        MakeHeader( ctmpF_PrivateFN, ctmpF_CampaignListHandle, sendBuffer, ptr );

        Jsock.SetInt( iGateID , sendBuffer, ptr );
        Jsock.SetShort( iInvokeID, sendBuffer, ptr );

        Jsock.SetInt( pHandle.uiCampaignId , sendBuffer, ptr );
        Jsock.SetInt( pHandle.ubListKind, sendBuffer, ptr );
        // The list mode is one byte between the list kind and app kind ints.
        Jsock.SetChar(pHandle.ucListMode,sendBuffer,ptr);

        Jsock.SetInt( pHandle.ubAppKind, sendBuffer, ptr );
        // The file name goes as a length-prefixed string; null or empty becomes "0".
        SetString( pHandle.ucListFileName, sendBuffer, ptr );
        Jsock.SetInt( pHandle.uiListCount, sendBuffer, ptr );
        sMsg 	= "ctmpSetCampaignListHandle" + "\n"
                   + "CampaignId     :   [" + pHandle.uiCampaignId+ "]\n"
                   + "ListKind       :   [" + pHandle.ubListKind+ "]\n"
                   + "ListMode       :   [" + pHandle.ucListMode+ "]\n"
                   + "AppKind        :   [" + pHandle.ubAppKind+ "]\n"
                   + "ListFileName   :   [" + pHandle.ucListFileName+ "]\n"
                   + "ListCount      :   [" + pHandle.uiListCount+ "]\n";


        Jsock.WriteLog(sMsg);

        Jsock.SetTotLen( ptr[0], sendBuffer, 1 );
        int iSocketState = 1;

        // TCP 전송.
        iSocketState = Jsock.SendData( sendBuffer, ptr[0] );

        if ( iSocketState != 1 )
        {

            return ( iSocketState );
        }

        // API 수행 결과를 위한 Polling
        iSocketState = WaitReceive( sendBuffer, ptr, iInvokeID );

        if ( iSocketState != 1 )
        {

            return iSocketState;
        }

        // skip the 8-byte header
        ptr[0] = 8;

        Jsock.GetInt( sendBuffer, ptr ); // check - NodeID
        Jsock.GetShort( sendBuffer, ptr ); // check - InvokeID

        // Returned without checking; the caller interprets it.
        int dbResult   = Jsock.GetInt( sendBuffer, ptr );

        sMsg = "ctmpSetCampaignListHandle Return [" + dbResult + "]\n ";
        Jsock.WriteLog(sMsg);

        return (dbResult);
    }
	
    /**
     * Body: gate, invoke, iCiodID, cpID. The reply holds a result int, two skipped ints, then the
     * value for output[0].
     */
    public int ctmpGetMaxCPSQ( int iGateID, int iInvokeID, int iCiodID, int cpID, int []output   )
    {
        if ( m_gateID != iGateID )
        {

            return ( ctmpJdef.ctmpInvGate );
        }

        sMsg  = "ctmpGetMaxCPSQ: gate[" + iGateID + "] Inv[" + iInvokeID + "]";
        Jsock.WriteLog(sMsg);

        byte[] sendBuffer = new byte[2048];		
		int[] ptr = new int[1];

        MakeHeader( ctmpF_PrivateFN, ctmpF_GetMaxCPSQ, sendBuffer, ptr );

        Jsock.SetInt( iGateID, sendBuffer, ptr );
        Jsock.SetShort( iInvokeID, sendBuffer, ptr );

        Jsock.SetInt( iCiodID, sendBuffer, ptr );
        Jsock.SetInt( cpID, sendBuffer, ptr );
        sMsg 				= "ctmpGetMaxCPSQ" + "\n"
                               + "ciodID     :   [" + iCiodID+ "]\n"
                               + "cpid       :   [" + cpID+ "]\n";


        Jsock.WriteLog(sMsg);

        Jsock.SetTotLen( ptr[0], sendBuffer, 1 );
        int iSocketState = 1;

        // TCP 전송.
        iSocketState = Jsock.SendData( sendBuffer, ptr[0] );

        if ( iSocketState != 1 )
        {

            return ( iSocketState );
        }

        // API 수행 결과를 위한 Polling
        iSocketState = WaitReceive( sendBuffer, ptr, iInvokeID );

        if ( iSocketState != 1 )
        {

            return iSocketState;
        }

        // skip the 8-byte header
        ptr[0] = 8;

        Jsock.GetInt( sendBuffer, ptr ); // check - NodeID
        Jsock.GetShort( sendBuffer, ptr ); // check - InvokeID

        int dbResult   = Jsock.GetInt( sendBuffer, ptr );
        // These two ints are read only to advance the cursor.
        Jsock.GetInt( sendBuffer, ptr );
        Jsock.GetInt( sendBuffer, ptr );
        // output[0] is set whatever the result.
        output[0] = Jsock.GetInt( sendBuffer, ptr );

        sMsg = "ctmpGetMaxCPSQ Return [" + dbResult + "]\n ";
        Jsock.WriteLog(sMsg);

        return ( dbResult );
    }
	
    /**
     * iCiodID appears only in the log. The body carries cpid and two text slots of 30 and 20
     * bytes.
     */
    public int ctmpBlackListInsert( int iGateID, int iInvokeID, int iCiodID, ctmpBlackList pBlackList )
    {
        if ( m_gateID != iGateID )
        {

            return ( ctmpJdef.ctmpInvGate );
        }

        sMsg  = "ctmpBlackListInsert: gate[" + iGateID + "] Inv[" + iInvokeID + "]";
        Jsock.WriteLog(sMsg);

        byte[] sendBuffer = new byte[2048];		
		int[] ptr = new int[1];

        MakeHeader( ctmpF_PrivateFN, ctmpF_BlackListInsert, sendBuffer, ptr );

        Jsock.SetInt( iGateID, sendBuffer, ptr );
        Jsock.SetShort( iInvokeID, sendBuffer, ptr );

        Jsock.SetInt( pBlackList.cpid, sendBuffer, ptr );
        SetStringCopy( pBlackList.cskey, 30, sendBuffer, ptr );
        SetStringCopy( pBlackList.csname, 20, sendBuffer, ptr );
        sMsg 				= "ctmpBlackListInsert" + "\n"
                               + "ciodID     :   [" + iCiodID+ "]\n"
                               + "cpid       :   [" + pBlackList.cpid+ "]\n"
                               + "cskey      :   [" + pBlackList.cskey+ "]\n"
                               + "csname     :   [" + pBlackList.csname+ "]\n";


        Jsock.WriteLog(sMsg);

        Jsock.SetTotLen( ptr[0], sendBuffer, 1 );
        int iSocketState = 1;

        // TCP 전송.
        iSocketState = Jsock.SendData( sendBuffer, ptr[0] );

        if ( iSocketState != 1 )
        {

            return ( iSocketState );
        }

        // API 수행 결과를 위한 Polling
        iSocketState = WaitReceive( sendBuffer, ptr, iInvokeID );

        if ( iSocketState != 1 )
        {

            return iSocketState;
        }

        // skip the 8-byte header
        ptr[0] = 8;

        Jsock.GetInt( sendBuffer, ptr ); // check - NodeID
        Jsock.GetShort( sendBuffer, ptr ); // check - InvokeID

        // Returned without checking, as in ctmpCounselResult.
        int dbResult   = Jsock.GetInt( sendBuffer, ptr );

        sMsg = "ctmpBlackListInsert Return [" + dbResult + "]\n ";
        Jsock.WriteLog(sMsg);

        return (dbResult);
    }			
	
    /**
     * iCiodID is logged but not sent. The body is four ints: cpID, cpSQ, iAgentID and iDLKind.
     */
    public int ctmpPreviewMakeCall( int iGateID, int iInvokeID, int iCiodID, int cpID,
                                    int cpSQ,    int iAgentID, int iDLKind    )
    {
        if ( m_gateID != iGateID )
        {

            return ( ctmpJdef.ctmpInvGate );
        }

        sMsg  = "ctmpPreviewMakeCall: gate[" + iGateID + "] Inv[" + iInvokeID + "]";
        Jsock.WriteLog(sMsg);

        byte[] sendBuffer = new byte[2048];		
		int[] ptr = new int[1];

        MakeHeader( ctmpF_PrivateFN, ctmpF_PreviewMakeCall, sendBuffer, ptr );

        Jsock.SetInt( iGateID, sendBuffer, ptr );
        Jsock.SetShort( iInvokeID, sendBuffer, ptr );

        Jsock.SetInt( cpID, sendBuffer, ptr );
        Jsock.SetInt( cpSQ, sendBuffer, ptr );
        Jsock.SetInt( iAgentID, sendBuffer, ptr );
        Jsock.SetInt( iDLKind, sendBuffer, ptr );

        sMsg 				= "ctmpPreviewMakeCall" + "\n"
                               + "ciodID     :   [" + iCiodID+ "]\n"
                               + "cpid       :   [" + cpID+ "]\n"
                               + "cpsq       :   [" + cpSQ+ "]\n"
                               + "agent      :   [" + iAgentID+ "]\n"
                               + "dlkind     :   [" + iDLKind+ "]\n";


        Jsock.WriteLog(sMsg);

        Jsock.SetTotLen( ptr[0], sendBuffer, 1 );
        int iSocketState = 1;

        // TCP 전송.
        iSocketState = Jsock.SendData( sendBuffer, ptr[0] );

        if ( iSocketState != 1 )
        {

            return ( iSocketState );
        }

        // API 수행 결과를 위한 Polling
        iSocketState = WaitReceive( sendBuffer, ptr, iInvokeID );

        if ( iSocketState != 1 )
        {

            return iSocketState;
        }

        // skip the 8-byte header
        ptr[0] = 8;

        Jsock.GetInt( sendBuffer, ptr ); // check - NodeID
        Jsock.GetShort( sendBuffer, ptr ); // check - InvokeID

        // The server's int is returned as it is.
        int dbResult   = Jsock.GetInt( sendBuffer, ptr );

        {
            sMsg = "ctmpPreviewMakeCall Return [" + dbResult + "]\n ";
            Jsock.WriteLog(sMsg);
        }
        return dbResult;
    }


		// *** this is main function of reading CallEvent
		public int ctmpGetEvent (int gateid, ctmpEventData data, int wait) {
		            // After any open, a dropped socket is reported as an event with return 1
		            // before the gate is even checked. Before any open, m_gateID is 0 and this
		            // branch is skipped.
		            if (( m_gateID != 0 ) && ( Jsock.m_socket == false )) {   // socket is down
		                data.event = ctmpJdef.ctmpEK_CCSEDown;
		                Jsock.WriteLog("ctmpGetEvent-evtCCSEDown : 999");
		                return 1;
		            }
		            if ( m_gateID != gateid )        return ctmpJdef.ctmpInvGate;
		            // Monitoring must have been started on the current Jsock, or no event is ever
		            // read.
		            if ( Jsock.m_bMonitor == false ) return ctmpJdef.ctmpNotOn;   // no start monitor
		            byte[] b = new byte[2048];
                    int[] iPoint = new int[1];
                    int[] type = new int[1];

                    // Events come from GetEventQueue, not from the GetDataQueue that WaitReceive
                    // polls.
                    int iCount = Jsock.GetEventQueue(b);
		            if (iCount == 0) return ctmpJdef.ctmpNoEvent;  // no any events
		            // Byte 3 holds the function code, as in requests. Only the event function is
		            // accepted; byte 4 selects the event type below.
		            if (b[3] != ctmpF_EventFN) return ctmpJdef.ctmpBodyErr;   // invalid callevent
		            // Parsing starts after the header, at the same fixed offset other replies use.
		            iPoint[0] = 8;

		            // event header: time stamp, gate, server id, PBX type, call kind
		            data.timeStamp.year = Jsock.GetShort(b,iPoint);
		            data.timeStamp.month = Jsock.GetChar(b,iPoint);
		            data.timeStamp.day = Jsock.GetChar(b,iPoint);
		            data.timeStamp.hour = Jsock.GetChar(b,iPoint);
		            data.timeStamp.minute = Jsock.GetChar(b,iPoint);
		            data.timeStamp.second = Jsock.GetChar(b,iPoint);
		            data.timeStamp.millisec = Jsock.GetShort(b,iPoint);
		            data.timeStamp.mindiff = Jsock.GetShort(b,iPoint);
		            data.timeStamp.utc = Jsock.GetInt(b,iPoint);
		            data.gate = Jsock.GetInt(b,iPoint);
		            data.ServerID = Jsock.GetChar(b,iPoint);
		            data.PbxType = Jsock.GetChar(b,iPoint);
		            data.callKind = Jsock.GetChar(b,iPoint);
		            
		            sMsg = "TimeStamp : " + data.timeStamp.year + "/" + data.timeStamp.month + "/" + data.timeStamp.day + " "
		            + data.timeStamp.hour + ":" + data.timeStamp.minute + ":" + data.timeStamp.second;
                    Jsock.WriteLog(sMsg);

                    // Byte 4, read unsigned, is the event code. Codes such as 201 to 254 would be
                    // negative without the mask.
                    int eVal = 0xFF & b[4];
                    
                    switch ( eVal ) {
		            // Call events begin with the same six fields: monitored party string, monitor
		            // ID, UUI string, call reference, local state and cause.
		            case 3:     // evtConnectionCleared
		                   data.event = 3;
		                   data.monitorParty = GetString(b,iPoint);
		                   data.monitorID = Jsock.GetInt(b,iPoint);
		                   data.UUI = GetString(b,iPoint);
		                   data.callRefId = Jsock.GetInt(b,iPoint);
		                   data.localConnState = Jsock.GetInt(b,iPoint);
		                   data.eventCause = Jsock.GetInt(b,iPoint);
		                   data.otherParty = SeteventParty(b,iPoint,type);
		                   data.otherPartyType = type[0];
		                   // The cause is a fixed value set by code, not read from the event.
		                   data.otherPartyCause = 11;
		                   
		                   // UEI and CI are read as a short length followed by raw bytes, used as
		                   // given with no clipping. A zero length leaves UEIData from the
		                   // previous use of data.
		                   data.UEI.UEILen = Jsock.GetShort(b, iPoint);
		                   if ( data.UEI.UEILen != 0 ) { 
		                     byte[] tmpByte = new byte[data.UEI.UEILen];
		                     System.arraycopy(b, iPoint[0], tmpByte, 0, data.UEI.UEILen);
		                 	 iPoint[0] += data.UEI.UEILen;
		                 	 data.UEI.UEIData = new String(tmpByte);
		                   }
		                   
		                   data.CI.CILen = Jsock.GetShort(b, iPoint);
     		               if ( data.CI.CILen != 0 ) {
     		                 byte[] tmpByte = new byte[data.CI.CILen];
		                     System.arraycopy(b, iPoint[0], tmpByte, 0, data.CI.CILen);
		                 	 iPoint[0] += data.CI.CILen;
		                 	 data.CI.CIData = new String(tmpByte);
     		               }

		                   sMsg = "ctmpGetEvent-evtConnectionCleared : event[" + data.event + "] monitorParty[" + data.monitorParty + "] "
		                   + "UUI[" + data.UUI + "] callRefId[" + data .callRefId + "] "
                           + "otherParty[" + data.otherParty + "] "
		                   + "UEILen[" + data.UEI.UEILen + "] UEIData[" + data.UEI.UEIData + "] "
		                   + "CILen[" + data.CI.CILen + "] CIData[" + data.CI.CIData + "]";
		                   Jsock.WriteLog(sMsg);
		                   break;
		            	   
		            // Conferenced events add two old call references before the parties.
		            case 2:  // conferenced
			            data.event  = 2;
			            data.monitorParty = GetString(b,iPoint);
			            data.monitorID = Jsock.GetInt(b,iPoint);
                        data.UUI = GetString(b,iPoint);
                        data.callRefId = Jsock.GetInt(b,iPoint);
                        data.localConnState = Jsock.GetInt(b,iPoint);
                        data.eventCause = Jsock.GetInt(b,iPoint);
                        data.priOldCallRefId = Jsock.GetInt(b,iPoint);
                        data.secOldCallRefId = Jsock.GetInt(b,iPoint);
                        
                        data.otherParty = SeteventParty(b,iPoint,type);
                        data.otherPartyType = type[0];
                        data.thirdParty = SeteventParty(b,iPoint,type);
                        data.thirdPartyType = type[0];
                        
                        // When the first party is the monitored device, the third party moves into
                        // otherParty and thirdParty becomes empty. Otherwise both keep their
                        // places. The cause values are fixed per branch.
                        if ( data.otherParty.equals(data.monitorParty) ) {
                            data.otherParty = data.thirdParty;
                            data.thirdParty = "";
                        	data.otherPartyCause    = 5;
                        }
                        else {
                        	data.otherPartyCause = 2;
                        	data.thirdPartyCause = 5;
                        }
                        
                        // Three connection list strings follow the parties.
                        data.connectionList1 = GetString(b,iPoint);
                        data.connectionList2 = GetString(b,iPoint);
            		    data.connectionList3 = GetString(b,iPoint);
                        
                        data.UEI.UEILen = Jsock.GetShort(b, iPoint);
                        if ( data.UEI.UEILen != 0 ) { 
                          byte[] tmpByte = new byte[data.UEI.UEILen];
                          System.arraycopy(b, iPoint[0], tmpByte, 0, data.UEI.UEILen);
                          iPoint[0] += data.UEI.UEILen;
                          data.UEI.UEIData = new String(tmpByte);
                        }
                   
                        data.CI.CILen = Jsock.GetShort(b, iPoint);
                        if ( data.CI.CILen != 0 ) {
                          byte[] tmpByte = new byte[data.CI.CILen];
                          System.arraycopy(b, iPoint[0], tmpByte, 0, data.CI.CILen);
                          iPoint[0] += data.CI.CILen;
                          data.CI.CIData = new String(tmpByte);
                        }
                       
                        sMsg = "ctmpGetEvent-evtConferenced : event[" + data.event + "] monitorParty[" + data.monitorParty + "] "
                        + "UUI[" + data.UUI + "] callRefId[" + data.callRefId + "] "
                        + "priOldCallRefId[" + data.priOldCallRefId + "] " + "secOldCallRefId[" + data.secOldCallRefId + "] "
                        + "otherParty[" + data.otherParty + "] thirdParty[" + data.thirdParty + "] "
                        + "UEILen[" + data.UEI.UEILen + "] UEIData[" + data.UEI.UEIData + "] "
                        + "CILen[" + data.CI.CILen + "] CIData[" + data.CI.CIData + "]";
                        Jsock.WriteLog(sMsg);
                        break;
                        
		            // Delivered events carry four parties, a cause byte, queue data, and UEI and
		            // CI blocks.
		            case 4:    // delivered
	                    data.event = 4;
	                    data.monitorParty = GetString(b,iPoint);
	                    data.monitorID = Jsock.GetInt(b,iPoint);
	                    data.UUI = GetString(b,iPoint);
	                    data.callRefId = Jsock.GetInt(b,iPoint);
	                    data.localConnState = Jsock.GetInt(b,iPoint);
	                    data.eventCause = Jsock.GetInt(b,iPoint);
	                    
	                    data.otherParty = SeteventParty(b,iPoint,type);
	                    data.otherPartyType = type[0];
	                    data.thirdParty = SeteventParty(b,iPoint,type);
	                    data.thirdPartyType = type[0];
	                    
		                if ( data.otherParty.equals(data.monitorParty) ) {
		                	data.otherParty = data.thirdParty;
		                	data.thirdParty = "";
	                        data.otherPartyCause = 5;
		                }
		                else {
	                        data.otherPartyCause = 2;
	                        data.thirdPartyCause = 5;
	                    }
	                    
	                    // The called party is read after the swap above, so the swap never affects
	                    // it.
	                    data.calledParty = SeteventParty(b,iPoint,type);
	                    data.calledPartyType = type[0];
	                    data.calledPartyCause = 4;
	                    
	                    data.originatingParty = SeteventParty(b,iPoint,type);
	                    data.originatingPartyType = type[0];
	                    
	                    // thirdPartyCause, set in the branch above, is overwritten here by a byte
	                    // from the event.
	                    data.thirdPartyCause = Jsock.GetChar(b,iPoint);
	                    
	                    // Queue data: DN int, wait byte, reply byte, abandon int.
	                    data.queueData.queueDN = Jsock.GetInt(b,iPoint);
	                    data.queueData.queueWait = Jsock.GetChar(b,iPoint);
	                    data.queueData.replyCall = Jsock.GetChar(b,iPoint);
	                    data.queueData.abandonCall = Jsock.GetInt(b,iPoint);
	                            
	                    data.UEI.UEILen = Jsock.GetShort(b, iPoint);
	                    if ( data.UEI.UEILen != 0 ) { 
	                         byte[] tmpByte = new byte[data.UEI.UEILen];
	                         System.arraycopy(b, iPoint[0], tmpByte, 0, data.UEI.UEILen);
	                         iPoint[0] += data.UEI.UEILen;
                             data.UEI.UEIData = new String(tmpByte);
	                    }
                   
                        data.CI.CILen = Jsock.GetShort(b, iPoint);
                        if ( data.CI.CILen != 0 ) {
                            byte[] tmpByte = new byte[data.CI.CILen];
                            System.arraycopy(b, iPoint[0], tmpByte, 0, data.CI.CILen);
                            iPoint[0] += data.CI.CILen;
                            data.CI.CIData = new String(tmpByte);
                        }
                       
                        sMsg = "ctmpGetEvent-evtDelivered : event[" + data.event + "] monitorParty[" + data.monitorParty + "] "
                        + "UUI[" + data.UUI + "] callRefId[" + data.callRefId + "] "
                        + "otherParty[" + data.otherParty + "] thirdParty[" + data.thirdParty + "] "
                        + "queueDN[" + data.queueData.queueDN + "] queueWait[" + data.queueData.queueWait + "] "
		                + "replyCall[" + data.queueData.replyCall + "] abandonCall[" + data.queueData.abandonCall + "] "
                        + "UEILen[" + data.UEI.UEILen + "] UEIData[" + data.UEI.UEIData + "] "
                        + "CILen[" + data.CI.CILen + "] CIData[" + data.CI.CIData + "]";
                        Jsock.WriteLog(sMsg);
                        break;
			            
		            case 5:  // Diverted
		        data.event = 5;
                data.monitorParty = GetString(b,iPoint);
                data.monitorID = Jsock.GetInt(b,iPoint);
                data.UUI = GetString(b,iPoint);
                data.callRefId = Jsock.GetInt(b,iPoint);
                data.localConnState = Jsock.GetInt(b,iPoint);
                data.eventCause = Jsock.GetInt(b,iPoint);
                
                data.otherParty = SeteventParty(b,iPoint,type);
                data.otherPartyType = type[0];
                
                // Diverted events carry two parties; both causes are fixed values.
                data.otherPartyCause = 7;   
                data.calledParty = SeteventParty(b,iPoint,type);
                data.calledPartyType = type[0];
                data.calledPartyCause = 4;
                        
                data.UEI.UEILen = Jsock.GetShort(b, iPoint);
                if ( data.UEI.UEILen != 0 ) { 
                         byte[] tmpByte = new byte[data.UEI.UEILen];
                         System.arraycopy(b, iPoint[0], tmpByte, 0, data.UEI.UEILen);
                         iPoint[0] += data.UEI.UEILen;
                         data.UEI.UEIData = new String(tmpByte);
                }
                   
                data.CI.CILen = Jsock.GetShort(b, iPoint);
                if ( data.CI.CILen != 0 ) {
                    byte[] tmpByte = new byte[data.CI.CILen];
                    System.arraycopy(b, iPoint[0], tmpByte, 0, data.CI.CILen);
                    iPoint[0] += data.CI.CILen;
                    data.CI.CIData = new String(tmpByte);
                }
                       
                sMsg = "ctmpGetEvent-evtDiverted : event[" + data.event + "] monitorParty[" + data.monitorParty + "] "
                        + "UUI[" + data.UUI + "] callRefId[" + data.callRefId + "] "
                        + "otherParty[" + data.otherParty + "] calledParty[" + data.calledParty + "] "
                        + "UEILen[" + data.UEI.UEILen + "] UEIData[" + data.UEI.UEIData + "] "
                        + "CILen[" + data.CI.CILen + "] CIData[" + data.CI.CIData + "]";
                        Jsock.WriteLog(sMsg);
                        break;
				            
			    case 6: // established
            data.event = 6;
            data.monitorParty = GetString(b,iPoint);
            data.monitorID = Jsock.GetInt(b,iPoint);
            data.UUI = GetString(b,iPoint);
            data.callRefId = Jsock.GetInt(b,iPoint);
            data.localConnState = Jsock.GetInt(b,iPoint);
            data.eventCause = Jsock.GetInt(b,iPoint);
            
            // Established events have the same party swap as delivered, but carry no UEI, CI or
            // queue data.
            data.otherParty = SeteventParty(b,iPoint,type);
            data.otherPartyType = type[0];
            data.thirdParty = SeteventParty(b,iPoint,type);
            data.thirdPartyType = type[0];
            
   	        if ( data.otherParty.equals(data.monitorParty) ) {
                 data.otherParty = data.thirdParty;
                 data.thirdParty = "";
         	     data.otherPartyCause    = 5;
             } else {
            	 data.otherPartyCause = 3;
         	     data.thirdPartyCause = 5;
             }	                	            
               
            data.calledParty = SeteventParty(b,iPoint,type);
                	                    
            data.calledPartyType = type[0];
                	                
            data.calledPartyCause = 4;
            // As in delivered, this overwrites the thirdPartyCause set in the branch.
            data.thirdPartyCause = Jsock.GetChar(b,iPoint);
                	                    
            sMsg = "ctmpGetEvent-evtEstablished : event[" + data.event + "] monitorParty[" + data.monitorParty + "] "
                       + "UUI[" + data.UUI + "] callRefId[" + data.callRefId + "] "
	                   + "otherParty[" + data.otherParty + "] thirdParty[" + data.thirdParty + "] "
	                   + "calledParty[" + data.calledParty + "] ";
            Jsock.WriteLog(sMsg);
            break;
    				    
			    case 7: // failed
                        data.event = 7;
                        data.monitorParty = GetString(b,iPoint);
                        data.monitorID = Jsock.GetInt(b,iPoint);
                        data.UUI = GetString(b,iPoint);
                        data.callRefId = Jsock.GetInt(b,iPoint);
                        data.localConnState = Jsock.GetInt(b,iPoint);
                        data.eventCause = Jsock.GetInt(b,iPoint);
                
                        data.otherParty = SeteventParty(b,iPoint,type);
                        data.otherPartyType = type[0];
                        // Failed events carry two parties and no UEI or CI.
                        data.otherPartyCause = 8;
                        data.calledParty = SeteventParty(b,iPoint,type);
               		    data.calledPartyType = type[0];
                        data.calledPartyCause = 4;
                        
                        sMsg = "ctmpGetEvent-evtFailed : event[" + data.event + "] monitorParty[" + data.monitorParty + "] "
                        + "UUI[" + data.UUI + "] callRefId[" + data.callRefId + "] "
                        + "otherParty[" + data.otherParty + "] calledParty[" + data.calledParty + "] ";
                        Jsock.WriteLog(sMsg);
                        break;
				            	        
			    case 8: // held
						        data.event = 8;
					            data.monitorParty = GetString(b,iPoint);
					            data.monitorID = Jsock.GetInt(b,iPoint);
				                data.UUI = GetString(b,iPoint);
                                data.callRefId = Jsock.GetInt(b,iPoint);
				                data.localConnState = Jsock.GetInt(b,iPoint);
				                data.eventCause = Jsock.GetInt(b,iPoint);
				                
				                data.otherParty = SeteventParty(b,iPoint,type);
				                data.otherPartyType = type[0];
				                // Held events carry one party.
				                data.otherPartyCause = 9;
				                
		                        sMsg = "ctmpGetEvent-evtHeld : event[" + data.event + "] monitorParty[" + data.monitorParty + "] "
		                        + "UUI[" + data.UUI + "] callRefId[" + data.callRefId + "] "
		                        + "otherParty[" + data.otherParty + "] ";
				                Jsock.WriteLog(sMsg);
		                        break;
		                        
       			    case 9: // Network Reached
						        data.event = 9;
					            data.monitorParty = GetString(b,iPoint);
					            data.monitorID = Jsock.GetInt(b,iPoint);
				                data.UUI = GetString(b,iPoint);
                                data.callRefId = Jsock.GetInt(b,iPoint);
				                data.localConnState = Jsock.GetInt(b,iPoint);
				                data.eventCause = Jsock.GetInt(b,iPoint);
				                
				                data.otherParty = SeteventParty(b,iPoint,type);
				                data.otherPartyType = type[0];
				                // When the party equals the monitored device it is blanked, and
				                // otherPartyCause keeps its value from an earlier event.
				                if ( data.otherParty.equals(data.monitorParty)) {
				                   data.otherParty = "";   
				                }
				                else {
				                	data.otherPartyCause = 14;
				                }
				                
				                data.calledParty = SeteventParty(b,iPoint,type);
                                data.calledPartyType = type[0];
               		            data.calledPartyCause = 4;
               		      
                                sMsg = "ctmpGetEvent-evtNetworkReached : event[" + data.event + "] monitorParty[" + data.monitorParty + "] "
                                + "UUI[" + data.UUI + "] callRefId[" + data.callRefId + "] "
                                + "otherParty[" + data.otherParty + "] calledParty[" + data.calledParty + "] ";
                                Jsock.WriteLog(sMsg);
                                break;
                        
       			    case 10: // Originated
				                data.event = 10;
				                data.monitorParty = GetString(b,iPoint);
				                data.monitorID = Jsock.GetInt(b,iPoint);
				                data.UUI = GetString(b,iPoint);
				                data.callRefId = Jsock.GetInt(b,iPoint);
				                data.localConnState = Jsock.GetInt(b,iPoint);
				                data.eventCause = Jsock.GetInt(b,iPoint);
				                
				                data.otherParty = SeteventParty(b,iPoint,type);
				                data.otherPartyType = type[0];
				                // Same blanking rule as network reached; the originating party
				                // follows the called party.
				                if ( data.otherParty.equals(data.monitorParty) ) {
				                    data.otherParty = "";
				                } else {
				                	data.otherPartyCause = 5;
				                }
				                data.calledParty = SeteventParty(b,iPoint,type);
                                data.calledPartyType = type[0];
               		            data.calledPartyCause = 4;
               		            data.originatingParty = SeteventParty(b,iPoint,type);
               		            data.originatingPartyType = type[0];
               		            
        		                sMsg = "ctmpGetEvent-evtOriginated : event[" + data.event + "] monitorParty[" + data.monitorParty + "] "
        		                + "UUI[" + data.UUI + "] callRefId[" + data.callRefId + "] "
		                        + "otherParty[" + data.otherParty + "] calledParty[" + data.calledParty + "] "
               		            + "originatingParty[" + data.originatingParty + "] ";
                        
                                Jsock.WriteLog(sMsg);
		                        break;
		         
       			    case 11: // Queued
		            data.event = 11;
	                data.monitorParty = GetString(b,iPoint);
	                data.monitorID = Jsock.GetInt(b,iPoint);
	                data.UUI = GetString(b,iPoint);
	                data.callRefId = Jsock.GetInt(b,iPoint);
	                data.localConnState = Jsock.GetInt(b,iPoint);
	                data.eventCause = Jsock.GetInt(b,iPoint);
	                
	                data.otherParty = SeteventParty(b,iPoint,type);
	                data.otherPartyType = type[0];
	                data.thirdParty = SeteventParty(b,iPoint,type);
	                data.thirdPartyType = type[0];
	                // Queued events use the same swap as delivered and end with a queue count int.
	                if ( data.otherParty.equals(data.monitorParty) ) {
	                	data.otherParty = data.thirdParty;
	                	data.otherPartyCause = 5;
	                	data.thirdParty = "";
	                } else {
	                	data.otherPartyCause = 2;
	                    data.thirdPartyCause = 5;
	                }
	                
	                data.calledParty = SeteventParty(b,iPoint,type);
                    data.calledPartyType = type[0];
           		    data.calledPartyCause = 4;
           		    data.originatingParty = SeteventParty(b,iPoint,type);
           		    data.originatingPartyType = type[0];
           		    data.numberOfQueue = Jsock.GetInt(b,iPoint);
           		    sMsg = "ctmpGetEvent-evtQueued : event[" + data.event + "] monitorParty[" + data.monitorParty + "] "
		                + "UUI[" + data.UUI + "] callRefId[" + data.callRefId + "] "
		                + "otherParty[" + data.otherParty + "] thirdParty[" + data.thirdParty + "] "
		                + "calledParty[" + data.calledParty + "] "
		                + "numberOfQueue[" + data.numberOfQueue + "] ";
               		    Jsock.WriteLog(sMsg);
		                break;
		                
       			    case 12: // Retrieved
			        data.event = 12;
			        data.monitorParty = GetString(b,iPoint);
			        data.monitorID = Jsock.GetInt(b,iPoint);
			        data.UUI = GetString(b,iPoint);
			        data.callRefId = Jsock.GetInt(b,iPoint);
			        data.localConnState = Jsock.GetInt(b,iPoint);
			        data.eventCause = Jsock.GetInt(b,iPoint);
			        
			        data.otherParty = SeteventParty(b,iPoint,type);
			        data.otherPartyType = type[0];
		        	// Retrieved events carry one party with a fixed cause.
		        	data.otherPartyCause = 12;
	                sMsg = "ctmpGetEvent-evtRetrieved : event[" + data.event + "] monitorParty[" + data.monitorParty + "] "
                    + "UUI[" + data.UUI + "] callRefId[" + data.callRefId + "] "
                    + "otherParty[" + data.otherParty + "] ";
                	Jsock.WriteLog(sMsg);
	                break;

       			    case 13: // service initiated
			        // Service-initiated events carry only the common six fields.
			        data.event = 13;
		            data.monitorParty = GetString(b,iPoint);
		            data.monitorID = Jsock.GetInt(b,iPoint);
		            data.UUI = GetString(b,iPoint);
		            data.callRefId = Jsock.GetInt(b,iPoint);
		            data.localConnState = Jsock.GetInt(b,iPoint);
		            data.eventCause = Jsock.GetInt(b,iPoint);
		            sMsg = "ctmpGetEvent-evtServiceInitated : event[" + data.event + "] monitorParty[" + data.monitorParty + "] "
		            + "UUI[" + data.UUI + "] callRefId[" + data.callRefId + "] ";
            		Jsock.WriteLog(sMsg);
		            break;
		                   
       			    case 14: // transferred
			        data.event  = 14;
                    data.monitorParty = GetString(b,iPoint);
                    data.monitorID = Jsock.GetInt(b,iPoint);
                    data.UUI = GetString(b,iPoint);
                    data.callRefId = Jsock.GetInt(b,iPoint);
                    data.localConnState = Jsock.GetInt(b,iPoint);
                    data.eventCause = Jsock.GetInt(b,iPoint);
                    data.priOldCallRefId = Jsock.GetInt(b,iPoint);
                    data.secOldCallRefId = Jsock.GetInt(b,iPoint);
                    data.otherParty = SeteventParty(b,iPoint,type); 
                    data.otherPartyType = type[0];
                    data.thirdParty = SeteventParty(b,iPoint,type); 
                    data.thirdPartyType = type[0];
                    
                    // otherPartyCause is 1 in both branches; only the thirdParty handling differs.
                    if ( data.otherParty.equals(data.monitorParty) ) {
                    	data.otherParty = data.thirdParty;
                    	data.otherPartyCause = 1;
                    	data.thirdParty = "";
                    } else {
                    	data.otherPartyCause = 1;
                    	data.thirdPartyCause = 13;
                    }	
                    // Two connection lists here, not three as in conferenced.
                    data.connectionList1 = GetString(b,iPoint);
                    data.connectionList2 = GetString(b,iPoint);
                    data.UEI.UEILen = Jsock.GetShort(b, iPoint);
                    if ( data.UEI.UEILen != 0 ) { 
                        byte[] tmpByte = new byte[data.UEI.UEILen];
                        System.arraycopy(b, iPoint[0], tmpByte, 0, data.UEI.UEILen);
                        iPoint[0] += data.UEI.UEILen;
                        data.UEI.UEIData = new String(tmpByte);
                    }                    
                    data.CI.CILen = Jsock.GetShort(b, iPoint);
                    if ( data.CI.CILen != 0 ) {
                        byte[] tmpByte = new byte[data.CI.CILen];
                        System.arraycopy(b, iPoint[0], tmpByte, 0, data.CI.CILen);
                        iPoint[0] += data.CI.CILen;
                        data.CI.CIData = new String(tmpByte);
                    }
                                       
                    sMsg =  "ctmpGetEvent-evtTransferred : event[" + data.event + "] monitorParty[" + data.monitorParty + "] "
                    + "UUI[" + data.UUI + "] callRefId[" + data.callRefId + "] "
                    + "otherParty[" + data.otherParty + "] otherParty[" + data.otherParty + "] "
                    + "UEILen[" + data.UEI.UEILen + "] UEIData[" + data.UEI.UEIData + "] "
                    + "CILen[" + data.CI.CILen + "] CIData[" + data.CI.CIData + "]";
                    Jsock.WriteLog(sMsg);
                    break;
                
		            // Mail events use fixed-width fields read by GetStringCopy of 18, 24, 20 and
		            // 16 bytes, with a short skipped after monitorID.
		            case 16: // MComplete
			        data.event  = 16;
			        data.monitorParty = GetString(b,iPoint);
			        data.monitorID = Jsock.GetInt(b,iPoint);
			        Jsock.GetShort(b,iPoint);     // call type, skipped
			        data.queueData.queueDN = Jsock.GetInt(b,iPoint);
			        data.otherParty = GetStringCopy(b,18,iPoint);
			        data.UUI = GetStringCopy(b,24,iPoint);
			        data.calledParty = GetStringCopy(b,20,iPoint);
			        data.originatingPartyTrunk = Jsock.GetChar(b,iPoint);
			        data.agentId = GetStringCopy(b,16,iPoint);
			        data.originatingPartyGroup = Jsock.GetInt(b,iPoint);
			        data.thirdParty = GetStringCopy(b,18,iPoint);
			            
                    data.UEI.UEILen = Jsock.GetShort(b, iPoint);
                    if ( data.UEI.UEILen != 0 ) { 
                       // UEI here is read as trimmed fixed-width text of UEILen bytes, not as the
                       // raw copy used in call events.
                       data.UEI.UEIData = GetStringCopy(b,data.UEI.UEILen,iPoint);
                    }

			        sMsg =  "ctmpGetEvent-evtMComplete : event[" + data.event + "] monitorParty[" + data.monitorParty + "] "
                    + "MailKey[" + data.UUI + "] CRV[" + data .monitorID + "] "
                    + "Catagory[" + data.otherParty + "] "
			        + "CallID[" + data.calledParty + "] agentID[" + data.agentId + "] "
                    + "QueueDn[" + data.queueData.queueDN + "] " + "EILen[" + data.UEI.UEILen + "] UEIData[" + data.UEI.UEIData + "] ";
			        Jsock.WriteLog(sMsg);
			        break;	                
                    
		            // Same leading fields as MComplete, but without the trunk byte or group int,
		            // and with two int wait fields after the agent ID.
		            case 17: // MDelivery
			        data.event  = 17;
			        data.monitorParty = GetString(b,iPoint);
			        data.monitorID = Jsock.GetInt(b,iPoint);
			        Jsock.GetShort(b,iPoint);     // call type, skipped
			        data.queueData.queueDN = Jsock.GetInt(b,iPoint);
			        data.otherParty = GetStringCopy(b,18,iPoint);
			        data.UUI = GetStringCopy(b,24,iPoint);
			        data.calledParty = GetStringCopy(b,20,iPoint);
			        data.agentId = GetStringCopy(b,16,iPoint);
			        data.queueData.queueWait = Jsock.GetInt(b,iPoint);
			        data.queueData.replyCall = Jsock.GetInt(b,iPoint);
			            
                    data.UEI.UEILen = Jsock.GetShort(b, iPoint);
                    if ( data.UEI.UEILen != 0 ) { 
                      data.UEI.UEIData = GetStringCopy(b,data.UEI.UEILen,iPoint);
                    }

			        sMsg =  "ctmpGetEvent-evtMDelivery : event[" + data.event + "] monitorParty[" + data.monitorParty + "] "
                    + "MailKey[" + data.UUI + "] CRV[" + data .monitorID + "] "
                    + "Catagory[" + data.otherParty + "] "
			        + "CallID[" + data.calledParty + "] agentID[" + data.agentId + "] "
                    + "WaitTime[" + data.queueData.queueWait + "] " + "WaitMail[" + data.queueData.replyCall + "] "
			        + "UEILen[" + data.UEI.UEILen + "] UEIData[" + data.UEI.UEIData + "] ";
			        Jsock.WriteLog(sMsg);
			        break;
			                    
		            // Call information events add account and authorisation strings after the call
		            // reference.
		            case 101: // callinformation
		                data.event = 101;
				        data.monitorParty = GetString(b,iPoint);
				        data.monitorID = Jsock.GetInt(b,iPoint);
				        data.UUI = GetString(b,iPoint);
				        data.callRefId = Jsock.GetInt(b,iPoint);
				        data.accountCode = GetString(b,iPoint);
				        data.authorisationCode = GetString(b,iPoint);
				        sMsg = "ctmpGetEvent-evtCallInformation : event[" + data.event + "] monitorParty[" + data.monitorParty + "] "
                        + "UUI[" + data.UUI + "] callRefId[" + data.callRefId + "] ";
				        Jsock.WriteLog(sMsg);
				        break;
				        
		            // Device feature events, 102 to 104, carry the monitored party, its ID and one
		            // or two setting fields.
		            case 102: // DoNotDisturb
		                data.event = 102;
				        data.monitorParty = GetString(b,iPoint);
				        data.monitorID = Jsock.GetInt(b,iPoint);
				        data.DNDMode = Jsock.GetChar(b,iPoint);
				        sMsg = "ctmpGetEvent-evtDoNotDisturb : event[" + data.event + "] monitorParty[" + data.monitorParty + "] "
                        + "DNDMode[" + data.DNDMode + "] ";
				        Jsock.WriteLog(sMsg);
				        break;
				        
		            case 103: // Forwarding
		                data.event = 103;
				        data.monitorParty = GetString(b,iPoint);
				        data.monitorID = Jsock.GetInt(b,iPoint);
				        data.forwardType = Jsock.GetChar(b,iPoint);
				        data.forwardDn =  GetString(b,iPoint);
				        sMsg = "ctmpGetEvent-evtForwarding : event[" + data.event + "] monitorParty[" + data.monitorParty + "] "
		                + "forwardType[" + data.forwardType + "] forwardDn[" + data.forwardDn + "]";
				        Jsock.WriteLog(sMsg);
				        break;
				        
		            case 104: // MessageWaiting
		            data.event = 104;
				    data.monitorParty = GetString(b,iPoint);
				    data.monitorID = Jsock.GetInt(b,iPoint);
				    data.messageInvDn = GetString(b,iPoint);
				    data.messageWaitingMode = Jsock.GetChar(b,iPoint);
				    sMsg = "ctmpGetEvent-evtMessageWaiting : event[" + data.event + "] monitorParty[" + data.monitorParty + "] "
				    + "messageInvDn[" + data.messageInvDn + "] messageWaitingMode[" + data.messageWaitingMode + "]";
				    Jsock.WriteLog(sMsg);
				    break;

		                // **************************************************************************
		                // ****		Agent device event.
		                // **************************************************************************
		                
            		    case 201: // LoggedOn
		    	        // Agent events skip two bytes after the strings, before the mode bytes.
		    	        data.event = 201;
           			    data.monitorParty = GetString(b,iPoint);
           			    data.monitorID = Jsock.GetInt(b,iPoint);
           			    data.agentId = GetString(b,iPoint);
           			    data.agentGroup =GetString(b,iPoint);
           			    data.agentData = GetString(b,iPoint);
           			    iPoint[0] += 2;
					    data.agentMode = Jsock.GetChar(b,iPoint);
					    data.wokeMode = Jsock.GetChar(b,iPoint);
					    // Work mode 2 becomes 1 and 4 becomes 2; other values pass through. Only
					    // the logon events, 201 and 240, remap it.
					    if ( data.wokeMode == 2 )      // change mode
					    	data.wokeMode = 1;
					    else if(data.wokeMode == 4)
					    	data.wokeMode = 2;
				    	sMsg = "ctmpGetEvent-evtLoggedOn : event[" + data.event + "] monitorParty[" + data.monitorParty + "] "
                        + "agentId[" + data.agentId + "] agentGroup[" + data.agentGroup + "] agentData[" + data.agentData + "]";
           			    Jsock.WriteLog(sMsg);
           		        break;

            		    case 202: // LoggedOff
			        // Same layout as logon, without the work-mode remap, plus a trailing reason
			        // byte.
			        data.event = 202;
	           		data.monitorParty = GetString(b,iPoint);
	           		data.monitorID = Jsock.GetInt(b,iPoint);
	           		data.agentId = GetString(b,iPoint);
	           		data.agentGroup = GetString(b,iPoint);
	           		data.agentData = GetString(b,iPoint);
	           		iPoint[0] += 2;
			        data.agentMode = Jsock.GetChar(b,iPoint);
			        data.wokeMode = Jsock.GetChar(b,iPoint);
				    data.reasonCode = Jsock.GetChar(b,iPoint);
				    sMsg = "ctmpGetEvent-evtLoggedOff : event[" + data.event + "] monitorParty[" + data.monitorParty + "] "
                    + "agentId[" + data.agentId + "] agentGroup[" + data.agentGroup + "] agentData[" + data.agentData + "]";
				    Jsock.WriteLog(sMsg);
				    break;

            		    case 203: // NotReady
			        // No agent data string in this event, unlike logon and logoff.
			        data.event = 203;
			        data.monitorParty = GetString(b,iPoint);
			        data.monitorID = Jsock.GetInt(b,iPoint);
			        data.agentId = GetString(b,iPoint);
			        data.agentGroup = GetString(b,iPoint);
			        iPoint[0] += 2;
			        data.agentMode = Jsock.GetChar(b,iPoint);
			        data.wokeMode = Jsock.GetChar(b,iPoint);
				    data.reasonCode = Jsock.GetChar(b,iPoint);
				    sMsg = "ctmpGetEvent-evtNotReady : event[" + data.event + "] monitorParty[" + data.monitorParty + "] "
                    + "agentId[" + data.agentId + "] reasonCode[" + data.reasonCode + "] ";
				    Jsock.WriteLog(sMsg);
				    break;

            		    case 204: // Ready
			        data.event = 204;
			        data.monitorParty = GetString(b,iPoint);
			        data.monitorID = Jsock.GetInt(b,iPoint);
			        data.agentId = GetString(b,iPoint);
			        data.agentGroup = GetString(b,iPoint);
			        iPoint[0] += 2;
			        data.agentMode = Jsock.GetChar(b,iPoint);
			        data.wokeMode = Jsock.GetChar(b,iPoint);
				    data.reasonCode = Jsock.GetChar(b,iPoint);
				    sMsg = "ctmpGetEvent-evtReady : event[" + data.event + "] monitorParty[" + data.monitorParty + "] "
                    + "agentId[" + data.agentId + "] ";
				    Jsock.WriteLog(sMsg);
				    break;

                // Same layout as not-ready and ready.
                case 205:
			        data.event = 205;
			        data.monitorParty = GetString(b,iPoint);
			        data.monitorID = Jsock.GetInt(b,iPoint);
			        data.agentId = GetString(b,iPoint);
			        data.agentGroup = GetString(b,iPoint);
			        iPoint[0] += 2;
			        data.agentMode = Jsock.GetChar(b,iPoint);
			        data.wokeMode = Jsock.GetChar(b,iPoint);
				    data.reasonCode = Jsock.GetChar(b,iPoint);
				    sMsg = "ctmpGetEvent-evtLoggedOff : event[" + data.event + "] monitorParty[" + data.monitorParty + "] "
                    + "agentId[" + data.agentId + "] agentGroup[" + data.agentGroup + "] ";
				    Jsock.WriteLog(sMsg);
				    break;

                case 206: // after call work
			        data.event = 206;
			        data.monitorParty = GetString(b,iPoint);
			        data.monitorID = Jsock.GetInt(b,iPoint);
			        data.agentId = GetString(b,iPoint);
			        data.agentGroup = GetString(b,iPoint);
			        iPoint[0] += 2;
			        // agentMode is set to 5 by code, and the event's own mode byte is skipped just
			        // below.
			        data.agentMode = 5;
			        iPoint[0] += 1;
			        data.wokeMode = Jsock.GetChar(b,iPoint);
				    data.reasonCode = Jsock.GetChar(b,iPoint);
				    sMsg = "ctmpGetEvent-evtAfterCallWork : event[" + data.event + "] monitorParty[" + data.monitorParty + "] "
				    + "agentId[" + data.agentId + "] agentGroup[" + data.agentGroup + "] "
				    + "reasonCode[" + data.reasonCode + "] ";
				    Jsock.WriteLog(sMsg);
				    break;

		                // **************************************************************************
		                // ****		Monitoring Agent device event.
		                // **************************************************************************
		                
         		           case 240: // MLoggedOn
			        // Monitored logon: same layout and remap as case 201.
			        data.event = 240;
           			data.monitorParty = GetString(b,iPoint);
           			data.monitorID = Jsock.GetInt(b,iPoint);
           			data.agentId = GetString(b,iPoint);
           			data.agentGroup =GetString(b,iPoint);
           			data.agentData = GetString(b,iPoint);
           			iPoint[0] += 2;
				    data.agentMode = Jsock.GetChar(b,iPoint);
				    data.wokeMode = Jsock.GetChar(b,iPoint);
				    if ( data.wokeMode == 2 )      // change mode
				    	data.wokeMode = 1;
				    else if(data.wokeMode == 4)
				    	data.wokeMode = 2;
			    	sMsg = "ctmpGetEvent-evtMLoggedOn : event[" + data.event + "] monitorParty[" + data.monitorParty + "] "
                    + "agentId[" + data.agentId + "] agentGroup[" + data.agentGroup + "] agentData[" + data.agentData + "]";
           			Jsock.WriteLog(sMsg);
           		    break;

		            	case 241: // MLoggedOff
		        	    data.event = 241;
	           		        data.monitorParty = GetString(b,iPoint);
	           		        data.monitorID = Jsock.GetInt(b,iPoint);
	           		        data.agentId = GetString(b,iPoint);
	           		        data.agentGroup = GetString(b,iPoint);
	           		        data.agentData = GetString(b,iPoint);
	           		        iPoint[0] += 2;
					        data.agentMode = Jsock.GetChar(b,iPoint);
					        data.wokeMode = Jsock.GetChar(b,iPoint);
				    	    data.reasonCode = Jsock.GetChar(b,iPoint);
				    	    sMsg = "ctmpGetEvent-evtMLoggedOff : event[" + data.event + "] monitorParty[" + data.monitorParty + "] "
                            + "agentId[" + data.agentId + "] agentGroup[" + data.agentGroup + "] agentData[" + data.agentData + "]";
				    	    Jsock.WriteLog(sMsg);
				    	    break;

		            	case 242: // MNotReady
			        	    data.event = 242;
	           		        data.monitorParty = GetString(b,iPoint);
	           		        data.monitorID = Jsock.GetInt(b,iPoint);
	           		        data.agentId = GetString(b,iPoint);
	           		        data.agentGroup = GetString(b,iPoint);
	           		        iPoint[0] += 2;
					        data.agentMode = Jsock.GetChar(b,iPoint);
					        data.wokeMode = Jsock.GetChar(b,iPoint);
				    	    data.reasonCode = Jsock.GetChar(b,iPoint);
				    	    sMsg = "ctmpGetEvent-evtMNotReady : event[" + data.event + "] monitorParty[" + data.monitorParty + "] "
                            + "agentId[" + data.agentId + "] reasonCode[" + data.reasonCode + "] ";
				    	    Jsock.WriteLog(sMsg);
				    	    break;

		            	case 243: // MReady
			        	    data.event = 243;
	           		        data.monitorParty = GetString(b,iPoint);
	           		        data.monitorID = Jsock.GetInt(b,iPoint);
	           		        data.agentId = GetString(b,iPoint);
	           		        data.agentGroup = GetString(b,iPoint);
	           		        iPoint[0] += 2;
					        data.agentMode = Jsock.GetChar(b,iPoint);
					        data.wokeMode = Jsock.GetChar(b,iPoint);
				    	    data.reasonCode = Jsock.GetChar(b,iPoint);
				    	    sMsg = "ctmpGetEvent-evtMReady : event[" + data.event + "] monitorParty[" + data.monitorParty + "] "
                            + "agentId[" + data.agentId + "] ";
				    	    Jsock.WriteLog(sMsg);
				    	    break;

		            	case 244: // MAfterCallWork
		        		// agentMode is set to 5 by code, as in case 206.
		        		data.event = 244;
	           			data.monitorParty = GetString(b,iPoint);
	           			data.monitorID = Jsock.GetInt(b,iPoint);
	           			data.agentId = GetString(b,iPoint);
	           			data.agentGroup = GetString(b,iPoint);
	           			iPoint[0] += 2;
			        	data.agentMode = 5;
			        	iPoint[0] += 1;
			        	data.wokeMode = Jsock.GetChar(b,iPoint);
				    	data.reasonCode = Jsock.GetChar(b,iPoint);
				    	sMsg = "ctmpGetEvent-evtMAfterCallWork : event[" + data.event + "] monitorParty[" + data.monitorParty + "] "
				    	+ "agentId[" + data.agentId + "] agentGroup[" + data.agentGroup + "] "
				    	+ "reasonCode[" + data.reasonCode + "] ";
				    	Jsock.WriteLog(sMsg);
				    	break;	                
                    
                    case 254:         // popup
                        		// The popup layout differs completely. The agent ID arrives as an
                        		// int and is stored as its decimal text. A zero UEI length gives
                        		// an empty string from GetStringCopy.
                        		data.event = 254;
								data.agentId = Integer.toString(Jsock.GetInt(b,iPoint));
               			    	data.callRefId = Jsock.GetInt(b,iPoint);
	    						data.priOldCallRefId = Jsock.GetInt(b,iPoint);
	    						data.monitorParty = GetStringCopy(b,20,iPoint);
                			 	data.secOldCallRefId = Jsock.GetInt(b,iPoint);
	                    		data.UEI.UEILen = Jsock.GetShort(b,iPoint);
	                    		data.UEI.UEIData = GetStringCopy(b,data.UEI.UEILen,iPoint);
	                    		
	    						// Five ints close the popup, read in fixed order.
	    						data.type = Jsock.GetInt(b,iPoint);
	                    		data.voiceLength = Jsock.GetInt(b,iPoint);
	    						data.voicePosition = Jsock.GetInt(b,iPoint);
	    						data.thirdPartyTrunk = Jsock.GetInt(b,iPoint);
	    						data.thirdPartyType = Jsock.GetInt(b,iPoint);
	    						sMsg = "ctmpGetEvent-evtPopup : event[" + data.event + "] "
	    						+ "agentid[" + data.agentId + "] + monitorParty[" + data.monitorParty + "]"
	    						+ "callRefId[" + data.callRefId + "] + priOldCallRefId[" + data.priOldCallRefId + "]"
	    						+ "monitorParty[" + data.monitorParty + "]"
                        		+ "secOldCallRefId[" + data.secOldCallRefId + "]"
                        		+ "UEI.UEILen[" + data.UEI.UEILen + "]"
                        		+ "UEI.UEIData[" + data.UEI.UEIData + "]"
	    						+ "thirdPartyTrunk[" + data.thirdPartyTrunk + "]"
	    						+ "thirdPartyType[" + data.thirdPartyType + "]";
	    						Jsock.WriteLog(sMsg);
		                    	break;
                        
		            // Unknown codes read only the header, and data.event keeps its previous value.
		            // Everything after the header becomes private data below.
		            default:
		                    break;
		            }
					// Leftover bytes become private data when more than one remains. Example:
					// iCount 120 with the cursor at 100 stores 20 bytes, while a single leftover
					// byte is ignored.
					if ( iCount > iPoint[0] + 1 ) {
					       // The length is cast to short; with 2048-byte buffers it always fits.
					       data.privateData.length = (short) (iCount - iPoint[0]);
					       // The vendor is a fixed label set by code, not read from the event.
					       data.privateData.vendor = "neXus CTMP Event";
					       byte[] tmpByte = new byte[data.privateData.length];
				           System.arraycopy(b, iPoint[0], tmpByte, 0, data.privateData.length);
					       data.privateData.data = new String(tmpByte);
				    }
				    // Every parsed event returns 1, including the default case.
				    return 1;     // has an real call event
				}

}
