/*
 * Shows the goods of one category, whose id and name arrive as intent extras, in a two-column
 * grid. The goods are requested page by page from the goods_list endpoint. The four sort tabs
 * (default, sales, popularity, price) set the key and order fields, reset paging and reload from
 * page 1. Pull-up loading raises curPage and appends the next page. The state field tells the
 * shared response handler whether to replace the list or append to it. The user token is read from
 * shared preferences, and every request is cancelled with the activity's tag in onDestroy.
 */
package com.k12n.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.k12n.R;
import com.k12n.adapter.ClassficationGrideViewAdapter;
import com.k12n.global.IOConstant;
import com.k12n.presenter.callbck.DialogCallback;
import com.k12n.presenter.net.bean.ClassficationInfo;
import com.k12n.presenter.net.bean.basebean.ResponseBean;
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

import java.util.List;

public class ClassficationDetailActivity extends BaseQuickActivity {
    /**
     * class_name is shown as the title text. class_id is sent as gc_id_1 in every goods request.
     */
    private String class_name, class_id;
    private Activity activity;

    public Context context;
    private String token;

    /**
     * Toggled on each price-tab click and cleared when another tab is chosen. It decides whether
     * the next price click asks for ascending or descending order.
     */
    private boolean reclick = false;//点击价格view 的 时候 是否 重复
    /**
     * curPage is sent as curpage. pageSize (10) is sent under the parameter name page.
     */
    private int curPage = 1;
    private int pageSize = 10;


    /**
     * Holds only the most recent page from the server, not the whole list shown. The adapter keeps
     * the accumulated items.
     */
    private List<ClassficationInfo.GoodsListBean> mDatas;
    private ClassficationGrideViewAdapter classficationGrideViewAdapter;

    /**
     * Copied from each response. The load-more listener reads it to decide between requesting the
     * next page and showing the "no more" toast.
     */
    private boolean hasmore;


    @InjectView(R.id.iv_titlebar_left)
    ImageView ivTitlebarLeft;
    @InjectView(R.id.tv_serach)
    TextView tvSerach;
    @InjectView(R.id.ll_search)
    LinearLayout llSearch;
    @InjectView(R.id.tv_default)
    TextView tvDefault;
    @InjectView(R.id.view_tab1)
    View viewTab1;
    @InjectView(R.id.tab_default)
    RelativeLayout tabDefault;
    @InjectView(R.id.tv_sale)
    TextView tvSale;
    @InjectView(R.id.view_tab2)
    View viewTab2;
    @InjectView(R.id.tab_sale)
    RelativeLayout tabSale;
    @InjectView(R.id.tv_popularity)
    TextView tvPopularity;
    @InjectView(R.id.view_tab3)
    View viewTab3;
    @InjectView(R.id.tab_popularity)
    RelativeLayout tabPopularity;
    @InjectView(R.id.tv_price)
    TextView tvPrice;
    @InjectView(R.id.iv_pricedown)
    ImageView ivPricedown;
    @InjectView(R.id.view_tab4)
    View viewTab4;
    @InjectView(R.id.tab_price)
    RelativeLayout tabPrice;
    @InjectView(R.id.ll_tabsecond)
    LinearLayout llTabsecond;
    @InjectView(R.id.rv_goods)
    RecyclerView rvGoods;
    @InjectView(R.id.classfication_swipe)
    SmartRefreshLayout classficationSwipe;
    @InjectView(R.id.iv_nocontant)
    ImageView ivNocontant;
    @InjectView(R.id.nocontant)
    RelativeLayout nocontant;
    @InjectView(R.id.ll_searchresult)
    LinearLayout llSearchresult;
    @InjectView(R.id.tv_searchkey)
    TextView tvSearchkey;
    @InjectView(R.id.rl_titlebar_bg)
    RelativeLayout rlTitlebarBg;

    private final int STATE_NORMAL = 0;
    private final int STATE_REFRESH = 1;
    private final int STATE_MORE = 2;
    //Cortrol the load-data type
    private int state = STATE_NORMAL;//当前页面的装填，是加载 更多 ，还是说仅仅是 刷新


    private static final int TAG_DEFAULT = 10;//综合
    private static final int TAG_SALE = 11;//销量
    private static final int TAG_POPULARITY = 12;//人气
    private static final int TAG_PRICE = 13;//价格


    //请求的键
    private String key = "";
    //请求的 排序 2、降序  1、升序
    private String order = "2";

    @Override
    public void sendRequestHttp() {

    }

    @Override
    public void initData() {
        context = this;
        activity = this;
        // getExtras() is dereferenced directly, so the starting intent must carry both class_name
        // and class_id as String extras.
        class_name = (String) getIntent().getExtras().get("class_name");
        class_id = (String) getIntent().getExtras().get("class_id");
        // An empty string is used as the token when none has been saved.
        token = SharedPreferencesUtil.getString(context, "token", "");
        initDatas();
        initUI();
    }

    @Override
    public void initView() {
        ButterKnife.inject(this);
    }

    @OnClick({R.id.iv_titlebar_left, R.id.ll_search, R.id.tab_default, R.id.tab_sale, R.id.tab_popularity, R.id.tab_price})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titlebar_left:
                finish();
                break;
            case R.id.ll_search:
                startActivity(new Intent(context, GoodsSearchActivity.class));
                break;
            case R.id.tab_default:
                selectedTag(TAG_DEFAULT);
                break;
            case R.id.tab_sale:
                selectedTag(TAG_SALE);
                break;
            case R.id.tab_popularity:
                selectedTag(TAG_POPULARITY);
                break;
            case R.id.tab_price:
                selectedTag(TAG_PRICE);
                break;
        }
    }


    private void initDatas() {
        // The first load runs with key "" and order "2", which is the default tab's sorting, in
        // STATE_NORMAL.
        requestWares(key, order, class_id, true);
    }

    private void initUI() {
        tvSearchkey.setText(class_name);
        initSwipeRefreshLayout();
        initTab();

    }

    private void initSwipeRefreshLayout() {
        // Pull-to-refresh is turned off, so the only gesture left is pulling up to load more.
        classficationSwipe.setEnableRefresh(false);
        classficationSwipe.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                if (hasmore) {
                    loadMoreData();//加载更多
                } else {
                    ToastUtil.makeText(context, "没有更多了...");
                    // The footer has to be finished here because no request is made that would
                    // finish it.
                    classficationSwipe.finishLoadmore();
                }
            }
        });
    }

    /**
     * Each tab's TextView is tagged with its TAG_ constant, boxed as an Integer. selectedTag
     * compares these tags with Integer.equals, so initTab must run before any tab click or
     * getTag() returns null.
     */
    private void initTab() {
        tvDefault.setTag(TAG_DEFAULT);
        tvSale.setTag(TAG_SALE);
        tvPopularity.setTag(TAG_POPULARITY);
        tvPrice.setTag(TAG_PRICE);
    }


    /**
     * 是否 显示 无数据的提示
     */
    private void showNocontant(boolean show) {
        if (show) {
            nocontant.setVisibility(View.VISIBLE);
        } else {
            nocontant.setVisibility(View.GONE);
        }
    }

    /**
     * 请求数据列表数据
     */
    private void requestWares(String key, String order, String gc_id_1, final boolean isLoad) {//根据条件排序
        HttpParams params = new HttpParams();
        params.put("token", token);
        params.put("key", key);
        params.put("order", order);
        params.put("page", pageSize + "");
        params.put("curpage", curPage + "");
        params.put("gc_id_1", gc_id_1);
        OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=goods&op=goods_list", this, params, new DialogCallback<ResponseBean<ClassficationInfo>>(this, false, false) {
            @Override
            public void onSuccess(Response<ResponseBean<ClassficationInfo>> response) {
                // The response is read without null checks, so a body without data fails at this
                // point.
                mDatas = response.body().data.getGoods_list();
                hasmore = response.body().hasmore;
                if (mDatas != null && mDatas.size() > 0) {
                    showNocontant(false);
                    rvGoods.setVisibility(View.VISIBLE);
                    showCategoryWaresData();
                } else if (state == STATE_MORE) {
                    classficationSwipe.finishLoadmore();
                } else {
                    showNocontant(true);
                    rvGoods.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Response<ResponseBean<ClassficationInfo>> response) {
                super.onError(response);
                // On failure the load-more footer is stopped and a load-more attempt's page
                // increment is undone.
                if (state == STATE_MORE) {
                    curPage--;
                }
                classficationSwipe.finishLoadmore();
            }

            @Override
            public void onReLoading() {
                super.onReLoading();
                // Reloading reruns the whole initData: it re-reads the extras and token, requests
                // the current key and order again, and reapplies the title, load-more listener and
                // tab tags.
                initData();
            }
        });
    }

    /**
     * 商品选择tab
     */
    private void selectedTag(int tag) {
        // Choosing any tab starts over from page 1 in STATE_NORMAL, so the response replaces the
        // list instead of appending to it.
        curPage = 1;//重置页数等，重新加载
        state = STATE_NORMAL;
        LogUtil.e("tag", tag + "");
        // Each of the four tabs is checked in turn: the chosen one is highlighted in red with its
        // indicator shown, and the rest are greyed with their indicators hidden. Only the chosen
        // tab's branch writes key and order.
        if (tvDefault.getTag().equals(tag)) {//默认排序
            tvDefault.setTextColor(Color.parseColor("#ee1d23"));
            viewTab1.setVisibility(View.VISIBLE);
            key = "";//不传参数
            order = "2";
        } else {
            tvDefault.setTextColor(Color.parseColor("#4c4c4c"));
            viewTab1.setVisibility(View.GONE);
        }
        if (tvSale.getTag().equals(tag)) {//销量
            tvSale.setTextColor(Color.parseColor("#ee1d23"));
            viewTab2.setVisibility(View.VISIBLE);
            key = "1";
            order = "2";
        } else {
            tvSale.setTextColor(Color.parseColor("#4c4c4c"));
            viewTab2.setVisibility(View.GONE);
        }
        if (tvPopularity.getTag().equals(tag)) {//人气
            tvPopularity.setTextColor(Color.parseColor("#ee1d23"));
            viewTab3.setVisibility(View.VISIBLE);
            key = "2";
            order = "2";
        } else {
            tvPopularity.setTextColor(Color.parseColor("#4c4c4c"));
            viewTab3.setVisibility(View.GONE);

        }
        if (tvPrice.getTag().equals(tag)) {//价格
            tvPrice.setTextColor(Color.parseColor("#ee1d23"));
            // Worked example starting from another tab: the first price click sees reclick false,
            // shows the down-to-up icon, sends key "3" and order "1", then sets reclick true. A
            // second click sends order "2" with the up-to-down icon and clears reclick again.
            if (reclick) {
                ivPricedown.setImageResource(R.mipmap.price_up2down);
                key = "3";
                order = "2";
            } else {
                ivPricedown.setImageResource(R.mipmap.price_down2up);
                key = "3";
                order = "1";
            }
            viewTab4.setVisibility(View.VISIBLE);
            reclick = !reclick;

        } else {
            tvPrice.setTextColor(Color.parseColor("#4c4c4c"));
            ivPricedown.setImageResource(R.mipmap.price_normal);
            viewTab4.setVisibility(View.GONE);
            // Leaving the price tab clears reclick, so coming back to price always starts in
            // ascending order.
            reclick = false;
        }
        requestWares(key, order, class_id, true);
    }


    /**
     * 展示商品信息数据
     */
    private void showCategoryWaresData() {
        switch (state) {
            case STATE_NORMAL:
                // The adapter, the 2-column GridLayoutManager and the animator are set up on the
                // first non-empty result only. Later results in STATE_NORMAL clear the adapter and
                // refill it.
                if (classficationGrideViewAdapter == null) {
                    classficationGrideViewAdapter = new ClassficationGrideViewAdapter(context, mDatas);
                    rvGoods.setLayoutManager(new GridLayoutManager(context, 2));//网格
                    rvGoods.setAdapter(classficationGrideViewAdapter);
                    rvGoods.setItemAnimator(new DefaultItemAnimator());//动画
                } else {
                    classficationGrideViewAdapter.clearData();
                    classficationGrideViewAdapter.addData(mDatas);
                }
                rvGoods.scrollToPosition(0);//设置rv定位到第一个去
                break;
            case STATE_MORE://展示 更多商品
                // New items are inserted at the current item count, which appends them. For
                // example, with 10 items shown, the next page is inserted starting at index 10.
                classficationGrideViewAdapter.addData(classficationGrideViewAdapter.getDatas().size(), mDatas);
                rvGoods.scrollToPosition(classficationGrideViewAdapter.getDatas().size());//跳到最后一个
                classficationSwipe.finishLoadmore();
                break;
        }

    }

    private void loadMoreData() {
        // The page is raised before the request, and onError lowers it again, so a failed
        // load-more retries the same page.
        curPage++;
        state = STATE_MORE;
        requestWares(key, order, class_id, false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.reset(this);
        // The goods request passes this activity to OkUtil.postRequest. Cancelling by this tag
        // stops its callbacks from touching views that ButterKnife.reset has just nulled.
        OkGo.getInstance().cancelTag(this);//取消所有网路请求
    }

    @Override
    public int getLayout() {
        return R.layout.activity_classficationdetail;
    }


}
