/*
 * Flat holder for one audio or video lesson record, with plain getters and setters that do no
 * conversion. Counts and identifiers are ints and default to 0, while times and text are Strings
 * that default to null. Two fields are typed as Object, so their shape is decided wherever they
 * are filled.
 */
package com.k12n.presenter.net.bean;

public class AudioMusicBean {

    /**
     * An int field that was never set reads as 0, which cannot be told apart from a real value of
     * 0.
     */
    private int id;
    private String lessonName;
    /**
     * mainKnowledgeId and main_knowledge_id are separate fields with separate accessors. Setting
     * one leaves the other at 0, so callers must know which one was filled.
     */
    private int mainKnowledgeId;
    private int main_knowledge_id;
    /**
     * Duration is text while the counts below are ints, so arithmetic on duration needs parsing
     * first.
     */
    private String duration;
    private int teacherId;
    private String audioOrVideoFileUrl;
    /**
     * Typed as Object, so a caller must check the runtime type before casting; content is handled
     * the same way.
     */
    private Object knowledgeUrl;
    private int type;
    private int index;
    private int playingNum;
    private int favoriteNum;
    private int collectionNum;
    private String ctime;
    private String introduction;
    private String belongsSubject;
    /**
     * An int flag rather than a boolean. Any nonzero meaning is left to callers, and an unset
     * value reads as 0.
     */
    private int isTryingListen;
    private Object content;

    public String getAudioOrVideoFileUrl() {
        return audioOrVideoFileUrl;
    }

    public String getBelongsSubject() {
        return belongsSubject;
    }

    public int getCollectionNum() {
        return collectionNum;
    }

    public Object getContent() {
        return content;
    }

    public String getCtime() {
        return ctime;
    }

    public String getDuration() {
        return duration;
    }

    public int getFavoriteNum() {
        return favoriteNum;
    }

    public int getId() {
        return id;
    }

    public int getIndex() {
        return index;
    }

    public String getIntroduction() {
        return introduction;
    }

    public int getIsTryingListen() {
        return isTryingListen;
    }

    public Object getKnowledgeUrl() {
        return knowledgeUrl;
    }

    public String getLessonName() {
        return lessonName;
    }

    public int getMainKnowledgeId() {
        return mainKnowledgeId;
    }

    public int getMain_knowledge_id() {
        return main_knowledge_id;
    }

    public int getPlayingNum() {
        return playingNum;
    }

    public int getTeacherId() {
        return teacherId;
    }

    public int getType() {
        return type;
    }

    public void setAudioOrVideoFileUrl(String audioOrVideoFileUrl) {
        this.audioOrVideoFileUrl = audioOrVideoFileUrl;
    }

    public void setBelongsSubject(String belongsSubject) {
        this.belongsSubject = belongsSubject;
    }

    public void setCollectionNum(int collectionNum) {
        this.collectionNum = collectionNum;
    }

    public void setContent(Object content) {
        this.content = content;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setFavoriteNum(int favoriteNum) {
        this.favoriteNum = favoriteNum;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setIsTryingListen(int isTryingListen) {
        this.isTryingListen = isTryingListen;
    }

    public void setKnowledgeUrl(Object knowledgeUrl) {
        this.knowledgeUrl = knowledgeUrl;
    }

    public void setLessonName(String lessonName) {
        this.lessonName = lessonName;
    }

    public void setMainKnowledgeId(int mainKnowledgeId) {
        this.mainKnowledgeId = mainKnowledgeId;
    }

    public void setMain_knowledge_id(int main_knowledge_id) {
        this.main_knowledge_id = main_knowledge_id;
    }

    public void setPlayingNum(int playingNum) {
        this.playingNum = playingNum;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public void setType(int type) {
        this.type = type;
    }
}
