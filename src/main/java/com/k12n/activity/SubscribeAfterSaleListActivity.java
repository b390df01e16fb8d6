/*
 * Shows the user's after-sale and refund records in a vertical list and lets the user cancel one
 * of them. Each onResume posts the refund_list request. A non-empty result fills the adapter and
 * hides the empty-state panel; an empty result shows the panel and hides the list. A cancel tap in
 * a row opens a confirm dialog, and confirming posts the refund number to the cancel endpoint and
 * then reloads the list. The activity also registers as an observer so an "aftergoods" event
 * triggers the same reload, and onDestroy unregisters it and cancels its requests.
 */
package com.k12n.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.k12n.R;
import com.k12n.adapter.SubAfterMarketRecyclerViewAdapter;
import com.k12n.customview.RecycleViewDivider;
import com.k12n.global.IOConstant;
import com.k12n.observer.EventMessage;
import com.k12n.observer.ObServerManager;
import com.k12n.observer.Observers;
import com.k12n.presenter.callbck.DialogCallback;
import com.k12n.presenter.net.bean.QuitBean;
import com.k12n.presenter.net.bean.SubAfterMarketListInfo;
import com.k12n.presenter.net.bean.basebean.ResponseBean;
import com.k12n.presenter.netUtil.OkUtil;
import com.k12n.util.DialogUtils;
import com.k12n.util.SharedPreferencesUtil;
import com.k12n.util.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.List;

public class SubscribeAfterSaleListActivity extends BaseActivity implements Observers {

    @InjectView(R.id.iv_titlebar_left)
    ImageView ivTitlebarLeft;
    @InjectView(R.id.rl_bg)
    RelativeLayout rlBg;
    @InjectView(R.id.rv_subscribe_aftermarket)
    RecyclerView rvSubscribeAftermarket;
    @InjectView(R.id.iv_noContant)
    ImageView ivNoContant;
    @InjectView(R.id.tv_noContant)
    TextView tvNoContant;
    @InjectView(R.id.rl_noContant)
    RelativeLayout rlNoContant;
    private Context context;
    private SubAfterMarketRecyclerViewAdapter subAfterMarketRecyclerViewAdapter;//售后列表Adapter
    private java.util.List<SubAfterMarketListInfo> mDatas;
    private String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_subscribe_aftermarketlist);
        // Injection must run after setContentView so the ids resolve in the inflated layout. It
        // must also run before initUI, which uses rvSubscribeAftermarket.
        ButterKnife.inject(this);
        context = this;
        initUI();
        // No data is fetched in onCreate. The first load comes from onResume, which runs after
        // onCreate.
        ObServerManager.getInstance().addObserver(this);

    }

    private void initUI() {
        initAdapter();
    }

    private void initAdapter() {
        subAfterMarketRecyclerViewAdapter = new SubAfterMarketRecyclerViewAdapter(this);
        rvSubscribeAftermarket.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvSubscribeAftermarket.setAdapter(subAfterMarketRecyclerViewAdapter);
        rvSubscribeAftermarket.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.VERTICAL, 16, 0xff333333));
        //点击按钮
        subAfterMarketRecyclerViewAdapter.setOnClickAfter(new SubAfterMarketRecyclerViewAdapter.OnClickAfter() {
            @Override
            public void afterGoods(String refundSn, String type) {
                // Both callbacks use the same dialog and the same cancel request; only the prompt
                // text differs between the two record kinds.
                showLogoutDialog("确定取消售后?", refundSn, type);
            }

            @Override
            public void refundGoods(String refundSn, String type) {
                showLogoutDialog("确定取消退款?", refundSn, type);
            }
        });

    }

    private void initData() {
        token = SharedPreferencesUtil.getString(context, "token", "");
        HttpParams params = new HttpParams();
        params.put("token", token);
        // The activity is passed along with the request. It is the same object that onDestroy
        // later passes to cancelTag.
        OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=member_order&op=refund_list", this, params, new DialogCallback<ResponseBean<java.util.List<SubAfterMarketListInfo>>>(this, false, false) {
            @Override
            public void onSuccess(Response<ResponseBean<java.util.List<SubAfterMarketListInfo>>> response) {
                mDatas = response.body().data;
                // Visibility is switched both ways on every load, so a list that becomes empty
                // after a cancellation swaps back to the empty-state panel.
                if (mDatas.size() > 0) {
                    showNocontant(false);
                    showListData();
                    rvSubscribeAftermarket.setVisibility(View.VISIBLE);
                } else {
                    showNocontant(true);
                    rvSubscribeAftermarket.setVisibility(View.GONE);
                }

            }
        });
    }

    private void setafterGoods(String refundSn, final String type) {
        HttpParams params = new HttpParams();
        params.put("token", SharedPreferencesUtil.getToken());
        params.put("refund_sn", refundSn);
        OkUtil.postRequest(IOConstant.AFTER, SubscribeAfterSaleListActivity.this, params, new DialogCallback<ResponseBean<QuitBean>>(
                SubscribeAfterSaleListActivity.this) {
            @Override
            public void onSuccess(Response<ResponseBean<QuitBean>> response) {
                ToastUtil.makeText(response.body().data.getMsg());
                // After a successful cancel, the whole list is reloaded from the server instead of
                // the adapter being edited locally.
                initData();
            }
        });
    }

    private void showListData() {
        // clearData runs before setData on every load, because this method is reached from every
        // reload path: resume, event and cancellation.
        subAfterMarketRecyclerViewAdapter.clearData();
        subAfterMarketRecyclerViewAdapter.setData(mDatas);

    }

    private void showNocontant(boolean b) {
        if (b) {
            rlNoContant.setVisibility(View.VISIBLE);
        } else {
            rlNoContant.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // OkGo cancels the pending requests tagged with this activity, so their callbacks do not
        // run against a destroyed screen.
        OkGo.getInstance().cancelTag(this);
        ObServerManager.getInstance().removeIndexObserver(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume also picks up changes made on other screens while this one was
        // hidden.
        initData();
    }

    @Override
    public void UpDate(EventMessage messageManager) {
        // Only the "aftergoods" event type triggers a reload; all other types are ignored.
        if (messageManager.getType().equals("aftergoods")) {
            initData();
        }
    }

    @OnClick(R.id.iv_titlebar_left)
    public void onClick() {
        finish();
    }

    private void showLogoutDialog(String msg, final String refundSn, final String type) {
        new DialogUtils().show(msg, this).setHeight(200).setContentGrivate().setExecute(new DialogUtils.ExecuteImpl() {
            @Override
            public void onConfirm() {
                // Only confirming sends the cancel request. onCancel is empty, so declining the
                // dialog sends nothing.
                setafterGoods(refundSn, type);
            }

            @Override
            public void onCancel() {

            }
        });
    }
}
