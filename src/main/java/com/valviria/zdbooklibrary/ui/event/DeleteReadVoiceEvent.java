/*
 * Carries a list position together with a page index; both are ints fixed at construction.
 */
package com.valviria.zdbooklibrary.ui.event;

/**
 * @description: 删除心声和最近播放
 */
public class DeleteReadVoiceEvent {
    public int position;
    public int fragmentPageIndex;

    public DeleteReadVoiceEvent(int position, int fragmentPageIndex) {
        this.position = position;
        this.fragmentPageIndex = fragmentPageIndex;
    }
}
