/*
 * Connects each view field of SubscribeOrderDetialActivity to the matching view in its layout and,
 * for ten of them, routes clicks to the activity's single onClick(View) handler. inject walks the
 * layout ids in a fixed sequence, looks each one up through ButterKnife's Finder, casts it to the
 * field's declared type and stores it on the activity. reset later sets every one of those fields
 * back to null. The activity calls inject through ButterKnife.inject(this) right after
 * setContentView, so the layout must already be in place when it runs.
 */
package com.k12n.activity;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.allen.library.SuperTextView;
import com.k12n.R;

public class SubscribeOrderDetialActivity$$ViewInjector {
  /**
   * Each lookup uses findRequiredView, so a layout that lacks one of these ids stops binding with
   * an error whose message carries the quoted description, such as "field 'tvDetialPackagename'",
   * instead of leaving a null field. Each cast assumes the layout element has the declared type,
   * and a mismatch throws ClassCastException while binding. The target parameter is final because
   * the anonymous listeners below capture it.
   */
  public static void inject(ButterKnife.Finder finder, final com.k12n.activity.SubscribeOrderDetialActivity target, Object source) {
    target.tvDetialPackagename = (TextView) finder.findRequiredView(source, R.id.tv_detial_packagename, "field 'tvDetialPackagename'");
    // One local reference is reused for every view that is both a field and a click source,
    // because the same object has to be stored on the target and given a listener.
    View view;
    // The description names both the field and the method, so a missing view reports that the
    // click binding failed as well as the field.
    view = finder.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft' and method 'onClick'");
    target.ivTitleLeft = (ImageView) view;
    // Each listener is its own anonymous instance that only forwards to target.onClick, which
    // tells the sources apart by view id. Every listener keeps a reference to the activity for as
    // long as the view holds it.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View view) {
          target.onClick(view);
        }
      });
    // Plain field bindings like this one install no listener and only require the view to exist
    // with the declared type.
    target.rlOrderdetialBg = (RelativeLayout) finder.findRequiredView(source, R.id.rl_orderdetial_bg, "field 'rlOrderdetialBg'");
    target.tvNeedpayTopay = (TextView) finder.findRequiredView(source, R.id.tv_needpay_topay, "field 'tvNeedpayTopay'");
    target.tvNeedpayCancle = (TextView) finder.findRequiredView(source, R.id.tv_needpay_cancle, "field 'tvNeedpayCancle'");
    target.rlBottomNeedpay = (RelativeLayout) finder.findRequiredView(source, R.id.rl_bottom_needpay, "field 'rlBottomNeedpay'");
    target.tvCompleteAftersale = (TextView) finder.findRequiredView(source, R.id.tv_complete_aftersale, "field 'tvCompleteAftersale'");
    target.tvCompleteDelete = (TextView) finder.findRequiredView(source, R.id.tv_complete_delete, "field 'tvCompleteDelete'");
    target.rlBottomComplete = (RelativeLayout) finder.findRequiredView(source, R.id.rl_bottom_complete, "field 'rlBottomComplete'");
    view = finder.findRequiredView(source, R.id.tv_undelivered_cancel, "field 'tvUndeliveredCancel' and method 'onClick'");
    target.tvUndeliveredCancel = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View view) {
          target.onClick(view);
        }
      });
    target.tvUndeliveredRefund = (TextView) finder.findRequiredView(source, R.id.tv_undelivered_refund, "field 'tvUndeliveredRefund'");
    target.rlBottomUndelivered = (RelativeLayout) finder.findRequiredView(source, R.id.rl_bottom_undelivered, "field 'rlBottomUndelivered'");
    view = finder.findRequiredView(source, R.id.tv_delivered_aftersale, "field 'tvDeliveredAftersale' and method 'onClick'");
    target.tvDeliveredAftersale = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_delivered_delete, "field 'tvDeliveredDelete' and method 'onClick'");
    target.tvDeliveredDelete = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View view) {
          target.onClick(view);
        }
      });
    target.rlBottomDelivered = (RelativeLayout) finder.findRequiredView(source, R.id.rl_bottom_delivered, "field 'rlBottomDelivered'");
    view = finder.findRequiredView(source, R.id.tv_canceled_delete, "field 'tvCanceledDelete' and method 'onClick'");
    target.tvCanceledDelete = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View view) {
          target.onClick(view);
        }
      });
    target.rlBottomCanceled = (RelativeLayout) finder.findRequiredView(source, R.id.rl_bottom_canceled, "field 'rlBottomCanceled'");
    target.rlBottom = (RelativeLayout) finder.findRequiredView(source, R.id.rl_bottom, "field 'rlBottom'");
    target.tvStudentlist = (TextView) finder.findRequiredView(source, R.id.tv_studentlist, "field 'tvStudentlist'");
    target.tvStudentnamelist = (TextView) finder.findRequiredView(source, R.id.tv_studentnamelist, "field 'tvStudentnamelist'");
    target.rlStudentinfo = (RelativeLayout) finder.findRequiredView(source, R.id.rl_studentinfo, "field 'rlStudentinfo'");
    target.tvOrdertitle = (TextView) finder.findRequiredView(source, R.id.tv_ordertitle, "field 'tvOrdertitle'");
    target.tvOrdernumber = (TextView) finder.findRequiredView(source, R.id.tv_ordernumber, "field 'tvOrdernumber'");
    target.tvOrderstauts = (TextView) finder.findRequiredView(source, R.id.tv_orderstauts, "field 'tvOrderstauts'");
    target.tvDelivery = (TextView) finder.findRequiredView(source, R.id.tv_delivery, "field 'tvDelivery'");
    target.tvStore = (TextView) finder.findRequiredView(source, R.id.tv_store, "field 'tvStore'");
    target.tvPackagename = (TextView) finder.findRequiredView(source, R.id.tv_packagename, "field 'tvPackagename'");
    target.llOdrerdetialgoods = (LinearLayout) finder.findRequiredView(source, R.id.ll_odrerdetialgoods, "field 'llOdrerdetialgoods'");
    target.hsGoods = (HorizontalScrollView) finder.findRequiredView(source, R.id.hs_goods, "field 'hsGoods'");
    target.llRequired = (LinearLayout) finder.findRequiredView(source, R.id.ll_required, "field 'llRequired'");
    target.tvPayways = (TextView) finder.findRequiredView(source, R.id.tv_payways, "field 'tvPayways'");
    target.tvPrice = (TextView) finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvOrdertime = (TextView) finder.findRequiredView(source, R.id.tv_ordertime, "field 'tvOrdertime'");
    target.svPackagedetial = (ScrollView) finder.findRequiredView(source, R.id.sv_packagedetial, "field 'svPackagedetial'");
    // The snake_case fields from here on follow the same pattern. tv_pay, tv_tocancle, tv_delete,
    // tv_torefund and tv_aftersales get click forwarding, while tv_toreceive and tv_details
    // further down are bound as fields only.
    view = finder.findRequiredView(source, R.id.tv_pay, "field 'tv_pay' and method 'onClick'");
    target.tv_pay = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_tocancle, "field 'tv_tocancle' and method 'onClick'");
    target.tv_tocancle = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'tv_delete' and method 'onClick'");
    target.tv_delete = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View view) {
          target.onClick(view);
        }
      });
    // ll is a LinearLayout that the activity later passes, together with the action buttons, to
    // GoodsTypeUtils.setType.
    target.ll = (LinearLayout) finder.findRequiredView(source, R.id.ll, "field 'll'");
    view = finder.findRequiredView(source, R.id.tv_torefund, "field 'tv_torefund' and method 'onClick'");
    target.tv_torefund = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_aftersales, "field 'tv_aftersales' and method 'onClick'");
    target.tv_aftersales = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View view) {
          target.onClick(view);
        }
      });
    target.tv_toreceive = (TextView) finder.findRequiredView(source, R.id.tv_toreceive, "field 'tv_toreceive'");
    target.tv_details = (TextView) finder.findRequiredView(source, R.id.tv_details, "field 'tv_details'");
    target.rl_people_address = (LinearLayout) finder.findRequiredView(source, R.id.rl_people_address, "field 'rl_people_address'");
    // The SuperTextView fields come from the com.allen.library widget library, and the activity
    // fills them through its setLeftTopString, setLeftBottomString, setRightString and
    // setLeftString setters.
    target.stv_address = (SuperTextView) finder.findRequiredView(source, R.id.stv_address, "field 'stv_address'");
    // The contact name and phone are bound as AppCompatEditText, and the activity writes the
    // order's contact values into them with setText.
    target.acet_link_person = (AppCompatEditText) finder.findRequiredView(source, R.id.acet_link_person, "field 'acet_link_person'");
    target.acet_phone_person = (AppCompatEditText) finder.findRequiredView(source, R.id.acet_phone_person, "field 'acet_phone_person'");
    target.stv_deliver_type = (SuperTextView) finder.findRequiredView(source, R.id.stv_deliver_type, "field 'stv_deliver_type'");
    target.stv_deliver_txt = (SuperTextView) finder.findRequiredView(source, R.id.stv_deliver_txt, "field 'stv_deliver_txt'");
    // The goods RecyclerView is bound last. The activity gives it a vertical LinearLayoutManager
    // and an adapter in onCreate, after this method has returned.
    target.recy_goods = (RecyclerView) finder.findRequiredView(source, R.id.recy_goods, "field 'recy_goods'");
  }

  /**
   * Clears every field set by inject, in the same sequence, so the activity stops referencing its
   * views once unbound. It does not remove the click listeners already installed on the views
   * themselves.
   */
  public static void reset(com.k12n.activity.SubscribeOrderDetialActivity target) {
    target.tvDetialPackagename = null;
    target.ivTitleLeft = null;
    target.rlOrderdetialBg = null;
    target.tvNeedpayTopay = null;
    target.tvNeedpayCancle = null;
    target.rlBottomNeedpay = null;
    target.tvCompleteAftersale = null;
    target.tvCompleteDelete = null;
    target.rlBottomComplete = null;
    target.tvUndeliveredCancel = null;
    target.tvUndeliveredRefund = null;
    target.rlBottomUndelivered = null;
    target.tvDeliveredAftersale = null;
    target.tvDeliveredDelete = null;
    target.rlBottomDelivered = null;
    target.tvCanceledDelete = null;
    target.rlBottomCanceled = null;
    target.rlBottom = null;
    target.tvStudentlist = null;
    target.tvStudentnamelist = null;
    target.rlStudentinfo = null;
    target.tvOrdertitle = null;
    target.tvOrdernumber = null;
    target.tvOrderstauts = null;
    target.tvDelivery = null;
    target.tvStore = null;
    target.tvPackagename = null;
    target.llOdrerdetialgoods = null;
    target.hsGoods = null;
    target.llRequired = null;
    target.tvPayways = null;
    target.tvPrice = null;
    target.tvOrdertime = null;
    target.svPackagedetial = null;
    target.tv_pay = null;
    target.tv_tocancle = null;
    target.tv_delete = null;
    target.ll = null;
    target.tv_torefund = null;
    target.tv_aftersales = null;
    target.tv_toreceive = null;
    target.tv_details = null;
    target.rl_people_address = null;
    target.stv_address = null;
    target.acet_link_person = null;
    target.acet_phone_person = null;
    target.stv_deliver_type = null;
    target.stv_deliver_txt = null;
    target.recy_goods = null;
  }
}
