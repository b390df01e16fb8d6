/*
 * Binds the login screen's views into the matching fields of LoginActivity, and clears them again.
 * inject looks up each of the eighteen view ids in source through the finder. It casts each view
 * to the field's declared type and assigns the field directly. reset sets the same eighteen fields
 * back to null. Whenever a field is added to or removed from LoginActivity, both methods have to
 * change with it.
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

public class LoginActivity$$ViewInjector {
  /**
   * Each cast must match the widget type in the layout, or it throws ClassCastException. The
   * quoted string names the field in the error that findRequiredView raises when the id is missing
   * from source.
   */
  public static void inject(ButterKnife.Finder finder, final com.k12n.activity.LoginActivity target, Object source) {
    target.tvTitlebarCenter = (TextView) finder.findRequiredView(source, R.id.tv_titlebar_center, "field 'tvTitlebarCenter'");
    target.ivTitlebarCenter = (ImageView) finder.findRequiredView(source, R.id.iv_titlebar_center, "field 'ivTitlebarCenter'");
    target.ivTitlebarLeft = (ImageView) finder.findRequiredView(source, R.id.iv_titlebar_left, "field 'ivTitlebarLeft'");
    target.ivTitlebarRight = (ImageView) finder.findRequiredView(source, R.id.iv_titlebar_right, "field 'ivTitlebarRight'");
    target.tvTitlebarLeft = (TextView) finder.findRequiredView(source, R.id.tv_titlebar_left, "field 'tvTitlebarLeft'");
    target.tvTitlebarRight = (TextView) finder.findRequiredView(source, R.id.tv_titlebar_right, "field 'tvTitlebarRight'");
    target.titlebar = (RelativeLayout) finder.findRequiredView(source, R.id.titlebar, "field 'titlebar'");
    target.tvUsername = (TextView) finder.findRequiredView(source, R.id.tv_username, "field 'tvUsername'");
    target.etUsername = (EditText) finder.findRequiredView(source, R.id.et_username, "field 'etUsername'");
    target.tvPassword = (TextView) finder.findRequiredView(source, R.id.tv_password, "field 'tvPassword'");
    target.btnPasswordSee = (ImageButton) finder.findRequiredView(source, R.id.btn_password_see, "field 'btnPasswordSee'");
    target.btnPasswordSeeNo = (ImageButton) finder.findRequiredView(source, R.id.btn_password_see_no, "field 'btnPasswordSeeNo'");
    target.etPassword = (EditText) finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.btnLogin = (Button) finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin'");
    target.tvForgetPassword = (TextView) finder.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword'");
    target.llRegister = (RelativeLayout) finder.findRequiredView(source, R.id.ll_register, "field 'llRegister'");
    target.actv_http = (AppCompatTextView) finder.findRequiredView(source, R.id.actv_http, "field 'actv_http'");
    target.cb = (CheckBox) finder.findRequiredView(source, R.id.cb, "field 'cb'");
  }

  /**
   * Clears every field that inject assigned, so the activity stops holding references to its
   * views. A field added to inject needs a matching null here.
   */
  public static void reset(com.k12n.activity.LoginActivity target) {
    target.tvTitlebarCenter = null;
    target.ivTitlebarCenter = null;
    target.ivTitlebarLeft = null;
    target.ivTitlebarRight = null;
    target.tvTitlebarLeft = null;
    target.tvTitlebarRight = null;
    target.titlebar = null;
    target.tvUsername = null;
    target.etUsername = null;
    target.tvPassword = null;
    target.btnPasswordSee = null;
    target.btnPasswordSeeNo = null;
    target.etPassword = null;
    target.btnLogin = null;
    target.tvForgetPassword = null;
    target.llRegister = null;
    target.actv_http = null;
    target.cb = null;
  }
}
