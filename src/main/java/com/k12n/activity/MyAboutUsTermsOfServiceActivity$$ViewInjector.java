/*
 * Binds the eight views of the terms-of-service layout to MyAboutUsTermsOfServiceActivity and
 * clears them again. inject fetches each required id from source through the ButterKnife Finder,
 * casts it to the field's type and assigns it. reset sets the same fields back to null.
 */
package com.k12n.activity;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.k12n.R;

public class MyAboutUsTermsOfServiceActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.k12n.activity.MyAboutUsTermsOfServiceActivity target, Object source) {
    // Each lookup is required: an id missing from source raises an error naming the quoted field,
    // and a view of a different class fails at the cast.
    target.tvTitlebarCenter = (TextView) finder.findRequiredView(source, R.id.tv_titlebar_center, "field 'tvTitlebarCenter'");
    target.ivTitlebarCenter = (ImageView) finder.findRequiredView(source, R.id.iv_titlebar_center, "field 'ivTitlebarCenter'");
    target.ivTitlebarLeft = (ImageView) finder.findRequiredView(source, R.id.iv_titlebar_left, "field 'ivTitlebarLeft'");
    target.ivTitlebarRight = (ImageView) finder.findRequiredView(source, R.id.iv_titlebar_right, "field 'ivTitlebarRight'");
    target.tvTitlebarLeft = (TextView) finder.findRequiredView(source, R.id.tv_titlebar_left, "field 'tvTitlebarLeft'");
    target.tvTitlebarRight = (TextView) finder.findRequiredView(source, R.id.tv_titlebar_right, "field 'tvTitlebarRight'");
    target.titlebar = (RelativeLayout) finder.findRequiredView(source, R.id.titlebar, "field 'titlebar'");
    target.tvContent = (TextView) finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
  }

  /**
   * Drops every view reference that inject stored on the target.
   */
  public static void reset(com.k12n.activity.MyAboutUsTermsOfServiceActivity target) {
    target.tvTitlebarCenter = null;
    target.ivTitlebarCenter = null;
    target.ivTitlebarLeft = null;
    target.ivTitlebarRight = null;
    target.tvTitlebarLeft = null;
    target.tvTitlebarRight = null;
    target.titlebar = null;
    target.tvContent = null;
  }
}
