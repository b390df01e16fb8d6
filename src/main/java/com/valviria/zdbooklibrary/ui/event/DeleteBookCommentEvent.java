/*
 * Carries a single list position as an int, stored unchanged.
 */
package com.valviria.zdbooklibrary.ui.event;

/**
 * @description: 删除书籍点评
 */
public class DeleteBookCommentEvent {
    public int position;

    public DeleteBookCommentEvent(int position) {
        this.position = position;
    }
}
