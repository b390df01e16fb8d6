/*
 * Binds the views of the StudentOrderConfirmActivity layout to the activity's fields, and can
 * clear them again. inject looks up each id in the given source through the ButterKnife Finder,
 * casts the view to the field's type and stores it on the target. Four of these views (tv_order,
 * rl_paywaymore, rv_payonline, rv_paydisonline) also get a click listener. Each of those listeners
 * forwards to the target's single onClick method, which switches on the view id. reset nulls the
 * same set of fields. inject has to run after the layout is set, because every lookup is required.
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

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.ButterKnife;

import com.allen.library.SuperTextView;
import com.k12n.R;
import com.k12n.customview.MyRecyclervVew;
import com.k12n.customview.ToolBarView;

/**
 * Holds only static methods. ButterKnife finds this class by its name and runs inject when the
 * activity calls ButterKnife.inject(this).
 */
public class StudentOrderConfirmActivity$$ViewInjector {
    /**
     * source is the object the views are searched in; for ButterKnife.inject(this) that is the
     * activity itself. target is final so the anonymous listeners below can call it.
     */
    public static void inject(ButterKnife.Finder finder, final StudentOrderConfirmActivity target, Object source) {
        // findRequiredView fails with an error that quotes the description string when the id is
        // absent. So if the layout lacks any of these ids, injection stops at that field.
        target.tvConfirmPackagename = (TextView) finder.findRequiredView(source, R.id.tv_confirm_packagename, "field 'tvConfirmPackagename'");
        target.ivTitleLeft = (ImageView) finder.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft'");
        target.rlStuconfirmBarBg = (RelativeLayout) finder.findRequiredView(source, R.id.rl_stuconfirmbar_bg, "field 'rlStuconfirmBarBg'");
        // The view is kept in a local first because it is both stored in the field and given a
        // listener. The description names both uses so that a failure message points at each of
        // them.
        View view = finder.findRequiredView(source, R.id.tv_order, "field 'tvOrder' and method 'onClick'");
        target.tvOrder = (TextView) view;
        // The listener hands the clicked view to target.onClick, whose switch on view.getId()
        // picks the action. Replacing this listener elsewhere would bypass that switch.
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0) {
                        target.onClick(p0);
                    }
                });
        target.rlBottom = (RelativeLayout) finder.findRequiredView(source, R.id.rl_bottom, "field 'rlBottom'");
        target.tvStudentname = (TextView) finder.findRequiredView(source, R.id.tv_studentname, "field 'tvStudentname'");
        target.tvClass = (TextView) finder.findRequiredView(source, R.id.tv_class, "field 'tvClass'");
        target.llStudents = (LinearLayout) finder.findRequiredView(source, R.id.ll_students, "field 'llStudents'");
        target.hsGoods = (HorizontalScrollView) finder.findRequiredView(source, R.id.hs_goods, "field 'hsGoods'");
        target.llRequired = (LinearLayout) finder.findRequiredView(source, R.id.ll_required, "field 'llRequired'");
        target.tvNumber = (TextView) finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
        target.llAddSubtract = (RelativeLayout) finder.findRequiredView(source, R.id.ll_add_subtract, "field 'llAddSubtract'");
        target.ivPaywaymore = (ImageView) finder.findRequiredView(source, R.id.iv_paywaymore, "field 'ivPaywaymore'");
        target.tvPayway = (TextView) finder.findRequiredView(source, R.id.tv_payway, "field 'tvPayway'");
        // Same field-plus-listener pattern. For this id, onClick toggles the visibility of the
        // payment-method list and swaps the arrow image.
        View view1 = finder.findRequiredView(source, R.id.rl_paywaymore, "field 'rlPaywaymore' and method 'onClick'");
        target.rlPaywaymore = (RelativeLayout) view1;
        view1.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0) {
                        target.onClick(p0);
                    }
                });
        target.tvPayonline = (TextView) finder.findRequiredView(source, R.id.tv_payonline, "field 'tvPayonline'");
        target.tvPaydisonline = (TextView) finder.findRequiredView(source, R.id.tv_paydisonline, "field 'tvPaydisonline'");
        target.llPayways = (LinearLayout) finder.findRequiredView(source, R.id.ll_payways, "field 'llPayways'");
        target.tvPrice = (TextView) finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
        target.svPackagedetial = (ScrollView) finder.findRequiredView(source, R.id.sv_packagedetial, "field 'svPackagedetial'");
        // Clicks here reach the onClick case that colours the online option and sets the button
        // text to the go-to-pay label.
        View view2 = finder.findRequiredView(source, R.id.rv_payonline, "field 'rvPayonline' and method 'onClick'");
        target.rvPayonline = (RelativeLayout) view2;
        view2.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0) {
                        target.onClick(p0);
                    }
                });
        // Clicks here reach the onClick case that sets the delivery-payment label and the
        // create-order button text.
        View view3 = finder.findRequiredView(source, R.id.rv_paydisonline, "field 'rvPaydisonline' and method 'onClick'");
        target.rvPaydisonline = (RelativeLayout) view3;
        view3.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0) {
                        target.onClick(p0);
                    }
                });
        target.tvPackagename = (TextView) finder.findRequiredView(source, R.id.tv_packagename, "field 'tvPackagename'");
        target.tvTotal = (TextView) finder.findRequiredView(source, R.id.tv_total, "field 'tvTotal'");
        target.rlTotalprice = (RelativeLayout) finder.findRequiredView(source, R.id.rl_totalprice, "field 'rlTotalprice'");
        target.llOdrerconfirmgoods = (LinearLayout) finder.findRequiredView(source, R.id.ll_odrerconfirmgoods, "field 'llOdrerconfirmgoods'");
        target.tvName = (TextView) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.etName = (EditText) finder.findRequiredView(source, R.id.et_name, "field 'etName'");
        target.tvPhone = (TextView) finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
        target.etPhone = (EditText) finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
        // The AppCompat fields hold the contact name and phone that the activity validates and
        // sends with the order.
        target.acet_link_person = (AppCompatEditText) finder.findRequiredView(source, R.id.acet_link_person, "field 'acet_link_person'");
        target.acet_phone_person = (AppCompatEditText) finder.findRequiredView(source, R.id.acet_phone_person, "field 'acet_phone_person'");
        target.actv_name = (AppCompatTextView) finder.findRequiredView(source, R.id.actv_name, "field 'actv_name'");
        target.actv_address = (AppCompatTextView) finder.findRequiredView(source, R.id.actv_address, "field 'actv_address'");
        // Custom view classes are cast directly, so the layout must declare these ids with these
        // classes; otherwise the cast throws ClassCastException.
        target.tbv = (ToolBarView) finder.findRequiredView(source, R.id.tbv, "field 'tbv'");
        target.mv = (MyRecyclervVew) finder.findRequiredView(source, R.id.mv, "field 'mv'");
        // The SuperTextView fields include the three payment checkboxes (stv_pay,
        // stv_pay_delivery, stv_pay_free), which the activity wires up itself in onCreate rather
        // than here.
        target.stv_number = (SuperTextView) finder.findRequiredView(source, R.id.stv_number, "field 'stv_number'");
        target.actv_activity_name = (AppCompatTextView) finder.findRequiredView(source, R.id.actv_activity_name, "field 'actv_activity_name'");
        target.mStvPay = (SuperTextView) finder.findRequiredView(source, R.id.stv_pay, "field 'mStvPay'");
        target.mStvPayDelivery = (SuperTextView) finder.findRequiredView(source, R.id.stv_pay_delivery, "field 'mStvPayDelivery'");
        target.mStvPayFree = (SuperTextView) finder.findRequiredView(source, R.id.stv_pay_free, "field 'mStvPayFree'");
        target.actv_cost = (AppCompatTextView) finder.findRequiredView(source, R.id.actv_cost, "field 'actv_cost'");
        target.stv_address = (SuperTextView) finder.findRequiredView(source, R.id.stv_address, "field 'stv_address'");
        target.actv_add_address = (AppCompatTextView) finder.findRequiredView(source, R.id.actv_add_address, "field 'actv_add_address'");
        target.rl_people_address = (LinearLayout) finder.findRequiredView(source, R.id.rl_people_address, "field 'rl_people_address'");
        target.stv_distribution_name = (SuperTextView) finder.findRequiredView(source, R.id.stv_distribution_name, "field 'stv_distribution_name'");
        target.stv_distribution_txt = (SuperTextView) finder.findRequiredView(source, R.id.stv_distribution_txt, "field 'stv_distribution_txt'");
        target.st_freight = (SuperTextView) finder.findRequiredView(source, R.id.st_freight, "field 'st_freight'");
    }

    /**
     * Nulls every field that inject set, in the same order. It does not remove the click
     * listeners, so the views still forward clicks to the activity. Any field read after reset is
     * null.
     */
    public static void reset(StudentOrderConfirmActivity target) {
        target.tvConfirmPackagename = null;
        target.ivTitleLeft = null;
        target.rlStuconfirmBarBg = null;
        target.tvOrder = null;
        target.rlBottom = null;
        target.tvStudentname = null;
        target.tvClass = null;
        target.llStudents = null;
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
        target.llOdrerconfirmgoods = null;
        target.tvName = null;
        target.etName = null;
        target.tvPhone = null;
        target.etPhone = null;
        target.acet_link_person = null;
        target.acet_phone_person = null;
        target.actv_name = null;
        target.actv_address = null;
        target.tbv = null;
        target.mv = null;
        target.stv_number = null;
        target.actv_activity_name = null;
        target.mStvPay = null;
        target.mStvPayDelivery = null;
        target.mStvPayFree = null;
        target.actv_cost = null;
        target.stv_address = null;
        target.actv_add_address = null;
        target.rl_people_address = null;
        target.stv_distribution_name = null;
        target.stv_distribution_txt = null;
        target.st_freight = null;
    }
}
