package ctmp;

/**
 * This Class is status information of each device.
 *
 */
public class ctmpDeviceData {

	/** Settlement ID */
	public int                refId = 0;
	/**
READY:0x01,  Ready
NOTREADY:0x02, Not Ready
MAILREADY:0x04,  Mailing Ready
MAILNOTREADY:0x08, Mailing Not ready
AFTERCALL:0x10,  Followup Processing
DND:0x01,        Do not disturb
FORWARD:0x02,    Call Transfer
AUTOANSWER:0x04, Automatic Answerback
CONSULT:0x08,    Consultation call
REACHCAPACITY:0x10,  Reached extension capacity of the extension
IFWFWD:0x20, Call Transfer
LOGINERR:0x40,   Incorrect name or password
AGENTLOGIN:0x10, Agent Login
CAPACITY:0x20,   Reached extension capacity of the system
COVERAGECALL:0x40,  Incoming call from Partition Ring
LOGINESTABLISHED:0x80, Set Log-on Flag
INCOMPCALL:0x01, Incoming call from outside the system
OUTCOMPCALL:0x02,   Outbound call outside the system
INCALL:0x04, Incoming call from inside the system
OUTCALL:0x08,    Outbound call  outside the  system
TRANSCALL:0x10,  Transfer  call outside the system
CRPICKUP:0x20,   Partial Call Pickup
CALLBYPASS:0x40, Synchronic call
CCRESUME:0x10,   Instant Recall call outside the system
LINEBUSY:0x20,   Line Busy
CC:0x40, CC call
CCTRANS:0x10,    Transfer of CC call
CALLWAITING:0x20,  Call Waiting
MAILRESERV:0x40, Call Callback request
IFAGSTA:0x10,
IFCALLSTA:0x20,
IFCALLACT:0x40,
 	 */
	public int                state = 0;
}
