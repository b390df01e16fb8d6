/*
 * Activity base that shows one reusable, non-cancelable progress dialog with a message, hides it
 * on request and dismisses it when the activity is destroyed.
 */
package com.valviria.zdbooklibrary.mvp.ui;

import android.app.ProgressDialog;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 带进度对话框的Activity基类
 */
public class BaseProgressActivity extends AppCompatActivity {

    private ProgressDialog mProgressDialog;

    public void showProgressDialog(String message) {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setCancelable(false);
        }
        // The message is updated even when the dialog is already showing, so repeated calls only
        // change the text.
        mProgressDialog.setMessage(message);
        // The dialog is not shown while the activity is finishing, since its window would outlive
        // the activity.
        if (!isFinishing() && !mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    public void hideProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing before super.onDestroy keeps the dialog from leaking its window.
        hideProgressDialog();
        super.onDestroy();
    }
}
