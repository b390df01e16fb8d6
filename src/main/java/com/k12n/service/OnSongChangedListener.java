package com.k12n.service;

import android.support.v4.media.session.PlaybackStateCompat;

import com.k12n.presenter.net.bean.Resource;

/**
 * @description 播放时对应的监听器
 */

public interface OnSongChangedListener {

    /**
     * 播放状态转变
     *
     * @param state
     */
    void onPlayBackStateChanged(PlaybackStateCompat state);

    /**
     * 播放的歌曲发生改变
     *
     * @param info
     */
    void onSongChanged(Resource info);

}
