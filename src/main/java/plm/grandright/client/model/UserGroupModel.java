package plm.grandright.client.model;

import javax.swing.table.DefaultTableModel;

/**
 * 功能描述：用户组列表模型（编号、名称）
 *
 */
public class UserGroupModel extends DefaultTableModel {

	private static final long serialVersionUID = 1L;

	public UserGroupModel() {
		super(new Object[] { "用户组编号", "用户组名称" }, 0);
	}

	@Override
	public boolean isCellEditable(int row, int column) {
		return false;
	}
}
