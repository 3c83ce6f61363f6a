/*
 * Switches the rule editor into edit mode for the selected row of the rule table. With no row
 * selected it only shows a prompt. Otherwise it enables the funclet and the subject, operation and
 * left/right components, while disabling the rule name field and the resource tree.
 */
package plm.grandright.client.action;

import com.vci.rmip.logon.client.LogonApplication;

import javax.swing.JOptionPane;

/**
 * 功能描述：编辑动作
 *
 */
public class EditAction extends Action {
	

	private static final long serialVersionUID = -2302159581061895305L;
	/**
	 * Description : 构造函数
	 * @param text - 名称
	 */
	public EditAction(String text) {
		super(text);
	}
	
	/**
	 * Description : 执行动作的方法（实现Action的execute抽象方法）
	 */
	public void execute() {
		int row = getFunclet().getRightMainPanel().getRuleTable().getSelectedRow();
		
		// getSelectedRow returns -1 when no row is selected, and nothing is enabled in that case.
		if(row==-1){
			JOptionPane.showMessageDialog(LogonApplication.frame,"请选择要编辑的规则信息","提示",JOptionPane.INFORMATION_MESSAGE);
			return;
		}
		getFunclet().enable(true);
		getFunclet().getRightMainPanel().getRuleNameTextField().setEnabled(false);
		getFunclet().getResourceTree().setEnabled(false);
		getFunclet().getRightMainPanel().getSelectedSubjectComponent().setEnabled(true);
		getFunclet().getRightMainPanel().getOrdinaryOpPanel().setEnabled(true);
		getFunclet().getRightMainPanel().getRelationAndLifeCycleOpPanel().setEnabled(true);
		getFunclet().getRightMainPanel().getLeft().setEnabled(true);
		getFunclet().getRightMainPanel().getRight().setEnabled(true);
	}
}
