/*
 * Callbacks a screen implements to switch between loading, content and error states, and to show
 * messages or a progress dialog.
 */
package org.geometerplus.android.fbreader.valviria.ui.view;

public interface BaseNewView {

    void showLoadingView();

    void showContentView();

    void showErrorView();

    void showMessage(String Message);



    void showProgressDialog(String message);

    void hideProgressDialog();
}
