/**
 * 替身（stand-in）：平台保存的查询模板 QTWrapper。
 */
package plm.corba.qt;

public class QTWrapper {
	public String btmName;
	public String qtName;
	/** 查询模板的 XML */
	public String qtText;
	public String qtUIText;
	/** 0 普通，1 高级 */
	public int levelFlag;
}
