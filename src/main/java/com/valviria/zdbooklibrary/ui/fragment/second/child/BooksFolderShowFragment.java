/*
 * Shows the books stored locally for one shelf folder in a three-column grid, and keeps that list
 * and the folder's name in step with EventBus events. A folder is identified by its server id
 * mBooksFolderId or, when that is 0, by the local key cacheFolderId; onRefresh and
 * changeFolderEvent both pick the lookup by this rule. onCreate fills mItems and mFolderName
 * before any view exists, and initView then shows them. Later reloads clear and refill the same
 * mItems list and notify the adapter. The toolbar menu opens the folder manager for this folder.
 */
package com.valviria.zdbooklibrary.ui.fragment.second.child;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valviria.booklibrarymvp.model.bean.Book;
import com.valviria.booklibrarymvp.model.bean.BooksFolder;
import com.valviria.booklibrarymvp.model.bean.LibraryCategory;
import com.valviria.booklibrarymvp.model.db.DbBookUtil;
import com.valviria.booklibrarymvp.model.db.DbBooksFolderUtil;
import com.valviria.booklibrarymvp.ui.adapter.multitype.MultiTypeAdapter;
import com.valviria.booklibrarymvp.ui.base.BaseBackFragment;
import com.valviria.booklibrarymvp.utils.ImageUtil;
import com.valviria.zdbooklibrary.R;
import com.valviria.zdbooklibrary.ui.adapter.BookItemDecoration;
import com.valviria.zdbooklibrary.ui.adapter.provider.BookGridProvider;
import com.valviria.zdbooklibrary.ui.event.ChangeFolderNameEvent;
import com.valviria.zdbooklibrary.ui.event.FolderChangeEvent;

import java.util.ArrayList;
import java.util.List;

import org.geometerplus.android.fbreader.valviria.ui.event.BookShelfRefreshEvent;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 分组详情页面
 */

public class BooksFolderShowFragment extends BaseBackFragment {
    private int mUserId = 0;
    private RecyclerView mRecyclerView;
    private static final int SPAN_COUNT = 3;
    private TextView mTitleTextView;
    private MultiTypeAdapter mMultiTypeAdapter;
    /**
     * Backs the adapter; reloads clear and refill this list object rather than assign a new one,
     * then call notifyDataSetChanged.
     */
    private List<Object> mItems = new ArrayList<>();

    private Toolbar mToolbar;
    /**
     * Server id of the folder; 0 means the folder is known only by cacheFolderId, which switches
     * every lookup here to the cache key.
     */
    private long mBooksFolderId = 0L;
    private BooksFolder booksFolder;

    private long cacheFolderId = 0L;
    private TextView mNameET;
    /**
     * Folder name shown in the name view; it keeps the value from the last successful lookup, so
     * it is unchanged when a lookup finds no folder.
     */
    private String mFolderName = "";

    private void initView(View view) {
        // Registered once per view; onDestroyView unregisters.
        EventBus.getDefault().register(this);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        mToolbar = (Toolbar) view.findViewById(R.id.toolbar);
        mTitleTextView = (TextView) view.findViewById(R.id.title_tv);
        mNameET = (TextView) view.findViewById(R.id.name);
        mTitleTextView.setText("分组详情");

        // Shows the name that onCreate's onRefresh already loaded.
        mNameET.setText(mFolderName);

        // Also inflates the folder menu; see initToolbarNav.
        initToolbarNav(mToolbar);

        mMultiTypeAdapter = new MultiTypeAdapter(mItems);
        mMultiTypeAdapter.register(Book.class, new BookGridProvider());

        GridLayoutManager gridLayoutManager = new GridLayoutManager(_mActivity, SPAN_COUNT);
        GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Items of type LibraryCategory span all three columns as a full-width row; any
                // other item, such as a Book, takes one cell.
                if (mItems.get(position) instanceof LibraryCategory) {
                    return SPAN_COUNT;
                }
                return 1;
            }
        };
        int spacing = getResources().getDimensionPixelSize(R.dimen.normal_space);
        gridLayoutManager.setSpanSizeLookup(spanSizeLookup);
        // The decoration gets the same lookup so its spacing follows the same span sizes.
        mRecyclerView.addItemDecoration(new BookItemDecoration(spacing, spanSizeLookup));
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(mMultiTypeAdapter);
    }

    /**
     * The three values go into arguments and are read back in onCreate, which also performs the
     * first load.
     */
    public static BooksFolderShowFragment newInstance(int userId, long bookFolderId, long cacheFolderId) {
        Bundle args = new Bundle();
        args.putInt("userId", userId);
        args.putLong("booksFolderId", bookFolderId);
        args.putLong("cacheFolderId", cacheFolderId);
        BooksFolderShowFragment fragment = new BooksFolderShowFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Subscribe(priority = 2)
    public void bookShelfRefreshEvent(BookShelfRefreshEvent manager) {
        onRefresh();
        mNameET.setText(mFolderName);
        mMultiTypeAdapter.notifyDataSetChanged();
        // With priority 2 this handler runs before lower-priority subscribers, such as
        // BookShelfFragment's at the default 0. Cancelling delivery here keeps the event from
        // reaching them while this fragment is registered. Unlike onRefresh alone, it also updates
        // the name view and the grid.
        EventBus.getDefault().cancelEventDelivery(manager);
    }

    @Subscribe
    public void changeFolderEvent(FolderChangeEvent event) {
        Log.d("debug", "BooksFolderShowFragment changeFolderEvent mBooksFolderId:"+mBooksFolderId);
        // Looks up by mBooksFolderId, or by cacheFolderId when there is no server folder id, then
        // loads books by the folder's own folderId, or by cacheFolderId in the latter case.
        BooksFolder folder = mBooksFolderId == 0
                ? DbBooksFolderUtil.getInstance().queryBooksShelfByKey(cacheFolderId)
                : DbBooksFolderUtil.getInstance().queryBooksShelfBy(mBooksFolderId);
        // The list is cleared before the lookup result is known, so when no folder is found the
        // grid ends up empty and the name stays as it was.
        mItems.clear();
        if (folder != null) {
            mFolderName = folder.name;
            mNameET.setText(mFolderName);
            Log.d("debug", "BooksFolderShowFragment mFolderName:"+folder.name+ " folderId:"+folder.folderId);
            // Example: with mBooksFolderId 0 and cacheFolderId 7, books are queried by 7; with
            // mBooksFolderId 12, they are queried by the found folder's folderId rather than by 12
            // itself.
            List<Book> items = DbBookUtil.getInstance().queryByFolderId(mBooksFolderId == 0 ? cacheFolderId : folder.folderId);
            if (items != null && items.size() > 0) {

                for (int i = 0; i < items.size(); i++) {
                    // Each loaded book gets bookShelfState 1 before being shown; onRefresh does
                    // not set this.
                    items.get(i).bookShelfState = 1;
                    Book book = items.get(i);
                }
                mItems.addAll(items);
            }
        }
        if (mMultiTypeAdapter != null) {
            mMultiTypeAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe
    public void changeFolderName(ChangeFolderNameEvent event) {
        // Takes the name straight from the event, without a database lookup.
        mFolderName = event.folderName;
        mNameET.setText(mFolderName);
    }

    protected void initToolbarMenu(Toolbar toolbar) {
        toolbar.inflateMenu(R.menu.menu_books_folder);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int id = item.getItemId();
                if (id == R.id.books_folder_manager) {
                    //书籍分组管理
                    BooksFolder booksFolder = DbBooksFolderUtil.getInstance().queryBooksShelfByOldFolderId(cacheFolderId);
                    if (booksFolder != null) {
                        start(ManagerBookShelfMainFragment.newInstance(mUserId, mBooksFolderId, booksFolder.id.longValue()));
                    }
                }
                // Returns true for every item, so all menu clicks count as handled.
                return true;
            }
        });
    }

    /**
     * Sets a grey back arrow that calls the activity's onBackPressed, then adds the folder menu.
     */
    @Override
    protected void initToolbarNav(final Toolbar toolbar) {
        toolbar.setNavigationIcon(ImageUtil.tintDrawable(_mActivity, R.drawable.ic_arrow_back_white_24dp, R.color.grey));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _mActivity.onBackPressed();
            }
        });
        initToolbarMenu(toolbar);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            mUserId = args.getInt("userId");
            mBooksFolderId = args.getLong("booksFolderId");
            cacheFolderId = args.getLong("cacheFolderId");
            // Loads before the view exists; onRefresh touches only fields, and initView then shows
            // mFolderName and builds the adapter over mItems. Without arguments, nothing is
            // loaded.
            onRefresh();
            Log.d("debug", "BooksFolderShowFragment onCreate mBooksFolderId:"+mBooksFolderId + " cacheFolderId:"+cacheFolderId);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_books_folder_show, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        // Only forwards to the base class; results from the manager started by the menu get no
        // handling of their own here.
        super.onFragmentResult(requestCode, resultCode, data);
    }

    /**
     * Reloads mFolderName and mItems from the database without touching any view, so callers that
     * need the screen updated set the name view and notify the adapter themselves, as
     * bookShelfRefreshEvent does.
     */
    public void onRefresh() {
        if (mBooksFolderId == 0){
            booksFolder  = DbBooksFolderUtil.getInstance().queryBooksShelfByKey(cacheFolderId);
            if (booksFolder != null) {
                mFolderName = booksFolder.name;
                Log.d("debug", "BooksFolderShowFragment mFolderName:"+booksFolder.name+ " folderId:"+booksFolder.folderId+" cache folder id:"+ booksFolder.id);
            }
            mItems.clear();
            // In the cache-key case, both the folder and its books are looked up by cacheFolderId.
            List<Book> bookList = DbBookUtil.getInstance().queryByFolderId(cacheFolderId);
            if (bookList != null && bookList.size() > 0) {
                mItems.addAll(bookList);
            }
        }else {
            booksFolder = DbBooksFolderUtil.getInstance().queryBooksShelfBy(mBooksFolderId);
            if (booksFolder != null) {
                Log.d("debug", "BooksFolderShowFragment mFolderName:"+booksFolder.name+ " folderId:"+booksFolder.folderId+" cache folder id:"+ booksFolder.id);
                mFolderName = booksFolder.name;
            }

            // In the server-id case, books are queried by mBooksFolderId directly; the list is
            // cleared after the query but before filling, with the same result as the other
            // branch.
            List<Book> bookList = DbBookUtil.getInstance().queryByFolderId(mBooksFolderId);
            mItems.clear();
            if (bookList != null && bookList.size() > 0) {
                mItems.addAll(bookList);
            }
        }
    }
}
