/*
 * Reads the installed app's version name from the package manager, using the context held in
 * SampleApplicationContext.
 */
package com.k12n.download;

import com.k12n.tinker.app.util.SampleApplicationContext;

public class AppUtils {

    /**
     * 当前安装包的版本名，取不到时返回空串
     */
    public static String getVerName() {
        try {
            return SampleApplicationContext.context.getPackageManager()
                    .getPackageInfo(SampleApplicationContext.context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            // Any failure is printed and returned as an empty string rather than thrown.
            e.printStackTrace();
            return "";
        }
    }
}
