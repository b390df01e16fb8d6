/*
 * Carries a product id and hasLiked, kept as an int code rather than a boolean.
 */
package com.valviria.zdbooklibrary.ui.event;

/**
 * @description: 声音专辑点赞
 */

public class ClickLikeVoiceEvent {
    public long productId;
    public int hasLiked;

    public ClickLikeVoiceEvent(long productId, int hasLiked) {
        this.productId = productId;
        this.hasLiked = hasLiked;
    }
}
