/*
 * Builds the right side of the authorisation screen: a toolbar row, then a split pane with the
 * rule table above and the stacked rule, subject and operation panels below. Selecting a rule row
 * passes that row's first GrandValue, its type name and its Boolean operation cells to
 * RightManagerHelper to fill the detail panels. Choosing rule type 1 or 3 swaps a ConditionPanel
 * into the condition area, and any other type swaps in a blank panel. The > button moves the
 * selected rows of the user, role and user-group tables into the selected-subject list. Subject
 * and operation buttons are supplied through setters.
 */
package plm.grandright.client.view;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

import plm.corba.btm.BtmItem;
import plm.corba.grandRight.GrandValue;
import plm.grandright.client.action.ToLeftAllSubjectAction;
import plm.grandright.client.action.ToLeftSubjectAction;
import plm.grandright.client.model.BooleanTableModel;
import plm.grandright.client.utils.RightManagerHelper;
import plm.grandright.client.vo.OpItem;
import plm.grandright.client.vo.SelectedSubjectItem;
import plm.oq.objectQuery.client.ui.ConditionPanel;

/**
 * 功能描述：授权管理右侧面板:规则列表,规则详细信息,授权主体和操作
 *
 */
public class RightMainPanel extends JPanel {

	private static final long serialVersionUID = 1L;
	private AbstractUIFunclet funclet;

	private JPanel rightCenterToolBar = new JPanel(new FlowLayout(FlowLayout.LEFT));
	/**
	 * showRule casts this table's model to BooleanTableModel, so whoever fills the table must
	 * install one.
	 */
	private JTable ruleTable = new JTable();
	private JTextField ruleNameTextField = new JTextField(15);
	//规则类型,下标即编码
	private JComboBox ruleTypeComboBox = new JComboBox(new String[] { "全部有权", "允许规则", "全部无权", "拒绝规则" });
	//规则条件:允许规则和拒绝规则为ConditionPanel
	private JPanel rightRulePanel = new JPanel();
	/**
	 * Holds rightRulePanel in its centre; the type listener swaps that child in place.
	 */
	private JPanel ruleConditionPanel = new JPanel(new BorderLayout());

	private JTable userTable = new JTable();
	private JTable roleTable = new JTable();
	private JTable userGroupTable = new JTable();
	/**
	 * Holds SelectedSubjectItem entries; moveToRight casts its model to DefaultListModel.
	 */
	private JList selectedSubjectComponent = new JList(new DefaultListModel());
	private JButton right = new JButton(">");
	private ToLeftSubjectAction left = new ToLeftSubjectAction("<");
	private ToLeftAllSubjectAction leftAll = new ToLeftAllSubjectAction("<<");
	private JPanel subjectActionPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
	/**
	 * Null until setSubjectActions is called; the same holds for operationActions below.
	 */
	private JButton[] subjectActions;

	private JPanel ordinaryOpPanel = new OrdinaryOpPanel();
	private JPanel relationAndLifeCycleOpPanel = new RelationAndLifeCycleOpPanel();
	private JPanel operationActionPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
	private JButton[] operationActions;

	public RightMainPanel(AbstractUIFunclet funclet) {
		this.funclet = funclet;
		setLayout(new BorderLayout());
		add(rightCenterToolBar, BorderLayout.NORTH);

		JPanel detailPanel = new JPanel();
		detailPanel.setLayout(new BoxLayout(detailPanel, BoxLayout.Y_AXIS));
		detailPanel.add(initRulePanel());
		detailPanel.add(initSubjectPanel());
		detailPanel.add(initOperationPanel());
		JSplitPane splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT, new JScrollPane(ruleTable), new JScrollPane(detailPanel));
		// The rule table gets the top 180 pixels; the detail panels scroll in the lower pane.
		splitPane.setDividerLocation(180);
		add(splitPane, BorderLayout.CENTER);

		//选中规则时显示其详细信息
		ruleTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				int row = ruleTable.getSelectedRow();
				// Skips intermediate adjusting events and the -1 row reported when the selection
				// is cleared, so showRule runs once per settled selection.
				if (!e.getValueIsAdjusting() && row >= 0)
					showRule(row);
			}
		});
	}

	private JComponent initRulePanel() {
		JPanel panel = new JPanel(new BorderLayout());
		panel.setBorder(BorderFactory.createTitledBorder("规则"));
		JPanel namePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		namePanel.add(new JLabel("规则名称"));
		namePanel.add(ruleNameTextField);
		namePanel.add(new JLabel("规则类型"));
		namePanel.add(ruleTypeComboBox);
		panel.add(namePanel, BorderLayout.NORTH);
		ruleConditionPanel.add(rightRulePanel);
		panel.add(ruleConditionPanel, BorderLayout.CENTER);
		ruleTypeComboBox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The old panel must be removed first, or it would stay a child of the container
				// next to the new one.
				ruleConditionPanel.remove(rightRulePanel);
				// Types 1 and 3 (允许规则, 拒绝规则) get a ConditionPanel for the resource type's name, or
				// for null when no resource type is returned; types 0 and 2 get an empty panel.
				if (getRuleType().equals("1") || getRuleType().equals("3")) {
					BtmItem btm = RightManagerHelper.getResourceType(getFunclet());
					rightRulePanel = new ConditionPanel(btm == null ? null : btm.name);
				} else {
					rightRulePanel = new JPanel();
				}
				ruleConditionPanel.add(rightRulePanel);
				// The swap happens after layout, so revalidate and repaint are needed for the new
				// panel to show.
				ruleConditionPanel.revalidate();
				ruleConditionPanel.repaint();
			}
		});
		return panel;
	}

	private JComponent initSubjectPanel() {
		JPanel panel = new JPanel(new BorderLayout());
		panel.setBorder(BorderFactory.createTitledBorder("授权主体"));
		panel.add(subjectActionPanel, BorderLayout.NORTH);
		// Four equal cells: the user, role and user-group tables, then the move buttons beside the
		// selected-subject list.
		JPanel tablePanel = new JPanel(new GridLayout(1, 4));
		tablePanel.add(new JScrollPane(userTable));
		tablePanel.add(new JScrollPane(roleTable));
		tablePanel.add(new JScrollPane(userGroupTable));
		JPanel moveButtons = new JPanel(new GridLayout(3, 1));
		moveButtons.add(right);
		moveButtons.add(left);
		moveButtons.add(leftAll);
		JPanel selectedPanel = new JPanel(new BorderLayout());
		selectedPanel.add(moveButtons, BorderLayout.WEST);
		selectedPanel.add(new JScrollPane(selectedSubjectComponent), BorderLayout.CENTER);
		tablePanel.add(selectedPanel);
		panel.add(tablePanel, BorderLayout.CENTER);
		// Gives the subject area a preferred height of 150 pixels inside the vertical BoxLayout.
		tablePanel.setPreferredSize(new Dimension(600, 150));
		left.setMainUI(this);
		leftAll.setFunclet(funclet);
		right.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// One click drains the selections of all three tables in turn, tagging each moved
				// item with its table's type.
				moveToRight(userTable, "user");
				moveToRight(roleTable, "role");
				moveToRight(userGroupTable, "userGroup");
			}
		});
		return panel;
	}

	private JComponent initOperationPanel() {
		JPanel panel = new JPanel(new BorderLayout());
		panel.setBorder(BorderFactory.createTitledBorder("操作"));
		panel.add(operationActionPanel, BorderLayout.NORTH);
		ordinaryOpPanel.setBorder(BorderFactory.createTitledBorder("通用操作"));
		relationAndLifeCycleOpPanel.setBorder(BorderFactory.createTitledBorder("关联关系及生命周期操作"));
		panel.add(ordinaryOpPanel, BorderLayout.CENTER);
		panel.add(relationAndLifeCycleOpPanel, BorderLayout.SOUTH);
		return panel;
	}

	/**
	 * Description : 把表中选中的主体移入已选主体列表，并选中
	 */
	private void moveToRight(JTable table, String type) {
		// Both casts need the default models; any other model type throws ClassCastException.
		DefaultListModel listModel = (DefaultListModel) selectedSubjectComponent.getModel();
		DefaultTableModel model = (DefaultTableModel) table.getModel();
		int[] rows = table.getSelectedRows();
		for (int row : rows) {
			SelectedSubjectItem item = new SelectedSubjectItem();
			item.setCode((String) model.getValueAt(row, 0));
			item.setName((String) model.getValueAt(row, 1));
			item.setType(type);
			listModel.addElement(item);
			// Adds to the list selection rather than replacing it, so entries that were already
			// selected stay selected alongside the new ones.
			selectedSubjectComponent.addSelectionInterval(listModel.size() - 1, listModel.size() - 1);
		}
		// Removes from the highest index down so the remaining indices stay valid: with rows 1 and
		// 3 selected, row 3 goes first; removing row 1 first would shift the old row 3 to index 2.
		for (int i = rows.length - 1; i >= 0; i--)
			model.removeRow(rows[i]);
	}

	/**
	 * Description : 显示规则的条件、主体和操作
	 */
	private void showRule(int row) {
		BooleanTableModel model = (BooleanTableModel) ruleTable.getModel();
		// Only the row's first GrandValue is read, so the row needs a non-empty list set through
		// setConditionValue.
		GrandValue value = model.getConditionValueAt(row).get(0);
		// The type name is the identifier up to its first underscore, e.g. StdPart_modify gives
		// StdPart; an identifier with no underscore makes substring throw.
		String typeName = value.identifier.substring(0, value.identifier.indexOf("_"));
		RightManagerHelper.setRuleConditionDatas(funclet, row, value, typeName);
		RightManagerHelper.setSubjectDatas(funclet, value);
		List<OpItem> ops = new ArrayList<OpItem>();
		// Operation columns start at index 2; each OpItem carries the column header, which is the
		// operation's display name, together with the row's Boolean cell.
		for (int i = 2; i < model.getColumnCount(); i++) {
			OpItem op = new OpItem();
			op.setName(model.getColumnName(i));
			op.setValue(model.getValueAt(row, i));
			ops.add(op);
		}
		RightManagerHelper.setOpDatas(funclet, ops);
	}

	public JPanel getRightCenterToolBar() {
		return rightCenterToolBar;
	}

	public JTable getRuleTable() {
		return ruleTable;
	}

	public JTextField getRuleNameTextField() {
		return ruleNameTextField;
	}

	public JComboBox getRuleTypeComboBox() {
		return ruleTypeComboBox;
	}

	public String getRuleName() {
		// Trimmed, so a name of only spaces reads as empty.
		return ruleNameTextField.getText().trim();
	}

	/** 规则类型编码:0 全部有权,1 允许规则,2 全部无权,3 拒绝规则 */
	public String getRuleType() {
		// The combo index is the code, so the order of the items in the array above fixes the
		// codes.
		return String.valueOf(ruleTypeComboBox.getSelectedIndex());
	}

	public void setRuleType(String ruleType) {
		// Non-numeric text throws NumberFormatException and an index outside 0–3 throws
		// IllegalArgumentException; selecting fires the combo box's action listener, which
		// rebuilds the condition panel.
		ruleTypeComboBox.setSelectedIndex(Integer.parseInt(ruleType));
	}

	public JPanel getRightRulePanel() {
		// The field is replaced whenever the type changes, so fetch it after setting the type, not
		// before.
		return rightRulePanel;
	}

	public JList getSelectedSubjectComponent() {
		return selectedSubjectComponent;
	}

	public JTable getUserTable() {
		return userTable;
	}

	public JTable getRoleTable() {
		return roleTable;
	}

	public JTable getUserGroupTable() {
		return userGroupTable;
	}

	public JPanel getOrdinaryOpPanel() {
		return ordinaryOpPanel;
	}

	public JPanel getRelationAndLifeCycleOpPanel() {
		return relationAndLifeCycleOpPanel;
	}

	public JButton getLeft() {
		return left;
	}

	public JButton getRight() {
		return right;
	}

	public JButton[] getSubjectActions() {
		return subjectActions;
	}

	public void setSubjectActions(JButton[] subjectActions) {
		this.subjectActions = subjectActions;
		// Buttons are appended, so a second call adds to the buttons already shown instead of
		// replacing them.
		for (JButton button : subjectActions)
			subjectActionPanel.add(button);
	}

	public JButton[] getOperationActions() {
		return operationActions;
	}

	public void setOperationActions(JButton[] operationActions) {
		this.operationActions = operationActions;
		// Appends in the same way as setSubjectActions.
		for (JButton button : operationActions)
			operationActionPanel.add(button);
	}

	public AbstractUIFunclet getFunclet() {
		return funclet;
	}

	public void setFunclet(AbstractUIFunclet funclet) {
		this.funclet = funclet;
	}
}
