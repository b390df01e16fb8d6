/*
 * Copies views from a MyCommentsListActivity layout into the activity's fields by resource id. It
 * also makes the left title-bar icon call onViewClicked, and reset nulls the same eleven fields
 * again. inject runs through ButterKnife.inject, so the views must already be in the content set
 * by setContentView. Every lookup is required and fails with the quoted field description when an
 * id is absent.
 */
package com.k12n.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.k12n.R;

public class MyCommentsListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MyCommentsListActivity target, Object source) {
    target.tvTitlebarCenter = (TextView) finder.findRequiredView(source, R.id.tv_titlebar_center, "field 'tvTitlebarCenter'");
    target.ivTitlebarCenter = (ImageView) finder.findRequiredView(source, R.id.iv_titlebar_center, "field 'ivTitlebarCenter'");
    View view;
    // One lookup serves both the field and the click binding, which is why its description names
    // the field and the method.
    view = finder.findRequiredView(source, R.id.iv_titlebar_left, "field 'ivTitlebarLeft' and method 'onViewClicked'");
    target.ivTitlebarLeft = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          // The clicked view p0 is dropped, since onViewClicked takes no argument.
          target.onViewClicked();
        }
      });
    target.ivTitlebarRight = (ImageView) finder.findRequiredView(source, R.id.iv_titlebar_right, "field 'ivTitlebarRight'");
    target.tvTitlebarLeft = (TextView) finder.findRequiredView(source, R.id.tv_titlebar_left, "field 'tvTitlebarLeft'");
    target.tvTitlebarRight = (TextView) finder.findRequiredView(source, R.id.tv_titlebar_right, "field 'tvTitlebarRight'");
    target.titlebar = (RelativeLayout) finder.findRequiredView(source, R.id.titlebar, "field 'titlebar'");
    target.lv = (ListView) finder.findRequiredView(source, R.id.lv, "field 'lv'");
    target.ivNoData = (ImageView) finder.findRequiredView(source, R.id.iv_no_data, "field 'ivNoData'");
    target.tvNoData = (TextView) finder.findRequiredView(source, R.id.tv_no_data, "field 'tvNoData'");
    target.rlNoData = (RelativeLayout) finder.findRequiredView(source, R.id.rl_no_data, "field 'rlNoData'");
  }

  /**
   * Clears exactly the fields inject sets, so the activity no longer holds its view references.
   */
  public static void reset(MyCommentsListActivity target) {
    target.tvTitlebarCenter = null;
    target.ivTitlebarCenter = null;
    target.ivTitlebarLeft = null;
    target.ivTitlebarRight = null;
    target.tvTitlebarLeft = null;
    target.tvTitlebarRight = null;
    target.titlebar = null;
    target.lv = null;
    target.ivNoData = null;
    target.tvNoData = null;
    target.rlNoData = null;
  }
}
