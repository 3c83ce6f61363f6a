/**
 * 替身（stand-in）：平台的 CORBA 名字服务 NameServiceUtility。不连 ORB，
 * 按名字交出本进程内的服务器对象（授权服务器、权限校验服务器）。
 */
package com.vci.base.common.corbautil;

import java.util.HashMap;
import java.util.Map;

import plm.corba.checkRight.CheckRightService;
import plm.corba.grandRight.GrandRightService;

public class NameServiceUtility {

	private static Map<String, Object> servers = new HashMap<String, Object>();

	public NameServiceUtility(boolean ssl) {
	}

	public void InitORBEnv() {
	}

	public void InitORB() {
	}

	public void InitNameContext() {
	}

	public Object getObjectByName(String name) {
		if (!servers.containsKey(name)) {
			if (name.equals("grandRightService"))
				servers.put(name, new GrandRightService());
			else if (name.equals("checkRightService"))
				servers.put(name, new CheckRightService());
		}
		return servers.get(name);
	}
}
