/*
 * Carries the position of the main comment whose child comments are removed.
 */
package com.valviria.zdbooklibrary.ui.event;

/**
 * desc   :  删除主评论的Item中的所有子评论,
 */

public class VoiceDetailCommentDeleteEvent {
    public int position;

    public VoiceDetailCommentDeleteEvent(int position) {
        this.position = position;
    }
}
