/*
 * Bundles a thought id, a reply id, a sender name, and paragraph and chapter indexes; the
 * constructor copies each argument into the public field of the same name.
 */
package org.geometerplus.android.fbreader.valviria.ui.event;

public class BookThoughtEvent {
    public long thoughtId;
    public long replyId;
    public String sendName;
    public int paragraphIndex;
    public int chapterIndex;
    public BookThoughtEvent(long thoughtId,long replyId,String sendName,int paragraphIndex,int chapterIndex){
        this.thoughtId = thoughtId;
        this.replyId = replyId;
        this.sendName = sendName;
        this.paragraphIndex = paragraphIndex;
        this.chapterIndex = chapterIndex;
    }
}
