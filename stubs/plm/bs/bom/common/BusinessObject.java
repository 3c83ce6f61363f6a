package plm.bs.bom.common;

/**
 * 替身（stand-in）：平台的业务对象 BusinessObject。
 */
public class BusinessObject {
	public String oid;
	public String name;
}
