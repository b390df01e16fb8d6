/*
 * Binds HomeStudyFragment's view fields to the views of an inflated layout, and clears them again.
 * inject is reached through ButterKnife.inject with a source view. It looks up each id as a
 * required view and casts the result to the field's type. reset sets the same twelve fields back
 * to null. The fragment calls inject from onCreateView and reset from onDestroy.
 */
package com.k12n.fragment;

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

public class HomeStudyFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final HomeStudyFragment target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from
    // source, so every id listed here must exist in the layout.
    target.homeSlider = (SliderLayout) finder.findRequiredView(source, R.id.home_slider, "field 'homeSlider'");
    target.customIndicator = (PagerIndicator) finder.findRequiredView(source, R.id.custom_indicator, "field 'customIndicator'");
    target.gvClassModules = (GridViewForScrollView) finder.findRequiredView(source, R.id.gv_class_modules, "field 'gvClassModules'");
    target.gvHome = (ListViewForScrollView) finder.findRequiredView(source, R.id.gv_home, "field 'gvHome'");
    target.llRecommed = (LinearLayout) finder.findRequiredView(source, R.id.ll_recommed, "field 'llRecommed'");
    target.svHome = (ObservableScrollView) finder.findRequiredView(source, R.id.sv_home, "field 'svHome'");
    target.ivError = (ImageView) finder.findRequiredView(source, R.id.iv_error, "field 'ivError'");
    // tv_reLoading is both stored and wired as a click target; the listener forwards to
    // target.onClick, which branches on the view id.
    view = finder.findRequiredView(source, R.id.tv_reLoading, "field 'tvReLoading' and method 'onClick'");
    target.tvReLoading = (TextView) view;
    view.setOnClickListener(new android.view.View.OnClickListener() {
      @Override
      public void onClick(android.view.View v) {
        target.onClick(v);
      }
    });
    target.llError = (RelativeLayout) finder.findRequiredView(source, R.id.ll_error, "field 'llError'");
    target.homeRl = (RelativeLayout) finder.findRequiredView(source, R.id.home_rl, "field 'homeRl'");
    target.homeSwipe = (SmartRefreshLayout) finder.findRequiredView(source, R.id.home_swipe, "field 'homeSwipe'");
    target.tvRecommedTitle = (TextView) finder.findRequiredView(source, R.id.tv_recommed_title, "field 'tvRecommedTitle'");
  }

  /**
   * Only the fields are cleared; the click listener set in inject stays on the view.
   */
  public static void reset(HomeStudyFragment target) {
    target.homeSlider = null;
    target.customIndicator = null;
    target.gvClassModules = null;
    target.gvHome = null;
    target.llRecommed = null;
    target.svHome = null;
    target.ivError = null;
    target.tvReLoading = null;
    target.llError = null;
    target.homeRl = null;
    target.homeSwipe = null;
    target.tvRecommedTitle = null;
  }
}
