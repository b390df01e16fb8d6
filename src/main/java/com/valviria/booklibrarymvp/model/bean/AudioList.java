/*
 * A user's audio list together with the owner and a count. No field has @SerializedName, so any
 * Gson mapping goes by field name, and every accessor reads or writes its field directly.
 */
package com.valviria.booklibrarymvp.model.bean;

import java.util.List;

/**
 * ClassName:AudioList
 * Function：语音列表
 */

public class AudioList {

    /**
     * hisVoiceCount is stored separately and is not computed from the size of this list.
     */
    public List<MyReadVoiceList.MyReadVoice> audios;//数据
    public int userId;//用户id
    public String userName;//用户名字
    public int viewMemberId;//屏蔽
    public int hisVoiceCount;//语音个数

    public List<MyReadVoiceList.MyReadVoice> getAudios() {
        return audios;
    }

    public int getHisVoiceCount() {
        return hisVoiceCount;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public int getViewMemberId() {
        return viewMemberId;
    }

    public void setAudios(List<MyReadVoiceList.MyReadVoice> audios) {
        this.audios = audios;
    }

    public void setHisVoiceCount(int hisVoiceCount) {
        this.hisVoiceCount = hisVoiceCount;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setViewMemberId(int viewMemberId) {
        this.viewMemberId = viewMemberId;
    }
}
