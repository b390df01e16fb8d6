/*
 * Binds each view field of a DeliveredViewHolder to the view with the matching id inside a source,
 * and sets those fields back to null again. inject does the lookups, and ButterKnife.inject in the
 * holder's constructor reaches it with the row view as source. reset clears the same twelve
 * fields, so those views are no longer referenced through the holder.
 */
package com.k12n.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.k12n.R;

public class DeliveredRecyclerViewAdapter$DeliveredViewHolder$$ViewInjector {
  /**
   * findRequiredView throws when an id is missing from source, so every id listed here must exist
   * in the row layout; the quoted text names the field in that error.
   */
  public static void inject(ButterKnife.Finder finder, final DeliveredRecyclerViewAdapter.DeliveredViewHolder target, Object source) {
    target.tvOrderstate = (TextView) finder.findRequiredView(source, R.id.tv_orderstate, "field 'tvOrderstate'");
    target.tvOrdersn = (TextView) finder.findRequiredView(source, R.id.tv_ordersn, "field 'tvOrdersn'");
    target.tvOrdersnnumber = (TextView) finder.findRequiredView(source, R.id.tv_ordersnnumber, "field 'tvOrdersnnumber'");
    target.ivDeliveredImage = (ImageView) finder.findRequiredView(source, R.id.iv_delivered_image, "field 'ivDeliveredImage'");
    target.tvDeliveredText = (TextView) finder.findRequiredView(source, R.id.tv_delivered_text, "field 'tvDeliveredText'");
    // The rl_orderdetial view is cast to ConstraintLayout, so the layout must declare it as one,
    // or the cast throws ClassCastException.
    target.rlDeliveredDetial = (ConstraintLayout) finder.findRequiredView(source, R.id.rl_orderdetial, "field 'rlDeliveredDetial'");
    target.tvDeliveredPrice = (TextView) finder.findRequiredView(source, R.id.tv_delivered_price, "field 'tvDeliveredPrice'");
    target.tvDeliveredTotalprice = (TextView) finder.findRequiredView(source, R.id.tv_delivered_totalprice, "field 'tvDeliveredTotalprice'");
    target.tvDeliveredGoodsnumb = (TextView) finder.findRequiredView(source, R.id.tv_delivered_goodsnumb, "field 'tvDeliveredGoodsnumb'");
    target.tvPayway = (TextView) finder.findRequiredView(source, R.id.tv_payway, "field 'tvPayway'");
    target.tvDeliveredAftermarket = (TextView) finder.findRequiredView(source, R.id.tv_delivered_aftermarket, "field 'tvDeliveredAftermarket'");
    target.tvDeliveredRefund = (TextView) finder.findRequiredView(source, R.id.tv_delivered_refund, "field 'tvDeliveredRefund'");
  }

  /**
   * Nulls exactly the fields inject sets; calling methods on any of them before the next inject
   * throws NullPointerException.
   */
  public static void reset(DeliveredRecyclerViewAdapter.DeliveredViewHolder target) {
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
