/**
 * 替身（stand-in）：权限校验服务器 CheckRightService。按授权服务器替身保存的该业务类型的规则，
 * 对给定的用户、角色、用户组逐个操作作答："操作,1:操作,0:"。0 全部有权给全部操作，2 全部无权不给，
 * 1 允许规则给选中的操作，3 拒绝规则拒绝选中的操作，拒绝优先。
 * 不按业务对象计算规则条件：objectoid 等只被接收。
 */
package plm.corba.checkRight;

import com.vci.base.common.corbautil.NameServiceUtility;
import com.vci.corba.common.VCIError;

import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import plm.corba.grandRight.GrandRightService;
import plm.corba.grandRight.GrandRightServiceHelper;
import plm.corba.grandRight.GrandValue;

public class CheckRightService {

	public String check(CheckValue value) throws VCIError {
		GrandRightService server = GrandRightServiceHelper.narrow(new NameServiceUtility(false).getObjectByName("grandRightService"));
		Map<String, Boolean> granted = new LinkedHashMap<String, Boolean>();
		Set<String> denied = new HashSet<String>();
		for (GrandValue rule : server.query(value.businesstype)) {
			String op = rule.identifier.substring(rule.identifier.lastIndexOf("_") + 1);
			if (value.opname != null && !value.opname.equals("") && !value.opname.equals(op))
				continue;
			if (!granted.containsKey(op))
				granted.put(op, false);
			if (!holds(rule.users, value.users) && !holds(rule.roles, value.roles) && !holds(rule.userGroups, value.userGroups))
				continue;
			boolean marked = rule.isGrand == '1';
			if (rule.ruleType.equals("0") || (rule.ruleType.equals("1") && marked))
				granted.put(op, true);
			if (rule.ruleType.equals("3") && marked)
				denied.add(op);
		}
		StringBuilder answer = new StringBuilder();
		for (Map.Entry<String, Boolean> entry : granted.entrySet())
			answer.append(entry.getKey()).append(",").append(entry.getValue() && !denied.contains(entry.getKey()) ? "1" : "0").append(":");
		return answer.toString();
	}

	/** 规则的主体中是否有给定的主体之一（都以逗号分隔） */
	private static boolean holds(String ruleSubjects, String subjects) {
		if (ruleSubjects == null || subjects == null)
			return false;
		List<String> names = Arrays.asList(ruleSubjects.split(","));
		for (String subject : subjects.split(",")) {
			if (!subject.equals("") && names.contains(subject))
				return true;
		}
		return false;
	}
}
