/*
 * Fills, and later clears, the twelve widget fields of the UnDelivered order row holder. inject
 * finds each id under source with the ButterKnife finder, casts the view to the field's declared
 * type and assigns it to target. reset nulls the same twelve fields. The holder's fields are
 * usable only between these two calls.
 */
package com.k12n.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.k12n.R;

public class AllOrdersRecyclerViewAdapter$UnDeliveredViewHolder$$ViewInjector {
  /**
   * The casts must match the layout. The detail container is taken as a RelativeLayout here, so if
   * the view under rl_undelivered_detial were some other class, the cast would throw
   * ClassCastException. A missing id makes findRequiredView fail with the quoted description
   * string.
   */
  public static void inject(ButterKnife.Finder finder, final AllOrdersRecyclerViewAdapter.UnDeliveredViewHolder target, Object source) {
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
   * Drops every reference inject set, including the refund and cancel text views, so the holder no
   * longer holds the row's views.
   */
  public static void reset(AllOrdersRecyclerViewAdapter.UnDeliveredViewHolder target) {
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
