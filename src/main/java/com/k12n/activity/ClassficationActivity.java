/*
 * Shows one goods category as a two-column grid, fetched page by page from the goods_list endpoint
 * and sortable through four tabs. initData reads the category from the intent extras and the token
 * from preferences, asks for page 1 with a progress dialog, and then sets up the title bar, the
 * load-more listener and the tab tags. Pulling to load more raises curPage and sets state to
 * STATE_MORE, so the response is appended. A tab click resets curPage and state, picks key and
 * order, clears the adapter and requests again. curPage, state, key, order, hasmore and mDatas are
 * fields shared by these callbacks, and each response reads them.
 */
package com.k12n.activity;

import android.app.Activity;
import android.content.Context;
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

public class ClassficationActivity extends BaseQuickActivity {

    /**
     * Stored on the tab labels with setTag and compared against the value passed to selectedTag,
     * so each tab label needs a distinct value.
     */
    private static final int TAG_DEFAULT = 10;
    private static final int TAG_SALE = 11;
    private static final int TAG_POPULARITY = 12;
    private static final int TAG_PRICE = 13;

    //商品列表
    private ClassficationGrideViewAdapter classficationGrideViewAdapter;
    @InjectView(R.id.iv_titlebar_center)
    ImageView ivTitlebarCenter;
    @InjectView(R.id.iv_titlebar_left)
    ImageView ivTitlebarLeft;
    @InjectView(R.id.iv_titlebar_right)
    ImageView ivTitlebarRight;
    @InjectView(R.id.tv_titlebar_left)
    TextView tvTitlebarLeft;
    @InjectView(R.id.tv_titlebar_right)
    TextView tvTitlebarRight;
    @InjectView(R.id.titlebar)
    RelativeLayout titlebar;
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
    @InjectView(R.id.view_tab3)
    View viewTab3;
    @InjectView(R.id.tab_price)
    RelativeLayout tabPrice;
    @InjectView(R.id.ll_tabsecond)
    LinearLayout llTabsecond;
    @InjectView(R.id.rv_goods)
    RecyclerView rvGoods;
    @InjectView(R.id.iv_nocontant)
    ImageView ivNocontant;
    @InjectView(R.id.nocontant)
    RelativeLayout nocontant;
    @InjectView(R.id.ll_searchresult)
    LinearLayout llSearchresult;
    @InjectView(R.id.tv_popularity)
    TextView tvPopularity;
    @InjectView(R.id.tab_popularity)
    RelativeLayout tabPopularity;
    @InjectView(R.id.view_tab4)
    View viewTab4;
    @InjectView(R.id.tv_titlebar_center)
    TextView tvTitlebarCenter;
    @InjectView(R.id.classfication_swipe)
    SmartRefreshLayout classficationSwipe;
    public Context context;
    private Activity activity;
    /**
     * Direction for the price tab: false means the next price click sorts with order "1", true
     * means order "2"; it flips on each price click.
     */
    private boolean reclick = false;
    //数据集合
    private List<ClassficationInfo.GoodsListBean> mDatas;
    //分类
    private String class_name, class_id, token;
    /**
     * curPage goes to the server as "curpage" and pageSize as "page", so the server gets the page
     * number under the first name and the page size under the second.
     */
    private int curPage = 1, pageSize = 10;
    private final int STATE_NORMAL = 0;  //正常
    private final int STATE_REFRESH = 1;  //刷新
    private final int STATE_MORE = 2;  //加载更多
    /**
     * Decides in showCategoryWaresData whether a page replaces the grid (STATE_NORMAL) or is
     * appended to it (STATE_MORE); only loadMoreData sets STATE_MORE and only selectedTag sets it
     * back.
     */
    private int state = STATE_NORMAL;//默认状态
    private boolean hasmore;
    /**
     * The starting values match the default tab: key "" and order "2".
     */
    private String key = "", order = "2";

    @Override
    public int getLayout() {
        return R.layout.activity_jiaocai;
    }

    @Override
    public void initData() {
        context = this;
        activity = this;
        // class_name becomes the title text; class_id is sent as gc_id_1 on every request.
        class_name = (String) getIntent().getExtras().get("class_name");
        class_id = (String) getIntent().getExtras().get("class_id");
        token = SharedPreferencesUtil.getString(context, "token", "");
        initDatas();
        initUI();
    }

    @Override
    public void sendRequestHttp() {

    }

    private void initDatas() {
        // The first page is requested with a dialog, using the default key and order and curPage
        // 1.
        requestWares(key, order, class_id, true);
    }

    protected void initUI() {
        initTitleBar();
        initSwipeRefreshLayout();
        initTab();
    }

    private void initSwipeRefreshLayout() {
        // Only load-more is enabled, so this layout never triggers a refresh.
        classficationSwipe.setEnableRefresh(false);
        classficationSwipe.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // hasmore comes from the last response; when it is false the indicator is stopped
                // right away and no request is made.
                if (hasmore) {
                    loadMoreData();
                } else {
                    ToastUtil.makeText(context, "没有更多了...");
                    classficationSwipe.finishLoadmore();
                }
            }
        });
    }

    private void initTab() {
        tvDefault.setTag(TAG_DEFAULT);
        tvSale.setTag(TAG_SALE);
        tvPopularity.setTag(TAG_POPULARITY);
        tvPrice.setTag(TAG_PRICE);
    }

    private void initTitleBar() {
        ivTitlebarLeft.setVisibility(View.VISIBLE);
        tvTitlebarCenter.setVisibility(View.VISIBLE);
        tvTitlebarCenter.setText(class_name);
    }

    private void loadMoreData() {
        //商品列表：
        curPage++;
        state = STATE_MORE;
        requestWares(key, order, class_id, false);
    }

    /**
     * showDialog is true for the first page and for tab changes, and false for load-more, which
     * shows its own indicator.
     */
    private void requestWares(String key, String order, String class_id, boolean showDialog) {
        HttpParams params = new HttpParams();
        params.put("token", token);
        params.put("key", key);
        params.put("order", order);
        params.put("page", pageSize + "");
        params.put("curpage", curPage + "");
        params.put("gc_id_1", class_id);
        OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=goods&op=goods_list", ClassficationActivity.this, params, new DialogCallback<ResponseBean<ClassficationInfo>>(activity, showDialog, false) {
            @Override
            public void onSuccess(Response<ResponseBean<ClassficationInfo>> response) {
                //设置数据
                mDatas = response.body().data.getGoods_list();
                hasmore = response.body().hasmore;
                // A non-empty page is shown according to state. An empty page during load-more
                // only stops the indicator. Any other empty page hides the grid and shows the
                // no-content view.
                if (mDatas != null && mDatas.size() > 0) {
                    showNocontant(false);
                    showCategoryWaresData();
                } else if (classficationSwipe.isLoading()) {
                    // An empty load-more page keeps the items already shown.
                    classficationSwipe.finishLoadmore();
                } else {//没有商品
                    showNocontant(true);
                    rvGoods.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReLoading() {
                super.onReLoading();
                // Runs initData again, which re-reads the extras and the token, requests with the
                // current key, order and curPage, and repeats the UI setup.
                initData();
            }

            @Override
            public void onError(Response<ResponseBean<ClassficationInfo>> response) {
                super.onError(response);
                // Only a load-more failure rolls the page back; a failed first page or tab request
                // leaves curPage at 1.
                if (classficationSwipe.isLoading()) {
                    curPage--;
                    classficationSwipe.finishLoadmore();
                }
            }
        });
    }

    private void showCategoryWaresData() {
        // In STATE_NORMAL the adapter and the two-column grid are created on the first page and
        // reused afterwards, where setData replaces the items.
        switch (state) {
            case STATE_NORMAL:
                //列表展示数据
                if (classficationGrideViewAdapter == null) {
                    classficationGrideViewAdapter = new ClassficationGrideViewAdapter(context, mDatas);
                    rvGoods.setLayoutManager(new GridLayoutManager(this, 2));
                    rvGoods.setAdapter(classficationGrideViewAdapter);
                    rvGoods.setItemAnimator(new DefaultItemAnimator());
                } else {
                    classficationGrideViewAdapter.setData(mDatas);
                }
                break;
            case STATE_REFRESH:
                break;
            case STATE_MORE:
                // Appends at the current item count, so the adapter must already exist from an
                // earlier STATE_NORMAL page; with 10 items shown, the new page is inserted
                // starting at position 10.
                classficationGrideViewAdapter.addData(classficationGrideViewAdapter.getDatas().size(), mDatas);
                rvGoods.scrollToPosition(classficationGrideViewAdapter.getDatas().size());
                classficationSwipe.finishLoadmore();
                break;
        }
        // Shows the grid again in case an empty response hid it earlier.
        rvGoods.setVisibility(View.VISIBLE);
    }

    /**
     * 是否显示无内容视图
     */
    private void showNocontant(boolean flag) {
        // Only the no-content view is toggled here; callers hide or show rvGoods themselves.
        if (flag) {//无内容
            nocontant.setVisibility(View.VISIBLE);
        } else {
            nocontant.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.tab_price, R.id.tab_sale, R.id.tab_popularity, R.id.tab_default, R.id.iv_titlebar_left})
    public void onClick(View view) {
        // Both the injector's listeners and the @OnClick binding reach this method, which
        // dispatches on the view id.
        switch (view.getId()) {
            case R.id.iv_titlebar_left:
                finish();
                break;
            case R.id.tab_price:
                //价格
                selectedTag(TAG_PRICE);
                break;
            case R.id.tab_sale:
                //销量
                selectedTag(TAG_SALE);
                break;
            case R.id.tab_popularity:
                //人气
                selectedTag(TAG_POPULARITY);
                break;
            case R.id.tab_default:
                //默认
                selectedTag(TAG_DEFAULT);
                break;
        }
    }

    /**
     * 选择标签
     */
    private void selectedTag(int tag) {//标签颜色显示切换
        // A tab change starts again from page 1 in replace mode, so the response does not append
        // to the old sort's pages.
        curPage = 1;
        state = STATE_NORMAL;
        LogUtil.e("tag", tag + "");
        // getTag returns the boxed Integer set in initTab and tag is boxed here as well, so equals
        // compares values. Each of the four blocks recolours its label and sets key and order only
        // for the matching tab.
        if (tvDefault.getTag().equals(tag)) {
            tvDefault.setTextColor(Color.parseColor("#ee1d23"));
            viewTab1.setVisibility(View.VISIBLE);
            key = "";
            order = "2";
        } else {
            tvDefault.setTextColor(Color.parseColor("#4c4c4c"));
            viewTab1.setVisibility(View.GONE);
        }
        if (tvSale.getTag().equals(tag)) {
            tvSale.setTextColor(Color.parseColor("#ee1d23"));
            viewTab2.setVisibility(View.VISIBLE);
            // The sort keys sent to the server are "" for default, "1" for sales, "2" for
            // popularity and "3" for price. Only price changes order away from "2".
            key = "1";
            order = "2";
        } else {
            tvSale.setTextColor(Color.parseColor("#4c4c4c"));
            viewTab2.setVisibility(View.GONE);
        }
        if (tvPopularity.getTag().equals(tag)) {
            tvPopularity.setTextColor(Color.parseColor("#ee1d23"));
            viewTab3.setVisibility(View.VISIBLE);
            key = "2";
            order = "2";
        } else {
            tvPopularity.setTextColor(Color.parseColor("#4c4c4c"));
            viewTab3.setVisibility(View.GONE);
        }
        // First price click: reclick is false, so order is "1" with the price_down2up icon and
        // reclick becomes true. The second click sends order "2" with price_up2down and reclick
        // becomes false again.
        if (tvPrice.getTag().equals(tag)) {
            tvPrice.setTextColor(Color.parseColor("#ee1d23"));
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
            // Choosing another tab resets the direction, so the next price click starts again with
            // order "1".
            reclick = false;
        }
        // Emptying the grid before the request keeps the previous sort's items from showing while
        // the new page loads.
        if (classficationGrideViewAdapter != null) {
            classficationGrideViewAdapter.clearData();
        }
        requestWares(key, order, class_id, true);
    }

    @Override
    public void initView() {
        // Binds the annotated fields and the click handling through ButterKnife.
        ButterKnife.inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields, then cancels any OkGo requests tagged with this activity.
        ButterKnife.reset(this);
        OkGo.getInstance().cancelTag(this);
    }
}
