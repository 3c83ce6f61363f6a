/*
 * Builds a Swing tree of every business type from BtmProvider, nesting each type under the node
 * whose name equals its parent field. A first pass makes one node per item keyed by name, and a
 * second pass attaches them, so a parent may come after its children in the array.
 */
package plm.grandright.client.component;

import java.util.HashMap;
import java.util.Map;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

import plm.corba.btm.BtmItem;
import plm.vo.omd.btm.common.BtmProvider;
import plm.vo.omd.btm.wrapper.BtmItemWrapper;

/**
 * 功能描述：业务类型资源树，子类型挂在父类型之下
 *
 */
public class ResourceTree extends JTree {

	private static final long serialVersionUID = 1L;

	public ResourceTree() {
		DefaultMutableTreeNode root = new DefaultMutableTreeNode("业务类型");
		BtmItem[] items = BtmProvider.getInstance().getAllBtmItems();
		Map<String, DefaultMutableTreeNode> nodes = new HashMap<String, DefaultMutableTreeNode>();
		for (BtmItem item : items)
			nodes.put(item.name, new DefaultMutableTreeNode(new BtmItemWrapper(item)));
		for (BtmItem item : items) {
			// A null or unknown parent name gives null here, so top-level types and orphans both
			// hang under the root.
			DefaultMutableTreeNode parent = nodes.get(item.parent);
			(parent == null ? root : parent).add(nodes.get(item.name));
		}
		setModel(new DefaultTreeModel(root));
	}
}
