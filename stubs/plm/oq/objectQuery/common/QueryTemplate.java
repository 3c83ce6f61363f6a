/**
 * 替身（stand-in）：平台对象查询的查询模板 QueryTemplate。条件为 where 之后的文字。
 */
package plm.oq.objectQuery.common;

import java.util.List;

public class QueryTemplate {

	private String id;
	private String type;
	private String btmType;
	private String linkType;
	private List<String> clauseList;
	private String condition;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getBtmType() {
		return btmType;
	}

	public void setBtmType(String btmType) {
		this.btmType = btmType;
	}

	public String getLinkType() {
		return linkType;
	}

	public void setLinkType(String linkType) {
		this.linkType = linkType;
	}

	public List<String> getClauseList() {
		return clauseList;
	}

	public void setClauseList(List<String> clauseList) {
		this.clauseList = clauseList;
	}

	public String getCondition() {
		return condition;
	}

	public void setCondition(String condition) {
		this.condition = condition;
	}
}
