package ctmp;

import java.io.FileInputStream;

/**
 * Builds request messages, sends them through Jsock and decodes the replies. Each request fills a
 * fresh 2048-byte buffer with an 8-byte header, then the body, then the total length written at
 * offset 1.
 */
public class ctmpJcommunity {

	ctmpJsock Jsock;
    String sFile;
    ConsoleReader JReader;
    String sMsg;
    int nTotLen;
    int m_gateID;
    int m_Sync;
    int m_Link;

    // for Log Level
    int   m_nLevel;  // 1 이면 applet mode 해제
 
   
    
    /**
     * The Jsock created here is replaced when ctmpOpenServer runs.
     */
    public ctmpJcommunity() {
        m_gateID        = 0;
        nTotLen         = 0;
        sMsg            = "";
        m_Sync          = 1;

        sFile = "C:\\CTMP\\CJAPI.INI";
        m_nLevel = 0;
        Jsock = new ctmpJsock();
        try{
            // Only the first integer of the file is read. If the file is missing or unreadable,
            // m_nLevel stays 0 and only a console line is printed.
            m_nLevel = new ConsoleReader(new FileInputStream(sFile)).readInt();
        }
        catch(Exception e){
            System.out.println("Failed!!!!");
        }
    }
    
    ///////////////////////////////////////////////////////////////////////////////
    // WaitReceive 응답 데이터를 대기한다.
    ///////////////////////////////////////////////////////////////////////////////
 
    public synchronized int WaitReceive(byte[] pszBuff, int[] nIdx, int nIvk) {
    	
        // Blocks the caller until a reply is queued or the limit passes. Returns 1 with nIdx[0]
        // set to 8, or 3013 on timeout. synchronized lets only one caller per instance wait at a
        // time.
        int nRet    = 0;
        long nCurrent       = 0;
        long nSvcBeg        = 0;
        long      nWaitTime = 0 ;

        nSvcBeg = System.currentTimeMillis();

        try{
            while ( true )   {
                nCurrent = System.currentTimeMillis();
                nRet = Jsock.GetDataQueue(pszBuff);
                Jsock.WriteLog("GetDataQueue After nSize[" + nRet + "] m_Func[" + Jsock.m_Func +"] m_Svc["+ Jsock.m_Svc + "] nIvk[" +nIvk +"]"); 
                // A positive size means a reply was queued. The cursor is set to 8 so callers
                // start reading right after the header.
                if ((nRet) > 0) {
                    nIdx[0] = 8;
                    return(1);
                }
                
                // When Jsock reports function 69 (0x45, the function every request here uses) with
                // service 245, the limit is 180000 ms. Every other wait gets 5000 ms. Time is
                // counted from entry into this method, not from the last poll.
                if( (Jsock.m_Func == 69) && (Jsock.m_Svc == 245) ){                   
                	nWaitTime = 180000;
                	if(((nCurrent - nSvcBeg) > nWaitTime))    {
                		Jsock.WriteLog("ctmpServerTimeOut !!!! m_Func[" + Jsock.m_Func +"] m_Svc["+ Jsock.m_Svc + "] nSize["+ nRet + "] nIvk[" +nIvk +"]");                       
                		return(3013);
                	}
                	
                }else{
                	nWaitTime = 5000;
                	if(((nCurrent - nSvcBeg) > nWaitTime))    {
                		Jsock.WriteLog("ctmpServerTimeOut !!!! m_Func[" + Jsock.m_Func +"] m_Svc["+ Jsock.m_Svc + "] nSize["+ nRet + "] nIvk[" +nIvk +"]");                       
                		return(3013);
                	}
                }
                
                // Polls every 300 ms. With the 5000 ms limit, polls run at 0, 300, ... 5100 ms, so
                // about 18 polls and log lines happen before 3013 is returned.
                Thread.sleep(300);
                
            }
            
        }
        catch(InterruptedException e)     {
            nIdx[0] = 8;
            return (1);
        }
        

    }
  
    ///////////////////////////////////////////////////////////////////////////////
    // MakeHeader 전문의 헤더를 Setting 한다.
    ///////////////////////////////////////////////////////////////////////////////
    public void MakeHeader(byte nFunc, int nSvc, byte[] pszBuff, int[] nMsgLen){
        // Header layout: byte 0 is 0xa1, byte 3 the function, byte 4 the service (only its low 8
        // bits are kept), byte 5 0x30. Bytes 1 and 2 are not set here; SetTotLen writes at offset
        // 1 once the body is complete. Bytes 6-7 are not set here either. ctmpOpenServer puts
        // nFetch there; other requests leave the zeros of a fresh buffer.
        pszBuff[0] = (byte)0xa1;
        pszBuff[3] = nFunc;
        pszBuff[4] = (byte) nSvc;
        pszBuff[5] = 0x30;

        // The body cursor starts at 8, so every request body follows an 8-byte header.
        nMsgLen[0] = 8;

    }

    ///////////////////////////////////////////////////////////////////////////////
    // GetString(short idx)
    ///////////////////////////////////////////////////////////////////////////////
    public String GetString(byte[] pszBuff, int[] idx) {
        String sGetString;
        byte[] nVal = null;

        byte nLength = Jsock.GetChar(pszBuff, idx);
        // The length byte is read as unsigned (0xC8 gives 200, not -56). It is then cut to what
        // remains in the buffer, so a large length cannot read past the end.
        int nLen = boundedLength(pszBuff, idx[0], nLength & 0xFF);
        nVal = new byte[(nLen)];
        System.arraycopy(pszBuff, idx[0], nVal, 0, nLen);
        idx[0] += nLen;
        // Decoded with the platform default charset and trimmed, so padding spaces and control
        // characters at either end are dropped.
        sGetString = new String(nVal).trim();
        return sGetString;
    }

    /**
     * Returns how many of nLength bytes can be read from nOffset. It gives 0 for a non-positive
     * length or an offset at or past the end. Example: a 2048-byte buffer, offset 2040 and length
     * 20 give 8.
     */
    private static int boundedLength(byte[] pszBuff, int nOffset, int nLength) {
        int nAvail = pszBuff.length - nOffset;
        if (nLength <= 0 || nAvail <= 0) {
            return 0;
        }
        return Math.min(nLength, nAvail);
    }
 
    ///////////////////////////////////////////////////////////////////////////////
    // SetString(nMsgLen)
    ///////////////////////////////////////////////////////////////////////////////
    public void SetString(String sSetString, byte[] pszBuff, int[] nIdx)     {
        // Writes a length byte followed by the string bytes. Empty and null both go out as length
        // 1 followed by "0". Null is detected through the NullPointerException thrown by equals.
        int nMsgLen = 0;

        try {
            if( (sSetString ).equals("")){
                // Caution : DN 이 공란으로 들어오면 "0" string 을 붙여 준다.
                sSetString = "0";
                nMsgLen = sSetString.length();
                Jsock.SetChar((byte) nMsgLen, pszBuff, nIdx);
                System.arraycopy(sSetString.getBytes(), 0, pszBuff, nIdx[0], nMsgLen);
                nIdx[0] += nMsgLen;
                return;
                
            }}
        catch(NullPointerException e){
            // Caution : DN 이 null 로 들어오면 "0" string 을 붙여 준다.
            sSetString = "0";
            nMsgLen = sSetString.length();
            Jsock.SetChar((byte) nMsgLen, pszBuff, nIdx);
            System.arraycopy(sSetString.getBytes(), 0, pszBuff, nIdx[0], nMsgLen);
            nIdx[0] += nMsgLen;
            return;         


        };
        
        // The length is the byte count in the platform default charset, which for non-ASCII text
        // can exceed the character count.
        nMsgLen = sSetString.getBytes().length;
        Jsock.SetChar((byte) nMsgLen, pszBuff, nIdx);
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

        // Reads a fixed-width field. The cursor always moves by nMsgLen, and trim drops the
        // padding.
        nVal = new byte[(nMsgLen)];
        System.arraycopy(pszBuff, nIdx[0], nVal, 0, nMsgLen);

        nIdx[0] += nMsgLen;

        sGetString = new String(nVal).trim();
        return (sGetString);
    }

    ///////////////////////////////////////////////////////////////////////////////
    // SetStringCopy(nMsgLen)
    ///////////////////////////////////////////////////////////////////////////////
    public void SetStringCopy(String sSetString, int nMsgLen, byte[] pszBuff, int[] nIdx) {
        // Writes into a fixed-width field of nMsgLen bytes. Only the string's own bytes are
        // copied, and the cursor always moves by the full width. The rest of the field keeps
        // whatever the buffer held, which is zeros in a fresh buffer. Empty and null are written
        // as "0".
        int nLength = 0;
        byte[] nVal = null;

        nVal = new byte[(nMsgLen + 1)];

        try {
            if( (sSetString ).equals("")){
                // Caution : DN 이 공란으로 들어오면 "0" string 을 붙여 준다.
                sSetString = "0";
                nLength = sSetString.length();
                System.arraycopy(sSetString.getBytes(), 0, pszBuff, nIdx[0], nLength);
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

        nLength = sSetString.getBytes().length;
        System.arraycopy(sSetString.getBytes(), 0, pszBuff, nIdx[0], nLength);
        nIdx[0] += nMsgLen;
        nVal = null;
    }

    ///////////////////////////////////////////////////////////////////////////////
    // GetConnectionID(ctmpConnectionID connId)
    ///////////////////////////////////////////////////////////////////////////////
    public void GetConnectionID(byte[] pszBuff, ctmpConnectionID connId, int[] idx){
        // Reads callID, then deviceID. SetConnectionID also appends devIDType, so the read and
        // write layouts differ by that last byte.
        connId.callID           = Jsock.GetInt(pszBuff, idx);
        connId.deviceID         = GetString(pszBuff, idx);

    }
    ///////////////////////////////////////////////////////////////////////////////
    // SetConnectionID(ctmpConnectionID connId)
    ///////////////////////////////////////////////////////////////////////////////
    public void SetConnectionID(ctmpConnectionID connId, byte[] pszBuff, int[] idx) {
        Jsock.SetInt(connId.callID, pszBuff, idx);
        SetString(connId.deviceID, pszBuff, idx);
        Jsock.SetChar(connId.devIDType, pszBuff, idx);
    }

    /////////////////////////////////////////////////////////////////////////////////
    // GetPriv(ctmpPrivateData data)
    /////////////////////////////////////////////////////////////////////////////////
    public void GetPriv(byte[] pszBuff, ctmpPrivateData data, int[] idx){
        data.vendor = GetString(pszBuff, idx);
        data.length = Jsock.GetShort(pszBuff, idx);
        if (data.vendor == "") {
            return;
        }
        // The payload is taken only for lengths 1 to 1024 that fit in the rest of the buffer.
        // Otherwise data.data keeps its old value and the cursor stays right after the length
        // field.
        if((data.length <= 0) || (data.length > 1024) || (data.length > pszBuff.length - idx[0])){
            return;
        }

        byte[] tmp = new byte[data.length];
        System.arraycopy(pszBuff, idx[0], tmp, 0, data.length);
        idx[0] += data.length;
        data.data = new String(tmp);
    }

    /////////////////////////////////////////////////////////////////////////////////////
    // SetPriv(ctmpPrivateData data)
    /////////////////////////////////////////////////////////////////////////////////////
    public void SetPriv(ctmpPrivateData data, byte[] pszBuff, int[] idx){
        // With length 0 nothing is written, not even the vendor string.
        if(data.length  == 0) return;
        SetString(data.vendor, pszBuff, idx);
        Jsock.SetShort(data.length, pszBuff, idx);
        System.arraycopy(data.data.getBytes(), 0, pszBuff, idx[0], data.length);
        idx[0] += data.length; 
    } 

    //////////////////////////////////////////////////////////////////////////////////////
    // SeteventParty
    //////////////////////////////////////////////////////////////////////////////////////
    public String SeteventParty(byte[] pszBuff, int[] nIdx, int[] sTmp) {
        int nMsgLen = 0;
        nMsgLen = Jsock.GetChar(pszBuff, nIdx) & 0xFF;

        // character set 을 가져오는 부분.
        int nTmpLen =  nIdx[0] + 1;
        nIdx[0] += nMsgLen;

        // The cursor has already moved past the field when " " is returned here.
        if (nMsgLen == 0 || nIdx[0] >= pszBuff.length)  {
            // Private Data Error 상황
            sTmp[0] = 0;
            return " ";
        }
        byte[] sVal = null;
        byte[] sCode = new byte[2];

        StringBuffer sbTemp = new StringBuffer();

        sVal = new byte[(nMsgLen + 1)];
        System.arraycopy(pszBuff, nIdx[0], sCode, 0, 1);
        if (sCode[0] < 0)
            sTmp[0] = 0;
        else
            sTmp[0] = sCode[0];

        System.arraycopy(pszBuff, nTmpLen, sVal, 0, nMsgLen - 1);
        // sVal is two bytes longer than the copied text, and trim removes those zero bytes.
        return new String(sVal).trim();
    }

    /////////////////////////////////////////////////////////////////////////////////////////
    // ctmpOpenServer(OpenData data, String sIpAddress, int nServerPort)
    /////////////////////////////////////////////////////////////////////////////////////////
    public int ctmpOpenServer(int[] gateID, int nIvk, ctmpOpenData data, final String sIpaddress, final
            int nServerPort, final String sServiceType, final String sClientName, int nApplet, int nFetch) {
        byte[] pszBuff = new byte[2048];

        int[] nMsgLen = new int[1];
        int[] nCnt = new int[1];
 
        try {
            // A new ctmpJsock replaces the one built in the constructor, so each open starts from
            // a fresh ctmpJsock.
            Jsock = new ctmpJsock();
            System.out.println("JSock Malloc Success !!!!!! Log Version 15.07");
        }
        catch (Throwable th) {
            System.out.println("JSock Memory Malloc Failed !!!!!!");
        };

        // applet on/off mode 설정
        if (nApplet == 1) {
            Jsock.m_Applet = true;
        }
        else {
            Jsock.m_Applet = false;
        }

        // C:\\CTMP\CJAPI.INI 설정값이 1 이면 applet mode 해제
        if (m_nLevel == 1)
            Jsock.m_Applet = false; // 콘솔
        System.out.println("m_nLevel = " + m_nLevel);

        sMsg = "ctmpOpenServer: Inv[" + nIvk + "] dType[" + data.deviceType +  "] ext[" + data.APIextensions + "] Dn[" + data.deviceDn + "] " +
                "Ip[" + sIpaddress + "] Port[" + nServerPort + "] netType[" +  sServiceType + "] AppNm[" + sClientName + "] "
                		+ "nLogLevel[" + m_nLevel + "]Log Version 3.51";

        Jsock.WriteLog(sMsg);

        // 1. MakeHeader
        MakeHeader((byte) 0x45, 70, pszBuff, nMsgLen);

        // 2. Message
        nCnt[0] = 6;
        // nFetch goes into the header at offset 6 through its own cursor, so nMsgLen stays at 8
        // for the body.
        Jsock.SetShort(nFetch, pszBuff, nCnt);

        Jsock.SetChar(data.deviceType, pszBuff, nMsgLen);
        Jsock.SetChar(data.APIextensions, pszBuff, nMsgLen);
        SetString(data.deviceDn, pszBuff, nMsgLen);
        SetString(sClientName, pszBuff, nMsgLen);

        // 3. Fix Header nMsgLen
        Jsock.SetTotLen(nMsgLen[0], pszBuff, 1);


        // 1. TCP Connect
        int nRetVal = Jsock.StartService(sIpaddress, nServerPort);

        if (nRetVal != 1)  {
            return nRetVal;
        }
        // Reached only after StartService returned 1.
        Jsock.start();

        // 2. Send data
        nRetVal = Jsock.SendData(pszBuff, nMsgLen[0]);

        if (nRetVal != 1) {
            return nRetVal;
        }
        // The reply is read as an int result (1 means success), an int gate ID and a short fetch
        // value. A gate ID is only stored when the result is 1.
        nRetVal = WaitReceive(pszBuff, nMsgLen, 0);

        // Without a reply no gate ID exists, so the connection is stopped before returning.
        if (nRetVal != 1) {
            Jsock.StopService();
            return nRetVal;
        }

        // 3. Get Data
        nRetVal = Jsock.GetInt(pszBuff, nMsgLen);

        if (nRetVal != 1) {
            Jsock.StopService();
            return nRetVal;
        }
  
        // m_gateID becomes the gate every later call must pass. A mismatch makes those calls
        // return 3007 before anything is built or sent.
        m_gateID = gateID[0] = Jsock.GetInt(pszBuff, nMsgLen);
        nFetch = (int)Jsock.GetShort(pszBuff, nMsgLen);

        sMsg = "ctmpOpenServer result: [" + nRetVal + "] gate[" +  m_gateID + "]";
        Jsock.WriteLog(sMsg);

        m_Link = (int)data.APIextensions;

        return nRetVal;
    }

    /////////////////////////////////////////////////////////////////////////////////////////
    // ctmpCloseServer(int gateID, int nIvk)
    /////////////////////////////////////////////////////////////////////////////////////////
    public int ctmpCloseServer(int gateID, int nIvk)
    {
        // Service 30. The body is the gate ID as an int and the invoke ID as a short. The reply is
        // an int result, then a short that is only logged.
        byte[] pszBuff = new byte[2048];
        int[] nMsgLen = new int[1];

        int nIvkid = nIvk;
        // gate ID 비교
        if (m_gateID != gateID)
            return(3007);

        sMsg = "ctmpCloseServer: gate[" + gateID + "] Inv[" + nIvk + "]";

        Jsock.WriteLog(sMsg);

        // 1. MakeHeader
        MakeHeader((byte) 0x45, 30, pszBuff, nMsgLen);

        // 2. Invoke Request
        Jsock.SetInt(gateID, pszBuff, nMsgLen);
        Jsock.SetShort(nIvk, pszBuff, nMsgLen);

        // 3. Fix Header nMsgLen
        Jsock.SetTotLen(nMsgLen[0], pszBuff, 1);

        // 2. Send data
        int nRetVal = Jsock.SendData(pszBuff, nMsgLen[0]);

        if (nRetVal != 1) {
            return nRetVal;
        }
        nRetVal = WaitReceive(pszBuff, nMsgLen, nIvkid);

        if (nRetVal != 1) {
            return nRetVal;
        }

        // 4. Get Data
        nRetVal = Jsock.GetInt(pszBuff, nMsgLen);
  

        sMsg = "ctmpCloseServer result: [" + nRetVal + "][" +  Jsock.GetShort(pszBuff, nMsgLen) + "]";

        Jsock.WriteLog(sMsg);

        return nRetVal;
    }

    /////////////////////////////////////////////////////////////////////////////////////////
    // ctmpCurrentDN
    /////////////////////////////////////////////////////////////////////////////////////////
    public int ctmpCurrentDN(int gateID, int nIvk, String sDeviceDn) {
        // Service 40. The body is the gate ID, the invoke ID and the device DN string. The reply
        // is read the same way as in ctmpCloseServer.
        byte[] pszBuff = new byte[2048];

        int[] nMsgLen = new int[1];

        int nIvkid = nIvk;
        // gate ID 비교
        if (m_gateID != gateID)
            return(3007);

        sMsg = "ctmpCurrentDN: gate[" + gateID + "] Inv[" + nIvk + "] Dn[" + sDeviceDn + "]";

        Jsock.WriteLog(sMsg);

        // 1. MakeHeader
        MakeHeader((byte) 0x45, 40, pszBuff, nMsgLen);

        // 2. Message
        Jsock.SetInt(gateID, pszBuff, nMsgLen);
        Jsock.SetShort(nIvk, pszBuff, nMsgLen);
        SetString(sDeviceDn, pszBuff, nMsgLen);

        // 3. Fix Header nMsgLen
        Jsock.SetTotLen(nMsgLen[0], pszBuff, 1);

        // 2. Send data
        int nRetVal = Jsock.SendData(pszBuff, nMsgLen[0]);

        if (nRetVal != 1) {
            return nRetVal;
        }
        nRetVal = WaitReceive(pszBuff, nMsgLen, nIvkid);

        if (nRetVal != 1) {
            return nRetVal;
        }

        // 4. Get Data
        nRetVal = Jsock.GetInt(pszBuff, nMsgLen);

        sMsg = "ctmpCurrentDN result: [" + nRetVal + "][" +  Jsock.GetShort(pszBuff, nMsgLen) + "]";

        Jsock.WriteLog(sMsg);
        return nRetVal;
    }

 /////////////////////////////////////////////////////////////////////////////////////////
 // ctmpAddDevice(ctmpOpenData data)
 /////////////////////////////////////////////////////////////////////////////////////////
 public int ctmpAddDevice(int gateID, int nIvk, ctmpOpenData data) {

        // Service 10. The body is the gate ID, the invoke ID, the device type, the API extensions
        // and the device DN.
        byte[] pszBuff = new byte[2048];

        int[] nMsgLen = new int[1];
        int nRetcode = 0;

        int nIvkid = nIvk;
        // gate ID 비교
        if (m_gateID != gateID)
            return(3007);

        sMsg = "ctmpAddDevice: gate[" + gateID + "] Inv[" + nIvk + "] dType[" + data.deviceType +  "] " +
           "ext[" + data.APIextensions + "] Dn[" + data.deviceDn + "]";

        Jsock.WriteLog(sMsg);

        // 1. MakeHeader
        MakeHeader((byte) 0x45, 10, pszBuff, nMsgLen);

        // 2. Invoke Request
        Jsock.SetInt(gateID, pszBuff, nMsgLen);

        Jsock.SetShort(nIvk, pszBuff, nMsgLen);
        Jsock.SetChar(data.deviceType, pszBuff, nMsgLen);
        Jsock.SetChar(data.APIextensions, pszBuff, nMsgLen);
        SetString(data.deviceDn, pszBuff, nMsgLen);

        // 3. Fix Header nMsgLen
        Jsock.SetTotLen(nMsgLen[0], pszBuff, 1);

        // 2. Send data
        nRetcode = Jsock.SendData(pszBuff, nMsgLen[0]);

        if (nRetcode != 1) {
            return nRetcode;
        };

        nRetcode = WaitReceive(pszBuff, nMsgLen, nIvkid);

        if (nRetcode != 1) {
            return nRetcode;
        }

        // 4. Get Data
        nRetcode = Jsock.GetInt(pszBuff, nMsgLen);


        sMsg = "ctmpAddDevice result: [" + nRetcode + "][" +  Jsock.GetShort(pszBuff, nMsgLen) + "]";

        Jsock.WriteLog(sMsg);
        return nRetcode;
    }

    /////////////////////////////////////////////////////////////////////////////////////////
    // ctmpRemoveDevice(String sDeviceDn)
    /////////////////////////////////////////////////////////////////////////////////////////
    public int ctmpRemoveDevice(int gateID, int nIvk, String sDeviceDn) {
        // Service 80. The body is the gate ID, the invoke ID and the device DN.
        byte[] pszBuff = new byte[2048];

        int[] nMsgLen = new int[1];
        int nRetcode = 0;

        int nIvkid = nIvk;
        // gate ID 비교
        if (m_gateID != gateID)
            return(3007);

        sMsg = "ctmpRemoveDevice: gate[" + gateID + "] Inv[" + nIvk + "] Dn[" + sDeviceDn+  "]";

        Jsock.WriteLog(sMsg);

        // 1. MakeHeader
        MakeHeader((byte) 0x45, 80, pszBuff, nMsgLen);

        // 2. Invoke Request
        Jsock.SetInt(m_gateID, pszBuff, nMsgLen);
        Jsock.SetShort(nIvk, pszBuff, nMsgLen);
        SetString(sDeviceDn, pszBuff, nMsgLen);

        // 3. Fix Header nMsgLen
        Jsock.SetTotLen(nMsgLen[0], pszBuff, 1);


        // 2. Send data
        nRetcode= Jsock.SendData(pszBuff, nMsgLen[0]);

        if (nRetcode != 1) {
            return nRetcode;
        }
        nRetcode = WaitReceive(pszBuff, nMsgLen, nIvkid);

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
        // Service 50. The body is nErrCode as an int, then nIvk as a short, with no gate ID. The
        // reply is a result, a reference short, then a length-prefixed message text.
        byte[] pszBuff = new byte[2048];

        int[] nMsgLen = new int[1];
        int nRetcode = 0;

        int nIvkid = nIvk;
        // gate ID 비교
        if (m_gateID != gateID)
            return(3007);

        sMsg = "ctmpErrMsg: gate[" + gateID + "] Inv[" + nIvk + "] errorCode[" + nErrCode + "]";

        Jsock.WriteLog(sMsg);

        // 1. MakeHeader
        MakeHeader((byte) 0x45, 50, pszBuff, nMsgLen);

        // 2. Invoke Request

        Jsock.SetInt(nErrCode, pszBuff, nMsgLen);
        Jsock.SetShort(nIvk, pszBuff, nMsgLen);


        // 3. Fix Header nMsgLen
        Jsock.SetTotLen(nMsgLen[0], pszBuff, 1);


        // 2. Send data
        nRetcode = Jsock.SendData(pszBuff, nMsgLen[0]);

        if (nRetcode != 1) {
            return nRetcode;
        }
        nRetcode = WaitReceive(pszBuff, nMsgLen, nIvkid);

        if (nRetcode != 1) {
            return nRetcode;
        }

        // 4. Get Data
        nRetcode = Jsock.GetInt(pszBuff, nMsgLen);

        if (nRetcode != 1) {
            return nRetcode;
        }

        short nRef = Jsock.GetShort(pszBuff, nMsgLen);

        // The text length is clamped to the rest of the buffer. A zero or negative value falls
        // back to the fixed message below, and the result code is still returned.
        int nPrivateLength = boundedLength(pszBuff, nMsgLen[0], (int)Jsock.GetShort(pszBuff, nMsgLen));

        if ( nPrivateLength == 0) {
            sErrMsg[0]    ="정의된 Error Message 가 없습니다";
            return nRetcode;
        }

        byte[] tmp = new byte[nPrivateLength];
        System.arraycopy(pszBuff, nMsgLen[0], tmp, 0, nPrivateLength);

        nMsgLen[0] += nPrivateLength;
        sErrMsg[0] = new String(tmp);

        // Logged only when a text was received.
        sMsg = "ctmpErrMsg result: [" +  nRetcode + "][" + nRef +"] [" + sErrMsg[0] + "]";

        Jsock.WriteLog(sMsg);
        return nRetcode;
    }

    /////////////////////////////////////////////////////////////////////////////////////////
    // ctmpSetAgentFlag(int nAgentID, int nWaitMode)
    /////////////////////////////////////////////////////////////////////////////////////////
    public int ctmpSetAgentFlag(int gateID, int nIvk, int nAgentID, int nWaitMode)
    {
        // Service 90. The body is the gate ID, the invoke ID, the agent ID as an int and the wait
        // mode as a char.
        byte[] pszBuff = new byte[2048];

        int[] nMsgLen = new int[1];
        int nRetcode = 0;

        int nIvkid = nIvk;
        // gate ID 비교
        if (m_gateID != gateID)
            return(3007);

        sMsg = "ctmpSetAgentFlag: gate[" + gateID + "] Inv[" + nIvk + "] aID[" + nAgentID + "] waitMode[" + nWaitMode + "]";

        Jsock.WriteLog(sMsg);

        // 1. MakeHeader
        MakeHeader((byte) 0x45, 90, pszBuff, nMsgLen);

        Jsock.SetInt(gateID, pszBuff, nMsgLen);
        Jsock.SetShort(nIvk, pszBuff, nMsgLen);

        // 3. Message
        Jsock.SetInt(nAgentID, pszBuff, nMsgLen);
        Jsock.SetChar(nWaitMode, pszBuff, nMsgLen);

        // 4. Fix Header nMsgLen
        Jsock.SetTotLen(nMsgLen[0], pszBuff, 1);

        // 5. Send Msg
        nRetcode = Jsock.SendData(pszBuff, nMsgLen[0]);

        if (nRetcode != 1)    { return nRetcode; }

        nRetcode = WaitReceive(pszBuff, nMsgLen, nIvkid);

        if (nRetcode != 1)    { return nRetcode; }

        // 8. Get Data
        nRetcode = Jsock.GetInt(pszBuff, nMsgLen);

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
        // Service 91. The body is the gate ID, the invoke ID, then group, part and max count as
        // shorts.
        byte[] pszBuff = new byte[2048];

        int[] nMsgLen = new int[1];
        int nRetcode = 0;

        int nIvkid = nIvk;
        // gate ID 비교
        if (m_gateID != gateID)
            return(3007);

        sMsg = "ctmpAgentReadyGet: gate[" + gateID + "] Inv[" + nIvk + "] aGroup[" + nAgentGrp + "] " +
          "aPart[" + aPart + "] maxcount[" + nMaxGet + "] ";

        Jsock.WriteLog(sMsg);

        // 1. MakeHeader
        MakeHeader((byte) 0x45, 91, pszBuff, nMsgLen);

        Jsock.SetInt(gateID, pszBuff, nMsgLen);
        Jsock.SetShort(nIvk, pszBuff, nMsgLen);

        // 3. Message
        Jsock.SetShort(nAgentGrp, pszBuff, nMsgLen);
        Jsock.SetShort(aPart, pszBuff, nMsgLen);
        Jsock.SetShort(nMaxGet, pszBuff, nMsgLen);

        // 4. Fix Header nMsgLen
        Jsock.SetTotLen(nMsgLen[0], pszBuff, 1);

        // 5. Send Msg
        nRetcode = Jsock.SendData(pszBuff, nMsgLen[0]);

        if (nRetcode != 1)    { return nRetcode; }

        nRetcode = WaitReceive(pszBuff, nMsgLen, nIvkid);

        if (nRetcode != 1)    { return nRetcode; }

        // 8. Get Data

        nRetcode = Jsock.GetInt(pszBuff, nMsgLen);

        if (nRetcode != 1) {
            return nRetcode;
        }

        // lastone is only logged.
        short lastone = Jsock.GetShort(pszBuff, nMsgLen);
        // A negative count is treated as 0. The count is then capped at the shortest of the four
        // agent arrays. Example: if the reply says 30 and the arrays hold 20, 20 records are read,
        // readCnt[0] reports 20, and the rest stay unread.
        readCnt[0] = (int)Jsock.GetShort(pszBuff, nMsgLen);
        if (readCnt[0] < 0) {
            readCnt[0] = 0;
        }
        readCnt[0] = Math.min(readCnt[0], Math.min(Math.min(agent.agentId.length, agent.deviceDN.length),
                Math.min(agent.blendMode.length, agent.continueTime.length)));
 
        sMsg = "ctmpAgentReadyGet result: [" + nRetcode + "][" +  lastone +  "] readcount[" + readCnt[0] + "]";

        Jsock.WriteLog(sMsg);

        for (int uCnt = 0; uCnt < readCnt[0]; uCnt++)
        {
            // Each record is read in the order agentId int, deviceDN int, blendMode char,
            // continueTime short.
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


 }
