/*
 * Carries the pager page index on which to play the next item.
 */
package com.valviria.zdbooklibrary.ui.event;

/**
 * desc   : 在读后感详情页,点击next按钮,用于播放下一条数据
 */

public class VoiceDetailNextPlayEvent {
    public int fragmentPageIndex;

    public VoiceDetailNextPlayEvent(int fragmentPageIndex) {
        this.fragmentPageIndex = fragmentPageIndex;
    }
}
