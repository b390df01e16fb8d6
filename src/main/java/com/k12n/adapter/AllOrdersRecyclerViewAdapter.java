/*
 * Shows a list of orders in a RecyclerView and turns taps on each row into screen launches or
 * listener calls. setData hands in a List<MyOrderInfo>. getItemCount reads its size, and
 * getItemViewType gives each row a view type. onCreateViewHolder inflates the layout for that type
 * and wraps it in one of eleven ViewHolder classes. onBindViewHolder then picks a set...Data
 * method that fills the holder from the order at that position. Detail, payment and after-sale
 * taps start activities with an order_sn extra. Cancel, refund and delete taps go to listeners the
 * host registers through the three setters, and every bound row shares the list, those listeners
 * and mCtx.
 */
package com.k12n.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.k12n.R;
import com.k12n.activity.ChosePayActivity;
import com.k12n.activity.SubscribeOrderDetialActivity;
import com.k12n.activity.SubscribeOrdersAfterMarketActivity;
import com.k12n.global.SaveLocation;
import com.k12n.presenter.net.bean.MyOrderInfo;
import com.k12n.util.GoodsTypeUtils;
import com.k12n.util.LogUtil;

import java.util.List;

/**
 * Extends the raw RecyclerView.Adapter, so create and bind both deal in plain
 * RecyclerView.ViewHolder. Each set...Data method casts the holder it is given to the class it
 * expects, so a mismatch shows up as a ClassCastException at bind time, not at compile time.
 */
public class AllOrdersRecyclerViewAdapter extends RecyclerView.Adapter {
    public int currentPosition = 0;
    private SaveLocation location;
    /**
     * Holds the very list passed to setData, not a copy, so clear and clearData also empty the
     * caller's list. It stays null until setData runs, and getItemCount returns 0 while it is
     * null, so onBindViewHolder is not asked for a row before then.
     */
    private List<MyOrderInfo> data;
    /**
     * Called from the cancel taps on waiting-pay, undelivered and canceled-layout rows. Those
     * click handlers call it without a null check, so setOnCancelListener must run before such a
     * row can be tapped.
     */
    private com.k12n.adapter.AllOrdersRecyclerViewAdapter.OnCancelListener mCancelListener;
    /**
     * Called with an order number when tv_delete on a canceled-layout row is tapped. Like the
     * other listeners, it is read at tap time and must be set before that tap.
     */
    private com.k12n.adapter.AllOrdersRecyclerViewAdapter.OnDeleteListener mOnDeleteListener;
    /**
     * Called with the whole order from the refund buttons on undelivered and canceled-layout rows.
     * It must be set before those buttons are tapped.
     */
    private com.k12n.adapter.AllOrdersRecyclerViewAdapter.OnRefundListener mOnRefundListener;
    private LayoutInflater mInflater;
    /**
     * The context used to inflate rows, to start every Glide request and to make every
     * startActivity call in the click handlers.
     */
    private Context mCtx;
    /**
     * View-type codes that onCreateViewHolder maps to layouts. getItemViewType returns 0, which
     * equals ITEM_CANCLED, so the canceled layout is the one inflated. The other codes are reached
     * only if getItemViewType returns them.
     */
    private static final int ITEM_CANCLED = 0;
    private static final int ITEM_WATTINGPAY = 1;
    private static final int ITEM_UNDELIVERE = 2;//未发货
    private static final int ITEM_DELIVERED = 3;//已发货
    private static final int ITEM_COMPLETED = 4;//已完成
    private static final int ITEM_REFUNDING = 5;//退款中
    private static final int ITEM_REFUNDED = 6;//已退款
    private static final int ITEM_UNREFUNDED = 7;//不可退款
    private static final int ITEM_INAFTERSALE = 8;//售后中
    private static final int ITEM_AFTERSALESUCESS = 9;//售后成功
    private static final int ITEM_AFTERSALEFAILED = 10;//售后失败
    /**
     * Keeps the context for later inflation, image loading and activity starts. data stays null
     * until setData is called, so the list starts out empty.
     */
    public AllOrdersRecyclerViewAdapter(Context ctx) {
        mCtx = ctx;
        mInflater = LayoutInflater.from(mCtx);
    }

    /**
     * Holder for the waiting-pay layout: product image and texts, payway label, order number, a
     * detail area, and the cancel and pay buttons that setWattingPayData wires.
     */
    class WattingpayViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.iv_watting_image)
        ImageView ivWattingImage;
        @InjectView(R.id.tv_watting_text)
        TextView tvWattingText;
        @InjectView(R.id.tv_watting_goodsnumb)
        TextView tvWattingGoodsnumb;
        @InjectView(R.id.tv_watting_price)
        TextView tvWattingPrice;
        @InjectView(R.id.tv_ordersnnumber)
        TextView tvOrdersnnumber;
        @InjectView(R.id.tv_payway)
        TextView tvPayway;
        @InjectView(R.id.tv_orderstate)
        TextView tvOrderstate;
        @InjectView(R.id.tv_ordersn)
        TextView tvOrdersn;
        @InjectView(R.id.rl_orderdetial)
        ConstraintLayout rlOrderdetial;
        @InjectView(R.id.tv_watting_needpay)
        TextView tvWattingNeedpay;
        @InjectView(R.id.tv_cancel)
        TextView tvCancel;
        @InjectView(R.id.tv_topay)
        TextView tvTopay;

        private int position;

        WattingpayViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);

        }

        public void setPosition(int position) {
            this.position = position;
        }
    }

    /**
     * Holder for the completed layout. It has two after-sale views, a state label and an action
     * button, and setCompletedData shows exactly one of them depending on order_sale_status.
     */
    class CompletedViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.iv_completed_image)
        ImageView ivCompletedImage;
        @InjectView(R.id.tv_completed_text)
        TextView tvCompletedText;
        @InjectView(R.id.tv_completed_goodsnumb)
        TextView tvCompletedGoodsnumb;
        @InjectView(R.id.tv_completed_price)
        TextView tvCompletedPrice;
        @InjectView(R.id.tv_completed_totalprice)
        TextView tvCompletedTotalprice;
        @InjectView(R.id.tv_ordersnnumber)
        TextView tvOrdersnnumber;
        @InjectView(R.id.tv_payway)
        TextView tvPayway;
        @InjectView(R.id.tv_orderstate)
        TextView tvOrderstate;
        @InjectView(R.id.tv_ordersn)
        TextView tvOrdersn;
        /**
         * Found through the same rl_orderdetial id that the other holders name rlOrderdetial. The
         * id, not the field name, decides which view is found.
         */
        @InjectView(R.id.rl_orderdetial)
        ConstraintLayout rlConmpletedetial;

        @InjectView(R.id.tv_complete_aftermarketstate)
        TextView tvCompleteAftermarketstate;
        @InjectView(R.id.tv_complete_aftermarket)
        TextView tvCompleteAftermarket;
        @InjectView(R.id.tv_complete_refund)
        TextView tvCompleteRefund;//退款
        private int position;

        CompletedViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);

        }

        public void setPosition(int position) {
            this.position = position;
        }
    }

    /**
     * Holder for the delivered layout. tvDeliveredAftermarket is both the after-sale button and
     * its status text, and setDeliveredData sets its label, clickability and visibility from
     * order_sale_status.
     */
    class DeliveredViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.iv_delivered_image)
        ImageView ivDeliveredImage;
        @InjectView(R.id.tv_delivered_text)
        TextView tvDeliveredText;
        @InjectView(R.id.tv_delivered_goodsnumb)
        TextView tvDeliveredGoodsnumb;
        @InjectView(R.id.tv_delivered_price)
        TextView tvDeliveredPrice;
        @InjectView(R.id.tv_delivered_totalprice)
        TextView tvDeliveredTotalprice;
        @InjectView(R.id.tv_ordersnnumber)
        TextView tvOrdersnnumber;
        @InjectView(R.id.tv_payway)
        TextView tvPayway;
        @InjectView(R.id.tv_orderstate)
        TextView tvOrderstate;
        @InjectView(R.id.tv_ordersn)
        TextView tvOrdersn;
        @InjectView(R.id.rl_orderdetial)
        ConstraintLayout rlDeliveredDetial;

        @InjectView(R.id.tv_delivered_aftermarket)
        TextView tvDeliveredAftermarket;
        @InjectView(R.id.tv_delivered_refund)
        TextView tvDeliveredRefund;//申请退款
        private int position;

        DeliveredViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);

        }

        public void setPosition(int position) {
            this.position = position;
        }
    }

    /**
     * Holder for the undelivered layout. Its detail tap target is a RelativeLayout with its own id
     * rather than rl_orderdetial. It carries both a cancel and a refund button, and
     * setUnDeliveredData shows one of them according to order_type.
     */
    class UnDeliveredViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.tv_undelivered_cancel)
        TextView tvUndeliveredCancel;
        @InjectView(R.id.iv_undelivered_image)
        ImageView ivUndeliveredImage;
        @InjectView(R.id.tv_undelivered_text)
        TextView tvUndeliveredText;
        @InjectView(R.id.tv_undelivered_goodsnumb)
        TextView tvUndeliveredGoodsnumb;
        @InjectView(R.id.tv_undelivered_price)
        TextView tvUndeliveredPrice;
        @InjectView(R.id.tv_undelivered_total)
        TextView tvUndeliveredTotal;
        @InjectView(R.id.tv_payway)
        TextView tvPayway;
        @InjectView(R.id.tv_orderstate)
        TextView tvOrderstate;
        @InjectView(R.id.tv_ordersn)
        TextView tvOrdersn;
        @InjectView(R.id.tv_ordersnnumber)
        TextView tvOrdersnnumber;
        @InjectView(R.id.tv_undelivered_refund)
        TextView tvUndeliveredRefund;
        @InjectView(R.id.rl_undelivered_detial)
        RelativeLayout rlUndeliveredDetial;
        private int position;

        UnDeliveredViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);

        }

        public void setPosition(int position) {
            this.position = position;
        }
    }

    /**
     * Holder for the refunding layout. setRefundingData fills its display fields and wires only
     * the detail area.
     */
    class RefundingViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.iv_refunding_image)
        ImageView ivRefundingImage;
        @InjectView(R.id.tv_refunding_text)
        TextView tvRefundingText;
        @InjectView(R.id.tv_refunding_goodsnumb)
        TextView tvRefundingGoodsnumb;
        @InjectView(R.id.tv_refunding_price)
        TextView tvRefundingPrice;
        @InjectView(R.id.tv_refunding_needpay)
        TextView tvRefundingNeedpay;
        @InjectView(R.id.tv_payway)
        TextView tvPayway;
        @InjectView(R.id.tv_orderstate)
        TextView tvOrderstate;
        @InjectView(R.id.tv_ordersn)
        TextView tvOrdersn;
        @InjectView(R.id.tv_ordersnnumber)
        TextView tvOrdersnnumber;
        @InjectView(R.id.tv_refunding_delete)
        TextView tvRefundingDelete;
        @InjectView(R.id.rl_orderdetial)
        ConstraintLayout rlOrderdetial;
        private int position;

        RefundingViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);

        }

        public void setPosition(int position) {
            this.position = position;
        }
    }

    /**
     * Holder for the refunded layout. setRefundedData fills its display fields and a detail tap.
     */
    class RefundedViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.iv_refunded_image)
        ImageView ivRefundedImage;
        @InjectView(R.id.tv_refunded_text)
        TextView tvRefundedText;
        @InjectView(R.id.tv_refunded_goodsnumb)
        TextView tvRefundedGoodsnumb;
        @InjectView(R.id.tv_refunded_price)
        TextView tvRefundedPrice;
        @InjectView(R.id.tv_refunded_needpay)
        TextView tvRefundedNeedpay;
        @InjectView(R.id.tv_payway)
        TextView tvPayway;
        @InjectView(R.id.tv_orderstate)
        TextView tvOrderstate;
        @InjectView(R.id.tv_ordersn)
        TextView tvOrdersn;
        @InjectView(R.id.tv_ordersnnumber)
        TextView tvOrdersnnumber;
        @InjectView(R.id.tv_refunded_delete)
        TextView tvRefundedDelete;
        @InjectView(R.id.rl_orderdetial)
        ConstraintLayout rlOrderdetial;
        private int position;

        RefundedViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);

        }

        public void setPosition(int position) {
            this.position = position;
        }
    }

    /**
     * Holder for the non-refundable layout. setUnRefundedData fills it the same way as the
     * refunded one: display fields, payway label and detail tap.
     */
    class UnRefundedViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.iv_unrefunded_image)
        ImageView ivUnrefundedImage;
        @InjectView(R.id.tv_unrefunded_text)
        TextView tvUnrefundedText;
        @InjectView(R.id.tv_unrefunded_goodsnumb)
        TextView tvUnrefundedGoodsnumb;
        @InjectView(R.id.tv_unrefunded_price)
        TextView tvUnrefundedPrice;
        @InjectView(R.id.tv_unrefunded_needpay)
        TextView tvUnrefundedNeedpay;
        @InjectView(R.id.tv_payway)
        TextView tvPayway;
        @InjectView(R.id.tv_orderstate)
        TextView tvOrderstate;
        @InjectView(R.id.tv_ordersn)
        TextView tvOrdersn;
        @InjectView(R.id.tv_ordersnnumber)
        TextView tvOrdersnnumber;
        @InjectView(R.id.tv_unrefunded_delete)
        TextView tvUnrefundedDelete;
        @InjectView(R.id.rl_orderdetial)
        ConstraintLayout rlOrderdetial;
        private int position;

        UnRefundedViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);

        }

        public void setPosition(int position) {
            this.position = position;
        }
    }

    /**
     * Holder for the in-after-sale layout. setInAfterSaleData fills its display fields and a
     * detail tap.
     */
    class InAfterSaleViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.iv_inaftersale_image)
        ImageView ivInaftersaleImage;
        @InjectView(R.id.tv_inaftersale_text)
        TextView tvInaftersaleText;
        @InjectView(R.id.tv_inaftersale_goodsnumb)
        TextView tvInaftersaleGoodsnumb;
        @InjectView(R.id.tv_inaftersale_price)
        TextView tvInaftersalePrice;
        @InjectView(R.id.tv_inaftersale_needpay)
        TextView tvInaftersaleNeedpay;
        @InjectView(R.id.tv_payway)
        TextView tvPayway;
        @InjectView(R.id.tv_orderstate)
        TextView tvOrderstate;
        @InjectView(R.id.tv_ordersn)
        TextView tvOrdersn;
        @InjectView(R.id.tv_ordersnnumber)
        TextView tvOrdersnnumber;
        @InjectView(R.id.tv_inaftersale_delete)
        TextView tvInaftersaleDelete;
        @InjectView(R.id.rl_orderdetial)
        ConstraintLayout rlOrderdetial;
        private int position;

        InAfterSaleViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);

        }

        public void setPosition(int position) {
            this.position = position;
        }
    }

    /**
     * Holder for the after-sale-success layout. setAfterSaleSucessData fills its display fields
     * and a detail tap.
     */
    class AfterSaleSucessViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.iv_aftersalesucess_image)
        ImageView ivAftersalesucessImage;
        @InjectView(R.id.tv_aftersalesucess_text)
        TextView tvAftersalesucessText;
        @InjectView(R.id.tv_aftersalesucess_goodsnumb)
        TextView tvAftersalesucessGoodsnumb;
        @InjectView(R.id.tv_aftersalesucess_price)
        TextView tvAftersalesucessPrice;
        @InjectView(R.id.tv_aftersalesucess_needpay)
        TextView tvAftersalesucessNeedpay;
        @InjectView(R.id.tv_payway)
        TextView tvPayway;
        @InjectView(R.id.tv_orderstate)
        TextView tvOrderstate;
        @InjectView(R.id.tv_ordersn)
        TextView tvOrdersn;
        @InjectView(R.id.tv_ordersnnumber)
        TextView tvOrdersnnumber;
        @InjectView(R.id.tv_aftersalesucess_delete)
        TextView tvAftersalesucessDelete;
        @InjectView(R.id.rl_orderdetial)
        ConstraintLayout rlOrderdetial;
        private int position;

        AfterSaleSucessViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);

        }

        public void setPosition(int position) {
            this.position = position;
        }
    }

    /**
     * Holder for the after-sale-failed layout. setAfterSaleFailedData fills its display fields and
     * a detail tap.
     */
    class AfterSalefailedViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.iv_aftersalefailed_image)
        ImageView ivAftersalefailedImage;
        @InjectView(R.id.tv_aftersalefailed_text)
        TextView tvAftersalefailedText;
        @InjectView(R.id.tv_aftersalefailed_goodsnumb)
        TextView tvAftersalefailedGoodsnumb;
        @InjectView(R.id.tv_aftersalefailed_price)
        TextView tvAftersalefailedPrice;
        @InjectView(R.id.tv_aftersalefailed_needpay)
        TextView tvAftersalefailedNeedpay;
        @InjectView(R.id.tv_payway)
        TextView tvPayway;
        @InjectView(R.id.tv_orderstate)
        TextView tvOrderstate;
        @InjectView(R.id.tv_ordersn)
        TextView tvOrdersn;
        @InjectView(R.id.tv_ordersnnumber)
        TextView tvOrdersnnumber;
        @InjectView(R.id.tv_aftersalefailed_delete)
        TextView tvAftersalefailedDelete;
        @InjectView(R.id.rl_orderdetial)
        ConstraintLayout rlOrderdetial;
        private int position;

        AfterSalefailedViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);

        }

        public void setPosition(int position) {
            this.position = position;
        }
    }

    /**
     * Holder for the canceled layout, which is built for view type 0 and for any unknown view
     * type. Besides the display fields it holds a row of action views (pay, cancel, refund,
     * after-sales, receive, details, delete) and their container ll. setCancledData passes these
     * to GoodsTypeUtils.setType and wires them to activities and listeners.
     */
    class CanceledViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.iv_canceled_image)
        ImageView ivCanceledImage;
        @InjectView(R.id.tv_canceled_text)
        TextView tvCanceledText;
        @InjectView(R.id.tv_canceled_goodsnumb)
        TextView tvCanceledGoodsnumb;
        @InjectView(R.id.tv_canceled_price)
        TextView tvCanceledPrice;
        @InjectView(R.id.tv_canceled_needpay)
        TextView tvCanceledNeedpay;
        @InjectView(R.id.tv_payway)
        TextView tvPayway;
        @InjectView(R.id.tv_orderstate)
        TextView tvOrderstate;
        @InjectView(R.id.tv_ordersn)
        TextView tvOrdersn;
        @InjectView(R.id.tv_ordersnnumber)
        TextView tvOrdersnnumber;
        @InjectView(R.id.tv_canceled_delete)
        TextView tvCanceledDelete;
        @InjectView(R.id.rl_orderdetial)
        ConstraintLayout rlOrderdetial;
        @InjectView(R.id.ll)
        LinearLayout ll;
        @InjectView(R.id.tv_details)
        TextView tv_details;
        /**
         * A separate view from tvCanceledDelete. setCancledData attaches the delete listener to
         * this one, while tvCanceledDelete is the view handed to GoodsTypeUtils.setType.
         */
        @InjectView(R.id.tv_delete)
        TextView tv_delete;
        @InjectView(R.id.tv_torefund)
        TextView tv_torefund;
        @InjectView(R.id.tv_aftersales)
        TextView tv_aftersales;
        @InjectView(R.id.tv_tocancle)
        TextView tv_tocancle;
        /**
         * Found through the tv_topay id, the same id the waiting-pay holder uses for tvTopay. Here
         * its tap launches payment with an extra goods_type entry.
         */
        @InjectView(R.id.tv_topay)
        TextView tv_pay;
        @InjectView(R.id.tv_toreceive)
        TextView tv_toreceive;
        private int position;

        CanceledViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);

        }

        public void setPosition(int position) {
            this.position = position;
        }
    }

    /**
     * Maps a view type to its layout and holder class by testing it against the ITEM_ constants in
     * turn. Type 1 gives the waiting-pay holder, 4 the completed one, and so on. 0, and any value
     * that matches none of them, ends in the canceled layout, so a holder is returned for every
     * int. Example: getItemViewType returns 0, the chain passes ten branches, reaches ITEM_CANCLED
     * and inflates item_allorders_list_canceled.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_WATTINGPAY) {
            // View.inflate with a null root builds the row without attaching it to any parent.
            // RecyclerView adds the returned holder's view to the list itself.
            View view = View.inflate(mCtx, R.layout.item_allorders_list_wattingpay, null);
            return new WattingpayViewHolder(view);
        } else if (viewType == ITEM_COMPLETED) {
            View view = View.inflate(mCtx, R.layout.item_allorders_list_completed, null);
            return new com.k12n.adapter.AllOrdersRecyclerViewAdapter.CompletedViewHolder(view);
        } else if (viewType == ITEM_UNDELIVERE) {
            View view = View.inflate(mCtx, R.layout.item_allorders_list_undelivered, null);
            return new com.k12n.adapter.AllOrdersRecyclerViewAdapter.UnDeliveredViewHolder(view);
        } else if (viewType == ITEM_DELIVERED) {
            View view = View.inflate(mCtx, R.layout.item_allorders_list_delivered, null);
            return new com.k12n.adapter.AllOrdersRecyclerViewAdapter.DeliveredViewHolder(view);
        } else if (viewType == ITEM_REFUNDING) {
            View view = View.inflate(mCtx, R.layout.item_allorders_list_refunding, null);
            return new com.k12n.adapter.AllOrdersRecyclerViewAdapter.RefundingViewHolder(view);
        } else if (viewType == ITEM_REFUNDED) {
            View view = View.inflate(mCtx, R.layout.item_allorders_list_refunded, null);
            return new com.k12n.adapter.AllOrdersRecyclerViewAdapter.RefundedViewHolder(view);
        } else if (viewType == ITEM_UNREFUNDED) {
            View view = View.inflate(mCtx, R.layout.item_allorders_list_unrefunded, null);
            return new com.k12n.adapter.AllOrdersRecyclerViewAdapter.UnRefundedViewHolder(view);
        } else if (viewType == ITEM_INAFTERSALE) {
            View view = View.inflate(mCtx, R.layout.item_allorders_list_inaftersale, null);
            return new com.k12n.adapter.AllOrdersRecyclerViewAdapter.InAfterSaleViewHolder(view);
        } else if (viewType == ITEM_AFTERSALESUCESS) {
            View view = View.inflate(mCtx, R.layout.item_allorders_list_aftersalesucess, null);
            return new com.k12n.adapter.AllOrdersRecyclerViewAdapter.AfterSaleSucessViewHolder(view);
        } else if (viewType == ITEM_AFTERSALEFAILED) {
            View view = View.inflate(mCtx, R.layout.item_allorders_list_aftersalefailed, null);
            return new com.k12n.adapter.AllOrdersRecyclerViewAdapter.AfterSalefailedViewHolder(view);
        } else if (viewType == ITEM_CANCLED) {
            View view = View.inflate(mCtx, R.layout.item_allorders_list_canceled, null);
            return new com.k12n.adapter.AllOrdersRecyclerViewAdapter.CanceledViewHolder(view);
        } else {
            // Fallback for codes outside 0 to 10. It builds the same canceled holder as the
            // ITEM_CANCLED branch, so an unexpected type still gets a usable row.
            View view = View.inflate(mCtx, R.layout.item_allorders_list_canceled, null);
            return new com.k12n.adapter.AllOrdersRecyclerViewAdapter.CanceledViewHolder(view);
        }
    }

    /**
     * Receives the full order whose cancel button was tapped, so the host can read any field it
     * needs to cancel it.
     */
    public interface OnCancelListener {
        void OnCancel(MyOrderInfo order);
    }

    /**
     * Replaces any earlier cancel listener. The click handlers read this field when tapped, not
     * when bound, so a listener set after rows are bound still receives their taps.
     */
    public void setOnCancelListener(com.k12n.adapter.AllOrdersRecyclerViewAdapter.OnCancelListener cancelListener) {
        mCancelListener = cancelListener;
    }

    /**
     * Receives the full order whose refund button was tapped, from either the undelivered layout
     * or the canceled layout.
     */
    public interface OnRefundListener {
        void OnRefund(MyOrderInfo order);
    }

    /**
     * Works like setOnCancelListener: the field is read at tap time, so setting it after binding
     * still takes effect for rows already on screen.
     */
    public void setOnRefundListener(com.k12n.adapter.AllOrdersRecyclerViewAdapter.OnRefundListener refundListener) {
        mOnRefundListener = refundListener;
    }

    /**
     * Receives only the order number string, not the order object.
     */
    public interface OnDeleteListener {
        void OnDelete(String order_sn);
    }

    /**
     * Stores the delete listener that tv_delete taps on canceled-layout rows call with the order
     * number.
     */
    public void setOnDeleteListener(com.k12n.adapter.AllOrdersRecyclerViewAdapter.OnDeleteListener deleteListener) {
        mOnDeleteListener = deleteListener;
    }


    /**
     * Empties the shared list without notifying RecyclerView, so the caller must trigger a notify,
     * for example through setData, before the next layout pass. A null list is left alone.
     */
    public void clear() {
        if (data != null) {
            data.clear();
        }
    }

    /**
     * Empties the list and redraws, but only when the list holds at least one order. On a null or
     * already empty list it does nothing, since there is nothing to refresh.
     */
    public void clearData() {
        if (data != null && data.size() > 0) {
            data.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Stores the list reference as given, so later changes the caller makes to it show up after
     * the next notify. null is accepted and gives an empty list through getItemCount.
     * notifyDataSetChanged rebinds all visible rows.
     */
    public void setData(List<MyOrderInfo> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * A CanceledViewHolder always goes to setCancledData. Other holders are dispatched by the
     * order's order_start_type string, not by the view type. Each set...Data method casts h to its
     * own holder class, so the holder created for a position must be the class the chosen branch
     * expects. With getItemViewType fixed at 0, that class is CanceledViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Reads the status code once. position is always below getItemCount, so data is non-null
        // here and the get succeeds.
        String order_start_type = data.get(position).getOrder_start_type();
        // Checked before the status code, so a row built with the canceled holder goes to
        // setCancledData whatever its order_start_type is. The string branches below run only for
        // the other holder classes.
        if (holder instanceof com.k12n.adapter.AllOrdersRecyclerViewAdapter.CanceledViewHolder) {
            setCancledData(holder, data.get(position));
        } else if (order_start_type != null && order_start_type.equals("1")) {
            setCancledData(holder, data.get(position));
        } else if (order_start_type != null && order_start_type.equals("2")) {
            // Codes "2" to "5" go to the setters that have action buttons: pay and cancel, refund
            // or cancel, and after-sale.
            setWattingPayData(holder, data.get(position));//待付款
        } else if (order_start_type != null && order_start_type.equals("3")) {
            setUnDeliveredData(holder, data.get(position));//未发货
        } else if (order_start_type != null && order_start_type.equals("4")) {
            setDeliveredData(holder, data.get(position));//已发货
        } else if (order_start_type != null && order_start_type.equals("5")) {
            setCompletedData(holder, data.get(position));//订单完成
        } else if (order_start_type != null && order_start_type.equals("6")) {
            // Codes "6" to "11" go to setters that fill only display fields, the payway label and
            // a detail tap. None of them wires cancel, refund or pay.
            setRefundingData(holder, data.get(position));//退款中
        } else if (order_start_type != null && order_start_type.equals("7")) {
            setRefundedData(holder, data.get(position));//已退款
        } else if (order_start_type != null && order_start_type.equals("8")) {
            setUnRefundedData(holder, data.get(position));//不可退款
        } else if (order_start_type != null && order_start_type.equals("9")) {
            setInAfterSaleData(holder, data.get(position));//售后中
        } else if (order_start_type != null && order_start_type.equals("10")) {
            setAfterSaleSucessData(holder, data.get(position));//售后成功
        } else if (order_start_type != null && order_start_type.equals("11")) {
            setAfterSaleFailedData(holder, data.get(position));//售后失败
        } else if (order_start_type != null && order_start_type.equals("0")) {
            // "0", a null code and any code not listed all use setCancledData, so every order
            // reaches some setter even when its code is new.
            setCancledData(holder, data.get(position));//取消的0,
        } else {
            setCancledData(holder, data.get(position));
        }

    }


    /**
     * Fills the waiting-pay holder and wires its three taps. The detail area opens the order
     * detail screen, tvTopay opens payment, and tvCancel hands the order to the cancel listener.
     * It must be given a WattingpayViewHolder, or the first cast throws.
     */
    private void setWattingPayData(RecyclerView.ViewHolder h, final MyOrderInfo dataBean) {
        // Glide shows default_rectangle while loading and again if the load fails, and dontAnimate
        // turns off the fade-in. Because into() targets the recycled ImageView, the new request
        // replaces the one left from that row's earlier binding.
        Glide.with(mCtx).
                load(dataBean.getZsa_banner()).
                apply(new RequestOptions().dontAnimate().placeholder(R.mipmap.default_rectangle).
                        error(R.mipmap.default_rectangle)).
                into(((com.k12n.adapter.AllOrdersRecyclerViewAdapter.WattingpayViewHolder) h).ivWattingImage);//商品图片
        ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.WattingpayViewHolder) h).tvWattingText.setText(dataBean.getPackage_name());//第一个商品名称
        ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.WattingpayViewHolder) h).tvWattingPrice.setText("¥"+dataBean.getOrder_amount()+"");//总价
        ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.WattingpayViewHolder) h).tvWattingGoodsnumb.setText("共"+dataBean.getGoods_num()+"件商品");//共几事商品
        ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.WattingpayViewHolder) h).tvOrdersnnumber.setText(dataBean.getOrder_sn());//订单号码
        // Maps the payway code to a label: "1" online payment, "2" cash on delivery, "3" free
        // package. A non-empty code outside these three leaves whatever text the view already had.
        String order_type = dataBean.getOrder_type();
        // TextUtils.isEmpty is true for both null and "", so a missing code and an empty one both
        // hide the payway label with GONE.
        if (!TextUtils.isEmpty(order_type)){
            if (order_type.equals("1")){
                ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.WattingpayViewHolder) h).tvPayway.setText("线上支付");//支付方式 1线上支付  2 货到付款 3赠品套餐

            }else if (order_type.equals("2")){
                ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.WattingpayViewHolder) h).tvPayway.setText("货到付款");//支付方式 1线上支付  2 货到付款 3赠品套餐

            }else if (order_type.equals("3")){
                ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.WattingpayViewHolder) h).tvPayway.setText("免费套餐");//支付方式 1线上支付  2 货到付款 3赠品套餐
            }

        }else {
            ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.WattingpayViewHolder) h).tvPayway.setVisibility(View.GONE);//支付方式 1线上支付  2 货到付款 3赠品套餐
        }


        ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.WattingpayViewHolder) h).rlOrderdetial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the detail screen keyed only by order_sn. dataBean is the order captured
                // at this bind, and the holder's next bind replaces this listener with one for the
                // new order.
                Intent intent = new Intent(mCtx, SubscribeOrderDetialActivity.class);
                intent.putExtra("order_sn", dataBean.getOrder_sn());
                mCtx.startActivity(intent);
            }
        });

        ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.WattingpayViewHolder) h).tvTopay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the amount as a String in the bundle under ordertotalprice, built by
                // appending "" to getOrder_amount(). For an amount that prints as 12.5 the entry
                // is "12.5". order_sn goes as a plain extra next to the bundle.
                Intent intent = new Intent(mCtx, ChosePayActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("ordertotalprice",dataBean.getOrder_amount()+"");// 待付款去支付按钮
                intent.putExtras(bundle);
                intent.putExtra("order_sn", dataBean.getOrder_sn());// 待付款去支付按钮
                mCtx.startActivity(intent);

            }
        });
        ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.WattingpayViewHolder) h).tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls the cancel listener without a null check, so setOnCancelListener must have
                // run before this tap.
                mCancelListener.OnCancel(dataBean);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns the list size, or 0 when no list is set or it is empty. In both zero cases
        // RecyclerView never calls onBindViewHolder.
        if (data != null && data.size() > 0) {
            return data.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Logs every call with an empty message, then returns 0. onCreateViewHolder matches 0 to
        // ITEM_CANCLED, so all rows share the canceled holder and RecyclerView recycles them as
        // one view-type pool.
        LogUtil.e("getItemViewType","");
        return 0;
    }

    /**
     * Fills the undelivered holder and wires its detail, refund and cancel taps. Which of refund
     * or cancel is visible depends on order_type.
     */
    private void setUnDeliveredData(RecyclerView.ViewHolder h, final MyOrderInfo dataBean) {
        Glide.with(mCtx).
                load(dataBean.getZsa_banner()).
                apply(new RequestOptions().dontAnimate().placeholder(R.mipmap.default_rectangle).
                        error(R.mipmap.default_rectangle)).
                into(((com.k12n.adapter.AllOrdersRecyclerViewAdapter.UnDeliveredViewHolder) h).ivUndeliveredImage);//商品图片
        ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.UnDeliveredViewHolder) h).tvUndeliveredText.setText(dataBean.getPackage_name());//第一个商品名称
        ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.UnDeliveredViewHolder) h).tvUndeliveredPrice.setText("¥"+dataBean.getOrder_amount()+"");//总价
        ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.UnDeliveredViewHolder) h).tvUndeliveredGoodsnumb.setText("共"+dataBean.getGoods_num()+"件商品");//共几事商品
        ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.UnDeliveredViewHolder) h).tvOrdersnnumber.setText(dataBean.getOrder_sn());//订单号码
        //购买方式
        String order_type = dataBean.getOrder_type();
        // Online-paid orders ("1") show refund and hide cancel, while "2" and "3" show cancel and
        // hide refund. Each branch sets both buttons, so a recycled holder does not keep the other
        // state. An empty code hides payway and leaves both buttons as they were.
        if (!TextUtils.isEmpty(order_type)){
            if (order_type.equals("1")){
                ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.UnDeliveredViewHolder) h).tvPayway.setText("线上支付");//支付方式 1线上支付  2 货到付款 3赠品套餐
                ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.UnDeliveredViewHolder) h).tvUndeliveredRefund.setVisibility(View.VISIBLE);
                ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.UnDeliveredViewHolder) h).tvUndeliveredCancel.setVisibility(View.GONE);

            }else if (order_type.equals("2")){
                ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.UnDeliveredViewHolder) h).tvPayway.setText("货到付款");//支付方式 1线上支付  2 货到付款 3赠品套餐
                ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.UnDeliveredViewHolder) h).tvUndeliveredRefund.setVisibility(View.GONE);
                ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.UnDeliveredViewHolder) h).tvUndeliveredCancel.setVisibility(View.VISIBLE);


            }else if (order_type.equals("3")){
                ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.UnDeliveredViewHolder) h).tvPayway.setText("免费套餐");//支付方式 1线上支付  2 货到付款 3赠品套餐
                ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.UnDeliveredViewHolder) h).tvUndeliveredRefund.setVisibility(View.GONE);
                ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.UnDeliveredViewHolder) h).tvUndeliveredCancel.setVisibility(View.VISIBLE);
            }

        }else {
            ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.UnDeliveredViewHolder) h).tvPayway.setVisibility(View.GONE);//支付方式 1线上支付  2 货到付款 3赠品套餐
        }


        ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.UnDeliveredViewHolder) h).rlUndeliveredDetial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mCtx, SubscribeOrderDetialActivity.class);
                intent.putExtra("order_sn", dataBean.getOrder_sn());
                mCtx.startActivity(intent);
            }
        });

        ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.UnDeliveredViewHolder) h).tvUndeliveredRefund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refund tap passes the whole order. It needs setOnRefundListener to have run
                // first.
                mOnRefundListener.OnRefund(dataBean);
            }
        });
        ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.UnDeliveredViewHolder) h).tvUndeliveredCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel tap, shown for codes "2" and "3". It needs the cancel listener to be set.
                mCancelListener.OnCancel(dataBean);
            }
        });
    }

    /**
     * Fills the delivered holder and opens the after-sale screen from tvDeliveredAftermarket and
     * the detail screen from the detail area. It then sets the after-sale label from
     * order_sale_status and the payway label from order_type.
     */
    private void setDeliveredData(RecyclerView.ViewHolder h, final MyOrderInfo dataBean) {
        Glide.with(mCtx).
                load(dataBean.getZsa_banner()).
                apply(new RequestOptions().dontAnimate().placeholder(R.mipmap.default_rectangle).
                        error(R.mipmap.default_rectangle)).
                into(((com.k12n.adapter.AllOrdersRecyclerViewAdapter.DeliveredViewHolder) h).ivDeliveredImage);//商品图片
        ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.DeliveredViewHolder) h).tvDeliveredText.setText(dataBean.getPackage_name());//第一个商品名称
        ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.DeliveredViewHolder) h).tvDeliveredPrice.setText("¥"+dataBean.getOrder_amount()+"");//总价
        ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.DeliveredViewHolder) h).tvDeliveredGoodsnumb.setText("共"+dataBean.getGoods_num()+"件商品");//共几事商品
        ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.DeliveredViewHolder) h).tvOrdersnnumber.setText(dataBean.getOrder_sn());//订单号码

        ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.DeliveredViewHolder) h).tvDeliveredAftermarket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the after-sale screen for this order, passing order_sn as the only extra.
                Intent intent = new Intent(mCtx,SubscribeOrdersAfterMarketActivity.class);//售后页面
                intent.putExtra("order_sn", dataBean.getOrder_sn());
                mCtx.startActivity(intent);
            }
        });

        ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.DeliveredViewHolder) h).rlDeliveredDetial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mCtx, SubscribeOrderDetialActivity.class);
                intent.putExtra("order_sn", dataBean.getOrder_sn());
                mCtx.startActivity(intent);
            }
        });

        // Must stay after the listeners are attached. setOnClickListener makes a view clickable,
        // so the setClickable(false) calls below must come later to stay in effect for statuses 2
        // and 3. Example: status "2" labels the view 售后中, and its taps are then ignored.
        String order_sale_status = dataBean.getOrder_sale_status();//售后状态 1申请售后 2售后中 3售后完成
        // Only status "1" leaves the view tappable. Any value other than 1, 2 or 3, null and empty
        // included, hides it with GONE.
        if(!TextUtils.isEmpty(order_sale_status) && order_sale_status.equals("1")){
            ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.DeliveredViewHolder) h).tvDeliveredAftermarket.setText("申请售后");
            ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.DeliveredViewHolder) h).tvDeliveredAftermarket.setClickable(true);
        }else if(!TextUtils.isEmpty(order_sale_status) && order_sale_status.equals("2")){
            ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.DeliveredViewHolder) h).tvDeliveredAftermarket.setText("售后中");
            ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.DeliveredViewHolder) h).tvDeliveredAftermarket.setClickable(false);
        }else if(!TextUtils.isEmpty(order_sale_status) && order_sale_status.equals("3")){
            ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.DeliveredViewHolder) h).tvDeliveredAftermarket.setText("售后完成");
            ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.DeliveredViewHolder) h).tvDeliveredAftermarket.setClickable(false);
        }else{
            ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.DeliveredViewHolder) h).tvDeliveredAftermarket.setVisibility(View.GONE);
        }

        // Same payway mapping as the waiting-pay setter. An empty code hides the label.
        String order_type = dataBean.getOrder_type();
        if (!TextUtils.isEmpty(order_type)){
            if (order_type.equals("1")){
                ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.DeliveredViewHolder) h).tvPayway.setText("线上支付");//支付方式 1线上支付  2 货到付款 3赠品套餐

            }else if (order_type.equals("2")){
                ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.DeliveredViewHolder) h).tvPayway.setText("货到付款");//支付方式 1线上支付  2 货到付款 3赠品套餐

            }else if (order_type.equals("3")){
                ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.DeliveredViewHolder) h).tvPayway.setText("免费套餐");//支付方式 1线上支付  2 货到付款 3赠品套餐
            }

        }else {
            ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.DeliveredViewHolder) h).tvPayway.setVisibility(View.GONE);//支付方式 1线上支付  2 货到付款 3赠品套餐
        }

    }

    /**
     * Fills the completed holder. Like the delivered setter, it attaches the after-sale and detail
     * listeners before choosing, from order_sale_status, which after-sale view to show.
     */
    private void setCompletedData(RecyclerView.ViewHolder h, final MyOrderInfo dataBean) {
        Glide.with(mCtx).
                load(dataBean.getZsa_banner()).
                apply(new RequestOptions().dontAnimate().placeholder(R.mipmap.default_rectangle).
                        error(R.mipmap.default_rectangle)).
                into(((com.k12n.adapter.AllOrdersRecyclerViewAdapter.CompletedViewHolder) h).ivCompletedImage);//商品图片
        ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.CompletedViewHolder) h).tvCompletedText.setText(dataBean.getPackage_name());//第一个商品名称
        ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.CompletedViewHolder) h).tvCompletedPrice.setText("¥"+dataBean.getOrder_amount()+"");//总价
        ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.CompletedViewHolder) h).tvCompletedGoodsnumb.setText("共"+dataBean.getGoods_num()+"件商品");//共几事商品
        ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.CompletedViewHolder) h).tvOrdersnnumber.setText(dataBean.getOrder_sn());//订单号码

        ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.CompletedViewHolder) h).tvCompleteAftermarket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the after-sale screen for this order, passing order_sn.
                Intent intent = new Intent(mCtx,SubscribeOrdersAfterMarketActivity.class);//售后页面
                intent.putExtra("order_sn", dataBean.getOrder_sn());
                mCtx.startActivity(intent);
            }
        });

        ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.CompletedViewHolder) h).rlConmpletedetial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mCtx, SubscribeOrderDetialActivity.class);
                intent.putExtra("order_sn", dataBean.getOrder_sn());
                mCtx.startActivity(intent);
            }
        });



        // Status "1" shows the action button labelled 申请售后 and hides the state label. Anything
        // else, null included, clears and hides the button and shows the state label instead. Each
        // branch sets both views, so a recycled holder never shows both. setClickable follows
        // setOnClickListener for the same reason as in setDeliveredData.
        String order_sale_status = dataBean.getOrder_sale_status();//售后状态 1申请售后
        if(!TextUtils.isEmpty(order_sale_status) && order_sale_status.equals("1")){
            ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.CompletedViewHolder) h).tvCompleteAftermarketstate.setVisibility(View.GONE);//售后按钮
            ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.CompletedViewHolder) h).tvCompleteAftermarket.setText("申请售后");//售后按钮
            ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.CompletedViewHolder) h).tvCompleteAftermarket.setVisibility(View.VISIBLE);
            ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.CompletedViewHolder) h).tvCompleteAftermarket.setClickable(true);
        }else  {
            ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.CompletedViewHolder) h).tvCompleteAftermarket.setText("");//售后按钮
            ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.CompletedViewHolder) h).tvCompleteAftermarket.setVisibility(View.GONE);//售后按钮
            ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.CompletedViewHolder) h).tvCompleteAftermarket.setClickable(false);
            ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.CompletedViewHolder) h).tvCompleteAftermarketstate.setVisibility(View.VISIBLE);//售后状态
        }

        // Same payway mapping as the other setters: codes 1 to 3 set a label, and an empty code
        // hides it.
        String order_type = dataBean.getOrder_type();
        if (!TextUtils.isEmpty(order_type)){
            if (order_type.equals("1")){
                ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.CompletedViewHolder) h).tvPayway.setText("线上支付");//支付方式 1线上支付  2 货到付款 3赠品套餐

            }else if (order_type.equals("2")){
                ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.CompletedViewHolder) h).tvPayway.setText("货到付款");//支付方式 1线上支付  2 货到付款 3赠品套餐

            }else if (order_type.equals("3")){
                ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.CompletedViewHolder) h).tvPayway.setText("免费套餐");//支付方式 1线上支付  2 货到付款 3赠品套餐
            }

        }else {
            ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.CompletedViewHolder) h).tvPayway.setVisibility(View.GONE);//支付方式 1线上支付  2 货到付款 3赠品套餐
        }

    }

    /**
     * Fills the refunding holder with image, name, price, count and order number, and wires only
     * the detail area. The payway label follows the shared mapping.
     */
    private void setRefundingData(RecyclerView.ViewHolder h, final MyOrderInfo dataBean) {
        Glide.with(mCtx).
                load(dataBean.getZsa_banner()).
                apply(new RequestOptions().dontAnimate().placeholder(R.mipmap.default_rectangle).
                        error(R.mipmap.default_rectangle)).
                into(((com.k12n.adapter.AllOrdersRecyclerViewAdapter.RefundingViewHolder) h).ivRefundingImage);//商品图片
        ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.RefundingViewHolder) h).tvRefundingText.setText(dataBean.getPackage_name());//第一个商品名称
        ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.RefundingViewHolder) h).tvRefundingPrice.setText("¥"+dataBean.getOrder_amount()+"");//总价
        ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.RefundingViewHolder) h).tvRefundingGoodsnumb.setText("共"+dataBean.getGoods_num()+"件商品");//共几事商品
        ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.RefundingViewHolder) h).tvOrdersnnumber.setText(dataBean.getOrder_sn());//订单号码


        ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.RefundingViewHolder) h).rlOrderdetial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mCtx, SubscribeOrderDetialActivity.class);
                intent.putExtra("order_sn", dataBean.getOrder_sn());
                mCtx.startActivity(intent);
            }
        });

        // Shared payway mapping. The refunding layout has no action listeners to adjust per code.
        String order_type = dataBean.getOrder_type();
        if (!TextUtils.isEmpty(order_type)){
            if (order_type.equals("1")){
                ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.RefundingViewHolder) h).tvPayway.setText("线上支付");//支付方式 1线上支付  2 货到付款 3赠品套餐

            }else if (order_type.equals("2")){
                ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.RefundingViewHolder) h).tvPayway.setText("货到付款");//支付方式 1线上支付  2 货到付款 3赠品套餐

            }else if (order_type.equals("3")){
                ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.RefundingViewHolder) h).tvPayway.setText("免费套餐");//支付方式 1线上支付  2 货到付款 3赠品套餐
            }

        }else {
            ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.RefundingViewHolder) h).tvPayway.setVisibility(View.GONE);//支付方式 1线上支付  2 货到付款 3赠品套餐
        }

    }

    /**
     * Fills the refunded holder the same way as setRefundingData: display fields, a detail tap and
     * the payway mapping.
     */
    private void setRefundedData(RecyclerView.ViewHolder h, final MyOrderInfo dataBean) {
        Glide.with(mCtx).
                load(dataBean.getZsa_banner()).
                apply(new RequestOptions().dontAnimate().placeholder(R.mipmap.default_rectangle).
                        error(R.mipmap.default_rectangle)).
                into(((com.k12n.adapter.AllOrdersRecyclerViewAdapter.RefundedViewHolder) h).ivRefundedImage);//商品图片
        ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.RefundedViewHolder) h).tvRefundedText.setText(dataBean.getPackage_name());//第一个商品名称
        ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.RefundedViewHolder) h).tvRefundedPrice.setText("¥"+dataBean.getOrder_amount()+"");//总价
        ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.RefundedViewHolder) h).tvRefundedGoodsnumb.setText("共"+dataBean.getGoods_num()+"件商品");//共几事商品
        ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.RefundedViewHolder) h).tvOrdersnnumber.setText(dataBean.getOrder_sn());//订单号码

        ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.RefundedViewHolder) h).rlOrderdetial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mCtx, SubscribeOrderDetialActivity.class);
                intent.putExtra("order_sn", dataBean.getOrder_sn());
                mCtx.startActivity(intent);
            }
        });
        String order_type = dataBean.getOrder_type();
        if (!TextUtils.isEmpty(order_type)){
            if (order_type.equals("1")){
                ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.RefundedViewHolder) h).tvPayway.setText("线上支付");//支付方式 1线上支付  2 货到付款 3赠品套餐

            }else if (order_type.equals("2")){
                ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.RefundedViewHolder) h).tvPayway.setText("货到付款");//支付方式 1线上支付  2 货到付款 3赠品套餐

            }else if (order_type.equals("3")){
                ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.RefundedViewHolder) h).tvPayway.setText("免费套餐");//支付方式 1线上支付  2 货到付款 3赠品套餐
            }

        }else {
            ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.RefundedViewHolder) h).tvPayway.setVisibility(View.GONE);//支付方式 1线上支付  2 货到付款 3赠品套餐
        }

    }

    /**
     * Fills the non-refundable holder with the same display fields, detail tap and payway mapping
     * as the refunded one.
     */
    private void setUnRefundedData(RecyclerView.ViewHolder h, final MyOrderInfo dataBean) {
        Glide.with(mCtx).
                load(dataBean.getZsa_banner()).
                apply(new RequestOptions().dontAnimate().placeholder(R.mipmap.default_rectangle).
                        error(R.mipmap.default_rectangle)).
                into(((com.k12n.adapter.AllOrdersRecyclerViewAdapter.UnRefundedViewHolder) h).ivUnrefundedImage);//商品图片
        ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.UnRefundedViewHolder) h).tvUnrefundedText.setText(dataBean.getPackage_name());//第一个商品名称
        ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.UnRefundedViewHolder) h).tvUnrefundedPrice.setText("¥"+dataBean.getOrder_amount()+"");//总价
        ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.UnRefundedViewHolder) h).tvUnrefundedGoodsnumb.setText("共"+dataBean.getGoods_num()+"件商品");//共几事商品
        ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.UnRefundedViewHolder) h).tvOrdersnnumber.setText(dataBean.getOrder_sn());//订单号码


        ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.UnRefundedViewHolder) h).rlOrderdetial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mCtx, SubscribeOrderDetialActivity.class);
                intent.putExtra("order_sn", dataBean.getOrder_sn());
                mCtx.startActivity(intent);
            }
        });
        String order_type = dataBean.getOrder_type();
        if (!TextUtils.isEmpty(order_type)){
            if (order_type.equals("1")){
                ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.UnRefundedViewHolder) h).tvPayway.setText("线上支付");//支付方式 1线上支付  2 货到付款 3赠品套餐

            }else if (order_type.equals("2")){
                ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.UnRefundedViewHolder) h).tvPayway.setText("货到付款");//支付方式 1线上支付  2 货到付款 3赠品套餐

            }else if (order_type.equals("3")){
                ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.UnRefundedViewHolder) h).tvPayway.setText("免费套餐");//支付方式 1线上支付  2 货到付款 3赠品套餐
            }

        }else {
            ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.UnRefundedViewHolder) h).tvPayway.setVisibility(View.GONE);//支付方式 1线上支付  2 货到付款 3赠品套餐
        }

    }

    /**
     * Fills the in-after-sale holder with display fields, a detail tap and the payway mapping. No
     * after-sale button is wired here.
     */
    private void setInAfterSaleData(RecyclerView.ViewHolder h, final MyOrderInfo dataBean) {
        Glide.with(mCtx).
                load(dataBean.getZsa_banner()).
                apply(new RequestOptions().dontAnimate().placeholder(R.mipmap.default_rectangle).
                        error(R.mipmap.default_rectangle)).
                into(((com.k12n.adapter.AllOrdersRecyclerViewAdapter.InAfterSaleViewHolder) h).ivInaftersaleImage);//商品图片
        ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.InAfterSaleViewHolder) h).tvInaftersaleText.setText(dataBean.getPackage_name());//第一个商品名称
        ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.InAfterSaleViewHolder) h).tvInaftersalePrice.setText("¥"+dataBean.getOrder_amount()+"");//总价
        ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.InAfterSaleViewHolder) h).tvInaftersaleGoodsnumb.setText("共"+dataBean.getGoods_num()+"件商品");//共几事商品
        ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.InAfterSaleViewHolder) h).tvOrdersnnumber.setText(dataBean.getOrder_sn());//订单号码

        ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.InAfterSaleViewHolder) h).rlOrderdetial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mCtx, SubscribeOrderDetialActivity.class);
                intent.putExtra("order_sn", dataBean.getOrder_sn());
                mCtx.startActivity(intent);
            }
        });

        String order_type = dataBean.getOrder_type();
        if (!TextUtils.isEmpty(order_type)){
            if (order_type.equals("1")){
                ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.InAfterSaleViewHolder) h).tvPayway.setText("线上支付");//支付方式 1线上支付  2 货到付款 3赠品套餐

            }else if (order_type.equals("2")){
                ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.InAfterSaleViewHolder) h).tvPayway.setText("货到付款");//支付方式 1线上支付  2 货到付款 3赠品套餐

            }else if (order_type.equals("3")){
                ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.InAfterSaleViewHolder) h).tvPayway.setText("免费套餐");//支付方式 1线上支付  2 货到付款 3赠品套餐
            }

        }else {
            ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.InAfterSaleViewHolder) h).tvPayway.setVisibility(View.GONE);//支付方式 1线上支付  2 货到付款 3赠品套餐
        }

    }

    /**
     * Fills the after-sale-success holder with display fields, a detail tap and the payway
     * mapping.
     */
    private void setAfterSaleSucessData(RecyclerView.ViewHolder h, final MyOrderInfo dataBean) {
        Glide.with(mCtx).
                load(dataBean.getZsa_banner()).
                apply(new RequestOptions().dontAnimate().placeholder(R.mipmap.default_rectangle).
                        error(R.mipmap.default_rectangle)).
                into(((com.k12n.adapter.AllOrdersRecyclerViewAdapter.AfterSaleSucessViewHolder) h).ivAftersalesucessImage);//商品图片
        ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.AfterSaleSucessViewHolder) h).tvAftersalesucessText.setText(dataBean.getPackage_name());//第一个商品名称
        ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.AfterSaleSucessViewHolder) h).tvAftersalesucessPrice.setText("¥"+dataBean.getOrder_amount()+"");//总价
        ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.AfterSaleSucessViewHolder) h).tvAftersalesucessGoodsnumb.setText("共"+dataBean.getGoods_num()+"件商品");//共几事商品
        ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.AfterSaleSucessViewHolder) h).tvOrdersnnumber.setText(dataBean.getOrder_sn());//订单号码

        ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.AfterSaleSucessViewHolder) h).rlOrderdetial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mCtx, SubscribeOrderDetialActivity.class);
                intent.putExtra("order_sn", dataBean.getOrder_sn());
                mCtx.startActivity(intent);
            }
        });

        String order_type = dataBean.getOrder_type();
        if (!TextUtils.isEmpty(order_type)){
            if (order_type.equals("1")){
                ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.AfterSaleSucessViewHolder) h).tvPayway.setText("线上支付");//支付方式 1线上支付  2 货到付款 3赠品套餐

            }else if (order_type.equals("2")){
                ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.AfterSaleSucessViewHolder) h).tvPayway.setText("货到付款");//支付方式 1线上支付  2 货到付款 3赠品套餐

            }else if (order_type.equals("3")){
                ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.AfterSaleSucessViewHolder) h).tvPayway.setText("免费套餐");//支付方式 1线上支付  2 货到付款 3赠品套餐
            }

        }else {
            ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.AfterSaleSucessViewHolder) h).tvPayway.setVisibility(View.GONE);//支付方式 1线上支付  2 货到付款 3赠品套餐
        }

    }

    /**
     * Fills the after-sale-failed holder with display fields, a detail tap and the payway mapping.
     */
    private void setAfterSaleFailedData(RecyclerView.ViewHolder h, final MyOrderInfo dataBean) {
        Glide.with(mCtx).
                load(dataBean.getZsa_banner()).
                apply(new RequestOptions().dontAnimate().placeholder(R.mipmap.default_rectangle).
                        error(R.mipmap.default_rectangle)).
                into(((com.k12n.adapter.AllOrdersRecyclerViewAdapter.AfterSalefailedViewHolder) h).ivAftersalefailedImage);//商品图片
        ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.AfterSalefailedViewHolder) h).tvAftersalefailedText.setText(dataBean.getPackage_name());//第一个商品名称
        ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.AfterSalefailedViewHolder) h).tvAftersalefailedPrice.setText("¥"+dataBean.getOrder_amount()+"");//总价
        ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.AfterSalefailedViewHolder) h).tvAftersalefailedGoodsnumb.setText("共"+dataBean.getGoods_num()+"件商品");//共几事商品
        ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.AfterSalefailedViewHolder) h).tvOrdersnnumber.setText(dataBean.getOrder_sn());//订单号码

        ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.AfterSalefailedViewHolder) h).rlOrderdetial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mCtx, SubscribeOrderDetialActivity.class);
                intent.putExtra("order_sn", dataBean.getOrder_sn());
                mCtx.startActivity(intent);
            }
        });
        String order_type = dataBean.getOrder_type();
        if (!TextUtils.isEmpty(order_type)){
            if (order_type.equals("1")){
                ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.AfterSalefailedViewHolder) h).tvPayway.setText("线上支付");//支付方式 1线上支付  2 货到付款 3赠品套餐

            }else if (order_type.equals("2")){
                ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.AfterSalefailedViewHolder) h).tvPayway.setText("货到付款");//支付方式 1线上支付  2 货到付款 3赠品套餐

            }else if (order_type.equals("3")){
                ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.AfterSalefailedViewHolder) h).tvPayway.setText("免费套餐");//支付方式 1线上支付  2 货到付款 3赠品套餐
            }

        }else {
            ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.AfterSalefailedViewHolder) h).tvPayway.setVisibility(View.GONE);//支付方式 1线上支付  2 货到付款 3赠品套餐
        }

    }

    /**
     * Fills every CanceledViewHolder row, whatever its order_start_type. Unlike the other
     * setters, it also writes tvOrderstate from the server's order_state_txt. The status label
     * therefore follows the server text, not the branch taken in onBindViewHolder.
     */
    private void setCancledData(RecyclerView.ViewHolder h, final MyOrderInfo dataBean) {
        // Loads the image first, with the same placeholder and error drawable used by every other
        // setter.
        Glide.with(mCtx).
                load(dataBean.getZsa_banner()).
                apply(new RequestOptions().dontAnimate().placeholder(R.mipmap.default_rectangle).
                        error(R.mipmap.default_rectangle)).
                into(((com.k12n.adapter.AllOrdersRecyclerViewAdapter.CanceledViewHolder) h).ivCanceledImage);//商品图片
        ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.CanceledViewHolder) h).tvOrderstate.setText(dataBean.order_state_txt);//订单状态
        ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.CanceledViewHolder) h).tvCanceledText.setText(dataBean.getPackage_name());//第一个商品名称
        ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.CanceledViewHolder) h).tvCanceledPrice.setText("¥"+dataBean.getOrder_amount()+"");//总价
        ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.CanceledViewHolder) h).tvCanceledGoodsnumb.setText("共"+dataBean.getGoods_num()+"件商品");//共几事商品
        ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.CanceledViewHolder) h).tvOrdersnnumber.setText(dataBean.getOrder_sn());//订单号
        ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.CanceledViewHolder) h).rlOrderdetial.setOnClickListener(new View.OnClickListener() {
            // The whole detail area and tv_details below both open the same detail screen for this
            // order.
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mCtx, SubscribeOrderDetialActivity.class);
                intent.putExtra("order_sn", dataBean.getOrder_sn());
                mCtx.startActivity(intent);
            }
        });

        // Hands the order's operation value, six action views, the container ll and
        // tvCanceledDelete to GoodsTypeUtils.setType with the flag true. The listeners below are
        // attached regardless of that call: to five of those views and to tv_delete.
        GoodsTypeUtils.setType(dataBean.operation,((com.k12n.adapter.AllOrdersRecyclerViewAdapter.CanceledViewHolder) h).tv_pay,
                ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.CanceledViewHolder) h).tv_tocancle,
                ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.CanceledViewHolder) h).tv_torefund,
                ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.CanceledViewHolder) h).tv_aftersales,
                ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.CanceledViewHolder) h).tv_toreceive,
                ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.CanceledViewHolder) h).ll,
                ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.CanceledViewHolder) h).tv_details,
                ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.CanceledViewHolder) h).tvCanceledDelete,
                true);

        String order_type = dataBean.getOrder_type();
        // tvPayway is set VISIBLE before its label so that a holder hidden by an earlier bind with
        // an empty code shows the label again.
        if (!TextUtils.isEmpty(order_type)){
            ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.CanceledViewHolder) h).tvPayway.setVisibility(View.VISIBLE);
            // Example: code "2" shows 货到付款, while "" takes the else branch and hides the label.
            if (order_type.equals("1")){
                ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.CanceledViewHolder) h).tvPayway.setText("线上支付");//支付方式 1线上支付  2 货到付款 3赠品套餐

            }else if (order_type.equals("2")){
                ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.CanceledViewHolder) h).tvPayway.setText("货到付款");//支付方式 1线上支付  2 货到付款 3赠品套餐

            }else if (order_type.equals("3")){
                ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.CanceledViewHolder) h).tvPayway.setText("免费套餐");//支付方式 1线上支付  2 货到付款 3赠品套餐
            }

        }else {
            ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.CanceledViewHolder) h).tvPayway.setVisibility(View.GONE);//支付方式 1线上支付  2 货到付款 3赠品套餐
        }
        ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.CanceledViewHolder) h).tv_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mCtx, SubscribeOrderDetialActivity.class);
                intent.putExtra("order_sn", dataBean.getOrder_sn());
                mCtx.startActivity(intent);
            }
        });
        ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.CanceledViewHolder) h).tv_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same payment launch as the waiting-pay button, plus a goods_type extra carrying
                // the order_type code, so the payment screen also receives that code.
                Intent intent = new Intent(mCtx, ChosePayActivity.class);
                Bundle bundle = new Bundle();

                // The amount string is stored with putSerializable, so it sits in the extras as a
                // Serializable entry, while order_sn and goods_type travel as plain string extras.
                bundle.putSerializable("ordertotalprice",dataBean.getOrder_amount()+"");// 待付款去支付按钮

                intent.putExtras(bundle);
                intent.putExtra("order_sn", dataBean.getOrder_sn());// 待付款去支付按钮
                intent.putExtra("goods_type", dataBean.getOrder_type());// 待付款去支付按钮
                mCtx.startActivity(intent);
            }
        });
        ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.CanceledViewHolder) h).tv_tocancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel tap passes the whole order. The cancel listener must already be set.
                mCancelListener.OnCancel(dataBean);


            }
        });
        ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.CanceledViewHolder) h).tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends only order_sn to the delete listener. mOnDeleteListener must be set first.
                mOnDeleteListener.OnDelete(dataBean.getOrder_sn());


            }
        });
        ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.CanceledViewHolder) h).tv_torefund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refund tap passes the whole order. The refund listener must already be set.
                mOnRefundListener.OnRefund(dataBean);


            }
        });
        ((com.k12n.adapter.AllOrdersRecyclerViewAdapter.CanceledViewHolder) h).tv_aftersales.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the after-sale screen for this order, the same launch the delivered and
                // completed setters use.
                Intent intent = new Intent(mCtx,SubscribeOrdersAfterMarketActivity.class);//售后页面
                intent.putExtra("order_sn", dataBean.getOrder_sn());
                mCtx.startActivity(intent);
            }
        });


    }
}
