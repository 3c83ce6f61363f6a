package plm.corba.qt;

/**
 * 替身（stand-in）：平台的查询模板定义 QTD。
 */
public class QTD {
}
