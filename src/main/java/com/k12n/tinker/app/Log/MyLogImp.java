/*
 * Routes each Tinker log level to the matching android.util.Log call, formatting the message with
 * String.format only when arguments are given.
 */
package com.k12n.tinker.app.Log;

import android.util.Log;

import com.tencent.tinker.lib.util.TinkerLog;

/**
 * Tinker 的日志输出到 logcat
 */
public class MyLogImp implements TinkerLog.TinkerLogImp {

    private static String format(String fmt, Object... values) {
        // Without arguments String.format is skipped, so a literal % in a message such as "50%
        // done" is logged as is instead of throwing.
        return (values == null || values.length == 0) ? fmt : String.format(fmt, values);
    }

    @Override
    public void v(String tag, String fmt, Object... values) {
        Log.v(tag, format(fmt, values));
    }

    @Override
    public void i(String tag, String fmt, Object... values) {
        Log.i(tag, format(fmt, values));
    }

    @Override
    public void w(String tag, String fmt, Object... values) {
        Log.w(tag, format(fmt, values));
    }

    @Override
    public void d(String tag, String fmt, Object... values) {
        Log.d(tag, format(fmt, values));
    }

    @Override
    public void e(String tag, String fmt, Object... values) {
        Log.e(tag, format(fmt, values));
    }

    @Override
    public void printErrStackTrace(String tag, Throwable tr, String format, Object... values) {
        // The throwable goes to Log.e, so its stack trace is printed along with the message.
        Log.e(tag, format(format, values), tr);
    }
}
