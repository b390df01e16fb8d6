/*
 * Loads the bookshelf and the books in its folders, shows them in a three-column grid, and starts
 * or resumes book downloads when a book is tapped. The shelf loaders call BookShelfModel on an IO
 * thread and handle results on the main thread. Each loader empties the shared items list, refills
 * it and tells the MultiTypeAdapter to redraw. syncBookShelf syncs online and writes the result to
 * the local cache before showing it, and falls back to getBookShelf when there is no connection. A
 * tap goes through prepareDownload and then startDownload, which wraps an OkDownload task as an
 * Observable. unRegister later removes each listener by the same tag that createTag gave it when
 * it was registered.
 */
package com.valviria.zdbooklibrary.mvp.presenter;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;

import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;
import com.valviria.booklibrarymvp.model.BookShelfModel;
import com.valviria.booklibrarymvp.model.bean.ApiResponseBean;
import com.valviria.booklibrarymvp.model.bean.Book;
import com.valviria.booklibrarymvp.model.bean.BookDownload;
import com.valviria.booklibrarymvp.model.bean.BookListResponse;
import com.valviria.booklibrarymvp.model.bean.BooksFolder;
import com.valviria.booklibrarymvp.model.bean.LibraryCategory;
import com.valviria.booklibrarymvp.model.bean.User;
import com.valviria.booklibrarymvp.model.db.DBUserUtil;
import com.valviria.booklibrarymvp.ui.adapter.multitype.MultiTypeAdapter;
import com.valviria.booklibrarymvp.utils.AppInfoUtil;
import com.valviria.booklibrarymvp.utils.BLUtils;
import com.valviria.booklibrarymvp.utils.BookReaderUtil;
import com.valviria.zdbooklibrary.mvp.view.BookShelfView2;
import com.valviria.zdbooklibrary.ui.adapter.provider.BookGridProvider;
import com.valviria.zdbooklibrary.ui.adapter.provider.BooksFolderProvider;
import com.valviria.zdbooklibrary.ui.event.BookShelfDoFinishEvent;
import com.valviria.zdbooklibrary.ui.event.StartBookDetailEvent;
import com.valviria.zdbooklibrary.ui.fragment.first.child.BookDetailNewFragment;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BookShelfPresenter {

    /**
     * Supplies the RxJava streams for loading a shelf, syncing it and loading a folder.
     */
    private BookShelfModel model;
    private BookShelfView2 view;
    private MultiTypeAdapter multiTypeAdapter;
    /**
     * Backing list shared with the adapter, which is built with this same reference. A loader must
     * clear and refill this list and then call notifyDataSetChanged, rather than replace it, or
     * the grid stops tracking it.
     */
    private List<Object> items = new ArrayList<>();
    private Context context;

    /**
     * Number of grid columns; an item that asks for this span fills a whole row.
     */
    public static final int SPAN_COUNT=3;

    /**
     * book shelf page
     * @param context
     * @param view
     */
    public BookShelfPresenter(Context context, BookShelfView2 view) {
        this.view = view;
        this.context = context;

        model = new BookShelfModel(context);

        if (multiTypeAdapter == null) {
            multiTypeAdapter = new MultiTypeAdapter(items);
            // Each item class the grid can show is bound to its provider: folders use
            // BooksFolderProvider and single books use BookGridProvider.
            multiTypeAdapter.register(BooksFolder.class, new BooksFolderProvider());
            multiTypeAdapter.register(Book.class, new BookGridProvider());
            // The span lookup reads the same items list by adapter position. A LibraryCategory
            // entry takes all 3 columns; every other entry takes 1 cell, so three books fit in
            // each row.
            view.setAdapter(multiTypeAdapter, new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if(items.get(position) instanceof LibraryCategory){
                        return SPAN_COUNT;
                    }
                    return 1;
                }
            });
        }
    }

    /**
     * 上拉刷新获取书籍
     *
     * @param forceRefresh
     */
    public void getBookShelf(int bookshelfId, final boolean forceRefresh) {
        // Both the success path and the error path end by calling onRefreshFinish, so the
        // pull-to-refresh indicator always stops.
        view.showLoadingView();
        model.getBookShelf(bookshelfId, forceRefresh)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiResponseBean<BookListResponse>>() {
                    @Override
                    public void accept(ApiResponseBean<BookListResponse> res) throws Exception {
                        if (res != null) {
                            // The list is cleared only when a response arrived; a null response
                            // keeps the previous items on screen and only shows a message.
                            items.clear();

                            if (res.isSuccess()) {
                                // A successful load writes 0 to the "local_cache_invalid" integer
                                // setting before the data is used.
                                BLUtils.setIntValue(context, "local_cache_invalid", 0);

                                if(res.getData()!=null) {
                                    BookListResponse data = res.getData();
                                    List<Book> bl = data.books;
                                    if (bl != null) {
                                        bl.size();
                                    }
                                    List<BooksFolder> bL = data.booksFolders;
                                    if (bL != null) {
                                        for (BooksFolder bf : bL) {
                                            List<Book> _bl = bf.books;
                                            if (_bl != null) {
                                                _bl.size();
                                            }
                                        }
                                    }


                                    // Loose books come first, then folders. A folder whose book
                                    // list is null or empty is left out, so a folder with 0 books
                                    // never shows on the shelf.
                                    if(data.books!=null) {
                                        items.addAll(data.books);
                                    }
                                    if (data.booksFolders != null) {
                                        for (BooksFolder booksFolder : data.booksFolders) {
                                            if (booksFolder.books != null && booksFolder.books.size() > 0) {
                                                items.add(booksFolder);
                                            }
                                        }
                                    }

                                    // Only top-level books are passed on; books inside folders are
                                    // not handed to addDownloadTaskList here.
                                    addDownloadTaskList(data.books);
                                }
                            } else {
                                view.showMessage(res.getMsg());
                            }

                            // The adapter is told to redraw even when isSuccess is false, so the
                            // cleared list shows as an empty grid next to the error message.
                            multiTypeAdapter.notifyDataSetChanged();
                        }else{
                            view.showMessage("服务器错误");
                        }
                        view.onRefreshFinish();
                        // The content view is shown after any non-null or null response, including
                        // failures; only a thrown error switches to the error view.
                        view.showContentView();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.onRefreshFinish();
                        view.showErrorView();
                        view.showMessage(throwable.getMessage());
                    }
                });
    }

    /**
     * Does the same list rebuild as the success branch of getBookShelf, but it does not reset the
     * cache setting and does not switch views, because syncBookShelf has already shown the content
     * view.
     */
    private void syncShelfFromNet(ApiResponseBean<BookListResponse> res){
        items.clear();

        if (res.isSuccess()) {
            if(res.getData()!=null) {
                BookListResponse data = res.getData();
                List<Book> bl = data.books;
                if (bl != null) {
                    bl.size();
                }
                List<BooksFolder> bL = data.booksFolders;
                if (bL != null) {
                    for (BooksFolder bf : bL) {
                        List<Book> _bl = bf.books;
                        if (_bl != null) {
                            _bl.size();
                        }
                    }
                }

                if(data.books!=null) {
                    items.addAll(data.books);
                }
                if (data.booksFolders != null) {
                    for (BooksFolder booksFolder : data.booksFolders) {
                        if (booksFolder.books != null && booksFolder.books.size() > 0) {
                            items.add(booksFolder);
                        }
                    }
                }

                // As in getBookShelf, only the shelf's loose books go to addDownloadTaskList.
                addDownloadTaskList(data.books);
            }
        } else {
            view.showMessage(res.getMsg());
        }

        multiTypeAdapter.notifyDataSetChanged();
        view.onRefreshFinish();
    }

    /**
     * forceRefresh is used only by the offline fallback; the online sync path ignores it.
     */
    public void syncBookShelf(int bookshelfId, final boolean forceRefresh){
        view.showLoadingView();
        if(AppInfoUtil.isThereInternetConnection(context)){
            model.syncOfflineShelf(bookshelfId)
                    .subscribeOn(Schedulers.io())
                    .map(new Function<ApiResponseBean<BookListResponse>, ApiResponseBean<BookListResponse>>() {
                        @Override
                        public ApiResponseBean<BookListResponse> apply(ApiResponseBean<BookListResponse> bookListResponseApiResponseBean) throws Exception {
                            // This map step sits after subscribeOn(io) and before
                            // observeOn(mainThread), so ShelfPresenterUtils.SyncToLocalCache runs
                            // on the IO thread. Its result, not the raw server reply, is what the
                            // subscriber receives.
                            return ShelfPresenterUtils.SyncToLocalCache(context, bookListResponseApiResponseBean);
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<ApiResponseBean<BookListResponse>>() {
                        @Override
                        public void accept(ApiResponseBean<BookListResponse> res) throws Exception {
                            view.showContentView();
                            // The finish event carries true as soon as any result arrives, even a
                            // null or unsuccessful one; only the error consumer posts false.
                            EventBus.getDefault().post(new BookShelfDoFinishEvent(true));
                            if (res != null) {
                                if (res.isSuccess()) {
                                    // syncShelfFromNet itself clears the list, redraws and stops
                                    // the refresh indicator.
                                    syncShelfFromNet(res);
                                } else {
                                    view.showMessage(res.getMsg());
                                }
                            }else{
                                view.showMessage("服务端错误");
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            view.onRefreshFinish();
                            view.showErrorView();
                            view.showMessage(throwable.getMessage());
                            // The error path posts false and shows the error view.
                            EventBus.getDefault().post(new BookShelfDoFinishEvent(false));
                        }
                    });
        }else{
            // With no connection, the shelf is loaded through getBookShelf.
            getBookShelf(bookshelfId, forceRefresh);
        }
    }

    public void getBooksFromFolder(final long folderId, long userId) {
        model.getBooksFromFolder(folderId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiResponseBean<BooksFolder>>() {
                    @Override
                    public void accept(ApiResponseBean<BooksFolder> res) throws Exception {
                        // The list is cleared before the result is checked, so a failed folder
                        // load leaves an empty grid.
                        items.clear();
                        view.onRefreshFinish();
                        if (res.isSuccess()) {
                            BooksFolder booksFolder = res.getData();
                            if (booksFolder != null) {
                                // The view gets the folder's name so it can update its title; only
                                // the folder's own books are listed, and no download tasks are
                                // looked up for them.
                                view.onRefreshFolderName(booksFolder.name);
                                if (booksFolder.books != null) {
                                    items.addAll(booksFolder.books);
                                }
                            }
                            multiTypeAdapter.notifyDataSetChanged();
                        } else {
                            multiTypeAdapter.notifyDataSetChanged();
                            view.showMessage(res.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.onRefreshFinish();
                        view.showMessage(throwable.getMessage());
                    }
                });
    }

    /**
     * A tap on a shelf book goes straight to the download flow.
     */
    public void bookShelfBookClick(int position, Book book, BookGridProvider.ViewHolder holder) {
        prepareDownload(position, book, holder);
    }

    /**
     * 准备下载相关操作，首先获取下载相关信息，然后请求相关数据并判断下载权限
     * @param position
     * @param book
     * @param holder
     */
    public void prepareDownload(int position, Book book, BookGridProvider.ViewHolder holder) {
        /**
         * 1，获取服务器下载URL
         * 2，根据下载URL判断是否已经下载完，未下载完则缓存到本地，已经下载则直接打开
         */
        BookReaderUtil.getInstance().prepareBookDownload(position, book, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiResponseBean<BookDownload>>() {
                    // Runs on the main thread once BookReaderUtil returns the download
                    // information. Only a successful, non-null BookDownload moves on to
                    // startDownload; every other case just shows a message.
                    @Override
                    public void accept(ApiResponseBean<BookDownload> res) throws Exception {
                        if (res != null) {
                            if (res.isSuccess()) {
                                if (res.getData() != null) {
                                    //get download url successfully
                                    startDownload(book,holder,false).
                                            subscribeOn(Schedulers.io()).
                                            observeOn(AndroidSchedulers.mainThread()).
                                            subscribe(new Consumer<DownloadTask>() {
                                                @Override
                                                public void accept(DownloadTask downloadTask) throws Exception {
                                                    Progress p = downloadTask.progress;
                                                    // A task that has already finished opens the detail
                                                    // screen and is not bound to the grid cell. For any
                                                    // other status, the holder is given the task, a
                                                    // listener and the current progress so it can draw
                                                    // its download button.
                                                    if (p.status == Progress.FINISH) {
                                                        //call fragment
                                                        startBookDetailFragment(book);
                                                        return;
                                                    }
                                                    holder.setDownloadTask(downloadTask);
                                                    holder.setDownloadTaskListener(downloadTask, book, holder);
                                                    holder.refreshDownloadButton(p);
                                                }
                                            }, new Consumer<Throwable>() {
                                                @Override
                                                public void accept(Throwable throwable) throws Exception {
                                                    view.showMessage(throwable.getMessage());
                                                }
                                            });
                                } else {
                                    //get download url but return is empty
                                    view.showMessage("服务端返回数据为空");
                                }
                            }else{
                                view.showMessage(res.getMsg());
                            }
                        }else{
                            view.showMessage("服务器出错");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.showMessage(throwable.getMessage());
                    }
                });
    }

    /**
     * Must be called when the view is destroyed, so that the listeners added by startDownload stop
     * referring to view holders that are gone.
     */
    public void onDestroyView() {
        unRegister();
    }

    public void unRegister() {
        // Walks every task in OkDownload's global map, not only those started here. Each removal
        // uses the tag from createTag, which matches the tag given to the listener in
        // startDownload.
        for (DownloadTask downloadTask : OkDownload.getInstance().getTaskMap().values()) {
            downloadTask.unRegister(createTag(downloadTask));
        }
    }

    public Observable<DownloadTask> startDownload(Book book, BookGridProvider.ViewHolder holder, boolean isCloudFetch) {

        // Nothing happens until the Observable is subscribed. Each subscription looks up the
        // cached task and registers a new listener under the same tag. No code here completes the
        // emitter, so subscribers are ended only by an error.
        return Observable.create(new ObservableOnSubscribe<DownloadTask>() {
            @Override
            public void subscribe(ObservableEmitter<DownloadTask> e) throws Exception {

                final DownloadTask downloadTask = BookReaderUtil.getInstance().getCacheDownloadTask(book, isCloudFetch);

                // Every progress callback emits the task again, so the prepareDownload subscriber
                // rebinds the holder on each update. A download error becomes an onError on the
                // stream; start, finish and remove emit nothing.
                DownloadListener downloadListener = new DownloadListener(createTag(downloadTask)) {
                    @Override
                    public void onStart(Progress progress) {
                    }

                    @Override
                    public void onProgress(Progress progress) {
                        e.onNext(downloadTask);
                    }

                    @Override
                    public void onError(Progress progress) {
                        e.onError(new Throwable("下载出错"));
                    }

                    @Override
                    public void onFinish(File file, Progress progress) {

                    }

                    @Override
                    public void onRemove(Progress progress) {

                    }
                };

                Progress progress = downloadTask.progress;
                // The listener is registered before start is called, so the first progress
                // callbacks of the new run reach the emitter.
                downloadTask.register(downloadListener);

                Log.d("debug", "BookShelfPresenter startDownload downloadTask：" + downloadTask + " state:" + progress.status);

                // The tap acts as a toggle by status. NONE, ERROR, PAUSE and WAITING all call
                // start; FINISH emits the task at once without downloading again; LOADING pauses
                // the task. Any other status does nothing, so that subscription emits nothing
                // until the task reports progress.
                if (progress.status == Progress.NONE) {
                    downloadTask.start();
                } else if (progress.status == Progress.ERROR) {
                    Log.d("debug", "will display download error");
                    Log.d("debug", "before call downloadTask start");
                    downloadTask.start();

                } else if (progress.status == Progress.PAUSE) {
                    downloadTask.start();
                } else if (progress.status == Progress.WAITING) {
                    downloadTask.start();
                } else if (progress.status == Progress.FINISH) {
                    e.onNext(downloadTask);
                } else if (progress.status == Progress.LOADING) {
                    // Pausing does not emit the task here, so the holder is updated only if the
                    // listener receives a later progress callback.
                    downloadTask.pause();
                }
            }
        });
    }

    /**
     * Builds the listener tag from the task's progress tag; for example, a task tagged abc gets
     * the listener tag listener_abc. Both register and unRegister depend on this single rule.
     */
    private String createTag(DownloadTask downloadTask) {
        return "listener_" + downloadTask.progress.tag;
    }

    /**
     * Reads the user id from the first stored user record. If no user is stored, no event is
     * posted and tapping a finished book does nothing.
     */
    private void startBookDetailFragment(Book book) {
        //get userId
        List<User> userList = DBUserUtil.getInstance(context).getUserInfoAll();
        int userId;
        if (userList != null && userList.size() > 0) {
            userId = userList.get(0).id;
            // The detail fragment is not opened directly: it is wrapped in a StartBookDetailEvent
            // and posted on the default EventBus for a subscriber to show.
            EventBus.getDefault().post(new StartBookDetailEvent(BookDetailNewFragment.newInstance(userId, book.bookId, book.name, 1)));
        }
    }

    /**
     * after get books shelf from server, fetch the cached download task of each book
     * @param bl
     */
    public void addDownloadTaskList(List<Book> bl) {
        // Returns at once for a null list; an empty list simply loops zero times.
        if (bl == null) {
            return;
        }

        for (Book book : bl) {
            // The returned task is not kept here; the call is made only for what
            // getCacheDownloadTask does inside BookReaderUtil.
            BookReaderUtil.getInstance().getCacheDownloadTask(book, false);
        }
    }
}
