/*
 * Binds the refunds and returns screen's views to the activity's fields: the titlebar parts, the
 * tab strip and the view pager. Back-arrow clicks are sent to the activity's onViewClicked. All
 * lookups are required, so the layout has to hold every id. reset nulls the nine fields again.
 */
package com.k12n.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.k12n.R;
import com.k12n.customview.PagerSlidingTabStrip;

public class MyOrderRefundsAndReturnsActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MyOrderRefundsAndReturnsActivity target, Object source) {
    target.tvTitlebarCenter = (TextView) finder.findRequiredView(source, R.id.tv_titlebar_center, "field 'tvTitlebarCenter'");
    target.ivTitlebarCenter = (ImageView) finder.findRequiredView(source, R.id.iv_titlebar_center, "field 'ivTitlebarCenter'");
    View view;
    // The description names both the field and the method, because this one view fills a field and
    // also gets the click binding.
    view = finder.findRequiredView(source, R.id.iv_titlebar_left, "field 'ivTitlebarLeft' and method 'onViewClicked'");
    target.ivTitlebarLeft = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          // The clicked view is not passed on; onViewClicked takes no arguments.
          target.onViewClicked();
        }
      });
      target.ivTitlebarRight = (ImageView) finder.findRequiredView(source, R.id.iv_titlebar_right, "field 'ivTitlebarRight'");
    target.tvTitlebarLeft = (TextView) finder.findRequiredView(source, R.id.tv_titlebar_left, "field 'tvTitlebarLeft'");
    target.tvTitlebarRight = (TextView) finder.findRequiredView(source, R.id.tv_titlebar_right, "field 'tvTitlebarRight'");
    target.titlebar = (RelativeLayout) finder.findRequiredView(source, R.id.titlebar, "field 'titlebar'");
    target.pstTabs = (PagerSlidingTabStrip) finder.findRequiredView(source, R.id.pst_tabs, "field 'pstTabs'");
    target.vpViewpager = (ViewPager) finder.findRequiredView(source, R.id.vp_viewpager, "field 'vpViewpager'");
  }

  /**
   * Nulls the same nine fields that inject sets; the listener on the back arrow stays attached.
   */
  public static void reset(MyOrderRefundsAndReturnsActivity target) {
    target.tvTitlebarCenter = null;
    target.ivTitlebarCenter = null;
    target.ivTitlebarLeft = null;
    target.ivTitlebarRight = null;
    target.tvTitlebarLeft = null;
    target.tvTitlebarRight = null;
    target.titlebar = null;
    target.pstTabs = null;
    target.vpViewpager = null;
  }
}
