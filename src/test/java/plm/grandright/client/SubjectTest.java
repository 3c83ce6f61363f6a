/*
 * Covers the subjects of a rule. The select dialogs fill the user, role and user-group tables, and
 * >, < and << move entries between those tables and the selected list. A saved rule stores its
 * subjects as comma-terminated lists, and they come back selected when the rule is reopened.
 */
package plm.grandright.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static plm.grandright.client.SwingTestHelper.addSubject;
import static plm.grandright.client.SwingTestHelper.find;
import static plm.grandright.client.SwingTestHelper.newFunclet;
import static plm.grandright.client.SwingTestHelper.press;
import static plm.grandright.client.SwingTestHelper.newRule;
import static plm.grandright.client.SwingTestHelper.selectRule;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.JTree;

import org.junit.Test;

import plm.corba.grandRight.GrandValue;
import plm.grandright.client.utils.RightManagerHelper;
import plm.grandright.client.view.AbstractUIFunclet;
import plm.grandright.client.view.DeptingTreeDialog;
import plm.grandright.client.view.RightMainPanel;
import plm.grandright.client.view.RoleSelectView;
import plm.grandright.client.view.UserSelectView;
import plm.grandright.client.vo.SelectedSubjectItem;

/**
 * 功能描述：规则的主体：选择用户、角色、用户组，移入移出
 *
 */
public class SubjectTest {

	@Test
	public void selectButtonsAddTheChosenEntriesToTheirTables() throws Exception {
		AbstractUIFunclet funclet = newFunclet();
		RightMainPanel main = funclet.getRightMainPanel();
		press(funclet, "新增");

		press(funclet, "选择用户");
		assertTrue(UserSelectView.getInstance().isShowing());
		// Rows 0 and 1 of the user dialog become users 1 and 2 in the user table.
		find(UserSelectView.getInstance(), JTable.class, null).setRowSelectionInterval(0, 1);
		press(UserSelectView.getInstance(), "确定");
		assertEquals(Arrays.asList("1", "2"), Arrays.asList(main.getUserTable().getValueAt(0, 0), main.getUserTable().getValueAt(1, 0)));

		press(funclet, "选择角色");
		// Picking rows 1 and 2 of the role dialog adds two roles, with 设计员 first.
		find(RoleSelectView.getInstance(), JTable.class, null).setRowSelectionInterval(1, 2);
		press(RoleSelectView.getInstance(), "确定");
		assertEquals("设计员", main.getRoleTable().getValueAt(0, 1));
		assertEquals(2, main.getRoleTable().getRowCount());

		press(funclet, "选择用户组");
		JTree tree = find(DeptingTreeDialog.getInstance(), JTree.class, null);
		// Tree rows 1 and 2 become the 研发部 and 质量部 user groups.
		tree.setSelectionRows(new int[] { 1, 2 });
		press(DeptingTreeDialog.getInstance(), "确定");
		assertEquals(Arrays.asList("研发部", "质量部"), Arrays.asList(main.getUserGroupTable().getValueAt(0, 1), main.getUserGroupTable().getValueAt(1, 1)));
	}

	@Test
	public void subjectsMoveIntoTheListAndOut() throws Exception {
		AbstractUIFunclet funclet = newFunclet();
		RightMainPanel main = funclet.getRightMainPanel();
		JList list = main.getSelectedSubjectComponent();
		press(funclet, "新增");
		addSubject(main, main.getUserTable(), "1");
		addSubject(main, main.getRoleTable(), "设计员");
		// > removes the moved row from its table, leaving the user table empty.
		assertEquals(0, main.getUserTable().getRowCount());
		// moveToRight adds each moved item to the list selection, so both items stay selected.
		assertEquals(2, list.getSelectedIndices().length);
		// Items keep the order in which they were moved, each tagged with its source table.
		assertEquals("role", ((SelectedSubjectItem) list.getModel().getElementAt(1)).getType());

		list.clearSelection();
		// < with nothing selected only prompts.
		assertEquals(Arrays.asList("请选择主体信息"), press(main, "<"));
		list.setSelectedIndex(0);
		press(main, "<");
		// Removing the user leaves the role at index 0; since addSubject used the code as the
		// name, it shows as 设计员.
		assertEquals("设计员", list.getModel().getElementAt(0).toString());
		// << empties the list regardless of selection.
		press(main, "<<");
		assertEquals(0, list.getModel().getSize());
	}

	@Test
	public void aSavedRuleCarriesItsSubjectsAndShowsThemAgain() throws Exception {
		AbstractUIFunclet funclet = newFunclet();
		RightMainPanel main = newRule(funclet, "Part", "subject-rule", "0", "1");
		addSubject(main, main.getRoleTable(), "设计员");
		addSubject(main, main.getUserGroupTable(), "RD");
		press(funclet, "保存");
		GrandValue value = null;
		for (GrandValue v : RightManagerHelper.getGrandRightService().query("Part"))
			value = v.ruleName.equals("subject-rule") ? v : value;
		// Each subject kind is stored as its codes, each one followed by a comma.
		assertEquals(Arrays.asList("1,", "设计员,", "RD,"), Arrays.asList(value.users, value.roles, value.userGroups));

		List<String> shown = new ArrayList<String>();
		for (Object item : selectRule(newFunclet(), "Part", "subject-rule").getSelectedSubjectComponent().getSelectedValues())
			shown.add(item == null ? null : ((SelectedSubjectItem) item).getType() + ":" + ((SelectedSubjectItem) item).getCode());
		// The reopened rule selects the user, role and user-group items in that order.
		assertEquals(Arrays.asList("user:1", "role:设计员", "userGroup:RD"), shown);
	}
}
