/*
 * Carries a single int position, set once by its constructor.
 */
package org.geometerplus.android.fbreader.valviria.ui.event;

public class BookMarkClickEvent {
    public int position;
    public BookMarkClickEvent(int position){
        this.position = position;
    }
}
