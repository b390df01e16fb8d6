/*
 * Shows a favourites list as a two-column grid loaded page by page from the favorites_list
 * endpoint, with pull-up loading of further pages and an empty-content panel. onResume resets to
 * page 1 and requests with clearing. Pull-up, when the last response reported more, advances
 * curPage and requests without clearing. The success callback stores the page in mDatas and
 * hasmore, then showCategoryWaresData uses the shared state field to build the adapter, replace
 * its contents or append to them. A failed load-more rolls curPage back, so the same page is asked
 * for next time.
 */
package com.k12n.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.k12n.R;
import com.k12n.adapter.FavoritiesGrideViewAdapter;
import com.k12n.adapter.HomeGrideViewAdapter;
import com.k12n.global.IOConstant;
import com.k12n.presenter.callbck.DialogCallback;
import com.k12n.presenter.net.bean.FavoriteListInfo;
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

public class MyConcernActivity extends BaseActivity{

    @InjectView(R.id.tv_titlebar_center)
    TextView tvTitlebarCenter;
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
    private Context context;
    private HomeGrideViewAdapter homeGrideViewAdapter;
    private FavoritiesGrideViewAdapter favoritiesGrideViewAdapter;
    /**
     * 1-based number of the last page requested, sent as "curpage".
     */
    private int curPage = 1;
    private int pageSize = 10;
    private final int STATE_NORMAL = 0;
    private final int STATE_REFRESH = 1;
    private final int STATE_MORE = 2;
    /**
     * Marks which kind of load the current request belongs to. It is read by onError and
     * showCategoryWaresData, so it must be set before requestWares is called.
     */
    private int state = STATE_NORMAL;
    private String token;
    private List<FavoriteListInfo.FavoritesListBean> mDatas;
    /**
     * Copied from each successful response and false until the first one, so before any page has
     * loaded a pull-up only finishes the indicator.
     */
    private boolean hasmore;
    private Activity activity;

    protected void initUI() {

        initTitleBar();

        initSwipeRefreshLayout();

    }

    private void initData() {
        token = SharedPreferencesUtil.getString(context, "token", "");
        // No token means no request, and the grid keeps its previous contents.
        if (token == null || token.isEmpty())
            return;
        state = STATE_NORMAL;
        // Always restarting at page 1 with STATE_NORMAL makes a resume replace the whole grid
        // rather than append to it.
        curPage = 1;
        requestWares(true);
    }

    /**
     * 监听上拉加载过程，下拉刷新关闭
     */
    private void initSwipeRefreshLayout() {
        // Only pull-up loading is active; the first page comes from onResume instead of pull-down.
        classficationSwipe.setEnableRefresh(false);

        //上拉加载监听
        classficationSwipe.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                if (hasmore) {
                    loadMoreData();
                } else {
                    // finishLoadmore is needed here because no request follows to end the loading
                    // indicator.
                    ToastUtil.makeText(context, "没有更多了...");
                    classficationSwipe.finishLoadmore();
                }
            }
        });
    }

    private void loadMoreData() {
        // Incremented before the request is sent, and onError decrements it for STATE_MORE. For
        // example, a failed request for page 3 leaves curPage at 2.
        curPage++;
        state = STATE_MORE;
        requestWares(false);
    }


    /**
     * 去网络请求数据
     */
    private void requestWares(boolean isClear) {
        //以下是加载网络数据
        token = SharedPreferencesUtil.getString(context, "token", "");
        // The token is read again because this path is also reached from load-more and retry, not
        // only from initData.
        HttpParams params = new HttpParams();
        params.put("token", token);
        // Page size goes in "page" and the page number in "curpage"; with the defaults the first
        // request sends page=10 and curpage=1.
        params.put("page", pageSize + "");
        params.put("curpage", curPage + "");
        // isClear is passed for both boolean flags of DialogCallback: true for first-page loads
        // and retries, false for load-more.
        OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=member_favorites" + "&op=favorites_list", this,
                params, new DialogCallback<ResponseBean<FavoriteListInfo>>(this, isClear, isClear) {

                    @Override
                    public void onError(Response<ResponseBean<FavoriteListInfo>> response) {
                        super.onError(response);
                        if (state == STATE_MORE) {
                            curPage--;
                        }
                        // Ends the pull-up indicator if it is still running when the request
                        // fails.
                        if(classficationSwipe.isLoading()){
                            classficationSwipe.finishLoadmore();
                        }
                    }

                    @Override
                    public void onReLoading() {
                        // Retries with isClear true but leaves state and curPage as they were, so
                        // it asks for the same page again.
                        super.onReLoading();
                        //点击onclick重新加载的方法
                        requestWares(true);
                    }

                    @Override
                    public void onSuccess(Response<ResponseBean<FavoriteListInfo>> response) {
                        ResponseBean<FavoriteListInfo> body = response.body();
                        FavoriteListInfo favoritiesListBean = body.data;
                        mDatas = favoritiesListBean.getFavorites_list();
                        LogUtil.e("mDatasize","" + (mDatas == null ? 0 : mDatas.size()));
                        // hasmore is refreshed on every success, so the next pull-up follows the
                        // newest page.
                        hasmore = body.hasmore;
                        // An empty or missing list hides the grid and shows the placeholder, except
                        // on a load-more page, where only the indicator is finished.
                        if (mDatas != null && mDatas.size() > 0) {
                            rlNoContant.setVisibility(View.GONE);
                            rvGoods.setVisibility(View.VISIBLE);
                            showCategoryWaresData();
                        } else if (state == STATE_MORE) {
                            classficationSwipe.finishLoadmore();
                        } else {
                            rvGoods.setVisibility(View.GONE);
                            rlNoContant.setVisibility(View.VISIBLE);
                        }
                    }

                });
    }

    private void showCategoryWaresData() {
        switch (state) {
            case STATE_NORMAL:
                //有数据
                if (favoritiesGrideViewAdapter == null) {
                    //有数据  ---第一次加载完成  ---显示视图
                    favoritiesGrideViewAdapter = new FavoritiesGrideViewAdapter(context, mDatas);
                    // Two-column grid; the layout manager, adapter and animator are set only when
                    // the first non-empty page arrives.
                    rvGoods.setLayoutManager(new GridLayoutManager(context,2));
                    rvGoods.setAdapter(favoritiesGrideViewAdapter);
                    rvGoods.setItemAnimator(new DefaultItemAnimator());
                } else {
                    //有数据  ---不是第一次加载  ---清空后重新填充数据
                    favoritiesGrideViewAdapter.clearData();
                    LogUtil.e("clearData","clearData");
                    // Clearing first means a resume replaces the grid: a 10-item grid reloaded
                    // with 6 items ends with exactly 6.
                    favoritiesGrideViewAdapter.addData(mDatas);
                    favoritiesGrideViewAdapter.notifyDataSetChanged();

                }
                break;
            case STATE_REFRESH:

                break;
            case STATE_MORE:
                //将下一页的数据添加到集合的下面
                favoritiesGrideViewAdapter.addData(favoritiesGrideViewAdapter.getDatas().size(), mDatas);
                rvGoods.scrollToPosition(favoritiesGrideViewAdapter.getDatas().size());
                // Ends the pull-up indicator once the page is added.
                classficationSwipe.finishLoadmore();
                break;
        }
    }

    private void initTitleBar() {
        tvTitlebarCenter.setVisibility(View.VISIBLE);
        ivTitlebarLeft.setVisibility(View.VISIBLE);
        tvTitlebarCenter.setText("我的关注");
    }


    @OnClick({R.id.iv_titlebar_left})
    public void onClick(View view) {
        // Dispatches by id; only the back icon is bound, and it closes the screen.
        switch (view.getId()) {
            case R.id.iv_titlebar_left:
                finish();
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myconcern);
        ButterKnife.inject(this);
        context = this;
        activity = this;

        initUI();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the injected view fields, then cancels OkGo requests tagged with this activity.
        ButterKnife.reset(this);
        OkGo.getInstance().cancelTag(this);
    }



    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.e("onresume","onResume");
        // Each resume, including the first one after onCreate, triggers the first-page load.
        initData();
    }

}
