/*
 * Reloads the rules for the business type selected in the resource tree and returns the panel to
 * its browsing state. With the root selected, the helper clears the displayed data. With a type
 * node, it fetches that type's grant values by type name, fills the rule list, and sets up the
 * lifecycle part of the operation panel from the type. Afterwards the resource tree is enabled,
 * while the subject, operation, left and right panels are disabled.
 */
package plm.grandright.client.action;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import plm.corba.grandRight.GrandValue;
import plm.grandright.client.component.ResourceTree;
import plm.grandright.client.utils.RightManagerHelper;
import plm.vo.omd.btm.wrapper.BtmItemWrapper;

/**
 * 功能描述：刷新数据动作
 *
 */
public class RefreshAction extends Action {


	private static final long serialVersionUID = -2263866118674785277L;


	/**
	 * Description : 构造函数
	 * @param text - 名称
	 */
	public RefreshAction(String text) {
		super(text);
	}
	
	/**
	 * Description : 执行动作的方法（实现Action的execute抽象方法）
	 */
	public void execute() {
		ResourceTree type = getFunclet().getResourceTree();
		TreePath tp = type.getSelectionPath();
		// With no selection there is no type to load, so nothing changes, not even the enabled
		// states.
		if (tp == null)
			return;

		DefaultMutableTreeNode node = (DefaultMutableTreeNode) tp
				.getLastPathComponent();

		if (node.isRoot()) {
			RightManagerHelper.clear(getFunclet());
		} else {
			// Non-root nodes must hold a BtmItemWrapper as their user object for this cast to
			// succeed.
			BtmItemWrapper bizItem = (BtmItemWrapper) node.getUserObject();
			GrandValue[] rightDatas = RightManagerHelper
			.getRightDatas(bizItem.btmItem.name);
			RightManagerHelper.setRuleListDatas(getFunclet(), rightDatas,bizItem.btmItem.name);
			getFunclet().initLcOfOperationPanel(bizItem.btmItem);
		}
		this.getFunclet().getResourceTree().setEnabled(true);
		getFunclet().enable(false);
		getFunclet().getRightMainPanel().getSelectedSubjectComponent().setEnabled(false);
		this.getFunclet().getRightMainPanel().getOrdinaryOpPanel().setEnabled(false);
		this.getFunclet().getRightMainPanel().getRelationAndLifeCycleOpPanel().setEnabled(false);
		this.getFunclet().getRightMainPanel().getLeft().setEnabled(false);
		this.getFunclet().getRightMainPanel().getRight().setEnabled(false);
		
	}	

}
