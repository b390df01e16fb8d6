/*
 * Holds a thought id with like type, object type, list position and fragment page count. Note that
 * the constructor takes fragmentPageCount first, ahead of thoughtId, unlike the field order.
 */
package org.geometerplus.android.fbreader.valviria.ui.event;

public class BookThoughtsLikeEvent {
    public long thoughtId;
    public int likeType;
    public int objectType;
    public int position;
    public int fragmentPageCount;
    public BookThoughtsLikeEvent(int fragmentPageCount,long thoughtId,int likeType,int objectType,int position){
        this.fragmentPageCount = fragmentPageCount;
        this.thoughtId = thoughtId;
        this.likeType = likeType;
        this.objectType = objectType;
        this.position = position;
    }
}
