/*
 * Unchecks every operation checkbox in two panels of the funclet's right main panel: first the
 * ordinary operation panel, then the relation and life-cycle panel.
 */
package plm.grandright.client.action;

import javax.swing.JCheckBox;

import plm.grandright.client.view.OrdinaryOpPanel;
import plm.grandright.client.view.RelationAndLifeCycleOpPanel;

/**
 * 功能描述：操作动作项全清动作
 *
 */
public class OpsAllClearAction extends Action {
	
	private static final long serialVersionUID = 5520543647449152130L;

	/**
	 * Description : 构造函数
	 * @param text - 名称
	 */
	public OpsAllClearAction(String text) {
		super(text);
	}
	
	/**
	 * Description : 执行全清动作的方法（实现Action的execute抽象方法）
	 */
	public void execute() {
		//清空常规操作项
		JCheckBox[] opCheckBoxs = ((OrdinaryOpPanel)this.getFunclet().getRightMainPanel().getOrdinaryOpPanel()).getOpCheckBoxs();
		// Each box is set to unselected whatever its current state, so running the action twice
		// leaves the same result.
		for(JCheckBox cb : opCheckBoxs){
			cb.setSelected(false);
		}
		//清空关联和生命周期操作项
		opCheckBoxs = ((RelationAndLifeCycleOpPanel)this.getFunclet().getRightMainPanel().getRelationAndLifeCycleOpPanel()).getOpCheckBoxs();
		for(JCheckBox cb : opCheckBoxs){
			cb.setSelected(false);
		}
	}
}
