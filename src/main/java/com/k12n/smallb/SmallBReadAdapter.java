/*
 * Binds each SmallBReadBean.GoodsListBean to one item_b row: the image and name, the price
 * prefixed with a yen sign and the market price, plus the item_actv_setmeal view, which is shown
 * or hidden by goods_type.
 */
package com.k12n.smallb;

import android.app.Activity;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.k12n.R;
import com.k12n.util.Glideutils;
import com.k12n.util.TextViewFlags;

import java.util.List;

public class SmallBReadAdapter extends BaseQuickAdapter<SmallBReadBean.GoodsListBean, BaseViewHolder> {


    private Activity mActivity;

    /**
     * The list may be null; convert looks up its view IDs in the item_b layout passed to the
     * superclass here.
     */
    public SmallBReadAdapter(@Nullable List<SmallBReadBean.GoodsListBean> data, Activity activity) {
        super(R.layout.item_b, data);
        mActivity = activity;

    }

    @Override
    protected void convert(BaseViewHolder helper, SmallBReadBean.GoodsListBean item) {

        AppCompatTextView actv_setmeal = (AppCompatTextView) helper.getView(R.id.item_actv_setmeal);

        AppCompatImageView on_item = (AppCompatImageView) helper.getView(R.id.iv_B_img);
        Glideutils.loadImg(item.getGoods_image(), on_item);
        AppCompatTextView tv_text = helper.getView(R.id.tv_B_text);
        tv_text.setText(item.getGoods_name());
        AppCompatTextView tv_title = helper.getView(R.id.item_atvmoney);
        // The price text is shown as it is, e.g. "12.50" becomes "¥12.50"; a null price makes
        // concat throw NullPointerException.
        tv_title.setText("¥".concat(item.getGoods_price()));
        AppCompatTextView marketPrice = helper.getView(R.id.item_actv_ps);
        TextViewFlags.setFlags(marketPrice, item.getGoods_marketprice());
        // goods of type 3 show the set-meal tag
        if (item.getGoods_type() == 3) {
            // Both branches set visibility because rows are reused, so a reused row must not keep
            // the previous item's state.
            actv_setmeal.setVisibility(View.VISIBLE);
        } else {
            actv_setmeal.setVisibility(View.GONE);
        }
    }
}
