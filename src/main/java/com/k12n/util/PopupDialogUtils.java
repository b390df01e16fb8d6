/*
 * Shows one loading dialog for the whole app, built from R.layout.loading_layout inside a
 * RoundCornerDialog. The singleton keeps the dialog between calls. show builds it on first use or
 * after dissmiss has cleared it, and otherwise shows the one it already has. Touching outside does
 * not cancel the dialog. A first back press closes it and finishes the activity passed to the
 * latest show call.
 */
package com.k12n.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import com.k12n.R;
import com.k12n.customview.RoundCornerDialog;

/**
 * 加载弹窗
 */

    public class PopupDialogUtils {
        /**
         * Static view shared through the singleton. show() inflates it when it builds the dialog
         * and clears it again, so no activity's view stays held here.
         */
        private static View inflate;
        private static PopupDialogUtils mPopupDialogUtils = new PopupDialogUtils();

        private PopupDialogUtils() {
        }

        /**
         * The activity argument is ignored. Every caller gets the same instance, so all screens
         * share one dialog field.
         */
        public static PopupDialogUtils getInstance(Activity context) {
            return mPopupDialogUtils;
        }

        private RoundCornerDialog roundCornerDialog_loading;

        public void dissmiss() {
            //防止空指针
            if (roundCornerDialog_loading != null) {
                roundCornerDialog_loading.dismiss();
                roundCornerDialog_loading = null;
            }
        }

        public void show(final Activity activity) {
            if (activity == null) return;
            // An existing dialog is reused as is, even if another activity built it. Only after
            // dissmiss sets the field to null is a new dialog built for the current activity.
            if (roundCornerDialog_loading == null) {
                if (inflate == null) {
                    inflate = LayoutInflater.from(activity).inflate(R.layout.loading_layout, null);
                }
                roundCornerDialog_loading = new RoundCornerDialog(activity, 0, 0, inflate, R.style.RoundCornerDialog);
            }
            inflate = null;
            // Showing a dialog for a finishing activity is skipped. The key listener below is
            // still replaced.
            if (!activity.isFinishing()) {
                roundCornerDialog_loading.show();
            }
            roundCornerDialog_loading.setCanceledOnTouchOutside(false);
            roundCornerDialog_loading.setOnKeyListener(new DialogInterface.OnKeyListener(){
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // A repeat count of 0 means only the first key-down counts, not auto-repeats
                    // while the key is held.
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) { //监听返回键
                        dissmiss();
                        activity.finish();
                        return true;
                    }
                    return false;
                }
            });
        }
}
