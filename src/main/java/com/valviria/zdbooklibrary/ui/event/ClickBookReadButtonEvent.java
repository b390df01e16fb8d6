/*
 * Holds a page count and a BookDetailProvider.Holder; the holder is kept by reference, so a
 * receiver works on the same holder instance the sender passed.
 */
package com.valviria.zdbooklibrary.ui.event;

import com.valviria.zdbooklibrary.ui.adapter.provider.BookDetailProvider;

/**
 * @description: 阅读按钮
 */
public class ClickBookReadButtonEvent {
    public int fragmentPageCount;
    public BookDetailProvider.Holder holder;

    public ClickBookReadButtonEvent(int fragmentPageCount, BookDetailProvider.Holder holder) {
        this.fragmentPageCount = fragmentPageCount;
        this.holder = holder;
    }
}
