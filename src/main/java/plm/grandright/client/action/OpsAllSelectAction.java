/*
 * Checks every operation checkbox in two panels of the funclet's right main panel: first the
 * ordinary operation panel, then the relation and life-cycle panel.
 */
package plm.grandright.client.action;

import javax.swing.JCheckBox;

import plm.grandright.client.view.OrdinaryOpPanel;
import plm.grandright.client.view.RelationAndLifeCycleOpPanel;

/**
 * 功能描述：操作动作项全选动作
 *
 */
public class OpsAllSelectAction extends Action {

	private static final long serialVersionUID = -8836541568871528167L;
	
	/**
	 * Description : 构造函数
	 * @param text - 名称
	 */
	public OpsAllSelectAction(String text) {
		super(text);
	}
	
	/**
	 * Description : 执行全选动作的方法（实现Action的execute抽象方法）
	 */
	public void execute() {
		//全选常规操作项
		JCheckBox[] opCheckBoxs = ((OrdinaryOpPanel)this.getFunclet().getRightMainPanel().getOrdinaryOpPanel()).getOpCheckBoxs();
		// Each box is set to selected whatever its current state, so running the action twice
		// leaves the same result.
		for(JCheckBox cb : opCheckBoxs){
			cb.setSelected(true);
		}
		//全选关联和生命周期操作项
		opCheckBoxs = ((RelationAndLifeCycleOpPanel)this.getFunclet().getRightMainPanel().getRelationAndLifeCycleOpPanel()).getOpCheckBoxs();
		for(JCheckBox cb : opCheckBoxs){
			cb.setSelected(true);
		}
	}
}
