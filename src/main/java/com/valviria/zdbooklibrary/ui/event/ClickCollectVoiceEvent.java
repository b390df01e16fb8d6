/*
 * Carries a product id and hasCollect, which is an int state code rather than a boolean.
 */
package com.valviria.zdbooklibrary.ui.event;

/**
 * @description: 声音专辑收藏
 */

public class ClickCollectVoiceEvent {
    public long productId;
    public int hasCollect;

    public ClickCollectVoiceEvent(long productId, int hasCollect) {
        this.productId = productId;
        this.hasCollect = hasCollect;
    }
}
