/*
 * Shows the user's book shelf as a three-column grid inside a swipe-refresh layout, acting as the
 * view half of BookShelfPresenter: the presenter hands back an adapter through setAdapter and
 * drives the loading, error and content states. Loading starts when the view is built and again on
 * each pull or BookShelfRefreshEvent, choosing between getBookShelf and syncBookShelf by a stored
 * flag. EventBus messages open folders, the shelf manager or a book. Opening a book needs storage
 * permission, and the clicked book and holder wait in pendingBook and pendingHolder until the
 * permission result arrives. The EventBus registration made while building the view is released in
 * onDestroyView.
 */
package com.valviria.zdbooklibrary.ui.fragment.second;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valviria.booklibrarymvp.model.bean.Book;
import com.valviria.booklibrarymvp.ui.adapter.multitype.MultiTypeAdapter;
import com.valviria.booklibrarymvp.ui.base.BaseFragment;
import com.valviria.booklibrarymvp.ui.myview.StateLayout;
import com.valviria.booklibrarymvp.utils.BLUtils;
import com.valviria.booklibrarymvp.utils.ImageUtil;
import com.valviria.booklibrarymvp.utils.ToastUtil;
import com.valviria.zdbooklibrary.R;
import com.valviria.zdbooklibrary.mvp.presenter.BookShelfPresenter;
import com.valviria.zdbooklibrary.mvp.view.BookShelfView2;
import com.valviria.zdbooklibrary.ui.activity.EnterActivity;
import com.valviria.zdbooklibrary.ui.adapter.BookItemDecoration;
import com.valviria.zdbooklibrary.ui.adapter.provider.BookGridProvider;
import com.valviria.zdbooklibrary.ui.event.BookShelfDownloadEvent;
import com.valviria.zdbooklibrary.ui.event.BookShelfManagerClickEvent;
import com.valviria.zdbooklibrary.ui.event.ManagerShelfFolderEvent;
import com.valviria.zdbooklibrary.ui.event.StartBrotherEvent;
import com.valviria.zdbooklibrary.ui.event.StartBrotherForResultEvent;
import com.valviria.zdbooklibrary.ui.fragment.second.child.BooksShelfFolderFragment;
import com.valviria.zdbooklibrary.ui.fragment.second.child.ManagerBookShelfMainFragment;
import com.valviria.zdbooklibrary.util.PermissionUtil;

import org.geometerplus.android.fbreader.valviria.ui.event.BookShelfRefreshEvent;
import org.geometerplus.android.fbreader.valviria.ui.event.GetBookShelfFromServerEvent;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 书架
 */
public class BookShelfFragment extends BaseFragment implements BookShelfView2, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Book and holder from the last click that had to wait for storage permission;
     * onRequestPermissionsResult reads them back, and each later click that also lacks permission
     * overwrites them.
     */
    public Book pendingBook;
    public BookGridProvider.ViewHolder pendingHolder;
    /**
     * Taken from the "userId" argument in onCreate; stays 0 when the fragment has no arguments.
     */
    private int userId;
    private static final long WAIT_TIME = 2000;
    private long TOUCH_TIME = 0;
    /**
     * Created in initView, so it exists only once a view has been built; onDestroyView calls its
     * unRegister.
     */
    private BookShelfPresenter presenter;
    private Toolbar mToolbar;
    private RecyclerView mRecyclerView;
    private TextView mTitleTextView;
    private StateLayout mStateLayout;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Runs from onCreateView for every new view; the EventBus registration here is matched by the
     * unregister in onDestroyView, so the pair repeats if the view is rebuilt.
     */
    private void initView(View view) {
        EventBus.getDefault().register(this);
        mStateLayout = (StateLayout) view.findViewById(R.id.stateLayout);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        mToolbar = (Toolbar) view.findViewById(R.id.toolbar);
        mTitleTextView = (TextView) view.findViewById(R.id.title_tv);
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);

        mTitleTextView.setText("我的书架");

        this.mToolbar.setNavigationIcon(ImageUtil.tintDrawable(_mActivity, com.valviria.booklibrarymvp.R.drawable.ic_arrow_back_white_24dp, com.valviria.booklibrarymvp.R.color.grey));
        this.mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftInput();
                _mActivity.onBackPressed();
            }
        });
        mSwipeRefreshLayout.setOnRefreshListener(this);
        presenter = new BookShelfPresenter(_mActivity, this);
        // A stored "local_cache_invalid" value of 1 loads with getBookShelf; any other value,
        // including the default 0 when nothing is stored, uses syncBookShelf. onRefresh makes the
        // same choice.
        if (BLUtils.getIntValue(getContext(), "local_cache_invalid", 0) == 1) {
            presenter.getBookShelf(userId, false);
        } else {
            presenter.syncBookShelf(userId, false);
        }

        if (mToolbar != null) {
            //隐藏顶部工具条
            mToolbar.setVisibility(View.GONE);
        }
    }

    /**
     * Factory that puts userId in the arguments bundle, where onCreate reads it back.
     */
    public static BookShelfFragment newInstance(int userId) {
        Bundle args = new Bundle();
        args.putInt("userId", userId);
        BookShelfFragment fragment = new BookShelfFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Without storage permission, a request with code 16 is made and the book is stashed for the
     * result callback. If a rationale should be shown, a toast appears before the request.
     */
    @Subscribe
    public void bookBookClickEvent(BookShelfDownloadEvent event) {
        // pendingBook and pendingHolder are set right after the request within this same handler,
        // so they are in place when the asynchronous onRequestPermissionsResult runs.
        if (ContextCompat.checkSelfPermission(_mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(_mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ToastUtil.showToast("下载文件需要存储权限!");
            }
            PermissionUtil.requestStoragePermission(_mActivity, this, EnterActivity.SHELF_DOWNLOAD_REQUEST_CODE);
            pendingBook = event.book;
            pendingHolder = event.holder;
        } else {
            // With permission already held, the click goes straight to the presenter and the
            // pending fields are left untouched.
            presenter.bookShelfBookClick(userId, event.book, event.holder);
        }
    }

    @Subscribe
    public void bookFolderClickEvent(ManagerShelfFolderEvent event) {
        // Opening a folder is done by posting a StartBrotherEvent that carries a new
        // BooksShelfFolderFragment for the event's server and cache folder ids; this fragment
        // starts nothing itself.
        EventBus.getDefault().post(new StartBrotherEvent(BooksShelfFolderFragment.newInstance(userId, event.bookFolderId, event.cacheFolderId)));
    }

    @Subscribe
    public void bookShelfManagerClickEvent(BookShelfManagerClickEvent event) {
        // Opens the manager with -1 for both folder ids and 222 as the request code of the
        // result-style start.
        EventBus.getDefault().post(new StartBrotherForResultEvent(ManagerBookShelfMainFragment.newInstance(userId, -1L, -1L), 222));
    }

    @Subscribe
    public void getBookShelfFromServer(GetBookShelfFromServerEvent event) {
        Log.d("ss", " get server shelf event");
        // A server-shelf request always uses getBookShelf, whatever the local_cache_invalid flag
        // holds.
        presenter.getBookShelf(userId, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // getInt returns 0 if the key is absent.
            userId = args.getInt("userId");
        }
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
        // Undoes the presenter setup and EventBus registration made in initView.
        presenter.unRegister();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh() {
        // Invoked by the swipe gesture and by onRefreshBookShelf; the spinner is stopped in
        // onRefreshFinish, which the presenter calls.
        if (BLUtils.getIntValue(getContext(), "local_cache_invalid", 0) == 1) {
            presenter.getBookShelf(userId, false);
        } else {
            presenter.syncBookShelf(userId, false);
        }
    }

    @Subscribe
    public void onRefreshBookShelf(BookShelfRefreshEvent event) {
        // While a BooksFolderShowFragment is registered, its priority-2 subscriber cancels this
        // event, so this handler does not run for that post.
        onRefresh();
    }

    @Override
    public void onRefreshFinish() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Left empty, so folder names reported by the presenter are not shown here.
     */
    @Override
    public void onRefreshFolderName(String folderName) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the shelf download request code is handled; other codes go to super alone.
        if (requestCode == EnterActivity.SHELF_DOWNLOAD_REQUEST_CODE) {
            //存储权限已经被授权
            boolean granted = (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
            if (granted) {
                // Replays the click saved in bookBookClickEvent with the stashed book and holder.
                presenter.bookShelfBookClick(userId, pendingBook, pendingHolder);
            } else {
                //存储权限没有被授权
                ToastUtil.showToast("阅读书籍需要先给与存储权限");
            }
        }
    }

    @Override
    public void setAdapter(MultiTypeAdapter adapter, GridLayoutManager.SpanSizeLookup spanSizeLookup) {
        // Three columns; the presenter's spanSizeLookup decides how many each item spans, and the
        // same lookup goes to BookItemDecoration along with the normal_space spacing in pixels.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(_mActivity, 3);
        int spacing = getResources().getDimensionPixelSize(R.dimen.normal_space);
        gridLayoutManager.setSpanSizeLookup(spanSizeLookup);
        mRecyclerView.addItemDecoration(new BookItemDecoration(spacing, spanSizeLookup));
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void showContentView() {
        // The three show methods let the presenter switch the StateLayout among content, error and
        // loading.
        mStateLayout.showContentView();
    }

    @Override
    public void showErrorView() {
        mStateLayout.showErrorView();
    }

    @Override
    public void showLoadingView() {
        mStateLayout.showLoadingView();
    }

    @Override
    public void showMessage(String message) {
        ToastUtil.showToast(message);
    }

    /**
     * Left empty, so presenter calls to show or hide a progress dialog have no visible effect.
     */
    @Override
    public void showProgressDialog(String message) {

    }

    @Override
    public void hideProgressDialog() {

    }
}
