/*
 * Shows a paged list of store-order refund and after-sale records and lets the user open one or
 * cancel it. onCreateView injects the views and stores the activity as context. onViewCreated then
 * sets up the RecyclerView, fetches the first page and wires load-more and row clicks. requestList
 * posts the token with curpage, and each non-empty page is appended to the adapter, while an empty
 * first page swaps the list for the no-data panel. Cancelling goes through a confirm dialog to
 * setafterGoods, which empties the list and reloads from page one.
 */
package com.k12n.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.k12n.Listener.MyMultiPurposeListener;
import com.k12n.R;
import com.k12n.activity.GoodsDetailsActivity;
import com.k12n.adapter.RefundsAdapter;
import com.k12n.global.IOConstant;
import com.k12n.presenter.callbck.DialogCallback;
import com.k12n.presenter.net.bean.MyStoreOrderRefundsInfo;
import com.k12n.presenter.net.bean.QuitBean;
import com.k12n.presenter.net.bean.basebean.ResponseBean;
import com.k12n.presenter.netUtil.OkUtil;
import com.k12n.util.DialogUtils;
import com.k12n.util.SharedPreferencesUtil;
import com.k12n.util.ToastUtil;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

public class MyStoreOrderRefundsFragment extends Fragment {
    private static final String TAG = "MyStoreOrderRefundsFrag";
    @InjectView(R.id.iv_no_data)
    ImageView ivNoData;
    @InjectView(R.id.tv_no_data)
    TextView tvNoData;
    @InjectView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    @InjectView(R.id.lv)
    RecyclerView lv;
    @InjectView(R.id.srl)
    SmartRefreshLayout srl;
    private Context context;
    /**
     * curpage is the 1-based page number sent with each request; page is sent unchanged as the
     * "page" parameter every time.
     */
    private int curpage=1;
    private int page=10;
    private RefundsAdapter mRefundsAdapter;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRefundsAdapter = new RefundsAdapter();
        lv.setAdapter(mRefundsAdapter);
        requestList();

        // Pull-to-refresh is switched off, so onRefreshData below stays empty and new rows arrive
        // only through load-more.
        srl.setEnableRefresh(false);

        srl.setOnMultiPurposeListener(new MyMultiPurposeListener() {

            @Override
            public void onLoadingmoreData(RefreshLayout refreshLayout) {
                loadMoreData();
            }

            @Override
            public void onPulling(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight) {

            }

            @Override
            public void onRefreshData(RefreshLayout refreshLayout) {

            }

            @Override
            public void onReleasing(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight) {

            }
        });

        // The position indexes mRefundsAdapter.getData(), so the adapter data must match the rows
        // on screen when a child is tapped.
        mRefundsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_big:
                        start(position);
                        break;
                    case R.id.tv_refund:
                        // The action follows the button's current label: "退款详情" opens the record
                        // like a tap on the row, "取消退款" and "取消售后" ask for confirmation before
                        // cancelling by that row's refund_sn, and any other label does nothing.
                        TextView state = view.findViewById(R.id.tv_refund);

                        if (TextUtils.equals(state.getText(), "退款详情")) {
                                start(position);

                        } else if (TextUtils.equals(state.getText(), "取消退款")) {
                                showLogoutDialog("确定取消退款?",mRefundsAdapter.getData().get(position).getRefund_sn());
                        } else if (TextUtils.equals(state.getText(), "取消售后")) {
                                showLogoutDialog("确定取消售后?",mRefundsAdapter.getData().get(position).getRefund_sn());
                        }
                        break;
                }
            }
        });
    }

    /**
     * Advances before requesting, e.g. curpage 2 becomes 3 and page 3 is asked for; onError steps
     * it back on failure.
     */
    private void loadMoreData() {
        curpage++;
        requestList();
    }

    private void requestList() {
        // context is assigned in onCreateView, so this depends on the view having been created
        // first. Without a token no request is sent, and finishLoadmore stops the load-more
        // spinner that may have called this.
        String token = SharedPreferencesUtil.getString(context, "token", "");
        if (token.isEmpty()) {
            srl.finishLoadmore();
            return;
        }
        HttpParams params = new HttpParams();
        params.put("token", token);
        params.put("curpage", curpage);
        params.put("page", page);

        OkUtil.postRequest(IOConstant.ORDER_STORE, this, params, new DialogCallback<ResponseBean<MyStoreOrderRefundsInfo>>(getActivity(),false,false) {
            @Override
            public void onSuccess(Response<ResponseBean<MyStoreOrderRefundsInfo>> response) {
                if (response.code() == 200) {

                    MyStoreOrderRefundsInfo data = response.body().data;
                    // Worked cases: curpage 1 with zero records hides the refresh layout and shows
                    // the no-data panel; curpage 3 with zero records goes to initListView, which
                    // ignores an empty list.
                    if (data.getRefund_return_list().size() == 0&&curpage==1) {
                        rlNoData.setVisibility(View.VISIBLE);
                        srl.setVisibility(View.GONE);
                    }else {
                        initListView(data.getRefund_return_list());
                    }
                }
            }

            @Override
            public void onError(Response<ResponseBean<MyStoreOrderRefundsInfo>> response) {
                super.onError(response);
                // The page asked for was not loaded, so the next load-more asks for it again.
                if (curpage > 1) curpage--;
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after both success and error, so the load-more footer is always closed; the
                // null check covers srl having been cleared.
                if (srl != null) srl.finishLoadmore();
            }
        });
    }

    /**
     * Appends rather than replaces, so pages accumulate in order; a non-empty page also brings the
     * list back if the no-data panel was showing.
     */
    private void initListView(List<MyStoreOrderRefundsInfo.RefundReturnListBean> refundReturnList) {
        if (refundReturnList != null && refundReturnList.size() > 0) {
            srl.setVisibility(View.VISIBLE);
            rlNoData.setVisibility(View.GONE);
            mRefundsAdapter.addData(refundReturnList);

        }
    }

    /**
     * Only onConfirm acts, passing refund_sn to setafterGoods; cancelling leaves the list
     * unchanged.
     */
    private void showLogoutDialog(String msg, final String refund_sn) {
        new DialogUtils().show(msg, getActivity()).setHeight(200).setContentGrivate().setExecute(new DialogUtils.ExecuteImpl() {
            @Override
            public void onConfirm() {
                    setafterGoods(refund_sn);
            }

            @Override
            public void onCancel() {

            }
        });
    }
    /**
     * Clearing before the reload matters because initListView appends, so old rows would otherwise
     * appear twice.
     */
    private void setafterGoods(String refund_sn) {
        HttpParams params = new HttpParams();
        params.put("token", SharedPreferencesUtil.getToken());
        params.put("refund_sn",refund_sn);
        OkUtil.postRequest(IOConstant.AFTER, this, params, new DialogCallback<ResponseBean<QuitBean>>(getActivity()) {
            @Override
            public void onSuccess(Response<ResponseBean<QuitBean>> response) {
                ToastUtil.makeText(response.body().data.getMsg());
                mRefundsAdapter.getData().clear();
                mRefundsAdapter.notifyDataSetChanged();
                // the list was cleared, so reload it from the first page
                curpage = 1;
                requestList();
            }
        });
    }
    private void start(int Position) {
        GoodsDetailsActivity.Companion.start(getActivity(), 1,mRefundsAdapter.getData().get(Position));

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inline assignment sets context before requestList reads preferences; the layout is
        // inflated without a parent, and ButterKnife.inject then fills the five @InjectView fields
        // from it.
        View view = View.inflate(context = getActivity(), R.layout.fragment_my_store_order_refunds, null);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
