/**
 * 替身（stand-in）：平台的业务对象 BusinessObject。
 */
package plm.bs.bom.common;

public class BusinessObject {
	public String oid;
	public String name;
}
