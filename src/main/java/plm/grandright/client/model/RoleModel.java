package plm.grandright.client.model;

import javax.swing.table.DefaultTableModel;

/**
 * 功能描述：角色列表模型（编号、名称）
 *
 */
public class RoleModel extends DefaultTableModel {

	private static final long serialVersionUID = 1L;

	public RoleModel() {
		super(new Object[] { "角色编号", "角色名称" }, 0);
	}

	@Override
	public boolean isCellEditable(int row, int column) {
		return false;
	}
}
