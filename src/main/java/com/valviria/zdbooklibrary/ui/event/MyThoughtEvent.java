/*
 * Carries the list position of a deleted thought entry.
 */
package com.valviria.zdbooklibrary.ui.event;

/**
 * desc   : 删除我的思考用于传值给ThoughtListRVAdapter
 */

public class MyThoughtEvent {

    public int position;

    public MyThoughtEvent(int position) {
        this.position = position;
    }
}
