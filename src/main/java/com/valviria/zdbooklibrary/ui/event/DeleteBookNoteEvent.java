/*
 * Carries one int position, public and set by the constructor.
 */
package com.valviria.zdbooklibrary.ui.event;

public class DeleteBookNoteEvent {
    public int position;

    public DeleteBookNoteEvent(int position) {
        this.position = position;
    }
}
