/*
 * Opens the shared department tree dialog with the user group table's model as its parent model,
 * then shows it. The cast requires that model to be a DefaultTableModel.
 */
package plm.grandright.client.action;

import javax.swing.table.DefaultTableModel;

import plm.grandright.client.view.DeptingTreeDialog;

/**
 * 功能描述：选择部门权限动作
 *
 */
public class SelectDepAction extends Action {
	
	private static final long serialVersionUID = -1992053481975298990L;
	/**
	 * Description : 构造函数
	 * @param text - 名称
	 */
	public SelectDepAction(String text) {
		super(text);
	}
	
	/**
	 * Description : 执行动作的方法（实现Action的execute抽象方法）
	 */
	public void execute() {
		DeptingTreeDialog dtd = DeptingTreeDialog.getInstance();
		dtd.setParentModel((DefaultTableModel)this.getFunclet().getRightMainPanel().getUserGroupTable().getModel());
		dtd.setVisible(true);
	}
	
}
