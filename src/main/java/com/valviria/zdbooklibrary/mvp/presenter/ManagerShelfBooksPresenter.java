/*
 * Runs the book-shelf management screen. It loads either the whole shelf cache or one folder's
 * cache through BookShelfModel into the shared items list, which a MultiTypeAdapter draws as a
 * grid of books and folders. It tracks the user's checked books in selectBooks, kept in step with
 * each Book's isSelected flag, and checkSelectBooks turns that selection into title and toolbar
 * state. The batch actions (delete, download, group, move in or out) walk items for books flagged
 * 1, write the result through DbBookUtil or DbBooksFolderUtil, and post EventBus events so other
 * screens reload. managerFinish commits the cached edits to the shelf, drops download tasks of
 * deleted books, and syncs with the server when a connection exists.
 */
package com.valviria.zdbooklibrary.mvp.presenter;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;

import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;
import com.valviria.booklibrarymvp.RxRetrofitApp;
import com.valviria.booklibrarymvp.model.BookShelfModel;
import com.valviria.booklibrarymvp.model.bean.ApiResponseBean;
import com.valviria.booklibrarymvp.model.bean.Book;
import com.valviria.booklibrarymvp.model.bean.BookDownload;
import com.valviria.booklibrarymvp.model.bean.BookListResponse;
import com.valviria.booklibrarymvp.model.bean.BooksFolder;
import com.valviria.booklibrarymvp.model.db.DbBookUtil;
import com.valviria.booklibrarymvp.model.db.DbBooksFolderUtil;
import com.valviria.booklibrarymvp.ui.adapter.multitype.MultiTypeAdapter;
import com.valviria.booklibrarymvp.utils.AppInfoUtil;
import com.valviria.booklibrarymvp.utils.BookReaderUtil;
import com.valviria.zdbooklibrary.mvp.view.ManagerBooksView;
import com.valviria.zdbooklibrary.ui.adapter.provider.BookGridProvider;
import com.valviria.zdbooklibrary.ui.adapter.provider.BooksFolderProvider;
import com.valviria.zdbooklibrary.ui.event.BookShelfDoFinishEvent;
import com.valviria.zdbooklibrary.ui.event.DeleteBookFromManagerBookFolderEvent;
import com.valviria.zdbooklibrary.ui.event.ManagerMainFragmentStartFragment;
import com.valviria.zdbooklibrary.ui.event.MoveIntoFromManagerBookFolderEvent;
import com.valviria.zdbooklibrary.ui.event.MoveOutFromManagerBookFolderEvent;
import com.valviria.zdbooklibrary.ui.event.RefreshManagerBooksFragment;
import com.valviria.zdbooklibrary.ui.fragment.second.child.ManagerBookShelfFolderFragment;
import com.valviria.zdbooklibrary.ui.fragment.second.child.ManagerBooksGroupFragment;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ManagerShelfBooksPresenter {
    /**
     * Column count published for the grid. This class does not read it itself; the span lookup in
     * the constructor gives every entry a span of 1, so a grid built with this count shows three
     * entries per row.
     */
    public static final int SPAN_COUNT = 3;
    private ManagerBooksView view;
    private BookShelfModel model;
    /**
     * Local key of the folder being managed, set only by getBooksFolderBooksCache. It stays 0
     * while the whole shelf is shown, and doDeleteBooksFromShelf and clickGroupButton branch on or
     * pass along that value.
     */
    private long cacheFolderId;

    private MultiTypeAdapter multiTypeAdapter;
    /**
     * The adapter keeps this same list instance, so every load clears and refills it in place and
     * then calls notifyDataSetChanged; assigning a new list would leave the adapter drawing the
     * old one.
     */
    private List<Object> items = new ArrayList<>();

    /**
     * Checked books. selectBook, clickSelectAll and clearSelectBooksFolder keep it in step with
     * the isSelected flags, and its size feeds the title and toolbar through checkSelectBooks.
     */
    private List<Book> selectBooks = new ArrayList<>();
    /**
     * Books removed during this session. The list grows with each doDeleteBooksFromShelf call and
     * is read by managerFinish to remove their download tasks.
     */
    private List<Book> deleteBooks = new ArrayList<>();

    /**
     * Grid cell found through a task's registered listener in the latest startDownload call. It is
     * shared between calls, so each call overwrites it.
     */
    BookGridProvider.ViewHolder holder = null;

    /**
     * Builds the adapter over items with one provider per entry class (folders and books) and
     * hands it to the view together with a span lookup that returns 1 for every position.
     */
    public ManagerShelfBooksPresenter(Context context, ManagerBooksView view) {
        this.view = view;
        model = new BookShelfModel(context);

        if (multiTypeAdapter == null) {
            multiTypeAdapter = new MultiTypeAdapter(items);
            multiTypeAdapter.register(BooksFolder.class, new BooksFolderProvider());
            multiTypeAdapter.register(Book.class, new BookGridProvider());
            view.setAdapter(multiTypeAdapter, new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return 1;
                }
            });
        }
    }

    /**
     * Loads the whole shelf cache. Books go into items first, then each folder that has at least
     * one cached book; folders with a null or empty book list are left out of the grid.
     */
    public void getBookShelfCache() {
        view.showLoadingView();
        // Selection is reset before the reload so that stale flags and toolbar state do not carry
        // over to the new entries.
        clearSelectBooksFolder();
        model.getBookShelfCache()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiResponseBean<BookListResponse>>() {
                    @Override
                    public void accept(ApiResponseBean<BookListResponse> bookListResponseApiResponseBean) throws Exception {
                        if (bookListResponseApiResponseBean != null) {
                            if (bookListResponseApiResponseBean.isSuccess()) {
                                if (bookListResponseApiResponseBean.getData() != null) {
                                    BookListResponse bookListResponse = bookListResponseApiResponseBean.getData();
                                    // Items are cleared only when the response carries data. A
                                    // failed or empty response leaves the previous entries in
                                    // place, and they are redrawn as they were.
                                    items.clear();

                                    if (bookListResponse.books != null) {
                                        for (Book book : bookListResponse.books) {
                                            // Each book is flagged for manager mode before it is
                                            // added, so the grid cell draws it in that mode.
                                            book.isManager = 1;
                                            items.add(book);
                                        }
                                        // Fetches the cached download task of each book from
                                        // BookReaderUtil; the returned tasks are not kept here.
                                        addDownloadTaskList(bookListResponse.books);
                                    }

                                    if (bookListResponse.booksFolders != null) {
                                        for (int i = 0; i < bookListResponse.booksFolders.size(); i++) {
                                            BooksFolder bf = bookListResponse.booksFolders.get(i);
                                            List<Book> books = null;
                                            // Picks the key for the cached books: the local id
                                            // when folderId is 0, otherwise folderId. For example,
                                            // a folder with id 7 and folderId 0 is queried with 7,
                                            // and one with folderId 42 is queried with 42.
                                            if (bf.folderId == 0) {
                                                books = DbBookUtil.getInstance().queryBookCacheByFolderId(bf.id);
                                            } else {
                                                books = DbBookUtil.getInstance().queryBookCacheByFolderId(bf.folderId);
                                            }

                                            if (books != null && books.size() > 0) {
                                                if (books != null) {
                                                    for (int j = 0; j < books.size(); j++) {
                                                        Log.d("debug", "ManagerShelfBooksPresenter getBookShelfCache booksFolder book ：" + books.get(j).name);
                                                    }
                                                }

                                                // Attaches the queried books to the folder object
                                                // itself, so the folder cell can draw them.
                                                bookListResponse.booksFolders.get(i).books = books;
                                                items.add(bookListResponse.booksFolders.get(i));
                                            }
                                        }
                                    }
                                }
                            } else {
                                view.showMessage(bookListResponseApiResponseBean.getMsg());
                            }
                            // The adapter is notified on success and on a failed flag alike; only
                            // a null response skips the redraw.
                            multiTypeAdapter.notifyDataSetChanged();
                        } else {
                            view.showMessage("服务器错误");
                        }
                        // The content view is shown for success, for a failed flag and for a null
                        // response. Only the throwable path switches to the error view.
                        view.showContentView();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.showErrorView();
                        view.showMessage(throwable.getMessage());
                    }
                });
    }

    /**
     * Works the same way as getBookShelfCache, including the folder-key choice and the rule of
     * dropping empty folders. The only difference is that it passes the types list to
     * model.getBookShelfCacheWithout.
     */
    public void getBookShelfCacheWithout(ArrayList<Integer> types) {
        view.showLoadingView();
        clearSelectBooksFolder();
        model.getBookShelfCacheWithout(types)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiResponseBean<BookListResponse>>() {
                    @Override
                    public void accept(ApiResponseBean<BookListResponse> bookListResponseApiResponseBean) throws Exception {
                        if (bookListResponseApiResponseBean != null) {
                            if (bookListResponseApiResponseBean.isSuccess()) {
                                if (bookListResponseApiResponseBean.getData() != null) {
                                    BookListResponse bookListResponse = bookListResponseApiResponseBean.getData();
                                    items.clear();

                                    if (bookListResponse.books != null) {
                                        for (Book book : bookListResponse.books) {
                                            book.isManager = 1;
                                            items.add(book);
                                        }
                                        addDownloadTaskList(bookListResponse.books);
                                    }

                                    if (bookListResponse.booksFolders != null) {
                                        for (int i = 0; i < bookListResponse.booksFolders.size(); i++) {
                                            BooksFolder bf = bookListResponse.booksFolders.get(i);
                                            List<Book> books = null;
                                            if (bf.folderId == 0) {
                                                books = DbBookUtil.getInstance().queryBookCacheByFolderId(bf.id);
                                            } else {
                                                books = DbBookUtil.getInstance().queryBookCacheByFolderId(bf.folderId);
                                            }

                                            if (books != null && books.size() > 0) {
                                                if (books != null) {
                                                    for (int j = 0; j < books.size(); j++) {
                                                        Log.d("debug", "ManagerShelfBooksPresenter getBookShelfCache booksFolder book ：" + books.get(j).name);
                                                    }
                                                }

                                                bookListResponse.booksFolders.get(i).books = books;
                                                items.add(bookListResponse.booksFolders.get(i));
                                            }
                                        }
                                    }
                                }
                            } else {
                                view.showMessage(bookListResponseApiResponseBean.getMsg());
                            }
                            multiTypeAdapter.notifyDataSetChanged();
                        } else {
                            view.showMessage("服务器错误");
                        }
                        view.showContentView();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.showErrorView();
                        view.showMessage(throwable.getMessage());
                    }
                });
    }

    /**
     * Loads one folder's books. The id is stored as cacheFolderId before anything else, so later
     * delete and group actions know which folder they act on. If the local folder row is missing,
     * the method shows the content view and returns with items untouched. Otherwise it sends both
     * the local key and the folder's folderId to the model.
     */
    public void getBooksFolderBooksCache(long id) {
        cacheFolderId = id;
        clearSelectBooksFolder();
        view.showLoadingView();
        BooksFolder booksFolder = DbBooksFolderUtil.getInstance().queryBooksShelfCacheByKey(id);

        if (booksFolder == null) {
            view.showContentView();
            return;
        }

        // Updates the folder name on screen before the async load starts.
        view.onRefreshBookFolderName(booksFolder.name);

        model.getBooksFolderBooksCache(id, booksFolder.folderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiResponseBean<BookListResponse>>() {
                    @Override
                    public void accept(ApiResponseBean<BookListResponse> bookListResponseApiResponseBean) throws Exception {
                        if (bookListResponseApiResponseBean != null) {
                            // Unlike the shelf loads, selection and items are cleared as soon as
                            // any non-null response arrives, so a failed flag leaves an empty
                            // grid.
                            selectBooks.clear();
                            items.clear();

                            if (bookListResponseApiResponseBean.isSuccess()) {
                                if (bookListResponseApiResponseBean.getData() != null) {
                                    BookListResponse bookListResponse = bookListResponseApiResponseBean.getData();

                                    if (bookListResponse.books != null) {
                                        for (Book book : bookListResponse.books) {
                                            book.isManager = 1;
                                            items.add(book);
                                        }
                                        addDownloadTaskList(bookListResponse.books);
                                    }
                                }
                            } else {
                                view.showMessage(bookListResponseApiResponseBean.getMsg());
                            }
                            multiTypeAdapter.notifyDataSetChanged();
                        } else {
                            view.showMessage("服务器错误");
                        }
                        view.showContentView();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.showErrorView();
                        view.showMessage(throwable.getMessage());
                    }
                });
    }

    /**
     * Empties the selection list and hides the toolbar, then redraws. The isSelected flags on the
     * books themselves are not reset here.
     */
    public void onDestroy() {
        selectBooks.clear();
        checkSelectBooks();
        multiTypeAdapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds selectBooks from scratch so it mirrors the flags exactly. Folder entries are
     * skipped. For example, with two books and one folder, selecting all gives a list of 2 and the
     * title shows 2.
     */
    public void clickSelectAll(boolean isSelectedAll) {
        selectBooks.clear();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof Book) {
                if (isSelectedAll) {
                    ((Book) items.get(i)).setIsSelected(1);
                    selectBooks.add((Book) items.get(i));
                } else {
                    ((Book) items.get(i)).setIsSelected(0);
                }
            }
        }

        checkSelectBooks();
        multiTypeAdapter.notifyDataSetChanged();
    }

    /**
     * The position must point at a BooksFolder entry, or the cast fails. Selection is cleared
     * before the folder fragment opens, using the folder's local id.
     */
    public void selectBookFolder(int position) {
        clearSelectBooksFolder();

        BooksFolder booksFolder = (BooksFolder) items.get(position);
        view.startFragment(ManagerBookShelfFolderFragment.newInstance(booksFolder.id));
    }

    /**
     * Expects the caller to have already set book.isSelected. A flag of 1 adds the book; any other
     * value removes every entry with the same bookId, so a different Book object for the same id
     * is removed as well.
     */
    public void selectBook(Book book) {
        if (book.isSelected == 1) {
            selectBooks.add(book);
        } else {
            Iterator<Book> iterator = selectBooks.iterator();

            while (iterator.hasNext()) {
                Object item = iterator.next();
                if (item instanceof Book) {
                    if (((Book) item).bookId == book.bookId) {
                        iterator.remove();
                    }
                }
            }
        }

        checkSelectBooks();
    }

    /**
     * Builds the listener key from the task's tag. The same key is used to look up the grid cell's
     * listener and as the tag of the new listener, so both refer to the same task.
     */
    private String createTag(DownloadTask task) {
        return "listener_" + task.progress.tag;
    }

    /**
     * 开始下载
     */
    public Observable<Progress> startDownload(Book bookDownload, boolean isFree) {

        // Connectivity is checked when startDownload is called, not when the result is subscribed.
        // Without a connection, the returned Observable fails as soon as it is subscribed.
        if (AppInfoUtil.isThereInternetConnection(RxRetrofitApp.getApplication())) {
            return Observable.create(new ObservableOnSubscribe<Progress>() {
                @Override
                public void subscribe(final ObservableEmitter<Progress> e) throws Exception {
                    // Fetches the download task for this book and isFree from BookReaderUtil on
                    // each subscription.
                    DownloadTask downloadTask = BookReaderUtil.getInstance().getCacheDownloadTask(bookDownload, isFree);

                    Log.d("debug", "ManagerShelfBooksPresenter startDownload book name:" + bookDownload.name + "  downloadTask:" + downloadTask);

                    // The cast expects any listener under this key to be the grid cell's
                    // MyDownloadListener. A missing listener leaves holder null.
                    BookGridProvider.ViewHolder.MyDownloadListener listener = (BookGridProvider.ViewHolder.MyDownloadListener) downloadTask.listeners.get(createTag(downloadTask));

                    holder = listener != null ? listener.getHolder() : null;
                    // A final copy is taken for the inner listener, because the holder field can
                    // be overwritten by later calls.
                    final BookGridProvider.ViewHolder cellHolder = holder;

                    Log.d("debug", "ManagerShelfBooksPresenter startDownload holder:" + holder + " listener:" + listener + " downloadTask state:" + downloadTask.progress.status + " tag:" + downloadTask.progress.tag);

                    // One new listener per call. It forwards progress to the subscriber and, when
                    // a holder was found that still shows this book, to that grid cell.
                    DownloadListener downloadListener = new DownloadListener(createTag(downloadTask)) {
                        @Override
                        public void onStart(Progress progress) {

                        }

                        @Override
                        public void onProgress(Progress progress) {
                            e.onNext(progress);
                            // Progress is forwarded to the cell only while the cell's tag equals
                            // this listener's tag. A recycled cell that now shows another book is
                            // left alone.
                            if (cellHolder != null && tag.equals(cellHolder.getTag())) {
                                cellHolder.refreshDownloadButton(progress);
                            }
                        }

                        @Override
                        public void onError(Progress progress) {
                            // Any download error ends the stream with a fixed message instead of
                            // the task's exception.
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
                    // The listener is registered before any start or pause below, so it receives
                    // the first callbacks of the task.
                    downloadTask.register(downloadListener);

                    // NONE starts the task. PAUSE and WAITING save the task and then start it.
                    // ERROR saves, restarts and also ends the stream with the stored exception.
                    // FINISH emits the current progress once without starting or completing.
                    // LOADING pauses the task, so calling this on a running download acts as a
                    // pause.
                    if (progress.status == Progress.NONE) {
                        downloadTask.start();
                    } else if (progress.status == Progress.PAUSE) {
                        downloadTask.save().start();
                    } else if (progress.status == Progress.ERROR) {
                        view.showMessage("下载出错");
                        downloadTask.save().start();
                        e.onError(progress.exception);
                    } else if (progress.status == Progress.WAITING) {
                        downloadTask.save().start();
                    } else if (progress.status == Progress.FINISH) {
                        e.onNext(progress);
                    } else if (progress.status == Progress.LOADING) {
                        downloadTask.pause();
                    }

                    // When a cell was found, it is handed the task and has its listener bound
                    // again, so it keeps drawing this book's progress.
                    if (holder != null) {
                        holder.setDownloadTask(downloadTask);
                        holder.setDownloadTaskListener(downloadTask, bookDownload, holder);
                    }
                }
            });
        } else {
            // Without a network, no task is touched; subscribers only get the error.
            return Observable.create(new ObservableOnSubscribe<Progress>() {
                @Override
                public void subscribe(ObservableEmitter<Progress> emitter) throws Exception {
                    emitter.onError(new Exception("无网络"));
                }
            });
        }
    }

    /**
     * Works in two steps. First it prepares the download on the io scheduler. Then, only when that
     * response succeeds with data, it starts the download with isFree false. Progress values are
     * ignored here, and every failure along the way becomes a message.
     */
    public void prepareDownload(int position, Book book) {
        BookReaderUtil.getInstance().prepareBookDownload(position, book, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiResponseBean<BookDownload>>() {
                    @Override
                    public void accept(ApiResponseBean<BookDownload> bookDownloadResponseBean) throws Exception {
                        if (bookDownloadResponseBean != null) {
                            if (bookDownloadResponseBean.isSuccess()) {
                                if (bookDownloadResponseBean.getData() != null) {
                                    // subscribeOn(mainThread) makes startDownload's subscribe
                                    // body, including the task state changes, run on the main
                                    // thread.
                                    startDownload(book, false).subscribeOn(AndroidSchedulers.mainThread())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(new Consumer<Progress>() {
                                                @Override
                                                public void accept(Progress progress) throws Exception {
                                                }
                                            }, new Consumer<Throwable>() {
                                                @Override
                                                public void accept(Throwable throwable) throws Exception {
                                                    view.showMessage(throwable.getMessage());
                                                }
                                            });
                                } else {
                                    view.showMessage("服务端返回数据为空");
                                }
                            } else {
                                view.showMessage(bookDownloadResponseBean.getMsg());
                            }
                        } else {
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
     * Counts the flagged books in items rather than the size of selectBooks, and asks for
     * confirmation with that number. The removal itself is done by doDeleteBooksFromShelf.
     */
    public void clickDeleteButton() {
        //确定从书架中删除这n本书？
        int count = 0;
        for (Object item : items) {
            if (item instanceof Book) {
                if (((Book) item).isSelected == 1) {
                    count++;
                }
            }
        }

        view.showDialog("确定从书架中删除这" + count + "本书吗？");
    }

    /**
     * Starts preparation for every flagged book in items, passing the same position each time, and
     * redraws the grid after each one.
     */
    public void clickDownloadButton(int position) {
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            if (item instanceof Book) {
                Book book = (Book) item;
                if (book.isSelected == 1) {
                    prepareDownload(position, book);
                    multiTypeAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Asks the main fragment, through an event, to open the grouping screen with the number of
     * selected books and the current folder key (0 at shelf level).
     */
    public void clickGroupButton() {
        //弹出合并分组界面
        EventBus.getDefault().post(new ManagerMainFragmentStartFragment(
                ManagerBooksGroupFragment.newInstance(selectBooks.size(), cacheFolderId)
        ));
    }

    /**
     * The iterator's remove is used so entries can be dropped while walking the list. Each flagged
     * book is marked as removed in the cache rather than deleted, and is recorded in deleteBooks
     * for managerFinish.
     */
    public void doDeleteBooksFromShelf() {
        Iterator<Object> iterator = items.iterator();

        while (iterator.hasNext()) {
            Object item = iterator.next();
            if (item instanceof Book) {
                Book book = (Book) item;
                if (book.isSelected == 1) {
                    deleteBooks.add(book);
                    DbBookUtil.getInstance().updateCacheRemoveState(book.bookId, 1);
                    iterator.remove();
                }
            }
        }

        // Only inside a folder: once no entries remain, the folder row is deleted and the screen
        // closes. At shelf level, cacheFolderId is 0, so the shelf stays open even when it is
        // empty.
        if (cacheFolderId != 0) {
            if (items.size() == 0) {
                //删除文件夹
                DbBooksFolderUtil.getInstance().deleteBooksShelfByKey(cacheFolderId);
                view.onFinishFragment();
            }
        }

        EventBus.getDefault().post(new DeleteBookFromManagerBookFolderEvent());
    }

    /**
     * Order matters. It clears the selection, calls deleteAll and deleteAllBooksFolder with 0,
     * then moves the book cache and the folder cache onto the shelf. Next it removes the download
     * tasks of deleted books and finally syncs. BookShelfDoFinishEvent(true) is posted on every
     * path: success, failure and offline.
     */
    public void managerFinish(Context context, int cacheOffline) {
        onDestroy();

        DbBookUtil.getInstance().deleteAll(0);
        DbBooksFolderUtil.getInstance().deleteAllBooksFolder(0);
        DbBookUtil.getInstance().updateBookCacheToBookShelf();
        DbBooksFolderUtil.getInstance().updateCacheToShelf();

        for (Book book : deleteBooks) {
            // Tasks are found by the key "download" followed by bookId, the same key
            // checkSelectBooks uses. Passing true to remove also deletes the downloaded file.
            DownloadTask task = OkDownload.getInstance().getTask("download" + book.bookId);
            if (task != null) {
                task.remove(true);
            }
        }
        view.showProgressDialog("正在加载……");
        if (AppInfoUtil.isThereInternetConnection(context)) {
            // map comes before observeOn, so SyncToLocalCache (which waits for cover downloads) runs on the io thread.
            model.syncOfflineShelf(cacheOffline)
                    .subscribeOn(Schedulers.io())
                    .map(new Function<ApiResponseBean<BookListResponse>, ApiResponseBean<BookListResponse>>() {
                        @Override
                        public ApiResponseBean<BookListResponse> apply(ApiResponseBean<BookListResponse> bookListResponseApiResponseBean) throws Exception {
                            return ShelfPresenterUtils.SyncToLocalCache(model.getContext(), bookListResponseApiResponseBean);
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<ApiResponseBean<BookListResponse>>() {
                        @Override
                        public void accept(ApiResponseBean<BookListResponse> bookListResponseApiResponseBean) throws Exception {
                            view.hideProgressDialog();
                            EventBus.getDefault().post(new BookShelfDoFinishEvent(true));

                            // The finish event has already been posted, so a null or failed
                            // response only adds a message.
                            if (bookListResponseApiResponseBean != null) {
                                if (!bookListResponseApiResponseBean.isSuccess()) {
                                    view.showMessage(bookListResponseApiResponseBean.getMsg());
                                }
                            } else {
                                view.showMessage("服务端错误");
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            view.hideProgressDialog();
                            view.showMessage(throwable.getMessage());
                            EventBus.getDefault().post(new BookShelfDoFinishEvent(true));
                        }
                    });
        } else {
            view.hideProgressDialog();
            EventBus.getDefault().post(new BookShelfDoFinishEvent(true));
        }
    }

    /**
     * Renames only the cached folder row. Items and the on-screen title are not refreshed here.
     */
    public void changeFolderName(long id, String name) {
        DbBooksFolderUtil.getInstance().updateCacheBooksShelfNameByKey(id, name);
    }

    /**
     * With a selection, it shows the count, tool menu, delete button and group button. The
     * download button shows when any selected book has no task under "download" plus its bookId,
     * or has a task that is not FINISH. For example, with three selected books, two finished and
     * one without a task, the button shows. With no selection, the title shows 0 and the menu
     * hides.
     */
    private void checkSelectBooks() {
        if (selectBooks.size() > 0) {
            view.onRefreshTitle(selectBooks.size());
            view.showToolMenu();
            view.showDeleteButton();
            view.showGroupButton();

            boolean isDownloading = false;

            for (Book book : selectBooks) {
                DownloadTask downloadTask = OkDownload.getInstance().getTask("download" + book.bookId);
                if (downloadTask == null || downloadTask.progress.status != Progress.FINISH) {
                    isDownloading = true;
                    break;
                }
            }

            if (isDownloading) {
                view.showDownloadButton();
            } else {
                view.hideDownloadButton();
            }
        } else {
            view.onRefreshTitle(0);
            view.hideToolMenu();
        }
    }

    /**
     * The list must not be null. Each task returned by getCacheDownloadTask is discarded, so the
     * call is made only for what BookReaderUtil does inside it.
     */
    public void addDownloadTaskList(List<Book> bookList) {
        for (Book book : bookList) {
            BookReaderUtil.getInstance().getCacheDownloadTask(book, false);
        }
    }

    /**
     * Inserts a new local folder with localCache set to 1 and takes its generated id. Each
     * selected book's cache row is then moved to that id. Items are not changed here; the posted
     * refresh event lets the grouping screens reload.
     */
    public void createBookFolder(String bookFolderName) {
        BooksFolder booksFolder = new BooksFolder();
        booksFolder.setName(bookFolderName);
        booksFolder.setLocalCache(1);
        long id = DbBooksFolderUtil.getInstance().insertBookShelf(booksFolder);
        booksFolder.setId(id);

        if (selectBooks != null) {
            for (int i = 0; i < selectBooks.size(); i++) {
                DbBookUtil.getInstance().updateCacheFolderId(selectBooks.get(i).bookId, id);
            }
        }
        //创建书籍文件夹完毕
        //刷新分组界面
        EventBus.getDefault().post(new RefreshManagerBooksFragment());
    }

    /**
     * The cacheFolderId parameter hides the field of the same name. A nonzero parameter wins over
     * folderId; for example, (5, 0) files the books under 5 and (5, 9) under 9. Moved books are
     * written through update and removed from the grid.
     */
    public void moveIntoGroup(long folderId, long cacheFolderId) {
        Iterator<Object> iterator = items.iterator();

        while (iterator.hasNext()) {
            Object item = iterator.next();
            if (item instanceof Book) {
                Book book = (Book) item;
                if (book.isSelected == 1) {

                    if (cacheFolderId == 0) {
                        book.booksFolderId = folderId;
                    } else {
                        book.booksFolderId = cacheFolderId;
                    }

                    DbBookUtil.getInstance().update(book);
                    iterator.remove();
                }
            }
        }

        EventBus.getDefault().post(new MoveIntoFromManagerBookFolderEvent());
    }

    /**
     * Casts every entry to Book, so it relies on items holding only books, as a folder load leaves
     * it. A folder id of 0 puts each flagged book back at shelf level.
     */
    public void moveOutFromGroup() {
        Iterator<Object> iterator = items.iterator();

        while (iterator.hasNext()) {
            Book book = (Book) iterator.next();
            if (book.isSelected == 1) {
                book.booksFolderId = 0;
                DbBookUtil.getInstance().update(book);
                iterator.remove();
            }
        }

        EventBus.getDefault().post(new MoveOutFromManagerBookFolderEvent());
    }

    /**
     * Resets the list and the flag of every book, then refreshes the toolbar and the grid. It runs
     * at the start of each load and before a folder opens.
     */
    public void clearSelectBooksFolder() {
        selectBooks.clear();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof Book) {
                ((Book) items.get(i)).setIsSelected(0);
            }
        }
        checkSelectBooks();
        multiTypeAdapter.notifyDataSetChanged();
    }
}
