/**
 * 替身（stand-in）：平台对象查询的 SQL 解析器 Parser。
 */
package plm.oq.objectQuery.common;

public class Parser {

	private QueryTemplate qt;

	public Parser(QueryTemplate qt) {
		this.qt = qt;
	}

	/** 替身不附加授权过滤条件 */
	public void setAddGrandRightFlag(boolean flag) {
	}

	public String parseToSql() {
		String condition = qt.getCondition() == null || qt.getCondition().equals("") ? "1=1" : qt.getCondition();
		return "select " + String.join(",", qt.getClauseList()) + " from " + qt.getBtmType() + " where " + condition;
	}
}
