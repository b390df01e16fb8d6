/*
 * Returns the device model name from the build information.
 */
package com.valviria.booklibrarymvp.utils;

import android.os.Build;

/**
 * 系统信息
 */
public class SystemUtil {

    //手机型号
    public static String getSystemModel() {
        return Build.MODEL;
    }
}
