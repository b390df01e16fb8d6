/*
 * Shows the user's orders for order_type 40 in one of three states: a list, an empty message or an
 * error message. onCreate caches the hosting activity as context. onCreateView inflates and binds
 * the views, onViewCreated attaches the adapter, and every onResume reads the login token and
 * requests the list again. The request callback decides which panel is visible. Views can be
 * nulled by ButterKnife.reset before a response arrives, so the visibility helpers check them for
 * null. onDestroy cancels pending OkGo requests tagged with this fragment.
 */
package com.k12n.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.k12n.R;
import com.k12n.adapter.CompletedRecyclerViewAdapter;
import com.k12n.customview.RecycleViewDivider;
import com.k12n.global.IOConstant;
import com.k12n.presenter.callbck.DialogCallback;
import com.k12n.presenter.net.bean.MyCompleteOrderInfo;
import com.k12n.presenter.net.bean.basebean.ResponseBean;
import com.k12n.presenter.netUtil.OkUtil;
import com.k12n.util.SharedPreferencesUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.List;

public class SubscribeCompletedOrdersFragment extends Fragment {
    private Context context;
    @InjectView(R.id.rv_allorderslist)
    RecyclerView rvAllorderslist;
    @InjectView(R.id.iv_orderloading)
    ImageView ivOrderloading;
    @InjectView(R.id.rl_loading)
    RelativeLayout rlLoading;
    @InjectView(R.id.iv_noorder)
    ImageView ivNoorder;
    @InjectView(R.id.tv_noorder)
    TextView tvNoorder;
    @InjectView(R.id.rl_noorder)
    RelativeLayout rlNoorder;
    private CompletedRecyclerViewAdapter completedRecyclerViewAdapter;
    private String token;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreateView and initAdapter read context later, so they depend on onCreate having run
        // first.
        context = getActivity();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // No parent is passed, so layout params from container are not applied to the inflated
        // root.
        View view = View.inflate(context, R.layout.fragment_completeorders, null);
        ButterKnife.inject(this, view);//绑定
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so the bound fields are nulled here. Callbacks that
        // arrive later find null fields and skip them.
        ButterKnife.reset(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops OkGo requests still running under this fragment's tag, since the fragment itself
        // is handed to postRequest in initData.
        OkGo.getInstance().cancelTag(this);
        ButterKnife.reset(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The token is re-read on every resume, so a login made on another screen takes effect
        // when the user returns.
        token = SharedPreferencesUtil.getToken();
        initData();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // initAdapter runs here, before onResume in the lifecycle, so completedRecyclerViewAdapter
        // already exists when onSuccess calls setData.
        initAdapter();
        super.onViewCreated(view, savedInstanceState);

    }
    private void initAdapter() {

        completedRecyclerViewAdapter = new CompletedRecyclerViewAdapter(getActivity());
        rvAllorderslist.setLayoutManager(new LinearLayoutManager(getActivity(), OrientationHelper.VERTICAL, false));
        rvAllorderslist.setAdapter(completedRecyclerViewAdapter);
        rvAllorderslist.addItemDecoration(new RecycleViewDivider(
                context, LinearLayoutManager.VERTICAL, 16, 0xff333333));
    }
    /**
     * 初始化数据
     */
    private void initData() {
        // With a null or empty token no request is sent, and every panel keeps the visibility set
        // in the layout.
        if (token != null && !token.isEmpty()) {
            HttpParams httpParams = new HttpParams();
            httpParams.put("token", token);
            // The other fragment posts to the same endpoint with order_type 30; the value 40
            // selects this fragment's list.
            httpParams.put("order_type","40");

            OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=member_order&op=new_order_list", SubscribeCompletedOrdersFragment.this, httpParams, new DialogCallback<ResponseBean<List<MyCompleteOrderInfo>>>(getActivity(), false, false) {
                @Override
                public void onSuccess(Response<ResponseBean<List<MyCompleteOrderInfo>>> response) {
                    List<MyCompleteOrderInfo> data = response.body().data;
                    // Example: if data is null or has 0 items, showNoOrder runs; if it has 3
                    // items, the list is shown and all 3 are passed to the adapter.
                    if (data != null && data.size() > 0) {
                        hiddenNoOrder();
                        completedRecyclerViewAdapter.setData(data);
                    } else {
                        showNoOrder();
                    }
                }

                @Override
                public void onError(Response<ResponseBean<List<MyCompleteOrderInfo>>> response) {
                    // super runs first so DialogCallback's own error handling still happens; then
                    // the error panel replaces the list.
                    super.onError(response);
                    showError();
                }
            });
        }
    }



    //隐藏加载控件
    public void hiddenNoOrder() {
        if (rlLoading != null) {
            rlLoading.setVisibility(View.GONE);
        }
        if (rlNoorder != null) {
            rlNoorder.setVisibility(View.GONE);
        }
        if (rvAllorderslist != null) {
            rvAllorderslist.setVisibility(View.VISIBLE);
        }
    }

    //显示提示信息
    public void showNoOrder() {
        if (rlLoading != null) {
            rlLoading.setVisibility(View.GONE);
        }
        if (rvAllorderslist != null) {
            rvAllorderslist.setVisibility(View.GONE);
        }
        if (rlNoorder != null) {
            // Only rlNoorder is checked: inject and reset set all six fields together, so a
            // non-null rlNoorder means tvNoorder is bound too.
            tvNoorder.setText("暂无订单");

            rlNoorder.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reuses the empty-order panel to show the network-busy text instead of the empty-list text.
     */
    public void showError() {
        if (rlLoading != null) {
            rlLoading.setVisibility(View.GONE);
        }
        if (rvAllorderslist != null) {
            rvAllorderslist.setVisibility(View.GONE);
        }
        if (rlNoorder != null) {
            tvNoorder.setText("呀！网络忙，请稍后再试");
            rlNoorder.setVisibility(View.VISIBLE);
        }
    }
}
