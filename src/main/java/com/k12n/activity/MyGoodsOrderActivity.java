/*
 * Shows the signed-in user's goods orders in a tabbed, paged list and lets each order be
 * cancelled, refunded, marked received or deleted. A tab change, a refresh and a load-more all go
 * through requestWares, which posts the stored token, the tab's state tag and the page numbers,
 * and passes a non-empty result to showListData. The shared state field tells showListData whether
 * to replace or append rows. Cancel and refund open a reason dialog whose adapter is kept in a
 * field so the confirm button can read the chosen reason id. Each successful order action, and an
 * "orderchanged" event seen at the next onResume, reloads page 1.
 */
package com.k12n.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.k12n.R;
import com.k12n.adapter.GoodsOrdersRecyclerViewAdapter;
import com.k12n.adapter.ReasonRecyclerViewAdapter;
import com.k12n.customview.RecycleViewDivider;
import com.k12n.customview.RoundCornerDialog;
import com.k12n.global.IOConstant;
import com.k12n.presenter.callbck.DialogCallback;
import com.k12n.presenter.net.bean.GoodOrderListInfo;
import com.k12n.presenter.net.bean.ReasonBean;
import com.k12n.presenter.net.bean.basebean.ResponseBean;
import com.k12n.presenter.net.bean.datainfobean.BaseMsgInfo;
import com.k12n.presenter.netUtil.OkUtil;
import com.k12n.util.LogUtil;
import com.k12n.util.SharedPreferencesUtil;
import com.k12n.util.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyGoodsOrderActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {
    private Context context;
    private String token;
    @InjectView(R.id.iv_titlebar_left)
    ImageView ivTitlebarLeft;
    @InjectView(R.id.iv_titlebar_message)
    ImageView ivTitlebarMessage;
    @InjectView(R.id.iv_titlebar_search)
    ImageView ivTitlebarSearch;
    @InjectView(R.id.rl_bg)
    RelativeLayout rlBg;
    @InjectView(R.id.tab_class)
    TabLayout tabClass;
    @InjectView(R.id.divider_hor1)
    View dividerHor1;
    @InjectView(R.id.rv_goods)
    RecyclerView rvGoods;
    @InjectView(R.id.classfication_swipe)
    SmartRefreshLayout classficationSwipe;
    @InjectView(R.id.iv_noContant)
    ImageView ivNoContant;
    @InjectView(R.id.tv_noContant)
    TextView tvNoContant;
    @InjectView(R.id.rl_noContant)
    RelativeLayout rlNoContant;
    private ReasonRecyclerViewAdapter reasonListViewAdapter;
    @InjectView(R.id.tv_refund)
    TextView tvRefund;
    /**
     * Holds only the page most recently returned by the server, not the whole list; the adapter
     * keeps the rows on screen.
     */
    private List<GoodOrderListInfo> mDatas;
    /**
     * Page number sent as curpage, counted from 1; refreshData and onTabSelected reset it to 1 and
     * loadMoreData raises it.
     */
    private int curPage = 1;
    /**
     * Rows per page, sent under the "page" key.
     */
    private int pageSize = 10;
    /**
     * Sent as order_key with every list request; nothing in this class assigns it, so it stays
     * empty.
     */
    private String order_key = "";
    /**
     * The all-orders tag is a single space, not an empty string, and it is sent as state_type as
     * it stands.
     */
    private static final String TAG_ALL = " ";//全部
    private static final String TAG_UNPAY = "state_new";//待付款
    private static final String TAG_NOSEND = "state_nosend";//待发货
    private static final String TAG_UNRECEIVE = "state_send";//待收货
    private static final String TAG_COMPLETE = "state_noeval";//已完成
    private static final String TAG_CANCLE = "state_cancle";//已取消
    /**
     * Tag of the selected tab; every list request sends it as state_type.
     */
    private String order_type = TAG_ALL;
    private GoodsOrdersRecyclerViewAdapter allOrdersRecyclerViewAdapter;
    private final int STATE_NORMAL = 0; //默认正常状态
    private final int STATE_REFRESH = 1; //刷新
    private final int STATE_MORE = 2; //加载更多
    /**
     * 当前的状态
     */
    private int state = STATE_NORMAL;
    /**
     * Copied from each successful response. It is false until the first response arrives, so
     * pulling up before then only shows the no-more toast.
     */
    private boolean hasmore;
    /**
     * Set by the event handler and read by onResume, so an order change seen while another screen
     * is on top leads to one reload when this screen comes back.
     */
    private int ORDER_CHANGED = 0;//订单改变的状态  0:不变  1：改变

    /**
     * Always shows the loading dialog; callers set state and curPage before calling it.
     */
    private void initData() {
        requestWares(order_type, true);
    }

    /**
     * Replaces reasonListViewAdapter each time a dialog opens, so a confirm button reads the
     * adapter of the dialog built most recently.
     */
    private void initReasonAdapter(RecyclerView rv_reason, ArrayList<ReasonBean> reasoninfos) {
        reasonListViewAdapter = new ReasonRecyclerViewAdapter(this);
        rv_reason.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rv_reason.setAdapter(reasonListViewAdapter);
        reasonListViewAdapter.setData(reasoninfos);
    }

    private void initSwipeRefreshLayout() {
        // Pull-to-refresh is turned off; only pulling up to load more is handled.
        classficationSwipe.setEnableRefresh(false);
        classficationSwipe.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // hasmore comes from the last successful page. When it is false, the indicator is
                // closed at once and no request is sent.
                if (hasmore) {
                    loadMoreData();
                } else {
                    ToastUtil.makeText(context, "没有更多了...");
                    classficationSwipe.finishLoadmore();
                }

            }
        });
    }

    /**
     * 切换订单状态标签
     */
    private void initTab() {
        TabLayout.Tab tab = tabClass.newTab();
        tab.setText("全部");
        tab.setTag(TAG_ALL);//" "
        tabClass.addTab(tab);

        tab = tabClass.newTab();
        tab.setText("待付款");
        tab.setTag(TAG_UNPAY);//state_new
        tabClass.addTab(tab);

        tab = tabClass.newTab();
        tab.setText("待发货");
        tab.setTag(TAG_NOSEND);//state_nosend
        tabClass.addTab(tab);

        tab = tabClass.newTab();
        tab.setText("已发货");
        tab.setTag(TAG_UNRECEIVE);//state_send
        tabClass.addTab(tab);

        tab = tabClass.newTab();
        tab.setText("已完成");
        tab.setTag(TAG_COMPLETE);//state_noeval
        tabClass.addTab(tab);

        // The listener is attached only after all five tabs are added, so adding them does not
        // reach this activity's onTabSelected.
        tabClass.setOnTabSelectedListener(this);
        tabClass.setVisibility(View.VISIBLE);
        // Expects an "orderstatus" string extra. Only "allorders" is acted on: it selects the
        // first tab and the all-orders tag. Any other value leaves order_type unchanged.
        String orderstatus = (String) getIntent().getExtras().get("orderstatus");
        if (orderstatus.equals("allorders")) {
            tabClass.getTabAt(0).select();
            order_type = TAG_ALL;
        }
    }

    private void initUI() {
        initSwipeRefreshLayout();
        initTab();
    }

    private void loadMoreData() {
        // The page number goes up before the request. A failed request rolls it back in onError.
        curPage++;
        state = STATE_MORE;
        // Passes show=false, so no loading dialog covers the list while the footer indicator runs.
        requestWares(order_type, false);
    }

    /**
     * @param ware_state 订单状态类型
     * @param show       是否显示加载进度
     */
    private void requestWares(String ware_state, boolean show) {
        // The token is read again from preferences on each request rather than kept from an
        // earlier call.
        token = SharedPreferencesUtil.getString(context, "token", "");

        HttpParams params = new HttpParams();
        params.put("token", token);
        params.put("state_type", ware_state);
        // The "page" key carries the page size and "curpage" carries the page number; after two
        // load-mores the request sends page=10 and curpage=3.
        params.put("page", pageSize + "");
        params.put("curpage", curPage + "");
        params.put("order_key", order_key);
        OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=member_retail_order&op=new_order_list", this, params,
                new DialogCallback<ResponseBean<List<GoodOrderListInfo>>>(this, show) {
                    @Override
                    public void onSuccess(Response<ResponseBean<List<GoodOrderListInfo>>> response) {
                        mDatas = response.body().data;
                        // On an empty page the list is hidden and the empty-state view is shown,
                        // unless it is a load-more page, which only closes the indicator.
                        // showListData is not called, so the rows already in the adapter stay as
                        // they are.
                        if (mDatas.size() > 0) {
                            showListData();
                            rvGoods.setVisibility(View.VISIBLE);
                            showNocontant(false);
                        } else if (state == STATE_MORE) {
                            classficationSwipe.finishLoadmore();
                        } else {
                            showNocontant(true);
                            rvGoods.setVisibility(View.GONE);
                        }
                        // hasmore is stored after the rows are handled, so it only governs the
                        // next pull-up.
                        hasmore = response.body().hasmore;
                    }

                    @Override
                    public void onError(Response<ResponseBean<List<GoodOrderListInfo>>> response) {
                        // Only a load-more raised curPage, so only a load-more is rolled back. For
                        // example, a failed request for page 3 puts curPage back to 2, and the
                        // next pull-up asks for page 3 again.
                        if (state == STATE_MORE) {
                            curPage--;
                        }
                        if (classficationSwipe.isLoading()) {
                            classficationSwipe.finishLoadmore();
                        }
                    }
                });
    }

    /**
     * Merges mDatas into the list according to state. The STATE_MORE branch relies on an adapter
     * built by an earlier page.
     */
    private void showListData() {
        switch (state) {
            case STATE_NORMAL:
                // On the first page the adapter is built around that page's list and the divider
                // decoration is added once; later pages clear the adapter and fill it again.
                if (allOrdersRecyclerViewAdapter == null) {
                    allOrdersRecyclerViewAdapter = new GoodsOrdersRecyclerViewAdapter(this, mDatas);
                    rvGoods.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
                    rvGoods.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.VERTICAL, 16, 0xFF333333));
                    rvGoods.setAdapter(allOrdersRecyclerViewAdapter);
                } else {
                    allOrdersRecyclerViewAdapter.clearData();
                    allOrdersRecyclerViewAdapter.addData(mDatas);
                }
                break;

            case STATE_REFRESH:
                if (allOrdersRecyclerViewAdapter == null) {
                    allOrdersRecyclerViewAdapter = new GoodsOrdersRecyclerViewAdapter(this, mDatas);
                    rvGoods.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
                    rvGoods.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.VERTICAL, 16, 0xFF333333));
                    rvGoods.setAdapter(allOrdersRecyclerViewAdapter);
                } else {
                    allOrdersRecyclerViewAdapter.setData(mDatas);
                }
                break;

            case STATE_MORE:
                // Appends the new page after the existing rows; with 10 rows shown, the new page
                // starts at index 10.
                allOrdersRecyclerViewAdapter.addData(allOrdersRecyclerViewAdapter.getDatas().size(), mDatas);
                rvGoods.scrollToPosition(allOrdersRecyclerViewAdapter.getDatas().size());
                classficationSwipe.finishLoadmore();
                break;
        }

        // The four row-action listeners are set again on every call, whichever branch ran. They
        // route delete, receive, cancel and refund from the adapter's rows.
        allOrdersRecyclerViewAdapter.setOnDeleteListener(new GoodsOrdersRecyclerViewAdapter.OnDeleteListener() {
            @Override
            public void OnDelete(GoodOrderListInfo.OrderListBean orderListBean) {
                deleteOrder(orderListBean);
            }
        });
        allOrdersRecyclerViewAdapter.setOnReceiveListener(new GoodsOrdersRecyclerViewAdapter.OnReceiveListener() {
            @Override
            public void OnReceive(GoodOrderListInfo.OrderListBean orderListBean) {
                receiveOrder(orderListBean);
            }
        });
        allOrdersRecyclerViewAdapter.setOnCancelListener(new GoodsOrdersRecyclerViewAdapter.OnCancelListener() {
            @Override
            public void OnCancel(GoodOrderListInfo.OrderListBean orderListBean) {
                showCancleReasonDialog(orderListBean);
            }
        });
        allOrdersRecyclerViewAdapter.setOnRefundListener(new GoodsOrdersRecyclerViewAdapter.OnRefundListener() {
            @Override
            public void OnRefund(GoodOrderListInfo.OrderListBean orderListBean) {
                showRefundReasonDialog(orderListBean);
            }
        });
    }

    private void showNocontant(boolean isShow) {
        if (isShow) {
            rlNoContant.setVisibility(View.VISIBLE);
        } else {
            rlNoContant.setVisibility(View.GONE);
        }
    }

    //刷新数据
    private void refreshData() {
        // Used at start-up and after each successful order action. It goes back to page 1 and sets
        // STATE_REFRESH so the adapter's rows are replaced rather than appended.
        state = STATE_REFRESH;
        curPage = 1;
        initData();
    }

    //收货
    private void receiveOrder(GoodOrderListInfo.OrderListBean orderListBean) {
        String order_id = orderListBean.getOrder_id();//订单id

        token = SharedPreferencesUtil.getString(context, "token", "");
        HttpParams params = new HttpParams();
        params.put("token", token);
        params.put("order_id", order_id);
        OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=member_retail_order&op=order_receive", this, params,
                new DialogCallback<ResponseBean<BaseMsgInfo>>(this, false, false) {
                    @Override
                    public void onSuccess(Response<ResponseBean<BaseMsgInfo>> response) {
                        String msg = response.body().data.getMsg();
                        // Success is judged only by a non-empty message. The list then reloads
                        // from page 1 and the message is shown as a toast; cancel, refund and
                        // delete follow the same rule.
                        if (!TextUtils.isEmpty(msg)) {//操作成功
                            refreshData();
                            ToastUtil.makeText(context, msg);
                        }
                    }
                });
    }

    //退款弹窗
    private void showRefundReasonDialog(GoodOrderListInfo.OrderListBean orderListBean) {
        // The refund and cancel dialogs share one layout and differ only in the message text, the
        // id they send and the request they make.
        View view_dialog_logout = View.inflate(context, R.layout.dialog_cancelreason_two_btn, null);
        final RoundCornerDialog um_logout = new RoundCornerDialog(context, 0, 0, view_dialog_logout, R.style.RoundCornerDialog);

        TextView tv_message = view_dialog_logout.findViewById(R.id.tv_message);
        RecyclerView rv_reason = view_dialog_logout.findViewById(R.id.rl_reason);
        TextView tv_logout_confirm = (TextView) view_dialog_logout.findViewById(R.id.tv_logout_confirm);
        TextView tv_logout_cancel = (TextView) view_dialog_logout.findViewById(R.id.tv_logout_cancel);

        tv_message.setText("请选择申请退款的原因");

        String order_sn = orderListBean.getOrder_sn();//订单sn
        // The reasons come with the order row itself; the cast requires getReason to return an
        // ArrayList.
        ArrayList<ReasonBean> reasoninfos = (ArrayList<ReasonBean>) orderListBean.getReason();
        initReasonAdapter(rv_reason, reasoninfos);

        um_logout.show();
        // Touching outside is disabled and keylistener consumes a plain back press, so the dialog
        // is closed through its two buttons.
        um_logout.setCanceledOnTouchOutside(false);
        um_logout.setOnKeyListener(keylistener);

        tv_logout_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the field that initReasonAdapter has just pointed at this dialog's
                // adapter.
                String choosedReasonId = reasonListViewAdapter.getChoosedReasonId();
                LogUtil.e("choosedReasonId", choosedReasonId);
                refundOrder(order_sn, choosedReasonId);
                // The dialog closes as soon as the request is sent, not when the response arrives.
                um_logout.dismiss();
            }
        });
        tv_logout_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                um_logout.dismiss();
            }
        });
    }

    //退款
    private void refundOrder(String order_sn, String reasonid) {
        token = SharedPreferencesUtil.getString(context, "token", "");
        // With an empty token nothing is sent and no message is shown.
        if (!TextUtils.isEmpty(token)) {
            HttpParams params = new HttpParams();
            params.put("token", token);
            params.put("order_sn", order_sn);
            params.put("reason_id", reasonid);
            OkUtil.postRequest(IOConstant.DOMAIN + IOConstant.GOODS_ORDER_REFUND, this, params,
                    new DialogCallback<ResponseBean<BaseMsgInfo>>(this, false, false) {
                        @Override
                        public void onSuccess(Response<ResponseBean<BaseMsgInfo>> response) {
                            String msg = response.body().data.getMsg();
                            if (!TextUtils.isEmpty(msg)) {//操作成功
                                refreshData();
                                ToastUtil.makeText(context, msg);
                            }
                        }
                    });
        }
    }

    //取消订单
    private void cancelOrder(String order_id, String reasonid) {
        token = SharedPreferencesUtil.getString(context, "token", "");
        if (!TextUtils.isEmpty(token)) {
            HttpParams params = new HttpParams();
            params.put("token", token);
            params.put("order_id", order_id);
            params.put("reason_id", reasonid);
            OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=member_retail_order&op=order_cancel", this, params,
                    new DialogCallback<ResponseBean<BaseMsgInfo>>(this, false, false) {
                        @Override
                        public void onSuccess(Response<ResponseBean<BaseMsgInfo>> response) {
                            String msg = response.body().data.getMsg();
                            if (!TextUtils.isEmpty(msg)) {//操作成功
                                refreshData();
                                ToastUtil.makeText(context, msg);
                            }
                        }
                    });
        }
    }

    //删除订单
    private void deleteOrder(GoodOrderListInfo.OrderListBean orderListBean) {
        // Deleting has no confirmation dialog; the adapter's delete callback posts the request at
        // once.
        token = SharedPreferencesUtil.getString(context, "token", "");
        String order_id = orderListBean.getOrder_id();//订单id
        if (!TextUtils.isEmpty(token)) {
            HttpParams params = new HttpParams();
            params.put("token", token);
            params.put("order_id", order_id);
            OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=member_retail_order&op=order_del", this, params,
                    new DialogCallback<ResponseBean<BaseMsgInfo>>(this, false, false) {
                        @Override
                        public void onSuccess(Response<ResponseBean<BaseMsgInfo>> response) {
                            String msg = response.body().data.getMsg();
                            if (!TextUtils.isEmpty(msg)) {//操作成功
                                refreshData();
                                ToastUtil.makeText(context, msg);
                            }
                        }
                    });
        }
    }

    //取消订单弹窗
    private void showCancleReasonDialog(GoodOrderListInfo.OrderListBean orderListBean) {
        View view_dialog_cancelreason = View.inflate(context, R.layout.dialog_cancelreason_two_btn, null);
        final RoundCornerDialog um_logout = new RoundCornerDialog(context, 0, 0, view_dialog_cancelreason, R.style.RoundCornerDialog);

        TextView tv_message = view_dialog_cancelreason.findViewById(R.id.tv_message);
        RecyclerView rv_reason = view_dialog_cancelreason.findViewById(R.id.rl_reason);
        TextView tv_logout_confirm = (TextView) view_dialog_cancelreason.findViewById(R.id.tv_logout_confirm);
        TextView tv_logout_cancel = (TextView) view_dialog_cancelreason.findViewById(R.id.tv_logout_cancel);

        tv_message.setText("请选择取消订单的原因");

        String order_id = orderListBean.getOrder_id();//订单id
        ArrayList<ReasonBean> reasoninfos = (ArrayList<ReasonBean>) orderListBean.getReason();
        initReasonAdapter(rv_reason, reasoninfos);

        um_logout.show();
        um_logout.setCanceledOnTouchOutside(false);
        um_logout.setOnKeyListener(keylistener);

        tv_logout_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String choosedReasonId = reasonListViewAdapter.getChoosedReasonId();
                LogUtil.e("choosedReasonId", choosedReasonId);
                cancelOrder(order_id, choosedReasonId);
                um_logout.dismiss();
            }
        });
        tv_logout_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                um_logout.dismiss();
            }
        });
    }

    DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // Returning true for a back key event with no repeat consumes it, so a single back
            // press does not close the dialog; every other key is passed on.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                return true;
            }
            return false;
        }
    };

    @OnClick({R.id.iv_titlebar_left, R.id.iv_titlebar_message, R.id.iv_titlebar_search, R.id.tv_refund})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_titlebar_left:
                MyGoodsOrderActivity.this.finish();
                break;
            case R.id.iv_titlebar_message:
                MyGoodsOrderActivity.this.startActivity(new Intent(context, MyMessageNotificationActivity.class));
                break;
            case R.id.iv_titlebar_search:
                MyGoodsOrderActivity.this.startActivity(new Intent(context, OrderSearchActivity.class));
                break;
            case R.id.tv_refund:
                MyGoodsOrderActivity.this.startActivity(new Intent(context, MyStoreOrderRefundsAndReturnsActivity.class));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_goodsorder);
        ButterKnife.inject(this);
        context = this;
        // Registered before the first request and unregistered in onDestroy, so order-change
        // events reach this activity for its whole life, even while it is behind another screen.
        EventBus.getDefault().register(this);
        initUI();
        // The first list load comes from here, with STATE_REFRESH and page 1.
        refreshData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels OkGo requests tagged with this activity.
        OkGo.getInstance().cancelTag(this);
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThred(String tag) {
        // Any other String posted on the bus clears the flag, so a later unrelated event can undo
        // a pending reload.
        if (tag.equals("orderchanged")) {
            ORDER_CHANGED = 1;
        } else {
            ORDER_CHANGED = 0;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads once and then clears the flag, so later resumes do not reload again until
        // another change arrives.
        if (ORDER_CHANGED == 1) {
            refreshData();
            ORDER_CHANGED = 0;
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        LogUtil.e("点击了", tab.getTag()+ "");
        // The tag set in initTab becomes state_type; for the all-orders tab it is the one-space
        // string.
        order_type = tab.getTag().toString();
        LogUtil.e("order_type", order_type);
        //请求数据
        curPage = 1;
        state = STATE_NORMAL;
        // The rows on screen are cleared at once so the old tab's orders are not seen while the
        // new page loads. showListData then refills the same adapter under STATE_NORMAL.
        if (allOrdersRecyclerViewAdapter != null) {
            allOrdersRecyclerViewAdapter.clearData();
        }

        // Unlike loadMoreData, this request shows the loading dialog.
        requestWares(order_type, true);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
