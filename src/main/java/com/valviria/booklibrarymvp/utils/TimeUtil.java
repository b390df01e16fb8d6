/*
 * Formats a time given in seconds since the epoch into several date patterns, using the device's
 * default time zone and locale.
 */
package com.valviria.booklibrarymvp.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtil {

    /**
     * Every method multiplies by 1000 because Date takes milliseconds; for example, 90 becomes
     * 90000 ms. A new SimpleDateFormat is built per call, so no instance of that non-thread-safe
     * class is shared.
     */
    public static String DateToString(long time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(new Date(time * 1000));
    }

    //获取月日时分
    public static String DateToString2(long time) {
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm");
        return format.format(new Date(time * 1000));
    }

    //  获取年月日
    public static String DateToString3(long time) {
        // Share links pass milliseconds divided by 1000 here, so the sub-second part is dropped
        // before formatting.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(new Date(time * 1000));
    }

    //  获取年月日
    public static String DateToString4(long time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd");
        return format.format(new Date(time * 1000));
    }

    public static String DateToString5(long time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(new Date(time * 1000));
    }
}
