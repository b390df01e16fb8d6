/*
 * Binds the home fragment's tab strip and pager from a layout source by resource id, failing if
 * either is absent; reset clears both references.
 */
package com.k12n.fragment;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.k12n.R;

public class HomeTab_NewFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.k12n.fragment.HomeTab_NewFragment target, final Object source) {
        target.tabClass = (TabLayout) finder.findRequiredView(source, R.id.tab_class, "field 'tabClass'");
        target.vpHome = (ViewPager) finder.findRequiredView(source, R.id.vp_home, "field 'vpHome'");
    }

    /**
     * Nulls both views so the fragment no longer holds them.
     */
    public static void reset(com.k12n.fragment.HomeTab_NewFragment target) {
        target.tabClass = null;
        target.vpHome = null;
    }
}
