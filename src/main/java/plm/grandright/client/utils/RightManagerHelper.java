/*
 * Supports the rights-grant screen of a Swing client. It looks up two CORBA services through the
 * name service on first use and caches them, then loads a type's grant records and turns them into
 * the rule table, the condition panel, the subject list and the operation checkboxes. On save it
 * does the reverse. Records (GrandValue) are grouped by rule name, so each table row stands for
 * one rule, and each operation column comes from the part of an identifier after its last
 * underscore. On save, fillOperationsInfo makes one record per operation checkbox, and
 * fillSubjectInfo and fillObjectInfo then write the same subjects, rule name, type and condition
 * fields onto every record.
 */
package plm.grandright.client.utils;

import com.vci.base.common.corbautil.NameServiceUtility;
import com.vci.base.common.log.ServerWithLog4j;
import com.vci.corba.common.VCIError;
import com.vci.rmip.logon.client.LogonApplication;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import org.dom4j.Document;

import plm.bs.omd.lifecycle.common.LifeCycleProvider;
import plm.bs.omd.linktype.common.LinkTypeProvider;
import plm.corba.btm.BtmItem;
import plm.corba.checkRight.CheckRightService;
import plm.corba.checkRight.CheckRightServiceHelper;
import plm.corba.grandRight.GrandRightService;
import plm.corba.grandRight.GrandRightServiceHelper;
import plm.corba.grandRight.GrandValue;
import plm.corba.lifecycle.LifeCyle;
import plm.corba.lifecycle.TransitionVO;
import plm.corba.linkTypeManager.LinkType;
import plm.corba.portal.PLAction;
import plm.corba.qt.QTD;
import plm.corba.qt.QTWrapper;
import plm.grandright.client.model.BooleanTableModel;
import plm.grandright.client.view.AbstractUIFunclet;
import plm.grandright.client.view.OrdinaryOpPanel;
import plm.grandright.client.view.RelationAndLifeCycleOpPanel;
import plm.grandright.client.vo.OpItem;
import plm.grandright.client.vo.SelectedSubjectItem;
import plm.oq.objectQuery.client.ui.ConditionPanel;
import plm.oq.objectQuery.common.Parser;
import plm.oq.objectQuery.common.QueryTemplate;
import plm.oq.objectQuery.common.Tool;
import plm.vo.omd.btm.common.BtmProvider;
import plm.vo.omd.btm.wrapper.BtmItemWrapper;

/**
 * 
 * Helper for right setup
 */
public class RightManagerHelper {

	/**
	 * Cached service references, null until the first successful lookup; after that the getters
	 * return them without contacting the name service again.
	 */
	private static GrandRightService grandRightService = null;
	private static CheckRightService checkRightService = null;

	/**
	 * check right service
	 */
	public static CheckRightService getCheckRightService() throws VCIError {
		// Returns the cached reference when present. Otherwise it builds a new ORB and naming
		// context, resolves the name "checkRightService" and narrows the result. Any failure is
		// logged and rethrown as a VCIError carrying the original message, and the cache stays
		// null, so the next call tries the lookup again.
		if (checkRightService != null)
			return checkRightService;
		try {
			NameServiceUtility nsu = new NameServiceUtility(false);
			nsu.InitORBEnv(); // 初始化ORB环境
			nsu.InitORB();
			nsu.InitNameContext(); // 初始化名字环境
			// Sets the JVM-wide user.timezone property as a side effect of every lookup that
			// reaches this point.
			System.setProperty("user.timezone", "GMT+8");
			checkRightService = CheckRightServiceHelper.narrow(nsu.getObjectByName("checkRightService"));
			return checkRightService;
		} catch (Exception e) {
			ServerWithLog4j.logger.error(e.getMessage(), e);
			throw new VCIError("1", new String[] { e.getMessage() });
		}
	}

	/**
	 * grandRightService corba 服务器
	 */
	public static GrandRightService getGrandRightService() throws VCIError {
		// Same lookup sequence as getCheckRightService, under the name "grandRightService". The
		// two caches fill independently, so each getter initializes its own ORB the first time it
		// succeeds.
		if (grandRightService != null)
			return grandRightService;
		try {
			NameServiceUtility nsu = new NameServiceUtility(false);
			nsu.InitORBEnv(); // 初始化ORB环境
			nsu.InitORB();
			nsu.InitNameContext(); // 初始化名字环境
			System.setProperty("user.timezone", "GMT+8");
			grandRightService = GrandRightServiceHelper.narrow(nsu.getObjectByName("grandRightService"));
			return grandRightService;
		} catch (Exception e) {
			ServerWithLog4j.logger.error(e.getMessage(), e);
			throw new VCIError("1", new String[] { e.getMessage() });
		}
	}

	/**
	 * Returns the business type behind the node selected in the resource tree. It returns null
	 * when nothing is selected, when the node holds something other than a BtmItemWrapper, or when
	 * the wrapper has no item.
	 */
	public static BtmItem getResourceType(AbstractUIFunclet funclet) {
		TreeSelectionModel model = funclet.getResourceTree().getSelectionModel();
		TreePath path = model.getSelectionPath();
		if (path == null)
			return null;
		DefaultMutableTreeNode node = (DefaultMutableTreeNode) path.getLastPathComponent();
		if (!(node.getUserObject() instanceof BtmItemWrapper))
			return null;
		BtmItemWrapper btmWrap = (BtmItemWrapper) node.getUserObject();
		if (btmWrap == null || btmWrap.btmItem == null)
			return null;
		return btmWrap.btmItem;
	}

	/** 查询类型的授权数据 */
	public static GrandValue[] getRightDatas(String typeName) {

		// Stays null when the query fails, and callers receive that null. The text shown in the
		// dialog is the first entry of the VCIError message array.
		GrandValue[] dataSets = null;
		try {
			dataSets = getGrandRightService().query(typeName);
		} catch (Throwable e) {
			JOptionPane.showMessageDialog(LogonApplication.frame, ((VCIError) e).error_message[0], "错误提示", JOptionPane.ERROR_MESSAGE);
		}
		return dataSets;
	}

	/** 检索赋值给条件表 */
	public static void setRuleListDatas(AbstractUIFunclet funclet, GrandValue[] values, String typeName) {
		// Headers must be built before the data, because setColumnData finds each cell's column by
		// header text. The same model instance is read here and set back on the table at the end.
		BooleanTableModel ruleModel = (BooleanTableModel) funclet.getRightMainPanel().getRuleTable().getModel();
		// Removes the table's child components, not model rows; the row count is reset later
		// inside setColumnData.
		funclet.getRightMainPanel().getRuleTable().removeAll();
		setRuleTableHeader(funclet, values, typeName);
		setColumnData(funclet, values, typeName);
		funclet.getRightMainPanel().getRuleTable().setModel(ruleModel);
	}

	/**
	 * Fills one row per distinct rule name: column 0 gets the name, column 1 the rule-type label,
	 * and each operation column a Boolean. To place a record, it builds a map from operation code
	 * to header text covering query, business actions, link actions and lifecycle transitions. It
	 * then looks up the column whose identifier equals that header text.
	 */
	private static void setColumnData(AbstractUIFunclet funclet, GrandValue[] values, String typeName) {
		BooleanTableModel ruleModel = (BooleanTableModel) funclet.getRightMainPanel().getRuleTable().getModel();
		Map<String, List<GrandValue>> splitRuleMap = splitRuleByName(values);
		int row = 0;
		// Row count equals the number of distinct rule names. Rows follow HashMap iteration order,
		// not the order of the input array.
		ruleModel.setRowCount(splitRuleMap.size());
		LinkType[] links = null;
		LifeCyle lifeCycle = null;
		BtmItem btm = null;
		// Provider failures are only printed and the method carries on; lifeCycle then stays null,
		// which produces no transition entries below.
		try {
			btm = BtmProvider.getInstance().getBtmItemByName(typeName);
			links = LinkTypeProvider.getInstance().getLinkTypeByBtmName(btm.name, "from");
			LifeCyle[] lifeCyles = LifeCycleProvider.getInstance().getLifeCyles();
			for (int m = 0; m < lifeCyles.length; m++) {
				if (lifeCyles[m].name.equals(btm.lifeCycle)) {
					lifeCycle = lifeCyles[m];
					break;
				}
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
		ActionConstants act = new ActionConstants();
		PLAction[] allActions = act.getAllPLActionEntityByType(typeName);
		Iterator<Map.Entry<String, List<GrandValue>>> iter = splitRuleMap.entrySet().iterator();
		while (iter.hasNext()) {
			Map.Entry<String, List<GrandValue>> entry = iter.next();
			List<GrandValue> rules = entry.getValue();
			// The whole list for the rule is stored on the row, so later handlers can fetch it by
			// row index and read its first record.
			ruleModel.setConditionValue(row, rules);// 规则表将条件rules赋值
			// 组装查询，添加，删除等action
			Map<String, String> actionMap = new HashMap<String, String>();
			actionMap.put("query", "查询");
			for (int i = 0; i < allActions.length; i++) {
				if (allActions[i].plTypeType.equals("business"))
					actionMap.put(allActions[i].plCode, allActions[i].plName);
			}
			for (int j = 0; j < links.length; j++) {
				for (int i = 0; i < allActions.length; i++) {
					if (allActions[i].plTypeType.equals("link"))
						actionMap.put(links[j].name + "." + allActions[i].plCode, links[j].name + "." + allActions[i].plName);
				}
				actionMap.put(links[j].name + "." + "query", links[j].name + "." + "查询");
			}
			// 组装生命周期
			TransitionVO[] transitions = lifeCycle != null ? lifeCycle.routes : new TransitionVO[0];
			for (int j = 0; j < transitions.length; j++) {
				String name = lifeCycle.name + "." + transitions[j].connect;
				actionMap.put(name, name);
			}

			for (int j = 0; j < rules.size(); j++) {
				// Every record of the rule rewrites the same name and type cells; only the
				// operation cell differs between records.
				ruleModel.setValueAt(rules.get(j).ruleName, row, 0);
				// Type code 1 maps to the allow label, 3 to the deny label, 0 to the all-granted
				// label, and any other code to the none-granted label.
				if (rules.get(j).ruleType.equals("1"))
					ruleModel.setValueAt("允许规则", row, 1);
				else if (rules.get(j).ruleType.equals("3"))
					ruleModel.setValueAt("拒绝规则", row, 1);
				else if (rules.get(j).ruleType.equals("0"))
					ruleModel.setValueAt("全部有权", row, 1);
				else
					ruleModel.setValueAt("全部无权", row, 1);

				TableColumnModel columnModel = funclet.getRightMainPanel().getRuleTable().getColumnModel();// 这个过程稍晚
				// The operation is everything after the last underscore, so identifier
				// "Part_L.add" gives "L.add". With no underscore, lastIndexOf returns -1, start
				// becomes 0 and the whole identifier is used.
				int start = rules.get(j).identifier.lastIndexOf("_") + 1;
				String op = rules.get(j).identifier.substring(start, rules.get(j).identifier.length());

				String headerName = null;
				Set<String> keys = null;
				// actionMap always holds at least the query entry, so keys is assigned here
				// whatever the actions and links are.
				if (actionMap.size() > 0)
					keys = actionMap.keySet();

				if (keys.size() != 0) {// 有可能没有action
					for (String key : keys) {
						if (op.equals(key)) {
							headerName = actionMap.get(key);
							break;
						}
					}
				}

				// A cell is written only when a header was found for the operation. An isGrand of
				// '1' becomes true; any other char becomes false.
				int columnIndex = -1;
				if (headerName != null)
					columnIndex = columnModel.getColumnIndex(headerName);
				if (columnIndex >= 0)
					ruleModel.setValueAt(rules.get(j).isGrand == '1', row, columnIndex);
			}
			row++;
		}
	}

	/** 得到一组规则数据，将其按照规则名称，分组存放 */
	private static Map<String, List<GrandValue>> splitRuleByName(GrandValue[] values) {
		// Groups records by ruleName, keeping input order inside each group. Example: records
		// named A, B, A give A mapped to [first, third] and B mapped to [second]. A null ruleName
		// is a legal HashMap key and forms its own group.
		Map<String, List<GrandValue>> splitRuleMap = new HashMap<String, List<GrandValue>>();

		for (int i = 0; i < values.length; i++) {
			if (splitRuleMap.get(values[i].ruleName) == null) {
				List<GrandValue> ruleOfOneName = new ArrayList<GrandValue>();
				ruleOfOneName.add(values[i]);
				splitRuleMap.put(values[i].ruleName, ruleOfOneName);
			} else {
				splitRuleMap.get(values[i].ruleName).add(values[i]);
			}
		}
		return splitRuleMap;
	}

	/** 设置规则表头 */
	private static void setRuleTableHeader(AbstractUIFunclet funclet, GrandValue[] values, String typeName) {
		// Builds the column identifiers in three parts: two fixed columns, then one per distinct
		// operation in first-seen order with its display text, then one per lifecycle transition
		// of the type. An operation that matches no action and is not a query form adds no column,
		// so there can be fewer operation columns than distinct operations.
		BooleanTableModel ruleModel = (BooleanTableModel) funclet.getRightMainPanel().getRuleTable().getModel();
		// 设置头
		List<String> ops = new ArrayList<String>();
		// A list rather than a set keeps the headers in first-seen order while contains drops
		// duplicates.
		for (int i = 0; i < values.length; i++) {// 得到所有的op作为表头
			int start = values[i].identifier.lastIndexOf("_") + 1;
			String op = values[i].identifier.substring(start, values[i].identifier.length());
			if (!ops.contains(op))
				ops.add(op);
		}
		String[] operations = ops.toArray(new String[ops.size()]);
		List<String> tableHeader = new ArrayList<String>();
		List<String> listChina = new ArrayList<String>();
		tableHeader.add("规则名称");
		tableHeader.add("规则类型");
		ActionConstants act = new ActionConstants();
		PLAction[] allActions = act.getAllPLActionEntityByType(typeName);
		for (int m = 0; m < operations.length; m++) {// 在第一部分添加固定之后，添加生命周期和关系关联的名称

			// When the type has no actions, only query forms get headers. "query" becomes the
			// query label, and "L.query" keeps "L." with the label appended.
			if (allActions == null || allActions.length == 0) {// when查询 都没有action
				if (operations[m].equals("query"))
					tableHeader.add("查询");
				// 生命周期和关系查询时加入 link a.b.query
				if (operations[m].endsWith(".query")) {
					int index = operations[m].indexOf(".query");
					StringBuilder sb = new StringBuilder(operations[m]);
					// Everything after the dot that starts ".query" is replaced by the label, so
					// the link or lifecycle prefix and its dot survive.
					StringBuilder actionChina = sb.replace(index + 1, operations[m].length(), "查询");
					tableHeader.add(actionChina.toString());
				}
				continue;
			}

			// Tests each action in order and stops at the first match. Since the query tests sit
			// inside this loop, they also fire on the first action that fails the earlier tests,
			// so each operation adds at most one header.
			for (int i = 0; i < allActions.length; i++) {// when添加 修改 查询
				if (allActions[i].plCode.equals(operations[m])) {
					tableHeader.add(allActions[i].plName);
					break;
				}
				// 生命周期和关系
				if (operations[m].endsWith("." + allActions[i].plCode)) {
					// Example: op "L.add" with an action of code "add" and name N gives "L."
					// followed by N.
					int index = operations[m].indexOf("." + allActions[i].plCode);
					StringBuilder sb = new StringBuilder(operations[m]);
					StringBuilder actionChina = sb.replace(index + 1, operations[m].length(), allActions[i].plName);
					tableHeader.add(actionChina.toString());
					break;
				}
				// 查询的时候
				if (operations[m].equals("query")) {
					tableHeader.add("查询");
					break;
				}
				// 生命周期和关系查询时加入 link a.b.query
				if (operations[m].endsWith(".query")) {// 只有查询的时候会用到
					int index = operations[m].indexOf(".query");
					StringBuilder sb = new StringBuilder(operations[m]);
					StringBuilder actionChina = sb.replace(index + 1, operations[m].length(), "查询");
					tableHeader.add(actionChina.toString());
					break;
				}
			}
		}
		// Repeats the lifecycle lookup of setColumnData. The transition headers built here must
		// equal the keys built there, and both use the text name.connect.
		LifeCyle lifeCycle = null;
		BtmItem btm = null;
		try {
			btm = BtmProvider.getInstance().getBtmItemByName(typeName);
			LifeCyle[] lifeCyles = LifeCycleProvider.getInstance().getLifeCyles();
			for (int j = 0; j < lifeCyles.length; j++) {
				if (lifeCyles[j].name.equals(btm.lifeCycle)) {
					lifeCycle = lifeCyles[j];
					break;
				}
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
		TransitionVO[] transitions = lifeCycle != null ? lifeCycle.routes : new TransitionVO[0];

		for (int j = 0; j < transitions.length; j++) {
			tableHeader.add(lifeCycle.name + "." + transitions[j].connect);
		}
		// Widths are fitted before setColumnData fills the rows, so they reflect the headers and
		// whatever rows the model already holds.
		ruleModel.setColumnIdentifiers(tableHeader.toArray(new String[tableHeader.size()]));

		setPreferSizeColumnWidth(funclet);
	}

	/** 调整表格宽度，根据表头宽度 */
	public static void setPreferSizeColumnWidth(AbstractUIFunclet funclet) {
		// Sets each column's width to the widest of its header and its cells' preferred widths,
		// plus the horizontal intercell spacing. Example: header 60, cells 40 and 85, spacing 1
		// gives a width of 86.
		JTable table = funclet.getRightMainPanel().getRuleTable();
		JTableHeader jtableHeader = table.getTableHeader();
		TableColumnModel columnModel = table.getColumnModel();
		// 循环所有列
		for (int i = 0; i < columnModel.getColumnCount(); i++) {
			TableColumn column = columnModel.getColumn(i);
			// col is the view index of the column found by its identifier. It is used both to get
			// the renderer and for getValueAt, and both calls take view indices.
			int col = jtableHeader.getColumnModel().getColumnIndex(column.getIdentifier());
			int width = (int) jtableHeader.getDefaultRenderer().getTableCellRendererComponent(table, column.getIdentifier(), false, false, -1, col).getPreferredSize().getWidth();

			// 取得该列的最大宽度
			for (int row = 0; row < table.getRowCount(); row++) {
				int preferSize = (int) table.getCellRenderer(row, col).getTableCellRendererComponent(table, table.getValueAt(row, col), false, false, row, col).getPreferredSize().getWidth();
				width = Math.max(width, preferSize);
			}
			// 设置宽度
			jtableHeader.setResizingColumn(column);
			column.setWidth(width + table.getIntercellSpacing().width);
		}
	}

	/** 查找对应单选按钮的赋值，主要是查找触发事件 */
	public static void setRuleConditionDatas(AbstractUIFunclet funclet, int selectedRow, GrandValue value, String typeName) {
		// Shows one rule in the editor and sets its type. For types 3 and 1 (deny and allow, as
		// labelled in setColumnData) it loads the rule's condition into the panel when the
		// selected radio button agrees with isBtm. It then rewires both radio buttons so that
		// toggling reloads the condition of selectedRow. The name field is set for every non-null
		// value.
		if (value == null)
			return;
		funclet.getRightMainPanel().setRuleType(value.ruleType);
		if (value.ruleType.equals("3") || value.ruleType.equals("1")) {
			ConditionPanel conditionPanel = (ConditionPanel) funclet.getRightMainPanel().getRightRulePanel();
			if (conditionPanel instanceof ConditionPanel) {// 如果是QT，否则是无条件
				// Reloads only when the chosen radio and the record agree: the business-type radio
				// with isBtm true, or the link-type radio with isBtm false.
				if ((conditionPanel.getRadioBtm().isSelected() && isBtm(funclet, value)) || (conditionPanel.getRadioLinkType().isSelected() && !isBtm(funclet, value))) {
					conditionPanel.setQTUI(getQtWrapper(value, typeName, conditionPanel));
					conditionPanel.updateUI();
				}
				addRadioListener(funclet, selectedRow, typeName, conditionPanel.getRadioBtm());
				addRadioListener(funclet, selectedRow, typeName, conditionPanel.getRadioLinkType());
			}
		}
		funclet.getRightMainPanel().getRuleNameTextField().setText(value.ruleName);
	}

	private static boolean isBtm(AbstractUIFunclet funclet, GrandValue value) {

		// Reports whether the record has non-empty condition text for the panel's current radio
		// flag. Flag 0 checks ruleText, flag 1 checks seniorRuleText, and any other flag gives
		// false.
		ConditionPanel conditionPanel = (ConditionPanel) funclet.getRightMainPanel().getRightRulePanel();
		int flag = conditionPanel.getRadioFlag();
		if (flag == 0 && value != null && value.ruleText != null && !value.ruleText.equals("")) {
			return true;
		} else if (flag == 1 && value != null && value.seniorRuleText != null && !value.seniorRuleText.equals("")) {
			return true;
		}
		return false;
	}

	private static void addRadioListener(final AbstractUIFunclet funclet, final int selectedRow, final String typeName, JRadioButton radioBtn) {

		// Takes off every item listener on the button, adds a new one bound to this row and type,
		// then puts back only the last listener that was there. A second call for another row
		// therefore replaces the previous row's listener instead of stacking it, and that one kept
		// listener ends up after the new one.
		final ItemListener[] listeners = radioBtn.getItemListeners();
		List<ItemListener> oldListeners = new ArrayList<ItemListener>();
		ItemListener old = listeners.length == 0 ? null : listeners[listeners.length - 1];
		for (int i = 0; i < listeners.length; i++) {
			oldListeners.add(listeners[i]);
		}
		for (int j = 0; j < oldListeners.size(); j++) {
			radioBtn.removeItemListener(oldListeners.get(j));
		}

		radioBtn.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent e) {
				try {
					BooleanTableModel ruleModel = (BooleanTableModel) funclet.getRightMainPanel().getRuleTable().getModel();
					// Reads the first record stored for the row by setConditionValue. The records
					// of one rule share their condition texts because fillObjectInfo writes the
					// same values to each.
					GrandValue value = ruleModel.getConditionValueAt(selectedRow).get(0);
					BtmItem btm = getResourceType(funclet);
					// Does nothing when no business type is selected in the resource tree.
					if (btm == null || value == null)
						return;
					ConditionPanel conditionPanel = (ConditionPanel) funclet.getRightMainPanel().getRightRulePanel();
					if ((conditionPanel.getRadioBtm().isSelected() && isBtm(funclet, value)) || (conditionPanel.getRadioLinkType().isSelected() && !isBtm(funclet, value))) {
						conditionPanel.setQTUI(getQtWrapper(value, typeName, conditionPanel));
						conditionPanel.updateUI();
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		});
		radioBtn.addItemListener(old);
	}

	private static QTWrapper getQtWrapper(GrandValue value, String typeName, ConditionPanel conditionPanel) {
		// Builds a query-template wrapper named after the rule. It takes either the plain texts or
		// the l-prefixed link-type texts, depending on the panel's link-type selection. levelFlag
		// is 1 when the matching senior text is non-empty and 0 otherwise.
		QTWrapper qtWrapper = new QTWrapper();
		qtWrapper.btmName = typeName;
		qtWrapper.qtName = value.ruleName;
		if (!conditionPanel.isLinkTypeSelected()) {
			qtWrapper.qtText = value.ruleText;
			qtWrapper.qtUIText = value.seniorRuleText;
			if (value.seniorRuleText != null && !value.seniorRuleText.equals(""))
				qtWrapper.levelFlag = 1;
			else
				qtWrapper.levelFlag = 0;
		} else {
			qtWrapper.qtText = value.lruleText;
			qtWrapper.qtUIText = value.lseniorRuleText;
			if (value.lseniorRuleText != null && !value.lseniorRuleText.equals(""))
				qtWrapper.levelFlag = 1;
			else
				qtWrapper.levelFlag = 0;
		}
		return qtWrapper;
	}

	/** 主体数据填充 */
	public static void setSubjectDatas(AbstractUIFunclet funclet, GrandValue value) {
		// Rebuilds the selected-subjects list from one record's comma-separated users, roles and
		// userGroups, placed in three consecutive index ranges. Slots for empty entries stay null,
		// because setSize pads with nulls. Example: users "u1,u2," splits into two entries, since
		// split drops trailing empties, while roles "" splits into one empty string and leaves one
		// null slot.
		JList selectedSubjects = funclet.getRightMainPanel().getSelectedSubjectComponent();
		String[] users = value.users.split(",");
		String[] roles = value.roles.split(",");
		String[] userGroups = value.userGroups.split(",");
		DefaultListModel selectListModel = new DefaultListModel();
		selectListModel.setSize(users.length + roles.length + userGroups.length);
		for (int i = 0; i < users.length; i++) {
			if (users[i] == null || users[i].equals(""))
				continue;
			SelectedSubjectItem item = new SelectedSubjectItem();
			item.setCode(users[i]);
			item.setName(users[i]);
			item.setType("user");
			selectListModel.setElementAt(item, i);
		}
		for (int i = users.length; i < users.length + roles.length; i++) {
			if (roles[i - users.length] == null || roles[i - users.length].equals(""))
				continue;
			SelectedSubjectItem item = new SelectedSubjectItem();
			item.setCode(roles[i - users.length]);
			item.setName(roles[i - users.length]);
			item.setType("role");
			selectListModel.setElementAt(item, i);
		}

		for (int i = users.length + roles.length; i < users.length + roles.length + userGroups.length; i++) {
			if (userGroups[i - users.length - roles.length] == null || userGroups[i - users.length - roles.length].equals(""))
				continue;
			SelectedSubjectItem item = new SelectedSubjectItem();
			item.setCode(userGroups[i - users.length - roles.length]);
			item.setName(userGroups[i - users.length - roles.length]);
			item.setType("userGroup");
			selectListModel.setElementAt(item, i);
		}
		selectedSubjects.setModel(selectListModel);

		// 选中
		int[] selected = new int[users.length + roles.length + userGroups.length];
		for (int i = 0; i < users.length; i++) {
			selected[i] = i;
		}
		for (int i = users.length; i < users.length + roles.length; i++) {
			selected[i] = i;
		}
		for (int i = users.length + roles.length; i < users.length + roles.length + userGroups.length; i++) {
			selected[i] = i;
		}
		selectedSubjects.setSelectedIndices(selected);
		selectedSubjects.updateUI();
	}

	/** 填充操作权限表的信息,all type ops groups */
	public static List<GrandValue> fillOperationsInfo(AbstractUIFunclet funclet, String typeName) {
		// Creates one record per operation of both op panels, with identifier typeName_opName, an
		// empty ID, and isGrand '1' when checked. Each op value is cast to Boolean and unboxed, so
		// it must be a non-null Boolean. Example: type Part with op "add" checked gives "Part_add"
		// and '1'; setColumnData later recovers "add" from the text after the last underscore.
		List<GrandValue> values = new ArrayList<GrandValue>();
		OpItem[] ops = ((OrdinaryOpPanel) funclet.getRightMainPanel().getOrdinaryOpPanel()).getOpObject();
		OpItem[] rlops = ((RelationAndLifeCycleOpPanel) funclet.getRightMainPanel().getRelationAndLifeCycleOpPanel()).getOpObject();
		for (OpItem op : ops) {
			GrandValue value = new GrandValue();
			value.identifier = typeName + "_" + op.getName();
			value.ID = "";
			value.isGrand = ((Boolean) op.getValue()).booleanValue() == false ? '0' : '1';
			values.add(value);
		}
		for (OpItem op : rlops) {
			GrandValue value = new GrandValue();
			value.identifier = typeName + "_" + op.getName();
			value.ID = "";
			value.isGrand = ((Boolean) op.getValue()).booleanValue() == false ? '0' : '1';
			values.add(value);
		}
		return values;
	}

	/** 填充授权主体信息 */
	public static boolean fillSubjectInfo(AbstractUIFunclet funclet, List<GrandValue> values) {
		// Joins the selected subjects into three comma-terminated code lists by type, so users a
		// and b give "a,b,". Any type other than user or role goes to userGroups. With nothing
		// selected it prompts and returns false, leaving the values untouched; otherwise it writes
		// the same three strings onto every record.
		JList selectedSubjects = funclet.getRightMainPanel().getSelectedSubjectComponent();
		Object[] subjects = selectedSubjects.getSelectedValues();
		if (subjects == null || subjects.length == 0) {
			JOptionPane.showMessageDialog(LogonApplication.frame, "请选择授权主体信息", "提示", JOptionPane.INFORMATION_MESSAGE);
			return false;
		}
		StringBuffer user = new StringBuffer("");
		StringBuffer role = new StringBuffer("");
		StringBuffer userGroup = new StringBuffer("");

		for (int i = 0; i < subjects.length; i++) {
			SelectedSubjectItem item = (SelectedSubjectItem) subjects[i];
			if (item == null)
				continue;
			if (item.getType().equals("user"))
				user.append(item.getCode()).append(",");
			else if (item.getType().equals("role"))
				role.append(item.getCode()).append(",");
			else
				userGroup.append(item.getCode()).append(",");
		}
		for (int i = 0; i < values.size(); i++) {
			values.get(i).roles = role.length() == 0 ? "" : role.toString();
			values.get(i).users = user.length() == 0 ? "" : user.toString();
			values.get(i).userGroups = userGroup.length() == 0 ? "" : userGroup.toString();
		}
		return true;
	}

	/** 填充上半部分四个字段的信息 */
	public static boolean fillObjectInfo(AbstractUIFunclet funclet, List<GrandValue> values) {
		// Validates the rule editor and copies it into every record. With a condition panel, the
		// template must pass Tool.checkQT (a failure returns false with no prompt here) and a rule
		// name must be set. The template XML, the senior tree XML and the SQL condition then go to
		// either the plain fields or the l-prefixed link-type fields, and the other set is
		// blanked. Without a condition panel only the name is checked and all six condition fields
		// are blanked.
		JPanel conditionPanel = funclet.getRightMainPanel().getRightRulePanel();
		QueryTemplate qt = null;
		if (conditionPanel instanceof ConditionPanel) {
			ConditionPanel conditionPane = ((ConditionPanel) conditionPanel);
			qt = ((ConditionPanel) conditionPanel).getQT();
			String checkInfo = Tool.checkQT(qt);
			if (!checkInfo.equals("OK")) {
				return false;
			}
			if (funclet.getRightMainPanel().getRuleName() == null || funclet.getRightMainPanel().getRuleName().equals("")) {
				// 校验规则名称
				JOptionPane.showMessageDialog(LogonApplication.frame, "请设置规则名称", "提示", JOptionPane.INFORMATION_MESSAGE);
				return false;
			}
			// 设置id和linkType
			qt = conditionPane.getQT();
			// The template is fetched again and given the rule name as its id and an empty link
			// type before it is serialized and parsed.
			qt.setId(funclet.getRightMainPanel().getRuleName());
			qt.setLinkType("");
			// 填充表格
			for (int i = 0; i < values.size(); i++) {
				values.get(i).ruleName = funclet.getRightMainPanel().getRuleName();
				values.get(i).ruleType = funclet.getRightMainPanel().getRuleType();
				if (!((ConditionPanel) conditionPanel).isLinkTypeSelected()) {

					Document doc = conditionPane.getSeniorTreeDoc();
					if (doc == null)
						values.get(i).seniorRuleText = "";
					else
						values.get(i).seniorRuleText = doc.asXML();
					values.get(i).ruleText = Tool.qtTOXMl(qt).asXML();
					Parser parser = new Parser(qt);
					parser.setAddGrandRightFlag(false);
					String sql = parser.parseToSql();
					// Keeps only the text after the first "where" plus one following character, so
					// "select * from t where a = 1" gives "a = 1". With no "where", indexOf
					// returns -1 and the cut starts at index 5.
					values.get(i).expToSQL = sql.substring(sql.indexOf("where") + "where".length() + 1, sql.length());
					// 糟糕的修改方式
					values.get(i).lruleText = "";
					values.get(i).lseniorRuleText = "";
					values.get(i).lexpToSQL = "";
				} else {

					Document doc = conditionPane.getSeniorTreeDoc();
					if (doc == null)
						values.get(i).lseniorRuleText = "";
					else
						values.get(i).lseniorRuleText = doc.asXML();
					values.get(i).lruleText = Tool.qtTOXMl(qt).asXML();
					Parser parser = new Parser(qt);
					parser.setAddGrandRightFlag(false);
					String sql = parser.parseToSql();
					values.get(i).lexpToSQL = sql.substring(sql.indexOf("where") + "where".length() + 1, sql.length());
					// 糟糕的修改方式
					values.get(i).ruleText = "";
					values.get(i).seniorRuleText = "";
					values.get(i).expToSQL = "";
				}
			}
		} else {
			if (funclet.getRightMainPanel().getRuleName() == null || funclet.getRightMainPanel().getRuleName().equals("")) {
				// 校验规则名称
				JOptionPane.showMessageDialog(LogonApplication.frame, "请设置规则名称", "提示", JOptionPane.INFORMATION_MESSAGE);
				return false;
			}
			// 填充表格
			for (int i = 0; i < values.size(); i++) {
				values.get(i).ruleText = "";
				values.get(i).seniorRuleText = "";
				values.get(i).expToSQL = "";
				// 糟糕的修改方式
				values.get(i).lruleText = "";
				values.get(i).lseniorRuleText = "";
				values.get(i).lexpToSQL = "";

				values.get(i).ruleName = funclet.getRightMainPanel().getRuleName();
				values.get(i).ruleType = funclet.getRightMainPanel().getRuleType();
			}
		}

		return true;
	}

	/** 将op信息填充到页面上 */
	public static void setOpDatas(AbstractUIFunclet funclet, List<OpItem> ops) {
		// Ticks each checkbox of both op panels whose label equals an op name, using the op's
		// Boolean value and false for null. Checkboxes with no matching op keep their state; when
		// op names repeat, the last matching op wins.
		JCheckBox[] checkBoxs = ((OrdinaryOpPanel) funclet.getRightMainPanel().getOrdinaryOpPanel()).getOpCheckBoxs();
		for (JCheckBox cb : checkBoxs) {
			for (OpItem op : ops) {
				if (cb.getText().equals(op.getName())) {
					cb.setSelected(op.getValue() == null ? false : ((Boolean) op.getValue()).booleanValue());
				}
			}
		}
		JCheckBox[] rlcheckBoxs = ((RelationAndLifeCycleOpPanel) funclet.getRightMainPanel().getRelationAndLifeCycleOpPanel()).getOpCheckBoxs();
		for (JCheckBox cb : rlcheckBoxs) {
			for (OpItem op : ops) {
				if (cb.getText().equals(op.getName())) {
					cb.setSelected(op.getValue() == null ? false : ((Boolean) op.getValue()).booleanValue());
				}
			}
		}
	}

	public static void initTipPanel(QTD qtd, final AbstractUIFunclet funclet) {
		// Opens a new dialog holding the funclet's tip panel, rebuilt as a grid with one row per
		// entry of a fixed four-item name list. Each row holds a remove button, the name, a
		// three-choice operator combo and a ten-column text field. Each remove button takes out
		// only the four components of its own row, which its listener captures as finals.
		JDialog dialog = new JDialog();
		dialog.add(funclet.getTipPanel());
		// The panel stays attached to the dialog while it is cleared and re-laid out; removeAll
		// only empties its contents.
		funclet.getTipPanel().removeAll();
		funclet.getTipPanel().updateUI();
		funclet.getTipPanel().setAutoscrolls(true);
		funclet.getTipPanel().setLayout(new GridBagLayout());
		String[] abNames = "a,s,d,d".split(",");
		for (int i = 0; i < abNames.length; i++) {

			GridBagConstraints g = new GridBagConstraints();
			g.anchor = java.awt.GridBagConstraints.WEST;
			g.gridx = 0;
			g.gridy = i;

			final JButton btnRemove = new JButton("x");
			funclet.getTipPanel().add(btnRemove, g);
			final JLabel labName = new JLabel(abNames[i]);
			g.gridx = 1;
			funclet.getTipPanel().add(labName, g);
			g.gridx = 2;
			final JComboBox combCons = new JComboBox();
			combCons.addItem("=");
			combCons.addItem("!=");
			combCons.addItem("\u9356\u546d\u60c8");
			funclet.getTipPanel().add(combCons, g);
			g.gridx = 3;
			// REMAINDER makes the text field close its grid row. A fresh constraints object is
			// made for every row, so this setting does not carry over to the next row's button.
			g.gridwidth = GridBagConstraints.REMAINDER;
			final JTextField tfValue = new JTextField(10);
			funclet.getTipPanel().add(tfValue, g);
			btnRemove.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					funclet.getTipPanel().remove(btnRemove);
					funclet.getTipPanel().remove(labName);
					funclet.getTipPanel().remove(combCons);
					funclet.getTipPanel().remove(tfValue);
					funclet.getTipPanel().updateUI();
				}
			});

		}
		dialog.setVisible(true);
	}

	public static void clear(AbstractUIFunclet funclet) {
		// Drops the rule records stored on the model and empties every row, so row-based lookups
		// such as getConditionValueAt have nothing left to read.
		BooleanTableModel ruleModel = (BooleanTableModel) funclet.getRightMainPanel().getRuleTable().getModel();
		ruleModel.removeAllConditionValue();
		ruleModel.setRowCount(0);
	}

}
