/**
 * 替身（stand-in）：平台客户端（宿主）LogonApplication。只做宿主的一份：
 * 建主窗口 frame，放入授权管理模块的面板并显示。
 */
package com.vci.rmip.logon.client;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import plm.grandright.client.view.AbstractUIFunclet;

public class LogonApplication {

	public static JFrame frame = null;

	public static void main(String[] args) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				frame = new JFrame("授权管理");
				frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
				frame.getContentPane().add(AbstractUIFunclet.getInstance());
				frame.setSize(1280, 860);
				frame.setLocationRelativeTo(null);
				frame.setVisible(true);
			}
		});
	}
}
