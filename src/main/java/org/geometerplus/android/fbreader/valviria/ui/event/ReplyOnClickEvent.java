/*
 * Bundles what a reply click carries: the clicked View, reply id and text, thought id, sender name
 * and id, parent and child list positions, and paragraph and chapter indexes.
 */
package org.geometerplus.android.fbreader.valviria.ui.event;

import android.view.View;

public class ReplyOnClickEvent {
    public View view;
    //回复Id
    public long replyId;
    public String replyContent;
    public long thoughtId;
    public String sendName;
    public int sendId;
    public int parentPosition;
    public int position;
    public int paragraphIndex;
    public int chapterIndex;
    /**
     * Arguments map one-to-one, in declaration order, onto the public fields; the View is stored
     * by reference, so the event keeps it reachable for as long as the event itself is referenced.
     */
    public ReplyOnClickEvent(View view,long replyId,String replyContent,long thoughtId,String sendName,int sendId,int parentPosition,int position,int paragraphIndex,int chapterIndex){
        this.view = view;
        this.replyId = replyId;
        this.replyContent = replyContent;
        this.thoughtId = thoughtId;
        this.sendName = sendName;
        this.sendId = sendId;
        this.parentPosition = parentPosition;
        this.position = position;
        this.paragraphIndex = paragraphIndex;
        this.chapterIndex = chapterIndex;
    }
}
