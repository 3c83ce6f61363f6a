/*
 * Enumerates a Swing tree in post-order, with every child subtree before its parent and the root
 * last. The whole order is collected into a list in the constructor, so later changes to the tree
 * do not show.
 */
package plm.grandright.client.utils;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

import javax.swing.tree.TreeNode;

/**
 * 功能描述：后序遍历树节点（先子节点，后父节点）
 *
 */
public class PostorderEnumeration implements Enumeration<TreeNode> {

	private Iterator<TreeNode> nodes;

	public PostorderEnumeration(TreeNode root) {
		List<TreeNode> list = new ArrayList<TreeNode>();
		addNode(root, list);
		nodes = list.iterator();
	}

	/**
	 * Recursive walk: for root A with children B and C, the list gets B's subtree, then C's, then
	 * A.
	 */
	private void addNode(TreeNode node, List<TreeNode> list) {
		for (int i = 0; i < node.getChildCount(); i++)
			addNode(node.getChildAt(i), list);
		list.add(node);
	}

	public boolean hasMoreElements() {
		return nodes.hasNext();
	}

	public TreeNode nextElement() {
		return nodes.next();
	}
}
