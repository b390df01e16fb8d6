/*
 * Binds the ten view fields of one row holder in MyRecoursesActivity's list to views inside that
 * row, and clears them. inject finds each view by id in source, which is the row's item view
 * passed from the holder's constructor, and casts it to the field's type. Because every lookup is
 * required, a missing id fails here rather than on first use. No listeners are attached here; the
 * holder's bind method sets them for each row.
 */
package com.k12n.activity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.k12n.R;

// Generated code from Butter Knife. Do not modify!
public class MyRecoursesActivity$MyRecourseListViewAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MyRecoursesActivity.MyRecourseListViewAdapter.ViewHolder target, Object source) {
    target.ivType = (ImageView) finder.findRequiredView(source, R.id.iv_type, "field 'ivType'");
    target.btnDelete = (Button) finder.findRequiredView(source, R.id.btn_delete, "field 'btnDelete'");
    target.btnComplete = (Button) finder.findRequiredView(source, R.id.btn_complete, "field 'btnComplete'");
    target.btnPause = (Button) finder.findRequiredView(source, R.id.btn_pause, "field 'btnPause'");
    target.rlAction = (RelativeLayout) finder.findRequiredView(source, R.id.rl_action, "field 'rlAction'");
    target.tvName = (TextView) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvTime = (TextView) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvSize = (TextView) finder.findRequiredView(source, R.id.tv_size, "field 'tvSize'");
    target.homeTextright = (RelativeLayout) finder.findRequiredView(source, R.id.home_textright, "field 'homeTextright'");
    target.rlItem = (RelativeLayout) finder.findRequiredView(source, R.id.rl_item, "field 'rlItem'");
  }

  /**
   * Nulls exactly the fields inject set, so the holder keeps no view references afterwards.
   */
  public static void reset(MyRecoursesActivity.MyRecourseListViewAdapter.ViewHolder target) {
    target.ivType = null;
    target.btnDelete = null;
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
