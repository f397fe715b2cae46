package ctmp;

/**
 * Each request builds a packet, sends it through Jsock and waits for the reply with the same
 * invoke id. A return of 1 means success, and 3007 means the gate id did not match m_gateID.
 */
public class ctmpJcommunity 
{		
	int m_gateID;
	int m_Link;
	String sMsg;
	ctmpJsock Jsock;

	/**
	 * On an ASAI link (m_Link == 1) this is done as hold, make call, then retrieve if the make
	 * call fails. Any other link sends one request with code 60. newcall[0] receives the new call
	 * id, and 0 when the ASAI make call fails.
	 */
	public int ctmpConsultationCall(int gateID, int InvokeID,
		ctmpConnectionID connectionID, String callingDN, int callType, String UUI, String acctCode, String authCode, int newcall[], ctmpUEI UEI, ctmpCI CI,
		ctmpPrivateData priv)
	{
		int result = 1;		
		int pb_position[] = new int[1];

		pb_position[0] = 0;
		// Every request must fit in 2048 bytes. System.arraycopy throws IndexOutOfBoundsException
		// if UEI or CI data would pass the end.
		byte [] packet = new byte[2048];
		int gateid = gateID;
		int invokeid = InvokeID;

		// The gate check runs before anything is logged or sent, so a wrong gate id produces no
		// traffic.
		if (m_gateID != gateid)
		{
			result = 3007;
			return result;
		}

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
		if(m_Link != 1)	{
			Jsock.WriteLog("API IS NON ASAI");
            MakeHeader((byte)'A', 60, packet,pb_position);
			Jsock.SetInt(gateid, packet, pb_position);
			Jsock.SetShort(invokeid, packet, pb_position);
			Jsock.SetInt(connectionID.callID, packet, pb_position);
			// The field order must match what the receiver parses; reordering these calls breaks
			// the request.
			SetString(connectionID.deviceID, packet, pb_position);
			SetString(callingDN, packet, pb_position);
			Jsock.SetChar(callType, packet, pb_position);
			SetString(UUI, packet, pb_position);
			SetString(acctCode, packet, pb_position);
			SetString(authCode, packet, pb_position);

			// UEILen is a byte count taken from UEIData.getBytes() in the platform charset. It
			// must not exceed that array's length, or arraycopy throws.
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
			SetPriv(priv, packet, pb_position);	
			// The total length is patched in at offset 1 only after the last field is written,
			// because the final position is not known before then.
			Jsock.SetTotLen(pb_position[0], packet, 1);
			result = Jsock.SendData(packet, pb_position[0]);	
			if(result != 1)
				return result;

			// WaitReceive overwrites packet and resets pb_position for the reply, so the reads
			// below start from the reply's fields.
			result = WaitReceive(packet, pb_position, invokeid);
			if(result != 1)
				return result;

			// The reply starts with an int result. The short return code and the new call id are
			// read only when that result is 1.
			result = Jsock.GetInt(packet, pb_position);
			if (result != 1)
				return result;

			// returnCode is only logged; the caller gets result.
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
			// The original call is held with AutoReservation 0 before the second call is placed.
			// The same InvokeID is reused for each step, since each reply is awaited before the
			// next send.
			result = ctmpHoldCall(gateID,InvokeID,connectionID,0,priv);
			if (result != 1) return result;
			ctmpConnectionID nmMakeCall = new ctmpConnectionID();
			// The held connection's device becomes the calling party of the new call.
			result = ctmpMakeCall(gateID,InvokeID,connectionID.deviceID,callingDN,UUI,acctCode,authCode,nmMakeCall,UEI,CI,priv);
			if(result == 1) {
				Jsock.WriteLog("-------------->ConsultationEndIS1: LEN[" + priv.length + "] DATA[" + priv.data + "]");
				Jsock.WriteLog("-------------->Consult MakeCall Success[" + result + "]");
				// On success the held call stays on hold and no retrieve is sent.
				newcall[0] = nmMakeCall.callID;
				return result;
			}
			else newcall[0] = 0;

			// If the retrieve fails, its code is returned. Otherwise the make call's failure code
			// in result is returned.
			int retrieveResult = ctmpRetrieveCall(gateID,InvokeID,connectionID,priv);
			if (retrieveResult != 1) return retrieveResult;

			// This branch logs InvokeID where the other branch logs returnCode.
			sMsg = "ctmpConsultationCall result: [" + result + "][" + InvokeID + "] newCall["
				+ newcall[0] + "] ";
			Jsock.WriteLog(sMsg);			

 		}	

		return result;

	}

	/**
	 * Sends request code 101. The observation methods below send the same layout and differ only
	 * in the trailing mode byte.
	 */
	public int ctmpMakeCall(int gateID, int InvokeID, String callingDN, String calledDN,
		String UUI, String acctCode, String authCode, ctmpConnectionID connectionID,
		ctmpUEI UEI, ctmpCI CI, ctmpPrivateData priv)
	{
		int result;
		int[] pb_position = new int[1];
		pb_position[0] = 0;
		byte[] packet = new byte[2048];
		int gateid = gateID;
		int invokeid = InvokeID;


		if (m_gateID != gateid) {
			result = 3007;
            return result;
        }

		sMsg = "ctmpMakeCall: gate[" + gateID + "] Inv[" + InvokeID + "] callingDN[" + callingDN + "] calledDN[" + calledDN + "] " +
			"UUI[" + UUI + "] accCode[" + acctCode + "] authCode[****] " +
			"UEIData[" + UEI.UEIData + "] sysData[" + CI.CIData + "] ";
		Jsock.WriteLog(sMsg);
		Jsock.WriteLog("-------------->ctmpMakeCall MakeStart: [PRIV LEN:"+priv.length+"][DATA:"+priv.data+"]");

		MakeHeader((byte)'A', 101, packet, pb_position);
		Jsock.SetInt(gateid, packet, pb_position);
		Jsock.SetShort(invokeid, packet, pb_position);

		SetString(callingDN, packet, pb_position);
		SetString(calledDN, packet, pb_position);
		SetString(UUI, packet, pb_position);
		SetString(acctCode, packet, pb_position);
		SetString(authCode, packet, pb_position);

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

		result = WaitReceive(packet, pb_position, invokeid);
		if (result != 1) return result;

		result = Jsock.GetInt(packet, pb_position);
		if (result != 1) return result;

		int returncode = Jsock.GetShort(packet, pb_position);
		// The caller's connectionID is filled from the reply.
		GetConnectionID(packet, connectionID, pb_position);

		sMsg = "ctmpMakeCall result: [" + result + "][" + returncode + "] newCall[" + connectionID.callID + "] " + 
		"DN[" + connectionID.deviceID + "] Type[" + connectionID.devIDType + "]";
		Jsock.WriteLog(sMsg);
		Jsock.WriteLog("-------------->ctmpMakeCall MakeEnd: [PRIV LEN:"+priv.length+"][DATA:"+priv.data+"]");
		return result;

	}

	/**
	 * Same packet as ctmpMakeCall but with mode byte 1. The reply's private data is read back into
	 * priv.
	 */
	public int ctmpObservationCall(int gateid, int InvokeID, String callingDN, String calledDN, String UUI,
									 String acctCode, String authCode, ctmpConnectionID connectionID,
									 ctmpUEI UEI, ctmpCI CI, ctmpPrivateData priv) 
	{
		int result;
		int [] pb_position = new int[1];
		pb_position[0] = 0;
		byte [] packet = new byte[2048];
		int gate_ID = gateid;
		int invokeid = InvokeID;

		if (m_gateID != gate_ID) {

			result = 3007;
			return result;
		}

		sMsg = "ctmpObservationCall: gate[" + gateid + "] Inv[" + InvokeID + "] callingDN[" + callingDN + "] calledDN[" + calledDN + "] " +
				"UUI[" + UUI + "] accCode[" + acctCode + "] authCode[****" +
				"] UEIData[" + UEI.UEIData + "] sysData[" + CI.CIData + "] ";
		Jsock.WriteLog(sMsg);

		MakeHeader((byte)'A', 101, packet, pb_position);
		Jsock.SetInt(gate_ID, packet, pb_position);
		Jsock.SetShort(invokeid, packet, pb_position);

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
		// Mode 1 selects observation, per the mode values noted in ctmpMakeCall.
		Jsock.SetChar(1, packet, pb_position);
		Jsock.SetTotLen(pb_position[0],packet, 1);

		result = Jsock.SendData(packet, pb_position[0]);
		if (result != 1) return result;

		result = WaitReceive(packet, pb_position, invokeid);
		if (result != 1) return result;

		result = Jsock.GetInt(packet, pb_position);
		if (result != 1) return result;

		int returncode = Jsock.GetShort(packet, pb_position);
		GetConnectionID(packet, connectionID, pb_position);
		// GetPriv overwrites the caller's priv with the private data carried in the reply.
		GetPriv(packet, priv, pb_position);

		sMsg = "ctmpObservationCall result: [" + result + "][" + returncode + "] newCall[" + connectionID.callID + "] " + 
				"DN[" + connectionID.deviceID + "] Type[" + connectionID.devIDType + "] ";	
		Jsock.WriteLog(sMsg);
		return result;
	}

	/**
	 * Same packet as ctmpObservationCall but with mode byte 2.
	 */
	public int ctmpObservationTalkCall(int gateid, int InvokeID, String callingDN, String calledDN, String UUI,
									 String acctCode, String authCode, ctmpConnectionID connectionID,
									 ctmpUEI UEI, ctmpCI CI, ctmpPrivateData priv) 
	{
		int result;
		int [] pb_position = new int[1];
		pb_position[0] = 0;
		byte [] packet = new byte[2048];
		int gate_ID = gateid;
		int invokeid = InvokeID;

		if (m_gateID != gate_ID) {

			result = 3007;
			return result;
		}

		sMsg = "ctmpObservationTalkCall: gate[" + gateid + "] Inv[" + InvokeID + "] callingDN[" + callingDN + "] calledDN[" + calledDN + "] " +
				"UUI[" + UUI + "] accCode[" + acctCode + "] authCode[****" +
				"] UEIData[" + UEI.UEIData + "] sysData[" + CI.CIData + "] ";
		Jsock.WriteLog(sMsg);

		MakeHeader((byte)'A', 101, packet, pb_position);
		Jsock.SetInt(gate_ID, packet, pb_position);
		Jsock.SetShort(invokeid, packet, pb_position);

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
		Jsock.SetChar(2, packet, pb_position);
		Jsock.SetTotLen(pb_position[0],packet, 1);

		result = Jsock.SendData(packet, pb_position[0]);
		if (result != 1) return result;

		result = WaitReceive(packet, pb_position, invokeid);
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

	public int ctmpClearConnection(int gateID, int InvokeID, ctmpConnectionID connectionID, ctmpPrivateData priv) {
        int result;
        int [] pb_position = new int[1];
        pb_position[0] = 0;
        byte [] packet = new byte[2048];
        int gateid = gateID;
        int invokeid = InvokeID;

        if (m_gateID != gateid) {
            result = 3007;
            return result;
        }

        sMsg = "ctmpClearConnection: gate[" + gateID + "] Inv[" + InvokeID + "] callID[" + connectionID.callID + "] calledDN["
                + connectionID.deviceID + "] callType[" + connectionID.devIDType + "] ";
		
        Jsock.WriteLog(sMsg);
        // Request code 0x28 (40). The body is the connection id followed by private data.
        MakeHeader((byte)'A', 0x28, packet, pb_position);
		Jsock.SetInt(gateid, packet, pb_position);
		Jsock.SetShort(invokeid, packet, pb_position);
        SetConnectionID(connectionID, packet, pb_position);        
		SetPriv(priv, packet, pb_position);        
		Jsock.SetTotLen(pb_position[0],packet, 1);

		result = Jsock.SendData(packet, pb_position[0]);

		if (result !=1) 
            return result;

        result = WaitReceive(packet, pb_position, invokeid);
        if (result != 1)
            return result;

        // Unlike the other requests, the return code is read even when result is not 1, and result
        // is returned unchanged.
        result = Jsock.GetInt(packet, pb_position);
        int returncode = Jsock.GetShort(packet, pb_position);

        sMsg = "ctmpClearConnection result: [" + result + "][" + returncode + "] ";	
		Jsock.WriteLog(sMsg);
		return result;
	}

	public int ctmpHoldCall(int gateID, int InvokeID, ctmpConnectionID connectionID,
		int AutoReservation, ctmpPrivateData priv)
	{
		int result;
		int [] pb_position = new int[1];
		pb_position[0] = 0;
		byte [] packet = new byte[2048];
		int gateid = gateID;
		int invokeid = InvokeID;

		if (m_gateID != gateid)
		{
			result = 3007;
			return result;
		}

		sMsg = "ctmpHoldCall: gate[" + gateID + "] Inv[" + InvokeID + "] Call[" + connectionID.callID + "] " +
				"DN[" + connectionID.deviceID + "] Type[" + connectionID.devIDType + "] " +
				"reservation[" + AutoReservation + "] ";
		Jsock.WriteLog(sMsg);

		MakeHeader((byte)'A', 90, packet, pb_position);
		Jsock.SetInt(gateid, packet, pb_position);
		Jsock.SetShort(invokeid, packet, pb_position);
		SetConnectionID(connectionID, packet, pb_position);
		// AutoReservation is sent as a single char-sized field.
		Jsock.SetChar(AutoReservation, packet, pb_position);	
		SetPriv(priv, packet, pb_position);
		Jsock.SetTotLen(pb_position[0],packet, 1);
		Jsock.WriteLog("-------------->ctmpHold HoldStart: [PRIV LEN:"+priv.length+"][DATA:"+priv.data+"]");

		result = Jsock.SendData(packet, pb_position[0]);
		if (result != 1) {

			sMsg = "ctmpHoldCall result: [" + result +  "] ";
			Jsock.WriteLog(sMsg);
			return result;
		}

		result = WaitReceive(packet, pb_position, invokeid);
		if (result != 1) {
	
			sMsg = "ctmpHoldCall result: [" + result +  "] ";
			Jsock.WriteLog(sMsg);
			return result;
		}

		// The reply's int result is returned directly as this method's result.
		int returncode = Jsock.GetInt(packet, pb_position);

		// The short return code is consumed only while building this log message. Java evaluates
		// the concatenation left to right, so it is read after the int.
		sMsg = "ctmpHoldCall result: [" + returncode + "][" + Jsock.GetShort(packet, pb_position) +  "] ";
		Jsock.WriteLog(sMsg);
		return returncode;

	}

	public int ctmpRetrieveCall(int gateID, int InvokeID, ctmpConnectionID connectionID,
		ctmpPrivateData priv)
	{
		int result;
		int [] pb_position = new int[1];
		pb_position[0] = 0;
		byte [] packet = new byte[2048];
		int gateid = gateID;
		int invokeid = InvokeID;

		if (m_gateID != gateid) {

			result = 3007;
			return result;
		}

		sMsg = "ctmpRetrieveCall: gate[" + gateID + "] Inv[" + InvokeID + "] Call[" + connectionID.callID + "] " + 
				"DN[" + connectionID.deviceID + "] Type[" + connectionID.devIDType + "] ";

		Jsock.WriteLog(sMsg);

		// Request code 120, with the same body layout as the hold request except that no
		// reservation byte is sent.
		MakeHeader((byte)'A', 120, packet, pb_position);
		Jsock.SetInt(gateid, packet, pb_position);
		Jsock.SetShort(invokeid, packet, pb_position);
		SetConnectionID(connectionID, packet, pb_position);
		SetPriv(priv, packet, pb_position);
		Jsock.SetTotLen(pb_position[0],packet, 1);

		result = Jsock.SendData(packet, pb_position[0]);
		if (result != 1) {

			sMsg = "ctmpRetrieveCall result: [" + result + "] ";
			Jsock.WriteLog(sMsg);
			return result;
		}

		result = WaitReceive(packet, pb_position, invokeid);
		if (result != 1) {
		
			sMsg = "ctmpRetrieveCall result: [" + result + "] ";
			Jsock.WriteLog(sMsg);
			return result;
		}

		int returncode = Jsock.GetInt(packet, pb_position);
		sMsg = "ctmpRetrieveCall result: [" + returncode + "][" + Jsock.GetShort(packet, pb_position) + "] ";
		Jsock.WriteLog(sMsg);
		return returncode;
	}		
}
