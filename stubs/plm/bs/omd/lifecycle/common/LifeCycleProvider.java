/**
 * 替身（stand-in）：平台的生命周期提供者 LifeCycleProvider，生命周期取自 stubs/platform.txt。
 */
package plm.bs.omd.lifecycle.common;

import java.util.List;

import plm.bs.common.PlatformProvider;
import plm.corba.lifecycle.LifeCyle;
import plm.corba.lifecycle.TransitionVO;

public class LifeCycleProvider {

	private static LifeCycleProvider instance = new LifeCycleProvider();

	public static LifeCycleProvider getInstance() {
		return instance;
	}

	public LifeCyle[] getLifeCyles() {
		List<String[]> rows = PlatformProvider.getInstance().getRows("lifecycle");
		LifeCyle[] lifeCyles = new LifeCyle[rows.size()];
		for (int i = 0; i < lifeCyles.length; i++) {
			String[] row = rows.get(i);
			lifeCyles[i] = new LifeCyle();
			lifeCyles[i].name = row[0];
			lifeCyles[i].routes = new TransitionVO[row.length - 1];
			for (int j = 1; j < row.length; j++) {
				lifeCyles[i].routes[j - 1] = new TransitionVO();
				lifeCyles[i].routes[j - 1].connect = row[j];
			}
		}
		return lifeCyles;
	}
}
