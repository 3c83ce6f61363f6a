/*
 * Removes every subject from the selected-subject list by emptying its model, which must be a
 * DefaultListModel for the cast to succeed; the removed entries are not added to any other list
 * here.
 */
package plm.grandright.client.action;

import javax.swing.DefaultListModel;

/**
 * 功能描述：向左移动所有主体动作
 *
 */
public class ToLeftAllSubjectAction extends Action {
	
	private static final long serialVersionUID = -7891548282326673808L;
	/**
	 * Description : 构造函数
	 * @param text - 名称
	 */
	public ToLeftAllSubjectAction(String text) {
		super(text);
	}
	
	/**
	 * Description : 执行动作的方法（实现Action的execute抽象方法）
	 */
	public void execute() {
		((DefaultListModel)getFunclet().getRightMainPanel().getSelectedSubjectComponent().getModel()).removeAllElements();
	}
	
	
}
