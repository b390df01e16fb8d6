/*
 * Book is a serializable record for a single book, filled by Gson from server JSON. Annotated
 * fields take the JSON key named in @SerializedName, and the rest are matched by their Java field
 * names. Fields are public, so direct access and the getters and setters reach the same state.
 * getBookType, getDownloadUrl and getFileType all pick a format the same way: a non-empty EPUB URL
 * always wins over a non-empty PDF URL. Only the first 27 fields are set through the long
 * constructor; the rest are left to Gson or to direct assignment.
 */
package com.valviria.booklibrarymvp.model.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Book implements Serializable {
    /**
     * Java serialization checks this fixed version number, so stored instances still read back
     * while it stays the same; changing it makes older serialized books fail with
     * InvalidClassException.
     */
    static final long serialVersionUID = 9l;

    /**
     * Boxed Long, so unlike bookId it can be null when no value was given.
     */
    public Long id;
    @SerializedName("BookId")
    public long bookId;
    public long booksFolderId;
    @SerializedName("Name")
    public String name;
    @SerializedName("Cover")
    public String cover;
    @SerializedName("Author")
    public String author;
    @SerializedName("Publish")
    public String publish;
    @SerializedName("PublishTime")
    public long publishTime;
    @SerializedName("Introduction")
    public String introduction;
    @SerializedName("AvgScore")
    public String avgScore;
    @SerializedName("BookShelfState")
    public int bookShelfState;
    @SerializedName("EpubUrl")
    public String epubUrl;
    @SerializedName("RankIndex")
    public int rankIndex;
    @SerializedName("ThoughtCount")
    public int thoughtCount;
    @SerializedName("ReplyCount")
    public int replyCount;
    @SerializedName("NoteCount")
    public int noteCount;
    @SerializedName("pdfUrl")
    public String pdfUrl;
    @SerializedName("EpubExist")
    public int epubExist;
    @SerializedName("PdfExist")
    public int pdfExist;
    @SerializedName("BookCatalog")
    public String bookCatalog;
    @SerializedName("EndRent")
    public int endRent;
    /**
     * Matched by field name like booksFolderId; the server keys above use capitalised names.
     */
    public int localCache;
    /**
     * These three fields keep upper-case Java names; the annotation fixes the JSON key, so
     * renaming the field does not change what Gson reads.
     */
    @SerializedName("IsAlbum")
    public int IsAlbum;
    @SerializedName("IsAlbumBook")
    public int IsAlbumBook;
    @SerializedName("MonthTimeTag")
    public long MonthTimeTag;

    /**
     * Not annotated, and among the values passed by the long constructor rather than taken only
     * from server keys.
     */
    public int removeState;

    //在线缓存

    //远程下载任务id
    public long onlineDownloadId;
    //离线缓存

    //本地下载任务id
    public long offlineDownloadId;
    //离线缓存书的过期时间
    public long offlineOutDate;
    //本地下载路径
    public String localSavePath;

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this book.
     */
    public List<BookContents.Contents> getChapterList() {
        return chapterList;
    }

    public void setChapterList(List<BookContents.Contents> chapterList) {
        this.chapterList = chapterList;
    }

    /**
     * Declared after the accessors, but Gson maps it by the annotation, so its position in the
     * class does not matter.
     */
    @SerializedName("ChapterList")
    public  List<BookContents.Contents> chapterList;
    @SerializedName("PeopleSuggest")
    public int PeopleSuggest;
    @SerializedName("SuggestPeople")
    public String SuggestPeople;
    @SerializedName("SuggestReason")
    public String SuggestReason;
    @SerializedName("Position")
    public String Position;  // 位置

    @SerializedName("CanReadAloud")
    public int canReadAloud; //是否可以读书

    /**
     * Not annotated and not set by either constructor, so it stays null until assigned.
     */
    public List<ReadReport> reportList;

    /**
     * Plain int flags with no JSON key mapping; like reportList, they start at 0 until set.
     */
    public int isSelected;

    public int isManager;

    /**
     * Assigns exactly 27 fields, in parameter order. Many neighbouring parameters share a type
     * (long, int, String), so swapping two of them still compiles but stores values in the wrong
     * fields. chapterList, IsAlbum, IsAlbumBook, MonthTimeTag, canReadAloud, the suggestion
     * fields, reportList, isSelected and isManager are not touched and keep their defaults of null
     * or 0.
     */
    public Book(Long id, long bookId, long booksFolderId, String name, String cover, String author, String publish, long publishTime, String introduction, String avgScore, int bookShelfState, String epubUrl, int rankIndex, int thoughtCount, int replyCount, int noteCount, String pdfUrl, int epubExist, int pdfExist, String bookCatalog, int endRent, int localCache, int removeState, long onlineDownloadId, long offlineDownloadId, long offlineOutDate, String localSavePath) {
        this.id = id;
        this.bookId = bookId;
        this.booksFolderId = booksFolderId;
        this.name = name;
        this.cover = cover;
        this.author = author;
        this.publish = publish;
        this.publishTime = publishTime;
        this.introduction = introduction;
        this.avgScore = avgScore;
        this.bookShelfState = bookShelfState;
        this.epubUrl = epubUrl;
        this.rankIndex = rankIndex;
        this.thoughtCount = thoughtCount;
        this.replyCount = replyCount;
        this.noteCount = noteCount;
        this.pdfUrl = pdfUrl;
        this.epubExist = epubExist;
        this.pdfExist = pdfExist;
        this.bookCatalog = bookCatalog;
        this.endRent = endRent;
        this.localCache = localCache;
        this.removeState = removeState;
        this.onlineDownloadId = onlineDownloadId;
        this.offlineDownloadId = offlineDownloadId;
        this.offlineOutDate = offlineOutDate;
        this.localSavePath = localSavePath;
    }

    /**
     * With a no-argument constructor present, Gson can create the object through it and then set
     * fields from JSON; every field starts at null or 0.
     */
    public Book() {
    }

    public String getAuthor() {
        return this.author;
    }

    public String getAvgScore() {
        return this.avgScore;
    }

    public String getBookCatalog() {
        return this.bookCatalog;
    }

    public long getBookId() {
        return this.bookId;
    }

    public int getBookShelfState() {
        return this.bookShelfState;
    }

    /**
     * Returns 0 when the EPUB URL is non-empty, 1 when only the PDF URL is non-empty, and 0 again
     * when both are null or empty. For example, epubUrl "" with pdfUrl "b.pdf" gives 1, but no
     * URLs at all also gives 0, so 0 alone does not show that an EPUB exists.
     */
    public int getBookType() {
        String epubUrl = getEpubUrl();
        String pdfUrl = getPdfUrl();
        if (epubUrl != null && !epubUrl.isEmpty())
            return 0;

        if (pdfUrl != null && !pdfUrl.isEmpty())
            return 1;

        return 0;
    }

    public long getBooksFolderId() {
        return this.booksFolderId;
    }

    public String getCover() {
        return this.cover;
    }

    /**
     * Uses the same priority as getBookType. It returns "" rather than null when neither URL is
     * usable, so callers should test for an empty string.
     */
    public String getDownloadUrl() {
        String epubUrl = getEpubUrl();
        String pdfUrl = getPdfUrl();
        if (epubUrl != null && !epubUrl.isEmpty())
            return epubUrl;

        if (pdfUrl != null && !pdfUrl.isEmpty())
            return pdfUrl;

        return "";
    }

    public int getEndRent() {
        return this.endRent;
    }

    public int getEpubExist() {
        return this.epubExist;
    }

    public String getEpubUrl() {
        return this.epubUrl;
    }

    /**
     * Checks the same fields in the same order as getDownloadUrl, so the suffix always matches the
     * URL that method chooses. It returns "" when there is neither URL.
     */
    public String getFileType() {
        String epubUrl = getEpubUrl();
        String pdfUrl = getPdfUrl();
        if (epubUrl != null && !epubUrl.isEmpty())
            return ".zdb";

        if (pdfUrl != null && !pdfUrl.isEmpty())
            return ".zda";

        return "";
    }

    public Long getId() {
        return this.id;
    }

    public String getIntroduction() {
        return this.introduction;
    }

    public int getLocalCache() {
        return this.localCache;
    }

    public String getLocalSavePath() {
        return this.localSavePath;
    }

    public String getName() {
        return this.name;
    }

    public int getNoteCount() {
        return this.noteCount;
    }

    public long getOfflineDownloadId() {
        return this.offlineDownloadId;
    }

    public long getOfflineOutDate() {
        return this.offlineOutDate;
    }

    public long getOnlineDownloadId() {
        return this.onlineDownloadId;
    }

    public int getPdfExist() {
        return this.pdfExist;
    }

    public String getPdfUrl() {
        return this.pdfUrl;
    }

    public String getPublish() {
        return this.publish;
    }

    public long getPublishTime() {
        return this.publishTime;
    }

    public int getRankIndex() {
        return this.rankIndex;
    }

    public int getRemoveState() {
        return removeState;
    }

    public int getReplyCount() {
        return this.replyCount;
    }

    public int getThoughtCount() {
        return this.thoughtCount;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setAvgScore(String avgScore) {
        this.avgScore = avgScore;
    }

    public void setBookCatalog(String bookCatalog) {
        this.bookCatalog = bookCatalog;
    }

    public void setBookId(long bookId) {
        this.bookId = bookId;
    }

    public void setBookShelfState(int bookShelfState) {
        this.bookShelfState = bookShelfState;
    }

    public void setBooksFolderId(long booksFolderId) {
        this.booksFolderId = booksFolderId;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setEndRent(int endRent) {
        this.endRent = endRent;
    }

    public void setEpubExist(int epubExist) {
        this.epubExist = epubExist;
    }

    public void setEpubUrl(String epubUrl) {
        this.epubUrl = epubUrl;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setLocalCache(int localCache) {
        this.localCache = localCache;
    }

    public void setLocalSavePath(String localSavePath) {
        this.localSavePath = localSavePath;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNoteCount(int noteCount) {
        this.noteCount = noteCount;
    }

    public void setOfflineDownloadId(long offlineDownloadId) {
        this.offlineDownloadId = offlineDownloadId;
    }

    public void setOfflineOutDate(long offlineOutDate) {
        this.offlineOutDate = offlineOutDate;
    }

    public void setOnlineDownloadId(long onlineDownloadId) {
        this.onlineDownloadId = onlineDownloadId;
    }

    public void setPdfExist(int pdfExist) {
        this.pdfExist = pdfExist;
    }

    public void setPdfUrl(String pdfUrl) {
        this.pdfUrl = pdfUrl;
    }

    public void setPublish(String publish) {
        this.publish = publish;
    }

    public void setPublishTime(long publishTime) {
        this.publishTime = publishTime;
    }

    public void setRankIndex(int rankIndex) {
        this.rankIndex = rankIndex;
    }

    public void setRemoveState(int removeState) {
        this.removeState = removeState;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    public void setThoughtCount(int thoughtCount) {
        this.thoughtCount = thoughtCount;
    }

    public int getIsSelected() {
        return isSelected;
    }

    public int getIsManager() {
        return isManager;
    }

    public void setIsSelected(int isSelected) {
        this.isSelected = isSelected;
    }

    public void setIsManager(int isManager) {
        this.isManager = isManager;
    }

    public long getMonthTimeTag() {
        return MonthTimeTag;
    }

    /**
     * The parameter name differs in case from the field, so the plain assignment writes the field
     * without needing this.
     */
    public void setMonthTimeTag(long monthTimeTag) {
        MonthTimeTag = monthTimeTag;
    }
}
