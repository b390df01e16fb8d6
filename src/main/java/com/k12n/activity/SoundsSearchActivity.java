/*
 * Runs a search screen for audio resources. It shows popular keywords from the server and the
 * locally stored search history as tag clouds, and on a search it loads a paged result list or
 * shows a no-content view. A typed search, a tag tap or a sort-tab change sets searchKey or type,
 * resets curPage and state, and calls requestSoundsData. That method records the key in the
 * history database and posts the query; on success initGrideViewData either replaces the adapter's
 * list (STATE_NORMAL) or appends to it (STATE_MORE). Load-more raises curPage and uses hasmore
 * from the last response. searchHistoryDB is first created in initHistory during initUI, so it
 * exists before any request.
 */
package com.k12n.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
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
import com.k12n.customview.ObservableScrollView;
import com.k12n.db.SearchHistoryHelper;
import com.k12n.global.IOConstant;
import com.k12n.presenter.callbck.DialogCallback;
import com.k12n.presenter.net.bean.ClassficationInfo;
import com.k12n.presenter.net.bean.PopularSearchInfo;
import com.k12n.presenter.net.bean.Resource;
import com.k12n.presenter.net.bean.basebean.ResponseBean;
import com.k12n.presenter.net.bean.datainfobean.SoundsRecommendInfo;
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
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

public class SoundsSearchActivity extends BaseActivity {
    @InjectView(R.id.iv_titlebar_left)
    ImageView ivTitlebarLeft;
    @InjectView(R.id.tv_serach)
    TextView tvSerach;
    @InjectView(R.id.et_bookname)
    EditText etBookname;
    @InjectView(R.id.rl_search)
    RelativeLayout rlSearch;
    @InjectView(R.id.popularsearch)
    TextView popularsearch;
    @InjectView(R.id.rl_populartitle)
    RelativeLayout rlPopulartitle;
    @InjectView(R.id.flowlayout_hot)
    TagFlowLayout flowlayoutHot;
    @InjectView(R.id.rl_popularsearch)
    LinearLayout rlPopularsearch;
    @InjectView(R.id.history_deleteall)
    ImageView historyDeleteall;
    @InjectView(R.id.tv_history)
    TextView tvHistory;
    @InjectView(R.id.rl_historytitle)
    RelativeLayout rlHistorytitle;
    @InjectView(R.id.flowlayout_history)
    TagFlowLayout flowlayoutHistory;
    @InjectView(R.id.rl_historysearch)
    RelativeLayout rlHistorysearch;
    @InjectView(R.id.ll_searchhistory)
    LinearLayout llSearchhistory;
    @InjectView(R.id.tab_soundsclass_sort)
    TabLayout tabSoundsclassSort;
    @InjectView(R.id.gv_home)
    ListViewForScrollView gvHome;
    @InjectView(R.id.iv_nocontant)
    ImageView ivNocontant;
    @InjectView(R.id.nocontant)
    RelativeLayout nocontant;
    @InjectView(R.id.sv_home)
    ObservableScrollView svHome;
    @InjectView(R.id.classfication_swipe)
    SmartRefreshLayout classficationSwipe;
    @InjectView(R.id.ll_searchresult)
    LinearLayout llSearchresult;

    private String class_name;
    private String class_id;
    private String searchKey;
    private boolean reclick = false;//是否重复点击
    private SearchHistoryHelper searchHistoryDB;
    /**
     * Replaced wholesale by each database query rather than edited in place.
     */
    private ArrayList<String> allHistorys = new ArrayList();
    /**
     * Holds at most the first 15 history entries when the database has more than 15.
     */
    private ArrayList<String> usedHistorys = new ArrayList();
    public Context context;
    private String token;
    private boolean isFromClass;//是否从分类点进来，若是则不需要现实搜索历史
    @InjectView(R.id.bottom_container)
    FrameLayout bottomContainer;

    private static final int TAG_PRICE = 13;//价格找切换
    private static final int TAG_SALE = 11;//按销量切换
    private static final int TAG_DEFAULT = 10;//默认排序
    private ClassficationGrideViewAdapter classficationGrideViewAdapter;
    private List<ClassficationInfo.GoodsListBean> mDatas;
    private ArrayList<String> listTitles;
    private boolean hasmore;

    private HomeSoundsRecommedGrideViewAdapter homeGrideViewAdapter;
    private ArrayList<Resource> soundsList;
    /**
     * STATE_NORMAL means the next response replaces the list; STATE_MORE means it is appended.
     */
    private final int STATE_NORMAL = 0;
    private final int STATE_REFRESH = 1;
    private final int STATE_MORE = 2;
    private int state = STATE_NORMAL;// 正常状态;
    private String key = "";
    private String order = "2";//排序（1为升序，2为降序）
    /**
     * One-based page number sent as "curpage"; load-more raises it before the request and a failed
     * load-more lowers it again.
     */
    private int curPage = 1;
    /**
     * Sent under the parameter name "page", so the server receives the page size there, not the
     * page number.
     */
    private int pageSize = 10;
    /**
     * Set from the selected tab's tag string, which is its index "0", "1" or "2".
     */
    private String type="0";//排序类型 0综合排序 1播放量 2发布时间


    /**
     * 延时让输入法显示出来
     *
     * @param v
     */
    public static void TimerShowKeyboard(final View v) {
        // The task runs once after 10 ms on the Timer's own background thread. It shows the
        // keyboard only when the input method is not already active for v, then cancels the timer
        // so the thread does not linger.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) v.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                boolean isOpen = inputManager.isActive(v);
                if (!isOpen) {
                    inputManager.toggleSoftInput(InputMethodManager.RESULT_UNCHANGED_SHOWN, InputMethodManager.HIDE_NOT_ALWAYS);
                }
                timer.cancel();
                return;
            }
        }, 10);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_sounds);
        ButterKnife.inject(this);
        context = this;
        // The token is read only when extras exist. requestSoundsData reads it again before each
        // query anyway.
        if (getIntent().getExtras() != null) {
            class_name = (String) getIntent().getExtras().get("class_name");
            class_id = (String) getIntent().getExtras().get("class_id");
            token = SharedPreferencesUtil.getString(context, "token", "");
        }
        // initUI runs first so that the history section's own visibility is set before the outer
        // container is shown or hidden below.
        initUI();
        // Coming in with both a class name and a class id hides the history block. Otherwise
        // history is shown and focus plus the keyboard are requested for typing.
        if (!TextUtils.isEmpty(class_name) && !TextUtils.isEmpty(class_id)) {
            llSearchhistory.setVisibility(View.GONE);
        } else {
            llSearchhistory.setVisibility(View.VISIBLE);
            showSoftInputFromWindow();
        }
        etBookname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text that is empty or only whitespace counts as cleared. Results and the
                // no-content view are hidden, and history is reloaded from the database so keys
                // added by earlier searches appear.
                if (etBookname.getText().toString().trim().equals("")) {
                    llSearchresult.setVisibility(View.GONE);
                    nocontant.setVisibility(View.GONE);
                    initHistory();
                    llSearchhistory.setVisibility(View.VISIBLE);
                }
            }
        });


        etBookname.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // requestSoundsData hides the cursor when a search starts; touching the field
                // brings it back. Returning false lets the EditText still handle the touch itself.
                etBookname.setCursorVisible(true);
                return false;
            }
        });

        etBookname.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView tv, int actionId, KeyEvent event) {
                // Search, a null action (as a hardware Enter may send) or the Enter key code all
                // close the keyboard and start the search. Returning true consumes the event; any
                // other action falls through to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || actionId == EditorInfo.IME_NULL
                        || actionId == KeyEvent.KEYCODE_ENTER) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    search();
                    return true;
                }
                return false;
            }
        });

    }


    /**
     * 点击事件
     *
     * @param view
     */
    @OnClick({R.id.iv_titlebar_left, R.id.tv_serach, R.id.history_deleteall})
    public void onClick(View view) {

        // Bound to the three ids in the annotation, which the injector also wires directly.
        switch (view.getId()) {
            case R.id.iv_titlebar_left:
                finish();
                break;
            case R.id.tv_serach:
                search();
                break;
            case R.id.history_deleteall:
                // Clears the stored history and hides its section. The tags already in the flow
                // layout stay there until initHistory runs again.
                searchHistoryDB.deleteAllHistory();
                rlHistorysearch.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels OkGo requests tagged with this activity, so their callbacks do not update the
        // views of a finished screen.
        OkGo.getInstance().cancelTag(this);
    }

    /**
     * 初始化控件以及数据
     */
    private void initUI() {
        // The popular-keyword request is sent at once. History is read from the database
        // synchronously; the tabs only add listeners.
        initPopularity();
        initHistory();
        initSwipeRefreshLayout();
        initTab();
    }

    /**
     * 刷新
     */
    private void initSwipeRefreshLayout() {
        // 加载更多
        classficationSwipe.setEnableRefresh(false);
        // Pull-to-refresh is off, so this screen only pages forward. hasmore comes from the most
        // recent response; when it is false, the footer is closed at once after a toast.
        classficationSwipe.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // 获取更多数据,并判断是否有更多数据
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
     * 设置热门搜索
     */
    private void initPopularity() {
        String token = SharedPreferencesUtil.getString(context, "token", "");
        HttpParams params = new HttpParams();
        params.put("token", token);
        OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=index&op=search_key_resources_list", this, params,
                new DialogCallback<ResponseBean<PopularSearchInfo>>(SoundsSearchActivity.this, true, true) {


                    @Override
                    public void onSuccess(Response<ResponseBean<PopularSearchInfo>> response) {
                        PopularSearchInfo popularSearchInfo = response.body().data;

                        ArrayList<String> arrayList = new ArrayList();
                        // A null or empty list hides the whole popular-search block instead of
                        // showing an empty tag cloud.
                        if (popularSearchInfo.getList() != null && popularSearchInfo.getList().size() > 0) {
                            arrayList = (ArrayList<String>) popularSearchInfo.getList();
                            setData(flowlayoutHot, arrayList);
                        } else {
                            rlPopularsearch.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Response<ResponseBean<PopularSearchInfo>> response) {
                        super.onError(response);
                        // A failed request also hides the block; onReLoading below retries by
                        // sending the whole request again.
                        rlPopularsearch.setVisibility(View.GONE);
                    }

                    @Override
                    public void onReLoading() {
                        super.onReLoading();
                        initPopularity();
                    }

                });
    }

    /**
     * 初始化搜索历史
     */
    private void initHistory() {
        // Cleared first because this method runs again each time the field is emptied; otherwise
        // the capped list would build up across calls.
        usedHistorys.clear();//先清空
        // A new helper is created on every call and kept in searchHistoryDB, which
        // requestSoundsData and the delete-all click then use.
        searchHistoryDB = new SearchHistoryHelper(context, "SoundsSearchHistory_db", null, 1);
        allHistorys = searchHistoryDB.queryAllHistory();
        if (allHistorys.size() > 0) {
            //最多显示15条历史
            if (allHistorys.size() <= 15) {
                setData(flowlayoutHistory, allHistorys);
            } else {
                // For example, 20 stored entries give a cloud of the first 15 in the order
                // queryAllHistory returns them.
                for (int i = 0; i < 15; i++) {
                    usedHistorys.add(allHistorys.get(i));

                }
                setData(flowlayoutHistory, usedHistorys);
            }
            rlHistorysearch.setVisibility(View.VISIBLE);

        } else {
            rlHistorysearch.setVisibility(View.GONE);
        }
    }


    private void initTab() {
        listTitles = new ArrayList<>();
        listTitles.add("综合排序");
        listTitles.add("播放最多");
        listTitles.add("最近更新");
        for (int i = 0; i < listTitles.size(); i++) {
            // Each tab's tag is its index as a string, so the tag can be sent as the "type"
            // parameter without any mapping.
            tabSoundsclassSort.addTab(tabSoundsclassSort.newTab().setText(listTitles.get(i)).setTag(i + ""));
        }
        // The listener is attached after the tabs are added, so the first tab's automatic
        // selection while adding does not fire a request. Reselecting the current tab does
        // nothing.
        tabSoundsclassSort.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A tab change keeps the current searchKey and reloads page 1 in the new order.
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
        // A normal load creates the adapter on first use and otherwise replaces its data.
        if (state == STATE_NORMAL) {
            if (homeGrideViewAdapter == null) {
                homeGrideViewAdapter = new HomeSoundsRecommedGrideViewAdapter(SoundsSearchActivity.this);
                gvHome.setAdapter(homeGrideViewAdapter);
                homeGrideViewAdapter.setData(list);

            } else {
                homeGrideViewAdapter.setData(list);
            }
            finishRefreshData();
        } else if (state == STATE_MORE) {
            // Appends at the current end and scrolls there. For example, with 10 items shown, the
            // next page goes in at index 10 and the list scrolls toward position 20.
            homeGrideViewAdapter.addData(homeGrideViewAdapter.getDatas().size(), list);
            gvHome.smoothScrollToPosition(homeGrideViewAdapter.getDatas().size());// 滚动到底部
            classficationSwipe.finishLoadmore();
        }
        // The visibility decision uses the adapter's whole list, not just this page. An empty
        // first page shows the no-content view, while an empty extra page leaves earlier results
        // visible.
        if (homeGrideViewAdapter.getDatas() != null && homeGrideViewAdapter.getDatas().size() > 0) {
            gvHome.setVisibility(View.VISIBLE);
            llSearchhistory.setVisibility(View.GONE);
            nocontant.setVisibility(View.GONE);
            llSearchresult.setVisibility(View.VISIBLE);
        } else {
            llSearchresult.setVisibility(View.GONE);
            llSearchhistory.setVisibility(View.GONE);
            nocontant.setVisibility(View.VISIBLE);
        }
        LogUtil.e("size", homeGrideViewAdapter.getDatas().size() + "");
    }

    /**
     * 结束刷新
     */
    private void finishRefreshData() {
        // Only finishes the refresh animation when one is actually running, so calling it after
        // every normal load is harmless.
        if (classficationSwipe != null && classficationSwipe.isRefreshing()) {
            classficationSwipe.finishRefresh();
        }
    }

    /**
     * 加载更多
     */
    private void loadMoreData() {
        // The page number rises before the request; onError lowers it again, so a failed page-3
        // fetch leaves curPage at 2 for the next try.
        curPage++;
        state = STATE_MORE;
        requestSoundsData();
    }

    /**
     * 刷新
     */
    private void refreshSoundsData() {
        // Same reset as search() but without reading or checking the text field; callers set
        // searchKey themselves.
        curPage = 1;
        state = STATE_NORMAL;
        if (homeGrideViewAdapter != null) {
            homeGrideViewAdapter.clearData();
        }
        requestSoundsData();
    }

    private void requestSoundsData() {
        isFromClass = false;
        //搜索前去掉光标
        etBookname.setCursorVisible(false);
        //从数据库查询出搜索历史和提示信息list
        allHistorys = searchHistoryDB.queryAllHistory();
        //判断搜索信息是不是已经存在中，如果存在则删除,否则不删除
        if (allHistorys.contains(searchKey)) {
            searchHistoryDB.deleteHistory(searchKey);
        }
        searchHistoryDB.insertHistory(searchKey);
        token = SharedPreferencesUtil.getString(context, "token", "");
        HttpParams params = new HttpParams();
        params.put("token", token);
        params.put("keyword", searchKey);
        params.put("is_recommend", "0");
        params.put("page", pageSize + "");
        params.put("curpage", curPage + "");
        params.put("type", type);
        // Page 2 of a search, for instance, posts page=10 and curpage=2 along with keyword, type
        // and the token.
        OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=index&op=resources_recommend", this, params,
                new DialogCallback<ResponseBean<SoundsRecommendInfo>>(SoundsSearchActivity.this, false, false) {

                    @Override
                    public void onSuccess(Response<ResponseBean<SoundsRecommendInfo>> response) {
                        SoundsRecommendInfo soundsRecommendInfo = response.body().data;
                        soundsList = (ArrayList<Resource>) soundsRecommendInfo.getSounds_list();
                        // hasmore is stored for the next load-more attempt before the list is
                        // shown.
                        hasmore = response.body().hasmore;
                        initGrideViewData(soundsList);
                    }

                    @Override
                    public void onError(Response<ResponseBean<SoundsRecommendInfo>> response) {
                        super.onError(response);
                        // Only a failed load-more rolls back the page and closes the footer. A
                        // failed normal load changes no page state.
                        if (state == STATE_MORE) {
                            curPage--;
                            classficationSwipe.finishLoadmore();
                        }
                    }

                });
    }


    /**
     * 开始搜索
     */
    private void search() {
        // The untrimmed text is kept as the key; only the emptiness check trims it. "  abc " is
        // therefore sent and stored with its spaces.
        searchKey = etBookname.getText().toString();
        //如果没有输入搜索内容，则不做操作
        if (TextUtils.isEmpty(searchKey.trim())) {
            ToastUtil.makeText(SoundsSearchActivity.this, "请输入关键字");
        } else {
            curPage = 1;
            state = STATE_NORMAL;
            if (homeGrideViewAdapter != null) {
                homeGrideViewAdapter.clearData();
            }
            requestSoundsData();
        }

    }

    /**
     * 给流式布局设置标签，点击标签即按该标签搜索
     *
     * @param flowlayoutHot
     * @param datas
     */
    private void setData(TagFlowLayout flowlayoutHot, ArrayList<String> datas) {
        // Serves both the popular and history clouds; the parameter shadows the field of the same
        // name. The click handler captures dataList, so a tag maps back to exactly the strings
        // shown.
        final ArrayList<String> dataList = datas;
        final LayoutInflater mInflater = LayoutInflater.from(this);
        flowlayoutHot.setAdapter(new TagAdapter<String>(dataList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) mInflater.inflate(R.layout.tv,
                        flowlayoutHot, false);
                tv.setText(s);
                return tv;
            }
        });
        flowlayoutHot.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {

                // A tapped tag is searched directly through refreshSoundsData; the text field is
                // left unchanged and the empty-key check in search() is skipped.
                searchKey = dataList.get(position);
                refreshSoundsData();
                // Returning true marks the tap as handled by this listener.
                return true;
            }
        });
        flowlayoutHot.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
            }
        });

    }

    /**
     * 自动弹出键盘
     */
    public void showSoftInputFromWindow() {
        // The window flag asks for the keyboard to be visible when the window gets focus.
        // ADJUST_PAN pans the window to keep the field in view instead of resizing the layout.
        etBookname.setFocusable(true);
        etBookname.setFocusableInTouchMode(true);
        etBookname.requestFocus();
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }


}
