/*
 * Lazily created singleton that reads the platform actions from PlatformProvider and builds an
 * ordered map of name to code for those whose plTypeType equals the requested kind, always led by
 * 查询 mapped to query.
 */
package plm.grandright.client.utils;

import java.util.LinkedHashMap;
import java.util.Map;

import plm.bs.common.PlatformProvider;
import plm.corba.portal.PLAction;

/**
 * 功能描述：平台动作常量，提供授权可用的操作
 *
 */
public class ActionConstants {

	private static ActionConstants instance = null;

	/**
	 * Creates the instance on the first call; later calls return that same object.
	 */
	public static ActionConstants getInstance() {
		if (instance == null)
			instance = new ActionConstants();
		return instance;
	}

	/**
	 * Description : 业务类型可用的平台动作
	 * @param type - 业务类型
	 */
	public PLAction[] getAllPLActionEntityByType(String type) {
		return PlatformProvider.getInstance().getActions();
	}

	/**
	 * Description : 查询及某类动作，名称到编码
	 * @param type - 业务类型
	 * @param typeType - business 业务类型动作，link 链接类型动作
	 */
	public Map<String, String> getAllActionNamesByType(String type, String typeType) {
		// LinkedHashMap keeps insertion order, so 查询 stays first and matching actions follow the
		// provider's order; an action whose name is already present replaces the code but keeps
		// its position.
		Map<String, String> actions = new LinkedHashMap<String, String>();
		actions.put("查询", "query");
		for (PLAction action : getAllPLActionEntityByType(type)) {
			if (action.plTypeType.equals(typeType))
				actions.put(action.plName, action.plCode);
		}
		return actions;
	}
}
