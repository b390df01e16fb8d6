/*
 * Binds RecommendBean goods to item_recomend_retail rows: a centre-cropped image, the name, the
 * price prefixed with "¥", the market price through TextViewFlags, and a tap on the rl view that
 * opens GoodsDetialActivity for the item's goods_id from the held activity. A second adapter, kept
 * in the mBaseQuickAdapter field, does the same binding for HomeTwoBean products in
 * item_home_child rows but loads images through Glideutils. initView looks up a title, a "more"
 * label and a nested list in a row and gives that list a two-column grid.
 */
package com.k12n.home;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.k12n.R;
import com.k12n.activity.GoodsDetialActivity;
import com.k12n.customview.MyRecyclervVew;
import com.k12n.presenter.net.bean.RecommendBean;
import com.k12n.tinker.app.SampleApplicationLike;
import com.k12n.util.Glideutils;
import com.k12n.util.TextViewFlags;

public class RetailBookAdapter extends BaseQuickAdapter<RecommendBean.GoodsListBean, BaseViewHolder> {
    private AppCompatTextView itemActvTitle;
    private AppCompatTextView itemActvMore;
    private MyRecyclervVew mrv;
    private Activity mActivity;

    /**
     * Starts with no data; rows appear only once data is set or added on the adapter.
     */
    public RetailBookAdapter(Activity mActivity) {
        super(R.layout.item_recomend_retail);
        this.mActivity = mActivity;
    }

    private void initView(BaseViewHolder helper) {
        itemActvTitle = (AppCompatTextView) helper.getView(R.id.item_actv_title);
        itemActvMore = (AppCompatTextView) helper.getView(R.id.item_actv_more);
        mrv = (MyRecyclervVew) helper.getView(R.id.mrv);
        mrv.setLayoutManager(new GridLayoutManager(SampleApplicationLike.instance, 2));
    }

    @Override
    protected void convert(BaseViewHolder helper, final RecommendBean.GoodsListBean item) {
        AppCompatImageView icon = (AppCompatImageView) helper.getView(R.id.item_home_image);
        TextView goodsName = (AppCompatTextView) helper.getView(R.id.item_book_name);
        TextView nowPrice = (AppCompatTextView) helper.getView(R.id.item_goods_now_price);
        AppCompatTextView oldPrice = (AppCompatTextView) helper.getView(R.id.item_goods_old_price);
        // Glide is started with the application-wide context, so the request is not tied to this
        // activity's lifecycle; default_square shows while loading and again if loading fails.
        Glide.with(SampleApplicationLike.instance).load(item.getGoods_image()).apply(new RequestOptions().centerCrop().placeholder(R.mipmap.default_square).error(R.mipmap.default_square)).into(icon);
        goodsName.setText(item.getGoods_name());
        // A price of "12.50" displays as "¥12.50"; a null price makes concat throw
        // NullPointerException.
        nowPrice.setText("¥".concat(item.getGoods_price()));
        TextViewFlags.setFlags(oldPrice, item.getGoods_marketprice());
        // A new listener is set on every bind and captures this item, so a recycled row always
        // opens the product it currently shows.
        helper.getView(R.id.rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodsDetialActivity.getInstance(mActivity, item.getGoods_id());
            }
        });
    }

    /**
     * Created as a field initializer, this anonymous adapter reads mActivity from the enclosing
     * adapter at the moment a row is tapped.
     */
    BaseQuickAdapter mBaseQuickAdapter = new BaseQuickAdapter<HomeTwoBean.ListBean.GoodsListBean, BaseViewHolder>(R.layout.item_home_child) {

        @Override
        protected void convert(BaseViewHolder helper, final HomeTwoBean.ListBean.GoodsListBean item) {
            AppCompatImageView icon = (AppCompatImageView) helper.getView(R.id.item_home_image);
            TextView goodsName = (AppCompatTextView) helper.getView(R.id.item_book_name);
            TextView nowPrice = (AppCompatTextView) helper.getView(R.id.item_goods_now_price);
            AppCompatTextView oldPrice = (AppCompatTextView) helper.getView(R.id.item_goods_old_price);
            Glideutils.loadImg(item.getGoods_image(), icon);
            goodsName.setText(item.getGoods_name());
            nowPrice.setText("¥".concat(item.getGoods_price()));
            TextViewFlags.setFlags(oldPrice, item.getGoods_marketprice());
            helper.getView(R.id.rl).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GoodsDetialActivity.getInstance(mActivity, item.getGoods_id());
                }
            });
        }
    };
}
