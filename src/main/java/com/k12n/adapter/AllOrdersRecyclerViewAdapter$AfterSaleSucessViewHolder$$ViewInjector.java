/*
 * Binds the views of an after-sale-success order row onto its view holder, and releases them
 * again. inject looks up each id under source, casts the view and stores it in the matching holder
 * field. reset sets the same eleven fields back to null. The adapter must call inject before it
 * reads any of these fields, and once reset runs the holder needs a fresh inject before it can be
 * reused.
 */
package com.k12n.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.k12n.R;

public class AllOrdersRecyclerViewAdapter$AfterSaleSucessViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final AllOrdersRecyclerViewAdapter.AfterSaleSucessViewHolder target, Object source) {
    // findRequiredView throws when an id is absent instead of returning null, and the quoted text
    // names the field in that error. A view of a different class makes the cast throw instead.
    target.tvOrdersn = (TextView) finder.findRequiredView(source, R.id.tv_ordersn, "field 'tvOrdersn'");
    target.tvOrdersnnumber = (TextView) finder.findRequiredView(source, R.id.tv_ordersnnumber, "field 'tvOrdersnnumber'");
    target.tvOrderstate = (TextView) finder.findRequiredView(source, R.id.tv_orderstate, "field 'tvOrderstate'");
    target.ivAftersalesucessImage = (ImageView) finder.findRequiredView(source, R.id.iv_aftersalesucess_image, "field 'ivAftersalesucessImage'");
    target.tvAftersalesucessText = (TextView) finder.findRequiredView(source, R.id.tv_aftersalesucess_text, "field 'tvAftersalesucessText'");
    // The detail area is cast to ConstraintLayout, so rl_orderdetial in the inflated layout must
    // be that class or a subclass of it.
    target.rlOrderdetial = (ConstraintLayout) finder.findRequiredView(source, R.id.rl_orderdetial, "field 'rlOrderdetial'");
    target.tvAftersalesucessPrice = (TextView) finder.findRequiredView(source, R.id.tv_aftersalesucess_price, "field 'tvAftersalesucessPrice'");
    target.tvAftersalesucessNeedpay = (TextView) finder.findRequiredView(source, R.id.tv_aftersalesucess_needpay, "field 'tvAftersalesucessNeedpay'");
    target.tvAftersalesucessGoodsnumb = (TextView) finder.findRequiredView(source, R.id.tv_aftersalesucess_goodsnumb, "field 'tvAftersalesucessGoodsnumb'");
    target.tvPayway = (TextView) finder.findRequiredView(source, R.id.tv_payway, "field 'tvPayway'");
    target.tvAftersalesucessDelete = (TextView) finder.findRequiredView(source, R.id.tv_aftersalesucess_delete, "field 'tvAftersalesucessDelete'");
  }

  public static void reset(AllOrdersRecyclerViewAdapter.AfterSaleSucessViewHolder target) {
    // Nulling every field drops the holder's references to the row views, so no stale view stays
    // reachable through it.
    target.tvOrdersn = null;
    target.tvOrdersnnumber = null;
    target.tvOrderstate = null;
    target.ivAftersalesucessImage = null;
    target.tvAftersalesucessText = null;
    target.rlOrderdetial = null;
    target.tvAftersalesucessPrice = null;
    target.tvAftersalesucessNeedpay = null;
    target.tvAftersalesucessGoodsnumb = null;
    target.tvPayway = null;
    target.tvAftersalesucessDelete = null;
  }
}
