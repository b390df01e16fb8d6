/*
 * Binds the activity's thirteen view fields to views in its layout, then clears them again. inject
 * looks up each view by its resource id through the finder and casts it to the field's declared
 * type. reset sets the same thirteen fields back to null. The activity's onCreate reaches inject
 * through ButterKnife.inject(this), after setContentView, so the ids can be found.
 */
package com.k12n.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.k12n.R;
import com.k12n.customview.ListViewForScrollView;

public class SchoolRollWriteAreaActivity$$ViewInjector {
  /**
   * Every lookup uses findRequiredView, so a layout without one of these ids fails here rather
   * than leaving a null field. The quoted field name is used to describe that failure.
   */
  public static void inject(ButterKnife.Finder finder, final SchoolRollWriteAreaActivity target, Object source) {
    target.tvTitlebarCenter = (TextView) finder.findRequiredView(source, R.id.tv_titlebar_center, "field 'tvTitlebarCenter'");
    target.ivTitlebarCenter = (ImageView) finder.findRequiredView(source, R.id.iv_titlebar_center, "field 'ivTitlebarCenter'");
    target.ivTitlebarLeft = (ImageView) finder.findRequiredView(source, R.id.iv_titlebar_left, "field 'ivTitlebarLeft'");
    target.ivTitlebarRight = (ImageView) finder.findRequiredView(source, R.id.iv_titlebar_right, "field 'ivTitlebarRight'");
    target.tvTitlebarLeft = (TextView) finder.findRequiredView(source, R.id.tv_titlebar_left, "field 'tvTitlebarLeft'");
    target.tvTitlebarRight = (TextView) finder.findRequiredView(source, R.id.tv_titlebar_right, "field 'tvTitlebarRight'");
    target.titlebar = (RelativeLayout) finder.findRequiredView(source, R.id.titlebar, "field 'titlebar'");
    target.lvCity = (ListViewForScrollView) finder.findRequiredView(source, R.id.lv_city, "field 'lvCity'");
    target.lvStreet = (ListViewForScrollView) finder.findRequiredView(source, R.id.lv_street, "field 'lvStreet'");
    target.tvLocation = (TextView) finder.findRequiredView(source, R.id.tv_location, "field 'tvLocation'");
    target.llLocation = (LinearLayout) finder.findRequiredView(source, R.id.ll_location, "field 'llLocation'");
    target.tvStreet = (TextView) finder.findRequiredView(source, R.id.tv_street, "field 'tvStreet'");
    target.tvCity = (TextView) finder.findRequiredView(source, R.id.tv_city, "field 'tvCity'");
  }

  /**
   * Any code that still reads these view fields after this call gets null.
   */
  public static void reset(SchoolRollWriteAreaActivity target) {
    target.tvTitlebarCenter = null;
    target.ivTitlebarCenter = null;
    target.ivTitlebarLeft = null;
    target.ivTitlebarRight = null;
    target.tvTitlebarLeft = null;
    target.tvTitlebarRight = null;
    target.titlebar = null;
    target.lvCity = null;
    target.lvStreet = null;
    target.tvLocation = null;
    target.llLocation = null;
    target.tvStreet = null;
    target.tvCity = null;
  }
}
