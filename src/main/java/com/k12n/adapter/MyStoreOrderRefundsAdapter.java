/*
 * Shows refund and return records in a ListView-style list, one row per RefundReturnListBean, and
 * sends taps to detail screens or to a listener. getView reuses the row's cached ViewHolder and
 * fills in the store name, date, amount and an order-kind icon. It then shows either a
 * single-goods block or a horizontal strip of goods images, depending on how many goods the record
 * has. Taps on the row, the refund button or a strip image either go through start or build an
 * Intent directly, and order_list_type and the adapter's type string pick the screen. A "cancel
 * refund" tap is handed to the OnReturnDeliverListener together with the record's refund_sn.
 */
package com.k12n.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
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
import com.k12n.activity.MyStoreOrderRefundsAndReturnsDetailActivity;
import com.k12n.activity.SubAfterMarketDetailActivity;
import com.k12n.presenter.net.bean.MyStoreOrderRefundsInfo;

import java.util.List;

/**
 * The context and list are kept by reference, and the adapter never changes the list. Callers that
 * change the list must call notifyDataSetChanged themselves.
 */
public class MyStoreOrderRefundsAdapter extends BaseAdapter {
    /**
     * Optional. While it is null, cancel-refund taps do nothing.
     */
    private OnReturnDeliverListener mReturnDeliverListener;
    private final Context context;
    private final List<MyStoreOrderRefundsInfo.RefundReturnListBean> datas;
    /**
     * Sent to the detail screen as the "type" extra, and compared with "退款" to decide the bottom
     * bars. It must not be null, because getView calls type.equals on it.
     */
    private final String type;

    public MyStoreOrderRefundsAdapter(Context context, List<MyStoreOrderRefundsInfo.RefundReturnListBean> datas, String type) {
        this.context = context;
        this.datas = datas;
        this.type = type;
    }

    public void setOnReturnDeliverListener(OnReturnDeliverListener onReturnDeliverListener) {
        this.mReturnDeliverListener = onReturnDeliverListener;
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
        // The position doubles as the id, so ids do not stay stable when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when there is no view to recycle. The holder is stored as the
        // tag, so a recycled row skips the view lookups that ButterKnife does.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_my_store_order_refunds, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final MyStoreOrderRefundsInfo.RefundReturnListBean refundReturnListBean = datas.get(position);
        String store_name = refundReturnListBean.getStore_name();
        List<MyStoreOrderRefundsInfo.RefundReturnListBean.GoodsListBean> goods_list = refundReturnListBean.getGoods_list();
        String add_time = refundReturnListBean.getAdd_time();
        String refund_amount = refundReturnListBean.getRefund_amount();
        final String refund_id = refundReturnListBean.getRefund_id();
        refundReturnListBean.getSeller_state();
        refundReturnListBean.getShip_state();
        // Rows are recycled, so each text is set on every call. A null store name is set as an
        // empty string, so the previous record's name does not remain.
        if (store_name != null) {
            holder.tvStoreName.setText(store_name);
        } else {
            holder.tvStoreName.setText("");
        }
        if (add_time != null) {
            holder.tvDate.setText(add_time);
        } else {
            holder.tvDate.setText(add_time);
        }
        if (refund_amount != null) {
            // The amount is shown with a yuan sign: "12.50" becomes "¥12.50". A null amount shows
            // "¥0.00".
            holder.tvRefundPrice.setText("¥" + refund_amount);
        } else {
            holder.tvRefundPrice.setText("¥0.00");
        }

        // Values 3 and 2 each get their own icon. Any other value falls through to the store icon.
        int order_list_type = refundReturnListBean.order_list_type;
        if (order_list_type == 3 ){
            holder.item_tag.setImageResource(R.mipmap.order_solcation);
        }else if(order_list_type == 2){
            holder.item_tag.setImageResource(R.mipmap.order_shchool_read);
        }else {
            holder.item_tag.setImageResource(R.mipmap.order_store);
        }

        // Only the exact string "1" shows 取消退款 (cancel refund). Null or any other value shows 退款详情
        // (refund details). The click handler below reads this label back to choose its action.
        String if_cancel = refundReturnListBean.if_cancel;
        if (if_cancel != null && TextUtils.equals(if_cancel, "1")){
            holder.tvRefund.setText("取消退款");
        }else {
            holder.tvRefund.setText("退款详情");
        }
        // A final copy lets the anonymous listener reach the holder.
        final ViewHolder finalHolder = holder;
        holder.tvRefund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The action is chosen from the button's current label. These two strings must
                // stay identical to the ones set above, because a label that matches neither makes
                // the tap do nothing.
                if (TextUtils.equals(finalHolder.tvRefund.getText().toString(), "退款详情")) {
                    start(refundReturnListBean, refund_id, position);
                } else if (TextUtils.equals(finalHolder.tvRefund.getText().toString(), "取消退款")) {
                    if (mReturnDeliverListener != null) {
                        mReturnDeliverListener.OnReturnDeliver(refundReturnListBean.getRefund_sn());
                    }
                }
            }
        });
        // The strip is cleared before it is refilled, because a recycled row still holds the
        // images of the record it showed last.
        holder.llOdrerdetialgoods.removeAllViews();
        if (goods_list != null) {
            // The test reduces to size != 1. Two or more goods build the image strip, and an empty
            // list also comes here, leaving the strip visible but empty. Example: size 3 adds
            // three images to hsGoods, while size 1 goes to the else branch and fills the
            // single-goods block.
            if (!(goods_list.size() > 0) || !(goods_list.size() == 1)) {
                for (int j = 0; j < goods_list.size(); j++) {
                    // getGoods_num must hold a base-10 integer, or Integer.parseInt throws
                    // NumberFormatException and the row is not rendered.
                    int porductNum = Integer.parseInt(goods_list.get(j).getGoods_num());
                    // Inflated with the strip as parent but attachToRoot set to false. The layout
                    // params therefore come from the strip, and addView below attaches the item
                    // exactly once.
                    View ordergoodsitem = LayoutInflater.from(context).inflate(R.layout.hsitem_order_image_good, holder.llOdrerdetialgoods, false);
                    ImageView goodspath = (ImageView) ordergoodsitem.findViewById(2131297338);
                    // The square placeholder shows while the image loads and also when the load
                    // fails. dontAnimate turns off Glide's transition.
                    Glide.with(context).load(goods_list.get(j).getGoods_image()).apply(new RequestOptions().dontAnimate().placeholder(R.mipmap.default_square).error(R.mipmap.default_square)).into(goodspath);
                    holder.llOdrerdetialgoods.addView(ordergoodsitem);
                    // An image tap always opens MyStoreOrderRefundsAndReturnsDetailActivity, even
                    // when order_list_type is 3, which differs from a row tap.
                    goodspath.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, MyStoreOrderRefundsAndReturnsDetailActivity.class);
                            intent.putExtra("refund_id", refund_id);
                            intent.putExtra("type", type);
                            intent.putExtra("order_list_type", datas.get(position).order_list_type);
                            context.startActivity(intent);
                        }
                    });
                }
                holder.rlDetialSinglegoods.setVisibility(View.GONE);
                holder.hsGoods.setVisibility(View.VISIBLE);
            } else {
                int porductNum = Integer.parseInt(goods_list.get(0).getGoods_num());
                Glide.with(context).load(goods_list.get(0).getGoods_image()).apply(new RequestOptions().dontAnimate().placeholder(R.mipmap.default_square).error(R.mipmap.default_square)).into(holder.ivGoodsImage);
                String goods_num = goods_list.get(0).getGoods_num();
                holder.tvGoodsText.setText(goods_list.get(0).getGoods_name());
                holder.tvPricevalue.setText(goods_list.get(0).getGoods_price());
                // The count gets an "x" prefix: goods_num "2" shows as "x2".
                holder.tvNumber.setText("x" + goods_list.get(0).getGoods_num());
                holder.hsGoods.setVisibility(View.GONE);
                holder.rlDetialSinglegoods.setVisibility(View.VISIBLE);
            }
        } else {
            // With no goods list at all, both goods areas are hidden.
            holder.rlDetialSinglegoods.setVisibility(View.GONE);
            holder.hsGoods.setVisibility(View.GONE);
        }
        // Only the refund type sets the refund bar visible and the return bar gone. Other types
        // leave the visibility of both bars unchanged.
        if (type.equals("退款")) {
            holder.rlRefund.setVisibility(View.VISIBLE);
            holder.rlReturn.setVisibility(View.GONE);
        }
        // A tap anywhere in the row body opens details the same way the 退款详情 button does.
        holder.llBig.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                start(refundReturnListBean, refund_id, position);
            }
        });
        return convertView;
    }

    /**
     * Chooses the detail screen by order_list_type. Value 3 opens SubAfterMarketDetailActivity
     * with order_sn, refund_sn, the record's refund_sale_type as "type" and its if_cancel flag.
     * Any other value opens MyStoreOrderRefundsAndReturnsDetailActivity with refund_id and the
     * adapter's own type.
     */
    private void start(MyStoreOrderRefundsInfo.RefundReturnListBean refundReturnListBean, String refund_id, int position) {
        if (refundReturnListBean.order_list_type == 3){
            Intent intent = new Intent(context, SubAfterMarketDetailActivity.class);
            intent.putExtra("order_sn",refundReturnListBean.getOrder_sn());
            intent.putExtra("refund_sn",refundReturnListBean.getRefund_sn());
            intent.putExtra("type",refundReturnListBean.refund_sale_type);
            intent.putExtra("if_cancel",refundReturnListBean.if_cancel);
            context.startActivity(intent);
        }else {
            Intent intent = new Intent(context, MyStoreOrderRefundsAndReturnsDetailActivity.class);
            intent.putExtra("refund_id", refund_id);
            intent.putExtra("type", type);
            // order_list_type is read again from the list by position. This is the same record as
            // refundReturnListBean only if the list has not changed since the row was bound.
            intent.putExtra("order_list_type", datas.get(position).order_list_type);
            context.startActivity(intent);
        }
    }

    /**
     * Receives the refund_sn of the row whose 取消退款 button was tapped.
     */
    public interface OnReturnDeliverListener {
        void OnReturnDeliver(String refund_sn);
    }

    /**
     * Static, so it holds no reference to the adapter. Each inflated row keeps one instance as its
     * tag.
     */
    static class ViewHolder {
        @InjectView(R.id.tv_store_name)
        TextView tvStoreName;
        @InjectView(R.id.ll)
        LinearLayout ll;
        @InjectView(R.id.ll_big)
        LinearLayout llBig;
        @InjectView(R.id.ll_odrerdetialgoods)
        LinearLayout llOdrerdetialgoods;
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
         * Fills every annotated field from the row view, and throws if the layout lacks any one of
         * them.
         */
        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
