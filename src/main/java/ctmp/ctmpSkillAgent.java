/*
 * Wraps an array of n agent records, each one created by the constructor.
 */
package ctmp;

public class ctmpSkillAgent {

	public ctmpSkillAgent(int n) {

		SkillAgent = new ctmpSkillAgentLocal[n];
		for (int i=0; i<n; i++)
			SkillAgent[i] = new ctmpSkillAgentLocal();
	}

	public ctmpSkillAgentLocal[] SkillAgent;

}
