/*
 * Carries the reply text, the child item position and the id being replied to, once a reply is
 * submitted.
 */
package com.valviria.zdbooklibrary.ui.event;

/**
 * desc   :用于主评论获取子评论的内容和创建者
 */

public class VoiceDetailCommentReplySubmitEvent {
    //回复点击按钮
    public int childItemPosition;
    public String content;
    public long replyId;

    public VoiceDetailCommentReplySubmitEvent(int childItemPosition, String content, long replyId) {

        this.childItemPosition = childItemPosition;
        this.content = content;
        this.replyId = replyId;
    }
}
