/*
 * Binds the views of a SubscribePackageActivity layout to its fields, sends the clicks of four of
 * them to its onClick, and later clears those fields again. inject looks up each id in source
 * through the Finder, casts the view to the field's type and stores it. For the back arrow, switch
 * row, add button and reload text it also installs a listener. reset nulls the same sixteen
 * fields, so the order of the two calls matters only in that reset must follow inject.
 */
package com.k12n.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.k12n.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SubscribePackageActivity$$ViewInjector {
  /**
   * findRequiredView fails with the quoted description when an id is absent from the layout, so
   * every id listed here must exist in the inflated view. A cast fails if the view type differs
   * from the field type.
   */
  public static void inject(ButterKnife.Finder finder, final com.k12n.activity.SubscribePackageActivity target, Object source) {
    // Holds the looked-up view when it needs both a field cast and a click listener.
    View view;
    target.tvTitlebarCenter = (TextView) finder.findRequiredView(source, R.id.tv_titlebar_center, "field 'tvTitlebarCenter'");
    view = finder.findRequiredView(source, R.id.iv_titlebar_left, "field 'ivTitlebarLeft' and method 'onClick'");
    target.ivTitlebarLeft = (ImageView) view;
    // The clicked view is passed through unchanged, so onClick can tell the four views apart by
    // their ids.
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    target.ivSwitch = (ImageView) finder.findRequiredView(source, R.id.iv_switch, "field 'ivSwitch'");
    target.tvSwitch = (TextView) finder.findRequiredView(source, R.id.tv_switch, "field 'tvSwitch'");
    view = finder.findRequiredView(source, R.id.ll_switch, "field 'llSwitch' and method 'onClick'");
    target.llSwitch = (LinearLayout) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    target.rlBg = (RelativeLayout) finder.findRequiredView(source, R.id.rl_bg, "field 'rlBg'");
    target.rvStudyhelp = (RecyclerView) finder.findRequiredView(source, R.id.rv_studyhelp, "field 'rvStudyhelp'");
    target.homeSwipe = (SmartRefreshLayout) finder.findRequiredView(source, R.id.home_swipe, "field 'homeSwipe'");
    target.ivNocontant = (ImageView) finder.findRequiredView(source, R.id.iv_nocontant, "field 'ivNocontant'");
    target.tvNocontant = (TextView) finder.findRequiredView(source, R.id.tv_nocontant, "field 'tvNocontant'");
    target.rlNocontant = (RelativeLayout) finder.findRequiredView(source, R.id.rl_nocontant, "field 'rlNocontant'");
    view = finder.findRequiredView(source, R.id.bt_addroll, "field 'btAddroll' and method 'onClick'");
    target.btAddroll = (Button) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    target.rlNoSchollRoll = (RelativeLayout) finder.findRequiredView(source, R.id.rl_noSchollRoll, "field 'rlNoSchollRoll'");
    target.ivError = (ImageView) finder.findRequiredView(source, R.id.iv_error, "field 'ivError'");
    view = finder.findRequiredView(source, R.id.tv_reLoading, "field 'tvReLoading' and method 'onClick'");
    target.tvReLoading = (TextView) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    target.llError = (RelativeLayout) finder.findRequiredView(source, R.id.ll_error, "field 'llError'");
  }

  /**
   * Reached through ButterKnife.reset in the activity's onDestroy. Only the activity's references
   * are dropped; the listeners stay attached to the views.
   */
  public static void reset(com.k12n.activity.SubscribePackageActivity target) {
    target.tvTitlebarCenter = null;
    target.ivTitlebarLeft = null;
    target.ivSwitch = null;
    target.tvSwitch = null;
    target.llSwitch = null;
    target.rlBg = null;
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
  }
}
