/*
 * Attaches the views of a refunded-order row to its holder and releases them. inject finds eleven
 * ids under source, casts each view and stores it in the holder. reset nulls the same eleven
 * fields. inject must run first, and reset ends the period in which the fields can be used.
 */
package com.k12n.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.k12n.R;

public class AllOrdersRecyclerViewAdapter$RefundedViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final AllOrdersRecyclerViewAdapter.RefundedViewHolder target, Object source) {
    // Each required lookup throws when its id is missing and names the field in the error. A cast
    // mismatch throws too.
    target.tvOrdersn = (TextView) finder.findRequiredView(source, R.id.tv_ordersn, "field 'tvOrdersn'");
    target.tvOrdersnnumber = (TextView) finder.findRequiredView(source, R.id.tv_ordersnnumber, "field 'tvOrdersnnumber'");
    target.tvOrderstate = (TextView) finder.findRequiredView(source, R.id.tv_orderstate, "field 'tvOrderstate'");
    target.ivRefundedImage = (ImageView) finder.findRequiredView(source, R.id.iv_refunded_image, "field 'ivRefundedImage'");
    target.tvRefundedText = (TextView) finder.findRequiredView(source, R.id.tv_refunded_text, "field 'tvRefundedText'");
    // rl_orderdetial must be a ConstraintLayout, or this cast fails.
    target.rlOrderdetial = (ConstraintLayout) finder.findRequiredView(source, R.id.rl_orderdetial, "field 'rlOrderdetial'");
    target.tvRefundedPrice = (TextView) finder.findRequiredView(source, R.id.tv_refunded_price, "field 'tvRefundedPrice'");
    target.tvRefundedNeedpay = (TextView) finder.findRequiredView(source, R.id.tv_refunded_needpay, "field 'tvRefundedNeedpay'");
    target.tvRefundedGoodsnumb = (TextView) finder.findRequiredView(source, R.id.tv_refunded_goodsnumb, "field 'tvRefundedGoodsnumb'");
    target.tvPayway = (TextView) finder.findRequiredView(source, R.id.tv_payway, "field 'tvPayway'");
    target.tvRefundedDelete = (TextView) finder.findRequiredView(source, R.id.tv_refunded_delete, "field 'tvRefundedDelete'");
  }

  public static void reset(AllOrdersRecyclerViewAdapter.RefundedViewHolder target) {
    // Setting each field to null removes the holder's references to the row's views.
    target.tvOrdersn = null;
    target.tvOrdersnnumber = null;
    target.tvOrderstate = null;
    target.ivRefundedImage = null;
    target.tvRefundedText = null;
    target.rlOrderdetial = null;
    target.tvRefundedPrice = null;
    target.tvRefundedNeedpay = null;
    target.tvRefundedGoodsnumb = null;
    target.tvPayway = null;
    target.tvRefundedDelete = null;
  }
}
