/*
 * Binds ChoseInvoiceActivity's views from a source object to the activity's fields, sends clicks
 * on four of them to target.onClick, and clears the fields again in reset. inject looks up each id
 * with findRequiredView, which fails with the given description if the view is missing, and casts
 * the result to the field's type. For the clickable views, the View is held in a local so that the
 * same object receives the listener. reset nulls exactly the ten fields that inject assigns, so
 * both methods must list the same fields.
 */
package com.k12n.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.k12n.R;

public class ChoseInvoiceActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ChoseInvoiceActivity target, Object source) {
    // The local is reused for each clickable view, and every listener captures target, which is
    // final so the anonymous classes can use it.
    View view;
    target.tvTitlebarCenter = (TextView) finder.findRequiredView(source, R.id.tv_titlebar_center, "field 'tvTitlebarCenter'");
    target.ivTitlebarCenter = (ImageView) finder.findRequiredView(source, R.id.iv_titlebar_center, "field 'ivTitlebarCenter'");
    // The description names both the field and the method, so a lookup failure points at both.
    view = finder.findRequiredView(source, R.id.iv_titlebar_left, "field 'ivTitlebarLeft' and method 'onClick'");
    target.ivTitlebarLeft = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    target.ivTitlebarRight = (ImageView) finder.findRequiredView(source, R.id.iv_titlebar_right, "field 'ivTitlebarRight'");
    target.tvTitlebarLeft = (TextView) finder.findRequiredView(source, R.id.tv_titlebar_left, "field 'tvTitlebarLeft'");
    view = finder.findRequiredView(source, R.id.tv_titlebar_right, "field 'tvTitlebarRight' and method 'onClick'");
    target.tvTitlebarRight = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The no-choice radio button's clicks go through the same onClick as the title bar, which
    // tells them apart by view id.
    view = finder.findRequiredView(source, R.id.button_nochoose, "field 'buttonNochoose' and method 'onClick'");
    target.buttonNochoose = (RadioButton) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    target.rvNochoose = (RelativeLayout) finder.findRequiredView(source, R.id.rv_nochoose, "field 'rvNochoose'");
    target.listviewInvoice = (RecyclerView) finder.findRequiredView(source, R.id.listview_invoice, "field 'listviewInvoice'");
    view = finder.findRequiredView(source, R.id.rl_add_invoice, "field 'rlAddInvoice' and method 'onClick'");
    target.rlAddInvoice = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the field references are dropped; the click listeners stay attached to the views.
   */
  public static void reset(ChoseInvoiceActivity target) {
    target.tvTitlebarCenter = null;
    target.ivTitlebarCenter = null;
    target.ivTitlebarLeft = null;
    target.ivTitlebarRight = null;
    target.tvTitlebarLeft = null;
    target.tvTitlebarRight = null;
    target.buttonNochoose = null;
    target.rvNochoose = null;
    target.listviewInvoice = null;
    target.rlAddInvoice = null;
  }
}
