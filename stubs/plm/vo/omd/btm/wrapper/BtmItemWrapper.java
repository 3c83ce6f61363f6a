/**
 * 替身（stand-in）：平台的业务类型包装 BtmItemWrapper，树节点上显示类型名称。
 */
package plm.vo.omd.btm.wrapper;

import plm.corba.btm.BtmItem;

public class BtmItemWrapper {
	public BtmItem btmItem;

	public BtmItemWrapper(BtmItem btmItem) {
		this.btmItem = btmItem;
	}

	@Override
	public String toString() {
		return btmItem.name;
	}
}
