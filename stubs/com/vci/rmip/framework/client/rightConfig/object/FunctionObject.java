/**
 * 替身（stand-in）：平台的功能模块对象 FunctionObject。
 */
package com.vci.rmip.framework.client.rightConfig.object;

public class FunctionObject {
}
