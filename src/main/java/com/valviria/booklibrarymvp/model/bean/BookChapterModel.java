/*
 * Pairs a book id with its list of ChapterModel entries; the getter returns the stored list
 * itself, and nothing keeps bookId in step with the list contents.
 */
package com.valviria.booklibrarymvp.model.bean;

import java.util.List;

public class BookChapterModel {

    public long bookId;
    public List<ChapterModel> chapterModelList;

    public long getBookId() {
        return bookId;
    }

    public List<ChapterModel> getChapterModelList() {
        return chapterModelList;
    }

    public void setBookId(long bookId) {
        this.bookId = bookId;
    }

    public void setChapterModelList(List<ChapterModel> chapterModelList) {
        this.chapterModelList = chapterModelList;
    }
}
