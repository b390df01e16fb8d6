/*
 * Carries a book's id and name plus the index of the pager page the click came from.
 */
package com.valviria.zdbooklibrary.ui.event;

/**
 * desc   :  在个人中心的主页,点击RV中的某个Item然后跳转到BooksDetailFragment
 */

public class PersonalHomePageBookEvent {
    public long bookId;
    public String bookName;
    public int fragmentPageIndex;

    public PersonalHomePageBookEvent(long bookId, String bookName, int fragmentPageIndex) {
        this.bookId = bookId;
        this.bookName = bookName;
        this.fragmentPageIndex = fragmentPageIndex;
    }
}
