/*
 * Carries the position of the child item whose like succeeded, so its row can update.
 */
package com.valviria.zdbooklibrary.ui.event;

/**
 * desc   :用于给VoiceCommentActivity发广播更新Item的数据
 */

public class VoiceCommentLikeEvent {
    //在VoiceDetailFragment中点击点赞,用于通知点赞成功
    public int childItemPosition;

    public VoiceCommentLikeEvent(int childItemPosition) {

        this.childItemPosition = childItemPosition;
    }
}
