package plm.corba.btm;

/**
 * 替身（stand-in）：平台的业务类型 BtmItem。
 */
public class BtmItem {
	public String name;
	public String lifeCycle;
	/** 父类型名称，无父类型时为空串 */
	public String parent;
}
