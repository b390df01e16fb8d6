/*
 * Minimal contract for showing a progress dialog with a message and hiding it.
 */
package com.valviria.zdbooklibrary.mvp.view;

/**
 * ProgressView
 *
 */

public interface BaseProgressView {

    void showProgressDialog(String msg);

    void hideProgressDialog();
}
