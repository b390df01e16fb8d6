/*
 * Lists the goods of one order that can go into after-sales, fetching them from the server each
 * time the screen resumes. Tapping an item opens GoodsOrdersApplyAfterSalesRefundActivity as
 * either a refund or a goods return. start packs the order id, list type and order number into the
 * intent, and onCreate reads them back, binds views and sets the title. onResume posts the token,
 * order id and list type. A non-empty reply builds an adapter whose two listeners pass the chosen
 * item, a type label, the list type and its goods id to the refund screen.
 */
package com.k12n.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.k12n.R;
import com.k12n.adapter.GoodsOrdersApplyAfterSalesAdapter;
import com.k12n.global.IOConstant;
import com.k12n.presenter.callbck.DialogCallback;
import com.k12n.presenter.net.bean.basebean.ResponseBean;
import com.k12n.presenter.net.bean.datainfobean.GoodsOrderApplyAfterSalesInfo;
import com.k12n.presenter.netUtil.OkUtil;
import com.k12n.util.SharedPreferencesUtil;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

public class GoodsOrdersApplyAfterSalesActivity extends BaseActivity {

    private Context context;
    @InjectView(R.id.iv_titlebar_left)
    ImageView ivTitlebarLeft;
    @InjectView(R.id.tv_titlebar_center)
    TextView tvTitlebarCenter;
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
    @InjectView(R.id.lv_after_sales)
    ListView lvAfterSales;

    /**
     * Static, so it is shared by every instance and outlives each one; onCreate adds an instance
     * at most once.
     */
    public static List<Activity> mActivityList = new LinkedList<Activity>();

    private String order_id;
    /**
     * Sent to the server as order_list_type and forwarded unchanged to the refund screen.
     */
    private String mType;
    private List<GoodsOrderApplyAfterSalesInfo> datas;
    private String mOrderSn;
    private String mGoodsId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_orders_apply_after_sales);
        // Must follow setContentView, since injection looks up views in the layout just set.
        ButterKnife.inject(this);
        context = this;
        if (!mActivityList.contains(this)) {
            mActivityList.add(this);
        }
        Intent intent = getIntent();
        order_id = intent.getStringExtra("order_id");
        // The extra keys read here must match the ones written in start.
        mType = getIntent().getStringExtra("type");
        mOrderSn = getIntent().getStringExtra("orderSn");
        initUI();
    }

    /**
     * Preferred entry point, so the three extra keys stay in step with those read in onCreate.
     */
    public static void start(Activity context, String order_id, String type, String orderSn) {
        Intent starter = new Intent(context, GoodsOrdersApplyAfterSalesActivity.class);
        starter.putExtra("order_id", order_id);
        starter.putExtra("type", type);
        starter.putExtra("orderSn", orderSn);
        context.startActivity(starter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on every resume means coming back from the refund screen reloads the list
        // from the server.
        applyAfterSalesOrder(order_id);
    }

    private void applyAfterSalesOrder(String order_id) {
        String token = SharedPreferencesUtil.getString(context, "token", "");
        // With no stored token, no request is sent and the list keeps whatever it showed before.
        if (!TextUtils.isEmpty(token)) {
            HttpParams params = new HttpParams();
            params.put("token", token);
            params.put("order_id", order_id);
            params.put("order_list_type", mType);
            OkUtil.postRequest(IOConstant.DOMAIN + IOConstant.GOODS_ORDER_AFTERSLAE_GOODSLIST, this, params, new DialogCallback<ResponseBean<List<GoodsOrderApplyAfterSalesInfo>>>(this, true, false) {
                @Override
                public void onSuccess(Response<ResponseBean<List<GoodsOrderApplyAfterSalesInfo>>> response) {
                    // The reply replaces the field; an empty list skips initListView, leaving any
                    // earlier adapter on screen.
                    datas = response.body().data;
                    if (datas.size() > 0) {
                        initListView(datas);
                    }
                }

                @Override
                public void onReLoading() {
                    super.onReLoading();
                    // A reload request from the dialog callback repeats the same request with the
                    // same order id.
                    applyAfterSalesOrder(order_id);
                }
            });
        }
    }

    /**
     * Each call creates a new adapter and replaces the previous one, so the listeners below always
     * index into the newest list.
     */
    private void initListView(final List<GoodsOrderApplyAfterSalesInfo> datas) {
        if (null != datas && datas.size() > 0) {
            final GoodsOrdersApplyAfterSalesAdapter applyAfterSalesAdapter = new GoodsOrdersApplyAfterSalesAdapter(context, datas);
            lvAfterSales.setAdapter(applyAfterSalesAdapter);
            applyAfterSalesAdapter.setOnRefundListener(new GoodsOrdersApplyAfterSalesAdapter.OnRefundListener() {
                @Override
                public void OnRefund(int position) {
                    Intent intent1 = new Intent(context, GoodsOrdersApplyAfterSalesRefundActivity.class);
                    intent1.putExtra("datas", (Serializable) datas.get(position));
                    // The label "退款" (refund) tells the refund screen which flow to run; the
                    // return listener below sends "退货" (return goods) instead.
                    intent1.putExtra("type", "退款");
                    intent1.putExtra("order_list_type", mType);
                    intent1.putExtra("goodsId", datas.get(position).getGoods_id());
                    startActivity(intent1);
                }
            });
            applyAfterSalesAdapter.setOnReturnListener(new GoodsOrdersApplyAfterSalesAdapter.OnReturnListener() {
                @Override
                public void OnReturn(int position) {
                    if (null != datas) {
                        Intent intent1 = new Intent(context, GoodsOrdersApplyAfterSalesRefundActivity.class);
                        intent1.putExtra("datas",(Serializable) datas.get(position));
                        intent1.putExtra("type", "退货");
                        intent1.putExtra("order_list_type", mType);
                        intent1.putExtra("goodsId", datas.get(position).getGoods_id());
                        startActivity(intent1);
                    }
                }
            });
        }
    }

    private void initUI() {
        ivTitlebarLeft.setVisibility(View.VISIBLE);
        tvTitlebarCenter.setVisibility(View.VISIBLE);
        // Sets the title to "退款/售后", meaning refund/after-sales.
        tvTitlebarCenter.setText("退款/售后");
    }

    @OnClick(R.id.iv_titlebar_left)
    public void onViewClicked(View view) {
        // Only the left title-bar icon is bound to this method, and it closes the screen.
        switch (view.getId()) {
            case R.id.iv_titlebar_left:
                finish();
                break;
        }
    }
}
