/*
 * Reads and writes simple values in the private "config" SharedPreferences. One static
 * SharedPreferences object is created lazily by whichever method runs first, using its context.
 * After that, context arguments are ignored. Methods without a context read through
 * SampleApplicationContext.context, which must be set before they are called. Every write uses
 * commit, which writes synchronously; putString and remove return its result, while putBoolean and
 * putInt discard it.
 */
package com.k12n.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.k12n.tinker.app.util.SampleApplicationContext;

public class SharedPreferencesUtil {
    /**
     * Null until the first call. Every method reuses this one object afterwards.
     */
    private  static SharedPreferences sharedPreferences;


    /**
     * 从文件中获取boolean值
     * @param context 上下文
     * @param name key
     * @param defValue 默认值
     * @return 默认的为defValue，
     */
    public static boolean getBoolean(Context context, String name, Boolean defValue) {
        // The Boolean defValue is unboxed when passed on, so a null default throws
        // NullPointerException. putBoolean has the same rule for its value.
        if(sharedPreferences ==null){
            sharedPreferences =context.getSharedPreferences("config", Context.MODE_PRIVATE);
        }
        return sharedPreferences.getBoolean(name,defValue);
    }

    /**
     * 向文件中存储boolean值
     */
    public static void putBoolean(Context context, String key, Boolean value) {
        if(sharedPreferences ==null){
            sharedPreferences =context.getSharedPreferences("config", Context.MODE_PRIVATE);
        }
         // commit blocks until the write finishes. Its success flag is dropped here.
         sharedPreferences.edit().putBoolean(key,value).commit();
    }


    
    /**
     * 从文件中获取String值
     */
    public static String getString(Context context, String name, String defValue) {
        if(sharedPreferences ==null){
            sharedPreferences =context.getSharedPreferences("config", Context.MODE_PRIVATE);
        }
        return sharedPreferences.getString(name,defValue);
    }

    /**
     * 向文件中存储String值
     */
    public static boolean putString(Context context, String key, String value) {
        if(sharedPreferences ==null){
            sharedPreferences =context.getSharedPreferences("config", Context.MODE_PRIVATE);
        }
        return sharedPreferences.edit().putString(key,value).commit();
    }

    /**
     * 向文件中存储String值
     */
    public static boolean putString(String key, String value) {
        // Same as the context overload, but on first use it takes the context from
        // SampleApplicationContext.
        if (sharedPreferences == null) {
            sharedPreferences = SampleApplicationContext.context.getSharedPreferences("config", Context.MODE_PRIVATE);
        }
        return sharedPreferences.edit().putString(key, value).commit();
    }

    /**
     * 清除数据
     * @param context
     * @param key
     * @return
     */
    public static boolean remove(Context context,String key){
        if(sharedPreferences ==null){
            sharedPreferences =context.getSharedPreferences("config", Context.MODE_PRIVATE);
        }
        return sharedPreferences.edit().remove(key).commit();
    }

    /**
     *
     * 获取用户id
     */
    public static String getUserId() {
       // Returns an empty string when no user id is stored. The getters below return "" or false
       // for an absent key in the same way.
       return getString(SampleApplicationContext.context, "yd_user_id", "");
    }
    /**
     *
     * 获取默认学籍
     */
    public static String getZmid() {
        return getString(SampleApplicationContext.context, "default_schoolroll", "");
    }

    /**
     * 获取用户token
     */
    public static String getToken() {
        return getString(SampleApplicationContext.context, "token", "");
    }

    /**
     * 获取是否是第一次登录
     */
        public static boolean getIsGuideLogin() {
      return   getBoolean(SampleApplicationContext.context, "IsGuideLogin", false);
    }
    /**
     * 获取是否是第一次启动
     */
    public static boolean getIsGuide() {
       return   getBoolean(SampleApplicationContext.context, "isGuides", false);
    }

    /**
     * 获取征订引导标记
     */
    public static boolean getIsGuideSolicit() {
        return   getBoolean(SampleApplicationContext.context, "IsGuideSolicit", false);
    }

    /**
     * 获取patchurl
     */
    public static String getPatchUrl() {
        return getString(SampleApplicationContext.context, "patchUrl", "");
    }


    /**
     *从文件中获取int值
     */
    public static int getInt(Context context, String name, int defValue) {
        if(sharedPreferences ==null){
            sharedPreferences =context.getSharedPreferences("config", Context.MODE_PRIVATE);
        }
        return sharedPreferences.getInt(name,defValue);
    }

    /**
     * 向文件中存储int值
     */
    public static void putInt(Context context, String key, int value) {
        if(sharedPreferences ==null){
            sharedPreferences =context.getSharedPreferences("config", Context.MODE_PRIVATE);
        }
         sharedPreferences.edit().putInt(key,value).commit();
    }
}
