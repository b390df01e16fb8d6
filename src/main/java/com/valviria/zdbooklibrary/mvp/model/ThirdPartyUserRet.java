/*
 * Server reply that adds a user id to the base return code and message.
 */
package com.valviria.zdbooklibrary.mvp.model;

public class ThirdPartyUserRet extends ServerBaseRet {

	// 这是用户ID
	public int ZDUserId;

	public void setZDUserId(int zDUserId) {
		ZDUserId = zDUserId;
	}

	public int getZDUserId() {
		return ZDUserId;
	}

}
