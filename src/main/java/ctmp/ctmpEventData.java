package ctmp;

/**
 * This is basic Event Data Structure that stores all kinds of Event information to be defined on the CTS.<br>
 * Event Data is largely divided into 4.<br>
 * [1] A structure that stores information of Event which are not permitted to notify simultaneously and disposable through 1 call
 * (using different DLL to declare EM Separately) <br>
 * [2] Devices which require Event information to be keep (divided into Call state and Device state).<br>
 * [3] Requested information that can be notified later from [2].<br>
 * [4] Union of Event information by device information group.
 *
 */
public class ctmpEventData {

	/**  Sort Number [1] */
    public int         event = 1;
    /**  Settlement ID (Basic)[1] */
    public int       callRefId = 0;
    /**  Settlement ID 1 [1] */
    public int       priOldCallRefId = 0;
    /**  Settlement ID 2 [1] */
    public int       secOldCallRefId = 0;
    /**  State [1]READY:0x01, NOTREADY:0x02, MAILREADY:0x04, MAILNOTREADY:0x08, AFTERCALL:0x10 */
    public int         localConnState = 0;
    /**  Cause of Error (Basic)[1] */
    public int         eventCause = 1;
    /**  Attach Data Type[2] */
    public int         type = 0;
    /**  Operation Mode [2] */
    public int          agentMode = 0;
    /**  Agent ID [2] */
    public String       	    agentId = "";
    /**  Agent Group [2] */
    public String              	agentGroup = "";
    /**  AgentData*[2] */
    public String               agentData = "";
    /**  LogicalAgent ID [2] */
    public String         	    logicalAgent = "";
    /**  Target Device/Agent ID [2] */
    public String         	    monitorParty = "";
    /**  UUI (User to User Information) (divided in 40 bytes when necessary[2] */
    public String             	UUI = "";
    /**  Accounting Information [2] */
    public String               accountCode = "";
    /**  Authorization Information [2] */
    public String               authorisationCode = "";
    /**  DTMF Tone [2] */
    public String               dtmfDigit = "";
    /**  Number of Queue [2] */
    public int              numberOfQueue = 0;
    /**  Other party type[3] DeviceId:0x01, DID, OtherPartyTrunk, Name, UCID, Unknown, TRUNK */
    public int          otherPartyType = 0;
    /**  Other party cause[3] LOCAL, REMOTE, UNKNOWN */
    public int          otherPartyCause = 1;
    /**  Other party[3] */
    public String               otherParty = "";
    /**  Other party Trunk ID[3] */
    public int                 otherPartyTrunk = 0;
    /**  Other party Group ID[3] */
    public int                 otherPartyGroup = 0;
    /**  Third party type[3] DeviceId:0x01, DID, OtherPartyTrunk, Name, UCID, Unknown, TRUNK */
    public int          thirdPartyType = 0;
    /**  Third party cause[3] LOCAL, REMOTE, UNKNOWN */
    public int          thirdPartyCause = 1;
    /**  Third party[3] */
    public String               thirdParty = "";
    /**  Third party Trunk ID[3] */
    public int                 thirdPartyTrunk = 0;
    /**  Third party Group ID[3] */
    public int                 thirdPartyGroup = 0;
    /**  Called party type[3] DeviceId:0x01, DID, OtherPartyTrunk, Name, UCID, Unknown, TRUNK */
    public int          calledPartyType = 0;
    /**  Called party cause[3]  LOCAL, REMOTE, UNKNOWN */
    public int          calledPartyCause = 1;
    /**  Called party[3] */
    public String       	       calledParty = "";
    /**  Called party Trunk ID[3] */
    public int                 calledPartyTrunk = 0;
    /**  Called party Group ID[3] */
    public int                 calledPartyGroup = 0;
    /**  Originating party type[3] DeviceId:0x01, DID, OtherPartyTrunk, Name, UCID, Unknown, TRUNK */
    public int          originatingPartyType = 0;
    /**  Originating party cause[3] LOCAL, REMOTE, UNKNOWN */
    public int          originatingPartyCause = 1;
    /**  Originating party[3] */
    public String              originatingParty = "";
    /**  Originating party Trunk ID[3] */
    public int                 originatingPartyTrunk = 0;
    /**  Originating party Group ID[3] */
    public int                 originatingPartyGroup = 0;
    /**  Call State Structure 1[3] */
    public String connectionList1 = "";
    /**  Call State Structure 2[3] */
    public String connectionList2 = "";
    /**  Call State Structure 3[3] */
    public String connectionList3 = "";
    /**  DND mode [4]*/
    public int                DNDMode = 0;
    /**  Call Forward Types [4]*/
    public int          forwardType = 0;
    /**  DN to which calls to be changed [4]*/
    public String            forwardDn = "";
    /**  DN of inventory mode [4]*/
    public String             messageInvDn = "";
    /**  Information of Message Waiting [4]*/
    public int            messageWaitingMode = 0;
    /**  Automatic answerback information [4]*/
    public int            autoAnswerMode = 0;
    /**  Microphone Mute Information [4]*/
    public int            microphoneMuteMode = 0;
    /**  Speaker Mute Information [4]*/
    public int            speakerMuteMode = 0;
    /**  Audio Information [4]*/
    public int              speakerVolume = 0;
    /**  Timestamp [5] */
    public ctmpTimeStamp         timeStamp = new ctmpTimeStamp();
    /**  PrivData (private data - data exclusive to the corresponding DLL)[6] */
    public ctmpPrivDataArray        privData = new ctmpPrivDataArray();
    /**  QueueData [2] */
    public ctmpQueueData            queueData = new ctmpQueueData();
    /**  Reason for the status type of DeviceState [4]
     * NOTREADY:0x01,  Not Ready status reason
     * MAILNOTREADY:0x02,  MailNotReady status reason
     * AFTERCALL:0x03, Status reason for Event-Processing
     * DND:0x04,       Reason for the status type of DND
     * MSGWAIT:0x05,   Reason for the status type of Message waiting
     * FWDTYPE:0x06,   Forward type reason for the status type of Forward
     * FWDDN:0x07, Forward DN reason for the status type of Forward
     */
    public int            reasonCode = 0;
    /**  UEI (User Event Information - Data exclusive to specification of DLL not related to any type) */
    public ctmpUEI               UEI = new ctmpUEI();
    /**  CI (Call Information Data exclusive to specification of DLL not related to any type)[2] */
    public ctmpCI                CI = new ctmpCI();
    /**  Gate Number */
    public int                gate = 0;
    /**  Monitoring ID */
    public int                monitorID = 0;
    /**  Private data */
    public ctmpPrivateData       privateData = new ctmpPrivateData();
	/**
	 * Voice fields start at 0, while event, eventCause and the party cause fields start at 1. A 0
	 * here therefore cannot be told apart from a value that was never set.
	 */
	public int		voiceLength = 0;
	public int		voicePosition = 0;
	public int		voiceSpeed = 0;
	public int		voiceLevel = 0;
    /**
     * This is separate from speakerVolume above. Nothing in this class keeps the two in step.
     */
    public int                voiceVolume = 0;
    /**  Event Type Information at the time of System Status Event Notice ~~ */
    public int             sysStatus = 0;
    /**  Event Type Information at the time of System Status Event Notice ~~ */
    public int             routeRegReqID = 0;
    /**  Event Type Information at the time of System Status Event Notice ~~ */
    public int             routingCrossID = 0;
    /**  Event Type Information at the time of System Status Event Notice ~~ */
    public int             errorValue = 0;
    /**
     * ServerID and PbxType start at 0 like the other plain int fields. Every nested object above
     * is created along with the event, so none of them is null on a fresh instance.
     */
    public int ServerID = 0;
    public int PbxType = 0; 
	/**
	 * These four fields also default to 0. Nothing here limits them to particular values.
	 */
	public int  callKind	 = 0;
	public int	wokeMode	 = 0;
	public int	eDivied		 = 0;
    public int	eUnAttend    = 0;
}
