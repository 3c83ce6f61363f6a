/**
 * 替身（stand-in）：平台的业务类型提供者 BtmProvider，类型取自 stubs/platform.txt。
 */
package plm.vo.omd.btm.common;

import java.util.List;

import plm.bs.common.PlatformProvider;
import plm.corba.btm.BtmItem;

public class BtmProvider {

	private static BtmProvider instance = new BtmProvider();

	public static BtmProvider getInstance() {
		return instance;
	}

	public BtmItem[] getAllBtmItems() {
		List<String[]> rows = PlatformProvider.getInstance().getRows("btm");
		BtmItem[] items = new BtmItem[rows.size()];
		for (int i = 0; i < items.length; i++) {
			items[i] = new BtmItem();
			items[i].name = rows.get(i)[0];
			items[i].lifeCycle = rows.get(i)[1];
			items[i].parent = rows.get(i)[2];
		}
		return items;
	}

	public BtmItem getBtmItemByName(String name) {
		for (BtmItem item : getAllBtmItems()) {
			if (item.name.equals(name))
				return item;
		}
		return null;
	}
}
