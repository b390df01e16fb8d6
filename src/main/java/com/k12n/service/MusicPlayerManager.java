/*
 * Singleton that drives Android MediaPlayer playback of a MusicPlaylist on behalf of a
 * MusicService. Callers choose a song through play, playQueue, playNext or playPrev; the manager
 * reuses or builds the player, prepares it asynchronously, and onPrepared starts it if the service
 * state still says playing. The service holds the playback state, while this class keeps the
 * current media id, the remembered progress and the prepared flag that resume and seek depend on.
 * Audio focus changes and MediaPlayer completion and error callbacks feed back into pause, resume
 * and playNext. A service and context must be attached (from, setService, startServiceIfNecessary)
 * before playback, and with a stored token each newly chosen song is reported to the server and
 * saved as JSON so getResource can restore it.
 */
package com.k12n.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.PowerManager;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.k12n.R;
import com.k12n.customview.AudioPlayer.MusicPlayerActivity;
import com.k12n.customview.AudioPlayer.music.MusicPlaylist;
import com.k12n.global.IOConstant;
import com.k12n.observer.EventMessage;
import com.k12n.observer.ObServerManager;
import com.k12n.presenter.callbck.DialogCallback;
import com.k12n.presenter.net.bean.Resource;
import com.k12n.presenter.net.bean.basebean.ResponseBean;
import com.k12n.presenter.net.bean.datainfobean.BaseMsgInfo;
import com.k12n.presenter.netUtil.OkUtil;
import com.k12n.tinker.app.SampleApplicationLike;
import com.k12n.util.LogUtil;
import com.k12n.util.SharedPreferencesUtil;
import com.k12n.util.ToastUtil;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MusicPlayerManager implements
        AudioManager.OnAudioFocusChangeListener,
        MediaPlayer.OnPreparedListener,MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener,MediaPlayer.OnSeekCompleteListener {

    /**
     * 播放模式-单曲循环
     */
    public static final int SINGLETYPE = 0;
    /**
     * 播放模式-顺序播放
     */
    public static final int CYCLETYPE = 1;
    /**
     * 播放模式-随机播放
     */
    public static final int RANDOMTYPE = 2;

    /**
     * Play-order values, and the only ones setPlayOrder accepts (11 or 12); switching between them
     * also reverses the queue through changeListOrder.
     */
    public static final int ORDER_NORMAL = 11;
    public static final int ORDER_REVERSE = 12;



    private static final String TAG = "MusicPlayer";
    // duration of media that's currently prepared.
    private int currentMaxDuration = 3000;
    /**
     * One player is kept across songs: createMediaPlayerIfNeeded resets it instead of recreating
     * it, and it is nulled only by relaxResources(true) from stop or onError.
     */
    private MediaPlayer mediaPlayer;
    private AudioManager audioManager;
    private MusicPlaylist musicPlaylist;
    private MusicService musicService;
    /**
     * Compared with each requested resource's id in play to tell a new song from the one already
     * loaded; reset progress and saving depend on that test.
     */
    private String currentMediaId = "-1";
    private boolean playFocusGain;
    /**
     * False from createMediaPlayerIfNeeded until onPrepared; seekTo reads it to decide between
     * seeking now and only remembering the position, and clearPlayer clears it after reset.
     */
    private boolean prepared;
    /**
     * Created eagerly; get and from always hand back this same object.
     */
    private static final MusicPlayerManager instance = new MusicPlayerManager();
    /**
     * Each registration is appended without a duplicate check, so a listener added twice is told
     * twice about every song change.
     */
    private ArrayList<OnSongChangedListener> changedListeners = new ArrayList<>();
    /**
     * One shared message object: its type is overwritten ("error" in onError, "apbutton" in
     * play()) right before each observer update.
     */
    private EventMessage eventMessage = new EventMessage();
    /**
     * Refreshed from preferences at the end of each play, so the save check inside play uses the
     * value read during the previous call.
     */
    private String token;
    public static final int MAX_DURATION_FOR_REPEAT = 3000;//3 * 1000；
    /**
     * Position in ms to resume from: set by pause, seekTo and stop, reset to 0 on a song change or
     * completion, and applied by configMediaPlayerState.
     */
    private int currentProgress;
    /**
     * Defaults to in-order playback; only SINGLETYPE makes the player loop.
     */
    private int currentPlayType = CYCLETYPE;
    private int currentPlayOrder = ORDER_NORMAL;

    private Context mContext;
    public static MusicPlayerManager get() {
        return instance;
    }





    /**
     * Starts an idle player at currentProgress, seeking first unless the player already sits
     * there; a player that is already playing or missing is left alone, though playFocusGain is
     * cleared either way. Reached from onPrepared and from play when resuming the same paused
     * song.
     */
    private void configMediaPlayerState() {
        Log.e(TAG, "configMediaPlayerState: ");

        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
            Log.d(TAG, "configMediaPlayerState startMediaPlayer. seeking to " +
                    currentProgress);
            if (currentProgress == mediaPlayer.getCurrentPosition()) {
                mediaPlayer.start();
                musicService.setState(PlaybackStateCompat.STATE_PLAYING);
            } else {
                mediaPlayer.seekTo(currentProgress);
                mediaPlayer.start();
                musicService.setState(PlaybackStateCompat.STATE_PLAYING);
            }
        }
        playFocusGain = false;
    }

    /**
     * First call builds the player with a partial wake lock and routes prepare, completion, error
     * and seek callbacks here; later calls reset it to the idle state so a new data source can be
     * set. prepared is cleared in both cases because a fresh prepareAsync follows.
     */
    private void createMediaPlayerIfNeeded() {
        prepared = false;
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setWakeMode(mContext,
                    PowerManager.PARTIAL_WAKE_LOCK);

            mediaPlayer.setOnPreparedListener(this);//音频资源的异步准备监听
            mediaPlayer.setOnCompletionListener(this);//播放完毕监听
            mediaPlayer.setOnErrorListener(this);//播放错误监听
            mediaPlayer.setOnSeekCompleteListener(this);//进度设置完毕

        } else {
            mediaPlayer.reset();
        }
    }

    /**
     * Binds the singleton to the service, which serves both as context and as playback-state
     * holder.
     */
    public static MusicPlayerManager from(MusicService  musicService) {
        return MusicPlayerManager.get().setContext(musicService)
                .setService(musicService);
    }

    private void giveUpAudioFocus() {
        Log.d(TAG, "giveUpAudioFocus");
        musicService.releaseFocus();
    }

    /**
     * Foreground status is always dropped while keeping the notification; the player is released
     * only on request, which pause avoids so resume can restart the same player.
     */
    private void relaxResources(boolean releaseMediaPlayer) {
        musicService. removeForeground(false);

        // stop and release the Media Player, if it's available
        if (releaseMediaPlayer && mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Anything other than ORDER_NORMAL or ORDER_REVERSE throws.
     */
    private void setPlayOrder(int type) {
        if (type < ORDER_NORMAL || type > ORDER_REVERSE)
            throw new IllegalArgumentException("incorrect type");
        currentPlayOrder = type;
    }



    /**
     * Acts only when no service is attached yet, taking the one MusicServiceHelper initialises;
     * mContext is not set here.
     */
    public static void startServiceIfNecessary(Context context) {
        if (MusicPlayerManager.get().musicService == null) {
            MusicServiceHelper.get(context).initService();
            MusicPlayerManager.get().musicService = MusicServiceHelper.get(context).getService();
        }
    }

    private void tryToGetAudioFocus() {
        Log.d(TAG, "tryToGetAudioFocus");
        musicService.requestFocus();



    }


    public MusicPlayerManager setContext(Context context) {
        this.mContext = context;
        return this;
    }

    public void setMusicPlaylist(MusicPlaylist musicPlaylist) {
        this.musicPlaylist = musicPlaylist;
    }





    public MusicPlayerManager setService(MusicService musicService) {
        this.musicService = musicService;
        return this;
    }


    public void registerListener(OnSongChangedListener songChangedListener) {
        changedListeners.add(songChangedListener);
    }

    public void unregisterListener(OnSongChangedListener songChangedListener) {
        changedListeners.remove(songChangedListener);
    }


    /**
     * Audio focus is requested even for a null resource, which then just returns. A new res_id
     * clears progress, records the id and, with a token, saves the playlist. Paused on the same
     * song with a live player, it only restarts at currentProgress: pausing at 42000 ms and
     * calling play again seeks to 42000 and starts. Any other case loads the URL and prepares it
     * from scratch.
     */
    public void play(Resource resource) {

        musicService.requestFocus();
        if (resource == null) {
            return;
        }
        // res_id must be non-null since equals is called on it.
        boolean mediaChanged = !resource.getRes_id().equals(currentMediaId);
        if (mediaChanged) {
            currentProgress = 0;
            currentMediaId = resource.getRes_id();
            if (!TextUtils.isEmpty(token)) {
                savePlayList(musicPlaylist,resource);
            }

        }



        if (musicService.getState() == PlaybackStateCompat.STATE_PAUSED && !mediaChanged
                && mediaPlayer != null) {
            configMediaPlayerState();
        } else {

            try {
                createMediaPlayerIfNeeded();
                // PLAYING is set before prepareAsync because onPrepared starts the player only
                // when it finds this state.
                musicService.setState(PlaybackStateCompat.STATE_PLAYING);
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.setDataSource(resource.getRes_url());
                mediaPlayer.prepareAsync();
                // Looping follows the play mode so that onCompletion advances only in non-looping
                // modes.
                if (getPlayMode()==SINGLETYPE)
                {
                    mediaPlayer.setLooping(true);
                }else {
                    mediaPlayer.setLooping(false);
                }

                for (OnSongChangedListener changedListener : changedListeners) {
                    changedListener.onSongChanged(resource);
                }
                musicService.setAsForeground();

            } catch (Exception ex) {
                Log.e(TAG, "playing song:", ex);
                // Any setup failure is routed to onError, which toasts, marks the state paused and
                // releases the player so the next play builds a new one.
                onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);

            }

        }

        token = SharedPreferencesUtil.getString(mContext,"token","");
    }

    //is the first song
    public Boolean isFirstSong() {
        // True when there is no playlist or the position is not above 0.
        boolean is = true;
        if (musicPlaylist != null) {
            if (musicPlaylist.getCurrentPlayPosition() > 0) {
                is = false;
            }
        }
        return is;
    }

    //is last song
    public Boolean isLastSong() {
        // True when there is no playlist or the position equals the last index; an empty queue has
        // last index -1.
        boolean is = true;
        if (musicPlaylist != null) {
            if (musicPlaylist.getCurrentPlayPosition() != musicPlaylist.getQueue().size() - 1) {
                is = false;
            }

        }
        return is;
    }


    /**
     * The playlist picks the next song; a null result makes play return after requesting focus.
     * Also driven by onCompletion.
     */
    public void playNext() {
        currentProgress = 0;
        play(musicPlaylist.getNextSong());

    }



    public void playPrev() {
        currentProgress = 0;
        play(musicPlaylist.getPreSong());
    }

    /**
     * Replaces the playlist and selects the position before playing; the logging reads the
     * selected song's name, so the queue must hold an item at that position.
     */
    public void playQueue(MusicPlaylist queue, int position) {
        musicPlaylist = queue;
        String s = musicPlaylist.setCurrentPlay(position);
        LogUtil.e("position",position + "");
        LogUtil.e("s",s);
        LogUtil.e("res_name",musicPlaylist.getCurrentPlay().getRes_name());
        play(musicPlaylist.getCurrentPlay());
    }

    /**
     * Keeps the current playlist and only moves its selection.
     */
    public void playQueueItem(int position) {
        musicPlaylist.setCurrentPlay(position);
        play(musicPlaylist.getCurrentPlay());
    }





    /**
     * When playing, pauses and stores the position, drops foreground and gives up audio focus; the
     * state becomes PAUSED in every case, so play and resume then treat the song as resumable.
     */
    public void pause() {
        if (musicService.getState() == PlaybackStateCompat.STATE_PLAYING) {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                currentProgress = mediaPlayer.getCurrentPosition();
            }
            // while paused, retain the MediaPlayer but give up audio focus
            relaxResources(false);
            giveUpAudioFocus();
            musicService.removeForeground(false);
        }
        musicService.setState(PlaybackStateCompat.STATE_PAUSED);
    }
    /**
     * Used for transient focus loss: it stores the position and drops foreground like pause but
     * does not call giveUpAudioFocus.
     */
    public void pause_temporary() {
        if (musicService.getState() == PlaybackStateCompat.STATE_PLAYING) {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                currentProgress = mediaPlayer.getCurrentPosition();
            }
            // while paused, retain the MediaPlayer and keep audio focus
            musicService.removeForeground(false);
        }
        musicService.setState(PlaybackStateCompat.STATE_PAUSED);
    }


    /**
     * Restarts the paused player where it stopped without seeking, then regains focus and
     * foreground status; in any other state it only logs.
     */
    public void resume() {
        if (musicService.getState() == PlaybackStateCompat.STATE_PAUSED && mediaPlayer != null) {


            mediaPlayer.start();
            musicService.setState(PlaybackStateCompat.STATE_PLAYING);
            tryToGetAudioFocus();

            musicService.setAsForeground();
        } else {
            Log.d(TAG, "Not paused or MediaPlayer is null. Player is null: " +
                    (mediaPlayer == null));

        }
    }

    /**
     * Position is captured before relaxResources(true) nulls the player, so
     * getCurrentProgressInSong can still report it afterwards; with no service nothing happens.
     */
    public void stop() {
        if (musicService!=null){
            musicService.setState(PlaybackStateCompat.STATE_STOPPED);
            currentProgress = getCurrentProgressInSong();
            giveUpAudioFocus();
            relaxResources(true);

            musicService.removeForeground(true);
            musicService.stopService();
        }

    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        LogUtil.e("MPManagerfocusChange", focusChange+"---");

        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                System.out.println("-------------AUDIOFOCUS_GAIN---------------");
                resume();
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
                System.out.println("-------------AUDIOFOCUS_LOSS---------------");
                pause();
                break;
            // Ducking is only logged; volume stays unchanged.
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK://降低音量
                System.out.println("-------------AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK---------------");
                break;
            // Transient loss goes through pause_temporary(), which keeps focus, so AUDIOFOCUS_GAIN
            // resumes playback afterwards.
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                System.out.println("-------------AUDIOFOCUS_LOSS_TRANSIENT---------------");

                pause_temporary();
                break;
        }
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        Log.d(TAG, "onCompletion from MediaPlayer");
        LogUtil.e("onCompletion", "++++++++");

        if (!mediaPlayer.isLooping()) {
            currentProgress = 0;
            this.playNext();
        }

    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        currentMaxDuration = mediaPlayer.getDuration();
        prepared = true;

        if (musicService.getState() == PlaybackStateCompat.STATE_PLAYING) {
            configMediaPlayerState();
        }
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
        ToastUtil.makeText(mContext,"播放异常，请稍后重试");
        musicService.setState(PlaybackStateCompat.STATE_PAUSED);
        relaxResources(true);

        eventMessage.setType("error");
        ObServerManager.getInstance().upDate(eventMessage);
        return true;
    }

    public void setVolume(int volume) {

    }

    /**
     * Based on the service state, not the player, so it is already true while the song is still
     * preparing.
     */
    public boolean isPlaying() {
        if (musicService != null && musicService.getState() == PlaybackStateCompat.STATE_PLAYING
                ) {
            return true;
        }
        return false;
    }

    /**
     * Reports STOPPED when no service is attached.
     */
    public int getState() {
        if (musicService != null) {
            return musicService.getState();
        }
        return PlaybackStateCompat.STATE_STOPPED;
    }

    public int getCurrentPosition() {
        if (mediaPlayer != null) {
            return mediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    /**
     * Unlike getCurrentPosition, which gives 0 without a player, this falls back to the remembered
     * progress, e.g. after stop released the player.
     */
    public int getCurrentProgressInSong() {
        if (mediaPlayer != null) {
            return mediaPlayer.getCurrentPosition();
        }
        return currentProgress;
    }

    public int getCurrentMaxDuration() {
        return currentMaxDuration;
    }

    public ArrayList<OnSongChangedListener> getChangedListeners() {
        return changedListeners;
    }

    public MusicPlaylist getMusicPlaylist() {
        return musicPlaylist;
    }

    /**
     * Needs a playlist to be set.
     */
    public List<Resource> getQueue() {
        return get().getMusicPlaylist().getQueue();
    }

    /**
     * Toggles on the service state.
     */
    public void playOrpause() {
        if (isPlaying()) {
            pause();
        } else {
            play();
        }
    }

    /**
     * Observers get "apbutton" even when nothing is played; replaying the current song resumes it
     * if it was paused.
     */
    public void play() {
        eventMessage.setType("apbutton");
        ObServerManager.getInstance().upDate(eventMessage);
        if (musicPlaylist != null) {
            if (musicPlaylist.getCurrentPlay()!=null) {
                play(musicPlaylist.getCurrentPlay());
            }
        }
    }

    /**
     * The position is stored in both branches; before preparation it is applied later by
     * configMediaPlayerState.
     */
    public void seekTo(int position) {
        if (mediaPlayer == null || !prepared) {
            // remembered and applied once the player is prepared
            currentProgress = position;
        } else {
            currentProgress = position;

            // when MediaPlayer is prepared ,can seek directly.
            mediaPlayer.seekTo(position);
        }

    }

    public int getPlayMode() {
        return currentPlayType;
    }

    public int getPlayOrder() {
        return currentPlayOrder;
    }

    /**
     * 设置播放模式
     * @param type {@link #SINGLETYPE}
     * {@link #CYCLETYPE}
     */
    public void setPlayMode(int type) {
        // Only 0 to 2 are allowed; an existing player gets its looping updated at once, otherwise
        // play applies it to the next player.
        if (type < SINGLETYPE || type > RANDOMTYPE)
            throw new IllegalArgumentException("incorrect type");
        currentPlayType = type;
        if (mediaPlayer == null) {
            return;
        }
        if (type == SINGLETYPE) {
            mediaPlayer.setLooping(true);

        }
        else {
            mediaPlayer.setLooping(false);
        }
    }

    /**
     * @return  切换播放模式后的模式
     */
    public int switchPlayMode() {
        // Cycles CYCLETYPE to SINGLETYPE to RANDOMTYPE and back; from CYCLETYPE (1) it returns
        // SINGLETYPE (0).
        if (currentPlayType == CYCLETYPE) {
            setPlayMode(SINGLETYPE);

        } else if(currentPlayType == SINGLETYPE) {
            setPlayMode(RANDOMTYPE);


        } else if (currentPlayType == RANDOMTYPE) {
            setPlayMode(CYCLETYPE);
        }
        return currentPlayType;
    }

    /**
     * Both branches end in reversing the queue, so two calls bring back the original order.
     */
    public int switchPlayOrder() {
        if (currentPlayOrder == ORDER_NORMAL) {
            setPlayOrder(ORDER_REVERSE);
        } else if (currentPlayOrder == ORDER_REVERSE) {
            setPlayOrder(ORDER_NORMAL);
        }
        changeListOrder();
        return currentPlayOrder;
    }

    /**
     * change queue order :  reverse :  normal
     */
    public void changeListOrder() {
        // The queue is copied before reversing so the playlist's own list is not changed in place;
        // changeQueue then receives the reversed copy.
        ArrayList<Resource> queue = get().getMusicPlaylist().getQueue();
        ArrayList<Resource> arrayList = new ArrayList<>();
        arrayList.addAll(queue);
        Collections.reverse(arrayList);
        get().getMusicPlaylist().changeQueue(arrayList);
    }

    public Resource getPlayingSong() {
        if (musicPlaylist !=null) {
            return musicPlaylist.getCurrentPlay();
        }
        return null;
    }

    @Override
    public void onSeekComplete(MediaPlayer mediaPlayer) {

    }

    /**
     * Empties the playlist and resets the player while keeping it for reuse, then stops the state,
     * gives up focus and drops foreground; currentMediaId is left as it was.
     */
    public void clearPlayer() {

        if (getMusicPlaylist()!=null) {
            getMusicPlaylist().clear();
        }

        musicService.setState(PlaybackStateCompat.STATE_STOPPED);
        if (mediaPlayer!=null) {
            mediaPlayer.reset();
            prepared = false;

        }

        giveUpAudioFocus();
        musicService. removeForeground(false);

    }

    /**
     * The server record comes first and needs a non-null resource, since its id is read there;
     * playlist and song are stored as JSON under the two keys getResource reads back.
     */
    public void savePlayList(MusicPlaylist musicPlaylist, Resource resource) {

        saveRecordToNet(resource);
        Gson gson = new Gson();

        if (musicPlaylist!=null) {
            String playList = gson.toJson(musicPlaylist);
            SharedPreferencesUtil.putString(mContext,"savedplayList_gson",playList);
        }

        if (resource!=null ) {
            String playSong = gson.toJson(resource);
            SharedPreferencesUtil.putString(mContext,"savedplaySong_gson",playSong);
        }

    }

    /**
     * Restores the saved playlist and song: the song is looked up by res_id in the restored queue
     * and played at its index, or, if absent, becomes the only item at 0. Saved ids a, b, c with
     * saved song b give playQueue(list, 1). A saved playlist needs a saved song too; without one,
     * the in-memory playlist plays from 0. The player screen opens as a new task if requested.
     */
    public void getResource(boolean shouldOpenPlayScreen, Activity activity) {

        String playList = SharedPreferencesUtil.getString(SampleApplicationLike.instance,
                "savedplayList_gson", "");
        String playSong = SharedPreferencesUtil.getString(SampleApplicationLike.instance,
                "savedplaySong_gson", "");

        Gson gson = new Gson();
        Resource resource = gson.fromJson(playSong, Resource.class);
        if (!TextUtils.isEmpty(playList)) {
            MusicPlaylist rmusicPlaylist = gson.fromJson(playList, MusicPlaylist.class);
            int pos = -1;

            for (int i = 0; i < rmusicPlaylist.getQueue().size(); i++) {
                Resource resource1 = rmusicPlaylist.getQueue().get(i);
                //search if the song has been in the pllist;
                if (resource.getRes_id().equals(resource1.getRes_id())) {
                    pos = i;
                    break;
                }
            }
            if (pos>=0){
                MusicPlayerManager.get().playQueue(rmusicPlaylist, pos);
            }else {
                //if the song is not in list,then only play this song
                rmusicPlaylist.clear();
                rmusicPlaylist.addSong(resource);
                MusicPlayerManager.get().playQueue(rmusicPlaylist, 0);
            }
        } else {
            MusicPlayerManager.get().playQueue(musicPlaylist, 0);

        }
        if (shouldOpenPlayScreen) {
            Intent intent = new Intent(activity, MusicPlayerActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.activity_open, 0);

        }


    }


    /**
     * Reads the token afresh and posts only when it is non-empty, sending token and res_id; the
     * success handler does nothing with the response.
     */
    private void saveRecordToNet(Resource resource) {
        final String res_id = resource.getRes_id();
        final String token = SharedPreferencesUtil.getString(mContext,"token","");
        if (!TextUtils.isEmpty(token)){
            HttpParams httpParams = new HttpParams();
            httpParams.put("token",token);
            httpParams.put("res_id",res_id);
            OkUtil.postRequest(IOConstant.DOMAIN+"mobileapi2/index.php?act=member_resources&op=member_resources_add",MusicPlayerManager.this,httpParams,new DialogCallback<ResponseBean<BaseMsgInfo>>(null,false,false) {

                @Override
                public void onSuccess(Response<ResponseBean<BaseMsgInfo>> responseBeanResponse) {

                }
            });
        }
    }
}
