/*
 * Binds the cart fragment's views from its layout into the fragment's fields and wires the click
 * handlers, then clears those fields again. inject looks up each required view by resource id,
 * casts it to the field's type and stores it on the target. For the five clickable views it also
 * sets a listener that forwards every click to the fragment's single onClick(View), which switches
 * on the view id. reset nulls the same fields so the fragment stops holding the view tree. inject
 * must run before the fragment touches any of these fields.
 */
package com.k12n.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.k12n.R;

public class ShoppingCarTabFragment$$ViewInjector {
  /**
   * source is the root view that was passed to ButterKnife.inject. findRequiredView fails with an
   * exception that names the description string when an id is absent from that view, so a layout
   * change that drops one of these ids breaks binding right here rather than later with a null
   * field.
   */
  public static void inject(ButterKnife.Finder finder, final com.k12n.fragment.ShoppingCarTabFragment target, Object source) {
    // This local variable is reused for each view that is both stored and given a click listener,
    // so the cast and the listener target the same lookup.
    View view;
    target.tvTitlebarCenter = (TextView) finder.findRequiredView(source, R.id.tv_titlebar_center, "field 'tvTitlebarCenter'");
    target.ivTitlebarCenter = (ImageView) finder.findRequiredView(source, R.id.iv_titlebar_center, "field 'ivTitlebarCenter'");
    target.ivTitlebarLeft = (ImageView) finder.findRequiredView(source, R.id.iv_titlebar_left, "field 'ivTitlebarLeft'");
    target.ivTitlebarRight = (ImageView) finder.findRequiredView(source, R.id.iv_titlebar_right, "field 'ivTitlebarRight'");
    target.tvTitlebarLeft = (TextView) finder.findRequiredView(source, R.id.tv_titlebar_left, "field 'tvTitlebarLeft'");
    // The description names both the field and the method because this single lookup serves the
    // field assignment and the onClick binding.
    view = finder.findRequiredView(source, R.id.tv_titlebar_right, "field 'tvTitlebarRight' and method 'onClick'");
    target.tvTitlebarRight = (TextView) view;
    // Each anonymous listener captures the final target and only forwards the event, so the
    // fragment's onClick decides the behaviour from p0's id.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
            android.view.View p0
        ) {
          // The same target.onClick receives clicks from the title-bar text, the select-all box,
          // the order and delete buttons and the reload text.
          target.onClick(p0);
        }
      });
    target.llSort = (LinearLayout) finder.findRequiredView(source, R.id.ll_sort, "field 'llSort'");
    target.rlBg = (RelativeLayout) finder.findRequiredView(source, R.id.rl_bg, "field 'rlBg'");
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
    view = finder.findRequiredView(source, R.id.btn_order, "field 'btnOrder' and method 'onClick'");
    target.btnOrder = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
            android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_del, "field 'btnDel' and method 'onClick'");
    target.btnDel = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
            android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    target.rlBt = (RelativeLayout) finder.findRequiredView(source, R.id.rl_bt, "field 'rlBt'");
    target.tvTotal = (TextView) finder.findRequiredView(source, R.id.tv_total, "field 'tvTotal'");
    target.rlTotalprice = (RelativeLayout) finder.findRequiredView(source, R.id.rl_totalprice, "field 'rlTotalprice'");
    target.rlTopay = (RelativeLayout) finder.findRequiredView(source, R.id.rl_topay, "field 'rlTopay'");
    target.listviewCart = (RecyclerView) finder.findRequiredView(source, R.id.listview_cart, "field 'listviewCart'");
    target.rlTitle = (RelativeLayout) finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.ivNocontant = (ImageView) finder.findRequiredView(source, R.id.iv_nocontant, "field 'ivNocontant'");
    target.tvNocontant = (TextView) finder.findRequiredView(source, R.id.tv_nocontant, "field 'tvNocontant'");
    target.rlNocontant = (RelativeLayout) finder.findRequiredView(source, R.id.rl_nocontant, "field 'rlNocontant'");
    target.ivError = (ImageView) finder.findRequiredView(source, R.id.iv_error, "field 'ivError'");
    view = finder.findRequiredView(source, R.id.tv_reLoading, "field 'tvReLoading' and method 'onClick'");
    target.tvReLoading = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
            android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    target.llError = (RelativeLayout) finder.findRequiredView(source, R.id.ll_error, "field 'llError'");
  }

  /**
   * Nulls all 23 fields assigned in inject. Any later use of them before inject runs again hits
   * null.
   */
  public static void reset(com.k12n.fragment.ShoppingCarTabFragment target) {
    target.tvTitlebarCenter = null;
    target.ivTitlebarCenter = null;
    target.ivTitlebarLeft = null;
    target.ivTitlebarRight = null;
    target.tvTitlebarLeft = null;
    target.tvTitlebarRight = null;
    target.llSort = null;
    target.rlBg = null;
    target.checkboxAll = null;
    target.btnOrder = null;
    target.btnDel = null;
    target.rlBt = null;
    target.tvTotal = null;
    target.rlTotalprice = null;
    target.rlTopay = null;
    target.listviewCart = null;
    target.rlTitle = null;
    target.ivNocontant = null;
    target.tvNocontant = null;
    target.rlNocontant = null;
    target.ivError = null;
    target.tvReLoading = null;
    target.llError = null;
  }
}
