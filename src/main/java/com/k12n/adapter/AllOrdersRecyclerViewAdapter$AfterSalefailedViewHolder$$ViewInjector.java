/*
 * Connects the views of an after-sale-failed order row to their holder fields and disconnects them
 * later. inject resolves each resource id against source, casts the result and assigns it. reset
 * clears the same eleven fields. The two calls work as a pair: fields are usable only between
 * inject and reset, and reading them after reset gives null.
 */
package com.k12n.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.k12n.R;

public class AllOrdersRecyclerViewAdapter$AfterSalefailedViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final AllOrdersRecyclerViewAdapter.AfterSalefailedViewHolder target, Object source) {
    // A missing id makes findRequiredView fail immediately, and the quoted label says which field
    // was wanted. A view whose class does not match makes the cast fail with a ClassCastException.
    target.tvOrdersn = (TextView) finder.findRequiredView(source, R.id.tv_ordersn, "field 'tvOrdersn'");
    target.tvOrdersnnumber = (TextView) finder.findRequiredView(source, R.id.tv_ordersnnumber, "field 'tvOrdersnnumber'");
    target.tvOrderstate = (TextView) finder.findRequiredView(source, R.id.tv_orderstate, "field 'tvOrderstate'");
    target.ivAftersalefailedImage = (ImageView) finder.findRequiredView(source, R.id.iv_aftersalefailed_image, "field 'ivAftersalefailedImage'");
    target.tvAftersalefailedText = (TextView) finder.findRequiredView(source, R.id.tv_aftersalefailed_text, "field 'tvAftersalefailedText'");
    // rl_orderdetial must be a ConstraintLayout or a subclass of it, or this cast throws.
    target.rlOrderdetial = (ConstraintLayout) finder.findRequiredView(source, R.id.rl_orderdetial, "field 'rlOrderdetial'");
    target.tvAftersalefailedPrice = (TextView) finder.findRequiredView(source, R.id.tv_aftersalefailed_price, "field 'tvAftersalefailedPrice'");
    target.tvAftersalefailedNeedpay = (TextView) finder.findRequiredView(source, R.id.tv_aftersalefailed_needpay, "field 'tvAftersalefailedNeedpay'");
    target.tvAftersalefailedGoodsnumb = (TextView) finder.findRequiredView(source, R.id.tv_aftersalefailed_goodsnumb, "field 'tvAftersalefailedGoodsnumb'");
    target.tvPayway = (TextView) finder.findRequiredView(source, R.id.tv_payway, "field 'tvPayway'");
    target.tvAftersalefailedDelete = (TextView) finder.findRequiredView(source, R.id.tv_aftersalefailed_delete, "field 'tvAftersalefailedDelete'");
  }

  public static void reset(AllOrdersRecyclerViewAdapter.AfterSalefailedViewHolder target) {
    // Clearing each field lets the views be released along with their layout while the holder
    // object lives on.
    target.tvOrdersn = null;
    target.tvOrdersnnumber = null;
    target.tvOrderstate = null;
    target.ivAftersalefailedImage = null;
    target.tvAftersalefailedText = null;
    target.rlOrderdetial = null;
    target.tvAftersalefailedPrice = null;
    target.tvAftersalefailedNeedpay = null;
    target.tvAftersalefailedGoodsnumb = null;
    target.tvPayway = null;
    target.tvAftersalefailedDelete = null;
  }
}
