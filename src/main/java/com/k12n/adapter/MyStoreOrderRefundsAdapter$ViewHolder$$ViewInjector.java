/*
 * Binds the 21 view fields of a refunds-list ViewHolder to views inside an inflated item layout,
 * and clears them again. ButterKnife.inject(holder, view) reaches this class by its name and calls
 * inject, passing a Finder that searches the given source view. reset sets the same fields back to
 * null, so the holder no longer refers to those views.
 */
package com.k12n.adapter;

import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.ButterKnife;

import com.k12n.R;

/**
 * Holds no state. Both methods are static and act only on the target passed in.
 */
public class MyStoreOrderRefundsAdapter$ViewHolder$$ViewInjector
{
  /**
   * Every lookup goes through findRequiredView. If the layout lacks any one of these views, the
   * whole bind fails with an error naming the field in the quoted string, instead of leaving that
   * field null. Each cast must match the view's real class, or a ClassCastException is thrown.
   * Fields are assigned in order, so a failure partway through leaves the earlier fields set and
   * the later ones untouched.
   */
  public static void inject(ButterKnife.Finder finder, final MyStoreOrderRefundsAdapter.ViewHolder target, Object source)
  {
    target.tvStoreName = ((TextView)finder.findRequiredView(source, 2131299150, "field 'tvStoreName'"));
    target.ll = ((LinearLayout)finder.findRequiredView(source, R.id.ll, "field 'll'"));
    target.llBig = ((LinearLayout)finder.findRequiredView(source, R.id.ll_big, "field 'llBig'"));
    target.ivGoodsImage = ((ImageView)finder.findRequiredView(source, 2131297568, "field 'ivGoodsImage'"));
    target.tvGoodsText = ((TextView)finder.findRequiredView(source, 2131298992, "field 'tvGoodsText'"));
    target.tvPricekey = ((TextView)finder.findRequiredView(source, 2131299099, "field 'tvPricekey'"));
    target.tvPricevalue = ((TextView)finder.findRequiredView(source, 2131299100, "field 'tvPricevalue'"));
    target.tvNumber = ((TextView)finder.findRequiredView(source, 2131299057, "field 'tvNumber'"));
    target.rlDetialSinglegoods = ((RelativeLayout)finder.findRequiredView(source, R.id.rl_detial_singlegoods, "field 'rlDetialSinglegoods'"));
    target.llOdrerdetialgoods = ((LinearLayout)finder.findRequiredView(source, R.id.ll_odrerdetialgoods, "field 'llOdrerdetialgoods'"));
    target.hsGoods = ((HorizontalScrollView)finder.findRequiredView(source, R.id.hs_goods, "field 'hsGoods'"));
    target.rlDetail = ((RelativeLayout)finder.findRequiredView(source, R.id.rl_detail, "field 'rlDetail'"));
    target.tvDate = ((TextView)finder.findRequiredView(source, 2131298903, "field 'tvDate'"));
    target.tvRefundPrice = ((TextView)finder.findRequiredView(source, 2131299109, "field 'tvRefundPrice'"));
    target.tvReturn = ((TextView)finder.findRequiredView(source, R.id.tv_return, "field 'tvReturn'"));
    target.tvReturnDeliver = ((TextView)finder.findRequiredView(source, 2131299127, "field 'tvReturnDeliver'"));
    target.rlReturn = ((RelativeLayout)finder.findRequiredView(source, 2131298378, "field 'rlReturn'"));
    target.tvRefund = ((TextView)finder.findRequiredView(source, 2131299108, "field 'tvRefund'"));
    target.rlRefund = ((RelativeLayout)finder.findRequiredView(source, 2131298374, "field 'rlRefund'"));
    target.rlBottom = ((RelativeLayout)finder.findRequiredView(source, R.id.rl_bottom, "field 'rlBottom'"));
    // item_tag is cast to AppCompatImageView, so the layout's view must be that class or a
    // subclass of it.
    target.item_tag = ((AppCompatImageView)finder.findRequiredView(source, 2131297467, "field 'item_tag'"));
  }

  /**
   * Nulls each field that inject sets, one for one. Any field added to inject needs a matching
   * line here.
   */
  public static void reset(MyStoreOrderRefundsAdapter.ViewHolder target)
  {
    target.tvStoreName = null;
    target.ll = null;
    target.llBig = null;
    target.ivGoodsImage = null;
    target.tvGoodsText = null;
    target.tvPricekey = null;
    target.tvPricevalue = null;
    target.tvNumber = null;
    target.rlDetialSinglegoods = null;
    target.llOdrerdetialgoods = null;
    target.hsGoods = null;
    target.rlDetail = null;
    target.tvDate = null;
    target.tvRefundPrice = null;
    target.tvReturn = null;
    target.tvReturnDeliver = null;
    target.rlReturn = null;
    target.tvRefund = null;
    target.rlRefund = null;
    target.rlBottom = null;
    target.item_tag = null;
  }
}
