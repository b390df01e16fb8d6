/*
 * Carries the child item position and the id being replied to, passed from a child comment to its
 * main comment.
 */
package com.valviria.zdbooklibrary.ui.event;

/**
 * desc   :子评论传递给主评论的Item
 */

public class VoiceDetailCommentReplyEvent {
    //回复点击按钮
    public int childItemPosition;
    public long replyId;

    public VoiceDetailCommentReplyEvent(int childItemPosition, long replyId) {

        this.childItemPosition = childItemPosition;
        this.replyId = replyId;
    }
}
