/*
 * Fills the ten view fields of one music-list row holder and clears them again. The holder's
 * constructor passes its inflated item_recourse row as source, so every id here must exist in that
 * row layout or findRequiredView fails with the quoted field description. reset nulls the same ten
 * fields.
 */
package com.k12n.activity;

import butterknife.ButterKnife;

import com.k12n.R;

public class MusicRecommedActivity$RecourseListViewAdapter$ViewHolder$$ViewInjector {
  /**
   * No listeners are attached here; the download button's click handler is set per row in the
   * holder's bind method, because it needs the row position.
   */
  public static void inject(ButterKnife.Finder finder, final com.k12n.activity.MusicRecommedActivity.RecourseListViewAdapter.ViewHolder target, Object source) {
    target.ivType = (android.widget.ImageView) finder.findRequiredView(source, R.id.iv_type, "field 'ivType'");
    target.btnDownload = (android.widget.Button) finder.findRequiredView(source, R.id.btn_download, "field 'btnDownload'");
    target.btnComplete = (android.widget.Button) finder.findRequiredView(source, R.id.btn_complete, "field 'btnComplete'");
    target.btnPause = (android.widget.Button) finder.findRequiredView(source, R.id.btn_pause, "field 'btnPause'");
    target.rlAction = (android.widget.RelativeLayout) finder.findRequiredView(source, R.id.rl_action, "field 'rlAction'");
    target.tvName = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvTime = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvSize = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_size, "field 'tvSize'");
    target.homeTextright = (android.widget.RelativeLayout) finder.findRequiredView(source, R.id.home_textright, "field 'homeTextright'");
    target.rlItem = (android.widget.RelativeLayout) finder.findRequiredView(source, R.id.rl_item, "field 'rlItem'");
  }

  public static void reset(com.k12n.activity.MusicRecommedActivity.RecourseListViewAdapter.ViewHolder target) {
    target.ivType = null;
    target.btnDownload = null;
    target.btnComplete = null;
    target.btnPause = null;
    target.rlAction = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvSize = null;
    target.homeTextright = null;
    target.rlItem = null;
  }
}
