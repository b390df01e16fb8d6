/*
 * Supplies book-detail data as RxJava Observables over one ApiRxJava client. Most methods test
 * connectivity through AppInfoUtil when called: online, they return the api request for a fixed
 * action name with the "android" tag; offline, they return an Observable that signals
 * NetworkErrorException on subscription. Book detail also saves books whose bookShelfState is 1
 * into DbBookUtil and can answer from that cache, getBookThoughtsFromCache reads only the cache,
 * and getBookthoughtsByParagraphIndex and the three-argument getBookthoughts fetch the full
 * thought list and filter it on the client. ShareUtil values are read when a request is built and
 * sent as they stand.
 */
package com.valviria.booklibrarymvp.model;

import android.accounts.NetworkErrorException;
import android.content.Context;

import com.valviria.booklibrarymvp.model.bean.ApiResponseBean;
import com.valviria.booklibrarymvp.model.bean.Book;
import com.valviria.booklibrarymvp.model.bean.BookComment;
import com.valviria.booklibrarymvp.model.bean.BookContents;
import com.valviria.booklibrarymvp.model.bean.BookMark;
import com.valviria.booklibrarymvp.model.bean.BookNote;
import com.valviria.booklibrarymvp.model.bean.BookRelatedAlbums;
import com.valviria.booklibrarymvp.model.bean.BookThought;
import com.valviria.booklibrarymvp.model.bean.HotBook;
import com.valviria.booklibrarymvp.model.bean.ReadReport;
import com.valviria.booklibrarymvp.model.bean.ThoughtReply;
import com.valviria.booklibrarymvp.model.db.DbBookUtil;
import com.valviria.booklibrarymvp.model.service.ApiManager;
import com.valviria.booklibrarymvp.model.service.ApiRxJava;
import com.valviria.booklibrarymvp.utils.AppInfoUtil;
import com.valviria.booklibrarymvp.utils.ShareUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BookDetailModel {

    /**
     * Used only for the connectivity checks; no other call here reads it.
     */
    private Context context;
    /**
     * Created once in the constructor and shared by every network request in this class.
     */
    private ApiRxJava api;

    public BookDetailModel(Context context) {
        this.context = context;
        // ApiManager.create builds the client from the ApiRxJava interface once per model
        // instance.
        this.api = ApiManager.create(ApiRxJava.class);
    }

    /**
     * bookId, itemId and pageIndex are forwarded unchanged under the BookRelatedAlbums action;
     * offline calls fail with NetworkErrorException instead.
     */
    public Observable<ApiResponseBean<BookRelatedAlbums>> GetBookRelatedAlbums(final int bookId, final long itemId, final int pageIndex) {
        // Connectivity is tested when the method runs, not when the result is subscribed, so an
        // Observable obtained online still goes to the network if subscribed after the connection
        // drops.
        if (AppInfoUtil.isThereInternetConnection(context)) {
            return api.GetBookRelatedAlbums("BookRelatedAlbums", bookId, itemId, pageIndex, "android");
        }else {
            // The error is raised inside subscribe, so each subscriber gets onError with
            // NetworkErrorException and never an onNext; callers must handle that error path.
            return Observable.create(new ObservableOnSubscribe<ApiResponseBean<BookRelatedAlbums>>() {
                @Override
                public void subscribe(ObservableEmitter<ApiResponseBean<BookRelatedAlbums>> emitter) throws Exception {
                    emitter.onError(new NetworkErrorException());
                }
            });
        }
    }



    /**
     * No connectivity check here: offline, any failure comes from the api request itself rather
     * than a NetworkErrorException built in this class.
     */
    public Observable<ApiResponseBean<Void>> deleteBookNote(final int bookNoteId, final long userId) {
        return api.deleteNote("DelNote", bookNoteId, userId, "android");
    }

    /**
     * Arguments go to the api in the order userId, bookId, pageIndex under GetBookComment.
     */
    public Observable<ApiResponseBean<List<BookComment>>> getBookComments(final int userId, final long bookId, final int pageIndex) {
        if (AppInfoUtil.isThereInternetConnection(context)) {
            return api.getBookComment("GetBookComment", userId,bookId,pageIndex,"android");
        }else {
            return Observable.create(new ObservableOnSubscribe<ApiResponseBean<List<BookComment>>>() {
                @Override
                public void subscribe(ObservableEmitter<ApiResponseBean<List<BookComment>>> emitter) throws Exception {
                    emitter.onError(new NetworkErrorException());
                }
            });
        }
    }


    /**
     * Fetches the chapter list under the GetBookChapter action; offline calls fail with
     * NetworkErrorException.
     */
    public Observable<ApiResponseBean<BookContents>> getBookContents(final int userId, final long bookId) {
        if (AppInfoUtil.isThereInternetConnection(context)) {
            return api.getBookContents("GetBookChapter", userId, bookId, "android");

        }else {
            return Observable.create(new ObservableOnSubscribe<ApiResponseBean<BookContents>>() {
                @Override
                public void subscribe(ObservableEmitter<ApiResponseBean<BookContents>> emitter) throws Exception {
                    emitter.onError(new NetworkErrorException());
                }
            });
        }
    }


    /**
     * Online, fetches the detail and caches it when bookShelfState is 1; offline, answers from
     * DbBookUtil instead of failing, unlike most methods here.
     */
    public Observable<ApiResponseBean<Book>> getBookDetail(final int userId, final int deviceType,
                                                           final long bookId) {

        if (AppInfoUtil.isThereInternetConnection(context)) {
            return api.getBookDetail("BookDetail", userId, deviceType, bookId, ShareUtil.Region, ShareUtil.SchoolName, ShareUtil.Grade, "android")
                    .map(new Function<ApiResponseBean<Book>, ApiResponseBean<Book>>() {

                @Override
                public ApiResponseBean<Book> apply(ApiResponseBean<Book> bookApiResponseBean) throws Exception {
                    // Only a non-null, successful response carrying a book with bookShelfState 1
                    // is written to the cache; every other response passes through untouched.
                    if (bookApiResponseBean != null && bookApiResponseBean.isSuccess()) {
                        if (bookApiResponseBean.getData() != null) {
                            Book book = bookApiResponseBean.getData();
                            if (book != null) {
                                if (book.bookShelfState == 1) {
                                    book.setBookShelfState(1);
                                    // This overload stores through saveBookDetail, while the
                                    // four-argument overload uses save.
                                    DbBookUtil.getInstance().saveBookDetail(book);
                                }
                            }
                        }
                    }
                    // The same response object is returned whether or not it was cached, so
                    // subscribers see the server result.
                    return bookApiResponseBean;
                }
            });
        }else {
            return Observable.create(new ObservableOnSubscribe<ApiResponseBean<Book>>() {
                @Override
                public void subscribe(ObservableEmitter<ApiResponseBean<Book>> emitter) throws Exception {
                    // The lookup runs on whichever scheduler the subscription uses, so callers
                    // decide whether this cache read leaves the main thread.
                    Book data = DbBookUtil.getInstance().queryBy(bookId);
                    ApiResponseBean<Book> apiResponse = new ApiResponseBean<>();
                    // Code 0 marks a cache hit and -1 a miss; for example, a book never cached
                    // yields code -1 with null data, not an error.
                    if (data != null) {
                        apiResponse.setCode(0);
                        apiResponse.setMsg("查询缓存数据成功");
                    }else {
                        apiResponse.setCode(-1);
                        apiResponse.setMsg("无缓存数据");
                    }
                    // Data is set even when null, so subscribers must check the code or data
                    // before use.
                    apiResponse.setData(data);
                    emitter.onNext(apiResponse);
                }
            });
        }
    }



    /**
     * Pages through ReadReport entries under the GetTryReadReportList action for this user and
     * book.
     */
    public Observable<ApiResponseBean<List<ReadReport>>> getBookParagraphAloudInfo(final int userId, final long bookId, final int pageIndex) {
        if (AppInfoUtil.isThereInternetConnection(context)) {
            return api.GetTryReadReportList("GetTryReadReportList", userId, bookId, pageIndex, "android");
        }else {
            return Observable.create(new ObservableOnSubscribe<ApiResponseBean<List<ReadReport>>>() {
                @Override
                public void subscribe(ObservableEmitter<ApiResponseBean<List<ReadReport>>> emitter) throws Exception {
                    emitter.onError(new NetworkErrorException());
                }
            });
        }
    }


    /**
     * Cache-only: no connectivity check and no request, so it returns the same way online or
     * offline.
     */
    public Observable<ApiResponseBean<List<BookThought>>> getBookThoughtsFromCache(final long bookId, final int pageIndex) {
        return Observable.create(new ObservableOnSubscribe<ApiResponseBean<List<BookThought>>>() {
            @Override
            public void subscribe(ObservableEmitter<ApiResponseBean<List<BookThought>>> emitter) throws Exception {
                List<BookThought> thoughts = DbBookUtil.getInstance().queryBookThoughtByPageIndex(bookId, pageIndex);
                ApiResponseBean<List<BookThought>> result = new ApiResponseBean<>();
                // A non-null list counts as a hit even when empty: an empty page gives code 0 with
                // an empty list, while null gives code 999.
                if (thoughts != null) {
                    result.setCode(0);
                    result.setMsg("查询缓存数据成功");
                }else {
                    result.setCode(999);
                    result.setMsg("没有缓存数据");
                }
                result.setData(thoughts);
                emitter.onNext(result);

            }
        });
    }


    /**
     * Parameter order here is userId, pageIndex, bookId, as the callers pass them, unlike
     * getBookComments.
     */
    public Observable<ApiResponseBean<List<BookMark>>> getBookmarks(int userId, int pageIndex, long bookId) {
        // The cast keeps only the low 32 bits of bookId, so an ID above 2147483647 is sent as a
        // different int; the api receives bookId before userId and pageIndex.
        if (AppInfoUtil.isThereInternetConnection(context)) {
            return api.getBookMark("Bookmarks",(int) bookId,userId,pageIndex,"android");
        }else {
            return Observable.create(new ObservableOnSubscribe<ApiResponseBean<List<BookMark>>>() {
                @Override
                public void subscribe(ObservableEmitter<ApiResponseBean<List<BookMark>>> emitter) throws Exception {
                    emitter.onError(new NetworkErrorException());
                }
            });
        }
    }


    /**
     * Takes userId, bookId, pageIndex, but passes bookId first to the api under the BookNotes
     * action.
     */
    public Observable<ApiResponseBean<List<BookNote>>> getBooknotes(int userId, long bookId,int pageIndex) {
        if (AppInfoUtil.isThereInternetConnection(context)) {
            // Same int narrowing of bookId as in getBookmarks.
            return api.getBookNote("BookNotes",(int) bookId,userId,pageIndex,"android");
        }else {
            return Observable.create(new ObservableOnSubscribe<ApiResponseBean<List<BookNote>>>() {
                @Override
                public void subscribe(ObservableEmitter<ApiResponseBean<List<BookNote>>> emitter) throws Exception {
                    emitter.onError(new NetworkErrorException());
                }
            });
        }
    }

    /**
     * Returns every thought the server gives for this book, user and ShareUtil.libraryId, with no
     * filtering and no reply stamping.
     */
    public Observable<ApiResponseBean<List<BookThought>>> getBookthoughts(int userId, long bookId) {

        if (AppInfoUtil.isThereInternetConnection(context)) {
            // Fetched under the BookThought action; the int cast on bookId narrows it the same way
            // as in getBookmarks.
            return api.getBookThought("BookThought", (int) bookId, userId, ShareUtil.libraryId, "android");

        }else {
            return Observable.create(new ObservableOnSubscribe<ApiResponseBean<List<BookThought>>>() {
                @Override
                public void subscribe(ObservableEmitter<ApiResponseBean<List<BookThought>>> emitter) throws Exception {
                    emitter.onError(new NetworkErrorException());
                }
            });
        }
    }


    /**
     * Downloads the whole thought list for the book and keeps only entries whose paragraphIndex
     * matches, so each call fetches the full list regardless of paragraph.
     */
    public Observable<ApiResponseBean<List<BookThought>>> getBookthoughtsByParagraphIndex(final int userId,final long bookId,final int paragraphIndex){
        if (AppInfoUtil.isThereInternetConnection(context)) {
            return api.getBookThought("BookThought",(int) bookId,userId,ShareUtil.libraryId,"android")
                    .map(new Function<ApiResponseBean<List<BookThought>>, ApiResponseBean<List<BookThought>>>() {
                        @Override
                        public ApiResponseBean<List<BookThought>> apply(ApiResponseBean<List<BookThought>> result) throws Exception {
                            // Null or unsuccessful responses are returned unchanged with whatever
                            // data the server sent.
                            if (result != null) {
                                if (result.isSuccess()) {
                                    List<BookThought> list = result.getData();
                                    // Starting from an empty list means a successful response with
                                    // null data becomes an empty list; e.g. thoughts at paragraphs
                                    // 2, 5, 2 with paragraphIndex 2 leave two entries in server
                                    // order.
                                    List<BookThought> target = new ArrayList<>();
                                    if (list != null) {
                                        Iterator<BookThought> iterator = list.iterator();

                                        while (iterator.hasNext()) {
                                            BookThought note = iterator.next();
                                            if (note.paragraphIndex == paragraphIndex) {
                                                List<ThoughtReply> thoughtReplies=note.thoughtReplies;
                                                if (thoughtReplies!=null){
                                                    for (ThoughtReply thoughtReply:thoughtReplies){
                                                        // Each reply of a kept thought is updated in place:
                                                        // paragraphIndex is copied from its thought, and
                                                        // chapterIndex takes the thought's charIndex.
                                                        thoughtReply.paragraphIndex=note.paragraphIndex;
                                                        thoughtReply.chapterIndex=note.charIndex;
                                                    }
                                                }
                                                target.add(note);
                                            }
                                        }
                                    }

                                    // The filtered list replaces the server list in the same
                                    // response object.
                                    result.setData(target);
                                }
                            }
                            return result;
                        }
                    });
        }else {
            return Observable.create(new ObservableOnSubscribe<ApiResponseBean<List<BookThought>>>() {
                @Override
                public void subscribe(ObservableEmitter<ApiResponseBean<List<BookThought>>> emitter) throws Exception {
                    emitter.onError(new NetworkErrorException());
                }
            });

        }
    }

    /**
     * Unlike the note and bookmark calls, bookId is an int and userId a long here; sent under
     * GetSuggestBook.
     */
    public Observable<ApiResponseBean<List<HotBook>>> getSuggestBooks(int bookId, long userId,int pageIndex) {
        if (AppInfoUtil.isThereInternetConnection(context)) {
            return api.getSuggestBooks("GetSuggestBook",bookId,userId,pageIndex,"android");
        }else {
            return Observable.create(new ObservableOnSubscribe<ApiResponseBean<List<HotBook>>>() {
                @Override
                public void subscribe(ObservableEmitter<ApiResponseBean<List<HotBook>>> emitter) throws Exception {
                    emitter.onError(new NetworkErrorException());
                }
            });
        }
    }




    // Loads from the local cache when fromCache is set, otherwise from the server
    public Observable<ApiResponseBean<Book>> getBookDetail(final int userId, final int deviceType,
                                                           final long bookId, final boolean fromCache) {
        // No connectivity check in either branch: with fromCache false and no network, any failure
        // comes from the api request, and with it true the server is never asked.
        if (!fromCache) {
            return api.getBookDetail("BookDetail", userId, deviceType, bookId, ShareUtil.Region, ShareUtil.SchoolName, ShareUtil.Grade, "android")
                    .map(new Function<ApiResponseBean<Book>, ApiResponseBean<Book>>() {
                @Override
                public ApiResponseBean<Book> apply(ApiResponseBean<Book> bookApiResponseBean) throws Exception {
                    if (bookApiResponseBean != null && bookApiResponseBean.isSuccess()) {
                        if (bookApiResponseBean.getData() != null) {
                            Book book = bookApiResponseBean.getData();
                            if (book != null) {
                                if (book.bookShelfState == 1) {
                                    book.setBookShelfState(1);
                                    // Stores through save, unlike saveBookDetail in the
                                    // three-argument overload; only books with bookShelfState 1
                                    // reach this call.
                                    DbBookUtil.getInstance().save(book);
                                }
                            }
                        }
                    }
                    return bookApiResponseBean;
                }
            });
        }else {
            // Builds the same code 0 or -1 cache answer as the three-argument overload's offline
            // branch.
            return Observable.create(new ObservableOnSubscribe<ApiResponseBean<Book>>() {
                @Override
                public void subscribe(ObservableEmitter<ApiResponseBean<Book>> emitter) throws Exception {
                    Book data = DbBookUtil.getInstance().queryBy(bookId);
                    ApiResponseBean<Book> apiResponse = new ApiResponseBean<>();
                    if (data != null) {
                        apiResponse.setCode(0);
                        apiResponse.setMsg("查询缓存数据成功");
                    }else {
                        apiResponse.setCode(-1);
                        apiResponse.setMsg("无缓存数据");
                    }
                    apiResponse.setData(data);
                    emitter.onNext(apiResponse);
                }
            });

        }
    }
    /**
     * Works like getBookthoughtsByParagraphIndex but keeps thoughts whose pageIndex matches;
     * replies of kept thoughts get the same paragraphIndex and chapterIndex stamping.
     */
    public Observable<ApiResponseBean<List<BookThought>>> getBookthoughts(final int userId, long bookId,final int pageIndex) {

        if (AppInfoUtil.isThereInternetConnection(context)) {
            return api.getBookThought("BookThought", (int) bookId, userId, ShareUtil.libraryId, "android")
                    .map(new Function<ApiResponseBean<List<BookThought>>, ApiResponseBean<List<BookThought>>>() {
                @Override
                public ApiResponseBean<List<BookThought>> apply(ApiResponseBean<List<BookThought>> result) throws Exception {
                    if (result != null) {
                        if (result.isSuccess()) {
                            List<BookThought> list = result.getData();
                            // A successful response with null data comes back as an empty list.
                            List<BookThought> target = new ArrayList<>();
                            if (list != null) {
                                Iterator<BookThought> iterator = list.iterator();

                                while (iterator.hasNext()) {
                                    BookThought note = iterator.next();
                                    // For example, pageIndex 3 keeps only thoughts whose pageIndex
                                    // is 3, even if their paragraphs differ.
                                    if (note.pageIndex == pageIndex) {
                                        List<ThoughtReply> thoughtReplies=note.thoughtReplies;
                                        if (thoughtReplies!=null){
                                            for (ThoughtReply thoughtReply:thoughtReplies){
                                                thoughtReply.paragraphIndex=note.paragraphIndex;
                                                thoughtReply.chapterIndex=note.charIndex;
                                            }
                                        }
                                        target.add(note);
                                    }
                                }
                            }

                            // Replaces the server list with the page's thoughts in the same
                            // response object.
                            result.setData(target);
                        }
                    }
                    return result;
                }
            });
        }else {
            return Observable.create(new ObservableOnSubscribe<ApiResponseBean<List<BookThought>>>() {
                @Override
                public void subscribe(ObservableEmitter<ApiResponseBean<List<BookThought>>> emitter) throws Exception {
                    emitter.onError(new NetworkErrorException());
                }
            });
        }
    }

}
