/*
 * Shows a ranking screen whose list starts with one header item holding two spinner lists, one for
 * the ranking kind and one for the time span, followed by book rows or user rows. onCreate builds
 * that header. initView wires the adapter, infinite scrolling and the presenter, then loads page 1
 * of the book click ranking. A SpinnerChangeEvent resets paging and reloads. Choosing the last
 * ranking kind switches to the user ranking. The presenter's success callbacks parse JSON into
 * rows, replace or append them in the shared item list, and set hasData, which gates further
 * paging.
 */
package com.valviria.zdbooklibrary.ui.fragment.first.child;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valviria.booklibrarymvp.model.bean.Book;
import com.valviria.booklibrarymvp.model.bean.HotBook;
import com.valviria.booklibrarymvp.model.bean.SpinnerType;
import com.valviria.booklibrarymvp.model.bean.SpinnerTypeList;
import com.valviria.booklibrarymvp.model.bean.User;
import com.valviria.booklibrarymvp.ui.adapter.multitype.MultiTypeAdapter;
import com.valviria.booklibrarymvp.ui.listener.EndlessRecyclerOnScrollListener;
import com.valviria.booklibrarymvp.utils.CollectionUtil;
import com.valviria.booklibrarymvp.utils.JsonUtil;
import com.valviria.zdbooklibrary.R;
import com.valviria.zdbooklibrary.mvp.presenter.RankFragmentPresenter;
import com.valviria.zdbooklibrary.mvp.view.RankView;
import com.valviria.zdbooklibrary.ui.adapter.provider.HotBookProvider;
import com.valviria.zdbooklibrary.ui.adapter.provider.SpinnerProvider;
import com.valviria.zdbooklibrary.ui.adapter.provider.UserRankProvider;
import com.valviria.zdbooklibrary.ui.event.SpinnerChangeEvent;
import com.valviria.zdbooklibrary.ui.fragment.base.StateLayoutBaseFragment;
import com.valviria.zdbooklibrary.ui.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * stateLayout, mToolbar and the helpers called on them come from StateLayoutBaseFragment.
 */
public class RankFragment extends StateLayoutBaseFragment implements RankView {


    private MultiTypeAdapter mMutiTypeAdapter;
    /**
     * The adapter's backing list, shared with the click listener. Index 0 is always the
     * SpinnerTypeList header, because the success handlers remove only HotBook and User rows.
     */
    private List<Object> mItems = new ArrayList<>();
    private int SPAN_COUNT = 1;
    private List<HotBook> mHotBooks;
    private List<User> mUsers;
    private RecyclerView mRecyclerView;
    public static final int BOOK_RANK_TYPE_CLICK = 1;//点击榜
    public static final int BOOK_RANK_TYPE_COMMENT = 2;//热议榜
    public static final int BOOK_RANK_TYPE_READ = 3;//阅读榜
    public static final int BOOK_RANK_TYPE_GOODCOMMENT = 4;//好评榜

    private int mRankType = BOOK_RANK_TYPE_CLICK;//书的排行榜type
    private int mTimeType = 5;//排行的时间段：2-最近1月，4-最近一年，5-总榜

    /**
     * The last page requested for the current ranking. A spinner change resets it to 1.
     */
    private int pageIndex = 1;
    private int mUserId = 0;
    private int libraryId;
    private boolean hasData = true;
    private RankFragmentPresenter mRankFragmentPresenter;
    private SpinnerTypeList spinnerTypeList1;
    private SpinnerTypeList spinnerTypeList2;
    /**
     * Position of the chosen entry in the first spinner. The default 0 is the click ranking; the
     * last index, 4 with the five entries built in onCreate, selects the user ranking.
     */
    private int mIndex1;
    private int mIndex2;
    private EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;

    public static RankFragment newInstance(int userId, int libraryId) {
        Bundle args = new Bundle();
        args.putInt("userId", userId);
        args.putInt("libraryId", libraryId);
        RankFragment fragment = new RankFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void initView(View view) {
        // Registered per view creation and unregistered in onDestroyView.
        EventBus.getDefault().register(this);

        mRecyclerView = (RecyclerView)view.findViewById(R.id.recyclerView);
        initStateLayoutAndToolbar(view,"排行榜");

        // Maps each item class to its row provider. Only book rows get the click listener.
        mMutiTypeAdapter = new MultiTypeAdapter(mItems);
        mMutiTypeAdapter.register(SpinnerTypeList.class,new SpinnerProvider());
        mMutiTypeAdapter.register(HotBook.class,new HotBookProvider(mOnItemClickListener));
        mMutiTypeAdapter.register(User.class,new UserRankProvider());


        GridLayoutManager layoutManager= new GridLayoutManager(_mActivity,SPAN_COUNT);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mMutiTypeAdapter);

        endlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int currentPage) {

                // Example: on page 1 with hasData true, a report of page 2 stores 2 and fetches
                // page 2 of the current ranking. Once a page comes back empty, hasData is false
                // and scrolling stops requesting.
                if (currentPage > pageIndex && hasData){
                    pageIndex = currentPage;
                   // The user ranking takes only the user id, time span and page. The book ranking
                   // also sends the library id and ranking kind.
                   if (mIndex1 == spinnerTypeList1.spinnerTypes1.size()-1){
                       mRankFragmentPresenter.loadUserRank(mUserId,mTimeType,pageIndex);
                   }else{
                       mRankFragmentPresenter.loadBookRank(mUserId,libraryId, mRankType, mTimeType,pageIndex);

                   }
                }
            }
        };
        mRecyclerView.addOnScrollListener(endlessRecyclerOnScrollListener);
        mToolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        initToolbarNav(mToolbar);

        mRankFragmentPresenter = new RankFragmentPresenter(this);
        // The first load always asks for the book ranking with the defaults: click type, time type
        // 5, page 1.
        stateLayout.showLoadingView();
        mRankFragmentPresenter.loadBookRank(mUserId,libraryId,mRankType,mTimeType,pageIndex);


    }

    @Subscribe
    public void RankTypeSpinnerChange(SpinnerChangeEvent spinnerChangeEvent){
        SpinnerType spinnerType = spinnerChangeEvent.spinnerType;
        int position = spinnerChangeEvent.position;
        hasData = true;
        pageIndex = 1;
        endlessRecyclerOnScrollListener.initLoadMore();
        // Position 1 is the ranking-kind spinner. Picking the user entry stores its value 0 as
        // mRankType, which the user request does not send.
        if (position ==1){
            mRankType = spinnerType.value;
            mIndex1= spinnerChangeEvent.index;
            if (mIndex1 == spinnerTypeList1.spinnerTypes1.size()-1){
                mRankFragmentPresenter.loadUserRank(mUserId,mTimeType,pageIndex);
            }else{
                mRankFragmentPresenter.loadBookRank(mUserId,libraryId, mRankType, mTimeType,pageIndex);

            }
            return;
        }
        // Position 2 is the time spinner, and it keeps the current ranking kind. Example: with the
        // user ranking active, picking "最近1月" calls loadUserRank(mUserId, 2, 1). Any other
        // position only resets paging.
        if (position == 2){
            mTimeType = spinnerType.value;
            mIndex2 = spinnerChangeEvent.index;
            if (mIndex1 == spinnerTypeList1.spinnerTypes1.size()-1){
                mRankFragmentPresenter.loadUserRank(mUserId,mTimeType,pageIndex);
            }else{
                mRankFragmentPresenter.loadBookRank(mUserId,libraryId, mRankType, mTimeType,pageIndex);

            }

            return;
        }


    }

    @Override
    public void TryToLoadContentImplement() {
        if (mIndex1 == spinnerTypeList1.spinnerTypes1.size()-1){
            mRankFragmentPresenter.loadUserRank(mUserId,mTimeType,pageIndex);
            return;
        }
        mRankFragmentPresenter.loadBookRank(mUserId,libraryId, mRankType, mTimeType,pageIndex);

    }

    @Override
    public void loadUserRankFail(int errorCode, String msg) {
        stateLayout.showErrorView();
    }

    @Override
    public void loadUserRankSuccess(String stringResult) {
        stateLayout.showContentView();
        // A null parse result or an empty array sets hasData to false, which stops further
        // load-more requests.
        User[] users = JsonUtil.fromJson(stringResult, User[].class);
        List<User> items = users == null ? null : CollectionUtil.asList(users);
        mUsers = items;
        if (items == null || items.size() == 0 ){
            hasData = false;
        }else{
            hasData = true;
        }


        Log.d("debug","mHotBook size:"+(mHotBooks == null ? 0 : mHotBooks.size()));
        // Always drops book rows, since the list switches to users, but drops existing user rows
        // only on page 1. Later pages therefore append: on page 2, page 1's users stay and the new
        // ones follow.
        for (Iterator it = mItems.iterator(); it.hasNext();){

            Object n = it.next();
            if (n instanceof HotBook){
                it.remove();
            }
            if (n instanceof User){
                if (pageIndex == 1){
                    it.remove();
                }
            }
        }


        Log.d("debug","mItems removeAll mHotBooks Size:"+mItems.size());
        // Guards the null that a failed parse leaves in mUsers.
        if (mUsers != null) {
            mItems.addAll(mUsers);
        }
        Log.d("debug","mItems addAll mUsers Size:"+mItems.size());

        if (mMutiTypeAdapter != null) {
            mMutiTypeAdapter.notifyDataSetChanged();
        }


    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mUserId = bundle.getInt("userId");
            libraryId = bundle.getInt("libraryId");

        }
        // First-spinner values are the BOOK_RANK_TYPE constants, sent as the ranking type; its
        // last entry, the user ranking, sends none.
        // Second-spinner values 5, 2 and 4 are sent as the time type.
        SpinnerType spinnerType1 = new SpinnerType("智读点击榜",BOOK_RANK_TYPE_CLICK);
        SpinnerType spinnerType2 = new SpinnerType("智读热议榜",BOOK_RANK_TYPE_COMMENT);
        SpinnerType spinnerType3 = new SpinnerType("智读阅读榜", BOOK_RANK_TYPE_READ);
        SpinnerType spinnerType4 = new SpinnerType("智读好评榜", BOOK_RANK_TYPE_GOODCOMMENT);
        SpinnerType spinnerType5 = new SpinnerType("智读用户榜", 0);

        SpinnerType totalSpinnerType = new SpinnerType("总榜", 5);
        SpinnerType currentMonthSpinnerType = new SpinnerType("最近1月", 2);
        SpinnerType currentYearSpinnerType = new SpinnerType("最近一年", 4);

        List<SpinnerType> spinnerTypes1 = new ArrayList<>();
        spinnerTypes1.add(spinnerType1);
        spinnerTypes1.add(spinnerType2);
        spinnerTypes1.add(spinnerType3);
        spinnerTypes1.add(spinnerType4);
        spinnerTypes1.add(spinnerType5);

        List<SpinnerType> spinnerTypes2 = new ArrayList<>();
        spinnerTypes2.add(totalSpinnerType);
        spinnerTypes2.add(currentMonthSpinnerType);
        spinnerTypes2.add(currentYearSpinnerType);
        // Both spinner lists travel in one header object. Its spinnerTypes1 size drives the
        // user-ranking checks elsewhere.
        spinnerTypeList1 = new SpinnerTypeList(spinnerTypes1,spinnerTypes2);

        // onCreate runs once per fragment instance, so a recreated view does not add a second
        // header.
        mItems.add(spinnerTypeList1);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.common_only_state_layout, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the base class tears the view down.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    private OnItemClickListener mOnItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(int position, View view, RecyclerView.ViewHolder holder) {
            // Only taps on the book card react. The adapter position indexes mItems directly,
            // header included, so the two stay aligned.
            if (view.getId() == R.id.item_book_cardView) {
                Object items = mItems.get(position);
                if (items instanceof HotBook) {
                    // HotBook is assignable to Book, so its bookId and name open the detail
                    // screen.
                    Book book = (HotBook) items;
                    start(BookDetailNewFragment.newInstance(mUserId, book.bookId,book.name,1));
                }
            }

        }

    };

    @Override
    public void onFail(int errorCode, String msg) {
        stateLayout.showErrorView();
    }

    /**
     * The book counterpart of loadUserRankSuccess, with the same hasData rule.
     */
    @Override
    public void onSuccess(String stringResult) {
        stateLayout.showContentView();
        HotBook[] hotBooks = JsonUtil.fromJson(stringResult, HotBook[].class);
        List<HotBook> items = hotBooks == null ? null : CollectionUtil.asList(hotBooks);
        mHotBooks = items;
        if (items == null || items.size() == 0 ){
            hasData = false;
        }else{
            hasData = true;
        }

        // Always drops user rows, but drops existing book rows only on page 1, so later book pages
        // append below earlier ones.
        for (Iterator it = mItems.iterator(); it.hasNext();){

            Object n = it.next();
            if (n instanceof HotBook){
                if (pageIndex == 1){
                    it.remove();
                }
            }
            if (n instanceof User){
                it.remove();
            }
        }
        if (mHotBooks != null) {
            mItems.addAll(mHotBooks);
        }
        if (mMutiTypeAdapter != null) {
            mMutiTypeAdapter.notifyDataSetChanged();
        }


    }

}
