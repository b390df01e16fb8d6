/*
 * Shows the signed-in user's paged list of shop orders, grouped by order with its goods under
 * each, and lets the user cancel, refund, confirm receipt, delete or pay. The current state_type
 * (order_type) and the curPage counter drive requestWares. Pull-to-refresh, tab switches, the
 * EventBus "mallorder" message and order actions that return a message all reset curPage to 1
 * before reloading. showData turns each response into MallOrdersOneItem groups holding
 * MallOrdersTwoItem children, in one list that backs a single reused MallordersItemAdapter. Reason
 * dialogs share the reasonListViewAdapter field, and confirming receipt may take two server round
 * trips linked by is_sure.
 */
package com.k12n.mallorders;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.hgdendi.expandablerecycleradapter.BaseExpandableRecyclerViewAdapter;
import com.k12n.R;
import com.k12n.activity.BaseQuickActivity;
import com.k12n.activity.ChosePayActivity;
import com.k12n.activity.GoodsChosePayActivity;
import com.k12n.activity.MyStoreOrderRefundsAndReturnsActivity;
import com.k12n.adapter.NewReasonRecyclerViewAdapter;
import com.k12n.customview.MyRecyclervVew;
import com.k12n.customview.RoundCornerDialog;
import com.k12n.customview.ToolBarView;
import com.k12n.global.IOConstant;
import com.k12n.kotlin.NewGoodsDetiailActivity;
import com.k12n.presenter.callbck.DialogCallback;
import com.k12n.presenter.callbck.JsonCallback;
import com.k12n.presenter.net.bean.basebean.ResponseBean;
import com.k12n.presenter.net.bean.datainfobean.BaseMsgInfo;
import com.k12n.presenter.netUtil.OkUtil;
import com.k12n.tinker.app.SampleApplicationLike;
import com.k12n.util.DialogUtils;
import com.k12n.util.LoadIngUtils;
import com.k12n.util.PayDataArray;
import com.k12n.util.SharedPreferencesUtil;
import com.k12n.util.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 目前这个商城订单是 商城个人的订单列表
 */

public class MallordersActivity extends BaseQuickActivity implements TabLayout.OnTabSelectedListener {

    private MyRecyclervVew mMv;
    private ToolBarView mTbv;
    private TabLayout mTabClass;

    /**
     * Tab tags, sent as state_type. The all-orders tab sends an empty value.
     */
    private static final String TAG_ALL = "";
    private static final String TAG_UNPAY = "10";
    private static final String TAG_NOSEND = "20";
    private static final String TAG_UNRECEIVE = "30";
    private static final String TAG_COMPLETE = "40";
    /**
     * mOrderstatus comes from the intent. "allorders" shows the tabs, and any other value is used
     * directly as state_type.
     */
    private String mTitle, mOrderstatus;
    /**
     * 1-based page index. loadMoreData adds one, and a failed load-more takes it back.
     */
    private int                      curPage  = 1; //当前页面
    /**
     * Sent as the "page" parameter, so it is the number of orders asked for per request.
     */
    private int                      pageSize = 10;
    /**
     * Not changed in this class, so every list request sends it as it is set here.
     */
    private String order_key = "";
    /**
     * The state_type of the current list. It is set by initTab and onTabSelected and reused by
     * refresh, load-more and reloads.
     */
    private String                   order_type;
    /**
     * Copied from the last successful non-empty response. It is set false when a page comes back
     * empty.
     */
    private boolean                  hasmore;
    private String                            cartGoodsInfo;
    /**
     * The list behind the adapter, which is built over this same list object. Pages are appended
     * to it, and only showData clears it, when isLoad is set.
     */
    private List<MallOrdersOneItem> mMallOrdersOneItems = new LinkedList<>();
    private SmartRefreshLayout                mSrl;
    private MallordersItemAdapter             mMallordersItemAdapter;
    private MallOrdersBean                    mMallOrdersBean;
    private LoadingLayout                     loading;
    /**
     * True after a tab switch, so the next showData drops the old groups. Load-more sets it false
     * so the new page is appended.
     */
    private boolean                           isLoad;
    /**
     * Replaced each time a reason dialog is built. Confirm buttons read the chosen reason from
     * whatever adapter was set last.
     */
    private NewReasonRecyclerViewAdapter      reasonListViewAdapter;

    /**
     * Puts the orderstatus and title extras that initData reads. initData calls equals on
     * orderstatus, so it must not be null.
     */
    public static void start(Activity mContext, String orderstatus, String title) {
        Intent intent = new Intent(mContext, MallordersActivity.class);
        intent.putExtra("orderstatus", orderstatus);
        intent.putExtra("title", title);
        mContext.startActivity(intent);
    }
    /**
     * Any registered instance picks this up in onEventMainThred and reloads from page 1.
     */
    public static void upDateData() {
        EventBus.getDefault().post("mallorder");
    }
    @Override
    public int getLayout() {
        return R.layout.activity_orders;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData. Without it the bus would keep delivering
        // events to a finished activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Uses the views found in initView, so those fields must already be set. Registers for bus
     * events, sets up the toolbar, then builds the tabs, and initTab fires the first request.
     */
    @Override
    public void initData() {

        EventBus.getDefault().register(this);
        mOrderstatus = getIntent().getStringExtra("orderstatus");
        mTitle = getIntent().getStringExtra("title");
        mTbv.setCenterText(mTitle);
        // Only the all-orders screen keeps the tab bar and gets a right-hand button to the refunds
        // and returns list. Other statuses hide the tabs.
        if (mOrderstatus.equals("allorders")) {
            mTbv.setRightText("退货/退款");
            mTbv.setRightColor("#EE1D23");
        } else {
            mTabClass.setVisibility(View.GONE);
        }

        mTbv.setOnClick(new ToolBarView.OnClick() {
            @Override
            public void OnclickLeft() {
                finish();
            }

            @Override
            public void OnclickRight() {
                // Checked again so the right button does nothing on screens opened with a single
                // status.
                if (mOrderstatus.equals("allorders")) {
                    startActivity(new Intent(MallordersActivity.this, MyStoreOrderRefundsAndReturnsActivity.class));
                }
            }
        });
        initTab();

        // Refresh clears the rows and asks for page 1 of the same state_type without a dialog. The
        // refresh spinner is closed in the request callbacks.
        mSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                curPage = 1;
                if (mMallordersItemAdapter != null) {
                    mMallordersItemAdapter.clearData();
                }
                requestWares(order_type, false);
            }
        });

        mSrl.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {

                // False so the next page is appended, not used to replace the list.
                isLoad = false;
                // hasmore comes from the last response; an empty page sets it false. When it is
                // false the load-more spinner is just stopped and no request is made.
                if (hasmore) {
                    loadMoreData();
                } else {
                    mSrl.finishLoadmore();
                }
            }
        });
    }

    /**
     * Receives every String posted on the default bus while registered. Only "mallorder" acts, so
     * the "newmytab" this class posts after a load is ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThred(String userName) {
        if (userName.equals("mallorder")) {
            if (mMallordersItemAdapter != null) {
                mMallordersItemAdapter.clearData();
            }
            curPage = 1;

            requestWares(order_type, false);
        }
    }
    @Override
    public void initView() {
        mTbv = findViewById(R.id.tbv);
        mTabClass = findViewById(R.id.tab_class);
        mMv = findViewById(R.id.mv);
        // A vertical list. The adapter is attached later, in showData, on the first non-empty
        // response.
        mMv.setLayoutManager(new LinearLayoutManager(this));
        mSrl = findViewById(R.id.srl);
        loading = (LoadingLayout) findViewById(R.id.loading);
    }


    /**
     * 加载商品数据
     *
     * @param state_type 订单状态
     */

    private void requestWares(String state_type, boolean isDialog) {
        if (isDialog) {
            initDialog();
        }
        HttpParams httpParams = new HttpParams();
        //载入token
        httpParams.put("token", SharedPreferencesUtil.getToken());
        httpParams.put("state_type", state_type);
        // "page" carries the page size and "curpage" the index. For example, the third load-more
        // page sends page=10, curpage=3.
        httpParams.put("page", pageSize + "");
        httpParams.put("curpage", curPage + "");
        httpParams.put("order_key", "" + order_key);



        OkGo.<MallOrdersBean>post(IOConstant.DOMAIN + "mobileapi2/index.php?act=member_retail_order&op=new_order_list").params(httpParams).execute(new JsonCallback<MallOrdersBean>() {
            @Override
            public void onError(Response<MallOrdersBean> response) {
                // If a load-more failed, curPage goes back one so the next load-more asks for the
                // same page again. For example, 2 fails, it becomes 1, and the next try asks for 2
                // again.
                dismiss();
                if (mSrl.isLoading()) {
                    curPage = curPage - 1;
                    mSrl.finishLoadmore();
                }
                mSrl.finishRefresh();
            }

            @Override
            public void onSuccess(Response<MallOrdersBean> response) {
                dismiss();
                mMallOrdersBean = response.body();
                // Any code other than 200 shows the no-orders view, whatever page was asked for.
                if (mMallOrdersBean.getCode() == 200) {
                    // An empty or missing data list ends paging. On the first page it also shows
                    // the no-orders view.
                    if ((mMallOrdersBean.getData() == null) || (mMallOrdersBean.getData().size() == 0)) {
                        hasmore = false;
                        if (curPage == 1) {
                            LoadIngUtils.setLoading(loading, R.mipmap.home_tab_no_data, "抱歉,您还没有订单", false);
                        }
                    } else {
                        // Announced to other bus subscribers each time a non-empty page arrives.
                        EventBus.getDefault().post("newmytab");
                        loading.showContent();
                        hasmore = mMallOrdersBean.isHasmore();
                        showData(mMallOrdersBean);
                    }
                } else {
                    LoadIngUtils.setLoading(loading, R.mipmap.home_tab_no_data, "抱歉,您还没有订单", false);
                }
                // Load-more is closed only if it is running, while refresh is always told to
                // finish.
                if (mSrl.isLoading()) {
                    mSrl.finishLoadmore();
                }
                mSrl.finishRefresh();
            }
        });
    }

    /**
     * Adds five tabs whose tags are the state_type values, then picks the starting state_type and
     * requests the first page.
     */
    private void initTab() {
        TabLayout.Tab tab_shopcart = mTabClass.newTab();
        tab_shopcart.setText("全部订单");
        tab_shopcart.setTag(TAG_ALL);

        mTabClass.addTab(tab_shopcart);
        TabLayout.Tab tab_empty_info = mTabClass.newTab();
        tab_empty_info.setText("待付款");
        tab_empty_info.setTag(TAG_UNPAY);
        mTabClass.addTab(tab_empty_info);

        TabLayout.Tab tab_order = mTabClass.newTab();
        tab_order.setText("待发货");
        tab_order.setTag(TAG_NOSEND);
        mTabClass.addTab(tab_order);

        TabLayout.Tab tab_mine = mTabClass.newTab();
        tab_mine.setText("待收货");
        tab_mine.setTag(TAG_UNRECEIVE);
        mTabClass.addTab(tab_mine);

        TabLayout.Tab tab_complete = mTabClass.newTab();
        tab_complete.setText("已收货");
        tab_complete.setTag(TAG_COMPLETE);

        mTabClass.addTab(tab_complete);
        // The listener is attached after the tabs are added, so adding them fires no callback.
        // TabLayout has already selected the first tab it was given, so select() below goes to the
        // empty onTabReselected. Only the explicit requestWares at the end loads data.
        mTabClass.setOnTabSelectedListener(this);
        if (mOrderstatus.equals("allorders")) {
            mTabClass.getTabAt(0).select();
            order_type = TAG_ALL;
        }else {
            // With tabs hidden, the passed-in status is sent directly as state_type.
            order_type=mOrderstatus;
        }
        requestWares(order_type,false);



    }

    /**
     * Clears the rows and reloads the current tab with a progress dialog. curPage is reset
     * to 1.
     */
    @Override
    public void sendRequestHttp() {
        // Called after order actions that return a message. It reloads page 1 of the current tab
        // with a dialog, but does not set isLoad.
        curPage = 1;
        if (mMallordersItemAdapter != null) {
            mMallordersItemAdapter.clearData();
        }

        requestWares(order_type, true);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Reads the tag set in initTab and resets paging. isLoad makes showData clear old groups,
        // and the list scrolls to the top before the dialog request.
        order_type = tab.getTag().toString();
        curPage = 1;
        isLoad = true;
        mMv.scrollToPosition(0);
        if (mMallordersItemAdapter != null) {
            mMallordersItemAdapter.clearData();
        }

        requestWares(order_type, true);
    }
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }


    /**
     * Row actions from the adapter. Each one opens a confirm or reason dialog before any request.
     * In showCancleReasonDialog, type 1 cancels, type 2 refunds through refundOrderSolicitOne, and
     * type 3 refunds through refundOrder.
     */
    private MallordersItemAdapter.GoodsOrderSImpl mGoodsOrderSImpl = new MallordersItemAdapter.GoodsOrderSImpl() {
        @Override
        public void setCancel(List<MallOrdersBean.DataBean.ReasonBean> reason, String id, int order_list_type) {
            String cancle = "请选择取消订单的原因";
            showCancleReasonDialog(reason, "", id, order_list_type, cancle, 1);
        }

        @Override
        public void setAffirm(String id,
                int order_list_tpye) {
            String affirm = "确定收到货物?";
            receiveOrderDialog(affirm, id, order_list_tpye);
        }

        @Override
        public void setRefund(List<MallOrdersBean.DataBean.ReasonBean> refundReason, String order_sn, int order_list_type, String order_id) {
            String refund = "请选择申请退款的原因";
            showCancleReasonDialog(refundReason, order_sn, order_id, order_list_type, refund, 3);

        }

        @Override
        public void deleteGoods(String order_id) {
            // Confirming sends this value on as the order_sn parameter of deleteOrder.
            new DialogUtils().show("确定要删除吗?", MallordersActivity.this).setHeight(200).setContentGrivate().setExecute(new DialogUtils.ExecuteImpl() {
                @Override
                public void onConfirm() {
                    deleteOrder(order_id);
                }

                @Override
                public void onCancel() {

                }
            });
        }

        @Override
        public void sendCancelSolicitOne(List<MallOrdersBean.DataBean.ReasonBean> refundReason, MallOrdersOneItem item) {
            // The type 2 reason dialog. Only order_sn and the reason reach refundOrderSolicitOne.
            showCancleReasonDialog(refundReason, item.order_sn, item.order_id, item.order_list_type,
                    "请选择退款原因", 2);


        }

        @Override
        public void setPay(String goods_type, MallOrdersOneItem mallOrdersOneItem, MallOrdersTwoItem mallOrdersTwoItem) {
            // goods_type "2" opens ChosePayActivity with type "3" and the shop flag set. Any other
            // goods_type opens GoodsChosePayActivity with type "1" and order_list_type as
            // goods_type. The price comes from the child row's order_amount, which showData fills
            // with the order total.
            if (goods_type.equals("2")) {
                PayDataArray payDataArray = new PayDataArray();
                payDataArray.order_sn = mallOrdersOneItem.order_sn;
                payDataArray.pay_sn = mallOrdersOneItem.pay_sn;
                payDataArray.type = "3";
                payDataArray.shop = true;
                payDataArray.price = mallOrdersTwoItem.order_amount;
                payDataArray.goods_type = goods_type;
                ChosePayActivity.getInstance(MallordersActivity.this, payDataArray);
            } else {
                PayDataArray payDataArray = new PayDataArray();
                payDataArray.order_sn = mallOrdersOneItem.order_sn;
                payDataArray.pay_sn = mallOrdersOneItem.pay_sn;
                payDataArray.type = "1";
                payDataArray.goods_type = mallOrdersOneItem.order_list_type + "";
                payDataArray.price = mallOrdersTwoItem.order_amount;
                GoodsChosePayActivity.getInstance(MallordersActivity.this, payDataArray);
            }
        }
    };
    private NestedListener mNestedListener = new NestedListener();



    /**
     * Turns one page of orders into groups and appends them. It then makes sure the adapter
     * exists, expands every group and attaches the listeners.
     */
    private void showData(MallOrdersBean mallOrdersBean) {

        if (mallOrdersBean == null) {

            return;
        }
        // Set only by a tab switch. It clears both the backing list and the adapter before the new
        // page is added.
        if (isLoad) {
            mMallOrdersOneItems.clear();
            if (mMallordersItemAdapter != null) {
                mMallordersItemAdapter.clearData();
            }
        }

        // Builds one group per order. An order with a null goods_list still gets a group, with no
        // children.
        for (int i = 0; i < mallOrdersBean.getData().size(); i++) {
            List<MallOrdersTwoItem> mTwoItems = new LinkedList<>();

            if (mallOrdersBean.getData().get(i).getGoods_list() != null) {

                for (int j = 0; j < mallOrdersBean.getData().get(i).getGoods_list().size(); j++) {
                    // Orders with order_list_type 3 get a single child built from order-level
                    // fields (zsa_name, zsa_banner, goods_num, ship_fee) plus the first goods'
                    // price and flags. The break skips the other goods, and the line flag is null.
                    if (mallOrdersBean.getData().get(i).getOrder_list_type() == 3) {
                        MallOrdersTwoItem twoItem = new MallOrdersTwoItem(mallOrdersBean.getData().get(i).getOrder_id(), mallOrdersBean.getData().get(i).zsa_name, mallOrdersBean.getData().get(i).zsa_banner, mallOrdersBean.getData().get(i).getGoods_num() + "", mallOrdersBean.getData().get(i).getGoods_list().get(j).getGoods_price(), mallOrdersBean.getData().get(i).getOrder_amount(), mallOrdersBean.getData().get(i).getGoods_num() + "", mallOrdersBean.getData().get(i).ship_fee,null, mallOrdersBean.getData().size(), mallOrdersBean.getData().get(i).getOperation(), mallOrdersBean.getData().get(i).getReason(),mallOrdersBean.getData().get(i).getGoods_list().get(j).goods_after_type, mallOrdersBean.getData().get(i).getGoods_list().get(j).poor_card);

                        mTwoItems.add(twoItem);
                        break;
                    }

                    // Every child except the last gets the line flag "1". For example, three goods
                    // give "1", "1" and null.
                    String show_down_line;
                    if (mallOrdersBean.getData().get(i).getGoods_list().size() - 1 == j) {
                        show_down_line = null;
                    } else {
                        show_down_line = "1";
                    }

                    MallOrdersTwoItem twoItem = new MallOrdersTwoItem(mallOrdersBean.getData().get(i).getGoods_list().get(j).getGoods_id(), mallOrdersBean.getData().get(i).getGoods_list().get(j).getGoods_name(), mallOrdersBean.getData().get(i).getGoods_list().get(j).getGoods_image(), mallOrdersBean.getData().get(i).getGoods_list().get(j).getGoods_num(), mallOrdersBean.getData().get(i).getGoods_list().get(j).getGoods_price(), mallOrdersBean.getData().get(i).getOrder_amount(), mallOrdersBean.getData().get(i).getGoods_num() + "", mallOrdersBean.getData().get(i).getShipping_fee(), show_down_line, mallOrdersBean.getData().size(), mallOrdersBean.getData().get(i).getOperation(), mallOrdersBean.getData().get(i).getReason(),mallOrdersBean.getData().get(i).getGoods_list().get(j).goods_after_type, mallOrdersBean.getData().get(i).getGoods_list().get(j).poor_card);

                    mTwoItems.add(twoItem);
                }
            }
            // The index i passed here is the order's position within this page, not within the
            // whole list.
            MallOrdersOneItem oneItem = new MallOrdersOneItem(mTwoItems, mallOrdersBean.getData().get(i).getOrder_id(), mallOrdersBean.getData().get(i).getOrder_list_type(), mallOrdersBean.getData().get(i).getOrder_sn(), mallOrdersBean.getData().get(i).getPay_sn(), mallOrdersBean.getData().get(i).getOrder_amount(), mallOrdersBean.getData().get(i).getStore_name(), mallOrdersBean.getData().get(i).getStore_id(), mallOrdersBean.getData().get(i).getState_desc(), mallOrdersBean.getData().get(i).getGoods_num() + "", mallOrdersBean.getData().get(i).getShipping_fee(), mallOrdersBean.getData().get(i).getActivity_name(), i, mallOrdersBean.getData().get(i).getOrder_type(),mallOrdersBean.getData().get(i).is_poor_order);

            mMallOrdersOneItems.add(oneItem);
        }
        // Built once over mMallOrdersOneItems. Later pages reach it by changing that same list,
        // and the adapter is not recreated.
        if (mMallordersItemAdapter == null) {
            mMallordersItemAdapter = new MallordersItemAdapter(mMallOrdersOneItems, this);
            mMv.setAdapter(mMallordersItemAdapter);

        }
        // Expands all groups, including those from earlier pages.
        for (int i = 0; i < mMallOrdersOneItems.size(); i++) {
            mMallordersItemAdapter.expandGroup(mMallOrdersOneItems.get(i));
        }
        mMallordersItemAdapter.setListener(mNestedListener);
        mMallordersItemAdapter.setGoodsOrderS(mGoodsOrderSImpl);
    }

    /**
     * Row click handling for the adapter. Group taps do nothing, and tapping a goods row opens the
     * goods detail screen.
     */
    private class NestedListener implements BaseExpandableRecyclerViewAdapter.ExpandableRecyclerViewOnClickListener<MallOrdersOneItem, MallOrdersTwoItem> {

        @Override
        public boolean onInterceptGroupExpandEvent(MallOrdersOneItem group, boolean isExpand) {
            // Returns true for every group, which tells the adapter to intercept the expand and
            // collapse toggle. Groups stay as expanded as showData left them.
            return true;
        }

        @Override
        public void onGroupClicked(MallOrdersOneItem group) {
        }

        @Override
        public boolean onGroupLongClicked(MallOrdersOneItem group) {
            return false;
        }

        @Override
        public void onChildClicked(MallOrdersOneItem group, MallOrdersTwoItem child) {
            // Passes the whole group, not the tapped child, to the detail screen.
            NewGoodsDetiailActivity.Companion.start(MallordersActivity.this, group);
        }

    }

    private void showRefundReasonDialog(List<MallOrdersBean.DataBean.ReasonBean> refundReason, String order_sn, int order_list_type, String id) {


        View view = View.inflate(this, R.layout.dialog_cancelreason_two_btn, null);
        RoundCornerDialog dialog = new RoundCornerDialog(this, 0, 0, view, R.style.RoundCornerDialog);
        TextView tv_message=view.findViewById(R.id.tv_message);
        RecyclerView rv_reason=view.findViewById(R.id.rl_reason);
        TextView tv_sure=view.findViewById(R.id.tv_logout_confirm);
        TextView tv_cancel=view.findViewById(R.id.tv_logout_cancel);
        tv_message.setText("请选择申请退款的原因");

        initReasonAdapter(rv_reason,refundReason);
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);//点击Dialog外部区域不关闭Dialog


        //确认按钮的监听
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String reason_id=reasonListViewAdapter.getChoosedReasonId();
                refundOrder(order_sn,reason_id, order_list_type,id);
                dialog.dismiss();
            }
        });
        //取消按钮的监听
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Type 3 refund. On a reply with a non-empty message, the list reloads from page 1 and the
     * message is shown.
     */
    private void refundOrder(String order_sn, String reason_id, int order_list_type, String id) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", SharedPreferencesUtil.getToken());
        httpParams.put("order_sn", order_sn);
        httpParams.put("reason_id", reason_id);
        httpParams.put("order_list_type", order_list_type);
        httpParams.put("order_id",id);

        OkUtil.postRequest(IOConstant.DOMAIN+IOConstant.GOODS_ORDER_REFUND, this, httpParams, new DialogCallback<ResponseBean<BaseMsgInfo>>(this, false, false) {
            @Override
            public void onSuccess(Response<ResponseBean<BaseMsgInfo>> response) {
                String tip = response.body().data.getMsg();
                if (!TextUtils.isEmpty(tip)) {
                    sendRequestHttp();
                    ToastUtil.makeText(tip);
                }
            }
        });
    }

    /**
     * @param id         订单的id
     * @param reason_id
     * @param order_list_type
     */
    private void cancelOrder(String id,String reason_id,int order_list_type) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", SharedPreferencesUtil.getToken());
        httpParams.put("order_id", id);

        httpParams.put("reason_id", reason_id);
        httpParams.put("order_list_type",order_list_type);

        // Sent to the order_cancel action. A non-empty reply message reloads the list and is shown
        // as a toast.
        OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=member_retail_order&op=order_cancel", this, httpParams, new DialogCallback<ResponseBean<BaseMsgInfo>>(this, false) {
            @Override
            public void onSuccess(Response<ResponseBean<BaseMsgInfo>> response) {
                String tip = response.body().data.getMsg();
                if (!TextUtils.isEmpty(tip)) {
                    sendRequestHttp();
                    ToastUtil.makeText(tip);
                }
            }
        });
    }
    /**
     * Type 2 refund. It sends order_sn with a fixed refund_state of "2" and no order_list_type,
     * and shows the toast before reloading.
     */
    private void refundOrderSolicitOne(String order_sn,String reason_id) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("order_sn", order_sn);
        httpParams.put("reason_id", reason_id);

        httpParams.put("token",SharedPreferencesUtil.getToken());
        httpParams.put("refund_state","2");

        OkUtil.postRequest(IOConstant.DOMAIN+"mobileapi2/index.php?act=member_order&op=order_refund", this, httpParams, new DialogCallback<ResponseBean<BaseMsgInfo>>(this, false, false) {
            @Override
            public void onSuccess(Response<ResponseBean<BaseMsgInfo>> response) {
                String tip=response.body().data.getMsg();
                if (!TextUtils.isEmpty(tip)){
                    ToastUtil.makeText(tip);
                    sendRequestHttp();
                }
            }
        });
    }

    /**
     * Builds a reason dialog whose confirm action depends on type. A type other than 1, 2 or 3
     * only closes the dialog. Tapping outside does not close it, so the user must press a button.
     */
    private void showCancleReasonDialog(List<MallOrdersBean.DataBean.ReasonBean> reason, String order_sn, String id, int order_list_type, String message, int type) {

        View view = View.inflate(this, R.layout.dialog_cancelreason_two_btn, null);
        RoundCornerDialog dialog = new RoundCornerDialog(this, 0, 0, view, R.style.RoundCornerDialog);

        TextView tv_message=view.findViewById(R.id.tv_message);
        RecyclerView rl_reason=view.findViewById(R.id.rl_reason);
        TextView tv_logout_confirm=view.findViewById(R.id.tv_logout_confirm);
        TextView tv_logout_cancel=view.findViewById(R.id.tv_logout_cancel);
        tv_message.setText(message);
        initReasonAdapter(rl_reason,reason);
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);//点击Dialog外部区域不关闭Dialog
        tv_logout_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read from the field that initReasonAdapter just set for this dialog.
                String reason_id=reasonListViewAdapter.getChoosedReasonId();
                if (type==1) {
                    cancelOrder(id, reason_id, order_list_type);
                }else if (type==2){
                    refundOrderSolicitOne(order_sn,reason_id);
                }else if (type==3){
                    refundOrder(order_sn, reason_id, order_list_type,id);
                }
                dialog.dismiss();
            }
        });
        tv_logout_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    /**
     * Shows the confirm dialog for receiving goods. Cancelling clears is_sure, so the next attempt
     * starts again at the first round.
     */
    private void receiveOrderDialog(String affirm, final String id, int order_list_tpye) {
        DialogUtils dialogUtils = new DialogUtils();
        dialogUtils.show(affirm, this).setHeight(200).setContentGrivate().setExecute(new DialogUtils.ExecuteImpl() {
            @Override
            public void onConfirm() {
                receiveOrder(id, order_list_tpye);
            }

            @Override
            public void onCancel() {
                is_sure = "";
            }
        });

    }
    /**
     * The receipt confirmation flag, "1" only between a code-300 reply and the next receiveOrder
     * call.
     */
    private String is_sure = "";

    /**
     * 收到订单的方法
     *
     * @param refundId
     * @param order_list_tpye
     */
    private void receiveOrder(String refundId, int order_list_tpye) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", SharedPreferencesUtil.getToken());
        httpParams.put("order_id", refundId);
        httpParams.put("is_sure", is_sure);
        // Cleared right after it is read, so only the request directly after a code 300 carries
        // "1".
        is_sure = "";
        httpParams.put("order_list_type", order_list_tpye);

        OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=member_retail_order&op=order_receive", this, httpParams, new DialogCallback<ResponseBean<BaseMsgInfo>>(this, false, false) {
            @Override
            public void onSuccess(Response<ResponseBean<BaseMsgInfo>> response) {
                if (response.body().code == 300) {
                    is_sure = "1";
                    receiveOrderDialog(response.body().data.getMsg(), refundId, order_list_tpye);
                } else {
                    String tip = response.body().data.getMsg();
                    if (!TextUtils.isEmpty(tip)) {
                        sendRequestHttp();
                        ToastUtil.makeText(tip);
                    }
                }

            }
        });
    }


    /**
     * Moves to the next page and requests it without a dialog. requestWares' error path undoes the
     * increment if this load fails.
     */
    private void loadMoreData() {

        curPage = curPage + 1;
        requestWares(order_type, false);

    }

    /**
     * Deletes the order. On a non-empty reply message it reloads and shows the message as a toast
     * with the application context.
     */
    private void deleteOrder(String order_sn) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("order_sn", order_sn);
        httpParams.put("token", SharedPreferencesUtil.getToken());
        OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=member_order&op=order_del", this, httpParams, new DialogCallback<ResponseBean<BaseMsgInfo>>(this, false, false) {
            @Override
            public void onSuccess(Response<ResponseBean<BaseMsgInfo>> response) {
                String tip = response.body().data.getMsg();
                if (!TextUtils.isEmpty(tip)) {
                    sendRequestHttp();
                    ToastUtil.makeText(SampleApplicationLike.instance, tip);
                }
            }
        });

    }
    /**
     * Makes a new reason adapter for each dialog and stores it in the field, replacing the
     * previous one, then fills it with the given reasons.
     */
    private void initReasonAdapter(RecyclerView recyclerView, List<MallOrdersBean.DataBean.ReasonBean> reason) {

        reasonListViewAdapter = new NewReasonRecyclerViewAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(reasonListViewAdapter);

        reasonListViewAdapter.setData(reason);


    }


}
