/*
 * Turns a string of seconds since the epoch into a "yyyy-MM-dd" date in the device's default time
 * zone. For example, "86400" becomes 86400000 ms, which is "1970-01-02" in UTC. null returns an
 * empty string. A non-numeric string throws NumberFormatException.
 */
package com.k12n.util;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SimpleDateFormatUtils {
    private static final String TAG = "SimpleDateFormatUtils";
    public static String getTime(String date) {//可根据需要自行截取数据显示
        if (date == null) {
            return "";
        }
        Log.d(TAG, "getTime:" + date);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Long timeStamp = new Long(date) * 1000;  //单位为秒
        String time = format.format(new Date(timeStamp));
        Log.d(TAG, "getTime: " + time);
        return time;
    }
}
