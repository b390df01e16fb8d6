/*
 * Static time helpers that work in the device's default time zone. They give millisecond
 * timestamps for now, today's midnight and the first of this month, plus the current date
 * formatted as text.
 */
package com.valviria.booklibrarymvp.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 时间工具, 时间值为毫秒
 */
public class DateTimeUtils {

    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }

    //今天0点
    public static long getTodayBeginTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    //本月1日0点
    public static long getMonthBeginTime() {
        Calendar calendar = Calendar.getInstance();
        // Starting from today's midnight leaves only the day of month to change, so the result is
        // 00:00:00.000 on day 1.
        calendar.setTimeInMillis(getTodayBeginTime());
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTimeInMillis();
    }

    public static String getDateToSecond() {
        // A new formatter is created on each call, so no SimpleDateFormat instance is shared
        // between threads.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public static String getDateToDay() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }
}
