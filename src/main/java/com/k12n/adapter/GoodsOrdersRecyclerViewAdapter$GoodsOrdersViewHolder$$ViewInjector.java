/*
 * Binds every widget field of one order-row view holder to its view in the row layout, and clears
 * those same fields again. inject looks up each view by resource id through the ButterKnife
 * finder, casts it to the field's declared type, and stores it on the holder. It has to run before
 * the adapter reads any holder field. reset sets the same fields back to null so the holder no
 * longer refers to the row's views.
 */
package com.k12n.adapter;

import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.k12n.R;

/**
 * Static helper with no state of its own; the holder's constructor reaches it through
 * ButterKnife.inject.
 */
public class GoodsOrdersRecyclerViewAdapter$GoodsOrdersViewHolder$$ViewInjector
{
    /**
     * source is the row view, or whatever the finder searches. findRequiredView fails when an id
     * is not present, and its description string names the field that could not be bound. Each
     * cast must match the view type in the layout, or a ClassCastException is thrown.
     */
    public static void inject(ButterKnife.Finder finder, final GoodsOrdersRecyclerViewAdapter.GoodsOrdersViewHolder target, Object source)
    {
        // Assigns each field in turn; a lookup that fails stops the remaining fields from being
        // set.
        target.tvOrdersnKey = (TextView)finder.findRequiredView(source, R.id.tv_ordersn_key, "field 'tvOrdersnKey'"); target.tvOrdersn = (TextView)finder.findRequiredView(source, R.id.tv_ordersn, "field 'tvOrdersn'"); target.tvOrderstate = (TextView)finder.findRequiredView(source, R.id.tv_orderstate, "field 'tvOrderstate'"); target.ivGoodsImage = (ImageView)finder.findRequiredView(source, R.id.iv_goods_image, "field 'ivGoodsImage'"); target.tvGoodsText = (TextView)finder.findRequiredView(source, R.id.tv_goods_text, "field 'tvGoodsText'"); target.tvPricekey = (TextView)finder.findRequiredView(source, R.id.tv_pricekey, "field 'tvPricekey'"); target.tvPricevalue = (TextView)finder.findRequiredView(source, R.id.tv_pricevalue, "field 'tvPricevalue'"); target.tvNumber = (TextView)finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'"); target.rlDetialSinglegoods = (RelativeLayout)finder.findRequiredView(source, R.id.rl_detial_singlegoods, "field 'rlDetialSinglegoods'"); target.llOdrerdetialgoods = (LinearLayout)finder.findRequiredView(source, R.id.ll_odrerdetialgoods, "field 'llOdrerdetialgoods'"); target.hsGoods = (HorizontalScrollView)finder.findRequiredView(source, R.id.hs_goods, "field 'hsGoods'"); target.rlDetail = (RelativeLayout)finder.findRequiredView(source, R.id.rl_detail, "field 'rlDetail'"); target.tvGoodsFee = (TextView)finder.findRequiredView(source, R.id.tv_goods_fee, "field 'tvGoodsFee'"); target.tvGoodsPrice = (TextView)finder.findRequiredView(source, R.id.tv_goods_price, "field 'tvGoodsPrice'"); target.tvGoodsNeedpay = (TextView)finder.findRequiredView(source, R.id.tv_goods_needpay, "field 'tvGoodsNeedpay'"); target.tvGoodsGoodsnumb = (TextView)finder.findRequiredView(source, R.id.tv_goods_goodsnumb, "field 'tvGoodsGoodsnumb'"); target.tvDelete = (TextView)finder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete'"); target.tvTocancle = (TextView)finder.findRequiredView(source, R.id.tv_tocancle, "field 'tvTocancle'"); target.tvTorefund = (TextView)finder.findRequiredView(source, R.id.tv_torefund, "field 'tvTorefund'");  target.tvAftersales = (TextView)finder.findRequiredView(source, R.id.tv_aftersales, "field 'tvAftersales'"); target.tvTopay = (TextView)finder.findRequiredView(source, R.id.tv_topay, "field 'tvTopay'"); target.tvLogistics = (TextView)finder.findRequiredView(source, R.id.tv_logistics, "field 'tvLogistics'"); target.tvToreceive = (TextView)finder.findRequiredView(source, R.id.tv_toreceive, "field 'tvToreceive'"); target.tvEvaluation = (TextView)finder.findRequiredView(source, R.id.tv_evaluation, "field 'tvEvaluation'"); target.rlBottom = (RelativeLayout)finder.findRequiredView(source, R.id.rl_bottom, "field 'rlBottom'");
    }
    
    /**
     * Undoes inject field for field, so it should null exactly the fields that inject sets.
     */
    public static void reset(GoodsOrdersRecyclerViewAdapter.GoodsOrdersViewHolder target)
    {
        // Nulling these references releases the views; after this the holder must be injected
        // again before any of its fields are read.
        target.tvOrdersnKey = null; target.tvOrdersn = null; target.tvOrderstate = null; target.ivGoodsImage = null; target.tvGoodsText = null; target.tvPricekey = null; target.tvPricevalue = null; target.tvNumber = null; target.rlDetialSinglegoods = null; target.llOdrerdetialgoods = null; target.hsGoods = null; target.rlDetail = null; target.tvGoodsFee = null; target.tvGoodsPrice = null; target.tvGoodsNeedpay = null; target.tvGoodsGoodsnumb = null; target.tvDelete = null; target.tvTocancle = null; target.tvTorefund = null;target.tvAftersales = null;target.tvTopay = null; target.tvLogistics = null; target.tvToreceive = null; target.tvEvaluation = null; target.rlBottom = null;
    }
}
