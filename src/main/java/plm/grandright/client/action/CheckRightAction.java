/*
 * Opens the shared check-rights result view: it hands over this button's funclet, refreshes the
 * view, then shows it.
 */
package plm.grandright.client.action;

import plm.grandright.client.view.CheckRightResultView;

/**
 * 功能描述：检查权限动作
 *
 */
public class CheckRightAction extends Action {
	
	private static final long serialVersionUID = -8721476593996387603L;

	/**
	 * Description : 构造函数
	 * @param text - 名称
	 */
	public CheckRightAction(String text) {
		super(text);
	}
	
	/**
	 * Description : 执行动作的方法（实现Action的execute抽象方法）
	 */
	public void execute() {
		CheckRightResultView cv = CheckRightResultView.getInstance();
		cv.setFunclet(this.getFunclet());
		cv.refresh();
		cv.setVisible(true);
	}
	
}
