/**
 * 替身（stand-in）：授权服务器的规则数据 GrandValue，一条对应规则中的一个操作。
 */
package plm.corba.grandRight;

public class GrandValue {
	/** 业务类型_操作 */
	public String identifier;
	public String ID;
	/** '1' 选中该操作 */
	public char isGrand;
	public String ruleName;
	/** 0 全部有权，1 允许规则，2 全部无权，3 拒绝规则 */
	public String ruleType;
	public String ruleText;
	public String seniorRuleText;
	public String expToSQL;
	public String lruleText;
	public String lseniorRuleText;
	public String lexpToSQL;
	public String users;
	public String roles;
	public String userGroups;
}
