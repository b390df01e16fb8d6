/*
 * Binds the views of a completed-order row to its holder and unbinds them. inject finds each of
 * thirteen ids under source, casts the view and assigns it. reset returns those thirteen fields to
 * null. Fields hold live views only from inject until reset.
 */
package com.k12n.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.k12n.R;

public class AllOrdersRecyclerViewAdapter$CompletedViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final AllOrdersRecyclerViewAdapter.CompletedViewHolder target, Object source) {
    // Each lookup fails when its id is absent, and the quoted field name goes into the error. A
    // cast to the wrong widget type also throws.
    target.tvOrdersn = (TextView) finder.findRequiredView(source, R.id.tv_ordersn, "field 'tvOrdersn'");
    target.tvOrdersnnumber = (TextView) finder.findRequiredView(source, R.id.tv_ordersnnumber, "field 'tvOrdersnnumber'");
    target.tvOrderstate = (TextView) finder.findRequiredView(source, R.id.tv_orderstate, "field 'tvOrderstate'");
    target.ivCompletedImage = (ImageView) finder.findRequiredView(source, R.id.iv_completed_image, "field 'ivCompletedImage'");
    target.tvCompletedText = (TextView) finder.findRequiredView(source, R.id.tv_completed_text, "field 'tvCompletedText'");
    // This field takes its view from the same rl_orderdetial id that the other holders bind as
    // rlOrderdetial. Renaming that id in the layout therefore breaks this binding too, and the
    // view must be a ConstraintLayout.
    target.rlConmpletedetial = (ConstraintLayout) finder.findRequiredView(source, R.id.rl_orderdetial, "field 'rlConmpletedetial'");
    target.tvCompletedPrice = (TextView) finder.findRequiredView(source, R.id.tv_completed_price, "field 'tvCompletedPrice'");
    target.tvCompletedTotalprice = (TextView) finder.findRequiredView(source, R.id.tv_completed_totalprice, "field 'tvCompletedTotalprice'");
    target.tvCompletedGoodsnumb = (TextView) finder.findRequiredView(source, R.id.tv_completed_goodsnumb, "field 'tvCompletedGoodsnumb'");
    target.tvPayway = (TextView) finder.findRequiredView(source, R.id.tv_payway, "field 'tvPayway'");
    target.tvCompleteAftermarket = (TextView) finder.findRequiredView(source, R.id.tv_complete_aftermarket, "field 'tvCompleteAftermarket'");
    // Both after-sale text views are required, so a completed-row layout without
    // tv_complete_aftermarketstate fails here.
    target.tvCompleteAftermarketstate = (TextView) finder.findRequiredView(source, R.id.tv_complete_aftermarketstate, "field 'tvCompleteAftermarketstate'");
    target.tvCompleteRefund = (TextView) finder.findRequiredView(source, R.id.tv_complete_refund, "field 'tvCompleteRefund'");
  }

  public static void reset(AllOrdersRecyclerViewAdapter.CompletedViewHolder target) {
    // reset clears exactly the set that inject fills, so no bound view outlives the row through
    // this holder.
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
