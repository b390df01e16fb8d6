/*
 * Keeps a static list of activities that callers add and remove. finishAllExceptMain finishes
 * every listed activity that is not a MainActivity and is not already finishing.
 */
package com.k12n.util;

import android.app.Activity;

import com.k12n.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录打开的 Activity，支付完成后关掉除首页以外的页面。
 */
public class ActivityCollectorUtil {

    public static List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public static void finishAllExceptMain() {
        // Loops over a copy, so a removeActivity call from a finishing activity cannot disturb the
        // loop.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!(activity instanceof MainActivity) && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
