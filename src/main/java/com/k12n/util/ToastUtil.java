/*
 * Shows toasts, cancelling the previous one first, so a new message replaces the one on screen
 * instead of waiting behind it. Every method shares the single static Toast field. Each method
 * returns without showing anything when its context is null or the message is empty.
 */
package com.k12n.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.k12n.tinker.app.SampleApplicationLike;

/**
 * 吐司工具，同一时间只保留一个 Toast。
 */
public class ToastUtil {

    /**
     * Holds the last toast shown, so the next call can cancel it.
     */
    private static Toast toast;

    public static void makeText(String msg) {
        // Uses the static SampleApplicationLike.instance as the context, so callers need no
        // activity.
        makeText(SampleApplicationLike.instance, msg);
    }

    public static void makeText(Context context, String msg) {
        if (context == null || TextUtils.isEmpty(msg)) return;
        if (toast != null) toast.cancel();
        // Uses the application context, so the toast keeps no reference to the calling activity.
        toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * 按 gravity 位置显示
     */
    public static void makeText(String msg, int gravity) {
        if (SampleApplicationLike.instance == null || TextUtils.isEmpty(msg)) return;
        if (toast != null) toast.cancel();
        toast = Toast.makeText(SampleApplicationLike.instance, msg, Toast.LENGTH_SHORT);
        // Both offsets are zero, so gravity alone places the toast; for example, Gravity.TOP puts
        // it at the top edge.
        toast.setGravity(gravity, 0, 0);
        toast.show();
    }

    /**
     * 居中显示的长吐司
     */
    public static void makeBgText(Context context, String msg) {
        if (context == null || TextUtils.isEmpty(msg)) return;
        if (toast != null) toast.cancel();
        toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
