/*
 * Shows one goods category as a two-column grid fetched from the server page by page, with sort
 * tabs and a filter row that expands and collapses. getInstance starts it with a category name, an
 * ID and an optional parameter name. onCreate reads these plus the saved token, then sets up the
 * title, the pull-up listener and the tab tags before fetching page 1. requestWares sends the
 * shared key, order, curPage and pageSize fields, and its callback uses state to choose between
 * replacing the grid's rows and appending to them. Sort clicks reset paging and fetch again with a
 * dialog, while pull-ups advance curPage and fetch without one.
 */
package com.k12n.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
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

import com.google.android.material.tabs.TabLayout;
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

/**
 * 商品分类页
 */

public class GoodsClassficationActivity extends BaseActivity {

    /**
     * These are tag values stored on the sort TextViews; selectedTag compares each view's tag with
     * the clicked value to decide which tab is highlighted.
     */
    private static final int TAG_DEFAULT = 10;
    private static final int TAG_SALE = 11;
    private static final int TAG_POPULARITY = 12;
    private static final int TAG_PRICE = 13;
    public Context context;
    private Activity activity;

    @InjectView(R.id.tv_activitytitle)
    TextView tvActivitytitle;
    @InjectView(R.id.iv_titlebar_left)
    ImageView ivTitlebarLeft;
    @InjectView(R.id.ll_back)
    LinearLayout llBack;
    @InjectView(R.id.iv_search)
    ImageView ivSearch;
    @InjectView(R.id.ll_search)
    LinearLayout llSearch;
    @InjectView(R.id.rl_bg)
    RelativeLayout rlBg;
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
    @InjectView(R.id.iv_filterdown)
    ImageView ivFilterdown;
    @InjectView(R.id.tv_filter)
    TextView tvFilter;
    @InjectView(R.id.rl_filter)
    RelativeLayout rlFilter;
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
    @InjectView(R.id.bottom_container)
    FrameLayout bottomContainer;
    @InjectView(R.id.tab_soundsclass_grade)
    TabLayout tabSoundsclassGrade;
    @InjectView(R.id.tab_soundsclass_publisher)
    TabLayout tabSoundsclassPublisher;
    @InjectView(R.id.ll_soudsclass_filter)
    LinearLayout llSoudsclassFilter;
    private String class_name;
    private String class_id;
    private String token;
    private String mType;

    /**
     * This puts every extra that onCreate reads; type may be null, in which case requestWares
     * sends class_id as gc_id_1.
     */
    public static void getInstance(Activity activity, String class_name, String class_id, String type) {
        Intent intent = new Intent(activity, GoodsClassficationActivity.class);
        intent.putExtra("class_name", class_name);
        intent.putExtra("class_id", class_id);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    /**
     * Controls the price sort direction: false means the next price click sorts ascending, and
     * true means descending. A click on another tab resets it to false.
     */
    private boolean reclick = false;
    private List<ClassficationInfo.GoodsListBean> mDatas;//数据
    private ClassficationGrideViewAdapter classficationGrideViewAdapter;

    /**
     * Copied from each response's hasmore flag; the pull-up listener requests another page only
     * while it is true.
     */
    private boolean hasmore;
    private int curPage = 1;//当前页数
    private int pageSize = 10;
    private final int STATE_NORMAL = 0;
    private final int STATE_REFRESH = 1;
    private final int STATE_MORE = 2;
    /**
     * loadMoreData sets this to STATE_MORE, and only selectedTag sets it back to STATE_NORMAL; the
     * request callback and showCategoryWaresData read it.
     */
    private int state = STATE_NORMAL;

    /**
     * requestWares sends key and order with every page, so a chosen sort stays in force for later
     * pull-up pages.
     */
    private String key = "";//默认排序键
    private String order = "2";//默认排序值

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_classfication);
        ButterKnife.inject(this);
        context = this;
        activity = this;
        // getExtras() is null when the intent carries no extras, so the activity relies on being
        // started as getInstance does.
        class_name = (String) getIntent().getExtras().get("class_name");
        class_id = (String) getIntent().getExtras().get("class_id");
        token = SharedPreferencesUtil.getString(context, "token", "");
        mType = getIntent().getStringExtra("type");

        initUI();
        initData();
    }

    protected void initUI() {
        initTitleBar();
        initSwipeRefreshLayout();
        initTab();
    }

    private void initData() {
        requestWares(true);
    }

    private void initSwipeRefreshLayout() {
        //上拉加载
        classficationSwipe.setEnableRefresh(false);
        classficationSwipe.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                if (hasmore) {
                    loadMoreData();
                } else {
                    ToastUtil.makeText(context, "没有更多了...");
                    // No request is made on this path, so the indicator has to be finished here or
                    // it would keep spinning.
                    classficationSwipe.finishLoadmore();
                }
            }
        });
    }

    private void initTab() {
        // selectedTag calls getTag().equals on each of these views, so this must run before any
        // tab can be clicked.
        tvDefault.setTag(TAG_DEFAULT);
        tvSale.setTag(TAG_SALE);
        tvPrice.setTag(TAG_PRICE);
    }

    private void initTitleBar() {
        tvActivitytitle.setText(class_name);
    }

    /**
     * 加载更多
     */
    private void loadMoreData() {
        // The page is advanced before the request is sent, and onError steps it back if the load
        // fails. For example, after page 1 a pull-up requests curpage 2, and a failure returns
        // curPage to 1.
        curPage++;
        state = STATE_MORE;
        requestWares(false);
    }


    /**
     * 分类商品
     * ?curpage=1&page=10&gc_id_1=18&order=2&token=&lt;token&gt;
     */
    private void requestWares(boolean showDialog) {

        //请求的参数
        HttpParams params = new HttpParams();
        // Example first load: token, an empty key, order 2, page 10, curpage 1, and the category
        // ID.
        params.put("token", token);
        params.put("key", key);//默认是排序，1销量，3价格
        params.put("order", order);//1升序2降序
        params.put("page", pageSize + "");//默认10
        params.put("curpage", curPage + "");//默认1
        // A passed type becomes the parameter name for class_id, so the server filters by that
        // field instead of by gc_id_1.
        if (mType != null) {
            params.put(mType, class_id);
        } else {
            params.put("gc_id_1", class_id);//主分类id - 1
        }


        OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=goods&op=goods_list", this, params,
                new DialogCallback<ResponseBean<ClassficationInfo>>(GoodsClassficationActivity.this, showDialog, false) {

                    @Override
                    public void onError(Response<ResponseBean<ClassficationInfo>> response) {
                        super.onError(response);
                        // Only a pull-up leaves the loading indicator running, so only a failed
                        // pull-up rolls curPage back.
                        if (classficationSwipe.isLoading()) {
                            classficationSwipe.finishLoadmore();
                            if (state == STATE_MORE) {
                                curPage--;
                            }
                        }

                    }

                    @Override
                    public void onReLoading() {
                        super.onReLoading();
                        initData();
                    }

                    @Override
                    public void onSuccess(Response<ResponseBean<ClassficationInfo>> response) {
                        // mDatas holds only this page's items; the adapter keeps the accumulated
                        // rows.
                        ClassficationInfo classficationInfo = response.body().data;
                        mDatas = classficationInfo.getGoods_list();
                        hasmore = response.body().hasmore;
                        // A null or empty list hides the grid and shows the empty view instead;
                        // on a load-more it only stops the indicator and keeps the items shown.
                        if (mDatas != null && mDatas.size() > 0) {
                            showNocontant(false);
                            showCategoryWaresData();
                        } else if (state == STATE_MORE) {
                            classficationSwipe.finishLoadmore();
                        } else {
                            showNocontant(true);
                            rvGoods.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * 排序
     *
     * @param tag 排序标签
     */
    private void selectedTag(int tag) {

        // Any sort change starts over at page 1 as a normal load, so the response replaces the
        // grid's rows instead of appending.
        curPage = 1;
        state = STATE_NORMAL;

        LogUtil.e("tag", tag + "");

        // getTag returns the boxed Integer set in initTab, and the int argument is autoboxed, so
        // equals compares values. At most one of the three branches matches and sets key and
        // order; the others only reset their own color.
        if (tvDefault.getTag().equals(tag)) {
            tvDefault.setTextColor(Color.parseColor("#ee1d23"));
            key = "";
            order = "2";
        } else {
            tvDefault.setTextColor(Color.parseColor("#4c4c4c"));

        }


        if (tvSale.getTag().equals(tag)) {
            tvSale.setTextColor(Color.parseColor("#ee1d23"));
            key = "1";
            order = "2";
        } else {
            tvSale.setTextColor(Color.parseColor("#4c4c4c"));

        }


        if (tvPrice.getTag().equals(tag)) {
            tvPrice.setTextColor(Color.parseColor("#ee1d23"));
            // Example: the first price click, with reclick false, sends key 3 and order 1 and
            // shows the down-to-up icon, then sets reclick to true. A second consecutive click
            // sends order 2 with the up-to-down icon.
            if (reclick) {
                ivPricedown.setImageResource(R.mipmap.price_up2down);
                key = "3";
                order = "2";
            } else {
                ivPricedown.setImageResource(R.mipmap.price_down2up);
                key = "3";
                order = "1";
            }
            reclick = !reclick;
        } else {
            tvPrice.setTextColor(Color.parseColor("#4c4c4c"));
            ivPricedown.setImageResource(R.mipmap.price_normal);
            reclick = false;
        }

        // Clearing empties the grid before the new request returns. The adapter is null until the
        // first non-empty normal result creates it.
        if (classficationGrideViewAdapter != null) {
            classficationGrideViewAdapter.clearData();
        }
        requestWares(true);
    }

    /**
     * 展示分类商品的列表
     */
    private void showCategoryWaresData() {

        switch (state) {

            case STATE_NORMAL:
                //设置adapter
                if (classficationGrideViewAdapter == null) {
                    // The adapter and the two-column grid are created once, on the first non-empty
                    // normal result; later normal results only replace the adapter's data.
                    classficationGrideViewAdapter = new ClassficationGrideViewAdapter(context, mDatas);
                    rvGoods.setLayoutManager(new GridLayoutManager(context, 2));
                    rvGoods.setAdapter(classficationGrideViewAdapter);
                    rvGoods.setItemAnimator(new DefaultItemAnimator());
                } else {
                    //刷新数据
                    classficationGrideViewAdapter.setData(mDatas);
                }

                break;
            case STATE_MORE:

                // Appends the new page after the existing rows. For example, with 10 rows shown
                // and 10 new ones, insertion starts at index 10, the list grows to 20, and the
                // grid then scrolls toward the end.
                classficationGrideViewAdapter.addData(classficationGrideViewAdapter.getDatas().size(), mDatas);
                rvGoods.scrollToPosition(classficationGrideViewAdapter.getDatas().size());
                classficationSwipe.finishLoadmore();

                break;
        }


        // Shown again in both cases, because an earlier empty normal result may have set it to
        // GONE.
        rvGoods.setVisibility(View.VISIBLE);

    }

    //筛选栏的收起展开
    private boolean canShowFilter = true;

    //筛选
    private void showFilter() {

        // canShowFilter flips on every call, so clicks alternate between expanding and collapsing
        // the filter row, starting with expanding.
        if (canShowFilter) {
            ivFilterdown.setImageResource(R.mipmap.filter_up);
            tvFilter.setText("收起");
            llSoudsclassFilter.setVisibility(View.VISIBLE);
            canShowFilter = !canShowFilter;
        } else {
            ivFilterdown.setImageResource(R.mipmap.filter_down);
            tvFilter.setText("筛选");
            llSoudsclassFilter.setVisibility(View.GONE);
            canShowFilter = !canShowFilter;
        }


    }

    private void showNocontant(boolean show) {
        if (show) {
            nocontant.setVisibility(View.VISIBLE);
        } else {
            nocontant.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.ll_back, R.id.ll_search, R.id.tab_default, R.id.tab_sale, R.id.tab_price, R.id.rl_filter})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_search:
                //跳转到搜索页
                startActivity(new Intent(context, GoodsSearchActivity.class));
                break;
            case R.id.tab_default:
                //默认
                selectedTag(TAG_DEFAULT);
                break;
            case R.id.tab_sale:
                //销量
                selectedTag(TAG_SALE);
                break;
            case R.id.tab_price:
                //价格
                selectedTag(TAG_PRICE);
                break;
            case R.id.rl_filter:
                //筛选
                showFilter();
                break;
        }
    }

    /**
     * 当界面销毁的时候取消网络请求
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.reset(this);
        // Drops pending OkGo requests tagged with this activity; the ButterKnife.reset above has
        // already nulled the view fields that the response callbacks use.
        OkGo.getInstance().cancelTag(this);

    }
}
