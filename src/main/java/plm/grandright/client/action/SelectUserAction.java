/*
 * Opens the shared user selection view with the user table's model as its parent model, then shows
 * it. The cast requires that model to be a DefaultTableModel.
 */
package plm.grandright.client.action;

import javax.swing.table.DefaultTableModel;

import plm.grandright.client.view.UserSelectView;

/**
 * 功能描述：选择用户权限动作
 *
 */
public class SelectUserAction extends Action {
	
	private static final long serialVersionUID = -3553375893075534123L;
	/**
	 * Description : 构造函数
	 * @param text - 名称
	 */
	public SelectUserAction(String text) {
		super(text);
	}
	
	/**
	 * Description : 执行动作的方法（实现Action的execute抽象方法）
	 */
	public void execute() {
		UserSelectView dialog = UserSelectView.getInstance();		
		DefaultTableModel model = (DefaultTableModel)this.getFunclet().getRightMainPanel().getUserTable().getModel();
		dialog.setParentModel(model);
		
		dialog.setVisible(true);
	}
}
