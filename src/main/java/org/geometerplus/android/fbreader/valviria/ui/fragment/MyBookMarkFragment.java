/*
 * Lists the user's bookmarks for one book and moves the open reader to a bookmark when one is
 * tapped. onCreate reads the arguments, takes the running FBReaderApp or builds one, and creates
 * the presenter. initView sets up the list with a BookMarkProvider and starts the first load, and
 * pull-to-refresh repeats it. The presenter reports back through onSuccess or onFail. onSuccess
 * refills mItems from JSON, and BookMarkClickEvent positions index into that same list, so they
 * must line up with what the adapter shows.
 */
package org.geometerplus.android.fbreader.valviria.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valviria.booklibrarymvp.model.bean.BookMark;
import com.valviria.booklibrarymvp.ui.adapter.multitype.MultiTypeAdapter;
import com.valviria.booklibrarymvp.ui.base.BaseBackFragment;
import com.valviria.booklibrarymvp.ui.myview.StateLayout;
import com.valviria.booklibrarymvp.utils.CollectionUtil;
import com.valviria.booklibrarymvp.utils.JsonUtil;
import com.valviria.booklibrarymvp.utils.ToastUtil;
import com.valviria.booklibrarymvp.view.BaseView;

import java.util.ArrayList;
import java.util.List;

import org.geometerplus.android.fbreader.libraryService.BookCollectionShadow;
import org.geometerplus.android.fbreader.valviria.ui.event.BookMarkClickEvent;
import org.geometerplus.android.fbreader.valviria.ui.presenter.BookMarkPresenter;
import org.geometerplus.android.fbreader.valviria.ui.provider.BookMarkProvider;
import org.geometerplus.fbreader.Paths;
import org.geometerplus.fbreader.book.Book;
import org.geometerplus.fbreader.fbreader.FBReaderApp;
import org.geometerplus.zlibrary.core.application.ZLApplication;
import org.geometerplus.zlibrary.text.view.ZLTextView;
import org.geometerplus.zlibrary.ui.android.R;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 我的书签 Fragment
 */
public class MyBookMarkFragment extends BaseBackFragment implements BaseView, SwipeRefreshLayout.OnRefreshListener {
    private BookMarkPresenter mPresenter;
    /**
     * These stay 0 when the fragment is created without arguments, and the load request is then
     * made with these zero ids.
     */
    private int mUserId = 0;
    private long mBookId = 0;
    private StateLayout mStateLayout;
    private String mBookName;
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private Toolbar mToolbar;
    private TextView mTitleTextView;
    /**
     * This collection is only used when no FBReaderApp instance exists and onCreate has to build
     * one.
     */
    private final BookCollectionShadow myCollection = new BookCollectionShadow();
    private Book mBook;
    private FBReaderApp mFBReaderApp;
    /**
     * onSuccess clears and refills this same list object, and the click handler reads from it by
     * position.
     */
    private List<Object> mItems = new ArrayList<>();
    private MultiTypeAdapter mMultiTypeAdapter;

    public MyBookMarkFragment() {
    }

    private void initView(View view) {
        // This pairs with the unregister in onDestroyView, so one registration lives for each
        // created view.
        EventBus.getDefault().register(this);
        mStateLayout = (StateLayout) view.findViewById(R.id.stateLayout);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        mToolbar = (Toolbar) view.findViewById(R.id.toolbar);
        mTitleTextView = (TextView) view.findViewById(R.id.title_tv);
        mSwipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);

        /*添加页面样式*/
        mRecyclerView.setBackgroundResource(R.drawable.bg_1);
        // The same dimension is applied as the list's inner padding and as its outer margin on all
        // four sides.
        int padding = getResources().getDimensionPixelSize(R.dimen.recycleView_space_size);
        mRecyclerView.setPadding(padding, padding, padding, padding);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        params.leftMargin = padding;
        params.rightMargin = padding;
        params.topMargin = padding;
        params.bottomMargin = padding;
        mRecyclerView.setLayoutParams(params);

        // The toolbar in the shared layout is hidden.
        mToolbar.setVisibility(View.GONE);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        //recycleView 设置
        mMultiTypeAdapter = new MultiTypeAdapter(mItems);
        mMultiTypeAdapter.register(BookMark.class, new BookMarkProvider());
        GridLayoutManager layoutManager = new GridLayoutManager(_mActivity, 1);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mMultiTypeAdapter);

        // The loading view stays until onSuccess or onFail switches it to content or error.
        mStateLayout.showLoadingView();
        mPresenter.loadAllData(mUserId, mBookId);
    }

    /**
     * These keys must match the ones onCreate reads back.
     */
    public static MyBookMarkFragment newInstance(int userId, long bookId, String bookName) {
        Bundle args = new Bundle();
        args.putInt("userId", userId);
        args.putLong("bookId", bookId);
        args.putString("bookName", bookName);
        MyBookMarkFragment fragment = new MyBookMarkFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Subscribe
    public void bookMarkClickEvent(BookMarkClickEvent event) {
        int clickPosition = event.position;
        Log.d("reader", "MyBookMarkFragment bookMarkClickEvent");
        // The event position is used directly, so a position outside mItems throws
        // IndexOutOfBoundsException.
        Object obj = mItems.get(clickPosition);
        if (obj instanceof BookMark) {
            BookMark bookMark = (BookMark) obj;
            // A tap only acts when a book was open at onCreate and the reader has a text view;
            // otherwise it is ignored.
            if (mBook != null) {
                final ZLTextView textView = mFBReaderApp.getTextView();
                if (textView != null) {
                    // The activity is finished first, then the view jumps to the bookmark's
                    // paragraph, char and element indexes, is shown, and the position is stored so
                    // reading resumes there.
                    _mActivity.finish();
                    final FBReaderApp fbReader = (FBReaderApp) ZLApplication.Instance();
                    textView.gotoPosition(bookMark.paragraphIndex, bookMark.charIndex, bookMark.elementIndex);
                    fbReader.showBookTextView();
                    fbReader.storePosition();
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            mUserId = arguments.getInt("userId");
            mBookId = arguments.getLong("bookId");
            mBookName = arguments.getString("bookName");
        }
        // The running application instance is reused, and a new FBReaderApp is built only when
        // none exists.
        mFBReaderApp = (FBReaderApp) ZLApplication.Instance();
        if (mFBReaderApp == null) {
            mFBReaderApp = new FBReaderApp(Paths.systemInfo(_mActivity), myCollection);
        }
        // mBook is null when no book is open, and bookMarkClickEvent then does nothing.
        mBook = mFBReaderApp.getCurrentBook();
        mPresenter = new BookMarkPresenter(this);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.common_has_swipe_refresh, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onFail(int code, String message) {
        // The refresh spinner is stopped on both success and failure so a pull-to-refresh never
        // stays spinning.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        mStateLayout.showErrorView();
        ToastUtil.showToast(message);
    }

    @Override
    public void onRefresh() {
        mPresenter.loadAllData(mUserId, mBookId);
    }

    @Override
    public void onSuccess(String json) {
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        mStateLayout.showContentView();
        // The JSON is parsed as an array of BookMark and turned into a list, and the null check
        // below covers an empty result.
        List<BookMark> datas = CollectionUtil.asList(JsonUtil.fromJson(json, BookMark[].class));
        // The list is cleared even when nothing comes back, so a refresh with no bookmarks shows
        // an empty list instead of stale items.
        mItems.clear();
        if (datas != null && datas.size() > 0) {
            for (BookMark bookMark : datas) {
                // Only bookType 0 entries are kept; for types 0, 1 and 0, two items appear, each
                // given this fragment's book name and id.
                if (bookMark.bookType == 0) {
                    bookMark.bookName = mBookName;
                    bookMark.bookId = mBookId;
                    mItems.add(bookMark);
                }
            }
        }
        // The adapter is refreshed only after the whole list is rebuilt.
        if (mMultiTypeAdapter != null) {
            mMultiTypeAdapter.notifyDataSetChanged();
        }
    }
}
