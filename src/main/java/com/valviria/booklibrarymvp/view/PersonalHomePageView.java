/*
 * Display operations a presenter drives on a personal home page: loading, content and error
 * states, messages, a progress dialog and a list adapter.
 */
package com.valviria.booklibrarymvp.view;

import com.valviria.booklibrarymvp.ui.adapter.multitype.MultiTypeAdapter;

/**
 * @Title: 用户个人主页
 */

public interface PersonalHomePageView  {

    void showLoadingView();

    void showContentView();

    void showErrorView();

    void showMessage(String message);

    void showProgressDialog(String message);

    void hideProgressDialog();

    void setAdapter(MultiTypeAdapter adapter);

}
