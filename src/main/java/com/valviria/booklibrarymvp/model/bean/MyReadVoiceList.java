/*
 * Gson model of a page of voice entries. The outer object carries the entry list plus two counts,
 * and each MyReadVoice describes one audio entry with its book, author, counters and flags.
 * MyReadVoice holds a List of its own type, so entries can nest to any depth. Fields of
 * MyReadVoice that have no @SerializedName are filled by app code rather than from JSON, and both
 * classes are Serializable.
 */
package com.valviria.booklibrarymvp.model.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MyReadVoiceList implements Serializable {

        /**
         * Null when the JSON lacks the List key; removeVoicePosition then throws
         * NullPointerException.
         */
        @SerializedName("List")
        public List<MyReadVoice> myReadVoices;

        @SerializedName("ProductCount")
        public int ProductCount;
        @SerializedName("PaperCount")
        public int paperCount;

        public List<MyReadVoice> getMyReadVoices() {
            return myReadVoices;
        }

        /**
         * Removes by position, because index is an int: removing index 1 from [a, b, c] leaves [a,
         * c], with c moving to index 1. An index outside 0 to size-1 throws
         * IndexOutOfBoundsException. The list must be mutable, and Gson normally fills a List
         * field with an ArrayList.
         */
        public void removeVoicePosition(int index){
            myReadVoices.remove(index);
        }

        public void setMyReadVoices(List<MyReadVoice> myReadVoices) {
            this.myReadVoices = myReadVoices;
        }

    /**
     * An inner class, not static, so each entry is tied to an enclosing MyReadVoiceList, and code
     * elsewhere must write list.new MyReadVoice() to create one directly. Java serialization of an
     * entry also writes that enclosing object.
     */
    public class MyReadVoice implements Serializable {
        /**
         * Version tag 22 for Java serialization of entries. The outer class declares none, so the
         * JVM computes its tag from the class shape.
         */
        static final long serialVersionUID = 22L;

        @SerializedName("MemberId")
        public int userId;
        @SerializedName("Name")
        public String userName;
        @SerializedName("BookId")
        public long bookId;
        @SerializedName("BookName")
        public String bookName;
        @SerializedName("Cover")
        public String bookCover;
        @SerializedName("BookContent")
        public String BookContent;
        @SerializedName("BrowseCount")
        public int browseCount;
        @SerializedName("LikeCount")
        public int likeCount;
        @SerializedName("HeaderUrl")
        public String userHeaderUrl;
        @SerializedName("CollectCount")
        public int collectCount;
        /**
         * Uses the same List key as the outer page, but here it holds this entry's child entries;
         * it is null for entries whose JSON omits the key.
         */
        @SerializedName("List")
        public List<MyReadVoice> audios;
        @SerializedName("AuditState")
        public int auditState;
        @SerializedName("CommentCount")
        public int commentCount;
        @SerializedName("ChapterNum")
        public int chapterNum;
        /**
         * IsTop, IsLike, IsCollect and HasCollected arrive as int rather than boolean, so callers
         * compare them against numbers, and an absent key reads as 0.
         */
        @SerializedName("IsTop")
        public int hasTop;
        /**
         * The entry's own id from the Id key, separate from bookId, which identifies its book.
         */
        @SerializedName("Id")
        public long productId;
        @SerializedName("ProductTime")
        public long productTime;//音频添加时间
        @SerializedName("AudioUrl")
        public String audioUrl;
        @SerializedName("ShareCount")
        public int shareCount;
        @SerializedName("BookPercent")
        public float readPercent; //阅读进度
        /**
         * hisVoiceCount, hasLiked, hasCollect, playTime, totalTime, hasPrevious, hasNext and
         * IsManager have no getters or setters and are used as public fields.
         */
        @SerializedName("HisVoiceCount")
        public int hisVoiceCount;// 专辑下的声音条数
        @SerializedName("IsLike")
        public int hasLiked;// 是否已经点赞
        @SerializedName("IsCollect")
        public int hasCollect;// 是否已经收藏
        /**
         * Filled from the HasCollected key even though the field is named hasRecommend; the JSON
         * key decides what lands here.
         */
        @SerializedName("HasCollected")
        public int hasRecommend;// 是否已经推荐过
        public int playState; //非实际服务端返回字段，这里标记一下播放和暂停的状态
        public int playTime; //音频播放进度
        public int totalTime;//音频时长
        public boolean hasPrevious;//是否有上一个
        public boolean hasNext;//是否有下一个
        /**
         * Read from IsManager as an int flag; the capitalized field name matches the key, but the
         * annotation is what maps it.
         */
        @SerializedName("IsManager")
        public int IsManager; //是否是专辑主播


        public String getAudioUrl() {
            return audioUrl;
        }

        public List<MyReadVoice> getAudios() {
            return audios;
        }

        public int getAuditState() {
            return auditState;
        }

        public String getBookContent() {
            return BookContent;
        }

        public String getBookCover() {
            return bookCover;
        }

        public long getBookId() {
            return bookId;
        }

        public String getBookName() {
            return bookName;
        }

        public int getBrowseCount() {
            return browseCount;
        }

        public int getChapterNum() {
            return chapterNum;
        }

        public int getCollectCount() {
            return collectCount;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public int getHasRecommend() {
            return hasRecommend;
        }

        public int getHasTop() {
            return hasTop;
        }

        public int getLikeCount() {
            return likeCount;
        }

        public int getPlayState() {
            return playState;
        }

        public long getProductId() {
            return productId;
        }

        public long getProductTime() {
            return productTime;
        }

        public float getReadPercent() {
            return readPercent;
        }

        public int getShareCount() {
            return shareCount;
        }

        public String getUserHeaderUrl() {
            return userHeaderUrl;
        }

        public int getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setAudioUrl(String audioUrl) {
            this.audioUrl = audioUrl;
        }

        public void setAudios(List<MyReadVoice> audios) {
            this.audios = audios;
        }

        public void setAuditState(int auditState) {
            this.auditState = auditState;
        }

        public void setBookContent(String bookContent) {
            BookContent = bookContent;
        }

        public void setBookCover(String bookCover) {
            this.bookCover = bookCover;
        }

        public void setBookId(long bookId) {
            this.bookId = bookId;
        }

        public void setBookName(String bookName) {
            this.bookName = bookName;
        }

        public void setBrowseCount(int browseCount) {
            this.browseCount = browseCount;
        }

        public void setChapterNum(int chapterNum) {
            this.chapterNum = chapterNum;
        }

        public void setCollectCount(int collectCount) {
            this.collectCount = collectCount;
        }

        public void setCommentCount(int commentCount) {
            this.commentCount = commentCount;
        }

        public void setHasRecommend(int hasRecommend) {
            this.hasRecommend = hasRecommend;
        }

        public void setHasTop(int hasTop) {
            this.hasTop = hasTop;
        }

        public void setLikeCount(int likeCount) {
            this.likeCount = likeCount;
        }

        public void setPlayState(int playState) {
            this.playState = playState;
        }

        public void setProductId(long productId) {
            this.productId = productId;
        }

        public void setProductTime(long productTime) {
            this.productTime = productTime;
        }

        public void setReadPercent(float readPercent) {
            this.readPercent = readPercent;
        }

        public void setShareCount(int shareCount) {
            this.shareCount = shareCount;
        }

        public void setUserHeaderUrl(String userHeaderUrl) {
            this.userHeaderUrl = userHeaderUrl;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
