/**
 * 替身（stand-in）：平台的日志入口 ServerWithLog4j。
 */
package com.vci.base.common.log;

import org.apache.log4j.Logger;

public class ServerWithLog4j {
	public static Logger logger = Logger.getLogger(ServerWithLog4j.class);
}
