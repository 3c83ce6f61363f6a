/**
 * 替身（stand-in）：平台对象查询的条件面板 ConditionPanel。两个单选（业务类型/链接类型），
 * 一个条件输入框（where 之后的文字），没有高级模式。
 */
package plm.oq.objectQuery.client.ui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Arrays;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;

import plm.corba.qt.QTWrapper;
import plm.oq.objectQuery.common.QueryTemplate;

public class ConditionPanel extends JPanel {

	private static final long serialVersionUID = 1L;
	private JRadioButton radioBtm = new JRadioButton("业务类型", true);
	private JRadioButton radioLinkType = new JRadioButton("链接类型");
	private JTextField conditionField = new JTextField(30);
	private String btmName;

	public ConditionPanel(String btmName) {
		this.btmName = btmName;
		ButtonGroup group = new ButtonGroup();
		group.add(radioBtm);
		group.add(radioLinkType);
		//切换类型时重新输入条件
		ItemListener clear = new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				conditionField.setText("");
			}
		};
		radioBtm.addItemListener(clear);
		radioLinkType.addItemListener(clear);
		add(radioBtm);
		add(radioLinkType);
		add(new JLabel("条件"));
		add(conditionField);
	}

	public JRadioButton getRadioBtm() {
		return radioBtm;
	}

	public JRadioButton getRadioLinkType() {
		return radioLinkType;
	}

	/** 0 普通模式（替身没有高级模式） */
	public int getRadioFlag() {
		return 0;
	}

	public boolean isLinkTypeSelected() {
		return radioLinkType.isSelected();
	}

	public QueryTemplate getQT() {
		QueryTemplate qt = new QueryTemplate();
		qt.setType(isLinkTypeSelected() ? "link" : "btm");
		qt.setBtmType(btmName);
		qt.setClauseList(Arrays.asList("*"));
		qt.setCondition(conditionField.getText().trim());
		return qt;
	}

	/**
	 * Description : 显示保存的查询模板的条件
	 */
	public void setQTUI(QTWrapper wrapper) {
		try {
			conditionField.setText(DocumentHelper.parseText(wrapper.qtText).getRootElement().elementText("condition"));
		} catch (DocumentException e) {
			conditionField.setText("");
		}
	}

	/** 替身没有高级模式 */
	public Document getSeniorTreeDoc() {
		return null;
	}
}
