/*
 * Installs a process-wide handler for uncaught exceptions that logs the stack trace and then kills
 * the app. getInstance lazily creates one shared instance. init must be called on it to register
 * it as the default handler, and registration only happens when external storage is mounted.
 */
package com.valviria.zdbooklibrary.util;

import android.content.Context;
import android.os.Environment;

import com.valviria.booklibrarymvp.utils.LogUtil;

import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static CrashHandler mInstance;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        if (mInstance == null) {
            mInstance = new CrashHandler();
        }

        return mInstance;
    }

    /**
     * 初始化
     *
     * @param context
     */
    public void init(Context context) {
        // When storage is not mounted the handler is never registered, so uncaught exceptions keep
        // whatever default handling was already in place.
        if (!isSDCardAvailable()) {
            // 不必要请关闭这行代码
            LogUtil.e("isSDCardAvailable is false");
            return;
        }
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    /**
     * 用于判断装备是否挂载了SD卡
     * 获取是否存在SD卡
     *
     * @return true 表示存在
     */
    public boolean isSDCardAvailable() {
        String status = Environment.getExternalStorageState();
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        }
        return false;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // The finally block runs even if logging throws, so the process is terminated in every
        // case and the exception is never passed on to an earlier default handler.
        try {
            // Renders the whole stack trace into an in-memory buffer that starts at 1024 bytes and
            // grows as needed, so it can be logged as one string.
            ByteArrayOutputStream out = new ByteArrayOutputStream(
                    1024);
            PrintWriter pw = new PrintWriter(out);
            ex.printStackTrace(pw);
            // The writer must be flushed before toByteArray, otherwise text still buffered in the
            // PrintWriter would be missing.
            pw.flush();
            out.flush();
            String error = new String(out.toByteArray());//异常信息

            LogUtil.e(error);

            out.close();
            LogUtil.log(error);

        } catch (Exception e) {
            LogUtil.e(e.getMessage());

        } finally {
            // 退出
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(-1);
        }
    }
}
