package ctmp;

/**
 * Each method builds one request in a local buffer, sends it through Jsock and waits on
 * WaitReceive with the invoke ID. It then returns the result code from the reply. sMsg is an
 * instance field shared by every call, so overlapping calls on one instance can mix their log
 * text.
 */
public class ctmpJcommunity
{
    int       m_gateID;
    /**
     * Only the value 1 is tested. It makes ctmpReconnectCall emulate the request with a clear
     * followed by a retrieve.
     */
    int       m_Link;
    /**
     * Scratch text for log lines, overwritten by every call.
     */
    String    sMsg;
    ctmpJsock Jsock;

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
        // Every request method starts with this check. A GateID other than m_gateID returns 3007
        // before anything is logged or sent.
        if ( m_gateID != GateID )
            return 3007;                                    // Gate ID mismatch
       
        // Logging reads fields of HeldCall and ActiveCall, so a null ID throws here, after the
        // gate check and before any send.
        sMsg = "ctmpReconnectCall: gate[" + GateID + "] Inv["       + InvokeID                + "] " + 
               "heldCall[" + HeldCall.callID        + "] heldDN[" + HeldCall.deviceID     + "] " +
               "heldType[" + HeldCall.devIDType     + "] actCall[" + ActiveCall.callID    + "] " +
               "actDN["    + ActiveCall.deviceID    + "] actType[" + ActiveCall.devIDType + "] ";
        Jsock.WriteLog( sMsg );
        
        int           retval;
        // The whole request, and the reply read back into the same buffer, must fit in these 2048
        // bytes. The arraycopy steps throw rather than truncate when they run past the end.
        byte[]        buffer    = new byte[2048];
        // A one-element array lets the Set and Get helpers advance one shared cursor. Every field
        // write and the later reply parse go through it.
        int[]         pos       = new int[1];        
        pos[0] = 0;             // Initi bufer position

        //Reference InvokeId for event 
        int Inv=InvokeID;

        // With m_Link 1 the emulation branch runs; any other value sends a single request.
        if(m_Link != 1)
        {
            //Make request header:  length, marker, id type
            MakeHeader( (byte) 65, 110, buffer, pos );
       
            // Put user gate ID into the packet
            Jsock.SetInt( GateID, buffer, pos );
            // Put user Inv ID into the packet
            Jsock.SetShort( InvokeID, buffer, pos );       
            // Set Connection IDs into packet
            SetConnectionID( HeldCall, buffer, pos );
            SetConnectionID( ActiveCall, buffer, pos );
            // Set private data into packet
            SetPriv( privData, buffer, pos );

            // Set up total packet length and send it to MSP
            Jsock.SetTotLen( pos[0], buffer, 1 );      
            // The total length was stamped at offset 1 only once the body was complete, and
            // exactly pos[0] bytes are sent. Any field appended after that stamp would be neither
            // counted nor sent.
            retval = Jsock.SendData( buffer, pos[0] );
            // Any value other than 1 from SendData or WaitReceive is returned as the method's
            // result, in place of a reply result code.
            if( retval != 1 )                                   // Error of data sending
                return retval;
        
            // Wait any reply from MSP
            retval = WaitReceive( buffer, pos, Inv );
            // Parsing resumes at pos[0] as WaitReceive left it, in the same buffer the request was
            // built in.
            if( retval != 1 )                                   // Error of data receiving
                return retval;
       
            //Parse received data packet
            retval = Jsock.GetInt( buffer, pos );           // Get result code
            // Here, and in the divert methods, the invoke ID is read whatever the result code is,
            // and it is only logged.
            short RetInv = Jsock.GetShort( buffer, pos );   // Get Invoke ID

            sMsg = "ctmpReconnectCall result: [" + retval + "][" + RetInv + "] ";
            Jsock.WriteLog( sMsg );
            // The reply's result code is returned unchanged.
            return retval;
        } else
        {
            //Emulate using Clear and Retrieve

            //1. Release Active connection
            ctmpConnectionID tConnID = new ctmpConnectionID();
            // The ID to clear pairs the active call's callID with the held call's deviceID. Only
            // these two fields are set on the new ID.
            tConnID.callID = ActiveCall.callID;
            tConnID.deviceID = HeldCall.deviceID;
            // The clear result is only logged. A failed clear still goes on to the retrieve, and
            // the caller sees only the retrieve result.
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
        // The body holds the connection, divert DN and UUI, then UEI and CI each as a short length
        // with raw bytes, then private data. ctmpDivertDirect sends the same layout under a
        // different request code.
        if ( m_gateID != GateID )
            return 3007;                                    // Gate ID mismatch
       
        sMsg = "ctmpDivertDeflect: gate[" + GateID + "] Inv["   + InvokeID               + "] " + 
               "Call["     + CallID.callID   + "] DN["     + CallID.deviceID     + "] " +
               "Type["     + CallID.devIDType + "] divertDn[" + DivertDn            + "] " +
               "UUI["      + UUI             + "] ";
        Jsock.WriteLog( sMsg );
        
        int           retval;
        byte[]        buffer    = new byte[2048];
        int[]         pos       = new int[1];        
        pos[0] = 0;             // Initi bufer position

        //Reference InvokeId for event 
        int Inv=InvokeID;
      
        //Make request header:  length, marker, id type
        MakeHeader( (byte) 65, 81, buffer, pos );
       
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
        if(UEI.UEILen!=0)
        {
            // UEILen bytes are copied from the default-charset bytes of UEIData, so UEILen must
            // not exceed that byte count or arraycopy throws IndexOutOfBoundsException. With
            // length 0 only the length field is written.
            System.arraycopy(UEI.UEIData.getBytes(), 0, buffer, pos[0], UEI.UEILen);                                   
            pos[0]+= UEI.UEILen;
        }
         // Set CI into packet    
        Jsock.SetShort(CI.CILen, buffer, pos);
        if(CI.CILen!=0)
        {
            // CI follows the same rule: CILen bytes are taken from CIData's default-charset bytes,
            // and CILen must be no larger than that count.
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
        retval = WaitReceive( buffer, pos, Inv );
        if( retval != 1 )                                   // Error of data receiving
            return retval;
       
        //Parse received data packet
        retval = Jsock.GetInt( buffer, pos );           // Get result code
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
        // Pickup sends only the connection, the divert DN and private data, with no UUI, UEI or
        // CI.
        if ( m_gateID != GateID )
            return 3007;                                    // Gate ID mismatch
       
        sMsg = "ctmpDivertPickup: gate[" + GateID + "] Inv["   + InvokeID                + "] " + 
               "Call["     + CallID.callID   + "] " +
               "DN["       + CallID.deviceID + "] Type[" + CallID.devIDType + "] " + 
               "divertDn[" + DivertDn        + "] ";
        Jsock.WriteLog( sMsg );
        
        int           retval;
        byte[]        buffer    = new byte[2048];
        int[]         pos       = new int[1];        
        pos[0] = 0;             // Initi bufer position

        //Reference InvokeId for event 
        int Inv=InvokeID;
      
        //Make request header:  length, marker, id type
        MakeHeader( (byte) 65, 82, buffer, pos );
       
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
        retval = Jsock.SendData( buffer, pos[0] );
        if( retval != 1 )                                   // Error of data sending
            return retval;
        
        // Wait any reply from MSP
        retval = WaitReceive( buffer, pos, Inv );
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
        if ( m_gateID != GateID )
            return 3007;                                    // Gate ID mismatch
       
        sMsg = "ctmpDivertDirect: gate[" + GateID + "] Inv["      + InvokeID                + "] " + 
               "Call["       + CallID.callID    + "] DN["    + CallID.deviceID     + "] " +
               "Type["       + CallID.devIDType + "] divertedDn[" + DivertedDn          + "] " +
               "UUI["        + UUI              + "] ";
        Jsock.WriteLog( sMsg );
        
        int           retval;
        byte[]        buffer    = new byte[2048];
        int[]         pos       = new int[1];        
        pos[0] = 0;             // Initi bufer position

        //Reference InvokeId for event 
        int Inv=InvokeID;
      
        //Make request header:  length, marker, id type
        MakeHeader( (byte) 65, 83, buffer, pos );
       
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
        retval = WaitReceive( buffer, pos, Inv );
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
        // Both durations go out as ints unchanged; no range check is made here.
        if ( m_gateID != GateID )
            return 3007;                                    // Gate ID mismatch

        sMsg = "ctmpSendDTMF: gate[" + GateID + "] Inv["    + InvokeID         + "] " + 
               "Call["   + CallID.callID    + "] DN["      + CallID.deviceID     + "] " +
               "Type["   + CallID.devIDType + "] DTMFdigits["  + DTMFdigits     + "] " +
               "ToneDuration["  + ToneDuration + "] PauseDuration[" + PauseDuration + "] ";
        Jsock.WriteLog( sMsg );

        int           retval;
        byte[]        buffer    = new byte[2048];
        int[]         pos       = new int[1];
        pos[0] = 0;             // Iniit bufer position

        //Reference InvokeId for event
        int Inv=InvokeID;

        //Make request header:  length, marker, id type
        MakeHeader( (byte) 65, 160, buffer, pos );

        // Put user gate ID into the packet
        Jsock.SetInt( GateID, buffer, pos );
        // Put user Inv ID into the packet
        Jsock.SetShort( InvokeID, buffer, pos );

        // Set Connection IDs into packet
        Jsock.SetInt( CallID.callID, buffer, pos );
        // Unlike the other requests, the connection is written field by field: callID, then
        // deviceID, with no devIDType. No private data block follows the durations.
        SetString(CallID.deviceID, buffer, pos);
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
        retval = WaitReceive( buffer, pos, Inv );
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
        // The new call ID comes back through NewCallID[0], which needs at least one element. The
        // same holds in ctmpSingleStepTransfer.
        if ( m_gateID != GateID )
            return 3007;                                    // Gate ID mismatch
       
        sMsg = "ctmpSingleStepConference: gate["          + GateID         + "] Inv["  + InvokeID        + "] " + 
               "ID["           + CallID.callID    + "] DN["    + CallID.deviceID   + "] " +
               "Type["         + CallID.devIDType + "] calledDN[" + CalledDN          + "] " +
               "mode["         + Mode             + "] ";
       
        Jsock.WriteLog( sMsg );
        
        int           retval;
        byte[]        buffer    = new byte[2048];
        int[]         pos       = new int[1];        
        pos[0] = 0;             // Iniit bufer position

        //Reference InvokeId for event 
        int Inv=InvokeID;

        //Make request header:  length, marker, id type
        MakeHeader( (byte) 65, 171, buffer, pos );
       
        // Put user gate ID into the packet
        Jsock.SetInt( GateID, buffer, pos );
        // Put user Inv ID into the packet
        Jsock.SetShort( InvokeID, buffer, pos );       
        // Set Connection IDs into packet
        SetConnectionID( CallID, buffer, pos );

        SetString(CalledDN, buffer,pos);
        // Mode is written as a char field after the called DN, not as an int.
        Jsock.SetChar( Mode, buffer, pos );
       
        // Set up total packet length and send it to MSP
        Jsock.SetTotLen( pos[0], buffer, 1 );      
        retval = Jsock.SendData( buffer, pos[0] );
        if( retval != 1 )                                   // Error of data sending
            return retval;
        
        // Wait any reply from MSP
        retval = WaitReceive( buffer, pos, Inv );
        if( retval != 1 )                                   // Error of data receiving
            return retval;
       
        //Parse received data packet
        retval = Jsock.GetInt( buffer, pos );           // Get result code
        // A failed result returns before the invoke ID and new call ID are read, so NewCallID[0]
        // keeps whatever the caller put in it.
        if ( retval != 1 )
            return retval;
        short RetInv = Jsock.GetShort( buffer, pos );   // Get Invoke ID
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
        if ( m_gateID != GateID )
            return 3007;                                    // Gate ID mismatch
       
        // The authorization code is masked in the log
        sMsg = "ctmpSingleStepTransfer: gate[" + GateID + "] Inv["        + InvokeID      + "] " + 
               "ID["        + CallID.callID   + "] DN["              + CallID.deviceID     + "] " + 
               "Type["      + CallID.devIDType + "] calledDN[" + CalledDN             + "] " + 
               "mode["      + Mode           + "] uui[" + UUI + "] " +
               "accountCode["       + AccountCode           + "] " +               
               "authCode["     + (AuthCode == null ? null : "***") + "] " +
               "UEILen["+UEI.UEILen+"] UEIData["+UEI.UEIData+"] CIILen["+CI.CILen+"] CIData["+CI.CIData+"]";
       
        // This line carries the UEIData and CIData text, but AuthCode only as a mask. A null UEI
        // or CI throws NullPointerException here, before anything is sent.
        Jsock.WriteLog( sMsg );
        
        int           retval;
        byte[]        buffer    = new byte[2048];
        int[]         pos       = new int[1];        
        pos[0] = 0;             // Iniit bufer position

        //Reference InvokeId for event 
        int Inv=InvokeID;

        //Make request header:  length, marker, id type
        MakeHeader( (byte) 65, 172, buffer, pos );
       
        // Put user gate ID into the packet
        Jsock.SetInt( GateID, buffer, pos );
        // Put user Inv ID into the packet
        Jsock.SetShort( InvokeID, buffer, pos );       
        // Set Connection IDs into packet
        SetConnectionID( CallID, buffer, pos );
       
        SetString(CalledDN, buffer,pos);
        Jsock.SetChar( Mode, buffer, pos );
       
        // Wire order after the mode is UUI, account code, auth code, then UEI and CI. This request
        // carries no private data block.
        SetString( UUI, buffer, pos ); 
        SetString( AccountCode, buffer,pos);
        // AuthCode goes into the packet as given; only the log line above masks it.
        SetString( AuthCode, buffer, pos);
        
        Jsock.SetShort(UEI.UEILen, buffer, pos );
        if(UEI.UEILen!=0)
        {
           
            // The same length rule as in the divert methods applies to UEI here and to CI below.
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
        retval = WaitReceive( buffer, pos, Inv );
        if( retval != 1 )                                   // Error of data receiving
            return retval;
       
       //Parse received data packet
       retval = Jsock.GetInt( buffer, pos );           // Get result code
       if ( retval != 1 )
            return retval;
       short RetInv = Jsock.GetShort( buffer, pos );   // Get Invoke ID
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
        if ( m_gateID != GateID )
            return 3007;                                    // Gate ID mismatch

        sMsg = "ctmpQueryAgentStatus: gate[" + GateID + "] Inv["         + InvokeID + "] " +
               "DN["        + DN       + "] ";

        Jsock.WriteLog( sMsg );

        int           retval;
        byte[]        buffer    = new byte[2048];
        int[]         pos       = new int[1];
        pos[0] = 0;             // Iniit bufer position

        //Reference InvokeId for event
        int Inv=InvokeID;

        //Make request header:  length, marker, id type
        MakeHeader( (byte) 65, 201, buffer, pos );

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
        retval = WaitReceive( buffer, pos, Inv );
        if( retval != 1 )                                   // Error of data receiving
            return retval;

        //Parse received data packet
        retval = Jsock.GetInt( buffer, pos );           // Get result code
        // AgentMode, AgentID and ReasonCode are written only when the result code is 1. Each array
        // needs at least one element.
        if ( retval != 1 )
            return retval;
        short RetInv = Jsock.GetShort( buffer, pos );   // Get Invoke ID


        pos[0]++;              // skip one byte of the reply
        AgentMode[0]    = Jsock.GetChar( buffer, pos );

        // AgentID lies between the two char fields. Reading the fields in any other order would
        // misalign every field after it.
        AgentID[0]      = GetString( buffer, pos );

        ReasonCode[0] = Jsock.GetChar( buffer, pos );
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
        // Only the agent ID is sent, with no private data block.
        if ( m_gateID != GateID )
            return 3007;                                    // Gate ID mismatch

        sMsg = "ctmpQueryMailAgentStatus: gate[" + GateID + "] Inv["         + InvokeID + "] " +
               "AgentId["        + AgentID       + "] ";

        Jsock.WriteLog( sMsg );

        int           retval;
        byte[]        buffer    = new byte[2048];
        int[]         pos       = new int[1];
        pos[0] = 0;             // Iniit bufer position

        //Reference InvokeId for event
        int Inv=InvokeID;

        //Make request header:  length, marker, id type
        MakeHeader( (byte) 65, 200, buffer, pos );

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
        retval = WaitReceive( buffer, pos, Inv );
        if( retval != 1 )                                   // Error of data receiving
            return retval;

        //Parse received data packet
        retval = Jsock.GetInt( buffer, pos );           // Get result code
        if ( retval != 1 )
            return retval;
        short RetInv = Jsock.GetShort( buffer, pos );   // Get Invoke ID


        // AgentMode is read as a short here but as a char in ctmpQueryAgentStatus. The two reply
        // layouts differ, and this one has no leading skip byte.
        AgentMode[0]    = Jsock.GetShort( buffer, pos );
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
        if ( m_gateID != GateID )
            return 3007;                                    // Gate ID mismatch

        sMsg = "ctmpQueryDeviceForward: gate[" + GateID + "] Inv["         + InvokeID + "] " +
               "DN["        + DN       + "] ";

        Jsock.WriteLog( sMsg );

        int           retval;
        byte[]        buffer    = new byte[2048];
        int[]         pos       = new int[1];
        pos[0] = 0;             // Iniit bufer position

        //Reference InvokeId for event
        int Inv=InvokeID;

        //Make request header:  length, marker, id type
        MakeHeader( (byte) 65, 202, buffer, pos );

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
        retval = WaitReceive( buffer, pos, Inv );
        if( retval != 1 )                                   // Error of data receiving
            return retval;

        //Parse received data packet
        retval = Jsock.GetInt( buffer, pos );           // Get result code
        if ( retval != 1 )
            return retval;
        short RetInv = Jsock.GetShort( buffer, pos );   // Get Invoke ID


        // ForwardMode is a short field, followed by the forward DN string. Both are written only
        // when the result code is 1.
        ForwardMode[0]   = Jsock.GetShort( buffer, pos );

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
        if ( m_gateID != GateID )
            return 3007;                                    // Gate ID mismatch

        sMsg = "ctmpQueryDeviceDND: gate[" + GateID + "] Inv["         + InvokeID + "] " +
               "DN["        + DN       + "] ";

        Jsock.WriteLog( sMsg );

        int           retval;
        byte[]        buffer    = new byte[2048];
        int[]         pos       = new int[1];
        pos[0] = 0;             // Iniit bufer position

        //Reference InvokeId for event
        int Inv=InvokeID;

        //Make request header:  length, marker, id type
        MakeHeader( (byte) 65, 203, buffer, pos );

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
        retval = WaitReceive( buffer, pos, Inv );
        if( retval != 1 )                                   // Error of data receiving
            return retval;

        //Parse received data packet
        retval = Jsock.GetInt( buffer, pos );           // Get result code
        if ( retval != 1 )
            return retval;
        short RetInv = Jsock.GetShort( buffer, pos );   // Get Invoke ID


        // DNDMode is a single char and is the only field read after the invoke ID.
        DNDMode[0]    = Jsock.GetChar( buffer, pos );

        sMsg = "ctmpQueryDeviceDND result: [" + retval + "][" + RetInv + "] ";
        sMsg += "DNDMode[" + DNDMode[0]+ "] ";
        Jsock.WriteLog( sMsg );
        return retval;
    }
     
}
