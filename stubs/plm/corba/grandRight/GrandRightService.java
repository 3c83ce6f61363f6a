/**
 * 替身（stand-in）：授权服务器 GrandRightService，在内存中保存交给它的规则。
 */
package plm.corba.grandRight;

import com.vci.corba.common.VCIError;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class GrandRightService {

	private List<GrandValue> rules = new ArrayList<GrandValue>();

	/**
	 * Description : 业务类型的全部规则（标识以"类型_"开头）
	 */
	public GrandValue[] query(String type) throws VCIError {
		List<GrandValue> found = new ArrayList<GrandValue>();
		for (GrandValue rule : rules) {
			if (rule.identifier.startsWith(type + "_"))
				found.add(rule);
		}
		return found.toArray(new GrandValue[found.size()]);
	}

	public boolean save(GrandValue[] values) throws VCIError {
		rules.addAll(Arrays.asList(values));
		return true;
	}

	public boolean deleteTypeRule(String type, String ruleName) throws VCIError {
		Iterator<GrandValue> iterator = rules.iterator();
		while (iterator.hasNext()) {
			GrandValue rule = iterator.next();
			if (rule.identifier.startsWith(type + "_") && rule.ruleName.equals(ruleName))
				iterator.remove();
		}
		return true;
	}
}
