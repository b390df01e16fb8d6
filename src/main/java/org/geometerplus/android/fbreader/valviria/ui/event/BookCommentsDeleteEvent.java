/*
 * Carries a list position for a comment deletion; the three-argument form also sets the fragment
 * page count and comment id, which otherwise stay 0.
 */
package org.geometerplus.android.fbreader.valviria.ui.event;

public class BookCommentsDeleteEvent {
    public int position;
    public int fragmentPageCount;
    public int commentId;
    public BookCommentsDeleteEvent(int position){
        this.position = position;
    }
    public BookCommentsDeleteEvent(int fragmentPageCount, int position, int commentId){
        this.fragmentPageCount = fragmentPageCount;
        this.position = position;
        this.commentId = commentId;
    }
}
