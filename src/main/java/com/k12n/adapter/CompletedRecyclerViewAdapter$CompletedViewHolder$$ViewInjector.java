/*
 * Binds the views of a completed-order row to CompletedRecyclerViewAdapter.CompletedViewHolder and
 * clears them again. These cover the order number, status, cover image, package name, prices, item
 * count, payment way and after-sale controls.
 */
package com.k12n.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.k12n.R;

public class CompletedRecyclerViewAdapter$CompletedViewHolder$$ViewInjector {
  /**
   * Each lookup is required, so a row layout missing any of these ids fails here with an error
   * that quotes the field name.
   */
  public static void inject(ButterKnife.Finder finder, final CompletedRecyclerViewAdapter.CompletedViewHolder target, Object source) {
    target.tvOrdersn = (TextView) finder.findRequiredView(source, R.id.tv_ordersn, "field 'tvOrdersn'");
    target.tvOrdersnnumber = (TextView) finder.findRequiredView(source, R.id.tv_ordersnnumber, "field 'tvOrdersnnumber'");
    target.tvOrderstate = (TextView) finder.findRequiredView(source, R.id.tv_orderstate, "field 'tvOrderstate'");
    target.ivCompletedImage = (ImageView) finder.findRequiredView(source, R.id.iv_completed_image, "field 'ivCompletedImage'");
    target.tvCompletedText = (TextView) finder.findRequiredView(source, R.id.tv_completed_text, "field 'tvCompletedText'");
    // The field name differs from its id: rlConmpletedetial is looked up under rl_orderdetial, so
    // renaming the id in the layout must be matched here and in the holder's annotation.
    target.rlConmpletedetial = (ConstraintLayout) finder.findRequiredView(source, R.id.rl_orderdetial, "field 'rlConmpletedetial'");
    target.tvCompletedPrice = (TextView) finder.findRequiredView(source, R.id.tv_completed_price, "field 'tvCompletedPrice'");
    target.tvCompletedTotalprice = (TextView) finder.findRequiredView(source, R.id.tv_completed_totalprice, "field 'tvCompletedTotalprice'");
    target.tvCompletedGoodsnumb = (TextView) finder.findRequiredView(source, R.id.tv_completed_goodsnumb, "field 'tvCompletedGoodsnumb'");
    target.tvPayway = (TextView) finder.findRequiredView(source, R.id.tv_payway, "field 'tvPayway'");
    target.tvCompleteAftermarket = (TextView) finder.findRequiredView(source, R.id.tv_complete_aftermarket, "field 'tvCompleteAftermarket'");
    target.tvCompleteAftermarketstate = (TextView) finder.findRequiredView(source, R.id.tv_complete_aftermarketstate, "field 'tvCompleteAftermarketstate'");
    target.tvCompleteRefund = (TextView) finder.findRequiredView(source, R.id.tv_complete_refund, "field 'tvCompleteRefund'");
  }

  /**
   * Nulls every bound field, ending the holder's hold on the row's views.
   */
  public static void reset(CompletedRecyclerViewAdapter.CompletedViewHolder target) {
    target.tvOrdersn = null;
    target.tvOrdersnnumber = null;
    target.tvOrderstate = null;
    target.ivCompletedImage = null;
    target.tvCompletedText = null;
    target.rlConmpletedetial = null;
    target.tvCompletedPrice = null;
    target.tvCompletedTotalprice = null;
    target.tvCompletedGoodsnumb = null;
    target.tvPayway = null;
    target.tvCompleteAftermarket = null;
    target.tvCompleteAftermarketstate = null;
    target.tvCompleteRefund = null;
  }
}
