/*
 * Holds a page count and a BookDetailProvider.Holder, giving a receiver the int and a direct
 * reference to that holder.
 */
package com.valviria.zdbooklibrary.ui.event;

import com.valviria.zdbooklibrary.ui.adapter.provider.BookDetailProvider;

public class AddBookToShelfEvent {
    public int fragmentPageCount;
    public BookDetailProvider.Holder holder;

    public AddBookToShelfEvent(int fragmentPageCount, BookDetailProvider.Holder holder) {
        this.fragmentPageCount = fragmentPageCount;
        this.holder = holder;
    }
}
