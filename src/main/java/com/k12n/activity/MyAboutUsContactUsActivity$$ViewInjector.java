/*
 * Binds the contact-us layout's views to MyAboutUsContactUsActivity and later lets them go. inject
 * looks up each id in source through the ButterKnife Finder, casts the view it finds to the
 * field's declared type and stores it on the target. reset sets the same ten fields back to null.
 * inject needs the layout to be in place already, because every lookup is required.
 */
package com.k12n.activity;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.k12n.R;

public class MyAboutUsContactUsActivity$$ViewInjector {
  /**
   * The quoted string names the field in the error raised when an id is absent from source. A view
   * of another class at an id fails at the cast instead.
   */
  public static void inject(ButterKnife.Finder finder, final com.k12n.activity.MyAboutUsContactUsActivity target, Object source) {
    target.tvTitlebarCenter = (TextView) finder.findRequiredView(source, R.id.tv_titlebar_center, "field 'tvTitlebarCenter'");
    target.ivTitlebarCenter = (ImageView) finder.findRequiredView(source, R.id.iv_titlebar_center, "field 'ivTitlebarCenter'");
    target.ivTitlebarLeft = (ImageView) finder.findRequiredView(source, R.id.iv_titlebar_left, "field 'ivTitlebarLeft'");
    target.ivTitlebarRight = (ImageView) finder.findRequiredView(source, R.id.iv_titlebar_right, "field 'ivTitlebarRight'");
    target.tvTitlebarLeft = (TextView) finder.findRequiredView(source, R.id.tv_titlebar_left, "field 'tvTitlebarLeft'");
    target.tvTitlebarRight = (TextView) finder.findRequiredView(source, R.id.tv_titlebar_right, "field 'tvTitlebarRight'");
    target.titlebar = (RelativeLayout) finder.findRequiredView(source, R.id.titlebar, "field 'titlebar'");
    target.tvWechatOfficialAccount = (TextView) finder.findRequiredView(source, R.id.tv_wechat_official_account, "field 'tvWechatOfficialAccount'");
    target.tvContactNumber = (TextView) finder.findRequiredView(source, R.id.tv_contact_number, "field 'tvContactNumber'");
    target.tvBusinessCooperation = (TextView) finder.findRequiredView(source, R.id.tv_business_cooperation, "field 'tvBusinessCooperation'");
  }

  /**
   * Clears every reference that inject set, so the target no longer holds views of its layout.
   */
  public static void reset(com.k12n.activity.MyAboutUsContactUsActivity target) {
    target.tvTitlebarCenter = null;
    target.ivTitlebarCenter = null;
    target.ivTitlebarLeft = null;
    target.ivTitlebarRight = null;
    target.tvTitlebarLeft = null;
    target.tvTitlebarRight = null;
    target.titlebar = null;
    target.tvWechatOfficialAccount = null;
    target.tvContactNumber = null;
    target.tvBusinessCooperation = null;
  }
}
