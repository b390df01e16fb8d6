/*
 * Copies view references from an inflated row into the fields of an UnDeliveredViewHolder, and can
 * later clear them. inject looks up each of the twelve views by its resource id under the given
 * source and casts it to the field's type. reset sets the same twelve fields back to null.
 */
package com.k12n.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.k12n.R;

public class UnDeliveredRecyclerViewAdapter$UnDeliveredViewHolder$$ViewInjector {
  /**
   * Each lookup is required: if the row layout has no view with that id, ButterKnife fails, and
   * the quoted description names the holder field that could not be bound. Each cast must match
   * the view class declared in the layout, or it throws ClassCastException. Adding or renaming a
   * holder field means adding or renaming the matching lookup here and its line in reset.
   */
  public static void inject(ButterKnife.Finder finder, UnDeliveredRecyclerViewAdapter.UnDeliveredViewHolder target, Object source) {
    target.tvOrdersn = (TextView) finder.findRequiredView(source, R.id.tv_ordersn, "field 'tvOrdersn'");
    target.tvOrdersnnumber = (TextView) finder.findRequiredView(source, R.id.tv_ordersnnumber, "field 'tvOrdersnnumber'");
    target.tvOrderstate = (TextView) finder.findRequiredView(source, R.id.tv_orderstate, "field 'tvOrderstate'");
    target.ivUndeliveredImage = (ImageView) finder.findRequiredView(source, R.id.iv_undelivered_image, "field 'ivUndeliveredImage'");
    target.tvUndeliveredText = (TextView) finder.findRequiredView(source, R.id.tv_undelivered_text, "field 'tvUndeliveredText'");
    target.rlUndeliveredDetial = (RelativeLayout) finder.findRequiredView(source, R.id.rl_undelivered_detial, "field 'rlUndeliveredDetial'");
    target.tvUndeliveredPrice = (TextView) finder.findRequiredView(source, R.id.tv_undelivered_price, "field 'tvUndeliveredPrice'");
    target.tvUndeliveredTotal = (TextView) finder.findRequiredView(source, R.id.tv_undelivered_total, "field 'tvUndeliveredTotal'");
    target.tvUndeliveredGoodsnumb = (TextView) finder.findRequiredView(source, R.id.tv_undelivered_goodsnumb, "field 'tvUndeliveredGoodsnumb'");
    target.tvPayway = (TextView) finder.findRequiredView(source, R.id.tv_payway, "field 'tvPayway'");
    target.tvUndeliveredRefund = (TextView) finder.findRequiredView(source, R.id.tv_undelivered_refund, "field 'tvUndeliveredRefund'");
    target.tvUndeliveredCancel = (TextView) finder.findRequiredView(source, R.id.tv_undelivered_cancel, "field 'tvUndeliveredCancel'");
  }

  /**
   * Nulls the same twelve fields that inject sets, so the holder stops referencing the row's
   * views. Any later access to those fields reads null until inject is called again.
   */
  public static void reset(UnDeliveredRecyclerViewAdapter.UnDeliveredViewHolder target) {
    target.tvOrdersn = null;
    target.tvOrdersnnumber = null;
    target.tvOrderstate = null;
    target.ivUndeliveredImage = null;
    target.tvUndeliveredText = null;
    target.rlUndeliveredDetial = null;
    target.tvUndeliveredPrice = null;
    target.tvUndeliveredTotal = null;
    target.tvUndeliveredGoodsnumb = null;
    target.tvPayway = null;
    target.tvUndeliveredRefund = null;
    target.tvUndeliveredCancel = null;
  }
}
