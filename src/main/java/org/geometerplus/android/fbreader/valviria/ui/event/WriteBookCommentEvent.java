/*
 * Empty marker class; receivers react to its type alone.
 */
package org.geometerplus.android.fbreader.valviria.ui.event;

public class WriteBookCommentEvent {
    public WriteBookCommentEvent(){

    }
}
