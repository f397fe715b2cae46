package ctmp;

/**
 * This class stores IP Address & Service Number(Gate) of Client
 *
 */
public class ctmpClientData {

	/** Gate Number */
	public int                gate         = 0;
	/** Type of communication protocol(root) */
	public int              protocolType = 0;
	/** TCP/IP Address of Client(root); Input after checking the entered value according to string (null + character string) */
	public String           clientIPAddr = "";
	/** Structure or Array for Open TCPu*/
	public ctmpOpenData     openData     = new ctmpOpenData();
}
