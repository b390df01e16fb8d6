/*
 * Common screen contract in this package for messages, a progress dialog and switching between
 * loading, error and content states.
 */
package com.valviria.zdbooklibrary.mvp.view;

public interface BaseView {

    void showMessage(String message);

    void showProgressDialog(String msg);

    void hideProgressDialog();

    void showLoadingView();

    void showErrorView();

    void showContentView();
}
