/*
 * Binds the refund/return detail activity's title-bar views and its labelled text fields from the
 * given source by id, and routes clicks on the left title-bar icon to onViewClicked with the
 * clicked view. reset sets all twenty-two fields back to null.
 */
package com.k12n.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.k12n.R;

public class MyStoreOrderRefundsAndReturnsDetailActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.k12n.activity.MyStoreOrderRefundsAndReturnsDetailActivity target, Object source) {
    View view;
    // The casts assume each id refers to the widget type named here; otherwise a
    // ClassCastException is thrown.
    target.tvTitlebarCenter = (TextView) finder.findRequiredView(source, R.id.tv_titlebar_center, "field 'tvTitlebarCenter'");
    target.ivTitlebarCenter = (ImageView) finder.findRequiredView(source, R.id.iv_titlebar_center, "field 'ivTitlebarCenter'");
    // The view is kept in a local so one lookup both fills ivTitlebarLeft and receives the
    // listener.
    view = finder.findRequiredView(source, R.id.iv_titlebar_left, "field 'ivTitlebarLeft' and method 'onViewClicked'");
    target.ivTitlebarLeft = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          // Passes the clicked view on, since the activity's handler switches on its id.
          target.onViewClicked(p0);
        }
      });
    target.ivTitlebarRight = (ImageView) finder.findRequiredView(source, R.id.iv_titlebar_right, "field 'ivTitlebarRight'");
    target.tvTitlebarLeft = (TextView) finder.findRequiredView(source, R.id.tv_titlebar_left, "field 'tvTitlebarLeft'");
    target.tvTitlebarRight = (TextView) finder.findRequiredView(source, R.id.tv_titlebar_right, "field 'tvTitlebarRight'");
    target.titlebar = (RelativeLayout) finder.findRequiredView(source, R.id.titlebar, "field 'titlebar'");
    // Each lookup throws if the id is missing, so the layout must contain every one of these ids.
    target.tv1 = (TextView) finder.findRequiredView(source, R.id.tv1, "field 'tv1'");
    target.tvBianhaoTitle = (TextView) finder.findRequiredView(source, R.id.tv_bianhao_title, "field 'tvBianhaoTitle'");
    target.tvBianhao = (TextView) finder.findRequiredView(source, R.id.tv_bianhao, "field 'tvBianhao'");
    target.tvYuanyinTitle = (TextView) finder.findRequiredView(source, R.id.tv_yuanyin_title, "field 'tvYuanyinTitle'");
    target.tvYuanyin = (TextView) finder.findRequiredView(source, R.id.tv_yuanyin, "field 'tvYuanyin'");
    target.tvJineTitle = (TextView) finder.findRequiredView(source, R.id.tv_jine_title, "field 'tvJineTitle'");
    target.tvJine = (TextView) finder.findRequiredView(source, R.id.tv_jine, "field 'tvJine'");
    target.tvShuomingTitle = (TextView) finder.findRequiredView(source, R.id.tv_shuoming_title, "field 'tvShuomingTitle'");
    target.tvShuoming = (TextView) finder.findRequiredView(source, R.id.tv_shuoming, "field 'tvShuoming'");
    // tv2 and tv3 are header labels that the activity rewrites for returns; binding them here is
    // what lets initUI change their text.
    target.tv2 = (TextView) finder.findRequiredView(source, R.id.tv2, "field 'tv2'");
    target.tvShenhezhuangtai = (TextView) finder.findRequiredView(source, R.id.tv_shenhezhuangtai, "field 'tvShenhezhuangtai'");
    target.tvShangjiabeizhu = (TextView) finder.findRequiredView(source, R.id.tv_shangjiabeizhu, "field 'tvShangjiabeizhu'");
    target.tv3 = (TextView) finder.findRequiredView(source, R.id.tv3, "field 'tv3'");
    target.tvPingtaiqueren = (TextView) finder.findRequiredView(source, R.id.tv_pingtaiqueren, "field 'tvPingtaiqueren'");
    target.tvPingtaibeizhu = (TextView) finder.findRequiredView(source, R.id.tv_pingtaibeizhu, "field 'tvPingtaibeizhu'");
  }

  /**
   * Nulls each field that inject assigned; the anonymous listener still holds target until the
   * view itself is released.
   */
  public static void reset(com.k12n.activity.MyStoreOrderRefundsAndReturnsDetailActivity target) {
    target.tvTitlebarCenter = null;
    target.ivTitlebarCenter = null;
    target.ivTitlebarLeft = null;
    target.ivTitlebarRight = null;
    target.tvTitlebarLeft = null;
    target.tvTitlebarRight = null;
    target.titlebar = null;
    target.tv1 = null;
    target.tvBianhaoTitle = null;
    target.tvBianhao = null;
    target.tvYuanyinTitle = null;
    target.tvYuanyin = null;
    target.tvJineTitle = null;
    target.tvJine = null;
    target.tvShuomingTitle = null;
    target.tvShuoming = null;
    target.tv2 = null;
    target.tvShenhezhuangtai = null;
    target.tvShangjiabeizhu = null;
    target.tv3 = null;
    target.tvPingtaiqueren = null;
    target.tvPingtaibeizhu = null;
  }
}
