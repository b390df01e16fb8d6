package com.k12n.customview.AudioPlayer.adapter;

/**
 * 用于接口回调，自定义ItemTouch的高亮显示
 */
public interface ItemTouchHelperViewHolder {

    // 当我们选中的时候来回调
    void onItemSelected();

    // 当我们取消的时候来进行回调
    void onItemClear();
}
