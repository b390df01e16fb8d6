/*
 * Attaches the views of a cancelled-order row to its holder and detaches them again. inject
 * fetches nineteen views by id from source, casts each one to its declared widget type and stores
 * it. Besides the row's own fields, it also binds a set of action views, from tv_pay through
 * tv_details. reset nulls exactly those nineteen fields. inject must come before any field access,
 * and reset leaves every field null until the next inject.
 */
package com.k12n.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.k12n.R;

public class AllOrdersRecyclerViewAdapter$CanceledViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final AllOrdersRecyclerViewAdapter.CanceledViewHolder target, Object source) {
    // Every lookup is required, so one absent id stops the whole binding with an error that names
    // the field in the quoted text. The fields assigned before that point keep their values.
    target.tvOrdersn = (TextView) finder.findRequiredView(source, R.id.tv_ordersn, "field 'tvOrdersn'");
    target.tvOrdersnnumber = (TextView) finder.findRequiredView(source, R.id.tv_ordersnnumber, "field 'tvOrdersnnumber'");
    target.tvOrderstate = (TextView) finder.findRequiredView(source, R.id.tv_orderstate, "field 'tvOrderstate'");
    target.ivCanceledImage = (ImageView) finder.findRequiredView(source, R.id.iv_canceled_image, "field 'ivCanceledImage'");
    target.tvCanceledText = (TextView) finder.findRequiredView(source, R.id.tv_canceled_text, "field 'tvCanceledText'");
    target.rlOrderdetial = (ConstraintLayout) finder.findRequiredView(source, R.id.rl_orderdetial, "field 'rlOrderdetial'");
    target.tvCanceledPrice = (TextView) finder.findRequiredView(source, R.id.tv_canceled_price, "field 'tvCanceledPrice'");
    target.tvCanceledNeedpay = (TextView) finder.findRequiredView(source, R.id.tv_canceled_needpay, "field 'tvCanceledNeedpay'");
    target.tvCanceledGoodsnumb = (TextView) finder.findRequiredView(source, R.id.tv_canceled_goodsnumb, "field 'tvCanceledGoodsnumb'");
    target.tvPayway = (TextView) finder.findRequiredView(source, R.id.tv_payway, "field 'tvPayway'");
    target.tvCanceledDelete = (TextView) finder.findRequiredView(source, R.id.tv_canceled_delete, "field 'tvCanceledDelete'");
    // These action views are required as well, so the layout for this row must contain every one
    // of tv_pay, tv_tocancle, tv_delete, ll, tv_torefund, tv_aftersales, tv_toreceive and
    // tv_details.
    target.tv_pay = (TextView) finder.findRequiredView(source, R.id.tv_pay, "field 'tv_pay'");
    target.tv_tocancle = (TextView) finder.findRequiredView(source, R.id.tv_tocancle, "field 'tv_tocancle'");
    target.tv_delete = (TextView) finder.findRequiredView(source, R.id.tv_delete, "field 'tv_delete'");
    // This id is cast to LinearLayout, so the view behind ll must be a LinearLayout or a subclass
    // of it.
    target.ll = (LinearLayout) finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.tv_torefund = (TextView) finder.findRequiredView(source, R.id.tv_torefund, "field 'tv_torefund'");
    target.tv_aftersales = (TextView) finder.findRequiredView(source, R.id.tv_aftersales, "field 'tv_aftersales'");
    target.tv_toreceive = (TextView) finder.findRequiredView(source, R.id.tv_toreceive, "field 'tv_toreceive'");
    target.tv_details = (TextView) finder.findRequiredView(source, R.id.tv_details, "field 'tv_details'");
  }

  public static void reset(AllOrdersRecyclerViewAdapter.CanceledViewHolder target) {
    target.tvOrdersn = null;
    target.tvOrdersnnumber = null;
    target.tvOrderstate = null;
    target.ivCanceledImage = null;
    target.tvCanceledText = null;
    target.rlOrderdetial = null;
    target.tvCanceledPrice = null;
    target.tvCanceledNeedpay = null;
    target.tvCanceledGoodsnumb = null;
    target.tvPayway = null;
    target.tvCanceledDelete = null;
    // The action-view fields are cleared along with the row fields, so after reset every binding
    // from inject is null.
    target.tv_pay = null;
    target.tv_tocancle = null;
    target.tv_delete = null;
    target.ll = null;
    target.tv_torefund = null;
    target.tv_aftersales = null;
    target.tv_toreceive = null;
    target.tv_details = null;
  }
}
