/*
 * Shows a paged list of return or refund records fetched from the server with the stored token,
 * ten rows per request. onViewCreated sets up the adapter and makes the first request; pulling up
 * for more advances curpage and calls requestList, whose callbacks append rows, show an empty
 * placeholder, or step the page back on failure. A string event over EventBus clears the list and
 * reloads from page one, and taps on parts of a row open a detail screen or a delivery screen.
 */
package com.k12n.fragment;

import android.content.Context;
import android.content.Intent;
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
import com.k12n.activity.MyStoreOrderReturnsDeliverActivity;
import com.k12n.adapter.ReturnAdapter;
import com.k12n.global.IOConstant;
import com.k12n.presenter.callbck.DialogCallback;
import com.k12n.presenter.net.bean.MyStoreOrderRefundsInfo;
import com.k12n.presenter.net.bean.basebean.ResponseBean;
import com.k12n.presenter.netUtil.OkUtil;
import com.k12n.util.SharedPreferencesUtil;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyAlterOrderReturnsFragment extends Fragment {


    @InjectView(R.id.lv)
    RecyclerView lv;
    @InjectView(R.id.iv_no_data)
    ImageView ivNoData;
    @InjectView(R.id.tv_no_data)
    TextView tvNoData;
    @InjectView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    /**
     * Same literal id the injector uses for this layout.
     */
    @InjectView(2131298578)
    SmartRefreshLayout srl;

    private Context context;

    private ReturnAdapter mReturnAdapter;

    /**
     * Set to 1 by the reload event and to 0 by any other string event.
     */
    private int ORDER_CHANGED = 0;
    /**
     * curpage starts at 1, advances as pages load and returns to 1 when the list is reloaded. page
     * is the page size sent with each request.
     */
    private int curpage = 1;
    private int page = 10;

    /**
     * Body of the last successful response.
     */
    private MyStoreOrderRefundsInfo data;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        context = getActivity();
        // Inflated without a parent, so the root's layout parameters are not resolved against a
        // container.
        View view = View.inflate(context, R.layout.fragment_my_alter_order_returns, null);
        // Registered each time a view is created and unregistered in onDestroyView, so
        // registration follows the view's lifetime.
        EventBus.getDefault().register(this);
        ButterKnife.inject(this, view);
        return view;
    }

    private void initListView(List<MyStoreOrderRefundsInfo.RefundReturnListBean> refund_return_list) {

        // A null or empty page adds nothing and leaves the current rows and placeholder as they
        // are.
        if (refund_return_list != null && refund_return_list.size() > 0) {
            srl.setVisibility(View.VISIBLE);
            rlNoData.setVisibility(View.GONE);

            // Appends rather than replaces, so rows from earlier pages stay.
            mReturnAdapter.addData(refund_return_list);
        }


    }


    private void loadMoreData() {
        // Advances one page, e.g. 1 becomes 2, before requesting. requestList steps it back if that
        // page is not loaded.
        curpage = ++curpage;
        requestList();
    }

    /**
     * Undoes a page advance after a failed request, only if no reload has changed curpage
     * meanwhile and never below 1. Example: page 3 fails while curpage is 3, so curpage becomes 2
     * and the next load-more asks for 3 again.
     */
    private void stepBackPage(int requestedPage) {
        if (curpage == requestedPage && requestedPage > 1) {
            curpage = requestedPage - 1;
        }
    }

    private void requestList() {

        String token = SharedPreferencesUtil.getString(context, "token", "");
        // Captures the page being requested so the async callbacks step back the right one even if
        // curpage changes before they run.
        final int requestedPage = curpage;
        if (!TextUtils.isEmpty(token)) {

            HttpParams httpParams = new HttpParams();
            httpParams.put("token", token);
            httpParams.put("curpage", curpage);
            httpParams.put("page", page);


            OkUtil.postRequest(IOConstant.ORDER_ALTER, this, httpParams, new DialogCallback<ResponseBean<MyStoreOrderRefundsInfo>>(getActivity(), false, false) {
                @Override
                public void onSuccess(Response<ResponseBean<MyStoreOrderRefundsInfo>> response) {
                    // Only HTTP 200 counts as success; any other status steps the page back.
                    if (response.code() == 200) {
                        data = response.body().data;
                        // An empty first page switches to the placeholder; an empty later page
                        // goes to initListView, which adds nothing. This tests curpage at callback
                        // time, not requestedPage.
                        if (data.getRefund_return_list().size() == 0 && curpage == 1) {
                            rlNoData.setVisibility(View.VISIBLE);
                            srl.setVisibility(View.GONE);
                        } else {
                            initListView(data.getRefund_return_list());
                        }


                    } else {
                        stepBackPage(requestedPage);
                    }
                }

                @Override
                public void onError(Response<ResponseBean<MyStoreOrderRefundsInfo>> response) {
                    super.onError(response);
                    stepBackPage(requestedPage);
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    // Ends the load-more animation for every outcome; srl is checked for null
                    // before use.
                    if (srl != null) srl.finishLoadmore();
                }
            });
        } else {
            // Without a token nothing is sent: the page advance is undone and load-more ends at
            // once.
            stepBackPage(requestedPage);
            srl.finishLoadmore();
        }

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThred(String event) {
        // Any other string event leaves the list as it is.
        if (event.equals("returnlistchanged")) {
            ORDER_CHANGED = 1;
            // Clears the rows shown and requests the list again from the first page.
            curpage = 1;
            // Clearing the adapter's list and notifying redraws an empty list before the first
            // page arrives.
            mReturnAdapter.getData().clear();
            mReturnAdapter.notifyDataSetChanged();
            requestList();
        } else {
            ORDER_CHANGED = 0;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is created before the first request, since the callbacks append to it.
        lv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mReturnAdapter = new ReturnAdapter();
        lv.setAdapter(mReturnAdapter);
        requestList();

        // Pull-to-refresh is off; only load-more is used, and full reloads come through the event.
        srl.setEnableRefresh(false);
        srl.setOnMultiPurposeListener(new MyMultiPurposeListener() {
            @Override
            public void onPulling(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight) {

            }

            @Override
            public void onReleasing(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight) {

            }

            @Override
            public void onLoadingmoreData(RefreshLayout refreshlayout) {
                loadMoreData();
            }

            @Override
            public void onRefreshData(RefreshLayout refreshlayout) {

            }
        });


        mReturnAdapter.setOnItemChildClickListener( new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case  R.id.ll_big:
                            // Row data is read by the clicked position; the refund id and the list
                            // type as a string go to the details screen.
                            GoodsDetailsActivity.Companion.start(getActivity(),2,mReturnAdapter.getData().get(position).getRefund_id(),mReturnAdapter.getData().get(position).order_list_type+"");
                        break;
                    case R.id.tv_return_deliver:
                        //去发货  跳转至物流详情界面
                        Intent intent = new Intent(context, MyStoreOrderReturnsDeliverActivity.class);
                        // Hands the delivery screen the refund id, list type and return address of
                        // the clicked row.
                        intent.putExtra("refund_id", mReturnAdapter.getData().get(position).getRefund_id());
                        intent.putExtra("order_list_type", mReturnAdapter.getData().get(position).order_list_type);
                        intent.putExtra("address", mReturnAdapter.getData().get(position).returns_address);
                        startActivity(intent);
                        break;
                }
            }
        });


    }


}
