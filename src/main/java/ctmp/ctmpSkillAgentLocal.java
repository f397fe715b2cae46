/*
 * One agent record of six int fields, all starting at zero; ctmpSkillAgent fills its array with
 * these.
 */
package ctmp;

public class ctmpSkillAgentLocal {

	public ctmpSkillAgentLocal() {

		agentGroup = 0;
		agentPart = 0;
		agentId = 0;
		agentMode = 0;
		agentTime = 0;
		agentmMode = 0;
	}

	public int agentGroup;
	public int agentPart;
	public int agentId;
	public int agentMode;
	public int agentTime;
	public int agentmMode;

}
