/*
 * Drives a book detail screen: it loads a book and its related data through one chained sequence
 * of network requests, keeps the screen's rows in a single shared list shown by a multi-type
 * adapter, and handles shelf, download, comment and reader actions. getBookDetail has to run
 * first, because it sets the user and book ids and fills the book object that the tab, download
 * and reader methods read. Row 0 of the list is the book header, and switchBookCatalog keeps that
 * row while rebuilding the rest from cached suggestions, table of contents or comments. Downloads
 * go through OkDownload tasks found by a tag prefix plus the book id, and onDestroyView disposes
 * the request chain and cleans up tasks.
 */
package com.valviria.zdbooklibrary.mvp.presenter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;
import com.valviria.booklibrarymvp.database.ZDDatabaseCache;
import com.valviria.booklibrarymvp.model.BookDetailModel;
import com.valviria.booklibrarymvp.model.bean.Album;
import com.valviria.booklibrarymvp.model.bean.ApiResponseBean;
import com.valviria.booklibrarymvp.model.bean.Book;
import com.valviria.booklibrarymvp.model.bean.BookCatalog;
import com.valviria.booklibrarymvp.model.bean.BookComment;
import com.valviria.booklibrarymvp.model.bean.BookContents;
import com.valviria.booklibrarymvp.model.bean.BookDownload;
import com.valviria.booklibrarymvp.model.bean.BookMark;
import com.valviria.booklibrarymvp.model.bean.BookNote;
import com.valviria.booklibrarymvp.model.bean.BookRelatedAlbums;
import com.valviria.booklibrarymvp.model.bean.BookThought;
import com.valviria.booklibrarymvp.model.bean.HotBook;
import com.valviria.booklibrarymvp.model.bean.LibraryCategory;
import com.valviria.booklibrarymvp.model.bean.ReadReport;
import com.valviria.booklibrarymvp.model.bean.User;
import com.valviria.booklibrarymvp.model.db.DbBookUtil;
import com.valviria.booklibrarymvp.ui.adapter.multitype.MultiTypeAdapter;
import com.valviria.booklibrarymvp.utils.BookReaderUtil;
import com.valviria.booklibrarymvp.utils.CollectionUtil;
import com.valviria.booklibrarymvp.utils.FileUtil;
import com.valviria.booklibrarymvp.utils.ImageLoaderUtil;
import com.valviria.booklibrarymvp.utils.JsonUtil;
import com.valviria.booklibrarymvp.utils.ToastUtil;
import com.valviria.booklibrarymvp.view.BaseView;
import com.valviria.reader.utils.ReaderDialogUtil;
import com.valviria.zdbooklibrary.R;
import com.valviria.zdbooklibrary.mvp.model.BookStateAdded;
import com.valviria.zdbooklibrary.mvp.model.StateLayoutModel;
import com.valviria.zdbooklibrary.mvp.view.BookDetailNewView;
import com.valviria.zdbooklibrary.ui.adapter.provider.BookDetailProvider;
import com.valviria.zdbooklibrary.util.OpenReaderUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.geometerplus.android.fbreader.valviria.ui.event.BookShelfRefreshEvent;
import org.geometerplus.android.fbreader.valviria.ui.event.GetBookShelfFromServerEvent;
import org.geometerplus.android.fbreader.valviria.util.Util;
import org.greenrobot.eventbus.EventBus;

/**
 * Keeps book, comment, suggestion and chapter data between calls, so tab switches can rebuild rows
 * without another request. Single requests go through mApi and are enqueued with BaseCallback1 or
 * BaseCallback.
 */
public class BookDetailPresenter extends CommonLoginPresenter {
    /**
     * Set together with bookId by getBookDetail and used by the shelf, comment, report and
     * download requests; it stays 0 until the first load.
     */
    private int userId;
    private long bookId;

    /**
     * Page index into the table of contents, six entries per page; it is remembered so that going
     * back to the contents tab shows the same page.
     */
    private int contentsCurrentIndex = 0;

    private BookDetailNewView view;
    private Context mContext;
    /**
     * Wrapper placed at row 0 as the header; its book field is replaced on each successful detail
     * load. It starts non-null so getBookDetail can clear its network error flag before the first
     * load.
     */
    private BookStateAdded book = new BookStateAdded();
    private List<BookComment> comments;
    private BookContents bookContents = new BookContents();
    private BookDetailModel model;
    /**
     * Chapter list taken from the loaded book; bookContents.contentsList points to the same list.
     */
    private List<BookContents.Contents> contentses;
    /**
     * Prefix joined with the book id to form task tags, for example "download" plus 1234 gives
     * "download1234", the key looked up in DownloadManager by getCacheDownloadTask.
     */
    private String downloadTag="download";
    /**
     * Tasks tagged with this prefix plus the book id are removed, with their files, in
     * onDestroyView.
     */
    private String fakeDownloadTag = "online_download";
    private List<HotBook> hotBooks;

    /**
     * The same list instance is handed to the adapter in the constructor, so every change here
     * must be followed by notifyDataSetChanged to reach the screen.
     */
    private List<Object> mItems = new ArrayList<>();

    private MultiTypeAdapter multiTypeAdapter;
    /**
     * Set by the detail chain's error handler; while it is true, every tab rebuild appends an
     * error-state row at the end.
     */
    private boolean mLoadNetworkContentError = false;
    private StateLayoutModel mStateLayoutModel = null;
    /**
     * Subscription to the detail request chain, kept so onDestroyView can dispose it.
     */
    private Disposable mDetailDisposable;

    public BookDetailPresenter(Context context, BookDetailNewView view) {
        this.view = view;
        this.mContext = context;
        model = new BookDetailModel(mContext);
        if (multiTypeAdapter == null) {
            // The adapter wraps mItems directly rather than a copy, which is why the row-building
            // methods mutate mItems in place.
            multiTypeAdapter = new MultiTypeAdapter(mItems);
        }
    }

    /**
     * Returns one page (6 entries) of the table of contents.
     */
    private List<BookContents.Contents> getContents(List<BookContents.Contents> list, int index) {
        List<BookContents.Contents> contentsList = new ArrayList<>();
        // Trace: with 14 chapters and index 1, i starts at 6 and adds items 6 to 11; at i = 12
        // count becomes 7 and the loop breaks. With index 2 it adds only 12 and 13, and an index
        // past the end returns an empty list.
        int contentSize = 6;
        int count = 0;
        for (int i = index * contentSize; i < list.size(); i++) {
            count++;
            if (count > contentSize) {
                break;
            }
            contentsList.add(list.get(i));
        }
        return contentsList;
    }

    private void initNetworkStateModel() {
        // Builds the load-error row with flag 3 and appends it. The field keeps a reference so
        // getBookDetail can remove this exact row before reloading.
        mStateLayoutModel = new StateLayoutModel();
        mStateLayoutModel.mState = StateLayoutModel.STATE_LAYOUT_STATE_LOAD_ERROR;
        mStateLayoutModel.mFlag = 3;
        mItems.add(mStateLayoutModel);
    }

    /**
     * Introduction tab: keeps the header, then adds the suggestion category heading and the cached
     * hot books without any network call.
     */
    private void refreshIntroductionData() {
        removeObjectFromItem();
        mItems.add(new LibraryCategory("精选推荐", "", "", false, 1));
        if (hotBooks != null) {
            for (HotBook data : hotBooks) {
                mItems.add(data);
            }
        }

        if (mLoadNetworkContentError) {
            initNetworkStateModel();
        }

        if (multiTypeAdapter != null) {
            multiTypeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Removes every item except the first one (the book header).
     */
    private void removeObjectFromItem() {
        // The index starts at -1 so the first element gets 0 and is skipped. Removal goes through
        // the iterator so the list can shrink during the loop; an empty list is left unchanged.
        int index = -1;
        Iterator<Object> iterator = mItems.iterator();
        while (iterator.hasNext()) {
            Object object = iterator.next();
            index++;
            if (index == 0) {
                continue;
            }
            iterator.remove();
        }
    }

    /**
     * Acts only while the book's shelf state is 0; any other state does nothing. The 60-book limit
     * is checked against the local database count before any request is sent.
     */
    public void addBookToShelf(BookDetailProvider.Holder holder) {


        if (book.book.bookShelfState == 0) {

            List<Book> books = DbBookUtil.getInstance().queryAll();
            if (books != null && books.size() >= 60) {
                view.showAddBookToShelfFailedDialog();
            } else {
            mApi.addBookToShelf("AddShelf", userId, bookId, "android").enqueue(new BaseCallback1(view) {
                @Override
                public void onSuccess(String s) {
                    // On success the state is set, row 0 is reset to the same wrapper, the header
                    // button is redrawn, and the book is saved locally. The posted event asks the
                    // shelf to reload from the server.
                    book.book.bookShelfState = 1;
                    mItems.set(0, book);
                    holder.refreshAddBookToShelfButton(book.book);
                    book.book.setBookShelfState(1);
                    DbBookUtil.getInstance().save(book.book);
                    EventBus.getDefault().post(new GetBookShelfFromServerEvent());
                }

                @Override
                public void onFailed(String e) {
                    view.showMessage(e);
                }
            });
            }
        }
    }

    /**
     * Only table-of-contents rows open the reader; a tap on any other row type is ignored. source
     * is passed on as the library id.
     */
    public void clickBookContents(final Context context, int source, int adapterPosition) {
        Object object = mItems.get(adapterPosition);
        if (object instanceof BookContents.Contents) {
            BookContents.Contents catalog = (BookContents.Contents) object;
            openBookByContents(context, source, catalog);
        }
    }

    /**
     * Only asks the view to confirm; the actual removal is done later through deleteComment.
     */
    public void clickDeleteCommentButton(int adapterPosition) {
        view.showDialog(adapterPosition);
    }

    /**
     * A book already on the shelf (state 1) goes straight to prepareDownload. Otherwise it is
     * added to the shelf first and the download starts inside the success callback. A full shelf
     * shows a message instead, and a failed add shows nothing.
     */
    public void clickDownloadBookButton(Context context, BookDetailProvider.Holder holder) {


        if (book.book.bookShelfState == 1) {
            prepareDownload(holder);
        } else {
            List<Book> books = DbBookUtil.getInstance().queryAll();
            if (books != null && books.size() >= 60) {
                view.showMessage("书架已满，请整理书架");
            } else {
            mApi.addBookToShelf("AddShelf", userId, bookId, "android").enqueue(new BaseCallback1(view) {
                @Override
                public void onSuccess(String s) {
                    book.book.bookShelfState = 1;
                    mItems.set(0, book);
                    holder.refreshAddBookToShelfButton(book.book);
                    book.book.setBookShelfState(1);
                    DbBookUtil.getInstance().save(book.book);
                    // After the shelf add, the cover is cached at the two dimension sizes before
                    // the download is prepared. This path posts BookShelfRefreshEvent, while
                    // addBookToShelf posts GetBookShelfFromServerEvent.
                    int coverWidth = context.getResources().getDimensionPixelOffset(R.dimen.cache_cover_width);
                    int coverHeight = context.getResources().getDimensionPixelOffset(R.dimen.cache_cove_height);
                    ImageLoaderUtil.ImageLoaderDownloadFile(book.book.cover, coverWidth, coverHeight);
                    prepareDownload(holder);
                    EventBus.getDefault().post(new BookShelfRefreshEvent());
                }

                @Override
                public void onFailed(String e) {
                }
            });
            }
        }
    }

    /**
     * 删除评论
     *
     * @param commentId 评论的id
     */
    public void deleteComment(int commentId) {
        // The progress dialog is hidden on both outcomes. On success the comments are fetched
        // again, and refreshCommentData then replaces every row after the header with comment
        // rows.
        view.showProgressDialog("加载中……");
        mApi.deleteComment("DeleteComment", userId, commentId, "android").enqueue(new BaseCallback1(view) {
            @Override
            public void onSuccess(String s) {
                refreshCommentFromServer();
                view.hideProgressDialog();
            }

            @Override
            public void onFailed(String e) {
                view.hideProgressDialog();
            }
        });
    }

    /**
     * Reports only when the row at that position is a BookComment; the complaint type and content
     * codes are passed through unchanged, and the outcome is shown as a message.
     */
    public void doReportReply(int currentPosition, int complainType, int complainContent) {
        Object object = mItems.get(currentPosition);
        if (object instanceof BookComment) {
            BookComment comment = (BookComment) object;
            Util.complainObject(userId, comment.id, complainType, complainContent, new BaseView() {
                @Override
                public void onSuccess(String result) {
                    view.showMessage("举报成功");
                }

                @Override
                public void onFail(int code, String message) {
                    view.showMessage(message);
                }
            });
        }
    }

    /**
     * Runs eight requests in a fixed order: detail, suggestions, bookmarks, notes, thoughts, read
     * reports, related albums, comments. Each flatMap starts the next request on the io scheduler
     * without looking at the previous result's success flag, and each doOnNext handles its result
     * on the main thread. An exception in any step skips the remaining steps and goes to the error
     * consumer at the end.
     */
    public void getBookDetail(final int userId, final int from, final long bookId) {
        // Resets the error state and removes any old error row, so a reload does not carry the
        // previous failure's row.
        mLoadNetworkContentError = false;
        if (book != null) {
            book.setNetworkError(0);
        }
        view.showLoadingView();
        this.userId = userId;
        this.bookId = bookId;
        if (mStateLayoutModel != null) {
            mItems.remove(mStateLayoutModel);
            mStateLayoutModel = null;
        }
        mDetailDisposable = model.getBookDetail(userId, from, bookId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<ApiResponseBean<Book>>() {
                    @Override
                    public void accept(ApiResponseBean<Book> bookApiResponseBean) throws Exception {
                        // All rows are cleared even when the response failed, so a failed detail
                        // load leaves no header. The adapter is attached to the view only on
                        // success.
                        mItems.clear();
                        if (bookApiResponseBean.isSuccess()) {
                            // The chapter list is shared by contentses and bookContents, so the
                            // contents tab reads this book's chapters without copying them.
                            book.book = bookApiResponseBean.getData();
                            Log.d("bookrx", "BookDetailPresenter2 book bookId:" + book.book.bookId);
                            contentses = book.book.chapterList;
                            bookContents.contentsList = contentses;
                            view.refreshToolbarTitle(book.book.name);
                            mItems.add(book);
                            view.setAdapter(multiTypeAdapter);
                        } else {
                            Log.d("bookrx", "get book detail error");
                            view.showMessage(bookApiResponseBean.getMsg());
                        }
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap(new Function<ApiResponseBean<Book>, ObservableSource<ApiResponseBean<List<HotBook>>>>() {
                    @Override
                    public ObservableSource<ApiResponseBean<List<HotBook>>> apply(ApiResponseBean<Book> result) throws Exception {
                        // The suggestion request ignores the detail result and uses the captured
                        // ids.
                        return model.getSuggestBooks(userId, bookId, from);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<ApiResponseBean<List<HotBook>>>() {
                    @Override
                    public void accept(ApiResponseBean<List<HotBook>> listApiResponseBean) throws Exception {
                        if (listApiResponseBean.isSuccess()) {
                            Log.d("bookrx", "get suggest books sucess");
                            hotBooks = listApiResponseBean.getData();
                            // Suggestions are appended after the header and kept in hotBooks so
                            // tab rebuilds can reuse them.
                            mItems.add(new LibraryCategory("精选推荐", "", "", false, 1));
                            mItems.addAll(hotBooks);
                        } else {
                            Log.d("bookrx", "get suggest books error");
                            view.showMessage(listApiResponseBean.getMsg());
                        }
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap(new Function<ApiResponseBean<List<HotBook>>, ObservableSource<ApiResponseBean<List<BookMark>>>>() {
                    @Override
                    public ObservableSource<ApiResponseBean<List<BookMark>>> apply(ApiResponseBean<List<HotBook>> result) throws Exception {
                        return model.getBookmarks(userId, from, bookId);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<ApiResponseBean<List<BookMark>>>() {
                    @Override
                    public void accept(ApiResponseBean<List<BookMark>> listApiResponseBean) throws Exception {
                        if (listApiResponseBean.isSuccess()) {
                            Log.d("bookrx", "get bookmarks sucess");
                            // Local bookmarks are cleared through deleteBookmarkAll(0), then each
                            // server bookmark is saved with this book's name and id and lastRead
                            // reset to 0.
                            DbBookUtil.getInstance().deleteBookmarkAll(0);
                            for (BookMark bookMarks : listApiResponseBean.getData()) {
                                bookMarks.bookName = book.book.name;
                                bookMarks.bookId = bookId;
                                bookMarks.lastRead = 0;
                                DbBookUtil.getInstance().saveBookmark(bookMarks);
                            }
                        } else {
                            Log.d("bookrx", "get bookmarks error");
                            view.showMessage(listApiResponseBean.getMsg());
                        }
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap(new Function<ApiResponseBean<List<BookMark>>, ObservableSource<ApiResponseBean<List<BookNote>>>>() {
                    @Override
                    public ObservableSource<ApiResponseBean<List<BookNote>>> apply(ApiResponseBean<List<BookMark>> result) throws Exception {
                        return model.getBooknotes(userId, bookId, from);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<ApiResponseBean<List<BookNote>>>() {
                    @Override
                    public void accept(ApiResponseBean<List<BookNote>> listApiResponseBean) throws Exception {
                        if (listApiResponseBean.isSuccess()) {
                            Log.d("bookrx", "get book notes sucess");
                            // Stored notes that have content are deleted, then the server notes
                            // are saved with this book's name and id.
                            DbBookUtil.getInstance().deletBookNoteHasContentAll();
                            for (BookNote bookNote : listApiResponseBean.getData()) {
                                bookNote.setBookName(book.book.name);
                                bookNote.bookId = bookId;
                                DbBookUtil.getInstance().saveBookNote(bookNote);
                            }
                        } else {
                            Log.d("bookrx", "get book notes error");
                            view.showMessage(listApiResponseBean.getMsg());
                        }
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap(new Function<ApiResponseBean<List<BookNote>>, ObservableSource<ApiResponseBean<List<BookThought>>>>() {
                    @Override
                    public ObservableSource<ApiResponseBean<List<BookThought>>> apply(ApiResponseBean<List<BookNote>> result) throws Exception {
                        return model.getBookthoughts(userId, bookId);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<ApiResponseBean<List<BookThought>>>() {
                    @Override
                    public void accept(ApiResponseBean<List<BookThought>> listApiResponseBean) throws Exception {
                        if (listApiResponseBean.isSuccess()) {
                            Log.d("bookrx", "get book thought sucess");
                            // Stored thoughts are cleared and replaced by the server list, each
                            // stamped with this book's name and id.
                            DbBookUtil.getInstance().deleteBookThoughtAll();
                            for (BookThought bookThought : listApiResponseBean.getData()) {
                                bookThought.bookName = book.book.name;
                                bookThought.bookId = bookId;
                                DbBookUtil.getInstance().saveBookThought(bookThought);
                            }
                        } else {
                            Log.d("bookrx", "get book thought error");
                            view.showMessage(listApiResponseBean.getMsg());
                        }
                    }
                })
                .observeOn(Schedulers.io()).flatMap(new Function<ApiResponseBean<List<BookThought>>, ObservableSource<ApiResponseBean<List<ReadReport>>>>() {
            @Override
            public ObservableSource<ApiResponseBean<List<ReadReport>>> apply(ApiResponseBean<List<BookThought>> result) throws Exception {
                return model.getBookParagraphAloudInfo(userId, bookId, from);
            }
        }).observeOn(AndroidSchedulers.mainThread()).doOnNext(new Consumer<ApiResponseBean<List<ReadReport>>>() {
            @Override
            public void accept(ApiResponseBean<List<ReadReport>> data) throws Exception {
                if (data.isSuccess()) {
                    Log.d("para", " get list ok:" + data.getData().size());
                    // Reports are kept on the book, and each is written as a record in the
                    // per-user database cache, with the book id narrowed to int and a fixed 1
                    // argument.
                    book.book.reportList = data.getData();
                    for (int i = 0; i < book.book.reportList.size(); i++) {
                        ReadReport readReport = book.book.reportList.get(i);
                        ZDDatabaseCache.getsInstance(mContext, userId).AddTryReadRecord(userId, (int) bookId, readReport.Progress, readReport.getTimeTag(), readReport.getCreateTime(), readReport.getDeviceModel(), 1, readReport.getMonthTimeTag());
                    }
                } else {
                    Log.d("para", "get list error");
                }

            }
        }).observeOn(Schedulers.io()).flatMap(new Function<ApiResponseBean<List<ReadReport>>, ObservableSource<ApiResponseBean<BookRelatedAlbums>>>() {
            @Override
            public ObservableSource<ApiResponseBean<BookRelatedAlbums>> apply(ApiResponseBean<List<ReadReport>> listApiResponseBean) throws Exception {
                return model.GetBookRelatedAlbums(userId, bookId, 0);
            }
        }).observeOn(AndroidSchedulers.mainThread()).doOnNext(new Consumer<ApiResponseBean<BookRelatedAlbums>>() {
            @Override
            public void accept(ApiResponseBean<BookRelatedAlbums> bookRelatedAlbumsApiResponseBean) throws Exception {
                if (bookRelatedAlbumsApiResponseBean.isSuccess()) {
                    // Albums are attached only when the list is non-empty. When HasMore is 1, a
                    // placeholder album flagged viewBookRelateAlbum with an empty name is appended
                    // last, giving the header an extra entry after the real albums.
                    if (bookRelatedAlbumsApiResponseBean.getData().AlbumList != null && bookRelatedAlbumsApiResponseBean.getData().AlbumList.size() > 0) {
                        if (book == null || book.book == null) {
                            // Returning here only ends this step; the chain still goes on to the
                            // comment request.
                            return;
                        }
                        book.AlbumList = bookRelatedAlbumsApiResponseBean.getData().AlbumList;
                        if (bookRelatedAlbumsApiResponseBean.getData().HasMore == 1) {
                            Album album = new Album();
                            album.viewBookRelateAlbum = true;
                            album.CoverUrl = "http://binary.library.example/more_zj.png";
                            album.Name = "";
                            book.AlbumList.add(album);
                        }
                        multiTypeAdapter.notifyDataSetChanged();
                    }


                } else {
                    Log.d("para", "get list error");
                }
            }
        }).observeOn(Schedulers.io())
                .flatMap(new Function<ApiResponseBean<BookRelatedAlbums>, ObservableSource<ApiResponseBean<List<BookComment>>>>() {
                    @Override
                    public ObservableSource<ApiResponseBean<List<BookComment>>> apply(ApiResponseBean<BookRelatedAlbums> result) throws Exception {
                        return model.getBookComments(userId, bookId, from);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiResponseBean<List<BookComment>>>() {
                    @Override
                    public void accept(ApiResponseBean<List<BookComment>> listApiResponseBean) throws Exception {
                        // The loading view is replaced on this last step whether or not the
                        // comments succeeded. Comments are stamped with book id and name but not
                        // added to the rows; they appear when the comment tab is chosen.
                        view.showContentView();
                        if (listApiResponseBean.isSuccess()) {
                            Log.d("bookrx", "get book comments sucess");
                            comments = listApiResponseBean.getData();
                            if (comments != null) {
                                for (int i = 0; i < comments.size(); i++) {
                                    comments.get(i).bookId = bookId;
                                    comments.get(i).bookName = book.book.name;
                                }
                            }

                            multiTypeAdapter.notifyDataSetChanged();
                        } else {
                            Log.d("bookrx", "get book comments error");
                            view.showMessage(listApiResponseBean.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Shows the content and sets the error flag. Only when userId is non-zero
                        // is the book marked with a network error and the heading plus error row
                        // appended; with userId 0, the flag alone affects later tab rebuilds. Rows
                        // added by steps that already ran stay in place.
                        Log.d("bookrx", "get book detail meet exception");
                        view.showContentView();
                        mLoadNetworkContentError = true;
                        if (userId != 0) {
                            book.setNetworkError(1);
                            mItems.add(new LibraryCategory("精选推荐", "", "", false, 1));
                            initNetworkStateModel();
                            multiTypeAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * 获取缓冲的任务
     */
    public DownloadTask getCacheDownloadTask() {
        DownloadTask downloadTask = null;
        // The stored progress is looked up by prefix plus book id and turned back into a task
        // through OkDownload.restore; with no record the result is null.
        Progress p = DownloadManager.getInstance().get(downloadTag + book.book.bookId);
        if (p != null) {
            downloadTask = OkDownload.restore(p);
        } else {
            downloadTask = null;
        }
        Log.d("debug", "BookDetailPresenter downloadTask:" + downloadTask + " downloadTag:" + downloadTag+book.book.bookId);
        if (downloadTask != null) {
            Progress progress = downloadTask.progress;
            String filePath = progress.filePath;
            Log.d("debug", "getCacheDownload filePath:" + filePath);
            boolean isCache = FileUtil.checkFile(filePath);    //检查缓存的文件是否存在
            // If the cached file is gone, the stored task record is removed without deleting
            // files, and no task is returned.
            if (!isCache) {
                downloadTask.remove(false);
                downloadTask = null;
            }
        }
        return downloadTask;
    }

    /**
     * 点赞和取消点赞
     *
     * @param userId      用户id
     * @param objectId    对象的id
     * @param objectType  对象的类型
     * @param likeIfExist 点赞或者取消点赞
     */
    public void likeComment(int userId, int objectId, int objectType, int likeIfExist) {
        // likeIfExist is sent as given, and either outcome only hides the dialog; no row is
        // refreshed.
        view.showProgressDialog("加载中……");
        mApi.likeObject("LikeObject", userId, objectId, objectType, likeIfExist, "android").enqueue(new BaseCallback1(view) {
            @Override
            public void onSuccess(String s) {
                view.hideProgressDialog();
            }

            @Override
            public void onFailed(String e) {
                view.hideProgressDialog();
            }
        });
    }

    public void onDestroyView() {
        // Disposing stops later chain steps from touching the view after it is destroyed; then
        // listeners are unregistered and this book's online task is removed with its files.
        if (mDetailDisposable != null) {
            mDetailDisposable.dispose();
        }
        unRegister();
        DownloadTask task = OkDownload.getInstance().getTask(fakeDownloadTag + bookId);
        if (task != null) {
            task.remove(true);
        }
    }

    public void openBook(Context context, int libraryId, BookMark contents) {
        // Opens the reader for the loaded book at the given bookmark, passing the view and a true
        // flag through to OpenReaderUtil.
        OpenReaderUtil.openBookByBookMark(context, libraryId, book.book, contents, view, true);
    }

    public void openBookByContents(Context context, int libraryId, BookContents.Contents contents) {
        // Turns the contents entry into a bookmark for the current book's id, then opens through
        // the same path as openBook.
        BookMark bookMark = OpenReaderUtil.ContentsToBookMarkMapper(contents, book.book.bookId);
        Log.d("zd", "directory read bookmark:" + bookMark);
        openBook(context, libraryId, bookMark);
    }

    public void prepareDownload(final BookDetailProvider.Holder holder) {
        // Asks BookReaderUtil to prepare the download, then calls startDownload only when the
        // response succeeded with non-null data. Each other case shows its own message.
        BookReaderUtil.getInstance().prepareBookDownload(userId, book.book, false).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiResponseBean<BookDownload>>() {
                    @Override
                    public void accept(ApiResponseBean<BookDownload> bookDownloadApiResponseBean) throws Exception {

                        if (bookDownloadApiResponseBean != null) {
                            if (bookDownloadApiResponseBean.isSuccess()) {
                                if (bookDownloadApiResponseBean.getData() != null) {
                                    startDownload(holder, false).subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Progress>() {
                                        @Override
                                        public void accept(Progress progress) throws Exception {

                                            // The button is refreshed from the record stored in
                                            // DownloadManager under the emitted tag rather than
                                            // from the emitted progress; with no record the holder
                                            // gets null.
                                            Progress realProgress = DownloadManager.getInstance().get(progress.tag);
                                            DownloadTask realTask = null;
                                            if (realProgress != null) {
                                                realTask = OkDownload.restore(realProgress);
                                            }
                                            holder.refreshDownloadButton(realTask);
                                        }
                                    }, new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable throwable) throws Exception {
                                            view.showMessage("下载出错");
                                        }
                                    });
                                } else {
                                    view.showMessage("服务端返回数据为空");
                                }
                            } else {
                                view.showMessage(bookDownloadApiResponseBean.getMsg());
                            }
                        } else {
                            view.showMessage("服务器出错");
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Errors from preparing the download are shown as a message; the button is
                    // not refreshed on failure.
                    @Override
                    public void accept(Throwable o) throws Exception {
                        view.showMessage("服务器出错");
                    }
                });
    }

    /**
     * 替换item数据
     */
    public void refreshCommentData() {
        // Comment tab: keeps the header, appends the cached comments, and adds the error row when
        // the flag is set; null comments add no rows.
        removeObjectFromItem();
        if (comments != null) {
            for (BookComment comment : comments) {
                mItems.add(comment);
            }
        }
        if (mLoadNetworkContentError) {
            initNetworkStateModel();
        }

        if (multiTypeAdapter != null) {
            multiTypeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 从服务器刷新评论数据
     */
    public void refreshCommentFromServer() {
        mApi.getBookComment("GetBookComment", userId, bookId, "android").enqueue(new BaseCallback(view) {
            @Override
            public void onSuccess(String s) {
                // The parsed array replaces the cached comments; these entries are not stamped
                // with book id and name as the chain's entries are. Then the comment rows are
                // rebuilt.
                comments = CollectionUtil.asList(JsonUtil.fromJson(s, BookComment[].class));
                refreshCommentData();
                view.showContentView();
            }
        });
    }

    /**
     * Stores the page index for later tab switches. With chapters, the contents row and one
     * six-entry page are added; otherwise a BookCatalog built from the book's bookCatalog field is
     * added. The suggestion heading and hot books follow in both cases.
     */
    public void refreshTocData(int contentsCurrentIndex) {
        this.contentsCurrentIndex = contentsCurrentIndex;
        removeObjectFromItem();
        if (contentses != null && contentses.size() > 0) {
            mItems.add(bookContents);
            mItems.addAll(getContents(contentses, this.contentsCurrentIndex));
        } else {
            BookCatalog bookCatalog = new BookCatalog(book.book.bookCatalog);
            mItems.add(bookCatalog);
        }
        mItems.add(new LibraryCategory("精选推荐", "", "", false, 1));
        if (hotBooks != null) {
            for (HotBook data : hotBooks) {
                mItems.add(data);
            }
        }

        if (mLoadNetworkContentError) {
            initNetworkStateModel();
        }

        if (multiTypeAdapter != null) {
            multiTypeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Opens the complaint popup only for comment rows, with type 1 and the given success text.
     */
    public void showComplainPopup(Activity activity, int adapterPosition) {
        Object object = mItems.get(adapterPosition);
        if (object instanceof BookComment) {
            BookComment comment = (BookComment) object;
            ReaderDialogUtil.makeComplainPopupWindow(activity, userId, comment.id, 1, "举报成功");
        }
    }

    public Observable<Progress> startDownload(final BookDetailProvider.Holder holder, final boolean online) {

        // The work runs each time the observable is subscribed, on the subscribing scheduler. The
        // task comes from BookReaderUtil, not from this class's getCacheDownloadTask.
        return Observable.create(new ObservableOnSubscribe<Progress>() {
            @Override
            public void subscribe(ObservableEmitter<Progress> emitter) throws Exception {
                DownloadTask downloadTask = BookReaderUtil.getInstance().getCacheDownloadTask(book.book, online);

                Log.d("debug", "BookDetailPresenter downloadTask:" + downloadTask);
                Progress progress = downloadTask.progress;
                // The task's file path is recorded on the book before the state is checked, so the
                // book carries the download location in every branch.
                book.book.localSavePath = progress.filePath;
                Log.d("debug", "BookDetailPresenter downloadTask progress state:" + progress.status + " localSavePath:" + progress.filePath);
                // None, paused, error and waiting states save and start the task, while a loading
                // task is paused, so repeated calls toggle the download. Only the finished state
                // emits, and the observable never completes.
                switch (progress.status) {
                    case Progress.NONE:
                        downloadTask.save();
                        downloadTask.start();

                        break;
                    case Progress.PAUSE:
                        downloadTask.save();
                        downloadTask.start();
                        break;
                    case Progress.ERROR:
                        // An error state shows a toast and then retries the same task.
                        ToastUtil.showToast("下载出错");
                        downloadTask.save();
                        downloadTask.start();
                        break;
                    case Progress.WAITING:
                        downloadTask.save();
                        downloadTask.start();
                        break;
                    case Progress.FINISH:
                        emitter.onNext(progress);
                        break;
                    case Progress.LOADING:
                        downloadTask.pause();
                        break;
                }
                // In every branch, including finished, the holder gets the task listener and a
                // button refresh.
                holder.setDownloadTaskListener(downloadTask, book.book, holder);
                holder.refreshDownloadButton(downloadTask);
            }
        });
    }

    public void switchBookCatalog(int index) {
        // 1 is introduction, 2 table of contents using the remembered page, 3 comments; any other
        // value changes nothing.
        if (index == 1) {
            refreshIntroductionData();
        } else if (index == 2) {
            refreshTocData(contentsCurrentIndex);
        } else if (index == 3) {
            refreshCommentData();
        }
    }

    @Override
    public void thirdPartyLoginSuccess(User user) {
        // Forwards a successful third-party login to the view.
        view.thirdPartyLoginSuccess(user);
    }

    public void unRegister() {
        // Unregisters listeners from every task OkDownload holds, not only this book's, using the
        // tag that BookReaderUtil.createTag builds for each task.
        Collection<DownloadTask> downloadTasks = OkDownload.getInstance().getTaskMap().values();
        for (DownloadTask downloadTask : downloadTasks) {
            downloadTask.unRegister(BookReaderUtil.getInstance().createTag(downloadTask));
        }
    }
}
