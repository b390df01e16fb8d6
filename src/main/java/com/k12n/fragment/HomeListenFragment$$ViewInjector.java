/*
 * Connects HomeListenFragment's fields to views in an inflated layout and links its reload button
 * to the fragment's click handler. inject looks up each of the twelve views by id through the
 * finder, casts it to the field's type and assigns it on the target. It also attaches a listener
 * to the reload text that forwards clicks to target.onClick. reset sets the same twelve fields
 * back to null so the fragment stops holding the views. inject must run before any field is read,
 * and reset should run only after the fragment is done with them.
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

public class HomeListenFragment$$ViewInjector {
  /**
   * The target parameter is final because the anonymous click listener below captures it. Every
   * lookup goes through findRequiredView, whose last argument names the field for the failure
   * message when the id is absent from source.
   */
  public static void inject(ButterKnife.Finder finder, final com.k12n.fragment.HomeListenFragment target, Object source) {
    View view;
    target.homeSlider = ((SliderLayout) finder.findRequiredView(source, R.id.home_slider, "field 'homeSlider'"));
    target.customIndicator = ((PagerIndicator) finder.findRequiredView(source, R.id.custom_indicator, "field 'customIndicator'"));
    target.gvClassModules = ((GridViewForScrollView) finder.findRequiredView(source, R.id.gv_class_modules, "field 'gvClassModules'"));
    target.gvHome = ((ListViewForScrollView) finder.findRequiredView(source, R.id.gv_home, "field 'gvHome'"));
    target.svHome = ((ObservableScrollView) finder.findRequiredView(source, R.id.sv_home, "field 'svHome'"));
    target.ivError = ((ImageView) finder.findRequiredView(source, R.id.iv_error, "field 'ivError'"));
    // This view is kept in a local because it is both stored in a field and given a listener. Its
    // description names both the field and the method, since either one needs the view to exist.
    view = finder.findRequiredView(source, R.id.tv_reLoading, "field 'tvReLoading' and method 'onClick'");
    target.tvReLoading = ((TextView) view);
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View view) {
          // Each tap is passed straight to the fragment, which checks the view id itself.
          target.onClick(view);
        }
      });
    target.llError = ((RelativeLayout) finder.findRequiredView(source, R.id.ll_error, "field 'llError'"));
    target.homeRl = ((RelativeLayout) finder.findRequiredView(source, R.id.home_rl, "field 'homeRl'"));
    target.homeSwipe = ((SmartRefreshLayout) finder.findRequiredView(source, R.id.home_swipe, "field 'homeSwipe'"));
    target.llRecommed = ((LinearLayout) finder.findRequiredView(source, R.id.ll_recommed, "field 'llRecommed'"));
    target.tvRecommedTitle = ((TextView) finder.findRequiredView(source, R.id.tv_recommed_title, "field 'tvRecommedTitle'"));
  }

  /**
   * Only the field references are cleared. The listener set in inject stays on the view, and
   * reading any field after this call yields null.
   */
  public static void reset(com.k12n.fragment.HomeListenFragment target) {
    target.homeSlider = null;
    target.customIndicator = null;
    target.gvClassModules = null;
    target.gvHome = null;
    target.svHome = null;
    target.ivError = null;
    target.tvReLoading = null;
    target.llError = null;
    target.homeRl = null;
    target.homeSwipe = null;
    target.llRecommed = null;
    target.tvRecommedTitle = null;
  }
}
