/*
 * Fetches the business objects of the funclet's resource type and lists them in a query dialog.
 * execute builds a btm query template for that type with the clause "*", a null condition and the
 * id "qt1". It sends the id and the template's XML to the object-query service. The results and
 * the clause list go into a new QueryDialog, together with this action's uiContainer, which stays
 * null unless setUiContainer was called.
 */
package plm.grandright.client.action;

import com.vci.corba.common.VCIError;

import java.util.ArrayList;
import java.util.List;

import plm.bs.bom.common.BusinessObject;
import plm.corba.btm.BtmItem;
import plm.grandright.client.utils.RightManagerHelper;
import plm.grandright.client.view.CheckRightResultView;
import plm.grandright.client.view.QueryDialog;
import plm.oq.objectQuery.client.QTClient;
import plm.oq.objectQuery.common.QueryTemplate;
import plm.oq.objectQuery.common.Tool;

/**
 * 功能描述：查询数据动作
 *
 */
public class QueryAction extends Action {


	private static final long serialVersionUID = -2263866118674785277L;
	

	/**
	 * 动作所属面板
	 */
	private CheckRightResultView uiContainer;
	
	/**
	 * Description : 构造函数
	 * @param text - 名称
	 */
	public QueryAction(String text) {
		super(text);
	}
	
	/**
	 * Description : 执行动作的方法（实现Action的execute抽象方法）
	 */
	public void execute() {
		QueryTemplate qt = new QueryTemplate();
		BtmItem bi = RightManagerHelper.getResourceType(getFunclet());
		String btmType = bi.name;
		qt.setBtmType(btmType);
		List<String> clauseList = new ArrayList<String>();
		clauseList.add("*");
		qt.setClauseList(clauseList );
		qt.setType("btm");
		qt.setCondition(null);
		qt.setId("qt1");
		BusinessObject[] bos;
		try {
			// On a VCIError the stack trace is printed and no dialog opens.
			bos = QTClient.getService().findBTMObjects(qt.getId(), Tool.qtTOXMl(qt).asXML());
			QueryDialog qd = new QueryDialog(bos,qt.getClauseList());
			qd.setUiContainer(getUiContainer());
			qd.setVisible(true);
		} catch (VCIError e) {
			e.printStackTrace();
		}
	}

	public CheckRightResultView getUiContainer() {
		return uiContainer;
	}

	public void setUiContainer(CheckRightResultView uiContainer) {
		this.uiContainer = uiContainer;
	}


}
