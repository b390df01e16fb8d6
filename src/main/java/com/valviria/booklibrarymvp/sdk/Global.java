/*
 * Holds process-wide static settings: an action string with a default value, read and replaced
 * through static accessors, and a boolean flag written by setSdkmode.
 */
package com.valviria.booklibrarymvp.sdk;

public class Global {

    public static String getWrapper_activity_action() {
        return wrapper_activity_action;
    }

    public static boolean isSdkmode() {
        return true;
    }

    public static void setSdkmode(boolean b) {
        sdkmode = b;
    }

    public static void setWrapper_activity_action(String wrapper_activity_action) {
        Global.wrapper_activity_action = wrapper_activity_action;
    }

    /**
     * Public as well as wrapped by accessors, so a direct write and setWrapper_activity_action
     * have the same effect.
     */
    public static String wrapper_activity_action = "com.valviria.zdbooklibrary.action.WrapperFragmentActivity";
    private static boolean sdkmode;
}
