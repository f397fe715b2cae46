package ctmp;

/**
 * Defines various kinds of constant values.
 */

interface commDefs {
	
  /** Maximum octet count of TCP/IP Application Program */
	final int    MAX_SIZE			= 1024;
	
	/** INT (INTeger) long */
	final int    INT				= 4;
	/** SHORT (SHORTeger) long */
	final int    SHORT				= 2;
	/** CHAR (CHARter) long */
	final int    CHAR				= 1;
	
	/** Transmission Header (Request,Reply,Event) long */
	final int    HEADER_PACKET_LENGTH	= 8;
	/** Starting position of Communication Header(Message Length) */
	final int    PREFIX_CUT_LENGTH	= 3;
	/** Requests message header */
	final byte   MSG_REQ			= (byte)0xA1;
	/** Reply message header */
	final byte   MSG_REP			= (byte)0xA2;
	/** Event message header */
	final byte   MSG_REE			= (byte)0xA3;
	
	/** Maximum line size of Socket */
	final int    MAX_PACKET			= 2048;
	/** Socket timeout time */
	final int    TIME_OUT			= 5000;
	/** Long Socket timeout time */
	final int    LONG_TIME_OUT		= 3*60*1000;
	
	final String FilePath			= "ctmpLog-";	/* Common for client CTS */
	
	/** Dedicated function : Switch function */
	final byte   ctmpF_SwitchFN			= (byte)64|(byte)0x01;
	/** Dedicated function : Report function */
	final byte   ctmpF_ReportFN			= (byte)64|(byte)0x02;
	/** Dedicated function : Computer Telephony integration function */
	final byte   ctmpF_ComputingFN			= (byte)64|(byte)0x03;
	/** Dedicated function : Two-way Dial function */
	final byte   ctmpF_BidirectionFN		= (byte)64|(byte)0x04;
	/** Dedicated function : Private function */
	final byte   ctmpF_PrivateFN			= (byte)64|(byte)0x05;
	/** Dedicated function : Server control function */
	final byte   ctmpF_ServerControlFN		= (byte)64|(byte)0x06;
	/** Dedicated function : Event notice function - No request involved */
	final byte   ctmpF_EventFN			= (byte)64|(byte)0x07;
	/** Dedicated function : I/O Port control */
	final byte   ctmpF_InputOutputFN		= (byte)64|(byte)0x08;
	/** Dedicated function : Voice unit */
	final byte   ctmpF_VoiceUnitFN			= (byte)64|(byte)0x09;
	
	/** Switch function : Request Alternate Call */
	final int    ctmpF_AlternateCall		= 0x0A;
	/** Switch function : Request Answer Call */
	final int    ctmpF_AnswerCall			= 0x14;
	/** Switch function : Request Call Completion */
	final int    ctmpF_CallCompletion		= 0x1E;
	/** Switch function : Clear Call */
	final int    ctmpF_ClearCall			= 0x1F;
	/** Switch function : Clear Connection */
	final int    ctmpF_ClearConnection		= 0x28;
	/** Switch function : Request Conference Call */
	final int    ctmpF_ConferenceCall		= 0x32;
	/** Switch function : Request Consultation Call */
	final int    ctmpF_ConsultationCall		= 0x3C;
	/** Switch function : Request Divert Call/Deflect */
	final int    ctmpF_DivertDeflect		= 0x51;
	/**
	 * Request codes repeat across function groups, and 0x0A appears in nearly every group, so a
	 * code alone does not identify a request. Pickup and Direct take the values right after
	 * Deflect at 0x51.
	 */
	final int    ctmpF_DivertPickup			= 0x52;
	final int    ctmpF_DivertDirect			= 0x53;
	/** Switch function : Request Hold Call */
	final int    ctmpF_HoldCall			= 0x5A;	
	/** Switch function : Request Make Call */
	final int    ctmpF_MakeCall			= 0x65;
	/** Switch function : Request Make Predictive Call */
	final int    ctmpF_MakePredictiveCall		= 0x66;
	/** Switch function : Request One Step Transfer */
	final int    ctmpF_OneStepTransfer		= 0x69;
	/** Switch function : Request Reconnect Call */
	final int    ctmpF_ReconnectCall		= 0x6E;
	/** Switch function : Request Retrieve Call */
	final int    ctmpF_RetrieveCall			= 0x78;
	/** Switch function : Request Transfer Call */
	final int    ctmpF_TransferCall			= 0x82;
	/**
	 * Most switch codes step by 0x0A (0x82, 0x8C, 0x96, 0xA0). Related variants take the next
	 * value instead, as 0x51 to 0x53 and 0xAB to 0xAC do.
	 */
	final int    ctmpF_AssociateData		= 0x8C;
	final int    ctmpF_ParkCall			= 0x96;
	/**
	 * 0xA0 is 160 as an int. A byte holding the same bits is -96 in Java, so it equals this
	 * constant only after masking with 0xFF.
	 */
	final int    ctmpF_SendDTMF			= 0xA0;
	/** Switch function : Request Single-Step Conference */
	final int    ctmpF_SingleStepConference		= 0xAB;
	/**
	 * Placed right after Single-Step Conference at 0xAB. The query codes that follow start a
	 * separate run at 0xC8.
	 */
	final int    ctmpF_SingleStepTransfer		= 0xAC;

	/** Switch function : Reference Mailing agent status */
	final int    ctmpF_QueryMailAgentStatus		= 0xC8;
	/** Switch function : Reference Agent Status */
	final int    ctmpF_QueryAgentStatus		= 0xC9;
	/** Switch function : Reference Call Transfer */
	final int    ctmpF_QueryForward			= 0XCA;
	/** Switch function : Reference Do Not Disturb */
	final int    ctmpF_QueryDND			= 0xCB;
	/** Switch function : Reference Voice Messages */
	final int    ctmpF_QueryMessageWaiting		= 0xCC;
	/** Switch function : Reference Call Branch */
	final int    ctmpF_QueryEnableRouting		= 0xCD;
	/** Switch function : Reference Automatic Answerback */
	final int    ctmpF_QueryAutoAnswer		= 0xCE;
	/** Switch function : Reference Microphone Mute */
	final int    ctmpF_QueryMicroPhoneMute		= 0xCF;
	/** Switch function : Reference Speaker Mute */
	final int    ctmpF_QuerySpeakerMute		= 0xD0;
	/** Switch function : Reference Speaker Volume */
	final int    ctmpF_QuerySpeakerVolume		= 0xD1;
	/** Switch function : Reference Device Information */
	final int    ctmpF_QueryDeviceInfo		= 0xD2;
	/** Switch function : Reference Last Number */
	final int    ctmpF_QueryLastNumber		= 0xD3;

	/** Switch function : Request Change Mailing agent status */
	final int    ctmpF_SetFeatureMailAgentStatus	= 0xDC;
	/** Switch function : Request Change agent status */
	final int    ctmpF_SetFeatureAgentStatus	= 0xDD;
	/** Switch function : Request Change Call Transfer */
	final int    ctmpF_SetFeatureForward		= 0xDE;
	/** Switch function : Request Change Do Not Disturb */
	final int    ctmpF_SetFeatureDND		= 0xDF;
	/** Switch function : Request Change Voice Messages */
	final int    ctmpF_SetFeatureMessageWaiting	= 0xE0;
	/** Switch function : Request Change Call Branch */
	final int    ctmpF_SetFeatureEnableRouting	= 0xE1;
	/** Switch function : Request Change Automatic Answerback */
	final int    ctmpF_SetFeatureAutoAnswer		= 0xE2;
	/** Switch function : Request Change Microphone Mute */
	final int    ctmpF_SetFeatureMicroPhoneMute	= 0xE3;
	/** Switch function : Request Change Speaker Mute */
	final int    ctmpF_SetFeatureSpeakerMute	= 0xE4;
	/** Switch function : Request Change Speaker Volume */
	final int    ctmpF_SetFeatureSpeakerVolume	= 0xE5;

	// Request Message CODE; No distinction between Byte/Integer. 
	/** Report function : Request Change Monitor Filter */
	final int    ctmpF_ChangeMonitorFilter		= 0x0A;
	/** Report function : Request Get Event */
	final int    ctmpF_GetEvent            		= 0x14;
	/** Report function : Request Start Monitor */
	final int    ctmpF_MonitorStart			= 0x1E;
	/** Report function : Request Monitor Call */
	final int    ctmpF_MonitorCall			= 0x1F;
	/** Report function : Request Monitor Calls Via Device */
	final int    ctmpF_MonitorCallsViaDevice	= 0x20;
	/** Report function : Request Stop Monitor */
	final int    ctmpF_MonitorStop			= 0x28;
	/** Report function : Request Call Snapshot */
	final int    ctmpF_SnapshotCall			= 0x32;
	/** Report function : Request Device Snapshot */
	final int    ctmpF_SnapshotDevice		= 0x3C;
	/** Report function : Request Get Monitor Started */
	final int    ctmpF_GetMonitor			= 0x46;
	/** Report function : Request Get Api Cap */
	final int    ctmpF_GetApiCaps			= 0x50;
	/**
	 * Report function code. 0x5A is also Hold Call in the switch group, so the same value stands
	 * for different requests.
	 */
	final int    ctmpF_GetDeviceList		= 0x5A;	/* 5A */
	/**
	 * Report function query code. 0x64 is also used by Multi Add Device, Fast Data and Stop in
	 * other blocks.
	 */
	final int    ctmpF_QueryCallMonitor		= 0x64;

	/** Computer Telephony integration function : Request Route Request */
	final int    ctmpF_RouteRequest			= 0x0A;
	/** Computer Telephony integration function : Request ReRoute */
	final int    ctmpF_ReRoute			= 0x14;
	/** Computer Telephony integration function : Request Route Select */
	final int    ctmpF_RouteSelect			= 0x1E;
	/** Computer Telephony integration function : Request Route Used */
	final int    ctmpF_RouteUsed			= 0x28;
	/** Computer Telephony integration function : Request Route End */
	final int    ctmpF_RouteEnd			= 0x32;
	/** Computer Telephony integration function : Request Route Register Reg */
	final int    ctmpF_RouteRegisterReg		= 0x3C;
	/** Computer Telephony integration function : Request Cancel Route Register */
	final int    ctmpF_RouteRegisterCancel		= 0x46;

	/** Two-way Dial function : Request Escape */
	final int    ctmpF_Escape			= 0x0A;
	/** Two-way Dial function : Request Escape Service Connection */
	final int    ctmpF_EscapeServiceConf		= 0x0B;
	/** Two-way Dial function : Request Get System Status */
	final int    ctmpF_SystemStatus			= 0x14;
	/** Two-way Dial function : Request Register Server Status */
	final int    ctmpF_SysStatReg			= 0x15;
	/** Two-way Dial function : Request Start Remote Monitor */
	final int    ctmpF_SysStatStart			= 0x16;
	/** Two-way Dial function : Request Stop Remote Monitor */
	final int    ctmpF_SysStatStop			= 0x17;
	/** Two-way Dial function : Request Setup Remote Monitor Filter */
	final int    ctmpF_ChangeSysStatFilter		= 0x18;
	/** Two-way Dial function : Request Register Server Status Reply */
	final int    ctmpF_SysStatRegConf		= 0x19;
	/** Two-way Dial function : Request Get System Status Event */
	final int    ctmpF_SysStatEvent			= 0x1A;

	/** Private function : Request Send Private Event */
	final int    ctmpF_SendPrivateEvent		= 0x1E;

	/** Server control function : Request Add Device */
	final int    ctmpF_AddDevice			= 0x0A;
	/** Server control function : Request Close Server */
	final int    ctmpF_CloseServer			= 0x1E;
	/** Server control function : Request Reference Currnet DN */
	final int    ctmpF_CurrentDn			= 0x28;
	/** Server control function : Request Reference Error Message */
	final int    ctmpF_ErrMsg			= 0x32;
	/** Server control function : Request Open Server */
	final int    ctmpF_OpenServer			= 0x46;
	/** Server control function : Request Remove Device */
	final int    ctmpF_RemoveDevice			= 0x50;
	/** Server control function : Request Set Agent Flag */
	final int    ctmpF_SetAgentFlag			= 0x5A;
	/**
	 * Server control code placed right after Set Agent Flag at 0x5A. It is not a multiple of 0x0A,
	 * unlike most of the group.
	 */
	final int    ctmpF_AgentReadyGet		= 0x5B;
	/**
	 * 0x5F is also off the multiples of 0x0A. The next code, 0x64, returns to them.
	 */
	final int    ctmpF_CallToCNID			= 0x5F;
	final int    ctmpF_MultiAddDevice		= 0x64;
	final int    ctmpF_QueryAgentStatusEx		= 0x6E;
	/** Server control function : Request Attach Data */
	final int    ctmpF_AttachData			= 0x78;
	/**
	 * Server control codes continue at multiples of 0x0A from here up to 0x96.
	 */
	final int    ctmpF_WaitTimeGet			= 0x82;
	/** Server control function : Request Get System Data */
	final int    ctmpF_SystemData			= 0x8C;
	final int    ctmpF_AvortStream			= 0x96;

	/** I/O Port Control function : Request Setting Link status */
	final int    ctmpF_SetLink			= 0x0A;
	/** I/O Port Control function : Request Setting MaxSet Data */
	final int    ctmpF_SetMaxDevice			= 0x14;
	/** I/O Port Control function : Request Setting Trace Mode */
	final int    ctmpF_SetTrace			= 0x1E;
	/** I/O Port Control function : Request Display Client Data */
	final int    ctmpF_ShowClient			= 0x28;
	/** I/O Port Control function : Request Display Link Status Data */
	final int    ctmpF_ShowLink			= 0x32;
	/** I/O Port Control function : Request Display ISC Version Data */
	final int    ctmpF_ShowVersion			= 0x3C;

	/** Voice Unit function : Request Data Start */
	final int    ctmpF_StartDataPath		= 0x0A;
	/**
	 * Voice unit data path codes are the multiples of 0x0A from 0x0A to 0x64 with no gaps, which
	 * gives ten requests.
	 */
	final int    ctmpF_StopDataPath			= 0x14;
	final int    ctmpF_SendData			= 0x1E;
	final int    ctmpF_SendMulticastData		= 0x28;
	final int    ctmpF_SendBroadcaseData		= 0x32;
	final int    ctmpF_SuspendDataPath		= 0x3C;
	final int    ctmpF_DataPathSuspended		= 0x46;
	final int    ctmpF_ResumeDataPath		= 0x50;
	final int    ctmpF_DataPathResume		= 0x5A;
	final int    ctmpF_FastData			= 0x64;

	/**
	 * This block restarts at 0x0A and reuses the values of the data path block above. Concatenate
	 * Message and Start Data Path are both 0x0A, and Stop and Fast Data are both 0x64, so a code
	 * alone does not tell the two blocks apart.
	 */
	final int    ctmpF_ConcatenateMessage		= 0x0A;
	final int    ctmpF_DeleteMessage		= 0x14;
	final int    ctmpF_PlayMessage			= 0x1E;
	final int    ctmpF_QueryVoiceAttribute		= 0x28;
	final int    ctmpF_RecordMessage		= 0x32;
	final int    ctmpF_Reposition			= 0x3C;
	final int    ctmpF_Resume			= 0x46;
	final int    ctmpF_Review			= 0x50;
	/**
	 * The three Set Voice Attribute variants share the run from 0x5B to 0x5D instead of one
	 * multiple of 0x0A. 0x5A itself is not used in this block.
	 */
	final int    ctmpF_SetVoiceAttributeSpeed	= 0x5B;
	final int    ctmpF_SetVoiceAttributeSpeakerVolume= 0x5C;
	final int    ctmpF_SetVoiceAttributeRecordingLevel= 0x5D;
	final int    ctmpF_Stop				= 0x64;
	final int    ctmpF_Suspend			= 0x6E;
	final int    ctmpF_SynthesizeMessage		= 0x78;
	
	/**
	 * Campaign codes start at 0xC8, the same value as Query Mail Agent Status. 0xCA below equals
	 * Query Forward.
	 */
	final int    ctmpF_CallBackCampaign			= 0xC8;
	final int    ctmpF_CallBackCampaignListInsert= 0xC9;
	final int    ctmpF_CounselResult			= 0xCA;
	final int    ctmpF_AgentSkillGet			= 0xCB;
	final int    ctmpF_AgentBlocking   			= 0xCC;

	/**
	 * Written in decimal: 245 is 0xF5, directly below Get Max CPSQ at 0xF6, so the last four codes
	 * form one run from 0xF5 to 0xF8.
	 */
	final int    ctmpF_CampaignListHandle		= 245;
	final int    ctmpF_GetMaxCPSQ			= 0xF6;
	final int    ctmpF_BlackListInsert			= 0xF7; 
	final int    ctmpF_PreviewMakeCall			= 0xF8; 
}
