/*
 * Binds the 12 view fields of a pending-payment order ViewHolder to views in an item layout, and
 * clears them again. ButterKnife.inject reaches this class by name and calls inject with a Finder
 * over the given view. reset nulls the same fields, so the holder drops its references to the
 * views.
 */
package com.k12n.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.k12n.R;

public class NeedPayRecyclerViewAdapter$WattingpayViewHolder$$ViewInjector
{
  /**
   * Every lookup is required. If the layout lacks one of these views, the bind stops with an error
   * naming the field from the quoted string. rlOrderdetial is cast to ConstraintLayout, so that
   * view must be one.
   */
  public static void inject(ButterKnife.Finder finder, final NeedPayRecyclerViewAdapter.WattingpayViewHolder target, Object source)
  {
    target.tvOrdersn = ((TextView)finder.findRequiredView(source, R.id.tv_ordersn, "field 'tvOrdersn'"));
    target.tvOrdersnnumber = ((TextView)finder.findRequiredView(source, R.id.tv_ordersnnumber, "field 'tvOrdersnnumber'"));
    target.tvOrderstate = ((TextView)finder.findRequiredView(source, R.id.tv_orderstate, "field 'tvOrderstate'"));
    target.ivWattingImage = ((ImageView)finder.findRequiredView(source, R.id.iv_watting_image, "field 'ivWattingImage'"));
    target.tvWattingText = ((TextView)finder.findRequiredView(source, R.id.tv_watting_text, "field 'tvWattingText'"));
    target.rlOrderdetial = ((ConstraintLayout)finder.findRequiredView(source, R.id.rl_orderdetial, "field 'rlOrderdetial'"));
    target.tvWattingPrice = ((TextView)finder.findRequiredView(source, R.id.tv_watting_price, "field 'tvWattingPrice'"));
    target.tvWattingNeedpay = ((TextView)finder.findRequiredView(source, R.id.tv_watting_needpay, "field 'tvWattingNeedpay'"));
    target.tvWattingGoodsnumb = ((TextView)finder.findRequiredView(source, R.id.tv_watting_goodsnumb, "field 'tvWattingGoodsnumb'"));
    target.tvPayway = ((TextView)finder.findRequiredView(source, R.id.tv_payway, "field 'tvPayway'"));
    target.tvTopay = ((TextView)finder.findRequiredView(source, 2131299175, "field 'tvTopay'"));
    target.tvCancel = ((TextView)finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'"));
  }

  /**
   * Nulls exactly the fields that inject assigns. Keep the two lists in step.
   */
  public static void reset(NeedPayRecyclerViewAdapter.WattingpayViewHolder target)
  {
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
