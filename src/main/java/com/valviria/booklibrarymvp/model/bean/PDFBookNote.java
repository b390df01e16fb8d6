/*
 * Holds one reading note on a PDF book: where it sits in the book and on the page, the quoted text
 * and the note itself. Gson maps each annotated field to the JSON key named in its
 * @SerializedName. Fields without the annotation fall back to Gson's default name mapping. Every
 * getter and setter reads or writes its field directly, with no checks or conversion.
 */
package com.valviria.booklibrarymvp.model.bean;

import com.google.gson.annotations.SerializedName;

public class PDFBookNote {
    public Long id;     //id

    @SerializedName(value = "BookId")
    public long bookId;  //书籍ID

    @SerializedName(value = "NotesTime")
    public long time;   //笔记时间

    /**
     * Carries the note type as an int, and the class gives it no getter or setter, so callers read
     * and write the public field itself.
     */
    @SerializedName(value = "NoteType")
    public int noteType;    //笔记类型

    @SerializedName(value = "BookPercent")
    public int percent;  //书籍进度

    @SerializedName(value = "ChapterNum")
    public int chapterNum;  //章节索引

    @SerializedName(value = "PageIndex")
    public int pageIndex; //页面索引

    /**
     * StartX, StartY, EndX and EndY together mark the span of the note on the page. They are whole
     * numbers with no range check, so callers must keep the start and end points consistent.
     */
    @SerializedName(value = "StartX")
    public int startX;   //笔记起始位置X

    @SerializedName(value = "StartY")
    public int startY;   //笔记起始位置Y

    @SerializedName(value = "EndX")
    public int endX;     //笔记结束位置X

    @SerializedName(value = "EndY")
    public int endY;     //笔记结束位置Y

    @SerializedName(value = "BookContent")
    public String content;  //书籍内容

    @SerializedName(value = "Description")
    public String desc; //笔记描述

    /**
     * Kept apart from id, so a note can carry both an id and the number under "NoteId". The two
     * values are not linked by any code here.
     */
    @SerializedName(value = "NoteId")
    public long serverBookNoteId;   //服务端笔记Id


    public String bookName;

    public long getBookId() {
        return bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public int getChapterNum() {
        return chapterNum;
    }

    public String getContent() {
        return content;
    }

    public String getDesc() {
        return desc;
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

    public long getServerBookNoteId() {
        return serverBookNoteId;
    }

    public int getStartX() {
        return startX;
    }

    public int getStartY() {
        return startY;
    }

    public long getTime() {
        return time;
    }

    public void setBookId(long bookId) {
        this.bookId = bookId;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public void setChapterNum(int chapterNum) {
        this.chapterNum = chapterNum;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDesc(String desc) {
        this.desc = desc;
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

    public void setServerBookNoteId(long serverBookNoteId) {
        this.serverBookNoteId = serverBookNoteId;
    }

    public void setStartX(int startX) {
        this.startX = startX;
    }

    public void setStartY(int startY) {
        this.startY = startY;
    }

    public void setTime(long time) {
        this.time = time;
    }

}
