package ctmp;

/**
 * Builds request frames for gate m_gateID, sends them through Jsock and parses the reply in the
 * same buffer. Jsock must be set before any call. sMsg is a single field shared by every method,
 * so concurrent calls on one instance can overwrite each other's log text.
 */
public class ctmpJcommunity {
    
	int     m_gateID;
	String sMsg;

	ctmpJsock  Jsock;
    
    /**
     * Sends a callback-list insert (code 201) and fills pRtn from the reply. Returns 3007 on a
     * gate mismatch, a non-1 socket state on a send or receive failure, and otherwise 1.
     */
    public int ctmpCallBackListInsert(int iGateID, int iInvokeID, int iCiodID, ctmpCallbackData callbackList, ctmpCallbackData_rtn pRtn   )
    {

        // Every method rejects a call for a gate other than m_gateID with 3007 before anything is
        // sent.
        if ( m_gateID != iGateID )
        {

            return ( 3007 );
        }

        sMsg  = "ctmpCallBackCampaignListInsert: gate[" + iGateID + "] Inv[" + iInvokeID + "] ";
        Jsock.WriteLog(sMsg);

        byte[] sendBuffer = new byte[2048];		
		int[] ptr = new int[1];
		iInvokeID = (int)iInvokeID;		
		
        // Every request starts with MakeHeader, then gate ID as an int and invoke ID as a short.
        // Only the message code differs: 201, 202, 93, 204, 245, 246, 247 and 248.
        MakeHeader( ( byte )69, 201, sendBuffer, ptr );

        Jsock.SetInt( m_gateID, sendBuffer, ptr );
        // The invoke ID goes out through SetShort and is also handed to WaitReceive.
        Jsock.SetShort( iInvokeID, sendBuffer, ptr );

        
        Jsock.SetInt( iCiodID, sendBuffer, ptr );

		
        Jsock.SetInt( (int)callbackList.uiCmId, sendBuffer, ptr );
        Jsock.SetInt( (int)callbackList.uiCmSq, sendBuffer, ptr );
		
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
        SetStringCopy( callbackList.strTelNo5,    20, sendBuffer, ptr );


        // strTkData is the only variable-length field: a short byte count followed by the raw
        // bytes, with no padding. The count and the copied bytes both come from getBytes() with
        // the default charset, so they always agree. A null strTkData throws NullPointerException
        // here.
        Jsock.SetShort( getByteLength(callbackList.strTkData), sendBuffer, ptr);
        if (getByteLength(callbackList.strTkData)!=0)
        {
			// The fixed widths passed to SetStringCopy in this request add up to 504 bytes. The
			// header, the ints and strTkData share the rest of the 2048-byte buffer. If ptr[0]
			// plus the strTkData length passes 2048, System.arraycopy throws
			// IndexOutOfBoundsException.
			System.arraycopy(callbackList.strTkData.getBytes(), 0, sendBuffer, ptr[0], getByteLength(callbackList.strTkData));
            ptr[0] += getByteLength(callbackList.strTkData);            
        }
		
        SetStringCopy( callbackList.strMailAdd,   100, sendBuffer, ptr );
        SetStringCopy( callbackList.strSMSPhone,   15, sendBuffer, ptr );


        Jsock.SetInt( (int)callbackList.iBlackFlag, sendBuffer, ptr );

        SetStringCopy( callbackList.strReCallTime,  19, sendBuffer, ptr );
        SetStringCopy( callbackList.strRecallTelNo, 20, sendBuffer, ptr );

        Jsock.SetInt( (int)callbackList.uiAgentID, sendBuffer, ptr );
        Jsock.SetInt( (int)callbackList.uiCallKind, sendBuffer, ptr );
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


        // The total length is written only after the last field is in place, so ptr[0] is the full
        // request size. Any field appended after this call would be sent but not counted in the
        // length.
        Jsock.SetTotLen( ptr[0], sendBuffer, 1 );
        int iSocketState = 1;

        // TCP 전송.
        iSocketState = Jsock.SendData( sendBuffer, ptr[0] );

        if ( iSocketState != 1 )
        {

            // A send failure returns the socket state as is, so the value is something other than
            // 1 and is not a server result.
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

        // Returns 1 even when the server's own result in pRtn.rtnValue signals a failure, so
        // callers must inspect pRtn.
        return 1;
    }			
	
    /**
     * Counts bytes in the default charset, not chars. For example, a two-character Hangul string
     * is 6 bytes in UTF-8 and 4 in MS949. A null argument throws NullPointerException.
     */
    public static int getByteLength(String sString){
        return sString.getBytes().length;
    }
	
    /**
     * Sends counsel-result data (code 202). The return value is the int read from the reply, or
     * 3007, or a failed socket state.
     */
    public int ctmpCounselResult( int iGateID, int iInvokeID, ctmpConselResult dbConselResult )
    {
        if ( m_gateID != iGateID )
        {

            return ( 3007 );
        }

        sMsg  = "ctmpCounselResult: gate[" + iGateID + "] Inv[" + (int)iInvokeID + "] ";
        Jsock.WriteLog(sMsg);

        byte[] sendBuffer = new byte[2048];		
		int[] ptr = new int[1];
		iInvokeID = (int)iInvokeID;		

        MakeHeader( ( byte )69, 202, sendBuffer, ptr );

        Jsock.SetInt( m_gateID, sendBuffer, ptr );
        Jsock.SetShort( iInvokeID, sendBuffer, ptr );

        Jsock.SetInt( (int)dbConselResult.uiCampaignId, sendBuffer, ptr );
        Jsock.SetInt( (int)dbConselResult.uiSequenceNo, sendBuffer, ptr );
        Jsock.SetInt( (int)dbConselResult.uiGroup, sendBuffer, ptr );
        Jsock.SetInt( (int)dbConselResult.uiTeam, sendBuffer, ptr );
        Jsock.SetInt( (int)dbConselResult.uiAgentId, sendBuffer, ptr );
        Jsock.SetInt( (int)dbConselResult.BlackList, sendBuffer, ptr );
        Jsock.SetInt( (int)dbConselResult.CallKind, sendBuffer, ptr );
        
        SetStringCopy( dbConselResult.sResvDate, 20, sendBuffer, ptr );
        SetStringCopy( dbConselResult.sResvTelNo, 20, sendBuffer, ptr );
        SetStringCopy( dbConselResult.sConsultResult, 20, sendBuffer, ptr );

        // uiConsultTime is sent but is not part of the log message below.
        Jsock.SetInt( (int)dbConselResult.uiConsultTime, sendBuffer, ptr );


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

        int dbRecordSize   = Jsock.GetInt( sendBuffer, ptr );

        sMsg = "ctmpCounselResult Return [" + dbRecordSize + "]\n ";
        Jsock.WriteLog(sMsg);

        return (dbRecordSize);
    }
	
    /**
     * Sends a skill-agent query (code 93) for Group and Setting. On success it fills
     * AgentGet.SkillAgent and sets dbSetSize[0] to the number of entries filled.
     */
    public int ctmpAgentSkillGet( int           iGateID,int       iInvokeID,short   Group,int Setting,
                                  ctmpSkillAgent AgentGet,int[]     dbSetSize   )
    {
        byte []

        sendBuffer;


        if ( m_gateID != iGateID )
        {

            return ( 3007 );
        }

        sMsg  = "ctmpAgentSkillGet: gate[" + iGateID + "] Inv[" + (int)iInvokeID + "]";
        Jsock.WriteLog(sMsg);

        sendBuffer = new byte[2048];		
		int[] ptr = new int[1];
		iInvokeID = (int)iInvokeID;		

		
        MakeHeader( ( byte )69, 93, sendBuffer, ptr );

        Jsock.SetInt( (int)iGateID, sendBuffer, ptr );
        Jsock.SetShort( iInvokeID, sendBuffer, ptr );

       
        Jsock.SetShort( (short)Group, sendBuffer, ptr );

        Jsock.SetInt( (int)Setting, sendBuffer, ptr );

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

        // No reset to offset 8 happens here, so reading continues from the position that
        // WaitReceive left in ptr.
        int dbRecordSize = Jsock.GetInt( sendBuffer, ptr );

        // When the result is not 1, dbSetSize and AgentGet are left untouched.
        if ( dbRecordSize != 1 )
        {

            return dbRecordSize;
        }

        // btResult is only logged.
        short btResult = Jsock.GetShort( sendBuffer, ptr );

        dbSetSize[0] = Jsock.GetShort( sendBuffer, ptr );


        sMsg  = "ctmpAgentSkillGet result: [" + dbRecordSize + "][" + btResult + "] " +
                "readcount[" + dbSetSize[0]+ "]";
        Jsock.WriteLog(sMsg);

        // The server's count is capped at the array length so the loop cannot index past
        // SkillAgent. For example, a count of 12 with 10 slots fills 10, and the last 2 records
        // stay unread in the buffer.
        if ( dbSetSize[0] > AgentGet.SkillAgent.length )
        {
            dbSetSize[0] = AgentGet.SkillAgent.length;
        }

        int i = 0;

        for ( i = 0; i < dbSetSize[0]; i++ )
        {
            // Per record the field order is group, part, id, two chars, then time. It must match
            // the reply exactly, because every read advances ptr.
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

        return dbRecordSize;
    }
	
    /**
     * Sends an agent-blocking request (code 204) and returns the int from the reply, or 3007, or a
     * failed socket state.
     */
    public int ctmpSetAgentBlocking( int iGateID, int iInvokeID, int AgentID )
    {
        if ( m_gateID != iGateID )
        {

            return ( 3007 );
        }

        sMsg  = "ctmpSetAgentBlocking: gate[" + iGateID + "] Inv[" + (int)iInvokeID + "] agentID[" + AgentID + "]";
        Jsock.WriteLog(sMsg);

        byte[] sendBuffer = new byte[2048];		
		int[] ptr = new int[1];
		iInvokeID = (int)iInvokeID; 		

        MakeHeader( ( byte )69, 204, sendBuffer, ptr );

        Jsock.SetInt( (int)iGateID, sendBuffer, ptr );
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

        // As in ctmpAgentSkillGet, parsing starts at the current ptr, not at offset 8.
        int dbRecordSize   = Jsock.GetInt( sendBuffer, ptr );

        if ( dbRecordSize != 1 )
        {

            return dbRecordSize;
        }

        sMsg  = "ctmpSetAgentBlocking result: [" + dbRecordSize + "]";
        Jsock.WriteLog(sMsg);

        return dbRecordSize;
    }
	
    /**
     * Sends a campaign-list handle (code 245). ucListFileName is written with SetString, not a
     * fixed-width SetStringCopy like the other text fields.
     */
    public int ctmpSetCampaignListHandle( int iGateID, int iInvokeID, ctmpCampaignListHandle pHandle )
    {
        if ( m_gateID != iGateID )
        {

            return ( 3007 );
        }

        sMsg  = "ctmpSetCampaignListHandle: gate[" + iGateID + "] Inv[" + (int)iInvokeID + "]";
        Jsock.WriteLog(sMsg);

        byte[] sendBuffer = new byte[2048];		
		int[] ptr = new int[1];
		iInvokeID = (int)iInvokeID;	
		


        MakeHeader( ( byte )69, 245, sendBuffer, ptr );

        Jsock.SetInt( iGateID , sendBuffer, ptr );
        Jsock.SetShort( iInvokeID, sendBuffer, ptr );

        Jsock.SetInt( (int)pHandle.uiCampaignId , sendBuffer, ptr );
        Jsock.SetInt( (int)pHandle.ubListKind, sendBuffer, ptr );
        Jsock.SetChar(pHandle.ucListMode,sendBuffer,ptr);

        Jsock.SetInt( (int)pHandle.ubAppKind, sendBuffer, ptr );
        SetString( pHandle.ucListFileName, sendBuffer, ptr );
        Jsock.SetInt( (int)pHandle.uiListCount, sendBuffer, ptr );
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

        int dbResult   = Jsock.GetInt( sendBuffer, ptr );

        sMsg = "ctmpSetCampaignListHandle Return [" + dbResult + "]\n ";
        Jsock.WriteLog(sMsg);

        return (dbResult);
    }
	
    /**
     * Asks for a value under iCiodID and cpID (code 246) and returns it through output[0].
     */
    public int ctmpGetMaxCPSQ( int iGateID, int iInvokeID, int iCiodID, int cpID, int []output   )
    {
        if ( m_gateID != iGateID )
        {

            return ( 3007 );
        }

        sMsg  = "ctmpGetMaxCPSQ: gate[" + iGateID + "] Inv[" + (int)iInvokeID + "]";
        Jsock.WriteLog(sMsg);

        byte[] sendBuffer = new byte[2048];		
		int[] ptr = new int[1];
		iInvokeID = (int)iInvokeID;		

        MakeHeader( ( byte )69, 246, sendBuffer, ptr );

        Jsock.SetInt( (int)iGateID, sendBuffer, ptr );
        Jsock.SetShort( iInvokeID, sendBuffer, ptr );

        Jsock.SetInt( (int)iCiodID, sendBuffer, ptr );
        Jsock.SetInt( (int)cpID, sendBuffer, ptr );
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
        // These two ints are read only to skip past them. output[0] is the fourth int after
        // InvokeID. It is written whatever dbResult says, so check the return value before using
        // it.
        Jsock.GetInt( sendBuffer, ptr );
        Jsock.GetInt( sendBuffer, ptr );
        output[0] = Jsock.GetInt( sendBuffer, ptr );

        sMsg = "ctmpGetMaxCPSQ Return [" + dbResult + "]\n ";
        Jsock.WriteLog(sMsg);

        return ( dbResult );
    }
	
    /**
     * Sends a blacklist entry (code 247) with cskey at 30 bytes and csname at 20. iCiodID appears
     * only in the log.
     */
    public int ctmpBlackListInsert( int iGateID, int iInvokeID, int iCiodID, ctmpBlackList ResultFlag )
    {
        if ( m_gateID != iGateID )
        {

            return ( 3007 );
        }

        sMsg  = "ctmpBlackListInsert: gate[" + iGateID + "] Inv[" + (int)iInvokeID + "]";
        Jsock.WriteLog(sMsg);

        byte[] sendBuffer = new byte[2048];		
		int[] ptr = new int[1];
		iInvokeID = (int)iInvokeID;		

        MakeHeader( ( byte )69, 247, sendBuffer, ptr );

        Jsock.SetInt( (int)iGateID, sendBuffer, ptr );
        Jsock.SetShort( iInvokeID, sendBuffer, ptr );

        Jsock.SetInt( (int)ResultFlag.cpid, sendBuffer, ptr );
        SetStringCopy( ResultFlag.cskey, 30, sendBuffer, ptr );
        SetStringCopy( ResultFlag.csname, 20, sendBuffer, ptr );
        sMsg 				= "ctmpBlackListInsert" + "\n"
                               + "ciodID     :   [" + iCiodID+ "]\n"
                               + "cpid       :   [" + ResultFlag.cpid+ "]\n"
                               + "cskey      :   [" + ResultFlag.cskey+ "]\n"
                               + "csname     :   [" + ResultFlag.csname+ "]\n";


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

        sMsg = "ctmpBlackListInsert Return [" + dbResult + "]\n ";
        Jsock.WriteLog(sMsg);

        return (dbResult);
    }			
	
    /**
     * Sends a preview make-call request (code 248) with cpID, cpSQ, iAgentID and iDLKind, and
     * returns the int from the reply.
     */
    public int ctmpPreviewMakeCall( int iGateID, int iInvokeID, int iCiodID, int cpID,
                                    int cpSQ,    int iAgentID, int iDLKind    )
    {
        if ( m_gateID != iGateID )
        {

            return ( 3007 );
        }

        sMsg  = "ctmpPreviewMakeCall: gate[" + iGateID + "] Inv[" + (int)iInvokeID + "]";
        Jsock.WriteLog(sMsg);

        byte[] sendBuffer = new byte[2048];		
		int[] ptr = new int[1];
		iInvokeID = (int)iInvokeID;		

        MakeHeader( ( byte )69, 248, sendBuffer, ptr );

        Jsock.SetInt( (int)iGateID, sendBuffer, ptr );
        Jsock.SetShort( iInvokeID, sendBuffer, ptr );

        Jsock.SetInt( (int)cpID, sendBuffer, ptr );
        Jsock.SetInt( (int)cpSQ, sendBuffer, ptr );
        Jsock.SetInt( (int)iAgentID, sendBuffer, ptr );
        Jsock.SetInt( (int)iDLKind, sendBuffer, ptr );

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

        int dbResult   = Jsock.GetInt( sendBuffer, ptr );

        {
            sMsg = "ctmpPreviewMakeCall Return [" + dbResult + "]\n ";
            Jsock.WriteLog(sMsg);
        }
        return dbResult;
    }


}
