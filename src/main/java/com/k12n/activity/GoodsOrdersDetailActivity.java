/*
 * Shows the details of one order and lets the user act on it. onCreate reads the order id, the
 * list type and the order number from the launching Intent, binds the views and posts a detail
 * request. That request's success handler fills in the address, prices, student card, delivery
 * rows, bottom action buttons and goods list, and it keeps the response for later taps. The action
 * buttons go through onClick to a confirm dialog or a reason dialog, which posts a receive,
 * cancel, delete or refund request. On a non-empty server message each of these shows a toast,
 * signals the order lists to refresh and finishes. Pay hands a PayDataArray, built from the detail
 * response, to one of two payment screens.
 */
package com.k12n.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.SuperTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.k12n.R;
import com.k12n.adapter.NewReasonRecyclerViewAdapter;
import com.k12n.after.AfterDetailsActivity;
import com.k12n.customview.MyRecyclervVew;
import com.k12n.customview.RoundCornerDialog;
import com.k12n.customview.ToolBarView;
import com.k12n.global.IOConstant;
import com.k12n.mallorders.MallOrdersBean;
import com.k12n.mallorders.MallordersActivity;
import com.k12n.presenter.callbck.DialogCallback;
import com.k12n.presenter.net.bean.basebean.ResponseBean;
import com.k12n.presenter.net.bean.datainfobean.BaseMsgInfo;
import com.k12n.presenter.net.bean.datainfobean.NewGoodsOrdersDetailBean;
import com.k12n.presenter.netUtil.OkUtil;
import com.k12n.util.Glideutils;
import com.k12n.util.KotlinUtilsKt;
import com.k12n.util.PayDataArray;
import com.k12n.util.ServiceUtils;
import com.k12n.util.SharedPreferencesUtil;
import com.k12n.util.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Receives clicks from the bottom action buttons through onClick, and receives EasyPermissions
 * results through the permission callbacks.
 */
public class GoodsOrdersDetailActivity extends BaseActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {

    private static final String TAG = "GoodsOrdersDetailActivity";
    private ToolBarView mTbv;
    private MyRecyclervVew mMv;
    private SuperTextView mStvSumprice;
    private SuperTextView mStvFreight;
    private SuperTextView mStvPayment;
    private SuperTextView mStvOrder;
    private SuperTextView mStvWay;
    private SuperTextView mStvShop;
    private SuperTextView mStvPlace;
    private SuperTextView mStvStart;
    /**
     * Replaced by the "order_id" Intent extra in onCreate. It is sent as order_id by the detail,
     * receive, cancel, delete and refund requests, and it is passed to evaluation and after-sales.
     */
    private String order_id = "";
    private Context context;
    private AppCompatTextView mActvAddress;
    private AppCompatTextView mActvName;
    private AppCompatTextView mActvPhone;
    private TextView mTvDelete;
    private TextView mTvTocancle;
    private TextView mTvTorefund;
    private TextView mTvTopay;
    private TextView mTvLogistics;
    private TextView mTvToreceive;
    private TextView mTvAftersales;
    private NewReasonRecyclerViewAdapter reasonListViewAdapter;
    /**
     * The "type" Intent extra. It is sent as order_list_type. The value "1" hides the send-time
     * row and the student card.
     */
    private String mType = "";
    /**
     * Holds the response's reasons, converted to the MallOrdersBean reason type that
     * NewReasonRecyclerViewAdapter accepts. The cancel dialog and the refund dialog both read this
     * list.
     */
    private List<MallOrdersBean.DataBean.ReasonBean> reasonBeanList = new ArrayList<>();
    private SuperTextView mStvLogisticsNews;
    private TextView mTvEvaluation;
    private CardView mCdStudent;
    private AppCompatTextView mActvStudentName;
    private AppCompatTextView mActvStudentSchool;
    private AppCompatTextView mActvGoodsService;
    private AppCompatTextView mActvGoodsPhone;
    /**
     * The "orderSn" Intent extra. refundOrder sends it as order_sn. It is separate from order_sn
     * below, which comes from the detail response.
     */
    private String mOrderSn = "";
    /**
     * Filled by initDetailData from the response. It is read by toPay, so paying only routes
     * correctly after the detail has loaded.
     */
    private PayDataArray payDataArray = new PayDataArray();
    private List<NewGoodsOrdersDetailBean.GoodsListBeanX.GoodsListBean> mGoodsListBeans = new LinkedList<>();
    private SuperTextView stv_distribution;
    private SuperTextView stv_distribution_txt;
    private AppCompatTextView appCompatTextView;
    private AlertDialog mAlertDialog;
    private AlertDialog.Builder mBuilder;
    private MyRecyclervVew myRecyclervVew;
    /**
     * The order number from the detail response. It is passed to AfterDetailsActivity from each
     * goods row.
     */
    private String order_sn;
    private GoodsOrdersDetailListAdapter goodsOrdersDetailListAdapter;
    /**
     * After initDetailData runs, this is the same object as mNewGoodsOrdersDetailBean, and all
     * view binding reads from it.
     */
    private NewGoodsOrdersDetailBean order_info;


    /**
     * Starts this screen from another Activity. The three extra keys must match the keys onCreate
     * reads. The method launches directly and returns no instance.
     */
    public static void getInstance(Activity context, String orderId, String type, String mOrderSn) {
        Intent intent = new Intent(context, GoodsOrdersDetailActivity.class);
        intent.putExtra("order_id", orderId);
        intent.putExtra("type", type);
        intent.putExtra("orderSn", mOrderSn);
        context.startActivity(intent);
    }
    /**
     * Stays null until the detail request succeeds. The phone and service click handlers check it,
     * so taps before loading do nothing.
     */
    private NewGoodsOrdersDetailBean mNewGoodsOrdersDetailBean;

    /**
     * Posts the stored token (empty string if none is saved), the order id and the list type to
     * the order_info endpoint. The success callback stores the data and renders it. Unlike the
     * action requests, this one is sent even when the token is empty.
     */
    private void initDetailRequest() {
        String token = SharedPreferencesUtil.getString(context, "token", "");
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", token);
        httpParams.put("order_id", order_id);
        httpParams.put("order_list_type", mType);
        OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=member_retail_order&op=order_info", this, httpParams, new DialogCallback<ResponseBean<NewGoodsOrdersDetailBean>>(this,true) {
            @Override
            public void onSuccess(Response<ResponseBean<NewGoodsOrdersDetailBean>> response) {
                mNewGoodsOrdersDetailBean = response.body().data;
                initDetailData(mNewGoodsOrdersDetailBean);
            }
        });

    }

    /**
     * Fills the whole screen from one response. A null response returns early, so the views keep
     * their layout defaults and payDataArray stays unfilled.
     */
    private void initDetailData(NewGoodsOrdersDetailBean newGoodsOrdersDetailBean) {
        if (newGoodsOrdersDetailBean == null) {
            return;
        }


        order_info = newGoodsOrdersDetailBean;
        // Each reason from the response is copied field by field into a new MallOrdersBean reason
        // and appended, because the reason adapter takes that type.
        for (NewGoodsOrdersDetailBean.ReasonBean reasonBean1 : newGoodsOrdersDetailBean.getReason()) {
            MallOrdersBean.DataBean.ReasonBean reasonBean = new MallOrdersBean.DataBean.ReasonBean();
            reasonBean.setType(reasonBean1.getType());
            reasonBean.setReason_id(reasonBean1.getReason_id());
            reasonBean.setReason_info(reasonBean1.getReason_info());
            reasonBean.setReason_type(reasonBean1.getReason_type());
            reasonBean.setSort(reasonBean1.getSort());
            reasonBean.setUpdate_time(reasonBean1.getUpdate_time());
            reasonBeanList.add(reasonBean);
        }

        payDataArray.order_sn = newGoodsOrdersDetailBean.getOrder_sn();
        payDataArray.pay_sn = newGoodsOrdersDetailBean.getPay_sn();
        payDataArray.price = newGoodsOrdersDetailBean.getOrder_amount();
        // Maps the list type to a payment type that toPay reads. For example, list type 2 gives
        // type "3" with shop set to true, so toPay opens ChosePayActivity. List type 1 gives "1",
        // which opens GoodsChosePayActivity.
        if (newGoodsOrdersDetailBean.getOrder_list_type() == 2) {
            payDataArray.type = "3";
            payDataArray.shop = true;
        } else {
            payDataArray.type = newGoodsOrdersDetailBean.getOrder_list_type() + "";
        }
        order_sn = this.order_info.getOrder_sn();
        // An address_type of "2" selects the pickup labels for the address and the bookstore
        // contact. Any other value, including null (TextUtils.equals allows null), selects the
        // delivery-address labels.
        if (TextUtils.equals(this.order_info.address_type, "2")) {
            mActvAddress.setText("自提地址:" + this.order_info.getAddress());
            mActvName.setText("书店联系人:" + this.order_info.getContacts_name());
        } else {
            mActvAddress.setText("收货地址:" + this.order_info.getAddress());
            mActvName.setText("联系人:" + this.order_info.getContacts_name());

        }
        // A null phone prints only the label, never the text "null".
        mActvPhone.setText("联系电话:" + (this.order_info.getContacts_phone() == null ? "" : this.order_info.getContacts_phone()));
        // The delivery rows are only changed when the server sends a value, so a missing field
        // keeps the text from the layout.
        if (this.order_info.getDeliver_type() != null) {
            stv_distribution.setRightString(this.order_info.getDeliver_type());
        }
        if (this.order_info.getDeliver_text() != null) {
            stv_distribution_txt.setLeftString(this.order_info.getDeliver_text());
        }

        // For type "1" both the send-time row and the student card are hidden. Every other type
        // fills in the student name and the school information instead.
        if (mType.equals("1")) {
            mStvStart.setVisibility(View.GONE);
            mCdStudent.setVisibility(View.GONE);
        } else {
            mActvStudentName.setText("学生:" + this.order_info.student_name);
            mActvStudentSchool.setText("学籍信息:" + this.order_info.member_school_content);
        }


        mStvSumprice.setRightString("¥" + this.order_info.getGoods_amount());


        // A null shipping fee is shown as "¥0.00" instead of "¥null".
        mStvFreight.setRightString("¥" + (this.order_info.getShipping_fee() == null ? "0.00" : this.order_info.getShipping_fee()));
        mStvPayment.setRightString("¥" + this.order_info.getOrder_amount());
        mStvOrder.setRightString(this.order_info.getOrder_sn());
        mStvWay.setRightString(this.order_info.getPayment_code());

        mStvShop.setRightString(this.order_info.getStore_name());

        mStvPlace.setRightString(this.order_info.getCreate_time());

        mStvStart.setRightString(this.order_info.getSend_time());
        // A long press copies the order number shown in the row. Returning false leaves the long
        // click unconsumed.
        mStvOrder.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                KotlinUtilsKt.copyText(mStvOrder.getRightString());
                return false;
            }
        });

        // An empty send time hides the logistics row. Its text is still set on the next line, so
        // it is only hidden, not cleared.
        if (this.order_info.getSend_time().isEmpty()) {
            mStvLogisticsNews.setVisibility(View.GONE);
        }
        mStvLogisticsNews.setRightString(this.order_info.logistics);

        // The server's operation strings decide which bottom buttons are shown. Each of "pay",
        // "cancel", "refund", "return" and "receive" reveals its own button, and unknown strings
        // are ignored. Buttons that are not listed keep their layout visibility. A null or empty
        // list hides the whole bottom bar.
        if (this.order_info.getOperation() != null && this.order_info.getOperation().size() > 0) {

            findViewById(R.id.rl_bottom).setVisibility(View.VISIBLE);

            for (int i = 0; i < this.order_info.getOperation().size(); i++) {

                if (this.order_info.getOperation().get(i).equals("pay")) {
                    mTvTopay.setVisibility(View.VISIBLE);
                }
                if (this.order_info.getOperation().get(i).equals("cancel")) {
                    mTvTocancle.setVisibility(View.VISIBLE);
                }
                if (this.order_info.getOperation().get(i).equals("refund")) {
                    mTvTorefund.setVisibility(View.VISIBLE);
                }
                if (this.order_info.getOperation().get(i).equals("return")) {
                    mTvAftersales.setVisibility(View.VISIBLE);
                }
                if (this.order_info.getOperation().get(i).equals("receive")) {
                    mTvToreceive.setVisibility(View.VISIBLE);
                }

            }

        } else {
            //都没有状态
            findViewById(R.id.rl_bottom).setVisibility(View.GONE);
        }

        // One row per goods entry. The vertical layout manager for mMv is set in initView.
        GoodsDetialAdapter goodsDetialAdapter = new GoodsDetialAdapter(this.order_info.getGoods_list());
        mMv.setAdapter(goodsDetialAdapter);
    }

    /**
     * initView must run right after setContentView, because every later line uses the views it
     * binds. context is assigned before initDetailRequest reads it for the token.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_orders_detail);
        initView();
        context = this;
        order_id = getIntent().getStringExtra("order_id");
        mType = getIntent().getStringExtra("type");
        mOrderSn = getIntent().getStringExtra("orderSn");


        mTbv.setCenterText("订单详情");
        // The left toolbar action closes the screen. The right action opens the refunds and
        // returns list.
        mTbv.setOnClick(new ToolBarView.OnClick() {
            @Override
            public void OnclickLeft() {
                finish();
            }

            @Override
            public void OnclickRight() {
                startActivity(new Intent(GoodsOrdersDetailActivity.this, MyStoreOrderRefundsAndReturnsActivity.class));
            }
        });
        initDetailRequest();

        mTvTopay.setOnClickListener(this);
        mTvTocancle.setOnClickListener(this);
        mTvDelete.setOnClickListener(this);
        mTvEvaluation.setOnClickListener(this);
        mTvToreceive.setOnClickListener(this);
        mTvTorefund.setOnClickListener(this);
        mTvAftersales.setOnClickListener(this);
        // Dials the goods service phone taken from the detail response. The null check makes the
        // tap do nothing until the detail has loaded.
        mActvGoodsPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mNewGoodsOrdersDetailBean != null) {
                    ServiceUtils.Companion.callPhone(GoodsOrdersDetailActivity.this, mNewGoodsOrdersDetailBean.goods_service_phone);

                }
            }
        });
        // Opens customer service with the staff id and group id from the response, and with an
        // "order number:" line built from the detail's order number.
        mActvGoodsService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mNewGoodsOrdersDetailBean != null) {
                    ServiceUtils.Companion.startService(GoodsOrdersDetailActivity.this, "", "", "征订二或者零售详情", mNewGoodsOrdersDetailBean.qiyu_staffId, mNewGoodsOrdersDetailBean.qiyu_groupId,"订单号:"+mNewGoodsOrdersDetailBean.getOrder_sn());

                }
            }
        });

    }

    /**
     * Cancels pending OkGo requests tagged with this activity. Every request here passes this as
     * the tag argument, so their callbacks do not touch a destroyed screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        OkGo.getInstance().cancelTag(this);
    }

    /**
     * 初始化 reasonRecylerView
     *
     * @param recyclerView
     * @param dataBeans
     */
    private void initReasonAdapter(RecyclerView recyclerView, List<MallOrdersBean.DataBean.ReasonBean> dataBeans) {
        reasonListViewAdapter = new NewReasonRecyclerViewAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(reasonListViewAdapter);

        reasonListViewAdapter.setData(dataBeans);
    }


    /**
     * Binds every view field by id from activity_goods_orders_detail. Any id missing from that
     * layout leaves its field null.
     */
    private void initView() {
        mTbv = findViewById(R.id.tbv);

        mActvAddress = findViewById(R.id.actv_address);
        mActvName = findViewById(R.id.actv_name);
        mActvPhone = findViewById(R.id.actv_phone);
        mMv = findViewById(R.id.mv);
        mStvSumprice = findViewById(R.id.stv_sumprice);
        mStvFreight = findViewById(R.id.stv_freight);
        mStvPayment = findViewById(R.id.stv_payment);
        mStvOrder = findViewById(R.id.stv_order);

        mStvWay = findViewById(R.id.stv_way);
        mStvShop = findViewById(R.id.stv_shop);
        mStvPlace = findViewById(R.id.stv_place);
        mStvStart = findViewById(R.id.stv_start);
        // The goods list needs a layout manager before initDetailData sets its adapter.
        mMv.setLayoutManager(new LinearLayoutManager(this));
        mTvDelete = findViewById(R.id.tv_delete);
        mTvTocancle = findViewById(R.id.tv_tocancle);
        mTvTorefund = findViewById(R.id.tv_torefund);
        mTvAftersales = findViewById(R.id.tv_aftersales);
        mTvTopay = findViewById(R.id.tv_topay);
        mTvLogistics = findViewById(R.id.tv_logistics);
        mTvToreceive = findViewById(R.id.tv_toreceive);
        mTvEvaluation = findViewById(R.id.tv_evaluation);
        mStvLogisticsNews = findViewById(R.id.stv_logistics_news);
        mCdStudent = findViewById(R.id.cd_student);
        mActvStudentName = findViewById(R.id.actv_student_name);
        mActvStudentSchool = findViewById(R.id.actv_student_school);
        mActvGoodsService = findViewById(R.id.actv_goods_service);
        mActvGoodsPhone = findViewById(R.id.actv_goods_phone);
        stv_distribution = findViewById(R.id.stv_distribution);
        stv_distribution_txt = findViewById(R.id.stv_distribution_txt);
    }


    /**
     * Dispatches the bottom buttons by view id. Receive and delete first show a confirm dialog.
     * Cancel and refund show a reason dialog. Pay, evaluation and after-sales go straight to their
     * screens.
     */
    @Override
    public void onClick(View v) {
        if (reasonBeanList == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_toreceive:
                showDifDialog("receive", order_id);
                break;
            case R.id.tv_tocancle:
                showCancleReasonDialog(reasonBeanList);
                break;
            case R.id.tv_torefund:
                showRefundReasonDialog(reasonBeanList);
                break;
            case R.id.tv_topay:
                toPay();
                break;
            case R.id.tv_delete:
                showDifDialog("delete", order_id);
                break;
            case R.id.tv_evaluation:
                toEvaluation();
                break;
            case R.id.tv_aftersales:
                // Opens the after-sales application for this order with the list type and an empty
                // final argument.
                GoodsOrdersApplyAfterSalesActivity.start(GoodsOrdersDetailActivity.this, order_id, mType, "");
                break;

        }
    }


    /**
     * Unlike cancel and delete, this posts even with an empty token. A non-empty server message
     * triggers the toast, posts the "mallorder" and "orderchanged" EventBus strings and finishes.
     * An empty message leaves the screen open with nothing shown.
     */
    private void receiveOrder(String order_id) {
        String token = SharedPreferencesUtil.getString(context, "token", "");
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", token);
        httpParams.put("order_id", order_id);
        httpParams.put("order_list_type", mType);
        OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=member_retail_order&op=order_receive", this, httpParams, new DialogCallback<ResponseBean<BaseMsgInfo>>(this,true,false) {
            @Override
            public void onSuccess(Response<ResponseBean<BaseMsgInfo>> response) {
                String msg = response.body().data.getMsg();
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtil.makeText(context, msg);
                    //刷新当前的数据
                    EventBus.getDefault().post("mallorder");
                    EventBus.getDefault().post("orderchanged");
                    finish();
                }
            }
        });
    }

    /**
     * Sends nothing when no token is stored. On success it refreshes the list through
     * MallordersActivity.upDateData instead of the "mallorder" event, and posts "orderchanged".
     */
    private void cancelOrder(String order_id, String reason) {
        String token = SharedPreferencesUtil.getString(context, "token", "");

        if (!TextUtils.isEmpty(token)) {
            HttpParams httpParams = new HttpParams();
            httpParams.put("token", token);
            httpParams.put("order_id", order_id);
            httpParams.put("reason_id", reason);
            httpParams.put("order_list_type", mType);
            OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=member_retail_order&op=order_cancel", this, httpParams, new DialogCallback<ResponseBean<BaseMsgInfo>>(this,true,false) {
                @Override
                public void onSuccess(Response<ResponseBean<BaseMsgInfo>> response) {
                    String msg = response.body().data.getMsg();
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtil.makeText(context, msg);
                        //刷新当前的数据
                        MallordersActivity.upDateData();
                        EventBus.getDefault().post("orderchanged");
                        finish();
                    }
                }
            });
        }
    }

    /**
     * Sends only the token and the order id, with no order_list_type. Success follows the same
     * toast, events and finish flow as receiveOrder.
     */
    private void deleteOrder(String order_id) {
        String token = SharedPreferencesUtil.getString(context, "token", "");

        if (!TextUtils.isEmpty(token)) {
            HttpParams httpParams = new HttpParams();
            httpParams.put("token", token);
            httpParams.put("order_id", order_id);
            OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=member_retail_order&op=order_del", this, httpParams, new DialogCallback<ResponseBean<BaseMsgInfo>>(this,true,false) {
                @Override
                public void onSuccess(Response<ResponseBean<BaseMsgInfo>> response) {
                    String msg = response.body().data.getMsg();
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtil.makeText(context, msg);
                        //刷新当前的数据
                        EventBus.getDefault().post("mallorder");
                        EventBus.getDefault().post("orderchanged");
                        finish();
                    }
                }
            });
        }
    }

    /**
     * Shared by every dialog here. Back key events with a repeat count of 0, which covers the
     * initial press and its release, return true, so back does not close the dialog. Other keys
     * return false and are handled normally.
     */
    DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
        public boolean onKey(DialogInterface dialog, int keyCode,
                             KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK
                    && event.getRepeatCount() == 0) {
                return true;
            } else {
                return false; // 默认返回 false
            }
        }

    };

    /**
     * Uses the same layout as the cancel dialog with a different prompt. Confirm sends the
     * selected reason id with mOrderSn from the Intent, not with the order number from the
     * response, and then dismisses.
     */
    private void showRefundReasonDialog(List<MallOrdersBean.DataBean.ReasonBean> reasonBeanList) {
        View view = View.inflate(context, R.layout.dialog_cancelreason_two_btn, null);
        final RoundCornerDialog roundCornerDialog = new RoundCornerDialog(context, 0, 0, view, R.style.RoundCornerDialog);
        TextView textView = view.findViewById(R.id.tv_message);
        RecyclerView recyclerView = view.findViewById(R.id.rl_reason);
        TextView confirm = view.findViewById(R.id.tv_logout_confirm);
        TextView cancel = view.findViewById(R.id.tv_logout_cancel);
        textView.setText("请选择申请退款的原因");
        initReasonAdapter(recyclerView, reasonBeanList);
        roundCornerDialog.show();
        // With outside touches turned off and the back key consumed, only the two buttons can
        // close this dialog.
        roundCornerDialog.setCanceledOnTouchOutside(false);

        roundCornerDialog.setOnKeyListener(keylistener);

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String reason = reasonListViewAdapter.getChoosedReasonId();
                refundOrder(mOrderSn, reason);
                roundCornerDialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                roundCornerDialog.dismiss();
            }
        });
    }

    /**
     * Sends both the order number and the order id, plus the reason and the list type. It skips
     * the request when the token is empty. Unlike the other actions, it passes false as the
     * DialogCallback's second argument.
     */
    private void refundOrder(String order_sn, String reason) {
        String token = SharedPreferencesUtil.getString(context, "token", "");

        if (!TextUtils.isEmpty(token)) {
            HttpParams httpParams = new HttpParams();
            httpParams.put("token", token);
            httpParams.put("order_sn", order_sn);
            httpParams.put("reason_id", reason);
            httpParams.put("order_list_type", mType);
            httpParams.put("order_id", order_id);

            OkUtil.postRequest(IOConstant.DOMAIN + IOConstant.GOODS_ORDER_REFUND, this, httpParams, new DialogCallback<ResponseBean<BaseMsgInfo>>(this,false,false) {
                @Override
                public void onSuccess(Response<ResponseBean<BaseMsgInfo>> response) {
                    String msg = response.body().data.getMsg();
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtil.makeText(context, msg);
                        //刷新当前的数据
                        MallordersActivity.upDateData();
                        EventBus.getDefault().post("orderchanged");
                        finish();
                    }
                }
            });
        }
    }

    /**
     * Same flow as the refund dialog, but confirm calls cancelOrder with order_id.
     */
    private void showCancleReasonDialog(List<MallOrdersBean.DataBean.ReasonBean> reasonBeanList) {
        View view = View.inflate(context, R.layout.dialog_cancelreason_two_btn, null);
        final RoundCornerDialog roundCornerDialog = new RoundCornerDialog(context, 0, 0, view, R.style.RoundCornerDialog);
        TextView textView = view.findViewById(R.id.tv_message);
        RecyclerView recyclerView = view.findViewById(R.id.rl_reason);
        TextView confirm = view.findViewById(R.id.tv_logout_confirm);
        TextView cancel = view.findViewById(R.id.tv_logout_cancel);
        textView.setText("请选择取消订单的原因");
        initReasonAdapter(recyclerView, reasonBeanList);
        roundCornerDialog.show();
        roundCornerDialog.setCanceledOnTouchOutside(false);

        roundCornerDialog.setOnKeyListener(keylistener);


        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String reason = reasonListViewAdapter.getChoosedReasonId();
                cancelOrder(order_id, reason);
                roundCornerDialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                roundCornerDialog.dismiss();
            }
        });
    }


    /**
     * way chooses both the prompt and the action run on confirm. "delete" calls deleteOrder and
     * "receive" calls receiveOrder, each with data as the order id. Any other value shows an empty
     * message, and confirm only dismisses.
     */
    private void showDifDialog(String way, String data) {
        String text = "";
        if (way.equals("delete")) {
            text = "确定要删除订单？";
        } else if (way.equals("receive")) {
            text = "确定已收到货？";
        }
        View view = View.inflate(context, R.layout.dialog_two_btn, null);
        final RoundCornerDialog roundCornerDialog = new RoundCornerDialog(context, 0, 0, view, R.style.RoundCornerDialog);
        roundCornerDialog.show();
        roundCornerDialog.setCanceledOnTouchOutside(false);
        roundCornerDialog.setOnKeyListener(keylistener);

        TextView textView = view.findViewById(R.id.tv_message);
        // The cast requires the message view's parent in dialog_two_btn to be a RelativeLayout.
        // LayoutParams sizes are raw pixels, so the height is 200 px and each side margin is 15
        // px.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) textView.getLayoutParams();
        layoutParams.height = 200;
        layoutParams.leftMargin = 15;
        layoutParams.rightMargin = 15;
        textView.setLayoutParams(layoutParams);
        textView.setGravity(Gravity.CENTER);

        TextView confirm = view.findViewById(R.id.tv_logout_confirm);
        TextView cancel = view.findViewById(R.id.tv_logout_cancel);
        textView.setText(text);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the request starts, so a request that fails
                // leaves no dialog on screen.
                roundCornerDialog.dismiss();
                if (way.equals("delete")) {
                    deleteOrder(data);
                } else if (way.equals("receive")) {
                    receiveOrder(data);
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                roundCornerDialog.dismiss();
            }
        });
    }

    /**
     * The routing depends on the type set in initDetailData. For example, list type 2 is stored as
     * "3" and opens ChosePayActivity, and any other type opens GoodsChosePayActivity.
     */
    private void toPay() {
        if (payDataArray == null) {
            return;
        }

        if (payDataArray.type.equals("3")) {
            ChosePayActivity.getInstance(this, payDataArray);
        } else {
            GoodsChosePayActivity.getInstance(this, payDataArray);
        }
    }

    /**
     * Opens the comments list for this order, passing the order id from the Intent.
     */
    private void toEvaluation() {
        Intent intent = new Intent(context, MyCommentsListActivity.class);
        intent.putExtra("order_id", order_id);
        context.startActivity(intent);
    }

    /**
     * Shows the nested goods of one entry as items with an image and a name. dialogMore is the
     * only place that creates it.
     */
    private class GoodsOrdersDetailListAdapter extends BaseQuickAdapter<NewGoodsOrdersDetailBean.GoodsListBeanX.GoodsListBean, BaseViewHolder> {
        private AppCompatImageView itemImg;
        private AppCompatTextView itemTitle;

        public GoodsOrdersDetailListAdapter(@Nullable List<NewGoodsOrdersDetailBean.GoodsListBeanX.GoodsListBean> data) {
            super(R.layout.item_goods_list, data);

        }

        /**
         * Looks up the row's views on every bind. The fields therefore point at the row being
         * bound, and convert must call this before it touches them.
         */
        private void initView(BaseViewHolder helper) {
            itemImg = helper.getView(R.id.item_img);
            itemTitle = helper.getView(R.id.item_title);
        }

        @Override
        protected void convert(BaseViewHolder helper, NewGoodsOrdersDetailBean.GoodsListBeanX.GoodsListBean item) {
            initView(helper);
            Glideutils.loadImg(item.getGoods_image(), itemImg);
            itemTitle.setText(item.getGoods_name());


        }
    }

    /**
     * Shows the nested goods of goods_list[index] in a three-column grid, with text as the
     * heading. It returns when the detail has not loaded. index must lie within goods_list.
     */
    private void dialogMore(String text, int index) {

        if (mNewGoodsOrdersDetailBean==null)
            return;
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_goods, null);
        appCompatTextView = view.findViewById(R.id.aciv_dialog);
        myRecyclervVew = view.findViewById(R.id.dia_mv);
        myRecyclervVew.setLayoutManager(new GridLayoutManager(this, 3));

        mBuilder = new AlertDialog.Builder(this);

        appCompatTextView.setText(text);

        // Each call replaces the stored adapter, builder and dialog fields with new ones for this
        // dialog.
        goodsOrdersDetailListAdapter = new GoodsOrdersDetailListAdapter(mNewGoodsOrdersDetailBean.getGoods_list().get(index).getGoods_list());
        myRecyclervVew.setAdapter(goodsOrdersDetailListAdapter);


        mBuilder.setView(view);
        mAlertDialog = mBuilder.create();
        mAlertDialog.show();


    }

    /**
     * Renders the top-level goods rows: image, name, price, quantity, after-sales state and a
     * details link.
     */
    private class GoodsDetialAdapter extends BaseQuickAdapter<NewGoodsOrdersDetailBean.GoodsListBeanX, BaseViewHolder> {
        private ImageView ivPhoto;
        private TextView tvName;
        private RelativeLayout rl;
        private TextView tvPriceValue;
        private TextView tvEditBuyNumber;
        private AppCompatTextView more;
        private AppCompatTextView item_actv_after_state;
        private AppCompatTextView item_actv_after_details;

        public GoodsDetialAdapter(@Nullable List<NewGoodsOrdersDetailBean.GoodsListBeanX> data) {
            super(R.layout.item_my_cart_second_mollgoods, data);
        }

        private void initView(BaseViewHolder helper) {
            // This view id is taken from the picture library's R class, so
            // item_my_cart_second_mollgoods must use that id for the photo view.
            ivPhoto = helper.getView(com.luck.picture.lib.R.id.iv_photo);
            tvName = helper.getView(R.id.tv_name);
            rl = helper.getView(R.id.rl);
            tvPriceValue = helper.getView(R.id.tv_price_value);
            tvEditBuyNumber = helper.getView(R.id.tv_editBuyNumber);
            more = helper.getView(R.id.more);
            item_actv_after_state = helper.getView(R.id.item_actv_after_state);
            item_actv_after_details = helper.getView(R.id.item_actv_after_details);
        }

        @Override
        protected void convert(BaseViewHolder helper, NewGoodsOrdersDetailBean.GoodsListBeanX item) {
            initView(helper);
            Glideutils.loadImg(item.getGoods_image(), ivPhoto);
            tvName.setText(item.getGoods_name());

            //商品价格 x 商品数量

            tvPriceValue.setText(item.getGoods_price());
            // The quantity is shown with an "x" prefix; for example, a goods count of 2 shows as
            // "x2".
            tvEditBuyNumber.setText("x" + item.getGoods_num());

            // A non-null goods_state_desc is shown in red (#EE1D23). Otherwise goods_after_type is
            // shown in #f4c278.
            String key = item.goods_state_desc;

            if (key != null) {
                item_actv_after_state.setText(key);
                item_actv_after_state.setTextColor(Color.parseColor("#EE1D23"));

            } else {
                item_actv_after_state.setText(item.goods_after_type);
                item_actv_after_state.setTextColor(Color.parseColor("#f4c278"));

            }

            // The details link is shown only when if_after_type is 1. INVISIBLE keeps its space,
            // so rows stay aligned.
            if (item.if_after_type == 1) {
                item_actv_after_details.setVisibility(View.VISIBLE);
            } else {
                item_actv_after_details.setVisibility(View.INVISIBLE);
            }

            // The listener is set again on every bind, so a recycled row always opens the item it
            // currently shows. It passes is_pack, the response's order number, the goods id and
            // the list type.
            item_actv_after_details.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AfterDetailsActivity.Companion.start(GoodsOrdersDetailActivity.this,item.is_pack,order_sn,item.getGoods_id(),mType);
                }
            });


        }

    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    /**
     * Forwards to onPermissionsGranted, so a denial runs the same handler as a grant.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        onPermissionsGranted(requestCode, perms);

    }

    /**
     * Passes the system permission result on to EasyPermissions, which then calls the two
     * callbacks above on this activity.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

}
