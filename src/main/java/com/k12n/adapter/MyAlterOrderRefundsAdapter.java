/*
 * Feeds a list view with after-sale refund or return records, one row per RefundReturnListBean,
 * and reuses rows through a ViewHolder stored as the view's tag. getView fills in the store name,
 * date, amount and an order-type badge. It then shows either a single-goods block or a horizontal
 * strip of goods thumbnails, depending on how many goods the record has. The type string given at
 * construction chooses between the refund footer and the return footer, and row or thumbnail taps
 * open GoodsDetailsActivity. Taps on the deliver button go to whatever listener
 * setOnReturnDeliverListener stored.
 */
package com.k12n.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.k12n.R;
import com.k12n.activity.GoodsDetailsActivity;
import com.k12n.presenter.net.bean.MyAlterOrderReturnsInfo;

import java.util.List;

/**
 * 售后退款中的退款的适配器
 */
public class MyAlterOrderRefundsAdapter extends BaseAdapter {

    private final Activity context;
    /**
     * Kept by reference, not copied; getCount and getView read it live, so changes to the caller's
     * list appear after notifyDataSetChanged.
     */
    private final List<MyAlterOrderReturnsInfo.RefundReturnListBean> datas;
    /**
     * Compared against the literals "退款" and "退货" on every bind, so it must be non-null; any other
     * value leaves both footers at the visibility the recycled row already had.
     */
    private final String type;
    /**
     * Null until set; while null, deliver taps do nothing.
     */
    private OnReturnDeliverListener mReturnDeliverListener;

    public MyAlterOrderRefundsAdapter(Activity context, List<MyAlterOrderReturnsInfo.RefundReturnListBean> resultbean, String type) {
        this.context = context;
        this.datas = resultbean;
        this.type = type;

    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever items are inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View converView, ViewGroup parent) {
        // A row is inflated only when no recycled view is offered; the holder kept in the tag lets
        // recycled rows skip the view lookups.
        ViewHolder vh = null;
        if (converView == null) {
            converView = LayoutInflater.from(context).inflate(R.layout.item_my_alter_order_refunds, parent, false);
            vh = new ViewHolder(converView);
            converView.setTag(vh);
        } else {
            vh = (MyAlterOrderRefundsAdapter.ViewHolder) converView.getTag();
        }

        //把商品数据列表 提取出来 ，判断 goodslist 是否有值，和值的数量是否等于1，等于1 隐藏滑动控件，显示 单个商品控件
        MyAlterOrderReturnsInfo.RefundReturnListBean item = datas.get(position);
        String order_store_name = item.getStore_name();
        List<MyAlterOrderReturnsInfo.RefundReturnListBean.GoodsListBean> goods_list = item.getGoods_list();
        String add_time = item.getAdd_time();
        String refund_amount = item.getRefund_amount();
        String refund_id = item.getRefund_id();
        String seller_state = item.getSeller_state();
        String ship_state = item.getShip_state();

        // A null name still writes empty text, so a recycled row never shows the previous record's
        // store.
        if (order_store_name != null) {
            vh.tvStoreName.setText(order_store_name);
        } else {
            vh.tvStoreName.setText("");
        }
        if (add_time != null) {
            vh.tvDate.setText(add_time);
        } else {
            vh.tvDate.setText(add_time);
        }
        // For example, an amount of "12.50" shows as ¥12.50, and a null amount shows as ¥0.00.
        if (refund_amount != null) {
            vh.tvRefundPrice.setText("¥" + refund_amount);
        } else {
            vh.tvRefundPrice.setText("¥0.00");
        }
        // Types 3 and 2 each get their own badge; every other value, including 0, gets the store
        // badge.
        int order_list_type = item.order_list_type;
        if (order_list_type == 3){
            vh.item_tag.setImageResource(R.mipmap.order_solcation);
        }else if (order_list_type == 2){

            vh.item_tag.setImageResource(R.mipmap.order_shchool_read);
        } else {
            vh.item_tag.setImageResource(R.mipmap.order_store);
        }
        // Recycled rows still hold the previous record's thumbnails, and without this clear the
        // strip would pile them up.
        vh.llOdrerdetialgoods.removeAllViews();//清空容器
        // When goods_list is null, both goods layouts are hidden. An empty list goes
        // to the scroller branch and shows it with no thumbnails.
        if (goods_list != null) {
            //首先判断  goodslist 不为空 在判断 观赏那个goodslist中的 判断去取值到控件中添加
            if (goods_list.size() > 0 && goods_list.size() == 1) {
                //获取对应的商品 图片地址 把其放在对应的商品信息中
                Glide.with(context).load(goods_list.get(0).getGoods_image()).apply(new RequestOptions().dontAnimate().placeholder(R.mipmap.default_square).error(R.mipmap.default_square)).into(vh.ivGoodsImage);
                // Only a list with exactly one item reaches this block; lists of two or more, and
                // empty lists, take the strip branch.
                String product_num = goods_list.get(0).getGoods_num();
                vh.tvGoodsText.setText(goods_list.get(0).getGoods_name());
                vh.tvPricevalue.setText(goods_list.get(0).getGoods_price());
                // A null count shows as x0, and "3" shows as x3.
                if (goods_list.get(0).getGoods_num() == null) {
                    vh.tvNumber.setText("x" + "0");
                } else {
                    vh.tvNumber.setText("x" + goods_list.get(0).getGoods_num());
                }
                // Each branch sets both visibilities because a recycled row may still be in the
                // other mode.
                vh.hsGoods.setVisibility(View.GONE);
                vh.rlDetialSinglegoods.setVisibility(View.VISIBLE);
                int i_product_number;
                // A null or empty count becomes 0; a non-numeric count makes parseInt throw
                // NumberFormatException.
                if (product_num == null || product_num.isEmpty()) {
                    i_product_number = 0;
                } else {
                    i_product_number = Integer.parseInt(product_num);
                }
            } else {
                //把数据 展示到滑动控件中
                for (int i = 0; i < goods_list.size(); i++) {

                    String goods_num = goods_list.get(i).getGoods_num();
                    // The same rule applies per item: null or empty becomes "0", and a non-numeric
                    // value throws and stops the row from binding.
                    int i_product_number = Integer.parseInt(goods_num == null || goods_num.isEmpty() ? "0" : goods_num);
                    // The strip is passed as parent with attachToRoot false, so the item gets the
                    // strip's layout params and is attached only by the addView call below.
                    View vv_good_image = LayoutInflater.from(context).inflate(R.layout.hsitem_order_image_good, vh.llOdrerdetialgoods, false);
                    ImageView iv_goods_image = (ImageView) vv_good_image.findViewById(2131297338);
                    Glide.with(context).load(goods_list.get(i).getGoods_image()).apply(new RequestOptions().dontAnimate().placeholder(R.mipmap.default_square).error(R.mipmap.default_square)).into(iv_goods_image);
                    //把数据 展示到内容中，最后添加到 LinearLayout 中
                    vh.llOdrerdetialgoods.addView(vv_good_image);
                    iv_goods_image.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // refund_id comes from this bind, but the order type is read from
                            // datas at click time through the captured position.
                            GoodsDetailsActivity.Companion.start(context,2, refund_id, datas.get(position).order_list_type+"");
                        }
                    });
                }
                //滑动控件显示 单个的隐藏
                vh.rlDetialSinglegoods.setVisibility(View.GONE);
                vh.hsGoods.setVisibility(View.VISIBLE);
            }

        } else {
            // A null goods list hides both goods areas, leaving only the header and footer.
            vh.rlDetialSinglegoods.setVisibility(View.GONE);
            vh.hsGoods.setVisibility(View.GONE);
        }

        //退款类型
        if (type.equals("退款")) {
            //控件显示 退款类型的
            vh.rlRefund.setVisibility(View.VISIBLE);
            vh.rlReturn.setVisibility(View.GONE);
        } else if (type.equals("退货")) {
            //seller_state 为“同意”且 ship_state 为 1 时展示退货钮 否则隐藏
            if (seller_state != null && seller_state.equals("同意")) {
                vh.tvReturnDeliver.setVisibility(View.VISIBLE);
                if (ship_state != null && ship_state.equals("1")) {
                    vh.tvReturnDeliver.setVisibility(View.VISIBLE);
                } else {
                    vh.tvReturnDeliver.setVisibility(View.GONE);
                }
            } else {
                vh.tvReturnDeliver.setVisibility(View.GONE);
            }
            //控件显示 退货类型的
            vh.rlRefund.setVisibility(View.GONE);
            vh.rlReturn.setVisibility(View.VISIBLE);
        }
        // Listeners are replaced on every bind, so a recycled row never keeps the previous
        // record's refund_id.
        vh.llBig.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GoodsDetailsActivity.Companion.start(context,2, refund_id,datas.get(position).order_list_type+"");
            }
        });
        vh.tvReturnDeliver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the refund id, the record's order type and its return address; the last
                // two are read from datas when the tap happens.
                if (mReturnDeliverListener!=null)mReturnDeliverListener.OnReturnDeliver(refund_id,datas.get(position).order_list_type,datas.get(position).getReturns_address());
            }
        });
        return converView;
    }

    /**
     * Can be set before or after rows are bound, since each click reads the field at click time.
     */
    public void setOnReturnDeliverListener(OnReturnDeliverListener mReturnDeliverListener){
        this.mReturnDeliverListener = mReturnDeliverListener;
    }

    /**
     * 退货钮点击
     */
    public interface OnReturnDeliverListener{
        /**
         * Receives the refund id, the order type and the return address of the record whose
         * deliver button was tapped.
         */
        void OnReturnDeliver(String refund_id, int orderType, String address);
    }

    /**
     * The fields are package-private so the injector class in the same package can assign them
     * directly.
     */
    static class ViewHolder {
        @InjectView(R.id.tv_store_name)
        TextView tvStoreName;
        @InjectView(R.id.ll)
        LinearLayout ll;
        @InjectView(R.id.ll_big)
        LinearLayout llBig;
        @InjectView(R.id.iv_goods_image)
        ImageView ivGoodsImage;
        @InjectView(R.id.tv_goods_text)
        TextView tvGoodsText;
        @InjectView(R.id.tv_pricekey)
        TextView tvPricekey;
        @InjectView(R.id.tv_pricevalue)
        TextView tvPricevalue;
        @InjectView(R.id.tv_number)
        TextView tvNumber;
        @InjectView(R.id.rl_detial_singlegoods)
        RelativeLayout rlDetialSinglegoods;
        @InjectView(R.id.ll_odrerdetialgoods)
        LinearLayout llOdrerdetialgoods;
        @InjectView(R.id.hs_goods)
        HorizontalScrollView hsGoods;
        @InjectView(R.id.rl_detail)
        RelativeLayout rlDetail;
        @InjectView(R.id.tv_date)
        TextView tvDate;
        @InjectView(R.id.tv_refund_price)
        TextView tvRefundPrice;
        @InjectView(R.id.tv_return)
        TextView tvReturn;
        @InjectView(R.id.tv_return_deliver)
        TextView tvReturnDeliver;
        @InjectView(R.id.rl_return)
        RelativeLayout rlReturn;
        @InjectView(R.id.tv_refund)
        TextView tvRefund;
        @InjectView(R.id.rl_refund)
        RelativeLayout rlRefund;
        @InjectView(R.id.rl_bottom)
        RelativeLayout rlBottom;
        @InjectView(R.id.item_tag)
        AppCompatImageView item_tag;

        /**
         * Runs once per inflated row; a row layout without any of the annotated ids fails here.
         */
        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
