/*
 * Builds and immediately shows two kinds of prompt: a yes/no AlertDialog and a bottom-anchored
 * popup of report options inflated from item_report. Each button or option first dismisses its
 * window and then forwards the choice to a caller-supplied listener interface declared here. Both
 * methods return the window already visible, so the caller can keep a handle to dismiss it later.
 */
package com.valviria.booklibrarymvp.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valviria.booklibrarymvp.R;

public class DialogUtil {
    /**
     * The listener is called without a null check, so it must be non-null. The 否 button maps to
     * onNo and the 是 button to onYes.
     */
    public static AlertDialog makeDialog(Context context, String title, String message, final CommonDialogListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton("否", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Dismissal runs before the callback, so the dialog is already closing
                        // when onNo or onYes starts any follow-up UI.
                        dialog.dismiss();
                        listener.onNo();
                    }
                })
                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        listener.onYes();
                    }
                });
        AlertDialog dialog = builder.create();
        dialog.show();
        return dialog;
    }

    public static PopupWindow makeComplainPopupWindow(Activity activity, final ComplainPopupListener listener) {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.item_report, null);
        // Spans the full screen width and wraps the content height. It is focusable, so it takes
        // key and touch input while open.
        final PopupWindow reportPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,true);
        reportPopupWindow.setTouchable(true);
        reportPopupWindow.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.write_content_bg));
        // Taps arrive through later UI-thread events, so attaching the handlers after showing
        // still catches the first tap.
        reportPopupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

        // All six ids must exist in item_report. Otherwise findViewById yields null and the
        // setOnClickListener calls below throw.
        TextView tv_complain_1 = (TextView) contentView.findViewById(R.id.complain_1);
        TextView tv_complain_2 = (TextView) contentView.findViewById(R.id.complain_2);
        TextView tv_complain_3 = (TextView) contentView.findViewById(R.id.complain_3);
        TextView tv_complain_4 = (TextView) contentView.findViewById(R.id.complain_4);
        TextView tv_complain_5 = (TextView) contentView.findViewById(R.id.complain_5);
        TextView tv_complain_cancel = (TextView) contentView.findViewById(R.id.complain_cancel);

        // Every option follows one pattern: dismiss the popup, then call the matching listener
        // method only if a listener was given. Passing null therefore just makes each option close
        // the popup.
        tv_complain_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportPopupWindow.dismiss();
                if (listener != null) {
                    listener.SheQingClicked();
                }
            }
        });
        tv_complain_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportPopupWindow.dismiss();
                if (listener != null) {
                    listener.QiZhaClicked();
                }
            }
        });
        tv_complain_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportPopupWindow.dismiss();
                if (listener != null) {
                    listener.ADClicked();
                }
            }
        });
        tv_complain_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportPopupWindow.dismiss();
                if (listener != null) {
                    listener.FDClicked();
                }
            }
        });
        tv_complain_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportPopupWindow.dismiss();
                if (listener != null) {
                    listener.OtherClicked();
                }
            }
        });
        tv_complain_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportPopupWindow.dismiss();
                if (listener != null) {
                    listener.CancelClicked();
                }
            }
        });
        return reportPopupWindow;
    }

    /**
     * One callback per popup row, cancel included, so implementers must provide all six even if
     * some do nothing.
     */
    public interface ComplainPopupListener {
        void SheQingClicked();
        void QiZhaClicked();
        void ADClicked();
        void FDClicked();
        void OtherClicked();
        void CancelClicked();
    }
    /**
     * Only makeDialog's two buttons invoke these. Closing the dialog another way, such as with the
     * back key, calls neither.
     */
    public interface CommonDialogListener {
        void onYes();
        void onNo();
    }
}
