/*
 * Writes error and debug logs only while isDebug is true.
 */
package com.k12n.util;

import android.util.Log;

/**
 * 日志工具，isDebug 为 false 时不输出。
 */
public class LogUtil {

    /**
     * Public and mutable, so setting it to false anywhere silences every later call.
     */
    public static boolean isDebug = true;

    public static void e(String tag, String msg) {
        // String.valueOf turns a null message into "null" before it reaches Log.
        if (isDebug) Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, Throwable tr) {
        if (isDebug) Log.e(tag, String.valueOf(tr), tr);
    }

    public static void d(String tag, String msg) {
        if (isDebug) Log.d(tag, String.valueOf(msg));
    }
}
