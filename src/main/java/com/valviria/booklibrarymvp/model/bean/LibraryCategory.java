/*
 * Display model for a category header: three strings, a button flag and a page count.
 */
package com.valviria.booklibrarymvp.model.bean;

public class LibraryCategory {

    public String title;
    public String subTitle;
    public String buttonText;
    public boolean isShowButton;
    public int pageCount;

    public LibraryCategory(String title, String subTitle, String buttonText, boolean isShowButton, int pageCount) {
        this.title = title;
        this.subTitle = subTitle;
        this.buttonText = buttonText;

        this.isShowButton = isShowButton;
        this.pageCount = pageCount;
    }

    @Override
    public String toString() {
        // Only the three strings appear in the text, so two objects that differ only in
        // isShowButton or pageCount print the same.
        return "LibraryCategory{" +
                "title='" + title + '\'' +
                ", subTitle='" + subTitle + '\'' +
                ", buttonText='" + buttonText + '\'' +
                '}';
    }
}
