/*
 * Binds the views of the order confirmation screen and later releases them. inject looks up each
 * view by resource id in source through the finder, casts it to the field's declared widget type
 * and stores it on the target. For the six clickable views it also installs a listener that
 * forwards the click to target.onClick, which then dispatches on the view id. reset sets every
 * bound field back to null. inject must run after the layout holding these ids is in place, or the
 * required lookups fail.
 */
package com.k12n.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.k12n.R;

public class SubscribeOrderConfirmActivity$$ViewInjector {
  /**
   * Every lookup uses findRequiredView, so an id missing from the inflated layout makes injection
   * fail, and the quoted description names the field and, where present, the click method. A cast
   * fails if the layout declares a different widget type for that id.
   */
  public static void inject(ButterKnife.Finder finder, final com.k12n.activity.SubscribeOrderConfirmActivity target, Object source) {
    target.tvConfirmPackagename = (TextView) finder.findRequiredView(source, R.id.tv_confirm_packagename, "field 'tvConfirmPackagename'");
    // view is reused for each element that needs both a field and a listener, so the same found
    // instance is stored and wired instead of being looked up twice.
    View view;
    view = finder.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft' and method 'onClick'");
    target.ivTitleLeft = (ImageView) view;
    // The anonymous listener captures target, which is why the parameter is final. All six
    // listeners call the same onClick, so a new clickable view added here also needs a matching
    // case in the activity's switch.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    target.rlConfirmBarBg = (RelativeLayout) finder.findRequiredView(source, R.id.rl_confirmbar_bg, "field 'rlConfirmBarBg'");
    view = finder.findRequiredView(source, R.id.tv_order, "field 'tvOrder' and method 'onClick'");
    target.tvOrder = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    target.rlBottom = (RelativeLayout) finder.findRequiredView(source, R.id.rl_bottom, "field 'rlBottom'");
    target.tvChosestudent = (TextView) finder.findRequiredView(source, R.id.tv_chosestudent, "field 'tvChosestudent'");
    target.ivAdd = (ImageView) finder.findRequiredView(source, R.id.iv_add, "field 'ivAdd'");
    target.tvStudentnamelist = (TextView) finder.findRequiredView(source, R.id.tv_studentnamelist, "field 'tvStudentnamelist'");
    target.tvTotalstudents = (TextView) finder.findRequiredView(source, R.id.tv_totalstudents, "field 'tvTotalstudents'");
    target.llStudents = (LinearLayout) finder.findRequiredView(source, R.id.ll_students, "field 'llStudents'");
    target.ivArrow = (ImageView) finder.findRequiredView(source, R.id.iv_arrow, "field 'ivArrow'");
    // Only the student selection row gets a listener; the add icon, arrow and name list inside it
    // are bound as plain fields.
    view = finder.findRequiredView(source, R.id.rl_chosestudents, "field 'rlChosestudents' and method 'onClick'");
    target.rlChosestudents = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    target.llOdrerconfirmgoods = (LinearLayout) finder.findRequiredView(source, R.id.ll_odrerconfirmgoods, "field 'llOdrerconfirmgoods'");
    target.hsGoods = (HorizontalScrollView) finder.findRequiredView(source, R.id.hs_goods, "field 'hsGoods'");
    target.llRequired = (LinearLayout) finder.findRequiredView(source, R.id.ll_required, "field 'llRequired'");
    target.tvNumber = (TextView) finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
    target.llAddSubtract = (RelativeLayout) finder.findRequiredView(source, R.id.ll_add_subtract, "field 'llAddSubtract'");
    target.ivPaywaymore = (ImageView) finder.findRequiredView(source, R.id.iv_paywaymore, "field 'ivPaywaymore'");
    target.tvPayway = (TextView) finder.findRequiredView(source, R.id.tv_payway, "field 'tvPayway'");
    // Setting a click listener makes this row clickable. The activity later turns clickability off
    // for fixed payment modes, which only holds because this runs first.
    view = finder.findRequiredView(source, R.id.rl_paywaymore, "field 'rlPaywaymore' and method 'onClick'");
    target.rlPaywaymore = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    target.tvPayonline = (TextView) finder.findRequiredView(source, R.id.tv_payonline, "field 'tvPayonline'");
    target.tvPaydisonline = (TextView) finder.findRequiredView(source, R.id.tv_paydisonline, "field 'tvPaydisonline'");
    target.llPayways = (LinearLayout) finder.findRequiredView(source, R.id.ll_payways, "field 'llPayways'");
    target.tvPrice = (TextView) finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.svPackagedetial = (ScrollView) finder.findRequiredView(source, R.id.sv_packagedetial, "field 'svPackagedetial'");
    // The two payment option rows share onClick, which tells them apart by id.
    view = finder.findRequiredView(source, R.id.rv_payonline, "field 'rvPayonline' and method 'onClick'");
    target.rvPayonline = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.rv_paydisonline, "field 'rvPaydisonline' and method 'onClick'");
    target.rvPaydisonline = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    target.tvPackagename = (TextView) finder.findRequiredView(source, R.id.tv_packagename, "field 'tvPackagename'");
    target.tvTotal = (TextView) finder.findRequiredView(source, R.id.tv_total, "field 'tvTotal'");
    target.rlTotalprice = (RelativeLayout) finder.findRequiredView(source, R.id.rl_totalprice, "field 'rlTotalprice'");
    target.tvName = (TextView) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.etName = (EditText) finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.tvPhone = (TextView) finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.etPhone = (EditText) finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
  }

  /**
   * Drops every reference set by inject so the target no longer holds the views. It does not touch
   * the click listeners, which stay on the views themselves.
   */
  public static void reset(com.k12n.activity.SubscribeOrderConfirmActivity target) {
    target.tvConfirmPackagename = null;
    target.ivTitleLeft = null;
    target.rlConfirmBarBg = null;
    target.tvOrder = null;
    target.rlBottom = null;
    target.tvChosestudent = null;
    target.ivAdd = null;
    target.tvStudentnamelist = null;
    target.tvTotalstudents = null;
    target.llStudents = null;
    target.ivArrow = null;
    target.rlChosestudents = null;
    target.llOdrerconfirmgoods = null;
    target.hsGoods = null;
    target.llRequired = null;
    target.tvNumber = null;
    target.llAddSubtract = null;
    target.ivPaywaymore = null;
    target.tvPayway = null;
    target.rlPaywaymore = null;
    target.tvPayonline = null;
    target.tvPaydisonline = null;
    target.llPayways = null;
    target.tvPrice = null;
    target.svPackagedetial = null;
    target.rvPayonline = null;
    target.rvPaydisonline = null;
    target.tvPackagename = null;
    target.tvTotal = null;
    target.rlTotalprice = null;
    target.tvName = null;
    target.etName = null;
    target.tvPhone = null;
    target.etPhone = null;
  }
}
