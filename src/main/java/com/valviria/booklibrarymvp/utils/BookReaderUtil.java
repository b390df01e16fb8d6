/*
 * Coordinates book downloads for a reader: it obtains a BookDownload permission record and drives
 * file downloads through OkDownload. A lazily created singleton holds the application context used
 * to build BookShelfModel instances. prepareBookDownload reads the record from the local cache
 * when offline or from the API when online, and fetches it again from the API when it has expired;
 * successful API answers are copied into every matching stored Book row. downloadBook finds or
 * creates a tagged DownloadTask through getCacheDownloadTask and turns its listener callbacks into
 * an Observable of Progress.
 */
package com.valviria.booklibrarymvp.utils;

import android.content.Context;
import android.util.Log;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;
import com.valviria.booklibrarymvp.RxRetrofitApp;
import com.valviria.booklibrarymvp.model.BookShelfModel;
import com.valviria.booklibrarymvp.model.bean.ApiResponseBean;
import com.valviria.booklibrarymvp.model.bean.Book;
import com.valviria.booklibrarymvp.model.bean.BookDownload;
import com.valviria.booklibrarymvp.model.db.DbBookUtil;
import com.valviria.zdbooklibrary.common.Config;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Date;
import java.util.List;

public class BookReaderUtil {

    /**
     * Application context, so the singleton never keeps an Activity alive.
     */
    private Context mContext;

    private BookReaderUtil(){
        this.mContext = RxRetrofitApp.getApplication();
    }

    private static BookReaderUtil bookReaderUtil;

    /**
     * Double-checked creation under the class lock: the outer null test skips locking once the
     * instance exists, and the inner one stops two threads that both passed the outer test from
     * each constructing one.
     */
    public static BookReaderUtil getInstance(){
        if(bookReaderUtil == null){
            synchronized(BookReaderUtil.class){
                if(bookReaderUtil == null){
                    bookReaderUtil = new BookReaderUtil();
                }
            }
        }
        return bookReaderUtil;
    }

    /**
     * Tags separate offline downloads ("download" + bookId) from online cache downloads
     * ("online_download" + bookId), so book 42 can hold both "download42" and "online_download42"
     * as distinct tasks with their own files.
     */
    public DownloadTask getCacheDownloadTask(final Book book, boolean isOnLine){
        Log.d("debug", "BookReaderUtil getCacheDownloadTask online:" + isOnLine);

        String downloadTag = null;
        if(!isOnLine){
            downloadTag = "download" + book.bookId;
        }else{
            downloadTag = "online_download" + book.bookId;
        }
        DownloadTask downloadTask = null;
        Progress progress = DownloadManager.getInstance().get(downloadTag);
        Log.d("debug", "BookReaderUtil DownloadManager get progress:" + progress +"  downloadTag:" + downloadTag);
        // Restores a task only when DownloadManager holds stored progress for this tag; otherwise
        // a new one is created below.
        if (progress != null ) {
            downloadTask = OkDownload.restore(progress);
        }
        Log.d("debug", "BookReaderUtil OkDownload restore downloadTask:" + downloadTask);
        if (downloadTask != null) {

            String cacheFilePath = downloadTask.progress.filePath;
            Log.d("debug", "getCacheDownload filePath:" + cacheFilePath);
            // 缓存文件已不存在时移除未完成或已完成的任务, 下面重新创建
            if(!FileUtil.checkFile(cacheFilePath)){
                // Only tasks still waiting, loading or finished are removed; a paused or failed
                // task keeps its record even without a file.
                if(downloadTask.progress != null && (progress.status == Progress.WAITING || downloadTask.progress.status == Progress.LOADING || downloadTask.progress.status == Progress.FINISH)){
                    // Dropping the task makes the creation branch below run, so a book whose file
                    // was deleted downloads from scratch.
                    downloadTask.remove(true);
                    downloadTask = null;
                }
            }
        }
        if (downloadTask == null) {
            //创建下载任务

            if(!isOnLine){
                // setFolder changes the shared OkDownload instance, so the folder applies to every
                // task created after this call, not only this book; with a null path the
                // previously set folder stays in effect.
                if(Config.BOOK_SAVE_PATH != null){
                    OkDownload.getInstance().setFolder(Config.BOOK_SAVE_PATH);
                }
            }else{
                if(Config.BOOK_SAVE_CACHE_PATH != null){
                    OkDownload.getInstance().setFolder(Config.BOOK_SAVE_CACHE_PATH);
                }
            }

            downloadTask = OkDownload.request(downloadTag, OkGo.<File>get(book.getDownloadUrl()));

            // The file is named bookId plus the book's file type and saved to the download
            // database under its tag, which lets DownloadManager find it on the next call.
            downloadTask.fileName(book.bookId + book.getFileType()).extra1("book").save();

        }
        return downloadTask;
    }

    /**
     * Prefixes the task tag, so task "download42" gets the listener tag "listener_download42".
     */
    public String createTag(DownloadTask task) {
        return "listener_" + task.progress.tag;
    }

    /**
     * The work runs when subscribed, on the subscriber's thread. Progress is emitted on each
     * onProgress and once more on onFinish, which then completes; a download error arrives as
     * onError.
     */
    public Observable<Progress> downloadBook(final Book book, final boolean online){
        Log.d("debug", "BookReaderUtil downloadBook online:" + online);
        return Observable.create(new ObservableOnSubscribe<Progress>() {
            @Override
            public void subscribe(final ObservableEmitter<Progress> e) throws Exception {

                final DownloadTask downloadTask = getCacheDownloadTask(book, online);

                String tag = createTag(downloadTask);
                downloadTask.register(new DownloadListener(tag) {
                    @Override
                    public void onError(Progress progress) {
                        // The Progress argument and its exception are dropped; subscribers only
                        // see a fixed message.
                        e.onError(new Throwable("下载出错"));
                    }

                    @Override
                    public void onProgress(Progress progress) {
                        Log.d("debug", " BookReaderUtil download onProgress progress:" + progress.status + " current size:" + progress.currentSize);
                        e.onNext(progress);
                    }

                    @Override
                    public void onStart(Progress progress) {
                        // On start, the book's local save path in the database is pointed at the
                        // file being written.
                        DbBookUtil.getInstance().updateLocalSavePath(book.bookId, progress.filePath);
                    }

                    @Override
                    public void onFinish(File file, Progress progress) {
                        Log.d("debug", " BookReaderUtil download onFinish progress:" + progress.status);
                        e.onNext(progress);
                        e.onComplete();
                    }

                    @Override
                    public void onRemove(Progress progress) {

                    }
                });

                Progress progress = downloadTask.progress;
                Log.d("debugnew", "progress:" + progress);
                // NONE, PAUSE, ERROR and WAITING all save and start the task; FINISH emits the
                // stored progress and completes without downloading; LOADING pauses the running
                // task.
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
                        downloadTask.save();
                        downloadTask.start();
                        break;
                    case Progress.WAITING:
                        downloadTask.save();
                        downloadTask.start();
                        break;
                    case Progress.FINISH:
                        e.onNext(progress);
                        e.onComplete();
                        break;
                    case Progress.LOADING:
                        downloadTask.pause();
                        break;
                }

            }
        });

    }

    /**
     * A null book yields an Observable that fails at subscription with an error message instead of
     * throwing here. Offline reads the stored record; online asks the API.
     */
    public  Observable<ApiResponseBean<BookDownload>> getBookDownload(final int userId, final Book book, final boolean online){

        if(book == null){
            return Observable.create(new ObservableOnSubscribe<ApiResponseBean<BookDownload>>() {
                @Override
                public void subscribe(ObservableEmitter<ApiResponseBean<BookDownload>> e) throws Exception {
                    e.onError(new Throwable("书籍信息为空"));
                }
            });
        }
        Log.d("debug", "BookReaderUtil getBookDownload bookId:" + book.bookId + " online:" + online);
        if(!online){
            return getBookDownloadFromCache(book.bookId);
        }else{
            return getBookDownloadFromApi(userId, book.bookId, book.getBookType(), online);
        }
    }

    private Observable<ApiResponseBean<BookDownload>> getBookDownloadFromApi(final int userId, final long bookId, final int bookType, final boolean online){

        Log.d("debug", "BookReaderUtil getBookDownloadFromApi bookId:" + bookId);

        // Network work runs on io and the map step on the main thread, so the database updates
        // below also run on the main thread.
        return new BookShelfModel(mContext).getBookDownloadFromApi(userId, bookId, bookType, online)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<ApiResponseBean<BookDownload>, ApiResponseBean<BookDownload>>() {
                    @Override
                    public ApiResponseBean<BookDownload> apply(ApiResponseBean<BookDownload> bookDownloadApiResponseBean) throws Exception {
                        // Only a successful response with data updates storage; every stored Book
                        // with this bookId receives the new downloadId and expiry, and the
                        // response passes through unchanged either way.
                        if(bookDownloadApiResponseBean != null && bookDownloadApiResponseBean.isSuccess() && bookDownloadApiResponseBean.getData() != null){
                            //刷新 downloadId
                            BookDownload bookDownload = bookDownloadApiResponseBean.getData();
                            List<Book> bookList = DbBookUtil.getInstance().queryAllBy(bookId);
                            if(bookList != null && bookList.size() > 0){
                                for(Book book1: bookList){
                                    book1.offlineDownloadId = bookDownload.downloadId;
                                    book1.offlineOutDate = bookDownload.expireEndTime;
                                    DbBookUtil.getInstance().updateOfflineDownloadId(book1.bookId, book1.offlineDownloadId, book1.offlineOutDate);
                                }
                            }
                        }
                        return bookDownloadApiResponseBean;
                    }


                });

    }

    private Observable<ApiResponseBean<BookDownload>> getBookDownloadFromCache(long bookId){
        Log.d("debug", "BookReaderUtil getBookDownloadFromCache bookId:" + bookId);
        return new BookShelfModel(mContext).getBookDownloadFromCache(bookId);
    }

    /**
     * Both sources go through the validity check, so in online mode an expired answer leads to a
     * second API call.
     */
    public  Observable<ApiResponseBean<BookDownload>> prepareBookDownload(final int userId, final Book book, final boolean online){
        Log.d("debug", "BookReaderUtil prepareBookDownload bookId:" + book.bookId + " online:" + online);
        return getBookDownload(userId, book, online).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(new Function<ApiResponseBean<BookDownload>, ObservableSource<ApiResponseBean<BookDownload>>>() {
                    @Override
                    public ObservableSource<ApiResponseBean<BookDownload>> apply(ApiResponseBean<BookDownload> bookDownloadApiResponseBean) throws Exception {
                        return checkDownloadIdValidity(userId, book, bookDownloadApiResponseBean, online);
                    }
                });
    }

    /**
     * A successful, unexpired record is re-emitted as is, once and without completing; a failed,
     * null or expired record triggers a fresh API request instead.
     */
    private Observable<ApiResponseBean<BookDownload>> checkDownloadIdValidity(final int userId, final Book book, final ApiResponseBean<BookDownload> bookDownloadApiResponseBean, final boolean online){
        Log.d("debug", "BookReaderUtil checkDownloadIdValidity book:" + book);
        if(bookDownloadApiResponseBean != null && bookDownloadApiResponseBean.isSuccess() &&
                isDownloadIdValid(bookDownloadApiResponseBean.getData())){
            return Observable.create(new ObservableOnSubscribe<ApiResponseBean<BookDownload>>() {
                @Override
                public void subscribe(ObservableEmitter<ApiResponseBean<BookDownload>> e) throws Exception {
                    e.onNext(bookDownloadApiResponseBean);
                }
            });
        }

        return getBookDownloadFromApi(userId, book.bookId, book.getBookType(), online);
    }

    private boolean isDownloadIdValid(BookDownload bookDownload){
        Log.d("debug", "BookReaderUtil isDownloadIdValid bookDownload:" + bookDownload);

        // The comparison treats expireEndTime as epoch seconds, and -1 means no expiry: with now =
        // 1000, an expiry of 999 is invalid, while 1001 or -1 is valid.
        long now = (new Date().getTime() / 1000);
        if(bookDownload!= null)
            Log.d("debug", "BookReaderUtil isDownloadIdValid bookDownload expireEndTime:" + bookDownload.expireEndTime + " now:" + now);
        return bookDownload != null && (bookDownload.expireEndTime == -1 || bookDownload.expireEndTime > now);
    }

    /**
     * Delegates straight to BookShelfModel with no scheduler set and no database update, unlike
     * getBookDownloadFromApi.
     */
    public Observable<ApiResponseBean<BookDownload>> refreshDownloadFromApi(int userId, long bookId){
        return  new BookShelfModel(mContext).refreshBookDownloadFromApi(userId, bookId);
    }



}
