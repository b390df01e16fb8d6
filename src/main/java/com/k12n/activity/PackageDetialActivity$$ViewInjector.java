/*
 * Binds the views of PackageDetialActivity's layout to its fields and sends clicks on four of them
 * to the activity's onClick method. inject looks up each id through the ButterKnife Finder on the
 * given source and casts the result to the field's type. reset sets every field that inject
 * assigned back to null.
 */
package com.k12n.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.ButterKnife;

import com.k12n.R;
import com.k12n.customview.MyRecyclervVew;
import com.k12n.customview.ToolBarView;

public class PackageDetialActivity$$ViewInjector {
  /**
   * findRequiredView fails with the quoted description when an id is absent from source, so every
   * listed id must exist in the inflated layout. Each cast must match the widget class declared
   * there, or a ClassCastException is thrown.
   */
  public static void inject(ButterKnife.Finder finder, final com.k12n.activity.PackageDetialActivity target, Object source) {
    View view;
    // The same View is stored in the field and given a listener. The listener passes the clicked
    // view to target.onClick, so one switch on the view id handles all four clickable views.
    view = finder.findRequiredView(source, R.id.tv_order, "field 'tvOrder' and method 'onClick'");
    target.tvOrder = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
                android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    target.rlBottom = (RelativeLayout) finder.findRequiredView(source, R.id.rl_bottom, "field 'rlBottom'");
    view = finder.findRequiredView(source, R.id.checkbox_all, "field 'checkboxAll' and method 'onClick'");
    target.checkboxAll = (CheckBox) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
                android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // Plain field bindings with no listener. Only the field is assigned.
    target.tbv = (ToolBarView) finder.findRequiredView(source, R.id.tbv, "field 'tbv'");
    target.mItemTitleName = (AppCompatTextView) finder.findRequiredView(source, R.id.item_title_name, "field 'mItemTitleName'");
    target.mItemTime = (AppCompatTextView) finder.findRequiredView(source, R.id.item_time, "field 'mItemTime'");
    target.mItemBtn = (AppCompatTextView) finder.findRequiredView(source, R.id.item_btn, "field 'mItemBtn'");
    target.mMv = (MyRecyclervVew) finder.findRequiredView(source, R.id.mv, "field 'mMv'");
    target.mMlv = (MyRecyclervVew) finder.findRequiredView(source, R.id.mlv, "field 'mMlv'");
    view = finder.findRequiredView(source, R.id.actv_price, "field 'mActvPrice' and method 'onClick'");
    target.mActvPrice = (AppCompatTextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
                android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_total, "field 'mTvTotal' and method 'onClick'");
    target.mTvTotal = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
                android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    target.mRlDia = (RelativeLayout) finder.findRequiredView(source, R.id.rl_dia, "field 'mRlDia'");
    target.actv_dia_price = (AppCompatTextView) finder.findRequiredView(source, R.id.actv_dia_price, "field 'actv_dia_price'");
    target.tv_dia_total = (AppCompatTextView) finder.findRequiredView(source, R.id.tv_dia_total, "field 'tv_dia_total'");
    target.actv_tag = (AppCompatTextView) finder.findRequiredView(source, R.id.actv_tag, "field 'actv_tag'");
    target.actv_bought = (AppCompatTextView) finder.findRequiredView(source, R.id.actv_bought, "field 'actv_bought'");
  }

  /**
   * Nulls the same sixteen fields so the activity no longer holds its views. Listeners already
   * attached to those views are left in place.
   */
  public static void reset(com.k12n.activity.PackageDetialActivity target) {
    target.tvOrder = null;
    target.rlBottom = null;
    target.checkboxAll = null;
    target.tbv = null;
    target.mItemTitleName = null;
    target.mItemTime = null;
    target.mItemBtn = null;
    target.mMv = null;
    target.mMlv = null;
    target.mActvPrice = null;
    target.mTvTotal = null;
    target.mRlDia = null;
    target.actv_dia_price = null;
    target.tv_dia_total = null;
    target.actv_tag = null;
    target.actv_bought = null;
  }
}
