/*
 * Assigns the after-sale screen's eight views to the activity's fields by id through required
 * lookups. No click listener is attached here, because the activity registers itself as the back
 * arrow's listener in its own init. reset nulls the same fields that inject sets.
 */
package com.k12n.activity;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.k12n.R;

public class MyOrderAfterSaleActivity$$ViewInjector {
  /**
   * Every lookup is required, so the layout must contain all eight ids before this runs.
   */
  public static void inject(ButterKnife.Finder finder, MyOrderAfterSaleActivity target, Object source) {
    target.tvTitlebarCenter = (TextView) finder.findRequiredView(source, R.id.tv_titlebar_center, "field 'tvTitlebarCenter'");
    target.ivTitlebarCenter = (ImageView) finder.findRequiredView(source, R.id.iv_titlebar_center, "field 'ivTitlebarCenter'");
    target.ivTitlebarLeft = (ImageView) finder.findRequiredView(source, R.id.iv_titlebar_left, "field 'ivTitlebarLeft'");
    target.ivTitlebarRight = (ImageView) finder.findRequiredView(source, R.id.iv_titlebar_right, "field 'ivTitlebarRight'");
    target.tvTitlebarLeft = (TextView) finder.findRequiredView(source, R.id.tv_titlebar_left, "field 'tvTitlebarLeft'");
    target.tvTitlebarRight = (TextView) finder.findRequiredView(source, R.id.tv_titlebar_right, "field 'tvTitlebarRight'");
    target.titlebar = (RelativeLayout) finder.findRequiredView(source, R.id.titlebar, "field 'titlebar'");
    target.tv = (TextView) finder.findRequiredView(source, R.id.tv, "field 'tv'");
  }

  /**
   * Clears only field references; nothing else is detached.
   */
  public static void reset(MyOrderAfterSaleActivity target) {
    target.tvTitlebarCenter = null;
    target.ivTitlebarCenter = null;
    target.ivTitlebarLeft = null;
    target.ivTitlebarRight = null;
    target.tvTitlebarLeft = null;
    target.tvTitlebarRight = null;
    target.titlebar = null;
    target.tv = null;
  }
}
