/*
 * Dialog, kept as one shared instance, that asks the check-right service which operations the
 * chosen subjects may perform on the funclet's business type, optionally for one business object,
 * and lists each operation as granted or denied. setFunclet must come first, because refresh reads
 * the funclet, and it also clears any chosen object. Picking an object through the query action
 * ends in setBusinessObject, which stores it and refreshes.
 */
package plm.grandright.client.view;

import com.vci.corba.common.VCIError;
import com.vci.rmip.logon.client.LogonApplication;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import plm.bs.bom.common.BusinessObject;
import plm.corba.btm.BtmItem;
import plm.corba.checkRight.CheckValue;
import plm.corba.grandRight.GrandValue;
import plm.grandright.client.action.QueryAction;
import plm.grandright.client.utils.RightManagerHelper;

/**
 * 功能描述：授权结果对话框，显示所选主体对所选业务类型（及查询选中的业务对象）各操作的权限
 *
 */
public class CheckRightResultView extends JDialog {

	private static final long serialVersionUID = 1L;
	private static CheckRightResultView instance = null;
	private AbstractUIFunclet funclet;
	private BusinessObject businessObject;
	private QueryAction queryAction = new QueryAction("查询对象");
	private JLabel objectLabel = new JLabel();
	private DefaultTableModel resultModel = new DefaultTableModel(new Object[] { "操作", "授权结果" }, 0);

	/**
	 * Created on the first call and reused after that, so the funclet and object stay set between
	 * showings.
	 */
	public static CheckRightResultView getInstance() {
		if (instance == null)
			instance = new CheckRightResultView();
		return instance;
	}

	private CheckRightResultView() {
		setTitle("授权结果");
		queryAction.setUiContainer(this);
		JPanel queryPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		queryPanel.add(queryAction);
		queryPanel.add(objectLabel);
		add(queryPanel, BorderLayout.NORTH);
		add(new JScrollPane(new JTable(resultModel)), BorderLayout.CENTER);
		setSize(420, 360);
		setLocationRelativeTo(null);
	}

	public void setFunclet(AbstractUIFunclet funclet) {
		this.funclet = funclet;
		this.businessObject = null;
		queryAction.setFunclet(funclet);
	}

	/**
	 * Description : 选中业务对象，按其刷新
	 */
	public void setBusinessObject(BusinessObject businessObject) {
		this.businessObject = businessObject;
		refresh();
	}

	/**
	 * Description : 向权限校验服务器查询并显示结果
	 */
	public void refresh() {
		// Rows and label are reset before any early return, so a missing type or missing subjects
		// leave an empty table.
		resultModel.setRowCount(0);
		objectLabel.setText("业务对象：" + (businessObject == null ? "无" : businessObject.name));
		BtmItem btm = RightManagerHelper.getResourceType(funclet);
		List<GrandValue> subjects = new ArrayList<GrandValue>();
		// One empty GrandValue goes to fillSubjectInfo, and only its users, roles and user groups
		// are read below.
		subjects.add(new GrandValue());
		if (btm == null || !RightManagerHelper.fillSubjectInfo(funclet, subjects))
			return;
		CheckValue params = new CheckValue();
		params.users = subjects.get(0).users;
		params.roles = subjects.get(0).roles;
		params.userGroups = subjects.get(0).userGroups;
		params.paramValues = "";
		params.businesstype = btm.name;
		params.opname = "";
		params.objectmoid = "";
		params.objectroid = "";
		params.objectoid = businessObject == null ? "" : businessObject.oid;
		try {
			// The reply is read as colon-separated entries of operation and flag; for example
			// "read,1:delete,0" gives read as granted and delete as denied, and empty entries such
			// as a trailing colon are skipped.
			for (String s : RightManagerHelper.getCheckRightService().check(params).split(":")) {
				if (s.equals(""))
					continue;
				String[] op = s.split(",");
				resultModel.addRow(new Object[] { op[0], op[1].equals("1") ? "有权" : "无权" });
			}
		} catch (VCIError e) {
			// The call throws before any row is added, so the table stays empty and only the first
			// error message is shown.
			JOptionPane.showMessageDialog(LogonApplication.frame, e.error_message[0], "错误提示", JOptionPane.ERROR_MESSAGE);
		}
	}
}
