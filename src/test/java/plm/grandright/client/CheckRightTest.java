/*
 * Covers the rights result view. Rules saved through the UI decide whether each operation code
 * shows 有权 or 无权 for the chosen subjects, and choosing a queried business object refreshes those
 * results. AbstractUIFunclet.main must run its server check without writing anything to
 * System.err.
 */
package plm.grandright.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static plm.grandright.client.SwingTestHelper.find;
import static plm.grandright.client.SwingTestHelper.newFunclet;
import static plm.grandright.client.SwingTestHelper.press;
import static plm.grandright.client.SwingTestHelper.saveRule;

import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JLabel;
import javax.swing.JTable;

import org.junit.Test;

import plm.grandright.client.view.AbstractUIFunclet;
import plm.grandright.client.view.CheckRightResultView;
import plm.grandright.client.view.QueryDialog;

/**
 * 功能描述：查看授权结果、查询业务对象、权限校验函数
 *
 */
public class CheckRightTest {

	private static Map<Object, Object> results() {
		// Reads the first JTable in the result view, mapping column 0 (the operation code) to
		// column 1 (有权 or 无权).
		JTable table = find(CheckRightResultView.getInstance(), JTable.class, null);
		Map<Object, Object> results = new HashMap<Object, Object>();
		for (int row = 0; row < table.getRowCount(); row++)
			results.put(table.getValueAt(row, 0), table.getValueAt(row, 1));
		return results;
	}

	@Test
	public void checkRightShowsEachOperationForTheChosenSubjects() throws Exception {
		AbstractUIFunclet funclet = newFunclet();
		// An allow rule (type 1) for one user ticks 查询, 修改 and a relation operation; unticked ones
		// such as add and DocLC.发布 come out 无权.
		saveRule(funclet, "Document", "check-allow", "1", "check-user", "查询", "修改", "DocRef.添加关联");
		press(funclet, "查看授权结果");
		assertTrue(CheckRightResultView.getInstance().isShowing());
		assertEquals("有权", results().get("query"));
		assertEquals("无权", results().get("add"));
		assertEquals("有权", results().get("modify"));
		assertEquals("有权", results().get("DocRef.addLink"));
		assertEquals("无权", results().get("DocLC.发布"));

		// A deny rule (type 3) on 修改 turns modify to 无权 while query stays allowed; refresh() is
		// needed for the open view to show the change.
		saveRule(funclet, "Document", "check-deny", "3", "check-user", "修改");
		CheckRightResultView.getInstance().refresh();
		assertEquals("无权", results().get("modify"));
		assertEquals("有权", results().get("query"));
	}

	@Test
	public void choosingAQueriedObjectRefreshesTheResultsForIt() throws Exception {
		AbstractUIFunclet funclet = newFunclet();
		// Type 0 grants every operation, so query starts as 有权.
		saveRule(funclet, "Document", "query-all", "0", "query-user");
		press(funclet, "查看授权结果");
		assertEquals("有权", results().get("query"));
		saveRule(funclet, "Document", "query-deny", "3", "query-user", "查询");

		press(CheckRightResultView.getInstance(), "查询对象");
		QueryDialog dialog = null;
		for (Window w : Window.getWindows())
			dialog = w instanceof QueryDialog && w.isShowing() ? (QueryDialog) w : dialog;
		JTable objects = find(dialog, JTable.class, null);
		assertEquals(1, objects.getRowCount());
		assertEquals("D-001", objects.getValueAt(0, 0));
		objects.setRowSelectionInterval(0, 0);
		press(dialog, "确定");
		// Choosing D-001 switches the label to that object, and the results then reflect the
		// query-deny rule saved above.
		assertEquals("业务对象：装配说明", find(CheckRightResultView.getInstance(), JLabel.class, null).getText());
		assertEquals("无权", results().get("query"));
		assertEquals("有权", results().get("add"));
	}

	/** main 唯一的失败迹象是校验服务器抛出 VCIError 时打印到 System.err 的堆栈 */
	@Test
	public void mainChecksARightAgainstTheServer() {
		ByteArrayOutputStream err = new ByteArrayOutputStream();
		PrintStream old = System.err;
		// The stream flushes automatically, so anything main prints reaches the buffer before the
		// assertion.
		System.setErr(new PrintStream(err, true));
		try {
			AbstractUIFunclet.main(new String[0]);
		} finally {
			// Restored in finally, so later tests print to the real stream even if main throws.
			System.setErr(old);
		}
		assertEquals("", err.toString());
	}
}
