/*
 * Binds the order-tab screen's back arrow, header layout, tab strip and pager into
 * MySubscribeOrderActivity's fields by resource id, and makes the back arrow call target.onClick.
 * reset nulls the same four fields that inject sets.
 */
package com.k12n.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.k12n.R;
import com.k12n.customview.NoScrollViewPager;
import com.k12n.customview.PagerSlidingTabStrip;

public class MySubscribeOrderActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MySubscribeOrderActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_titlebar_left, "field 'ivTitlebarLeft' and method 'onClick'");
    target.ivTitlebarLeft = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          // The handler takes no argument, so the clicked view is not passed on.
          target.onClick();
        }
      });
    target.rlPackageBg = (RelativeLayout) finder.findRequiredView(source, R.id.rl_package_bg, "field 'rlPackageBg'");
    target.pstMyorderTabs = (PagerSlidingTabStrip) finder.findRequiredView(source, R.id.pst_myorder_tabs, "field 'pstMyorderTabs'");
    target.vpMyorderViewpager = (NoScrollViewPager) finder.findRequiredView(source, R.id.vp_myorder_viewpager, "field 'vpMyorderViewpager'");
  }

  public static void reset(MySubscribeOrderActivity target) {
    target.ivTitlebarLeft = null;
    target.rlPackageBg = null;
    target.pstMyorderTabs = null;
    target.vpMyorderViewpager = null;
  }
}
