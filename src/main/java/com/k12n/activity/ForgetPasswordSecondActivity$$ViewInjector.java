/*
 * Binds the thirteen view fields of ForgetPasswordSecondActivity (title bar, phone and account
 * labels, code and password inputs, the two visibility toggles, and the send and login buttons) to
 * views found by resource id. inject must run before the activity's initUI touches them, and reset
 * leaves every field null.
 */
package com.k12n.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.k12n.R;

// Generated code from Butter Knife. Do not modify!
public class ForgetPasswordSecondActivity$$ViewInjector {
  /**
   * Each lookup is required, so a missing id stops injection with an error naming the quoted
   * field. btnPasswordSee and btnPasswordSeeNo are cast to ImageButton, so their layout views must
   * be of that type.
   */
  public static void inject(ButterKnife.Finder finder, final com.k12n.activity.ForgetPasswordSecondActivity target, Object source) {
    target.tvTitlebarCenter = (TextView) finder.findRequiredView(source, R.id.tv_titlebar_center, "field 'tvTitlebarCenter'");
    target.ivTitlebarLeft = (ImageView) finder.findRequiredView(source, R.id.iv_titlebar_left, "field 'ivTitlebarLeft'");
    target.ivTitlebarRight = (ImageView) finder.findRequiredView(source, R.id.iv_titlebar_right, "field 'ivTitlebarRight'");
    target.tvTitlebarLeft = (TextView) finder.findRequiredView(source, R.id.tv_titlebar_left, "field 'tvTitlebarLeft'");
    target.tvTitlebarRight = (TextView) finder.findRequiredView(source, R.id.tv_titlebar_right, "field 'tvTitlebarRight'");
    target.tvPhone = (TextView) finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvAccount = (TextView) finder.findRequiredView(source, R.id.tv_account, "field 'tvAccount'");
    target.btnSendCode = (Button) finder.findRequiredView(source, R.id.btn_send_code, "field 'btnSendCode'");
    target.etCode = (EditText) finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
    target.btnPasswordSee = (ImageButton) finder.findRequiredView(source, R.id.btn_password_see, "field 'btnPasswordSee'");
    target.btnPasswordSeeNo = (ImageButton) finder.findRequiredView(source, R.id.btn_password_see_no, "field 'btnPasswordSeeNo'");
    target.etPassword = (EditText) finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.btnLogin = (Button) finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin'");
  }

  /**
   * Nulls all thirteen fields. After this, the countdown timer or the watchers would hit
   * NullPointerException if they still ran.
   */
  public static void reset(com.k12n.activity.ForgetPasswordSecondActivity target) {
    target.tvTitlebarCenter = null;
    target.ivTitlebarLeft = null;
    target.ivTitlebarRight = null;
    target.tvTitlebarLeft = null;
    target.tvTitlebarRight = null;
    target.tvPhone = null;
    target.tvAccount = null;
    target.btnSendCode = null;
    target.etCode = null;
    target.btnPasswordSee = null;
    target.btnPasswordSeeNo = null;
    target.etPassword = null;
    target.btnLogin = null;
  }
}
