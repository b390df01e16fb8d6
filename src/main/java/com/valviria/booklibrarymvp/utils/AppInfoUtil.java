/*
 * Static helpers for app and network state. One asks the system connectivity service whether an
 * active network is connected, and one reads this app's package name and version from the package
 * manager. The third sends a version check request whose response goes to a DefaultCallback tied
 * to the given view.
 */
package com.valviria.booklibrarymvp.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.valviria.booklibrarymvp.model.bean.AppInfo;
import com.valviria.booklibrarymvp.model.service.Api;
import com.valviria.booklibrarymvp.model.service.ApiManager;
import com.valviria.booklibrarymvp.view.BaseView;
import com.valviria.zdbooklibrary.mvp.presenter.DefaultCallback;

/**
 * 应用信息与网络状态
 */
public class AppInfoUtil {

    //是否有可用网络
    public static boolean isThereInternetConnection(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without the connectivity service the device is treated as offline.
        if (cm == null) {
            return false;
        }
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // An active network that is not yet connected also counts as no connection.
        return networkInfo != null && networkInfo.isConnected();
    }

    //本应用的包名与版本, 取不到时返回null
    public static AppInfo getVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            AppInfo appInfo = new AppInfo();
            appInfo.packageName = info.packageName;
            appInfo.versionCode = info.versionCode;
            appInfo.versionName = info.versionName;
            return appInfo;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    //检查服务端的安装包版本
    public static void checkAndroidVersion(int serverId, String packageName, int versionCode, BaseView baseView) {
        // The request is queued asynchronously, so this method returns before the server answers.
        ApiManager.create(Api.class).checkAndroid("checkAndroid", serverId, packageName, versionCode, "android")
                .enqueue(new DefaultCallback(baseView));
    }
}
