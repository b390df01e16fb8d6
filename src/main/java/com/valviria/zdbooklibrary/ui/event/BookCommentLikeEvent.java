/*
 * Carries a list position plus two int codes, likeType and objectType, whose values are not
 * interpreted here.
 */
package com.valviria.zdbooklibrary.ui.event;

public class BookCommentLikeEvent {
    public int position;
    public int likeType;
    public int objectType;

    public BookCommentLikeEvent(int position, int likeType, int objectType) {
        this.position = position;
        this.likeType = likeType;
        this.objectType = objectType;
    }
}
