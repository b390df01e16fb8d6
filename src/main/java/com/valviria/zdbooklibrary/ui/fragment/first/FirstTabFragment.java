/*
 * Builds a library home feed in one RecyclerView laid out as a three-column grid. The single list
 * mItems holds mixed objects, and the MultiTypeAdapter draws each one with the provider registered
 * for its class. Loading runs as a chain of presenter callbacks: firsAction requests hot albums,
 * loadAlbumSucess trims them and requests the book list, onSuccess rebuilds the list and requests
 * hot books, and loadHotBookSuccess appends those at the end. Navigation leaves as
 * StartBrotherEvent posts on the EventBus, and outside events come back through @Subscribe
 * methods, registered in initLazyView and unregistered in onDestroyView. An mUserId of 0 means
 * nobody is logged in, so member-only entries open a login screen for a result instead.
 */
package com.valviria.zdbooklibrary.ui.fragment.first;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lzy.okgo.model.Progress;
import com.lzy.okserver.download.DownloadTask;
import com.valviria.booklibrarymvp.database.ZDDatabaseCache;
import com.valviria.booklibrarymvp.database.model.MonthSuggestBook;
import com.valviria.booklibrarymvp.model.BookShelfModel;
import com.valviria.booklibrarymvp.model.bean.Album;
import com.valviria.booklibrarymvp.model.bean.ApiResponseBean;
import com.valviria.booklibrarymvp.model.bean.Book;
import com.valviria.booklibrarymvp.model.bean.BookDownload;
import com.valviria.booklibrarymvp.model.bean.BookListResponse;
import com.valviria.booklibrarymvp.model.bean.BooksFolder;
import com.valviria.booklibrarymvp.model.bean.FooterLoadMoreBean;
import com.valviria.booklibrarymvp.model.bean.HomeMessage;
import com.valviria.booklibrarymvp.model.bean.HotAlbumData;
import com.valviria.booklibrarymvp.model.bean.HotBook;
import com.valviria.booklibrarymvp.model.bean.Library;
import com.valviria.booklibrarymvp.model.bean.LibraryActivity;
import com.valviria.booklibrarymvp.model.bean.LibraryActivityList;
import com.valviria.booklibrarymvp.model.bean.LibraryCategory;
import com.valviria.booklibrarymvp.model.bean.LibraryFunctionCategory;
import com.valviria.booklibrarymvp.model.bean.NewsList;
import com.valviria.booklibrarymvp.model.bean.TextSeperator;
import com.valviria.booklibrarymvp.model.bean.User;
import com.valviria.booklibrarymvp.model.db.DBUserUtil;
import com.valviria.booklibrarymvp.sdk.Global;
import com.valviria.booklibrarymvp.ui.adapter.multitype.MultiTypeAdapter;
import com.valviria.booklibrarymvp.ui.base.BaseLazyMainFragment;
import com.valviria.booklibrarymvp.ui.myview.BetterRecyclerView;
import com.valviria.booklibrarymvp.utils.BLUtils;
import com.valviria.booklibrarymvp.utils.BookReaderUtil;
import com.valviria.booklibrarymvp.utils.CollectionUtil;
import com.valviria.booklibrarymvp.utils.ImageUtil;
import com.valviria.booklibrarymvp.utils.JsonUtil;
import com.valviria.booklibrarymvp.utils.ShareUtil;
import com.valviria.booklibrarymvp.voice.VoiceCollectControl;
import com.valviria.zdbooklibrary.R;
import com.valviria.zdbooklibrary.mvp.model.StateLayoutModel;
import com.valviria.zdbooklibrary.mvp.presenter.FirstTabPresenter;
import com.valviria.zdbooklibrary.mvp.view.LibraryTabView;
import com.valviria.zdbooklibrary.ui.activity.EnterActivity;
import com.valviria.zdbooklibrary.ui.adapter.BookItemDecoration;
import com.valviria.zdbooklibrary.ui.adapter.provider.BookGridProvider;
import com.valviria.zdbooklibrary.ui.adapter.provider.FooterLoadMoreProvider;
import com.valviria.zdbooklibrary.ui.adapter.provider.HotAlbumProvider;
import com.valviria.zdbooklibrary.ui.adapter.provider.HotBookProvider;
import com.valviria.zdbooklibrary.ui.adapter.provider.LibraryCategoryProvider;
import com.valviria.zdbooklibrary.ui.adapter.provider.LibraryFunctionCategoryProvider;
import com.valviria.zdbooklibrary.ui.adapter.provider.LooperTextViewProvider;
import com.valviria.zdbooklibrary.ui.adapter.provider.StateLayoutProvider;
import com.valviria.zdbooklibrary.ui.adapter.provider.TextSeperatorProvider;
import com.valviria.zdbooklibrary.ui.event.FragmentStateEvent;
import com.valviria.zdbooklibrary.ui.event.HomeLoginEvent;
import com.valviria.zdbooklibrary.ui.event.OneKeyDownloadSucessEvent;
import com.valviria.zdbooklibrary.ui.event.RefreshRecommendBooksEvent;
import com.valviria.zdbooklibrary.ui.event.StartBookDetailEvent;
import com.valviria.zdbooklibrary.ui.event.StartBrotherEvent;
import com.valviria.zdbooklibrary.ui.event.StateLayoutRetryEvent;
import com.valviria.zdbooklibrary.ui.event.TabSelectedEvent;
import com.valviria.zdbooklibrary.ui.fragment.first.child.AlbumDetailFragment;
import com.valviria.zdbooklibrary.ui.fragment.first.child.AlbumListFragment;
import com.valviria.zdbooklibrary.ui.fragment.first.child.BookClassifyFragment;
import com.valviria.zdbooklibrary.ui.fragment.first.child.BookDetailNewFragment;
import com.valviria.zdbooklibrary.ui.fragment.first.child.CommentsCombineFragment;
import com.valviria.zdbooklibrary.ui.fragment.first.child.LibraryActivityDialogFragment;
import com.valviria.zdbooklibrary.ui.fragment.first.child.RankFragment;
import com.valviria.zdbooklibrary.ui.fragment.first.child.SearchBookFragment;
import com.valviria.zdbooklibrary.ui.fragment.first.child.ShelfAlbumCombineFragment;
import com.valviria.zdbooklibrary.ui.fragment.third.child.ReadHistoryFragment;
import com.valviria.zdbooklibrary.ui.listener.OnItemClickListener;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements LibraryTabView so FirstTabPresenter can report results back here, and
 * OnRefreshListener so the pull-to-refresh gesture calls onRefresh.
 */
public class FirstTabFragment extends BaseLazyMainFragment implements LibraryTabView, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Book cells take one span each, so three books share a row; header, separator and other
     * full-width rows return this value as their span.
     */
    private static final int SPAN_COUNT = 3;
    private static final String LIBRARY_CATEGORY_TITLE = "为你推荐";
    private static final String LIBRARY_CATEGORY_SUB_TITLE = "智能推荐,发现更多好书";
    private static final String LIBRARY_CATEGORY_BUTTON_TEXT = "换一换";
    private static final String LIBRARY_CATEGORY_HOT_BOOK_TITLE = "热门阅读";
    private static final String LIBRARY_CATEGORY_HOT_BOOK_SUB_TITLE = "大家都在看";
    private static final String ALBUM_CATEGORY_TITLE="热门专辑";
    /**
     * Library and user ids come from the fragment arguments; mUserId is later replaced by
     * onHomeLoginEvent and thirdPartyLoginSuccess, and 0 is treated as logged out throughout.
     */
    private int mLibraryId;
    private String mLibraryName = "";
    private int mUserId;
    /**
     * One-based page of the recommendation list; StartRefreshRecommendBooks advances it and wraps
     * back to 1 once it reaches mPageCount, and firsAction resets it to 1.
     */
    private int mRecommendPageIndex = 1;
    private Toolbar mToolbar;
    private TextView mTitleTextView;
    private ImageView mScrollIV;
    private BetterRecyclerView mRecyclerView;
    /**
     * Kept by the scroll listener from mScrollTotal; decides whether reselecting the tab refreshes
     * or scrolls up, and whether the scroll-top icon acts.
     */
    private boolean mInAtTop = true;
    private MultiTypeAdapter mMultiTypeAdapter;
    /**
     * Backing list handed to the adapter; every load callback edits this list and then calls
     * notifyDataSetChanged, and its order fixes the order of the sections on screen.
     */
    private List<Object> mItems = new ArrayList<>();
    private Library mLibrary;
    private FirstTabPresenter mFirstTabPresenter;
    /**
     * Page count from the latest book-list response; starts at 1, so before any response the page
     * index always wraps straight back to 1.
     */
    private int mPageCount = 1;
    /**
     * Remembered after loadActivitySuccess so that later rebuilds in onSuccess and
     * refreshRecommendBookSuccess can put the activity row back in.
     */
    private LibraryActivityList mLibraryActivityList;
    private LibraryActivityDialogFragment mDialogFragment;

    private SwipeRefreshLayout mSwipeRefreshLayout;

    //热门专辑的数据
    List<Album> mAlbumList=null;
    /**
     * Deep-link mode read from the arguments: 2 opens a book detail and 3 an album detail, each
     * using enterTypeData as the id.
     */
    int enterType;
    long enterTypeData;
    /**
     * Only updated by the scroll listener and written to the log in onScrollStateChanged.
     */
    private int lastVisibleItem;
    private int itemCount;
    /**
     * Running sum of vertical scroll deltas; for example scrolling down 300 px and then up 300 px
     * brings it back to 0, which counts as at top.
     */
    private int mScrollTotal; //当前滑动距离

    /**
     * Only the search action is handled, opening SearchBookFragment with an empty keyword for this
     * user and library; returning true marks every menu click as consumed.
     */
    private void initToolbarSearchMenu(Toolbar toolbar) {
        toolbar.inflateMenu(R.menu.menu_library);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int id = item.getItemId();
                if (R.id.action_search == id) {
                    EventBus.getDefault().post(new StartBrotherEvent(SearchBookFragment.newInstance(mUserId,"",mLibraryId)));
                }
                return true;
            }
        });

    }

    /**
     * Called from onCreateView to bind the views; initLazyView later uses mTitleTextView,
     * mSwipeRefreshLayout and mRecyclerView, so they must be found here first.
     */
    private void initView(View view) {
        Log.d("tab", " enter first tab initview");
        mRecyclerView = view.findViewById(R.id.recyclerView);
        mToolbar = view.findViewById(R.id.toolbar);
        mTitleTextView = view.findViewById(R.id.title_tv);
        mScrollIV = view.findViewById(R.id.scroll_top_iv);
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        mSwipeRefreshLayout.setColorSchemeColors(_mActivity.getResources().getColor(R.color.colorAppTheme));

        initToolbarSearchMenu(mToolbar);
        mToolbar.setBackgroundResource(R.drawable.yd_bg01);
        mRecyclerView.setBackgroundColor(getResources().getColor(R.color.text_white));
        // The arrow drawable comes from the library module's resources and is tinted dark gray
        // before use as the navigation icon; tapping it acts like the back key.
        mToolbar.setNavigationIcon(ImageUtil.tintDrawable(_mActivity, com.valviria.booklibrarymvp.R.drawable.ic_arrow_back_white_24dp, R.color.dark_gray));
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                _mActivity.onBackPressed();
            }
        });
        // The icon only scrolls when the list is away from the top; the scroll listener also hides
        // it whenever the list is at the top.
        mScrollIV.setOnClickListener(new  View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!mInAtTop) {
                    scrollToTop();
                }
            }
        });
    }

    /**
     * Passed to LibraryFunctionCategoryProvider and dispatched on view id. Category, rank and
     * album open for anyone, while shelf, notes, history and the change-student button need
     * mUserId other than 0; otherwise the login screen opens with request code 100, and
     * onActivityResult handles its answer.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.enter_category) {
                EventBus.getDefault().post(new StartBrotherEvent(BookClassifyFragment.newInstance(mUserId,mLibraryId)));
            } else if (view.getId() == R.id.enter_rank) {
                EventBus.getDefault().post(new StartBrotherEvent(RankFragment.newInstance(mUserId,mLibraryId)));
            }  else if (view.getId() == R.id.enter_album) {
                EventBus.getDefault().post(new StartBrotherEvent(AlbumListFragment.newInstance(mUserId,mLibraryId)));
            } else if (view.getId() == R.id.enter_shelf) {//图书馆书架,判断是否登陆
                if (mUserId==0){
                    Intent intent = new Intent();
                    // The login screen is resolved by the class name held in ShareUtil.loginclass
                    // rather than by a class literal.
                    intent.setClassName(getContext(), ShareUtil.loginclass);
                    startActivityForResult(intent,100);
                }
                else {
                    EventBus.getDefault().post(new StartBrotherEvent(ShelfAlbumCombineFragment.newInstance(mUserId,mLibraryId)));
                }
            }
            else if (view.getId() == R.id.enter_notes) {
                if (mUserId==0){
                    Intent intent = new Intent();
                    intent.setClassName(getContext(), ShareUtil.loginclass);
                    startActivityForResult(intent,100);
                }
                else {
                    EventBus.getDefault().post(new StartBrotherEvent(CommentsCombineFragment.newInstance(mUserId)));
                }
            }
            else if (view.getId() == R.id.enter_history) {
                if (mUserId==0){
                    Intent intent = new Intent();
                    intent.setClassName(getContext(), ShareUtil.loginclass);
                    startActivityForResult(intent,100);
                }
                else {
                    EventBus.getDefault().post(new StartBrotherEvent(ReadHistoryFragment.newInstance(mUserId)));
                }
            }
            else if (view.getId() == R.id.change_student_tv) {
                if (mUserId==0){
                    Intent intent = new Intent();
                    intent.setClassName(getContext(), ShareUtil.loginclass);
                    startActivityForResult(intent,100);
                }
                else {
                    // A logged-in user gets the change screen named by ShareUtil.changeclass under
                    // request code 101; onActivityResult reads its ChangeResult extra.
                    Intent intent = new Intent();
                    intent.setClassName(getContext(), ShareUtil.changeclass);
                    startActivityForResult(intent,101);
                }
            }

        }
    };

    /**
     * Handed to HotBookProvider; the position indexes mItems directly, so it relies on adapter
     * positions matching the list order, and only HotBook rows lead anywhere, opening their detail
     * page.
     */
    private OnItemClickListener mOnItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(int position, View view, RecyclerView.ViewHolder holder) {
            Object o = mItems.get(position);
            if (o instanceof HotBook) {
                HotBook book = (HotBook) o;
                EventBus.getDefault().post(new StartBrotherEvent(BookDetailNewFragment.newInstance(mUserId,book.bookId,book.name,1)));
            }
        }
    };

    /**
     * Packs the arguments into a Bundle; the keys must match the ones initLazyView reads back.
     */
    public static FirstTabFragment newInstance(int libraryId, int userId, String libraryName,int enterType,long enterTypeData) {
        Bundle args = new Bundle();
        args.putInt("libraryId", libraryId);
        args.putInt("userId", userId);
        args.putString("libraryName", libraryName);
        args.putInt("enterType",enterType);
        args.putLong("enterTypeData",enterTypeData);
        FirstTabFragment fragment = new FirstTabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The smooth scroll fires onScrolled with negative deltas, which bring mScrollTotal back to 0
     * and hide the scroll-top icon.
     */
    private void scrollToTop() {
        mRecyclerView.smoothScrollToPosition(0);
    }

    /**
     * Fetches the user's shelf on an io thread and, on success, queues a download for each
     * top-level book. Each book first goes through prepareBookDownload, and only a successful
     * response with non-null data leads to startDownload.
     */
    @Subscribe
    public void OnOneKeyDownloadSucessEvent(OneKeyDownloadSucessEvent event) {
        BookShelfModel model = new BookShelfModel(getContext());
        model.getBookShelf(mUserId, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiResponseBean<BookListResponse>>() {
                    @Override
                    public void accept(ApiResponseBean<BookListResponse> bookListResponseApiResponseBean) throws Exception {
                        if (bookListResponseApiResponseBean == null) {
                            return;
                        }
                        if (bookListResponseApiResponseBean.isSuccess()) {
                            // A successful shelf response resets the local_cache_invalid
                            // preference to 0 before the books are examined.
                            BLUtils.setIntValue(getContext(), "local_cache_invalid", 0);
                            if (bookListResponseApiResponseBean.getData() != null) {
                                BookListResponse data = bookListResponseApiResponseBean.getData();
                                // Counts top-level books plus the books inside every folder; for
                                // example 4 loose books and folders of 2 and 3 give 9.
                                int bookCount = 0;
                                List<Book> books = data.books;
                                if (books != null) {
                                    bookCount += books.size();
                                }
                                List<BooksFolder> booksFolders = data.booksFolders;
                                if (booksFolders != null) {
                                    for (BooksFolder bf : booksFolders) {
                                        List<Book> folderBooks = bf.books;
                                        if (folderBooks != null) {
                                            bookCount += folderBooks.size();
                                        }
                                    }
                                }

                                // start download all books
                                if (books != null) {
                                    // Only data.books is walked here, so books that live inside
                                    // folders do not get a download queued by this loop.
                                    for (int i = 0; i < data.books.size(); i++) {
                                        // Final copy of the current book so that the nested
                                        // callbacks, which run later on the main thread, still
                                        // refer to the book for this iteration.
                                        final Book book = data.books.get(i);
                                        BookReaderUtil.getInstance().prepareBookDownload(mUserId, data.books.get(i), false)
                                                .subscribeOn(Schedulers.io())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(new Consumer<ApiResponseBean<BookDownload>>() {
                                                    @Override
                                                    public void accept(ApiResponseBean<BookDownload> bookDownloadApiResponseBean) throws Exception {
                                                        if (bookDownloadApiResponseBean == null) {
                                                            return;
                                                        }
                                                        if (bookDownloadApiResponseBean.isSuccess()) {
                                                            final BookDownload bookDownload = bookDownloadApiResponseBean.getData();
                                                            if (bookDownload == null) {
                                                                return;
                                                            }
                                                            // startDownload emits only for tasks that are
                                                            // already finished, so this consumer runs only in
                                                            // that case.
                                                            startDownload(book, false).subscribeOn(Schedulers.io())
                                                                    .observeOn(AndroidSchedulers.mainThread())
                                                                    .subscribe(new Consumer<DownloadTask>() {
                                                                        @Override
                                                                        public void accept(DownloadTask downloadTask) throws Exception {
                                                                            int state = downloadTask.progress.status;
                                                                        }
                                                                    }, new Consumer<Throwable>() {
                                                                        @Override
                                                                        public void accept(Throwable throwable) throws Exception {

                                                                        }
                                                                    });
                                                        }
                                                    }
                                                }, new Consumer<Throwable>() {
                                                    @Override
                                                    public void accept(Throwable throwable) throws Exception {

                                                    }
                                                });
                                    }
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });



    }

    //封装Eventbus转发的StartDetailFragment
    @Subscribe
    public void StartDetailFragment(StartBookDetailEvent event) {
        Log.d("ok","StartDetailFragment: "+event.targetFragment);
        EventBus.getDefault().post(new StartBrotherEvent(event.targetFragment));
    }

    /**
     * Moves to the next recommendation page and wraps at mPageCount; with mPageCount 3, successive
     * events request pages 2, 3, 1, 2. The presenter is only created lazily on the increment path.
     */
    @Subscribe
    public void StartRefreshRecommendBooks(RefreshRecommendBooksEvent event) {
        Log.d("debug","StartRefreshRecommendBooks mRecommendPageIndex:"+mRecommendPageIndex+"  mPageCount:"+mPageCount);
        if (mRecommendPageIndex < mPageCount) {
            mRecommendPageIndex++;
            if (mFirstTabPresenter == null) {
                mFirstTabPresenter = new FirstTabPresenter(this);
            }
            mFirstTabPresenter.refreshRecommendBooks(mUserId, mLibraryId, mRecommendPageIndex);
        } else {
            mRecommendPageIndex = 1;
            mFirstTabPresenter.refreshRecommendBooks(mUserId, mLibraryId, mRecommendPageIndex);
        }
    }

    /**
     * Placeholder rows for the recommended (mFlag 1) and hot (mFlag 2) sections, added in
     * initLazyView; their mState is switched between loading, success and error, and retry events
     * carry the same flag back.
     */
    StateLayoutModel bookLoadingModel;
    StateLayoutModel hotBookLoadingModel;
    /**
     * Starts the load chain. A logged-in user first gets refreshHome with the stored token, then
     * the page index is reset, the placeholders are marked successful, and hot albums are
     * requested with region, school and grade from preferences, each defaulting to "". It needs
     * mFirstTabPresenter and both placeholders, which are only set in initLazyView.
     */
    void firsAction()
    {
        if (mUserId!=0)//如果用户登陆了,从后台获取有效期信息
        {
            // The user row is read from the local database by id; the login handlers save it
            // before setting mUserId, so the token is available here.
            User user=DBUserUtil.getInstance(_mActivity).getUserInfoById(mUserId);
            mFirstTabPresenter.refreshHome(mUserId, user.token);
        }
        mRecommendPageIndex = 1;
        // The placeholders are marked successful before any response arrives; the failure
        // callbacks set them to error instead.
        bookLoadingModel.mState = StateLayoutModel.STATE_LAYOUT_STATE_LOAD_SUCCESS;
        hotBookLoadingModel.mState = StateLayoutModel.STATE_LAYOUT_STATE_LOAD_SUCCESS;
        String strRegion=BLUtils.getStringValue(getContext(), "user_region", "");
        String strSchoolName=BLUtils.getStringValue(getContext(), "user_school_name", "");
        String strGrade=BLUtils.getStringValue(getContext(), "user_grade_name", "");
        mFirstTabPresenter.loadHotAlbums(mUserId, strRegion, strSchoolName, strGrade, mLibraryId);
    }
    @Override
    protected void initLazyView(@Nullable Bundle savedInstanceState) {
        // Registration comes before the deep-link posts below, because those events are handled by
        // StartDetailFragment on this same fragment.
        EventBus.getDefault().register(this);

        mLibraryId = getArguments().getInt("libraryId");
        mUserId = getArguments().getInt("userId");
        mLibraryName = getArguments().getString("libraryName");
        enterType=getArguments().getInt("enterType");
        enterTypeData=getArguments().getLong("enterTypeData");

        mTitleTextView.setText(mLibraryName);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        // The adapter is given mItems; every later screen update edits mItems and then calls
        // notifyDataSetChanged on this adapter.
        mMultiTypeAdapter = new MultiTypeAdapter(mItems);

        mMultiTypeAdapter.register(HotAlbumData.class, new HotAlbumProvider(getContext()));

        mMultiTypeAdapter.register(NewsList.class, new LooperTextViewProvider());

        mMultiTypeAdapter.register(LibraryCategory.class, new LibraryCategoryProvider());

        mMultiTypeAdapter.register(Book.class, new BookGridProvider());

        // The function row gets mOnClickListener, so its entry buttons are dispatched by view id
        // there.
        mMultiTypeAdapter.register(LibraryFunctionCategory.class, new LibraryFunctionCategoryProvider(mOnClickListener));

        // Hot-book rows get the item-click listener that opens book details.
        mMultiTypeAdapter.register(HotBook.class, new HotBookProvider(mOnItemClickListener));

        mMultiTypeAdapter.register(FooterLoadMoreBean.class, new FooterLoadMoreProvider());

        mMultiTypeAdapter.register(TextSeperator.class, new TextSeperatorProvider());

        mMultiTypeAdapter.register(StateLayoutModel.class, new StateLayoutProvider());

        GridLayoutManager gridLayoutManager = new GridLayoutManager(_mActivity, SPAN_COUNT);

        // Tells the grid how many of the three columns each row uses: Book cells take 1, so three
        // books sit side by side, and section rows take the full width.
        GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                Object object = mItems.get(position);
                if (object instanceof LibraryCategory || object instanceof LibraryFunctionCategory || object instanceof HotBook ) {
                    return SPAN_COUNT;
                }
                if (object instanceof Book) {
                    return 1;
                }
                if (object instanceof FooterLoadMoreBean || object instanceof NewsList || object instanceof LibraryActivityList || object instanceof Object
                        || object instanceof HotAlbumData) {
                    return SPAN_COUNT;
                }
                return 1;
            }
        };
        // The same spacing and span lookup go to the decoration, so spacing can tell grid cells
        // apart from full-width rows.
        int spaceSize = getResources().getDimensionPixelSize(R.dimen.normal_space);
        gridLayoutManager.setSpanSizeLookup(spanSizeLookup);
        mRecyclerView.addItemDecoration(new BookItemDecoration(spaceSize, spanSizeLookup));
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(mMultiTypeAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.d("debug","mRecyclerView onScrollStateChanged newState:"+newState+"  lastVisibleItem:" +lastVisibleItem+" itemCount:"+itemCount);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy is positive when scrolling down and negative when scrolling up, so the sum
                // tracks the distance from the top.
                mScrollTotal += dy;
                Log.d("sc", "mScrollTotal:" + mScrollTotal);
                // Visibility is only changed when it differs, flipping between GONE at the top and
                // VISIBLE below it.
                if (mScrollTotal <= 0) {
                    mInAtTop = true;
                    if (mScrollIV.getVisibility() == View.VISIBLE) {
                        mScrollIV.setVisibility(View.GONE);
                    }
                } else {
                    mInAtTop = false;
                    if (mScrollIV.getVisibility() == View.GONE) {
                        mScrollIV.setVisibility(View.VISIBLE);
                    }
                }
                // The cast holds because GridLayoutManager extends LinearLayoutManager.
                final LinearLayoutManager gridLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                itemCount = gridLayoutManager.getItemCount();
                lastVisibleItem = gridLayoutManager.findLastCompletelyVisibleItemPosition();
            }
        });
        // Created before firsAction runs at the end of this method, since that method and every
        // callback use it.
        mFirstTabPresenter = new FirstTabPresenter(this);

        // The function row takes the grade from the static ShareUtil.Grade at build time, as does
        // every rebuild later.
        LibraryFunctionCategory libraryFunctionCategory=new LibraryFunctionCategory();
        libraryFunctionCategory.grade=ShareUtil.Grade;

        mItems.add(libraryFunctionCategory);

        mItems.add(TextSeperator.createInstance(TextSeperator.SEPERATOR_COLOR, TextSeperator.TEXT_COLOR, ALBUM_CATEGORY_TITLE));

        // The initial header is built with a page count of 1; rebuilds replace it with
        // response.pageCount.
        mItems.add(new LibraryCategory(LIBRARY_CATEGORY_TITLE, LIBRARY_CATEGORY_SUB_TITLE, LIBRARY_CATEGORY_BUTTON_TEXT, true,1));


        //添加为你推荐和加载中的状态
        bookLoadingModel=new StateLayoutModel();
        // Flag 1 marks the recommended-books placeholder, and stateLayoutRetryEvent matches on it.
        bookLoadingModel.mFlag=1;
        mItems.add(bookLoadingModel);

        //热门阅读
        mItems.add(TextSeperator.createInstance(TextSeperator.SEPERATOR_COLOR, TextSeperator.TEXT_COLOR, LIBRARY_CATEGORY_HOT_BOOK_TITLE));

        hotBookLoadingModel=new StateLayoutModel();
        hotBookLoadingModel.mFlag=2;
        mItems.add(hotBookLoadingModel);
        // Deep-link modes post a StartBookDetailEvent that is re-posted as a StartBrotherEvent;
        // mode 2 opens a book with a blank title, and mode 3 opens an album for this library.
        if (enterType==2){//打开书籍详情
            BookDetailNewFragment targetFragment=BookDetailNewFragment.newInstance(mUserId,enterTypeData,"",1);
            StartBookDetailEvent event=new StartBookDetailEvent(targetFragment);
            EventBus.getDefault().post(event);
        }
        else if (enterType==3){//开始专辑详情
            AlbumDetailFragment targetFragment=AlbumDetailFragment.newInstance(mUserId,enterTypeData,mLibraryId);
            StartBookDetailEvent event=new StartBookDetailEvent(targetFragment);
            EventBus.getDefault().post(event);
        }
        // Starts the first load once the list skeleton and presenter are in place.
        firsAction();
    }

    /**
     * 热门专辑
     */
    HotAlbumData initStaticAlbumData() {
        HotAlbumData hotAlbumData = new HotAlbumData();
        hotAlbumData.userId = mUserId;
        hotAlbumData.albumList = mAlbumList;
        return hotAlbumData;
    }


    @Override
    public void loadActivityFail(int errorCode, String errorMsg) {
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        bookLoadingModel.mState = StateLayoutModel.STATE_LAYOUT_STATE_LOAD_ERROR;
        hotBookLoadingModel.mState = StateLayoutModel.STATE_LAYOUT_STATE_LOAD_ERROR;
        if (mMultiTypeAdapter != null) {
            mMultiTypeAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void loadActivitySuccess(String responseBody) {

        // The JSON body is parsed as an array of LibraryActivity and turned into a list.
        List<LibraryActivity> data = CollectionUtil.asList(JsonUtil.fromJson(responseBody, LibraryActivity[].class));
        if (data != null && data.size() > 0) {

            mLibraryActivityList = new LibraryActivityList(data, mUserId, ShareUtil.libraryId);
            mItems.clear();

            LibraryFunctionCategory libraryFunctionCategory=new LibraryFunctionCategory();
            libraryFunctionCategory.grade=ShareUtil.Grade;
            mItems.add(libraryFunctionCategory);
            mItems.add(mLibraryActivityList);

            if (mMultiTypeAdapter != null) {
                mMultiTypeAdapter.notifyDataSetChanged();
            }
            //每天显示一次
            Date currSysDate = new Date();
            long currTime = currSysDate.getTime();

            long showTime = BLUtils.getLongValue(_mActivity, "activity_show_time", 0L);
            // The default of 0 means the dialog shows the first time.
            if (showTime < currTime) {
                mDialogFragment = LibraryActivityDialogFragment.newInstance(mUserId, mLibraryId);
                mDialogFragment.show(getFragmentManager(), "libraryActivityDialog");
                Calendar calendar = Calendar.getInstance();
                // The end-of-day moment is computed in the GMT+8 zone, whatever the device zone
                // is.
                calendar.setTimeZone(TimeZone.getTimeZone("GMT+8"));
                calendar.setTime(currSysDate);
                calendar.set(Calendar.HOUR_OF_DAY, 23);
                calendar.set(Calendar.MINUTE, 59);
                calendar.set(Calendar.SECOND, 59);
                calendar.set(Calendar.MILLISECOND, 59);
                long nextTime = calendar.getTimeInMillis();
                BLUtils.setLongValue(_mActivity, "activity_show_time", nextTime);
            }

        }

        // From here the method repeats firsAction's body, so the home refresh and album load
        // follow a successful activity load.
        if (mUserId!=0)//如果用户登陆了,从后台获取有效期信息
        {
            User user=DBUserUtil.getInstance(_mActivity).getUserInfoById(mUserId);
            mFirstTabPresenter.refreshHome(mUserId, user.token);
        }
        mRecommendPageIndex = 1;
        bookLoadingModel.mState = StateLayoutModel.STATE_LAYOUT_STATE_LOAD_SUCCESS;
        hotBookLoadingModel.mState = StateLayoutModel.STATE_LAYOUT_STATE_LOAD_SUCCESS;
        String strRegion=BLUtils.getStringValue(getContext(), "user_region", "");
        String strSchoolName=BLUtils.getStringValue(getContext(), "user_school_name", "");
        String strGrade=BLUtils.getStringValue(getContext(), "user_grade_name", "");
        mFirstTabPresenter.loadHotAlbums(mUserId, strRegion, strSchoolName, strGrade, mLibraryId);

    }

    @Override
    public void loadAlbumSucess(String responseBody) {
        List<Album> data = CollectionUtil.asList(JsonUtil.fromJson(responseBody, Album[].class));
        Log.d("al","albumlist count:"+data.size());
        mAlbumList=new ArrayList<>();
        int size=0;
        boolean hasMore=false;
        // The threshold is 7, so a response of exactly 6 albums shows them all without the extra
        // entry.
        if (data.size()>=7)
        {
            size=6;
            hasMore=true;
        }
        else{
            size=data.size();
        }
        //最多只显示6个专辑
        for (int i=0;i<size;i++) {
            mAlbumList.add(data.get(i));
        }
        if (hasMore){
            // This extra album has no name and viewAllAlbum set to true, which sets it apart from
            // the real albums before it.
            Album album=new Album();
            album.viewAllAlbum=true;
            album.CoverUrl="http://binary.library.example/more_list.png";
            album.Name="";
            mAlbumList.add(album);
        }
        // The next link of the load chain; the book-list result arrives in onSuccess.
        mFirstTabPresenter.loadAllData(mUserId, mLibraryId);

    }

    @Override
    public void loadAlbumFail(int errorCode, String errorMsg) {
        loadActivityFail(errorCode, errorMsg);
    }

    @Override
    public void loadHotBookFail(int errorCode, String errorMsg) {
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void loadHotBookSuccess(String responseBody) {
        mSwipeRefreshLayout.setRefreshing(false);
        List<HotBook> data = CollectionUtil.asList(JsonUtil.fromJson(responseBody, HotBook[].class));
        if (data != null && data.size() > 0) {
            for (HotBook book : data) {
                book.bookShelfState = 0;
                mItems.add(book);
            }
            if (mMultiTypeAdapter != null) {
                mMultiTypeAdapter.notifyDataSetChanged();
            }
        }

        // The activity can be gone by the time this callback arrives, so the preference read is
        // skipped then.
        if (getActivity() != null) {
            int has_download_voice = BLUtils.getIntValue(getActivity(), "has_download_collect_voice", 0);
            if (has_download_voice == 0) {
                Log.d("has_download_voice", "has_download_voice==0");
                VoiceCollectControl control = new VoiceCollectControl(getActivity());
                control.syncVoiceFromServer(mUserId);
            }
        }
    }

    @Override
    public void refreshHomeFail(int error, String erroMes) {
        //刷新主页失败,不作任何处理
    }

    @Override
    public void refreshHomeSuccess(String responseBody) {
        //刷新首页成功
        HomeMessage homeMessage=JsonUtil.fromJson(responseBody, HomeMessage.class);
        if (homeMessage.SuggestList!=null){
            Log.d("home","print suggest book list");
            List<MonthSuggestBook> list=new ArrayList<>();
            for (int i=0;i<homeMessage.SuggestList.size();i++) {
                Log.d("home","bookid:"+homeMessage.SuggestList.get(i).bookId);
                MonthSuggestBook model=new MonthSuggestBook();

                // The cast narrows bookId to the int that MonthSuggestBook's setter takes.
                model.setBookId((int)homeMessage.SuggestList.get(i).bookId);
                model.setMonthTimeTag(homeMessage.SuggestList.get(i).getMonthTimeTag());
                list.add(model);
            }
            ZDDatabaseCache.getsInstance(getActivity(),mUserId).refreshMonthSuggest(list);
        }
        if (homeMessage.expire==1){
            //过期返回登陆界面
            AlertDialog alertDialog = new AlertDialog.Builder(_mActivity).setTitle("退出登录")
                    .setMessage("账号已过期，即将退出系统")
                    .setCancelable(false)//屏蔽返回
                    .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Deletes the local user row for mUserId before leaving, so the next
                            // launch does not find this user stored.
                            DBUserUtil.getInstance(_mActivity).deleteUserInfoById(mUserId);
                            // In SDK mode the activity only finishes; otherwise EnterActivity is
                            // started first and then this activity finishes.
                            if (Global.isSdkmode()){
                                 _mActivity.finish();
                            }
                            else {
                                Intent intent = new Intent(_mActivity, EnterActivity.class);
                                _mActivity.startActivity(intent);
                                _mActivity.finish();
                            }
                        }
                    }).create();

            alertDialog.show();
        }
    }
    @Override
    public void onSuccess(String responseBody) {
        BookListResponse response = JsonUtil.fromJson(responseBody, BookListResponse.class);
        List<Book> data = response.list;
        // mPageCount bounds the page cycling in StartRefreshRecommendBooks.
        mPageCount = response.pageCount;
        if (data != null) {
            // Clearing drops the loading placeholders and any earlier hot books too, which is why
            // hot books are requested again below.
            mItems.clear();
            LibraryFunctionCategory libraryFunctionCategory=new LibraryFunctionCategory();
            libraryFunctionCategory.grade=ShareUtil.Grade;
            mItems.add(libraryFunctionCategory);
            // The activity row only comes back if loadActivitySuccess stored one earlier.
            if (mLibraryActivityList != null) {
                mItems.add(mLibraryActivityList);
            }
            mItems.add(TextSeperator.createInstance(TextSeperator.SEPERATOR_COLOR, TextSeperator.TEXT_COLOR, ALBUM_CATEGORY_TITLE));
            HotAlbumData hotAlbumData=initStaticAlbumData();
            mItems.add(hotAlbumData);

            // This header carries the real page count from the response, unlike the initial one
            // built with 1.
            mItems.add(new LibraryCategory(LIBRARY_CATEGORY_TITLE, LIBRARY_CATEGORY_SUB_TITLE, LIBRARY_CATEGORY_BUTTON_TEXT, true, response.pageCount));
            mItems.addAll(data);

            mItems.add(TextSeperator.createInstance(TextSeperator.SEPERATOR_COLOR, TextSeperator.TEXT_COLOR, LIBRARY_CATEGORY_HOT_BOOK_TITLE));

            if (mMultiTypeAdapter != null) {
                mMultiTypeAdapter.notifyDataSetChanged();
            }
        }
        // Runs even when the list was null, so the hot section still loads; its rows go to the end
        // of mItems.
        mFirstTabPresenter.loadHotBooks(mUserId, mLibraryId, 1);
    }

    @Override
    public void onFail(int errorCode, String errorMsg) {
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void refreshRecommendBookFail(int errorCode, String errorMsg) {
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void refreshRecommendBookSuccess(String responseBody) {
        BookListResponse response = JsonUtil.fromJson(responseBody, BookListResponse.class);
        mPageCount = response.pageCount;

        List<Book> data = response.list;
        if (data != null) {
            mItems.clear();
            LibraryFunctionCategory libraryFunctionCategory=new LibraryFunctionCategory();
            libraryFunctionCategory.grade=ShareUtil.Grade;
            mItems.add(libraryFunctionCategory);
            if (mLibraryActivityList != null) {
                mItems.add(mLibraryActivityList);
            }
            mItems.add(TextSeperator.createInstance(TextSeperator.SEPERATOR_COLOR, TextSeperator.TEXT_COLOR, ALBUM_CATEGORY_TITLE));
            HotAlbumData hotAlbumData=initStaticAlbumData();
            mItems.add(hotAlbumData);
            mItems.add(new LibraryCategory(LIBRARY_CATEGORY_TITLE, LIBRARY_CATEGORY_SUB_TITLE, LIBRARY_CATEGORY_BUTTON_TEXT, true, response.pageCount));
            for (Book book : data) {
                book.bookShelfState = 0;
                mItems.add(book);
            }
            mItems.add(TextSeperator.createInstance(TextSeperator.SEPERATOR_COLOR, TextSeperator.TEXT_COLOR, LIBRARY_CATEGORY_HOT_BOOK_TITLE));

            if (mMultiTypeAdapter != null) {
                mMultiTypeAdapter.notifyDataSetChanged();
            }
        }
        mFirstTabPresenter.loadHotBooks(mUserId, mLibraryId, 1);
    }


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.d("debug", "FirstTabFragment onCreateView");
        View view = inflater.inflate(R.layout.fragment_first, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        Log.d("ani", " onPause:");
        FragmentStateEvent event = new FragmentStateEvent(hidden ? 1 : 0);
        EventBus.getDefault().post(event);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh() {
        firsAction();
    }

    @Subscribe
    public void onTabSelectedEvent(TabSelectedEvent event) {
        //选择第一个Tab,点击为刷新界面
        if(event.position!=0)
            return;
        if (mInAtTop) {
            mSwipeRefreshLayout.setRefreshing(true);
            onRefresh();

        } else {

            scrollToTop();
        }

    }
    //扫码刷新tab1状态
    @Subscribe
    public void onHomeLoginEvent(HomeLoginEvent event) {

        DBUserUtil.getInstance(getContext()).deleteUserInfoById(event.user.id);
        DBUserUtil.getInstance(getContext()).saveUserInfo(event.user);
        mLibraryName = event.user.libraryName;
        BLUtils.setStringValue(getContext(), "library_name", event.user.libraryName);
        BLUtils.setStringValue(getContext(), "user_name", event.user.nickName);
        BLUtils.setIntValue(getContext(), "user_id", event.user.id);

        //隐藏是否显示图书馆新手引导页面
        BLUtils.setIntValue(getContext(), "has_show_navigation", 0);
        BLUtils.setIntValue(getContext(), "library_fans_login", 0);

        BLUtils.setIntValue(getContext(), "sdk_mode", 1);
        BLUtils.setStringValue(getContext(), "user_school_name", event.user.SchoolName);
        BLUtils.setStringValue(getContext(), "user_region", event.user.Region);
        BLUtils.setStringValue(getContext(), "user_grade_name", event.user.GradeName);

        ShareUtil.Grade=event.user.GradeName;
        ShareUtil.SchoolName=event.user.SchoolName;
        ShareUtil.Region=event.user.Region;
        // mUserId is set last, just before the reload that uses it.
        mUserId = event.user.id;

        firsAction();
    }

    /**
     * Returns a cold Observable that, on subscribe, looks up the cached DownloadTask for the book
     * and acts on its state. NONE, PAUSE, ERROR and WAITING start the task, LOADING pauses it, and
     * only FINISH emits the task. Because LOADING pauses, subscribing twice while a download runs
     * stops it.
     */
    public Observable<DownloadTask> startDownload(final Book book, final boolean isPrivate) {
        return Observable.create(new ObservableOnSubscribe<DownloadTask>() {
            @Override
            public void subscribe(ObservableEmitter<DownloadTask> emitter) throws Exception {
                // The lookup runs on whatever scheduler the caller picks;
                // OnOneKeyDownloadSucessEvent subscribes on the io scheduler.
                DownloadTask downloadTask = BookReaderUtil.getInstance().getCacheDownloadTask(book, isPrivate);
                Progress progress = downloadTask.progress;
                Log.d("debug", "BookShelfPresenter startDownload downloadTask：" + downloadTask+" state:"+progress.status);
                if (progress.status == Progress.NONE) {
                    downloadTask.start();
                } else if (progress.status == Progress.PAUSE) {
                    downloadTask.start();
                } else if (progress.status == Progress.ERROR) {
                    Log.d("debug","will display download error");
                    Log.d("debug","before call downloadTask start");
                    downloadTask.start();
                } else if (progress.status == Progress.WAITING) {
                    downloadTask.start();
                } else if (progress.status == Progress.FINISH) {

                    emitter.onNext(downloadTask);
                } else if (progress.status == Progress.LOADING) {

                    downloadTask.pause();

                }

            }
        });
    }

    @Override
    public void thirdPartyLoginSuccess(User user) {
        if (getContext()==null)
            return;
        // Delete then save keeps a single stored row for this user id.
        DBUserUtil.getInstance(getContext()).deleteUserInfoById(user.id);
        DBUserUtil.getInstance(getContext()).saveUserInfo(user);
        mLibraryName = user.libraryName;
        BLUtils.setStringValue(getContext(), "library_name", user.libraryName);
        BLUtils.setStringValue(getContext(), "user_name", user.nickName);
        BLUtils.setIntValue(getContext(), "user_id", user.id);

        //隐藏是否显示图书馆新手引导页面
        BLUtils.setIntValue(getContext(), "has_show_navigation", 0);
        BLUtils.setIntValue(getContext(), "library_fans_login", 0);

        BLUtils.setIntValue(getContext(), "sdk_mode", 1);
        BLUtils.setStringValue(getContext(), "user_school_name", user.SchoolName);
        BLUtils.setStringValue(getContext(), "user_region", user.Region);
        BLUtils.setStringValue(getContext(), "user_grade_name", user.GradeName);

        ShareUtil.Grade=user.GradeName;
        ShareUtil.SchoolName=user.SchoolName;
        ShareUtil.Region=user.Region;
        // The new id is in place before firsAction reads the user row by it.
        mUserId = user.id;

        firsAction();
    }

    @Subscribe
    public void stateLayoutRetryEvent(StateLayoutRetryEvent event) {
        boolean action=false;
        if (event.mFlag==1) {
            Log.d("ff","click on suggest books");
            action=true;
        }
        else if (event.mFlag==2) {
            action=true;
            Log.d("ff","click for hot books");
        }
        if (action) //直接从头开始刷新首页，包括获取有效期等
        {
            bookLoadingModel.mState = StateLayoutModel.STATE_LAYOUT_STATE_LOADING;
            hotBookLoadingModel.mState = StateLayoutModel.STATE_LAYOUT_STATE_LOADING;
            if (mMultiTypeAdapter!=null)//通知刷新为加载中状态
            {
                mMultiTypeAdapter.notifyDataSetChanged();
            }
            firsAction();
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode==100){//登陆界面返回
            if (resultCode==100) {
                if (data!=null&&data.getExtras()!=null) {
                    int login_result = data.getExtras().getInt("LoginResult");
                    String ProvideId=data.getExtras().getString("ProvideUserId");
                    if (login_result==1)//成功登陆
                        mFirstTabPresenter.LoginThirdParty(ProvideId, mLibraryId, ShareUtil.SiteKey);
                }
            }
        }
        else if (requestCode==101){//切换用户界面返回
            // For the change-user request only the ChangeResult extra is checked, not the result
            // code.
            if (data!=null&&data.getExtras()!=null) {
                int login_result = data.getExtras().getInt("ChangeResult");
                if (login_result==1)//成功登陆
                    mFirstTabPresenter.LoginThirdParty(ShareUtil.provideuserid, mLibraryId, ShareUtil.SiteKey);
            }
        }
    }
}
