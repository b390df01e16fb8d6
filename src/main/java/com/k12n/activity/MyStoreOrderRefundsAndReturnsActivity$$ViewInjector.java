/*
 * Wires the refunds-and-returns screen's title bar, tab strip and view pager fields from the given
 * source by id, and makes a click on the left title-bar icon call the activity's onViewClicked.
 * reset nulls all nine fields so the activity no longer references the views after unbinding.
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

public class MyStoreOrderRefundsAndReturnsActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.k12n.activity.MyStoreOrderRefundsAndReturnsActivity target, Object source) {
    View view;
    // Each cast assumes the layout declares the id with the matching widget type; a mismatch
    // throws ClassCastException.
    target.tvTitlebarCenter = (TextView) finder.findRequiredView(source, R.id.tv_titlebar_center, "field 'tvTitlebarCenter'");
    target.ivTitlebarCenter = (ImageView) finder.findRequiredView(source, R.id.iv_titlebar_center, "field 'ivTitlebarCenter'");
    // Only this view gets a listener, and the listener captures target, so clicks reach whichever
    // activity was passed to inject.
    view = finder.findRequiredView(source, R.id.iv_titlebar_left, "field 'ivTitlebarLeft' and method 'onViewClicked'");
    target.ivTitlebarLeft = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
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
   * Clears every field that inject assigned, in the same order; code that touches these fields
   * after reset gets null.
   */
  public static void reset(com.k12n.activity.MyStoreOrderRefundsAndReturnsActivity target) {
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
