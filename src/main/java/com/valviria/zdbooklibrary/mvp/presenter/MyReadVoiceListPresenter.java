/*
 * Plays recordings through a bound SoundService and turns its start, pause and completion
 * callbacks into EventBus events tagged with the tab that started playback. The first play request
 * binds the service and starts playback once the connection arrives; later requests reuse the
 * bound instance. Positions from the list screens are adapter positions, so one is subtracted to
 * skip the header row. unBindService and onDestroyView release the player and drop the binding.
 */
package com.valviria.zdbooklibrary.mvp.presenter;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import com.valviria.zdbooklibrary.mvp.view.VoiceActivityDetailView;
import com.valviria.zdbooklibrary.ui.event.MyReadVoicePauseEvent;
import com.valviria.zdbooklibrary.ui.event.MyReadVoiceStartPlayEvent;

import java.util.ArrayList;

import org.geometerplus.android.fbreader.zhidu.SoundService;
import org.greenrobot.eventbus.EventBus;

public class MyReadVoiceListPresenter {
    private Context context;

    private VoiceActivityDetailView view;

    private SoundService soundService;

    private ServiceConnection serviceConnection;

    /**
     * Tab whose list is playing, so receivers of the start and pause events can tell which tab a
     * position belongs to.
     */
    private int selectFragmentPageIndex = 0;

    /**
     * Path list last given to the service; it is replaced by reference on each play call, not
     * copied.
     */
    private ArrayList<String> soundPaths = new ArrayList<String>();
    public MyReadVoiceListPresenter(Context context, VoiceActivityDetailView view) {
        this.view=view;
        this.context = context;
    }

    /**
     * Converts the adapter position to a URL index by subtracting the header row: position 1 plays
     * soundPaths[0].
     */
    public void playMyReadVoice(int fragmentIndex, int position ,ArrayList<String> soundPaths){
        selectFragmentPageIndex = fragmentIndex;
        this.soundPaths = soundPaths;
        if(soundService==null){
            // Binding is asynchronous, so on the first call playback starts later, inside
            // onServiceConnected.
            initSoundService(fragmentIndex,position - 1,true);
        } else {
            soundService.startPlay(position - 1, soundPaths);
        }
    }
    public void pauseMyReadVoice(){
        if(soundService!=null){
            soundService.pausePlay();
        }
    }

    /**
     * Unbinds any earlier connection before making a new one, so at most one connection is held at
     * a time.
     */
    public void initSoundService(final int selectPagePosition, final int position, final boolean isPlay) {
        selectFragmentPageIndex = selectPagePosition;
        Log.d("voice", "MyReadVoiceListPresenter initSoundService soundPaths:" + soundPaths);
        if (serviceConnection != null) {
            context.unbindService(serviceConnection);
        }
        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                if(iBinder !=null){
                    // Assumes the binder is a SoundService.MsgBinder.
                    soundService = ((SoundService.MsgBinder)iBinder).getService();
                    Log.d("voice", "MyReadVoiceListPresenter initSoundService soundService:" + soundService);
                    // Registered before startPlay so the listener is in place when playback
                    // begins.
                    soundService.setOnPlayCallback(new SoundService.OnPlayCallback() {
                        @Override
                        public void onStartPlay(int position) {
                            Log.d("voice", "MyReadVoiceListPresenter soundService onStartPlay position:" + position);
                            // Reads the field when the callback fires, so a later play call from
                            // another tab changes the tag on later events.
                            EventBus.getDefault().post(new MyReadVoiceStartPlayEvent(selectFragmentPageIndex,position));
                        }

                        @Override
                        public void onPlaying(int position, int duration, int currentPosition) {
                            Log.d("voice", "MyReadVoiceListPresenter soundService onPlaying position:" + position);
                        }

                        @Override
                        public void onPausePlay(final int position) {
                            {
                                EventBus.getDefault().post(new MyReadVoicePauseEvent(selectFragmentPageIndex,position));

                            }
                        }

                        @Override
                        public void onCompletionPlay(final int position) {
                                // Completion is reported as a pause event, so the row goes back to
                                // the not-playing state.
                                EventBus.getDefault().post(new MyReadVoicePauseEvent(selectFragmentPageIndex,position));
                        }
                    });
                    if(isPlay) {
                        // Uses the path list and position captured when the bind began.
                        soundService.startPlay(position, soundPaths);
                    }
                } else {
                    Log.d("debug", "MyReadVoiceListPresenter iBinder is null");
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {
                Log.d("voice", "MyReadVoiceListPresenter onServiceDisconnected componentName:" + componentName);
            }
        };
        Intent intent = new Intent(context, SoundService.class);
        intent.putStringArrayListExtra("sound_path_list",soundPaths);
        intent.putExtra("sound_status",0);
        intent.putExtra("sound_play_mode",1);
        context.bindService(intent, serviceConnection , Context.BIND_AUTO_CREATE);
    }

    /**
     * Releases the player before unbinding. Nulling the connection makes a second call, or the
     * check in initSoundService, skip unbinding again.
     */
    public void unBindService(Context context) {
        Log.d("debug", "MyReadVoiceListPagerFragmentPresenter unBindService");
        if (soundService != null) {
            soundService.releasePlay();
        }

        if (serviceConnection != null) {
            context.unbindService(serviceConnection);
            serviceConnection = null;
        }
    }

    /**
     * Nulls the service before unBindService, so the player is released only once and the next
     * play call binds again.
     */
    public void onDestroyView(){
        if(soundService!=null){
            soundService.releasePlay();
            soundService=null;
        }
        unBindService(context);
        if(view!=null){
            view = null;
        }

    }
}
