/*
 * Background music service that stores a playback state value, requests and abandons audio focus,
 * and shows a foreground notification with the playing song's name. The actual playback lives in
 * MusicPlayerManager. After binding, a client gets the service from MyBinder and calls setUp to
 * hand it over. The focus methods and setAsForeground all read MusicPlayerManager.get(), so that
 * manager must exist by then.
 */
package com.k12n.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.core.app.NotificationCompat;

import com.k12n.R;
import com.k12n.presenter.net.bean.Resource;

/**
 * 后台播放服务：保存播放状态，管理音频焦点与前台通知；播放本身由 MusicPlayerManager 完成。
 */
public class MusicService extends Service {

    /**
     * A fixed id means each setAsForeground call replaces the same notification instead of adding
     * another.
     */
    private static final int NOTIFICATION_ID = 3;
    private static final String CHANNEL_ID = "com.my.k12.music";

    /**
     * Holds a PlaybackStateCompat constant. The service only stores this value; other code sets
     * and reads it.
     */
    private int state = PlaybackStateCompat.STATE_NONE;
    private AudioManager audioManager;
    private final MyBinder binder = new MyBinder();

    public class MyBinder extends Binder {
        public MusicService getMusicService() {
            return MusicService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // requestFocus and releaseFocus use this, so they rely on onCreate having run.
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * 绑定成功后把本服务交给 MusicPlayerManager
     */
    public void setUp() {
        MusicPlayerManager.from(this);
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void requestFocus() {
        // The manager from MusicPlayerManager.get() is the focus listener. The same object must be
        // passed to releaseFocus for the abandon to match the request.
        audioManager.requestAudioFocus(MusicPlayerManager.get(), AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
    }

    public void releaseFocus() {
        audioManager.abandonAudioFocus(MusicPlayerManager.get());
    }

    /**
     * 播放时转为前台服务，通知栏显示当前曲目
     */
    public void setAsForeground() {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Notification channels exist only from Android 8.0 on. Creating one again with an
        // existing id leaves it in place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Music", NotificationManager.IMPORTANCE_LOW));
        }
        Resource song = MusicPlayerManager.get().getPlayingSong();
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.logo)
                .setContentTitle(song != null ? song.getRes_name() : "")
                .setOngoing(true)
                .build();
        startForeground(NOTIFICATION_ID, notification);
    }

    public void removeForeground(boolean removeNotification) {
        // Passing true also removes the notification; false leaves foreground but keeps it.
        stopForeground(removeNotification);
    }

    public void stopService() {
        stopSelf();
    }
}
