/*
 * Binds the seven view fields of ForgetPasswordActivity to views found by resource id, and clears
 * them again. inject has to run before the activity reads any of these fields, and reset leaves
 * all seven null.
 */
package com.k12n.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.k12n.R;

// Generated code from Butter Knife. Do not modify!
public class ForgetPasswordActivity$$ViewInjector {
  /**
   * Each view is looked up in source through the finder and cast to its field's type.
   * findRequiredView demands that the id exists, and the quoted string names the field in Butter
   * Knife's error when it does not.
   */
  public static void inject(ButterKnife.Finder finder, final com.k12n.activity.ForgetPasswordActivity target, Object source) {
    target.tvTitlebarCenter = (TextView) finder.findRequiredView(source, R.id.tv_titlebar_center, "field 'tvTitlebarCenter'");
    target.ivTitlebarLeft = (ImageView) finder.findRequiredView(source, R.id.iv_titlebar_left, "field 'ivTitlebarLeft'");
    target.ivTitlebarRight = (ImageView) finder.findRequiredView(source, R.id.iv_titlebar_right, "field 'ivTitlebarRight'");
    target.tvTitlebarLeft = (TextView) finder.findRequiredView(source, R.id.tv_titlebar_left, "field 'tvTitlebarLeft'");
    target.tvTitlebarRight = (TextView) finder.findRequiredView(source, R.id.tv_titlebar_right, "field 'tvTitlebarRight'");
    target.etPhone = (EditText) finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.btnNext = (Button) finder.findRequiredView(source, R.id.btn_next, "field 'btnNext'");
  }

  /**
   * Nulls the same seven fields so the activity no longer holds its views. Any later access throws
   * NullPointerException until inject runs again.
   */
  public static void reset(com.k12n.activity.ForgetPasswordActivity target) {
    target.tvTitlebarCenter = null;
    target.ivTitlebarLeft = null;
    target.ivTitlebarRight = null;
    target.tvTitlebarLeft = null;
    target.tvTitlebarRight = null;
    target.etPhone = null;
    target.btnNext = null;
  }
}
