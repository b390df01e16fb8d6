/*
 * Binds LocalStoreActivity's view fields to views in its layout and releases them again. inject
 * looks up each view by id through ButterKnife's Finder and casts it to the field's declared type.
 * ll_search and ll_back also get click listeners that forward to target.onClick, so the activity's
 * switch on view id decides what a tap does. reset clears the same seventeen fields that inject
 * fills.
 */
package com.k12n.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.k12n.R;
import com.k12n.customview.GridViewForScrollView;
import com.k12n.customview.ListViewForScrollView;
import com.k12n.customview.ObservableScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The fields it writes have package access in LocalStoreActivity, so this class has to stay in the
 * same package.
 */
public class LocalStoreActivity$$ViewInjector {
  /**
   * source is the object searched for views, here the activity passed to ButterKnife.inject. Each
   * lookup fails if its id is absent from the inflated layout, and the string names the field for
   * that failure's message.
   */
  public static void inject(ButterKnife.Finder finder, final LocalStoreActivity target, Object source) {
    View view;
    target.ivSearch = (ImageView) finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch'");
    // view is reused so one lookup of ll_search can set both the field and its click listener.
    view = finder.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onClick'");
    target.llSearch = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        // Every click goes to the activity's single onClick, which tells ll_search and ll_back
        // apart by view id.
        @Override public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    target.rlBg = (RelativeLayout) finder.findRequiredView(source, R.id.rl_bg, "field 'rlBg'");
    target.homeSlider = (SliderLayout) finder.findRequiredView(source, R.id.home_slider, "field 'homeSlider'");
    target.customIndicator = (PagerIndicator) finder.findRequiredView(source, R.id.custom_indicator, "field 'customIndicator'");
    target.gvClassModules = (GridViewForScrollView) finder.findRequiredView(source, R.id.gv_class_modules, "field 'gvClassModules'");
    target.lvClassItem = (ListViewForScrollView) finder.findRequiredView(source, R.id.lv_class_item, "field 'lvClassItem'");
    target.llRecommed = (LinearLayout) finder.findRequiredView(source, R.id.ll_recommed, "field 'llRecommed'");
    target.svHome = (ObservableScrollView) finder.findRequiredView(source, R.id.sv_home, "field 'svHome'");
    target.ivError = (ImageView) finder.findRequiredView(source, R.id.iv_error, "field 'ivError'");
    target.tvReLoading = (TextView) finder.findRequiredView(source, R.id.tv_reLoading, "field 'tvReLoading'");
    target.llError = (RelativeLayout) finder.findRequiredView(source, R.id.ll_error, "field 'llError'");
    target.homeRl = (RelativeLayout) finder.findRequiredView(source, R.id.home_rl, "field 'homeRl'");
    target.homeSwipe = (SmartRefreshLayout) finder.findRequiredView(source, R.id.home_swipe, "field 'homeSwipe'");
    target.ivBack = (ImageView) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    // Same pattern as ll_search: one lookup serves both the llBack field and the forwarding
    // listener.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    target.tvStoreName = (TextView) finder.findRequiredView(source, R.id.tv_store_name, "field 'tvStoreName'");
  }

  /**
   * Nulls every field inject set, so the activity no longer refers to the views. Listeners already
   * attached stay on the views themselves.
   */
  public static void reset(LocalStoreActivity target) {
    target.ivSearch = null;
    target.llSearch = null;
    target.rlBg = null;
    target.homeSlider = null;
    target.customIndicator = null;
    target.gvClassModules = null;
    target.lvClassItem = null;
    target.llRecommed = null;
    target.svHome = null;
    target.ivError = null;
    target.tvReLoading = null;
    target.llError = null;
    target.homeRl = null;
    target.homeSwipe = null;
    target.ivBack = null;
    target.llBack = null;
    target.tvStoreName = null;
  }
}
