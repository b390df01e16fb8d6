/*
 * Carries the item position to play and the pager page index, used to switch to the matching page.
 */
package com.valviria.zdbooklibrary.ui.event;

/**
 * desc   : 在我的读后感列表中,点击MyReadVoiceListPagerFragment底部的item切换人员后,用于跳转相对应的Fragment
 */

public class VoiceDetailPagePlayItemEvent {
    public int position;
    public int fragmentPageIndex;

    public VoiceDetailPagePlayItemEvent(int position, int fragmentPageIndex) {
        this.position = position;
        this.fragmentPageIndex = fragmentPageIndex;
    }
}
