/*
 * Binds one cart row's views to the fields of MyCartActivity.CartListViewAdapter.ViewHolder.
 * inject looks up nine views inside the inflated item view and stores them in the holder, and
 * reset sets the same nine fields to null. The ViewHolder constructor calls
 * ButterKnife.inject(this, view), which reaches inject once for each holder the adapter creates.
 */
package com.k12n.activity;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.k12n.R;
import com.k12n.customview.NumberAddSubView;

public class MyCartActivity$CartListViewAdapter$ViewHolder$$ViewInjector
{
  /**
   * Each lookup fails when its id is absent from source, with the quoted field name in the
   * message. Each cast must match the widget type in the row layout, or a ClassCastException is
   * thrown.
   */
  public static void inject(ButterKnife.Finder finder, MyCartActivity.CartListViewAdapter.ViewHolder holder, Object source)
  {
    holder.cbCheckbox = ((CheckBox)finder.findRequiredView(source, R.id.cb_checkbox, "field 'cbCheckbox'"));
    holder.rlCheckbox = ((RelativeLayout)finder.findRequiredView(source, R.id.rl_checkbox, "field 'rlCheckbox'"));
    holder.homeImageleft = ((ImageView)finder.findRequiredView(source, R.id.home_imageleft, "field 'homeImageleft'"));
    holder.homeTextrightTop = ((TextView)finder.findRequiredView(source, R.id.home_textright_top, "field 'homeTextrightTop'"));
    holder.tvPricekey = ((TextView)finder.findRequiredView(source, 2131299099, "field 'tvPricekey'"));
    holder.tvPricevalue = ((TextView)finder.findRequiredView(source, 2131299100, "field 'tvPricevalue'"));
    holder.addSubView = ((NumberAddSubView)finder.findRequiredView(source, R.id.add_sub_view, "field 'addSubView'"));
    holder.homeTextright = ((RelativeLayout)finder.findRequiredView(source, R.id.home_textright, "field 'homeTextright'"));
    holder.llImageleft = ((RelativeLayout)finder.findRequiredView(source, R.id.ll_imageleft, "field 'llImageleft'"));
  }

  /**
   * Clears every field that inject sets.
   */
  public static void reset(MyCartActivity.CartListViewAdapter.ViewHolder holder)
  {
    holder.cbCheckbox = null;
    holder.rlCheckbox = null;
    holder.homeImageleft = null;
    holder.homeTextrightTop = null;
    holder.tvPricekey = null;
    holder.tvPricevalue = null;
    holder.addSubView = null;
    holder.homeTextright = null;
    holder.llImageleft = null;
  }
}
