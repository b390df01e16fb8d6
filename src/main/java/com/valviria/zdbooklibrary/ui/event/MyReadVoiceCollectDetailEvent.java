/*
 * Carries the position of the clicked item in a collected list so its detail can be shown.
 */
package com.valviria.zdbooklibrary.ui.event;

/**
 * 在MyReadVoiceCollectFragment中点击binding的view浏览详细信息
 */

public class MyReadVoiceCollectDetailEvent {
    public int position;

    public MyReadVoiceCollectDetailEvent(int position) {
        this.position = position;
    }
}
