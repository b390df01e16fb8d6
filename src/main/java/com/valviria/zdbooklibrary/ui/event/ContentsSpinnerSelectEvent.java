/*
 * Pairs a page count with an index, both ints stored unchanged by the constructor.
 */
package com.valviria.zdbooklibrary.ui.event;

/**
 * @description: 听书详情多级目录
 */
public class ContentsSpinnerSelectEvent {
    public int fragmentPageCount;
    public int index;

    public ContentsSpinnerSelectEvent(int fragmentPageCount, int index) {
        this.fragmentPageCount = fragmentPageCount;
        this.index = index;
    }
}
