/*
 * Binds the address-editing screen's views into the target activity's fields, wires click
 * handling, and later clears those fields. inject looks up each view by id through the finder,
 * casts it to the field's declared type and assigns it. For the left title icon, the right title
 * text and the district row, it also installs a listener that forwards every click to the target's
 * onClick. reset nulls the same fields, so it belongs after inject, once the views are no longer
 * needed.
 */
package com.k12n.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.k12n.R;

public class AddressWriteActivity$$ViewInjector {
  /**
   * The string passed with each lookup names the field, and for three views the method too, so a
   * missing view can be reported by name. Each cast must match the field's declared type, or a
   * ClassCastException is thrown during injection.
   */
  public static void inject(ButterKnife.Finder finder, final com.k12n.activity.AddressWriteActivity target, Object source) {
    View view;
    target.tvTitlebarCenter = (TextView) finder.findRequiredView(source, R.id.tv_titlebar_center, "field 'tvTitlebarCenter'");
    target.ivTitlebarCenter = (ImageView) finder.findRequiredView(source, R.id.iv_titlebar_center, "field 'ivTitlebarCenter'");
    // The shared view local is reused for the three clickable views, so each one can be both
    // stored in its field and given a listener.
    view = finder.findRequiredView(source, R.id.iv_titlebar_left, "field 'ivTitlebarLeft' and method 'onClick'");
    target.ivTitlebarLeft = (ImageView) view;
    // The anonymous listener only delegates; the activity's onClick chooses the action from the
    // view id.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    target.ivTitlebarRight = (ImageView) finder.findRequiredView(source, R.id.iv_titlebar_right, "field 'ivTitlebarRight'");
    target.tvTitlebarLeft = (TextView) finder.findRequiredView(source, R.id.tv_titlebar_left, "field 'tvTitlebarLeft'");
    view = finder.findRequiredView(source, R.id.tv_titlebar_right, "field 'tvTitlebarRight' and method 'onClick'");
    target.tvTitlebarRight = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    target.titlebar = (RelativeLayout) finder.findRequiredView(source, R.id.titlebar, "field 'titlebar'");
    target.tvNameKey = (TextView) finder.findRequiredView(source, R.id.tv_name_key, "field 'tvNameKey'");
    target.tvName = (EditText) finder.findRequiredView(source, 2131299034, "field 'tvName'");
    target.rlName = (RelativeLayout) finder.findRequiredView(source, R.id.rl_name, "field 'rlName'");
    target.tvPhoneKey = (TextView) finder.findRequiredView(source, R.id.tv_phone_key, "field 'tvPhoneKey'");
    target.tvPhone = (EditText) finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.rlTelephone = (RelativeLayout) finder.findRequiredView(source, R.id.rl_telephone, "field 'rlTelephone'");
    target.tvDistrictKey = (TextView) finder.findRequiredView(source, R.id.tv_district_key, "field 'tvDistrictKey'");
    target.ivDistrictArrow = (ImageView) finder.findRequiredView(source, R.id.iv_district_arrow, "field 'ivDistrictArrow'");
    target.tvDistrict = (TextView) finder.findRequiredView(source, R.id.tv_district, "field 'tvDistrict'");
    view = finder.findRequiredView(source, R.id.rl_district, "field 'rlDistrict' and method 'onClick'");
    target.rlDistrict = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    target.tvAddressdetailKey = (TextView) finder.findRequiredView(source, R.id.tv_addressdetail_key, "field 'tvAddressdetailKey'");
    target.tvAddressdetail = (EditText) finder.findRequiredView(source, R.id.tv_addressdetail, "field 'tvAddressdetail'");
    target.rlAddressdetail = (RelativeLayout) finder.findRequiredView(source, R.id.rl_addressdetail, "field 'rlAddressdetail'");
  }

  /**
   * Every field that inject assigned is nulled here, dropping the activity's references to the
   * views. Listeners set on the views themselves are not touched.
   */
  public static void reset(com.k12n.activity.AddressWriteActivity target) {
    target.tvTitlebarCenter = null;
    target.ivTitlebarCenter = null;
    target.ivTitlebarLeft = null;
    target.ivTitlebarRight = null;
    target.tvTitlebarLeft = null;
    target.tvTitlebarRight = null;
    target.titlebar = null;
    target.tvNameKey = null;
    target.tvName = null;
    target.rlName = null;
    target.tvPhoneKey = null;
    target.tvPhone = null;
    target.rlTelephone = null;
    target.tvDistrictKey = null;
    target.ivDistrictArrow = null;
    target.tvDistrict = null;
    target.rlDistrict = null;
    target.tvAddressdetailKey = null;
    target.tvAddressdetail = null;
    target.rlAddressdetail = null;
  }
}
