package plm.grandright.client.model;

import javax.swing.table.DefaultTableModel;

/**
 * 功能描述：用户列表模型（编号、名称）
 *
 */
public class UserModel extends DefaultTableModel {

	private static final long serialVersionUID = 1L;

	public UserModel() {
		super(new Object[] { "用户编号", "用户名称" }, 0);
	}

	@Override
	public boolean isCellEditable(int row, int column) {
		return false;
	}
}
