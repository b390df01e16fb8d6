/*
 * Renders lapsed cart goods with the same row layout as the live children, hiding the selection
 * icon and the ll container and setting the lose image on the item view. Each row shows the image,
 * the name, the count and a total computed as unit price times count with BigDecimal. View
 * references live in adapter fields and are fetched again from the holder at the start of every
 * convert, so they refer only to the row being bound.
 */
package com.k12n.shoppingcart;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.k12n.R;
import com.k12n.util.Glideutils;

import java.math.BigDecimal;
import java.util.List;

/**
 * @description 失效的商品
 */
public class OverdueAdapter extends BaseQuickAdapter<CartDataBean.DataBean.OverdueShopListBean, BaseViewHolder> {
    /**
     * These fields describe only the row most recently bound; each convert call overwrites them.
     */
    private RelativeLayout itemClShop;
    private FrameLayout flContents;
    private RelativeLayout rl;

    private ImageView ivSelects;
    private FrameLayout fl;
    private ImageView ivPhoto;
    private AppCompatImageView items;
    private TextView tvName;
    private TextView tvPriceValue;

    private ImageView ivEditSubtract;
    private TextView tvEditBuyNumber;
    private ImageView ivEditAdd;
    private LinearLayout ll;
    private View view;
    public OverdueAdapter(@Nullable List<CartDataBean.DataBean.OverdueShopListBean> data) {
        super(R.layout.item_my_cart_second_newchild, data);
    }

    private void initView(BaseViewHolder helper) {
        flContents = helper.getView(R.id.fl_contents);
        itemClShop = helper.getView(R.id.item_cl_shop);
        rl = helper.getView(R.id.rl);
        ivSelects = helper.getView(R.id.iv_selects);
        fl = helper.getView(R.id.fl_content);
        // The photo id comes from the picture library's R class; ShoppingCarAdapter.ChildVH looks
        // it up the same way in the same layout.
        ivPhoto = helper.getView(com.luck.picture.lib.R.id.iv_photo);
        items = helper.getView(R.id.item);
        tvName = helper.getView(R.id.tv_name);
        tvPriceValue = helper.getView(R.id.tv_price_value);
        ivEditSubtract = helper.getView(R.id.iv_edit_subtract);
        tvEditBuyNumber = helper.getView(R.id.tv_edit_buy_number);
        ivEditAdd = helper.getView(R.id.iv_edit_add);
        ll = helper.getView(R.id.ll);
    }

    @Override
    protected void convert(BaseViewHolder helper, CartDataBean.DataBean.OverdueShopListBean item) {
        initView(helper);
        ivSelects.setVisibility(View.GONE);
        ll.setVisibility(View.GONE);
        Glideutils.loadImg(item.goods_image, ivPhoto);
        tvName.setText(item.goods_name);
        // For example, price "19.90" times count "3" gives 59.70, and doubleValue then shows
        // "¥59.7" because Double.toString drops trailing zeros. A null or non-numeric price or
        // count throws here.
        BigDecimal bigDecimal = new BigDecimal(item.goods_price);
        BigDecimal switchover = bigDecimal.multiply(new BigDecimal(item.goods_num));
        Double ds = switchover.doubleValue();
        tvPriceValue.setText("¥" + ds);
        tvEditBuyNumber.setText(item.goods_num);
        items.setImageResource(R.mipmap.lose);
    }

}
