/*
 * Full-screen audio player that drives a bound AudioService through its AudioBinder and mirrors
 * the service's state on screen. onCreate injects the views, registers a receiver for the
 * service's prepared and next-track broadcasts plus two phone-call listeners, then binds the
 * service with a copy of the launch intent so its extras reach the service. When a track is
 * prepared, the receiver fills in the title and cover and starts a Handler loop that refreshes the
 * time text and seek bar every 500 ms; a next-track broadcast stops that loop. Buttons, seek drags
 * and calls become binder calls, and onDestroy undoes the registrations and stops playback.
 */
package com.k12n.customview.AudioPlayer;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.k12n.R;
import com.k12n.activity.BaseActivity;
import com.k12n.presenter.net.bean.Resource;
import com.k12n.service.AudioService;
import com.k12n.util.TimeUtil;
import com.yuyh.library.imgsel.utils.LogUtils;

public class AudioPlayerActivity extends BaseActivity {
    private static final String TAG = "AudioPlayerActivity";
    /**
     * Handler message id; each delivery reruns startUpdatePosition, which posts the next one, so a
     * single message keeps the refresh loop going.
     */
    private static final int MSG_UPDATE_POSITION = 0;
    private static final int MSG_ROLLING_LYRICS = 1;
    @InjectView(R.id.ib_back)
    ImageButton ibBack;
    @InjectView(R.id.play_menu)
    ImageButton playMenu;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.tv_author)
    TextView tvAuthor;
    @InjectView(R.id.play_back_iv)
    ImageView playBackIv;
    @InjectView(R.id.play_back_sb)
    SeekBar playBackSb;
    @InjectView(R.id.play_tv_playing_time)
    TextView playTvPlayingTime;
    @InjectView(R.id.play_tv_zong_time)
    TextView playTvZongTime;
    @InjectView(R.id.playing_playlist)
    LinearLayout playingPlaylist;
    @InjectView(R.id.iv_pre)
    ImageButton ivPre;
    @InjectView(R.id.play_back_play_ib)
    ImageButton playBackPlayIb;
    @InjectView(R.id.iv_next)
    ImageButton ivNext;
    @InjectView(R.id.play_back_play_rl)
    RelativeLayout playBackPlayRl;
    @InjectView(R.id.play_back_ll)
    LinearLayout playBackLl;
    @InjectView(R.id.play_back_lv)
    ScrollView playBackLv;
    LinearLayout llTime;

    /**
     * Set when the service connects; every playback command and reading on this screen goes
     * through it.
     */
    private AudioService.AudioBinder audioBinder;

    /**
     * Created during construction on the main thread, so it uses the main looper and
     * startUpdatePosition can touch views directly.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_UPDATE_POSITION:
                    startUpdatePosition();
                    break;
                default:
                    break;
            }
        }
    };
    private AudioReceiver audioReceiver;

    /**
     * 初始化数据
     */
    private void initData() {

        // Copying the launch intent keeps its extras for the service while only the target class
        // changes.
        Intent intent = new Intent(getIntent());
        intent.setClass(this, AudioService.class);
        // The connection is kept in conn because onDestroy must unbind with the same object;
        // BIND_AUTO_CREATE creates the service if it is not already running.
        bindService(intent, conn = new ServiceConnection(), Context.BIND_AUTO_CREATE);
    }


    private void initView() {
        // 注册广播
        IntentFilter filter = new IntentFilter();
        // These action strings must match what the service broadcasts: the first when a track is
        // ready, the second before it switches to another track.
        filter.addAction("com.k12.audio_prepared");
        filter.addAction("com.k12.audio_preplaynext");
        audioReceiver = new AudioReceiver();
        registerReceiver(audioReceiver, filter);
        //监听电话状态，如果打电话的时候暂停播放器
        IntentFilter filter1 = new IntentFilter();
        filter1.addAction("android.intent.action.NEW_OUTGOING_CALL");
        callReceiver = new PhoneListener();
        this.registerReceiver(callReceiver, filter1);
        // Ringing is watched through the telephony listener, separately from the outgoing-call
        // broadcast; onDestroy removes this listener with LISTEN_NONE.
        TelephonyManager telephonymanager = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
        phoneStateListener = new MyPhoneStateListener();
        telephonymanager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);

        playBackSb.setOnSeekBarChangeListener(new OnAudioSeekBarChangeListener());
    }

    /**
     * 更新播放位置
     */
    private void startUpdatePosition() {


        // Duration and position are read from the binder and shown together as "position /
        // duration" in one text view, both formatted by TimeUtil.
        int duration = audioBinder.getDuration();
        String totalTime = TimeUtil.formatTime(duration);
        int position = audioBinder.getPosition();
        String currentTime = TimeUtil.formatTime(position);
        playTvZongTime.setText(currentTime + " / " + totalTime);

        // The seek bar max is the raw duration, so progress and binder positions share one unit.
        // For example, with a duration of 180000 and a position of 45000 the thumb sits a quarter
        // of the way along, and a drag to 90000 seeks straight to 90000.
        playBackSb.setMax(duration);
        playBackSb.setProgress(position);

        // 每隔500毫秒发一次消息，周而复始
        mHandler.sendEmptyMessageDelayed(MSG_UPDATE_POSITION, 500);
    }

    /**
     * 切换播放暂停状态
     */
    private void swicthPauseStatus() {
        // The service toggles first, and the button is then redrawn from the binder's new
        // isPlaying value rather than flipped locally.
        audioBinder.switchPauseStatus();
        updatePauseBtn();
    }

    /**
     * 更新播放暂停按钮的状态
     */
    private void updatePauseBtn() {
        // 根据当前的播放暂停的状态来更新按钮的状态
        if (audioBinder.isPlaying()) {
            // 当前是播放状态，下一个点击之后是变为暂停，
            playBackPlayIb.setImageResource(R.drawable.player_toolbar_pause_bg);
        } else {
            // Not playing, so the play icon is shown.
            playBackPlayIb.setImageResource(R.drawable.player_toolbar_play_bg);
        }
    }

    @Override
    public void finish() {
        // Exit uses activity_close with no enter animation for the screen underneath.
        super.finish();
        overridePendingTransition(0, R.anim.activity_close);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audioplayer);
        // Views must be injected before initView, which attaches a listener to playBackSb.
        ButterKnife.inject(this);
        initView();
        // initData runs last, so the receivers are already registered before the service can
        // announce a prepared track.
        initData();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The service is unbound with the same conn object that was passed to bindService in
        // initData.
        unbindService(conn);
        unregisterReceiver(audioReceiver);
        unregisterReceiver(callReceiver);
        ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        // audioBinder stays null if the service never connected, so stop is only called when a
        // binder exists.
        if (audioBinder != null) {
            audioBinder.stop();
        }
        // 注意要把所有的消息和回调都移除
        mHandler.removeCallbacksAndMessages(null);
    }


    private class OnAudioSeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
        /**
         * 在拖动的时候一直回调
         */
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            // setProgress in startUpdatePosition also triggers this callback with fromUser false;
            // returning here keeps each 500 ms refresh from seeking back to the position it just
            // read.
            if (!fromUser) {// 如果不是用户手动拖动，则直接返回
                return;
            }
            audioBinder.seekTo(progress);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            LogUtils.e(TAG, "OnAudioSeekBarChangeListener.onStartTrackingTouch,");
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            LogUtils.e(TAG, "OnAudioSeekBarChangeListener.onStopTrackingTouch,");
        }
    }

    /**
     * Handles the two actions registered in initView. It is registered without a handler, so it
     * runs on the main thread and can update views directly.
     */
    private class AudioReceiver extends BroadcastReceiver {

        // 当接收到广播的时候回调
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("com.k12.audio_prepared".equals(action)) {
                updatePauseBtn();

                // The prepared broadcast is expected to carry the track as a Serializable Resource
                // under "musicBean".
                Resource musicBean = (Resource) intent.getSerializableExtra("musicBean");


                // The title and author texts are replaced only when the name is non-empty; both
                // views receive res_name.
                if (!TextUtils.isEmpty(musicBean.getRes_name())) {
                    tvTitle.setText(musicBean.getRes_name());
                    tvAuthor.setText(musicBean.getRes_name());
                }
                // The cover is loaded through Glide, with default_rectangle as both placeholder
                // and error image; dontAnimate turns off Glide's transition.
                Glide.with(context).load(musicBean.getRes_img())
                        .apply(new RequestOptions().dontAnimate().placeholder(R.mipmap.default_rectangle).error(R.mipmap.default_rectangle)
                        )
                        .into(playBackIv);
                // 当歌曲加载完毕之后接收到广播
                startUpdatePosition();
            } else if ("com.k12.audio_preplaynext".equals(action)) {
                // Removes the pending refresh so the loop stops until the next prepared broadcast
                // restarts it.
                mHandler.removeMessages(MSG_UPDATE_POSITION);
            }
        }

    }


    /**
     * This inner class shares its simple name with the platform interface, so the implements
     * clause needs the fully qualified android.content name.
     */
    private class ServiceConnection implements android.content.ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // 当连接成功之后回调， 参数service表示onBind返回的AudioBinder对象
            audioBinder = (AudioService.AudioBinder) service;


        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    }

    private ServiceConnection conn;
    private PhoneListener callReceiver;
    private MyPhoneStateListener phoneStateListener;

    /**
     * Registered for NEW_OUTGOING_CALL: placing a call pauses playback when a media player exists
     * and is playing.
     */
    private final class PhoneListener extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (audioBinder.getMediaPlayer() != null && audioBinder.isPlaying()) {
                audioBinder.pause();
            }
        }
    }

    /**
     * 电话状态监听器
     */
    private final class MyPhoneStateListener extends PhoneStateListener {

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            // Only CALL_STATE_RINGING is handled; idle and off-hook leave playback as it is, so
            // nothing here resumes playback after a call.
            switch (state) {
                case TelephonyManager.CALL_STATE_RINGING:// 响铃的时候
                    if (audioBinder.getMediaPlayer() != null && audioBinder.isPlaying()) {
                        audioBinder.pause();
                    }
                    break;

            }
            super.onCallStateChanged(state, incomingNumber);
        }
    }

    /**
     * One handler serves all four buttons and dispatches by view id; the view injector wires these
     * same ids to it.
     */
    @OnClick({R.id.ib_back, R.id.iv_next, R.id.play_back_play_ib, R.id.iv_pre})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back:

                finish();
                break;
            case R.id.iv_next:

                // The track change is left to the binder; this method updates nothing on screen.
                audioBinder.playNext();
                break;
            case R.id.play_back_play_ib:

                swicthPauseStatus();
                break;
            case R.id.iv_pre:

                audioBinder.playPre();
                break;
            default:
                break;
        }
    }
}
