/*
 * Removes the selected entries from the selected-subject list of the RightMainPanel given through
 * setMainUI. It does not go through the funclet, so setMainUI must be called before execute. With
 * nothing selected it shows a prompt and leaves the list unchanged.
 */
package plm.grandright.client.action;

import com.vci.rmip.logon.client.LogonApplication;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.ListModel;

import plm.grandright.client.view.RightMainPanel;

/**
 * 功能描述：向左移动主体动作
 *
 */
public class ToLeftSubjectAction extends Action {
	
	private static final long serialVersionUID = 1650114784874550665L;
	/**
	 * 动作所属面板
	 */
	private RightMainPanel mainUI;
	
	
	/**
	 * Description : 构造函数
	 * @param text - 名称
	 */
	public ToLeftSubjectAction(String text) {
		super(text);
	}
	
	/**
	 * Description : 执行动作的方法（实现Action的execute抽象方法）
	 */
	public void execute() {		
		JList subjectList = this.mainUI.getSelectedSubjectComponent();	
		ListModel model = subjectList.getModel();
		// The selection is copied into an array first, so removing items in the loop does not
		// disturb the values being iterated.
		Object[] selecteds = subjectList.getSelectedValues();
		if (selecteds == null || selecteds.length == 0) {
			JOptionPane.showMessageDialog(LogonApplication.frame, "请选择主体信息", "提示",
					JOptionPane.INFORMATION_MESSAGE);
			return;
		}
		// removeElement deletes the first entry equal to each value, and the cast requires the
		// list model to be a DefaultListModel.
		for (int i =0; i<selecteds.length; i++) {
			((DefaultListModel)model).removeElement(selecteds[i]);
		}
	}
	
	public RightMainPanel getMainUI() {
		return mainUI;
	}

	public void setMainUI(RightMainPanel mainUI) {
		this.mainUI = mainUI;
	}
}
