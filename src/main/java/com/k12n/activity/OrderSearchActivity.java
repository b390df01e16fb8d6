/*
 * Lets the user search their retail orders by keyword and act on each result. search reads the
 * typed key, resets paging and calls searchKey, which posts the key, page size and page number,
 * then hands the returned page to showListData. The state and curPage fields tell showListData
 * whether to build, replace or append the list. Pulling past the end asks for the next page while
 * the server's hasmore flag allows it. Deleting, cancelling or confirming receipt posts the order
 * id, and a non-empty reply message reloads page one through refreshData.
 */
package com.k12n.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.k12n.R;
import com.k12n.adapter.ClassficationGrideViewAdapter;
import com.k12n.adapter.GoodsOrdersRecyclerViewAdapter;
import com.k12n.adapter.HomeGrideViewAdapter;
import com.k12n.customview.RecycleViewDivider;
import com.k12n.db.SearchHistoryHelper;
import com.k12n.global.IOConstant;
import com.k12n.presenter.callbck.DialogCallback;
import com.k12n.presenter.net.bean.GoodOrderListInfo;
import com.k12n.presenter.net.bean.basebean.ResponseBean;
import com.k12n.presenter.net.bean.datainfobean.BaseMsgInfo;
import com.k12n.presenter.netUtil.OkUtil;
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

/**
 * Every list load, whether new search, refresh or load-more, goes through searchKey and its
 * callback.
 */
public class OrderSearchActivity extends BaseActivity {


    @InjectView(R.id.iv_titlebar_left)
    ImageView ivTitlebarLeft;
    @InjectView(R.id.tv_serach)
    TextView tvSerach;
    @InjectView(R.id.et_bookname)
    EditText etBookname;
    @InjectView(R.id.rl_search)
    RelativeLayout rlSearch;
    @InjectView(R.id.rv_goods)
    RecyclerView rvGoods;

    @InjectView(R.id.iv_nocontant)
    ImageView ivNocontant;
    @InjectView(R.id.nocontant)
    RelativeLayout nocontant;
    @InjectView(R.id.classfication_swipe)
    SmartRefreshLayout classficationSwipe;


    /**
     * Set to this activity in onCreate and used for preferences and toasts.
     */
    public Context context;
    private boolean reclick = false;
    /**
     * Holds only the page most recently returned by the server; the adapter keeps the accumulated
     * list.
     */
    private List<GoodOrderListInfo> mDatas;

    /**
     * The last keyword submitted by search. Refresh and load-more reuse it so later pages match
     * the first.
     */
    private String searchKey;

    private GoodsOrdersRecyclerViewAdapter alllOrdersRecyclerViewAdapter;

    private HomeGrideViewAdapter homeGrideViewAdapter;
    private ClassficationGrideViewAdapter classficationGrideViewAdapter;
    private SearchHistoryHelper searchHistoryDB;
    private String token;
    private ArrayList<String> allHistorys = new ArrayList<>();
    private ArrayList<String> usedHistorys = new ArrayList<>();

    //价格升降，销量选择
    private static final int TAG_DEFAULT = 10;
    private static final int TAG_SALE = 11;
    private static final int TAG_PRICE = 13;
    private String class_name;
    private String class_id;
    /**
     * Copied from each successful response. The load-more listener checks it to decide whether
     * another page is requested.
     */
    private boolean hasmore;

    private final int STATE_NORMAL = 0;                 //正常状态
    private final int STATE_REFRESH = 1;        //刷新状态
    private final int STATE_MORE = 2;           //加载更多状态
    /**
     * Set just before each searchKey call. It selects the branch in showListData and the rollback
     * in onError.
     */
    private int state = STATE_NORMAL;       //默认状态


    private String key = "";
    private String order = "2";
    /**
     * One-based. search and refreshData reset it to 1, and loadMoreData raises it before
     * requesting.
     */
    private int curPage = 1;//当前第几页
    /**
     * Sent as the page parameter, the number of orders per request.
     */
    private int pageSize = 10;//分页数


    /**
     * 删除订单
     */
    private void deleteOrder(GoodOrderListInfo.OrderListBean orderListBean) {
        String orderId = orderListBean.getOrder_id();

        // When no token is stored, nothing is sent and the order is left as it is.
        token = SharedPreferencesUtil.getString(context, "token", "");
        if (TextUtils.isEmpty(token)) {

        } else {
            HttpParams params_support = new HttpParams();
            params_support.put("token", token);
            params_support.put("order_id", orderId);

            // On success with a non-empty message, the list reloads from page one so it reflects
            // the server's change, then the message is shown as a toast.
            OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=member_retail_order&op=order_del", this, params_support, new DialogCallback<ResponseBean<BaseMsgInfo>>(this, false, false) {
                @Override
                public void onSuccess(Response<ResponseBean<BaseMsgInfo>> response) {
                    String msg = response.body().data.getMsg();
                    if (!TextUtils.isEmpty(msg)) {
                        refreshData();
                        ToastUtil.makeText(( context), msg);
                    }
                }

            });
        }

    }

    /**
     * 取消订单
     */
    private void cancelOrder(GoodOrderListInfo.OrderListBean orderListBean) {
        String orderId = orderListBean.getOrder_id();

        token = SharedPreferencesUtil.getString(context, "token", "");
        if (TextUtils.isEmpty(token)) {

        } else {
            HttpParams params_support = new HttpParams();
            params_support.put("token", token);
            params_support.put("order_id", orderId);

            // Same flow as delete, on the cancel operation: a non-empty reply message triggers
            // refreshData and a toast.
            OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=member_retail_order&op=order_cancel", this, params_support, new DialogCallback<ResponseBean<BaseMsgInfo>>(this, false, false) {
                @Override
                public void onSuccess(Response<ResponseBean<BaseMsgInfo>> response) {
                    String msg = response.body().data.getMsg();
                    if (!TextUtils.isEmpty(msg)) {
                        refreshData();
                        ToastUtil.makeText(( context), msg);
                    }
                }

            });
        }

    }

    /**
     * 确认收货
     */
    private void receiveOrder(GoodOrderListInfo.OrderListBean orderListBean) {
        String orderId = orderListBean.getOrder_id();

        // Unlike delete and cancel, this request is sent even when the stored token is empty.
        token = SharedPreferencesUtil.getString(context, "token", "");
        HttpParams params_support = new HttpParams();
        params_support.put("token", token);
        params_support.put("order_id", orderId);
        OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=member_retail_order&op=order_receive", this, params_support, new DialogCallback<ResponseBean<BaseMsgInfo>>(this, false, false) {
            @Override
            public void onSuccess(Response<ResponseBean<BaseMsgInfo>> response) {
                String msg = response.body().data.getMsg();
                if (!TextUtils.isEmpty(msg)) {
                    refreshData();
                    ToastUtil.makeText(( context), msg);
                }
            }

        });
    }


    /**
     * 初始化上拉加载
     */
    private void initSwipeRefreshLayout() {
        //不需要刷新
        classficationSwipe.setEnableRefresh(false);

        // Refresh is disabled above, so only the load-more pull reaches this listener. With
        // hasmore false, the spinner stops at once with a toast and no request is made.
        classficationSwipe.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                if (hasmore) {
                    loadMoreData();
                } else {
                    ToastUtil.makeText(( context), "没有更多了...");
                    classficationSwipe.finishLoadmore();
                }
            }
        });

    }

    /**
     * 刷新
     */
    private void refreshData() {
        // STATE_REFRESH makes showListData replace the adapter's data instead of appending.
        // Passing true keeps the callback's dialog flags on.
        curPage = 1;
        state = STATE_REFRESH;
        searchKey(searchKey, true);
    }

    /**
     * 加载更多
     */
    private void loadMoreData() {
        // Raising the page before the request means a failure must undo it, which onError does.
        // With curPage at 1, the next request asks for page 2.
        curPage++;
        state = STATE_MORE;
        searchKey(searchKey, false);
    }


    /**
     * 显示页面
     */
    private void showListData() {

        // STATE_NORMAL and STATE_REFRESH both create and attach the adapter on first use. Once it
        // exists, NORMAL clears and re-adds the data, REFRESH calls setData, and STATE_MORE
        // appends at the end.
        switch (state) {
            case STATE_NORMAL:
                //如果recyclerViewAdapter为null
                if (alllOrdersRecyclerViewAdapter == null) {
                    //创建adapter
                    alllOrdersRecyclerViewAdapter = new GoodsOrdersRecyclerViewAdapter(OrderSearchActivity.this, mDatas);
                    //设置布局管理器
                    rvGoods.setLayoutManager(new LinearLayoutManager(OrderSearchActivity.this, LinearLayoutManager.VERTICAL, false));
                    //设置分隔线
                    rvGoods.addItemDecoration(new RecycleViewDivider(
                            context, LinearLayoutManager.VERTICAL, 16, Color.parseColor("#333333")));
                    //设置Adapter
                    rvGoods.setAdapter(alllOrdersRecyclerViewAdapter);
                } else {
                    //刷新
                    alllOrdersRecyclerViewAdapter.clearData();
                    alllOrdersRecyclerViewAdapter.addData(mDatas);
                }
                break;
            case STATE_REFRESH:
                //如果recyclerViewAdapter为null
                if (alllOrdersRecyclerViewAdapter == null) {
                    //创建adapter
                    alllOrdersRecyclerViewAdapter = new GoodsOrdersRecyclerViewAdapter(OrderSearchActivity.this, mDatas);
                    //设置布局管理器
                    rvGoods.setLayoutManager(new LinearLayoutManager(OrderSearchActivity.this, LinearLayoutManager.VERTICAL, false));
                    //设置分隔线
                    rvGoods.addItemDecoration(new RecycleViewDivider(
                            context, LinearLayoutManager.VERTICAL, 16, Color.parseColor("#333333")));
                    //设置Adapter
                    rvGoods.setAdapter(alllOrdersRecyclerViewAdapter);
                } else {
                    alllOrdersRecyclerViewAdapter.setData(mDatas);
                }
                break;
            // With 10 items shown and 10 new, the new items go in at index 10 and the scroll
            // target becomes 20, the new size. The load-more spinner is then stopped.
            case STATE_MORE:
                //添加数据
                alllOrdersRecyclerViewAdapter.addData(alllOrdersRecyclerViewAdapter.getDatas().size(), mDatas);
                //滚动到当前位置
                rvGoods.scrollToPosition(alllOrdersRecyclerViewAdapter.getDatas().size());
                classficationSwipe.finishLoadmore();
                break;
        }
        //为recyclerViewAdapter设置点击事件
        alllOrdersRecyclerViewAdapter.setOnDeleteListener(new GoodsOrdersRecyclerViewAdapter.OnDeleteListener() {
            @Override
            public void OnDelete(GoodOrderListInfo.OrderListBean orderListBean) {
                deleteOrder(orderListBean);
            }
        });
        // Like the delete listener, this one and the cancel listener are set again after every
        // page. Each forwards the tapped order to the matching request method.
        alllOrdersRecyclerViewAdapter.setOnReceiveListener(new GoodsOrdersRecyclerViewAdapter.OnReceiveListener() {
            @Override
            public void OnReceive(GoodOrderListInfo.OrderListBean orderListBean) {
                receiveOrder(orderListBean);
            }
        });

        alllOrdersRecyclerViewAdapter.setOnCancelListener(new GoodsOrdersRecyclerViewAdapter.OnCancelListener() {
            @Override
            public void OnCancel(GoodOrderListInfo.OrderListBean orderListBean) {
                cancelOrder(orderListBean);
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ordersearch);
        // Must follow setContentView so the views it looks up exist. Every later step uses the
        // bound fields.
        ButterKnife.inject(this);
        context = this;
        initSwipeRefreshLayout();
        // Focuses the search box and asks for the keyboard when the window appears.
        showSoftInputFromWindow();

        etBookname.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search action, a hardware Enter reported as IME_NULL, or the listed code
                // hide the keyboard and run search. Returning true consumes the action; any other
                // action falls through to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || actionId == EditorInfo.IME_NULL || actionId == KeyEvent.KEYCODE_ENTER) {
                    //隐藏键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getApplicationWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    //请求数据
                    search();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending OkGo requests tagged with this activity, so their callbacks do not run
        // after the screen is gone.
        OkGo.getInstance().cancelTag(this);
    }

    //点击响应事件
    @OnClick({R.id.iv_titlebar_left, R.id.tv_serach})
    public void onClick(View view) {
        // The ids match those wired in the view injector. The back icon closes the screen and the
        // search text runs search.
        switch (view.getId()) {

            case R.id.iv_titlebar_left:
                finish();
                break;
            case R.id.tv_serach:
                //触发搜索功能
                search();
                break;
        }
    }


    private void search() {
        searchKey = etBookname.getText().toString();
        // A blank or whitespace-only keyword only shows a toast. Otherwise the untrimmed text is
        // sent.
        if (TextUtils.isEmpty(searchKey.trim())) {
            ToastUtil.makeText(this, "请输入关键字");
        } else {
            curPage = 1;
            state = STATE_NORMAL;
            // Old results are cleared before the new keyword's request goes out.
            if (alllOrdersRecyclerViewAdapter != null) {
                alllOrdersRecyclerViewAdapter.clearData();
            }
            searchKey(searchKey, true);
        }
    }

    /**
     * 按关键字搜索订单
     */
    private void searchKey(final String key, boolean ifShow) {
        // The token is read again from preferences for each request, so a changed login is used
        // without reopening the screen.
        token = SharedPreferencesUtil.getString(context, "token", "");

        HttpParams params = new HttpParams();
        params.put("token", token);
        // state_type is sent empty. page and curpage carry the page size and the one-based page
        // number, e.g. page=10 and curpage=2 for the second page.
        params.put("state_type", "");
        params.put("page", pageSize + "");
        params.put("curpage", curPage + "");
        params.put("order_key", key);

        // ifShow goes to both DialogCallback flags: true for a new search and refresh, false for
        // load-more.
        OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=member_retail_order&op=new_order_list", this, params, new DialogCallback<ResponseBean<List<GoodOrderListInfo>>>(this, ifShow, ifShow) {
            @Override
            public void onSuccess(Response<ResponseBean<List<GoodOrderListInfo>>> response) {
                mDatas = response.body().data;
                // An empty page hides the list and shows the empty view, except during load more,
                // where the list stays and only the spinner stops. hasmore is updated either way.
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
                // Stored after the page is handled, so the next load-more pull reads this
                // response's value.
                hasmore = response.body().hasmore;
            }

            @Override
            public void onError(Response<ResponseBean<List<GoodOrderListInfo>>> response) {
                super.onError(response);
                // On failure, a running load-more spinner is stopped and a raised page number is
                // restored.
                if (state == STATE_MORE) {
                    curPage--;
                }
                if (classficationSwipe.isLoading()) {
                    classficationSwipe.finishLoadmore();
                }
            }

            @Override
            public void onReLoading() {
                // The retry reuses the same key and ifShow. curPage and state are read from the
                // fields as they are at retry time.
                super.onReLoading();
                searchKey(key, ifShow);
            }


        });
    }

    /**
     * Changes only the empty view; callers set rvGoods visibility themselves.
     */
    private void showNocontant(boolean isshow) {
        if (isshow) {
            nocontant.setVisibility(View.VISIBLE);
        } else {
            nocontant.setVisibility(View.GONE);
        }
    }


    //打开输入法键盘
    public void showSoftInputFromWindow() {
        // Both focusable flags are set before requestFocus so the box can also take focus by
        // touch. SOFT_INPUT_STATE_VISIBLE asks for the keyboard, and ADJUST_PAN pans the window
        // instead of resizing it.
        etBookname.setFocusable(true);
        etBookname.setFocusableInTouchMode(true);
        etBookname.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }
}
