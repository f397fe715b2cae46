/*
 * Parallel arrays sized by the constructor argument n; index i across all four arrays describes
 * one agent.
 */
package ctmp;

public class ctmpReadyAgent {

	public ctmpReadyAgent(int n) {
		agentId = new int[n];
		deviceDN = new int[n];
		blendMode = new int[n];
		continueTime = new short[n];

		for (int i=0; i<n; i++)
			blendMode[i] = 0;
	}


	public int[] agentId;
	public int[] deviceDN;
	public int[] blendMode;
	public short[] continueTime;

}
