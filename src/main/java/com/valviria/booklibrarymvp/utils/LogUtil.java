/*
 * Logging helpers that write to logcat under one tag and append to text files in a log folder on
 * external storage. d and e add the thread name, the thread id and the calling class and method to
 * each message. log appends a timestamped block to crash.txt, and logsync mirrors a message to
 * logcat and appends it to a file for the current day. Both file writers delete a file once it
 * passes their size cap and start a new one. File errors are reported through e.
 */
package com.valviria.booklibrarymvp.utils;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;

public class LogUtil {
    private static final boolean mOpenDebug = true;
    private static final String TAG = "debug";
    private static final String ZDEBOOOK_LOG_PATH = "/zdebook/log/";

    public static void d(String msg) {
        if (msg == null) {
            return;
        }
        Thread thrad = Thread.currentThread();
        // Frame 3 is read as the caller of d, past the frames for getStackTrace and d. Calling d
        // through another helper method would report that helper instead.
        StackTraceElement ste = thrad.getStackTrace()[3];
        String className = ste.getClassName();
        String fcName = ste.getMethodName();

        Log.d(TAG, DateTimeUtils.getDateToSecond() + " " + thrad.getName() + "(" + thrad.getId() + ")" + "--" + className + "::" + fcName + " - " + msg);
    }

    public static void e(String msg) {
        if (msg == null) {
            return;
        }
        Thread thrad = Thread.currentThread();
        StackTraceElement ste = thrad.getStackTrace()[3];
        String className = ste.getClassName();
        String fcName = ste.getMethodName();

        // Unlike d, no timestamp is added here.
        Log.e(TAG, thrad.getName() + "(" + thrad.getId() + ")" + "--" + className + "::" + fcName + " - " + msg);
    }

    public static void i(String msg) {
        if (msg == null) {
            return;
        }
        Log.i(TAG, msg);
    }

    public static void log(String msg) {
        try {
            String logPath = Environment.getExternalStorageDirectory().getAbsolutePath()
                    + ZDEBOOOK_LOG_PATH;
            // This method does not create the folder; it relies on logsync having made it,
            // otherwise opening the stream fails and the error goes to e.
            File file = new File(logPath, "crash.txt");
            long lengths = 2 * 1024 * 1024; // max log file length
            if (file.exists()) {
                long filelength = file.length();

                // Once over 2 MB, the whole file is deleted rather than trimmed.
                if (filelength > lengths)
                    file.delete();
            }

            FileOutputStream fos = new FileOutputStream(file, true);
            PrintWriter pw = new PrintWriter(fos);
            pw.println("================" + DateTimeUtils.getDateToSecond() + "================");
            pw.println(msg);
            pw.println("\n");
            pw.flush();
            fos.flush();
            pw.close();
            fos.close();

        } catch (Exception e) {
            // When the exception has no message, e receives null and logs nothing.
            e(e.getMessage());

        }
    }

    public static void logsync(String msg) {
        if (msg == null) {
            return;
        }
        Log.d(TAG, msg);
        try {

            // One file per day, named from getDateToDay.
            String todaytime = DateTimeUtils.getDateToDay();
            // create folder
            String logPath = Environment.getExternalStorageDirectory().getAbsolutePath()
                    + ZDEBOOOK_LOG_PATH;
            File parent = new File(logPath);
            if (!parent.exists()) {
                parent.mkdirs();
            }

            File file = new File(parent, todaytime + ".txt");
            // Cap of 4 MB for the daily file.
            long lengths = 4 * 1024 * 1024; // max log file length
            if (file.exists()) {
                long filelength = file.length();

                if (filelength > lengths)
                    file.delete();
            }

            FileOutputStream fos = new FileOutputStream(file, true);
            PrintWriter pw = new PrintWriter(fos);
            pw.println(DateTimeUtils.getDateToSecond() + " " + msg);
            pw.println("\n");
            pw.flush();
            fos.flush();
            pw.close();
            fos.close();

        } catch (Exception e) {
            e(e.getMessage());

        }
    }
}
