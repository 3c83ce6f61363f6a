/*
 * Shared dialog that lists the platform rows of one kind as code and name, and on confirm appends
 * every selected row to the table set through setParentModel, then hides so the same instance can
 * be shown again. Subclasses pass their own title, kind and model, and rows are loaded once in the
 * constructor.
 */
package plm.grandright.client.view;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import plm.bs.common.PlatformProvider;
import plm.grandright.client.model.UserModel;

/**
 * 功能描述：选择用户对话框，确定后把选中的用户加入主体表
 *
 */
public class UserSelectView extends JDialog {

	private static final long serialVersionUID = 1L;
	private static UserSelectView instance = null;
	private DefaultTableModel parentModel;
	private JTable table;

	/**
	 * Each subclass keeps its own static instance, so this one only holds the user dialog.
	 */
	public static UserSelectView getInstance() {
		if (instance == null)
			instance = new UserSelectView("选择用户", "user", new UserModel());
		return instance;
	}

	/**
	 * Description : 构造函数
	 * @param title - 标题
	 * @param kind - 平台数据的种类
	 * @param model - 列表模型
	 */
	protected UserSelectView(String title, String kind, DefaultTableModel model) {
		setTitle(title);
		for (String[] row : PlatformProvider.getInstance().getRows(kind))
			model.addRow(new Object[] { row[0], row[1] });
		table = new JTable(model);
		JButton ok = new JButton("确定");
		ok.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Rows already in the parent model are not checked, so picking the same user twice
				// adds it twice.
				for (int row : table.getSelectedRows())
					parentModel.addRow(new Object[] { table.getValueAt(row, 0), table.getValueAt(row, 1) });
				setVisible(false);
			}
		});
		add(new JScrollPane(table), BorderLayout.CENTER);
		add(ok, BorderLayout.SOUTH);
		setSize(360, 300);
		setLocationRelativeTo(null);
	}

	public void setParentModel(DefaultTableModel parentModel) {
		this.parentModel = parentModel;
	}
}
