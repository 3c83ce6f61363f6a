/*
 * Check-box panel built from parallel code and name arrays, labelling each code with its name or,
 * past the end of names, with the code itself.
 */
package plm.grandright.client.view;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 功能描述：关联关系和生命周期操作面板
 *
 */
public class RelationAndLifeCycleOpPanel extends OrdinaryOpPanel {

	private static final long serialVersionUID = 1L;

	/**
	 * Description : 显示操作，没有名称的（生命周期迁移）以编码显示
	 * @param codes - 编码
	 * @param names - 名称，可比编码少
	 */
	public void setOperations(String[] codes, String[] names) {
		Map<String, String> operations = new LinkedHashMap<String, String>();
		for (int i = 0; i < codes.length; i++)
			operations.put(i < names.length ? names[i] : codes[i], codes[i]);
		setOperations(operations);
	}
}
