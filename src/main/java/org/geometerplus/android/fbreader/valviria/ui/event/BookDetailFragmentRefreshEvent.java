/*
 * Empty marker class with no data; only its type carries meaning.
 */
package org.geometerplus.android.fbreader.valviria.ui.event;

public class BookDetailFragmentRefreshEvent {
    public BookDetailFragmentRefreshEvent(){

    }
}
