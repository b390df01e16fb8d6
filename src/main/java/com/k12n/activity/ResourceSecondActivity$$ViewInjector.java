/*
 * Binds the four annotated views of ResourceSecondActivity from the given source and routes the
 * back icon's click to the activity's onClick. reset clears those fields again. inject must run
 * once the layout is inflated, since every lookup here is required.
 */
package com.k12n.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.k12n.R;
import com.k12n.customview.NoScrollViewPager;
import com.k12n.customview.PagerSlidingTabStrip;

public class ResourceSecondActivity$$ViewInjector {
    /**
     * A missing id makes findRequiredView throw, naming the field through its description string.
     * A layout without one of these four views fails at injection, not at first use.
     */
    public static void inject(final ButterKnife.Finder finder, final ResourceSecondActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_titlebar_left, "field 'ivTitlebarLeft' and method 'onClick'");
        target.ivTitlebarLeft = (ImageView) view;
            // The clicked view is unused; the listener just calls target.onClick(), which finishes
            // the activity.
            view.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(
                            View clicked
                        ) {
                            target.onClick();
                        }
                    });
        view = finder.findRequiredView(source, R.id.rl_bg, "field 'rlPackageBg'");
        target.rlPackageBg = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.pst_myrecourse_tabs, "field 'pstMyresourceTabs'");
        target.pstMyresourceTabs = (PagerSlidingTabStrip) view;
        view
        = finder.findRequiredView
        (
            source,
            R.id.vp_myrecourse_viewpager,
            "field 'vpMyresourceViewpager'"
        );
        target.vpMyresourceViewpager = (NoScrollViewPager) view;
    }

    /**
     * Drops the references to all four bound views so the activity no longer holds them. The click
     * listener installed by inject stays on the icon.
     */
    public static void reset(ResourceSecondActivity
    target
    ) {
        target.ivTitlebarLeft
                = null;
        target.rlPackageBg
                = null;
        target.pstMyresourceTabs
                = null;
        target.vpMyresourceViewpager
                = null;
    }
}
