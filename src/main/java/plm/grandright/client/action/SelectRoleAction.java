/*
 * Opens the shared role selection view with the role table's model as its parent model, then shows
 * it. The cast requires that model to be a DefaultTableModel.
 */
package plm.grandright.client.action;

import javax.swing.table.DefaultTableModel;

import plm.grandright.client.view.RoleSelectView;

/**
 * 功能描述：主体选择角色动作
 *
 */
public class SelectRoleAction extends Action {


	private static final long serialVersionUID = 180553362475968623L;


	/**
	 * Description : 构造函数
	 * @param text - 名称
	 */
	public SelectRoleAction(String text) {
		super(text);
	}
	
	/**
	 * Description : 执行动作的方法（实现Action的execute抽象方法）
	 */
	public void execute() {
		RoleSelectView dialog = RoleSelectView.getInstance();
		DefaultTableModel model = (DefaultTableModel)this.getFunclet().getRightMainPanel().getRoleTable().getModel();
		dialog.setParentModel(model);
		dialog.setVisible(true);
	}
	
	
}
