/*
 * Turns a seconds-based timestamp string into a date or date-time string, using the default time
 * zone.
 */
package com.k12n.util;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 服务器返回的秒级时间戳转日期
 */
public class DateFormatUtil {

    public static String stampToDate(String stamp) {
        return format(stamp, "yyyy-MM-dd");
    }

    public static String stampToDetialDate(String stamp) {
        return format(stamp, "yyyy-MM-dd HH:mm:ss");
    }

    private static String format(String stamp, String pattern) {
        if (TextUtils.isEmpty(stamp)) return "";
        try {
            // Seconds times 1000 gives the milliseconds Date needs. Text that is not a number
            // comes back unchanged, and empty or null input gives an empty string.
            long time = Long.parseLong(stamp.trim()) * 1000L;
            return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
        } catch (NumberFormatException e) {
            return stamp;
        }
    }
}
