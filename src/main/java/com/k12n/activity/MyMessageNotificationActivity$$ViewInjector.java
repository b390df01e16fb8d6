/*
 * Binds the message-notification screen's views to the activity's fields by resource id and sends
 * back-arrow clicks to the activity's no-argument onClick. Each lookup goes through
 * findRequiredView, whose description string names the field so a missing id can be reported.
 * inject therefore has to run after the activity has set its layout. reset undoes the field
 * assignments.
 */
package com.k12n.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.k12n.R;

public class MyMessageNotificationActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MyMessageNotificationActivity target, Object source) {
    target.tvTitlebarCenter = (TextView) finder.findRequiredView(source, R.id.tv_titlebar_center, "field 'tvTitlebarCenter'");
    target.ivTitlebarCenter = (ImageView) finder.findRequiredView(source, R.id.iv_titlebar_center, "field 'ivTitlebarCenter'");
    View view;
    // The back arrow is looked up once and kept in a local, so the same view can be stored in the
    // field and also given the click listener.
    view = finder.findRequiredView(source, R.id.iv_titlebar_left, "field 'ivTitlebarLeft' and method 'onClick'");
    target.ivTitlebarLeft = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          // The clicked view p0 is ignored; the activity's onClick takes no arguments.
          target.onClick();
        }
      });
      target.ivTitlebarRight = (ImageView) finder.findRequiredView(source, R.id.iv_titlebar_right, "field 'ivTitlebarRight'");
    target.tvTitlebarLeft = (TextView) finder.findRequiredView(source, R.id.tv_titlebar_left, "field 'tvTitlebarLeft'");
    target.tvTitlebarRight = (TextView) finder.findRequiredView(source, R.id.tv_titlebar_right, "field 'tvTitlebarRight'");
    target.titlebar = (RelativeLayout) finder.findRequiredView(source, R.id.titlebar, "field 'titlebar'");
    target.lv = (ListView) finder.findRequiredView(source, R.id.lv, "field 'lv'");
    target.ivNoContant = (ImageView) finder.findRequiredView(source, R.id.iv_noContant, "field 'ivNoContant'");
    target.tvNoContant = (TextView) finder.findRequiredView(source, R.id.tv_noContant, "field 'tvNoContant'");
    target.rlNoContant = (RelativeLayout) finder.findRequiredView(source, R.id.rl_noContant, "field 'rlNoContant'");
  }

  /**
   * Nulls each of the eleven fields that inject assigns; the listener set on the back arrow is not
   * removed here.
   */
  public static void reset(MyMessageNotificationActivity target) {
    target.tvTitlebarCenter = null;
    target.ivTitlebarCenter = null;
    target.ivTitlebarLeft = null;
    target.ivTitlebarRight = null;
    target.tvTitlebarLeft = null;
    target.tvTitlebarRight = null;
    target.titlebar = null;
    target.lv = null;
    target.ivNoContant = null;
    target.tvNoContant = null;
    target.rlNoContant = null;
  }
}
