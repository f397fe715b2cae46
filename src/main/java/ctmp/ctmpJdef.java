/*
 * Holds only public static final int and byte constants for the rest of the ctmp package: length
 * limits, enumerated codes for protocol fields, bit masks for event groups, and success and error
 * numbers. Nothing here runs; other code compares received values against these names or passes
 * them on as arguments and masks. Many groups reuse the same small numbers, so a value has a
 * meaning only together with the field it came from. Every member is a constant expression, so
 * Java copies the values into each class that uses them, and changing one means recompiling those
 * classes as well.
 */
package ctmp;

/**
 * Declares no constructor and no methods, so Java supplies a public no-argument constructor and an
 * instance carries no state; the constants are reached through the class name, as in
 * ctmpJdef.ctmpSuccess, or through a static import.
 */
public class ctmpJdef {
    /**
     * The only success code in this class. Every error code further down is 1000 or higher, so
     * ctmpSuccess never equals any of them, and a result can be checked with == ctmpSuccess before
     * it is looked up among the error codes.
     */
    public static final int ctmpSuccess                 =1;

	/**
	 * Upper bounds on the sizes of text and data fields, all positive; ctmpMaxAttDataLen at 1024
	 * is the largest.
	 */
	public static final int        ctmpMaxAccountInfoLen    =32;
    public static final int        ctmpMaxApplLen            =64;
    public static final int        ctmpMaxAgentId            =10;
    public static final int        ctmpMaxDeviceLen         =24;
    public static final int        ctmpMaxErrorMSGLen         =256;
    public static final int        ctmpMaxIPAddrLen        =15;
    public static final int        ctmpMaxLogIDLen         =16;
    public static final int        ctmpMaxManufacturerLen  =24;
    public static final int        ctmpMaxNameLen             =16;
    public static final int        ctmpMaxNetLen             =16;
    public static final int        ctmpMaxPrivateDataElements    =3;
    public static final int        ctmpMaxPrivateRawDataLen     =128;
    public static final int        ctmpMaxTimeStamp             =15;
    public static final int        ctmpMaxAttDataLen         =1024;
    public static final int        ctmpMaxSysDataLen         =256;
    public static final int        MAX_COUNT                 =10;
    //ctmpV_Version
    public static final byte        ctmpV_CTMPV20             =0x20;
    public static final byte        ctmpV_CTMPV30             =0x30;
    //ctmpV_PrivateID
    public static final int        ctmpV_None                 =0;
    public static final int        ctmpV_ASAI                 =1;
    public static final int        ctmpV_Meridian             =2;
    public static final int        ctmpV_CSTA1             =3;
    public static final int        ctmpV_CSTA2             =4;
    public static final int        ctmpV_CSTA3             =5;
    //ctmpV_TraceLevel
    public static final int        ctmpV_NormalTrace         =1;
    public static final int        ctmpV_NetworkTrace         =2;
    public static final int        ctmpV_FullTrace         =3;
    //ctmpV_InvokeType
    public static final int        ctmpV_Off                 =0;
    public static final int        ctmpV_On                 =1;
    //ctmpV_Mode
    public static final int        ctmpV_SYNC                 =1;
    public static final int        ctmpV_ASYNC             =2;
    //ctmpV_Application
    public static final int        ctmpV_APPLET             =1;
    public static final int        ctmpV_APPLICATION         =2;
    //ctmpV_Feature
    public static final int        ctmpV_CampOn             =0;
    public static final int        ctmpV_RingBack             =1;
    public static final int        ctmpV_Intrude             =2;
    //ctmpV_OpenMode
    public static final int        ctmpV_Dn                 =0;
    public static final int        ctmpV_RoutePoint         =1;
    public static final int        ctmpV_MonitorGate         =2;
    public static final int    ctmpV_Manager			 =9;
    //ctmpEK_xxx Application *.asn1 Event
    public static final int        ctmpEK_CallCleared         =1;
    public static final int        ctmpEK_Confernced         =2;
    public static final int        ctmpEK_ConnectionCleared  =3;
    public static final int        ctmpEK_Delivered         =4;
    public static final int        ctmpEK_Diverted         =5;
    public static final int        ctmpEK_Established         =6;
    public static final int        ctmpEK_Failed             =7;
    public static final int        ctmpEK_Held             =8;
    public static final int        ctmpEK_NetworkReached     =9;
    public static final int        ctmpEK_Originated         =10;
    public static final int        ctmpEK_Queued             =11;
    public static final int        ctmpEK_Retrieved         =12;
    public static final int        ctmpEK_ServiceInitated     =13;
    public static final int        ctmpEK_Transferred         =14;
    /**
     * Codes 101 to 108 line up with the device-event mask bits in the same order: event n has mask
     * 1 << (n - 101). For example, ctmpEK_SpeakerVolume is 108, 1 << 7 is 0x80, and that is
     * ctmpF_SpeakerVolume.
     */
    public static final int        ctmpEK_CallInformation     =101;
    public static final int        ctmpEK_DoNotDisturb     =102;
    public static final int        ctmpEK_Forwarding         =103;
    public static final int        ctmpEK_MessageWaiting     =104;
    public static final int    ctmpEK_AutoAnswer		 =105;
    public static final int    ctmpEK_MicrophoneMute	 =106;
    public static final int    ctmpEK_SpeakerMute		 =107;
	public static final int    ctmpEK_SpeakerVolume	 =108;
    /**
     * For LoggedOn to Ready, codes 201 to 204 match the agent mask bits 0x01 to 0x08 through 1 <<
     * (n - 201). From 205 on, the event names and the mask names differ, so no such mapping is
     * shown for them.
     */
    public static final int        ctmpEK_LoggedOn         =201;
    public static final int        ctmpEK_LoggedOff         =202;
    public static final int        ctmpEK_NotReady         =203;
    public static final int        ctmpEK_Ready             =204;
    public static final int        ctmpEK_OtherWork         =205;
    public static final int        ctmpEK_AfterCallWork     =206;
    /**
     * Declared out of numeric order: ctmpEK_MNotReady is 242 and sits after ctmpEK_MReady at 243,
     * so the declaration order cannot be used to infer values.
     */
    public static final int        ctmpEK_MLogedOn         =240;
    public static final int        ctmpEK_MLogedOff         =241;
    public static final int        ctmpEK_MReady             =243;
    public static final int        ctmpEK_MNotReady         =242;
    public static final int        ctmpEK_MAfterCallWork     =244;
    /**
     * ctmpEK_MDelivery at 17 comes before ctmpEK_MComplete at 16. These lower codes, together with
     * 23 to 25, 41 to 47 and 61 to 72, fill the gap between 14 and 101 without clashing with the
     * call events 1 to 14.
     */
    public static final int        ctmpEK_MDelivery        =17;
    public static final int        ctmpEK_MComplete        =16;
    public static final int        ctmpEK_BackInService    =23;
    public static final int        ctmpEK_OutOfService     =24;
    public static final int        ctmpEK_Private            =25;
    public static final int        ctmpEK_VoiceUnitPlay    =41;
    public static final int        ctmpEK_VoiceUnitRecord=42;
    public static final int        ctmpEK_VoiceUnitReview    =43;
    public static final int        ctmpEK_VoiceUnitStop     =44;
    public static final int        ctmpEK_VoiceUnitSuspendPlay =45;
    public static final int        ctmpEK_VoiceUnitSuspendRecord=46;
    public static final int        ctmpEK_VoiceUnitAttributeChange    =47;
    public static final int        ctmpEK_MonitorEnded     =61;
    public static final int        ctmpEK_PrivateStatus     =63;
    public static final int        ctmpEK_SysStat             =65;
    public static final int        ctmpEK_SysStatEnded     =66;
    public static final int        ctmpEK_RouteRegisterAbort =71;
    public static final int        ctmpEK_RouteEnd         =72;
    /**
     * The largest event code, set well apart from the rest; ctmpEK_Popup on the next line is 254,
     * below the 201 to 244 agent range but above all others except this one.
     */
    public static final int        ctmpEK_CCSEDown         =999;
	public static final int    ctmpEK_Popup			 =254;
    //ctmpEC_xxx, Call Event Identifier
    public static final int        ctmpEC_ActiveMonitor     =1;
    public static final int        ctmpEC_Alternate         =2;
    public static final int        ctmpEC_Busy             =3;
    public static final int        ctmpEC_CallBack         =4;
    public static final int        ctmpEC_CallCancelled      =5;
    public static final int        ctmpEC_CallForwardAlways=6;
    public static final int        ctmpEC_CallForwardBusy     =7;
    public static final int        ctmpEC_CallForwardNoAnswer=8;
    public static final int        ctmpEC_CallForward         =9;
    public static final int        ctmpEC_CallNotAnswered  =10;
    public static final int        ctmpEC_CallPickup         =11;
    public static final int        ctmpEC_CampOn             =12;
    public static final int        ctmpEC_DestNotObtainable=13;
    public static final int        ctmpEC_DoNotDisturb     =14;
    public static final int        ctmpEC_IncompatibleDestination=15;
    public static final int        ctmpEC_InvalidAccountCode=16;
    public static final int        ctmpEC_KeyConference     =17;
    public static final int        ctmpEC_Lockout             =18;
    public static final int        ctmpEC_Maintenance      =19;
    public static final int        ctmpEC_NetworkCongestion=20;
    public static final int        ctmpEC_NetworkNotObtainable=21;
    public static final int        ctmpEC_NewCall             =22;
    public static final int        ctmpEC_NoAvailableAgents=23;
    public static final int        ctmpEC_Override         =24;
    public static final int        ctmpEC_Park             =25;
    public static final int        ctmpEC_Overflow         =26;
    public static final int        ctmpEC_Recall             =27;
    public static final int        ctmpEC_Redirected         =28;
    public static final int        ctmpEC_ReorderTone         =29;
    public static final int        ctmpEC_ResourcesNotAvailable=30;
    public static final int        ctmpEC_SilentMonitor     =31;
    public static final int        ctmpEC_Transfer         =32;
    public static final int        ctmpEC_TrunksBusy         =33;
    public static final int        ctmpEC_VoiceUnitInitiator=34;
    public static final int        ctmpEC_Blocked             =35;
    public static final int        ctmpEC_CharCountReached =36;
    public static final int        ctmpEC_Consultation     =37;
    public static final int        ctmpEC_Distributed      =38;
    public static final int        ctmpEC_DTMFToneDetected =39;
    public static final int        ctmpEC_DurationExceeded =40;
    public static final int        ctmpEC_EndOfDataDetected=41;
    public static final int        ctmpEC_EnteringDistribution=42;
    public static final int        ctmpEC_ForcedPause         =43;
    public static final int        ctmpEC_MakeCall         =44;
    public static final int        ctmpEC_MessageSizeExceeded=45;
    public static final int        ctmpEC_NetworkSignal     =46;
    public static final int        ctmpEC_NextMessage         =47;
    public static final int        ctmpEC_NormalClearing     =48;
    public static final int        ctmpEC_NoSpeechDetected =49;
    public static final int        ctmpEC_NumberChanged     =50;
    public static final int        ctmpEC_SingleStepConference=51;
    public static final int        ctmpEC_SingleStepTransfer=52;
    public static final int        ctmpEC_SpeechDetected     =53;
    public static final int        ctmpEC_SwitchTerminated =54;
    public static final int        ctmpEC_TerminationChangeReceived=55;
    public static final int        ctmpEC_TimeOut             =56;
    //ctmpES_xxx, Call State
    public static final int        ctmpES_Null             =0;
    public static final int        ctmpES_Initiate         =1;
    public static final int        ctmpES_Altering         =2;
    public static final int        ctmpES_Connect             =3;
    public static final int        ctmpES_Hold             =4;
    public static final int        ctmpES_Queued             =5;
    public static final int        ctmpES_Fail             =6;
    //ctmpSS_xxx, Call State
    public static final int        ctmpSS_CallNull         =0;
    public static final int        ctmpSS_CallPending      =1;
    public static final int        ctmpSS_CallOriginated     =3;
    public static final int        ctmpSS_CallDelivered     =35;
    public static final int        ctmpSS_CallDeliveredHeld =36;
    public static final int        ctmpSS_CallReceived     =50;
    public static final int        ctmpSS_CallEstablished     =51;
    public static final int        ctmpSS_CallEstablishedHeld=52;
    public static final int        ctmpSS_CallReceivedOnHold=66;
    public static final int        ctmpSS_CallEstablishedOnHold=67;
    public static final int        ctmpSS_CallQueued         =83;
    public static final int        ctmpSS_CallQueuedHeld     =84;
    public static final int        ctmpSS_CallFailed         =99;
    public static final int        ctmpSS_CallFailedHeld    =100;
    //ctmpSEgState
    public static final int        ctmpV_AddedParty         =1;
    public static final int     ctmpV_AlertingDevice     =2;
    public static final int     ctmpV_AnsweringDevice     =3;
    public static final int        ctmpV_CalledNumber         =4;
    public static final int     ctmpV_CallingDevice     =5;
    public static final int     ctmpV_ConfController    =6;
    public static final int        ctmpV_DivertingDevice     =7;
    public static final int        ctmpV_FailedDevice        =8;
    public static final int        ctmpV_HoldingDevice     =9;
    public static final int        ctmpV_LastRedirection     =10;
    public static final int        ctmpV_ReleasingDevice     =11;
    public static final int        ctmpV_RetrievingDevice     =12;
    public static final int        ctmpV_TransferringDevice=13;
    public static final int        ctmpV_TrunkUsed         =14;
    //ctmpDstDeviceID
    public static final int        ctmpP_CallDelivered     =0;
    public static final int        ctmpP_Established         =1;
    //ctmpV_Status
    public static final int        ctmpV_Slient             =0;
    public static final int        ctmpV_Active             =1;
    //ctmpDeviceInformation
    public static final int        ctmpV_Voice             =0x0080;
    public static final int        ctmpV_Data            =0x0040;
    public static final int        ctmpV_Image             =0x0020;
    public static final int        ctmpV_OtherDevice         =0x0010;
    public static final int        ctmpV_Audio             =0x0008;
    //ctmpDeviceType (dtStation,       dtACDGroup is VALUE definition only)
    public static final int        ctmpV_Station        =0;    //dtStation        dtACDGroup is VALUE
    public static final int        ctmpV_Line             =1;
    public static final int        ctmpV_Button         =2;
    public static final int        ctmpV_ACD             =3;
    public static final int        ctmpV_Trunk         =4;
    public static final int        ctmpV_Operator         =5;
    public static final int        ctmpV_Other         =6;
    /**
     * For Station through Operator, each group code is its single-device code plus 16: Station 0
     * becomes 16, and Operator 5 becomes 21. ctmpV_OtherGroup breaks this pattern at 255 instead
     * of 22, and 22 is taken by ctmpV_ParkingDevice below.
     */
    public static final int        ctmpV_StationGroup     =16;
    public static final int        ctmpV_LineGroup     =17;
    public static final int        ctmpV_ButtonGroup     =18;
    public static final int        ctmpV_ACDGroup      =19;
    public static final int     ctmpV_TrunkGroup     =20;
    public static final int     ctmpV_OperatorGroup    =21;
    public static final int        ctmpV_OtherGroup     =255;
    //ctmpPrivateData
    public static final int        ctmpV_ParkingDevice     =22;      //{parkingDevice(22)}
    //Identifier_type
    public static final int     STATIC_ID                 =0;
    public static final int        DYNAMIC_ID                 =1;
    //ctmpV_CallForwardClass
    public static final int        ctmpC_ImmediateOn             =0x00000000;    //0
    public static final int        ctmpC_ImmediateOff             =0x00000001;
    public static final int        ctmpC_BusyOn                 =0x00000002;
    public static final int        ctmpC_BusyOff                 =0x00000003;
    public static final int        ctmpC_NoAnsOn                 =0x00000004;
    public static final int        ctmpC_NoAnsOff                 =0x00000005;
    public static final int     ctmpC_BusyIntOn                =0x00000006;    //{0x0006}
    public static final int     ctmpC_BusyIntOff                =0x00000007;
    public static final int     ctmpC_BusyExtOn             =0x00000008;
    public static final int     ctmpC_BusyExtOff             =0x00000009;
    /**
     * Written in decimal, but these continue the same sequence between 0x09 and 0x0e, so the whole
     * group still has no gaps.
     */
    public static final int     ctmpC_NoAnsIntOn             =10;
    public static final int     ctmpC_NoAnsIntOff             =11;
    public static final int     ctmpC_NoAnsExtOn             =12;
    public static final int     ctmpC_NoAnsExtOff             =13;
    public static final int     ctmpC_ImmIntOn                =0x0000000e;    //{14}
    public static final int     ctmpC_ImmIntOff                =0x0000000f;
    public static final int     ctmpC_ImmExtOn                =0x00000010;
    public static final int     ctmpC_ImmExtOff             =0x00000011;
	//ctmpV_AgnetState
	public static final int     ctmpV_AgentLogin            =0x00000000;  //  0
    public static final int     ctmpV_AgentLogout           =1;
    public static final int     ctmpV_AgentNotReady         =2;
    public static final int     ctmpV_AgentReady            =3;
    public static final int     ctmpV_AgentOtherWork        =4;
    public static final int     ctmpV_AgentAfterCallWork    =5;
    //ctmpV_eAgentState
    public static final int     ctmpV_eAgentLogin           =0x00000000;  //  0
    public static final int     ctmpV_eAgentLogout          =1;
    public static final int     ctmpV_eAgentNotReady        =2;
    public static final int     ctmpV_eAgentReady           =3;
    //ctmp_CallType
    public static final int     ctmpV_NotUse            = 0;
    public static final int     ctmpV_PSTN              = 1;
    public static final int     ctmpV_WEB               = 2;
    public static final int     ctmpV_PSTNWEB               = 3;
    //ctmp_CCID
    public static final int     ctmp_AUX_WORK               = 1;
    public static final int     ctmp_AFTCAL_WK              = 2;
    public static final int     ctmp_AUTO_IN                = 3;
    public static final int     ctmp_MANUAL_IN              = 4;
    //    ctmp_LicenseMode
    public static final int ctmp_HOME_WORK_TOP	=  1;
    public static final int ctmp_AWAY_WORK_TOP      =  2;
    public static final int ctmp_DEVICE_DEVICE_MONITOR  =  3;
    public static final int ctmp_CALL_DEVICE_MONITOR    =  4;
    public static final int ctmp_CALL_CONTROL        	=  5;
    public static final int ctmp_ROUTING         	=  6;
    public static final int ctmp_CALL_CALL_MONITOR	=  7;
	// ctmp_CallbackFunction Type
    public static final int FT_CAMP_ON          = 0;
    public static final int FT_CALL_BACK        = 1;
    public static final int FT_INTRUDE          = 2;

        //ASN.1 EXPLICIT Definition
public static final int DEVICE_IDENTIFIER                = 0;
public static final int IMPLICIT_PUBLIC                    = 20;
public static final int EXPLICIT_PUBLIC_UNKNOWN         = 30;
public static final int EXPLICIT_PUBLIC_INTERNATIONAL= 31;
public static final int EXPLICIT_PUBLIC_NATIONAL         = 32;
public static final int EXPLICIT_PUBLIC_NETWORK_SPECIFIC=33;
public static final int EXPLICIT_PUBLIC_SUBSCRIBER        = 34;
public static final int EXPLICIT_PUBLIC_ABBREVIATED        = 35;
public static final int IMPLICIT_PRIVATE                 = 40;
public static final int EXPLICIT_PRIVATE_UNKNOWN        = 50;
public static final int EXPLICIT_PRIVATE_LEVEL3_REGIONAL_NUMBER=51;
public static final int EXPLICIT_PRIVATE_LEVEL2_REGIONAL_NUMBER=52;
public static final int EXPLICIT_PRIVATE_LEVEL1_REGIONAL_NUMBER=53;
public static final int EXPLICIT_PRIVATE_PTN_SPECIFIC_NUMBER=54;
public static final int EXPLICIT_PRIVATE_LOCAL_NUMBER     = 55;
public static final int EXPLICIT_PRIVATE_ABBREVIATED     = 56;
public static final int OTHER_PLAN                         = 60;
public static final int TRUNK_IDENTIFIER                 = 70;
public static final int TRUNK_GROUP_IDENTIFIER             = 71;



    /**
     * Consecutive from 0 to 2; ID_PROVIDED is 0.
     */
    public static final int ID_PROVIDED                  = 0;
    public static final int ID_NOT_KNOWN                 = 1;
    public static final int ID_NOT_REQUIRED             = 2;
    //ctmp_CallAppearaceDisplay
    public static final int     ctmpK_BargeIn           = 100;
    public static final int     ctmpK_RingBack          = 101;
    public static final int    ctmpK_capmOn                = 102;
        //ctmp_PrivateServerID
    public static final int ctmpK_None                     =0;
    public static final int     ctmpK_MeridianLink         =1;
    public static final int     ctmpK_CstaPrivate         =2;
    //ctmpV_eFeature Class
    public static final int     ctmpV_MsgWaitingOn         = 0;
    public static final int     ctmpV_DoNotDisturbOn    = 1;
    public static final int     ctmpV_Forward             = 2;
    public static final int     ctmpV_LastDialed         = 3;
    public static final int        ctmpV_DeviceInfo         = 4;
    public static final int     ctmpV_AgentState        = 5;
    public static final int     ctmpV_RoutingEnabled    = 6;
    public static final int        ctmpV_AutoAnswer         = 7;
    public static final int     ctmpV_MicrophoneMuteOn    = 8 ;
    public static final int        ctmpV_SpeakerMuteOn     = 9;
    public static final int        ctmpV_SpeakerVolume     = 10 ;
    //ctmpV_CSTA,  (ACD Statistics : Table Item) ,ctmpV_CTMP_SystemStatus
    public static final int        ctmpV_Initaliziong          = 0;
    public static final int     ctmpV_Enabled            = 1;
    public static final int     ctmpV_Normal            = 2;
    public static final int        ctmpV_MessageLost        = 3;
    public static final int        ctmpV_Disabled            = 4;
    public static final int        ctmpV_OverloadImminent    = 5;
    public static final int        ctmpV_OverloadReached    = 6;
    public static final int        ctmpV_Relieved             = 7;
        //ctmpV_ServiceType
        public static final int    ST_CSTA                    =1; 
        public static final int    ST_OAM                    =2;
        public static final int    ST_DIRECTORY            =3;
        public static final int    ST_NMSRV                =4;

        //ctmpV_AccessLevel
        public static final int    ACS_LEVEL1              =1;
        public static final int ACS_LEVEL2                =2;
        public static final int ACS_LEVEL3                =3;
        public static final int ACS_LEVEL4                =4;

        //ctmpV_FileDirection(Copy)
        public static final int ctmpV_FromRequestor     =0;
        public static final int ctmpV_ToRequestor        =1;
        public static final int ctmpV_BiDirectional        =2;
        public static final int ctmpV_Text                =0;
        public static final int ctmpV_DigitalVoice        =1;
    //DTMF Stop Condition
        public static final int ctmpV_DurationExceeded    =0 ;
        public static final int ctmpV_DTMFDetected        =1;
        public static final int ctmpV_EndOfDataDetected    =2;
        public static final int ctmpV_SpeechDetected    =3;
    //ctmpV_GetVoiceUnitAttribute
        public static final int ctmpV_EncodingAlgorithm =0;
        public static final int ctmpV_SampleRate        =1;
        public static final int ctmpV_Duration            =2;
        public static final int ctmpV_FileName            =3;
        public static final int    ctmpV_CurrentPosition    =4;
        public static final int ctmpV_CurrentSpeed        =5;
        public static final int ctmpV_CurrentVolume     =6;
        public static final int ctmpV_CurrentLevel        =7;
        public static final int ctmpV_CurrentState        =8;
    //ctmpSAeAlgorithm
        public static final int ctmpV_ADPCM6K =0 ;
        public static final int ctmpV_ADPCM8K    =1;
        public static final int ctmpV_MuLawPCM6K=2;
        public static final int ctmpV_ALawPCM6K    =3;
    //ctmpV_Action
        public static final int ctmpV_Stop            =0;
        public static final int ctmpV_Play            =1;
        public static final int ctmpV_Record        =2;
        public static final int ctmpV_SuspendPlay    =3;
        public static final int ctmpV_SuspendRecord    =4;
        public static final int ctmpV_Review        =5;
    //ctmpV_Gender
        public static final int ctmpV_Male            =0;
        public static final int ctmpV_Female        =1;

//ctmpFunctionGroupEvent(Mask)
        public static final int ctmpF_CallCleared        = 0x00000001;
        public static final int ctmpF_Conferenced        = 0x00000002;
        public static final int ctmpF_ConnectionCleared    = 0x00000004;
        public static final int ctmpF_Delivered            = 0x00000008;
        public static final int ctmpF_Diverted            = 0x00000010;
        public static final int ctmpF_Established        = 0x00000020;
        public static final int ctmpF_Failed            = 0x00000040;
        public static final int ctmpF_Held                = 0x00000080;
        public static final int ctmpF_NetworkReached    = 0x00000100;
        public static final int ctmpF_Originated            = 0x00000200;
        public static final int ctmpF_Queued                = 0x00000400;
        public static final int ctmpF_Retrieved            = 0x00000800;
        public static final int ctmpF_ServiceInitiated    = 0x00001000;
        public static final int ctmpF_Transferrd        = 0x00002000;
//ctmpDeviceGroupEvent
        public static final int ctmpF_CallInformation    = 0x00000001;
        public static final int ctmpF_DoNotDisturb        = 0x00000002;
        public static final int ctmpF_Forwarding        = 0x00000004;
        public static final int ctmpF_MessageWaiting    = 0x00000008;
        public static final int ctmpF_AutoAnswer			= 0x00000010;
        public static final int ctmpF_MicrophoneMute		= 0x00000020;
        public static final int ctmpF_SpeakerMute		= 0x00000040;
		public static final int ctmpF_SpeakerVolume		= 0x00000080;
//ctmpAgentGroupEvent
        public static final int ctmpF_LoggedOn            = 0x00000001;
        public static final int ctmpF_LoggedOff         = 0x00000002;
        public static final int ctmpF_NotReady             = 0x00000004;
        public static final int ctmpF_Ready                = 0x00000008;
        public static final int ctmpF_WorkNotReady        = 0x00000010;
        public static final int ctmpF_WorkReady            = 0x00000020;
        public static final int ctmpF_WorkingAfterCall     = 0x00000040;
        public static final int ctmpF_Busy                = 0x00000080;
//ctmpSystemGroupEvent
        public static final int    ctmpF_BackInService        = 0x00000001;
        public static final int ctmpF_OutOfService        = 0x00000002;
//ctmpVoiceUnitGroupEvent
        public static final int ctmpF_VoiceStop            = 0x00000001;
        public static final int ctmpF_Play                = 0x00000002;
        public static final int ctmpF_SuspendPlay        = 0x00000004;
        public static final int ctmpF_Record            = 0x00000008;
        public static final int ctmpF_SuspendRecord        = 0x00000010;
        public static final int ctmpF_VoiceReview        = 0x00000020;
        public static final int ctmpF_VoiceAttrChange    = 0x00000040;
    // ctmp Err Value
        public static final int ctmpPbxErr                    =1000;
        public static final int ctmpUnspecCstaErr            =1001;
        public static final int ctmpCstaBadErr                =1002;
        /**
         * Consecutive from 1101 to 1127. For example, ctmpInvCalledDevice 1106 / 100 is 11, the
         * same block as ctmpOpGeneric.
         */
        public static final int ctmpOpGeneric                            =1101;
        public static final int ctmpReqIncomWithObj                    =1102;
        public static final int ctmpValueOutOfRange                    =1103;
        public static final int ctmpObjectNotKnown                    =1104;
        public static final int ctmpInvCallingDevice                    =1105;
        public static final int ctmpInvCalledDevice                    =1106;
        public static final int ctmpInvForwardingDest                    =1107;
        public static final int ctmpPrivViolSpecDev                    =1108;
        public static final int ctmpPrivViolCalledDev                    =1109;
        public static final int ctmpPrivViolCallingDev                    =1110;
        public static final int ctmpInvCallIdentifier                    =1111;
        public static final int ctmpInvDevIdentifier                    =1112;
        public static final int ctmpInvConnIdentifier                    =1113;
        public static final int ctmpInvalidDest                        =1114;
        public static final int ctmpInvalidFeature                    =1115;
        public static final int ctmpInvAllocState                        =1116;
        public static final int ctmpInvCrossRefId                        =1117;
        public static final int ctmpInvObjectType                        =1118;
        public static final int ctmpSecurityViol                        =1119;
        public static final int ctmpInvCSTAAppCor                        =1120;
        public static final int ctmpAccountCode                        =1121;
        public static final int ctmpAuthCode                        =1122;
        public static final int ctmpReqIncCallingDev                    =1123;
        public static final int ctmpReqIncCalledDev                    =1124;
    public static final int ctmpInvMessageID                       =1125;
    public static final int ctmpMessageIDReq                       =1126;
    public static final int ctmpMediaIncompatible                  =1127;

        /**
         * Consecutive from 1201 to 1214, each of them giving 12 when divided by 100.
         */
        public static final int ctmpStGeneric                             =1201;
        public static final int ctmpBadObjState                        =1202;
        public static final int ctmpInvConnIdActCall                    =1203;
        public static final int ctmpNoActiveCall                         =1204;
        public static final int ctmpNoHeldCall                            =1205;
        public static final int ctmpNoCallToClear                        =1206;
        public static final int ctmpNoConnToClear                        =1207;
        public static final int ctmpNoCallToAnswer                        =1208;
        public static final int ctmpNoCallToComplete                    =1209;
        public static final int ctmpNoAbleToPlay                         =1210;
        public static final int ctmpNoAbleToResume                        =1211;
        public static final int ctmpEndOfMessage                        =1212;
        public static final int ctmpBeginOfMessage                     =1213;
        public static final int ctmpMessageSuspended                    =1214;

        /**
         * Consecutive from 1301 to 1308.
         */
        public static final int ctmpSysGeneric                            =1301;
        public static final int ctmpServiceBusy                            =1302;
        public static final int ctmpResourceBusy                            =1303;
        public static final int ctmpResOutOfServ                        =1304;
        public static final int ctmpNetBusy                            =1305;
        public static final int ctmpNetOutOfServ                        =1306;
        public static final int ctmpOverallMonLimEx                        =1307;
        public static final int ctmpConfMemberLimEx                        =1308;

        /**
         * Consecutive from 1401 to 1404.
         */
        public static final int ctmpSubsGeneric                            =1401;
        public static final int ctmpObjMonLimEx                            =1402;
        public static final int ctmpExTrunkLimEx                        =1403;
        public static final int ctmpOutstandReqLimEx                    =1404;

        /**
         * Two codes, 1501 and 1502.
         */
        public static final int ctmpPerfGeneric                            =1501;
        public static final int ctmpPerfLimEx                            =1502;

        /**
         * This block starts at 1600 and runs to 1604, while the 11xx to 15xx blocks start at xx01.
         */
        public static final int ctmpUnspecified                        =1600;
        public static final int ctmpSeqNumErr                            =1601;
        public static final int ctmpTimeStampErr                        =1602;
        public static final int ctmpPacErr                                =1603;
        public static final int ctmpSealErr                            =1604;

        /**
         * Consecutive from 2001 to 2017, each of them giving 2 when divided by 1000.
         */
        public static final int ctmpAlreadyAdded                        =2001;
        public static final int ctmpAsn1DecodeErr                        =2002;
        public static final int ctmpAsn1EncodeErr                        =2003;
        public static final int ctmpDupOpenServer                        =2004;
        public static final int ctmpFileOpenError                        =2005;
        public static final int ctmpInvLicenseKey                        =2006;
        public static final int ctmpIsCurrentDn                        =2007;
        public static final int ctmpIsOpenDn                        =2008;
        public static final int ctmpLibFail                         =2009;
        public static final int ctmpLinkConnectFail                    =2010;
        public static final int ctmpLinkDown                        =2011;
        public static final int ctmpNotMemberDn                        =2012;
        public static final int ctmpNotOpen                        =2013;
        public static final int ctmpOpenLimitReached                     =2014;
        public static final int ctmpTimeout                            =2015;
        public static final int ctmpTooManyOpens                        =2016;
        public static final int ctmpUnknownErrCode                    =2017;

        /**
         * Consecutive from 3001 to 3021, each of them giving 3 when divided by 1000;
         * ctmpStartReceiveErr at 3021 is the largest error code in this class.
         */
        public static final int ctmpAlreadyOpen                        =3001;
        public static final int ctmpBodyErr                         =3002;
        public static final int ctmpHeadErr                            =3003;
        public static final int ctmpInvAgentMode                           =3004;
        public static final int ctmpInvDeviceType                           =3005;
        public static final int ctmpInvDNDMode                            =3006;
        public static final int ctmpInvGate                                =3007;
        public static final int ctmpInvNetType                            =3008;
        public static final int ctmpInvParam                               =3009;
        public static final int ctmpNoEvent                            =3010;
        public static final int ctmpNotOn                            =3011;
        public static final int ctmpRpcConnecFail                        =3012;
        public static final int ctmpServerTimeOut                        =3013;
        public static final int ctmpServerUnknown                        =3014;
        public static final int ctmpUnsupAPIversion                    =3015;
        public static final int ctmpUnsupProc                            =3016;
    public static final int ctmpAcseTimeout                       =3017;
    public static final int ctmpNotCicrLoad                       =3018;
    public static final int ctmpAgentIdNotFound                   =3019;
    public static final int ctmpTooManyMultiAddDeviceDn           =3020;
    public static final int ctmpStartReceiveErr                   =3021;
    }
