/*
 * Read-only two-column table model whose headers use the user group label.
 */
package plm.grandright.client.model;

/**
 * 功能描述：用户组列表模型（编号、名称）
 *
 */
public class UserGroupModel extends UserModel {

	private static final long serialVersionUID = 1L;

	public UserGroupModel() {
		super("用户组");
	}
}
