/*
 * Looks up the nine views of one invoice list row inside source and stores them in a ViewHolder,
 * and reset nulls the same nine fields. No click listeners are set here, because the adapter
 * attaches its own each time a row is bound. Each findRequiredView call fails with its field
 * description if the row layout lacks that id.
 */
package com.k12n.activity;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.k12n.R;

public class ChoseInvoiceActivity$InvoiceListViewAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ChoseInvoiceActivity.InvoiceListViewAdapter.ViewHolder target, Object source) {
    target.cbCheckbox = (CheckBox) finder.findRequiredView(source, R.id.cb_checkbox, "field 'cbCheckbox'");
    target.rlCheckbox = (RelativeLayout) finder.findRequiredView(source, R.id.rl_checkbox, "field 'rlCheckbox'");
    target.tvType = (TextView) finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvName = (TextView) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.llName = (LinearLayout) finder.findRequiredView(source, R.id.ll_name, "field 'llName'");
    target.tvNumber = (TextView) finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
    target.homeTextright = (RelativeLayout) finder.findRequiredView(source, R.id.home_textright, "field 'homeTextright'");
    target.ivEdit = (ImageView) finder.findRequiredView(source, R.id.iv_edit, "field 'ivEdit'");
    target.llImageleft = (RelativeLayout) finder.findRequiredView(source, R.id.ll_imageleft, "field 'llImageleft'");
  }

  /**
   * reset clears exactly the fields that inject assigns, so a field added to one method needs the
   * same entry in the other.
   */
  public static void reset(ChoseInvoiceActivity.InvoiceListViewAdapter.ViewHolder target) {
    target.cbCheckbox = null;
    target.rlCheckbox = null;
    target.tvType = null;
    target.tvName = null;
    target.llName = null;
    target.tvNumber = null;
    target.homeTextright = null;
    target.ivEdit = null;
    target.llImageleft = null;
  }
}
