/*
 * Lets the user pick a payment method for an order and drives the payment through the Alipay or
 * WeChat SDK. initData reads either a PayDataArray or separate order extras, shows the price and
 * loads the method list. A row or list-item tap sets pay_type and calls chosePay, closePay or
 * shopPay, which fetch payment data from the server and hand it to payOrder. payOrder either runs
 * the Alipay SDK on a worker thread, whose result reaches mHandler for a server confirmation, or
 * sends a WeChat PayReq. pay_type, solicit, alipay_order_sn and mPay_sn are written before each
 * request and read by its callbacks.
 */
package com.k12n.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.k12n.R;
import com.k12n.adapter.PayListAdapter;
import com.k12n.alipay.OrderDetial;
import com.k12n.customview.MyRecyclervVew;
import com.k12n.global.IOConstant;
import com.k12n.pay.PayCallBack;
import com.k12n.presenter.callbck.DialogCallback;
import com.k12n.presenter.net.bean.BookGoodInfo;
import com.k12n.presenter.net.bean.OrderBookInfo;
import com.k12n.presenter.net.bean.PackageDetialInfo;
import com.k12n.presenter.net.bean.PayConfirmInfo;
import com.k12n.presenter.net.bean.PayListBean;
import com.k12n.presenter.net.bean.PayOnlineInfo;
import com.k12n.presenter.net.bean.StudentIDInfo;
import com.k12n.presenter.net.bean.basebean.ResponseBean;
import com.k12n.presenter.netUtil.OkUtil;
import com.k12n.tinker.app.SampleApplicationLike;
import com.k12n.util.PayDataArray;
import com.k12n.util.SharedPreferencesUtil;
import com.k12n.util.ToastUtil;
import com.k12n.wxapi.WeiXinPayInfo;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Order state lives in fields because the network callbacks and the Alipay handler run after the
 * click that started them.
 */
public class ChosePayActivity extends BaseQuickActivity {
    @InjectView(R.id.iv_titlebar_left)
    ImageView ivTitlebarLeft;
    @InjectView(R.id.rl_package_bg)
    RelativeLayout rlPackageBg;
    @InjectView(R.id.rl_zhifubao)
    RelativeLayout rlZhifubao;
    @InjectView(R.id.iv_zhifubao)
    ImageView ivZhifubao;
    @InjectView(R.id.iv_zhifubao_arrow)
    ImageView ivZhifubaoArrow;
    @InjectView(R.id.tv_zhifubao)
    TextView tvZhifubao;
    @InjectView(R.id.rl_weixin)
    RelativeLayout rlWeixin;
    @InjectView(R.id.iv_weixin)
    ImageView ivWeixin;
    @InjectView(R.id.iv_weixin_arrow)
    ImageView ivWeixinArrow;
    @InjectView(R.id.tv_weixin)
    TextView tvWeixin;
    @InjectView(R.id.iv_yinlian)
    ImageView ivYinlian;
    @InjectView(R.id.iv_yinlian_arrow)
    ImageView ivYinlianArrow;
    @InjectView(R.id.tv_yinlian)
    TextView tvYinlian;
    @InjectView(R.id.rl_yinlian)
    RelativeLayout rlYinlian;
    @InjectView(R.id.tv_orderprice)
    TextView tvOrderprice;
    /**
     * Shows the payment methods loaded by sendRequestHttp; tapping one of its items follows the
     * same paths as the fixed rows.
     */
    @InjectView(R.id.mrl)
    MyRecyclervVew mrl;
    /**
     * Receives the Alipay confirmation reply and routes it to PayCompleteActivity, using solicit
     * as the order type.
     */
    private PayCallBack mPayCallBack;
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    /**
     * This field and the ones below up to input_phone are filled only when no PayDataArray was
     * passed; chosePay uses them to create or pay the order.
     */
    private String ordertotalprice;
    private BookGoodInfo bookGoodInfo;
    private ArrayList<StudentIDInfo> studentID;
    private String input_name;
    private String input_phone;
    /**
     * Sent as "type" in the Alipay confirmation; it comes from payDataArray.type or from the
     * goods_type extra.
     */
    private String type;
    public static final String TAG = ChosePayActivity.class.getSimpleName();
    private String token;
    /**
     * Holds "alipay" or "wxpay" and is set by the click before any request. payOrder, closePay,
     * shopPay and the confirmation all read it, so it must be set first.
     */
    private String pay_type;
    private PayDataArray payDataArray;
    /**
     * When empty, chosePay creates a new order instead of paying an existing one.
     */
    private String order_sn;
    /**
     * This and mPay_sn are filled by payOrder for Alipay and sent by mHandler when it confirms the
     * payment.
     */
    private String alipay_order_sn;
    private Context context;
    private String mPay_sn;
    private PackageDetialInfo.DeliverAddress deliverAddress;
    private OrderDetial orderDetial;
    private PayListAdapter mPayListAdapter;
    /**
     * Passed on as order_type to PayCompleteActivity: "solicitOne" for Alipay orders through
     * chosePay, "solicitTwo" for Alipay orders with a PayDataArray. The WeChat paths leave it
     * unchanged, so it may still be the initial empty string.
     */
    private String solicit="";

    /**
     * Starts this screen with a PayDataArray under "data", the extra that initData checks first.
     * Callers that pass separate extras instead take initData's else branch.
     */
    public static void getInstance(Activity activity, PayDataArray data) {
        Intent intent = new Intent(activity, ChosePayActivity.class);
        intent.putExtra("data", data);
        activity.startActivity(intent);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_chosepayway;
    }

    @Override
    public void initData() {
        context = this;
        mPayCallBack = new PayCallBack();
        // Registered here and unregistered in onDestroy, so a "finish" event can close the screen
        // only while it exists.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        payDataArray = (PayDataArray) intent.getSerializableExtra("data");

        // There are two ways in. A PayDataArray already carries a formatted price and a type.
        // Otherwise each field comes from its own extra and the price gets a currency sign, e.g.
        // "25.00" shows as ¥25.00.
        if (payDataArray != null) {
            type = payDataArray.type;
            tvOrderprice.setText(payDataArray.price);
        } else {
            ordertotalprice = (String) intent.getSerializableExtra("ordertotalprice");
            bookGoodInfo = (BookGoodInfo) intent.getSerializableExtra("ordergoodsinfo");
            studentID = (ArrayList<StudentIDInfo>) intent.getSerializableExtra("studentsInfo");
            order_sn = (String) getIntent().getExtras().get("order_sn");
            tvOrderprice.setText("¥" + ordertotalprice);
            input_name = (String) getIntent().getExtras().get("input_name");
            input_phone = (String) getIntent().getExtras().get("input_phone");
            deliverAddress = (PackageDetialInfo.DeliverAddress) getIntent().getSerializableExtra("address");
            type = getIntent().getStringExtra("goods_type");
        }
        // The adapter must exist before sendRequestHttp runs, because its callback fills the
        // adapter.
        mrl.setLayoutManager(new LinearLayoutManager(this));
        mPayListAdapter = new PayListAdapter();
        mrl.setAdapter(mPayListAdapter);

        sendRequestHttp();
        mPayListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only "alipay" is matched. Any other payment_code, including one the app does not
                // know, goes down the WeChat branch.
                if (TextUtils.equals(mPayListAdapter.getData().get(position).getPayment_code(), "alipay")) {
                    pay_type = "alipay";
                    if (payDataArray != null) {
                        solicit = "solicitTwo";
                        // Shop orders already exist and are paid through shopPay. Other
                        // PayDataArray orders go through closePay, which sends the cart and
                        // address data.
                        if (payDataArray.shop) {
                            shopPay(payDataArray);
                        } else {
                            closePay(payDataArray);
                        }
                    } else {
                        solicit = "solicitOne";
                        chosePay("alipay");
                    }
                } else {
                    pay_type = "wxpay";
                    if (payDataArray != null) {
                        // Stores a true flag under key "2" before a WeChat payment; only the
                        // PayDataArray paths do this.
                        SharedPreferencesUtil.putBoolean(SampleApplicationLike.instance, "2", true);
                        if (payDataArray.shop) {
                            shopPay(payDataArray);
                        } else {
                            closePay(payDataArray);
                        }
                    } else {
                        chosePay("wxpay");
                    }
                }

            }
        });
    }

    @Override
    public void initView() {
        // initData reads tvOrderprice and mrl, so the views must already be injected when it runs.
        ButterKnife.inject(this);
    }

    @OnClick({R.id.iv_titlebar_left, R.id.rl_zhifubao, R.id.rl_weixin, R.id.rl_yinlian})
    public void onClick(View view) {
        switch (view.getId()) {
            // The title-bar back icon just closes the screen.
            case R.id.iv_titlebar_left:
                finish();
                break;
            case R.id.rl_zhifubao:
                pay_type = "alipay";
                if (payDataArray != null) {
                    solicit = "solicitTwo";
                    if (payDataArray.shop) {
                        shopPay(payDataArray);
                    } else {
                        closePay(payDataArray);
                    }
                } else {
                    solicit = "solicitOne";
                    chosePay("alipay");
                }


                break;
            case R.id.rl_weixin:
                pay_type = "wxpay";
                if (payDataArray != null) {
                    SharedPreferencesUtil.putBoolean(SampleApplicationLike.instance, "2", true);
                    if (payDataArray.shop) {
                        shopPay(payDataArray);
                    } else {
                        closePay(payDataArray);
                    }
                } else {
                    chosePay("wxpay");
                }

                break;
            case R.id.rl_yinlian:
                break;
            default:
                break;
        }
    }

    /**
     * Returns silently, with no request, when no token is stored. With no order_sn it creates the
     * order from bookGoodInfo through add_order. With an order_sn it asks for payment data for
     * that existing order through pay_postorder. Both replies go to payOrder.
     */
    private void chosePay(final String pay_type) {
        token = SharedPreferencesUtil.getString(context, "token", "");
        if (token == null || token.isEmpty()) {
            return;
        }

        if (order_sn == null || order_sn.isEmpty()) {

            // bookGoodInfo must be set on this path; it comes from the ordergoodsinfo extra.
            String zsa_id = bookGoodInfo.getZsa_id();
            String zsp_id = bookGoodInfo.getZsp_id();
            List<BookGoodInfo.BookOrderInfo> goods_info = bookGoodInfo.getGoods_info();
            List<OrderBookInfo> orderBookInfos = new ArrayList<>();

            // Reduces each line to a goods id and a count; e.g. two books give a two-element JSON
            // array of OrderBookInfo.
            for (int i = 0; i < goods_info.size(); i++) {
                String goods_id = goods_info.get(i).getGoods_id();
                String num = goods_info.get(i).getNum();
                orderBookInfos.add(new OrderBookInfo(goods_id, num));
            }
            Gson gson = new Gson();
            String goodsInfo = gson.toJson(orderBookInfos);
            // studentID is serialised whole, and Gson writes the text null when the extra was
            // absent.
            String agentStudent = gson.toJson(studentID);


            HttpParams params = new HttpParams();
            params.put("token", token);
            params.put("zsa_id", zsa_id);
            params.put("zsp_id", zsp_id);
            params.put("order_type", "1");
            params.put("pay_type", pay_type);
            params.put("goods_info", goodsInfo);
            params.put("agent_student", agentStudent);
            params.put("contacts_name", input_name);
            params.put("contacts_phone", input_phone);
            params.put("order_from", "2");
            // The delivery fields are sent only when an address was passed in.
            if (deliverAddress != null) {
                params.put("true_name", deliverAddress.getTrue_name());
                params.put("mob_phone", deliverAddress.getMob_phone());
                params.put("complete_address", deliverAddress.getComplete_address());
            }
            params.put("edition", "20180920");

            OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=order&op=add_order", ChosePayActivity.this, params, new DialogCallback<ResponseBean<PayOnlineInfo>>(
                    ChosePayActivity.this, true, false) {
                @Override
                public void onSuccess(Response<ResponseBean<PayOnlineInfo>> response) {
                    PayOnlineInfo payOnlineInfo = response.body().data;
                    payOrder(payOnlineInfo);
                }
            });
        } else {
            HttpParams params = new HttpParams();
            params.put("token", token);
            params.put("order_sn", order_sn);
            params.put("pay_type", pay_type);
            OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=order&op=pay_postorder", ChosePayActivity.this, params,
                    new DialogCallback<ResponseBean<PayOnlineInfo>>(ChosePayActivity.this, true, false) {
                        @Override
                        public void onSuccess(Response<ResponseBean<PayOnlineInfo>> response) {
                            PayOnlineInfo payOnlineInfo = response.body().data;
                            payOrder(payOnlineInfo);
                        }
                    });
        }
    }

    /**
     * Sends the cart, goods, contact, address and freight data from dataArray together with the
     * chosen pay_type. The pay_sn from the reply is kept in preferences under "paysn" before
     * payOrder runs.
     */
    private void closePay(PayDataArray dataArray) {
        if (dataArray == null) {
            return;
        }
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", SharedPreferencesUtil.getToken());
        httpParams.put("if_cart", dataArray.if_cart);
        httpParams.put("cart_id", dataArray.cart_id);
        httpParams.put("goods_id", dataArray.goods_id);
        httpParams.put("zm_id", dataArray.zm_id);
        httpParams.put("contacts_name", dataArray.contacts_name);
        httpParams.put("contacts_phone", dataArray.contacts_phone);
        httpParams.put("client", "android");
        httpParams.put("pay_type", pay_type);
        httpParams.put("type", dataArray.address_type);
        httpParams.put("freight", dataArray.freight);
        httpParams.put("receive_address", dataArray.complete_address);
        OkUtil.postRequest(IOConstant.CLOSEPAYNEW, this, httpParams, new DialogCallback<ResponseBean<PayOnlineInfo>>(this, true) {
            @Override
            public void onSuccess(Response<ResponseBean<PayOnlineInfo>> response) {
                PayOnlineInfo data = response.body().data;
                SharedPreferencesUtil.putString(SampleApplicationLike.instance, "paysn", data.pay_sn);
                payOrder(data);
            }
        });
    }

    // Confirms the Alipay payment with the server once the SDK call has returned
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        // Runs on the main thread, because the handler is built together with the activity; only
        // SDK_PAY_FLAG is handled. The confirmation is sent whatever the Alipay result map in
        // msg.obj holds, so the server's reply decides the outcome.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    HttpParams httpParams = new HttpParams();
                    httpParams.put("token", token);
                    httpParams.put("order_sn", alipay_order_sn);
                    httpParams.put("pay_sn", mPay_sn);
                    httpParams.put("pay_type", pay_type);
                    httpParams.put("type", type);
                    OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=sgroup_market_order&op=pay_confirm", ChosePayActivity.this, httpParams, new DialogCallback<ResponseBean<PayConfirmInfo>>(ChosePayActivity.this, false, false) {

                        @Override
                        public void onError(Response<ResponseBean<PayConfirmInfo>> response) {
                            super.onError(response);
                            // Errors and successes both go to PayCallBack with solicit, so
                            // PayCompleteActivity knows which kind of order finished.
                            mPayCallBack.handleErrorData(response,ChosePayActivity.this,solicit);
                        }

                        @Override
                        public void onSuccess(Response<ResponseBean<PayConfirmInfo>> response) {
                            mPayCallBack.payCallBack(response,ChosePayActivity.this,solicit);
                        }
                    });
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Code 601 sends the user to the order's detail screen; any other code goes through the
     * success-message check.
     */
    private void payCallBack(Response<ResponseBean<PayConfirmInfo>> response) {
        PayConfirmInfo payConfirmInfo = response.body().data;
        if (response.body().code == 601) {
            payError(payConfirmInfo);
        } else {
            handlePayConfirmInfoData(payConfirmInfo);
        }
    }

    private void payError(PayConfirmInfo payConfirmInfo) {
        // Order list type "3" opens SubscribeOrderDetialActivity by order_sn. Every other type
        // opens GoodsOrdersDetailActivity with the order id, type and sn.
        if (TextUtils.equals(payConfirmInfo.getOrder_list_type(), "3")) {
            Intent intent = new Intent(ChosePayActivity.this, SubscribeOrderDetialActivity.class);
            intent.putExtra("order_sn", payConfirmInfo.getOrder_sn());
            startActivity(intent);
        } else {
            GoodsOrdersDetailActivity.getInstance(ChosePayActivity.this, payConfirmInfo.getOrder_id(), payConfirmInfo.getOrder_list_type(), payConfirmInfo.getOrder_sn());
        }
    }

    /**
     * A null or empty order_pay means there is nothing to pay with, so a busy-network toast is
     * shown and nothing else happens. The Alipay and WeChat checks are separate ifs, but pay_type
     * holds one value, so at most one of them runs.
     */
    private void payOrder(PayOnlineInfo payOnlineInfo) {
        if (payOnlineInfo.getOrder_pay() == null || payOnlineInfo.getOrder_pay().isEmpty()) {
            ToastUtil.makeText(context, "网络忙，请稍后再试");
            return;
        }
        if (pay_type.equals("alipay")) {
            // Stored for mHandler, which sends them in the confirmation after the SDK returns. A
            // missing order_sn skips the SDK call.
            alipay_order_sn = payOnlineInfo.getOrder_sn();
            mPay_sn = payOnlineInfo.pay_sn;
            if (alipay_order_sn != null && !alipay_order_sn.isEmpty()) {
                payByAlipay(payOnlineInfo.getOrder_pay());
            }
        }
        if (pay_type.equals("wxpay")) {
            String order_sn = payOnlineInfo.getOrder_sn();
            if (order_sn != null && !order_sn.isEmpty()) {
                // The WeChat result is not handled in this class, so the order_sn is kept in
                // preferences under "weixin_order_sn".
                SharedPreferencesUtil.putString(context, "weixin_order_sn", order_sn);
                String orderPay = payOnlineInfo.getOrder_pay();

                // Exceptions from parsing or sending the WeChat request are only printed.
                try {
                    weChatPay(orderPay);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * payV2 blocks until the Alipay flow ends, so it runs on a new thread. The result map is
     * posted to mHandler to get back to the main thread.
     */
    private void payByAlipay(final String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(ChosePayActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Shows the server's error text and opens PayCompleteActivity with paystatus "failure" and
     * solicit as order_type.
     */
    private void handleErrorData(Response<ResponseBean<PayConfirmInfo>> response) {
        ToastUtil.makeText(this, response.body().error);
        Intent intent = new Intent(context, PayCompleteActivity.class);
        intent.putExtra("paystatus", "failure");
        intent.putExtra("order_type",solicit);
        context.startActivity(intent);
    }

    /**
     * Success is recognised only by the exact message text; a null or any other message counts as
     * failure. Either way PayCompleteActivity opens with the paystatus and with solicit as
     * order_type.
     */
    private void handlePayConfirmInfoData(PayConfirmInfo payConfirmInfo) {
        String msg = payConfirmInfo.getMsg();
        if (msg != null && msg.equals("订单支付成功")) {
            ToastUtil.makeText(this, "支付成功");
            Intent intent = new Intent(context, PayCompleteActivity.class);
            intent.putExtra("paystatus", "sucess");
            intent.putExtra("order_type",solicit);
            context.startActivity(intent);
        } else {
            ToastUtil.makeText(this, "支付失败");
            Intent intent = new Intent(context, PayCompleteActivity.class);
            intent.putExtra("paystatus", "failure");
            intent.putExtra("order_type",solicit);
            context.startActivity(intent);
        }
    }

    /**
     * 商城支付
     */
    private void shopPay(PayDataArray dataArray) {
        // Pays an order that already exists, using order_sn and pay_sn from dataArray; the reply
        // goes straight to payOrder.
        if (dataArray == null) {
            return;
        }
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", SharedPreferencesUtil.getToken());
        httpParams.put("order_sn", dataArray.order_sn);
        httpParams.put("pay_sn", dataArray.pay_sn);
        httpParams.put("pay_type", pay_type);
        httpParams.put("type", dataArray.type);
        OkUtil.postRequest(IOConstant.SHOP_PAY, this, httpParams, new DialogCallback<ResponseBean<PayOnlineInfo>>(this, true, true) {
            @Override
            public void onSuccess(Response<ResponseBean<PayOnlineInfo>> response) {
                payOrder(response.body().data);
            }
        });
    }

    /**
     * orderPay is the JSON from the server; its fields are copied into a PayReq, which is sent to
     * the WeChat app.
     */
    private void weChatPay(String orderPay) throws Exception {

        IWXAPI iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID"); //初始化一个WXAPlIMsgApi
        iwxapi.registerApp("YOUR_WECHAT_APP_ID"); // 应用ID
        // Compares the installed app's supported API level with a fixed minimum. Below it, a toast
        // is shown and nothing is sent.
        boolean isPaySupported = iwxapi.getWXAppSupportAPI() >= 570425345;
        if (!isPaySupported) {
            Toast.makeText(this, "您没有安装微信，或者微信版本太低", Toast.LENGTH_SHORT).show();
            return;
        }
        Gson gson = new Gson();
        WeiXinPayInfo weiXinPayInfo = gson.fromJson(orderPay, WeiXinPayInfo.class);
        if (weiXinPayInfo != null) {
            PayReq req = new PayReq();
            req.appId = weiXinPayInfo.getAppid();
            req.partnerId = weiXinPayInfo.getPartnerid();
            req.prepayId = weiXinPayInfo.getPrepayid();
            req.nonceStr = weiXinPayInfo.getNoncestr();
            // Appending "" turns the timestamp into the String that PayReq holds.
            req.timeStamp = weiXinPayInfo.getTimestamp() + "";
            req.packageValue = weiXinPayInfo.getPackageX();
            req.sign = weiXinPayInfo.getSign();
            ToastUtil.makeText(this, "正在前往微信支付");
            iwxapi.sendReq(req);
            SharedPreferencesUtil.putBoolean(ChosePayActivity.this, "weixin_goods", false);
        } else {
            ToastUtil.makeText(this, "下单失败");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initData. cancelTag drops any OkGo requests tagged with this
        // activity, so their callbacks stop once it is gone.
        EventBus.getDefault().unregister(this);
        OkGo.getInstance().cancelTag(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThred(String string) {
        if (string.equals("finish")) {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the token each time the screen returns, so a token saved while it was hidden is
        // picked up.
        token = SharedPreferencesUtil.getString(context, "token", "");
    }

    @Override
    public void sendRequestHttp() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", SharedPreferencesUtil.getToken());
        ((PostRequest) OkGo.post(IOConstant.PAY_LIST).params(httpParams))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        PayListBean payListBean = new Gson().fromJson(response.body(), PayListBean.class);
                        if (payListBean.getCode() == 200) {
                            List<PayListBean.DataBean> data = payListBean.getData();
                            for (PayListBean.DataBean datum : data) {
                                if (TextUtils.equals(datum.getPayment_code(), "alipay")) {
                                    datum.setPayName("支付宝支付");
                                    datum.setImg(R.mipmap.zhifubao);
                                } else if (TextUtils.equals(datum.getPayment_code(), "wxpay")) {
                                    datum.setPayName("微信支付");
                                    datum.setImg(R.mipmap.weixin);
                                }
                            }
                            // Replaces the adapter's list, so the positions in onItemClick index
                            // into this data.
                            mPayListAdapter.setNewData(data);
                        }
                    }
                });
    }

}
