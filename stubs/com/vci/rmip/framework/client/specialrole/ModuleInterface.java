/**
 * 替身（stand-in）：平台的模块接口 ModuleInterface。
 */
package com.vci.rmip.framework.client.specialrole;

import javax.swing.JPanel;

public interface ModuleInterface {

	/** 宿主显示模块时取用的信息 */
	public interface IModuleShow {
		String getUserID();

		String getRoleID();

		JPanel getModuleComponent();

		String getModuleName();

		String getIconName();

		String getModuleShowInfo();
	}
}
