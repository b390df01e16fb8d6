/*
 * Shows one purchased order line and lets the user submit either a refund or a return for it,
 * chosen by the "type" intent extra. onCreate reads the order data and extras, starts an
 * asynchronous fetch of the selectable reasons and fills the form for the chosen mode. Picking a
 * reason stores its id and text, and the commit handler checks that those are set before it
 * validates quantity and amount. The limits come from the order's count and from pay price
 * multiplied by count. A successful submission posts EventBus strings, finishes every activity in
 * GoodsOrdersApplyAfterSalesActivity.mActivityList and then finishes this screen.
 */
package com.k12n.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.k12n.R;
import com.k12n.global.IOConstant;
import com.k12n.presenter.callbck.DialogCallback;
import com.k12n.presenter.exception.MyException;
import com.k12n.presenter.net.bean.ReasonBean;
import com.k12n.presenter.net.bean.basebean.ResponseBean;
import com.k12n.presenter.net.bean.datainfobean.BaseMsgInfo;
import com.k12n.presenter.net.bean.datainfobean.GoodsOrderApplyAfterSalesInfo;
import com.k12n.presenter.net.bean.datainfobean.GoodsOrderApplyAfterSalesReasonInfo;
import com.k12n.presenter.netUtil.OkUtil;
import com.k12n.util.Glideutils;
import com.k12n.util.SharedPreferencesUtil;
import com.k12n.util.ToastUtil;
import com.k12n.wheelpicker.OptionPicker;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.math.BigDecimal;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GoodsOrdersApplyAfterSalesRefundActivity extends BaseActivity {


    /**
     * ButterKnife fills these fields from the layout in onCreate. They are package-visible rather
     * than private so the injector can assign them directly.
     */
    @InjectView(R.id.iv_titlebar_left)
    ImageView ivTitlebarLeft;
    @InjectView(R.id.tv_titlebar_center)
    TextView tvTitlebarCenter;
    @InjectView(R.id.iv_image)
    ImageView ivImage;
    @InjectView(R.id.tv_name)
    TextView tvName;
    @InjectView(R.id.tv_pricevalue)
    TextView tvPricevalue;
    @InjectView(R.id.tv_count)
    TextView tvCount;
    @InjectView(R.id.view_last)
    View viewLast;
    @InjectView(R.id.tv_1)
    TextView tv1;
    @InjectView(R.id.tv_reason)
    TextView tvReason;
    @InjectView(R.id.rl_reason)
    RelativeLayout rlReason;
    @InjectView(R.id.et_describe)
    EditText etDescribe;
    @InjectView(R.id.btn_commit)
    Button btnCommit;
    @InjectView(R.id.iv_titlebar_center)
    ImageView ivTitlebarCenter;
    @InjectView(R.id.iv_titlebar_right)
    ImageView ivTitlebarRight;
    @InjectView(R.id.tv_titlebar_left)
    TextView tvTitlebarLeft;
    @InjectView(R.id.tv_titlebar_right)
    TextView tvTitlebarRight;
    @InjectView(R.id.titlebar)
    RelativeLayout titlebar;

    @InjectView(R.id.tv_pricekey)
    TextView tvPricekey;

    @InjectView(R.id.iv_arrow)
    ImageView ivArrow;
    /**
     * etNumberRefund, inside the refund group llRefund, is read only by the refund commit.
     * etNumber is read only by the return commit.
     */
    @InjectView(R.id.et_number_refund)
    EditText etNumberRefund;
    @InjectView(R.id.tv_number_max_refund)
    TextView tvNumberMaxRefund;
    @InjectView(R.id.ll_refund)
    LinearLayout llRefund;
    @InjectView(R.id.et_number)
    EditText etNumber;
    @InjectView(R.id.tv_number_max)
    TextView tvNumberMax;
    @InjectView(R.id.ll_return)
    LinearLayout llReturn;
    @InjectView(R.id.et_price)
    EditText etPrice;
    @InjectView(R.id.tv_price_max)
    TextView tvPriceMax;
    @InjectView(R.id.tv_3)
    TextView tv3;
    @InjectView(R.id.tv_4)
    TextView tv4;
    private Context context;
    /**
     * Order line passed in as the "datas" extra. It supplies order_sn, rec_id, order_id, the
     * image, name and prices, and goods_num, which bounds both the quantity and the amount.
     */
    private GoodsOrderApplyAfterSalesInfo datas;
    /**
     * Stays null until the reason-list request succeeds. While it is null or empty, tapping the
     * reason row does nothing.
     */
    private List<ReasonBean> datas_reason;
    /**
     * finally_reason_id and finally_reason_info start empty and are set together from the picker.
     * Both must be non-empty before either commit path validates or sends anything.
     */
    private String finally_reason_id = "";
    private String finally_reason_info = "";
    /**
     * Exactly "退款" selects refund mode and "退货" selects return mode. Any other value leaves the
     * form as inflated and makes commit a no-op.
     */
    private String type;
    /**
     * Sent with the reason-list request and with the return commit only, not with the refund
     * commit.
     */
    private String mOrder_list_type;
    /**
     * Used only as goods_id inside the return request's goods_list JSON.
     */
    private String mGoodsId;

    /**
     * The extras must be present and "datas" must hold a GoodsOrderApplyAfterSalesInfo, otherwise
     * the dereference or the cast fails before any UI is filled.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_orders_apply_after_sales_refund);
        ButterKnife.inject(this);
        context = this;
        datas = (GoodsOrderApplyAfterSalesInfo) getIntent().getExtras().get("datas");
        type = (String) getIntent().getExtras().get("type");
        mOrder_list_type = getIntent().getStringExtra("order_list_type");
        mGoodsId = getIntent().getStringExtra("goodsId");

        etDescribe.requestFocus();
        // The reason fetch is asynchronous, so the form is filled right away. The picker becomes
        // usable only after the response arrives.
        applyAfterSalesReasonOrder();
        if (type.equals("退款")) {
            initUI();
        } else if (type.equals("退货")) {
            initUIReturn();
        }
    }

    /**
     * Posts token, order_sn, rec_id and order_list_type to the reason-list endpoint and keeps the
     * returned reasons in datas_reason. Without a stored token no request is made, so datas_reason
     * stays null and every commit stops at the "choose a reason" toast.
     */
    private void applyAfterSalesReasonOrder() {
        String token = SharedPreferencesUtil.getString(context, "token", "");
        if (!(TextUtils.isEmpty(token))) {
            String order_sn = datas.getOrder_sn();
            String rec_id = datas.getRec_id();
            HttpParams params = new HttpParams();
            params.put("token", token);
            params.put("order_sn", order_sn);
            params.put("rec_id", rec_id);
            params.put("order_list_type", mOrder_list_type);
            OkUtil.postRequest(IOConstant.DOMAIN + IOConstant.GOODS_ORDER_APPLY_AFTER_SALES_REASONLIST, this,
                    params, new DialogCallback<ResponseBean<GoodsOrderApplyAfterSalesReasonInfo>>(this,
                            true, false) {
                        @Override
                        public void onSuccess(Response<ResponseBean<GoodsOrderApplyAfterSalesReasonInfo>> response) {
                            // The picker reads this list later by index, so its order decides
                            // which reason each picker row maps to.
                            datas_reason = response.body().data.getReason();
                        }
                    });
        }
    }

    /**
     * Refund mode keeps the layout's own visibility for llRefund and llReturn and only fills
     * values. The quantity and amount fields are pre-filled with their maximums, so an untouched
     * form submits the full refund.
     */
    private void initUI() {

        tvTitlebarCenter.setVisibility(View.VISIBLE);
        tvTitlebarCenter.setText("商品退款");

        ivTitlebarLeft.setVisibility(View.VISIBLE);
        String goods_image = datas.getGoods_image();
        String goods_name = datas.getGoods_name();
        datas.getGoods_id();
        String goods_price = datas.getGoods_price();
        String goods_pay_price = datas.getGoods_pay_price();
        String goods_num = datas.getGoods_num();
        Glideutils.loadImg(goods_image, ivImage);
        if (goods_name != null) {
            tvName.setText(goods_name);
        }
        if (goods_price != null) {
            tvPricevalue.setText(goods_price);
        }
        // Both strings must parse as decimals. For example, a pay price of "12.50" and a count of
        // "2" give BigDecimal 25.00, whose doubleValue 25.0 shows as "最多可退¥25.0" and pre-fills
        // etPrice with "25.0".
        if (goods_pay_price != null) {
            // 实付款 * 商品数量 = 退款金额
            BigDecimal decimal = new BigDecimal(goods_pay_price).multiply(new BigDecimal(goods_num));
            double v = decimal.doubleValue();
            tvPriceMax.setText("最多可退¥" + v);
            etPrice.setText(v + "");
        }
        // The same count sets the shown maximum, the "x2"-style count label and the default refund
        // quantity.
        if (goods_num != null) {
            tvNumberMaxRefund.setText("最多可退" + goods_num + "件");
            tvCount.setText("x" + goods_num);
            etNumberRefund.setText(goods_num);
        }
    }

    /**
     * Return mode hides the refund group, shows the return group and relabels the reason, amount
     * and description rows and hints. It then fills the same product data and maximums as refund
     * mode, but writes the quantity into etNumber and tvNumberMax.
     */
    private void initUIReturn() {
        tvTitlebarCenter.setVisibility(View.VISIBLE);
        tvTitlebarCenter.setText("商品退货");

        ivTitlebarLeft.setVisibility(View.VISIBLE);
        llRefund.setVisibility(View.GONE);
        llReturn.setVisibility(View.VISIBLE);
        tv1.setText("退货原因");
        tv3.setText("退货金额");
        tv4.setText("退货说明");
        etPrice.setHint("请输入退货金额");
        etDescribe.setHint("请输入退货说明");

        String goods_image = datas.getGoods_image();
        String goods_name = datas.getGoods_name();
        datas.getGoods_id();
        String goods_price = datas.getGoods_price();
        String goods_pay_price = datas.getGoods_pay_price();
        String goods_num = datas.getGoods_num();
        Glideutils.loadImg(goods_image, ivImage);
        if (goods_name != null) {
            tvName.setText(goods_name);
        }
        if (goods_price != null) {
            tvPricevalue.setText(goods_price);
        }
        // Uses the same pay price times count maximum as refund mode, so both modes cap the amount
        // identically.
        if (goods_pay_price != null) {
            // 实付款 * 商品数量 = 退款金额
            BigDecimal decimal = new BigDecimal(goods_pay_price).multiply(new BigDecimal(goods_num));
            double v = decimal.doubleValue();
            tvPriceMax.setText("最多可退¥" + v);
            etPrice.setText(v + "");
        }
        if (goods_num != null) {
            tvNumberMax.setText("最多可退" + goods_num + "件");
            tvCount.setText("x" + goods_num);
            Log.d("TAG", "initUIReturn: " + goods_num);
            etNumber.setText(goods_num);
        }
    }

    /**
     * The ids listed here match the three views the injector wires to this method, and each click
     * is routed by the clicked view's id.
     */
    @OnClick({R.id.iv_titlebar_left, R.id.rl_reason, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_titlebar_left:
                finish();
                break;
            case R.id.rl_reason:
                initReason();
                break;
            case R.id.btn_commit:
                // The commit button is shared, so the mode string decides which validation and
                // request run. Neither branch runs for an unrecognised type.
                if (type.equals("退款")) {
                    initCommit();
                } else if (type.equals("退货")) {
                    initCommitReturn();
                }
                break;
        }
    }

    // 退款
    private void initCommit() {
        // Rebuilds the limits from the order data rather than reading them back from the labels.
        // The refund quantity and amount are read from etNumberRefund and etPrice.
        String token = SharedPreferencesUtil.getString(context, "token", null);
        String order_sn = datas.getOrder_sn();
        String rec_id = datas.getRec_id();
        //退款最大数量
        int goodsNumMax = 0;
        String goods_num = datas.getGoods_num();
        // An empty goods_num leaves the maximum at 0, so any positive quantity later fails the
        // "最多可退0件" check.
        if (!TextUtils.isEmpty(goods_num)) {
            goodsNumMax = Integer.parseInt(goods_num);
        }
        //退款最大金额
        double goodsMoneyMax = 0;
        String goods_pay_price = datas.getGoods_pay_price();
        if (!TextUtils.isEmpty(goods_pay_price)) {
            BigDecimal decimal = new BigDecimal(goods_pay_price).multiply(new BigDecimal(goods_num));
            goodsMoneyMax = decimal.doubleValue();
        }
        String buyer_message = etDescribe.getText().toString().trim();


        // Empty fields parse to 0 here. That still ends in a toast, because the emptiness checks
        // below run before any comparison.
        String refund_amount = etPrice.getText().toString().trim();
        String goods_num_refund = etNumberRefund.getText().toString().trim();
        int goodsNumRefund = 0;
        if (!TextUtils.isEmpty(goods_num_refund)) {
            goodsNumRefund = Integer.parseInt(goods_num_refund);
        }
        double moneyRefund = 0.0;
        if (!TextUtils.isEmpty(refund_amount)) {
            moneyRefund = Double.parseDouble(refund_amount);
        }
        // A reason is required first. Then come, in order: both fields non-empty, both strictly
        // positive, quantity within goodsNumMax, and amount within goodsMoneyMax. Each failure
        // shows one toast and returns without sending.
        if (!(TextUtils.isEmpty(finally_reason_id)) && !(TextUtils.isEmpty(finally_reason_info))) {
            if (TextUtils.isEmpty(goods_num_refund)) {
                ToastUtil.makeText(context, "请输入退款数量");
                return;
            }
            if (TextUtils.isEmpty(refund_amount)) {
                ToastUtil.makeText(context, "请输入退款金额");
                return;
            }
            if (goodsNumRefund <= 0) {
                ToastUtil.makeText(context, "退款数量必须大于0");
                return;
            }
            if (moneyRefund <= 0.0) {
                ToastUtil.makeText(context, "退款金额必须大于0");
                return;
            }
            if (goodsNumRefund > goodsNumMax) {
                ToastUtil.makeText(context, "最多可退" + goodsNumMax + "件");
                return;
            }
            // The comparison is between doubles. With a maximum of 25.0, entering 25 passes and
            // 25.01 is rejected.
            if (moneyRefund > goodsMoneyMax) {
                ToastUtil.makeText(context, "最多可退¥" + goodsMoneyMax);
                return;
            }
            //收集所有的请求信息
            HttpParams params = new HttpParams();
            params.put("token", token);
            params.put("order_sn", order_sn);
            params.put("rec_id", rec_id);
            params.put("buyer_message", buyer_message);
            params.put("goods_num", goods_num_refund);
            params.put("refund_amount", refund_amount);
            // "1" marks a refund in the shared commit endpoint, and the return path sends "2".
            params.put("refund_type", "1");
            params.put("reason_id", finally_reason_id);
            params.put("order_id", datas.getOrder_id());

            // Only onSuccess is overridden here. On failure no request-specific toast is shown and
            // the screen stays open.
            OkUtil.postRequest(IOConstant.DOMAIN + IOConstant.GOODS_ORDER_APPLY_AFTER_SALES_COMMIT, this, params,
                    new DialogCallback<ResponseBean<BaseMsgInfo>>(this, true, false) {
                        @Override
                        public void onSuccess(Response<ResponseBean<BaseMsgInfo>> response) {
                            BaseMsgInfo data = response.body().data;
                            String meg = data.getMsg();
                            // "orderchanged" is posted before the message toast and "mallorder"
                            // after this screen finishes, for any EventBus subscribers registered
                            // for those strings.
                            EventBus.getDefault().post("orderchanged");
                            if (meg != null) {
                                ToastUtil.makeText(context, meg);
                            } else {
                                ToastUtil.makeText(context, "提交成功");
                            }
                            // 销毁页面
                            if (GoodsOrdersApplyAfterSalesActivity.mActivityList.size() > 0) {
                                for (int i = 0; i < GoodsOrdersApplyAfterSalesActivity.mActivityList.size(); i++) {
                                    Activity activity = GoodsOrdersApplyAfterSalesActivity.mActivityList.get(i);
                                    activity.finish();
                                }
                            }
                            GoodsOrdersApplyAfterSalesRefundActivity.this.finish();
                            EventBus.getDefault().post("mallorder");
                        }
                    });
        } else {
            ToastUtil.makeText(context, "请选择退款原因");
        }
    }

    // 退货
    private void initCommitReturn() {
        // Uses the same limits and check order as the refund path, but reads the quantity from
        // etNumber. It also sends order_list_type and a goods_list JSON array, and handles errors
        // reported by the server.
        String token = SharedPreferencesUtil.getString(context, "token", null);
        String order_sn = datas.getOrder_sn();
        String rec_id = datas.getRec_id();
        //退款最大数量
        int goodsNumMax = 0;
        String goods_num = datas.getGoods_num();
        if (!TextUtils.isEmpty(goods_num)) {
            goodsNumMax = Integer.parseInt(goods_num);
        }
        //退款最大金额
        double goodsMoneyMax = 0;
        String goods_pay_price = datas.getGoods_pay_price();
        if (!TextUtils.isEmpty(goods_pay_price)) {
            BigDecimal decimal = new BigDecimal(goods_pay_price).multiply(new BigDecimal(goods_num));
            goodsMoneyMax = decimal.doubleValue();
        }
        String buyer_message = etDescribe.getText().toString().trim();

        String refund_amount = etPrice.getText().toString().trim();
        String _goods_num = etNumber.getText().toString().trim();
        int goodsNumRefund = 0;
        if (!TextUtils.isEmpty(_goods_num)) {
            goodsNumRefund = Integer.parseInt(_goods_num);
        }
        double moneyRefund = 0.0;
        if (!TextUtils.isEmpty(refund_amount)) {
            moneyRefund = Double.parseDouble(refund_amount);
        }
        if (!(TextUtils.isEmpty(finally_reason_id)) && !(TextUtils.isEmpty(finally_reason_info))) {
            if (TextUtils.isEmpty(_goods_num)) {
                ToastUtil.makeText(context, "请输入退货数量");
                return;
            }
            if (TextUtils.isEmpty(refund_amount)) {
                ToastUtil.makeText(context, "请输入退货金额");
                return;
            }
            if (goodsNumRefund <= 0) {
                ToastUtil.makeText(context, "退货数量必须大于0");
                return;
            }
            if (moneyRefund <= 0.0) {
                ToastUtil.makeText(context, "退货金额必须大于0");
                return;
            }
            if (goodsNumRefund > goodsNumMax) {
                ToastUtil.makeText(context, "最多可退" + goodsNumMax + "件");
                return;
            }
            if (moneyRefund > goodsMoneyMax) {
                ToastUtil.makeText(context, "最多可退¥" + goodsMoneyMax);
                return;
            }
            // 对 goods_list 进行单独处理
            JSONArray array = new JSONArray();
            JSONObject jo = new JSONObject();
            try {
                jo.put("goods_num", _goods_num);
                jo.put("goods_id", mGoodsId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            array.put(jo);
            Log.d("TAG", "onClick: " + array.toString());
            //收集所有的请求信息
            HttpParams params = new HttpParams();
            params.put("token", token);
            params.put("order_sn", order_sn);
            params.put("rec_id", rec_id);
            params.put("buyer_message", buyer_message);
            params.put("goods_num", _goods_num);
            params.put("refund_amount", refund_amount);
            // "2" marks a return in the same commit endpoint used by refunds.
            params.put("refund_type", "2");

            params.put("reason_id", finally_reason_id);
            params.put("order_list_type", mOrder_list_type);
            params.put("goods_list", array.toString());
            params.put("order_id", datas.getOrder_id());

            OkUtil.postRequest(IOConstant.DOMAIN + IOConstant.GOODS_ORDER_APPLY_AFTER_SALES_COMMIT, this, params,
                    new DialogCallback<ResponseBean<BaseMsgInfo>>(this, true, false) {
                        @Override
                        public void onSuccess(Response<ResponseBean<BaseMsgInfo>> response) {
                            String msg = response.body().data.getMsg();
                            EventBus.getDefault().post("orderchanged");
                            if (msg != null) {
                                ToastUtil.makeText(context, msg);
                            } else {
                                ToastUtil.makeText(context, "提交成功");
                            }
                            // 销毁页面
                            if (GoodsOrdersApplyAfterSalesActivity.mActivityList.size() > 0) {
                                for (int i = 0; i < GoodsOrdersApplyAfterSalesActivity.mActivityList.size(); i++) {
                                    Activity activity = GoodsOrdersApplyAfterSalesActivity.mActivityList.get(i);
                                    activity.finish();
                                }
                            }
                            // Here "mallorder" is posted before this screen finishes, while the
                            // refund path finishes first and posts afterwards.
                            EventBus.getDefault().post("mallorder");
                            GoodsOrdersApplyAfterSalesRefundActivity.this.finish();
                        }

                        @Override
                        public void onError(Response<ResponseBean<BaseMsgInfo>> response) {
                            // Only a MyException carrying a parsed response body shows its error
                            // text. The refund path has no onError override here.
                            if (response.getException() instanceof MyException) {
                                MyException exception = (MyException) response.getException();
                                ResponseBean responseBean = exception.getResponseBean();
                                if (responseBean != null) {
                                    String error = responseBean.error;
                                    ToastUtil.makeText(error);
                                }
                            }
                        }
                    });
        } else {
            ToastUtil.makeText(context, "请选择退货原因");
        }
    }

    /**
     * Opens the picker only when reasons have loaded, and otherwise does nothing without any
     * message. The labels array is filled in list order, so picker index i always refers to
     * datas_reason.get(i).
     */
    private void initReason() {
        if (datas_reason != null && datas_reason.size() > 0) {
            String[] data = new String[datas_reason.size()];
            for (int i = 0; i < datas_reason.size(); i++) {
                ReasonBean info = datas_reason.get(i);
                info.getReason_id();
                String reason_info = info.getReason_info();
                data[i] = reason_info;
            }
            OptionPicker picker = new OptionPicker(this, data);
            picker.setTextSize(20);
            picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                @Override
                public void onOptionPicked(int i, String s) {
                    // Stores the id and text together, which is what both commit paths check for
                    // before validating.
                    ReasonBean info = datas_reason.get(i);
                    finally_reason_id = info.getReason_id();
                    finally_reason_info = info.getReason_info();
                    // A null reason text leaves the row's previous label, even though the stored
                    // reason fields have been updated.
                    if (finally_reason_info != null) {
                        tvReason.setText(finally_reason_info);
                    }
                }
            });
            picker.show();
        }

    }
}
