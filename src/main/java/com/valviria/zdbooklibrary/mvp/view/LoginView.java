/*
 * Login contract with its own progress methods; success passes the raw reply JSON.
 */
package com.valviria.zdbooklibrary.mvp.view;

/**
 * 登录界面View逻辑控制
 *
 */

public interface LoginView {

    void showProgressDialog();

    void hidProgressDialog();

    void loginFailed(int code, String msg);

    void loginSuccess(String dataJson);
}
