/**
 * 替身（stand-in）：平台服务器返回的错误 VCIError。
 */
package com.vci.corba.common;

public class VCIError extends Exception {

	private static final long serialVersionUID = 1L;
	public String[] error_message;

	public VCIError(String code, String[] error_message) {
		super(error_message.length > 0 ? error_message[0] : code);
		this.error_message = error_message;
	}
}
