/*
 * Bound service that plays one recording at a time from a list of paths. onBind takes the list and
 * play mode from the binding intent, and MsgBinder hands clients the service. Clients then drive
 * it with startPlay, pausePlay and releasePlay and hear back through one OnPlayCallback. Each new
 * item gets a fresh MediaPlayer prepared asynchronously; a pause that arrives before preparation
 * ends is held until the next startPlay. In mode 1 each completion starts the next item until the
 * list ends.
 */
package org.geometerplus.android.fbreader.zhidu;

import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;

/**
 * 播放朗读录音的服务：按序号播放地址列表中的一条录音，并回调开始、进度、暂停和结束。
 * sound_play_mode 为 1 时，一条播完接着播下一条。
 */
public class SoundService extends Service {
    public static final String SOUND_PATH_LIST_EXTRA = "sound_path_list";
    public static final String SOUND_STATUS_EXTRA = "sound_status";
    public static final String SOUND_PLAY_MODE_EXTRA = "sound_play_mode";

    public interface OnPlayCallback {
        void onStartPlay(int position);

        void onPausePlay(int position);

        void onPlaying(int position, int currentDuration, int totalDuration);

        void onCompletionPlay(int position);
    }

    public class MsgBinder extends Binder {
        public SoundService getService() {
            return SoundService.this;
        }
    }

    private final MsgBinder mBinder = new MsgBinder();
    /**
     * The handler uses the main looper, so progress reports arrive on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private MediaPlayer mMediaPlayer;
    private OnPlayCallback mOnPlayCallback;
    private ArrayList<String> mSoundPaths = new ArrayList<>();
    private int mPlayMode = 0;
    /**
     * -1 means no item is selected, and releasePlay restores it.
     */
    private int mPosition = -1;
    /**
     * True only between onPrepared and the next release; start, pause and progress queries are
     * guarded by it.
     */
    private boolean mPrepared = false;
    /**
     * Set when a pause arrives before preparation has finished, so onPrepared leaves the player
     * ready without starting it.
     */
    private boolean mPausePending = false;

    /**
     * Reports every 500 ms while the player is prepared and playing; once it is not, the task
     * stops reposting itself.
     */
    private final Runnable mProgressTask = new Runnable() {
        @Override
        public void run() {
            if (mMediaPlayer != null && mPrepared && mMediaPlayer.isPlaying()) {
                if (mOnPlayCallback != null) {
                    mOnPlayCallback.onPlaying(mPosition, mMediaPlayer.getCurrentPosition(), mMediaPlayer.getDuration());
                }
                mHandler.postDelayed(this, 500);
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        if (intent != null) {
            ArrayList<String> paths = intent.getStringArrayListExtra(SOUND_PATH_LIST_EXTRA);
            if (paths != null) {
                // A missing extra keeps the current list, and the mode defaults to 0, which means
                // no auto-advance.
                mSoundPaths = paths;
            }
            mPlayMode = intent.getIntExtra(SOUND_PLAY_MODE_EXTRA, 0);
        }
        return mBinder;
    }

    public void setOnPlayCallback(OnPlayCallback onPlayCallback) {
        mOnPlayCallback = onPlayCallback;
    }

    /**
     * 播放第 position 条；正在暂停的同一条则接着播放
     */
    public void startPlay(int position, ArrayList<String> soundPaths) {
        if (soundPaths != null) {
            mSoundPaths = soundPaths;
        }
        // Out-of-range positions are ignored, and the current playback stays as it is.
        if (position < 0 || position >= mSoundPaths.size()) {
            return;
        }
        // For the same item, already prepared and not playing, the existing player resumes instead
        // of reloading. This is also how a pending pause is lifted.
        if (position == mPosition && mMediaPlayer != null && mPrepared && !mMediaPlayer.isPlaying()) {
            mMediaPlayer.start();
            onStarted();
            return;
        }
        // Any other item drops the old player and clears the prepared and pending-pause flags
        // before the new one is built.
        releasePlayer();
        mPosition = position;
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mPrepared = true;
                // A pause requested during preparation wins, so the player stays ready but silent.
                if (mPausePending) {
                    return;
                }
                mp.start();
                onStarted();
            }
        });
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // The index is kept before startPlay changes mPosition, so the completion callback
                // names the item that finished.
                int finished = mPosition;
                mHandler.removeCallbacks(mProgressTask);
                if (mOnPlayCallback != null) {
                    mOnPlayCallback.onCompletionPlay(finished);
                }
                // For example, with three paths in mode 1, finishing item 1 starts item 2, and
                // finishing item 2 stops because 3 is not less than 3.
                if (mPlayMode == 1 && finished + 1 < mSoundPaths.size()) {
                    startPlay(finished + 1, mSoundPaths);
                }
            }
        });
        mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                Log.d("voice", "SoundService onError what:" + what + " extra:" + extra);
                // The position is captured before the release resets the player, and the failure
                // is then reported through onPausePlay.
                int failed = mPosition;
                releasePlayer();
                if (mOnPlayCallback != null) {
                    mOnPlayCallback.onPausePlay(failed);
                }
                // Returning true marks the error as handled, so the completion listener does not
                // also fire.
                return true;
            }
        });
        try {
            mMediaPlayer.setDataSource(mSoundPaths.get(position));
            mMediaPlayer.prepareAsync();
        } catch (Exception e) {
            Log.d("voice", "SoundService startPlay error:" + e);
            releasePlayer();
            if (mOnPlayCallback != null) {
                mOnPlayCallback.onPausePlay(position);
            }
        }
    }

    private void onStarted() {
        if (mOnPlayCallback != null) {
            mOnPlayCallback.onStartPlay(mPosition);
        }
        // Removing before posting keeps a single progress loop running after repeated starts.
        mHandler.removeCallbacks(mProgressTask);
        mHandler.post(mProgressTask);
    }

    public void pausePlay() {
        if (mMediaPlayer != null && mPrepared && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
        }
        // A player still preparing cannot be paused yet, so the request is recorded for
        // onPrepared.
        if (mMediaPlayer != null && !mPrepared) {
            mPausePending = true;
        }
        mHandler.removeCallbacks(mProgressTask);
        // onPausePlay is sent even when nothing was playing.
        if (mOnPlayCallback != null) {
            mOnPlayCallback.onPausePlay(mPosition);
        }
    }

    public void releasePlay() {
        releasePlayer();
        // Clearing the position makes the next startPlay build a new player for any index.
        mPosition = -1;
    }

    private void releasePlayer() {
        mHandler.removeCallbacks(mProgressTask);
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        mPrepared = false;
        mPausePending = false;
    }

    @Override
    public void onDestroy() {
        releasePlay();
        super.onDestroy();
    }
}
