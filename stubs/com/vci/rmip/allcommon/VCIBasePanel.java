/**
 * 替身（stand-in）：平台模块面板的基类 VCIBasePanel。
 */
package com.vci.rmip.allcommon;

import javax.swing.JPanel;

import com.vci.rmip.framework.client.rightConfig.object.FunctionObject;

public class VCIBasePanel extends JPanel {

	private static final long serialVersionUID = 1L;

	public VCIBasePanel(FunctionObject funcObj) {
	}
}
