/**
 * 替身（stand-in）：平台数据提供者。平台的业务类型、链接类型、生命周期、动作、用户、角色、
 * 用户组和业务对象都由 stubs/platform.txt 读出，其他替身和选择界面经由本类取得。
 */
package plm.bs.common;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import plm.corba.portal.PLAction;

public class PlatformProvider {

	private static PlatformProvider instance = null;
	private List<String[]> lines = new ArrayList<String[]>();

	public static PlatformProvider getInstance() {
		if (instance == null)
			instance = new PlatformProvider();
		return instance;
	}

	private PlatformProvider() {
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(PlatformProvider.class.getResourceAsStream("/platform.txt"), "UTF-8"));
			for (String line = reader.readLine(); line != null; line = reader.readLine()) {
				if (!line.trim().equals("") && !line.startsWith("#"))
					lines.add(line.split("\\|", -1));
			}
			reader.close();
		} catch (IOException e) {
			throw new IllegalStateException("无法读取平台数据 platform.txt", e);
		}
	}

	/**
	 * Description : 取某一种类的数据行（不含种类字段）
	 * @param kind - 种类，如 btm、user
	 */
	public List<String[]> getRows(String kind) {
		List<String[]> rows = new ArrayList<String[]>();
		for (String[] line : lines) {
			if (line[0].equals(kind))
				rows.add(Arrays.copyOfRange(line, 1, line.length));
		}
		return rows;
	}

	/**
	 * Description : 平台的全部动作
	 */
	public PLAction[] getActions() {
		List<PLAction> actions = new ArrayList<PLAction>();
		for (String[] row : getRows("action")) {
			PLAction action = new PLAction();
			action.plCode = row[0];
			action.plName = row[1];
			action.plTypeType = row[2];
			actions.add(action);
		}
		return actions.toArray(new PLAction[actions.size()]);
	}
}
