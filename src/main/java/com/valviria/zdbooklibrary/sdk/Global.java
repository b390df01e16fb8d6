/*
 * Runs app-wide start-up once per process. A static flag makes repeated init calls return at once.
 * After that, toasts, the network layer, speech, the download pool, the crash handler and the
 * reader SDK are set up in that order, and then Bugly crash reporting starts. The process name,
 * read from /proc, decides whether this process uploads crash reports: only a process named
 * exactly like the package, or one whose name cannot be read, does.
 */
package com.valviria.zdbooklibrary.sdk;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.iflytek.cloud.SpeechUtility;
import com.lzy.okserver.OkDownload;
import com.tencent.bugly.crashreport.CrashReport;
import com.valviria.booklibrarymvp.RxRetrofitApp;
import com.valviria.booklibrarymvp.utils.ToastUtil;
import com.valviria.zdbooklibrary.util.CrashHandler;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

import org.geometerplus.zlibrary.ui.android.library.ReaderSDK;

public class Global {


    private static boolean isInit = false;

    /**
     * Reads the first line of /proc/<pid>/cmdline, whose arguments are NUL-separated. trim()
     * strips trailing NULs because they sort below the space character, so "com.x:push\0" becomes
     * "com.x:push". Any failure, including a missing file, yields null.
     */
    private static String getProcessName(int pid) {
        BufferedReader reader = null;

        try {

            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));

            String processName = reader.readLine();

            if (!TextUtils.isEmpty(processName)) {

                processName = processName.trim();
            }

            return processName;
        }
        catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        finally {
            try {
                if (reader != null) {

                    reader.close();
                }
            }
            catch (IOException exception) {
                exception.printStackTrace();
            }
        }

        return null;
    }

    public static void init(Application app) {
        if (isInit) {
            return;
        }
        isInit = true;

        int pid = android.os.Process.myPid();
        String packageName = "";
        String processAppName = "";
        ActivityManager mActivityManager = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess:mActivityManager.getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                Log.d("zd", "process name:"+appProcess.processName);
                processAppName = appProcess.processName;
            }
        }
        ToastUtil.register(app.getApplicationContext());
        RxRetrofitApp.init(app);
        SpeechUtility.createUtility(app.getApplicationContext(), "appid=YOUR_IFLYTEK_APP_ID");

        /* 设置同时下载线程池的数量 */
        OkDownload.getInstance().getThreadPool().setCorePoolSize(5);

        //catch uncaught exceptions
        CrashHandler.getInstance().init(app.getApplicationContext());

        ReaderSDK.init(app);

        Context context = app.getApplicationContext();
        // 获取当前包名
        packageName = context.getPackageName();
        // 获取当前进程名
        String processName = getProcessName(android.os.Process.myPid());
        // 设置是否为上报进程
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        // Upload is enabled when the name is unreadable or equals the package name. For package
        // "com.x", process "com.x" gets true and "com.x:push" gets false.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        // 初始化Bugly
        CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", false, strategy);

        if (processAppName != null && processAppName.length() > 0) {
            if (processAppName.contains(":")) {
            }
        }
    }
}
