/*
 * Models one voice comment as Gson parses it: the comment's text, time and like counts, the
 * author's id, name and header URL, and a nested list of Reply objects under the ReplyList key.
 * The SerializedName keys decide which JSON fields fill each member; members without one are
 * matched by their Java names. Reply carries sender, receiver, content and time under the same
 * names as the ThoughtReply columns stored by ThoughtReplyDao, though its JSON keys differ.
 */
package com.valviria.booklibrarymvp.model.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VoiceComment {

    @SerializedName("ID")
    public long commentId;

    @SerializedName("CommentTime")
    public long commentTime;
    @SerializedName("Description")
    public String description;
    @SerializedName("LikeCount")
    public int likeCount;
    /**
     * liked and unliked are kept as the raw ints the JSON holds, next to the LikeCount and
     * NotLikeCount totals.
     */
    @SerializedName("Liked")
    public int liked;
    @SerializedName("NotLikeCount")
    public int unLikeCount;
    @SerializedName("Unliked")
    public int unliked;

    /**
     * myselef and productId have no SerializedName and no accessors; Gson fills them only from
     * JSON keys spelled exactly myselef and productId.
     */
    public int myselef;
    public long productId;

    /**
     * replyCount comes from its own JSON key and is not derived from the size of replies.
     */
    @SerializedName("ReplyCount")
    public int replyCount;

    @SerializedName("HeaderUrl")
    public String userHeaderUrl;
    @SerializedName("MemberId")
    public int userId;
    @SerializedName("MemberName")
    public String userName;

    /**
     * Gson builds one Reply per element of ReplyList; when the key is absent the field stays null,
     * so getReplies can return null.
     */
    @SerializedName("ReplyList")
    public List<Reply> replies;

    public long getCommentId() {
        return commentId;
    }

    public long getCommentTime() {
        return commentTime;
    }

    public String getDescription() {
        return description;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public int getLiked() {
        return liked;
    }

    public List<Reply> getReplies() {
        return replies;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public int getUnLikeCount() {
        return unLikeCount;
    }

    public int getUnliked() {
        return unliked;
    }

    public String getUserHeaderUrl() {
        return userHeaderUrl;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setCommentId(long commentId) {
        this.commentId = commentId;
    }

    public void setCommentTime(long commentTime) {
        this.commentTime = commentTime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setLiked(int liked) {
        this.liked = liked;
    }

    public void setReplies(List<Reply> replies) {
        this.replies = replies;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    public void setUnLikeCount(int unLikeCount) {
        this.unLikeCount = unLikeCount;
    }

    public void setUnliked(int unliked) {
        this.unliked = unliked;
    }

    public void setUserHeaderUrl(String userHeaderUrl) {
        this.userHeaderUrl = userHeaderUrl;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * 回复
     */
    public class Reply {

        /**
         * Reply is an inner, non-static class, so each instance is tied to an enclosing
         * VoiceComment.
         */
        @SerializedName("ReceiverId")
        public int receiverId;

        @SerializedName("ReceiverName")
        public String receiverName;
        @SerializedName("ReplyContent")
        public String replyContent;

        @SerializedName("ReplyId")
        public int replyId;

        /**
         * ReplyTime is read into a long named time, matching the long TIME column in
         * ThoughtReplyDao.
         */
        @SerializedName("ReplyTime")
        public long time;
        /**
         * The JSON key HeaderUrl fills sendHeaderUrl here, the same key VoiceComment uses for the
         * comment author's userHeaderUrl.
         */
        @SerializedName("HeaderUrl")
        public String sendHeaderUrl;
        @SerializedName("SendName")
        public String sendName;
        @SerializedName("SenderId")
        public int senderId;

        /**
         * commentId and productId have no SerializedName or accessors; Gson sets them only from
         * keys with these exact names, and otherwise they stay 0.
         */
        public long commentId;
        public long productId;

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


}
