/*
 * Plays one audio source at a time by URL through a single shared MediaPlayer and reports total
 * length, start, pause, progress and finish to one VoicePlayCallBack. startPlayByUrl stops any
 * previous playback, prepares asynchronously and starts in onPrepared. continueOrPausePlay toggles
 * between the playing and paused flags. Completion, errors and stopPlay all end in release and
 * playFinish, and progress ticks run on the main looper every 500 ms only while the playing flag
 * is set.
 */
package com.valviria.booklibrarymvp.voice;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

/**
 * 语音播放管理(单例): 按地址播放一段语音, 通过VoicePlayCallBack报告长度、开始、暂停、进度和结束
 */
public class VoiceManager {

    /**
     * Created on the first getInstance call; later calls return it unchanged, whatever arguments
     * they pass.
     */
    private static VoiceManager sInstance;

    private final Context mContext;
    /**
     * The handler uses the main looper, so progress callbacks arrive on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private MediaPlayer mMediaPlayer;
    private VoicePlayCallBack mVoicePlayCallBack;
    private String mPlayFileUrl;
    private boolean mPlaying;
    private boolean mPause;

    /**
     * Reposts itself every 500 ms; once playing stops or the player is released it does not
     * repost, which ends the loop.
     */
    private final Runnable mProgressRunnable = new Runnable() {
        @Override
        public void run() {
            if (mMediaPlayer != null && mPlaying) {
                if (mVoicePlayCallBack != null) {
                    mVoicePlayCallBack.playDoing(mMediaPlayer.getCurrentPosition(), mPlayFileUrl);
                }
                mHandler.postDelayed(this, 500);
            }
        }
    };

    private VoiceManager(Context context) {
        // Keeps the application context so that the singleton does not hold on to an activity.
        mContext = context.getApplicationContext();
    }

    public static synchronized VoiceManager getInstance(Context context, int userId) {
        if (sInstance == null) {
            sInstance = new VoiceManager(context);
        }
        return sInstance;
    }

    public Context getContext() {
        return mContext;
    }

    public void setVoicePlayListener(VoicePlayCallBack voicePlayCallBack) {
        mVoicePlayCallBack = voicePlayCallBack;
    }

    public String getPlayFileUrl() {
        return mPlayFileUrl;
    }

    public boolean isOpen() {
        return mMediaPlayer != null;
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    public boolean isPause() {
        return mPause;
    }

    /**
     * Calling stopPlay first releases the earlier player and, if there was one, reports playFinish
     * for it before the new source begins.
     */
    public void startPlayByUrl(String url) {
        stopPlay();
        mPlayFileUrl = url;
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // The total length is reported before playback starts, so listeners can size their
                // progress display first.
                if (mVoicePlayCallBack != null) {
                    mVoicePlayCallBack.voiceTotalLength(mp.getDuration(), mPlayFileUrl);
                }
                mp.start();
                mPlaying = true;
                mPause = false;
                if (mVoicePlayCallBack != null) {
                    mVoicePlayCallBack.playStart();
                }
                // Begins the progress loop; the first tick runs right after this callback returns.
                mHandler.post(mProgressRunnable);
            }
        });
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                stopPlay();
            }
        });
        mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                stopPlay();
                // Returning true marks the error as handled, so the completion listener does not
                // also fire.
                return true;
            }
        });
        try {
            mMediaPlayer.setDataSource(url);
            mMediaPlayer.prepareAsync();
        } catch (IOException | IllegalArgumentException | IllegalStateException e) {
            stopPlay();
        }
    }

    //播放中则暂停, 暂停中则继续
    public void continueOrPausePlay() {
        if (mMediaPlayer == null) {
            return;
        }
        if (mPlaying) {
            mMediaPlayer.pause();
            mPlaying = false;
            mPause = true;
            if (mVoicePlayCallBack != null) {
                mVoicePlayCallBack.playPause();
            }
        } else if (mPause) {
            mMediaPlayer.start();
            mPlaying = true;
            mPause = false;
            if (mVoicePlayCallBack != null) {
                mVoicePlayCallBack.playStart();
            }
            // Restarts the progress loop, which stopped itself at the pause.
            mHandler.post(mProgressRunnable);
        }
    }

    public void stopPlay() {
        // Pending progress callbacks are removed before the null check, so a queued tick is
        // cancelled even when no player is open.
        mHandler.removeCallbacks(mProgressRunnable);
        if (mMediaPlayer == null) {
            return;
        }
        mMediaPlayer.release();
        mMediaPlayer = null;
        mPlaying = false;
        mPause = false;
        if (mVoicePlayCallBack != null) {
            // playFinish is reported alike for natural completion, errors, explicit stops and
            // replacement by a new URL.
            mVoicePlayCallBack.playFinish();
        }
    }
}
