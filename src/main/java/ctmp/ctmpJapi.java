package ctmp;

/**
 * Thin facade over ctmpJcommunity. Every public method passes its arguments through unchanged and
 * returns jcomm's result code as is. No argument is checked, copied or defaulted here, except the
 * child server type in ctmpOpenServer. Null or out-of-range values reach jcomm exactly as the
 * caller gave them.
 */
public class ctmpJapi {

    /**
     * One ctmpJcommunity per ctmpJapi, created with the object and never replaced. Every handle
     * opened through this instance is served by the same jcomm. The field is package-private, so
     * other classes in ctmp can reach it directly.
     */
    ctmpJcommunity jcomm = new ctmpJcommunity();

    //***************************************************************************
    //      MANAGEMENT 
    //***************************************************************************

/*******************************************************************************
    ctmpOpenServer                  Open A CIM Server 

    Input:
        reqid           	    Request ID
        pServerHandle      	         Server Handle to be returned
        openData        OpenData structure
        host            Connect Direct Server IP Address
        nPort           Connect Direct Server Port
        user            User Name 
        passwd          Password
        ChildServerType 
        reserved   

    Output:
        the result code
*******************************************************************************/
public int ctmpOpenServer (
    int             [] pServerHandle,      	       //Connect request handle
    int                  reqid,                	                       //request ID
    ctmpOpenData         openData,                                 //OpenData struct
    String               host,                                   //Connect Director Host
    int                  nPort,                                   //Connect Director Port
    String               user,                     //login user name
    String               passwd,                    //login password
    int                  ChildServerType,
    int                  reserved
    )
{
    // the child server type is always sent as 1
    return jcomm.ctmpOpenServer(pServerHandle,reqid,openData,host,nPort,user,passwd,
                             1,reserved);
}

/*******************************************************************************
    ctmpCloseServer                 Close a server

    Input:
        reqid           	    Request ID
        

    Output:
        the result code
*******************************************************************************/
public int ctmpCloseServer (                
    int                  Handle,      	       //Connect request handle
    int                  reqid               	                       //request ID
    )
{
    // Management calls take Handle first and reqid second. From ctmpAlternateCall on, connection
    // and agent calls take reqid first. Both are plain int, so each call passes Handle as the gate
    // and reqid as the invoke ID whatever order its own parameters have.
    return jcomm.ctmpCloseServer(Handle,reqid); 
}


/*******************************************************************************
    ctmpCurrentDN                  change a dn

    Input:
        reqid           	    Request ID
        ChangeDN        The DN number str
*******************************************************************************/

public int ctmpCurrentDN (                
    int                  Handle,      	       //Connect request handle
    int                  reqid,              	                       //request ID
    String              ChangeDN
    )
{
    // ChangeDN is forwarded as the DN string. No trimming or empty check happens here.
    return jcomm.ctmpCurrentDN(Handle,reqid,ChangeDN); 
}

/*******************************************************************************
    ctmpAddDevice                 add a device

    Input:
        reqid           	    Request ID
        openData        OpenData structure
*******************************************************************************/

public int ctmpAddDevice (                
    int                  Handle,      	       //Connect request handle
    int                  reqid,              	                       //request ID
    ctmpOpenData         openData
    )
{
    // A device is added from an OpenData structure. ctmpRemoveDevice, by contrast, identifies it
    // only by its DN string.
    return jcomm.ctmpAddDevice(Handle,reqid,openData); 
}

/*******************************************************************************
    ctmpRemoveDevice                 remove a device

    Input:
        reqid           	    Request ID
        ChangeDN        The DN number str
*******************************************************************************/

public int ctmpRemoveDevice (                
    int                  Handle,      	       //Connect request handle
    int                  reqid,              	                       //request ID
    String              ChangeDN
    )
{
    // Removal takes the same DN string form as ctmpCurrentDN, not the OpenData used by
    // ctmpAddDevice.
    return jcomm.ctmpRemoveDevice(Handle,reqid,ChangeDN); 
}



/*******************************************************************************
    ctmpErrMsg                      Get details for error code

    Input:
        reqid           	    Request ID
        errcode                     Error Code
        buf                          Error Message Buffer

    Output:
        the result code
			buf                            the error message    
*******************************************************************************/

public int ctmpErrMsg (  
    int                  Handle,      	       //Connect request handle                                                                        
    int                  reqid,                	                       //request ID
    int                  errcode,                   //Error code
    String                  [] buf                       //Error Message Buffer
    ) 
{
    // buf is a String array because a callee cannot reassign a caller's String variable. The
    // header documents the message as output in buf, so the caller must pass an array that can
    // hold it.
    return jcomm.ctmpErrMsg(Handle,reqid,errcode,buf);      
}


/*******************************************************************************
    ctmpUserExInfoData               Get user extend info data

    Input:
        reqid           	    Request ID
        org
        infodata                     User extend data

    Output:
        the result code
*******************************************************************************/

public int ctmpUserExInfoData (  
    int                  Handle,               //Connect request handle                                                                        
    int                  reqid,                	    //request ID
    int                  org,
    ctmpUEI                 infodata             //user extend data
    ) 
    
{
    // org is an int forwarded without interpretation. infodata is the user extend data object
    // handed to jcomm.
    return jcomm.ctmpUserExInfoData(Handle,reqid,org,infodata);

}

/*******************************************************************************
    ctmpCampaignInfo               Get Campaign info 

    Input:
        Handle                        the connect handle                                                                       
        reqid           	          the requst id
        nCamId                         the campaign id
        pCampaignInfo               the callback for return data
*******************************************************************************/

public int ctmpCampaignInfo (  
    int                  Handle,               //Connect request handle                                                                        
    int                  reqid,                	    //request ID
    int                  nCamId,                   //campaign id
    ctmpCI                 pCampaignInfo             //campaign info
    ) 
    
{
    // pCampaignInfo is the object the header names for the returned data. nCamId is forwarded
    // unchanged.
    return jcomm.ctmpCampaignInfo(Handle,reqid,nCamId,pCampaignInfo);
}



/*******************************************************************
Get waiting info 
Parameters:
   Handle(IN)   the connect handle
   reqid(IN)   the request id
   nMediaType(IN)  teh MediaType
   pnWaitTime(out)   the wait time 
   pStatus(out)  the agent totalNunmber
********************************************************************/

public int ctmpWaitTimeGet(
    int  Handle,
    int  reqid,
    int  nMediaType,
    int [] pnWaitTime,
    int [] pStatus
)
{
    // pnWaitTime and pStatus are int arrays so that results can come back. A plain Java int
    // parameter cannot carry a value to the caller.
    return jcomm.ctmpWaitTimeGet(Handle,reqid,nMediaType,pnWaitTime,pStatus);
}

//*** CONNECTION FEATURE REQUESTS ***

/********************************************************************
	The function used to alternate one connect with then other connect.
Parameters:
	Hold Connection ID
	Retrieve Connection ID
	Private Data Information
********************************************************************/
public int ctmpAlternateCall(
	int	reqid,		                            //the platform send request id 
       int     Handle, 
	ctmpConnectionID	HoldConnectID, 
	ctmpConnectionID	RetrieveConnectID, 
	ctmpPrivateData    pPrivateData
)
{
    // The hold connection comes before the retrieve connection. Swapping these two same-typed
    // arguments would alternate the wrong way round and still compile.
    return jcomm.ctmpAlternateCall( Handle,reqid,HoldConnectID,RetrieveConnectID,pPrivateData);
}

/****************************************************************************
	The function used to answer call
Parameters:
	Waiting Call Connection ID
	private data
****************************************************************************/
public int ctmpAnswerCall(
	int  reqid,		                              //the platform send request id 
       int     Handle, 
    	ctmpConnectionID	ConnectID, 
	ctmpPrivateData	pPrivateData
)
{
    // reqid comes first here, unlike the management calls above.
    return jcomm.ctmpAnswerCall(Handle,reqid, ConnectID, pPrivateData);

}

/**********************************************************************************
	The function used for convience call 
Parameters:
	Current Call ID
	HeldCall Connect ID
	New Call ID
	return the Connect info array
	privateData information
************************************************************************************/
public int ctmpConferenceCall(
	int  reqid,		                              //the platform send request id 
       int     Handle, 
	ctmpConnectionID	CurrentCallID, 
	ctmpConnectionID	HeldCallID, 
	ctmpConnectionID	NewCallID, 
	ctmpConnectionList	pConnectList, 
	ctmpPrivateData	pPrivateData
)
{
    // Same parameter list as ctmpTransferCall. The two differ only in the jcomm method called. The
    // header names pConnectList as where the connect info array is returned.
    return jcomm.ctmpConferenceCall(Handle,reqid, CurrentCallID, HeldCallID,  NewCallID, pConnectList,pPrivateData);

}

/**********************************************************************************
	The function used for transfer call  
Parameters:
	Current Call ID
	HeldCall Connect ID
	New Call ID
	return the Connect info array
	privateData information
************************************************************************************/
public int ctmpTransferCall(
	int  reqid,		                              //the platform send request id 
       int     Handle, 
	ctmpConnectionID	CurrentCallID, 
	ctmpConnectionID	HeldCallID, 
	ctmpConnectionID	NewCallID, 
	ctmpConnectionList	pConnectList, 
	ctmpPrivateData	pPrivateData
)
{
    // Argument order matches ctmpConferenceCall: current, held, new, then the list and private
    // data.
    return jcomm.ctmpTransferCall(Handle,reqid, CurrentCallID, HeldCallID,  NewCallID, pConnectList,pPrivateData);

}

/****************************************************************************
	The function used for make consultation calling
Parameters:
	current Call Connect ID
	DialNumber:destination
	DialMode
	CallingNumber: call number 
	AccountNumber
	AutoAnswer
	ConsultID
	uei: user extend data
	stOpenInfo:
	privateData
 ****************************************************************************/
public int ctmpConsultationCall(
	int   reqid,		                              //the platform send request id 
       int  Handle, 
	ctmpConnectionID	ConnectID, 
	String		DialNumber, 
	int		DialMode, 
	String		CallingNumber, 
	String		AccountNumber,
	String		AutoAnswer, 
	int []	ConsultID,
	ctmpUEI	uei, 
	ctmpCI	stOpenInfo,
	ctmpPrivateData	privateData
)
{
  // ConsultID is an int array for the ID passed back. AutoAnswer is a String here, but an int in
  // ctmpPreviewMakeCall.
  return jcomm.ctmpConsultationCall( Handle,reqid, ConnectID, DialNumber,DialMode, CallingNumber, AccountNumber,AutoAnswer, 
	ConsultID, uei, stOpenInfo,privateData);
}

/****************************************************************************
	The function used for transform calling 
Parameters:
	Connect ID
	Dial number
	Destination number
	EnableCallback
	all end extend date info  uei
	the open struct stCI
	the privateData
*****************************************************************************/
public int ctmpOneStepTransfer(
	int   reqid,		                              //the platform send request id 
       int  Handle, 
	ctmpConnectionID	ConnectID, 
	String		DialNumber, 
	String		DestNumber,
	int []	EnableCallback, 
	ctmpUEI	uei,
	ctmpCI	stOpenInfo,
	ctmpPrivateData	privateData
)
{
    // EnableCallback is an int array rather than an int, so the callee can write a value back
    // through it.
    return jcomm.ctmpOneStepTransfer( Handle,reqid, ConnectID, DialNumber, DestNumber,EnableCallback,
					uei, stOpenInfo,privateData);
    
}


/**************************************************************************************
	The function used for making call
Parameters
	Dial Number
	CallingNumber
	AccountNumber
	Origin Call Data content
	PersonalRing
	Connect ID
	uei  User extend data information
	stOpenInfo4Dial
	privateData
****************************************************************************************/

public int ctmpMakeCall (
	int  reqid,		                               //the platform send request id 
       int  Handle, 

	String  		DialNumber,   //destination number
	String		CallingNumber, //calling number
	String		AccountNumber,  
	String		Content,   //content 
	String		PersonalRing,
	ctmpConnectionID	ConnectID, //connect create
	ctmpUEI	uei,
	ctmpCI	stOpenInfo4Dial,
	ctmpPrivateData	privateData
)
{
    // ConnectID is passed as an object; the header describes it as the connection created.
    // DialNumber and CallingNumber stay Strings here, so leading zeros survive, unlike
    // ctmpPreviewMakeCall.
    return jcomm.ctmpMakeCall( Handle, reqid, DialNumber, CallingNumber,AccountNumber,Content, PersonalRing,
					 ConnectID, uei, stOpenInfo4Dial,privateData);
}

/**************************************************************************************
	The function used for monitoring call
Parameters
	Dial Number
	CallingNumber
	AccountNumber
	Content
	PersonalRing
	Connect ID
	uei  User extend data information
	stOpenInfo
	privateData
**************************************************************************************/

public int ctmpObservationCall(
	int  reqid,		                              //the platform send request id 
       int  Handle, 
	String  		DialNumber,
	String		CallingNumber,
	String		AccountNumber,
	String		Content,
	String		PersonalRing,
	ctmpConnectionID	ConnectID, 
	ctmpUEI	uei,
	ctmpCI	stOpenInfo,
	ctmpPrivateData	privateData
)
{
    // Same parameter list and order as ctmpMakeCall. Only the jcomm method differs.
    return jcomm.ctmpObservationCall( Handle, reqid, DialNumber, CallingNumber, AccountNumber, Content, PersonalRing,
					ConnectID, uei, stOpenInfo, privateData);
}

/**************************************************************************************
	The function used for monitoring talking
Parameters
	Dial Number
	CallingNumber
	AccountNumber
	Content
	PersonalRing
	Connect ID
	uei  User extend data information
	stOpenInfo
	privateData
**************************************************************************************/

public int ctmpObservationTalkCall(
	int  reqid,		                              //the platform send request id 
       int  Handle, 
	String  		DialNumber,
	String		CallingNumber,
	String		AccountNumber,
	String		Content,
	String		PersonalRing,
	ctmpConnectionID	ConnectID, 
	ctmpUEI	uei,
	ctmpCI	stOpenInfo,
	ctmpPrivateData	privateData
)
{
    // Same parameter list as ctmpObservationCall. Only the jcomm method differs.
    return jcomm.ctmpObservationTalkCall( Handle, reqid, DialNumber, CallingNumber, AccountNumber, Content, PersonalRing,
					ConnectID, uei, stOpenInfo, privateData);
}




/****************************************************************************
	The function used for clean Connect
Parameters:
    the connect device' id
	Connect information
	privateData information
***************************************************************************/
public int ctmpClearConnection(
	int reqid,		                               //the platform send request id 
       int           Handle, 
	ctmpConnectionID pConnectID, 
	ctmpPrivateData     pPrivateData
)
{
   // Only the connection and private data go with the request. No dial or device string is sent.
   return jcomm.ctmpClearConnection(Handle,reqid, pConnectID,pPrivateData);
}

/**********************************************************************************
	The function used for being Hold
Parameters:
    The device handle
	id:Connection ID
	type:TType of Hold
	privateData
********************************************************************************/

public int ctmpHoldCall(
	int   reqid,		                              //the platform send request id 
       int  Handle, 

	ctmpConnectionID		id,  
	int	type, 
	ctmpPrivateData	privateData
)
{
   // The hold type is a raw int forwarded as given. Its accepted values are defined in jcomm, not
   // here.
   return jcomm.ctmpHoldCall(Handle,reqid, id , type, privateData);
}


/*******************************************************************************
	The function used for Retrieve the Hold connect
	Connect information
	privateData
   *****************************************************************************/
public int ctmpRetrieveCall(
	int         reqid,		                              //the platform send request id 
       int    Handle, 
	ctmpConnectionID	Connect,                           // information
	ctmpPrivateData	privateData                       // information
)
{
    // Connect identifies the held connection to bring back.
    return jcomm.ctmpRetrieveCall(Handle,reqid, Connect,privateData);
}
   /**********************************************************************************
	The function used for Reconnect which is Held before
Parameters
	Connect Information
	privateData
*********************************************************************************/
public int ctmpReconnectCall(
	int  reqid,		                              //the platform send request id 
       int  Handle, 
	ctmpConnectionID   CurrectID, 
	ctmpConnectionID   DestID, 
	ctmpPrivateData privateData
)
{
    // The current connection comes first, then the destination. Both are ctmpConnectionID, so the
    // order is not type-checked.
    return jcomm.ctmpReconnectCall(Handle,reqid, CurrectID ,DestID,  privateData);
}


/********************************************************************************
	The function used for DiverTo
Parameters
	Connection Information
	DeviceID
	DiverToNumber
	    OnCallID CallID
	privateData information
************************************************************************************/
public int ctmpDivertDeflect(
	int   reqid,		                              //the platform send request id 
       int  Handle, 
	ctmpConnectionID	pConnectID, 
	String			pDeviceID, 
	String			pDiverToNumber, 
	ctmpUEI			pOnCallID, 
	ctmpCI			pCallID, 
	ctmpPrivateData	pPrivateData
)
{
    // Same parameters as ctmpDivertDirect. Only the jcomm method called differs.
    return jcomm.ctmpDivertDeflect(Handle,reqid, pConnectID, pDeviceID, pDiverToNumber,pOnCallID,pCallID,pPrivateData);
}

/******************************************************************************
	The function used for picking up the incoming Call
Parameters
	Connection Information
	DeviceID
	privateData information
********************************************************************************/
public int ctmpDivertPickup(
	int  reqid,		                              //the platform send request id 
       int  Handle, 
	ctmpConnectionID	pConnectID, 
	String			pDeviceID, 
	ctmpPrivateData      pPrivateData
)
{
    // Pickup takes a device ID but no divert-to number, unlike the deflect and direct variants.
    return jcomm.ctmpDivertPickup(Handle,reqid, pConnectID, pDeviceID, pPrivateData);
}


/*******************************************************************************
	The function used to directly divert the incoming call
Parameters
	Connection Information
	DeviceID
	DiverToNumber
       OnCallID  information
	CallID
	privateData information
******************************************************************************/
public int ctmpDivertDirect(
	int  reqid,		                              //the platform send request id 
       int  Handle, 
	ctmpConnectionID	pConnectID, 
	String			pDeviceID, 
	String			pDiverToNumber, 
	ctmpUEI			pOnCallID, 
	ctmpCI			pCallID, 
	ctmpPrivateData	pPrivateData
)
{
    // Same parameter list and order as ctmpDivertDeflect.
    return jcomm.ctmpDivertDirect(Handle,reqid, pConnectID, pDeviceID, pDiverToNumber,pOnCallID,pCallID,pPrivateData);
}

/*************************************************************************
	The function used for sending the DTMF
Parameters
	Connection Information
	DestNumber
	Duration
	InterDigitPause
 *************************************************************************/
public int ctmpSendDTMF(
	int reqid,		                              //the platform send request id 
       int  Handle, 
	ctmpConnectionID	pConnectID, 
	String			pDestNumber, 
	int 			Duration, 
	int 			InterDigitPause
)
{
    // Duration and InterDigitPause are raw ints with no unit or range check here. pDestNumber
    // carries the digits to send.
    return jcomm.ctmpSendDTMF(Handle,reqid, pConnectID, pDestNumber, Duration,InterDigitPause);
}

/***********************************************************************
	The function used to singlestep conference
Parameters
	Connection Information
	ConfDeviceID
	ConfType
	pnID
**********************************************************************/
public int ctmpSingleStepConference(
	int  reqid,		                              //the platform send request id 
       int  Handle, 
	ctmpConnectionID	pConnectID, 
	String			pConfDeviceID, 
	int			ConfType,            
	int []     pnID 
)
{
  // pnID is an int array so an ID can come back. ConfType is forwarded as a raw int.
  return jcomm.ctmpSingleStepConference(Handle,reqid, pConnectID, pConfDeviceID, ConfType,pnID);
}

/************************************************************************
	The function used for one step transfer
Parameters
	Connection Information
	TargetDeviceID
	TransferType
	pnID
	ExtInfo
	Udi
	NewData
	user extend data information
	stOpenInfo
***********************************************************************/
public int ctmpSingleStepTransfer(
	int   reqid,		                              //the platform send request id 
	int               Handle, 
	ctmpConnectionID     pConnectID, 
	String        pTargetDeviceID , 
	int                  TransferType, 
	int[]               pnID , 
	String			pExtInfo ,
	String			pUdi ,
	String		      pNewData , 
	ctmpUEI		pConnUserExInfoData ,
	ctmpCI     stOpenInfo
)
{
     // Unlike most connection requests, this one takes no ctmpPrivateData. ExtInfo, Udi and
     // NewData are Strings forwarded as given.
     return jcomm.ctmpSingleStepTransfer(Handle,reqid, pConnectID, pTargetDeviceID,  TransferType,pnID, pExtInfo ,pUdi, pNewData,pConnUserExInfoData,stOpenInfo);

}// end of ctmpSingleStepTransfer

//*** AGENT FEATURE REQUESTS ***



/************************************************************************
	The function used for querying the status of Agent
Parameters
	AgentID
	AgentStatus
	AgentGroupIds
	GroupCount
	privateData
*************************************************************************/
public int ctmpQueryAgentStatus(
	int   reqid,		                              //the platform send request id 
	int               Handle, 
	String			pAgentID , 
	int[]     pAgentStatus,
	String[]     pAgentGroupIds,
	int[] nGroupCount,
	ctmpPrivateData     pPrivateData 
)
{
    // Group IDs come back in pAgentGroupIds. nGroupCount is an array so a count can also come
    // back. The caller's String array must be large enough for whatever jcomm writes.
    return jcomm.ctmpQueryAgentStatus(Handle, reqid,pAgentID,pAgentStatus,pAgentGroupIds,nGroupCount, pPrivateData); 
}// end of ctmpQueryAgentStatus

/**************************************************************************** 
	The function used for QueryMailAgentStatus
Parameters
	AgentID
	AgentStatus
	GroupCount
****************************************************************************/

public int ctmpQueryMailAgentStatus(
	int   reqid,		                              //the platform send request id 
	int               Handle, 
	String			pAgentID , 
	int[]     pAgentStatus ,  
	int[] nGroupCount
)
{
    // The mail variant has no group ID array and no private data. Only status and count come back.
    return jcomm.ctmpQueryMailAgentStatus( Handle,reqid,pAgentID,pAgentStatus,nGroupCount); 
}
    
/*******************************************************************************
	The function used for queryDeviceForward
Parameters
	DeviceID
	ForwardStatus
	ForwardToNumber
	privateData
*******************************************************************************/

public int ctmpQueryDeviceForward(
	int     reqid,		                              //the platform send request id 
       int     Handle, 
	String			pDeviceID , 
	int[]     pForwardStatus ,  
	String []	pForwardToNumber, 
	ctmpPrivateData	pPrivateData
)
{
    // pForwardStatus and pForwardToNumber are single-slot style outputs, a status as int and the
    // number as String.
    return jcomm.ctmpQueryDeviceForward(Handle,reqid,pDeviceID,pForwardStatus,pForwardToNumber,pPrivateData);
}

/*******************************************************************************************
	The function used to query device DND
Parameters
	DeviceID
	DndStatus
	privateData
******************************************************************************************/
public int ctmpQueryDeviceDND(
	int reqid,		                              //the platform send request id 
       int     Handle, 
	String			pDeviceID , 
	int[]     pDndStatus, 
	ctmpPrivateData	pPrivateData
)
{
  // DND status comes back through the int array.
  return jcomm.ctmpQueryDeviceDND(Handle,reqid,pDeviceID,pDndStatus,pPrivateData);
}

/********************************************************************************************
	The function used to query device MessageWaiting
Parameters
	DeviceID
	MessageWaitingState
	privateData
**********************************************************************************************/
public int ctmpQueryDeviceMessageWaiting(
	int       reqid,		                              //the platform send request id 
       int       Handle, 
	String			pDeviceID , 
	int[]     pMessageWaitingState ,  
	ctmpPrivateData	pPrivateData 
) 
{
   // The message waiting state comes back through the int array.
   return jcomm.ctmpQueryDeviceMessageWaiting(Handle,reqid,pDeviceID,pMessageWaitingState,pPrivateData);
}




/**********************************************************************
	The function used for set agent status
Parameters
	AgentID
	EnableWork
	DeviceID
	GroupID
	QueID
	SkillLevel
	MaxTimeInAux
	privateData
************************************************************************/
public int ctmpSetFeatureAgentStatus(
	int  reqid,		                              //the platform send request id 
       int          Handle, 
	String	pAgentID, 
	int		pEnableWork, 
	String	pDeviceID, 
	String	pGroupID, 
	String	pQueID, 
	int		pSkillLevel,
	int		nMaxTimeInAux,
	ctmpPrivateData pPrivateData
)
{
  // pEnableWork, pSkillLevel and nMaxTimeInAux are plain ints passed straight through. Any range
  // limits live in jcomm.
  return jcomm.ctmpSetFeatureAgentStatus(Handle,reqid,pAgentID,pEnableWork,pDeviceID,pGroupID,pQueID,pSkillLevel,nMaxTimeInAux,pPrivateData);
}


/**********************************************
	The function used for set mail agent status 
Parameters
	isReady
	AgentID
	GroupID
	QueID
	maxTaskCount
*************************************************/
public int ctmpSetFeatureMailAgentStatus(
	int  reqid,		                              //the platform send request id 
       int          Handle, 
	int     	isReady, 
	String 	pAgentID, 
	String	pGroupID, 
	String	pQueID, 
	int 		maxTaskCount
)
{
  // isReady comes before pAgentID here. In ctmpSetFeatureAgentStatus the agent ID comes first, so
  // the two calls do not share an argument order.
  return jcomm.ctmpSetFeatureMailAgentStatus(Handle,reqid,isReady,pAgentID,pGroupID,pQueID,maxTaskCount);
}


/*********************************************************************
	The function used for set feature forward
Parameters
	pDeviceID
	pFwdType
	pFwdFlag 
	pForwardNumber 
	pPrivateData 
**********************************************************************/
public int ctmpSetFeatureForward(
	int      reqid,		                              //the platform send request id 
       int          Handle, 
	String             pDeviceID,
	int    pFwdType, 
	int 			pFwdFlag, 
	String 			pForwardNumber, 
	ctmpPrivateData 	pPrivateData
)
{
  // pFwdType and pFwdFlag are both ints, one after the other. Swapping them compiles.
  return jcomm.ctmpSetFeatureForward(Handle,reqid,pDeviceID, pFwdType,pFwdFlag,pForwardNumber,pPrivateData);
}

/******************************************************************
	The function used for setFeahtureDND
Parameters
	DeviceID
	DndFlag
	PrivateData
*******************************************************************/
public int ctmpSetFeatureDND(
	int      reqid,		                              //the platform send request id 
       int          Handle,
	String        pDeviceID, 
	int               DndFlag, 
	ctmpPrivateData    PrivateData 
)
{
    // DndFlag is forwarded as an int with no check on its value.
    return jcomm.ctmpSetFeatureDND(Handle,reqid,pDeviceID,DndFlag,PrivateData);
}


/******************************************************************
	The function used for setFeatureMessageWaiting
Parameters
	DeviceID
	MessageWaitingFlag
	PrivateData
****************************************************************/

public int ctmpSetFeatureMessageWaiting(
	int            reqid,		                              //the platform send request id 
       int             Handle,
	String            pDeviceID, 
	int               pMessageWaitingFlag, 
	ctmpPrivateData 	pPrivateData
)
{
   // The flag is forwarded as an int with no check on its value.
   return jcomm.ctmpSetFeatureMessageWaiting(Handle,reqid,pDeviceID, pMessageWaitingFlag,pPrivateData);
}

/*****************************************************************************
	The function used for SetAgentFlag
Parameters
	isReady
	MaxTaskCount
*****************************************************************************/

public int ctmpSetAgentFlag(
	int  reqid,		                              //the platform send request id 
       int          Handle,
	int 			isReady, 
	int			MaxTaskCount
)
{
     // Only the ready flag and task count are sent. No agent ID is passed, so the target comes
     // from Handle alone.
     return jcomm.ctmpSetAgentFlag(Handle,reqid,isReady,MaxTaskCount);

}


/******************************************************************************
	The function used for AgentReadyGet
Parameters
	nppID
	ppServiceID
	pMediaType
	pAgent
	pTotalAgentNumber
****************************************************************************/
public int ctmpAgentReadyGet(
	int        reqid,		                              //the platform send request id 
       int            Handle,
	short                nppID, 
	short                  ppServiceID, 
	short                  pMediaType, 
	ctmpReadyAgent            pAgent,
	int  [] pTotalAgentNumber
)
{
   // The IDs and media type are short. Callers holding int must cast, and Java narrowing wraps
   // values outside -32768..32767. For example, 40000 becomes -25536. pTotalAgentNumber comes back
   // through the int array.
   return jcomm.ctmpAgentReadyGet(Handle,reqid,nppID,ppServiceID,pMediaType, pAgent ,pTotalAgentNumber);
}


/*******************************************************************************
	The function used for AgentFeatureQueryAgentStatus
Parameters
	GroupID
	LoginFlag
	pAgentID
	pStatus
	pReason
	pExtCount
	pLoginDate
	pOutDateCount
	pDeviceID
******************************************************************************/
public int ctmpQueryAgentStatusEx(
	int reqid,		                    //the platform send request id 
	int  Handle,
	int    GroupID, 
	int 	  LoginFlag, 
	int[]   pAgentID, 
	int[]   pStatus , 
	int[]  pReason, 
	int[]   pExtCount, 
	int[]    pLoginDate,
	int[] 	  pOutDateCount,
	int[]	  pDeviceID
)
{
    // Every output is an int array, including pAgentID and pDeviceID, which are Strings in other
    // calls. The arrays are passed as given, with no size checks here.
    return jcomm.ctmpQueryAgentStatusEx( Handle,reqid, GroupID, LoginFlag, pAgentID,
		              pStatus,pReason,pExtCount,pLoginDate,pOutDateCount,pDeviceID);
}


/*******************************************************************************
	The function used for CallbackCampaign
Parameters
	pCallBackId
	pReadCount
	CallData 
******************************************************************************/
public int ctmpCallBackCampaign(
	int         reqid,		                              //the platform send request id 
       int            Handle,
	int               pCallBackId, 
	int  []            pReadCount, 
	ctmpCallbackCampaign 	CallData
)
{
     // pCallBackId is an int in, and pReadCount is an int array so the number of records read
     // can come back. CallData is forwarded unchanged.
     return jcomm.ctmpCallBackCampaign(Handle, reqid,pCallBackId, pReadCount,CallData);
}


/***********************************************************************************
	The function used for CallBackListInsert
Parameters
	pCallBackId
	callback data
	returned callback data
 ************************************************************************************/
public int ctmpCallBackListInsert(
	int         reqid,		                              //the platform send request id 
       int            Handle,
	int               pCallBackId, 
	ctmpCallbackData            pCallbackData, 
	ctmpCallbackData_rtn	pCallData
)
{
  // pCallbackData is the ctmpCallbackData going in. pCallData is the ctmpCallbackData_rtn the
  // header calls returned callback data.
  return jcomm.ctmpCallBackListInsert(Handle, reqid,pCallBackId, pCallbackData,pCallData) ;
}


/**************************************************************************************
	The function used for CounselResult
Parameters
	counselData
*************************************************************************************/
public int ctmpCounselResult(
	int            reqid,		                              //the platform send request id 
       int               Handle,
       ctmpConselResult   counselData
)
{
    // Only the counsel result object goes with reqid and Handle.
    return jcomm.ctmpCounselResult(Handle,reqid,counselData);
}


/******************************************************************************************
	The function used for AgentSkillGet
Parameters
	pGrpID 
	pMediaType 
	pSkillAgent	
	pTotalAgentNumber
*****************************************************************************************/
public int ctmpAgentSkillGet(
	int     reqid,		                              //the platform send request id 
       int      Handle,
	short  pGrpID,
        	int 	pMediaType,
 	ctmpSkillAgent	             pSkillAgent , 
	int []              	pTotalAgentNumber
)
{
     // pGrpID is short but pMediaType is int, unlike ctmpAgentReadyGet where media type is short
     // too. The same narrowing cast rule applies to the group ID.
     return jcomm.ctmpAgentSkillGet( Handle, reqid,pGrpID,pMediaType, pSkillAgent,pTotalAgentNumber);
}

/*******************************************************************************************
	The function used for set agent Blocking
Parameters
	flag
***************************************************************************************************/
        public int ctmpSetAgentBlocking(
        int             reqid,
        int         Handle,
        int         flag
        )
{
     // The flag is forwarded as an int with no check on its value.
     return jcomm.ctmpSetAgentBlocking( Handle,  reqid,    flag) ;
}

/********************************************************************************************
	The function used for set campaign list handle
Parameters
	stHandle
***********************************************************************************************/
public int ctmpSetCampaignListHandle(
	int              reqid,
	int          Handle,
	ctmpCampaignListHandle          stHandle
)
{
    // The whole campaign list handle structure is forwarded as one object.
    return jcomm.ctmpSetCampaignListHandle(Handle,reqid,stHandle);
}


/**********************************************************************************************************
	The function used for getting the max CPS of a queue
Parameters
	mgr_id
	que_id
	max_cps
*************************************************************************************************************/

public int ctmpGetMaxCPSQ(
	int              reqid,
	int          Handle,
	int              mgr_id , 
	int             que_id , 
	int []          max_cps
)
{
    // max_cps is an int array so the value can come back. mgr_id and que_id are both int, in that
    // order.
    return jcomm.ctmpGetMaxCPSQ( Handle,reqid,mgr_id,que_id,max_cps);
}

/***********************************************************************************************
	The function used for CTMP_BlackListInsert
Parameters
	callId
	pBlackList
****************************************************************************************************/
public int ctmpBlackListInsert(
	int               reqid,
	int           Handle,
	int               callId , 
	ctmpBlackList           pBlackList
)
{
     // callId comes before the black list object.
     return jcomm.ctmpBlackListInsert( Handle, reqid, callId, pBlackList);
}

/**
 * Calling and destination numbers are int here, unlike the String numbers in ctmpMakeCall. A
 * leading zero cannot be kept in an int. Anything above 2147483647 does not fit, so an 11-digit
 * number like 13800000000 cannot be passed. DialMode and AutoAnswer are also raw ints.
 */
public int ctmpPreviewMakeCall(
	int reqid,
	int Handle,			//The Device Handle
	int CallingNumber,	//Calling Phone Number
	int DestinationNumber,	//Destination Phone Number
	int DialMode,		//The Make Call Mode, Predictive or Manual
	int AutoAnswer,		//The AutoAnswer falg
	int W1
        )
	{
	    // W1 is forwarded unchanged, last, after AutoAnswer.
	    return jcomm.ctmpPreviewMakeCall( Handle, reqid,CallingNumber,DestinationNumber,DialMode,AutoAnswer,W1);
        }


	/**
	 * Takes only reqid and Handle. ctmpMonitorStop is its counterpart on the same handle.
	 */
	public int ctmpMonitorStart(
	        int reqid,
        int Handle
	)
	{
	    return jcomm.ctmpMonitorStart( Handle, reqid);
	}
	/**
	 * Counterpart of ctmpMonitorStart, with the same argument order.
	 */
	public int ctmpMonitorStop(
	        int reqid,
        int Handle
	)
	{
	    return jcomm.ctmpMonitorStop( Handle, reqid);
	}


	/**
	 * friendlyMachineInfo is an int array so data can come back through it.
	 */
	public int  ctmpGetMonitor(
	        int reqid,
        int Handle,
	        int[]  friendlyMachineInfo
	)
	{
	    return jcomm.ctmpGetMonitor( Handle, reqid, friendlyMachineInfo);
	}
	
	/**
	 * The only call here without a request ID. hserver names the server handle, and edata is the
	 * object handed to jcomm for the event. timeout_sec is forwarded unchanged, in seconds per its
	 * name.
	 */
	public int ctmpGetEvent(
	    int hserver,
        ctmpEventData edata,
        int timeout_sec
	)
	{
	    // The result code from jcomm is returned as is, like every other method here.
	    return jcomm.ctmpGetEvent( hserver, edata, timeout_sec);
	}

	
	
 }
