/*
 * Feeds an AdapterView such as a ListView with one row per GoodsOrderApplyAfterSalesInfo: image,
 * name, price, an after-sales state text, and a refund/return area shown only when is_refund is
 * "1". Rows are recycled: getView inflates and tags a new ViewHolder only when convertView is
 * null, and otherwise takes the holder from the tag. Taps on the refund and return texts are
 * passed, with the row position, to the listeners set through setOnRefundListener and
 * setOnReturnListener. With no listener set, those taps do nothing.
 */
package com.k12n.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.k12n.R;
import com.k12n.presenter.net.bean.datainfobean.GoodsOrderApplyAfterSalesInfo;

import java.util.List;

public class GoodsOrdersApplyAfterSalesAdapter extends BaseAdapter {
    /**
     * Kept by reference and must be non-null, since getCount reads its size directly.
     */
    private final List<GoodsOrderApplyAfterSalesInfo> datas;
    private final Context context;
    private OnRefundListener mRefundListener;
    private OnReturnListener mReturnListener;

    public GoodsOrdersApplyAfterSalesAdapter(Context context, List<GoodsOrderApplyAfterSalesInfo> datas) {
        this.context = context;
        this.datas = datas;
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
        // Ids are the row positions.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // The holder is stored as the view's tag, so each row view is looked up once; the tag must
        // always be a ViewHolder for the cast in the else branch.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_goods_orders_apply_after_sales, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        GoodsOrderApplyAfterSalesInfo goodsOrderApplyAfterSalesInfo = datas.get(position);
        String goods_image = goodsOrderApplyAfterSalesInfo.getGoods_image();
        String goods_name = goodsOrderApplyAfterSalesInfo.getGoods_name();
        String is_refund = goodsOrderApplyAfterSalesInfo.getIs_refund();
        String goods_id = goodsOrderApplyAfterSalesInfo.getGoods_id();
        // concat throws NullPointerException when goods_price is null, so the price must be
        // present; "12.50" shows as "¥12.50".
        holder.aciv_price.setText("¥".concat(goodsOrderApplyAfterSalesInfo.getGoods_price()));
        Glide.with(context)
                .load(goods_image)
                .apply(new RequestOptions()
                                .dontAnimate()
                                .placeholder(R.mipmap.default_square)
                                .error(R.mipmap.default_square))
                .into(holder.homeImageleft);
        // A null name sets empty text, so a reused row does not keep the previous row's name.
        if (goods_name != null) {
            holder.homeTextrightTop.setText(goods_name);
        } else {
            holder.homeTextrightTop.setText("");
        }
        // "1" shows the refund/return area. Any other value, null included, hides it with
        // INVISIBLE, which keeps its space.
        if (is_refund != null) {
            if (is_refund.equals("1")) {
                holder.rlRefundReturn.setVisibility(View.VISIBLE);
            } else {
                holder.rlRefundReturn.setVisibility(View.INVISIBLE);
            }
        } else {
            holder.rlRefundReturn.setVisibility(View.INVISIBLE);
        }
        //申请售后的样式文字
        holder.actv_after_state.setText(goodsOrderApplyAfterSalesInfo.goods_after_type);
        // Both listeners are replaced on every getView, so a reused row reports the position it
        // shows now.
        holder.tvRefund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read at tap time, so a listener set after the rows are
                // drawn still receives taps.
                if (mRefundListener != null) {
                    mRefundListener.OnRefund(position);
                }
            }
        });
        holder.tvReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mReturnListener != null) {
                    mReturnListener.OnReturn(position);
                }
            }
        });

        return convertView;
    }

    /**
     * Passing null turns refund taps off; setOnReturnListener works the same way.
     */
    public void setOnRefundListener(OnRefundListener listener) {
        this.mRefundListener = listener;
    }

    public void setOnReturnListener(OnReturnListener listener) {
        this.mReturnListener = listener;
    }

    /**
     * Static, so it holds no reference to the adapter; the row view's tag keeps it alive with that
     * view.
     */
    static class ViewHolder {
        @InjectView(R.id.home_imageleft)
        ImageView homeImageleft;
        @InjectView(R.id.home_textright_top)
        TextView homeTextrightTop;
        @InjectView(R.id.tv_after_sales)
        TextView tvAfterSales;
        @InjectView(R.id.tv_refund)
        TextView tvRefund;
        @InjectView(R.id.tv_return)
        TextView tvReturn;
        @InjectView(R.id.rl_refund_return)
        RelativeLayout rlRefundReturn;
        @InjectView(R.id.home_textright)
        RelativeLayout homeTextright;
        @InjectView(R.id.ll_imageleft)
        RelativeLayout llImageleft;
        @InjectView(R.id.aciv_price)
        AppCompatTextView aciv_price;
        @InjectView(R.id.actv_after_state)
        AppCompatTextView actv_after_state;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    /**
     * position is the row's index into datas.
     */
    public interface OnRefundListener {
        void OnRefund(int position);
    }

    public interface OnReturnListener {
        void OnReturn(int position);
    }

}
