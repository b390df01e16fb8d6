/*
 * Shows the order confirmation screen for cart goods. onCreate reads the cart id string and goods
 * type from the Intent, sets up the payment row and posts the cart ids to the buy_step1 endpoint.
 * handleData then fills the address block, the goods and freight totals, the order total and the
 * goods list from the reply. Address results come back through onActivityResult: code 102 may
 * switch deliveryType and reload the data, while code 100 shows the returned address and calls
 * change_address. The pay button hands the order to GoodsChosePayActivity, the offline button to
 * PayCompleteActivity, and a "finish" EventBus string closes the screen.
 */
package com.k12n.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.k12n.R;
import com.k12n.customview.RoundCornerDialog;
import com.k12n.global.IOConstant;
import com.k12n.presenter.callbck.DialogCallback;
import com.k12n.presenter.net.bean.BookGoodInfo;
import com.k12n.presenter.net.bean.CartListInfo;
import com.k12n.presenter.net.bean.GoodsOrderConfirmInfo;
import com.k12n.presenter.net.bean.MyAdressListInfo;
import com.k12n.presenter.net.bean.OrderChangeAddressInfo;
import com.k12n.presenter.net.bean.StudentIDInfo;
import com.k12n.presenter.net.bean.basebean.ResponseBean;
import com.k12n.presenter.netUtil.OkUtil;
import com.k12n.smallb.SelectAddressActivity;
import com.k12n.smallb.SelectAddressBean;
import com.k12n.tinker.app.SampleApplicationLike;
import com.k12n.util.Glideutils;
import com.k12n.util.LogUtil;
import com.k12n.util.MyBigDecimal;
import com.k12n.util.SharedPreferencesUtil;
import com.k12n.util.TextIsEmptyUtils;
import com.k12n.util.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodsOrderConfirmActivity extends BaseActivity {

    /**
     * Log tag; its text is not the class name, so search logs for this exact string.
     */
    public static final String TAG = "SubscribeOrderConfirmActivity";

    /**
     * Set in onCreate to the most recently created instance of this screen.
     */
    public static GoodsOrderConfirmActivity instance;

    /**
     * These fields are assigned by the view injector when onCreate calls ButterKnife.inject, so
     * they must stay non-private.
     */
    @InjectView(R.id.tv_confirm_packagename)
    TextView tvConfirmPackagename;
    @InjectView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @InjectView(R.id.rl_confirmbar_bg)
    RelativeLayout rlConfirmbarBg;
    @InjectView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @InjectView(R.id.tv_name)
    TextView tvName;
    @InjectView(R.id.tv_address)
    TextView tvAddress;
    @InjectView(R.id.iv_arrow)
    ImageView ivArrow;
    @InjectView(R.id.lv_cart)
    ListView lvCart;
    @InjectView(R.id.iv_paywaymore)
    ImageView ivPaywaymore;
    @InjectView(R.id.tv_payway)
    TextView tvPayway;
    @InjectView(R.id.rl_paywaymore)
    RelativeLayout rlPaywaymore;
    @InjectView(R.id.tv_payonline)
    TextView tvPayonline;
    @InjectView(R.id.rv_payonline)
    RelativeLayout rvPayonline;
    @InjectView(R.id.tv_paydisonline)
    TextView tvPaydisonline;
    @InjectView(R.id.rv_paydisonline)
    RelativeLayout rvPaydisonline;
    @InjectView(R.id.ll_payways)
    LinearLayout llPayways;
    @InjectView(R.id.tv_goodstotalprice)
    TextView tvGoodstotalprice;
    @InjectView(R.id.tv_freight)
    TextView tvFreight;
    @InjectView(R.id.tv_ordertotalprice)
    TextView tvOrdertotalprice;
    @InjectView(R.id.sv_packagedetial)
    ScrollView svPackagedetial;
    @InjectView(R.id.bt_pay)
    Button btPay;
    @InjectView(R.id.bt_order)
    Button btOrder;
    @InjectView(R.id.tv_phone)
    TextView tvPhone;
    @InjectView(R.id.tv_add_address)
    TextView tvAddAddress;
    @InjectView(R.id.rl_invoice)
    RelativeLayout rlInvoice;
    @InjectView(R.id.rl_bottom_bt)
    RelativeLayout rlBottomBt;
    @InjectView(R.id.tv_total)
    TextView tvTotal;
    @InjectView(R.id.rl_totalprice)
    RelativeLayout rlTotalprice;
    @InjectView(R.id.rl_address)
    RelativeLayout rlAddress;
    @InjectView(R.id.rl_link)
    RelativeLayout mRlLink;
    @InjectView(R.id.acet_link_person)
    AppCompatEditText acet_link_person;
    @InjectView(R.id.acet_phone_person)
    AppCompatEditText acet_phone_person;
    /**
     * Holds the latest buy_step1 reply. It is null until the first reply arrives, and the pay,
     * offline and address actions check it before using it.
     */
    private GoodsOrderConfirmInfo orderConfirmData;
    /**
     * Set from the reply's address or from a code-100 result, and sent to the pay screen both as
     * address_id and as store_address_id.
     */
    private String address_id;
    /**
     * Whether the payment options list is currently expanded; flipped on each rl_paywaymore tap.
     */
    private boolean isVisible;
    /**
     * Read only by initUI. With "1" the online pay button is shown, the offline button is hidden
     * and the payment row is locked.
     */
    private String package_payway = "1";
    /**
     * Parsed from order_amount and sent to the pay screen as text; for example "12.50" becomes
     * 12.5f and is sent as "12.5".
     */
    private float orderTotalPrice;
    private float orderTotal;
    private WareOrderAdapter wareOrderAdapter;
    /**
     * Sent to PayCompleteActivity under ordergoodsinfo by the offline button.
     */
    private ArrayList<CartListInfo.CartListBean.GoodsBean> carts;
    private ArrayList<BookGoodInfo.BookOrderInfo> goods = new ArrayList<>();
    private Context context;
    /**
     * Replaced only when change_address answers with state "success", and passed to the pay screen
     * even while it is still null.
     */
    private OrderChangeAddressInfo changeAddressInfo;
    /**
     * goodsTotalPrice and freightPrice are rebuilt from zero on every reply by showGoodsTotalPrice
     * and showFreightPrice.
     */
    private BigDecimal goodsTotalPrice;
    private BigDecimal goodsTotalPrice1;
    private BigDecimal freightPrice;
    private BigDecimal alltotalprice;
    private double pertotalprice;
    private String packageid;
    /**
     * Taken from each buy_step1 reply and sent back with change_address, so an address change
     * relies on an earlier load having succeeded.
     */
    private String freight_hash;
    private LayoutInflater mInflater;
    /**
     * Read from shared preferences on every load and reused by changeAddress.
     */
    private String token;
    /**
     * Address returned with result code 100. Either this or address_info lets the pay and offline
     * buttons go ahead.
     */
    private MyAdressListInfo.AddressListBean addressdataBean;
    private GoodsOrderConfirmInfo.AddressInfoBean address_info;
    private ArrayList<StudentIDInfo> studentID = new ArrayList<StudentIDInfo>();
    private ArrayList<String> studentNames = new ArrayList<String>();
    private boolean showResume = true;
    /**
     * Cart id string from the Intent's data extra. It is posted as cart_id on every load and
     * forwarded to the pay screen.
     */
    private String cartGoodsInfo;
    private String mData;
    private String mGoods_type = "";
    /**
     * Sent as type to buy_step1. It is replaced by the type of an address chosen with result code
     * 102; "2" switches the address block to the store's details and makes the contact fields
     * required.
     */
    private String deliveryType = "3";//2. 自提

    //忽略返回键
    DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {

        @Override
        public boolean onKey(DialogInterface dialog, int keyCode,
                             KeyEvent event) {

            // Consumes back-key events with no repeat, so back cannot close the dialog; every
            // other key event is returned as unhandled.
            if ((keyCode == KeyEvent.KEYCODE_BACK)
                    && event.getRepeatCount() == 0) {

                return true;
            } else {
                return false;
            }
        }
    };


    /** 修改地址，提交新的收货城市和区域，成功时保存返回的地址信息
     */
    private void changeAddress(final String city_id, final String area_id) {
        // The request reuses the token and freight_hash stored by the last buy_step1 load.
        HttpParams params = new HttpParams();
        params.put("token", token);
        params.put("freight_hash", freight_hash);
        params.put("city_id", city_id);
        params.put("area_id", area_id);
        OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=member_buy&op=change_address", this, params,
                new DialogCallback<ResponseBean<OrderChangeAddressInfo>>(this, true, true) {
                    @Override
                    public void onReLoading() {
                        super.onReLoading();
                        // Retrying repeats the same request with the same city and area ids.
                        changeAddress(city_id, area_id);
                    }

                    @Override
                    public void onSuccess(Response<ResponseBean<OrderChangeAddressInfo>> response) {
                        OrderChangeAddressInfo changeAddressInfo = response.body().data;
                        // A null or non-success state keeps the previous changeAddressInfo and
                        // only shows a toast.
                        if (changeAddressInfo.getState() != null && changeAddressInfo.getState().equals("success")) {
                            // The outer class is named explicitly because a local of the same name
                            // shadows the field.
                            GoodsOrderConfirmActivity.this.changeAddressInfo = changeAddressInfo;
                        } else {
                            ToastUtil.makeText(GoodsOrderConfirmActivity.this.context, "地址修改出错，请稍后重试");
                        }
                    }
                });

    }

    /**
     * Loads the order preview for the given cart ids. Without a stored token it returns at once,
     * and the screen keeps whatever it showed before.
     */
    private void getGoodsOrderConfirmInfo(final String cartGoodsInfo) {
        token = SharedPreferencesUtil.getString(context, "token", "");
        if (token == null || token.isEmpty()) {
            return;
        }
        HttpParams params = new HttpParams();
        params.put("token", token);
        params.put("cart_id", cartGoodsInfo);
        params.put("ifcart", "1");
        // On reloads, the first store id from the previous reply is added. The first load has no
        // reply yet, so it sends none.
        if (orderConfirmData != null && !orderConfirmData.getStore_cart_list().isEmpty()) {
            params.put("store_id", orderConfirmData.getStore_cart_list().get(0).getStore_id());
        }
        // The current delivery type goes out with every load, so a type change in onActivityResult
        // takes effect on the next reply.
        params.put("type", deliveryType);

        OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=member_buy&op=buy_step1", this, params,
                new DialogCallback<ResponseBean<GoodsOrderConfirmInfo>>(this, true, true) {
                    @Override
                    public void onReLoading() {
                        super.onReLoading();
                        getGoodsOrderConfirmInfo(cartGoodsInfo);
                    }

                    @Override
                    public void onSuccess(Response<ResponseBean<GoodsOrderConfirmInfo>> response) {
                        GoodsOrderConfirmInfo goodsOrderConfirmInfo = response.body().data;
                        // Every successful reply goes through handleData, including the reloads
                        // started by onActivityResult.
                        handleData(goodsOrderConfirmInfo);
                    }
                });
    }

    /**
     * Starts this screen and returns nothing; data becomes the cart_id string, and goods_type is
     * read into mGoods_type in onCreate.
     */
    public static void getInstance(Activity context, String data, String goods_type) {
        Intent intent = new Intent(context, GoodsOrderConfirmActivity.class);
        intent.putExtra("data", data);
        intent.putExtra("goods_type", goods_type);
        context.startActivity(intent);
    }

    /**
     * 根据confirmInfo解析数据
     *
     * @param goodsOrderConfirmInfo
     */
    private void handleData(GoodsOrderConfirmInfo goodsOrderConfirmInfo) {
        // Stored first, so later reloads and the buttons see the newest reply.
        orderConfirmData = goodsOrderConfirmInfo;
        // This local shadows the field. The field address_info is set in initDefaultAddress and
        // cleared when the reply has no default address, and bt_pay checks that field.
        GoodsOrderConfirmInfo.AddressInfoBean address_info = goodsOrderConfirmInfo.getAddress_info();
        String order_amount = orderConfirmData.getOrder_amount();
        String freight_hash = orderConfirmData.getFreight_hash();
        this.freight_hash = freight_hash;
        //底部区域
        if (order_amount != null) {
            // order_amount must parse as a float. A null amount leaves the previously shown total
            // in place.
            showOrderTotalPrice(order_amount);
        }
        //默认地址
        if (address_info.getIs_default() != null) {
            initDefaultAddress(address_info);
        } else {
            this.address_info = null;
            tvName.setVisibility(View.GONE);
            tvPhone.setVisibility(View.GONE);
            tvAddress.setVisibility(View.GONE);
            tvAddAddress.setVisibility(View.VISIBLE);
        }

        //商品详情列表
        ArrayList<GoodsOrderConfirmInfo.StoreCartListBean> store_cart_list = (ArrayList<GoodsOrderConfirmInfo.StoreCartListBean>) orderConfirmData.getStore_cart_list();
        // Totals and the list are refreshed only when the reply has at least one store; with none,
        // the old values stay on screen.
        if (store_cart_list != null && store_cart_list.size() > 0) {
            showGoodsTotalPrice(store_cart_list);
            showFreightPrice(store_cart_list);

            // Only the first store's goods are listed, while the two totals above add up every
            // store. For example, stores with goods totals 30.00 and 12.50 show ¥42.50 but list
            // only the first store's items.
            showData(orderConfirmData.getStore_cart_list().get(0).getGoods_list());
        }
    }

    private void initData() {
        cartGoodsInfo = mData;
        getGoodsOrderConfirmInfo(cartGoodsInfo);
    }


    /**
     * Makes the reply's address the current one and fills the address block. For type "2" it shows
     * the store contact and address and pre-fills the contact fields; otherwise name, phone and
     * address each appear only when present.
     */
    private void initDefaultAddress(GoodsOrderConfirmInfo.AddressInfoBean address_info) {
        this.address_info = address_info;
        address_id = address_info.getAddress_id();
        tvAddAddress.setVisibility(View.GONE);
        String true_name = address_info.getTrue_name();//[姓名]
        String area_info = address_info.getArea_info();//[省市区]
        String address = address_info.getAddress();//[详细地址]
        String mob_phone = address_info.getMob_phone();//[电话号码]
        // In this branch all three rows are shown even if a getter returns null, in which case the
        // label text is followed by "null".
        if (deliveryType.equals("2")) {
            tvName.setText("书店联系人:" + address_info.getSeller_name());
            tvPhone.setText(address_info.getTelphone());
            tvAddress.setText("自提地址:" + address_info.getComplete_address());
            tvName.setVisibility(View.VISIBLE);
            tvPhone.setVisibility(View.VISIBLE);
            tvAddress.setVisibility(View.VISIBLE);
            acet_link_person.setText(address_info.getContacts_name() != null ? address_info.getContacts_name() : "");
            acet_phone_person.setText(address_info.getContacts_phone() != null ? address_info.getContacts_phone() : "");
        } else {
            if (true_name != null) {
                tvName.setText("收件人：" + true_name);
                tvName.setVisibility(View.VISIBLE);
            } else {
                tvName.setText("");
                tvName.setVisibility(View.GONE);
            }
            if (mob_phone != null) {
                tvPhone.setText(mob_phone);
                tvPhone.setVisibility(View.VISIBLE);
            } else {
                tvPhone.setText("");
                tvPhone.setVisibility(View.GONE);
            }
            // Both parts are required, and they are joined with no separator, so area "A" and
            // address "B" show as "收货地址：AB".
            if (area_info != null && address != null) {
                tvAddress.setText("收货地址：" + area_info + address);
                tvAddress.setVisibility(View.VISIBLE);
            } else {
                tvAddress.setText("");
                tvAddress.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Sets the payment row from package_payway. "1" or "2" fix the method, lock the row and show
     * the matching button; any other value, including null, keeps the row clickable so it can open
     * the options list.
     */
    private void initUI() {


        if (package_payway != null) {
            if (package_payway.equals("1")) {//在线支付
                rlPaywaymore.setClickable(false);
                ivPaywaymore.setVisibility(View.GONE);
                tvPayway.setText("在线支付");
                btPay.setVisibility(View.VISIBLE);
                btOrder.setVisibility(View.GONE);
            } else if (package_payway.equals("2")) {//线下支付
                rlPaywaymore.setClickable(false);
                ivPaywaymore.setVisibility(View.GONE);
                tvPayway.setText("线下支付");
                btOrder.setVisibility(View.VISIBLE);
                btPay.setVisibility(View.GONE);
            } else {
                ivPaywaymore.setVisibility(View.VISIBLE);
                rlPaywaymore.setClickable(true);
            }
        } else {
            ivPaywaymore.setVisibility(View.VISIBLE);
            rlPaywaymore.setClickable(true);
        }

    }

    // 询问是否添加收货地址的对话框，两个按钮都只关闭对话框
    private void showAddAddressDialog() {
        View view = View.inflate(context, R.layout.dialog_two_btn, null);
        final RoundCornerDialog roundCornerDialog = new RoundCornerDialog(context, 0, 0, view, R.style.RoundCornerDialog);
        roundCornerDialog.show();
        // Together with keylistener set below, this means the dialog can be closed only through
        // its two buttons.
        roundCornerDialog.setCanceledOnTouchOutside(false);
        roundCornerDialog.setOnKeyListener(keylistener);
        TextView tv_message = (TextView) view.findViewById(R.id.tv_message);
        // The cast requires tv_message's parent in dialog_two_btn to be a RelativeLayout. The
        // height and margins are raw pixels.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tv_message.getLayoutParams();
        layoutParams.height = 200;
        layoutParams.leftMargin = 15;
        layoutParams.rightMargin = 15;
        tv_message.setLayoutParams(layoutParams);
        tv_message.setGravity(Gravity.CENTER);
        TextView tv_logout_confirm = (TextView) view.findViewById(R.id.tv_logout_confirm);
        TextView tv_logout_cancel = (TextView) view.findViewById(R.id.tv_logout_cancel);
        tv_message.setText("添加该收货地址？");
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
     * A new adapter is built for each reply instead of updating the old one. The outer scroll view
     * is then returned to the top.
     */
    private void showData(List<GoodsOrderConfirmInfo.StoreCartListBean.GoodsListBean> goods_list) {
        wareOrderAdapter = new WareOrderAdapter(this, goods_list);
        lvCart.setAdapter(wareOrderAdapter);
        svPackagedetial.smoothScrollTo(0, 0);
    }


    @OnClick({R.id.iv_title_left, R.id.rl_paywaymore, R.id.rv_payonline, R.id.rv_paydisonline, R.id.bt_pay, R.id.bt_order, R.id.rl_address, R.id.rl_invoice})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.rv_payonline://在线支付
                // Red 0xffee1d23 marks the chosen option and grey 0xff4c4c4c the other. Only the
                // texts and buttons change; package_payway keeps its value.
                tvPayonline.setTextColor(0xffee1d23);
                tvPaydisonline.setTextColor(0xff4c4c4c);
                tvPayway.setText("在线支付");
                btPay.setVisibility(View.VISIBLE);
                btOrder.setVisibility(View.GONE);
                break;
            case R.id.rv_paydisonline://线下支付
                tvPayonline.setTextColor(0xff4c4c4c);
                tvPaydisonline.setTextColor(0xffee1d23);
                tvPayway.setText("线下支付");
                btOrder.setVisibility(View.VISIBLE);
                btPay.setVisibility(View.GONE);
                break;
            case R.id.rl_paywaymore://展开或收起支付方式
                // Each tap flips the options list and swaps the arrow between the up and down
                // images.
                if (isVisible) {
                    llPayways.setVisibility(View.GONE);
                    isVisible = false;
                    ivPaywaymore.setImageResource(R.mipmap.down);
                } else {
                    llPayways.setVisibility(View.VISIBLE);
                    isVisible = true;
                    ivPaywaymore.setImageResource(R.mipmap.up);
                }
                break;
            case R.id.bt_pay://在线付款
                // orderConfirmData must be loaded, and either a picked address or the reply's
                // address is enough to go on.
                if (orderConfirmData != null && (addressdataBean != null || address_info != null)) {
                    // For delivery type "2", both contact fields must pass TextIsEmptyUtils and
                    // the phone must pass the phone-number check. Any check that fails ends the
                    // tap before the pay screen opens.
                    if (deliveryType.equals("2")) {
                        if (!TextIsEmptyUtils.getIsEmpty(acet_link_person.getText().toString(), "请输入联系人姓名")) {
                            return;
                        }
                        if (!TextIsEmptyUtils.getIsEmpty(acet_phone_person.getText().toString(), "请输入联系电话")) {
                            return;
                        }
                        if (!SampleApplicationLike.registerUtil.isPhoneNumber(acet_phone_person.getText().toString().trim())) {
                            ToastUtil.makeText("请输入正确的手机号！");
                            return;
                        }
                        start();
                        // Returning here keeps start from running a second time for the same tap.
                        return;
                    }
                    start();
                } else {
                    Toast.makeText(context, "收件人信息不能为空", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.bt_order://线下支付
                // Uses the same precondition as bt_pay but skips the contact checks, and opens the
                // completion screen with paystatus "disonline".
                if (orderConfirmData != null && (addressdataBean != null || address_info != null)) {
                    Intent intent = new Intent(context, PayCompleteActivity.class);
                    intent.putExtra("paystatus", "disonline");
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("ordergoodsinfo", carts);
                    bundle.putSerializable("orderConfirmData", orderConfirmData);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                } else {
                    Toast.makeText(context, "收件人信息不能为空", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.rl_address:
                // Needs a loaded reply with at least one store; that first store's id is passed to
                // the picker as a string.
                if (orderConfirmData == null || orderConfirmData.getStore_cart_list().isEmpty()) return;
                SelectAddressActivity.Companion.start(this, "",
                        "" + orderConfirmData.getStore_cart_list().get(0).getStore_id(), "1");
                break;
        }
    }

    /**
     * Packs the current order into the GoodsChosePayActivity intent: the total as text, the cart
     * ids and the address id in the intent itself, and the address-change reply, order data,
     * delivery type and both contact texts in the bundle. The contact texts are sent even when
     * they are empty.
     */
    private void start() {
        Intent intent = new Intent(context, GoodsChosePayActivity.class);
        intent.putExtra("ordertotalprice", "" + orderTotalPrice);
        intent.putExtra("cartGoodsInfo", cartGoodsInfo);
        intent.putExtra("address_id", address_id);
        Bundle bundle = new Bundle();
        bundle.putSerializable("changeAddressInfo", changeAddressInfo);
        bundle.putSerializable("orderConfirmData", orderConfirmData);
        bundle.putString("type", deliveryType);
        bundle.putString("store_address_id", address_id);
        bundle.putString("order_contacts", acet_link_person.getText().toString());
        bundle.putString("order_contacts_phone", acet_phone_person.getText().toString());
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 102 carries a SelectAddressBean address whose type becomes the delivery
        // type. The contact row is shown only for "2", and the data is reloaded so the totals and
        // address block match the new type.
        if (resultCode == 102 && data != null) {
            SelectAddressBean.AddressArrBean addressArrBean = (SelectAddressBean.AddressArrBean) data.getSerializableExtra("data");
            if (addressArrBean != null) {
                // Appending "" turns whatever getType returns into its string form, so the
                // equals("2") checks compare text.
                deliveryType = addressArrBean.getType() + "";
                if (deliveryType.equals("2")) {
                    mRlLink.setVisibility(View.VISIBLE);

                } else {
                    mRlLink.setVisibility(View.GONE);
                }

                getGoodsOrderConfirmInfo(cartGoodsInfo);
            }
            return;
        } else if (resultCode == 100) {
            MyAdressListInfo.AddressListBean addressListBean = (MyAdressListInfo.AddressListBean) data.getSerializableExtra("address");
            this.addressdataBean = addressListBean;
            if (addressListBean != null) {
                showResume = false;
                address_id = addressdataBean.getAddress_id();
                tvAddAddress.setVisibility(View.GONE);
                tvName.setText("收件人：" + addressdataBean.getTrue_name());
                tvPhone.setText(addressdataBean.getMob_phone());
                tvAddress.setText("收货地址：" + addressdataBean.getArea_info() + addressdataBean.getAddress());
                tvName.setVisibility(View.VISIBLE);
                tvPhone.setVisibility(View.VISIBLE);
                tvAddress.setVisibility(View.VISIBLE);
                changeAddress(addressdataBean.getCity_id(), addressdataBean.getArea_id());
            } else {
                showResume = true;
            }
        } else {
            showResume = true;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.inject, which looks up every bound view in it.
        setContentView(R.layout.activity_goodsorderconfirm);
        ButterKnife.inject(this);
        context = this;
        instance = this;
        mInflater = LayoutInflater.from(this);
        mData = getIntent().getStringExtra("data");
        mGoods_type = getIntent().getStringExtra("goods_type");
        // Registered so that a "finish" string posted on EventBus can close this screen; it is
        // unregistered in onDestroy.
        EventBus.getDefault().register(this);
        // initUI depends only on package_payway, so it can run before the first data request.
        initUI();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Cancels the OkGo requests tagged with this activity when the screen is destroyed.
        OkGo.getInstance().cancelTag(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThred(String str) {
        // Any string other than "finish" is ignored.
        if (str.equals("finish")) {
            this.finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * 显示总价
     */
    public void showOrderTotalPrice(String orderTotalPrice) {
        // Going through float can change how the amount prints; for example "12.50" is shown as
        // ¥12.5.
        this.orderTotalPrice = Float.parseFloat(orderTotalPrice);
        LogUtil.e("orderTotal", orderTotal + "");
        tvTotal.setText("¥" + this.orderTotalPrice);
    }

    /**
     * 显示价格
     *
     * @param store_cart_list
     */
    private void showGoodsTotalPrice(ArrayList<GoodsOrderConfirmInfo.StoreCartListBean> store_cart_list) {
        //商品总额
        goodsTotalPrice = MyBigDecimal.format(0.00);
        //循环叠加商品总价
        for (int i = 0; i < store_cart_list.size(); i++) {
            // Each store's goods total is parsed as a float before MyBigDecimal.format, and the
            // results are added up. For example, "30.00" and "12.50" add into one goods total
            // label.
            BigDecimal goods_total = MyBigDecimal.format(Float.parseFloat(store_cart_list.get(i).getStore_goods_total()));
            goodsTotalPrice = goodsTotalPrice.add(goods_total);
        }
        tvGoodstotalprice.setText("¥" + goodsTotalPrice);
    }

    /**
     * 显示邮费
     *
     * @param store_cart_list
     */
    private void showFreightPrice(ArrayList<GoodsOrderConfirmInfo.StoreCartListBean> store_cart_list) {
        freightPrice = MyBigDecimal.format(0.00);
        for (int i = 0; i < store_cart_list.size(); i++) {
            // Freight is summed over every store in the same way as the goods total, each value
            // parsed as a float first.
            BigDecimal freight = MyBigDecimal.format(Float.parseFloat(store_cart_list.get(i).getStore_goods_freight()));
            freightPrice = freightPrice.add(freight);
        }

        tvFreight.setText("¥" + freightPrice);
    }


    /**
     * Lists the goods of one store. It keeps the list reference it is given and reads from it on
     * every getView.
     */
    class WareOrderAdapter extends BaseAdapter {

        private Context context;
        /**
         * The initial empty list is replaced by the constructor argument, which may be null;
         * getCount then reports 0.
         */
        private List<GoodsOrderConfirmInfo.StoreCartListBean.GoodsListBean> mdatas = new ArrayList<>();

        public WareOrderAdapter(Context context, List<GoodsOrderConfirmInfo.StoreCartListBean.GoodsListBean> mdatas) {
            this.context = context;
            this.mdatas = mdatas;
        }

        @Override
        public int getCount() {
            if (mdatas != null && mdatas.size() > 0) {
                return mdatas.size();
            } else {
                return 0;
            }
        }

        @Override
        public Object getItem(int position) {
            // Throws for positions outside the list, but the ListView asks only for positions
            // below getCount.
            return mdatas.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                // Rows are inflated once and then reused; the holder stored in the tag saves
                // repeating the view lookups.
                convertView = View.inflate(context, R.layout.item_order_retailgoods, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            Glideutils.loadImg(mdatas.get(position).getGoods_image(), holder.homeImageleft);
            holder.homeTextrightTop.setText(mdatas.get(position).getGoods_name());
            holder.tvPricevalue.setText(mdatas.get(position).getGoods_price());
            holder.tvCount.setText("x" + mdatas.get(position).getGoods_num());
            // A new listener is set on every bind, so a reused row opens the goods for its current
            // position.
            holder.homeTextright.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, GoodsDetialActivity.class);
                    intent.putExtra("goods_id", mdatas.get(position).getGoods_id());
                    LogUtil.e("goods_id", mdatas.get(position).getGoods_id());
                    context.startActivity(intent);
                }
            });
            return convertView;
        }

        // 列表是否有数据
        private boolean isNull() {
            return ((mdatas != null) && (mdatas.size() > 0));
        }

        // 订单商品总价格，目前恒为 0
        private float getTotalPrice() {
            if (!isNull()) {
            }
            return 0.00f;
        }

        class ViewHolder {
            @InjectView(R.id.home_imageleft)
            ImageView homeImageleft;
            @InjectView(R.id.home_textright_top)
            TextView homeTextrightTop;
            @InjectView(R.id.tv_pricekey)
            TextView tvPricekey;
            @InjectView(R.id.tv_pricevalue)
            TextView tvPricevalue;
            @InjectView(R.id.tv_count)
            TextView tvCount;
            @InjectView(R.id.home_textright)
            RelativeLayout homeTextright;
            @InjectView(R.id.ll_imageleft)
            RelativeLayout llImageleft;

            /**
             * Fills the holder's fields from the row view through its view injector, and must
             * finish before getView uses the holder.
             */
            ViewHolder(View view) {
                ButterKnife.inject(this, view);
            }
        }
    }
}
