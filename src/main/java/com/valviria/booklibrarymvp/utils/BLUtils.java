/*
 * Reads and writes single boolean, int, long and String values in the app-private
 * SharedPreferences file named config, which every method opens afresh by name. Setters write
 * synchronously with commit and return whether the write reached storage; getters fall back to the
 * supplied default when the key is absent.
 */
package com.valviria.booklibrarymvp.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class BLUtils {

    /**
     * 将boolean值保存至preference文件
     */
    public static boolean setBooleanValue(Context context, String keyName, boolean value) {
        SharedPreferences settings = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor;

        editor = settings.edit();
        editor.putBoolean(keyName, value);
        // commit blocks the calling thread until the file is written, so calling these setters on
        // the main thread holds it for the disk write.
        return editor.commit();
    }

    /**
     * 将int值保存至preference文件
     */
    public static boolean setIntValue(Context context, String keyName, int value) {
        SharedPreferences settings = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor;

        editor = settings.edit();
        editor.putInt(keyName, value);
        return editor.commit();
    }

    /**
     * 将long值保存至preference文件
     */
    public static boolean setLongValue(Context context, String keyName, long value) {
        SharedPreferences settings = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor;

        editor = settings.edit();
        editor.putLong(keyName, value);
        return editor.commit();
    }

    /**
     * 将String值保存至preference文件
     */
    public static boolean setStringValue(Context context, String keyName, String value) {
        // A null value removes the key under SharedPreferences rules, so a later getStringValue
        // returns its default.
        SharedPreferences settings = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor;

        editor = settings.edit();
        editor.putString(keyName, value);
        return editor.commit();
    }

    /**
     * 从preference文件读取boolean值keyName
     * defaultValue是关键字未在preference中找到时返回默认的值
     */
    public static boolean getBooleanValue(Context context, String keyName, boolean defaultValue) {
        SharedPreferences settings = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        // A key stored under a different type makes SharedPreferences throw ClassCastException
        // instead of returning defaultValue, so each key must be read with the type it was written
        // with.
        return settings.getBoolean(keyName, defaultValue);
    }

    /**
     * 从preference文件读取int值keyName
     * defaultValue是关键字未在preference中找到时返回默认的值
     */
    public static int getIntValue(Context context, String keyName, int defaultValue) {
        SharedPreferences settings = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        return settings.getInt(keyName, defaultValue);
    }

    /**
     * 从preference文件读取long值keyName
     * defaultValue是关键字未在preference中找到时返回默认的值
     */
    public static long getLongValue(Context context, String keyName, long defaultValue) {
        SharedPreferences settings = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        return settings.getLong(keyName, defaultValue);
    }

    /**
     * 从preference文件读取String值keyName
     * defaultValue是关键字未在preference中找到时返回默认的值
     */
    public static String getStringValue(Context context, String keyName, String defaultValue) {
        SharedPreferences settings = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        // defaultValue may be null, in which case an absent key returns null.
        return settings.getString(keyName, defaultValue);
    }
}
