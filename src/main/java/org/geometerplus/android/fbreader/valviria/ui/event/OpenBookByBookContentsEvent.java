/*
 * Holds a single int position in a public field.
 */
package org.geometerplus.android.fbreader.valviria.ui.event;

public class OpenBookByBookContentsEvent {
    public int position;
    public OpenBookByBookContentsEvent(int position){
        this.position = position;
    }
}
