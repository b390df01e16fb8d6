/*
 * A separate static list of activities; clear finishes all of them at once and then empties the
 * list.
 */
package com.k12n.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 征订流程中打开的页面，流程结束时一起关闭。
 */
public class ActivityManagerUtils {

    private static List<Activity> activities = new ArrayList<>();

    public static void add(Activity activity) {
        activities.add(activity);
    }

    public static void remove(Activity activity) {
        activities.remove(activity);
    }

    public static void clear() {
        // A copy is used for the same reason. The list is cleared afterwards, so later remove
        // calls find nothing to remove.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) activity.finish();
        }
        activities.clear();
    }
}
