/*
 * Binds the fragment's view fields to views found by id in a source, and later detaches them.
 * inject looks up each id with ButterKnife's findRequiredView, casts the view to the field's type
 * and stores it on the target. Four of the views (scan row, search row, reload text, local store
 * image) also get a click listener. Each listener forwards to the target's single onClick(View),
 * which tells them apart by id. reset sets the same fields back to null so the fragment stops
 * holding views after its layout is gone.
 */
package com.k12n.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.ButterKnife;

import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.google.android.material.tabs.TabLayout;
import com.k12n.R;
import com.k12n.customview.GridViewForScrollView;
import com.k12n.customview.StudentGradeShopItemView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopCenterTabFragment$$ViewInjector {
  /**
   * source is what the finder searches, here the fragment's inflated root. The quoted text names
   * the field and, where present, the click method, and ButterKnife puts it in the error it raises
   * when the id is absent. A layout missing any of these ids therefore fails here at inject, not
   * later at first use.
   */
  public static void inject(ButterKnife.Finder finder, final ShopCenterTabFragment target, Object source) {
    target.ivScan = (ImageView) finder.findRequiredView(source, R.id.iv_scan, "field 'ivScan'");
    // One local is reused for each view that needs both a field and a listener, so the object
    // stored in the field is the same one that gets the listener.
    View view;
    view = finder.findRequiredView(source, R.id.ll_scan, "field 'llScan' and method 'onClick'");
    target.llScan = (LinearLayout) view;
    // Every listener here calls the same target.onClick, so a new clickable id also needs a case
    // in that method's switch or its clicks do nothing.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    target.ivSearch = (ImageView) finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch'");
    view = finder.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onClick'");
    target.llSearch = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    target.rlBg = (RelativeLayout) finder.findRequiredView(source, R.id.rl_bg, "field 'rlBg'");
    target.homeSlider = (SliderLayout) finder.findRequiredView(source, R.id.home_slider, "field 'homeSlider'");
    target.customIndicator = (PagerIndicator) finder.findRequiredView(source, R.id.custom_indicator, "field 'customIndicator'");
    target.gvClassModules = (GridViewForScrollView) finder.findRequiredView(source, R.id.gv_class_modules, "field 'gvClassModules'");
    target.ivError = (ImageView) finder.findRequiredView(source, R.id.iv_error, "field 'ivError'");
    // The reload text only appears inside the error layout; its click lets the fragment hide the
    // error and request the shop index again.
    view = finder.findRequiredView(source, R.id.tv_reLoading, "field 'tvReLoading' and method 'onClick'");
    target.tvReLoading = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    target.llError = (RelativeLayout) finder.findRequiredView(source, R.id.ll_error, "field 'llError'");
    target.homeSwipe = (SmartRefreshLayout) finder.findRequiredView(source, R.id.home_swipe, "field 'homeSwipe'");
    view = finder.findRequiredView(source, R.id.iv_local_store, "field 'ivLocalStore' and method 'onClick'");
    target.ivLocalStore = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    target.rlLocalStore = (RelativeLayout) finder.findRequiredView(source, R.id.rl_local_store, "field 'rlLocalStore'");
    target.test = (TextView) finder.findRequiredView(source, R.id.test, "field 'test'");
    target.ll_shop_height = (LinearLayout) finder.findRequiredView(source, R.id.ll_shop_height, "field 'll_shop_height'");
    target.actv_title = (AppCompatTextView) finder.findRequiredView(source, R.id.actv_title_shop, "field 'actv_title'");
    target.tabs = (TabLayout) finder.findRequiredView(source, R.id.tab_book_shop, "field 'tabs'");
    target.sgi_home = (StudentGradeShopItemView) finder.findRequiredView(source, R.id.sgi_shop, "field 'sgi_home'");
  }

  /**
   * Clears every field that inject set. mlv_shop is looked up by hand in the fragment rather than
   * injected, so it is left as is.
   */
  public static void reset(ShopCenterTabFragment target) {
    target.ivScan = null;
    target.llScan = null;
    target.ivSearch = null;
    target.llSearch = null;
    target.rlBg = null;
    target.homeSlider = null;
    target.customIndicator = null;
    target.gvClassModules = null;
    target.ivError = null;
    target.tvReLoading = null;
    target.llError = null;
    target.homeSwipe = null;
    target.ivLocalStore = null;
    target.rlLocalStore = null;
    target.test = null;
    target.ll_shop_height = null;
    target.actv_title = null;
    target.tabs = null;
    target.sgi_home = null;
  }
}
