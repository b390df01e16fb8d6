/*
 * Carries the list position, the id of the object being reported and that object's type code, all
 * set by one constructor.
 */
package com.valviria.zdbooklibrary.ui.event;

/**
 * desc   :  在RefreshDialog中点击投诉传递给VoiceDetailCommentFragment当前走到了那个Item
 *           value:  为了投诉类型,objectType 组评论-2,主评论-1,子评论-3
 */

public class VoiceComplainEvent {
    public int position;
    public long objectId;
    public int objectType;

    public VoiceComplainEvent(int position, long objectId, int objectType) {
        this.position = position;
        this.objectId = objectId;
        this.objectType = objectType;
    }
}
