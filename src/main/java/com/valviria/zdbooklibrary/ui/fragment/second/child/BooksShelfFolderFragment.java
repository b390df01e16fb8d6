/*
 * Shows the books of one shelf folder as a three-column grid, and hands loading to
 * BookShelfPresenter. The presenter reports back through setAdapter, onRefreshFolderName,
 * onRefreshFinish and the show* methods. The folder ids come from newInstance arguments, which
 * onCreate reads before onCreateView builds the views and starts the first load. Swipe-to-refresh
 * and refresh events both re-run that same load. Book download clicks go to the presenter, and a
 * finish event posts a refresh and closes the screen. The toolbar menu opens the management screen
 * for the folder record found in the database.
 */
package com.valviria.zdbooklibrary.ui.fragment.second.child;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valviria.booklibrarymvp.model.bean.BooksFolder;
import com.valviria.booklibrarymvp.model.db.DbBooksFolderUtil;
import com.valviria.booklibrarymvp.ui.adapter.multitype.MultiTypeAdapter;
import com.valviria.booklibrarymvp.ui.base.BaseFragment;
import com.valviria.booklibrarymvp.ui.myview.StateLayout;
import com.valviria.booklibrarymvp.utils.ImageUtil;
import com.valviria.booklibrarymvp.utils.ToastUtil;
import com.valviria.zdbooklibrary.R;
import com.valviria.zdbooklibrary.mvp.presenter.BookShelfPresenter;
import com.valviria.zdbooklibrary.mvp.view.BookShelfView2;
import com.valviria.zdbooklibrary.ui.adapter.BookItemDecoration;
import com.valviria.zdbooklibrary.ui.event.BookShelfDoFinishEvent;
import com.valviria.zdbooklibrary.ui.event.BookShelfDownloadEvent;

import org.geometerplus.android.fbreader.valviria.ui.event.BookShelfRefreshEvent;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BooksShelfFolderFragment extends BaseFragment implements BookShelfView2, SwipeRefreshLayout.OnRefreshListener {

    /**
     * These are filled from the arguments in onCreate; when no arguments were set they keep their
     * default of 0.
     */
    private int userId;
    private long booksFolderId;
    private long cacheFolderId;

    private StateLayout mStateLayout;
    private TextView mNameET;
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private Toolbar mToolbar;
    private TextView mTitleTextView;

    private BookShelfPresenter presenter;

    private void initView(View view) {
        // Registered when the view is built and unregistered in onDestroyView (or earlier, when a
        // finish event closes this screen), so the handlers below, which touch views and the
        // presenter, only run while both exist.
        EventBus.getDefault().register(this);
        mNameET = view.findViewById(R.id.name);
        mStateLayout = view.findViewById(R.id.stateLayout);
        mRecyclerView = view.findViewById(R.id.recyclerView);
        mToolbar = view.findViewById(R.id.toolbar);
        mTitleTextView = view.findViewById(R.id.title_tv);
        mSwipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);

        mTitleTextView.setText("分组详情");

        initToolbarNav(mToolbar);

        mSwipeRefreshLayout.setOnRefreshListener(this);

        // The presenter is built with the view, so it exists before any subscribed handler can
        // run; onDestroyView releases it through unRegister.
        presenter = new BookShelfPresenter(_mActivity, this);
        presenter.getBooksFromFolder(booksFolderId, cacheFolderId);
    }

    /**
     * The key strings must match those read in onCreate, because a missing key makes Bundle.getInt
     * and getLong return 0 without complaint.
     */
    public static BooksShelfFolderFragment newInstance(int userId, long folderId, long cacheFolderId) {
        BooksShelfFolderFragment fragment = new BooksShelfFolderFragment();
        Bundle args = new Bundle();
        args.putInt("userId", userId);
        args.putLong("booksFolderId", folderId);
        args.putLong("cacheFolderId", cacheFolderId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Priority 2 puts this handler ahead of lower-priority subscribers, and cancelling the
     * delivery keeps them from also handling the same book click while this screen is registered.
     */
    @Subscribe(priority = 2)
    public void bookBookClickEvent(BookShelfDownloadEvent event) {
        presenter.bookShelfBookClick(userId, event.book, event.holder);
        EventBus.getDefault().cancelEventDelivery(event);
    }

    /**
     * The event is not cancelled here, so lower-priority subscribers still receive the finish
     * event after this screen has unregistered.
     */
    @Subscribe(priority = 2)
    public void bookShelfDoFinishEvent(BookShelfDoFinishEvent event) {
        // Stops listening first, so the refresh below reaches the shelf it returns to.
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().post(new BookShelfRefreshEvent());
        _mActivity.onBackPressed();
    }

    @Override
    protected void initToolbarNav(Toolbar toolbar) {
        // The back arrow and the menu are set up here, so the base toolbar handling is replaced by
        // this override.
        toolbar.setNavigationIcon(ImageUtil.tintDrawable(_mActivity, R.drawable.ic_arrow_back_white_24dp, R.color.grey));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _mActivity.onBackPressed();
            }
        });

        toolbar.inflateMenu(R.menu.menu_books_folder);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                if (menuItem.getItemId() == R.id.books_folder_manager) {
                    // The folder record is looked up by cacheFolderId, and its database id is what
                    // the management screen receives; if no record matches, the tap does nothing.
                    BooksFolder booksFolder = DbBooksFolderUtil.getInstance().queryBooksShelfByOldFolderId(cacheFolderId);
                    if (booksFolder != null) {
                        start(ManagerBookShelfMainFragment.newInstance(userId, booksFolderId, booksFolder.id.longValue()));
                    }
                }
                // Every menu item is reported as handled, including ids other than the manager
                // item.
                return true;
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no arguments, all three ids stay 0 and the first load asks for folder 0.
        Bundle args = getArguments();
        if (args != null) {
            userId = args.getInt("userId");
            booksFolderId = args.getLong("booksFolderId");
            cacheFolderId = args.getLong("cacheFolderId");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_folder_books, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.unRegister();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh() {
        // Swipe-to-refresh and the refresh event share this path, so both reload with the same two
        // ids that were passed to newInstance.
        presenter.getBooksFromFolder(booksFolderId, cacheFolderId);
    }

    @Subscribe(priority = 2)
    public void onRefreshBookShelf(BookShelfRefreshEvent event) {
        // Consuming the refresh at priority 2 means lower-priority subscribers do not also reload
        // while this screen is listening.
        onRefresh();
        EventBus.getDefault().cancelEventDelivery(event);
    }

    @Override
    public void onRefreshFinish() {
        // The presenter calls this when a load ends, which stops the swipe spinner that onRefresh
        // started.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefreshFolderName(String folderName) {
        if (folderName == null) {
            folderName = "";
        }
        mNameET.setText(folderName);
    }

    @Override
    public void setAdapter(MultiTypeAdapter adapter, GridLayoutManager.SpanSizeLookup spanSizeLookup) {
        // The presenter supplies the span lookup, which says how many of the three columns each
        // item takes. The same lookup is given to BookItemDecoration, so the spacing matches the
        // item widths.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(_mActivity, 3);
        int spaceSize = getResources().getDimensionPixelSize(R.dimen.normal_space);

        gridLayoutManager.setSpanSizeLookup(spanSizeLookup);

        mRecyclerView.addItemDecoration(new BookItemDecoration(spaceSize, spanSizeLookup));
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(adapter);
    }

    /*********************提示信息部分**************************/
    @Override
    public void showLoadingView() {
        // Loading, content and error states are all shown by the one StateLayout; the
        // progress-dialog callbacks below do nothing on this screen.
        mStateLayout.showLoadingView();
    }

    @Override
    public void showContentView() {
        mStateLayout.showContentView();
    }

    @Override
    public void showErrorView() {
        mStateLayout.showErrorView();
    }

    @Override
    public void showMessage(String message) {
        ToastUtil.showToast(message);
    }

    @Override
    public void showProgressDialog(String message) {
    }

    @Override
    public void hideProgressDialog() {
    }

}
