/*
 * Binds the activity's view fields to views in a layout source and later clears them again. inject
 * looks up each required id through the Finder, casts the result to the field's widget type and
 * stores it on the target, and also wires the title's left icon to the activity's onClick. reset
 * sets each of those same fields back to null. inject must run after the layout is in place, and
 * the two methods must cover the same fields so that reset leaves no view reference behind.
 */
package com.k12n.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.allen.library.SuperTextView;
import com.k12n.R;
import com.k12n.customview.ListViewForScrollView;

/**
 * Holds only static methods and keeps no state of its own; everything is written onto the target
 * passed in.
 */
public class SubAfterMarketDetailActivity$$ViewInjector {
    /**
     * Each findRequiredView call fails if the id is absent from source, and the quoted text names
     * the field in that error. So an id removed from the layout breaks the whole inject rather
     * than leaving one field null. The cast after each lookup must match the widget class used in
     * the layout, or a ClassCastException is thrown here.
     */
    public static void inject(ButterKnife.Finder finder, final SubAfterMarketDetailActivity target, Object source) {
        target.tvDetialPackagename = (TextView) finder.findRequiredView(source, R.id.tv_detial_packagename, "field 'tvDetialPackagename'");
        // One lookup serves both the ivTitleLeft field and the click binding, which is why its
        // description names the method as well as the field.
        View view = finder.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft' and method 'onClick'");
        target.ivTitleLeft = (ImageView) view;
        // The listener ignores the clicked view and calls the activity's no-argument onClick,
        // which finishes the screen. target is final so that the anonymous class can capture it.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onClick();
            }
        });
        target.rlOrderdetialBg = (RelativeLayout) finder.findRequiredView(source, R.id.rl_orderdetial_bg, "field 'rlOrderdetialBg'");
        target.tvOrdertitle = (TextView) finder.findRequiredView(source, R.id.tv_ordertitle, "field 'tvOrdertitle'");
        target.tvOrdernumber = (TextView) finder.findRequiredView(source, R.id.tv_ordernumber, "field 'tvOrdernumber'");
        target.tvOrderstauts = (TextView) finder.findRequiredView(source, R.id.tv_orderstauts, "field 'tvOrderstauts'");
        target.tvPackagename = (TextView) finder.findRequiredView(source, R.id.tv_packagename, "field 'tvPackagename'");
        target.lvGoods = (ListViewForScrollView) finder.findRequiredView(source, R.id.lv_goods, "field 'lvGoods'");
        target.llRequired = (LinearLayout) finder.findRequiredView(source, R.id.ll_required, "field 'llRequired'");
        target.tvTime = (TextView) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTimeout = (TextView) finder.findRequiredView(source, R.id.tv_timeout, "field 'tvTimeout'");
        target.rlChecktime = (RelativeLayout) finder.findRequiredView(source, R.id.rl_checktime, "field 'rlChecktime'");
        target.tvPriceKey = (TextView) finder.findRequiredView(source, R.id.tv_price_key, "field 'tvPriceKey'");
        target.tvPrice = (TextView) finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
        target.rlPrice = (RelativeLayout) finder.findRequiredView(source, R.id.rl_price, "field 'rlPrice'");
        target.tvReasonKey = (TextView) finder.findRequiredView(source, R.id.tv_reason_key, "field 'tvReasonKey'");
        target.tvReason = (TextView) finder.findRequiredView(source, R.id.tv_reason, "field 'tvReason'");
        target.rlReason = (RelativeLayout) finder.findRequiredView(source, R.id.rl_reason, "field 'rlReason'");
        target.tvDescribeKey = (TextView) finder.findRequiredView(source, R.id.tv_describe_key, "field 'tvDescribeKey'");
        target.tvDescribeValue = (TextView) finder.findRequiredView(source, R.id.tv_describe_value, "field 'tvDescribeValue'");
        target.rlDescribe = (RelativeLayout) finder.findRequiredView(source, R.id.rl_describe, "field 'rlDescribe'");
        target.tvResultKey = (TextView) finder.findRequiredView(source, R.id.tv_result_key, "field 'tvResultKey'");
        target.tvResult = (TextView) finder.findRequiredView(source, R.id.tv_result, "field 'tvResult'");
        target.rlResult = (RelativeLayout) finder.findRequiredView(source, R.id.rl_result, "field 'rlResult'");
        target.svAftersaledetial = (ScrollView) finder.findRequiredView(source, R.id.sv_aftersaledetial, "field 'svAftersaledetial'");
        target.tv_detial = (TextView) finder.findRequiredView(source, R.id.tv_detial, "field 'tv_detial'");
        target.rl = (RelativeLayout) finder.findRequiredView(source, R.id.rl, "field 'rl'");
        target.stv_returns = (SuperTextView) finder.findRequiredView(source, R.id.stv_returns, "field 'stv_returns'");
    }

    /**
     * Undoes inject field by field; the click listener set on the title icon is not removed here
     * and stays on that view.
     */
    public static void reset(SubAfterMarketDetailActivity target) {
        target.tvDetialPackagename = null;
        target.ivTitleLeft = null;
        target.rlOrderdetialBg = null;
        target.tvOrdertitle = null;
        target.tvOrdernumber = null;
        target.tvOrderstauts = null;
        target.tvPackagename = null;
        target.lvGoods = null;
        target.llRequired = null;
        target.tvTime = null;
        target.tvTimeout = null;
        target.rlChecktime = null;
        target.tvPriceKey = null;
        target.tvPrice = null;
        target.rlPrice = null;
        target.tvReasonKey = null;
        target.tvReason = null;
        target.rlReason = null;
        target.tvDescribeKey = null;
        target.tvDescribeValue = null;
        target.rlDescribe = null;
        target.tvResultKey = null;
        target.tvResult = null;
        target.rlResult = null;
        target.svAftersaledetial = null;
        target.tv_detial = null;
        target.rl = null;
        target.stv_returns = null;
    }
}
