/*
 * Holds the voice comments Gson reads from CommentList, each one a VoiceComment, together with the
 * CommentCount value.
 */
package com.valviria.booklibrarymvp.model.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VoiceCommentList {

    /**
     * commentCount is taken from the JSON and is not computed from voiceComments, so the two can
     * differ.
     */
    @SerializedName("CommentCount")
    public int commentCount;

    public long productId;
    @SerializedName("CommentList")
    public List<VoiceComment> voiceComments;

    public int getCommentCount() {
        return commentCount;
    }

    public List<VoiceComment> getVoiceComments() {
        return voiceComments;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setVoiceComments(List<VoiceComment> voiceComments) {
        this.voiceComments = voiceComments;
    }

}
