/*
 * Carries the position where the newly posted comment should be inserted.
 */
package com.valviria.zdbooklibrary.ui.event;

/**
 * desc   :  带position参数,因为发布后无需刷新整个加载中界面,仅需添加item即可
 */

public class WriteBookCommentEvent {
    public int position;

    public WriteBookCommentEvent(int position) {
        this.position = position;
    }
}
