/*
 * Goods search screen that runs in one of two modes: a category listing, chosen when the launching
 * intent carries both class_id and class_name, or a keyword search typed into etBookname or picked
 * from the hot-word and history tag clouds. Both modes post to the same goods_list endpoint with
 * the current sort key, order and page number. The response goes through handleClassficationData
 * or handleSearchData into showCategoryWaresData, which either replaces the grid contents or
 * appends a page. The fields state, curPage, key, order, searchKey and isFromClass are shared by
 * these calls: the search button, tag clicks and tab changes set curPage to 1 and state to
 * STATE_NORMAL, while loadMoreData increments the page and sets STATE_MORE. Keyword history lives
 * in a SearchHistoryHelper database; initHistory reads it and searchKey writes to it.
 */
package com.k12n.activity;

import android.content.Context;
import android.graphics.Color;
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

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.k12n.R;
import com.k12n.adapter.ClassficationGrideViewAdapter;
import com.k12n.adapter.HomeGrideViewAdapter;
import com.k12n.db.SearchHistoryHelper;
import com.k12n.global.IOConstant;
import com.k12n.presenter.callbck.DialogCallback;
import com.k12n.presenter.net.bean.ClassficationInfo;
import com.k12n.presenter.net.bean.PopularSearchInfo;
import com.k12n.presenter.net.bean.basebean.ResponseBean;
import com.k12n.presenter.netUtil.OkUtil;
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

public class GoodsSearchActivity extends BaseActivity{

    /**
     * Tag values that initTab stores on the three tab TextViews; selectedTag finds the chosen tab
     * by comparing these boxed Integers with View.getTag(). The numbers only need to be distinct.
     */
    private static final int TAG_DEFAULT = 10;
    private static final int TAG_SALE = 11;
    private static final int TAG_PRICE = 13;

    @InjectView(R.id.bottom_container)
    FrameLayout bottomContainer;

    /**
     * Sort parameters sent with every goods_list request. The initial pair, key "" and order "2",
     * is the same one selectedTag sets for the default tab, so the first load matches the default
     * tab.
     */
    private String order = "2";
    private String key = "";

    /**
     * allHistorys holds whatever the database last returned; usedHistorys holds the subset of at
     * most 15 entries shown when more are stored.
     */
    private ArrayList<String> allHistorys = new ArrayList<>();
    private ArrayList<String> usedHistorys = new ArrayList<>();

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
    @InjectView(R.id.iv_nocontant)
    ImageView ivNocontant;
    @InjectView(R.id.nocontant)
    RelativeLayout nocontant;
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
    @InjectView(R.id.ll_searchresult)
    LinearLayout llSearchresult;
    @InjectView(R.id.classfication_swipe)
    SmartRefreshLayout classficationSwipe;

    /**
     * Toggle for the price tab: false means the next price click requests order "1", true means
     * order "2". Choosing any other tab sets it back to false.
     */
    private boolean reclick = false;
    /**
     * Keyword of the current keyword search, reused by loadMoreData and selectedTag for later
     * pages and re-sorts.
     */
    private String searchKey;
    private SearchHistoryHelper searchHistoryDB;

    /**
     * class_id, class_name and store_id come from intent extras; token is read from shared
     * preferences only when extras are present.
     */
    private String class_id,class_name,store_id,token;
    private boolean isFromClass; //是否来自分类

    /**
     * These tell showCategoryWaresData whether a response replaces the grid (STATE_NORMAL) or
     * appends to it (STATE_MORE). STATE_REFRESH is never assigned in this class, and
     * pull-to-refresh is switched off.
     */
    private final int STATE_NORMAL = 0;
    private final int STATE_REFRESH = 1;
    private final int STATE_MORE = 2;

    private int state = STATE_NORMAL;
    /**
     * One-based page number sent as curpage. After two load-mores it is 3, and a failed load-more
     * rolls it back by one.
     */
    private int curPage = 1; // 当前页
    private int pageSize = 10; // 请求数据时每页的大小
    /**
     * Only the list from the latest response; the adapter holds the accumulated items.
     */
    private List<ClassficationInfo.GoodsListBean> mDatas;
    private ClassficationGrideViewAdapter classficationGrideViewAdapter;
    /**
     * Copied from every response, even one without data, and checked by the load-more listener
     * before it asks for the next page.
     */
    private boolean hasmore;

    private HomeGrideViewAdapter homeGrideViewAdapter;

    /**
     * Assigned in onCreate before initUI, which needs it to open the history database.
     */
    public Context context;

    /**
     * Result handler for category mode. A null data body only ends a pending load-more and
     * otherwise leaves the screen as it was. A non-empty list hides history and the empty view,
     * then hands off to showCategoryWaresData. An empty list during load-more just stops the
     * footer, so items already shown stay; an empty first page switches to the no-content view.
     */
    private void handleClassficationData(ResponseBean<ClassficationInfo> response) {
        hasmore = response.hasmore;
        ClassficationInfo recommendInfo = response.data;
        if (recommendInfo == null) {
            if (state == STATE_MORE) classficationSwipe.finishLoadmore();
            return;
        }
        mDatas = recommendInfo.getGoods_list();
        if (mDatas != null && mDatas.size() > 0) {
            llSearchhistory.setVisibility(View.GONE);
            nocontant.setVisibility(View.GONE);
            llSearchresult.setVisibility(View.VISIBLE);
            showCategoryWaresData();
        } else if (state == STATE_MORE) {
            classficationSwipe.finishLoadmore();
        } else {
            llSearchresult.setVisibility(View.GONE);
            llSearchhistory.setVisibility(View.GONE);
            nocontant.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Makes the same decisions as handleClassficationData, but also shows or hides rvGoods itself.
     * Its own empty branch hides the list, so a later non-empty result must bring it back.
     */
    private void handleSearchData(ResponseBean<ClassficationInfo> response) {
        hasmore = response.hasmore;
        ClassficationInfo recommendInfo = response.data;
        if (recommendInfo == null) {
            if (state == STATE_MORE) classficationSwipe.finishLoadmore();
            return;
        }
        mDatas = recommendInfo.getGoods_list();
        if (mDatas != null && mDatas.size() > 0) {
            llSearchhistory.setVisibility(View.GONE);
            nocontant.setVisibility(View.GONE);
            rvGoods.setVisibility(View.VISIBLE);
            llSearchresult.setVisibility(View.VISIBLE);
            showCategoryWaresData();
        } else if (state == STATE_MORE) {
            classficationSwipe.finishLoadmore();
        } else {
            llSearchresult.setVisibility(View.GONE);
            llSearchhistory.setVisibility(View.GONE);
            nocontant.setVisibility(View.VISIBLE);
            rvGoods.setVisibility(View.GONE);
        }
    }


    /**
     * Rebuilds the history cloud from the database. usedHistorys is cleared first so that repeated
     * calls, including the text watcher's call each time the box is emptied, do not pile up
     * entries. With 20 stored entries, indices 0 to 14 are copied and shown; with 15 or fewer, the
     * full list is passed on directly. Each call creates a new helper and assigns it to
     * searchHistoryDB.
     */
    private void initHistory() {
        usedHistorys.clear();
        searchHistoryDB = new SearchHistoryHelper(context, "SearchHistory_db", null, 1);
        allHistorys = searchHistoryDB.queryAllHistory();
        if (allHistorys.size() > 0) {
            if (allHistorys.size() <= 15) {
                setData(flowlayoutHistory, allHistorys);
            } else {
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

    /**
     * Fetches hot search words for flowlayoutHot. An empty list or an error hides the whole
     * popular section, and when the dialog callback asks to reload, the same request is sent
     * again.
     */
    private void initPopularity() {
        String token = SharedPreferencesUtil.getString(context, "token", "");
        HttpParams params = new HttpParams();
        params.put("token",token);
        OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=index&op=search_key_list", this, params, new DialogCallback<ResponseBean<PopularSearchInfo>>(this, true, true) {
            @Override
            public void onSuccess(Response<ResponseBean<PopularSearchInfo>> response) {
                PopularSearchInfo popularSearchInfo = response.body().data;
                if (popularSearchInfo.getList() != null && popularSearchInfo.getList().size() > 0) {
                    // The cast expects the list to be an ArrayList, because setData takes an
                    // ArrayList.
                    ArrayList<String> dataList = (ArrayList<String>) popularSearchInfo.getList();
                    setData(flowlayoutHot, dataList);
                } else {
                    rlPopularsearch.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Response<ResponseBean<PopularSearchInfo>> response) {
                super.onError(response);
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
     * Only load-more is enabled. When the last response's hasmore was false, the listener stops
     * the footer at once and shows a toast instead of sending a request.
     */
    private void initSwipeRefreshLayout() {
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

    /**
     * Must run before any tab click, because selectedTag calls getTag().equals on each of these
     * TextViews.
     */
    private void initTab() {
        tvDefault.setTag(TAG_DEFAULT);
        tvSale.setTag(TAG_SALE);
        tvPrice.setTag(TAG_PRICE);
    }

    private void initUI() {
        initPopularity();
        initHistory();
        initSwipeRefreshLayout();
        initTab();
    }

    /**
     * Moves to the next page and marks the request as an append, then repeats the active mode's
     * query with the current key and order and without a dialog.
     */
    private void loadMoreData() {
        curPage++;
        state = STATE_MORE;
        if (isFromClass) {
            searchByID(class_id, key, order, false);
        } else {
            searchKey(searchKey, key, order, false);
        }
    }

    /**
     * 点击搜索
     */
    private void search() {
        // The raw text, including any surrounding spaces, is kept as the keyword; trimming is used
        // only to reject input that is empty or all whitespace.
        searchKey = etBookname.getText().toString();
        if (TextUtils.isEmpty(searchKey.trim())) {
            //判断输入内容是否为空
            ToastUtil.makeText(this, "请输入关键字");
        } else {
            searchKey(searchKey, key, order, true);
        }
    }

    /**
     * 进行搜索
     */
    private void searchByID(String classId, String key, String order, boolean needDialog) {
        // Set first so that loadMoreData and selectedTag send later pages and re-sorts back to
        // this category query.
        isFromClass = true;
        etBookname.setCursorVisible(false);
        HttpParams params = new HttpParams();
        params.put("token", token);
        params.put("key", key);
        params.put("order", order);
        // pageSize is sent as "page" and the current page number as "curpage"; with the defaults
        // that is page=10, curpage=1.
        params.put("page", pageSize + "");
        params.put("curpage", curPage + "");
        params.put("gc_id", classId);
        params.put("store_id", store_id);

        OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=goods&op=goods_list", this, params, new DialogCallback<ResponseBean<ClassficationInfo>>(this, needDialog, needDialog) {
            @Override
            public void onSuccess(Response<ResponseBean<ClassficationInfo>> response) {
                ResponseBean<ClassficationInfo> classficationInfoResponseBean = response.body();
                handleClassficationData(classficationInfoResponseBean);
            }

            @Override
            public void onError(Response<ResponseBean<ClassficationInfo>> response) {
                super.onError(response);
                // The page counter is rolled back only while the footer is still loading and the
                // request was a load-more, so the next load-more asks for the same page again; for
                // example, curPage 3 returns to 2.
                if (classficationSwipe.isLoading()) {
                    if (state == STATE_MORE) curPage--;
                    classficationSwipe.finishLoadmore();
                }
            }
        });
    }


    /**
     * 关键字搜索
     */
    private void searchKey(String keyword, String key, String order, boolean needDialog) {
        isFromClass = false;
        etBookname.setCursorVisible(false);
        // Every keyword request, including load-more and re-sorts, re-reads the history and writes
        // the keyword again. An existing entry is deleted first, so the keyword is written once
        // more rather than beside its old row.
        allHistorys = searchHistoryDB.queryAllHistory();
        if (allHistorys.contains(keyword)) {
            searchHistoryDB.deleteHistory(keyword);
        }
        searchHistoryDB.insertHistory(keyword);

        HttpParams params = new HttpParams();
        params.put("keyword", keyword);
        params.put("key", key);
        params.put("order", order);
        params.put("page", pageSize + "");
        params.put("curpage", curPage + "");
        params.put("store_id", store_id);

        OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=goods&op=goods_list", this, params, new DialogCallback<ResponseBean<ClassficationInfo>>(this, needDialog, false) {
            @Override
            public void onSuccess(Response<ResponseBean<ClassficationInfo>> response) {
                ResponseBean<ClassficationInfo> classficationInfoResponseBean = response.body();
                handleSearchData(classficationInfoResponseBean);
            }

            @Override
            public void onError(Response<ResponseBean<ClassficationInfo>> response) {
                super.onError(response);
                if (classficationSwipe.isLoading()) {
                    if (state == STATE_MORE) curPage--;
                    classficationSwipe.finishLoadmore();
                }
            }
        });
    }


    /**
     * 标签选中状态
     */
    private void selectedTag(int tag) {
        // Any sort change starts again at page 1 and replaces the grid.
        curPage = 1;
        state = STATE_NORMAL;
        // getTag() returns the boxed Integer stored by initTab and tag is autoboxed, so equals
        // compares values. Because the three tags are distinct, exactly one of the three branches
        // matches for each value onClick passes.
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
            key = "1";
            order = "2";
        } else {
            tvSale.setTextColor(Color.parseColor("#4c4c4c"));
            viewTab2.setVisibility(View.GONE);
        }
        // The price tab alternates. A first click, with reclick false, shows price_down2up, sends
        // key "3" and order "1", and sets reclick to true; a second click in a row sends order "2"
        // and shows price_up2down. Choosing another tab resets reclick, so the next price click
        // starts at order "1" again.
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
            viewTab3.setVisibility(View.VISIBLE);
            reclick = !reclick;
        } else {
            tvPrice.setTextColor(Color.parseColor("#4c4c4c"));
            ivPricedown.setImageResource(R.mipmap.price_normal);
            viewTab3.setVisibility(View.GONE);
            reclick = false;
        }

        // Sends the active mode's query again with the new key and order, this time with a dialog.
        if (isFromClass) {
            searchByID(class_id, key, order, true);
        } else {
            searchKey(searchKey, key, order, true);
        }
    }

    /**
     * Binds a list of strings to a tag cloud and inflates R.layout.tv as a TextView for each
     * entry. Tapping a tag starts a fresh keyword search for that word with the current sort, at
     * page 1 and STATE_NORMAL. The select listener does nothing.
     */
    private void setData(TagFlowLayout flowlayout, final ArrayList<String> dataList) {
        final LayoutInflater mInflater = LayoutInflater.from(this);
        flowlayout.setAdapter(new TagAdapter<String>(dataList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) mInflater.inflate(R.layout.tv,
                        flowlayout, false);
                tv.setText(s);
                return tv;
            }
        });

        flowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // dataList is the same list given to the adapter, so position picks the word shown
                // on the tapped tag.
                searchKey = dataList.get(position);
                state = STATE_NORMAL;
                curPage = 1;
                searchKey(searchKey, key, order, true);
                return true;
            }
        });

        flowlayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {

            @Override
            public void onSelected(Set<Integer> selectPosSet) {

            }

        });
    }

    /**
     * 延时切换软键盘，未激活时弹出
     */
    public static void TimerShowKeyboard(final View v) {
        // Waits 10 ms on a Timer thread, then toggles the soft keyboard only if the input method
        // is not active for v. Cancelling the timer inside the task ends its thread after this
        // single run.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (!inputManager.isActive(v)) {
                    inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
                timer.cancel();
            }
        }, 10);
    }

    /**
     * In STATE_NORMAL the adapter is built once, with a two-column grid, and later reused by
     * clearing and refilling it. STATE_MORE appends mDatas, so it relies on an adapter that an
     * earlier normal load created.
     */
    private void showCategoryWaresData() {
        switch (state) {
            case STATE_NORMAL:
                if (classficationGrideViewAdapter == null) {
                    classficationGrideViewAdapter = new ClassficationGrideViewAdapter(context, mDatas);
                    rvGoods.setLayoutManager(new GridLayoutManager(context, 2));
                    rvGoods.setAdapter(classficationGrideViewAdapter);
                    rvGoods.setItemAnimator(new DefaultItemAnimator());
                } else {
                    classficationGrideViewAdapter.clearData();
                    classficationGrideViewAdapter.addData(mDatas);
                }
                break;
            case STATE_REFRESH:
                break;
            case STATE_MORE:
                // The insert position is the current item count: with 10 items shown, the next
                // page goes in at position 10, and the list then scrolls using the new count.
                classficationGrideViewAdapter.addData(classficationGrideViewAdapter.getDatas().size(), mDatas);
                rvGoods.scrollToPosition(classficationGrideViewAdapter.getDatas().size());
                classficationSwipe.finishLoadmore();
                break;

        }
    }


    /**
     * Single handler for the six views that have click listeners. The search button resets paging
     * before calling search(). Clearing history empties the database and hides the history block
     * without rebuilding its tag cloud.
     */
    @OnClick({R.id.iv_titlebar_left, R.id.tv_serach, R.id.history_deleteall, R.id.tab_default, R.id.tab_sale, R.id.tab_price})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titlebar_left:
                finish();
                break;
            case R.id.tv_serach:
                curPage = 1;
                state = STATE_NORMAL;
                search();
                break;
            case R.id.history_deleteall:
                searchHistoryDB.deleteAllHistory();
                rlHistorysearch.setVisibility(View.GONE);
                break;

            case R.id.tab_default:
                selectedTag(TAG_DEFAULT);
                break;

            case R.id.tab_sale:
                selectedTag(TAG_SALE);
                break;

            case R.id.tab_price:
                selectedTag(TAG_PRICE);
                break;
        }
    }

    /**
     * Order matters here: the layout and view injection must come before any view access, and
     * context must be set before initUI opens the history database. When both class_name and
     * class_id are present, the screen starts a category query and hides history; otherwise it
     * shows history and asks for the keyboard.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.inject(this);
        context = this;
        if (getIntent().getExtras() != null) {
            store_id = (String) getIntent().getExtras().get("store_id");
            class_name = (String) getIntent().getExtras().get("class_name");
            class_id = (String) getIntent().getExtras().get("class_id");
            token =  SharedPreferencesUtil.getString(context,"token","");
        }
        initUI();
        if (!TextUtils.isEmpty(class_name) && !TextUtils.isEmpty(class_id)) {
            llSearchhistory.setVisibility(View.GONE);
            searchByID(class_id, key, order, true);
        } else {
            llSearchhistory.setVisibility(View.VISIBLE);
            showSoftInputFromWindow();
        }

        etBookname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Emptying the box, or leaving only spaces, returns to the history view and
                // re-reads history from the database, so searches made in the meantime appear.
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
            public boolean onTouch(View view, MotionEvent motionEvent) {
                //当点击EditText时设置光标显示
                etBookname.setCursorVisible(true);
                // Returning false leaves the touch unconsumed, so the EditText still handles it as
                // usual.
                return false;
            }
        });
        etBookname.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Accepts the search action, the unspecified action, or an action id equal to
                // KEYCODE_ENTER; any other action returns false and is left to default handling.
                if (actionId != EditorInfo.IME_ACTION_SEARCH && actionId != EditorInfo.IME_ACTION_UNSPECIFIED && actionId != KeyEvent.KEYCODE_ENTER) {
                    return false;
                }
                //隐藏软键盘
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                search();
                return true;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels OkGo requests tagged with this activity; every request above passes the activity
        // to OkUtil.postRequest.
        OkGo.getInstance().cancelTag(this);
    }

    /**
     * Makes the search box focusable and focused, and asks the window to show the soft keyboard on
     * entry, panning the content rather than resizing it.
     */
    public void showSoftInputFromWindow() {
        etBookname.setFocusable(true);
        etBookname.setFocusableInTouchMode(true);
        etBookname.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }
}
