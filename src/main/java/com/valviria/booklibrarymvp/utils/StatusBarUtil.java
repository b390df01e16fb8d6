/*
 * Switches status-bar text and icons to dark on two vendor systems, using reflection on hidden
 * window fields and methods. setStatusBarDarkMode picks the vendor routine by matching
 * Build.MANUFACTURER. Each routine reports success as a boolean and returns false instead of
 * throwing when the hidden members are missing.
 */
package com.valviria.booklibrarymvp.utils;

import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarUtil {

    //设置状态栏黑色字体图标，适配MIUI和Flyme
    public static void setStatusBarDarkMode(Activity activity, boolean darkmode) {

        // The comparison is exact and case-sensitive; any other manufacturer leaves the window
        // untouched.
        if ("Xiaomi".equals(Build.MANUFACTURER)){ //小米
            setMiuiStatusBarDarkMode(activity,true);
        }else if ("Meizu".equals(Build.MANUFACTURER)){ //魅族
            setMeizuStatusBarDarkIcon(activity,true);
        }
    }



    /**
     * 设置状态栏图标为深色和魅族特定的文字风格
     * 可以用来判断是否为Flyme用户
     *
     * @param dark 是否把状态栏字体及图标颜色设置为深色
     * @return boolean 成功执行返回true
     */
    public static boolean setMeizuStatusBarDarkIcon(Activity activity, boolean dark) {
        // Stays false when activity is null or when any reflective step throws.
        boolean result = false;
        if (activity != null) {
            try {
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // The flag bit comes from a static field and the flag word from the window
                // attributes. For example, word 0b0100 with bit 0b0001 becomes 0b0101 for dark and
                // stays 0b0100 otherwise.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (dark) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                // Changing lp alone does not update the window; setAttributes applies it.
                activity.getWindow().setAttributes(lp);
                result = true;
            } catch (Exception e) {
            }
        }
        return result;
    }

    /**
     * 设置MIUI状态栏深色模式
     * @param darkmode 是否把状态栏文字及图标颜色设置为深色
     * @return boolean 成功执行返回true
     */
    @SuppressWarnings("unchecked")
    public static boolean setMiuiStatusBarDarkMode(Activity activity, boolean darkmode) {
        // Unlike the other routine, this one dereferences activity outside any try, so activity
        // must be non-null.
        Class<? extends Window> clazz = activity.getWindow().getClass();
        int darkModeFlag = 0;

        try {
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            // If the hidden class or constant is missing, the method returns false before
            // attempting the call.
            darkModeFlag = field.getInt(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
            return  false;
        }

        try {
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            // setExtraFlags takes a value and a mask. With the dark flag as the mask, only that
            // bit changes: it is set when darkmode is true and cleared when false.
            extraFlagField.invoke(activity.getWindow(),darkmode ? darkModeFlag : 0, darkModeFlag);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
