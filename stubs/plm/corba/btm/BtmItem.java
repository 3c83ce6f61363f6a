/**
 * 替身（stand-in）：平台的业务类型 BtmItem。
 */
package plm.corba.btm;

public class BtmItem {
	public String name;
	public String lifeCycle;
	/** 父类型名称，无父类型时为空串 */
	public String parent;
}
