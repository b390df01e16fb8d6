/*
 * Binds ScanActivity's view fields to views in the layout and clears them again. inject looks up
 * each id in source through the ButterKnife finder, casts the view to the field's type and stores
 * it on the target. reset sets the same eight fields back to null, so the activity holds no views
 * after teardown.
 */
package com.k12n.customview;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.k12n.R;
import com.k12n.zxing.view.ViewfinderView;

public class ScanActivity$$ViewInjector {
  /**
   * findRequiredView fails with the quoted field name if an id is absent from source. The layout
   * must therefore contain all eight ids, with view types that match the casts.
   */
  public static void inject(ButterKnife.Finder finder, final com.k12n.customview.ScanActivity target, Object source) {
    target.tvTitlebarCenter = (TextView) finder.findRequiredView(source, R.id.tv_titlebar_center, "field 'tvTitlebarCenter'");
    target.ivTitlebarCenter = (ImageView) finder.findRequiredView(source, R.id.iv_titlebar_center, "field 'ivTitlebarCenter'");
    target.ivTitlebarLeft = (ImageView) finder.findRequiredView(source, R.id.iv_titlebar_left, "field 'ivTitlebarLeft'");
    target.ivTitlebarRight = (ImageView) finder.findRequiredView(source, R.id.iv_titlebar_right, "field 'ivTitlebarRight'");
    target.tvTitlebarLeft = (TextView) finder.findRequiredView(source, R.id.tv_titlebar_left, "field 'tvTitlebarLeft'");
    target.tvTitlebarRight = (TextView) finder.findRequiredView(source, R.id.tv_titlebar_right, "field 'tvTitlebarRight'");
    target.titlebar = (RelativeLayout) finder.findRequiredView(source, R.id.titlebar, "field 'titlebar'");
    target.vfvCameraScan = (ViewfinderView) finder.findRequiredView(source, R.id.vfvCameraScan, "field 'vfvCameraScan'");
  }

  public static void reset(com.k12n.customview.ScanActivity target) {
    target.tvTitlebarCenter = null;
    target.ivTitlebarCenter = null;
    target.ivTitlebarLeft = null;
    target.ivTitlebarRight = null;
    target.tvTitlebarLeft = null;
    target.tvTitlebarRight = null;
    target.titlebar = null;
    target.vfvCameraScan = null;
  }
}
