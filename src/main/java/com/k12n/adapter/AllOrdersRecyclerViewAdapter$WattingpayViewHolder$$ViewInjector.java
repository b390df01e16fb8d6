/*
 * Binds the Wattingpay row's twelve widgets to the holder and clears them again, including the pay
 * and cancel text views. inject takes each view from source through the ButterKnife finder by
 * resource id, casts it and stores it on target. reset nulls the same fields.
 */
package com.k12n.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.k12n.R;

public class AllOrdersRecyclerViewAdapter$WattingpayViewHolder$$ViewInjector {
  /**
   * rl_orderdetial is cast to ConstraintLayout here, so the layout behind this holder must declare
   * that id as a ConstraintLayout or the cast throws. Any missing id makes findRequiredView fail
   * with the quoted field description.
   */
  public static void inject(ButterKnife.Finder finder, final AllOrdersRecyclerViewAdapter.WattingpayViewHolder target, Object source) {
    target.tvOrdersn = (TextView) finder.findRequiredView(source, R.id.tv_ordersn, "field 'tvOrdersn'");
    target.tvOrdersnnumber = (TextView) finder.findRequiredView(source, R.id.tv_ordersnnumber, "field 'tvOrdersnnumber'");
    target.tvOrderstate = (TextView) finder.findRequiredView(source, R.id.tv_orderstate, "field 'tvOrderstate'");
    target.ivWattingImage = (ImageView) finder.findRequiredView(source, R.id.iv_watting_image, "field 'ivWattingImage'");
    target.tvWattingText = (TextView) finder.findRequiredView(source, R.id.tv_watting_text, "field 'tvWattingText'");
    target.rlOrderdetial = (ConstraintLayout) finder.findRequiredView(source, R.id.rl_orderdetial, "field 'rlOrderdetial'");
    target.tvWattingPrice = (TextView) finder.findRequiredView(source, R.id.tv_watting_price, "field 'tvWattingPrice'");
    target.tvWattingNeedpay = (TextView) finder.findRequiredView(source, R.id.tv_watting_needpay, "field 'tvWattingNeedpay'");
    target.tvWattingGoodsnumb = (TextView) finder.findRequiredView(source, R.id.tv_watting_goodsnumb, "field 'tvWattingGoodsnumb'");
    target.tvPayway = (TextView) finder.findRequiredView(source, R.id.tv_payway, "field 'tvPayway'");
    target.tvTopay = (TextView) finder.findRequiredView(source, R.id.tv_topay, "field 'tvTopay'");
    target.tvCancel = (TextView) finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'");
  }

  /**
   * After this, every field read returns null. Code touching tvTopay, tvCancel or the others needs
   * a fresh inject first.
   */
  public static void reset(AllOrdersRecyclerViewAdapter.WattingpayViewHolder target) {
    target.tvOrdersn = null;
    target.tvOrdersnnumber = null;
    target.tvOrderstate = null;
    target.ivWattingImage = null;
    target.tvWattingText = null;
    target.rlOrderdetial = null;
    target.tvWattingPrice = null;
    target.tvWattingNeedpay = null;
    target.tvWattingGoodsnumb = null;
    target.tvPayway = null;
    target.tvTopay = null;
    target.tvCancel = null;
  }
}
