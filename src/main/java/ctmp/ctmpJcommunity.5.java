package ctmp;

//-----------------------------------------------------------------------------
// Community
//-----------------------------------------------------------------------------

public class ctmpJcommunity {

	/**
	 * Gate this instance serves. Every request method returns 3007 without sending anything when
	 * the caller's gateID differs from this value.
	 */
	int m_gateID;
	/**
	 * Shared log text. Each method overwrites it before writing a log line.
	 */
	String sMsg;
	ctmpJsock Jsock;
	
	// Community 함수들
	/**************************************************************
	 * ctmpQueryDeviceMessageWaiting()
	 **************************************************************/
	 public int ctmpQueryDeviceMessageWaiting (int gateID, int invokeID, String phoneDN, int[] waitMode, ctmpPrivateData privateData)
	 {

		// Sends request 204 and fills waitMode[0] from the reply. waitMode is written only when
		// resCode is 1; otherwise its old value stays. Returns the send or receive status if
		// either is not 1, else resCode.
		byte[] tempBuf = new byte[2048];
		int[] nLength = new int[1];
		int nResult, resCode;
		
		// Checked before logging, so a request for another gate leaves no log line.
		if(m_gateID != gateID) return 3007;

		sMsg = "ctmpQueryDeviceMessageWaiting: gate[" + gateID + "] Inv[" + invokeID + "] DN[" + phoneDN + "] ";
		Jsock.WriteLog(sMsg);
		
		// initialize
		nLength[0] = 0;
		// nLength[0] is the write and read cursor. MakeHeader and every Set/Get call advance it,
		// so field order here is the wire order.
		tempBuf = new byte[2048];

		byte nMsgType = 0x41;
		short nMessageID = 204;
		
		// Make Header Packet
		MakeHeader (nMsgType, nMessageID, tempBuf, nLength);

		// Data
		Jsock.SetInt(gateID, tempBuf,  nLength); // gateID		
		Jsock.SetShort(invokeID, tempBuf,  nLength); // invokeID
		SetString(phoneDN, tempBuf, nLength); // phoneDN
		// privateData goes last, after all fixed fields, because SetTotLen below stamps the length
		// from the final cursor.
		SetPriv(privateData, tempBuf, nLength); // privateData
		
		// Length
		Jsock.SetTotLen(nLength[0], tempBuf, 1);
		
		// Send
		int Temp=0;
		// SetTotLen must run after every field is appended. It writes the finished size at offset
		// 1 of the header. Any field added after it would be sent but not counted.
		Temp = nLength[0];
		nResult = Jsock.SendData(tempBuf, Temp);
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
			// Read only on success here, so the cursor never moves past resCode when the call
			// failed.
			iData = (short) Jsock.GetShort(tempBuf, nLength); // packet length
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
		 // Request 221. The three single-char fields (agentMode, reasonCode, workmode) sit between
		 // the strings in this exact order. The receiver reads by position, so reordering them
		 // breaks the message.
		 byte[] tempBuf = new byte[2048];
		 int[] nLength = new int[1];  
		 int nResult, resCode;
		
		 if(m_gateID != gateID) return 3007;
	
		 sMsg = "ctmpSetFeatureAgentStatus: gate[" + gateID + "] Inv[" + invokeID + "] DN[" + phoneDN + "] "+
				 				 "agentMode[" + agentMode + "] agentId[" + agentID + "] agentData[" + agentData + "] "+ 
				 				 "agentGroup[" + workgroup+ "] reasoncode[" + reasonCode+ "] workMode[" + workmode+ "] ";
		 Jsock.WriteLog(sMsg);
			
		 // initialize
		 nLength[0] = 0;
		 tempBuf = new byte[2048];
	
		 byte nMsgType = 0x41;
		 short nMessageID = 221;
			
		 // Make Header Packet
		 MakeHeader (nMsgType, nMessageID, tempBuf, nLength);
	
		 // Data
		 Jsock.SetInt(gateID, tempBuf,  nLength); // gateID		
		 Jsock.SetShort(invokeID, tempBuf,  nLength); // invokeID
		 SetString(phoneDN, tempBuf, nLength); // phoneDN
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
		 int Temp=0;
		 Temp = nLength[0];
		 nResult = Jsock.SendData(tempBuf, Temp);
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
		 // Read even when resCode is not 1, only for logging. Nothing is returned from the reply
		 // body.
		 iData = (short) Jsock.GetShort(tempBuf, nLength); // packet length
		 
		 sMsg = "ctmpSetFeatureAgentStatus result: [" + resCode + "][" + iData +"] ";
		 Jsock.WriteLog(sMsg);
		
		 return resCode;
	 }
	 
	 
	 /**************************************************************
	  * ctmpSetFeatureMailAgentStatus()
	  **************************************************************/
	 public int ctmpSetFeatureMailAgentStatus(int gateID, int invokeID, int agentMode, String agentId, String workgroup, String status, int reasonCode)
	 {
		 // Request 220 has no phone DN or private data. A literal "0" fills the DN slot and a
		 // trailing zero char closes the record, so the layout stays the same length as the
		 // agent-status form.
		 byte[] tempBuf = new byte[2048];
		 int[] nLength = new int[1];
		 int nResult, resCode;
		
		if(m_gateID != gateID) return 3007;

		sMsg = "ctmpSetFeatureMailAgentStatus: gate[" + gateID + "] Inv[" + invokeID + "] "+
				"agentMode[" + agentMode + "] agentId[" + agentId + "] agentPart[" + status + "] "+ 
				"agentGroup[" + workgroup+ "] reasoncode[" + reasonCode +  "] ";

		Jsock.WriteLog(sMsg);
		
		// initialize
		nLength[0] = 0;
		tempBuf = new byte[2048];
	
		byte nMsgType = 0x41;
		short nMessageID = 220;
		
		// Make Header Packet
		MakeHeader (nMsgType, nMessageID, tempBuf, nLength);
	
		// Data
		Jsock.SetInt(gateID, tempBuf,  nLength); // gateID		
		Jsock.SetShort(invokeID, tempBuf,  nLength); // invokeID
		SetString("0", tempBuf, nLength); // agentdn - 0
		Jsock.SetChar(agentMode, tempBuf, nLength);
		SetString(agentId, tempBuf, nLength); // agentid
		SetString(workgroup, tempBuf, nLength); // workgroup
		SetString(status, tempBuf, nLength); // agentData - Part1
		Jsock.SetChar(reasonCode, tempBuf, nLength);
		// Must stay last; it is the second part of the agentData pair after reasonCode.
		Jsock.SetChar(0, tempBuf, nLength); // agentData - Part2
		
		// Length
		Jsock.SetTotLen(nLength[0], tempBuf, 1);
		
		// Send
		int Temp=0;
		Temp = nLength[0];
		nResult = Jsock.SendData(tempBuf, Temp);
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
		iData = (short) Jsock.GetShort(tempBuf, nLength); // packet length
		
		sMsg = "ctmpSetFeatureMailAgentStatus result: [" + resCode + "][" + iData +"] ";
		Jsock.WriteLog(sMsg);

		
		return resCode;
	}
	 
	 
	/**************************************************************
	   * ctmpSetFeatureForward()
	   **************************************************************/
      public int ctmpSetFeatureForward (int gateID, int invokeID, String phoneDN, int forwardMode, int forwardOn, String forwardDN, ctmpPrivateData privateData)
	  {
		 // Request 222. forwardMode and forwardOn are one char each and precede forwardDN.
		 byte[] tempBuf = new byte[2048];
		 int[] nLength = new int[1];
		 int nResult, resCode;
		if(m_gateID != gateID) return 3007;

		sMsg = "ctmpSetFeatureForward: gate[" + gateID + "] Inv[" + invokeID + "] DN[" + phoneDN + "] " +
							       "forwardMode[" + forwardMode+ "] forwardOn[" + forwardOn + "] forwardDn[" + forwardDN+ "] ";
		Jsock.WriteLog(sMsg);
			
		// initialize
		nLength[0] = 0;
		tempBuf = new byte[2048];

		byte nMsgType = 0x41;
		short nMessageID = 222;
					
		// Make Header Packet
		MakeHeader (nMsgType, nMessageID, tempBuf, nLength);
	
		// Data
		Jsock.SetInt(gateID, tempBuf,  nLength); // gateID		
		Jsock.SetShort(invokeID, tempBuf,  nLength); // invokeID
		SetString(phoneDN, tempBuf, nLength); // phoneDN
		Jsock.SetChar(forwardMode, tempBuf, nLength);
		Jsock.SetChar(forwardOn, tempBuf, nLength);
		SetString(forwardDN, tempBuf, nLength); // forwardDN
		SetPriv(privateData, tempBuf, nLength); // privateData
					
		// Length
		Jsock.SetTotLen(nLength[0], tempBuf, 1);
					
		// Send
		int Temp=0;
	    Temp = nLength[0];
		nResult = Jsock.SendData(tempBuf, Temp);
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
		iData = (short) Jsock.GetShort(tempBuf, nLength); // packet length
		
		sMsg = "ctmpSetFeatureForward result: [" + resCode + "][" + iData +"] ";
		Jsock.WriteLog(sMsg);
		
		return resCode;
	}
	
	  /***************************************************************
		* ctmpSetFeatureDND()
		**************************************************************/
	  public int ctmpSetFeatureDND (int gateID, int invokeID, String phoneDN, int dndMode, ctmpPrivateData privateData)
	  {
		// Request 223. One dndMode char follows the DN.
		byte[] tempBuf = new byte[2048];
		int[] nLength = new int[1];
		int nResult, resCode;
		if(m_gateID != gateID) return 3007;

		sMsg = "ctmpSetFeatureDND: gate[" + gateID + "] Inv[" + invokeID + "] DN[" + phoneDN + "] DNDMode[" + dndMode +"] ";
		Jsock.WriteLog(sMsg);
				
		// initialize
		nLength[0] = 0;
		tempBuf = new byte[2048];

		byte nMsgType = 0x41;
		short nMessageID = 223;
						
		// Make Header Packet
		MakeHeader (nMsgType, nMessageID, tempBuf, nLength);
		
		// Data
		Jsock.SetInt(gateID, tempBuf,  nLength); // gateID		
		Jsock.SetShort(invokeID, tempBuf,  nLength); // invokeID
		SetString(phoneDN, tempBuf, nLength); // phoneDN
		Jsock.SetChar(dndMode, tempBuf, nLength);
		SetPriv(privateData, tempBuf, nLength); // privateData
						
		// Length
		Jsock.SetTotLen(nLength[0], tempBuf, 1);
						
		// Send
		int Temp=0;
	    Temp = nLength[0];
		nResult = Jsock.SendData(tempBuf, Temp);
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
		iData = (short) Jsock.GetShort(tempBuf, nLength); // packet length
				
		sMsg = "ctmpSetFeatureDND result: [" + resCode + "][" + iData +"] ";
		Jsock.WriteLog(sMsg);
				
		return resCode;
	}
	 	
	
	  /***************************************************************
		* ctmpSetFeatureMessageWaiting()
		**************************************************************/
	  public int ctmpSetFeatureMessageWaiting (int gateID, int invokeID, String phoneDN, int msgWaitMode, ctmpPrivateData privateData)
	  {
		// Request 224. Same layout as DND, with msgWaitMode in the char slot.
		byte[] tempBuf = new byte[2048];
		int[] nLength = new int[1];
		int nResult, resCode;
		if(m_gateID != gateID) return 3007;
				       
		sMsg = "ctmpSetFeatureMessageWaiting: gate[" + gateID + "] Inv[" + invokeID + "] DN[" + phoneDN + "] DNDMode[" + msgWaitMode +"] ";
		Jsock.WriteLog(sMsg);
					
		// initialize
		nLength[0] = 0;
		tempBuf = new byte[2048];

		byte nMsgType = 0x41;
		short nMessageID = 224;
								
		// Make Header Packet
		MakeHeader (nMsgType, nMessageID, tempBuf, nLength);
			
		// Data
		Jsock.SetInt(gateID, tempBuf,  nLength); // gateID		
		Jsock.SetShort(invokeID, tempBuf,  nLength); // invokeID
		SetString(phoneDN, tempBuf, nLength); // phoneDN
		Jsock.SetChar(msgWaitMode, tempBuf, nLength);
		SetPriv(privateData, tempBuf, nLength); // privateData
								
		// Length
		Jsock.SetTotLen(nLength[0], tempBuf, 1);
								
		// Send
		int Temp=0;
		Temp = nLength[0];
		nResult = Jsock.SendData(tempBuf, Temp);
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
		iData = (short) Jsock.GetShort(tempBuf, nLength); // packet length
		
		sMsg = "ctmpSetFeatureMessageWaiting result: [" + resCode + "][" + iData 
							+	"] ";
		Jsock.WriteLog(sMsg);

		return resCode;	

	}
	  
	  /***************************************************************
	 		* ctmpMonitorStart()
	 		**************************************************************/
	   public int ctmpMonitorStart (int gateID, int invokeID) {

	    // Monitor requests carry only gateID and invokeID.
	    byte[] tempBuf = new byte[2048];
		int[] nLength = new int[1];
		int nResult, resCode;
		if(m_gateID != gateID) return 3007;
				       
		sMsg = "ctmpMonitorStart: gate[" + gateID + "] Inv[" + invokeID + "] ";
		Jsock.WriteLog(sMsg);
					
		// initialize
		nLength[0] = 0;
		tempBuf = new byte[2048];

		byte nMsgType = 0x42;
		short nMessageID = 30;
								
		// Make Header Packet
		MakeHeader (nMsgType, nMessageID, tempBuf, nLength);
			
		// Data
		Jsock.SetInt(gateID, tempBuf,  nLength); // gateID		
		Jsock.SetShort(invokeID, tempBuf,  nLength); // invokeID

		// Length
		Jsock.SetTotLen(nLength[0], tempBuf, 1);
								
		// Send
		int Temp=0;
		Temp = nLength[0];
		nResult = Jsock.SendData(tempBuf, Temp);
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
		iData = (short) Jsock.GetShort(tempBuf, nLength); // packet length
		
		sMsg = "ctmpMonitorStart result: [" + resCode + "][" + iData 
							+	"] ";
		Jsock.WriteLog(sMsg);
		
		// Jsock.m_bMonitor changes only on resCode 1. A failed start leaves the previous flag in
		// place.
		if(resCode != 1) return resCode;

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
		if(m_gateID != gateID) return 3007;
					       
		sMsg = "ctmpMonitorStop: gate[" + gateID + "] Inv[" + invokeID + "] ";
		Jsock.WriteLog(sMsg);
						
		// initialize
		nLength[0] = 0;
		tempBuf = new byte[2048];

		byte nMsgType = 0x42;
		short nMessageID = 40;
									
		// Make Header Packet
		MakeHeader (nMsgType, nMessageID, tempBuf, nLength);
				
		// Data
		Jsock.SetInt(gateID, tempBuf,  nLength); // gateID		
		Jsock.SetShort(invokeID, tempBuf,  nLength); // invokeID
				
		// Length
		Jsock.SetTotLen(nLength[0], tempBuf, 1);
									
		// Send
		int Temp=0;
		Temp = nLength[0];
		nResult = Jsock.SendData(tempBuf, Temp);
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
		iData = (short) Jsock.GetShort(tempBuf, nLength); // packet length
			
		sMsg = "ctmpMonitorStop result: [" + resCode + "][" + iData 
								+	"] ";
		Jsock.WriteLog(sMsg);
		
		if(resCode != 1) return resCode;

		// Cleared only after the server accepts the stop. A failed stop keeps the flag true.
		Jsock.m_bMonitor = false;

		return resCode;
		
	} 

	/***************************************************************
	* ctmpGetMonitor()
	**************************************************************/
	public int ctmpGetMonitor (int gateID, int invokeID, int[] monMode)
	{
		// monMode[0] is written only when resCode is 1. On failure the method returns before the
		// reply body is read.
		byte[] tempBuf = new byte[2048];
		int[] nLength = new int[1];
		int nResult, resCode;
		if(m_gateID != gateID) return 3007;
				       
		sMsg = "ctmpGetMonitor: gate[" + gateID + "] Inv[" + invokeID + "] ";
		Jsock.WriteLog(sMsg);
					
		// initialize
		nLength[0] = 0;
		tempBuf = new byte[2048];

		byte nMsgType = 0x42;
		short nMessageID = 70;
								
		// Make Header Packet
		MakeHeader (nMsgType, nMessageID, tempBuf, nLength);
			
		// Data
		Jsock.SetInt(gateID, tempBuf,  nLength); // gateID		
		Jsock.SetShort(invokeID, tempBuf,  nLength); // invokeID
			
		// Length
		Jsock.SetTotLen(nLength[0], tempBuf, 1);
								
		// Send
		int Temp=0;
		Temp = nLength[0];
		nResult = Jsock.SendData(tempBuf, Temp);
		if (nResult != 1)
			return nResult;
			
		// Receive
		nResult = WaitReceive(tempBuf, nLength, invokeID);
		if (nResult != 1)
			return nResult;
		
		// Get resCode (4byte)
		resCode = Jsock.GetInt(tempBuf, nLength);
			
		if(resCode != 1) 
		{
			return resCode;
		}	
		
		// Get Data (2byte -> 2byte)
		short iData;
		iData = (short) Jsock.GetShort(tempBuf, nLength); // packet length
		
		// DATA /////////////////////////////////////// 
		monMode[0] =  (int) Jsock.GetChar(tempBuf, nLength);  // monitor Mode.(1: CTI- 2:CDR)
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
		// Fills lpCType with up to cbCount[0] records. It returns nResult, which is always 1 at
		// the end because every earlier non-1 status returns first.
		byte[] tempBuf = new byte[2048];
		int[] nLength = new int[1];
		int nResult, resCode;
		if(m_gateID != gateID) return 3007;
				       
		sMsg = "ctmpCallBackCampaign: gate[" + gateID + "] Inv[" + invokeID + "] ciod[" + ciod +  "] ";
		Jsock.WriteLog(sMsg);

		// initialize
		nLength[0] = 0;
		tempBuf = new byte[2048];

		byte nMsgType = 0x45;
		short nMessageID = 200;
								
		// Make Header Packet
		MakeHeader (nMsgType, nMessageID, tempBuf, nLength);
			
		// Data
		Jsock.SetInt(m_gateID, tempBuf,  nLength); // gateID		
		Jsock.SetShort(invokeID, tempBuf,  nLength); // invokeID
		Jsock.SetInt(ciod, tempBuf,  nLength); 
			
		// Length
		Jsock.SetTotLen(nLength[0], tempBuf, 1);
								
		// Send
		int Temp=0;
		Temp = nLength[0];
		nResult = Jsock.SendData(tempBuf, Temp);
		if (nResult != 1)
			return nResult;
			
		// Receive			
		nResult = WaitReceive(tempBuf, nLength, invokeID);
		if (nResult != 1)
			return nResult;
		
		// Get resCode (4byte), read from a fixed offset
		nLength[0] = 8;
		resCode = Jsock.GetInt(tempBuf, nLength);
		
		// Get Data (2byte -> 2byte)
		short iData;
		iData = (short) Jsock.GetShort(tempBuf, nLength); // packet length
		
		// rcdCount is read to advance the cursor only; the loop is driven by count.
		int rcdCount = Jsock.GetInt(tempBuf, nLength);
		short count = Jsock.GetShort(tempBuf, nLength);
		
		// each record holds campaignID, svcCode and cbCount (4byte each)
		int maxCount = Math.min(lpCType.campaignID.length, Math.min(lpCType.svcCode.length, lpCType.cbCount.length));
		// Each record is 12 bytes, so the count is capped by the bytes left in the buffer. With
		// the cursor at 20 that is (2048 - 20) / 12 = 169. It is also capped by the shortest of
		// the three output arrays, so the loop cannot index past any of them.
		maxCount = Math.min(maxCount, Math.max(0, (tempBuf.length - nLength[0]) / 12));
		// A negative count from the wire becomes 0, so no records are read and cbCount[0] is 0.
		if (count < 0)
			count = 0;
		else if (count > maxCount)
			count = (short) maxCount;
		
		// Reports the clamped count, which can be smaller than what the server sent.
		cbCount[0] = (int) count;  // read count
		sMsg = "ctmpCallBackCampaign result: [" + nResult + "][" + iData + "] readcount[" + count +"] ";
		Jsock.WriteLog(sMsg);
		
		for(int i=0; i<(int)count; i++)
		{
			sMsg = "callback..";
			sMsg += "-------------> [" + count + "]";
			// The three fields are read in this order for each record. The cursor moves 12 bytes
			// per iteration.
			lpCType.campaignID[i] =  Jsock.GetInt(tempBuf, nLength);
			lpCType.svcCode[i] =  Jsock.GetInt(tempBuf, nLength);
			lpCType.cbCount[i] =  Jsock.GetInt(tempBuf, nLength);
				
			sMsg = "campaignID[" + i + "]:[" + lpCType.campaignID[i] + "] "+
					  "svcCode[" + i + "]:[" + lpCType.svcCode[i] + "] "+
					  "cbCount[" + i + "]:[" + lpCType.cbCount[i] + "] ";
			Jsock.WriteLog(sMsg);
		}
		return nResult;
				
		}

}
