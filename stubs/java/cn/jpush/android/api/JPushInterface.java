// Stand-in for the JPush push service: there is no push server, so nothing is set up and the device never gets
// a registration id (the empty string, as before registration).
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static String getRegistrationID(Context context) {
        return "";
    }
}
