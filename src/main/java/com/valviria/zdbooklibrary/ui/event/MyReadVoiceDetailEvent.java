/*
 * Carries the clicked list position and the index of the pager page that list belongs to.
 */
package com.valviria.zdbooklibrary.ui.event;

/**
 * desc   :  在我的读后感列表中,点击item的view浏览详细信息
 */

public class MyReadVoiceDetailEvent {
    public int position;
    public int fragmentPageIndex;

    public MyReadVoiceDetailEvent(int position, int fragmentPageIndex) {
        this.position = position;
        this.fragmentPageIndex = fragmentPageIndex;
    }
}
