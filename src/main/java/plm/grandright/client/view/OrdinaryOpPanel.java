/*
 * Shows one check box per operation, labelled with the operation's name and carrying its code as
 * the action command. getOpObject reads the boxes back as OpItem pairs of code and selected state.
 */
package plm.grandright.client.view;

import java.awt.Component;
import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

import plm.grandright.client.vo.OpItem;

/**
 * 功能描述：通用操作面板，每个操作一个复选框（文字为名称，命令为编码）
 *
 */
public class OrdinaryOpPanel extends JPanel {

	private static final long serialVersionUID = 1L;

	public OrdinaryOpPanel() {
		// Zero rows means rows are added as needed, four check boxes per row.
		super(new GridLayout(0, 4));
	}

	/**
	 * Description : 显示操作
	 * @param operations - 名称到编码
	 */
	public void setOperations(Map<String, String> operations) {
		// Drops the previous boxes, so repeated calls replace the operations rather than append to
		// them.
		removeAll();
		for (Map.Entry<String, String> op : operations.entrySet()) {
			JCheckBox cb = new JCheckBox(op.getKey());
			cb.setActionCommand(op.getValue());
			add(cb);
		}
		// Components added after layout only appear once the panel is revalidated and repainted.
		revalidate();
		repaint();
	}

	public JCheckBox[] getOpCheckBoxs() {
		List<JCheckBox> boxs = new ArrayList<JCheckBox>();
		for (Component c : getComponents()) {
			// Skips any child that is not a check box; the order follows the panel's component
			// order.
			if (c instanceof JCheckBox)
				boxs.add((JCheckBox) c);
		}
		return boxs.toArray(new JCheckBox[boxs.size()]);
	}

	/**
	 * Description : 每个操作一项，名称为编码，值为是否选中
	 */
	public OpItem[] getOpObject() {
		JCheckBox[] boxs = getOpCheckBoxs();
		OpItem[] items = new OpItem[boxs.length];
		for (int i = 0; i < boxs.length; i++) {
			items[i] = new OpItem();
			// The item name is the code from the action command, not the visible label.
			items[i].setName(boxs[i].getActionCommand());
			items[i].setValue(boxs[i].isSelected());
		}
		return items;
	}
}
