/*
 * Empty marker class holding no data beyond its type.
 */
package org.geometerplus.android.fbreader.valviria.ui.event;

public class BookThoughtReplyRefreshEvent {
    public BookThoughtReplyRefreshEvent(){

    }
}
