/**
 * 替身（stand-in）：权限校验的参数 CheckValue。
 */
package plm.corba.checkRight;

public class CheckValue {
	public String users;
	public String roles;
	public String userGroups;
	public String paramValues;
	public String businesstype;
	public String opname;
	public String objectmoid;
	public String objectroid;
	public String objectoid;
}
