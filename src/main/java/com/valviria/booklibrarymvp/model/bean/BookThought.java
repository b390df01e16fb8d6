/*
 * Carries one reader thought on a book passage. Gson fills it from JSON through the SerializedName
 * keys, and the full-argument constructor can also build it. The index and chapter fields describe
 * the passage, while the counts and flags come with the server data. It implements Serializable,
 * so whole instances, including any reply list, can pass through Java serialization.
 */
package com.valviria.booklibrarymvp.model.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BookThought implements Serializable {
    /**
     * A fixed version id keeps serialized instances readable after compatible class changes;
     * without it, Java computes one from the shape of the class.
     */
    static final long serialVersionUID = 1L;

    /**
     * It has no SerializedName, so Gson maps it from a JSON key named id. Being a Long, it can
     * stay null, unlike the primitive fields, which default to 0.
     */
    public Long id;

    @SerializedName("ThoughtId")
    public long serverThoughtId;

    /**
     * Gson matches keys exactly and case-sensitively, so the annotation string, not the field
     * name, decides what fills time.
     */
    @SerializedName("ToughtTime")
    public long time;

    @SerializedName("BookId")
    public long bookId;

    /**
     * Also unannotated, so Gson looks for a bookName key.
     */
    public String bookName;

    @SerializedName("ReplyCount")
    public int replyCount;

    @SerializedName("LikeCount")
    public int likeCount; //赞

    @SerializedName("UnlikeCount")
    public int unlikeCount;//踩

    @SerializedName("BookChapter")
    public String chapter;


    @SerializedName("BookContent")
    public String content;

    @SerializedName("Description")
    public String description;

    /**
     * Flags such as isPublic, liked, unliked and ownThought are ints, so any number the server
     * sends is kept as it is.
     */
    @SerializedName("Public")
    public int isPublic;

    @SerializedName("Liked")
    public int liked;

    @SerializedName("Unliked")
    public int unliked;

    @SerializedName("ParagraphIndex")
    public int paragraphIndex;

    @SerializedName("ElementIndex")
    public int elementIndex;

    @SerializedName("CharIndex")
    public int charIndex;

    @SerializedName("ChapterNum")
    public int chapterNum;

    @SerializedName("OwnThought")
    public int ownThought;

    @SerializedName("NickName")
    public String nickName;

    @SerializedName("HeaderUrl")
    public String headerUrl;

    @SerializedName("PageIndex")
    public int pageIndex;

    @SerializedName("BookType")
    public int bookType;

    /**
     * Java serialization writes this list along with the object, so its elements must be
     * serializable whenever it is non-null; Gson leaves it null if ReplyList is missing.
     */
    @SerializedName("ReplyList")
    public List<ThoughtReply> thoughtReplies;

    /**
     * Sets every field except thoughtReplies, which stays null until setThoughtReplies is called
     * or Gson fills it. The 23 parameters follow field declaration order, so same-typed neighbours
     * such as the many ints are easy to swap by mistake.
     */
    public BookThought(Long id, long serverThoughtId, long time, long bookId,
            String bookName, int replyCount, int likeCount, int unlikeCount,
            String chapter, String content, String description, int isPublic,
            int liked, int unliked, int paragraphIndex, int elementIndex,
            int charIndex, int chapterNum, int ownThought, String nickName,
            String headerUrl, int pageIndex, int bookType) {
        this.id = id;
        this.serverThoughtId = serverThoughtId;
        this.time = time;
        this.bookId = bookId;
        this.bookName = bookName;
        this.replyCount = replyCount;
        this.likeCount = likeCount;
        this.unlikeCount = unlikeCount;
        this.chapter = chapter;
        this.content = content;
        this.description = description;
        this.isPublic = isPublic;
        this.liked = liked;
        this.unliked = unliked;
        this.paragraphIndex = paragraphIndex;
        this.elementIndex = elementIndex;
        this.charIndex = charIndex;
        this.chapterNum = chapterNum;
        this.ownThought = ownThought;
        this.nickName = nickName;
        this.headerUrl = headerUrl;
        this.pageIndex = pageIndex;
        this.bookType = bookType;
    }

    /**
     * Leaves every field at its default; Gson can use this constructor when it builds instances
     * from JSON.
     */
    public BookThought() {
    }

    public long getBookId() {
        return bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public int getBookType() {
        return bookType;
    }

    public String getChapter() {
        return chapter;
    }

    public int getChapterNum() {
        return chapterNum;
    }

    public int getCharIndex() {
        return charIndex;
    }

    public String getContent() {
        return content;
    }

    public String getDescription() {
        return description;
    }

    public int getElementIndex() {
        return elementIndex;
    }

    public String getHeaderUrl() {
        return headerUrl;
    }

    public Long getId() {
        return id;
    }

    public int getIsPublic() {
        return isPublic;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public int getLiked() {
        return liked;
    }

    public String getNickName() {
        return nickName;
    }

    public int getOwnThought() {
        return ownThought;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getParagraphIndex() {
        return paragraphIndex;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public long getServerThoughtId() {
        return serverThoughtId;
    }

    /**
     * Returns the list itself, so changes the caller makes show up in this object.
     */
    public List<ThoughtReply> getThoughtReplies() {
        return thoughtReplies;
    }

    public long getTime() {
        return time;
    }

    public int getUnlikeCount() {
        return unlikeCount;
    }

    public int getUnliked() {
        return unliked;
    }

    public void setBookId(long bookId) {
        this.bookId = bookId;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public void setBookType(int bookType) {
        this.bookType = bookType;
    }

    public void setChapter(String chapter) {
        this.chapter = chapter;
    }

    public void setChapterNum(int chapterNum) {
        this.chapterNum = chapterNum;
    }

    public void setCharIndex(int charIndex) {
        this.charIndex = charIndex;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setElementIndex(int elementIndex) {
        this.elementIndex = elementIndex;
    }

    public void setHeaderUrl(String headerUrl) {
        this.headerUrl = headerUrl;
    }

    /**
     * Accepts null, which leaves the object with no id.
     */
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * The parameter is named aPublic, so the field is written without a this prefix.
     */
    public void setIsPublic(int aPublic) {
        isPublic = aPublic;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setLiked(int liked) {
        this.liked = liked;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOwnThought(int ownThought) {
        this.ownThought = ownThought;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setParagraphIndex(int paragraphIndex) {
        this.paragraphIndex = paragraphIndex;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    public void setServerThoughtId(long serverThoughtId) {
        this.serverThoughtId = serverThoughtId;
    }

    /**
     * Stores the given list reference; later changes the caller makes to it are visible here.
     */
    public void setThoughtReplies(List<ThoughtReply> thoughtReplies) {
        this.thoughtReplies = thoughtReplies;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setUnlikeCount(int unlikeCount) {
        this.unlikeCount = unlikeCount;
    }

    public void setUnliked(int unliked) {
        this.unliked = unliked;
    }

}
