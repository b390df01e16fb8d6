/*
 * Attaches the unrefunded order row's eleven widgets to the holder and detaches them again. inject
 * resolves every id under source via the ButterKnife finder and writes the cast view into target.
 * reset writes null into the same fields in the same order.
 */
package com.k12n.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.k12n.R;

public class AllOrdersRecyclerViewAdapter$UnRefundedViewHolder$$ViewInjector {
  /**
   * source is the row being searched. The three order header ids and tv_payway are the same ids
   * the other order row holders use, while the rest carry the unrefunded prefix. Any absent id
   * stops binding with an error naming that field, and rl_orderdetial must be a ConstraintLayout
   * or the cast throws.
   */
  public static void inject(ButterKnife.Finder finder, final AllOrdersRecyclerViewAdapter.UnRefundedViewHolder target, Object source) {
    target.tvOrdersn = (TextView) finder.findRequiredView(source, R.id.tv_ordersn, "field 'tvOrdersn'");
    target.tvOrdersnnumber = (TextView) finder.findRequiredView(source, R.id.tv_ordersnnumber, "field 'tvOrdersnnumber'");
    target.tvOrderstate = (TextView) finder.findRequiredView(source, R.id.tv_orderstate, "field 'tvOrderstate'");
    target.ivUnrefundedImage = (ImageView) finder.findRequiredView(source, R.id.iv_unrefunded_image, "field 'ivUnrefundedImage'");
    target.tvUnrefundedText = (TextView) finder.findRequiredView(source, R.id.tv_unrefunded_text, "field 'tvUnrefundedText'");
    target.rlOrderdetial = (ConstraintLayout) finder.findRequiredView(source, R.id.rl_orderdetial, "field 'rlOrderdetial'");
    target.tvUnrefundedPrice = (TextView) finder.findRequiredView(source, R.id.tv_unrefunded_price, "field 'tvUnrefundedPrice'");
    target.tvUnrefundedNeedpay = (TextView) finder.findRequiredView(source, R.id.tv_unrefunded_needpay, "field 'tvUnrefundedNeedpay'");
    target.tvUnrefundedGoodsnumb = (TextView) finder.findRequiredView(source, R.id.tv_unrefunded_goodsnumb, "field 'tvUnrefundedGoodsnumb'");
    target.tvPayway = (TextView) finder.findRequiredView(source, R.id.tv_payway, "field 'tvPayway'");
    target.tvUnrefundedDelete = (TextView) finder.findRequiredView(source, R.id.tv_unrefunded_delete, "field 'tvUnrefundedDelete'");
  }

  /**
   * Afterwards, reading any of these fields yields null until inject runs again on the holder.
   */
  public static void reset(AllOrdersRecyclerViewAdapter.UnRefundedViewHolder target) {
    target.tvOrdersn = null;
    target.tvOrdersnnumber = null;
    target.tvOrderstate = null;
    target.ivUnrefundedImage = null;
    target.tvUnrefundedText = null;
    target.rlOrderdetial = null;
    target.tvUnrefundedPrice = null;
    target.tvUnrefundedNeedpay = null;
    target.tvUnrefundedGoodsnumb = null;
    target.tvPayway = null;
    target.tvUnrefundedDelete = null;
  }
}
