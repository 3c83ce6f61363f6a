/**
 * 替身（stand-in）：平台的查询模板定义 QTD。
 */
package plm.corba.qt;

public class QTD {
}
