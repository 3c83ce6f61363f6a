/*
 * Read-only two-column table model whose headers use the role label.
 */
package plm.grandright.client.model;

/**
 * 功能描述：角色列表模型（编号、名称）
 *
 */
public class RoleModel extends UserModel {

	private static final long serialVersionUID = 1L;

	public RoleModel() {
		super("角色");
	}
}
