/*
 * Carries a book ID, book name and fragment page index; the ID is a long here, whereas the user
 * events use int.
 */
package com.valviria.booklibrarymvp.event;

public class PersonalHomePageBookEvent {

    public long  bookId;
    public String bookName;
    public int fragmentPageIndex;

    public PersonalHomePageBookEvent(long bookId, String bookName, int fragmentPageIndex) {
        this.bookId = bookId;
        this.bookName = bookName;
        this.fragmentPageIndex = fragmentPageIndex;
    }
}
