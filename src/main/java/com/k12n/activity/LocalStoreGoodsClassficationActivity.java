/*
 * Shows the goods of one store category as a two-column grid with paged load-more, plus a row of
 * sub-category tags that re-query the grid. onCreate reads the category name, category id and
 * store id from the intent extras and the token from shared preferences. It then posts two
 * requests: one for the tag list and one for page 1 of the goods. Picking a tag replaces stc_id,
 * resets curPage and state, clears the adapter and requests again. Load-more advances curPage and
 * sets state to STATE_MORE, so showCategoryWaresData appends rows instead of replacing them, and
 * the hasmore flag from each goods reply decides whether another load-more is sent.
 */
package com.k12n.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.github.hymanme.tagflowlayout.MyTagAdapter;
import com.github.hymanme.tagflowlayout.OnTagSelectedListener;
import com.github.hymanme.tagflowlayout.TagAdapter;
import com.github.hymanme.tagflowlayout.TagFlowLayout;
import com.github.hymanme.tagflowlayout.bean.TagBean;
import com.k12n.R;
import com.k12n.adapter.LocalStoreClassficationGrideViewAdapter;
import com.k12n.global.IOConstant;
import com.k12n.presenter.callbck.DialogCallback;
import com.k12n.presenter.net.bean.basebean.ResponseBean;
import com.k12n.presenter.net.bean.datainfobean.LocalStoreClassficationFGoodsListInfo;
import com.k12n.presenter.net.bean.datainfobean.LocalStoreClassficationInfo;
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

public class LocalStoreGoodsClassficationActivity extends BaseActivity {

    @InjectView(R.id.tv_activitytitle)
    TextView       tvActivitytitle;
    @InjectView(R.id.iv_titlebar_left)
    ImageView      ivTitlebarLeft;
    @InjectView(R.id.ll_back)
    LinearLayout   llBack;
    @InjectView(R.id.iv_search)
    ImageView      ivSearch;
    @InjectView(R.id.ll_search)
    LinearLayout   llSearch;
    @InjectView(R.id.rl_bg)
    RelativeLayout rlBg;
    @InjectView(R.id.tag_flow_layout)
    TagFlowLayout  tagFlowLayout;
    @InjectView(R.id.rv_goods)
    RecyclerView   rvGoods;
    @InjectView(R.id.classfication_swipe)
    SmartRefreshLayout classficationSwipe;
    @InjectView(R.id.iv_nocontant)
    ImageView          ivNocontant;
    @InjectView(R.id.nocontant)
    RelativeLayout     nocontant;
    @InjectView(R.id.ll_searchresult)
    LinearLayout       llSearchresult;
    @InjectView(R.id.bottom_container)
    FrameLayout        bottomContainer;
    /**
     * One-based page index, sent as "curpage". It goes back to 1 on a tag change and steps back by
     * one when a load-more fails.
     */
    private int                                          curPage          = 1;
    /**
     * Sent under the "page" key of each goods request.
     */
    private int                                          pageSize         = 10;
    private final int                                    STATE_NORMAL     = 0;
    private final int                                    STATE_REFRESH    = 1;
    private final int                                    STATE_MORE       = 2;
    /**
     * Decides whether showCategoryWaresData replaces the grid's rows (STATE_NORMAL) or appends to
     * them (STATE_MORE). Only loadMoreData and selectedTag change it.
     */
    private       int                                    state            = STATE_NORMAL;
    private       LayoutInflater                         mInflater;
    private       List<LocalStoreClassficationFGoodsListInfo.GoodsListBean> mDatas;
    private LocalStoreClassficationGrideViewAdapter classficationGrideViewAdapter;
    public  Context                                context;
    private Activity                               activity;
    private List<LocalStoreClassficationInfo.ClassListBean> mTagList;
    /**
     * Taken from the latest goods reply; the load-more listener checks it before asking for the
     * next page.
     */
    private boolean hasmore;
    private String store_id;
    private String token;
    private String key               = "";
    private String order             = "2";
    private boolean    canShowFilter = true;
    private String     stc_name;
    private String     stc_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_localstore_goods_classfication);
        ButterKnife.inject(this);
        mInflater = LayoutInflater.from(this);
        context = this;
        activity = this;
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // The launching intent must carry these extras. getExtras returns null when there are
        // none, and the get calls would then throw.
        stc_name = (String) extras.get("stc_name");
        stc_id = (String) extras.get("stc_id");
        store_id = (String) extras.get("store_id");
        // Falls back to an empty string when no token is stored.
        token = SharedPreferencesUtil.getString(context, "token", "");
        initUI();
        initData();
    }

    protected void initUI() {
        initTitleBar();
        // Runs before initData, so the title is set and the load-more listener is attached before
        // either request replies.
        initSwipeRefreshLayout();
    }

    private void initData() {
        initTagData();
        requestWares(true);
    }

    private void initSwipeRefreshLayout() {
        // Pull-to-refresh is turned off; the layout is used only for load-more at the bottom.
        classficationSwipe.setEnableRefresh(false);
        classficationSwipe.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                if (hasmore) {
                    loadMoreData();
                } else {
                    ToastUtil.makeText(context, "没有更多了...");
                    classficationSwipe.finishLoadmore();
                }
            }
        });
    }

    private void initTagData() {
        HttpParams map = new HttpParams();
        map.put("token", token);
        map.put("store_id", store_id);
        map.put("stc_id", stc_id);
        // Asks for the sub-categories under stc_id; the reply fills the tag row.
        OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=shopping&op=store_goods_class", this, map, new DialogCallback<ResponseBean<LocalStoreClassficationInfo>>(this, false, false) {
            @Override
            public void onSuccess(Response<ResponseBean<LocalStoreClassficationInfo>> response) {
                mTagList = response.body().data.getClass_list();
                // The tag row is shown only when at least one sub-category comes back. A null or
                // empty list hides it.
                if (mTagList != null && mTagList.size() > 0) {
                    initTagUI(mTagList);
                    tagFlowLayout.setVisibility(View.VISIBLE);
                } else {
                     tagFlowLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initTagUI(List<LocalStoreClassficationInfo.ClassListBean> mTagList) {
        List<TagBean> mTagBeans = new ArrayList<>();
        for (int i = 0; i < mTagList.size(); i++) {
            // The category id goes into each TagBean, and selectedTag reads it back with getId as
            // the new stc_id.
            String value = mTagList.get(i).getStc_id();
            String name = mTagList.get(i).getStc_name();
            TagBean mTagBean = new TagBean(value, name);
            mTagBeans.add(mTagBean);
        }
        tagFlowLayout.setSelectedListener(new OnTagSelectedListener() {
            @Override
            public void selected(View view, int position, List<TagBean> beens) {
                // position indexes beens, the tag list that selectedTag reads the new id from.
                selectedTag(position, beens);
            }

            @Override
            public void unSelected(View view, int position, List<TagBean> beens) {
                Toast.makeText(LocalStoreGoodsClassficationActivity.this, "unSelected" + position, Toast.LENGTH_SHORT).show();
            }
        });
        tagFlowLayout.setMinVisibleHeight(30);
        tagFlowLayout.setMaxVisibleHeight(150);
        tagFlowLayout.setAnimationDuration(600);
        tagFlowLayout.setBackGroundColor(getResources().getColor(R.color.primary_text));
        tagFlowLayout.setItemModel(100001);
        TagAdapter<TagBean> mTagAdapter = new MyTagAdapter(this);
        mTagAdapter.addAllTags(mTagBeans);
        tagFlowLayout.setTagAdapter(mTagAdapter);
        // Preselects the first tag in the row.
        tagFlowLayout.setSelectedPosition(0);
    }

    private void initTitleBar() {
        tvActivitytitle.setText(stc_name);
    }

    private void loadMoreData() {
        // The page number is advanced before the request. onError steps it back, so a failed page
        // is asked for again on the next load-more. For example, if page 2 fails, curPage returns
        // to 1 and the next pull requests page 2 again.
        curPage += 1;
        state = STATE_MORE;
        requestWares(false);
    }

    /**
     * showLoadding is passed to the callback and reused unchanged when the request is retried
     * through onReLoading.
     */
    private void requestWares(final boolean showLoadding) {
        HttpParams map = new HttpParams();
        map.put("token", token);
        map.put("store_id", store_id);
        map.put("page", "" + pageSize);
        map.put("curpage", "" + curPage);
        map.put("stc_id", stc_id);
        OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=shopping&op=store_goods_list", this, map, new DialogCallback<ResponseBean<LocalStoreClassficationFGoodsListInfo>>(this, showLoadding, false) {
            @Override
            public void onError(Response<ResponseBean<LocalStoreClassficationFGoodsListInfo>> response) {
                super.onError(response);
                // Rolls back only while the load-more footer is active, so a failed first-page or
                // tag request leaves curPage at 1.
                if (classficationSwipe.isLoading()) {
                    curPage -= 1;
                    classficationSwipe.finishLoadmore();
                }
            }

            @Override
            public void onReLoading() {
                super.onReLoading();
                // Repeats with the same flag and the current curPage and state.
                requestWares(showLoadding);
            }

            @Override
            public void onSuccess(Response<ResponseBean<LocalStoreClassficationFGoodsListInfo>> response) {
                // Three outcomes. A non-empty list hides the empty view and shows the rows. An
                // empty reply to a load-more only stops the footer and keeps the rows already
                // shown. Any other empty reply shows the empty view and hides the grid.
                mDatas = response.body().data.getGoods_list();
                hasmore = response.body().hasmore;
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

    private void selectedTag(int i, List<TagBean> beans) {
        // Switches the category whose goods are listed. Later load-more requests also use this id.
        stc_id = beans.get(i).getId();
        LogUtil.e("selectedTag", stc_id);
        curPage = 1;
        state = STATE_NORMAL;
        // The grid is cleared before the request so goods from the previous tag do not stay on
        // screen while the new page loads.
        if (classficationGrideViewAdapter != null) classficationGrideViewAdapter.clearData();
        requestWares(true);
    }

    private void showCategoryWaresData() {
        switch (state) {
            case STATE_NORMAL:
                // The first normal load creates the adapter and attaches a two-column
                // GridLayoutManager; later normal loads only swap the data.
                if (classficationGrideViewAdapter == null) {
                    classficationGrideViewAdapter = new LocalStoreClassficationGrideViewAdapter(context, mDatas);
                    rvGoods.setLayoutManager(new GridLayoutManager(context, 2));
                    rvGoods.setAdapter(classficationGrideViewAdapter);
                    rvGoods.setItemAnimator(new DefaultItemAnimator());
                } else {
                    classficationGrideViewAdapter.setData(mDatas);
                }
                break;
            case STATE_MORE:
                // New rows are inserted at the current row count, so they follow the existing
                // ones. For example, with 10 rows shown, the next 10 go in at position 10, and the
                // list then scrolls to position 20.
                classficationGrideViewAdapter.addData(classficationGrideViewAdapter.getDatas().size(), mDatas);
                rvGoods.scrollToPosition(classficationGrideViewAdapter.getDatas().size());
                classficationSwipe.finishLoadmore();
                break;
        }
        // Makes the grid visible again after an earlier empty reply hid it.
        rvGoods.setVisibility(View.VISIBLE);
    }

    private void showNocontant(boolean show) {
        if (show) {
            nocontant.setVisibility(View.VISIBLE);
        } else {
            nocontant.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.ll_back, R.id.ll_search})
    public void onClick(View view) {
        // Back closes this screen. Search opens GoodsSearchActivity and passes only the store id.
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_search:
                Intent intent = new Intent(context, GoodsSearchActivity.class);
                intent.putExtra("store_id", store_id);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.reset(this);
        // Cancels any OkGo requests registered under this activity as their tag.
        OkGo.getInstance().cancelTag(this);
    }
}
