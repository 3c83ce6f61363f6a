/*
 * Shared role picker: the user selection dialog filled from the platform's role rows and shown in
 * a role table model.
 */
package plm.grandright.client.view;

import plm.grandright.client.model.RoleModel;

/**
 * 功能描述：选择角色对话框，确定后把选中的角色加入主体表
 *
 */
public class RoleSelectView extends UserSelectView {

	private static final long serialVersionUID = 1L;
	private static RoleSelectView instance = null;

	public static RoleSelectView getInstance() {
		if (instance == null)
			instance = new RoleSelectView();
		return instance;
	}

	private RoleSelectView() {
		super("选择角色", "role", new RoleModel());
	}
}
