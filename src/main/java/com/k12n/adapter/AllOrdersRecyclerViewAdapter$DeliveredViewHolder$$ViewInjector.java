/*
 * Fills the holder of a delivered-order row with its views and empties it again. inject resolves
 * twelve ids under source, casts each view and stores it. reset nulls the same twelve fields.
 * inject has to run before the holder is read, and after reset the fields stay null until the next
 * inject.
 */
package com.k12n.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.k12n.R;

public class AllOrdersRecyclerViewAdapter$DeliveredViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final AllOrdersRecyclerViewAdapter.DeliveredViewHolder target, Object source) {
    // The order state view is looked up first here. When several ids are missing, the error names
    // tv_orderstate before any other field.
    target.tvOrderstate = (TextView) finder.findRequiredView(source, R.id.tv_orderstate, "field 'tvOrderstate'");
    target.tvOrdersn = (TextView) finder.findRequiredView(source, R.id.tv_ordersn, "field 'tvOrdersn'");
    target.tvOrdersnnumber = (TextView) finder.findRequiredView(source, R.id.tv_ordersnnumber, "field 'tvOrdersnnumber'");
    target.ivDeliveredImage = (ImageView) finder.findRequiredView(source, R.id.iv_delivered_image, "field 'ivDeliveredImage'");
    target.tvDeliveredText = (TextView) finder.findRequiredView(source, R.id.tv_delivered_text, "field 'tvDeliveredText'");
    // The shared rl_orderdetial id is stored under rlDeliveredDetial, and the cast requires a
    // ConstraintLayout.
    target.rlDeliveredDetial = (ConstraintLayout) finder.findRequiredView(source, R.id.rl_orderdetial, "field 'rlDeliveredDetial'");
    target.tvDeliveredPrice = (TextView) finder.findRequiredView(source, R.id.tv_delivered_price, "field 'tvDeliveredPrice'");
    target.tvDeliveredTotalprice = (TextView) finder.findRequiredView(source, R.id.tv_delivered_totalprice, "field 'tvDeliveredTotalprice'");
    target.tvDeliveredGoodsnumb = (TextView) finder.findRequiredView(source, R.id.tv_delivered_goodsnumb, "field 'tvDeliveredGoodsnumb'");
    target.tvPayway = (TextView) finder.findRequiredView(source, R.id.tv_payway, "field 'tvPayway'");
    target.tvDeliveredAftermarket = (TextView) finder.findRequiredView(source, R.id.tv_delivered_aftermarket, "field 'tvDeliveredAftermarket'");
    // A layout that lacks tv_delivered_refund makes inject fail at this last step, after the
    // earlier fields have already been set.
    target.tvDeliveredRefund = (TextView) finder.findRequiredView(source, R.id.tv_delivered_refund, "field 'tvDeliveredRefund'");
  }

  public static void reset(AllOrdersRecyclerViewAdapter.DeliveredViewHolder target) {
    // Clearing in the same order as inject drops every reference that the holder took.
    target.tvOrderstate = null;
    target.tvOrdersn = null;
    target.tvOrdersnnumber = null;
    target.ivDeliveredImage = null;
    target.tvDeliveredText = null;
    target.rlDeliveredDetial = null;
    target.tvDeliveredPrice = null;
    target.tvDeliveredTotalprice = null;
    target.tvDeliveredGoodsnumb = null;
    target.tvPayway = null;
    target.tvDeliveredAftermarket = null;
    target.tvDeliveredRefund = null;
  }
}
