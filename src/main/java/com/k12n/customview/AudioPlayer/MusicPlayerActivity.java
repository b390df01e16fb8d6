/*
 * Full-screen audio player screen that mirrors and drives the shared MusicPlayerManager. onCreate
 * sets the layout and binds the views, registers the activity for song and playback-state
 * callbacks, reads the playing song, starts two polling timers for the seek bar and time labels,
 * and fills the controls through updateData. Taps go through onClick, which calls the manager,
 * opens dialog fragments or starts sharing. Whenever play state is set here it is copied into the
 * shared PlayingUpdateEvent and posted on RxBus, and an EventMessage of type apbutton goes to
 * ObServerManager. Sharing waits for a permission check, and onDestroy unregisters the activity
 * and stops both timers.
 */
package com.k12n.customview.AudioPlayer;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.media.session.PlaybackStateCompat;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.k12n.R;
import com.k12n.observer.EventMessage;
import com.k12n.observer.ObServerManager;
import com.k12n.presenter.net.bean.Resource;
import com.k12n.service.AudioService;
import com.k12n.service.MusicPlayerManager;
import com.k12n.service.OnSongChangedListener;
import com.k12n.service.PlayingUpdateEvent;
import com.k12n.util.LogUtil;
import com.k12n.util.RxBus;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMusic;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.Log;
import com.umeng.socialize.utils.ShareBoardlistener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.text.DecimalFormat;
import java.util.List;
import java.util.concurrent.TimeUnit;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class MusicPlayerActivity extends AppCompatActivity implements OnSongChangedListener,EasyPermissions.PermissionCallbacks{
    /**
     * Subscriptions made in updateProgress; both are disposed in onDestroy so the timers stop
     * writing to the views of a destroyed screen.
     */
    private Disposable progressSub;
    private Disposable timerSub;

    /**
     * Set to this in onCreate and used as the host for the settings dialog in onPermissionsDenied.
     */
    public MusicPlayerActivity instance=null;
    @InjectView(R.id.ib_back)
    ImageButton ibBack;
    @InjectView(R.id.play_menu)
    ImageButton playMenu;
    @InjectView(R.id.ib_share)
    ImageButton ibShare;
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
    @InjectView(R.id.playing_timing)
    LinearLayout playingTiming;
    @InjectView(R.id.play_back_ll)
    LinearLayout playBackLl;
    @InjectView(R.id.play_back_lv)
    ScrollView playBackLv;
    private AudioService.AudioBinder audioBinder;
    /**
     * Shared instance from PlayingUpdateEvent.getInstance; the same object is changed and reposted
     * on RxBus each time play state is set here.
     */
    private PlayingUpdateEvent mEvent;
    private static final String TAG = "MusicPlayerActivity";

    private Resource song;
    private static final int MSG_UPDATE_POSITION = 0;
    private static final int MSG_ROLLING_LYRICS = 1;
    private PhoneListener callReceiver;
    private ServiceConnection conn;
    /**
     * All five must be held before toShare runs: hasPermissions checks the whole array, and
     * requestPermissions asks for all of it under code 100.
     */
    String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.GET_ACCOUNTS
    };

    /**
     * Reused for every apbutton notification rather than built per call.
     */
    private EventMessage eventMessage=new EventMessage();

    /**
     * Marks playback as active, notifies ObServerManager observers, takes the current song from
     * the manager and hooks the seek bar up to seeking. The views must be bound first, as it
     * touches playBackSb.
     */
    private void initAudioData() {
        mEvent=PlayingUpdateEvent.getInstance();
        mEvent.setIsPlaying(true);
        eventMessage.setType("apbutton");
        ObServerManager.getInstance().upDate(eventMessage);
        song=MusicPlayerManager.get().getPlayingSong();
        if (song==null)
            finish();
        // 进度变更监听
        playBackSb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The progress timer calls setProgress every 400 ms, and that also reaches this
                // callback with fromUser false; without the check each poll would seek back to the
                // position it had just read.
                if (fromUser) {                                     // 如果是用户触发的改变 则更新播放位置
                    MusicPlayerManager.get().seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }


    @Override
    public void finish() {
        // Every finish here, including the back button case in onClick, closes with the
        // activity_close animation and no enter animation for the screen below.
        super.finish();
        overridePendingTransition(0, R.anim.activity_close);
    }

    /**
     * Turns milliseconds into mm:ss, dropping leftover milliseconds. Example: 125900 gives total
     * 125, second 5 and minute 2, so "02:05". The "00" pattern pads to two digits but does not cap
     * them, so 6000000 gives "100:00".
     */
    public String formatChange(int time){
        int total = time / 1000;
        int second = total % 60;
        int minute = (total - second)/60;
        DecimalFormat format = new DecimalFormat("00");
        return format.format(minute) +":"+ format.format(second);
    }


    /**
     * Shows the share board limited to six platforms; picking one runs shareBoardlistener with
     * that platform. Reached only from permissionsTask, once the permissions are held.
     */
    private void toShare() {
        new ShareAction(this)
                .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN_FAVORITE, SHARE_MEDIA.SINA)
                .setShareboardclickCallback(shareBoardlistener)
                .open();
    }

    ShareBoardlistener shareBoardlistener=new ShareBoardlistener() {
        @Override
        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
            // With no current song, nothing is shared and no feedback is shown.
            if (MusicPlayerActivity.this.song == null) {
                return;
            }
            String res_url = MusicPlayerActivity.this.song.getRes_url();
            String res_name = MusicPlayerActivity.this.song.getRes_name();
            String res_img = MusicPlayerActivity.this.song.getRes_img();
            UMImage image =null;
            // An empty or null image address falls back to the bundled player background.
            if (!TextUtils.isEmpty(res_img)){
                image = new UMImage(MusicPlayerActivity.this, res_img);//网络图片
            }else {
                image = new UMImage(MusicPlayerActivity.this, R.mipmap.iv_player_background);//资源文件
            }
            image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩，适合普通很大的图
            image.compressFormat = Bitmap.CompressFormat.PNG;
            // The shared item uses the audio's own address both as the music source and as the
            // target page.
            UMusic music = new UMusic(res_url);
            music.setTitle(res_name);
            music.setThumb(image);
            music.setDescription("来自星河学堂APP");
            music.setmTargetUrl(res_url);
            new ShareAction(MusicPlayerActivity.this).withText("星河学堂")
                    .setPlatform(share_media)
                    .withMedia(music)
                    .setCallback(umShareListener)
                    .share();
        }
    };
    /**
     * 分享回调UMShareListener
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        // Only success gives the user feedback; errors are only logged, and start and cancel do
        // nothing.
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d("plat", "platform"+platform);
            Toast.makeText(MusicPlayerActivity.this, platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if(t!=null){
                Log.d("throw", "throw:" + t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };


    /**
     * Brings the controls in line with song and the manager: prev/next enablement, title,
     * subtitle, play button icon and cover art. Called at start, after prev/next taps, on song
     * change and on every resume.
     */
    private void updateData() {
        if (song==null){
            Toast.makeText(MusicPlayerActivity.this, "song ==null", Toast.LENGTH_SHORT).show();
            return;
        }

        if (MusicPlayerManager.get().isFirstSong()){      //第一首歌曲
            ivPre.setImageResource(R.mipmap.player_toolbar_previous_pressed);
            // Turning off clickability stops the tap from reaching onClick, so playPrev is not
            // called while the first song is playing.
            ivPre.setClickable(false);
        }else {
            ivPre.setImageResource(R.drawable.player_toolbar_playpre_bg);
            ivPre.setClickable(true);
        }
        if (MusicPlayerManager.get().isLastSong()){    //最后一首
            ivNext.setImageResource(R.mipmap.player_toolbar_next_normal_pressed);
            ivNext.setClickable(false);
        }else {
            ivNext.setImageResource(R.drawable.player_toolbar_playnext_bg);
            ivNext.setClickable(true);
        }

        // Texts are replaced only when non-empty, so an empty name leaves the previous song's text
        // in place.
        if (!TextUtils.isEmpty(song.getRes_name()))
        tvTitle.setText(song.getRes_name());
        if (!TextUtils.isEmpty(song.getRes_type_name()))
        tvAuthor.setText(song.getRes_type_name());
        // The icon shows the action a tap will take: pause while playing, play otherwise. Posting
        // mEvent lets RxBus subscribers follow the same state.
        if (MusicPlayerManager.get().isPlaying()) {             // 正在播放
            LogUtil.e("isPlaying","true");
            playBackPlayIb.setImageResource(R.drawable.player_toolbar_pause_bg);
            mEvent.setIsPlaying(true);
            RxBus.getDefault().post(mEvent);
        } else {                                                //没有播放
            LogUtil.e("isPlaying","false");
            playBackPlayIb.setImageResource(R.drawable.player_toolbar_play_bg);
            mEvent.setIsPlaying(false);
            RxBus.getDefault().post(mEvent);
        }
        // Loads the cover from the song's image address and shows the bundled background while
        // loading and on failure; dontAnimate stops a fade between the placeholder and the result.
        Glide.with(MusicPlayerActivity.this)
                .load(song.getRes_img())
                .apply(new RequestOptions().
                        dontAnimate().
                        placeholder(R.mipmap.iv_player_background).
                        error(R.mipmap.iv_player_background)).
                into(playBackIv);
    }

    /**
     * Passes results on to the share SDK, which needs them to finish shares that opened another
     * app.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.ib_back, R.id.ib_share, R.id.play_menu, R.id.playing_playlist, R.id.playing_timing, R.id.iv_pre, R.id.play_back_play_ib, R.id.iv_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.ib_share:
                permissionsTask();
                break;
            case R.id.play_menu:
                LogUtil.e("play_menu","=======");
                MenuFragment fragment=new MenuFragment();
                fragment.show(getSupportFragmentManager(),"menuframent");
                break;
            case R.id.playing_playlist:
                  // The queue dialog is shown 60 ms later, through a Handler on the main thread's
                  // looper, rather than at once.
                  Handler handler=new Handler();
                  handler.postDelayed(new Runnable() {
                      @Override
                      public void run() {
                          PlayQueueFragment playQueueFragment=new PlayQueueFragment();
                          playQueueFragment.show(getSupportFragmentManager(),"playqueueframent");
                      }
                  },60);
                break;
            case R.id.iv_pre:
                // updateData runs right away so the buttons reflect the new position in the list
                // without waiting for a callback.
                MusicPlayerManager.get().playPrev();
                updateData();
                break;

            case R.id.play_back_play_ib:
                // Toggles on the manager's current state, then sets the icon and posts mEvent here
                // instead of waiting for onPlayBackStateChanged.
                if (MusicPlayerManager.get().isPlaying()) {
                    MusicPlayerManager.get().pause();
                    playBackPlayIb.setImageResource(R.drawable.player_toolbar_play_bg);
                    mEvent.setIsPlaying(false);
                    RxBus.getDefault().post(mEvent);
                } else {
                    MusicPlayerManager.get().play();
                    playBackPlayIb.setImageResource(R.drawable.player_toolbar_pause_bg);
                    mEvent.setIsPlaying(true);
                    RxBus.getDefault().post(mEvent);
                }
                // Observers get the apbutton message after either branch, the same message sent at
                // start.
                eventMessage.setType("apbutton");
                ObServerManager.getInstance().upDate(eventMessage);
                break;
            case R.id.iv_next:
                MusicPlayerManager.get().playNext();
                updateData();
                break;
            case R.id.playing_timing://点击定时
                TimingFragment timingFragment=new TimingFragment();
                timingFragment.show(getSupportFragmentManager(),"timingframent");
                break;
        }

    }

    /**
     * Order matters: the views must be bound before initAudioData touches the seek bar, and the
     * listener is registered before the song is read so that later changes reach onSongChanged.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audioplayer);
        ButterKnife.inject(this);
        instance=this;
        MusicPlayerManager.get().registerListener(this);
        initAudioData();
        updateProgress();
        updateData();
    }

    /**
     * Starts two polls that run until they are disposed in onDestroy. interval emits off the main
     * thread, so observeOn moves each tick to the main thread before any view is touched; an error
     * ends that poll after it is logged.
     */
    private void updateProgress() {
        progressSub = Observable.interval(400, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                               @Override
                               public void accept(Long aLong) {
                                   // Max is reset on each tick so it follows a new song's length;
                                   // the setProgress call that follows reaches the seek bar
                                   // listener with fromUser false.
                                   playBackSb.setMax(MusicPlayerManager.get().getCurrentMaxDuration());
                                   playBackSb.setProgress(MusicPlayerManager.get().getCurrentPosition());
                                   playTvZongTime.setText(formatChange(MusicPlayerManager.get().getCurrentMaxDuration()));
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) {
                                   LogUtil.e("progressSub: ", throwable.toString());
                               }
                           }
                );
        timerSub = Observable.interval(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                               @Override
                               public void accept(Long aLong) {
                                   // Elapsed time updates once a second, less often than the seek
                                   // bar.
                                   playTvPlayingTime.setText(formatChange(MusicPlayerManager.get().getCurrentPosition()));
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) {
                                   LogUtil.e("timerSub: ", throwable.toString());
                               }
                           }
                );
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MusicPlayerManager.get().unregisterListener(this);
        // Both subscriptions are created during onCreate, so they are set by the time this runs.
        progressSub.dispose();
        timerSub.dispose();
    }

    @Override
    public void onPlayBackStateChanged(PlaybackStateCompat state) {//播放状态发生改变
        LogUtil.e("onPlayBackStateChanged",state+"");
        updatePlayStatus();
    }

    //播放状态发生改变
    private void updatePlayStatus() {
        // Only PLAYING and PAUSED change the icon; any other state, such as buffering or stopped,
        // leaves it as it was.
        if (MusicPlayerManager.get().getState() == PlaybackStateCompat.STATE_PLAYING) {
            playBackPlayIb.setImageResource(R.drawable.player_toolbar_pause_bg);
        } else if (MusicPlayerManager.get().getState() == PlaybackStateCompat.STATE_PAUSED) {
            playBackPlayIb.setImageResource(R.drawable.player_toolbar_play_bg);
        }
    }

    @Override
    public void onSongChanged(Resource resource) {//歌曲发生改变
        // Takes the song handed over by the manager and redraws everything from it.
        song = resource;
        updateData();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the controls on return, since play state or the song may have changed while
        // the screen was hidden.
        updateData();

    }


    private final class PhoneListener extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (audioBinder.getMediaPlayer() != null && audioBinder.isPlaying()) {// 电话来时暂停播放
                audioBinder.pause();
            }
        }
    }

    private final class MyPhoneStateListener extends PhoneStateListener {// 处理来电的监听器
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            if (state == TelephonyManager.CALL_STATE_RINGING) {
                if (audioBinder.getMediaPlayer() != null && audioBinder.isPlaying()) {// 电话来时暂停播放
                    audioBinder.pause();
                }
            }
            super.onCallStateChanged(state, incomingNumber);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions turns the result into a call to onPermissionsGranted or
        // onPermissionsDenied. When all requested permissions are granted, it also calls the
        // @AfterPermissionGranted(100) method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
    /**
     * Runs from the share button, and again from EasyPermissions once code 100 is fully granted,
     * so the share board opens on that second pass; this is why onPermissionsGranted can stay
     * empty.
     */
    @AfterPermissionGranted(100)
    public void permissionsTask() { //权限获取
        if (EasyPermissions.hasPermissions(this, perms)) {
            //已经授权，可以干活了
            toShare();
        } else {
            //没有授权
            EasyPermissions.requestPermissions(this, "允许程序开启权限", 100, perms);
        }
    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {//拒绝了
        // Check whether the user denied any permissions and checked "NEVER ASK AGAIN."
        // This will display a dialog directing them to enable the permission in app settings.
        for (int i=0;i<perms.size();i++){
            // Logs each denied permission with its list index appended directly to the name.
            LogUtil.e("+++++++++++++++++++++",perms.get(i)+i);
        }
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(instance)
                    .setNegativeButton("取消")
                    .setPositiveButton("确定")
                    .setTitle("设置权限")
                    .setRationale("您需要在设置中打开权限！")
                    .build().show();
        }

    }


}
