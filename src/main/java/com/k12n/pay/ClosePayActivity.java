/*
 * Drives an order-confirmation screen. It is started with goods, cart, store and goods-type ids as
 * extras, reads them in initData, posts them to CLOSEPAY and renders the returned ClosePayBean
 * through showData. showData also fills the shared fields deliveryType, pay_onoff, mZm_id,
 * mFreight and complete_address, which pay and closePay later read, so an order always carries
 * what the most recent load produced. Pressing the order button validates address and contact
 * input, then either hands a PayDataArray to ChosePayActivity or posts it to CLOSEPAYNEW for an
 * offline order. An address-picker result or an RxBus edit_address event re-runs the load so the
 * page reflects the new address.
 */
package com.k12n.pay;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.allen.library.CommonTextView;
import com.allen.library.SuperTextView;
import com.k12n.R;
import com.k12n.activity.BaseQuickActivity;
import com.k12n.activity.ChosePayActivity;
import com.k12n.activity.PayCompleteActivity;
import com.k12n.customview.MyRecyclervVew;
import com.k12n.customview.ToolBarView;
import com.k12n.global.IOConstant;
import com.k12n.presenter.callbck.DialogCallback;
import com.k12n.presenter.net.bean.PayOnlineInfo;
import com.k12n.presenter.net.bean.basebean.ResponseBean;
import com.k12n.presenter.netUtil.OkUtil;
import com.k12n.service.PlayingUpdateEvent;
import com.k12n.smallb.SelectAddressActivity;
import com.k12n.smallb.SelectAddressBean;
import com.k12n.tinker.app.SampleApplicationLike;
import com.k12n.util.PayDataArray;
import com.k12n.util.RxBus;
import com.k12n.util.SharedPreferencesUtil;
import com.k12n.util.TextIsEmptyUtils;
import com.k12n.util.ToastUtil;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.text.DecimalFormat;
import java.util.LinkedList;
import java.util.List;

/**
 * 确认订单页
 */
public class ClosePayActivity extends BaseQuickActivity implements View.OnClickListener {

    private static final String TAG = "ClosePayActivity";
    private ToolBarView mTbv;
    private String mGoodsId = "";
    private RelativeLayout mRlAddress;
    private String mCartId = "";
    /**
     * Backing list handed to the adapter in initData; showData later clears and refills it through
     * the adapter.
     */
    private List<ClosePayBean.GoodsListBean> mGoodsListBeanList = new LinkedList<>();
    private ClosePayBean mClosePayBean;
    private ClosePayAdapter mClosePayAdapter;
    private MyRecyclervVew mMv;
    private AppCompatEditText mAcetLinkPerson;
    private AppCompatEditText mAcetPhonePerson;
    private AppCompatTextView mActvUsername;
    private AppCompatTextView mActvUseraddress;
    private AppCompatTextView mActvNumber;
    /**
     * Taken from each loaded bean and sent unchanged with offline orders and the payment payload.
     */
    private String mZm_id = "";
    private RelativeLayout mRlTotalPrice;
    private TextView mItemTvTotalPrice;
    private TextView mTest;

    private String mStore_id = "";
    private SuperTextView mStvAddress;
    private AppCompatTextView mActvAddresstag;
    private SuperTextView mStvPay;

    @Override
    public int getLayout() {
        return R.layout.activity_closepay;
    }

    /**
     * All five values travel as string extras under the keys initData reads back; if_cart, cart id
     * and goods id reach both server requests unchanged, and store_id also scopes the address
     * picker.
     */
    public static void getIntance(FragmentActivity activity, String goodid, String cartid, String if_cart, String store_id, String goods_type) {
        Intent intent = new Intent(activity, ClosePayActivity.class);
        intent.putExtra("goodsId", goodid);
        intent.putExtra("cartId", cartid);
        intent.putExtra("if_cart", if_cart);
        intent.putExtra("store_id", store_id);
        intent.putExtra("goods_type", goods_type);
        activity.startActivity(intent);
    }

    private SuperTextView stvArrival;


    /**
     * Posts the collected PayDataArray plus the current pay_onoff to CLOSEPAYNEW behind a loading
     * dialog; a null array sends nothing.
     */
    private void closePay(PayDataArray dataArray) {
        if (dataArray == null) {
            return;
        }
        HttpParams params = new HttpParams();
        params.put("token", SharedPreferencesUtil.getToken());
        params.put("if_cart", dataArray.if_cart);
        params.put("cart_id", dataArray.cart_id);
        params.put("goods_id", dataArray.goods_id);
        params.put("zm_id", dataArray.zm_id);
        params.put("contacts_name", dataArray.contacts_name);
        params.put("contacts_phone", dataArray.contacts_phone);
        params.put("client", "android");
        params.put("pay_type", dataArray.pay_type);
        // pay_onoff comes from the activity field set by showData or the payment checkboxes, not
        // from the array.
        params.put("pay_onoff", pay_onoff);

        OkUtil.postRequest(IOConstant.CLOSEPAYNEW, this, params, new DialogCallback<ResponseBean<PayOnlineInfo>>(this, true) {
            @Override
            public void onSuccess(Response<ResponseBean<PayOnlineInfo>> response) {
                PayOnlineInfo info = response.body().data;
                String orderSn = info.getOrder_sn();
                info.getOrder_type();
                // A non-empty order number is the only success signal; both branches open the same
                // result screen, differing only in the paystatus extra, and finish this activity
                // so back does not return to the filled form.
                if (!TextUtils.isEmpty(orderSn)) {
                    Intent intent = new Intent(ClosePayActivity.this, PayCompleteActivity.class);
                    intent.putExtra("paystatus", "sucess");
                    intent.putExtra("order_type", "solicitTwo");
                    intent.putExtra("pay_type", "disonline");
                    startActivity(intent);
                    finish();
                } else {
                    ToastUtil.makeText(ClosePayActivity.this, "下单异常请稍后重试");
                    Intent intent = new Intent(ClosePayActivity.this, PayCompleteActivity.class);
                    intent.putExtra("paystatus", "failure");
                    intent.putExtra("order_type", "solicitTwo");
                    intent.putExtra("pay_type", "disonline");
                    startActivity(intent);
                    finish();
                }

            }
        });


    }

    private String mIf_cart;
    private AppCompatTextView mActvAddAddress;
    private AppCompatTextView mActvNoDistribution;

    /**
     * Builds the order payload from the screen's current state. For delivery type 3 the contact
     * name and phone come from the loaded address info, replacing the typed name; for other types
     * the typed values are used. The button label chooses the path: 去支付 opens the payment chooser,
     * 生成订单 posts an offline order, and any other label does nothing.
     */
    private void pay() {
        PayDataArray dataArray = new PayDataArray();
        dataArray.if_cart = mIf_cart;
        dataArray.cart_id = mCartId;
        dataArray.goods_id = mGoodsId;
        dataArray.contacts_name = mAcetLinkPerson.getText().toString();
        if (deliveryType.equals("3")){
            dataArray.contacts_name=mClosePayBean==null ? "":mClosePayBean.getAddress_info().getTrue_name();
            dataArray.contacts_phone=mClosePayBean==null ? "":mClosePayBean.getAddress_info().getTel_phone();
        }else {
            dataArray.contacts_phone = mAcetPhonePerson.getText().toString().trim();
        }

        dataArray.zm_id = mZm_id;
        // The displayed total text is sent as is, currency sign included, e.g. ¥12.50, or ¥0.00
        // when pay_type was 4.
        dataArray.price = mItemTvTotalPrice.getText().toString().trim();
        dataArray.goods_type = mGoods_type;
        dataArray.type = "3";
        dataArray.address_type = deliveryType;
        dataArray.complete_address = complete_address;
        dataArray.freight = mFreight;
        if (mBtnOrder.getText().toString().equals("去支付")) {
            ChosePayActivity.getInstance(ClosePayActivity.this, dataArray);
        } else if (mBtnOrder.getText().toString().equals("生成订单")) {
            dataArray.pay_type = "offline";
            closePay(dataArray);
        }

    }

    private String mGoods_type = "";
    private Button mBtnOrder;
    private SuperTextView mStSumMoney;
    private SuperTextView mStFreight;
    private RelativeLayout mRl;
    private String deliveryType = "";
    private String pay_type;
    /**
     * Holds 1 for online, 2 for offline and 3 when pay_type is 4, as set in showData and by the
     * checkboxes.
     */
    private String pay_onoff;
    private double mFreight;
    private String complete_address = "";


    /**
     * For delivery type 3 hides the mRl block and shows the server freight, e.g. 8.0 renders as
     * ￥8.0 because the double is concatenated directly; every other type shows the block with a
     * zero freight.
     */
    private void setDelivery(String type, double freight) {
        if (TextUtils.equals(type, "3")) {
            mRl.setVisibility(View.GONE);
        } else {
            mRl.setVisibility(View.VISIBLE);
        }
        if (TextUtils.equals(type, "3")) {
            mStFreight.setRightString("￥" + freight);
        } else {
            mStFreight.setRightString("￥0.0");
        }
    }


    @SuppressLint("SetTextI18n")
    private void showData(ClosePayBean bean) {
        mBtnOrder.setAlpha(1);
        mBtnOrder.setEnabled(true);
        mActvNoDistribution.setVisibility(View.GONE);
        if (TextUtils.equals(bean.getType() + "", "1")) { //1 邮寄地址 2自提
            mStvAddress.setLeftTopString("联系人:" + bean.getAddress_info().getMember_truename());
            mStvAddress.setLeftBottomString("收货地址:" + bean.getAddress_info().complete_address);
        } else if (TextUtils.equals(bean.getType() + "", "2")) {
            mStvAddress.setLeftTopString("书店联系人:" + bean.getAddress_info().seller_name.concat("　　　　" + bean.getAddress_info().getTel_phone()));
            mStvAddress.setLeftBottomString("自提地址:" + bean.getAddress_info().complete_address);
        } else {
            // A blank address makes the add-address link visible, which onClick later treats as
            // the missing-address case.
            if (bean.getAddress_info().complete_address.trim().isEmpty()) {
                mStvAddress.setVisibility(View.GONE);
                mActvAddAddress.setVisibility(View.VISIBLE);
            } else {
                mStvAddress.setVisibility(View.VISIBLE);
                mActvAddAddress.setVisibility(View.GONE);
                if (TextUtils.equals(bean.is_delivery, "false")) {
                    mBtnOrder.setEnabled(false);
                    mActvNoDistribution.setVisibility(View.VISIBLE);
                    mBtnOrder.setAlpha(0.5f);
                } else {
                    mActvNoDistribution.setVisibility(View.GONE);
                    mBtnOrder.setAlpha(1);
                    mBtnOrder.setEnabled(true);
                }
                mStvAddress.setLeftTopString("收件人:" + bean.getAddress_info().getTrue_name().concat("　　　　" + bean.getAddress_info().getTel_phone()));
                mStvAddress.setLeftBottomString("收货地址:" + bean.getAddress_info().complete_address);
            }
        }

        deliveryType = bean.getType() + "";
        complete_address = bean.getAddress_info().complete_address;
        mItemTvTotalPrice.setText("¥".concat(bean.getOrder_amount()));
        mStSumMoney.setRightString("¥".concat(bean.goods_amount));
        mActvUsername.setText(bean.getMember_truename());
        mActvUseraddress.setText(bean.getAddress());
        mActvNumber.setText("共计:" + bean.getNum() + "件");
        mAcetLinkPerson.setText(bean.getContacts_name());
        // Places the cursor after the prefilled name; a null name gives position 0.
        mAcetLinkPerson.setSelection(bean.getContacts_name()== null ? 0:bean.getContacts_name().length());
        mAcetPhonePerson.setText(bean.getContacts_phone());
        // Clearing before adding makes a reload replace the goods rows rather than append to them.
        mClosePayAdapter.getData().clear();
        mClosePayAdapter.addData(bean.getGoods_list());
        mZm_id = bean.getZm_id();
        mStvUsernew.setLeftTopString("学生:" + bean.getMember_truename());
        mStvUsernew.setLeftBottomString("学籍信息:" + bean.getAddress());
        mFreight = bean.getFreight();
        setDelivery(bean.getType() + "", bean.getFreight());
        // pay_type sets the button label and pay_onoff: 1 online only, 2 offline only, 3 both
        // offered with online checked, 4 neither shown, with the total forced to 0.00 and the
        // label left as it was.
        pay_type = bean.getPay_type() + "";

        if (pay_type.equals("1")) {//线上支付
            mBtnOrder.setText("去支付");
            pay_onoff = "1";
            mStvPay.setVisibility(View.VISIBLE);
            stvArrival.setVisibility(View.GONE);
            mStvPay.setCbChecked(true);

        } else if (pay_type.equals("2")) {
            mBtnOrder.setText("生成订单");
            pay_onoff = "2";
            stvArrival.setVisibility(View.VISIBLE);
            mStvPay.setVisibility(View.GONE);
            stvArrival.setCbChecked(true);
        } else if (pay_type.equals("3")) {//支持可以线上支付和线下打款
            mBtnOrder.setText("去支付");
            pay_onoff = "1";
            mStvPay.setCbChecked(true);
            mStvPay.setVisibility(View.VISIBLE);
            stvArrival.setVisibility(View.VISIBLE);
        } else if (pay_type.equals("4")) {
            pay_onoff = "3";
            mStvPay.setVisibility(View.GONE);
            stvArrival.setVisibility(View.GONE);
            mItemTvTotalPrice.setText("¥" + "0.00");
        }
    }

    private SuperTextView mStvUsernew;


    @Override
    public void initData() {
        mGoodsId = getIntent().getStringExtra("goodsId");
        mCartId = getIntent().getStringExtra("cartId");
        mStore_id = getIntent().getStringExtra("store_id");
        mGoods_type = getIntent().getStringExtra("goods_type");
        mIf_cart = getIntent().getStringExtra("if_cart");
        mTbv.setCenterText("确认订单");
        mTbv.setOnClick(new ToolBarView.OnClick() {
            @Override
            public void OnclickLeft() {
                finish();
            }

            @Override
            public void OnclickRight() {
            }
        });

        // The two checkboxes act as a pair: when the other option is hidden this one is forced
        // back on, so a single offered method cannot be unchecked; when both are shown, checking
        // one unchecks the other and switches the label and pay_onoff.
        mStvPay.setCheckBoxCheckedChangeListener(new SuperTextView.OnCheckBoxCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (stvArrival.getVisibility() == View.GONE) {
                    mStvPay.setCbChecked(true);
                } else {
                    if (isChecked) {
                        stvArrival.setCbChecked(false);
                        mBtnOrder.setText("去支付");
                        pay_onoff = "1";
                    }
                }

            }
        }).setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
            @Override
            public void onClickListener(SuperTextView view) {
                // A tap anywhere on the row toggles its checkbox, which fires the change listener
                // above.
                view.setCbChecked(!view.getCbisChecked());
            }
        });
        // Mirrors the online row for the offline option, setting the 生成订单 label and pay_onoff 2.
        stvArrival.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
            @Override
            public void onClickListener(SuperTextView view) {
                view.setCbChecked(!view.getCbisChecked());
            }
        }).setCheckBoxCheckedChangeListener(new SuperTextView.OnCheckBoxCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mStvPay.getVisibility() == View.GONE) {
                    stvArrival.setCbChecked(true);
                } else {
                    if (isChecked) {
                        mStvPay.setCbChecked(false);
                        mBtnOrder.setText("生成订单");
                        pay_onoff = "2";
                    }
                }
            }
        });
        // The add-address link and the address card open the same picker with this store id.
        mActvAddAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectAddressActivity.Companion.start(ClosePayActivity.this, "", mStore_id, "2");
            }
        });
        mStvAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectAddressActivity.Companion.start(ClosePayActivity.this, "", mStore_id, "2");
            }
        });
        mClosePayAdapter = new ClosePayAdapter(mGoodsListBeanList);
        mMv.setAdapter(mClosePayAdapter);
        // Every bus event is cast to PlayingUpdateEvent and only those whose edit_address equals
        // "edit_address" reload; the subscription is kept in mRxDisposable for release in
        // onDestroy.
        mRxDisposable = RxBus.getDefault().toObservable().map(new Function<Object, PlayingUpdateEvent>() {
            @Override
            public PlayingUpdateEvent apply(Object o) throws Exception {
                return (PlayingUpdateEvent) o;
            }
        }).subscribe(new Consumer<PlayingUpdateEvent>() {
            @Override
            public void accept(PlayingUpdateEvent event) throws Exception {
                if (event != null) {
                    if (TextUtils.equals(event.edit_address, "edit_address")) {
                        sendRequestHttp();
                    }
                }
            }
        });
        sendRequestHttp();
    }

    @Override
    public void initView() {
        mTbv = findViewById(R.id.tbv);
        mActvAddresstag = (AppCompatTextView) findViewById(R.id.actv_addresstag);
        mStvAddress = findViewById(R.id.stv_address);
        mRlAddress = (RelativeLayout) findViewById(R.id.rl_address);
        mStvUsernew = findViewById(R.id.stv_usernew);
        mMv = (MyRecyclervVew) findViewById(R.id.mv);
        mCtv = (CommonTextView) findViewById(R.id.ctv);
        mStvPay = (SuperTextView) findViewById(R.id.stv_pay);
        mActvNumber = (AppCompatTextView) findViewById(R.id.actv_number);
        mItemTvTotalPrice = (TextView) findViewById(R.id.item_tv_total_price);
        mTest = (TextView) findViewById(R.id.test);
        mBtnOrder = (Button) findViewById(R.id.btn_order);
        mBtnOrder.setOnClickListener(this);
        mRlTotalPrice = (RelativeLayout) findViewById(R.id.rl_total_price);
        mMv.setLayoutManager(new LinearLayoutManager(this));
        mRlAddress.setOnClickListener(this);
        mAcetLinkPerson = (AppCompatEditText) findViewById(R.id.acet_link_person);
        mAcetPhonePerson = findViewById(R.id.acet_phone_person);
        mActvUsername = (AppCompatTextView) findViewById(R.id.actv_username);
        mActvUseraddress = (AppCompatTextView) findViewById(R.id.actv_useraddress);
        stvArrival = findViewById(R.id.stv_arrival);
        mRl = findViewById(R.id.rl);
        mStFreight = findViewById(R.id.st_freight);
        mStSumMoney = findViewById(R.id.st_sum_money);
        mActvAddAddress = findViewById(R.id.actv_add_address);
        mActvNoDistribution = findViewById(R.id.actv_no_distribution);

    }

    private CommonTextView mCtv;
    private Disposable mRxDisposable;

    @Override
    protected void onDestroy() {
        // Disposing here stops bus events from reloading a destroyed screen.
        if (mRxDisposable != null && !mRxDisposable.isDisposed()) {
            mRxDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 102 with data shows the address card again; when the returned address bean
        // is present its type becomes the new deliveryType and the page reloads with it.
        if (resultCode == 102 && data != null) {
            mStvAddress.setVisibility(View.VISIBLE);
            mActvAddAddress.setVisibility(View.GONE);
            SelectAddressBean.AddressArrBean arrBean = (SelectAddressBean.AddressArrBean) data.getSerializableExtra("data");
            if (arrBean != null) {
                deliveryType = arrBean.getType() + "";
                sendRequestHttp();
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_order) {
            // The no-method check runs only when pay_type is 3, the one mode where both checkboxes
            // are shown.
            if (!pay_type.equals("4") && pay_type.equals("3")) {
                if (!stvArrival.getCbisChecked() && !mStvPay.getCbisChecked()) {
                    ToastUtil.makeText("请选择支付方式");
                    return;
                }
            }
            // A visible add-address link means the loaded address was blank.
            if (mActvAddAddress.getVisibility() == View.VISIBLE) {
                ToastUtil.makeText("请选择收货地址");
                return;
            }
            // For types 1 and 2 the name must be filled, then the phone, then the phone must pass
            // the number check before paying, each step short-circuiting the next; other types
            // take contacts from address info in pay and skip these checks.
            if (TextUtils.equals(deliveryType, "1") || TextUtils.equals(deliveryType, "2")) {
                if (TextIsEmptyUtils.getIsEmpty(mAcetLinkPerson.getText().toString(), "请输入联系人姓名") && TextIsEmptyUtils.getIsEmpty(mAcetPhonePerson.getText().toString(), "请输入联系电话")) {
                    if (SampleApplicationLike.registerUtil.isPhoneNumber(mAcetPhonePerson.getText().toString().trim())) {
                        pay();
                    } else {
                        ToastUtil.makeText("请输入正确的手机号！");
                    }
                }
            } else {
                pay();
            }

        } else if (id == R.id.rl_address) {
            // The address row opens the picker only after a bean has loaded.
            if (mClosePayBean != null) {
                SelectAddressActivity.Companion.start(this, "", mStore_id, "2");
            }
        }
    }


    @Override
    public void sendRequestHttp() {
        HttpParams params = new HttpParams();
        params.put("token", SharedPreferencesUtil.getToken());
        params.put("if_cart", mIf_cart);
        params.put("goods_id", mGoodsId);
        params.put("cart_id", mCartId);
        params.put("store_id", mStore_id);
        params.put("type", deliveryType);
        OkUtil.postRequest(IOConstant.CLOSEPAY, 1, params, new DialogCallback<ResponseBean<ClosePayBean>>(this, false) {
            @Override
            public void onSuccess(Response<ResponseBean<ClosePayBean>> response) {
                mClosePayBean = response.body().data;
                if (mClosePayBean != null) {
                    showData(mClosePayBean);
                }
            }
        });
    }


    /**
     * Formats with pattern #.00, e.g. 5 gives 5.00, while 0 gives .00 because # drops a zero
     * integer part.
     */
    public String testKeepTwo(int value) {
        DecimalFormat df = new DecimalFormat("#.00");//保留两位小数
        return df.format(value);
    }


}
