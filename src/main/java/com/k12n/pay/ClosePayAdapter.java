/*
 * Binds each goods row of the order screen: for every item it looks up the row's views, loads the
 * image through Glideutils, and shows the name, the price prefixed with ¥ and the quantity
 * prefixed with x.
 */
package com.k12n.pay;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.k12n.R;
import com.k12n.util.Glideutils;

import java.util.List;

public class ClosePayAdapter extends BaseQuickAdapter<ClosePayBean.GoodsListBean,BaseViewHolder> {
    public ClosePayAdapter(@Nullable List<ClosePayBean.GoodsListBean> data) {
        super(R.layout.item_close_pay, data);
    }

    private AppCompatImageView itemAciv;
    private AppCompatTextView itemActvBookname;
    private AppCompatTextView itemActvPrice;
    private AppCompatTextView itemActvNumber;
    /**
     * The view fields are re-fetched for every bound row, so they point at the holder being
     * converted; convert calls this before touching them.
     */
    private void initView(BaseViewHolder helper) {
        itemAciv = (AppCompatImageView) helper.getView(R.id.item_aciv);
        itemActvBookname = (AppCompatTextView) helper.getView(R.id.item_actv_bookname);
        itemActvPrice = (AppCompatTextView) helper.getView(R.id.item_actv_price);
        itemActvNumber = (AppCompatTextView) helper.getView(R.id.item_actv_number);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClosePayBean.GoodsListBean item) {
        initView(helper);
        String goodsImage = item.getGoods_image();
        Glideutils.loadImg(goodsImage,itemAciv);

        itemActvBookname.setText(item.getGoods_name());
        // String.concat needs a non-null price string, so a null goods price would throw here.
        itemActvPrice.setText("¥".concat(item.getGoods_price()));
        itemActvNumber.setText("x"+item.getGoods_num());
    }
}
