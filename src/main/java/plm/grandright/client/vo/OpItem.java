/*
 * Mutable name and value holder with no checks; the value is an untyped Object, so callers decide
 * its type.
 */
package plm.grandright.client.vo;

/**
 * 功能描述：操作项，名称为操作编码或表头名称，值为是否选中
 *
 */
public class OpItem {

	private String name;
	private Object value;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Object getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value = value;
	}
}
