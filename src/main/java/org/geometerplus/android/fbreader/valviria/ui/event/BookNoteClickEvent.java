/*
 * Holds one int position in a public field for receivers.
 */
package org.geometerplus.android.fbreader.valviria.ui.event;

public class BookNoteClickEvent {
    public int position;
    public BookNoteClickEvent(int position){
        this.position = position;
    }
}
