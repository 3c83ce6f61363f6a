/**
 * 替身（stand-in）：平台的动作 PLAction。
 */
package plm.corba.portal;

public class PLAction {
	public String plCode;
	public String plName;
	/** business 业务类型动作，link 链接类型动作 */
	public String plTypeType;
}
