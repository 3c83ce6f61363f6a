/*
 * Saves the authorization rule being edited for the selected business type. execute builds
 * GrandValue records from the operation panel, then lets the helper add subject and object
 * information to that same list. Only when both fills succeed does it delete the existing rule
 * named by the first record and save the whole list. A service exception shows an error and stops.
 * Otherwise editing is switched off, and refreshTable reloads the rule list the same way the
 * refresh action does.
 */
package plm.grandright.client.action;

import com.vci.corba.common.VCIError;
import com.vci.rmip.logon.client.LogonApplication;

import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import plm.corba.btm.BtmItem;
import plm.corba.grandRight.GrandValue;
import plm.grandright.client.component.ResourceTree;
import plm.grandright.client.utils.RightManagerHelper;
import plm.vo.omd.btm.wrapper.BtmItemWrapper;

/**
 * 功能描述：保存规则动作
 *
 */
public class SaveRuleAction extends Action {

	private static final long serialVersionUID = 3971185753141477631L;
	/**
	 * Description : 构造函数
	 * @param text - 名称
	 */
	public SaveRuleAction(String text) {
		super(text);
	}
	
	/**
	 * Description : 执行动作的方法（实现Action的execute抽象方法）
	 */
	public void execute() {
		BtmItem btm = RightManagerHelper.getResourceType(this.getFunclet());
		//检查资源类型
		if (btm == null) {
			JOptionPane.showMessageDialog(LogonApplication.frame,
					"请选择业务类型", "提示",
					JOptionPane.INFORMATION_MESSAGE);
			return;
		}
		List<GrandValue> values = RightManagerHelper.fillOperationsInfo(this.getFunclet(),btm.name);//操作信息
		boolean isFill_subject = RightManagerHelper.fillSubjectInfo(this.getFunclet(), values);//使用者信息
		boolean isFill_object = RightManagerHelper.fillObjectInfo(this.getFunclet(), values);//对象信息
		
		// When either fill returns false, this method shows no message and changes nothing.
		if (isFill_subject && isFill_object) {
			//调用后台保存授权数据
			boolean isTrue = false;
			try {
				// The rule with the same name is deleted before saving. Its result is then
				// replaced by the save's result, so only the save decides whether the success
				// message appears.
				isTrue = RightManagerHelper.getGrandRightService().deleteTypeRule(btm.name, values.get(0).ruleName);
			} catch (Exception e) {
				JOptionPane.showMessageDialog(LogonApplication.frame, e.getMessage(), "错误提示", JOptionPane.ERROR_MESSAGE);
				return;
			}
			try {
				isTrue = RightManagerHelper.getGrandRightService().save(values.toArray(new GrandValue[values.size()]));
			} catch (Exception e) {
				// A VCIError carries its text in error_message, and the first entry is shown;
				// other exceptions show getMessage.
				JOptionPane.showMessageDialog(LogonApplication.frame, e instanceof VCIError ? ((VCIError)e).error_message[0] : e.getMessage(), "错误提示", JOptionPane.ERROR_MESSAGE);
				return;
			}
			if (isTrue) {
				JOptionPane.showMessageDialog(LogonApplication.frame, "保存成功",
						"提示", JOptionPane.INFORMATION_MESSAGE);
			}
			// These steps run even when save returned false, so the panel leaves editing either
			// way.
			this.getFunclet().enable(false);
			this.getFunclet().getResourceTree().setEnabled(true);
			refreshTable();
		}
	}
	
    /**
     * With the root selected it clears the data; otherwise it reloads the selected type's grant
     * values and lifecycle operations, then leaves the resource tree enabled and the editing
     * panels disabled. Without a tree selection it returns before changing any enabled state.
     */
    private void refreshTable() {
		ResourceTree type = getFunclet().getResourceTree();
		TreePath tp = type.getSelectionPath();
		if (tp == null)
			return;

		DefaultMutableTreeNode node = (DefaultMutableTreeNode) tp
				.getLastPathComponent();

		if (node.isRoot()) {
			RightManagerHelper.clear(getFunclet());
		} else {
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
