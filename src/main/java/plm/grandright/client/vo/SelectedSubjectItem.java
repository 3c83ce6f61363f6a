/*
 * Mutable holder for one authorization subject's code, name and type. toString returns the name,
 * so trees and lists that render it show only the name.
 */
package plm.grandright.client.vo;

/**
 * 功能描述：已选授权主体项
 *
 */
public class SelectedSubjectItem {

	private String code;
	private String name;
	/** user 用户，role 角色，userGroup 用户组 */
	private String type;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	@Override
	public String toString() {
		return name;
	}
}
