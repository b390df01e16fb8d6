/*
 * Keeps the bookshelf in a local database in sync with a remote API and returns every result as an
 * RxJava Observable of ApiResponseBean. Books and folders are stored twice: working rows, written
 * from server data with localCache 0, and cache rows, copies saved with cleared ids and localCache
 * 1. Each rebuild deletes all cache rows and re-saves copies of the current working rows. A book
 * with folder id 0 is unfiled. A folder whose server folderId is 0 is matched to its books by its
 * local id instead. Download requests are signed with a timestamp, a random id and a token from
 * GetTimeStamp, GetRndID and GetToken, and all three are sent together.
 */
package com.valviria.booklibrarymvp.model;

import android.content.Context;
import android.util.Log;

import com.valviria.booklibrarymvp.R;
import com.valviria.booklibrarymvp.model.bean.ApiResponseBean;
import com.valviria.booklibrarymvp.model.bean.Book;
import com.valviria.booklibrarymvp.model.bean.BookDownload;
import com.valviria.booklibrarymvp.model.bean.BookListResponse;
import com.valviria.booklibrarymvp.model.bean.BooksFolder;
import com.valviria.booklibrarymvp.model.db.DbBookUtil;
import com.valviria.booklibrarymvp.model.db.DbBooksFolderUtil;
import com.valviria.booklibrarymvp.model.service.ApiManager;
import com.valviria.booklibrarymvp.model.service.ApiRxJava;
import com.valviria.booklibrarymvp.utils.AppInfoUtil;
import com.valviria.booklibrarymvp.utils.ImageLoaderUtil;
import com.valviria.booklibrarymvp.utils.SecurityUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance creates its own API proxy. The database helpers are shared singletons, so all
 * instances read and write the same tables.
 */
public class BookShelfModel {
    /**
     * Used for the connectivity check, for reading cover dimension resources, and exposed through
     * getContext.
     */
    private Context context;
    /**
     * Remote API proxy built once in the constructor. Every network call below goes through it.
     */
    private ApiRxJava api;

    public BookShelfModel(Context context) {
        this.context = context;
        this.api = ApiManager.create(ApiRxJava.class);
    }

    /**
     * 刷新缓存数据 过程 删除全部缓存的数据，读取此次网络所有数据，保存网络数据
     *
     * @param books        网络请求的书籍  books
     * @param booksFolders 网络请求的书籍分类  booksFolders
     */

    private void refreshBookShelfCache(List<Book> books, List<BooksFolder> booksFolders) {
        // Every book and folder cache row is deleted first, so the saves below replace the cache
        // instead of adding to it.
        DbBookUtil.getInstance().deleteAllBookCache();
        DbBooksFolderUtil.getInstance().deleteAllBooksFolderCache();
        if (books != null) {
            for (Book book : books) {
                // The id is cleared and localCache set to 1 before saving, so the copy is marked
                // as a cache row. removeState is reset to 0 so the copy does not count as a
                // pending removal.
                book.setId(null);
                book.localCache = 1;
                book.removeState = 0;
                DbBookUtil.getInstance().saveCache(book);
            }
        }

        if (booksFolders != null) {
            for (BooksFolder booksFolder : booksFolders) {
                // The working folder's id is copied into oldFolderId before the id is cleared for
                // the cache insert.
                booksFolder.oldFolderId = booksFolder.id;
                booksFolder.setId(null);
                booksFolder.localCache = 1;
                // The id returned by the insert becomes booksFolderId for this folder's cached
                // books, tying them to the new cache folder row instead of the working one.
                long id = DbBooksFolderUtil.getInstance().insertBookShelf(booksFolder);
                List<Book> books1 = booksFolder.books;
                if (books1 != null) {
                    for (Book book : books1) {
                        book.setId(null);
                        book.localCache = 1;
                        book.booksFolderId = id;
                        book.removeState = 0;
                        DbBookUtil.getInstance().saveCache(book);
                    }
                }
            }
        }
    }

    /**
     * 获得SerialId ID生成规则
     */
    public int GetRndID() {
        // nextInt(99999999) yields 0 to 99999998.
        int randId = new Random().nextInt(99999999);
        // Folds the value into the eight-digit range 10000000 to 99999999. For example, 95000000 %
        // 90000000 = 5000000, and adding 10000000 gives 15000000.
        randId = (randId % 90000000) + 10000000;
        Log.d("reader", "GetRanId randId:" + randId);
        return randId;
    }

    /**
     * 设置时间戳的规则(统一为从2010.1.1到当前时间的秒数)
     */
    public int GetTimeStamp() {
        // Uses the device's default time zone, so the base date below is local midnight.
        Calendar c = Calendar.getInstance();
        long timeNowMilli = c.getTimeInMillis();      //得到当前时间的毫秒数
        // Calendar months are zero-based, so 0 is January. set() leaves the millisecond field as
        // it was, and the per-value division by 1000 below drops it.
        c.set(2010, 0, 1, 0, 0, 0);
        long timePreMilli = c.getTimeInMillis();  //得到设定时间的毫秒数
        Log.d("reader", "now:" + timeNowMilli + "  pretime:" + timePreMilli);
        // Each millisecond count is truncated to whole seconds before subtracting, then the
        // difference is narrowed to int.
        int timeID = (int) ((timeNowMilli / 1000) - (timePreMilli / 1000));  //相差的毫秒数转换成相差的秒数
        return timeID;
    }

    /**
     * Token生成规则
     */
    public String GetToken(int timeID, int randID) {
        // Both inputs are hashed as their decimal text, so timeID 123 hashes the string "123".
        String timeIDMD5 = SecurityUtil.getLowerMD5("" + timeID);
        String randIDMD5 = SecurityUtil.getLowerMD5("" + randID);
        // The ten characters at positions 5 to 9 of the time hash and 16 to 20 of the random hash
        // are joined and hashed again. Each hash string must be at least 21 characters long, or
        // substring throws.
        String tokenMD5 = SecurityUtil.getLowerMD5(timeIDMD5.substring(5, 10) + randIDMD5.substring(16, 21));

        Log.d("reader", "timeIDMD5:" + timeIDMD5+"  substring:"+timeIDMD5.substring(5,10));
        Log.d("reader", "randIDMD5:" + randIDMD5+"  substring:"+randIDMD5.substring(16,21));
        Log.d("reader", "tokenMD5:" + tokenMD5+"  substring:"+tokenMD5.substring(0,8));
        // Only the first 8 characters of the second hash form the token. A receiver can rebuild it
        // only from the same timeID and randID, which getBookDownloadFromApi sends beside it.
        return tokenMD5.substring(0,8);
    }

    /**
     * 通过网络获取下载Ids
     *
     * @param serverId
     * @return 下载信息
     */
    public Observable<ApiResponseBean<BookDownload>> getBookDownloadFromApi
    (int serverId, long bookId, int downloadType, boolean newSession) {
        // The three signing values are generated in one call so the token matches the timeID and
        // randID sent with it. A second GetRndID call would produce a mismatching pair.
        if (AppInfoUtil.isThereInternetConnection(context)) {
            int timeID = GetTimeStamp();
            int randID = GetRndID();
            String token = GetToken(timeID, randID);
            // The newSession flag is sent as 1 or 0, together with a fixed method name and
            // platform string.
            return api.getBookDownload(
                    "ExtraDownloadNew",
                    serverId,
                    bookId,
                    downloadType,
                    randID,
                    timeID,
                    token,
                    newSession ? 1 : 0,
                    "android");
        } else {
            // When offline, returns an Observable that emits one response with code 999 and a
            // no-network message. Subscribers then handle it through the same response path as a
            // server reply.
            return Observable.create(new ObservableOnSubscribe<ApiResponseBean<BookDownload>>() {
                @Override
                public void subscribe(ObservableEmitter<ApiResponseBean<BookDownload>> e) throws Exception {
                    ApiResponseBean<BookDownload> apiResponseBean = new ApiResponseBean<>();
                    apiResponseBean.setCode(999);
                    apiResponseBean.setMsg("没有网络，请连接网络");
                    e.onNext(apiResponseBean);
                }
            });
        }
    }

    /**
     * 获取缓存的下载信息
     *
     * @param bookId
     * @return
     */
    public Observable<ApiResponseBean<BookDownload>> getBookDownloadFromCache(
            final long bookId) {
        return Observable.create(new ObservableOnSubscribe<ApiResponseBean<BookDownload>>() {
            @Override
            public void subscribe(ObservableEmitter<ApiResponseBean<BookDownload>> e) throws Exception {
                // Looks up the stored book by bookId. Its offline download id and offline expiry
                // date become the BookDownload.
                Book book = DbBookUtil.getInstance().queryBy(bookId);
                BookDownload bookDownload = null;
                if (book != null) {
                    bookDownload = new BookDownload();
                    bookDownload.downloadId = book.offlineDownloadId;
                    bookDownload.expireEndTime = book.offlineOutDate;
                }
                ApiResponseBean<BookDownload> apiResponseBean = new ApiResponseBean<>();
                // A missing book gives code 999 and null data. A found book gives code 0 even when
                // its download fields were never filled.
                if (bookDownload != null) {
                    apiResponseBean.setCode(0);
                    apiResponseBean.setMsg("获取缓存数据成功");
                    apiResponseBean.setData(bookDownload);
                } else {
                    apiResponseBean.setCode(999);
                    apiResponseBean.setMsg("没有缓存数据");
                    apiResponseBean.setData(null);
                }
                e.onNext(apiResponseBean);
            }
        });
    }


    /**
     * 通过网络获取书籍数据
     *
     * @param serverId
     * @param fromCache 是否读取缓存
     * @return
     */
    public Observable<ApiResponseBean<BookListResponse>> getBookShelf(int serverId, final boolean fromCache) {
        // The database is read when the caller asks for cache or when there is no connection.
        // Otherwise the server shelf is fetched and merged into the database.
        if (fromCache || !AppInfoUtil.isThereInternetConnection(context)) {
            return Observable.create(new ObservableOnSubscribe<ApiResponseBean<BookListResponse>>() {
                @Override
                public void subscribe(ObservableEmitter<ApiResponseBean<BookListResponse>> e) throws Exception {

                    Log.d("debug", "BookShelfModel getBookShelf from cache");
                    List<Book> books;
                    // Folder id 0 selects books that belong to no folder.
                    books = DbBookUtil.getInstance().queryByFolderId(0);
                    List<BooksFolder> booksFolders;
                    booksFolders = DbBooksFolderUtil.getInstance().queryBooksShelfAll();
                    Log.d("debug", "BookShelfModel getBookShelf from cache books:" + books + "  booksFolders:" + booksFolders);

                    if (booksFolders != null) {
                        for (int i = 0; i < booksFolders.size(); i++) {
                            BooksFolder booksFolder = booksFolders.get(i);
                            List<Book> books1;
                            // A folderId of 0 means the folder has no server id. Its books were
                            // stored under the folder's local id, so that id is used for the
                            // lookup.
                            if (booksFolder.folderId == 0) {
                                books1 = DbBookUtil.getInstance().queryByFolderId(booksFolder.id);
                            } else {
                                books1 = DbBookUtil.getInstance().queryByFolderId(booksFolder.folderId);
                            }
                            booksFolders.get(i).books = books1;
                        }
                    }

                    BookListResponse bookListResponse = new BookListResponse();
                    ApiResponseBean<BookListResponse> apiResponseBean = new ApiResponseBean<>();
                    bookListResponse.setBooks(books);
                    bookListResponse.setBooksFolders(booksFolders);
                    // Code -1 is set only when both queries return null. Empty lists still report
                    // success.
                    if (books == null && booksFolders == null) {
                        apiResponseBean.setCode(-1);
                        apiResponseBean.setMsg("无缓存数据");
                    } else {
                        apiResponseBean.setCode(0);
                        apiResponseBean.setMsg("查询缓存数据成功");
                    }
                    apiResponseBean.setData(bookListResponse);
                    // The response is emitted before the cache is rebuilt. The subscriber receives
                    // the data first, and the rewrite below then runs inside the same subscribe
                    // call.
                    e.onNext(apiResponseBean);

                    // The working rows are queried a second time. These new lists, not the emitted
                    // ones, are rewritten as cache rows below.
                    List<Book> booksAll;
                    booksAll = DbBookUtil.getInstance().queryByFolderId(0);
                    List<BooksFolder> booksFoldersAll;
                    booksFoldersAll = DbBooksFolderUtil.getInstance().queryBooksShelfAll();
                    if (booksFoldersAll != null) {
                        for (int i = 0; i < booksFoldersAll.size(); i++) {
                            BooksFolder booksFolder = booksFoldersAll.get(i);
                            List<Book> books1;
                            if (booksFolder.folderId == 0) {
                                books1 = DbBookUtil.getInstance().queryByFolderId(booksFolder.id);
                            } else {
                                books1 = DbBookUtil.getInstance().queryByFolderId(booksFolder.folderId);
                            }
                            booksFoldersAll.get(i).books = books1;
                        }
                    }
                    //刷新缓存
                    DbBookUtil.getInstance().deleteAllBookCache();
                    // Same rebuild as refreshBookShelfCache, except that each folder's books are
                    // linked by folderId, or by local id when folderId is 0, rather than by the
                    // insert's returned id.
                    DbBooksFolderUtil.getInstance().deleteAllBooksFolderCache();
                    if (booksAll != null) {
                        for (Book book : booksAll) {
                            book.setId(null);
                            book.localCache = 1;
                            book.removeState = 0;
                            DbBookUtil.getInstance().saveCache(book);
                        }
                    }
                    if (booksFoldersAll != null) {
                        for (BooksFolder booksFolder : booksFoldersAll) {
                            // oldFolderId keeps the working folder's id before the id is cleared
                            // for the cache insert.
                            booksFolder.oldFolderId = booksFolder.id;
                            booksFolder.setId(null);
                            booksFolder.localCache = 1;
                            DbBooksFolderUtil.getInstance().insertBookShelf(booksFolder);
                            List<Book> books1 = booksFolder.books;
                            if (books1 != null) {
                                for (Book book : books1) {
                                    book.setId(null);
                                    book.localCache = 1;
                                    long folderId = booksFolder.folderId;
                                    // 本地分类没有云端 folderId 时使用本地 id
                                    if (folderId == 0) {
                                        book.booksFolderId = booksFolder.id;
                                    } else {
                                        book.booksFolderId = folderId;
                                    }
                                    book.removeState = 0;
                                    DbBookUtil.getInstance().saveCache(book);
                                }
                            }
                        }
                    }

                }
            });


        } else {
            // On the network path, the map step performs the whole database rewrite and then
            // passes the same response object downstream.
            return api.getBookshelft("GetShelf", serverId, "android")
                    .map(new Function<ApiResponseBean<BookListResponse>, ApiResponseBean<BookListResponse>>() {
                        @Override
                        public ApiResponseBean<BookListResponse> apply(ApiResponseBean<BookListResponse> bookListResponseApiResponseBean) throws Exception {
                            //先保存网络数据
                            if (bookListResponseApiResponseBean != null && bookListResponseApiResponseBean.isSuccess()) {
                                BookListResponse bookListResponse = bookListResponseApiResponseBean.getData();
                                List<Book> books = bookListResponse == null ? null : bookListResponse.books;
                                List<BooksFolder> booksFolders = bookListResponse == null ? null : bookListResponse.booksFolders;

                                if (bookListResponse != null && books != null) {
                                    for (int i = 0; i < books.size(); i++) {
                                        // When a stored row exists for this bookId, its download
                                        // ids, expiry and detail fields overwrite the server
                                        // values. This preserves them through the deleteAll below.
                                        Book bookCache = DbBookUtil.getInstance().queryBy(books.get(i).bookId);
                                        if (bookCache != null) {
                                            //下载的相关参数及书籍信息从缓存重新赋值
                                            books.get(i).offlineOutDate = bookCache.offlineOutDate;
                                            books.get(i).offlineDownloadId = bookCache.offlineDownloadId;
                                            books.get(i).onlineDownloadId = bookCache.onlineDownloadId;
                                            books.get(i).author = bookCache.author;
                                            books.get(i).publishTime = bookCache.publishTime;
                                            books.get(i).publish = bookCache.publish;
                                            books.get(i).introduction = bookCache.introduction;
                                            books.get(i).bookCatalog = bookCache.bookCatalog;
                                            books.get(i).cover = bookCache.cover;
                                            //封面也需要重新下载
                                            int cacheCoverWidth = context.getResources().getDimensionPixelOffset(R.dimen.cache_cover_width);
                                            int cacheCoverHeight = context.getResources().getDimensionPixelOffset(R.dimen.cache_cove_height);
                                            ImageLoaderUtil.ImageLoaderDownloadFile(books.get(i).cover, cacheCoverWidth, cacheCoverHeight);
                                        }
                                        // Top-level server books are marked unfiled (folder 0), on
                                        // the shelf (state 1), as working rows (localCache 0) and
                                        // not pending removal.
                                        books.get(i).setBooksFolderId(0L);
                                        books.get(i).setBookShelfState(1);
                                        books.get(i).setLocalCache(0);
                                        books.get(i).setRemoveState(0);
                                    }
                                }

                                if (bookListResponse != null && booksFolders != null) {
                                    for (BooksFolder booksFolder : booksFolders) {
                                        List<Book> books1 = booksFolder.books;
                                        if (books1 != null && books1.size() > 0) {
                                            for (int i = 0; i < booksFolder.books.size(); i++) {
                                                Book books2 = booksFolder.books.get(i);
                                                // Same merge as for unfiled books, matched by bookId
                                                // against the rows still in the database.
                                                Book bookCache = DbBookUtil.getInstance().queryBy(books2.bookId);
                                                if (bookCache != null) {
                                                    //下载的相关参数及书籍信息从缓存重新赋值
                                                    booksFolder.books.get(i).offlineOutDate = bookCache.offlineOutDate;
                                                    booksFolder.books.get(i).offlineDownloadId = bookCache.offlineDownloadId;
                                                    booksFolder.books.get(i).onlineDownloadId = bookCache.onlineDownloadId;
                                                    booksFolder.books.get(i).author = bookCache.author;
                                                    booksFolder.books.get(i).publishTime = bookCache.publishTime;
                                                    booksFolder.books.get(i).publish = bookCache.publish;
                                                    booksFolder.books.get(i).introduction = bookCache.introduction;
                                                    booksFolder.books.get(i).bookCatalog = bookCache.bookCatalog;
                                                    booksFolder.books.get(i).cover = bookCache.cover;
                                                    //封面也需要重新下载
                                                    int cacheCoverWidth = context.getResources().getDimensionPixelOffset(R.dimen.cache_cover_width);
                                                    int cacheCoverHeight = context.getResources().getDimensionPixelOffset(R.dimen.cache_cove_height);
                                                    ImageLoaderUtil.ImageLoaderDownloadFile(booksFolder.books.get(i).cover, cacheCoverWidth, cacheCoverHeight);
                                                }

                                                // Books inside a folder take the server folderId,
                                                // which is the key queryByFolderId uses to find them
                                                // later.
                                                booksFolder.books.get(i).setBooksFolderId(booksFolder.folderId);
                                                booksFolder.books.get(i).setBookShelfState(1);
                                                booksFolder.books.get(i).setLocalCache(0);
                                                booksFolder.books.get(i).removeState = 0;
                                            }
                                        }
                                    }
                                }

                                // Working rows are deleted only after all the merging above,
                                // because the merge reads them. Deleting first would lose the
                                // offline download ids and expiry dates.
                                DbBookUtil.getInstance().deleteAll();
                                DbBooksFolderUtil.getInstance().deleteAllBooksFolder();
                                if (books != null) {
                                    for (int i = 0; i < books.size(); i++) {
                                        // Each merged book is written back through updateFolderId,
                                        // unfiled books first and then each folder's books.
                                        DbBookUtil.getInstance().updateFolderId(books.get(i));
                                    }
                                }
                                if (booksFolders != null) {
                                    for (BooksFolder booksFolder : booksFolders) {
                                        List<Book> books1 = booksFolder.books;
                                        if (books1 != null && books1.size() > 0) {
                                            for (int i = 0; i < booksFolder.books.size(); i++) {
                                                DbBookUtil.getInstance().updateFolderId(booksFolder.books.get(i));
                                            }
                                        }
                                        // The folder is saved as a working row after its books,
                                        // with localCache 0.
                                        booksFolder.setLocalCache(0);
                                        DbBooksFolderUtil.getInstance().saveBooksShelf(booksFolder);
                                    }
                                }

                                List<Book> booksAll;
                                // The newly written working rows are read back as the source for
                                // the cache rebuild.
                                booksAll = DbBookUtil.getInstance().queryByFolderId(0);
                                List<BooksFolder> booksFoldersAll;
                                booksFoldersAll = DbBooksFolderUtil.getInstance().queryBooksShelfAll();
                                if (booksFoldersAll != null) {
                                    for (int i = 0; i < booksFoldersAll.size(); i++) {
                                        BooksFolder booksFolder = booksFoldersAll.get(i);
                                        // On this path, books are looked up only by the server
                                        // folderId, with no fallback to the local id.
                                        List<Book> books1 = DbBookUtil.getInstance().queryByFolderId(booksFolder.folderId);
                                        booksFoldersAll.get(i).books = books1;
                                    }
                                }
                                //刷新缓存
                                DbBookUtil.getInstance().deleteAllBookCache();
                                // The cache is rebuilt from the rows just read, in the same way as
                                // the cache path above.
                                DbBooksFolderUtil.getInstance().deleteAllBooksFolderCache();
                                if (booksAll != null) {
                                    for (Book book : booksAll) {
                                        book.setId(null);
                                        book.localCache = 1;
                                        book.removeState = 0;
                                        DbBookUtil.getInstance().saveCache(book);
                                    }
                                }
                                if (booksFoldersAll != null) {
                                    for (BooksFolder booksFolder : booksFoldersAll) {
                                        booksFolder.oldFolderId = booksFolder.id;
                                        booksFolder.setId(null);
                                        booksFolder.localCache = 1;
                                        DbBooksFolderUtil.getInstance().insertBookShelf(booksFolder);
                                        List<Book> books1 = booksFolder.books;
                                        if (books1 != null) {
                                            for (Book book : books1) {
                                                book.setId(null);
                                                book.localCache = 1;
                                                // Cached books here point at the server folderId.
                                                book.booksFolderId = booksFolder.folderId;
                                                book.removeState = 0;
                                                DbBookUtil.getInstance().saveCache(book);
                                            }
                                        }
                                    }
                                }
                            }
                            // The same response object is returned whether or not the database was
                            // rewritten.
                            return bookListResponseApiResponseBean;
                        }
                    });
        }
    }

    /**
     * 获取缓存的书籍书籍
     *
     * @return
     */
    public Observable<ApiResponseBean<BookListResponse>> getBookShelfCache() {
        return Observable.create(new ObservableOnSubscribe<ApiResponseBean<BookListResponse>>() {
            @Override
            public void subscribe(ObservableEmitter<ApiResponseBean<BookListResponse>> e) throws Exception {

                List<Book> books;
                // Same assembly as the cache path of getBookShelf, but it uses the cache query
                // methods and does no rewrite afterwards.
                books = DbBookUtil.getInstance().queryBookCacheByFolderId(0);
                List<BooksFolder> booksFolders;
                booksFolders = DbBooksFolderUtil.getInstance().queryBooksShelfCacheAll();

                if (booksFolders != null) {
                    for (int i = 0; i < booksFolders.size(); i++) {
                        BooksFolder booksFolder = booksFolders.get(i);
                        Log.d("debug", "BookShelfModel getBookShelfCache booksFolder folderId：" + booksFolder.folderId + " id:" + booksFolder.id + " i:" + i);
                        List<Book> books1;
                        // A folder without a server id is matched to its books by its local id.
                        if (booksFolder.folderId == 0) {
                            books1 = DbBookUtil.getInstance().queryBookCacheByFolderId(booksFolder.id);
                        } else {
                            books1 = DbBookUtil.getInstance().queryBookCacheByFolderId(booksFolder.folderId);
                        }

                        // This loop only logs book names and changes nothing.
                        if (books1 != null) {
                            for (int j = 0; j < books1.size(); j++) {
                                Book books2 = books1.get(j);
                                Log.d("debug", "BookShelfModel getBookShelfCache booksFolder book ：" + books2.name);
                            }
                        }
                        booksFolders.get(i).books = books1;
                    }
                }

                BookListResponse bookListResponse = new BookListResponse();
                ApiResponseBean<BookListResponse> apiResponseBean = new ApiResponseBean<>();
                bookListResponse.setBooks(books);
                bookListResponse.setBooksFolders(booksFolders);
                // -1 only when both queries return null.
                if (books == null && booksFolders == null) {
                    apiResponseBean.setCode(-1);
                    apiResponseBean.setMsg("无缓存数据");
                } else {
                    apiResponseBean.setCode(0);
                    apiResponseBean.setMsg("查询缓存数据成功");
                }
                apiResponseBean.setData(bookListResponse);
                e.onNext(apiResponseBean);
            }
        });
    }

    /**
     * 获取缓存的书籍书籍 只保留 withoutbookList 中的未分类书籍
     *
     * @return
     */
    public Observable<ApiResponseBean<BookListResponse>> getBookShelfCacheWithout(final List<Integer> withoutbookList) {
        return Observable.create(new ObservableOnSubscribe<ApiResponseBean<BookListResponse>>() {
            @Override
            public void subscribe(ObservableEmitter<ApiResponseBean<BookListResponse>> e) throws Exception {

                List<Book> books;
                // Reads unfiled books and folders from the cache rows, as getBookShelfCache does,
                // before filtering.
                books = DbBookUtil.getInstance().queryBookCacheByFolderId(0);
                List<BooksFolder> booksFolders;
                booksFolders = DbBooksFolderUtil.getInstance().queryBooksShelfCacheAll();

                if (booksFolders != null) {
                    for (int i = 0; i < booksFolders.size(); i++) {
                        BooksFolder booksFolder = booksFolders.get(i);
                        Log.d("debug", "BookShelfModel getBookShelfCache booksFolder folderId：" + booksFolder.folderId + " id:" + booksFolder.id + " i:" + i);
                        List<Book> books1;
                        if (booksFolder.folderId == 0) {
                            books1 = DbBookUtil.getInstance().queryBookCacheByFolderId(booksFolder.id);
                        } else {
                            books1 = DbBookUtil.getInstance().queryBookCacheByFolderId(booksFolder.folderId);
                        }

                        if (books1 != null) {
                            for (int j = 0; j < books1.size(); j++) {
                                Book books2 = books1.get(j);
                                Log.d("debug", "BookShelfModel getBookShelfCache booksFolder book ：" + books2.name);
                            }
                        }
                        booksFolders.get(i).books = books1;
                    }
                }

                // An unfiled book is kept only when its bookId equals an entry of withoutbookList.
                // For example, the list [7] with unfiled books 5 and 7 keeps only book 7. Folder
                // contents are not filtered.
                List<Book> booksTemp = new ArrayList<>();
                for (int i = 0; i < books.size(); i++) {
                    boolean keepBook = false;
                    for (int j = 0; j < withoutbookList.size(); j++) {
                        if (withoutbookList.get(j) == books.get(i).bookId) {
                            keepBook = true;
                            break;
                        }
                    }
                    if (keepBook)
                        booksTemp.add(books.get(i));
                }

                BookListResponse bookListResponse = new BookListResponse();
                ApiResponseBean<BookListResponse> apiResponseBean = new ApiResponseBean<>();
                bookListResponse.setBooks(booksTemp);
                bookListResponse.setBooksFolders(booksFolders);
                // The -1 or 0 choice still tests the unfiltered books list, so an empty filtered
                // list can still report success.
                if (books == null && booksFolders == null) {
                    apiResponseBean.setCode(-1);
                    apiResponseBean.setMsg("无缓存数据");
                } else {
                    apiResponseBean.setCode(0);
                    apiResponseBean.setMsg("查询缓存数据成功");
                }
                apiResponseBean.setData(bookListResponse);
                e.onNext(apiResponseBean);
            }
        });
    }

    /**
     * 获取缓存的书籍分类书籍
     *
     * @return
     */
    public Observable<ApiResponseBean<BookListResponse>> getBooksFolderBooksCache(final long cacheFolderId, final long bookFolderId) {
        return Observable.create(new ObservableOnSubscribe<ApiResponseBean<BookListResponse>>() {
            @Override
            public void subscribe(ObservableEmitter<ApiResponseBean<BookListResponse>> e) throws Exception {

                List<Book> books;
                // A bookFolderId of 0 means the folder has no server id, so the cache folder's own
                // id is the lookup key.
                if (bookFolderId == 0) {
                    books = DbBookUtil.getInstance().queryBookCacheByFolderId(cacheFolderId);
                } else {
                    books = DbBookUtil.getInstance().queryBookCacheByFolderId(bookFolderId);
                }

                BookListResponse bookListResponse = new BookListResponse();
                ApiResponseBean<BookListResponse> apiResponseBean = new ApiResponseBean<>();
                bookListResponse.setBooks(books);
                // Here the code depends only on the book list: null gives -1, and any list, even
                // an empty one, gives 0.
                if (books != null) {
                    apiResponseBean.setCode(0);
                    apiResponseBean.setMsg("查询缓存数据成功");
                } else {
                    apiResponseBean.setCode(-1);
                    apiResponseBean.setMsg("无缓存数据");
                }
                apiResponseBean.setData(bookListResponse);
                e.onNext(apiResponseBean);
            }
        });
    }

    /**
     * 分类列表界面点击后的书籍列表页面显示
     *
     * @param folderId
     * @param cacheFolderId
     * @return
     */
    public Observable<ApiResponseBean<BooksFolder>> getBooksFromFolder(final long folderId, final long cacheFolderId) {
        return Observable.create(new ObservableOnSubscribe<ApiResponseBean<BooksFolder>>() {
            @Override
            public void subscribe(ObservableEmitter<ApiResponseBean<BooksFolder>> e) throws Exception {

                ApiResponseBean<BooksFolder> apiResponseBean = new ApiResponseBean<>();

                BooksFolder booksFolder;
                // With no server folderId, both the folder and its books are loaded by the local
                // key. Otherwise both are loaded by the server folderId.
                if (folderId == 0) {
                    booksFolder = DbBooksFolderUtil.getInstance().queryBooksShelfByKey(cacheFolderId);
                    List<Book> books = DbBookUtil.getInstance().queryByFolderId(cacheFolderId);
                    booksFolder.books = books;
                } else {
                    booksFolder = DbBooksFolderUtil.getInstance().queryBooksShelfBy(folderId);
                    List<Book> books = DbBookUtil.getInstance().queryByFolderId(folderId);
                    booksFolder.books = books;
                }

                // Code 0 with an empty message is set on every result of this method.
                apiResponseBean.setData(booksFolder);
                apiResponseBean.setCode(0);
                apiResponseBean.setMsg("");
                e.onNext(apiResponseBean);
            }
        });
    }


    public Context getContext() {
        return context;
    }


    /**
     * 更新离线书籍信息
     * @param serverId
     * @param bookId
     * @return
     */
    public Observable<ApiResponseBean<BookDownload>> refreshBookDownloadFromApi(int serverId, long bookId) {
        // Passes straight through to the API, with no connectivity check and no token, unlike
        // getBookDownloadFromApi.
        return api.requestDownloadExpireTime("RequestDownloadExpireTime", serverId, bookId);
    }

    /**
     * 云端离线书架同步
     *
     * @return
     */
    public Observable<ApiResponseBean<BookListResponse>> syncOfflineShelf(int serverId) {
        List<Book> books;
        // Unlike the other methods, this one reads the database on the calling thread when it is
        // called, before any subscription.
        books = DbBookUtil.getInstance().queryByFolderId(0);
        List<BooksFolder> booksFolders;
        booksFolders = DbBooksFolderUtil.getInstance().queryBooksShelfAll();

        if (booksFolders != null) {
            for (BooksFolder booksFolder : booksFolders) {
                List<Book> folderBooks;
                // Books of a folder without a server id are found by its local id.
                if (booksFolder.folderId == 0){
                    folderBooks = DbBookUtil.getInstance().queryByFolderId(booksFolder.id);
                    booksFolder.books = folderBooks;
                }else {
                    folderBooks = DbBookUtil.getInstance().queryByFolderId(booksFolder.folderId);
                    booksFolder.books = folderBooks;
                }
            }
        }
        //等待同步的删除书籍
        List<Book> removeBooks = DbBookUtil.getInstance().queryRemoveAll();

        try {
            JSONObject shelf = new JSONObject();

            // Unfiled books are sent as bare BookId entries. Foldered books go under their folder
            // instead.
            JSONArray booksArr = new JSONArray();
            if (books != null) {
                for (Book book : books) {
                    JSONObject tmp = new JSONObject();
                    tmp.put("BookId", book.bookId);
                    booksArr.put(tmp);
                }
            }

            JSONArray folderArr = new JSONArray();
            if (booksFolders != null) {
                for (BooksFolder booksFolder : booksFolders) {
                    JSONObject tmp = new JSONObject();
                    // A local-only folder is sent with FolderId 0 and its name, so the server can
                    // tell it apart from existing folders by that zero.
                    tmp.put("FolderId", booksFolder.folderId);
                    tmp.put("FolderName", booksFolder.name);

                    JSONArray bookFolderArr = new JSONArray();
                    if (booksFolder.books != null) {
                        for (Book book : booksFolder.books) {
                            JSONObject tmp2 = new JSONObject();
                            tmp2.put("BookId", book.bookId);
                            bookFolderArr.put(tmp2);
                        }
                    }
                    tmp.put("Books", bookFolderArr);
                    folderArr.put(tmp);
                }
            }

            JSONArray deleteArr = new JSONArray();
            if (removeBooks != null) {
                // Each removed book also carries its offline download id.
                for (Book book : removeBooks) {
                    JSONObject tmp = new JSONObject();
                    tmp.put("BookId", book.bookId);
                    tmp.put("DownloadId", book.offlineDownloadId);
                    deleteArr.put(tmp);
                }
            }

            shelf.put("Books", booksArr);
            shelf.put("Folder", folderArr);
            shelf.put("DeleteBooks", deleteArr);


            JSONObject jsonObject = new JSONObject();
            jsonObject.put("Method", "SyncOfflineShelf");
            // ServerId is sent as a string, while the ids inside Shelf stay numeric.
            jsonObject.put("ServerId", String.valueOf(serverId));
            jsonObject.put("Shelf", shelf);
            jsonObject.put("Platform", "android");

            // The whole request, including its method name, is one JSON body sent as UTF-8.
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());

            return api.syncOfflineShelf(body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached only when building the JSON throws JSONException. The caller then receives null
        // instead of an Observable.
        return null;
    }

}
