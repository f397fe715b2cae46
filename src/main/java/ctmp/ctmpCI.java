package ctmp;

/**
 * CI (Call Information)
 *
 */
public class ctmpCI {

	/** Call Infornation length */
	public int		CILen = 0;
	/**
	 * CILen is set separately. Nothing here ties it to the length of CIData.
	 */
	public String	CIData = "";          		/* Characters of CI(Call Infornation) */
}
