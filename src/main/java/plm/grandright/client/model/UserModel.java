/*
 * Read-only Swing table model with a code column and a name column, each header prefixed by the
 * subject label; the role and user group models reuse it.
 */
package plm.grandright.client.model;

import javax.swing.table.DefaultTableModel;

/**
 * 功能描述：用户列表模型（编号、名称）
 *
 */
public class UserModel extends DefaultTableModel {

	private static final long serialVersionUID = 1L;

	public UserModel() {
		this("用户");
	}

	/**
	 * Description : 构造函数
	 * @param subject - 主体种类名称，用于列名
	 */
	protected UserModel(String subject) {
		// Starts with zero rows, which callers add themselves.
		super(new Object[] { subject + "编号", subject + "名称" }, 0);
	}

	@Override
	public boolean isCellEditable(int row, int column) {
		return false;
	}
}
