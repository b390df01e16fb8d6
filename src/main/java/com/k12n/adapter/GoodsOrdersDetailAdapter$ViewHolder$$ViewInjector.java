/*
 * Binds and unbinds the widgets of GoodsOrdersDetailAdapter's ViewHolder. inject looks up each
 * widget by id inside the source through the finder and casts it to the field's type. reset sets
 * the same eight fields back to null.
 */
package com.k12n.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.k12n.R;

public class GoodsOrdersDetailAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.k12n.adapter.GoodsOrdersDetailAdapter.ViewHolder target, Object source) {
    // findRequiredView fails when the id is missing, and uses the quoted field description in its
    // error message.
    target.homeImageleft = (ImageView) finder.findRequiredView(source, R.id.home_imageleft, "field 'homeImageleft'");
    target.homeTextrightTop = (TextView) finder.findRequiredView(source, R.id.home_textright_top, "field 'homeTextrightTop'");
    target.tvPricekey = (TextView) finder.findRequiredView(source, R.id.tv_pricekey, "field 'tvPricekey'");
    target.tvPricevalue = (TextView) finder.findRequiredView(source, R.id.tv_pricevalue, "field 'tvPricevalue'");
    target.tvCount = (TextView) finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
    target.homeTextright = (RelativeLayout) finder.findRequiredView(source, R.id.home_textright, "field 'homeTextright'");
    target.llImageleft = (RelativeLayout) finder.findRequiredView(source, R.id.ll_imageleft, "field 'llImageleft'");
    // viewLast is not cast, because the holder declares it as a plain View.
    target.viewLast = finder.findRequiredView(source, R.id.view_last, "field 'viewLast'");
  }

  /**
   * Clears exactly the fields that inject assigns.
   */
  public static void reset(com.k12n.adapter.GoodsOrdersDetailAdapter.ViewHolder target) {
    target.homeImageleft = null;
    target.homeTextrightTop = null;
    target.tvPricekey = null;
    target.tvPricevalue = null;
    target.tvCount = null;
    target.homeTextright = null;
    target.llImageleft = null;
    target.viewLast = null;
  }
}
