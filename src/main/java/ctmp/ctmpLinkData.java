/*
 * Plain holder of link settings and counters; the constructor sets each field to zero or an empty
 * string, except connectionProtocol, which starts at 2.
 */
package ctmp;

public class ctmpLinkData {

	public ctmpLinkData() {
		protocolType = 0;
		connectionProtocol = 2;
		switchAddr = "";
		switchPort = 0;
		linkState = 0;
		normalTrace = 0;
		normalFile = "";
		networkTrace = 0;
		networkFile = "";
		fullTrace = 0;
		fullFile = "";
		maxMonitors = 0;
		curMonitors = 0;
	}
	public int protocolType;
	public int connectionProtocol;
	public String switchAddr;
	/**
	 * A signed short, so port numbers above 32767 do not fit.
	 */
	public short switchPort;
	public int linkState;
	public int normalTrace;
	public String normalFile;
	public int networkTrace;
	public String networkFile;
	public int fullTrace;
	public String fullFile;
	public short maxMonitors;
	public short curMonitors;
}
