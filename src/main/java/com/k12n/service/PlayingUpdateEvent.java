/*
 * Holds one shared, mutable playing flag, reached through getInstance and read or changed with
 * getIsPlaying and setIsPlaying. The public string fields sit beside it with fixed default text
 * and are not read in this class.
 */
package com.k12n.service;

public class PlayingUpdateEvent {
    public String type = "";
    // 选地址
    public String select_address = "select_address";
    // 编辑地址
    public String edit_address = "edit_address";
    public String solicitation_one = "solicitation_one";
    public int position;
    public String delete;
    private boolean isPlaying;
    /**
     * The single instance is created with isPlaying true, so getIsPlaying reports playing until
     * something sets it false.
     */
    private static PlayingUpdateEvent mPlayingUpdateEvent = new PlayingUpdateEvent(true);

    public static PlayingUpdateEvent getInstance() {
        return mPlayingUpdateEvent;
    }

    private PlayingUpdateEvent(boolean _isPlaying) {
        this.isPlaying = _isPlaying;
    }

    public boolean getIsPlaying() {
        return isPlaying;
    }

    public void setIsPlaying(boolean isPlaying) {
        this.isPlaying = isPlaying;
    }

}
