/*
 * Wraps the ApiRxJava calls behind the reading-activity screens: activity details, paragraph
 * voices, likes, collections, voice comments and replies, the user's own and other users' reading
 * lists, and browse records. Each method forwards its arguments to one ApiRxJava method, putting a
 * fixed action-name string first and the platform string "android" last, and returns that
 * Observable with no success check of its own. The api object is built once in the constructor and
 * every method calls through it.
 */
package com.valviria.booklibrarymvp.model;

import android.content.Context;

import com.valviria.booklibrarymvp.model.bean.ApiResponseBean;
import com.valviria.booklibrarymvp.model.bean.BookReadDetail;
import com.valviria.booklibrarymvp.model.bean.LibraryActivity;
import com.valviria.booklibrarymvp.model.bean.MyReadVoiceBook;
import com.valviria.booklibrarymvp.model.bean.MyReadVoiceList;
import com.valviria.booklibrarymvp.model.bean.VoiceCommentList;
import com.valviria.booklibrarymvp.model.service.ApiManager;
import com.valviria.booklibrarymvp.model.service.ApiRxJava;

import io.reactivex.Observable;

import java.util.List;

/**
 * ClassName:ReadActivityModel
 * Function：阅读活动详情页数据业务处理
 */

public class ReadActivityModel {

    private Context context;
    /**
     * Shared by every request this model makes; it is assigned only in the constructor.
     */
    private ApiRxJava api;

    public ReadActivityModel(Context context) {
        this.context = context;
        this.api = ApiManager.create(ApiRxJava.class);
    }

    /**
     * 活动页面详情接口
     */
    public Observable<ApiResponseBean<LibraryActivity>> getReadActivityDetail(int activityId, int sortType, int documentType, int start, int limit) {
        // The arguments go through in the caller's order, between "ReadActivityDetail" and
        // "android"; start and limit are not range-checked here.
        return api.getReadActivityDetail("ReadActivityDetail",activityId,sortType,documentType,start,limit,"android");
    }

    /**
     * @param userId
     * @param bookId
     * @param chapterId
     * @param paragraphId
     * @param sortType
     * @param PageIndex
     * @param PageSize
     */
    public Observable<ApiResponseBean<MyReadVoiceList>> moreVoices(int userId, long bookId, int chapterId, String paragraphId, int sortType, int PageIndex, int PageSize) {
        // paragraphId is a String, unlike the numeric ids. The callers give the page index before
        // the page size; the API takes PageSize first.
        return api.moreVoices("GetParagraphReadServer", userId, bookId, chapterId,paragraphId, sortType, PageSize, PageIndex,"android");
    }

    /**
     * 取消对声音的点赞
     * @param userId
     * @param audioId
     */
    public Observable<ApiResponseBean<java.lang.Void>> unlikeVoice(int userId, long audioId,int type) {
        // Sends the "CancelLikeObject" action with type passed through unchanged; unlike
        // likeOrUnlikeVoice, it carries no likeType.
        return api.unlikeVoice("CancelLikeObject", userId, audioId,type,"android");
    }

    /**
     * 对声音点赞
     * @param userId
     * @param audioId
     */
    public Observable<ApiResponseBean<java.lang.Void>> likeOrUnlikeVoice(int userId, long audioId,int type, int likeType) {
        // The action string is always "LikeObject", so the only inputs that vary between calls are
        // userId, audioId, type and likeType.
        return api.likeOrUnlikeVoice("LikeObject", userId, audioId, type, likeType,"android");
    }

    /**
     * 收藏声音
     * @param userId
     * @param audioId
     */
    public Observable<ApiResponseBean<java.lang.Void>> collectVoice(int userId, long audioId) {
        // Sends "CollectProduct" for this audio; cancelCollectVoice sends the matching
        // "CancelCollectProduct".
        return api.collectVoice("CollectProduct", userId, audioId,"android");
    }

    /**
     * 取消收藏声音
     * @param userId
     * @param audioId
     */
    public Observable<ApiResponseBean<java.lang.Void>> cancelCollectVoice(int userId, long audioId) {
        // Uses the same "CancelCollectProduct" action as cancelMyReadVoiceCollectDetail, but
        // through a different ApiRxJava method.
        return api.cancelCollectVoice("CancelCollectProduct", userId, audioId,"android");
    }

    /**
     * 获取MP3 URL的数据接口
     */
    public Observable<ApiResponseBean<MyReadVoiceList.MyReadVoice>> getMyReadVoiceDetail(int userId, long audioId) {
        // The response holds a single MyReadVoice item rather than a list.
        return api.getMyReadVoiceDetail("GetAudioDetail", userId, audioId,"android");
    }

    /**
     * 删除我的语音
     */
    public Observable<ApiResponseBean<java.lang.Void>> deleteMyReadVoice(int userId, long audioId) {
        return api.deleteMyReadVoice("DeleteAudio", userId, audioId,"android");
    }

    /**
     * 获取语音详情页评论列表
     */
    public Observable<ApiResponseBean<VoiceCommentList>> getVoiceComments(int userId, long audioId) {
        // No paging arguments are sent, so the whole comment list comes back in one
        // VoiceCommentList.
        return api.getVoiceComments("AudioComments", userId, audioId,"android");
    }

    /**
     * 提交语音页评论
     */
    public Observable<ApiResponseBean<java.lang.Void>> submitVoiceComment(int userId, long audioId,String content) {
        // The content string is passed as given, with no empty or length check in this method.
        return api.submitVoiceComment("AddProductComment", userId, audioId,content,"android");
    }

    /**
     * 提交语音页评论回复
     */
    public Observable<ApiResponseBean<java.lang.Void>> submitVoiceCommentReply(int userId, long audioId,int commentId,String content,long replyId) {
        // The parent commentId and the replyId are sent together with the content, in the order
        // the ApiRxJava method declares them.
        return api.submitVoiceCommentReply("AddProductCommentReply", userId, audioId,commentId,content,replyId,"android");
    }

    /**
     * 删除评论
     */
    public Observable<ApiResponseBean<java.lang.Void>> deleteVoiceComment(int userId, long commentId) {
        // The comment is identified by commentId alone, so no audioId is sent.
        return api.deleteVoiceComment("DeleteProductComment", userId, commentId,"android");
    }

    /**
     * 删除评论回复
     */
    public Observable<ApiResponseBean<java.lang.Void>> deleteVoiceCommentReply(int userId, long replyId) {
        // Replies are deleted through their own "DeleteProductCommentReply" action, not through
        // "DeleteProductComment".
        return api.deleteVoiceCommentReply("DeleteProductCommentReply", userId, replyId,"android");
    }

    /**
     * 获取我的朗读接口
     */
    public Observable<ApiResponseBean<BookReadDetail>> getMyReadVoice(int userId) {
        // The Java name differs from the call behind it: this reaches api.getBookReadDetail with
        // the "MyReadAloud" action.
        return api.getBookReadDetail("MyReadAloud", userId,"android");
    }

    /**
     * 获取我的朗读列表
     */
    public Observable<ApiResponseBean<List<MyReadVoiceList.MyReadVoice>>> getMyReadVoiceList(int userId, long bookId) {
        // The list is narrowed to one book by bookId.
        return api.getMyReadVoiceList("MyAudiosList", userId, bookId,"android");
    }


    /**
     * 我的朗读-推荐列表
     */
    public Observable<ApiResponseBean<List<MyReadVoiceList.MyReadVoice>>> getMyReadVoiceRecommendList(int userId) {
        // Only userId is sent, so the server chooses which recommended audios to return.
        return api.getMyReadVoiceRecommendList("MyBeRecommendAudio", userId,"android");
    }



    /**
     * 我的朗读-收藏列表
     */
    public Observable<ApiResponseBean<List<MyReadVoiceBook>>> getMyReadVoiceCollectList(int userId) {
        // Returns books (MyReadVoiceBook) at the first level; getMyReadVoiceCollectDetailList then
        // fetches the audios under one of those books by bookId.
        return api.getMyReadVoiceCollectList("MyCollectAudio", userId,"android");
    }

    /**
     * 我的朗读-收藏列表-具体列表页
     */
    public Observable<ApiResponseBean<List<MyReadVoiceList.MyReadVoice>>> getMyReadVoiceCollectDetailList(int userId, long bookId) {
        return api.getMyReadVoiceCollectDetail("MyCollectAudioDetail", userId, bookId,"android");
    }
    /**
     * 取消我的朗读-收藏列表-具体列表页 对收藏音频的收藏
     */
    public Observable<ApiResponseBean<java.lang.Void>> cancelMyReadVoiceCollectDetail(int userId, long audioId) {
        // Sends the same "CancelCollectProduct" action as cancelCollectVoice.
        return api.cancelMyReadVoiceCollectDetail("CancelCollectProduct", userId, audioId,"android");
    }

    /**
     * 获取他人的朗读列表
     */
    public Observable<ApiResponseBean<List<MyReadVoiceList.MyReadVoice>>> getHisReadVoiceList(int userId, int bookId) {
        // bookId is an int here, while the other book-scoped calls take a long, so a caller
        // holding a long id has to narrow it.
        return api.getHisReadVoiceList("HisMoreVoice", userId, bookId,"android");
    }

    /**
     * 添加浏览记录
     */
    public Observable<ApiResponseBean<java.lang.Void>> AddBrowseRecord(int userId,long bookId) {
        // The action string matches the Java method name, and bookId goes through as a long.
        return api.AddBrowseRecord("AddBrowseRecord",userId,bookId,"android");
    }
}
