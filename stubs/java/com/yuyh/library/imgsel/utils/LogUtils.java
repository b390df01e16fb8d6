// Stand-in for the image selector library (com.yuyh.library.imgsel): error logging.
package com.yuyh.library.imgsel.utils;

import android.util.Log;

public class LogUtils {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
