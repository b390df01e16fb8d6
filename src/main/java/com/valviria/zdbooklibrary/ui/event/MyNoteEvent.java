/*
 * Carries the list position of a deleted note.
 */
package com.valviria.zdbooklibrary.ui.event;

/**
 * desc   : 删除我的笔记用于传值给NoteListRVAdapter
 */

public class MyNoteEvent {

    public int position;

    public MyNoteEvent(int position) {
        this.position = position;
    }
}
