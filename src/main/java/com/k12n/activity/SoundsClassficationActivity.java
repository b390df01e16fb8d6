/*
 * Shows a paged list of audio resources for the single category passed in the launching Intent.
 * Grade and edition filter tabs come from a server reply, and there is a fixed row of three sort
 * tabs. onCreate binds the views, reads the category extras and the saved token, and starts the
 * filter request and the first list request. It then sets up the title, the load-more gesture and
 * the sort tabs. Selecting any tab stores its tag in grade_id, edition_id or type and reloads from
 * page 1, while pulling at the bottom fetches and appends the next page. The shared state field
 * tells the reply handler whether to replace or append, and hasmore from the latest reply decides
 * whether another page may be requested.
 */
package com.k12n.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.k12n.R;
import com.k12n.adapter.ClassficationGrideViewAdapter;
import com.k12n.adapter.HomeSoundsRecommedGrideViewAdapter;
import com.k12n.customview.ListViewForScrollView;
import com.k12n.global.IOConstant;
import com.k12n.presenter.callbck.DialogCallback;
import com.k12n.presenter.net.bean.ClassficationInfo;
import com.k12n.presenter.net.bean.Resource;
import com.k12n.presenter.net.bean.basebean.ResponseBean;
import com.k12n.presenter.net.bean.datainfobean.SoundsClassTypeInfo;
import com.k12n.presenter.net.bean.datainfobean.SoundsRecommendInfo;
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

public class SoundsClassficationActivity extends BaseActivity {
    private static final int TAG_DEFAULT = 10;
    private static final int TAG_POPULARITY = 12;
    private static final int TAG_PRICE = 13;
    private static final int TAG_SALE = 11;

    @InjectView(R.id.iv_titlebar_left)
    ImageView ivTitlebarLeft;
    @InjectView(R.id.tv_class_title)
    TextView tvClassTitle;
    @InjectView(R.id.tv_searchkey)
    TextView tvSearchkey;
    @InjectView(R.id.ll_search)
    LinearLayout llSearch;
    @InjectView(R.id.rl_titlebar_bg)
    RelativeLayout rlTitlebarBg;
    @InjectView(R.id.iv_filterdown)
    ImageView ivFilterdown;
    @InjectView(R.id.tv_filter)
    TextView tvFilter;
    @InjectView(R.id.rl_filter)
    RelativeLayout rlFilter;
    @InjectView(R.id.tab_soundsclass_sort)
    TabLayout tabSoundsclassSort;
    @InjectView(R.id.ll_soudsclass_sort)
    RelativeLayout llSoudsclassSort;
    @InjectView(R.id.tab_soundsclass_grade)
    TabLayout tabSoundsclassGrade;
    @InjectView(R.id.tab_soundsclass_publisher)
    TabLayout tabSoundsclassPublisher;
    @InjectView(R.id.ll_soudsclass_filter)
    LinearLayout llSoudsclassFilter;
    @InjectView(R.id.gv_home)
    ListViewForScrollView gvHome;
    @InjectView(R.id.iv_nocontant)
    ImageView ivNocontant;
    @InjectView(R.id.nocontant)
    RelativeLayout nocontant;
    @InjectView(R.id.ll_searchresult)
    LinearLayout llSearchresult;
    @InjectView(R.id.classfication_swipe)
    SmartRefreshLayout classficationSwipe;


    /**
     * Read from SharedPreferences in onCreate before the first requests, and re-read at the start
     * of every list request; requestClass sends whatever the field holds.
     */
    private String token;
    private String class_name;
    private String class_id;
    private ClassficationGrideViewAdapter classficationGrideViewAdapter;

    public Context context;
    private Activity activity;
    private List<ClassficationInfo.GoodsListBean> mDatas;
    private HomeSoundsRecommedGrideViewAdapter homeGrideViewAdapter;
    private ArrayList<Resource> soundsList;
    private boolean hasmore;
    /**
     * One-based: reset to 1 by refreshSoundsData, raised by loadMoreData and lowered again when a
     * load-more request fails.
     */
    private int curPage = 1;//页数
    private int pageSize = 10;//每页的数量
    private final int STATE_NORMAL = 0;//初始状态
    private final int STATE_REFRESH = 1;//下拉刷新
    private final int STATE_MORE = 2;      //加载更多
    /**
     * Tells the list reply whether to replace the items (STATE_NORMAL) or append to them
     * (STATE_MORE). Only refreshSoundsData sets it back to STATE_NORMAL, so after a load-more it
     * stays STATE_MORE until a tab is chosen.
     */
    private int state = STATE_NORMAL;  //初始状态
    private String key = "";
    private String order = "2";
    /**
     * grade_id, edition_id and type start at "0" and are sent with every list request. A tab
     * selection overwrites one of them with that tab's tag.
     */
    private String grade_id = "0";//年级
    private String edition_id = "0";//版本
    private String type = "0";//排序方式
    /**
     * True while the filter panel is hidden, so the next tap on the filter row opens it.
     */
    private boolean canShowFilter = true;

    private ArrayList<String> listTitles;

    /**
     * 初始化数据
     */
    private void initData() {
        // The two requests are independent; the list request does not wait for the grade and
        // edition tabs or use their reply.
        requestClass();
        requestSoundsData();

    }

    /**
     * 请求音频列表数据
     */
    private void requestSoundsData() {
        token = SharedPreferencesUtil.getString(context, "token", "");
        HttpParams params = new HttpParams();
        params.put("token", token);
        params.put("is_recommend", "0");
        params.put("res_type_id", class_id);
        params.put("grade_id", grade_id);
        params.put("edition_id", edition_id);
        // The page size goes out under "page" and the page number under "curpage": on the third
        // page with 10 per page, the server receives page=10 and curpage=3.
        params.put("page", "" + pageSize);
        params.put("curpage", "" + curPage);
        params.put("type", type);
        OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=index&op=resources_recommend", this, params, new DialogCallback<ResponseBean<SoundsRecommendInfo>>(this, true, true) {
            @Override
            public void onReLoading() {
                // Resends the request built from the current field values.
                super.onReLoading();
                requestSoundsData();
            }

            @Override
            public void onSuccess(Response<ResponseBean<SoundsRecommendInfo>> response) {
                soundsList = (ArrayList<Resource>) response.body().data.getSounds_list();
                // Overwritten by every reply, so only the most recent page decides whether
                // load-more may fetch again.
                hasmore = response.body().hasmore;
                // A null or empty result on a reload shows the empty view and hides the list. On
                // load-more it only ends the footer. A later non-empty result shows the list again.
                if (soundsList != null && soundsList.size() > 0) {
                    initGrideViewData(soundsList);
                    showNocontant(false);
                } else if (state == STATE_MORE) {
                    classficationSwipe.finishLoadmore();
                } else {
                    showNocontant(true);
                    gvHome.setVisibility(View.GONE);
                }

            }

            @Override
            public void onError(Response<ResponseBean<SoundsRecommendInfo>> response) {
                super.onError(response);
                // loadMoreData raised curPage before sending, so a failed load-more steps it back.
                // If fetching page 3 fails, curPage returns to 2 and the next pull asks for 3
                // again. A failed first load or filtered reload leaves the page number unchanged.
                if (state == STATE_MORE) {
                    curPage--;
                    classficationSwipe.finishLoadmore();
                }
            }
        });

    }


    /**
     * 请求年级版本数据
     */
    private void requestClass() {
        HttpParams params = new HttpParams();
        params.put("token", token);
        OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=index&op=get_grade_edition", this, params, new DialogCallback<ResponseBean<SoundsClassTypeInfo>>(this, true, false) {
            @Override
            public void onError(Response<ResponseBean<SoundsClassTypeInfo>> response) {
                super.onError(response);
            }

            @Override
            public void onReLoading() {
                super.onReLoading();
            }

            @Override
            public void onSuccess(Response<ResponseBean<SoundsClassTypeInfo>> response) {
                List<SoundsClassTypeInfo.GradeListBean> grade_list = response.body().data.getGrade_list();
                List<SoundsClassTypeInfo.EditionListBean> edition_list = response.body().data.getEdition_list();
                // The two lists fill separate tab rows, and each row is hidden when its list is
                // null or empty.
                initGradeTab(grade_list);
                initPublisherTab(edition_list);
            }
        });
    }

    /**
     * 初始化年级tab选项
     */
    private void initGradeTab(List<SoundsClassTypeInfo.GradeListBean> grade_list) {
        if (grade_list != null && grade_list.size() > 0) {
            for (int i = 0; i < grade_list.size(); i++) {
                SoundsClassTypeInfo.GradeListBean gradeListBean = grade_list.get(i);
                // Each tab carries its grade ID as its tag, which is read back into grade_id when
                // the tab is selected.
                tabSoundsclassGrade.addTab(tabSoundsclassGrade.newTab().setText(gradeListBean.getGrade_name()).setTag(gradeListBean.getGrade_id()));
                tabSoundsclassGrade.setVisibility(View.VISIBLE);
            }
            // The listener is attached only after all tabs are added, so adding them does not
            // itself call refreshSoundsData. Reselecting the current tab does nothing.
            tabSoundsclassGrade.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    grade_id = tab.getTag().toString();
                    refreshSoundsData();
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
        } else {
            tabSoundsclassGrade.setVisibility(View.GONE);
        }
    }


    /**
     * 初始化出版社版本tab选项
     */
    private void initPublisherTab(List<SoundsClassTypeInfo.EditionListBean> edition_list) {
        if (edition_list != null && edition_list.size() > 0) {
            for (int i = 0; i < edition_list.size(); i++) {
                SoundsClassTypeInfo.EditionListBean editionListBean = edition_list.get(i);
                // Same pattern as the grade row: the edition ID is the tag, and edition_id is the
                // field it sets.
                tabSoundsclassPublisher.addTab(tabSoundsclassPublisher.newTab().setText(editionListBean.getEdition_name()).setTag(editionListBean.getEdition_id()));
                tabSoundsclassPublisher.setVisibility(View.VISIBLE);
            }
            tabSoundsclassPublisher.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    edition_id = tab.getTag().toString();
                    refreshSoundsData();
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
        } else {
            tabSoundsclassPublisher.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化排序tab
     */
    private void initTab() {
        listTitles = new ArrayList<>();
        listTitles.add("综合排序");
        listTitles.add("播放最多");
        listTitles.add("最近更新");

        for (int i = 0; i < listTitles.size(); i++) {
            // The tag is the tab index as a string, so the three sort choices send type "0", "1"
            // and "2" in order. The default "0" matches the first tab.
            tabSoundsclassSort.addTab(tabSoundsclassSort.newTab().setText(listTitles.get(i)).setTag("" + i));
        }
        tabSoundsclassSort.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                type = tab.getTag().toString();
                refreshSoundsData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    private void initGrideViewData(ArrayList<Resource> list) {

        // STATE_NORMAL replaces the adapter's data, creating and attaching the adapter on first
        // use. STATE_MORE appends after the last item and scrolls toward the new end.
        // STATE_REFRESH only goes on to show the list.
        switch (state) {
            case STATE_NORMAL:
                if (homeGrideViewAdapter == null) {
                    homeGrideViewAdapter = new HomeSoundsRecommedGrideViewAdapter(this);
                    gvHome.setAdapter(homeGrideViewAdapter);
                    homeGrideViewAdapter.setData(list);
                } else {
                    homeGrideViewAdapter.setData(list);
                }
                finishRefreshData();
                break;
            case STATE_REFRESH:
                break;
            case STATE_MORE:
                // Inserting at the current size appends: with 10 items shown, the next page goes
                // in from index 10.
                homeGrideViewAdapter.addData(homeGrideViewAdapter.getDatas().size(), list);
                gvHome.smoothScrollToPosition(homeGrideViewAdapter.getDatas().size());
                classficationSwipe.finishLoadmore();

                break;
        }
        // Shown in every case because an empty first-page reply hides the list.
        gvHome.setVisibility(View.VISIBLE);

    }

    /**
     * 停止刷新操作
     */
    private void finishRefreshData() {
        // Ends a refresh only when the layout exists and reports one in progress; called after
        // each first-page or filtered result.
        if (classficationSwipe != null) {
            if (classficationSwipe.isRefreshing()) {
                classficationSwipe.finishRefresh();
            }
        }
    }


    private boolean reclick = false;

    private void initUI() {
        gvHome.setFocusable(false);
        tvClassTitle.setText(class_name);
        initSwipeRefreshLayout();
        initTab();


    }

    /**
     * 初始化上拉加载
     */
    private void initSwipeRefreshLayout() {

        // Only the bottom load-more gesture is enabled. When the last reply said hasmore is false,
        // the gesture shows a toast and closes the footer without sending a request.
        classficationSwipe.setEnableRefresh(false);
        classficationSwipe.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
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
     * 刷新音频数据
     */
    private void refreshSoundsData() {
        // Every filter or sort change goes through here: page 1, replace mode, and the old items
        // cleared before the request. Old results are not visible while it runs, and a failed
        // request leaves the list empty.
        state = STATE_NORMAL;
        curPage = 1;
        if (homeGrideViewAdapter != null) {
            homeGrideViewAdapter.clearData();
        }
        requestSoundsData();
    }

    /**
     * 加载更多
     */
    private void loadMoreData() {
        curPage++;
        state = STATE_MORE;
        requestSoundsData();
    }

    @OnClick({R.id.iv_titlebar_left, R.id.ll_search, R.id.rl_filter})
    public void onClick(View view) {
        // The default label sits before rl_filter, but Java matches cases by value, so taps on the
        // filter row still reach showFilter.
        switch (view.getId()) {
            case R.id.iv_titlebar_left:
                finish();
                break;
            case R.id.ll_search:
                startActivity(new Intent(context, SoundsSearchActivity.class));
                break;
            default:
                break;
            case R.id.rl_filter:
                showFilter();
                break;

        }
    }

    /**
     * 显示隐藏筛选
     */
    private void showFilter() {
        // Each branch sets the icon, the label and the panel visibility together and then flips
        // canShowFilter, so each tap alternates between open and closed.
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


    /**
     * 展示暂无内容
     */
    private void showNocontant(boolean show) {
        if (show) {
            nocontant.setVisibility(View.VISIBLE);
        } else {
            nocontant.setVisibility(View.GONE);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classfication_souds);
        // Views must be bound before initData and initUI touch them. The token is read before
        // initData because requestClass sends the field as it stands.
        ButterKnife.inject(this);
        context = this;
        activity = this;
        // The launching Intent must carry both extras as strings. class_name becomes the title,
        // and class_id is the category sent as res_type_id with each list request.
        class_name = (String) getIntent().getExtras().get("class_name");
        class_id = (String) getIntent().getExtras().get("class_id");
        token = SharedPreferencesUtil.getString(context, "token", "");
        initData();
        initUI();
    }

    @Override
    protected void onStart() {
        super.onStart();

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // ButterKnife.reset nulls the view fields, then cancelTag drops OkGo requests tagged with
        // this activity.
        ButterKnife.reset(this);
        OkGo.getInstance().cancelTag(this);
    }
}
