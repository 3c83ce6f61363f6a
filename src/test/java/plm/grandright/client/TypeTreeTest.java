/*
 * JUnit tests that drive the type-tree side of the AbstractUIFunclet panel through Swing: starting
 * it inside the LogonApplication host frame, the order of the types in the tree, locating a type
 * by name, and selecting every node of one level. The tests compare the message lists returned by
 * press and run with the expected texts, and an empty list means no message was shown.
 */
package plm.grandright.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static plm.grandright.client.SwingTestHelper.find;
import static plm.grandright.client.SwingTestHelper.newFunclet;
import static plm.grandright.client.SwingTestHelper.press;
import static plm.grandright.client.SwingTestHelper.run;

import com.vci.rmip.logon.client.LogonApplication;

import java.awt.Container;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import org.junit.Test;

import plm.grandright.client.utils.PostorderEnumeration;
import plm.grandright.client.view.AbstractUIFunclet;

/**
 * 功能描述：启动、业务类型树、定位和按层展开
 *
 */
public class TypeTreeTest {

	@Test
	public void startShowsThePanelInTheHostFrame() throws Exception {
		LogonApplication.main(new String[0]);
		// main only queues the frame building with invokeLater, so this empty task runs after it
		// on the event thread and makes the asserts below wait until the frame exists.
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
			}
		});
		assertTrue(LogonApplication.frame.isShowing());
		AbstractUIFunclet funclet = find(LogonApplication.frame.getContentPane(), AbstractUIFunclet.class, null);
		assertNotNull(find(funclet, JButton.class, "保存"));
		assertEquals("Part", ((TreeNode) funclet.getResourceTree().getModel().getRoot()).getChildAt(0).toString());
		// frame is a static field of the host, so the window is disposed and the field cleared
		// before the other tests run.
		LogonApplication.frame.dispose();
		LogonApplication.frame = null;
	}

	@Test
	public void treeHoldsEachTypeUnderItsParentInPostorder() {
		TreeNode root = (TreeNode) newFunclet().getResourceTree().getModel().getRoot();
		List<String> names = new ArrayList<String>();
		PostorderEnumeration nodes = new PostorderEnumeration(root);
		while (nodes.hasMoreElements())
			names.add(nodes.nextElement().toString());
		// Postorder lists children before their parent. Together with the level test below, this
		// gives root 业务类型 with the branches Part, PartClsf, StdPart and Document, Drawing.
		assertEquals(Arrays.asList("StdPart", "PartClsf", "Part", "Drawing", "Document", "业务类型"), names);
	}

	@Test
	public void locateSelectsTheTypeOrSaysWhyNot() throws Exception {
		AbstractUIFunclet funclet = newFunclet();
		// The first component of the left panel is the north bar that holds the locate field and
		// its 定位 button.
		Container north = (Container) funclet.getLeftMainPanel().getComponent(0);
		final JTextField field = find(north, JTextField.class, null);
		field.setText("StdPart");
		assertTrue(press(north, "定位").isEmpty());
		assertEquals("StdPart", funclet.getResourceTree().getSelectionPath().getLastPathComponent().toString());
		field.setText(" ");
		// A field that holds only a space is treated as empty.
		assertEquals(Arrays.asList("请输入业务类型"), press(north, "定位"));
		field.setText("Nothing");
		// postActionEvent fires the field's action listeners as Enter would, so Enter locates too.
		// An unknown name is reported inside braces.
		assertEquals(Arrays.asList("{ Nothing }业务类型不存在"), run(new Runnable() {
			public void run() {
				field.postActionEvent();
			}
		}));
	}

	@Test
	public void expandSelectsTheLevelWhenTheTreeIsDeepEnough() throws Exception {
		AbstractUIFunclet funclet = newFunclet();
		assertTrue(press(funclet, "3").isEmpty());
		// Level 3 holds only StdPart, whose path is 业务类型, Part, PartClsf, StdPart, which gives
		// four components.
		assertEquals(4, funclet.getResourceTree().getSelectionPath().getPathCount());
		press(funclet, "1");
		List<String> names = new ArrayList<String>();
		for (TreePath path : funclet.getResourceTree().getSelectionPaths())
			names.add(path.getLastPathComponent().toString());
		assertEquals(Arrays.asList("Part", "Document"), names);
		// The deepest node sits at level 3, so asking for level 4 gives this message.
		assertEquals(Arrays.asList("类型树的深度小于4"), press(funclet, "4"));
	}
}
