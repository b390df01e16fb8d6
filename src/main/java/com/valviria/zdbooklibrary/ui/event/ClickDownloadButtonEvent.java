/*
 * Same shape as the read-button event: a page count plus a BookDetailProvider.Holder reference
 * handed straight to the receiver.
 */
package com.valviria.zdbooklibrary.ui.event;

import com.valviria.zdbooklibrary.ui.adapter.provider.BookDetailProvider;

/**
 * @description: 下载按钮
 */
public class ClickDownloadButtonEvent {
    public int fragmentPageCount;
    public BookDetailProvider.Holder holder;

    public ClickDownloadButtonEvent(int fragmentPageCount, BookDetailProvider.Holder holder) {
        this.fragmentPageCount = fragmentPageCount;
        this.holder = holder;
    }
}
