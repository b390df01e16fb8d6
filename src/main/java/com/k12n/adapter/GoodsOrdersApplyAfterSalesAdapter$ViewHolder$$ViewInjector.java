/*
 * Fills the ten view fields of GoodsOrdersApplyAfterSalesAdapter.ViewHolder by finding each id in
 * the source view and casting it; reset nulls the same fields. Three ids are cast to
 * RelativeLayout and two to AppCompatTextView, so the row layout must declare those views with
 * compatible types, or the cast throws ClassCastException. An absent id makes findRequiredView
 * fail with the field's quoted text.
 */
package com.k12n.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.ButterKnife;

import com.k12n.R;

public class GoodsOrdersApplyAfterSalesAdapter$ViewHolder$$ViewInjector {
  /**
   * Runs once per newly inflated row, from the holder's constructor; reused convertViews keep
   * their looked-up fields through the tag.
   */
  public static void inject(ButterKnife.Finder finder, final GoodsOrdersApplyAfterSalesAdapter.ViewHolder target, Object source) {
    target.homeImageleft = (ImageView) finder.findRequiredView(source, R.id.home_imageleft, "field 'homeImageleft'");
    target.homeTextrightTop = (TextView) finder.findRequiredView(source, R.id.home_textright_top, "field 'homeTextrightTop'");
    target.tvAfterSales = (TextView) finder.findRequiredView(source, R.id.tv_after_sales, "field 'tvAfterSales'");
    target.tvRefund = (TextView) finder.findRequiredView(source, R.id.tv_refund, "field 'tvRefund'");
    target.tvReturn = (TextView) finder.findRequiredView(source, R.id.tv_return, "field 'tvReturn'");
    target.rlRefundReturn = (RelativeLayout) finder.findRequiredView(source, R.id.rl_refund_return, "field 'rlRefundReturn'");
    target.homeTextright = (RelativeLayout) finder.findRequiredView(source, R.id.home_textright, "field 'homeTextright'");
    target.llImageleft = (RelativeLayout) finder.findRequiredView(source, R.id.ll_imageleft, "field 'llImageleft'");
    target.aciv_price = (AppCompatTextView) finder.findRequiredView(source, R.id.aciv_price, "field 'aciv_price'");
    target.actv_after_state = (AppCompatTextView) finder.findRequiredView(source, R.id.actv_after_state, "field 'actv_after_state'");
  }

  /**
   * Clears exactly the ten fields inject sets.
   */
  public static void reset(GoodsOrdersApplyAfterSalesAdapter.ViewHolder target) {
    target.homeImageleft = null;
    target.homeTextrightTop = null;
    target.tvAfterSales = null;
    target.tvRefund = null;
    target.tvReturn = null;
    target.rlRefundReturn = null;
    target.homeTextright = null;
    target.llImageleft = null;
    target.aciv_price = null;
    target.actv_after_state = null;
  }
}
