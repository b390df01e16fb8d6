/*
 * Binds each view field of the refunds adapter's row holder to the matching view in an inflated
 * row, and clears those fields again. inject looks up 21 views by resource id through the
 * ButterKnife Finder and casts each one to its field's type. reset sets the same 21 fields to
 * null. ButterKnife.inject, called from the holder's constructor, dispatches here, so this field
 * list has to match the holder's @InjectView fields one for one.
 */
package com.k12n.adapter;

import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.ButterKnife;

import com.k12n.R;

public class MyAlterOrderRefundsAdapter$ViewHolder$$ViewInjector {
    /**
     * findRequiredView fails with an error naming the field in the quoted string when source lacks
     * that id, so a layout missing any of these views fails when the row is first bound rather
     * than later through a null field; each cast must match the class the layout declares, or a
     * ClassCastException follows.
     */
    public static void inject(ButterKnife.Finder finder, final MyAlterOrderRefundsAdapter.ViewHolder target, Object source) {
        target.tvStoreName = (TextView) finder.findRequiredView(source, R.id.tv_store_name, "field 'tvStoreName'");
        target.ll = (LinearLayout) finder.findRequiredView(source, R.id.ll, "field 'll'");
        target.llBig = (LinearLayout) finder.findRequiredView(source, R.id.ll_big, "field 'llBig'");
        target.ivGoodsImage = (ImageView) finder.findRequiredView(source, R.id.iv_goods_image, "field 'ivGoodsImage'");
        target.tvGoodsText = (TextView) finder.findRequiredView(source, R.id.tv_goods_text, "field 'tvGoodsText'");
        target.tvPricekey = (TextView) finder.findRequiredView(source, R.id.tv_pricekey, "field 'tvPricekey'");
        target.tvPricevalue = (TextView) finder.findRequiredView(source, R.id.tv_pricevalue, "field 'tvPricevalue'");
        target.tvNumber = (TextView) finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
        target.rlDetialSinglegoods = (RelativeLayout) finder.findRequiredView(source, R.id.rl_detial_singlegoods, "field 'rlDetialSinglegoods'");
        target.llOdrerdetialgoods = (LinearLayout) finder.findRequiredView(source, R.id.ll_odrerdetialgoods, "field 'llOdrerdetialgoods'");
        target.hsGoods = (HorizontalScrollView) finder.findRequiredView(source, R.id.hs_goods, "field 'hsGoods'");
        target.rlDetail = (RelativeLayout) finder.findRequiredView(source, R.id.rl_detail, "field 'rlDetail'");
        target.tvDate = (TextView) finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
        target.tvRefundPrice = (TextView) finder.findRequiredView(source, R.id.tv_refund_price, "field 'tvRefundPrice'");
        target.tvReturn = (TextView) finder.findRequiredView(source, R.id.tv_return, "field 'tvReturn'");
        target.tvReturnDeliver = (TextView) finder.findRequiredView(source, R.id.tv_return_deliver, "field 'tvReturnDeliver'");
        target.rlReturn = (RelativeLayout) finder.findRequiredView(source, R.id.rl_return, "field 'rlReturn'");
        target.tvRefund = (TextView) finder.findRequiredView(source, R.id.tv_refund, "field 'tvRefund'");
        target.rlRefund = (RelativeLayout) finder.findRequiredView(source, R.id.rl_refund, "field 'rlRefund'");
        target.rlBottom = (RelativeLayout) finder.findRequiredView(source, R.id.rl_bottom, "field 'rlBottom'");
        // The field is typed AppCompatImageView, so the view with id item_tag in the row layout
        // must be that class or a subclass.
        target.item_tag = (AppCompatImageView) finder.findRequiredView(source, R.id.item_tag, "field 'item_tag'");
    }

    /**
     * Drops every view reference inject set; after this the holder cannot bind a row until inject
     * runs again on a fresh view.
     */
    public static void reset(MyAlterOrderRefundsAdapter.ViewHolder target) {
        target.tvStoreName = null;
        target.ll = null;
        target.llBig = null;
        target.ivGoodsImage = null;
        target.tvGoodsText = null;
        target.tvPricekey = null;
        target.tvPricevalue = null;
        target.tvNumber = null;
        target.rlDetialSinglegoods = null;
        target.llOdrerdetialgoods = null;
        target.hsGoods = null;
        target.rlDetail = null;
        target.tvDate = null;
        target.tvRefundPrice = null;
        target.tvReturn = null;
        target.tvReturnDeliver = null;
        target.rlReturn = null;
        target.tvRefund = null;
        target.rlRefund = null;
        target.rlBottom = null;
        target.item_tag = null;
    }
}
