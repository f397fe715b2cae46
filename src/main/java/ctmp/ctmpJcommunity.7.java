package ctmp;

public class ctmpJcommunity {

	ctmpJsock       Jsock;              // this is access to all socket functions

    int         m_gateID;
    String      sMsg;

		// *** this is main function of reading CallEvent
		public int ctmpGetEvent (int gateid, ctmpEventData data, int wait) {
		            if (( m_gateID != 0 ) && ( Jsock.m_socket == false )) {   // socket is down
		                data.event = 999;
		                Jsock.WriteLog("ctmpGetEvent-evtCCSEDown : 999");
		                return 1;
		            }
		            if ( m_gateID != gateid )        return 3007;
		            if ( Jsock.m_bMonitor == false ) return 3011;   // no start monitor
		            byte[] b = new byte[2048];
                    int[] iPoint = new int[1];
                    int[] type = new int[1];

                    int iCount = Jsock.GetEventQueue(b);
		            if (iCount == 0) return 3010;  // no any events
		            if (b[3] != 71) return 3002;   // invalid callevent
		            iPoint[0] = 8;

		            // event header: time stamp, gate, server id, PBX type, call kind
		            data.timeStamp.year = Jsock.GetShort(b,iPoint);
		            data.timeStamp.month = (short) Jsock.GetChar(b,iPoint);
		            data.timeStamp.day = (short) Jsock.GetChar(b,iPoint);
		            data.timeStamp.hour = (short) Jsock.GetChar(b,iPoint);
		            data.timeStamp.minute = (short) Jsock.GetChar(b,iPoint);
		            data.timeStamp.second = (short) Jsock.GetChar(b,iPoint);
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

                    int eVal = 0xFF & (int) b[4];
                    
                    switch ( eVal ) {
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
		                   data.otherPartyCause = 11;
		                   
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
                        
                        if ( data.otherParty.equals(data.monitorParty) ) {
                            data.thirdParty = "";
                        	data.otherPartyCause    = 5;
                        }
                        else {
                        	data.otherPartyCause = 2;
                        	data.thirdPartyCause = 5;
                        }
                        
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
	                    
	                    data.calledParty = SeteventParty(b,iPoint,type);
	                    data.calledPartyType = type[0];
	                    data.calledPartyCause = 4;
	                    
	                    data.originatingParty = SeteventParty(b,iPoint,type);
	                    data.originatingPartyType = type[0];
	                    
	                    data.thirdPartyCause = Jsock.GetChar(b,iPoint);
	                    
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
		        	data.otherPartyCause = 12;
	                sMsg = "ctmpGetEvent-evtRetrieved : event[" + data.event + "] monitorParty[" + data.monitorParty + "] "
                    + "UUI[" + data.UUI + "] callRefId[" + data.callRefId + "] "
                    + "otherParty[" + data.otherParty + "] ";
                	Jsock.WriteLog(sMsg);
	                break;

       			    case 13: // service initiated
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
                    
                    if ( data.otherParty.equals(data.monitorParty) ) {
                    	data.thirdParty = data.otherParty;
                    	data.otherPartyCause = 1;
                    	data.otherParty = "";
                    } else {
                    	data.otherPartyCause = 1;
                    	data.thirdPartyCause = 13;
                    }	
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
                       data.UEI.UEIData = GetStringCopy(b,data.UEI.UEILen,iPoint);
                    }

			        sMsg =  "ctmpGetEvent-evtMComplete : event[" + data.event + "] monitorParty[" + data.monitorParty + "] "
                    + "MailKey[" + data.UUI + "] CRV[" + data .monitorID + "] "
                    + "Catagory[" + data.otherParty + "] "
			        + "CallID[" + data.calledParty + "] agentID[" + data.agentId + "] "
                    + "QueueDn[" + data.queueData.queueDN + "] " + "EILen[" + data.UEI.UEILen + "] UEIData[" + data.UEI.UEIData + "] ";
			        Jsock.WriteLog(sMsg);
			        break;	                
                    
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
		    	        data.event = 201;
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
				    	sMsg = "ctmpGetEvent-evtLoggedOn : event[" + data.event + "] monitorParty[" + data.monitorParty + "] "
                        + "agentId[" + data.agentId + "] agentGroup[" + data.agentGroup + "] agentData[" + data.agentData + "]";
           			    Jsock.WriteLog(sMsg);
           		        break;

            		    case 202: // LoggedOff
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
                        		data.event = 254;
								data.agentId = Integer.toString(Jsock.GetInt(b,iPoint));
               			    	data.callRefId = Jsock.GetInt(b,iPoint);
	    						data.priOldCallRefId = Jsock.GetInt(b,iPoint);
	    						data.monitorParty = GetStringCopy(b,20,iPoint);
                			 	data.secOldCallRefId = Jsock.GetInt(b,iPoint);
	                    		data.UEI.UEILen = Jsock.GetShort(b,iPoint);
	                    		data.UEI.UEIData = GetStringCopy(b,data.UEI.UEILen,iPoint);
	                    		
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
                        
		            default:
		                    break;
		            }
					if ( iCount > iPoint[0] + 1 ) {
					       data.privateData.length = (short) (iCount - iPoint[0]);
					       data.privateData.vendor = "neXus CTMP Event";
					       byte[] tmpByte = new byte[data.privateData.length];
				           System.arraycopy(b, iPoint[0], tmpByte, 0, data.privateData.length);
					       data.privateData.data = new String(tmpByte);
				    }
				    return 1;     // has an real call event
				}
}
