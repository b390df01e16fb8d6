/*
 * Holds one bookmark in a PDF book: its time, progress, chapter and page, a text span on the page,
 * and the marked text. It mirrors the note bean without the type, description and book name
 * fields. Gson maps the annotated fields to their JSON keys, and the accessors read and write
 * fields with no checks.
 */
package com.valviria.booklibrarymvp.model.bean;

import com.google.gson.annotations.SerializedName;

public class PDFBookmark {

    /**
     * A boxed Long that can be null when no id has been assigned. It has no JSON key annotation,
     * like bookId below.
     */
    public Long id;

    public long bookId;

    /**
     * Takes its value from the "BookmarkTime" key. The getter and setter keep the same spelling,
     * getTimne and setTimne.
     */
    @SerializedName(value = "BookmarkTime")
    public long timne;

    @SerializedName(value = "BookPercent")
    public int percent;

    @SerializedName(value = "ChapterNum")
    public int chapterNum;

    /**
     * The page index, read from the "PageIndex" key.
     */
    @SerializedName(value = "PageIndex")
    public int pageIndex; //页面索引


    @SerializedName(value = "StartX") // 页面文本定位
    public int startX;
    @SerializedName(value = "StartY")
    public int startY;

    @SerializedName(value = "EndX")
    public int endX;
    @SerializedName(value = "EndY")
    public int endY;


    @SerializedName(value = "BookContent")
    public String content; //书签内容

    /**
     * Kept apart from id and read from the "BookmarkId" key. Nothing here ties the two values
     * together.
     */
    @SerializedName(value = "BookmarkId")
    public  long serverBookmarkId;   //服务端书签Id

    public long getBookId() {
        return bookId;
    }

    public int getChapterNum() {
        return chapterNum;
    }

    public String getContent() {
        return content;
    }

    public int getEndX() {
        return endX;
    }

    public int getEndY() {
        return endY;
    }

    public Long getId() {
        return id;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPercent() {
        return percent;
    }

    public long getServerBookmarkId() {
        return serverBookmarkId;
    }

    public int getStartX() {
        return startX;
    }

    public int getStartY() {
        return startY;
    }

    public long getTimne() {
        return timne;
    }

    public void setBookId(long bookId) {
        this.bookId = bookId;
    }

    public void setChapterNum(int chapterNum) {
        this.chapterNum = chapterNum;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setEndX(int endX) {
        this.endX = endX;
    }

    public void setEndY(int endY) {
        this.endY = endY;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    public void setServerBookmarkId(long serverBookmarkId) {
        this.serverBookmarkId = serverBookmarkId;
    }

    public void setStartX(int startX) {
        this.startX = startX;
    }

    public void setStartY(int startY) {
        this.startY = startY;
    }

    public void setTimne(long timne) {
        this.timne = timne;
    }
}
