/*
 * Callbacks for moving an item between positions or dismissing one by position.
 */
package com.k12n.customview.AudioPlayer.adapter;

public interface ItemTouchHelperAdapter {

    boolean onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);
}
