package plm.corba.linkTypeManager;

/**
 * 替身（stand-in）：平台的链接类型 LinkType。
 */
public class LinkType {
	public String name;
}
