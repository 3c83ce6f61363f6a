/**
 * 替身（stand-in）：平台的链接类型提供者 LinkTypeProvider，链接类型取自 stubs/platform.txt。
 */
package plm.bs.omd.linktype.common;

import java.util.ArrayList;
import java.util.List;

import plm.bs.common.PlatformProvider;
import plm.corba.linkTypeManager.LinkType;

public class LinkTypeProvider {

	private static LinkTypeProvider instance = new LinkTypeProvider();

	public static LinkTypeProvider getInstance() {
		return instance;
	}

	/**
	 * Description : 以业务类型为起点（from）或终点的链接类型，没有时为空数组
	 */
	public LinkType[] getLinkTypeByBtmName(String btmName, String direction) {
		int column = direction.equals("from") ? 1 : 2;
		List<LinkType> links = new ArrayList<LinkType>();
		for (String[] row : PlatformProvider.getInstance().getRows("link")) {
			if (row[column].equals(btmName)) {
				LinkType link = new LinkType();
				link.name = row[0];
				links.add(link);
			}
		}
		return links.toArray(new LinkType[links.size()]);
	}
}
