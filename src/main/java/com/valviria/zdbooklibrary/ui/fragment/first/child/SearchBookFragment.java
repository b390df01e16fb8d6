/*
 * Book search screen that switches one content area between three panels: hot keywords, full
 * search results and book-name suggestions. onCreate reads the user, library and preset key from
 * the arguments and builds the presenter. initView wires the views and asks the presenter for hot
 * keywords. Typing requests name suggestions; the keyboard search action or a tap on a suggestion
 * requests page 1 of full results; scrolling the result list requests later pages. The presenter
 * answers through the view callbacks below, which choose the visible panel and refill the two item
 * lists behind the two adapters, while pageIndex, searchkey and hasData are shared between the
 * search triggers and those callbacks.
 */
package com.valviria.zdbooklibrary.ui.fragment.first.child;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valviria.booklibrarymvp.model.bean.HotBook;
import com.valviria.booklibrarymvp.model.bean.HotKeyword;
import com.valviria.booklibrarymvp.model.bean.SearchBook;
import com.valviria.booklibrarymvp.ui.adapter.multitype.MultiTypeAdapter;
import com.valviria.booklibrarymvp.ui.base.BaseBackFragment;
import com.valviria.booklibrarymvp.ui.listener.EndlessRecyclerOnScrollListener;
import com.valviria.booklibrarymvp.ui.myview.ClearableEditText;
import com.valviria.booklibrarymvp.ui.myview.StateLayout;
import com.valviria.booklibrarymvp.ui.myview.tagcloud.TagCloudLayout;
import com.valviria.booklibrarymvp.utils.CollectionUtil;
import com.valviria.booklibrarymvp.utils.JsonUtil;
import com.valviria.zdbooklibrary.R;
import com.valviria.zdbooklibrary.mvp.presenter.SearchBookPresenter;
import com.valviria.zdbooklibrary.mvp.view.SearchBookView;
import com.valviria.zdbooklibrary.ui.adapter.BookItemDecoration;
import com.valviria.zdbooklibrary.ui.adapter.HotKeywordTagAdapter;
import com.valviria.zdbooklibrary.ui.adapter.provider.HotBookProvider;
import com.valviria.zdbooklibrary.ui.adapter.provider.SearchBookNameProvider;
import com.valviria.zdbooklibrary.ui.event.StartBrotherEvent;
import com.valviria.zdbooklibrary.ui.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SearchBookFragment extends BaseBackFragment implements SearchBookView, StateLayout.RetryListener{

    private StateLayout mStateLayout;
    private TextView mToolTitle;
    private ClearableEditText mClearableEditText;
    private RecyclerView mRecyclerView;
    private RecyclerView mNameRecyclerView;
    private TagCloudLayout mTagCloudLayout;
    private Toolbar mToolbar;
    private LinearLayout mHotWordsContainer;
    private LinearLayout mSearchResultContainer;
    private TextView mSearchResultTextView;
    private TextView tvCancel;
    private LinearLayout mSearchBookNameContainer;
    private SearchBookPresenter mSearchBookPresenter;
    private HotKeywordTagAdapter mHotKeywordTagAdapter;
    private MultiTypeAdapter mMultiTypeAdapter1;
    private MultiTypeAdapter mMultiTypeAdapter2;
    /**
     * Backs mMultiTypeAdapter1, the full-result list: it is cleared when page 1 arrives and added
     * to for later pages.
     */
    private List<Object> mItems1 = new ArrayList<>();
    /**
     * Backs mMultiTypeAdapter2, the name-suggestion list, and is replaced as a whole on each
     * suggestion response.
     */
    private List<Object> mItems2 = new ArrayList<>();
    /**
     * Filled by onSuccess; the tag click reads a keyword from it by the tapped position, so it
     * must keep the same order as the list given to the tag adapter.
     */
    private List<HotKeyword> mHotKeywords;

    private int mUserId = 0;
    private int libraryId;
    private EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;
    /**
     * Keyword used for paging. Typing and tapping a suggestion set it, the scroll listener sends
     * it when asking for more pages, and it is stamped on each returned book.
     */
    private String searchkey = "";
    /**
     * Last page requested; while it is 1 the next result response replaces mItems1 instead of
     * adding to it.
     */
    private int pageIndex = 1;
    /**
     * True when the last result page came back full (20 or more books); when false the scroll
     * listener stops asking for more.
     */
    private boolean hasData = true;

    public static SearchBookFragment newInstance(int userId, String keyWord, int libraryId){
        Bundle args = new Bundle();
        args.putInt("userId", userId);
        args.putInt("libraryId", libraryId);
        args.putString("searchKey", keyWord);
        SearchBookFragment fragment = new SearchBookFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            mUserId = bundle.getInt("userId");
            libraryId = bundle.getInt("libraryId");
            searchkey = bundle.getString("searchKey");
        }
        mSearchBookPresenter = new SearchBookPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_book, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initView, which runs from onCreateView, so the EventBus
        // subscription lasts only as long as the view.
        EventBus.getDefault().unregister(this);
    }

    private void initView(View view) {
        EventBus.getDefault().register(this);

        mToolbar = (Toolbar) view.findViewById(R.id.toolbar);
        mStateLayout = (StateLayout) view.findViewById(R.id.stateLayout);
        mToolTitle = (TextView) view.findViewById(R.id.title_tv);
        mClearableEditText = (ClearableEditText) view.findViewById(R.id.search_ed);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        mNameRecyclerView=(RecyclerView) view.findViewById(R.id.name_recyclerView);
        mHotWordsContainer = (LinearLayout) view.findViewById(R.id.search_history_ll);
        mSearchResultContainer = (LinearLayout) view.findViewById(R.id.search_result_ll);
        mTagCloudLayout = (TagCloudLayout) view.findViewById(R.id.tag_layout);
        mSearchResultTextView = (TextView) view.findViewById(R.id.search_result_tv);
        mSearchBookNameContainer= (LinearLayout) view.findViewById(R.id.search_name_ll);
        tvCancel= (TextView)view.findViewById(R.id.cancel_tv);

        mStateLayout.setRetryListener(this);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftInput();
                _mActivity.onBackPressed();
            }
        });

        //工具栏标题
        mToolTitle.setText("搜书");
        //工具栏返回事件
        initToolbarNav(mToolbar);
        // The preset key is shown before the text watcher is attached, so it fires no suggestion
        // request, and the screen still opens on hot keywords.
        mClearableEditText.setText(searchkey);
        //标签布局配置
        mHotKeywordTagAdapter = new HotKeywordTagAdapter(_mActivity);
        mTagCloudLayout.setAdapter(mHotKeywordTagAdapter);
        mTagCloudLayout.setItemClickListener(new TagCloudLayout.TagItemClickListener() {
            @Override
            public void itemClick(View view, int position) {
                // A tag tap only fills the search box; the text watcher below reacts to that
                // change and asks for name suggestions for the word.
                mStateLayout.showLoadingView();
                mHotWordsContainer.setVisibility(View.GONE);
                mSearchResultContainer.setVisibility(View.GONE);
                mSearchBookNameContainer.setVisibility(View.GONE);
                mClearableEditText.setText(mHotKeywords.get(position).word);
            }
        });

        mClearableEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int action, KeyEvent event) {
                // IME_ACTION_UNSPECIFIED is also accepted; it equals IME_NULL, the value passed
                // for a hardware Enter key.
                if (action == EditorInfo.IME_ACTION_SEARCH || action == EditorInfo.IME_ACTION_UNSPECIFIED) {
                    String keyword = mClearableEditText.getText().toString();
                    mStateLayout.showLoadingView();
                    mHotWordsContainer.setVisibility(View.GONE);
                    mSearchResultContainer.setVisibility(View.GONE);
                    mSearchBookNameContainer.setVisibility(View.GONE);

                    // A new search restarts at page 1 so that searchBookSuccess clears the old
                    // results, and the scroll listener is reset with it; searchkey already matches
                    // keyword because the watcher keeps it in step with the box.
                    pageIndex = 1;
                    endlessRecyclerOnScrollListener.initLoadMore();
                    mSearchBookPresenter.searchBooks(mUserId, libraryId, keyword, pageIndex, 20);
                }
                // Returning false leaves the event to the default handling as well.
                return false;
            }
        });

        mClearableEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String searchword = s.toString();
                // Keeps searchkey in step with the box, so later page requests use the current
                // text.
                searchkey = searchword;
                pageIndex = 1;
                //关键词变化时重置加载更多状态
                endlessRecyclerOnScrollListener.initLoadMore();
                // An empty box goes back to the hot-keyword panel without a request; any other
                // text asks for page 1 of name suggestions, 20 per page.
                if (searchword.isEmpty()) {
                    mStateLayout.showContentView();
                    mHotWordsContainer.setVisibility(View.VISIBLE);
                    mSearchResultContainer.setVisibility(View.GONE);
                    mSearchBookNameContainer.setVisibility(View.GONE);
                } else {
                    mStateLayout.showLoadingView();
                    mHotWordsContainer.setVisibility(View.GONE);
                    mSearchResultContainer.setVisibility(View.GONE);
                    mSearchBookNameContainer.setVisibility(View.GONE);
                    mSearchBookPresenter.searchBooksName(mUserId, libraryId,s.toString(), 1, 20);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mMultiTypeAdapter1 = new MultiTypeAdapter(mItems1);
        mMultiTypeAdapter2 = new MultiTypeAdapter(mItems2);
        mMultiTypeAdapter1.register(HotBook.class, new HotBookProvider(mOnItemClickListener));
        // Both adapters map HotBook but with different providers. They share one click listener,
        // which tells the rows apart by the id of the clicked view.
        mMultiTypeAdapter2.register(HotBook.class,new SearchBookNameProvider(mOnItemClickListener));

        // One span, with every item spanning 1, gives a single-column list; the same lookup goes
        // to the item decoration so its spacing follows that layout.
        GridLayoutManager layoutManager = new GridLayoutManager(_mActivity, 1);
        GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        };
        int space = getResources().getDimensionPixelSize(R.dimen.normal_space);
        layoutManager.setSpanSizeLookup(spanSizeLookup);
        mRecyclerView.addItemDecoration(new BookItemDecoration(space, spanSizeLookup));
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mMultiTypeAdapter1);
        endlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                // Asks for a page only when the listener reports one beyond the last request and
                // the previous page was full. Example: pageIndex 1, listener reports 2, hasData
                // true, so page 2 is requested and pageIndex becomes 2; another report of 2 is
                // then ignored.
                if (current_page > pageIndex) {
                    //检查是否还有数据
                    if (hasData) {
                        pageIndex = current_page;
                        mSearchBookPresenter.searchBooks(mUserId, libraryId, searchkey,pageIndex, 20);
                    }
                }
            }
        };
        mRecyclerView.addOnScrollListener(endlessRecyclerOnScrollListener);

        final GridLayoutManager layoutManager2 = new GridLayoutManager(_mActivity, 1);
        GridLayoutManager.SpanSizeLookup spanSizeLookup2 = new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {

                return 1;
            }
        };
        layoutManager2.setSpanSizeLookup(spanSizeLookup2);
        mNameRecyclerView.addItemDecoration(new BookItemDecoration(space, spanSizeLookup2));
        mNameRecyclerView.setLayoutManager(layoutManager2);
        mNameRecyclerView.setAdapter(mMultiTypeAdapter2);

        //加载书本标签数据
        mStateLayout.showLoadingView();
        mSearchBookPresenter.loadSearchHotWords(mUserId, libraryId);
    }

    private OnItemClickListener mOnItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(int position, View view, RecyclerView.ViewHolder holder) {
            // The clicked view's id decides which list the position indexes: item_book_cardView
            // reads mItems1 and opens the book detail, and name_ll reads mItems2 and runs a full
            // search.
            if (view.getId() == R.id.item_book_cardView) {
                hideSoftInput();
                Object object = mItems1.get(position);
                if (object instanceof HotBook) {
                    start(BookDetailNewFragment.newInstance(mUserId, ((HotBook) object).bookId, ((HotBook) object).name,1));
                }
            }else if(view.getId()==R.id.name_ll){
                hideSoftInput();
                Object object = mItems2.get(position);
                if(object instanceof HotBook){
                    // The suggestion's name becomes the keyword for this search and for later
                    // pages, while the text in the box stays as typed.
                    searchkey = ((HotBook) object).name;
                    pageIndex = 1;
                    mStateLayout.showLoadingView();
                    mSearchBookPresenter.searchBooks(mUserId, libraryId, searchkey, pageIndex, 20);
                }
            }
        }
    };


    @Subscribe
    public void startBrotherFragment(StartBrotherEvent event) {
        // Opens whatever fragment is posted in a StartBrotherEvent while this view is registered.
        start(event.targetFragment);
    }

    @Override
    public void TryToLoadContent() {
        // Retry always reloads hot keywords, whichever request failed.
        mStateLayout.showLoadingView();
        mSearchBookPresenter.loadSearchHotWords(mUserId, libraryId);
    }

    @Override
    public void onFail(int code, String msg) {
        mStateLayout.showErrorView();
    }

    @Override
    public void onSuccess(String data) {
        mStateLayout.showContentView();
        mHotWordsContainer.setVisibility(View.VISIBLE);
        mSearchResultContainer.setVisibility(View.GONE);
        mSearchBookNameContainer.setVisibility(View.GONE);
        // The parsed keywords replace mHotKeywords, which the tag click reads by position.
        mHotKeywords = CollectionUtil.asList(JsonUtil.fromJson(data, HotKeyword[].class));
        mHotKeywordTagAdapter.setList(mHotKeywords);
        mHotKeywordTagAdapter.notifyDataSetChanged();
    }

    @Override
    public void searchBookFail(int errorCode, String errorMsg) {
        mStateLayout.showErrorView();
    }

    @Override
    public void searchBookSuccess(String data) {
        mStateLayout.showContentView();
        mHotWordsContainer.setVisibility(View.GONE);
        mSearchResultContainer.setVisibility(View.VISIBLE);
        mSearchBookNameContainer.setVisibility(View.GONE);
        SearchBook searchBook = JsonUtil.fromJson(data, SearchBook.class);
        // Page 1 replaces the list; later pages add to it.
        if (pageIndex == 1) {
            mItems1.clear();
        }
        if (searchBook != null) {
            // A page of 20 or more books may have another after it; fewer, or none, stops
            // load-more. Example: 20 books set hasData true, 13 set it false.
            if (searchBook.books == null || searchBook.books.size() <= 0) {
                hasData = false;
            } else {
                if (searchBook.books.size() >= 20) {
                    hasData = true;
                } else {
                    hasData = false;
                }
                for (HotBook b : searchBook.books) {
                    // Each book carries the keyword that found it.
                    b.searchKey = searchkey;
                    mItems1.add(b);
                }
            }
            // bookCount is read from the response, apart from the number of books in this page.
            mSearchResultTextView.setText("共" + searchBook.bookCount + "个搜索结果");
        }
        if (mMultiTypeAdapter1 != null) {
            mMultiTypeAdapter1.notifyDataSetChanged();
        }
    }

    @Override
    public void searchBookNameSuccess(String data) {
        mStateLayout.showContentView();
        mHotWordsContainer.setVisibility(View.GONE);
        mSearchResultContainer.setVisibility(View.GONE);
        mSearchBookNameContainer.setVisibility(View.VISIBLE);

        List<HotBook> hotbooks= CollectionUtil.asList(JsonUtil.fromJson(data, HotBook[].class));
        // Suggestions are not paged: each response replaces the whole list, and a null parse
        // leaves it empty.
        mItems2.clear();
        if(hotbooks!=null){
            for(HotBook hotBook:hotbooks){
                hotBook.searchKey=searchkey;
                mItems2.add(hotBook);
            }
        }
        if(mMultiTypeAdapter2!=null){

            mMultiTypeAdapter2.notifyDataSetChanged();
        }
    }

    @Override
    public void searchBookNamesFail(int errorCode, String errorMsg) {
        mStateLayout.showErrorView();
    }

    @Override
    public boolean onBackPressedSupport() {
        hideSoftInput();
        return super.onBackPressedSupport();
    }
}
