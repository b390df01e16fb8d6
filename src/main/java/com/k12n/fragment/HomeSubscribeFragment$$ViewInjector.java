/*
 * Binds HomeSubscribeFragment's widget fields to the views found in a given source, and clears
 * them again. inject looks up each widget by its resource id through the ButterKnife finder, casts
 * it to the field's type and stores it on the target. Five of these widgets also get a click
 * listener that forwards to target.onClick. reset nulls the same seventeen fields, so inject must
 * run before the fragment uses any of them, and reset only after it has finished with the views.
 */
package com.k12n.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.k12n.R;

public class HomeSubscribeFragment$$ViewInjector {
  /**
   * Every lookup is required: findRequiredView fails, naming the quoted field, when the id is
   * absent from source. The layout must therefore contain all seventeen ids, and each cast type
   * must match the widget declared there.
   */
  public static void inject(ButterKnife.Finder finder, final com.k12n.fragment.HomeSubscribeFragment target, Object source) {
    target.llButton = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_button, "field 'llButton'");
    target.rvStudyhelp = (androidx.recyclerview.widget.RecyclerView) finder.findRequiredView(source, R.id.rv_studyhelp, "field 'rvStudyhelp'");
    target.homeSwipe = (com.scwang.smartrefresh.layout.SmartRefreshLayout) finder.findRequiredView(source, R.id.home_swipe, "field 'homeSwipe'");
    target.ivNocontant = (android.widget.ImageView) finder.findRequiredView(source, R.id.iv_nocontant, "field 'ivNocontant'");
    target.tvNocontant = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_nocontant, "field 'tvNocontant'");
    target.rlNocontant = (android.widget.RelativeLayout) finder.findRequiredView(source, R.id.rl_nocontant, "field 'rlNocontant'");
    // view is a scratch variable reused for each widget that needs both a field and a listener, so
    // the cast and setOnClickListener act on the same lookup.
    View view;
    view = finder.findRequiredView(source, R.id.bt_addroll, "field 'btAddroll' and method 'onClick'");
    target.btAddroll = (android.widget.Button) view;
    // All five listeners call the same target.onClick, which tells the widgets apart by v.getId(),
    // so each id bound here needs a matching case in that switch.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    target.rlNoSchollRoll = (android.widget.RelativeLayout) finder.findRequiredView(source, R.id.rl_noSchollRoll, "field 'rlNoSchollRoll'");
    target.ivError = (android.widget.ImageView) finder.findRequiredView(source, R.id.iv_error, "field 'ivError'");
    view = finder.findRequiredView(source, R.id.tv_reLoading, "field 'tvReLoading' and method 'onClick'");
    target.tvReLoading = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    target.llError = (android.widget.RelativeLayout) finder.findRequiredView(source, R.id.ll_error, "field 'llError'");
    target.bottomContainer = (android.widget.FrameLayout) finder.findRequiredView(source, R.id.bottom_container, "field 'bottomContainer'");
    view = finder.findRequiredView(source, R.id.bt_subscribe_note, "field 'btSubscribeNote' and method 'onClick'");
    target.btSubscribeNote = (android.widget.Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.bt_subscribe_changescroll, "field 'btSubscribeChangescroll' and method 'onClick'");
    target.btSubscribeChangescroll = (android.widget.Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    target.tvUpGrade = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_upGrade, "field 'tvUpGrade'");
    view = finder.findRequiredView(source, R.id.bt_upGrade, "field 'btUpGrade' and method 'onClick'");
    target.btUpGrade = (android.widget.Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    target.rlUpGrade = (android.widget.RelativeLayout) finder.findRequiredView(source, R.id.rl_upGrade, "field 'rlUpGrade'");
  }

  /**
   * Nulls every field that inject set, leaving the fragment with no references to the old views;
   * reading any of these fields before the next inject gives null. The click listeners stay on the
   * views themselves.
   */
  public static void reset(com.k12n.fragment.HomeSubscribeFragment target) {
    target.llButton = null;
    target.rvStudyhelp = null;
    target.homeSwipe = null;
    target.ivNocontant = null;
    target.tvNocontant = null;
    target.rlNocontant = null;
    target.btAddroll = null;
    target.rlNoSchollRoll = null;
    target.ivError = null;
    target.tvReLoading = null;
    target.llError = null;
    target.bottomContainer = null;
    target.btSubscribeNote = null;
    target.btSubscribeChangescroll = null;
    target.tvUpGrade = null;
    target.btUpGrade = null;
    target.rlUpGrade = null;
  }
}
