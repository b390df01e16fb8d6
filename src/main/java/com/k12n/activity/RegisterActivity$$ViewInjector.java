/*
 * Binds the register screen's views to the fields of a RegisterActivity and clears them again.
 * inject looks up each view id through the ButterKnife finder on the given source and casts it to
 * the field's type. The field description passed to findRequiredView lets a missing view be
 * reported by name. reset sets every field that inject fills back to null, so the two lists must
 * stay in step whenever a view is added or removed.
 */
package com.k12n.activity;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.ButterKnife;

import com.k12n.R;

public class RegisterActivity$$ViewInjector {
  /**
   * Must run after the layout holding these ids is set on source, because each lookup is required.
   * Each cast must match the widget type in that layout, or a ClassCastException is thrown.
   */
  public static void inject(ButterKnife.Finder finder, final com.k12n.activity.RegisterActivity target, Object source) {
    target.tvTitlebarCenter = (TextView) finder.findRequiredView(source, R.id.tv_titlebar_center, "field 'tvTitlebarCenter'");
    target.ivTitlebarCenter = (ImageView) finder.findRequiredView(source, R.id.iv_titlebar_center, "field 'ivTitlebarCenter'");
    target.ivTitlebarLeft = (ImageView) finder.findRequiredView(source, R.id.iv_titlebar_left, "field 'ivTitlebarLeft'");
    target.ivTitlebarRight = (ImageView) finder.findRequiredView(source, R.id.iv_titlebar_right, "field 'ivTitlebarRight'");
    target.tvTitlebarLeft = (TextView) finder.findRequiredView(source, R.id.tv_titlebar_left, "field 'tvTitlebarLeft'");
    target.tvTitlebarRight = (TextView) finder.findRequiredView(source, R.id.tv_titlebar_right, "field 'tvTitlebarRight'");
    target.titlebar = (RelativeLayout) finder.findRequiredView(source, R.id.titlebar, "field 'titlebar'");
    target.etPhone = (EditText) finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.btnSendCode = (Button) finder.findRequiredView(source, R.id.btn_send_code, "field 'btnSendCode'");
    target.etCode = (EditText) finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
    target.btnPasswordSee = (ImageButton) finder.findRequiredView(source, R.id.btn_password_see, "field 'btnPasswordSee'");
    target.btnPasswordSeeNo = (ImageButton) finder.findRequiredView(source, R.id.btn_password_see_no, "field 'btnPasswordSeeNo'");
    target.etPassword = (EditText) finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.btnRegister = (Button) finder.findRequiredView(source, R.id.btn_register, "field 'btnRegister'");
    target.mActvRegHttp = (AppCompatTextView) finder.findRequiredView(source, R.id.actv_reg_http, "field 'mActvRegHttp'");
    target.cb = (CheckBox) finder.findRequiredView(source, R.id.cb, "field 'cb'");
  }

  /**
   * Drops the view references so the activity no longer holds them. Any access to these fields
   * after this and before another inject sees null.
   */
  public static void reset(com.k12n.activity.RegisterActivity target) {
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
    target.btnPasswordSee = null;
    target.btnPasswordSeeNo = null;
    target.etPassword = null;
    target.btnRegister = null;
    target.mActvRegHttp = null;
    target.cb = null;
  }
}
