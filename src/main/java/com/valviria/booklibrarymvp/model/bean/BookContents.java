/*
 * Holds a book's catalog string and its chapter list, read from the BookCatalog and ChapterList
 * keys; Book reuses Contents for its own chapterList field.
 */
package com.valviria.booklibrarymvp.model.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BookContents {
    @SerializedName("BookCatalog")
    public String bookCatalog;

    @SerializedName("ChapterList")
    public List<Contents> contentsList;

    /**
     * A non-static inner class, so creating one with new in Java needs an enclosing BookContents
     * instance.
     */
    public class Contents{
        @SerializedName("BookType")
        public int bookType;
        @SerializedName("DisplayString")
        public String title;
        @SerializedName("ChapterIndex")
        public int chapterIndex;
        @SerializedName("ParentChapterIndex")
        public int parentChapterIndex;
        @SerializedName("CurrentLevel")
        public int currentLevel;
        @SerializedName("ParagraphIndex")
        public int paragraphIndex;
        @SerializedName("PageIndex")
        public int pageIndex;
    }

}
