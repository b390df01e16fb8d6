/*
 * Binds the H5 screen's title-bar views, web view, reload button and load-failure panel onto
 * H5Activity's fields. Unlike other screens' injectors, it attaches no listeners; the activity
 * wires its own clicks. reset sets all eight fields back to null.
 */
package com.k12n.activity;

import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.k12n.R;

public class H5Activity$$ViewInjector {
  /**
   * Every lookup is required, so the layout must contain all eight ids or injection fails with the
   * quoted field name.
   */
  public static void inject(ButterKnife.Finder finder, final com.k12n.activity.H5Activity target, Object source) {
    target.tvTitlebarCenter = (TextView) finder.findRequiredView(source, R.id.tv_titlebar_center, "field 'tvTitlebarCenter'");
    target.ivTitlebarLeft = (ImageView) finder.findRequiredView(source, R.id.iv_titlebar_left, "field 'ivTitlebarLeft'");
    target.ivTitlebarRight = (ImageView) finder.findRequiredView(source, R.id.iv_titlebar_right, "field 'ivTitlebarRight'");
    target.tvTitlebarLeft = (TextView) finder.findRequiredView(source, R.id.tv_titlebar_left, "field 'tvTitlebarLeft'");
    target.tvTitlebarRight = (TextView) finder.findRequiredView(source, R.id.tv_titlebar_right, "field 'tvTitlebarRight'");
    target.webview = (WebView) finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.btnReload = (Button) finder.findRequiredView(source, R.id.btn_reload, "field 'btnReload'");
    target.llLoadingFail = (LinearLayout) finder.findRequiredView(source, R.id.ll_loading_fail, "field 'llLoadingFail'");
  }

  public static void reset(com.k12n.activity.H5Activity target) {
    target.tvTitlebarCenter = null;
    target.ivTitlebarLeft = null;
    target.ivTitlebarRight = null;
    target.tvTitlebarLeft = null;
    target.tvTitlebarRight = null;
    target.webview = null;
    target.btnReload = null;
    target.llLoadingFail = null;
  }
}
