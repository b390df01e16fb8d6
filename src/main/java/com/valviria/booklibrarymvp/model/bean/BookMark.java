/*
 * Holds one reading bookmark as a plain mutable record that travels two ways. Gson fills it from
 * server JSON through the @SerializedName keys, and BookMarkDao stores it in the BOOK_MARK table
 * through the getters and the all-field constructor. The local row id and the server bookmark id
 * are kept apart, so a record can exist locally with no server id yet. No field is validated;
 * every value is stored and returned as given.
 */
package com.valviria.booklibrarymvp.model.bean;

import com.google.gson.annotations.SerializedName;

public class BookMark {

    public Long id;
    @SerializedName("BookmarkId")
    public long serverBookmarkId;//服务器上的id

    @SerializedName("BookContent")
    public String content;
    @SerializedName("BookPercent")
    public int percent;//阅读进度
    @SerializedName("ChapterNum")
    public int chapterNum;

    /**
     * Read from the BookmarkTime key as a long and persisted in the NOT NULL TIMNE column; nothing
     * here fixes a unit for it.
     */
    @SerializedName("BookmarkTime")
    public long timne;
    /**
     * The start indices here and the matching end indices below are plain ints; nothing checks
     * that the start comes before the end.
     */
    @SerializedName("ParagraphIndex")
    public int paragraphIndex;
    @SerializedName("ElementIndex")
    public int elementIndex;
    @SerializedName("CharIndex")
    public int charIndex;
    @SerializedName("ParagraphEndIndex")
    public int paragraphEndIndex;
    @SerializedName("ElementEndIndex")
    public int elemetEndIndex;
    @SerializedName("CharEndIndex")
    public int charEndIndex;
    @SerializedName("PageIndex")
    public int pageIndex;

    @SerializedName("BookId")
    public long bookId;//书籍id
    @SerializedName("BookType")
    public int bookType;//书籍类型
    public String bookName;

    /**
     * Local-only field with no JSON key besides its own name; it is stored in the NOT NULL
     * LAST_READ column, so an unset value is saved as 0.
     */
    public int lastRead;



    /**
     * Argument order follows the BOOK_MARK column order, and BookMarkDao.readEntity passes cursor
     * columns 0 to 16 to it by position. Reordering these parameters would silently swap fields on
     * load, most easily among the many adjacent int indices.
     */
    public BookMark(Long id, long serverBookmarkId, String content,
                    int percent, int chapterNum, long timne, int paragraphIndex,
                    int elementIndex, int charIndex, int paragraphEndIndex,
                    int elemetEndIndex, int charEndIndex, int pageIndex, long bookId,
                    int bookType, String bookName, int lastRead) {
        this.id = id;
        this.serverBookmarkId = serverBookmarkId;
        this.content = content;
        this.percent = percent;
        this.chapterNum = chapterNum;
        this.timne = timne;
        this.paragraphIndex = paragraphIndex;
        this.elementIndex = elementIndex;
        this.charIndex = charIndex;
        this.paragraphEndIndex = paragraphEndIndex;
        this.elemetEndIndex = elemetEndIndex;
        this.charEndIndex = charEndIndex;
        this.pageIndex = pageIndex;
        this.bookId = bookId;
        this.bookType = bookType;
        this.bookName = bookName;
        this.lastRead = lastRead;
    }

    /**
     * Leaves numeric fields at 0 and id and strings at null until Gson or the setters fill them.
     */
    public BookMark() {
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

    public int getChapterNum() {
        return chapterNum;
    }

    public int getCharEndIndex() {
        return charEndIndex;
    }

    public int getCharIndex() {
        return charIndex;
    }

    public String getContent() {
        return content;
    }

    public int getElementIndex() {
        return elementIndex;
    }

    public int getElemetEndIndex() {
        return elemetEndIndex;
    }

    public Long getId() {
        return id;
    }

    public int getLastRead() {
        return lastRead;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getParagraphEndIndex() {
        return paragraphEndIndex;
    }

    public int getParagraphIndex() {
        return paragraphIndex;
    }

    public int getPercent() {
        return percent;
    }

    public long getServerBookmarkId() {
        return serverBookmarkId;
    }


    /**
     * Getter and setter keep the field's spelling because BookMarkDao binds and reads the TIMNE
     * column through getTimne and setTimne.
     */
    public long getTimne() {
        return timne;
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

    public void setChapterNum(int chapterNum) {
        this.chapterNum = chapterNum;
    }

    public void setCharEndIndex(int charEndIndex) {
        this.charEndIndex = charEndIndex;
    }

    public void setCharIndex(int charIndex) {
        this.charIndex = charIndex;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setElementIndex(int elementIndex) {
        this.elementIndex = elementIndex;
    }

    public void setElemetEndIndex(int elemetEndIndex) {
        this.elemetEndIndex = elemetEndIndex;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLastRead(int lastRead) {
        this.lastRead = lastRead;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setParagraphEndIndex(int paragraphEndIndex) {
        this.paragraphEndIndex = paragraphEndIndex;
    }

    public void setParagraphIndex(int paragraphIndex) {
        this.paragraphIndex = paragraphIndex;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    public void setServerBookmarkId(long serverBookmarkId) {
        this.serverBookmarkId = serverBookmarkId;
    }


    public void setTimne(long timne) {
        this.timne = timne;
    }
}
