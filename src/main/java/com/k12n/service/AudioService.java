/*
 * Plays a list of audio URLs. onBind takes the list and start index from the intent and calls the
 * binder's play. play releases the old MediaPlayer, builds a new one and prepares it
 * asynchronously; once prepared it starts and broadcasts the track. Completion moves to the next
 * track, wrapping around. The binder and service share mediaPlayer, musicList, position and
 * failedCount. A track whose setup throws is skipped, but at most as many times in a row as the
 * list has tracks.
 */
package com.k12n.service;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;

import com.k12n.presenter.net.bean.Resource;

import java.util.ArrayList;
import java.util.List;

/**
 * 音频播放服务：绑定时从 intent 取播放列表 "musicList"(ArrayList&lt;Resource&gt;)和起始位置 "position"，
 * 用 MediaPlayer 播放 res_url；准备好后发送 "com.k12.audio_prepared"(附带 "musicBean")，
 * 切歌前发送 "com.k12.audio_preplaynext"。
 */
public class AudioService extends Service {

    private MediaPlayer mediaPlayer;
    private List<Resource> musicList = new ArrayList<>();
    /**
     * This is the index of the current track. playNext and playPre keep it within 0 to size minus
     * 1 by wrapping.
     */
    private int position;
    /**
     * Counts tracks in a row whose setup threw. It resets on a successful prepare, or once every
     * track has failed, which stops endless skipping.
     */
    private int failedCount;
    private final AudioBinder binder = new AudioBinder();

    @Override
    public IBinder onBind(Intent intent) {
        Object list = intent.getSerializableExtra("musicList");
        // Without a list the service still binds but plays nothing, and the previous list stays.
        if (list instanceof List) {
            musicList = (List<Resource>) list;
            // The position must lie inside the list, since play reads it with musicList.get and
            // does no range check.
            position = intent.getIntExtra("position", 0);
            binder.play();
        }
        return binder;
    }

    @Override
    public void onDestroy() {
        // Releases the player when the service is destroyed.
        binder.stop();
        super.onDestroy();
    }

    public class AudioBinder extends Binder {

        private void play() {
            if (musicList.isEmpty()) return;
            // Any current player is released first, so only one MediaPlayer exists at a time.
            stop();
            final Resource music = musicList.get(position);
            mediaPlayer = new MediaPlayer();
            try {
                mediaPlayer.setDataSource(music.getRes_url());
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        // A track that prepares successfully ends the failure run.
                        failedCount = 0;
                        mp.start();
                        Intent intent = new Intent("com.k12.audio_prepared");
                        intent.putExtra("musicBean", music);
                        sendBroadcast(intent);
                    }
                });
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // When a track finishes, playback moves on, wrapping from the last track
                        // to the first, so the list repeats.
                        playNext();
                    }
                });
                // Preparation runs in the background. start and the broadcast happen later, in
                // onPrepared.
                mediaPlayer.prepareAsync();
            } catch (Exception e) {
                e.printStackTrace();
                stop();
                // Example with 3 tracks that all fail: failures 1 and 2 call playNext, the third
                // brings the count to 3, which is not below the size, so it resets to 0 and
                // skipping stops.
                if (++failedCount < musicList.size()) playNext();
                else failedCount = 0;
            }
        }

        public MediaPlayer getMediaPlayer() {
            return mediaPlayer;
        }

        public boolean isPlaying() {
            // Returns false when no player exists, so pause and other callers can use it before
            // playback starts.
            return mediaPlayer != null && mediaPlayer.isPlaying();
        }

        public void pause() {
            if (isPlaying()) mediaPlayer.pause();
        }

        /**
         * Toggles between paused and playing, and does nothing until a track has been set up.
         */
        public void switchPauseStatus() {
            if (mediaPlayer == null) return;
            if (mediaPlayer.isPlaying()) mediaPlayer.pause();
            else mediaPlayer.start();
        }

        public int getDuration() {
            // The duration is in milliseconds, or 0 without a player.
            return mediaPlayer == null ? 0 : mediaPlayer.getDuration();
        }

        public int getPosition() {
            return mediaPlayer == null ? 0 : mediaPlayer.getCurrentPosition();
        }

        /**
         * progress is a time in milliseconds, as MediaPlayer.seekTo expects.
         */
        public void seekTo(int progress) {
            if (mediaPlayer != null) mediaPlayer.seekTo(progress);
        }

        public void stop() {
            if (mediaPlayer != null) {
                // release frees the native player. The field is nulled so the other methods see
                // that no player exists.
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }

        public void playNext() {
            if (musicList.isEmpty()) return;
            // The broadcast is sent before the position changes and the old player is released.
            sendBroadcast(new Intent("com.k12.audio_preplaynext"));
            // For example, with 3 tracks, position 2 wraps to 0.
            position = (position + 1) % musicList.size();
            play();
        }

        public void playPre() {
            if (musicList.isEmpty()) return;
            sendBroadcast(new Intent("com.k12.audio_preplaynext"));
            // Adding the size before taking the remainder keeps the result non-negative: with 3
            // tracks, position 0 becomes (0-1+3)%3 = 2.
            position = (position - 1 + musicList.size()) % musicList.size();
            play();
        }
    }
}
