/*
 * Carries the item position to start playing and the index of the pager page it belongs to.
 */
package com.valviria.zdbooklibrary.ui.event;

/**
 * desc   :  点击MyReadVoicePlayPagerFragment的播放按钮,用于播放当前读后感列表中第一条数据,默认连播
 */

public class MyReadVoicePlayEvent {
    public int position;
    public int fragmentPageIndex;

    public MyReadVoicePlayEvent(int position, int fragmentPageIndex) {
        this.position = position;
        this.fragmentPageIndex = fragmentPageIndex;
    }

}
