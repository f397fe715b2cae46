/*
 * Plain data holder: cpid starts at zero, while cskey and csname start empty.
 */
package ctmp;

public class ctmpBlackList {
	public int 	cpid = 0;
	public String	cskey = "";
	public String	csname = "";
}
