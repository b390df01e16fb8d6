/*
 * Describes one table-of-contents entry: its display name, its paragraph and page positions, its
 * nesting level, and its own and parent chapter indexes. Every field is public, and all fields
 * except bookType also have a setter.
 */
package com.valviria.booklibrarymvp.model.bean;

/**
 * 目录中的一章
 */
public class ChapterModel {
    public String displayName;
    public int paragraphIndex;
    public int currentLevel;
    public int chapterIndex;
    public int parentChapterIndex;
    public int pageIndex;
    public int bookType;

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setParagraphIndex(int paragraphIndex) {
        this.paragraphIndex = paragraphIndex;
    }

    public void setCurrentLevel(int currentLevel) {
        this.currentLevel = currentLevel;
    }

    public void setChapterIndex(int chapterIndex) {
        this.chapterIndex = chapterIndex;
    }

    public void setParentChapterIndex(int parentChapterIndex) {
        this.parentChapterIndex = parentChapterIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }
}
