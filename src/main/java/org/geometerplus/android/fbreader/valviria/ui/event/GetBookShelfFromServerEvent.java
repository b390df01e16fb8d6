/*
 * Marker class with no fields; only its type carries meaning.
 */
package org.geometerplus.android.fbreader.valviria.ui.event;

public class GetBookShelfFromServerEvent {
    public GetBookShelfFromServerEvent(){

    }
}
