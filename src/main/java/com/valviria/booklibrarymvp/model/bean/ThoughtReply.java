/*
 * Holds one reply in a thread about a book thought: sender and receiver ids and names, the
 * sender's avatar URL, the reply time and text, plus the thought id and chapter and paragraph
 * positions. Gson fills the annotated fields from their JSON keys. bookThoughtId, paragraphIndex
 * and chapterIndex have no key annotation, so they are set through the full constructor or the
 * setters. The accessors read and write fields with no checks.
 */
package com.valviria.booklibrarymvp.model.bean;

import com.google.gson.annotations.SerializedName;

public class ThoughtReply {
    @SerializedName(value = "ReplyId")
    public int replyId;

    /**
     * A long, while replyId, senderId and receiverId are int. Code that copies these ids must keep
     * the types apart.
     */
    public long bookThoughtId;
    @SerializedName(value = "SenderId")
    public int senderId;   //发送者id

    /**
     * Filled from the "HeaderUrl" key, even though the field is named sendHeaderUrl.
     */
    @SerializedName(value = "HeaderUrl")
    public String sendHeaderUrl;

    @SerializedName(value = "ReceiverId")
    public int receiverId;

    @SerializedName(value = "ReceiverName")
    public String receiverName;

    @SerializedName(value = "SendName")
    public String sendName; //发送者名称

    /**
     * The reply time, read from "ReplyTime" as a long with no unit conversion.
     */
    @SerializedName(value = "ReplyTime")
    public long time;

    @SerializedName(value = "ReplyContent")
    public String replyContent;

    /**
     * paragraphIndex and chapterIndex have no JSON key annotation, so they are set by the
     * constructor or the setters.
     */
    public int paragraphIndex;

    public int chapterIndex;

    /**
     * Arguments are taken in field order, and three of them are ints in a row: senderId,
     * receiverId and paragraphIndex. Swapping them compiles without error but stores wrong values.
     */
    public ThoughtReply(int replyId, long bookThoughtId, int senderId, String sendHeaderUrl, int receiverId, String receiverName, String sendName, long time, String replyContent, int paragraphIndex, int chapterIndex) {
        this.replyId = replyId;
        this.bookThoughtId = bookThoughtId;
        this.senderId = senderId;
        this.sendHeaderUrl = sendHeaderUrl;
        this.receiverId = receiverId;
        this.receiverName = receiverName;
        this.sendName = sendName;
        this.time = time;
        this.replyContent = replyContent;
        this.paragraphIndex = paragraphIndex;
        this.chapterIndex = chapterIndex;
    }

    /**
     * Creates an empty reply whose fields are filled later, for example by Gson or the setters.
     */
    public ThoughtReply() {
    }

    public long getBookThoughtId() {
        return bookThoughtId;
    }

    public int getChapterIndex() {
        return chapterIndex;
    }

    public int getParagraphIndex() {
        return paragraphIndex;
    }

    public int getReceiverId() {
        return receiverId;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public int getReplyId() {
        return replyId;
    }

    public String getSendHeaderUrl() {
        return sendHeaderUrl;
    }

    public String getSendName() {
        return sendName;
    }

    public int getSenderId() {
        return senderId;
    }

    public long getTime() {
        return time;
    }

    public void setBookThoughtId(long bookThoughtId) {
        this.bookThoughtId = bookThoughtId;
    }

    public void setChapterIndex(int chapterIndex) {
        this.chapterIndex = chapterIndex;
    }

    public void setParagraphIndex(int paragraphIndex) {
        this.paragraphIndex = paragraphIndex;
    }

    public void setReceiverId(int receiverId) {
        this.receiverId = receiverId;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public void setReplyId(int replyId) {
        this.replyId = replyId;
    }

    public void setSendHeaderUrl(String sendHeaderUrl) {
        this.sendHeaderUrl = sendHeaderUrl;
    }

    public void setSendName(String sendName) {
        this.sendName = sendName;
    }

    public void setSenderId(int senderId) {
        this.senderId = senderId;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
