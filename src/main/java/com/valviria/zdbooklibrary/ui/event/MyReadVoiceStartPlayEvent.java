/*
 * Carries a receiver selector and the position of the item whose playback should start, the
 * counterpart of the pause event.
 */
package com.valviria.zdbooklibrary.ui.event;

/**
 * desc   : 在PersonalHomePageActivity中,点击RV中的某个Item的播放按钮,
 */

public class MyReadVoiceStartPlayEvent {
    public int which;//广播接收者哪个
    public int position;

    public MyReadVoiceStartPlayEvent(int which, int position) {
        this.which = which;
        this.position = position;
    }
}
