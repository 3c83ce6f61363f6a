/*
 * Drives rule management through the UI with SwingTestHelper. The tests cover listing a type's
 * rules and operation columns, showing a selected rule, enabling details for new and edit, save
 * validation and storage, delete with confirmation, refresh, select-all and clear, and reordering
 * the toolbar by dragging. Server failures are simulated by swapping RightManagerHelper's static
 * grandRightService through reflection and restoring it in finally.
 */
package plm.grandright.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static plm.grandright.client.SwingTestHelper.addSubject;
import static plm.grandright.client.SwingTestHelper.clickType;
import static plm.grandright.client.SwingTestHelper.find;
import static plm.grandright.client.SwingTestHelper.newFunclet;
import static plm.grandright.client.SwingTestHelper.newRule;
import static plm.grandright.client.SwingTestHelper.press;
import static plm.grandright.client.SwingTestHelper.ruleRow;
import static plm.grandright.client.SwingTestHelper.saveRule;
import static plm.grandright.client.SwingTestHelper.selectRule;

import java.awt.Point;
import java.awt.Robot;
import java.awt.event.InputEvent;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.Test;

import plm.corba.grandRight.GrandRightService;
import plm.corba.grandRight.GrandValue;
import plm.grandright.client.model.BooleanTableModel;
import plm.grandright.client.utils.RightManagerHelper;
import plm.grandright.client.view.AbstractUIFunclet;
import plm.grandright.client.view.OrdinaryOpPanel;
import plm.grandright.client.view.RightMainPanel;
import plm.grandright.client.vo.SelectedSubjectItem;

/**
 * 功能描述：业务类型上的规则：列表、新增、编辑、保存、删除、刷新、操作
 *
 */
public class RuleTest {

	private static List<String> texts(RightMainPanel main) {
		List<String> texts = new ArrayList<String>();
		// Labels of the general panel's boxes come first, then those of the relation/lifecycle
		// panel; the cast works for both because RelationAndLifeCycleOpPanel extends
		// OrdinaryOpPanel.
		for (JCheckBox cb : ((OrdinaryOpPanel) main.getOrdinaryOpPanel()).getOpCheckBoxs())
			texts.add(cb.getText());
		for (JCheckBox cb : ((OrdinaryOpPanel) main.getRelationAndLifeCycleOpPanel()).getOpCheckBoxs())
			texts.add(cb.getText());
		return texts;
	}

	/** 换用 server 作授权服务器，返回原来的 */
	private static GrandRightService useServer(GrandRightService server) throws Exception {
		// The field is private and static, so setAccessible is needed and get and set take null as
		// the instance.
		Field field = RightManagerHelper.class.getDeclaredField("grandRightService");
		field.setAccessible(true);
		GrandRightService old = (GrandRightService) field.get(null);
		field.set(null, server);
		// Callers pass the returned service back in a finally block, so later tests see the
		// original server.
		return old;
	}

	@Test
	public void clickingATypeListsItsRulesAndOperations() throws Exception {
		// Saved for user 1 with only 查询 ticked.
		saveRule(newFunclet(), "Drawing", "drawing-rule", "0", "1", "查询");
		AbstractUIFunclet funclet = newFunclet();
		clickType(funclet, "Drawing");
		JTable table = funclet.getRightMainPanel().getRuleTable();
		List<String> header = new ArrayList<String>();
		for (int i = 0; i < table.getColumnCount(); i++)
			header.add(table.getColumnName(i));
		// Two fixed columns come first, then one Boolean column per operation, in Drawing's
		// operation order.
		assertEquals(Arrays.asList("规则名称", "规则类型", "查询", "增加", "修改", "删除", "DocLC.提交", "DocLC.发布"), header);
		int row = ruleRow(funclet, "drawing-rule");
		assertEquals("全部有权", table.getValueAt(row, 1));
		// 查询 was ticked and 增加 was not.
		assertEquals(Boolean.TRUE, table.getValueAt(row, 2));
		assertEquals(Boolean.FALSE, table.getValueAt(row, 3));
		// The check boxes carry the same labels, in the same order, as the operation columns.
		assertEquals(header.subList(2, header.size()), texts(funclet.getRightMainPanel()));
		clickType(funclet, "Part");
		// Part's relation and lifecycle operations appear as labels prefixed by their relation or
		// lifecycle.
		assertTrue(texts(funclet.getRightMainPanel()).containsAll(Arrays.asList("PartUsage.查询", "PartDoc.添加关联", "PartLC.审核")));
		clickType(funclet, "业务类型");
		// The 业务类型 node lists no rules, so the table ends up empty.
		assertEquals(0, table.getRowCount());
	}

	@Test
	public void selectingARuleShowsItsConditionSubjectsAndOperations() throws Exception {
		AbstractUIFunclet funclet = newFunclet();
		RightMainPanel main = newRule(funclet, "PartClsf", "cond-rule", "1", "2");
		// newRule has already set type 1, so getRightRulePanel returns the ConditionPanel, and its
		// first text field holds the condition.
		find(main.getRightRulePanel(), JTextField.class, null).setText("name = 'x'");
		find(main, JCheckBox.class, "增加").setSelected(true);
		find(main, JCheckBox.class, "PartLC.审核").setSelected(true);
		assertEquals(Arrays.asList("保存成功"), press(funclet, "保存"));

		// Reloading through selectRule runs showRule, which must restore the name, type,
		// condition, subject and ticks.
		main = selectRule(newFunclet(), "PartClsf", "cond-rule");
		assertEquals("cond-rule", main.getRuleNameTextField().getText());
		assertEquals("1", main.getRuleType());
		assertEquals("name = 'x'", find(main.getRightRulePanel(), JTextField.class, null).getText());
		// The subject saved through newRule (user 2) comes back as the first selected list entry.
		assertEquals("2", ((SelectedSubjectItem) main.getSelectedSubjectComponent().getSelectedValues()[0]).getCode());
		assertTrue(find(main, JCheckBox.class, "增加").isSelected());
		assertFalse(find(main, JCheckBox.class, "查询").isSelected());
		assertTrue(find(main, JCheckBox.class, "PartLC.审核").isSelected());
	}

	@Test
	public void newEnablesTheDetailsAndEditNeedsARule() throws Exception {
		saveRule(newFunclet(), "Drawing", "edit-rule", "2", "1");
		AbstractUIFunclet funclet = newFunclet();
		RightMainPanel main = funclet.getRightMainPanel();
		clickType(funclet, "Drawing");
		// The detail fields stay disabled until 新增 or 编辑.
		assertFalse(main.getRuleTypeComboBox().isEnabled());
		press(funclet, "新增");
		assertTrue(main.getRuleNameTextField().isEnabled() && main.getRuleTypeComboBox().isEnabled());

		clickType(funclet, "Drawing");
		// With no rule selected, 编辑 reports 请选择要编辑的规则信息.
		assertEquals(Arrays.asList("请选择要编辑的规则信息"), press(funclet, "编辑"));
		selectRule(funclet, "Drawing", "edit-rule");
		press(funclet, "编辑");
		assertTrue(main.getRuleTypeComboBox().isEnabled());
		// Editing enables the type but keeps the name disabled.
		assertFalse(main.getRuleNameTextField().isEnabled());
	}

	@Test
	public void saveChecksTypeSubjectAndNameThenStoresTheRule() throws Exception {
		AbstractUIFunclet funclet = newFunclet();
		RightMainPanel main = funclet.getRightMainPanel();
		// Each missing input gets its own message: no type, then no subject with a name filled in,
		// then an empty name with a subject present.
		assertEquals(Arrays.asList("请选择业务类型"), press(funclet, "保存"));
		clickType(funclet, "StdPart");
		press(funclet, "新增");
		main.getRuleNameTextField().setText("save-rule");
		assertEquals(Arrays.asList("请选择授权主体信息"), press(funclet, "保存"));
		addSubject(main, main.getUserTable(), "3");
		main.getRuleNameTextField().setText("");
		assertEquals(Arrays.asList("请设置规则名称"), press(funclet, "保存"));
		main.getRuleNameTextField().setText("save-rule");
		find(main, JCheckBox.class, "修改").setSelected(true);
		assertEquals(Arrays.asList("保存成功"), press(funclet, "保存"));

		boolean stored = false;
		for (GrandValue value : RightManagerHelper.getGrandRightService().query("StdPart"))
			stored |= value.ruleName.equals("save-rule") && value.identifier.equals("StdPart_modify") && value.isGrand == '1' && value.users.equals("3,");
		assertTrue(stored);
		// The new row shows the 修改 column ticked; getColumnIndex throws if that header is missing.
		assertEquals(Boolean.TRUE, main.getRuleTable().getValueAt(ruleRow(funclet, "save-rule"), main.getRuleTable().getColumnModel().getColumnIndex("修改")));

		// A server whose save throws; the exception's message becomes the only dialog message.
		GrandRightService server = useServer(new GrandRightService() {
			public boolean save(GrandValue[] values) {
				throw new RuntimeException("连接中断");
			}
		});
		try {
			assertEquals(Arrays.asList("连接中断"), saveRule(newFunclet(), "StdPart", "lost-rule", "0", "1"));
		} finally {
			useServer(server);
		}
	}

	@Test
	public void deleteAsksThenRemovesTheRule() throws Exception {
		saveRule(newFunclet(), "StdPart", "del-a", "0", "1");
		saveRule(newFunclet(), "StdPart", "del-b", "2", "1");
		AbstractUIFunclet funclet = newFunclet();
		JTable table = funclet.getRightMainPanel().getRuleTable();
		clickType(funclet, "StdPart");
		// Without a selection, 删除 only prompts and deletes nothing.
		assertEquals(Arrays.asList("请选择要删除的规则信息"), press(funclet, "删除"));
		int rows = table.getRowCount();
		selectRule(funclet, "StdPart", "del-a");
		// The confirmation quotes the rule name, and run answers it with Yes.
		assertEquals(Arrays.asList("确认是否删除授权规则\"del-a\""), press(funclet, "删除"));
		assertEquals(rows - 1, table.getRowCount());
		for (GrandValue value : RightManagerHelper.getGrandRightService().query("StdPart"))
			assertFalse(value.ruleName.equals("del-a"));
		for (int row = 0; row < table.getRowCount(); row++)
			assertEquals(table.getValueAt(row, 0), ((BooleanTableModel) table.getModel()).getConditionValueAt(row).get(0).ruleName);

		selectRule(funclet, "StdPart", "del-b");
		// A server that reports failure from deleteTypeRule, after which the row must stay in the
		// table.
		GrandRightService server = useServer(new GrandRightService() {
			public boolean deleteTypeRule(String type, String ruleName) {
				return false;
			}
		});
		try {
			// The messages are ignored here; only the row's survival is asserted.
			press(funclet, "删除");
		} finally {
			useServer(server);
		}
		assertTrue(ruleRow(funclet, "del-b") >= 0);
	}

	@Test
	public void refreshReloadsTheRulesOfTheType() throws Exception {
		AbstractUIFunclet funclet = newFunclet();
		clickType(funclet, "Drawing");
		saveRule(newFunclet(), "Drawing", "refresh-rule", "0", "1");
		// The open table does not pick up a rule saved through the funclet from another newFunclet
		// call until 刷新 reloads it.
		assertEquals(-1, ruleRow(funclet, "refresh-rule"));
		press(funclet, "刷新");
		assertTrue(ruleRow(funclet, "refresh-rule") >= 0);
	}

	@Test
	public void selectAllAndClearTickEveryOperation() throws Exception {
		AbstractUIFunclet funclet = newFunclet();
		clickType(funclet, "Part");
		press(funclet, "新增");
		// 全选 ticks the boxes in both operation panels, and 清空 below clears them.
		press(funclet, "全选");
		RightMainPanel main = funclet.getRightMainPanel();
		for (String op : texts(main))
			assertTrue(find(main, JCheckBox.class, op).isSelected());
		press(funclet, "清空");
		for (String op : texts(main))
			assertFalse(find(main, JCheckBox.class, op).isSelected());
	}

	@Test
	public void toolbarButtonDraggedOntoAnotherTakesItsPlace() throws Exception {
		AbstractUIFunclet funclet = newFunclet();
		JFrame frame = new JFrame();
		frame.add(funclet);
		// A real, visible frame gives the buttons the screen locations that Robot needs.
		frame.setSize(1000, 700);
		frame.setVisible(true);
		// Robot throws AWTException in a headless environment, so this test needs a display.
		Robot robot = new Robot();
		// A 40 ms pause between Robot events and the waitForIdle calls let Swing process each
		// move.
		robot.setAutoDelay(40);
		robot.waitForIdle();
		JPanel bar = funclet.getRightMainPanel().getRightCenterToolBar();
		Point from = find(bar, JButton.class, "新增").getLocationOnScreen();
		Point to = find(bar, JButton.class, "编辑").getLocationOnScreen();
		robot.mouseMove(from.x + 10, from.y + 10);
		robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
		// Moves in 20-pixel steps along the target row so the drag produces intermediate motion
		// events, then lands exactly on 编辑.
		for (int x = from.x + 10; x <= to.x + 10; x += 20)
			robot.mouseMove(x, to.y + 10);
		robot.mouseMove(to.x + 10, to.y + 10);
		robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
		robot.delay(500);
		robot.waitForIdle();
		// After the drop, 新增 is expected as the toolbar's fifth component.
		assertEquals("新增", ((JButton) bar.getComponent(4)).getText());
		// Disposed so the frame does not stay open for later tests.
		frame.dispose();
	}
}
