/*
 * Binds views from an inflated layout to an activity's fields and later clears them. inject looks
 * up each required view by resource id in source, casts it to the field's widget type and assigns
 * it to target. reset sets the same eleven fields back to null. The two methods must stay in step,
 * so a field added to one belongs in the other as well.
 */
package com.k12n.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.k12n.R;

public class VerifyPhoneActivity$$ViewInjector {
  /**
   * findRequiredView throws when the id is not in source, and the quoted field name appears in
   * that error; a view of another widget type fails at the cast instead. So inject works only
   * after a content view holding all eleven ids has been set.
   */
  public static void inject(ButterKnife.Finder finder, final com.k12n.activity.VerifyPhoneActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_titlebar_center, "field 'tvTitlebarCenter'");
    target.tvTitlebarCenter = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_titlebar_center, "field 'ivTitlebarCenter'");
    target.ivTitlebarCenter = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_titlebar_left, "field 'ivTitlebarLeft'");
    target.ivTitlebarLeft = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_titlebar_right, "field 'ivTitlebarRight'");
    target.ivTitlebarRight = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_titlebar_left, "field 'tvTitlebarLeft'");
    target.tvTitlebarLeft = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_titlebar_right, "field 'tvTitlebarRight'");
    target.tvTitlebarRight = (TextView) view;
    view = finder.findRequiredView(source, R.id.titlebar, "field 'titlebar'");
    target.titlebar = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = (EditText) view;
    view = finder.findRequiredView(source, R.id.btn_send_code, "field 'btnSendCode'");
    target.btnSendCode = (Button) view;
    view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
    target.etCode = (EditText) view;
    // The btn_verify view is stored in btnRegister, so here the id and the field name differ; the
    // message names the field.
    view = finder.findRequiredView(source, R.id.btn_verify, "field 'btnRegister'");
    target.btnRegister = (Button) view;
  }

  /**
   * Only drops the references so the target no longer holds these views; no lookup happens here.
   */
  public static void reset(com.k12n.activity.VerifyPhoneActivity target) {
    target.tvTitlebarCenter = null;
    target.ivTitlebarCenter = null;
    target.ivTitlebarLeft = null;
    target.ivTitlebarRight = null;
    target.tvTitlebarLeft = null;
    target.tvTitlebarRight = null;
    target.titlebar = null;
    target.etPhone = null;
    target.btnSendCode = null;
    target.etCode = null;
    target.btnRegister = null;
  }
}
