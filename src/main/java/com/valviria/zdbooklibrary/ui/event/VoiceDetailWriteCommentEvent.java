/*
 * Carries the product id to comment on and a fromBottom flag telling the receiver where the
 * request came from.
 */
package com.valviria.zdbooklibrary.ui.event;

/**
 * desc   : BookDetailCommentFragment中,点击书籍评论-->跳转到VoiceDetailCommentWriteFragment
 */

public class VoiceDetailWriteCommentEvent {
    public long productId;
    public boolean fromBottom;

    public VoiceDetailWriteCommentEvent(long productId, boolean fromBottom) {
        this.productId = productId;
        this.fromBottom = fromBottom;
    }
}
