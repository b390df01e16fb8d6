/*
 * Declares the Retrofit endpoints called through RxJava. Each method returns an Observable that,
 * once subscribed, sends a POST to the Home or Library path and decodes the reply as an
 * ApiResponseBean wrapping the listed data type, or Void when only the status matters. All but the
 * last two are form-encoded, with every parameter sent as a named form field; the Method field
 * names the server operation, and most calls also send a Platform field. The two @Body methods
 * send a RequestBody built by the caller as it is.
 */
package com.valviria.booklibrarymvp.model.service;

import com.valviria.booklibrarymvp.model.bean.ApiResponseBean;
import com.valviria.booklibrarymvp.model.bean.Book;
import com.valviria.booklibrarymvp.model.bean.BookComment;
import com.valviria.booklibrarymvp.model.bean.BookContents;
import com.valviria.booklibrarymvp.model.bean.BookDownload;
import com.valviria.booklibrarymvp.model.bean.BookListResponse;
import com.valviria.booklibrarymvp.model.bean.BookMark;
import com.valviria.booklibrarymvp.model.bean.BookNote;
import com.valviria.booklibrarymvp.model.bean.BookReadDetail;
import com.valviria.booklibrarymvp.model.bean.BookRelatedAlbums;
import com.valviria.booklibrarymvp.model.bean.BookThought;
import com.valviria.booklibrarymvp.model.bean.HotBook;
import com.valviria.booklibrarymvp.model.bean.LibraryActivity;
import com.valviria.booklibrarymvp.model.bean.MyReadVoiceBook;
import com.valviria.booklibrarymvp.model.bean.MyReadVoiceList;
import com.valviria.booklibrarymvp.model.bean.PersonalHomePage;
import com.valviria.booklibrarymvp.model.bean.Qiniu;
import com.valviria.booklibrarymvp.model.bean.ReadReport;
import com.valviria.booklibrarymvp.model.bean.VoiceCommentList;

import java.util.List;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * RxJava形式的请求接口, 返回数据按类型解析为ApiResponseBean
 */
public interface ApiRxJava {

    /**
     * Pages by the start and limit fields, where most other list calls here send PageIndex;
     * sortType and documentType are passed through as ints.
     */
    @FormUrlEncoded
    @POST("Home")
    Observable<ApiResponseBean<LibraryActivity>> getReadActivityDetail(@Field("Method") String Method,
        @Field("activityId") int activityId,
        @Field("sortType") int sortType,
        @Field("documentType") int documentType,
        @Field("start") int start,
        @Field("limit") int limit,
        @Field("Platform") String Platform);

    /**
     * Loads further recordings for one paragraph: paragraphId is sent as a string while chapterId
     * is an int, and PageSize together with PageIndex selects the page.
     */
    @FormUrlEncoded
    @POST("Home")
    Observable<ApiResponseBean<MyReadVoiceList>> moreVoices(@Field("Method") String Method,
        @Field("userId") int userId,
        @Field("bookId") long bookId,
        @Field("chapterId") int chapterId,
        @Field("paragraphId") String paragraphId,
        @Field("sortType") int sortType,
        @Field("PageSize") int PageSize,
        @Field("PageIndex") int PageIndex,
        @Field("Platform") String Platform);

    /**
     * Sends ServerId, ObjectId and ObjectType with no LikeType field; the reply carries no data,
     * so only the wrapper's status is useful.
     */
    @FormUrlEncoded
    @POST("Home")
    Observable<ApiResponseBean<Void>> unlikeVoice(@Field("Method") String Method,
        @Field("ServerId") int ServerId,
        @Field("ObjectId") long ObjectId,
        @Field("ObjectType") int ObjectType,
        @Field("Platform") String Platform);

    /**
     * Has the same fields as unlikeVoice plus LikeType, which is the only field that differs
     * between the two requests.
     */
    @FormUrlEncoded
    @POST("Home")
    Observable<ApiResponseBean<Void>> likeOrUnlikeVoice(@Field("Method") String Method,
        @Field("ServerId") int ServerId,
        @Field("ObjectId") long ObjectId,
        @Field("ObjectType") int ObjectType,
        @Field("LikeType") int LikeType,
        @Field("Platform") String Platform);

    /**
     * collectVoice and cancelCollectVoice send the same three fields, so only the Method value
     * passed by the caller tells the server which operation to perform.
     */
    @FormUrlEncoded
    @POST("Home")
    Observable<ApiResponseBean<Void>> collectVoice(@Field("Method") String Method,
        @Field("userId") int userId,
        @Field("audioId") long audioId,
        @Field("Platform") String Platform);

    /**
     * Its fields are identical to collectVoice; the Method string decides the operation.
     */
    @FormUrlEncoded
    @POST("Home")
    Observable<ApiResponseBean<Void>> cancelCollectVoice(@Field("Method") String Method,
        @Field("userId") int userId,
        @Field("audioId") long audioId,
        @Field("Platform") String Platform);

    /**
     * Returns a single MyReadVoice, the nested type that the list calls below also use as their
     * element type.
     */
    @FormUrlEncoded
    @POST("Home")
    Observable<ApiResponseBean<MyReadVoiceList.MyReadVoice>> getMyReadVoiceDetail(@Field("Method") String Method,
        @Field("userId") int userId,
        @Field("audioId") long audioId,
        @Field("Platform") String Platform);

    /**
     * Deletes one recording by audioId; with a Void body, success or failure comes only from the
     * ApiResponseBean wrapper.
     */
    @FormUrlEncoded
    @POST("Home")
    Observable<ApiResponseBean<Void>> deleteMyReadVoice(@Field("Method") String Method,
        @Field("userId") int userId,
        @Field("audioId") long audioId,
        @Field("Platform") String Platform);

    /**
     * The comments for one recording come back wrapped in a VoiceCommentList rather than as a bare
     * List.
     */
    @FormUrlEncoded
    @POST("Home")
    Observable<ApiResponseBean<VoiceCommentList>> getVoiceComments(@Field("Method") String Method,
        @Field("userId") int userId,
        @Field("audioId") long audioId,
        @Field("Platform") String Platform);

    /**
     * Posts a top-level comment; the text goes in the content field, which Retrofit form-encodes.
     */
    @FormUrlEncoded
    @POST("Home")
    Observable<ApiResponseBean<Void>> submitVoiceComment(@Field("Method") String Method,
        @Field("userId") int userId,
        @Field("audioId") long audioId,
        @Field("content") String content,
        @Field("Platform") String Platform);

    /**
     * Posts a reply under a comment. Here commentId is an int, while deleteVoiceComment takes it
     * as a long; replyId is a long.
     */
    @FormUrlEncoded
    @POST("Home")
    Observable<ApiResponseBean<Void>> submitVoiceCommentReply(@Field("Method") String Method,
        @Field("userId") int userId,
        @Field("audioId") long audioId,
        @Field("commentId") int commentId,
        @Field("content") String content,
        @Field("replyId") long replyId,
        @Field("Platform") String Platform);

    /**
     * Deletes a comment by commentId, which is sent as a long.
     */
    @FormUrlEncoded
    @POST("Home")
    Observable<ApiResponseBean<Void>> deleteVoiceComment(@Field("Method") String Method,
        @Field("userId") int userId,
        @Field("commentId") long commentId,
        @Field("Platform") String Platform);

    /**
     * Deletes a reply by replyId alone; no audioId or commentId is sent.
     */
    @FormUrlEncoded
    @POST("Home")
    Observable<ApiResponseBean<Void>> deleteVoiceCommentReply(@Field("Method") String Method,
        @Field("userId") int userId,
        @Field("replyId") long replyId,
        @Field("Platform") String Platform);

    /**
     * Fetches a user's reading detail, keyed only by userId.
     */
    @FormUrlEncoded
    @POST("Home")
    Observable<ApiResponseBean<BookReadDetail>> getBookReadDetail(@Field("Method") String Method,
        @Field("userId") int userId,
        @Field("Platform") String Platform);

    /**
     * Lists one user's recordings for a book as a bare list of MyReadVoice.
     */
    @FormUrlEncoded
    @POST("Home")
    Observable<ApiResponseBean<List<MyReadVoiceList.MyReadVoice>>> getMyReadVoiceList(@Field("Method") String Method,
        @Field("userId") int userId,
        @Field("bookId") long bookId,
        @Field("Platform") String Platform);

    /**
     * Recommended recordings for a user; unlike getMyReadVoiceList, no bookId is sent.
     */
    @FormUrlEncoded
    @POST("Home")
    Observable<ApiResponseBean<List<MyReadVoiceList.MyReadVoice>>> getMyReadVoiceRecommendList(@Field("Method") String Method,
        @Field("userId") int userId,
        @Field("Platform") String Platform);

    /**
     * Collected recordings arrive as MyReadVoiceBook elements, and getMyReadVoiceCollectDetail
     * takes a bookId to list the recordings within one book.
     */
    @FormUrlEncoded
    @POST("Home")
    Observable<ApiResponseBean<List<MyReadVoiceBook>>> getMyReadVoiceCollectList(@Field("Method") String Method,
        @Field("userId") int userId,
        @Field("Platform") String Platform);

    @FormUrlEncoded
    @POST("Home")
    Observable<ApiResponseBean<List<MyReadVoiceList.MyReadVoice>>> getMyReadVoiceCollectDetail(@Field("Method") String Method,
        @Field("userId") int userId,
        @Field("bookId") long bookId,
        @Field("Platform") String Platform);

    /**
     * Has the same fields as cancelCollectVoice; only the Method value passed by the caller tells
     * the two apart.
     */
    @FormUrlEncoded
    @POST("Home")
    Observable<ApiResponseBean<Void>> cancelMyReadVoiceCollectDetail(@Field("Method") String Method,
        @Field("userId") int userId,
        @Field("audioId") long audioId,
        @Field("Platform") String Platform);

    /**
     * Has the same shape as getMyReadVoiceList, except that bookId is declared int here.
     */
    @FormUrlEncoded
    @POST("Home")
    Observable<ApiResponseBean<List<MyReadVoiceList.MyReadVoice>>> getHisReadVoiceList(@Field("Method") String Method,
        @Field("userId") int userId,
        @Field("bookId") int bookId,
        @Field("Platform") String Platform);

    /**
     * Records a browse of ProductId for ServerId and returns no data.
     */
    @FormUrlEncoded
    @POST("Home")
    Observable<ApiResponseBean<Void>> AddBrowseRecord(@Field("Method") String Method,
        @Field("ServerId") int ServerId,
        @Field("ProductId") long ProductId,
        @Field("Platform") String Platform);

    /**
     * Sends OldPassword, PasswordA and PasswordB as plain form fields; the reply carries no data.
     */
    @FormUrlEncoded
    @POST("Home")
    Observable<ApiResponseBean<Void>> changeFansPassword(@Field("Method") String Method,
        @Field("UserID") int UserID,
        @Field("OldPassword") String OldPassword,
        @Field("PasswordA") String PasswordA,
        @Field("PasswordB") String PasswordB,
        @Field("Platform") String Platform);

    /**
     * The reply is parsed as Qiniu, the same type that UploadAudio returns, and not as user data.
     */
    @FormUrlEncoded
    @POST("Home")
    Observable<ApiResponseBean<Qiniu>> updateUserInfo(@Field("Method") String Method,
        @Field("UserID") int UserID,
        @Field("type") String type,
        @Field("fileName") String fileName,
        @Field("Platform") String Platform);

    /**
     * Fetches the personal page for userId; displayNum is passed through as a form field.
     */
    @FormUrlEncoded
    @POST("Home")
    Observable<ApiResponseBean<PersonalHomePage>> getPersonalHomePage(@Field("Method") String Method,
        @Field("userId") int userId,
        @Field("displayNum") int displayNum,
        @Field("Platform") String Platform);

    /**
     * RndID, TimeID, Token and NewSession are passed through unchanged, so the caller must supply
     * them ready-made.
     */
    @FormUrlEncoded
    @POST("Home")
    Observable<ApiResponseBean<BookDownload>> getBookDownload(@Field("Method") String Method,
        @Field("ServerId") int ServerId,
        @Field("BookId") long BookId,
        @Field("BookType") int BookType,
        @Field("RndID") int RndID,
        @Field("TimeID") int TimeID,
        @Field("Token") String Token,
        @Field("NewSession") int NewSession,
        @Field("Platform") String Platform);

    /**
     * Returns the bookshelf as a BookListResponse, the same type that syncOfflineShelf returns.
     */
    @FormUrlEncoded
    @POST("Home")
    Observable<ApiResponseBean<BookListResponse>> getBookshelft(@Field("Method") String Method,
        @Field("ServerId") int ServerId,
        @Field("Platform") String Platform);

    /**
     * Pages related albums with PageIndex; BookId is an int and ItemId is a long.
     */
    @FormUrlEncoded
    @POST("Home")
    Observable<ApiResponseBean<BookRelatedAlbums>> GetBookRelatedAlbums(@Field("Method") String Method,
        @Field("BookId") int BookId,
        @Field("ItemId") long ItemId,
        @Field("PageIndex") int PageIndex,
        @Field("Platform") String Platform);

    /**
     * ServerId is a long here, while most other calls declare it as an int.
     */
    @FormUrlEncoded
    @POST("Home")
    Observable<ApiResponseBean<Void>> deleteNote(@Field("Method") String Method,
        @Field("NoteId") int NoteId,
        @Field("ServerId") long ServerId,
        @Field("Platform") String Platform);

    /**
     * Pages a book's comments by PageIndex and returns a bare list.
     */
    @FormUrlEncoded
    @POST("Home")
    Observable<ApiResponseBean<List<BookComment>>> getBookComment(@Field("Method") String Method,
        @Field("ServerId") int ServerId,
        @Field("BookId") long BookId,
        @Field("PageIndex") int PageIndex,
        @Field("Platform") String Platform);

    /**
     * Posts to the Library path instead of Home, as getBookDetail and getSuggestBooks also do.
     */
    @FormUrlEncoded
    @POST("Library")
    Observable<ApiResponseBean<BookContents>> getBookContents(@Field("Method") String Method,
        @Field("ServerId") int ServerId,
        @Field("BookId") long BookId,
        @Field("Platform") String Platform);

    /**
     * Sends deviceType and the reader's Region, SchoolName and Grade strings along with the book
     * id.
     */
    @FormUrlEncoded
    @POST("Library")
    Observable<ApiResponseBean<Book>> getBookDetail(@Field("Method") String Method,
        @Field("ServerId") int ServerId,
        @Field("deviceType") int deviceType,
        @Field("BookId") long BookId,
        @Field("Region") String Region,
        @Field("SchoolName") String SchoolName,
        @Field("Grade") String Grade,
        @Field("Platform") String Platform);

    /**
     * Pages a book's try-read reports by PageIndex.
     */
    @FormUrlEncoded
    @POST("Home")
    Observable<ApiResponseBean<List<ReadReport>>> GetTryReadReportList(@Field("Method") String Method,
        @Field("ServerId") int ServerId,
        @Field("BookId") long BookId,
        @Field("PageIndex") int PageIndex,
        @Field("Platform") String Platform);

    /**
     * PageIndex is a long here, unlike the int PageIndex in the other paged calls.
     */
    @FormUrlEncoded
    @POST("Home")
    Observable<ApiResponseBean<List<BookMark>>> getBookMark(@Field("Method") String Method,
        @Field("BookId") int BookId,
        @Field("ServerId") int ServerId,
        @Field("PageIndex") long PageIndex,
        @Field("Platform") String Platform);

    /**
     * Has the same fields as getBookMark, but ServerId is a long and PageIndex an int.
     */
    @FormUrlEncoded
    @POST("Home")
    Observable<ApiResponseBean<List<BookNote>>> getBookNote(@Field("Method") String Method,
        @Field("BookId") int BookId,
        @Field("ServerId") long ServerId,
        @Field("PageIndex") int PageIndex,
        @Field("Platform") String Platform);

    /**
     * Takes LibraryId where the neighbouring calls take PageIndex.
     */
    @FormUrlEncoded
    @POST("Home")
    Observable<ApiResponseBean<List<BookThought>>> getBookThought(@Field("Method") String Method,
        @Field("BookId") int BookId,
        @Field("ServerId") long ServerId,
        @Field("LibraryId") int LibraryId,
        @Field("Platform") String Platform);

    /**
     * Suggested books come back from the Library path as HotBook items.
     */
    @FormUrlEncoded
    @POST("Library")
    Observable<ApiResponseBean<List<HotBook>>> getSuggestBooks(@Field("Method") String Method,
        @Field("BookId") int BookId,
        @Field("ServerId") long ServerId,
        @Field("PageIndex") int PageIndex,
        @Field("Platform") String Platform);

    /**
     * Platform comes second here rather than last; since every field is named, the order matters
     * only to callers passing arguments by position. The reply is a Qiniu object.
     */
    @FormUrlEncoded
    @POST("Home")
    Observable<ApiResponseBean<Qiniu>> UploadAudio(@Field("Method") String Method,
        @Field("userId") int userId,
        @Field("Platform") String Platform,
        @Field("batchId") String batchId,
        @Field("type") int type,
        @Field("chapterId") int chapterId,
        @Field("paragraphID") int paragraphID,
        @Field("duration") int duration,
        @Field("fileName") String fileName,
        @Field("bookID") int bookID);

    /**
     * Sends no Platform field, making it the only form call here without one.
     */
    @FormUrlEncoded
    @POST("Home")
    Observable<ApiResponseBean<BookDownload>> requestDownloadExpireTime(@Field("Method") String Method,
        @Field("ServerId") int ServerId,
        @Field("BookId") long BookId);

    /**
     * This interface adds no Method or Platform field, so anything the server needs must already
     * be in the body.
     */
    @POST("Home")
    Observable<ApiResponseBean<BookListResponse>> syncOfflineShelf(@Body RequestBody body);

    /**
     * Follows the same pattern as syncOfflineShelf, but the reply carries no data.
     */
    @POST("Home")
    Observable<ApiResponseBean<Void>> uploadBookChapter(@Body RequestBody body);
}
