/*
 * Abstract listener for voice playback events: total length on first play, start, pause, end of a
 * segment, and ongoing progress. Subclasses implement the five hooks and can attach any object as
 * a user tag.
 */
package com.valviria.booklibrarymvp.voice;

/**
 * 语音播放回调
 */
public abstract class VoicePlayCallBack {

    // 语音第一次播放，记录下语音长度
    public abstract void voiceTotalLength(long length, String bookPath);

    // 语音开始播放回调
    public abstract void playStart();

    // 暂停播放回调
    public abstract void playPause();

    // 完成一段语音回调
    public abstract void playFinish();

    // 语音正在播放回调
    public abstract void playDoing(long progress, String bookPath);

    /**
     * Opaque per-callback tag, null until setUserTag is called.
     */
    private Object userTag;

    public Object getUserTag() {
        return userTag;
    }

    public void setUserTag(Object userTag) {
        this.userTag = userTag;
    }
        
}
