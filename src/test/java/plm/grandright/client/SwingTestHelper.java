/*
 * Helpers that drive the UI as a user would. Each click runs on the event thread through run,
 * whose timer records and answers every JOptionPane that appears meanwhile, and find locates
 * components by type and button text. clickType, addSubject, newRule, saveRule and selectRule
 * build on these to pick a resource type, move a subject in, start or save a rule, and select a
 * rule row.
 */
package plm.grandright.client;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.table.DefaultTableModel;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import plm.grandright.client.component.ResourceTree;
import plm.grandright.client.view.AbstractUIFunclet;
import plm.grandright.client.view.RightMainPanel;

/**
 * 功能描述：测试用：在界面上点击、关闭提示框、经界面保存规则
 *
 */
public class SwingTestHelper {

	public static AbstractUIFunclet newFunclet() {
		// Returns whatever getInstance gives, cast to AbstractUIFunclet.
		return (AbstractUIFunclet) AbstractUIFunclet.getInstance();
	}

	/** 点击 root 中文字为 text 的按钮，返回其间各提示框的消息 */
	public static List<String> press(Container root, String text) throws Exception {
		// The button must exist in root; a null here fails inside doClick on the event thread.
		final AbstractButton button = find(root, AbstractButton.class, text);
		return run(new Runnable() {
			public void run() {
				button.doClick();
			}
		});
	}

	/** 在事件线程上运行 job，关闭其间弹出的提示框（确认框答 Yes），返回各提示框的消息 */
	public static List<String> run(Runnable job) throws Exception {
		final List<String> messages = new ArrayList<String>();
		final Window[] seen = { null };
		// Fires every 50 ms on the event thread; while job waits on a modal dialog, that dialog's
		// own event loop keeps dispatching this timer.
		Timer timer = new Timer(50, new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				for (Window w : Window.getWindows()) {
					JOptionPane pane = w.isShowing() ? find(w, JOptionPane.class, null) : null;
					// A pane is answered only on a tick after the one that first recorded its
					// window, and seen holds a single window, so panes are handled one at a time.
					if (pane != null && seen[0] == w) {
						messages.add(String.valueOf(pane.getMessage()));
						// Setting the value closes a dialog built by JOptionPane's show methods;
						// the message is recorded before that.
						pane.setValue("Yes");
					} else if (pane != null) {
						seen[0] = w;
					}
				}
			}
		});
		timer.start();
		try {
			// Must be called off the event thread, because invokeAndWait throws an Error there; it
			// blocks until job and any dialogs it opens have finished.
			SwingUtilities.invokeAndWait(job);
		} finally {
			// Stopped in finally, so a failing job leaves no timer polling.
			timer.stop();
		}
		return messages;
	}

	/** root 中第一个 type 类的组件，text 不为空时为文字为 text 的按钮 */
	@SuppressWarnings("unchecked")
	public static <T extends Component> T find(Container root, Class<T> type, String text) {
		for (Component c : root.getComponents()) {
			// When text is non-null, only AbstractButtons whose text matches count, so other
			// component types never match.
			if (type.isInstance(c) && (text == null || c instanceof AbstractButton && text.equals(((AbstractButton) c).getText())))
				return (T) c;
			// Depth-first, so a match inside an earlier child's subtree wins over later siblings.
			T found = c instanceof Container ? find((Container) c, type, text) : null;
			if (found != null)
				return found;
		}
		// Null when nothing in the tree matches.
		return null;
	}

	/** 在资源树上点击名为 name 的节点 */
	public static void clickType(AbstractUIFunclet funclet, String name) throws Exception {
		final ResourceTree tree = funclet.getResourceTree();
		// Breadth-first over every node; each node whose text equals name is selected, so with
		// duplicates the last one found stays selected.
		Enumeration<?> nodes = ((DefaultMutableTreeNode) tree.getModel().getRoot()).breadthFirstEnumeration();
		while (nodes.hasMoreElements()) {
			DefaultMutableTreeNode node = (DefaultMutableTreeNode) nodes.nextElement();
			if (node.toString().equals(name))
				tree.setSelectionPath(new TreePath(node.getPath()));
		}
		run(new Runnable() {
			public void run() {
				// A synthetic single click at (0,0) lets the tree's mouse listeners act on the
				// selection just set; if no node matched, the previous selection stays in effect.
				tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false));
			}
		});
	}

	/** 在主体表中加一行并移入已选主体 */
	public static void addSubject(RightMainPanel main, JTable table, String code) throws Exception {
		((DefaultTableModel) table.getModel()).addRow(new Object[] { code, code });
		// Selects only the new last row; > then also moves whatever is selected in the other two
		// subject tables.
		table.setRowSelectionInterval(table.getRowCount() - 1, table.getRowCount() - 1);
		press(main, ">");
	}

	/** 经界面开始新规则：点击类型、新增、选用户、填名称和类型 */
	public static RightMainPanel newRule(AbstractUIFunclet funclet, String type, String name, String ruleType, String user) throws Exception {
		clickType(funclet, type);
		press(funclet, "新增");
		RightMainPanel main = funclet.getRightMainPanel();
		addSubject(main, main.getUserTable(), user);
		main.getRuleNameTextField().setText(name);
		// The type is set last, and changing it rebuilds the condition panel, so fetch
		// getRightRulePanel only after this.
		main.setRuleType(ruleType);
		return main;
	}

	/** 经界面保存规则：开始新规则、勾选操作、保存 */
	public static List<String> saveRule(AbstractUIFunclet funclet, String type, String name, String ruleType, String user, String... ops) throws Exception {
		RightMainPanel main = newRule(funclet, type, name, ruleType, user);
		for (String op : ops)
			find(main, JCheckBox.class, op).setSelected(true);
		return press(funclet, "保存");
	}

	/** 点击类型并选中规则表中名为 name 的行 */
	public static RightMainPanel selectRule(AbstractUIFunclet funclet, String type, String name) throws Exception {
		clickType(funclet, type);
		int row = ruleRow(funclet, name);
		// Fires RightMainPanel's selection listener, which loads the rule; a row of -1 makes
		// setRowSelectionInterval throw IllegalArgumentException.
		funclet.getRightMainPanel().getRuleTable().setRowSelectionInterval(row, row);
		return funclet.getRightMainPanel();
	}

	/** 规则表中名为 name 的行 */
	public static int ruleRow(AbstractUIFunclet funclet, String name) {
		JTable table = funclet.getRightMainPanel().getRuleTable();
		for (int row = 0; row < table.getRowCount(); row++) {
			// Matches on column 0, the rule name; returns -1 if absent.
			if (name.equals(table.getValueAt(row, 0)))
				return row;
		}
		return -1;
	}
}
