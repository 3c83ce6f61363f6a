/*
 * Prepares the editor for a new entry by enabling the funclet, its selected-subject component and
 * the left and right components, with no selection check.
 */
package plm.grandright.client.action;

/**
 * 功能描述：新建动作
 *
 */
public class NewAction extends Action {
	

	private static final long serialVersionUID = -381402842651314459L;
	/**
	 * Description : 构造函数
	 * @param text - 名称
	 */
	public NewAction(String text) {
		super(text);
	}
	
	/**
	 * Description : 执行动作的方法（实现Action的execute抽象方法）
	 */
	public void execute() {
		this.getFunclet().enable(true);
		this.getFunclet().getRightMainPanel().getSelectedSubjectComponent().setEnabled(true);
		
		this.getFunclet().getRightMainPanel().getLeft().setEnabled(true);
		this.getFunclet().getRightMainPanel().getRight().setEnabled(true);
	}
}
