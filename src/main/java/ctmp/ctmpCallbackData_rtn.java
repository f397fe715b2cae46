/*
 * Four public int fields, all zero until a caller sets them.
 */
package ctmp;

public class ctmpCallbackData_rtn {
  public int ciodID = 0;
  public int campaignID = 0;
  public int campaignSeq = 0;
  public int rtnValue = 0;
}
