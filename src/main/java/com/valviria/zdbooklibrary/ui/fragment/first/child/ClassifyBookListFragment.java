/*
 * Shows a paged grid of books for one book category, topped by a full-width title row and followed
 * by a load-more footer. newInstance packs the user id, the category taken from the last list
 * entry and the whole list into arguments. onCreate unpacks them and seeds mItems and the adapter,
 * and initView wires the grid and scroll listener and requests page 1. The presenter answers
 * through onSuccess or onFail, which rebuild mItems and clear mLoading; a refresh asked for during
 * a load is held in mRefreshPending and replayed once that load ends.
 */
package com.valviria.zdbooklibrary.ui.fragment.first.child;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valviria.booklibrarymvp.model.bean.Book;
import com.valviria.booklibrarymvp.model.bean.BookType;
import com.valviria.booklibrarymvp.model.bean.BookTypeList;
import com.valviria.booklibrarymvp.model.bean.FooterLoadMoreBean;
import com.valviria.booklibrarymvp.ui.adapter.multitype.MultiTypeAdapter;
import com.valviria.booklibrarymvp.utils.CollectionUtil;
import com.valviria.booklibrarymvp.utils.JsonUtil;
import com.valviria.booklibrarymvp.utils.ToastUtil;
import com.valviria.booklibrarymvp.view.BaseView;
import com.valviria.zdbooklibrary.R;
import com.valviria.zdbooklibrary.mvp.presenter.ClassifyBookListPresenter;
import com.valviria.zdbooklibrary.ui.adapter.BookItemDecoration;
import com.valviria.zdbooklibrary.ui.adapter.provider.BookGridProvider;
import com.valviria.zdbooklibrary.ui.adapter.provider.ClassifyBookTitleProvider;
import com.valviria.zdbooklibrary.ui.adapter.provider.FooterLoadMoreProvider;
import com.valviria.zdbooklibrary.ui.event.StartBookDetailEvent;
import com.valviria.zdbooklibrary.ui.fragment.BaseRefreshFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 书籍分类图片展示列表
 */
public class ClassifyBookListFragment extends BaseRefreshFragment implements BaseView, SwipeRefreshLayout.OnRefreshListener {
    private ClassifyBookListPresenter mClassifyBookListPresenter;
    private int mUserId = 0;
    private int mBookTypeId = 0;
    /**
     * One-based page number; raised before each scroll-triggered load and lowered again if that
     * page fails.
     */
    private int mPageIndex;
    private int mPageSize;
    private String mTypeName = "";


    // 用于初始化数据列表、数据分类标题
    private List<Object> mItems = new ArrayList<>();
    /**
     * Grid column count: each Book takes one cell, while the title row and the footer take a whole
     * row.
     */
    private int SPAN_COUNT = 3;
    private MultiTypeAdapter mMutiTypeAdapter;

    // 标题数组
    private BookTypeList mTitleBookType;

    // 最底部加载更多
    private FooterLoadMoreBean mFooterLoadMoreBean;
    /**
     * Written by onScrolled and read when scrolling goes idle to decide whether the end of the
     * list was reached.
     */
    private int lastVisibleItem;
    private int itemCount;
    /**
     * True while a request is outstanding; it blocks further page loads and makes onRefresh defer
     * instead of firing a second request.
     */
    private boolean mLoading;
    /**
     * Set from the size of each successful page, so an empty page stops scroll loading until a
     * later non-empty result.
     */
    private boolean mHasMore = true;
    /**
     * Marks a pull-to-refresh that arrived mid-load; onSuccess or onFail drops that load's result
     * and runs the refresh instead.
     */
    private boolean mRefreshPending;



    /**
     * 工厂方法返回实例
     *
     * @param userId 用户id
     * @param list   bookType分类Id数组
     * @return ClassifyBookListFragment实例
     */
    public static ClassifyBookListFragment newInstance(int userId, List<BookType> list) {
        Bundle args = new Bundle();
        args.putInt("userId", userId);
        BookTypeList titleBookTypes = new BookTypeList(list);
        int bookTypeId = 0;
        String typeName = "";
        if (list != null && list.size() > 0) {
            // The last entry is the category shown, e.g. entries with typeId 3 then 7 give
            // bookTypeId 7 and the second entry's name as title; a null or empty list leaves id 0
            // and an empty name.
            bookTypeId = list.get(list.size() - 1).typeId;
            typeName = list.get(list.size() - 1).typeName;
        }
        args.putInt("bookTypeId", bookTypeId);
        args.putString("typeName", typeName);
        // The full list travels as one Serializable so the title row can be rebuilt from it in
        // onCreate.
        args.putSerializable("titleBookTypes", titleBookTypes);

        ClassifyBookListFragment fragment = new ClassifyBookListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 生命周期
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mUserId = bundle.getInt("userId");
            mBookTypeId = bundle.getInt("bookTypeId");
            mTypeName = bundle.getString("typeName");
            // Stays null if no arguments were set, in which case no title row is added anywhere.
            mTitleBookType = (BookTypeList) bundle.getSerializable("titleBookTypes");
        }

        mFooterLoadMoreBean = new FooterLoadMoreBean();

        // 设置分页展示数据初始化
        mPageIndex = 1;
        // 21 books fill exactly seven rows of the three-column grid.
        mPageSize = 21;

        // 初始化数据items
        if (mTitleBookType != null) {
            // The title row sits at position 0, ahead of every book.
            mItems.add(mTitleBookType);
        }

        // 初始化适配器
        mMutiTypeAdapter = new MultiTypeAdapter(mItems);
        mMutiTypeAdapter.register(BookTypeList.class, new ClassifyBookTitleProvider());
        mMutiTypeAdapter.register(Book.class, new BookGridProvider());
        mMutiTypeAdapter.register(FooterLoadMoreBean.class, new FooterLoadMoreProvider());

        // 初始化presenter
        mClassifyBookListPresenter = new ClassifyBookListPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.common_has_swipe_refresh, container, false);
        initView(rootView);
        return rootView;
    }

    /**
     * 内部view初始化
     */
    private void initView(View view) {
        // Registration here is paired with the unregister in onDestroyView, so it follows the
        // view's lifetime, not the fragment's.
        EventBus.getDefault().register(this);
        initCommonView(view);
        initToolbarNav(mToolbar);
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mToolTitle.setText(mTypeName);

        GridLayoutManager manager = new GridLayoutManager(_mActivity, SPAN_COUNT);
        GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Example: title plus four books lays out as a title row, a row of three books,
                // then a row with one book.
                Object item = mItems.get(position);
                int grade = SPAN_COUNT;
                if (item instanceof Book) {
                    grade = 1;
                } else if (item instanceof BookTypeList) {
                    grade = SPAN_COUNT;
                }
                return grade;
            }
        };
        manager.setSpanSizeLookup(spanSizeLookup);
        int space = getResources().getDimensionPixelSize(R.dimen.normal_space);
        mRecyclerView.addItemDecoration(new BookItemDecoration(space, spanSizeLookup));
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mMutiTypeAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Example: title, 21 books and the footer make 23 items, so a load fires only when
                // position 22 is fully visible and scrolling stops.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem == itemCount - 1 && !mLoading && mHasMore) {
                    mPageIndex++;
                    mLoading = true;
                    Log.d("debug", "mRecyclerView onScrollStateChanged mPageIndex:" + mPageIndex);
                    // Keeps a single footer even if several scroll loads happen in a row.
                    if (!mItems.contains(mFooterLoadMoreBean)) {
                        Log.d("debug", "mRecyclerView onScrollStateChanged add mFooterLoadMoreBean");
                        mItems.add(mFooterLoadMoreBean);
                        if (mMutiTypeAdapter != null) {
                            mMutiTypeAdapter.notifyItemInserted(mItems.size() - 1);
                        }
                    }
                    mClassifyBookListPresenter.loadAllData(mUserId, mBookTypeId, mPageIndex, mPageSize);
                    //当加载到底部的时候
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The cast holds because GridLayoutManager extends LinearLayoutManager.
                LinearLayoutManager costomLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                itemCount = costomLayoutManager.getItemCount();
                lastVisibleItem = costomLayoutManager.findLastCompletelyVisibleItemPosition();
                Log.d("debug", "lastVisibleItem:" + lastVisibleItem);
            }
        });
        mStateLayout.showLoadingView();
        // Set before the first request so a pull-to-refresh during the initial load is deferred
        // rather than doubled.
        mLoading = true;
        mClassifyBookListPresenter.loadAllData(mUserId, mBookTypeId, mPageIndex, mPageSize);
    }

    @Override
    public void onRefresh() {
        Log.d("debug", "ClassifyBookListFragment onRefresh loadAllData");
        if (mLoading) {
            mRefreshPending = true;
            return;
        }
        // Returning to page 1 makes onSuccess clear mItems and rebuild from scratch.
        mPageIndex = 1;
        mPageSize = 21;
        mLoading = true;
        mClassifyBookListPresenter.loadAllData(mUserId, mBookTypeId, mPageIndex, mPageSize);
    }


    /**
     * 数据分页装填
     *
     * @param result 处理的任务结果
     */
    @Override
    public void onSuccess(String result) {
        mLoading = false;
        // mLoading is already false here, so the replayed onRefresh goes ahead and issues a fresh
        // page-1 request.
        if (mRefreshPending) {
            mRefreshPending = false;
            onRefresh();
            return;
        }
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        mStateLayout.showContentView();
        Book[] books = JsonUtil.fromJson(result, Book[].class);
        List bookList = CollectionUtil.asList(books);
        // If parsing yields no list, mItems is left as it was, though the spinner and content view
        // have already been updated.
        if (bookList != null) {
            mHasMore = bookList.size() > 0;
            // 第一页会清空数据
            if (mPageIndex == 1) {
                mItems.clear();
                if (mTitleBookType != null) {
                    mItems.add(mTitleBookType);
                }
                for (int i = 0; i < bookList.size(); i++) {
                    Book book = (Book) bookList.get(i);
                    mItems.add(book);
                }
                // A short page, say 15 of 21, means nothing follows, so the footer is left out; a
                // full page adds it so the next scroll can load more.
                if (bookList.size() < mPageSize) {
                    if (mItems.contains(mFooterLoadMoreBean)) {
                        mItems.remove(mFooterLoadMoreBean);
                    }
                } else {
                    mItems.add(mFooterLoadMoreBean);
                }
            } else {
                // The footer is taken out and re-added so it stays after the newly appended books.
                mItems.remove(mFooterLoadMoreBean);
                for (int i = 0; i < bookList.size(); i++) {
                    Book book = (Book) bookList.get(i);
                    mItems.add(book);
                }
                mItems.add(mFooterLoadMoreBean);
            }
            // An empty page, first or later, ends with no footer in the list.
            if (bookList.size() <= 0) {
                if (mItems.contains(mFooterLoadMoreBean)) {
                    mItems.remove(mFooterLoadMoreBean);
                }
            }

            if (mMutiTypeAdapter != null) {
                // A full notify is used because page 1 replaces every item, not just the tail.
                mMutiTypeAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 未抛出异常的故障处理
     *
     * @param errorCode 错误码
     * @param msg       信息
     */
    @Override
    public void onFail(int errorCode, String msg) {
        mLoading = false;
        if (mRefreshPending) {
            mRefreshPending = false;
            onRefresh();
            return;
        }
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        ToastUtil.showToast(msg);
        // Rolling the index back lets the next scroll retry the same page; only a first-page
        // failure swaps the list for the error view.
        if (mPageIndex > 1) {
            mPageIndex--;
        } else {
            mStateLayout.showErrorView();
        }
    }


    /**
     * 接收打开书籍详情事件
     */
    @Subscribe(priority = 1)
    public void startBrotherFragment(StartBookDetailEvent event) {
        start(event.targetFragment);
        // 事件处理完成之后取消该事件的继续分发
        EventBus.getDefault().cancelEventDelivery(event);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
