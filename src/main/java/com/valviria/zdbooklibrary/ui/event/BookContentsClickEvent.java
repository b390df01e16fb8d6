/*
 * Holds a page count and a position, both plain ints fixed at construction and read as public
 * fields.
 */
package com.valviria.zdbooklibrary.ui.event;

/**
 * @description: 听书详情-目录
 */
public class BookContentsClickEvent {
    public int fragmentPageCount;
    public int position;

    public BookContentsClickEvent(int fragmentPageCount, int position) {
        this.fragmentPageCount = fragmentPageCount;
        this.position = position;
    }
}
