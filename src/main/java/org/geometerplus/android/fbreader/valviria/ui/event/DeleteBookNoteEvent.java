/*
 * Carries one int position, assigned once in the constructor.
 */
package org.geometerplus.android.fbreader.valviria.ui.event;

public class DeleteBookNoteEvent {
    public int position;
    public DeleteBookNoteEvent(int position){
        this.position = position;
    }
}
