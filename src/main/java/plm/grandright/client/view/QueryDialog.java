/*
 * Dialog listing queried business objects by oid and name; confirming passes the selected one to
 * the result dialog's setBusinessObject, which refreshes that dialog, and then disposes this one.
 * setUiContainer must be called before confirming with a row selected.
 */
package plm.grandright.client.view;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import plm.bs.bom.common.BusinessObject;

/**
 * 功能描述：查询结果对话框，确定后把选中的业务对象交给授权结果对话框
 *
 */
public class QueryDialog extends JDialog {

	private static final long serialVersionUID = 1L;
	private CheckRightResultView uiContainer;

	/**
	 * Description : 构造函数
	 * @param bos - 查询到的业务对象
	 * @param clauseList - 查询的列
	 */
	public QueryDialog(final BusinessObject[] bos, List<String> clauseList) {
		setTitle("查询结果");
		DefaultTableModel model = new DefaultTableModel(new Object[] { "oid", "名称" }, 0);
		for (BusinessObject bo : bos)
			model.addRow(new Object[] { bo.oid, bo.name });
		final JTable table = new JTable(model);
		JButton ok = new JButton("确定");
		ok.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The table row index maps straight into bos because rows are added in array order
				// and no sorter is set; with nothing selected the dialog only closes.
				if (table.getSelectedRow() >= 0)
					uiContainer.setBusinessObject(bos[table.getSelectedRow()]);
				dispose();
			}
		});
		add(new JScrollPane(table), BorderLayout.CENTER);
		add(ok, BorderLayout.SOUTH);
		setSize(360, 300);
		setLocationRelativeTo(null);
	}

	public void setUiContainer(CheckRightResultView uiContainer) {
		this.uiContainer = uiContainer;
	}
}
