/**
 * 替身（stand-in）：平台对象查询的工具类 Tool。
 */
package plm.oq.objectQuery.common;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class Tool {

	/**
	 * Description : 查询模板写为 XML 文档
	 */
	public static Document qtTOXMl(QueryTemplate qt) {
		Document doc = DocumentHelper.createDocument();
		Element root = doc.addElement("QueryTemplate");
		root.addAttribute("id", qt.getId());
		root.addAttribute("type", qt.getType());
		root.addAttribute("btmType", qt.getBtmType());
		root.addAttribute("linkType", qt.getLinkType());
		for (String clause : qt.getClauseList())
			root.addElement("clause").setText(clause);
		if (qt.getCondition() != null)
			root.addElement("condition").setText(qt.getCondition());
		return doc;
	}

	/**
	 * Description : 检查查询模板，完整时为 OK，否则说明缺了什么
	 */
	public static String checkQT(QueryTemplate qt) {
		if (qt.getBtmType() == null || qt.getBtmType().equals(""))
			return "查询模板没有业务类型";
		return "OK";
	}
}
