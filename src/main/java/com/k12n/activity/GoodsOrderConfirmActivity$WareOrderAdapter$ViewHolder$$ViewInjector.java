/*
 * Binds the seven views of one goods row to a WareOrderAdapter ViewHolder. inject finds each view
 * by id inside the row passed as source and casts it to the holder's field type, and reset nulls
 * the fields again. No click listener is set here; the adapter's getView attaches the row's click
 * handling itself.
 */
package com.k12n.activity;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.k12n.R;

public class GoodsOrderConfirmActivity$WareOrderAdapter$ViewHolder$$ViewInjector {
    /**
     * source is the inflated item_order_retailgoods row, so ids resolve only within that row, and
     * a missing id fails the lookup.
     */
    public static void inject(ButterKnife.Finder finder, GoodsOrderConfirmActivity.WareOrderAdapter.ViewHolder target, Object source) {
        target.homeImageleft = (ImageView) finder.findRequiredView(source, R.id.home_imageleft, "field 'homeImageleft'");
        target.homeTextrightTop = (TextView) finder.findRequiredView(source, R.id.home_textright_top, "field 'homeTextrightTop'");
        target.tvPricekey = (TextView) finder.findRequiredView(source, R.id.tv_pricekey, "field 'tvPricekey'");
        target.tvPricevalue = (TextView) finder.findRequiredView(source, R.id.tv_pricevalue, "field 'tvPricevalue'");
        target.tvCount = (TextView) finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
        target.homeTextright = (RelativeLayout) finder.findRequiredView(source, R.id.home_textright, "field 'homeTextright'");
        target.llImageleft = (RelativeLayout) finder.findRequiredView(source, R.id.ll_imageleft, "field 'llImageleft'");
    }

    public static void reset(GoodsOrderConfirmActivity.WareOrderAdapter.ViewHolder target) {
        target.homeImageleft = null;
        target.homeTextrightTop = null;
        target.tvPricekey = null;
        target.tvPricevalue = null;
        target.tvCount = null;
        target.homeTextright = null;
        target.llImageleft = null;
    }
}
