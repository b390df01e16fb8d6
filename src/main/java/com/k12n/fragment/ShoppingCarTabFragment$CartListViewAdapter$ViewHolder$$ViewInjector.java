/*
 * Binds the nine views of one cart row into a ViewHolder's fields, and clears them again. inject
 * finds each required view by id in the row view and casts it to the field's type. No click
 * listeners are set here, because the adapter attaches its own listeners in onBindViewHolder.
 * reset sets the same fields back to null.
 */
package com.k12n.fragment;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.k12n.R;
import com.k12n.customview.NumberAddSubView;

public class ShoppingCarTabFragment$CartListViewAdapter$ViewHolder$$ViewInjector {
  /**
   * source is the inflated item_carts_goods row passed to the ViewHolder constructor. An id
   * missing from that row makes findRequiredView fail while the holder is being created.
   */
  public static void inject(ButterKnife.Finder finder, final com.k12n.fragment.ShoppingCarTabFragment.CartListViewAdapter.ViewHolder target, Object source) {
    target.cbCheckbox = (CheckBox) finder.findRequiredView(source, R.id.cb_checkbox, "field 'cbCheckbox'");
    target.rlCheckbox = (RelativeLayout) finder.findRequiredView(source, R.id.rl_checkbox, "field 'rlCheckbox'");
    target.homeImageleft = (ImageView) finder.findRequiredView(source, R.id.home_imageleft, "field 'homeImageleft'");
    target.homeTextrightTop = (TextView) finder.findRequiredView(source, R.id.home_textright_top, "field 'homeTextrightTop'");
    target.tvPricekey = (TextView) finder.findRequiredView(source, R.id.tv_pricekey, "field 'tvPricekey'");
    target.tvPricevalue = (TextView) finder.findRequiredView(source, R.id.tv_pricevalue, "field 'tvPricevalue'");
    target.addSubView = (NumberAddSubView) finder.findRequiredView(source, R.id.add_sub_view, "field 'addSubView'");
    target.homeTextright = (RelativeLayout) finder.findRequiredView(source, R.id.home_textright, "field 'homeTextright'");
    target.llImageleft = (RelativeLayout) finder.findRequiredView(source, R.id.ll_imageleft, "field 'llImageleft'");
  }

  /**
   * Clears the same nine fields that inject fills.
   */
  public static void reset(com.k12n.fragment.ShoppingCarTabFragment.CartListViewAdapter.ViewHolder target) {
    target.cbCheckbox = null;
    target.rlCheckbox = null;
    target.homeImageleft = null;
    target.homeTextrightTop = null;
    target.tvPricekey = null;
    target.tvPricevalue = null;
    target.addSubView = null;
    target.homeTextright = null;
    target.llImageleft = null;
  }
}
