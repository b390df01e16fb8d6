/*
 * Connects GoodsOrderConfirmActivity to the views of its inflated layout. inject looks up each
 * required view by resource id in source, casts it to the type of the matching activity field and
 * assigns it. For the eight views that the activity handles in onClick, it also sets a listener
 * that forwards the click there. reset sets every field that inject filled back to null. The
 * activity's ButterKnife.inject call in onCreate comes after setContentView, so every id looked up
 * here must already be in that layout.
 */
package com.k12n.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.ButterKnife;

import com.k12n.R;

public class GoodsOrderConfirmActivity$$ViewInjector {
    /**
     * finder.findRequiredView fails with an error that quotes the given description when source
     * has no view with that id. So every id listed here must exist in the layout, and no field
     * assigned below can be left null once inject returns normally.
     */
    public static void inject(ButterKnife.Finder finder, final GoodsOrderConfirmActivity target, Object source) {
        target.tvConfirmPackagename = (TextView) finder.findRequiredView(source, R.id.tv_confirm_packagename, "field 'tvConfirmPackagename'");
        // Views that also get a click handler are held in a local first, so one lookup serves both
        // the field assignment and setOnClickListener. The description names both bindings, so a
        // failure message says which one broke.
        View view = finder.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft' and method 'onClick'");
        target.ivTitleLeft = (ImageView) view;
        // Every forwarding listener calls the same target.onClick with the clicked view, so the
        // activity tells these eight sources apart only by view id.
        view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                target.onClick(view);
            }
        });
        // Plain field bindings need only the cast. If the layout holds a widget of another class
        // under this id, the cast throws ClassCastException during inject.
        target.rlConfirmbarBg = (RelativeLayout) finder.findRequiredView(source, R.id.rl_confirmbar_bg, "field 'rlConfirmbarBg'");
        target.rlBottom = (RelativeLayout) finder.findRequiredView(source, R.id.rl_bottom, "field 'rlBottom'");
        target.tvName = (TextView) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvAddress = (TextView) finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
        target.ivArrow = (ImageView) finder.findRequiredView(source, R.id.iv_arrow, "field 'ivArrow'");
        target.lvCart = (ListView) finder.findRequiredView(source, R.id.lv_cart, "field 'lvCart'");
        target.ivPaywaymore = (ImageView) finder.findRequiredView(source, R.id.iv_paywaymore, "field 'ivPaywaymore'");
        target.tvPayway = (TextView) finder.findRequiredView(source, R.id.tv_payway, "field 'tvPayway'");
        View view2 = finder.findRequiredView(source, R.id.rl_paywaymore, "field 'rlPaywaymore' and method 'onClick'");
        target.rlPaywaymore = (RelativeLayout) view2;
        view2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                target.onClick(view);
            }
        });
        target.tvPayonline = (TextView) finder.findRequiredView(source, R.id.tv_payonline, "field 'tvPayonline'");
        View view3 = finder.findRequiredView(source, R.id.rv_payonline, "field 'rvPayonline' and method 'onClick'");
        target.rvPayonline = (RelativeLayout) view3;
        view3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                target.onClick(view);
            }
        });
        target.tvPaydisonline = (TextView) finder.findRequiredView(source, R.id.tv_paydisonline, "field 'tvPaydisonline'");
        View view4 = finder.findRequiredView(source, R.id.rv_paydisonline, "field 'rvPaydisonline' and method 'onClick'");
        target.rvPaydisonline = (RelativeLayout) view4;
        view4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                target.onClick(view);
            }
        });
        // llPayways is the container of payment options that the activity shows or hides each time
        // rl_paywaymore is tapped.
        target.llPayways = (LinearLayout) finder.findRequiredView(source, R.id.ll_payways, "field 'llPayways'");
        target.tvGoodstotalprice = (TextView) finder.findRequiredView(source, R.id.tv_goodstotalprice, "field 'tvGoodstotalprice'");
        target.tvFreight = (TextView) finder.findRequiredView(source, R.id.tv_freight, "field 'tvFreight'");
        target.tvOrdertotalprice = (TextView) finder.findRequiredView(source, R.id.tv_ordertotalprice, "field 'tvOrdertotalprice'");
        target.svPackagedetial = (ScrollView) finder.findRequiredView(source, R.id.sv_packagedetial, "field 'svPackagedetial'");
        // bt_pay and bt_order are the two submit buttons; the activity keeps only one of them
        // visible, depending on the chosen payment method.
        View view5 = finder.findRequiredView(source, R.id.bt_pay, "field 'btPay' and method 'onClick'");
        target.btPay = (Button) view5;
        view5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                target.onClick(view);
            }
        });
        View view6 = finder.findRequiredView(source, R.id.bt_order, "field 'btOrder' and method 'onClick'");
        target.btOrder = (Button) view6;
        view6.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                target.onClick(view);
            }
        });
        target.tvPhone = (TextView) finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
        target.tvAddAddress = (TextView) finder.findRequiredView(source, R.id.tv_add_address, "field 'tvAddAddress'");
        View view7 = finder.findRequiredView(source, R.id.rl_invoice, "field 'rlInvoice' and method 'onClick'");
        target.rlInvoice = (RelativeLayout) view7;
        view7.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                target.onClick(view);
            }
        });
        target.rlBottomBt = (RelativeLayout) finder.findRequiredView(source, R.id.rl_bottom_bt, "field 'rlBottomBt'");
        target.tvTotal = (TextView) finder.findRequiredView(source, R.id.tv_total, "field 'tvTotal'");
        target.rlTotalprice = (RelativeLayout) finder.findRequiredView(source, R.id.rl_totalprice, "field 'rlTotalprice'");
        // rl_address starts the address picker through the activity's onClick.
        View view8 = finder.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onClick'");
        target.rlAddress = (RelativeLayout) view8;
        view8.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                target.onClick(view);
            }
        });
        target.mRlLink = (RelativeLayout) finder.findRequiredView(source, R.id.rl_link, "field 'mRlLink'");
        // The two contact edit texts are checked when the delivery type is "2" and are always
        // copied into the payment screen's extras.
        target.acet_link_person = (AppCompatEditText) finder.findRequiredView(source, R.id.acet_link_person, "field 'acet_link_person'");
        target.acet_phone_person = (AppCompatEditText) finder.findRequiredView(source, R.id.acet_phone_person, "field 'acet_phone_person'");
    }

    /**
     * Releases the view references by nulling the same fields that inject set. The click listeners
     * set on the views are not removed, and each of them still holds target.
     */
    public static void reset(GoodsOrderConfirmActivity target) {
        target.tvConfirmPackagename = null;
        target.ivTitleLeft = null;
        target.rlConfirmbarBg = null;
        target.rlBottom = null;
        target.tvName = null;
        target.tvAddress = null;
        target.ivArrow = null;
        target.lvCart = null;
        target.ivPaywaymore = null;
        target.tvPayway = null;
        target.rlPaywaymore = null;
        target.tvPayonline = null;
        target.rvPayonline = null;
        target.tvPaydisonline = null;
        target.rvPaydisonline = null;
        target.llPayways = null;
        target.tvGoodstotalprice = null;
        target.tvFreight = null;
        target.tvOrdertotalprice = null;
        target.svPackagedetial = null;
        target.btPay = null;
        target.btOrder = null;
        target.tvPhone = null;
        target.tvAddAddress = null;
        target.rlInvoice = null;
        target.rlBottomBt = null;
        target.tvTotal = null;
        target.rlTotalprice = null;
        target.rlAddress = null;
        target.mRlLink = null;
        target.acet_link_person = null;
        target.acet_phone_person = null;
    }
}
