// Stand-in for the Qiyu customer-service SDK: there is no chat server and no chat screen. The source of the last
// consult opened is kept here, where it can be read back.
package com.qiyukf.unicorn.api;

import android.content.Context;

public class Unicorn {
    private static ConsultSource consultSource;

    public static boolean init(Context context, String appKey, YSFOptions options, UnicornImageLoader imageLoader) {
        return true;
    }

    public static boolean setUserInfo(YSFUserInfo info) {
        return true;
    }

    public static void logout() {
    }

    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        consultSource = source;
    }

    public static ConsultSource getConsultSource() {
        return consultSource;
    }
}
