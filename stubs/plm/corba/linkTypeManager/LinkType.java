/**
 * 替身（stand-in）：平台的链接类型 LinkType。
 */
package plm.corba.linkTypeManager;

public class LinkType {
	public String name;
}
