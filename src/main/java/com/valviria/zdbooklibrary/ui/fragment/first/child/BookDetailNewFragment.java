/*
 * Shows one book's detail page as a single-column RecyclerView list and turns user actions
 * arriving as EventBus events into calls on BookDetailPresenter: add to shelf, read, download,
 * chapter download, comments, likes, reports and catalog switches. It also implements the
 * BookDetailNewView callbacks that the presenter is given in its constructor. Detail pages can be
 * stacked, and each one carries a fragmentPageCount that most handlers compare with the event's
 * count so that only the matching page acts. Actions that need an account open a login activity
 * while userId is 0 and continue through onActivityResult and thirdPartyLoginSuccess. Actions that
 * need storage access ask for permission first and are resumed in onRequestPermissionsResult,
 * using the chapterpostion and holder fields saved beforehand.
 */
package com.valviria.zdbooklibrary.ui.fragment.first.child;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.valviria.booklibrarymvp.model.bean.BookCatalog;
import com.valviria.booklibrarymvp.model.bean.BookComment;
import com.valviria.booklibrarymvp.model.bean.BookContents;
import com.valviria.booklibrarymvp.model.bean.BookMark;
import com.valviria.booklibrarymvp.model.bean.FooterLoadMoreBean;
import com.valviria.booklibrarymvp.model.bean.HotBook;
import com.valviria.booklibrarymvp.model.bean.LibraryCategory;
import com.valviria.booklibrarymvp.model.bean.User;
import com.valviria.booklibrarymvp.model.db.DBUserUtil;
import com.valviria.booklibrarymvp.model.db.DbBookUtil;
import com.valviria.booklibrarymvp.ui.adapter.multitype.MultiTypeAdapter;
import com.valviria.booklibrarymvp.ui.base.BaseFragment;
import com.valviria.booklibrarymvp.ui.myview.BetterRecyclerView;
import com.valviria.booklibrarymvp.ui.myview.StateLayout;
import com.valviria.booklibrarymvp.utils.BLUtils;
import com.valviria.booklibrarymvp.utils.ImageUtil;
import com.valviria.booklibrarymvp.utils.ShareUtil;
import com.valviria.booklibrarymvp.utils.ToastUtil;
import com.valviria.zdbooklibrary.R;
import com.valviria.zdbooklibrary.mvp.model.BookStateAdded;
import com.valviria.zdbooklibrary.mvp.model.StateLayoutModel;
import com.valviria.zdbooklibrary.mvp.presenter.BookDetailPresenter;
import com.valviria.zdbooklibrary.mvp.view.BookDetailNewView;
import com.valviria.zdbooklibrary.ui.activity.EnterActivity;
import com.valviria.zdbooklibrary.ui.adapter.BookItemDecoration;
import com.valviria.zdbooklibrary.ui.adapter.provider.BookCatalogProvider;
import com.valviria.zdbooklibrary.ui.adapter.provider.BookDetailProvider;
import com.valviria.zdbooklibrary.ui.adapter.provider.BookDetailRecommendTitleProvider;
import com.valviria.zdbooklibrary.ui.adapter.provider.ContentsItemAdapterProvider;
import com.valviria.zdbooklibrary.ui.adapter.provider.ContentsProvider;
import com.valviria.zdbooklibrary.ui.adapter.provider.FooterLoadMoreProvider;
import com.valviria.zdbooklibrary.ui.adapter.provider.HotBookProvider;
import com.valviria.zdbooklibrary.ui.adapter.provider.StateLayoutProvider;
import com.valviria.zdbooklibrary.ui.event.AddBookToShelfEvent;
import com.valviria.zdbooklibrary.ui.event.BookContentsClickEvent;
import com.valviria.zdbooklibrary.ui.event.BookDetailHotBookClickEvent;
import com.valviria.zdbooklibrary.ui.event.BookDetailWriteCommentEvent;
import com.valviria.zdbooklibrary.ui.event.ClickBookReadButtonEvent;
import com.valviria.zdbooklibrary.ui.event.ClickDownloadButtonEvent;
import com.valviria.zdbooklibrary.ui.event.ContentsSpinnerSelectEvent;
import com.valviria.zdbooklibrary.ui.event.HomeLoginEvent;
import com.valviria.zdbooklibrary.ui.event.ShowHideMainFragmentEvent;
import com.valviria.zdbooklibrary.ui.event.StateLayoutRetryEvent;
import com.valviria.zdbooklibrary.ui.event.SwitchBookDetailCatalog;
import com.valviria.zdbooklibrary.ui.fragment.MainFragment;
import com.valviria.zdbooklibrary.util.PermissionUtil;

import org.geometerplus.android.fbreader.valviria.ui.event.BookCommentsDeleteEvent;
import org.geometerplus.android.fbreader.valviria.ui.event.BookDetailFragmentRefreshEvent;
import org.geometerplus.android.fbreader.valviria.ui.event.BookThoughtsLikeEvent;
import org.geometerplus.android.fbreader.valviria.ui.event.ReportClickEvent;
import org.geometerplus.android.fbreader.valviria.ui.event.WriteCommentFragmentSuccessEvent;
import org.geometerplus.android.fbreader.valviria.ui.fragment.thought.WriteCommentFragment;
import org.geometerplus.android.fbreader.valviria.ui.provider.BookCommentProvider;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BookDetailNewFragment extends BaseFragment implements BookDetailNewView {

    /**
     * Argument keys written by both newInstance overloads and read back in onCreate; a bundle
     * built elsewhere must use these exact keys.
     */
    private static final String PARA_USER_ID = "userId";
    private static final String PARA_BOOK_ID = "bookId";
    private static final String PARA_BOOK_NAME = "bookName";
    private static final String FRAGMENT_PAGE_COUNT = "fragmentPageCount";
    private BetterRecyclerView mRecyclerView;
    private Toolbar mToolbar;
    private TextView mToolTitle;
    private StateLayout mStateLayout;
    /**
     * Zero means nobody is logged in, and every account-only handler checks for it and opens the
     * login screen instead. It comes from the arguments and is replaced in thirdPartyLoginSuccess.
     */
    private int userId;
    private long bookId;
    private String bookName;
    /**
     * Depth of this page in a chain of detail pages opened from hot-book items: the first page is
     * 1 and each nested page adds 1. onCreate overwrites this default whenever arguments exist,
     * and Bundle.getInt yields 0 if the key is absent.
     */
    private int fragmentPageCount = 1;
    /**
     * Grid width. The span lookup in initView makes every item fill all three spans.
     */
    private int SPAN_COUNT = 3;
    private BookDetailPresenter presenter;
    /**
     * Library the detail data is fetched for; set in onCreate from preferences, with a fallback.
     */
    private int libraryId;
    private PopupWindow reportPopupWindow;
    private ProgressDialog progressDialog;
    /**
     * Download holder saved while storage permission is pending, so onRequestPermissionsResult can
     * resume that download.
     */
    public BookDetailProvider.Holder holder;

    /**
     * Needs the presenter from onCreate, because its last step starts the load. The EventBus
     * registration here is paired with the unregister in onDestroyView, so the page receives
     * events only while its view exists and EventBus never sees a duplicate registration.
     */
    private void initView(View view) {
        EventBus.getDefault().register(this);
        mToolbar = view.findViewById(R.id.toolbar);
        mStateLayout = view.findViewById(R.id.stateLayout);
        mToolTitle = view.findViewById(R.id.title_tv);
        mRecyclerView = view.findViewById(R.id.recyclerView);
        mToolTitle.setText("图书详情");
        Drawable returnDrawable = ImageUtil.tintDrawable(_mActivity, R.drawable.ic_arrow_back_white_24dp, R.color.grey);
        mToolbar.setNavigationIcon(returnDrawable);
        initToolbarNav(mToolbar);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(_mActivity, SPAN_COUNT);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        // Every position returns the full span count, so each item takes a whole row and the
        // 3-column grid behaves as a single column.
        GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return SPAN_COUNT;
            }
        };
        gridLayoutManager.setSpanSizeLookup(spanSizeLookup);
        int normalSpace = getResources().getDimensionPixelSize(R.dimen.normal_space);
        // BookItemDecoration gets the same lookup, so the spacing it applies matches the span
        // sizes used for layout.
        mRecyclerView.addItemDecoration(new BookItemDecoration(normalSpace, spanSizeLookup));
        // First load of the detail data for the current user, library and book.
        presenter.getBookDetail(userId, libraryId, bookId);
    }

    /**
     * Uses the given bundle unchanged; onCreate reads it through the PARA_ keys and
     * FRAGMENT_PAGE_COUNT.
     */
    public static BookDetailNewFragment newInstance(Bundle args) {
        BookDetailNewFragment fragment = new BookDetailNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 加入书架
     */
    @Subscribe
    public void addBookToShelfEvent(AddBookToShelfEvent event) {
        // Every stacked detail page stays registered on EventBus, so each one receives every
        // event. For example, an event with count 2 reaches pages 1 and 2, but only page 2
        // continues past this check.
        if (fragmentPageCount != event.fragmentPageCount) {
            return;
        }
        // Without a user, the login activity is started by its class name from
        // ShareUtil.loginclass, and request code 100 is what onActivityResult matches on.
        if (userId == 0) {
            Intent intent = new Intent();
            intent.setClassName(getContext(), ShareUtil.loginclass);
            startActivityForResult(intent, 100);
        } else {
            presenter.addBookToShelf(event.holder);
        }
    }

    /**
     * 删除书评
     */
    @Subscribe
    public void bookCommentsDeleteEvent(BookCommentsDeleteEvent event) {
        if (fragmentPageCount != event.fragmentPageCount) {
            return;
        }
        // The comment id is passed on unchanged; the actual deletion runs only from the confirm
        // button in showDialog.
        int commentId = event.commentId;
        presenter.clickDeleteCommentButton(commentId);
    }

    /**
     * 点击下载图书章节
     */
    int chapterpostion = 0;

    @Subscribe
    public void bookContentsClickEvent(BookContentsClickEvent event) {
        if (fragmentPageCount != event.fragmentPageCount) {
            return;
        }
        if (userId == 0) {
            Intent intent = new Intent();
            intent.setClassName(getContext(), ShareUtil.loginclass);
            startActivityForResult(intent, 100);
        } else {
            // Stored before the permission check, so the immediate path and the deferred path both
            // use the same value.
            chapterpostion = event.position;
            // The rationale toast appears only when the system says a rationale should be shown,
            // but the request is always made. The presenter call is then deferred to
            // onRequestPermissionsResult, which picks the action from the request code.
            if (ContextCompat.checkSelfPermission(_mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(_mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    ToastUtil.showToast("下载文件需要存储权限!");
                }
                PermissionUtil.requestStoragePermission(_mActivity, this, EnterActivity.CHAPTER_CLICK_REQUEST_CODE);
            } else {
                presenter.clickBookContents(_mActivity, userId, chapterpostion);
            }
        }
    }

    /**
     * 打开热门图书的底层详情页
     */
    @Subscribe
    public void bookDetailHotBookClickEvent(BookDetailHotBookClickEvent event) {
        if (fragmentPageCount != event.fragmentPageCount) {
            return;
        }
        // The nested page is pushed with a count one higher, so events from its providers are told
        // apart from this page's. It inherits the current userId.
        start(newInstance(userId, event.bookId, event.bookName, fragmentPageCount + 1));
    }

    /**
     * 点击图书评论
     */
    @Subscribe
    public void bookDetailWriteComment(BookDetailWriteCommentEvent event) {
        if (fragmentPageCount != event.fragmentPageCount) {
            return;
        }
        if (userId == 0) {
            Intent intent = new Intent();
            intent.setClassName(getContext(), ShareUtil.loginclass);
            startActivityForResult(intent, 100);
        } else {
            // bookName may already hold the title delivered later through refreshToolbarTitle
            // rather than the one from the arguments.
            WriteCommentFragment writeCommentFragment = WriteCommentFragment.newInstance(userId, bookId, bookName, 0, "", 0.0F);
            start(writeCommentFragment);
        }
    }

    /**
     * 书评点赞
     */
    @Subscribe
    public void bookThoughtsLikeEvent(BookThoughtsLikeEvent event) {
        if (fragmentPageCount != event.fragmentPageCount) {
            return;
        }
        // Narrowed to int to match the parameter the presenter takes.
        int thoughtId = (int) event.thoughtId;
        int likeType = event.likeType;
        int objectType = event.objectType;
        presenter.likeComment(userId, thoughtId, likeType, objectType);
    }

    /**
     * 阅读图书
     */
    @Subscribe
    public void clickBookReadButtonEvent(ClickBookReadButtonEvent event) {
        if (fragmentPageCount != event.fragmentPageCount) {
            return;
        }
        if (userId == 0) {
            Intent intent = new Intent();
            intent.setClassName(getContext(), ShareUtil.loginclass);
            startActivityForResult(intent, 100);
        } else {
            if (ContextCompat.checkSelfPermission(_mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(_mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    ToastUtil.showToast("下载文件需要存储权限!");
                }
                PermissionUtil.requestStoragePermission(_mActivity, this, EnterActivity.BEGIN_READ_REQUEST_CODE);
            } else {
                // May return null when no bookmark exists. The log line concatenates it safely,
                // percent is read only when a bookmark is present, and openBook receives the null
                // as is.
                BookMark lastBookmark = DbBookUtil.getInstance().queryBookmarkByLastRead(bookId, 1);
                Log.d("zd", "last read bookmark:" + lastBookmark);
                if (lastBookmark != null) {
                    Log.d("zd", ", percent:" + lastBookmark.percent);
                }
                presenter.openBook(_mActivity, userId, lastBookmark);
            }
        }
    }

    /**
     * 下载图书
     */
    @Subscribe
    public void clickDownloadButtonEvent(ClickDownloadButtonEvent event) {
        if (fragmentPageCount != event.fragmentPageCount) {
            return;
        }
        if (userId == 0) {
            Intent intent = new Intent();
            intent.setClassName(getContext(), ShareUtil.loginclass);
            startActivityForResult(intent, 100);
        } else {
            if (ContextCompat.checkSelfPermission(_mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(_mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    ToastUtil.showToast("下载文件需要存储权限!");
                }
                PermissionUtil.requestStoragePermission(_mActivity, this, EnterActivity.DOWNLOAD_REQUEST_CODE);
                // Only the permission path saves the holder; the granted path below passes
                // event.holder straight through.
                holder = event.holder;
            } else {
                presenter.clickDownloadBookButton(_mActivity, event.holder);
            }
        }
    }

    /**
     * 选择图书目录
     */
    @Subscribe
    public void contentsSpinnerSelectEvent(ContentsSpinnerSelectEvent event) {
        if (fragmentPageCount != event.fragmentPageCount) {
            return;
        }
        // Index chosen in the contents spinner; the presenter rebuilds the table-of-contents data
        // for it.
        presenter.refreshTocData(event.index);
    }

    @Override
    public void hideProgressDialog() {
        // Cleared after dismissing, so the next showProgressDialog builds a new dialog and a
        // second hide call does nothing.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void hideReportPopupWindow() {
        // Dismisses and drops any open report popup; it does nothing when none is held.
        if (reportPopupWindow != null) {
            reportPopupWindow.dismiss();
            reportPopupWindow = null;
        }
    }

    /**
     * Only request code 100, the login launched by the account-only handlers, is handled here;
     * other codes are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (100 == requestCode) {
            // Missing data or extras, for example when the login screen is closed without a
            // result, gives the no-data toast. A LoginResult other than 1 counts as failure, and
            // getInt returns 0 when the key is absent.
            if (data != null && data.getExtras() != null) {
                int result = data.getExtras().getInt("LoginResult");
                String outerId = data.getExtras().getString("ProvideUserId");
                if (result == 1) {
                    ToastUtil.showToast("登陆成功：" + outerId);
                    // The external user id from the login result is exchanged, together with
                    // libraryId and the site key, for an app user.
                    presenter.LoginThirdParty(outerId, libraryId, ShareUtil.SiteKey);
                } else {
                    ToastUtil.showToast("登陆失败");
                }
            } else {
                ToastUtil.showToast("返回：无输入数据");
            }
        }
    }

    @Override
    public void onCreate( @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            userId = bundle.getInt(PARA_USER_ID);
            bookId = bundle.getLong(PARA_BOOK_ID);
            bookName = bundle.getString(PARA_BOOK_NAME);
            fragmentPageCount = bundle.getInt(FRAGMENT_PAGE_COUNT);
        }
        // The stored long is narrowed to int. A stored 0, or no stored value, falls back to
        // ShareUtil.libraryId.
        libraryId = (int) BLUtils.getLongValue(getContext(), "library_id", 0);
        if (libraryId == 0) {
            libraryId = ShareUtil.libraryId;
        }
        // Created here, before onCreateView, because initView calls the presenter at its end.
        presenter = new BookDetailPresenter(_mActivity, this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_book_detail, container, false);
        initView(rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Presenter cleanup comes before the EventBus unregister; together they undo what onCreate
        // and initView set up for this view.
        presenter.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 刷新当前页面
     */
    @Subscribe
    public void onRefresh(BookDetailFragmentRefreshEvent event) {
        // No page-count check, so every registered detail page reloads on this event.
        presenter.getBookDetail(userId, libraryId, bookId);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result decides. An empty array, as delivered when the request is
        // interrupted, counts as denied.
        boolean isGranted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        if (!isGranted) {
            // A denial shows the same toast whichever action asked for the permission, and that
            // action is dropped.
            ToastUtil.showToast("阅读书籍需要先给与存储权限");
        } else {
            if (requestCode == EnterActivity.BEGIN_READ_REQUEST_CODE) {
                // Same bookmark lookup and open as the granted branch of clickBookReadButtonEvent.
                BookMark lastBookmark = DbBookUtil.getInstance().queryBookmarkByLastRead(bookId, 1);
                Log.d("zd", "last read bookmark:" + lastBookmark);
                if (lastBookmark != null) {
                    Log.d("zd", ", percent:" + lastBookmark.percent);
                }
                presenter.openBook(_mActivity, userId, lastBookmark);
            } else if (requestCode == EnterActivity.DOWNLOAD_REQUEST_CODE) {
                // Resumes with the holder saved in clickDownloadButtonEvent when the request was
                // made.
                presenter.clickDownloadBookButton(_mActivity, holder);
            } else if (requestCode == EnterActivity.CHAPTER_CLICK_REQUEST_CODE) {
                // Resumes the chapter download with the position saved in bookContentsClickEvent.
                presenter.clickBookContents(_mActivity, userId, chapterpostion);
            }
        }
        Log.d("permission", "res:" + (grantResults.length > 0 ? grantResults[0] : "none"));
    }

    @Override
    public void refreshToolbarTitle(String title) {
        // Only the stored name changes; the toolbar text stays as set in initView.
        this.bookName = title;
    }

    /**
     * 书评举报平(投诉)
     * The event carries no page count, so only the page on top, where the tap was, handles it.
     */
    @Subscribe
    public void reportClickEvent(ReportClickEvent event) {
        if (!isSupportVisible()) {
            return;
        }
        // The position of the tapped comment goes to the presenter, which shows the complaint
        // popup.
        showReportPopupWindow(-1, event.postion);
    }

    @Override
    public void setAdapter(MultiTypeAdapter adapter) {
        // Maps each item class to its provider. All providers except StateLayoutProvider get
        // fragmentPageCount, the value the event handlers compare against.
        adapter.register(HotBook.class, new HotBookProvider(fragmentPageCount));
        // BookDetailProvider also receives the presenter's cached download task and copies of
        // userId and libraryId taken at the time of this call.
        adapter.register(BookStateAdded.class, new BookDetailProvider(fragmentPageCount,
                presenter.getCacheDownloadTask(), userId, libraryId));
        adapter.register(LibraryCategory.class, new BookDetailRecommendTitleProvider(fragmentPageCount));
        adapter.register(FooterLoadMoreBean.class, new FooterLoadMoreProvider(fragmentPageCount));
        adapter.register(BookContents.class, new ContentsProvider(fragmentPageCount));
        adapter.register(BookContents.Contents.class, new ContentsItemAdapterProvider(fragmentPageCount));
        adapter.register(BookComment.class, new BookCommentProvider(fragmentPageCount));
        adapter.register(BookCatalog.class, new BookCatalogProvider(fragmentPageCount));
        // StateLayoutProvider gets no page count, and stateLayoutRetryEvent likewise applies no
        // page check.
        adapter.register(StateLayoutModel.class, new StateLayoutProvider());

        // Attaching the adapter is the last step, after every item class has a provider.
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setBackgroundColor(_mActivity.getResources().getColor(R.color.white));
    }

    /**
     * 弹出添加书架失败的对话框
     */
    @Override
    public void showAddBookToShelfFailedDialog() {
        // Custom-layout dialog: cancel only closes it, while OK leaves the detail pages for the
        // main screen.
        AlertDialog.Builder builder = new AlertDialog.Builder(_mActivity);

        View contentView = LayoutInflater.from(_mActivity).inflate(R.layout.dialog_add_book_to_shelf_failed,
                null, false);
        TextView cancelTv = contentView.findViewById(R.id.cancel_tv);
        TextView okTv = contentView.findViewById(R.id.ok_tv);
        builder.setView(contentView);
        final AlertDialog dialog = builder.create();
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        okTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Posted before popping, so subscribers to ShowHideMainFragmentEvent hear about it
                // before the stack changes.
                EventBus.getDefault().post(new ShowHideMainFragmentEvent(1));
                // With false, MainFragment itself stays on the stack and only the pages above it
                // are removed.
                popTo(MainFragment.class, false);
            }
        });
        dialog.show();
    }

    @Override
    public void showContentView() {
        mStateLayout.showContentView();
    }

    /**
     * The comment is deleted only from this dialog. The negative-slot button calls
     * presenter.deleteComment, and the positive-slot button only closes the dialog.
     */
    @Override
    public void showDialog(final int commentId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(_mActivity);
        builder
                .setMessage("确定要删除这一条评论吗?")

                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        presenter.deleteComment(commentId);
                    }
                })
                .setPositiveButton("取消", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();
        builder.show();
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

    @Override
    public void showProgressDialog(String message) {
        // A single dialog is reused: later calls while it exists only change the message and show
        // it again. It cannot be cancelled by back or an outside touch, so it stays until
        // hideProgressDialog runs.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(_mActivity);
            progressDialog.setMessage(message);
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        } else {
            progressDialog.setMessage(message);
            progressDialog.show();
        }
    }

    @Override
    public void showReportPopupWindow(final int flag, final int position) {
        // Only the position is forwarded; the presenter builds and shows the complaint popup.
        presenter.showComplainPopup(_mActivity,position);
    }

    @Subscribe
    public void stateLayoutRetryEvent(StateLayoutRetryEvent event) {
        // Only flag 3 is handled, and without a page-count check every registered detail page
        // reloads; other flags are ignored here.
        if (event.mFlag == 3) {    //重新加载 书籍详情
            Log.d("ff", "reload book details");
            presenter.getBookDetail(userId, libraryId, bookId);
        }
    }

    @Subscribe
    public void switchBookDetailCatalog(SwitchBookDetailCatalog switchBookDetailCatalog) {
        Log.d("debug", "BookDetailNewFragment switchBookDetailCatalog fragmentPageCount:"
                + fragmentPageCount
                + " event fragmentPageCount:" + switchBookDetailCatalog.fragmentPageCount);
        // Events from the providers of another stacked page are dropped.
        if (fragmentPageCount != switchBookDetailCatalog.fragmentPageCount) {
            return;
        }
        // The catalog carried by the event is handed to the presenter, which switches the list to
        // it.
        presenter.switchBookCatalog(switchBookDetailCatalog.catalog);
    }

    /**
     * Login completion: it persists the user, updates shared state, reloads this page and
     * announces the login.
     */
    @Override
    public void thirdPartyLoginSuccess(User user) {
        // Deleting by id before saving leaves exactly one stored record for this user.
        DBUserUtil.getInstance(getContext()).deleteUserInfoById(user.id);
        DBUserUtil.getInstance(getContext()).saveUserInfo(user);
        // 保存用户ID
        BLUtils.setIntValue(getContext(), "user_id", user.id);
        // The same school, region and grade values go to preferences and, below, to the ShareUtil
        // statics.
        BLUtils.setStringValue(getContext(), "user_school_name", user.SchoolName);
        BLUtils.setStringValue(getContext(), "user_region", user.Region);
        BLUtils.setStringValue(getContext(), "user_grade_name", user.GradeName);

        ShareUtil.Grade = user.GradeName;
        ShareUtil.SchoolName = user.SchoolName;
        ShareUtil.Region = user.Region;

        // Once userId is non-zero, later account-only handlers act directly instead of opening the
        // login screen.
        userId = user.id;
        // The loading state is shown before the reload, which fetches data for the new userId.
        showLoadingView();
        presenter.getBookDetail(userId, libraryId, bookId);

        // Tells other subscribers about the new user, carrying the whole User object.
        EventBus.getDefault().post(new HomeLoginEvent(user));
    }

    /**
     * 刷新评论
     */
    @Subscribe
    public void writeCommentFragmentSuccessEvent(WriteCommentFragmentSuccessEvent event) {
        // Only the page whose count matches refreshes its comments from the server after writing.
        if (fragmentPageCount != event.fragmentPageCount) {
            return;
        }
        presenter.refreshCommentFromServer();
    }

    /**
     * Builds the arguments onCreate expects, including the page depth used for event filtering.
     */
    public static BookDetailNewFragment newInstance(int userId, long bookId, String bookName, int fragmentPageCount) {

        Bundle args = new Bundle();
        args.putInt(PARA_USER_ID, userId);
        args.putLong(PARA_BOOK_ID, bookId);
        args.putString(PARA_BOOK_NAME, bookName);
        args.putInt(FRAGMENT_PAGE_COUNT, fragmentPageCount);
        BookDetailNewFragment fragment = new BookDetailNewFragment();
        fragment.setArguments(args);
        return fragment;
    }


}
