/*
 * Turns a countdown in milliseconds into text with days, hours, minutes and seconds.
 */
package com.k12n.util;

public class TimeUtils {

    /**
     * 倒计时毫秒转 "x天xx时xx分xx秒"
     */
    public static String longToString(long millis) {
        long seconds = millis / 1000;
        long days = seconds / 86400;
        long hours = seconds % 86400 / 3600;
        long minutes = seconds % 3600 / 60;
        seconds = seconds % 60;
        // 90061000 ms is 90061 s, that is 1 day, 1 hour, 1 minute and 1 second, giving
        // "1天01时01分01秒".
        return days + "天" + String.format("%02d", hours) + "时" + String.format("%02d", minutes) + "分" + String.format("%02d", seconds) + "秒";
    }
}
