/*
 * Binds the twelve title-bar, logo, version and menu-row views of the about screen to the
 * activity's fields, and reset nulls the same twelve. Each lookup casts to the field's declared
 * type, so a missing id or a view of another type fails during inject. No click listeners are
 * attached here; the activity registers itself as the listener in its own init method.
 */
package com.k12n.activity;

import butterknife.ButterKnife;

import com.k12n.R;

public class MyAboutUsActivity$$ViewInjector {
  /**
   * source is the activity itself, passed in by ButterKnife.inject(this) after setContentView, so
   * the lookups search the about-screen layout.
   */
  public static void inject(ButterKnife.Finder finder, final com.k12n.activity.MyAboutUsActivity target, Object source) {
    target.tvTitlebarCenter = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_titlebar_center, "field 'tvTitlebarCenter'");
    target.ivTitlebarCenter = (android.widget.ImageView) finder.findRequiredView(source, R.id.iv_titlebar_center, "field 'ivTitlebarCenter'");
    target.ivTitlebarLeft = (android.widget.ImageView) finder.findRequiredView(source, R.id.iv_titlebar_left, "field 'ivTitlebarLeft'");
    target.ivTitlebarRight = (android.widget.ImageView) finder.findRequiredView(source, R.id.iv_titlebar_right, "field 'ivTitlebarRight'");
    target.tvTitlebarLeft = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_titlebar_left, "field 'tvTitlebarLeft'");
    target.tvTitlebarRight = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_titlebar_right, "field 'tvTitlebarRight'");
    target.titlebar = (android.widget.RelativeLayout) finder.findRequiredView(source, R.id.titlebar, "field 'titlebar'");
    target.ivLogo = (android.widget.ImageView) finder.findRequiredView(source, R.id.iv_logo, "field 'ivLogo'");
    target.tvVersioncode = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_versioncode, "field 'tvVersioncode'");
    target.mStvUser = (com.allen.library.SuperTextView) finder.findRequiredView(source, R.id.stv_user, "field 'mStvUser'");
    target.mStvRelation = (com.allen.library.SuperTextView) finder.findRequiredView(source, R.id.stv_relation, "field 'mStvRelation'");
    target.mStvPrivacy = (com.allen.library.SuperTextView) finder.findRequiredView(source, R.id.stv_privacy, "field 'mStvPrivacy'");
  }

  /**
   * Afterwards every bound field is null until inject runs again.
   */
  public static void reset(com.k12n.activity.MyAboutUsActivity target) {
    target.tvTitlebarCenter = null;
    target.ivTitlebarCenter = null;
    target.ivTitlebarLeft = null;
    target.ivTitlebarRight = null;
    target.tvTitlebarLeft = null;
    target.tvTitlebarRight = null;
    target.titlebar = null;
    target.ivLogo = null;
    target.tvVersioncode = null;
    target.mStvUser = null;
    target.mStvRelation = null;
    target.mStvPrivacy = null;
  }
}
