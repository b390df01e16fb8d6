/*
 * Shows a list of goods orders in a RecyclerView, with one row per GoodOrderListInfo, and takes
 * every value it shows from the first OrderListBean of that entry. onBindViewHolder hands each row
 * to setItemData, which first hides every action button, then shows only those named in the
 * order's allowed_operation list. It also fills either the single-product area or a strip of
 * thumbnails, sets the totals, and wires each button to start an activity or to call a listener
 * registered by the owner. Delete and receive ask for confirmation in showDialog before the
 * listener runs. Each holder stores its bound position so that a tap on the whole row opens order
 * detail and updates currentPosition. The data list is the caller's own list: setData stores the
 * reference, getDatas returns it, and addData and clearData change it in place.
 */
package com.k12n.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.k12n.R;
import com.k12n.activity.GoodsChosePayActivity;
import com.k12n.activity.GoodsOrdersApplyAfterSalesActivity;
import com.k12n.activity.GoodsOrdersDetailActivity;
import com.k12n.activity.MyCommentsListActivity;
import com.k12n.customview.RoundCornerDialog;
import com.k12n.global.SaveLocation;
import com.k12n.presenter.net.bean.ExtendOrderGoodsBean;
import com.k12n.presenter.net.bean.GoodOrderListInfo;
import com.k12n.presenter.net.bean.GoodOrderListInfo.OrderListBean;
import com.k12n.presenter.net.bean.MyGoodsOrderInfo;
import com.k12n.presenter.net.bean.ReasonBean;
import com.k12n.util.Glideutils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GoodsOrdersRecyclerViewAdapter extends RecyclerView.Adapter
{
    private SaveLocation location;
    
    /**
     * Position of the row last tapped as a whole, written by the holder's row click listener; it
     * stays 0 until a row is tapped.
     */
    public int currentPosition = 0;
    
    /**
     * Called with the order after the user confirms receipt in the dialog.
     */
    public interface OnReceiveListener
    {
        public void OnReceive(OrderListBean order);
    }
    
    /**
     * May be null; the dialog's confirm button checks before calling it.
     */
    private OnReceiveListener mReceiveListener;
    
    public void setOnReceiveListener(OnReceiveListener mReceiveListener)
    {
        this.mReceiveListener = mReceiveListener;
    }
    
    /**
     * Called straight from the cancel button, with no confirmation dialog in between.
     */
    public interface OnCancelListener
    {
        public void OnCancel(OrderListBean order);
    }
    
    /**
     * The cancel button calls this without a null check, so it has to be set before any row that
     * allows cancel is tapped.
     */
    private OnCancelListener mCancelListener;
    
    public void setOnCancelListener(OnCancelListener mCancelListener)
    {
        this.mCancelListener = mCancelListener;
    }
    
    public interface OnRefundListener
    {
        public void OnRefund(OrderListBean order);
    }
    
    /**
     * The refund button calls this without a null check, so it has to be set before a refund
     * button is tapped.
     */
    private OnRefundListener mOnRefundListener;
    
    public void setOnRefundListener(OnRefundListener mOnRefundListener)
    {
        this.mOnRefundListener = mOnRefundListener;
    }
    
    /**
     * Called with the order once the user confirms deletion.
     */
    public interface OnDeleteListener
    {
        public void OnDelete(OrderListBean order);
    }
    
    private OnDeleteListener mDeleteListener;
    
    public void setOnDeleteListener(OnDeleteListener mDeleteListener)
    {
        this.mDeleteListener = mDeleteListener;
    }
    
    /**
     * Held by reference, not copied, so changes made here are visible in the caller's list and the
     * other way round.
     */
    private List<GoodOrderListInfo> mDatas;
    
    private static final int ITEM_WATTINGPAY = 1;
    
    private static final int ITEM_COMPLETED = 2;
    
    private static final int ITEM_UNCOMPLETE = 3;
    
    private Context mCtx;
    
    private LayoutInflater mInflater;
    
    /**
     * The inflater is created once and reused for the rows and for every thumbnail.
     */
    public GoodsOrdersRecyclerViewAdapter(Context pCtx, List<GoodOrderListInfo> pData)
    {
        mCtx = pCtx;
        mDatas = pData;
        mInflater = LayoutInflater.from(mCtx);
    }
    
    /**
     * Expects a non-empty order list, because get(0) throws otherwise. Holders are reused, so each
     * visible state is reset here before it is set, and the click listeners are replaced so they
     * capture this binding's order rather than an earlier one.
     */
    private void setItemData(RecyclerView.ViewHolder holder, final GoodOrderListInfo datas,final int position)
    {
        List<OrderListBean> order_list = datas.getOrder_list();
        final OrderListBean orderListBean = order_list.get(0);
        final String order_id = orderListBean.getOrder_id();
        String order_state = orderListBean.getOrder_state();
        // The getters must return an ArrayList or null, or these casts throw a ClassCastException.
        final List<String> allowed_operation =
            (ArrayList<String>)orderListBean.getAllowed_operation();
        final List<ReasonBean> reason = (ArrayList<ReasonBean>)orderListBean.getReason();
        
        
        final String state_desc = orderListBean.getState_desc();
        // A null or empty description leaves the state label unchanged.
        if(!TextUtils.isEmpty(state_desc))
        {
            ((GoodsOrdersViewHolder)holder).tvOrderstate.setText(state_desc);
        }
        
        // 订单按钮处理
        GoodsOrdersViewHolder goodsHolder = (GoodsOrdersViewHolder)holder;
        // Every button is hidden and the bar shown first, so that a button revealed for one order
        // does not stay visible when the holder is rebound to another.
        goodsHolder.tvDelete.setVisibility(View.GONE);
        goodsHolder.tvTocancle.setVisibility(View.GONE);
        goodsHolder.tvTorefund.setVisibility(View.GONE);
        goodsHolder.tvAftersales.setVisibility(View.GONE);
        goodsHolder.tvTopay.setVisibility(View.GONE);
        goodsHolder.tvLogistics.setVisibility(View.GONE);
        goodsHolder.tvToreceive.setVisibility(View.GONE);
        goodsHolder.tvEvaluation.setVisibility(View.GONE);
        goodsHolder.rlBottom.setVisibility(View.VISIBLE);
        
        // Each recognised operation string reveals one button; for example, ["pay", "cancel"]
        // shows only tvTopay and tvTocancle. Unknown strings are ignored.
        if(allowed_operation!=null && allowed_operation.size()>0)
        {
            if(allowed_operation.contains("delete"))
            {
                goodsHolder.tvDelete.setVisibility(View.VISIBLE);
            }
            if(allowed_operation.contains("cancel"))
            {
                goodsHolder.tvTocancle.setVisibility(View.VISIBLE);
            }
            if(allowed_operation.contains("refund"))
            {
                goodsHolder.tvTorefund.setVisibility(View.VISIBLE);
            }
            if(allowed_operation.contains("return"))
            {
                goodsHolder.tvAftersales.setVisibility(View.VISIBLE);
            }
            if(allowed_operation.contains("pay"))
            {
                goodsHolder.tvTopay.setVisibility(View.VISIBLE);
            }
            if(allowed_operation.contains("deliver"))
            {
                goodsHolder.tvLogistics.setVisibility(View.VISIBLE);
            }
            if(allowed_operation.contains("reciver"))
            {
                goodsHolder.tvToreceive.setVisibility(View.VISIBLE);
            }
            if(allowed_operation.contains("evaluate"))
            {
                goodsHolder.tvEvaluation.setVisibility(View.VISIBLE);
            }
        }else{
            // 没有可用操作时隐藏底部按钮栏
            goodsHolder.rlBottom.setVisibility(View.GONE);
        }
        
        
        
        //订单数量
        int num = 0;
        // 商品图片，一张处理，2张以上处理
        ((GoodsOrdersViewHolder)holder).llOdrerdetialgoods.removeAllViews();
        // Same cast rule as above: the getter must return an ArrayList or null.
        ArrayList<ExtendOrderGoodsBean> extend_order_goods =
            (ArrayList<ExtendOrderGoodsBean>)orderListBean.getExtend_order_goods();
        // With no goods, num stays 0 and neither goods area has its visibility changed.
        if(extend_order_goods!=null && extend_order_goods.size()>0)
        {
            // With one product, the single-product row is filled and num is its parsed goods_num;
            // for example, "3" gives "共3件商品". A goods_num that is not numeric makes parseInt
            // throw.
            if(extend_order_goods.size()==1)
            {
                // 单张处理
                Glideutils.loadImg(orderListBean.getExtend_order_goods().get(0).getGoods_image_url(),
                    ((GoodsOrdersViewHolder)holder).ivGoodsImage);
                String goods_num = orderListBean.getExtend_order_goods().get(0).getGoods_num();
                ((GoodsOrdersViewHolder)holder).tvGoodsText.setText(orderListBean.getExtend_order_goods()
                    .get(0).getGoods_name());
                ((GoodsOrdersViewHolder)holder).tvPricevalue.setText( orderListBean.getExtend_order_goods().get(0).getGoods_price());
                ((GoodsOrdersViewHolder)holder).tvNumber.setText("x"+orderListBean.getExtend_order_goods().get(0).getGoods_num());
                
                ((GoodsOrdersViewHolder)holder).hsGoods.setVisibility(View.GONE);
                ((GoodsOrdersViewHolder)holder).rlDetialSinglegoods.setVisibility(View.VISIBLE);
                num = Integer.parseInt(goods_num);
            }else{
                // With several products, one thumbnail is inflated per product into
                // llOdrerdetialgoods, which was emptied above so rebinding does not stack images.
                // num sums their counts; for example, "2" and "1" give 3.
                num = 0;
                // 2张以上处理
                for(int i = 0;i<extend_order_goods.size();i++)
                {
                    num = num +Integer.parseInt(extend_order_goods.get(i).getGoods_num());
                    // attachToRoot is false so the parent's layout params are applied, and addView
                    // below attaches the thumbnail exactly once.
                    final View goodsImageView =
                        mInflater.inflate(R.layout.hsitem_order_image_good, ((GoodsOrdersViewHolder)holder).llOdrerdetialgoods, false);
                    
                    ImageView tv = (ImageView) goodsImageView.findViewById(R.id.iv_goods);
                    Glideutils.loadImg(extend_order_goods.get(i).getGoods_image_url(),tv);
                    
                    ((GoodsOrdersViewHolder)holder).llOdrerdetialgoods.addView(goodsImageView);
                    
                    // A tapped thumbnail opens the same order detail as the row, keyed by this
                    // order's order_id.
                    tv.setOnClickListener(new OnClickListener()
                    {
                        
                        @Override
                        public void onClick(View v)
                        {
                            Intent it = new Intent(mCtx, GoodsOrdersDetailActivity.class);
                            it.putExtra("order_id", order_id);
                            mCtx.startActivity(it);
                        }
                    });
                }
                ((GoodsOrdersViewHolder)holder).rlDetialSinglegoods.setVisibility(View.GONE);
                ((GoodsOrdersViewHolder)holder).hsGoods.setVisibility(View.VISIBLE);
            }
            
            
        }
        
        //总运费，总金额
        String shipping_fee = orderListBean.getShipping_fee();
        String goods_amount = orderListBean.getGoods_amount();
        final String order_amount = orderListBean.getOrder_amount();
        final String order_sn = orderListBean.getOrder_sn();
        
        ((GoodsOrdersViewHolder)holder).tvGoodsFee.setText("（含运费：¥"+shipping_fee+"）");
        ((GoodsOrdersViewHolder)holder).tvGoodsPrice.setText("¥"+order_amount);
        ((GoodsOrdersViewHolder)holder).tvGoodsGoodsnumb.setText("共"+num+"件商品");
        ((GoodsOrdersViewHolder)holder).tvOrdersn.setText(order_sn);
        
        //设置点击事件
        //结算
        ((GoodsOrdersViewHolder)holder).tvTopay.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                //支付
                Intent it = new Intent(mCtx, GoodsChosePayActivity.class);
                // The total travels as a Serializable String under "ordertotalprice" inside a
                // bundle, and the order number as a separate "order_sn" extra.
                Bundle bundle = new Bundle();
                bundle.putSerializable("ordertotalprice", "" + order_amount);
                it.putExtras(bundle);
                it.putExtra("order_sn", order_sn);
                mCtx.startActivity(it);
            }
        });
        
        //取消
        ((GoodsOrdersViewHolder)holder).tvTocancle.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Cancel goes to the owner at once, with no confirmation dialog.
                mCancelListener.OnCancel(orderListBean);
            }
        });
        
        //去评价
        ((GoodsOrdersViewHolder)holder).tvEvaluation.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                MyGoodsOrderInfo orderinfo = new MyGoodsOrderInfo();
                orderinfo.setOrder_id(order_id);
                // Opens the comments list for this order, identified only by order_id.
                Intent intent =new Intent(mCtx, MyCommentsListActivity.class);
                intent.putExtra("order_id", order_id);
                mCtx.startActivity(intent);
                
            }
        });
        //删除操作
        ((GoodsOrdersViewHolder)holder).tvDelete.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Delete waits for confirmation; the listener runs only from the dialog's confirm
                // button.
                showDialog("delete",orderListBean);
            }
        });
        
        //收货操作
        ((GoodsOrdersViewHolder)holder).tvToreceive.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Receive also goes through the dialog, under the way value "receive".
                showDialog("receive",orderListBean);
            }
        });
        
        
        //退款操作
        ((GoodsOrdersViewHolder)holder).tvTorefund.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Refund goes to the owner at once, with no confirmation.
                mOnRefundListener.OnRefund(orderListBean);
            }
        });
        //售后
        ((GoodsOrdersViewHolder)holder).tvAftersales.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                //售后，
                Intent it = new Intent(mCtx, GoodsOrdersApplyAfterSalesActivity.class);
                // The after-sales screen gets only the order id.
                it.putExtra("order_id", order_id);
                mCtx.startActivity(it);
            }
        });
        
    }
    
    /**
     * way selects both the message and the listener that confirm calls; only "cancle", "delete"
     * and "receive" are matched. Any other value shows an empty message, and confirm then only
     * closes the dialog.
     */
    private void showDialog(final String way,final OrderListBean orderbean)
    {
        String string ="";
        if(way.equals("cancle"))
        {
            string = "确定要取消订单？";
        }else if(way.equals("delete"))
        {
            string = "确定要删除订单？";
        }else if(way.equals("receive"))
        {
            string = "确定已收到货？";
        }
        
        // Inflated with no parent and handed to the dialog as its whole content.
        View view = View.inflate(mCtx, R.layout.dialog_two_btn,null);
        
        final RoundCornerDialog roundCornerDialog =
            new RoundCornerDialog(mCtx, 0, 0, view, R.style.RoundCornerDialog);
        roundCornerDialog.show();
        roundCornerDialog.setCanceledOnTouchOutside(false);//外部点击不消失
        // keylistener consumes the back key, so together with the outside-touch setting the dialog
        // is normally closed through its two buttons.
        roundCornerDialog.setOnKeyListener(keylistener);
        
        
        //必须要设置好对话框的布局之后才会生效
        TextView tv_message = (TextView)view.findViewById(R.id.tv_message);
        // The cast requires tv_message's parent in dialog_two_btn to be a RelativeLayout. The
        // height of 200 and margins of 15 are raw pixels.
        RelativeLayout.LayoutParams params = (LayoutParams)tv_message.getLayoutParams();
        params.height = 200;
        params.leftMargin = 15;
        params.rightMargin = 15;
        tv_message.setLayoutParams(params);
        tv_message.setGravity(Gravity.CENTER);
        
        //设置dialog的内容
        TextView tv_logout_confirm =
            (TextView)view.findViewById(R.id.tv_logout_confirm);
        TextView tv_logout_cancel =
            (TextView)view.findViewById(R.id.tv_logout_cancel);
        tv_message.setText(string);
        
        // Confirm closes the dialog first, then calls the listener chosen by way, skipping it when
        // that listener is null.
        tv_logout_confirm.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                roundCornerDialog.dismiss();
                if(way.equals("cancle")){
                    if(mCancelListener!=null)
                    {
                        mCancelListener.OnCancel(orderbean);
                    }
                }else if(way.equals("delete")){
                    if(mDeleteListener!=null)
                    {
                        mDeleteListener.OnDelete(orderbean);
                    }
                }else if(way.equals("receive")){
                    if(mReceiveListener!=null)
                    {
                        mReceiveListener.OnReceive(orderbean);
                    }
                }
                
            }
        });
        // Cancel only closes the dialog and calls no listener.
        tv_logout_cancel.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                roundCornerDialog.dismiss();
            }
        });
    }
    
    
    //让返回键不会取消dialog
    DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener()
    {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
        {
            // Returning true consumes a back press with repeat count 0. Other keys, and repeated
            // back events, return false and get default handling.
            if(keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0)
            {
                return true;
            }
            else
            {
                return false;
            }
        }
    };
    
    /**
     * Delegates with position 0; the rows are appended at the end all the same.
     */
    public void addData(List<GoodOrderListInfo> datas)
    {
        addData(0,datas);
    }
    
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position)
    {
        // Binds first, then stores the position, so a later row tap reads this row's current
        // index.
        GoodOrderListInfo info = mDatas.get(position);
        setItemData(holder, info,position);
        
        ((GoodsOrdersViewHolder)holder).setPosition(position);
    }
    
    /**
     * Returns the live list rather than a copy, so changes made by the caller affect what the
     * adapter shows.
     */
    public List<GoodOrderListInfo> getDatas()
    {
        return mDatas;
    }

    /**
     * Does nothing, and sends no notification, when the list is null or already empty.
     */
    public void clearData()
    {
        if(mDatas !=null && mDatas.size()>0)
        {
            // Removing through the iterator avoids the ConcurrentModificationException that
            // removing from the list during iteration would cause.
            Iterator<GoodOrderListInfo> it = mDatas.iterator();
            while(it.hasNext())
            {
                GoodOrderListInfo info = it.next();
                int index = mDatas.indexOf(info);
                it.remove();
            }
            // One full refresh after all rows are gone, instead of one per removed row.
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces the held reference, so later addData and clearData calls act on this new list.
     */
    public void setData(List<GoodOrderListInfo> data)
    {
        mDatas = data;
        notifyDataSetChanged();
    }
    
    @Override
    public int getItemCount()
    {
        // A null list counts as zero rows rather than failing.
        return mDatas == null ? 0 : mDatas.size();
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only for layout params.
        View view = mInflater.inflate(R.layout.item_allorders_list_goods, parent, false);
        return new GoodsOrdersViewHolder(view);
    }
    
    /**
     * Inner, not static, so the row click can read mCtx, mDatas and the enclosing adapter.
     */
    class GoodsOrdersViewHolder extends RecyclerView.ViewHolder
    {
        
        /**
         * Set by onBindViewHolder on each bind and read when the row is tapped.
         */
        private int position;
    
        
        // 订单号，订单状态
        @InjectView(R.id.tv_ordersn_key)
        TextView tvOrdersnKey;
        
        @InjectView(R.id.tv_ordersn)
        TextView tvOrdersn;
        
        @InjectView(R.id.tv_orderstate)
        TextView tvOrderstate;
        
        // 第一个商品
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
        
        //商品区域布局，下面是商品区域
        @InjectView(R.id.rl_detial_singlegoods)
        RelativeLayout rlDetialSinglegoods;
        
        @InjectView(R.id.ll_odrerdetialgoods)
        LinearLayout llOdrerdetialgoods;
        
        @InjectView(R.id.hs_goods)
        HorizontalScrollView hsGoods;
        
        // 底部计算的布局
        @InjectView(R.id.rl_detail)
        RelativeLayout rlDetail;
        
        @InjectView(R.id.tv_goods_fee)
        TextView tvGoodsFee;
        
        @InjectView(R.id.tv_goods_price)
        TextView tvGoodsPrice;
        
        @InjectView(R.id.tv_goods_needpay)
        TextView tvGoodsNeedpay;
        
        @InjectView(R.id.tv_goods_goodsnumb)
        TextView tvGoodsGoodsnumb;
        
        // 底部按钮
        @InjectView(R.id.tv_delete)
        TextView tvDelete;
        
        @InjectView(R.id.tv_tocancle)
        TextView tvTocancle;
        
        @InjectView(R.id.tv_torefund)
        TextView tvTorefund;
        
        @InjectView(R.id.tv_aftersales)
        TextView  tvAftersales;
        
        @InjectView(R.id.tv_topay)
        TextView tvTopay;
        
        @InjectView(R.id.tv_logistics)
        TextView tvLogistics;
        
        @InjectView(R.id.tv_toreceive)
        TextView tvToreceive;
        
        @InjectView(R.id.tv_evaluation)
        TextView tvEvaluation;
        
        @InjectView(R.id.rl_bottom)
        RelativeLayout rlBottom;
    
        /**
         * Returns the enclosing adapter through the qualified this.
         */
        final GoodsOrdersRecyclerViewAdapter getAdapter()
        {
            return GoodsOrdersRecyclerViewAdapter.this;
        }
    
        GoodsOrdersViewHolder(View view)
        {
            super(view);
            ButterKnife.inject(this, view);
            
            view.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    getAdapter().currentPosition = position;
                    Intent it = new Intent(mCtx, GoodsOrdersDetailActivity.class);
                    // Looks up the row's first order when tapped, using the stored position as an
                    // index into the current list.
                    String order_id = mDatas.get(position).getOrder_list().get(0).getOrder_id();
                    it.putExtra("order_id", order_id);
                    mCtx.startActivity(it);
                }
            });
        }
    
        public void setPosition(int position)
        {
            this.position = position;
        }
    }
    
    /**
     * New items are appended at the end whatever position is, and notified as inserted there:
     * with 10 held rows and 5 new ones, (10, 5).
     */
    public void addData(int position, List<GoodOrderListInfo> datas)
    {
        if(datas!=null && datas.size()>0)
        {
            mDatas.addAll(datas);
            notifyItemRangeInserted(mDatas.size() - datas.size(), datas.size());
        }else{
            // Null or empty input clears every held row, and the view is told so.
            mDatas.clear();
            notifyDataSetChanged();
        }
    }
    
}
