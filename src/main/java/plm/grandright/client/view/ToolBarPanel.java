/*
 * JPanel subclass that adds nothing but its serial version ID.
 */
package plm.grandright.client.view;

import javax.swing.JPanel;

/**
 * 功能描述：模块工具栏
 *
 */
public class ToolBarPanel extends JPanel {

	private static final long serialVersionUID = 1L;
}
