/*
 * Carries the pager page index on which to play the previous item.
 */
package com.valviria.zdbooklibrary.ui.event;

/**
 * desc   : 在读后感详情页,点击preview按钮,用于播放上一条数据
 */

public class VoiceDetailPreviousPlayEvent {
    public int fragmentPageIndex;

    public VoiceDetailPreviousPlayEvent(int fragmentPageIndex) {
        this.fragmentPageIndex = fragmentPageIndex;
    }
}
