/*
 * Binds an InvoiceWriteActivity's view fields to the views in its layout and clears them again.
 * inject looks up each view by resource id through the Finder, casts it to the field's widget type
 * and stores it on the target. For the left title-bar image and the right title-bar text, it also
 * installs a click listener that forwards to the target's onClick. reset sets the same twenty-two
 * fields back to null.
 */
package com.k12n.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.k12n.R;

/**
 * Holds only static helpers, called through ButterKnife.inject and ButterKnife.reset from the
 * activity's onCreate and onDestroy.
 */
public class InvoiceWriteActivity$$ViewInjector {
  /**
   * source is the object the views are searched in. ButterKnife's findRequiredView fails with the
   * quoted description when an id is absent, so the layout must contain every id requested below.
   */
  public static void inject(ButterKnife.Finder finder, final InvoiceWriteActivity target, Object source) {
    // One local is reused for every lookup; each value is cast and stored on the target before the
    // next lookup overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.tv_titlebar_center, "field 'tvTitlebarCenter'");
    target.tvTitlebarCenter = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_titlebar_center, "field 'ivTitlebarCenter'");
    target.ivTitlebarCenter = (ImageView) view;
    // The description names both the field and the click method because this view is also wired to
    // onClick, and the text appears in the failure message.
    view = finder.findRequiredView(source, R.id.iv_titlebar_left, "field 'ivTitlebarLeft' and method 'onClick'");
    target.ivTitlebarLeft = (ImageView) view;
    // The listener captures the final target, so a tap calls target.onClick(v), whose switch on
    // v.getId() picks closing the screen for this view.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_titlebar_right, "field 'ivTitlebarRight'");
    target.ivTitlebarRight = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_titlebar_left, "field 'tvTitlebarLeft'");
    target.tvTitlebarLeft = (TextView) view;
    // Same forwarding as the left image; in onClick, this id leads to confirm().
    view = finder.findRequiredView(source, R.id.tv_titlebar_right, "field 'tvTitlebarRight' and method 'onClick'");
    target.tvTitlebarRight = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.titlebar, "field 'titlebar'");
    target.titlebar = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.button_person, "field 'buttonPerson'");
    target.buttonPerson = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.button_company, "field 'buttonCompany'");
    target.buttonCompany = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.rg_invoiceway, "field 'rgInvoiceway'");
    target.rgInvoiceway = (RadioGroup) view;
    view = finder.findRequiredView(source, R.id.et_personname, "field 'etPersonname'");
    target.etPersonname = (EditText) view;
    view = finder.findRequiredView(source, R.id.button_book, "field 'buttonBook'");
    target.buttonBook = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.button_audio, "field 'buttonAudio'");
    target.buttonAudio = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.button_textbook, "field 'buttonTextbook'");
    target.buttonTextbook = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.button_res, "field 'buttonRes'");
    target.buttonRes = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.rBtnGroup, "field 'rBtnGroup'");
    target.rBtnGroup = (RadioGroup) view;
    view = finder.findRequiredView(source, R.id.ll_personway, "field 'llPersonway'");
    target.llPersonway = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.et_companyname, "field 'etCompanyname'");
    target.etCompanyname = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_number, "field 'etNumber'");
    target.etNumber = (EditText) view;
    view = finder.findRequiredView(source, R.id.ll_companyway, "field 'llCompanyway'");
    target.llCompanyway = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.button_noinvoice, "field 'buttonNoinvoice'");
    target.buttonNoinvoice = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.llContent = (LinearLayout) view;
  }
  /**
   * Only nulls the references so the activity stops holding views after destruction; the click
   * listeners set in inject are left on the views.
   */
  public static void reset(InvoiceWriteActivity target) {
    target.tvTitlebarCenter = null;
    target.ivTitlebarCenter = null;
    target.ivTitlebarLeft = null;
    target.ivTitlebarRight = null;
    target.tvTitlebarLeft = null;
    target.tvTitlebarRight = null;
    target.titlebar = null;
    target.buttonPerson = null;
    target.buttonCompany = null;
    target.rgInvoiceway = null;
    target.etPersonname = null;
    target.buttonBook = null;
    target.buttonAudio = null;
    target.buttonTextbook = null;
    target.buttonRes = null;
    target.rBtnGroup = null;
    target.llPersonway = null;
    target.etCompanyname = null;
    target.etNumber = null;
    target.llCompanyway = null;
    target.buttonNoinvoice = null;
    target.llContent = null;
  }
}
