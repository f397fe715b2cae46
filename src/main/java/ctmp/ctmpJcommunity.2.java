package ctmp;

/**
 * Each request checks the gate, builds a packet, sends it through Jsock, then hands the invoke ID
 * to WaitReceive and parses the reply from pos onward.
 */
public class ctmpJcommunity
{
    int m_gateID;
    ctmpJsock Jsock;
	String sMsg;


/* Queries the status of an agent */
public int ctmpQueryAgentStatusEx(int gateID, int invokeID, int QueueDN, int AgentDN,
                                int[] aID, int[] aMode, int[] aDN, int[] aBlendMode, 
                                int[] aBlockMode, int[] aTime, int[] aType)   {
    
	short Invoke;

    // A gate mismatch returns 3007 before anything is logged or sent.
    if (m_gateID != gateID)
        return 3007;

	sMsg = "ctmpQueryAgentStatusEx: gate["  + gateID + "] Inv["  + invokeID + "] agentID[" + QueueDN 
		  + "] Dn[" + AgentDN + "]";
	Jsock.WriteLog(sMsg); 
	

	// Every request and reply must fit in this fixed 2048-byte buffer, including variable UEI, CI
	// and private data.
	byte[] pkt=new byte[2048];
	int[] pos = new int[1];	
	int result=0, ret=0;
	int wInvoke=invokeID;
	
	MakeHeader((byte) 'E', (short) 110, pkt, pos);
	Jsock.SetInt(gateID, pkt, pos);
	Jsock.SetShort(invokeID, pkt, pos);
	Jsock.SetInt(QueueDN, pkt, pos);
	Jsock.SetInt(AgentDN, pkt, pos);
	// The total length is written at offset 1 only after all fields are appended, so it must stay
	// the last write before SendData.
	Jsock.SetTotLen(pos[0], pkt, 1);	    

	ret = Jsock.SendData(pkt, pos[0]);
   	if(ret != 1)
		return ret;

	ret = WaitReceive(pkt, pos, wInvoke);
	if(ret != 1) 
		return ret;

	// Any result other than 1 is returned as is, without reading the body, so the output arrays
	// keep their previous values.
	result = Jsock.GetInt(pkt, pos);
	if(result != 1)
		return result;

		Invoke = Jsock.GetShort(pkt, pos);
		aID[0] = Jsock.GetInt(pkt, pos);
		// The checks below add 256 before comparing, so they only match when GetChar returns a
		// negative value. For example, a raw byte 0xC9 read as -55 gives -55 + 256 = 201 = 0xC9,
		// which maps to 0. Any other value is left in aMode exactly as read.
		aMode[0] = Jsock.GetChar(pkt, pos);
		// map the raw agent mode codes 0xC9..0xCE to 0..5
        if( (int) aMode[0]+256 == (int) 0xC9)
			aMode[0] = 0;
		else if( (int) aMode[0]+256 == (int) 0xCA)
			aMode[0] = 1;
		else if( (int) aMode[0]+256 == (int) 0xCB)
			aMode[0] = 2;
		else if( (int) aMode[0]+256 == (int) 0xCC)
			aMode[0] = 3;
		else if( (int) aMode[0]+256 == (int) 0xCD)
			aMode[0] = 4;
		else if( (int) aMode[0]+256 == (int) 0xCE)
			aMode[0] = 5;

		aDN[0] = Jsock.GetInt(pkt, pos);
		aBlendMode[0] = Jsock.GetChar(pkt, pos);
		aBlockMode[0] = Jsock.GetChar(pkt, pos);
		aTime[0] = Jsock.GetShort(pkt, pos);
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
    short Invoke;

    if (m_gateID != gateID)
        return 3007;
	sMsg = "ctmpUserExInfoData: gate["  + gateID + "] Inv["  +invokeID + "] callID[" + callID + "] UEIData[" + param.UEIData + "] ";
	Jsock.WriteLog(sMsg); 

	byte[] pkt=new byte[2048];
	int[] pos = new int[1];	
	int result=0, ret=0;
	int wInvoke=invokeID;

	MakeHeader((byte) 'E', (short) 120, pkt, pos);
	Jsock.SetInt(gateID, pkt, pos);
	Jsock.SetShort(invokeID, pkt, pos);
	Jsock.SetInt(callID, pkt, pos);

	// The declared length is written before the data. UEILen must not exceed the length of
	// UEIData.getBytes(), which uses the platform default charset, or arraycopy throws.
	Jsock.SetShort(param.UEILen, pkt, pos);
	if (param.UEILen != 0)
	{
		System.arraycopy(param.UEIData.getBytes(), 0, pkt, pos[0], param.UEILen);
		pos[0] += param.UEILen;
	}
	Jsock.SetTotLen(pos[0], pkt, 1);

   	ret = Jsock.SendData(pkt, pos[0]);
   	if(ret != 1) return ret;

	ret = WaitReceive(pkt, pos, wInvoke);
	if(ret != 1) return ret;

	// Here the invoke field is read whatever the result value is.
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
    short Invoke;

    if (m_gateID != gateID)
        return 3007;

	sMsg = "ctmpCampaignInfo: gate["  + gateID + "] Inv["  + invokeID + "] callID[" + callID + "] sysData[" + param.CIData+ "] ";
	Jsock.WriteLog(sMsg); 


	byte[] pkt=new byte[2048];
	int[] pos = new int[1];	
	int result=0, ret=0;
	int wInvoke=invokeID;

	MakeHeader((byte) 'E', (short) 140, pkt, pos);
	Jsock.SetInt(gateID, pkt, pos);
	Jsock.SetShort(invokeID, pkt, pos);
	Jsock.SetInt(callID, pkt, pos);

	// The same rule applies here: CILen must fit within CIData.getBytes() and within the buffer.
	Jsock.SetShort(param.CILen, pkt, pos);
	if (param.CILen != 0)
	{
		System.arraycopy(param.CIData.getBytes(),0, pkt, pos[0], param.CILen);
		pos[0] += param.CILen;
	}
	Jsock.SetTotLen(pos[0], pkt, 1);
    ret = Jsock.SendData(pkt, pos[0]);
   	if(ret != 1) return ret;

	ret = WaitReceive(pkt, pos, wInvoke);
	if(ret != 1) return ret;

	result = Jsock.GetInt(pkt, pos);
	Invoke = Jsock.GetShort(pkt, pos);

	sMsg = "ctmpCampaignInfo result: ["  + result + "][" + Invoke + "]"; 
	Jsock.WriteLog(sMsg); 
	return result;
}

/* Gets the wait time of a queue */
public int ctmpWaitTimeGet(int gateID, int invokeID, int QueueDN, int[] waitTime, int[] waitTimeShort)          
{
    short Invoke;

    if (m_gateID != gateID)
        return 3007;

	sMsg = "ctmpWaitTimeGet: gate["  + gateID + "] QueueDN["  + QueueDN + "] ";
	Jsock.WriteLog(sMsg); 


	byte[] pkt=new byte[2048];
	int[] pos = new int[1];	
	int result=0, ret=0;
	int wInvoke=invokeID;

	MakeHeader((byte) 'E', (short) 130, pkt, pos);
	Jsock.SetInt(gateID, pkt, pos);
	Jsock.SetShort(invokeID, pkt, pos);
	Jsock.SetInt(QueueDN, pkt, pos);
	Jsock.SetTotLen(pos[0], pkt, 1);	    

	ret = Jsock.SendData(pkt, pos[0]);
   	if(ret != 1) return ret;

	ret = WaitReceive(pkt, pos, wInvoke);
	if(ret != 1) return ret;

	result = Jsock.GetInt(pkt, pos);

	// On failure, waitTime and waitTimeShort are left untouched.
	if(result != 1) return result;

		Invoke = Jsock.GetShort(pkt, pos);
		waitTime[0] = Jsock.GetInt(pkt, pos);
		waitTimeShort[0] = Jsock.GetShort(pkt, pos);
	sMsg = "ctmpWaitTimeGet result: ["  + result + "] [" + Invoke + "] WaitTime[" + waitTime[0] + "] WaitTime[" + waitTimeShort[0] + "] "; 
	Jsock.WriteLog(sMsg); 


	return result;
} 

public int ctmpAlternateCall(int gateID, int invokeID, ctmpConnectionID heldID,
                          ctmpConnectionID activeID, ctmpPrivateData param)
{
    short Invoke;

    if (m_gateID != gateID)
            return 3007;
	sMsg = "ctmpAlternateCall: gate["  + gateID + "] Inv["  + invokeID + "] heldCall[" + heldID.callID + "] heldDN[" + heldID.deviceID + "] heldType[" + heldID.devIDType + "] activeCall[" + activeID.callID + "] activeDN[" + activeID.deviceID + "] activeType[" + activeID.devIDType + "]";
	Jsock.WriteLog(sMsg); 

	byte[] pkt=new byte[2048];
	int[] pos = new int[1];	
	int result=0, ret=0;
	int wInvoke=invokeID;

	MakeHeader((byte) 'A', (short) 10, pkt, pos);
	Jsock.SetInt(gateID, pkt, pos);
	Jsock.SetShort(invokeID, pkt, pos);
	// Held goes before active; the receiver reads them in this order.
	SetConnectionID(heldID, pkt, pos);
	SetConnectionID(activeID, pkt, pos);
	SetPriv(param, pkt, pos); 
	Jsock.SetTotLen(pos[0], pkt, 1);	    

	ret = Jsock.SendData(pkt, pos[0]);
   	if(ret != 1) return ret;

	ret = WaitReceive(pkt, pos, wInvoke);
	if(ret != 1) return ret;

	result = Jsock.GetInt(pkt, pos);

	Invoke = Jsock.GetShort(pkt, pos);
	sMsg = "ctmpAlternateCall result: ["  + result + "][" + Invoke + "]"; 
	Jsock.WriteLog(sMsg); 

	return result;
}
public int ctmpAnswerCall(int gateID, int invokeID,
                       ctmpConnectionID alertingID, ctmpPrivateData param)
{
    short Invoke;

    if (m_gateID != gateID)
        return 3007;
	sMsg = "ctmpAnswerCall: gate["  + gateID + "] Inv["  + invokeID + "] alertingCall[" + alertingID.callID 
	+ "] alertingDN[" + alertingID.deviceID + "] alertingType[" + alertingID.devIDType + "] ";
	Jsock.WriteLog(sMsg); 

	byte[] pkt=new byte[2048];
	int[] pos = new int[1];	
	int result=0, ret=0;
	int wInvoke=invokeID;

	MakeHeader((byte) 'A', (short) 20, pkt, pos);
	Jsock.SetInt(gateID, pkt, pos);
	Jsock.SetShort(invokeID, pkt, pos);
	SetConnectionID(alertingID, pkt, pos);
	SetPriv(param, pkt, pos); 
	Jsock.SetTotLen(pos[0], pkt, 1);	    

   	ret = Jsock.SendData(pkt, pos[0]);
   	if(ret != 1) return ret;

	ret = WaitReceive(pkt, pos, wInvoke);
	if(ret != 1) return ret;

	result = Jsock.GetInt(pkt, pos);

	Invoke = Jsock.GetShort(pkt, pos);
	sMsg = "ctmpAnswerCall result: ["  + result + "][" + Invoke + "]"; 
	Jsock.WriteLog(sMsg); 

	return result;
}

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
        return 3007;
	sMsg = "ctmpConferenceCall: gate["  + gateID + "] Inv["  + invokeID + "] heldCall[" 
	+ heldID.callID + "] heldDN[" + heldID.deviceID + "] heldType[" 
	+ heldID.devIDType + "] activeCall[" + activeID.callID + "] activeDN[" 
	+ activeID.deviceID + "] activeType[" + activeID.devIDType + "] ";
	Jsock.WriteLog(sMsg); 

	// newID is not sent; it is only filled from the reply.
	int new_wInvoke=invokeID;
	byte[] pkt=new byte[2048];
	int[] pos = new int[1];	

	int ret=0;
	MakeHeader((byte) 'A', (short) 50, pkt, pos);
	Jsock.SetInt(gateID, pkt, pos);
	Jsock.SetShort(invokeID, pkt, pos);
	SetConnectionID(heldID, pkt, pos);
	SetConnectionID(activeID, pkt, pos);
	SetPriv(param, pkt, pos); 
	Jsock.SetTotLen(pos[0], pkt, 1);	    
    
   	ret = Jsock.SendData(pkt, pos[0]);
   	if(ret != 1) return ret;

	ret = WaitReceive(pkt, pos, new_wInvoke);
	if(ret != 1) return ret;	
	
	int result=0;
	result = Jsock.GetInt(pkt, pos);
	if(result != 1) return result;

	Invoke = Jsock.GetShort(pkt, pos);

	GetConnectionID(pkt, newID, pos);
	Count = Jsock.GetChar(pkt, pos);
	// The reply after the result holds, in order: invoke, new connection, a count byte, that many
	// device strings, and private data. list.count is capped to the array length.
	list.count = Math.min(Count, list.connection.length);
	sMsg = "ctmpConferenceCall result: ["  + result + "][" + Invoke + "] newCall[" + newID.callID + "] DN[" + newID.deviceID + "] count[" + Count + "] "; 
	Jsock.WriteLog(sMsg); 

	// Entries beyond list.connection are still read and discarded so that pos stays aligned for
	// GetPriv. For example, Count 5 with an array of 3 gives list.count 3, and two strings are
	// skipped.
	for(int i=0; i<Count; i++) {
		if (i >= list.connection.length) {
			GetString(pkt, pos);
			continue;
		}
		// Every list entry takes the new call's callID; only deviceID comes from the reply.
		list.connection[i].callID = newID.callID;
		list.connection[i].deviceID = GetString(pkt, pos);
		sMsg = "ctmpConferenceCall List: ["  + i + "] call[" + list.connection[i].callID 
		+ "] DN[" + list.connection[i].deviceID + "] "; 
		Jsock.WriteLog(sMsg); 
	} 

	// The reply's private data is written back into param, so param carries the request data in
	// and the reply data out.
	GetPriv(pkt, param, pos);

	return result;
}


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
        return 3007;

	sMsg = "ctmpTransferCall: gate["  + gateID + "] Inv["  + invokeID + "] heldCall[" + heldID.callID 
	+ "] heldDN[" + heldID.deviceID + "] heldType[" + heldID.devIDType + "] activeCall[" 
	+ activeID.callID + "] activeDN[" + activeID.deviceID + "] activeType[" + activeID.devIDType + "] ";
	Jsock.WriteLog(sMsg); 

	int new_wInvoke=invokeID;
	byte[] pkt=new byte[2048];
	int[] pos = new int[1];	
	int ret;

	MakeHeader((byte) 'A', (short) 130, pkt, pos);
	Jsock.SetInt(gateID, pkt, pos);
	Jsock.SetShort(invokeID, pkt, pos);

	SetConnectionID(heldID, pkt, pos);
	SetConnectionID(activeID, pkt, pos);
Jsock.WriteLog("TRANSFER --- PRIV "+param.length+"Data["+param.data+"}]");
	SetPriv(param, pkt, pos);
	Jsock.SetTotLen(pos[0], pkt, 1);

   	ret = Jsock.SendData(pkt, pos[0]);
   	if(ret != 1) return ret;
	
	ret = WaitReceive(pkt, pos, new_wInvoke);
	if(ret != 1) return ret;

	int result=0;
	result = Jsock.GetInt(pkt, pos);
	if(result != 1) return result;

	Invoke = Jsock.GetShort(pkt, pos);
	GetConnectionID(pkt, newID, pos);
	Count = Jsock.GetChar(pkt, pos);
	list.count = Math.min(Count, list.connection.length);
	sMsg = "ctmpTransferCall result: ["  + result + "][" + Invoke + "] newCall[" + newID.callID 
	+ "] DN[" + newID.deviceID + "] count[" + Count + "] "; 
	Jsock.WriteLog(sMsg); 

	// This follows the same reply layout and skipping rule as ctmpConferenceCall.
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

	GetPriv(pkt, param, pos);

	return result;
}


/* ONE_STEP_TRANSFER: a consultation call followed by a transfer */
public int ctmpOneStepTransfer(int gateID, int invokeID,
                    ctmpConnectionID heldID, String calledDN, String Uui,
                    int[] newCallID, ctmpUEI UEIparam, ctmpCI CIparam, ctmpPrivateData param)
{
    if (m_gateID != gateID)
        return 3007;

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


	int[] pos = new int[1];	
	byte[] pkt=new byte[2048];
	int new_wInvoke=invokeID;
	int dataLen=0;
	int result;

	// activeID.devIDType is never set here, so it keeps whatever the constructor leaves.
	ctmpConnectionID activeID= new ctmpConnectionID();

	activeID.deviceID=calledDN;

	result = ctmpConsultationCall(gateID, invokeID, heldID, calledDN, 128,
									Uui, "ctmpOneStepTransfer", "CTMP", newCallID, UEIparam, 
									CIparam, param);
	if(result != 1) {
		Jsock.WriteLog("ctmpOneStepTransfer result: ["  + result + "] -Consult Error"); 
		Jsock.WriteLog(sMsg);
		return result; 
	}
	// The consultation's new call becomes the active connection, with calledDN as its device.
	activeID.callID=newCallID[0];

	ctmpConnectionList list = new ctmpConnectionList();
	ctmpConnectionID newID = new ctmpConnectionID();

Jsock.WriteLog("-------------->ctmpOneStepTransfer TransferStart: [PRIV LEN:"+ param.length +"][DATA:" +param.data+"]");
	// This reuses the same invokeID as the consultation request. That is only possible because the
	// consultation reply has already been received.
	result = ctmpTransferCall(gateID, invokeID, heldID, activeID, newID, list, param);
	if(result != 1) {
		Jsock.WriteLog("ctmpOneStepTransfer result: ["  + result + "] -Transfer Error"); 
		Jsock.WriteLog(sMsg);

		// undo the consultation call
		ctmpReconnectCall(gateID, invokeID, heldID, activeID, param);
		return result;
	}	
	// On success, newCallID is replaced by the transferred call's ID from the transfer reply.
	newCallID[0]=newID.callID;
	Jsock.WriteLog("ctmpOneStepTransfer result: ["  + result + "] newCall["  + newCallID[0] + "] "); 
	Jsock.WriteLog(sMsg);
	return result;
}

/* ONE_STEP_TRANSFER_END */



}
