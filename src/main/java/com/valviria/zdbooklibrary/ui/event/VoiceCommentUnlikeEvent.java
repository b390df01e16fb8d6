/*
 * Carries the position of the child item whose like was withdrawn, so its row can update.
 */
package com.valviria.zdbooklibrary.ui.event;

/**
 * desc   :用于给VoiceCommentActivity发广播更新Item的数据
 */

public class VoiceCommentUnlikeEvent {
    //在VoiceDetailFragment中点击取消点赞,用于通知取消点赞成功
    public int childItemPosition;

    public VoiceCommentUnlikeEvent(int childItemPosition) {

        this.childItemPosition = childItemPosition;
    }
}
