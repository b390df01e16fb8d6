/*
 * Binds recommended goods into the item_home_child row layout. Each row gets an image, a name, a
 * price shown after "¥", and a market price passed to TextViewFlags. Tapping a row opens goods
 * detail for that item through the activity given at construction. A second adapter field does the
 * same for HomeTwoBean goods, sharing the layout and the activity.
 */
package com.k12n.home;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.k12n.R;
import com.k12n.activity.GoodsDetialActivity;
import com.k12n.customview.MyRecyclervVew;
import com.k12n.presenter.net.bean.datainfobean.ShopRecommendInfo;
import com.k12n.tinker.app.SampleApplicationLike;
import com.k12n.util.Glideutils;
import com.k12n.util.TextViewFlags;

/**
 * 编写一个通用的子适配器
 */

public class HomeTestAdapter extends BaseQuickAdapter<ShopRecommendInfo.GoodsListBean, BaseViewHolder> {

    private AppCompatTextView itemActvTitle;
    private AppCompatTextView itemActvMore;
    private MyRecyclervVew mrv;
    /**
     * Used to open the detail screen from a row tap, so it must be the activity that hosts this
     * list.
     */
    private Activity mActivity;

    public HomeTestAdapter(Activity mActivity) {
        // Starts with no data; items are supplied later through the adapter's data methods.
        super(R.layout.item_home_child);
        this.mActivity = mActivity;
    }

    private void initView(BaseViewHolder helper) {
        itemActvTitle = helper.getView(R.id.item_actv);
        itemActvMore = helper.getView(R.id.item_actv_more);

        mrv = helper.getView(R.id.mrv);
        mrv.setLayoutManager(new GridLayoutManager(SampleApplicationLike.instance,2));

    }



    @Override
    protected void convert(BaseViewHolder helper, final ShopRecommendInfo.GoodsListBean item) {

        AppCompatImageView imgHead =helper.getView(R.id.img_goods);
        AppCompatTextView tvGoodsName =helper.getView(R.id.tv_goodsname);
        AppCompatTextView tvGoodsprice =helper.getView(R.id.tv_goodsprice);
        AppCompatTextView tvGoodsmarketprice =helper.getView(R.id.tv_goodsmarkerprice);

        Glideutils.loadImg(item.getGoods_image(),imgHead);
        tvGoodsName.setText(item.getGoods_name());
        // A price such as "8.50" is shown as "¥8.50".
        tvGoodsprice.setText("¥" + item.getGoods_price());
        TextViewFlags.setFlags(tvGoodsmarketprice, item.getGoods_marketprice());

        // A fresh listener is attached on every bind, so a recycled row opens the item it now
        // shows rather than an earlier one. Making item final lets the listener capture it.
        helper.getView(R.id.rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodsDetialActivity.getInstance(mActivity, item.getGoods_id());
            }
        });

    }

    /**
     * Inline adapter for HomeTwoBean goods. It binds the same views in the same order and reuses
     * the outer mActivity for taps.
     */
    BaseQuickAdapter mBaseQuickAdapter=new BaseQuickAdapter<HomeTwoBean.ListBean.GoodsListBean, BaseViewHolder>(R.layout.item_home_child) {
        @Override
        protected void convert(BaseViewHolder helper, final HomeTwoBean.ListBean.GoodsListBean item) {

            AppCompatImageView imgHead =helper.getView(R.id.img_goods);
            TextView tvGoodsName =helper.getView(R.id.tv_goodsname);
            TextView tvGoodsprice =helper.getView(R.id.tv_goodsprice);
            AppCompatTextView tvGoodsmarketprice =helper.getView(R.id.tv_goodsmarkerprice);

            Glideutils.loadImg(item.getGoods_image(),imgHead);
            tvGoodsName.setText(item.getGoods_name());
            tvGoodsprice.setText("¥"+item.getGoods_price());
            TextViewFlags.setFlags(tvGoodsmarketprice,item.getGoods_marketprice());

            helper.getView(R.id.rl).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GoodsDetialActivity.getInstance(mActivity,item.getGoods_id());
                }
            });

        }
    };
}
