/*
 * Reports a WeChat fans result, either an openid or an error, and toggles a progress dialog.
 */
package com.valviria.zdbooklibrary.mvp.view;

public interface WechatFansView {
    void wechatFansSuccess(String openid);
    void wechatFansFailed(int errorNum, String userName);
    void showProgressDialog();
    void hidProgressDialog();
}
