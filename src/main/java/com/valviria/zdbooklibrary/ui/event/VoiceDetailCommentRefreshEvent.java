/*
 * Carries the product id whose comment list must be refreshed.
 */
package com.valviria.zdbooklibrary.ui.event;

/**
 * desc   : 如果主评论的删除,则需要刷新评论Item
 */

public class VoiceDetailCommentRefreshEvent {
    public long productId;

    public VoiceDetailCommentRefreshEvent(long productId) {
        this.productId = productId;
    }
}
