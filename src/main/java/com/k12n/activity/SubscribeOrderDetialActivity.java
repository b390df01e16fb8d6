/*
 * Shows one order's details, fetched by order number, and lets the user pay, cancel, request a
 * refund, delete, open after-sales or reach customer service. Every onResume runs initData, which
 * posts the order number and stored token to the order-info endpoint, stores the reply in data,
 * fills the goods adapter, renders it through initUI and then sets buttonClickable. Cancel and
 * refund go through a reason dialog listing data's reasons, and on success they toast the server
 * message and reload. A successful delete closes the screen instead. A static instance field
 * exposes the live activity, and a posted "finish" string closes it.
 */
package com.k12n.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.k12n.R;
import com.k12n.adapter.ReasonRecyclerViewAdapter;
import com.k12n.adapter.VerticalGoodsAdapter;
import com.k12n.customview.RoundCornerDialog;
import com.k12n.global.IOConstant;
import com.k12n.presenter.callbck.DialogCallback;
import com.k12n.presenter.net.bean.MyOrderDetialInfo;
import com.k12n.presenter.net.bean.ReasonBean;
import com.k12n.presenter.net.bean.basebean.ResponseBean;
import com.k12n.presenter.net.bean.datainfobean.BaseMsgInfo;
import com.k12n.presenter.netUtil.OkUtil;
import com.k12n.util.DateFormatUtil;
import com.k12n.util.GoodsTypeUtils;
import com.k12n.util.KotlinUtilsKt;
import com.k12n.util.LogUtil;
import com.k12n.util.ServiceUtils;
import com.k12n.util.SharedPreferencesUtil;
import com.k12n.util.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

public class SubscribeOrderDetialActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {


    public static final String TAG = "SubscribeOrderDetialActivity";
    @InjectView(R.id.acet_link_person)
    AppCompatEditText acet_link_person;
    @InjectView(R.id.acet_phone_person)
    AppCompatEditText acet_phone_person;
    @InjectView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @InjectView(R.id.hs_goods)
    HorizontalScrollView hsGoods;
    @InjectView(R.id.ll)
    LinearLayout ll;
    @InjectView(R.id.ll_odrerdetialgoods)
    LinearLayout llOdrerdetialgoods;
    @InjectView(R.id.ll_required)
    LinearLayout llRequired;
    @InjectView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @InjectView(R.id.rl_bottom_canceled)
    RelativeLayout rlBottomCanceled;
    @InjectView(R.id.rl_bottom_complete)
    RelativeLayout rlBottomComplete;
    @InjectView(R.id.rl_bottom_delivered)
    RelativeLayout rlBottomDelivered;
    @InjectView(R.id.rl_bottom_needpay)
    RelativeLayout rlBottomNeedpay;
    @InjectView(R.id.rl_bottom_undelivered)
    RelativeLayout rlBottomUndelivered;
    @InjectView(R.id.rl_orderdetial_bg)
    RelativeLayout rlOrderdetialBg;
    @InjectView(R.id.rl_studentinfo)
    RelativeLayout rlStudentinfo;
    @InjectView(R.id.sv_packagedetial)
    ScrollView svPackagedetial;
    @InjectView(R.id.tv_canceled_delete)
    TextView tvCanceledDelete;
    @InjectView(R.id.tv_complete_aftersale)
    TextView tvCompleteAftersale;
    @InjectView(R.id.tv_complete_delete)
    TextView tvCompleteDelete;
    @InjectView(R.id.tv_delivered_aftersale)
    TextView tvDeliveredAftersale;
    @InjectView(R.id.tv_delivered_delete)
    TextView tvDeliveredDelete;
    @InjectView(R.id.tv_delivery)
    TextView tvDelivery;
    @InjectView(R.id.tv_detial_packagename)
    TextView tvDetialPackagename;
    @InjectView(R.id.tv_needpay_cancle)
    TextView tvNeedpayCancle;
    @InjectView(R.id.tv_needpay_topay)
    TextView tvNeedpayTopay;
    @InjectView(R.id.tv_ordernumber)
    TextView tvOrdernumber;
    @InjectView(R.id.tv_orderstauts)
    TextView tvOrderstauts;
    @InjectView(R.id.tv_ordertime)
    TextView tvOrdertime;
    @InjectView(R.id.tv_ordertitle)
    TextView tvOrdertitle;
    @InjectView(R.id.tv_packagename)
    TextView tvPackagename;
    @InjectView(R.id.tv_payways)
    TextView tvPayways;
    @InjectView(R.id.tv_price)
    TextView tvPrice;
    @InjectView(R.id.tv_store)
    TextView tvStore;
    @InjectView(R.id.tv_studentlist)
    TextView tvStudentlist;
    @InjectView(R.id.tv_studentnamelist)
    TextView tvStudentnamelist;
    @InjectView(R.id.tv_undelivered_cancel)
    TextView tvUndeliveredCancel;
    @InjectView(R.id.tv_undelivered_refund)
    TextView tvUndeliveredRefund;
    @InjectView(R.id.tv_aftersales)
    TextView tv_aftersales;
    @InjectView(R.id.tv_delete)
    TextView tv_delete;
    @InjectView(R.id.tv_details)
    TextView tv_details;
    @InjectView(R.id.tv_pay)
    TextView tv_pay;
    @InjectView(R.id.tv_tocancle)
    TextView tv_tocancle;
    @InjectView(R.id.tv_toreceive)
    TextView tv_toreceive;
    @InjectView(R.id.tv_torefund)
    TextView tv_torefund;
    /**
     * Re-read from SharedPreferences before every request, so each request uses whatever token is
     * stored at that moment. The empty string is the default when none is stored.
     */
    private String token;
    /**
     * Always this activity, set in onCreate and used for dialogs, toasts, Glide loads and intents.
     */
    private Context context;
    /**
     * Taken from the launching Intent's "order_sn" extra in initData. It is the key for every
     * request and for the after-sales screen.
     */
    private String order_sn;
    /**
     * Stays null until the first successful load. The customer-service click handlers check it for
     * null, and the guarded buttons rely on buttonClickable, which is set only after data is
     * assigned.
     */
    private MyOrderDetialInfo data;

    private ArrayList<MyOrderDetialInfo.OrderStudentListBean> order_student_list;
    /**
     * Set in onCreate and cleared in onDestroy only while it still points at this object, so
     * destroying an older instance does not wipe a newer one's reference.
     */
    public static SubscribeOrderDetialActivity instance;

    /**
     * Replaced each time a reason dialog is built, so the confirm handlers read the choice from
     * the adapter of whichever dialog was opened last.
     */
    private ReasonRecyclerViewAdapter reasonListViewAdapter;
    /**
     * Taken from the order's zsp_id in initUI and forwarded to BookDetialActivity when a goods row
     * is tapped.
     */
    private String packageid;
    private LayoutInflater mInflater;
    private AppCompatTextView mActvGoodsService;
    private AppCompatTextView mActvGoodsPhone;
    private VerticalGoodsAdapter mVerticalGoodsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters here. The layout has to be set before ButterKnife.inject binds the
        // @InjectView fields, and recy_goods can only be used after that binding.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orderdetial);
        ButterKnife.inject(this);
        context = this;
        instance = this;
        mInflater = LayoutInflater.from(this);
        // Paired with unregister in onDestroy. It lets onEventMainThred receive posted String
        // events while the activity is alive.
        EventBus.getDefault().register(this);
        
        // Goods are shown as a vertical, non-reversed list through VerticalGoodsAdapter. The list
        // stays empty until initData receives goods.
        recy_goods.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        mVerticalGoodsAdapter = new VerticalGoodsAdapter();
        recy_goods.setAdapter(mVerticalGoodsAdapter);
        // These two views are not bound by the injector, so they are looked up directly here. The
        // casts require them to be AppCompatTextView in the layout.
        mActvGoodsService = (AppCompatTextView) findViewById(R.id.actv_goods_service);
        mActvGoodsPhone = (AppCompatTextView) findViewById(R.id.actv_goods_phone);
        mActvGoodsPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The phone number comes from the loaded order, so taps made before the first
                // successful load do nothing.
                if (data != null) {
                    ServiceUtils.Companion.callPhone(SubscribeOrderDetialActivity.this,data.goods_service_phone);
                }
            }
        });
        mActvGoodsService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data != null) {
                    // Opens the customer-service session with the staff and group ids from the
                    // loaded order. It also passes a fixed page label and a text made of a prefix
                    // plus the order number.
                    ServiceUtils.Companion.startService(SubscribeOrderDetialActivity.this, "", "",  "征订一订单详情页",data.qiyu_staffId,data.qiyu_groupId,"订单号:"+data.getOrder_sn());
                }
            }
        });

        findViewById(R.id.rl_copy).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Copies whatever tvOrdernumber currently shows, which is empty before the first
                // load. Returning false leaves the long click unconsumed, so other long-click
                // handling can still run.
                KotlinUtilsKt.copyText(tvOrdernumber.getText().toString());
                return false;
            }
        });
    }

    /**
     * Builds a confirmation dialog from the two-button layout. Both of its buttons only dismiss
     * it.
     */
    private void showCancleDialog() {
        final View dialog = View.inflate(context, R.layout.dialog_two_btn, null);
        final RoundCornerDialog roundCornerDialog = new RoundCornerDialog(context, 0, 0, dialog, R.style.RoundCornerDialog);
        roundCornerDialog.show();
        // The dialog is shown first and configured afterwards. Outside taps are ignored and
        // keylistener swallows the back key, so in practice the buttons close it.
        roundCornerDialog.setCanceledOnTouchOutside(false);
        roundCornerDialog.setOnKeyListener(keylistener);
        TextView tv_message = (TextView) dialog.findViewById(R.id.tv_message);
        // The cast assumes tv_message sits inside a RelativeLayout in dialog_two_btn. The height
        // of 200 and margins of 15 are raw pixel values, not dp.
        RelativeLayout.LayoutParams new_lp = (RelativeLayout.LayoutParams) tv_message.getLayoutParams();
        new_lp.height = 200;
        new_lp.leftMargin = 15;
        new_lp.rightMargin = 15;
        tv_message.setLayoutParams(new_lp);
        tv_message.setGravity(Gravity.CENTER);
        TextView tv_logout_confirm = (TextView) dialog.findViewById(R.id.tv_logout_confirm);
        TextView tv_logout_cancel = (TextView) dialog.findViewById(R.id.tv_logout_cancel);
        tv_message.setText("确定要取消订单吗？");
        tv_logout_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                roundCornerDialog.dismiss();
            }
        });
        tv_logout_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                roundCornerDialog.dismiss();
            }
        });
    }

    /**
     * Uses the reason-list layout instead of the plain confirmation. The reason list is filled
     * through initReasonAdapter before show() is called.
     */
    private void showCancleReasonDialog() {
        final View dialog = View.inflate(context, R.layout.dialog_cancelreason_two_btn, null);
        final RoundCornerDialog roundCornerDialog = new RoundCornerDialog(context, 0, 0, dialog, R.style.RoundCornerDialog);
        TextView tv_message = (TextView) dialog.findViewById(R.id.tv_message);
        RecyclerView rl_reason = (RecyclerView) dialog.findViewById(R.id.rl_reason);

        TextView tv_logout_confirm = (TextView) dialog.findViewById(R.id.tv_logout_confirm);
        TextView tv_logout_cancel = (TextView) dialog.findViewById(R.id.tv_logout_cancel);
        tv_message.setText("请选择取消订单的原因");
        // This needs data to be loaded, because initReasonAdapter reads data.getReason(). The
        // onClick cases that open this dialog check buttonClickable, which becomes true only after
        // data is set.
        initReasonAdapter(rl_reason);
        roundCornerDialog.show();
        roundCornerDialog.setCanceledOnTouchOutside(false);
        roundCornerDialog.setOnKeyListener(keylistener);
        tv_logout_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen id is passed to cancleOrder exactly as the adapter returns it.
                // Whatever getChoosedReasonId gives when nothing is picked is what the server
                // receives as reason_id.
                String choosedReasonId = reasonListViewAdapter.getChoosedReasonId();
                LogUtil.e("choosedReasonId", choosedReasonId);
                cancleOrder(choosedReasonId);
                roundCornerDialog.dismiss();
            }
        });
        tv_logout_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                roundCornerDialog.dismiss();
            }
        });
    }

    /**
     * On confirm the dialog is dismissed before deleteOrder starts its request. A successful reply
     * to that request closes the whole activity.
     */
    private void showDeleteDialog() {
        final View dialog = View.inflate(context, R.layout.dialog_two_btn, null);
        final RoundCornerDialog roundCornerDialog = new RoundCornerDialog(context, 0, 0, dialog, R.style.RoundCornerDialog);
        roundCornerDialog.show();
        roundCornerDialog.setCanceledOnTouchOutside(false);
        roundCornerDialog.setOnKeyListener(keylistener);
        TextView tv_message = (TextView) dialog.findViewById(R.id.tv_message);
        RelativeLayout.LayoutParams new_lp = (RelativeLayout.LayoutParams) tv_message.getLayoutParams();
        new_lp.height = 200;
        new_lp.leftMargin = 15;
        new_lp.rightMargin = 15;
        tv_message.setLayoutParams(new_lp);
        tv_message.setGravity(Gravity.CENTER);
        TextView tv_logout_confirm = (TextView) dialog.findViewById(R.id.tv_logout_confirm);
        TextView tv_logout_cancel = (TextView) dialog.findViewById(R.id.tv_logout_cancel);
        tv_message.setText("确定要删除订单吗？");
        tv_logout_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                roundCornerDialog.dismiss();
                deleteOrder();
            }
        });
        tv_logout_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                roundCornerDialog.dismiss();
            }
        });
    }

    /**
     * Confirms a refund without asking for a reason, then calls the reason-less refundOrder
     * overload. onClick opens showRefundReasonDialog for tv_torefund instead.
     */
    private void showRefundDialog() {
        final View dialog = View.inflate(context, R.layout.dialog_two_btn, null);
        final RoundCornerDialog roundCornerDialog = new RoundCornerDialog(context, 0, 0, dialog, R.style.RoundCornerDialog);
        roundCornerDialog.show();
        roundCornerDialog.setCanceledOnTouchOutside(false);
        roundCornerDialog.setOnKeyListener(keylistener);
        TextView tv_message = (TextView) dialog.findViewById(R.id.tv_message);
        RelativeLayout.LayoutParams new_lp = (RelativeLayout.LayoutParams) tv_message.getLayoutParams();
        new_lp.height = 200;
        new_lp.leftMargin = 15;
        new_lp.rightMargin = 15;
        tv_message.setLayoutParams(new_lp);
        tv_message.setGravity(Gravity.CENTER);
        TextView tv_logout_confirm = (TextView) dialog.findViewById(R.id.tv_logout_confirm);
        TextView tv_logout_cancel = (TextView) dialog.findViewById(R.id.tv_logout_cancel);
        tv_message.setText("确定要申请退款吗？");
        tv_logout_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                roundCornerDialog.dismiss();
                refundOrder();
            }
        });
        tv_logout_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                roundCornerDialog.dismiss();
            }
        });
    }

    /**
     * Follows the same flow as the cancel-reason dialog, but sends the chosen id to
     * refundOrder(String), which posts to the refund endpoint.
     */
    private void showRefundReasonDialog() {
        final View dialog = View.inflate(context, R.layout.dialog_cancelreason_two_btn, null);
        final RoundCornerDialog roundCornerDialog = new RoundCornerDialog(context, 0, 0, dialog, R.style.RoundCornerDialog);
        TextView tv_message = (TextView) dialog.findViewById(R.id.tv_message);
        RecyclerView rl_reason = (RecyclerView) dialog.findViewById(R.id.rl_reason);

        TextView tv_logout_confirm = (TextView) dialog.findViewById(R.id.tv_logout_confirm);
        TextView tv_logout_cancel = (TextView) dialog.findViewById(R.id.tv_logout_cancel);
        tv_message.setText("请选择退款原因");
        initReasonAdapter(rl_reason);
        roundCornerDialog.show();
        roundCornerDialog.setCanceledOnTouchOutside(false);
        roundCornerDialog.setOnKeyListener(keylistener);
        tv_logout_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String choosedReasonId = reasonListViewAdapter.getChoosedReasonId();
                LogUtil.e("choosedReasonId", choosedReasonId);
                refundOrder(choosedReasonId);
                roundCornerDialog.dismiss();
            }
        });
        tv_logout_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                roundCornerDialog.dismiss();
            }
        });
    }

    /**
     * A fresh adapter is created for each dialog and stored in reasonListViewAdapter. The cast
     * requires data.getReason() to actually return an ArrayList.
     */
    private void initReasonAdapter(RecyclerView rl_reason) {
        reasonListViewAdapter = new ReasonRecyclerViewAdapter(this);
        rl_reason.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rl_reason.setAdapter(reasonListViewAdapter);
        ArrayList<ReasonBean> reason = (ArrayList<ReasonBean>) data.getReason();
        reasonListViewAdapter.setData(reason);
    }

    // Consumes the first back key press so the dialogs cannot be closed with it
    DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {

        @Override
        public boolean onKey(DialogInterface dialog, int keyCode,
                             KeyEvent event) {

            // The key-down and key-up of a single press both have a repeat count of 0, so both are
            // consumed. Only auto-repeat events from a held key return false and go on to the
            // dialog's normal key handling.
            if (keyCode == KeyEvent.KEYCODE_BACK
                    && event.getRepeatCount() == 0) {
                return true;
            } else {
                return false;
            }

        }
    };
    @InjectView(R.id.rl_people_address)
    LinearLayout rl_people_address;
    @InjectView(R.id.stv_address)
    SuperTextView stv_address;
    @InjectView(R.id.stv_deliver_type)
    SuperTextView stv_deliver_type;
    @InjectView(R.id.stv_deliver_txt)
    SuperTextView stv_deliver_txt;
    @InjectView(R.id.recy_goods)
    RecyclerView recy_goods;

    /**
     * Runs on every onResume and after each successful cancel or refund, so the screen is
     * refreshed from the server each time.
     */
    private void initData() {
        tvDetialPackagename.setText("订单详情");
        // getExtras() must be non-null and must hold "order_sn", and the cast requires that value
        // to be a String.
        order_sn = (String) getIntent().getExtras().get("order_sn");
        token = SharedPreferencesUtil.getString(context, "token", "");
        // With no stored token, no request is made. data then stays null and buttonClickable stays
        // false, so the guarded buttons do nothing.
        if (token != null && !token.isEmpty()) {
            HttpParams httpParams = new HttpParams();
            httpParams.put("token", token);
            httpParams.put("order_sn", order_sn);
            OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php" + "?act=member_order&op=new_order_info", this, httpParams, new DialogCallback<ResponseBean<MyOrderDetialInfo>>(this, false, true) {
                @Override
                public void onSuccess(Response<ResponseBean<MyOrderDetialInfo>> response) {
                    data = response.body().data;
                    // The adapter is replaced only when goods are present. An empty or null goods
                    // list on a reload leaves the previously shown goods in place.
                    if (data.getGoods_info() != null && data.getGoods_info().size()>0) {
                        mVerticalGoodsAdapter.setNewData(data.getGoods_info());
                    }
                    
                    initUI(data);
                    // Set only after initUI has run. It is never set back to false, so after the
                    // first load the buttons stay enabled across later reloads.
                    buttonClickable = true;
                }
            });
        }
    }

    /**
     * Clears llOdrerdetialgoods and adds one image-and-name row per goods item. Each row opens
     * BookDetialActivity with that item's goods id and the current packageid. An empty list leaves
     * the container empty.
     */
    private void initHSView(final List<MyOrderDetialInfo.GoodsInfoBean> goods_info) {
        llOdrerdetialgoods.removeAllViews();
        for (int i = 0; i < goods_info.size(); i++) {
            View view = mInflater.inflate(R.layout.item_order_image_good, llOdrerdetialgoods, false);
            RelativeLayout rlgoods = (RelativeLayout) view.findViewById(R.id.rl_goods);
            ImageView img_good = (ImageView) view.findViewById(R.id.img_good);
            TextView tv_good_name = (TextView) view.findViewById(R.id.tv_good_name);
            final MyOrderDetialInfo.GoodsInfoBean goodsInfoBean = goods_info.get(i);
            // Glide shows the default square image while loading and on failure, with animation
            // disabled and center cropping.
            Glide.with(context).load(goodsInfoBean.getGoods_image())
                    .apply(new RequestOptions().dontAnimate().placeholder(R.mipmap.default_square).error(R.mipmap.default_square).centerCrop())
                    .into(img_good);
            tv_good_name.setText(goodsInfoBean.getGoods_name());
            llOdrerdetialgoods.addView(view);
            rlgoods.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, BookDetialActivity.class);
                    intent.putExtra("goodid", goodsInfoBean.getGoods_id());
                    intent.putExtra("packageid", packageid);
                    context.startActivity(intent);
                }
            });
        }
    }

    /**
     * Works like initHSView but uses the vertical goods row layout and adds price and quantity.
     * For example, a price of 12.5 and a num of 3 show as "¥12.5" and "x3".
     */
    private void initHSVerticalView(final List<MyOrderDetialInfo.GoodsInfoBean> goods_info) {
        llOdrerdetialgoods.removeAllViews();
        for (int i = 0; i < goods_info.size(); i++) {
            View view = mInflater.inflate(R.layout.item_goods_vertical, llOdrerdetialgoods, false);
            CardView rlgoods = (CardView) view.findViewById(R.id.cardView);
            ImageView img_good = (ImageView) view.findViewById(R.id.iv_photo);
            TextView tv_good_name = (TextView) view.findViewById(R.id.actv_goods_name);
            TextView actv_goods_price = (TextView) view.findViewById(R.id.actv_goods_price);
            TextView actv_goods_num = (TextView) view.findViewById(R.id.actv_goods_num);
            
                final MyOrderDetialInfo.GoodsInfoBean goodsInfoBean = goods_info.get(i);
                Glide.with(context).load(goodsInfoBean.getGoods_image())
                        .apply(new RequestOptions().dontAnimate().placeholder(R.mipmap.default_square).error(R.mipmap.default_square).centerCrop())
                        .into(img_good);
                tv_good_name.setText(goodsInfoBean.getGoods_name());
                actv_goods_price.setText("¥" + goodsInfoBean.getGoods_price());
                actv_goods_num.setText("x" + goodsInfoBean.getNum());
                llOdrerdetialgoods.addView(view);
                rlgoods.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, BookDetialActivity.class);
                        intent.putExtra("goodid", goodsInfoBean.getGoods_id());
                        intent.putExtra("packageid", packageid);
                        context.startActivity(intent);
                    }
                });
                
            
        }
    }

    /**
     * The parameter shadows the field of the same name. initData passes the field itself, so both
     * refer to the same object.
     */
    private void initUI(MyOrderDetialInfo data) {
        data.getAgent_student();
        packageid = data.getZsp_id();
        // The address block is shown only when u_address_info has text. Its first line joins name
        // and phone with four spaces, so name A and phone 123 give "A    123".
        if (data.u_address_info != null && !TextUtils.isEmpty(data.u_address_info)) {
            rl_people_address.setVisibility(View.VISIBLE);
            this.stv_address.setLeftTopString(data.u_address_name.concat("    ").concat(data.u_address_phone)).setLeftBottomString(data.u_address_info);
            
        } else {
            rl_people_address.setVisibility(View.GONE);
        }
        // The delivery type and text are written only when present, so a null leaves whatever the
        // view showed before.
        if (data.getDeliver_type() != null){
            this.stv_deliver_type.setRightString(data.getDeliver_type());
        }
        if (data.getDeliver_text() != null){
            this.stv_deliver_txt.setLeftString(data.getDeliver_text());
        }
        
        this.acet_link_person.setText(data.contacts_name);
        this.acet_phone_person.setText(data.contacts_phone);
        order_student_list = (ArrayList<MyOrderDetialInfo.OrderStudentListBean>) data.getOrder_student_list();
        tvOrdernumber.setText(data.getOrder_sn());
        tvOrdertime.setText(DateFormatUtil.stampToDetialDate(data.getCreate_time()));
        tvPackagename.setText(data.getPackage_name());
        tvStudentlist.setText(data.getMember_truename());
        tvStudentnamelist.setText(data.getMember_school_info());
        tvPrice.setText("¥" + data.getOrder_amount());
        String order_type = data.getOrder_type();
        data.getOrder_start_type();
        data.getPay_online();
        // Chooses the payment-way label from order_type. "2" gives the offline-payment label, "3"
        // the free-package label, and any other non-empty value the online-payment label. A null
        // or empty order_type leaves tvPayways unchanged.
        if (!TextUtils.isEmpty(order_type)) {
            switch (order_type) {
                case "2":
                    tvPayways.setText("线下支付");
                    break;
                case "3":
                    tvPayways.setText("免费套餐");
                    break;
                default:
                    tvPayways.setText("在线支付");
                    break;
            }
        }
        
        // The bottom bar is made visible only when operation is non-empty, and the button setup is
        // handed to GoodsTypeUtils.setType. With an empty operation the bar keeps its previous
        // visibility.
        if (!data.operation.isEmpty()) {
            rlBottom.setVisibility(View.VISIBLE);
            GoodsTypeUtils.setType(data.operation, tv_pay, tv_tocancle, tv_torefund, tv_aftersales, tv_toreceive, ll, tv_details, tv_delete,false);
        } 
        tvOrderstauts.setText(data.order_state_txt);
    }


    /**
     * Posts order_sn, the chosen reason_id and a freshly read token to the order-cancel endpoint.
     */
    private void cancleOrder(String reason_id) {
        token = SharedPreferencesUtil.getString(context, "token", "");
        final HttpParams postparams = new HttpParams();
        postparams.put("order_sn", order_sn);
        postparams.put("reason_id", reason_id);
        postparams.put("token", token);
        OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php" + "?act=member_order&op=order_cancel", this, postparams, new DialogCallback<ResponseBean<BaseMsgInfo>>(this, false, false) {
            @Override
            public void onSuccess(Response<ResponseBean<BaseMsgInfo>> response) {
                String baseMsgInfo = response.body().data.getMsg();
                // Success is judged only by a non-empty msg in the reply. An empty msg means no
                // toast and no reload.
                if (!TextUtils.isEmpty(baseMsgInfo)) {
                    ToastUtil.makeText(context, baseMsgInfo);
                    initData();
                }
            }
        });
    }

    /**
     * On a non-empty reply message the activity finishes instead of reloading, unlike the cancel
     * and refund paths.
     */
    private void deleteOrder() {
        token = SharedPreferencesUtil.getString(context, "token", "");
        final HttpParams postparams = new HttpParams();
        postparams.put("order_sn", order_sn);
        postparams.put("token", token);

        OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php" + "?act=member_order&op=order_del", this, postparams, new DialogCallback<ResponseBean<BaseMsgInfo>>(this, false, false) {
            @Override
            public void onSuccess(Response<ResponseBean<BaseMsgInfo>> response) {
                String baseMsgInfo = response.body().data.getMsg();
                if (!TextUtils.isEmpty(baseMsgInfo)) {
                    ToastUtil.makeText(context, baseMsgInfo);
                    finish();
                }
            }
        });
    }

    /**
     * Both refundOrder overloads send refund_state "2" to the same refund endpoint. This one omits
     * reason_id, while the other adds it.
     */
    private void refundOrder() {
        token = SharedPreferencesUtil.getString(context, "token", "");
        final HttpParams postparams = new HttpParams();
        postparams.put("order_sn", order_sn);
        postparams.put("token", token);
        postparams.put("refund_state", "2");

        OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php" + "?act=member_order&op=order_refund", this, postparams, new DialogCallback<ResponseBean<BaseMsgInfo>>(this, false, false) {
            @Override
            public void onSuccess(Response<ResponseBean<BaseMsgInfo>> response) {
                String baseMsgInfo = response.body().data.getMsg();
                if (!TextUtils.isEmpty(baseMsgInfo)) {
                    ToastUtil.makeText(context, baseMsgInfo);
                    initData();
                }
            }
        });
    }
    /**
     * Called from the refund-reason dialog. On a non-empty reply message it toasts and reloads the
     * order, just as cancleOrder does.
     */
    private void refundOrder(String reason_id) {
        token = SharedPreferencesUtil.getString(context, "token", "");
        final HttpParams postparams = new HttpParams();
        postparams.put("order_sn", order_sn);
        postparams.put("reason_id", reason_id);
        postparams.put("token", token);
        postparams.put("refund_state", "2");

        OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php" + "?act=member_order&op=order_refund", this, postparams, new DialogCallback<ResponseBean<BaseMsgInfo>>(this, false, false) {
            @Override
            public void onSuccess(Response<ResponseBean<BaseMsgInfo>> response) {
                String baseMsgInfo = response.body().data.getMsg();
                if (!TextUtils.isEmpty(baseMsgInfo)) {
                    ToastUtil.makeText(context, baseMsgInfo);
                    initData();
                }
            }
        });
    }

    /**
     * Gates the pay, cancel, refund and delete buttons until data has been loaded, because those
     * paths read data.
     */
    private Boolean buttonClickable = false;

    /**
     * Handles every click forwarded by the view injector and switches on the view id. The back
     * arrow and after-sales are not gated by buttonClickable, and ids with no case here fall to
     * default and do nothing.
     */
    @OnClick({R.id.iv_title_left, R.id.tv_pay, R.id.tv_tocancle, R.id.tv_aftersales, R.id.tv_delete, R.id.tv_undelivered_cancel, R.id.tv_torefund, R.id.tv_delivered_aftersale, R.id.tv_delivered_delete, R.id.tv_canceled_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            // After-sales needs only order_sn, which initData sets before its token check, so this
            // works even before the order has loaded.
            case R.id.tv_aftersales:
            case R.id.tv_complete_aftersale:
                toAfterSale();
                break;
            case R.id.tv_canceled_delete:
            case R.id.tv_delete:
            case R.id.tv_delivered_delete:
                if (buttonClickable) {
                    showDeleteDialog();
                }
                break;
            case R.id.tv_needpay_cancle:
                if (buttonClickable) {
                    showCancleReasonDialog();
                }
                break;
            case R.id.tv_tocancle:
                if (buttonClickable) {
                    showCancleReasonDialog();
                }
                break;
            case R.id.tv_pay:
                if (buttonClickable) {
                    toPay();
                }
                break;
            case R.id.tv_torefund:
                if (buttonClickable) {showRefundReasonDialog();}
                break;

            default:
                break;

        }
    }

    private void toAfterSale() {
        SubscribeOrdersAfterMarketActivity.start(this,order_sn);
    }

    /**
     * The amount goes in as a string under "ordertotalprice" through putSerializable, along with
     * the order number and goods_type "2". data must already be loaded, which onClick checks
     * through buttonClickable.
     */
    private void toPay() {
        Intent intent = new Intent(this, ChosePayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("ordertotalprice", data.getOrder_amount() + "");
        intent.putExtras(bundle);
        intent.putExtra("order_sn",data.getOrder_sn());
        intent.putExtra("goods_type","2");
       startActivity(intent);
    }


    /**
     * Cancels OkGo requests tagged with this activity. Each OkUtil.postRequest call here passes
     * the activity as its second argument.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        OkGo.getInstance().cancelTag(this);
        if (instance == this) {
            instance = null;
        }
    }


    /**
     * Delivered on the main thread, so finish() runs on the UI thread. Any string other than
     * "finish" is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThred(String result) {
        if (result.equals("finish")) {
            finish();
        }
    }



    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    /**
     * A denial is forwarded to onPermissionsGranted, which is empty, so neither outcome triggers
     * any action.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        onPermissionsGranted(requestCode, perms);
    }


    /**
     * Reloading in onResume means that returning from the payment, after-sales or goods screens
     * shows the server's latest order state.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }
}
