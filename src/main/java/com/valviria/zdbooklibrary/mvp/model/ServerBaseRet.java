/*
 * Base server reply carrying a return code and a message, exposed as public fields and through
 * accessors.
 */
package com.valviria.zdbooklibrary.mvp.model;

public class ServerBaseRet {
	// 设置返回消息
	public void setRetCode(String retMessage) {
		RetMessage = retMessage;
	}

	public String getRetMessage() {
		return RetMessage;
	}

	public void setRetCode(int retCode) {
		RetCode = retCode;
	}

	public int getRetCode() {
		return RetCode;
	}

	public int RetCode;

	public String RetMessage;

}
