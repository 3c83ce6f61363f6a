/*
 * Deletes the authorization rule selected in the rule table. It reads the selected row and asks
 * for confirmation, using the rule name from that row's first GrandValue. It then asks the
 * grant-right service to delete the rule by type and rule name, and removes the row from the model
 * only when the service reports success. An exception from the service is shown in an error dialog
 * and leaves the table unchanged.
 */
package plm.grandright.client.action;

import com.vci.rmip.logon.client.LogonApplication;

import javax.swing.JOptionPane;

import plm.corba.grandRight.GrandValue;
import plm.grandright.client.model.BooleanTableModel;
import plm.grandright.client.utils.RightManagerHelper;

/**
 * 功能描述：删除动作
 *
 */
public class DelAction extends Action {

	private static final long serialVersionUID = 8044665966084970545L;
	/**
	 * Description : 构造函数
	 * @param text - 名称
	 */
	public DelAction(String text) {
		super(text);
	}
	
	/**
	 * Description : 执行动作的方法（实现Action的execute抽象方法）
	 */
	public void execute() {
		BooleanTableModel model = (BooleanTableModel)getFunclet().getRightMainPanel().getRuleTable().getModel();
		
		int row = getFunclet().getRightMainPanel().getRuleTable().getSelectedRow();
		
		// getSelectedRow returns -1 when no row is selected, so the action stops after a hint
		// instead of reading the model at an invalid index.
		if(row==-1){
			JOptionPane.showMessageDialog(LogonApplication.frame,"请选择要删除的规则信息","提示",JOptionPane.INFORMATION_MESSAGE);
			return;
		}
		
		Object options[] = {   
			    "Yes",   
			    "No" }; 
		GrandValue gv = model.getConditionValueAt(row).get(0);
		
		int result = JOptionPane.showOptionDialog(LogonApplication.frame,
		  "确认是否删除授权规则\"" + gv.ruleName + "\"",
		    "授权规则删除",     	
		     JOptionPane.YES_NO_OPTION,   
		    JOptionPane.QUESTION_MESSAGE, null,   
		    options, // the titles of buttons   
		     options[1]); // default button title     
		// 0---yes
		if (result != 0)
			return;
		// showOptionDialog returns 0 only for the first option, "Yes"; choosing "No" or closing
		// the dialog ends the action before this point.
		boolean isTrue = false;
		try {
			isTrue = RightManagerHelper.getGrandRightService().deleteTypeRule(this.getType(gv.identifier), gv.ruleName);
		} catch (Exception e) {
			JOptionPane.showMessageDialog(LogonApplication.frame, e.getMessage(), "错误提示", JOptionPane.ERROR_MESSAGE);
			return;
		}
		if (isTrue)
			model.removeRow(row);
	}

	/**
	 * The rule's type is the part of the identifier before its first underscore, e.g. "Part_01"
	 * gives "Part"; a null or empty identifier yields "".
	 */
	private String getType( String identifier ){
		if( identifier == null || identifier.equals("") )
			return "";
		return identifier.substring(0, identifier.indexOf("_"));
	}
}
