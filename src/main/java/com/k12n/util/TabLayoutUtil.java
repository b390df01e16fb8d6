/*
 * Evens out the tabs of a Material TabLayout and sets their side margins. It reads the private
 * "mTabStrip" field by reflection to get the LinearLayout that holds the tab views.
 */
package com.k12n.util;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Field;

public class TabLayoutUtil {

    public static void setIndicator(final TabLayout tabs, final int leftDip, final int rightDip) {
        // Posting defers the work until the view's message queue runs it, after the current layout
        // pass.
        tabs.post(new Runnable() {
            @Override
            public void run() {
                try {
                    Class<?> tabLayout = tabs.getClass();
                    Field tabStrip = null;
                    try {
                        // getDeclaredField looks only at the exact runtime class. If the field is
                        // not found, tabStrip stays null, setAccessible throws
                        // NullPointerException, and the outer catch prints it with no tabs
                        // changed.
                        tabStrip = tabLayout.getDeclaredField("mTabStrip");
                    } catch (NoSuchFieldException e) {
                        e.printStackTrace();
                    }

                    tabStrip.setAccessible(true);
                    LinearLayout llTab = null;
                    try {
                        llTab = (LinearLayout) tabStrip.get(tabs);
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }

                    // Converts dips to pixels with the system display metrics, and the cast
                    // truncates. For example, 10 dip at density 2.75 is 27.5, which becomes 27 px.
                    int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
                    int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

                    for (int i = 0; i < llTab.getChildCount(); i++) {
                        View child = llTab.getChildAt(i);
                        child.setPadding(0, 0, 0, 0);
                        // Zero width with weight 1 makes every tab share the strip's width
                        // equally, minus the given margins.
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
                        params.leftMargin = left;
                        params.rightMargin = right;
                        child.setLayoutParams(params);
                        child.invalidate();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }
}
