/*
 * Carries a receiver selector and the position of the item whose playback pauses.
 */
package com.valviria.zdbooklibrary.ui.event;

/**
 * desc   : 在PersonalHomePageActivity中,点击RV中的某个Item的播放按钮,
 */

public class MyReadVoicePauseEvent {
    public int which;//广播接收者哪个
    public int position;

    public MyReadVoicePauseEvent(int which, int position) {
        this.which = which;
        this.position = position;
    }
}
