/*
 * Carries the long id of a book thought, set by the constructor.
 */
package org.geometerplus.android.fbreader.valviria.ui.event;

public class DeleteBookThoughtEventSuccess {
    public long bookThoughtId;
    public DeleteBookThoughtEventSuccess(long bookThoughtId){
        this.bookThoughtId = bookThoughtId;
    }
}
