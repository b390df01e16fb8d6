/*
 * Carries a single int position assigned by the constructor.
 */
package org.geometerplus.android.fbreader.valviria.ui.event;

public class BookThoughtDeleteEvent {
    public int position;
    public BookThoughtDeleteEvent(int position){
        this.position = position;
    }
}
