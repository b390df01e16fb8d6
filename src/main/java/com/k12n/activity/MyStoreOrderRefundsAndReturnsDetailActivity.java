/*
 * Shows the details of one refund or return. The caller passes refund_id, a type string and
 * order_list_type through start. onCreate binds the views and relabels them for returns, then
 * posts those values with the stored token and fills the text fields when the reply arrives. The
 * loaded detail object is kept in data, which the phone and customer-service buttons read; until a
 * reply arrives, or when there is no token, those taps do nothing. Empty fields fall back to 无.
 */
package com.k12n.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.k12n.R;
import com.k12n.global.IOConstant;
import com.k12n.presenter.callbck.DialogCallback;
import com.k12n.presenter.net.bean.MyStoreOrderRefundsAndReturnsDetailInfo;
import com.k12n.presenter.net.bean.basebean.ResponseBean;
import com.k12n.presenter.netUtil.OkUtil;
import com.k12n.util.KotlinUtilsKt;
import com.k12n.util.ServiceUtils;
import com.k12n.util.SharedPreferencesUtil;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

/**
 * 我的订单 --> 退款/退货详情
 */
public class MyStoreOrderRefundsAndReturnsDetailActivity extends BaseActivity {


    private static final String TAG = "MyStoreOrderRefundsAndR";
    @InjectView(R.id.tv_titlebar_center)
    TextView tvTitlebarCenter;
    @InjectView(R.id.iv_titlebar_center)
    ImageView ivTitlebarCenter;
    @InjectView(R.id.iv_titlebar_left)
    ImageView ivTitlebarLeft;
    @InjectView(R.id.iv_titlebar_right)
    ImageView ivTitlebarRight;
    @InjectView(R.id.tv_titlebar_left)
    TextView tvTitlebarLeft;
    @InjectView(R.id.tv_titlebar_right)
    TextView tvTitlebarRight;
    @InjectView(R.id.titlebar)
    RelativeLayout titlebar;
    @InjectView(R.id.tv1)
    TextView tv1;
    @InjectView(R.id.tv_bianhao_title)
    TextView tvBianhaoTitle;
    @InjectView(R.id.tv_bianhao)
    TextView tvBianhao;
    @InjectView(R.id.tv_yuanyin_title)
    TextView tvYuanyinTitle;
    @InjectView(R.id.tv_yuanyin)
    TextView tvYuanyin;
    @InjectView(R.id.tv_jine_title)
    TextView tvJineTitle;
    @InjectView(R.id.tv_jine)
    TextView tvJine;
    @InjectView(R.id.tv_shuoming_title)
    TextView tvShuomingTitle;
    @InjectView(R.id.tv_shuoming)
    TextView tvShuoming;
    @InjectView(R.id.tv2)
    TextView tv2;
    @InjectView(R.id.tv_shenhezhuangtai)
    TextView tvShenhezhuangtai;
    @InjectView(R.id.tv_shangjiabeizhu)
    TextView tvShangjiabeizhu;
    @InjectView(R.id.tv3)
    TextView tv3;
    @InjectView(R.id.tv_pingtaiqueren)
    TextView tvPingtaiqueren;
    @InjectView(R.id.tv_pingtaibeizhu)
    TextView tvPingtaibeizhu;


    /**
     * Extras read in onCreate: type selects refund or return labels, and order_list_type is sent
     * with the request.
     */
    private String refund_id;
    private String type;
    private Context context;
    private AppCompatTextView mActvGoodsPhone;
    private AppCompatTextView mActvGoodsService;
    /**
     * Null until a successful response; both click handlers check it before use.
     */
    private MyStoreOrderRefundsAndReturnsDetailInfo data;
    private int mOrder_list_type;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_store_order_refunds_and_returns_detail);
        ButterKnife.inject(this);
        context = this;

        // Expects the extras that start puts in; an intent with no extras makes getExtras() return
        // null, and this line throws.
        refund_id = (String) getIntent().getExtras().get("refund_id");
        type = (String) getIntent().getExtras().get("type");
        // Defaults to 0 when the extra is absent.
        mOrder_list_type = getIntent().getIntExtra("order_list_type",0);
        // initUI runs before the request so the labels are set even if no reply comes; it needs
        // type to be non-null.
        initUI();
        //请求退款/退货详情数据
        requestList();


        // Found with findViewById, not by injection; if either id is missing from the layout, the
        // setOnClickListener calls below throw.
        mActvGoodsService = (AppCompatTextView) findViewById(R.id.actv_goods_service);
        mActvGoodsPhone = (AppCompatTextView) findViewById(R.id.actv_goods_phone);

        mActvGoodsPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data != null) {
                    // Uses the phone number from the last loaded detail.
                    ServiceUtils.Companion.callPhone(MyStoreOrderRefundsAndReturnsDetailActivity.this, data.goods_service_phone);
                }
            }
        });

        mActvGoodsService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data != null) {
                    // Opens customer service with the staff and group ids from the response and a
                    // message naming the refund number.
                    ServiceUtils.Companion.startService(
                            MyStoreOrderRefundsAndReturnsDetailActivity.this, "", "",
                            "征订二或者零食详情", data.qiyu_staffId, data.qiyu_groupId,
                            "退款单:" + data.getReturn_info().getRefund_sn());
                }
            }
        });

        findViewById(R.id.rl_copy).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Copies whatever the number field currently shows, which is 无 before data arrives
                // or when the number is empty.
                KotlinUtilsKt.copyText(tvBianhao.getText().toString());
                // Returning false leaves the long press unconsumed, so other long-click handling
                // still runs.
                return false;
            }
        });

    }

    /**
     * Copies the eight return_info values into their text fields through setText, so null or empty
     * values show 无.
     */
    private void initDetail(MyStoreOrderRefundsAndReturnsDetailInfo.ReturnInfoBean returnInfoBean) {
        String refundSn = returnInfoBean.getRefund_sn();//退款单号
        String reasonInfo = returnInfoBean.getReason_info();//退款原因
        String refund_amount = returnInfoBean.getRefund_amount();//退款金额
        String buyerMessage = returnInfoBean.getBuyer_message();//退款说明
        String sellerState = returnInfoBean.getSeller_state();//商家审核状态
        String sellerMessage = returnInfoBean.getSeller_message();//商家备注
        String admin_state = returnInfoBean.getAdmin_state();//平台审核
        String admin_message = returnInfoBean.getAdmin_message();//平台备注
        setText(tvBianhao, refundSn);
        setText(tvYuanyin, reasonInfo);
        // Because ¥ is prepended, the string passed on is never empty, so this field never falls
        // back to 无.
        setText(tvJine, "¥" + refund_amount);
        setText(tvShuoming, buyerMessage);
        setText(tvShenhezhuangtai, sellerState);
        setText(tvShangjiabeizhu, sellerMessage);

        setText(tvPingtaiqueren, admin_state);
        setText(tvPingtaibeizhu, admin_message);

    }

    /**
     * Writes the string, or 无 when it is null or empty; for example, "" gives 无 and "ok" gives ok.
     */
    private void setText(TextView textView, String string) {
        if (string != null && !string.isEmpty()) {
            textView.setText(string);
        } else {
            textView.setText("无");
        }
    }

    @OnClick({R.id.iv_titlebar_left})
    public void onViewClicked(View view) {
        // Only the left title-bar icon is bound to this handler, and it closes the screen; other
        // ids are ignored.
        switch (view.getId()) {
            case R.id.iv_titlebar_left:
                finish();
                break;
        }
    }

    private void initUI() {
        tvTitlebarCenter.setVisibility(View.VISIBLE);
        ivTitlebarLeft.setVisibility(View.VISIBLE);

        // Any type other than exactly 退货 keeps the layout's default labels and only sets the title
        // to 退款详情; a null type throws here.
        if (type.equals("退货")) {
            tvTitlebarCenter.setText("退货详情");
            tv1.setText("我的退货申请");
            tv2.setText("审核申请详情");
            tv3.setText("审核退货审核");
            tvBianhaoTitle.setText("退货编号");
            tvYuanyinTitle.setText("退货原因");
            tvJineTitle.setText("退货金额");
            tvShuomingTitle.setText("退货说明");
        } else {
            tvTitlebarCenter.setText("退款详情");
        }


    }


    /**
     * 请求退款/退货详情数据
     */
    private void requestList() {
        // Without a stored token, no request is sent and data stays null.
        String token = SharedPreferencesUtil.getString(context, "token", "");
        if (!TextUtils.isEmpty(token)) {
            HttpParams params = new HttpParams();
            params.put("token", token);
            params.put("refund_id", refund_id);
            params.put("order_list_type", mOrder_list_type);

            OkUtil.postRequest(IOConstant.ORDER_STORE_DETAILS, this, params, new DialogCallback<ResponseBean<MyStoreOrderRefundsAndReturnsDetailInfo>>(this, false, false) {
                @Override
                public void onSuccess(Response<ResponseBean<MyStoreOrderRefundsAndReturnsDetailInfo>> response) {
                    // Only an HTTP 200 reply fills the screen; data is replaced by the body's data
                    // field before being rendered.
                    if (response.code() == 200) {
                        data = response.body().data;//获取整个数据
                        initDetail(data.getReturn_info());
                    }

                }
            });
        }
    }
    /**
     * Builds the intent with the three extras that onCreate reads and starts the detail screen
     * from the given activity.
     */
    public static void start(Activity activity,String refund_id,String type,int order_list_type) {
        Intent intent = new Intent(activity, MyStoreOrderRefundsAndReturnsDetailActivity.class);
        intent.putExtra("refund_id",refund_id);
        intent.putExtra("type",type);
        intent.putExtra("order_list_type",order_list_type);
        activity.startActivity(intent);
    }
}
