/*
 * Holds one reading note as a plain mutable record that Gson fills from server JSON through its
 * @SerializedName keys; because it is Serializable, Java serialization can also write it out. Like
 * BookMark, it pairs a nullable local id with a separate server id and records start and end
 * indices, page, chapter number and progress. On top of those it adds a description, a color and a
 * chapter title. Fields are public and also exposed through getters and setters, and nothing is
 * validated on the way in.
 */
package com.valviria.booklibrarymvp.model.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BookNote implements Serializable {
    /**
     * Fixed stream version. Changing it makes previously serialized BookNote data fail to
     * deserialize with InvalidClassException, while adding fields with it unchanged keeps old data
     * readable, with the new fields left at their defaults.
     */
    static final long serialVersionUID = 2L;
    /**
     * Boxed local id with no JSON key; unlike the primitive fields it can be null, and Gson sets
     * it only from a key named id.
     */
    public Long id;

    @SerializedName("NoteId")
    public long serverBookNoteId;//服务器上的笔记id
    @SerializedName("NotesTime")
    public long time;
    /**
     * Uses the same BookContent and BookPercent keys as BookMark's content and percent fields.
     */
    @SerializedName("BookContent")
    public String content;
    @SerializedName("BookPercent")
    public int percent;
    @SerializedName("Description")
    public String desc;
    /**
     * The start indices here and the end indices below are stored as given; nothing ties the start
     * to the end.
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
    public int elementEndIndex;
    @SerializedName("CharEndIndex")
    public int charEndIndex;
    @SerializedName("ChapterNum")
    public int chapterNum;
    @SerializedName("BookId")
    public long bookId;
    @SerializedName("PageIndex")
    public int pageIndex;
    /**
     * Kept as a plain int read from NoteColor; nothing here limits its range or format.
     */
    @SerializedName("NoteColor")
    public int lineColor;//笔记颜色
    @SerializedName("BookType")
    public int bookType;//书籍类型

    /**
     * The only string field without a JSON key, so Gson fills it only from a key literally named
     * bookName.
     */
    public String bookName;//书籍名字

    @SerializedName("BookChapter")
    public String chapter;//章节

    /**
     * Argument order differs from BookMark's constructor: time comes third and desc sixth. Values
     * therefore cannot be passed between the two constructors by position.
     */
    public BookNote(Long id, long serverBookNoteId, long time, String content,
            int percent, String desc, int paragraphIndex, int elementIndex,
            int charIndex, int paragraphEndIndex, int elementEndIndex,
            int charEndIndex, int chapterNum, long bookId, int pageIndex,
            int lineColor, int bookType, String bookName, String chapter) {
        this.id = id;
        this.serverBookNoteId = serverBookNoteId;
        this.time = time;
        this.content = content;
        this.percent = percent;
        this.desc = desc;
        this.paragraphIndex = paragraphIndex;
        this.elementIndex = elementIndex;
        this.charIndex = charIndex;
        this.paragraphEndIndex = paragraphEndIndex;
        this.elementEndIndex = elementEndIndex;
        this.charEndIndex = charEndIndex;
        this.chapterNum = chapterNum;
        this.bookId = bookId;
        this.pageIndex = pageIndex;
        this.lineColor = lineColor;
        this.bookType = bookType;
        this.bookName = bookName;
        this.chapter = chapter;
    }

    /**
     * Leaves numbers at 0 and id and strings at null until Gson or the setters fill them.
     */
    public BookNote() {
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

    public int getCharEndIndex() {
        return charEndIndex;
    }

    public int getCharIndex() {
        return charIndex;
    }

    public String getContent() {
        return content;
    }

    public String getDesc() {
        return desc;
    }

    public int getElementEndIndex() {
        return elementEndIndex;
    }

    public int getElementIndex() {
        return elementIndex;
    }

    public Long getId() {
        return id;
    }

    public int getLineColor() {
        return lineColor;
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

    public long getServerBookNoteId() {
        return serverBookNoteId;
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

    public void setBookType(int bookType) {
        this.bookType = bookType;
    }

    /**
     * chapter holds the BookChapter text and is separate from the numeric chapterNum; setting one
     * does not change the other.
     */
    public void setChapter(String chapter) {
        this.chapter = chapter;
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

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setElementEndIndex(int elementEndIndex) {
        this.elementEndIndex = elementEndIndex;
    }

    public void setElementIndex(int elementIndex) {
        this.elementIndex = elementIndex;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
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

    public void setServerBookNoteId(long serverBookNoteId) {
        this.serverBookNoteId = serverBookNoteId;
    }

    public void setTime(long time) {
        this.time = time;
    }

}
