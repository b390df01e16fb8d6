/*
 * Binds the refunding order row's widgets to the holder's fields by resource id, and clears them
 * again. inject looks up each id under source through the ButterKnife finder, casts the view to
 * the field's widget type and stores it on target. reset sets the same eleven fields to null, so
 * the holder no longer points at its views. inject must run before the fields are read, and any
 * read after reset sees null.
 */
package com.k12n.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.k12n.R;

public class AllOrdersRecyclerViewAdapter$RefundingViewHolder$$ViewInjector {
  /**
   * Each id must exist under source: findRequiredView fails, quoting the field description, when
   * an id is absent. A layout lacking one of these ids therefore stops binding at that field. A
   * view of another class under an id makes the cast throw ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final AllOrdersRecyclerViewAdapter.RefundingViewHolder target, Object source) {
    target.tvOrdersn = (TextView) finder.findRequiredView(source, R.id.tv_ordersn, "field 'tvOrdersn'");
    target.tvOrdersnnumber = (TextView) finder.findRequiredView(source, R.id.tv_ordersnnumber, "field 'tvOrdersnnumber'");
    target.tvOrderstate = (TextView) finder.findRequiredView(source, R.id.tv_orderstate, "field 'tvOrderstate'");
    target.ivRefundingImage = (ImageView) finder.findRequiredView(source, R.id.iv_refunding_image, "field 'ivRefundingImage'");
    target.tvRefundingText = (TextView) finder.findRequiredView(source, R.id.tv_refunding_text, "field 'tvRefundingText'");
    target.rlOrderdetial = (ConstraintLayout) finder.findRequiredView(source, R.id.rl_orderdetial, "field 'rlOrderdetial'");
    target.tvRefundingPrice = (TextView) finder.findRequiredView(source, R.id.tv_refunding_price, "field 'tvRefundingPrice'");
    target.tvRefundingNeedpay = (TextView) finder.findRequiredView(source, R.id.tv_refunding_needpay, "field 'tvRefundingNeedpay'");
    target.tvRefundingGoodsnumb = (TextView) finder.findRequiredView(source, R.id.tv_refunding_goodsnumb, "field 'tvRefundingGoodsnumb'");
    target.tvPayway = (TextView) finder.findRequiredView(source, R.id.tv_payway, "field 'tvPayway'");
    target.tvRefundingDelete = (TextView) finder.findRequiredView(source, R.id.tv_refunding_delete, "field 'tvRefundingDelete'");
  }

  public static void reset(AllOrdersRecyclerViewAdapter.RefundingViewHolder target) {
    target.tvOrdersn = null;
    target.tvOrdersnnumber = null;
    target.tvOrderstate = null;
    target.ivRefundingImage = null;
    target.tvRefundingText = null;
    target.rlOrderdetial = null;
    target.tvRefundingPrice = null;
    target.tvRefundingNeedpay = null;
    target.tvRefundingGoodsnumb = null;
    target.tvPayway = null;
    target.tvRefundingDelete = null;
  }
}
