/*
 * Shared dialog that shows the platform's user groups as a tree and, on confirm, appends each
 * selected group's code and name to the table model set through setParentModel. The tree is built
 * once in the constructor: each row holds code, name and parent code, a first pass makes one node
 * per code, and a second hangs each node under its parent or the root. setParentModel must be
 * called before confirming, since the confirm handler writes to that model.
 */
package plm.grandright.client.view;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.table.DefaultTableModel;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import plm.bs.common.PlatformProvider;
import plm.grandright.client.vo.SelectedSubjectItem;

/**
 * 功能描述：选择用户组对话框（用户组树），确定后把选中的用户组加入主体表
 *
 */
public class DeptingTreeDialog extends JDialog {

	private static final long serialVersionUID = 1L;
	private static DeptingTreeDialog instance = null;
	private DefaultTableModel parentModel;
	private JTree tree;

	public static DeptingTreeDialog getInstance() {
		if (instance == null)
			instance = new DeptingTreeDialog();
		return instance;
	}

	private DeptingTreeDialog() {
		setTitle("选择用户组");
		DefaultMutableTreeNode root = new DefaultMutableTreeNode("用户组");
		List<String[]> rows = PlatformProvider.getInstance().getRows("userGroup");
		Map<String, DefaultMutableTreeNode> nodes = new HashMap<String, DefaultMutableTreeNode>();
		for (String[] row : rows) {
			SelectedSubjectItem item = new SelectedSubjectItem();
			item.setCode(row[0]);
			item.setName(row[1]);
			nodes.put(row[0], new DefaultMutableTreeNode(item));
		}
		for (String[] row : rows) {
			// A row whose parent code matches no group goes under the root; for a row with code G2
			// and parent G1, G2 hangs under G1 when G1 exists.
			DefaultMutableTreeNode parent = nodes.get(row[2]);
			(parent == null ? root : parent).add(nodes.get(row[0]));
		}
		tree = new JTree(root);
		JButton ok = new JButton("确定");
		ok.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				TreePath[] paths = tree.getSelectionPaths();
				for (int i = 0; paths != null && i < paths.length; i++) {
					// The root holds a plain label rather than a SelectedSubjectItem, so selecting
					// it adds nothing.
					Object group = ((DefaultMutableTreeNode) paths[i].getLastPathComponent()).getUserObject();
					if (group instanceof SelectedSubjectItem)
						parentModel.addRow(new Object[] { ((SelectedSubjectItem) group).getCode(), ((SelectedSubjectItem) group).getName() });
				}
				setVisible(false);
			}
		});
		add(new JScrollPane(tree), BorderLayout.CENTER);
		add(ok, BorderLayout.SOUTH);
		setSize(360, 300);
		setLocationRelativeTo(null);
	}

	public void setParentModel(DefaultTableModel parentModel) {
		this.parentModel = parentModel;
	}
}
