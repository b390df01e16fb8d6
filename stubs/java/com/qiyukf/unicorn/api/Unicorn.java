// Stand-in for the Qiyu customer-service SDK: there is no chat server and no chat screen. init, the user info and
// each consult opened (title and source) are kept here; the consult's source can be read back.
package com.qiyukf.unicorn.api;

import android.content.Context;

public class Unicorn {
    private static String appKey;
    private static YSFOptions options;
    private static YSFUserInfo userInfo;
    private static String serviceTitle;
    private static ConsultSource consultSource;

    public static boolean init(Context context, String appKey, YSFOptions options, UnicornImageLoader imageLoader) {
        Unicorn.appKey = appKey;
        Unicorn.options = options;
        return true;
    }

    public static boolean setUserInfo(YSFUserInfo info) {
        userInfo = info;
        return true;
    }

    public static void logout() {
        userInfo = null;
    }

    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        serviceTitle = title;
        consultSource = source;
    }

    public static ConsultSource getConsultSource() {
        return consultSource;
    }
}
