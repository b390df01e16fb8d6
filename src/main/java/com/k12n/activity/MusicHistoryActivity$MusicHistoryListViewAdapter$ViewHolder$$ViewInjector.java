/*
 * Binds the seven widgets of one music history row into the adapter's ViewHolder fields, and
 * clears them again. inject resolves each id inside the row view passed as source, which the
 * ViewHolder constructor supplies, then casts it to the field's type; reset nulls the same seven
 * fields.
 */
package com.k12n.activity;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.k12n.R;

public class MusicHistoryActivity$MusicHistoryListViewAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.k12n.activity.MusicHistoryActivity.MusicHistoryListViewAdapter.ViewHolder target, Object source) {
    // Every lookup is required, so a row layout missing any of these ids fails when the holder is
    // created, not later when bind runs.
    target.ivType = (ImageView) finder.findRequiredView(source, R.id.iv_type, "field 'ivType'");
    target.ivDelete = (ImageView) finder.findRequiredView(source, R.id.iv_delete, "field 'ivDelete'");
    target.tvName = (TextView) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvTime = (TextView) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvSize = (TextView) finder.findRequiredView(source, R.id.tv_size, "field 'tvSize'");
    target.homeTextright = (RelativeLayout) finder.findRequiredView(source, R.id.home_textright, "field 'homeTextright'");
    target.rlItem = (RelativeLayout) finder.findRequiredView(source, R.id.rl_item, "field 'rlItem'");
  }

  public static void reset(com.k12n.activity.MusicHistoryActivity.MusicHistoryListViewAdapter.ViewHolder target) {
    target.ivType = null;
    target.ivDelete = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvSize = null;
    target.homeTextright = null;
    target.rlItem = null;
  }
}
