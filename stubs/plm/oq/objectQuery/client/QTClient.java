/**
 * 替身（stand-in）：平台对象查询客户端 QTClient。从查询模板的 XML 读回业务类型，
 * 交出 stubs/platform.txt 中该类型的业务对象（不计算条件）。
 */
package plm.oq.objectQuery.client;

import com.vci.corba.common.VCIError;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;

import plm.bs.bom.common.BusinessObject;
import plm.bs.common.PlatformProvider;

public class QTClient {

	private static QTClient service = new QTClient();

	public static QTClient getService() {
		return service;
	}

	public BusinessObject[] findBTMObjects(String qtId, String qtXml) throws VCIError {
		String btmType;
		try {
			btmType = DocumentHelper.parseText(qtXml).getRootElement().attributeValue("btmType");
		} catch (DocumentException e) {
			throw new VCIError("1", new String[] { e.getMessage() });
		}
		List<BusinessObject> objects = new ArrayList<BusinessObject>();
		for (String[] row : PlatformProvider.getInstance().getRows("object")) {
			if (row[0].equals(btmType)) {
				BusinessObject bo = new BusinessObject();
				bo.oid = row[1];
				bo.name = row[2];
				objects.add(bo);
			}
		}
		return objects.toArray(new BusinessObject[objects.size()]);
	}
}
