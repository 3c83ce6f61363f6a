/*
 * Selects every node of the resource tree that sits at a configured depth. execute reloads the
 * tree model and checks that the tree is at least that deep. It then walks all nodes in postorder,
 * collects the paths of nodes whose level equals the configured one, and adds each path to the
 * tree's selection without clearing earlier selections. The level defaults to 0, which selects
 * only the root.
 */
package plm.grandright.client.action;

import com.vci.rmip.logon.client.LogonApplication;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import plm.grandright.client.component.ResourceTree;
import plm.grandright.client.utils.PostorderEnumeration;
import plm.grandright.client.view.AbstractUIFunclet;

/**
 * 功能描述：选中资源树中指定层次的节点
 *
 */
public class ExpandAction extends Action {
	private static final long serialVersionUID = 5391391037588855918L;
	
	private int level;//展开层次，从0开始

	/**
	 * Description : 构造函数
	 * @param text - 名称
	 */
	public ExpandAction(String text) {
		super(text);
		this.setSize(new Dimension(5,5));
	}
	
	/**
	 * Description : 执行动作的方法（实现Action的execute抽象方法）
	 */
	public void execute() {
		AbstractUIFunclet funclet = this.getFunclet();
		ResourceTree tree = funclet.getResourceTree();
		DefaultTreeModel dtm = (DefaultTreeModel)tree.getModel();
		dtm.reload();
		DefaultMutableTreeNode root = (DefaultMutableTreeNode)dtm.getRoot();
		// getDepth counts levels below the root, so a root with children and grandchildren has
		// depth 2 and accepts levels 0 to 2; a larger level shows a hint and selects nothing.
		if(root.getDepth()<this.level){
			JOptionPane.showMessageDialog(LogonApplication.frame,"类型树的深度小于"+level,"提示",JOptionPane.INFORMATION_MESSAGE);
			return;
		}
		PostorderEnumeration pe = new PostorderEnumeration(root);
		DefaultMutableTreeNode node;
		TreePath tp;
		List<TreePath> levelList = new ArrayList<TreePath>();
		while(pe.hasMoreElements()){
			node = (DefaultMutableTreeNode)pe.nextElement();
			// getLevel is the distance from the root, matching the zero-based level noted on the
			// field.
			if(node.getLevel()==this.level){
				tp = new TreePath(node.getPath());
				levelList.add(tp);
			}
		}
		for(TreePath _tp : levelList){
			tree.addSelectionPath(_tp);
		}
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}
	
}
