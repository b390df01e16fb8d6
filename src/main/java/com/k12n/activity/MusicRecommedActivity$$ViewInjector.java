/*
 * Connects the music list screen's layout views to its fields and hooks the back arrow to the
 * click handler. inject looks up each id through finder in source and casts the result to the
 * field's declared type, so an id missing from the layout, or a view of another type, fails right
 * here. reset nulls the same eleven fields. The activity calls inject after setContentView in
 * onCreate and reset in onDestroy.
 */
package com.k12n.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.k12n.R;

public class MusicRecommedActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.k12n.activity.MusicRecommedActivity target, Object source) {
    target.tvTitlebarCenter = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_titlebar_center, "field 'tvTitlebarCenter'");
    View view;
    // The description names both the field and the handler, so a missing-view error points at both
    // uses.
    view = finder.findRequiredView(source, R.id.iv_titlebar_left, "field 'ivTitlebarLeft' and method 'onClick'");
    target.ivTitlebarLeft = (android.widget.ImageView) view;
    // The listener captures the final target and ignores which view was clicked; a tap always
    // calls target.onClick(), which finishes the activity.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View view) {
          target.onClick();
        }
      });
    target.rlBg = (android.widget.RelativeLayout) finder.findRequiredView(source, R.id.rl_bg, "field 'rlBg'");
    target.rvMusic = (RecyclerView) finder.findRequiredView(source, R.id.rv_music, "field 'rvMusic'");
    target.homeSwipe = (com.scwang.smartrefresh.layout.SmartRefreshLayout) finder.findRequiredView(source, R.id.home_swipe, "field 'homeSwipe'");
    target.ivNocontant = (android.widget.ImageView) finder.findRequiredView(source, R.id.iv_nocontant, "field 'ivNocontant'");
    target.tvNocontant = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_nocontant, "field 'tvNocontant'");
    target.rlNocontant = (android.widget.RelativeLayout) finder.findRequiredView(source, R.id.rl_nocontant, "field 'rlNocontant'");
    target.ivError = (android.widget.ImageView) finder.findRequiredView(source, R.id.iv_error, "field 'ivError'");
    target.tvReLoading = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_reLoading, "field 'tvReLoading'");
    target.llError = (android.widget.RelativeLayout) finder.findRequiredView(source, R.id.ll_error, "field 'llError'");
  }

  /**
   * Only the fields are cleared; the click listener set during inject stays on the back-arrow
   * view.
   */
  public static void reset(com.k12n.activity.MusicRecommedActivity target) {
    target.tvTitlebarCenter = null;
    target.ivTitlebarLeft = null;
    target.rlBg = null;
    target.rvMusic = null;
    target.homeSwipe = null;
    target.ivNocontant = null;
    target.tvNocontant = null;
    target.rlNocontant = null;
    target.ivError = null;
    target.tvReLoading = null;
    target.llError = null;
  }
}
