/*
 * Lets the user pay for a goods order by Alipay or WeChat and hands the server's payment payload
 * to the matching SDK. onCreate reads the order details from the launching intent, shows the price
 * and loads the available payment methods into the list. A tap on a list row or a payment row sets
 * pay_type and then calls shopPay when a PayDataArray arrived under "data", or chosePay otherwise,
 * which pays an existing order or first creates one from the cart. Both paths end in payOrder,
 * which starts the Alipay task on a worker thread or builds a WeChat PayReq. The Alipay result
 * comes back through mHandler, which posts a pay confirmation, and an EventBus "finish" string
 * closes the screen.
 */
package com.k12n.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.k12n.presenter.net.bean.GoodsOrderConfirmInfo;
import com.k12n.presenter.net.bean.GoodsPayOnlineInfo;
import com.k12n.presenter.net.bean.OrderChangeAddressInfo;
import com.k12n.presenter.net.bean.PayConfirmInfo;
import com.k12n.presenter.net.bean.PayListBean;
import com.k12n.presenter.net.bean.basebean.ResponseBean;
import com.k12n.presenter.netUtil.OkUtil;
import com.k12n.util.LogUtil;
import com.k12n.util.PayDataArray;
import com.k12n.util.SharedPreferencesUtil;
import com.k12n.util.ToastUtil;
import com.k12n.wxapi.WeiXinPayInfo;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodsChosePayActivity extends BaseActivity{

	public static final String TAG = "GoodsChosePayActivity";
	/**
	 * The offpay hashes and vat_hash are copied in chosePay from the confirm or change-address
	 * data and sent only with the order-creation request.
	 */
	private String offpay_hash;
	private String offpay_hash_batch;
	private String vat_hash;
	private String ordertotalprice;
	private String cartGoodsInfo;
	private String address_id;
	/**
	 * Both come from the intent; when both are present, changeAddressInfo's offpay hashes win
	 * because chosePay reads it second.
	 */
	private GoodsOrderConfirmInfo orderConfirmData;
	private OrderChangeAddressInfo changeAddressInfo;
	private String token;
	/**
	 * A non-empty order_sn means the order already exists, so chosePay asks only for a payment
	 * payload instead of creating the order.
	 */
	private String order_sn;
	private PayCallBack mPayCallBack;
	private Context context;
	/**
	 * Set in payOrder from the server's reply and sent back by mHandler in the Alipay
	 * confirmation.
	 */
	private String alipay_order_sn;
	/**
	 * Every click path sets pay_type before calling shopPay or chosePay; payOrder and shopPay read
	 * this field, not a parameter, to choose the SDK.
	 */
	private String pay_type;
	/**
	 * type is the fallback "type" in the Alipay confirmation when no PayDataArray was passed in.
	 */
	private String type = "1";
	private String mPay_sn;
	private String mType,mStore_address_id,mOrder_contacts,mOrder_contacts_phone;
	private PayListAdapter mPayListAdapter;
	private OrderDetial orderDetial;
	/**
	 * SDK_PAY_FLAG tags the message that payByAlipay posts once the Alipay flow returns.
	 */
	private static final int SDK_PAY_FLAG = 1;
	private static final int SDK_AUTH_FLAG = 2;

	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		@SuppressWarnings("unused")
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case SDK_PAY_FLAG: {
					HttpParams orderDetailParams = new HttpParams();
					orderDetailParams.put("token", token);
					orderDetailParams.put("order_sn", alipay_order_sn);
					// When the screen was opened with a PayDataArray, its pay_sn and type take
					// precedence over the intent's pay_sn and the default type "1".
					orderDetailParams.put("pay_sn", payDataArray != null ? payDataArray.pay_sn : mPay_sn);
					orderDetailParams.put("pay_type", pay_type);
					orderDetailParams.put("type", payDataArray != null ? payDataArray.type : type);
					// The confirmation's success and error responses both go to PayCallBack with
					// the "goods" tag.
					OkUtil.postRequest(IOConstant.DOMAIN+ "mobileapi2/index.php?act=sgroup_market_order&op=pay_confirm", GoodsChosePayActivity.this, orderDetailParams, new DialogCallback<ResponseBean<PayConfirmInfo>>(GoodsChosePayActivity.this,false,false) {

						@Override
						public void onError(Response<ResponseBean<PayConfirmInfo>> response) {
							super.onError(response);
							mPayCallBack.handleErrorData(response,GoodsChosePayActivity.this,"goods");
						}

						@Override
						public void onSuccess(Response<ResponseBean<PayConfirmInfo>> response) {
							mPayCallBack.payCallBack(response,GoodsChosePayActivity.this,"goods");
						}
					});
					break;
				}
				default:
					break;
			}
		};
	};
	/**
	 * Comes from the "data" extra that getInstance sets; while it is non-null, every payment tap
	 * goes through shopPay.
	 */
	private PayDataArray payDataArray;

	/**
	 * Sends nothing unless a non-empty token is stored. With an existing order_sn it asks
	 * i_pay_postorder for a payload for that order and pay_sn; otherwise it submits the cart to
	 * buy_step2 with the chosen pay_name, the contact and the address to create the order. Either
	 * reply goes to payOrder.
	 */
	private void chosePay(final String pay_type) {

		if (orderConfirmData != null) {
			vat_hash = orderConfirmData.getVat_hash();
			offpay_hash = orderConfirmData.getAddress_api().getOffpay_hash();
			offpay_hash_batch = orderConfirmData.getAddress_api().getOffpay_hash_batch();
			vat_hash = orderConfirmData.getVat_hash();
		}
		// Runs after the confirm block, so a changed address's hashes overwrite the ones taken
		// from the original confirm data.
		if (changeAddressInfo != null) {
			offpay_hash = changeAddressInfo.getOffpay_hash();
			offpay_hash_batch = changeAddressInfo.getOffpay_hash_batch();
		}
		// The token is read afresh on each tap; when it is empty, the method returns without a
		// request or a message.
		token = SharedPreferencesUtil.getString(context, "token", "");
		if (token != null && !token.isEmpty()) {
			//订单已生成
			if (order_sn != null && !order_sn.isEmpty()) {
				HttpParams orderDetailParams = new HttpParams();
				orderDetailParams.put("token", token);
				orderDetailParams.put("order_sn", order_sn);
				orderDetailParams.put("pay_type", pay_type);
				orderDetailParams.put("pay_sn", mPay_sn);
				orderDetailParams.put("type", "1");
				OkUtil.postRequest(IOConstant.DOMAIN+ "mobileapi2/index.php?act=order&op=i_pay_postorder", this, orderDetailParams, new DialogCallback<ResponseBean<GoodsPayOnlineInfo>>(GoodsChosePayActivity.this,true,true) {

					@Override
					public void onSuccess(Response<ResponseBean<GoodsPayOnlineInfo>> response) {
						payOrder(response.body().data);
					}
				});
			} else {
				HttpParams orderConfirmParams = new HttpParams();
				orderConfirmParams.put("token", token);
				orderConfirmParams.put("cart_id", cartGoodsInfo);
				orderConfirmParams.put("ifcart", "1");
				orderConfirmParams.put("offpay_hash", offpay_hash);
				orderConfirmParams.put("offpay_hash_batch", offpay_hash_batch);
				orderConfirmParams.put("vat_hash", vat_hash);
				orderConfirmParams.put("pay_name", pay_type);
				orderConfirmParams.put("order_from", "2");
				orderConfirmParams.put("type", mType);
				// Only the first store's id is sent, and only when the cart list is non-empty.
				if (orderConfirmData != null && !orderConfirmData.getStore_cart_list().isEmpty()) {
					orderConfirmParams.put("store_id",orderConfirmData.getStore_cart_list().get(0).getStore_id());
				}
				// When mType is "2" the request carries store_address_id; any other value carries
				// address_id.
				if (mType.equals("2")) {
					orderConfirmParams.put("store_address_id",mStore_address_id);
				} else {
					orderConfirmParams.put("address_id", address_id);
				}
				orderConfirmParams.put("contacts_name",mOrder_contacts);
				orderConfirmParams.put("contacts_phone", mOrder_contacts_phone);
				OkUtil.postRequest(IOConstant.DOMAIN+ "mobileapi2/index.php?act=member_buy&op=buy_step2", this, orderConfirmParams, new DialogCallback<ResponseBean<GoodsPayOnlineInfo>>(GoodsChosePayActivity.this,true,true) {

					@Override
					public void onSuccess(Response<ResponseBean<GoodsPayOnlineInfo>> response) {
						payOrder(response.body().data);
					}
				});
			}
		}
    }

    /**
     * Starts this screen with the given PayDataArray under "data", which routes every payment tap
     * to shopPay.
     */
    public static void getInstance(Activity context, PayDataArray payDataArray){
		Intent mIntent = new Intent(context, GoodsChosePayActivity.class);

		mIntent.putExtra("data",payDataArray);
		context.startActivity(mIntent);
	}
    
	/**
	 * 支付宝支付业务
	 *
	 */
	private void payByAlipay(final String orderInfo) {
		// The result map is wrapped in an SDK_PAY_FLAG message so that the follow-up confirmation
		// request runs on mHandler's thread rather than on this worker thread.
		Runnable payRunnable = new Runnable() {

			@Override
			public void run() {
				PayTask alipay = new PayTask(GoodsChosePayActivity.this);
				Map<String, String> result = alipay.payV2(orderInfo, true);
				Log.i("msp", result.toString());
				Message msg = new Message();
				msg.what = SDK_PAY_FLAG;
				msg.obj = result;
				mHandler.sendMessage(msg);
			}
		};

		// 必须异步调用
		Thread payThread = new Thread(payRunnable);
		payThread.start();
	}

	/**
	 * A missing or empty order_pay stops with a busy-network toast. For alipay, order_pay goes to
	 * the Alipay task and the returned order_sn is kept for the confirmation. For wxpay, order_pay
	 * is parsed as JSON for the WeChat request. In either branch, an empty order_sn means nothing
	 * further happens.
	 */
	private void payOrder(GoodsPayOnlineInfo goodsPayOnlineInfo) {
		if (goodsPayOnlineInfo.getOrder_pay() == null || goodsPayOnlineInfo.getOrder_pay().isEmpty()) {
			ToastUtil.makeText(context,"网络忙，请稍后再试");
			return;
		}
		if (pay_type.equals("alipay")) {
			alipay_order_sn = goodsPayOnlineInfo.getOrder_sn();
			if (alipay_order_sn != null && !alipay_order_sn.isEmpty()) {
				LogUtil.e("getOrder_sn",alipay_order_sn);
				final String order_pay = goodsPayOnlineInfo.getOrder_pay();
				LogUtil.e("order_pay",order_pay);
				//开启支付宝支付业务
				payByAlipay(order_pay);
			}
		}
		if (pay_type.equals("wxpay")) {
			final String order_sn = goodsPayOnlineInfo.getOrder_sn();
			if (order_sn != null && !order_sn.isEmpty()) {
				LogUtil.e("getOrder_sn",order_sn);
				// The order number is stored in shared preferences under "weixin_order_sn", so it
				// outlives this activity.
				SharedPreferencesUtil.putString(context,"weixin_order_sn",order_sn);
				final String order_pay = goodsPayOnlineInfo.getOrder_pay();
				LogUtil.e("order_pay",order_pay);
				// Any exception from weChatPay, including a Gson parse failure on order_pay, is
				// printed and otherwise ignored.
				try {
					weChatPay(order_pay);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

	}

	/**
	 * Payment path for screens opened through getInstance: it sends the PayDataArray's order_sn,
	 * pay_sn and type with the current pay_type to SHOP_PAY and passes the reply to payOrder. A
	 * null argument does nothing.
	 */
	private void shopPay(PayDataArray data){
		if (data == null){
			return;
		}
		HttpParams params = new HttpParams();
		params.put("token", SharedPreferencesUtil.getToken());
		params.put("order_sn", data.order_sn);
		params.put("pay_sn", data.pay_sn);
		params.put("pay_type", pay_type);
		params.put("type", data.type);
		OkUtil.postRequest(IOConstant.SHOP_PAY, this, params, new DialogCallback<ResponseBean<GoodsPayOnlineInfo>>(GoodsChosePayActivity.this,true,true) {

			@Override
			public void onSuccess(Response<ResponseBean<GoodsPayOnlineInfo>> response) {
				payOrder(response.body().data);
			}
		});
	}

	/**
	 * Registers the app with the WeChat SDK and checks that the installed WeChat supports payment.
	 * It then copies the server's signed fields from order_pay into a PayReq and sends it. The
	 * "weixin_goods" flag is set only after sendReq, and a null parse result shows an
	 * order-failure toast instead.
	 */
	private void weChatPay(String order_pay) throws Exception {
		IWXAPI msgApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
		boolean registerAppSuccess = msgApi.registerApp("YOUR_WECHAT_APP_ID");
		LogUtil.e("registerAppSuccess",""+registerAppSuccess);
		// minimum WeChat SDK level that supports payment
		boolean isPaySupported = msgApi.getWXAppSupportAPI() >= 570425345;
		if (!isPaySupported) {
			Toast.makeText(this, "您没有安装微信，或者微信版本太低", Toast.LENGTH_SHORT).show();
			return;
		}
		Gson gson = new Gson();
		WeiXinPayInfo weiXinPayInfo = gson.fromJson(order_pay,WeiXinPayInfo.class);
		if (weiXinPayInfo != null) {
			PayReq payReq = new PayReq();
			payReq.appId = weiXinPayInfo.getAppid();
			payReq.partnerId = weiXinPayInfo.getPartnerid();
			payReq.prepayId = weiXinPayInfo.getPrepayid();
			payReq.nonceStr = weiXinPayInfo.getNoncestr();
			// PayReq takes the timestamp as a string, so the parsed value is concatenated with an
			// empty string to convert it.
			payReq.timeStamp = weiXinPayInfo.getTimestamp()+"";
			payReq.packageValue = weiXinPayInfo.getPackageX();
			payReq.sign = weiXinPayInfo.getSign();
			LogUtil.e("appId",weiXinPayInfo.getAppid());
			LogUtil.e("partnerId",weiXinPayInfo.getPartnerid());
			LogUtil.e("prepayId",weiXinPayInfo.getPrepayid());
			LogUtil.e("nonceStr",weiXinPayInfo.getNoncestr());
			LogUtil.e("timeStamp",weiXinPayInfo.getTimestamp()+"");
			LogUtil.e("sign",weiXinPayInfo.getSign());
			ToastUtil.makeText(this,"正在前往微信支付");
			msgApi.sendReq(payReq);
			SharedPreferencesUtil.putBoolean(context,"weixin_goods",true);
		} else {
			ToastUtil.makeText(this,"下单失败");
		}

	}

	/**
	 * These fields are filled by the generated ViewInjector during ButterKnife.inject and set back
	 * to null by its reset.
	 */
	@InjectView(R.id.iv_titlebar_left)
	ImageView ivTitlebarLeft;
	@InjectView(R.id.rl_package_bg)
	RelativeLayout rlPackageBg;
	@InjectView(R.id.tv_orderprice)
	TextView tvOrderprice;
	@InjectView(R.id.iv_weixin)
	ImageView ivWeixin;
	@InjectView(R.id.iv_weixin_arrow)
	ImageView ivWeixinArrow;
	@InjectView(R.id.tv_weixin)
	TextView tvWeixin;
	@InjectView(R.id.rl_weixin)
	RelativeLayout rlWeixin;
	@InjectView(R.id.iv_zhifubao)
	ImageView ivZhifubao;
	@InjectView(R.id.iv_zhifubao_arrow)
	ImageView ivZhifubaoArrow;
	@InjectView(R.id.tv_zhifubao)
	TextView tvZhifubao;
	@InjectView(R.id.rl_zhifubao)
	RelativeLayout rlZhifubao;
	@InjectView(R.id.iv_yinlian)
	ImageView ivYinlian;
	@InjectView(R.id.iv_yinlian_arrow)
	ImageView ivYinlianArrow;
	@InjectView(R.id.tv_yinlian)
	TextView tvYinlian;
	@InjectView(R.id.rl_yinlian)
	RelativeLayout rlYinlian;
	@InjectView(R.id.mrl)
	MyRecyclervVew mrl;

	/**
	 * The back icon closes the screen. The WeChat and Alipay rows set pay_type before dispatching,
	 * because shopPay and payOrder read the field.
	 */
	@OnClick({R.id.iv_titlebar_left, R.id.rl_weixin, R.id.rl_zhifubao, R.id.rl_yinlian})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.iv_titlebar_left:
				finish();
				break;
			case R.id.rl_weixin:
				pay_type  = "wxpay";
				if (payDataArray != null){
					shopPay(payDataArray);
				}else {
					chosePay("wxpay");
				}
				break;
			case R.id.rl_zhifubao:
				pay_type = "alipay";
				if (payDataArray != null){
					shopPay(payDataArray);
				}else {
					chosePay("alipay");
				}
				break;
			case R.id.rl_yinlian:

				break;

			default:
				break;
		}
	}

	/**
	 * The price shown is ordertotalprice from the intent, replaced by PayDataArray's price when
	 * "data" is present. The adapter is created before sendRequestHttp, whose callback calls
	 * setNewData on it.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_goodschosepayway);
		ButterKnife.inject(this);
		// Registered here and unregistered in onDestroy, so "finish" events reach this screen only
		// while it is alive.
		EventBus.getDefault().register(this);
		context = this;
		mPayCallBack = new PayCallBack();
		Intent intent = getIntent();
		ordertotalprice = (String)intent.getExtras().get("ordertotalprice");
		cartGoodsInfo = (String)intent.getExtras().get("cartGoodsInfo");
		address_id = (String)intent.getExtras().get("address_id");
		orderConfirmData = (GoodsOrderConfirmInfo) intent.getSerializableExtra("orderConfirmData");
		changeAddressInfo = (OrderChangeAddressInfo)intent.getSerializableExtra("changeAddressInfo");
		order_sn = (String)getIntent().getExtras().get("order_sn");
		mPay_sn = getIntent().getStringExtra("pay_sn");
		mType = getIntent().getStringExtra("type");
		mStore_address_id = getIntent().getStringExtra("store_address_id");
		mOrder_contacts = getIntent().getStringExtra("order_contacts");
		mOrder_contacts_phone = getIntent().getStringExtra("order_contacts_phone");
		tvOrderprice.setText("¥"+ordertotalprice);
		payDataArray = (PayDataArray) getIntent().getSerializableExtra("data");
		if (payDataArray != null){
			tvOrderprice.setText("¥"+payDataArray.price);
		}
		mrl.setLayoutManager(new LinearLayoutManager(this));
		mPayListAdapter = new PayListAdapter();
		mrl.setAdapter(mPayListAdapter);
		sendRequestHttp();
		// List rows behave like the fixed rows: a payment_code of "alipay" pays by Alipay, and any
		// other code is treated as wxpay.
		mPayListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				List<PayListBean.DataBean> data = mPayListAdapter.getData();
				PayListBean.DataBean dataBean = data.get(position);
				if (TextUtils.equals(dataBean.getPayment_code(),"alipay")){
					pay_type = "alipay";
					if (payDataArray != null){
						shopPay(payDataArray);
					}else {
						chosePay("alipay");
					}
				}else {
					pay_type = "wxpay";
					if (payDataArray != null){
						shopPay(payDataArray);
					}else {
						chosePay("wxpay");
					}
				}
			}
		});
	}

	/**
	 * Unregisters from EventBus and cancels the OkGo requests tagged with this activity.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
		OkGo.getInstance().cancelTag(this);
	}

	/**
	 * Every String posted on EventBus arrives here on the main thread, but only "finish" closes
	 * the screen.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThred(String message) {
		if (message.equals("finish")) {
			finish();
		}
	}
	/**
	 * Refreshes the cached token each time the screen returns to the foreground.
	 */
	@Override
	public void onResume() {
		super.onResume();
		token = SharedPreferencesUtil.getString(context, "token", "");
	}

	/**
	 * Fetches the payment methods using the saved token. On code 200, an entry whose payment_code
	 * is alipay or wxpay gets a display name and icon, other entries are left unchanged, and the
	 * adapter's data is replaced. Any other code leaves the list as it was.
	 */
	public void sendRequestHttp(){
		HttpParams params = new HttpParams();
		params.put("token",SharedPreferencesUtil.getToken());
		OkGo.<String>post(IOConstant.PAY_LIST)
				.params(params)
				.execute(new StringCallback() {
					@Override
					public void onSuccess(Response<String> response) {
						String json = response.body();

						PayListBean payListBean = new Gson().fromJson(json, PayListBean.class);
						int code = payListBean.getCode();
						if (code == 200){
							List<PayListBean.DataBean> data = payListBean.getData();
							for (PayListBean.DataBean dataBean:data) {
								String payment_code = dataBean.getPayment_code();
								if (TextUtils.equals(payment_code,"alipay")){
									dataBean.setPayName("支付宝支付");
									dataBean.setImg(R.mipmap.zhifubao);
								}else if (TextUtils.equals(payment_code,"wxpay")){
									dataBean.setPayName("微信支付");
									dataBean.setImg(R.mipmap.weixin);
								}
							}
							mPayListAdapter.setNewData(data);
						}
					}
				});
	}
}
