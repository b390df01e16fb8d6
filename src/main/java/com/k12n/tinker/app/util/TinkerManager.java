/*
 * Keeps the ApplicationLike given by setTinkerApplicationLike, installs Tinker at most once, and
 * switches patch upgrade retry on or off. It also wraps the default uncaught-exception handler so
 * that a crash soon after start removes a loaded patch. setTinkerApplicationLike must run first,
 * because crash protection and retry control do nothing while the stored instance is null.
 */
package com.k12n.tinker.app.util;

import android.os.SystemClock;

import com.tencent.tinker.entry.ApplicationLike;
import com.tencent.tinker.lib.tinker.TinkerApplicationHelper;
import com.tencent.tinker.lib.tinker.TinkerInstaller;
import com.tencent.tinker.lib.util.UpgradePatchRetry;

/**
 * Tinker 的安装与补丁保护
 */
public class TinkerManager {

    /**
     * 补丁加载后这么短时间内就崩溃，视为补丁有问题
     */
    private static final long QUICK_CRASH_ELAPSE = 10 * 1000;

    private static ApplicationLike applicationLike;
    /**
     * Guards installTinker, so any call after the first one does nothing.
     */
    private static boolean isInstalled = false;

    public static void setTinkerApplicationLike(ApplicationLike appLike) {
        applicationLike = appLike;
    }

    /**
     * 启动后很快崩溃且已加载补丁时，清除补丁，下次以原包启动
     */
    public static void initFastCrashProtect() {
        // The earlier handler is kept and called afterwards, so normal crash handling still runs.
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                if (applicationLike != null && TinkerApplicationHelper.isTinkerLoadSuccess(applicationLike)
                        && SystemClock.elapsedRealtime() - applicationLike.getApplicationStartElapsedTime() < QUICK_CRASH_ELAPSE) {
                    // Example: a crash 4000 ms after the recorded start is under 10000 ms and
                    // cleans the patch; a crash at 12000 ms does not.
                    TinkerApplicationHelper.cleanPatch(applicationLike);
                }
                if (previous != null) previous.uncaughtException(t, e);
            }
        });
    }

    public static void setUpgradeRetryEnable(boolean enable) {
        // Does nothing until setTinkerApplicationLike has been called.
        if (applicationLike == null) return;
        UpgradePatchRetry.getInstance(applicationLike.getApplication()).setRetryEnable(enable);
    }

    public static void installTinker(ApplicationLike appLike) {
        if (isInstalled) return;
        TinkerInstaller.install(appLike);
        isInstalled = true;
    }
}
