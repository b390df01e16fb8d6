/*
 * Carries the product id whose full comment list should be opened.
 */
package com.valviria.zdbooklibrary.ui.event;

/**
 * desc   : 在BookDetailCommentFragment中,点击最热前三条/最新前三条上面文字后,跳转BookDetailCommentMoreFragment
 */

public class VoiceDetailMoreCommentEvent {
    public long productId;

    public VoiceDetailMoreCommentEvent(long productId) {
        this.productId = productId;
    }
}
