/*
 * Formats a millisecond duration as a clock string, showing hours only when there is at least one.
 */
package com.k12n.util;

import java.util.Locale;

public class TimeUtil {

    /**
     * 毫秒转 "mm:ss"，一小时以上为 "hh:mm:ss"
     */
    public static String formatTime(long millis) {
        long seconds = millis / 1000;
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        seconds = seconds % 60;
        // 3725000 ms is 3725 s, that is 1 hour, 2 minutes and 5 seconds, giving "01:02:05"; 65000
        // ms gives "01:05".
        if (hours > 0) return String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);
        return String.format(Locale.CHINA, "%02d:%02d", minutes, seconds);
    }
}
