/*
 * Bottom mini-player bar that shows the current song's cover spinning while music plays and opens
 * the full player when tapped. State comes from the MusicPlayerManager singleton. onResume builds
 * a rotation animator and stores it as a tag on the cover view; updateData reads it back, loads
 * the cover, and starts or cancels the spin. onSongChanged reruns updateData, and a tap either
 * resumes the current song or rebuilds a queue from the song and playlist saved as JSON in
 * SharedPreferences.
 */
package com.k12n.customview.AudioPlayer;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.k12n.R;
import com.k12n.activity.MusicRecommedActivity;
import com.k12n.customview.AudioPlayer.music.MusicPlaylist;
import com.k12n.presenter.net.bean.Resource;
import com.k12n.service.MusicPlayerManager;
import com.k12n.service.OnSongChangedListener;
import com.k12n.util.LogUtil;
import com.k12n.util.SharedPreferencesUtil;

import java.lang.ref.WeakReference;

public class BottomFragment extends Fragment implements OnSongChangedListener {

    @InjectView(R.id.main_play_iv_background)
    CircularImage mainPlayIvBackground;
    @InjectView(R.id.iv_controller)
    ImageView ivController;
    @InjectView(R.id.rl_bottom_play)
    RelativeLayout rlBottomPlay;

    public static BottomFragment newInstance() {
        return new BottomFragment();
    }

    private View rootView;
    /**
     * True between onPause and onResume; while it is set, updateData skips loading the cover.
     */
    private boolean isPaused;
    private MusicPlaylist musicPlayList;
    private Resource song = null;


    public BottomFragment(){
        musicPlayList = new MusicPlaylist();
    }

    private WeakReference<ObjectAnimator> animatorWeakReference;
    ObjectAnimator animation ;

    private void updateData() {
        // The animator is read from the view tag set in onResume, so updateData relies on onResume
        // having run first.
        animation = (ObjectAnimator) mainPlayIvBackground.getTag(R.id.tag_animator);
        song = MusicPlayerManager.get().getPlayingSong();
        boolean isPlaying = MusicPlayerManager.get().isPlaying();
        // With no playing song, the cover, icon and animation keep their current state.
        if (song == null) {
            return;
        }
        String musicImg = song.getRes_img();
        if(!isPaused){
            Glide.with(getActivity()).load(musicImg)
                    .apply(new RequestOptions().placeholder(R.mipmap.ic_playcover)
                    )
                    .into(new SimpleTarget<Drawable>() {
                              @Override
                              public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                  if (mainPlayIvBackground != null) mainPlayIvBackground.setImageDrawable(errorDrawable);
                              }

                              @Override
                              public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                  if (mainPlayIvBackground != null) mainPlayIvBackground.setImageDrawable(resource);
                              }
                          });
        }

        // Icon and spin follow the manager's isPlaying. cancel leaves the cover at its current
        // angle, and the next start begins again from 0.
        if (isPlaying) {
            LogUtil.e("getPlayingSong",MusicPlayerManager.get().getPlayingSong().toString());
            ivController.setImageResource(R.mipmap.iv_bottomplay_playing);
            animation.start();
        } else {
            ivController.setImageResource(R.mipmap.iv_bottomplay_pause);
            animation.cancel();

        }
    }

    @OnClick(R.id.iv_controller)
    public void onClick() {
        // 进入播放详情页面

        song = MusicPlayerManager.get().getPlayingSong();
        // No song in the manager, so the fragment falls back to what was saved under
        // savedplaySong_gson and savedplayList_gson.
        if(song == null){
            String playListJSON=SharedPreferencesUtil.getString(getActivity(),"savedplayList_gson","");
            String playSongJSON=SharedPreferencesUtil.getString(getActivity(),"savedplaySong_gson","");

            // Nothing saved to replay, so the user is sent to the recommendation screen instead of
            // the player.
            if(TextUtils.isEmpty(playSongJSON)){
                Intent intent = new Intent(getActivity(), MusicRecommedActivity.class);
                getActivity().startActivity(intent);
                getActivity().overridePendingTransition(R.anim.activity_open,0);

            }else{
                Gson gson = new Gson();
                Resource savedSong = gson.fromJson(playSongJSON,Resource.class);
                boolean isHaveStratSong = false;
                if(!TextUtils.isEmpty(playListJSON)){

                    MusicPlaylist savedMusicList = gson.fromJson(playListJSON,MusicPlaylist.class);

                    // Finds the saved song in the saved queue by res_id. With queue ids a, b, c
                    // and saved song b, playback starts at index 1. A start of -1 never reaches
                    // playQueue, because isHaveStratSong stays false.
                    int startpostion = -1;
                    for(int i =0 ;i<savedMusicList.getQueue().size();i++){
                        if(savedSong.getRes_id().equals(savedMusicList.getQueue().get(i).getRes_id())){//如果存储的J歌曲依然存在于播放列表里
                            startpostion = i;
                            isHaveStratSong = true;
                            break;
                        }
                    }
                    if(isHaveStratSong){
                        MusicPlayerManager.get().playQueue(savedMusicList,startpostion);
                    }else{
                        // The saved song is no longer in the list, so the list is cut down to that
                        // one song and played from index 0.
                        savedMusicList.clear();
                        savedMusicList.addSong(savedSong);
                        MusicPlayerManager.get().playQueue(savedMusicList,0);

                    }
                }else{
                    // No saved list, so the saved song alone becomes a one-item queue.
                    MusicPlaylist playlist = new MusicPlaylist();
                    playlist.addSong(savedSong);
                    MusicPlayerManager.get().playQueue(playlist,0);

                }
                Intent intent = new Intent(getActivity(), MusicPlayerActivity.class);
                // The player opens with FLAG_ACTIVITY_NEW_TASK and slides in with activity_open;
                // this screen gets no exit animation.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getActivity().startActivity(intent);
                getActivity().overridePendingTransition(R.anim.activity_open,0);
            }

        }else{
                // A song is already loaded, so playback resumes before the player screen opens.
                MusicPlayerManager.get().resume();
                Intent intent = new Intent(getActivity(), MusicPlayerActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getActivity().startActivity(intent);
                getActivity().overridePendingTransition(R.anim.activity_open,0);


        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_play, container, false);
        // Views are bound against the inflated layout rather than the activity, since they belong
        // to this fragment's view.
        ButterKnife.inject(this, view);
        rootView = view;
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the injected fields; any callback that arrives later must null-check
        // mainPlayIvBackground.
        ButterKnife.reset(this);
    }

    @Override
    public void onSongChanged(Resource song) {
        // The passed song is stored, but updateData immediately replaces it with the manager's
        // current song.
        this.song = song;
        updateData();
    }

    @Override
    public void onPlayBackStateChanged(PlaybackStateCompat currentState) {

    }

    @Override
    public void onPause() {
        super.onPause();
        isPaused = true;
        // Stops the spin while the bar is not visible; onResume builds a new animator.
        animation.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        isPaused = false;

        // A fresh animator is built on each resume: one full turn every 8000 ms at constant speed,
        // repeated Integer.MAX_VALUE times.
        animatorWeakReference = new WeakReference<>(ObjectAnimator.ofFloat(mainPlayIvBackground, "rotation", 0, 360));
        animation = animatorWeakReference.get();
        animation.setRepeatCount(Integer.MAX_VALUE);
        Long loadingAnimatorTime = 8000L;
        animation.setDuration(loadingAnimatorTime);
        animation.setInterpolator(new LinearInterpolator());
        LinearInterpolator interpolator = new LinearInterpolator();
        animation.setInterpolator(interpolator);

        // Storing the animator on the view is what lets updateData find it.
        if( null != mainPlayIvBackground )mainPlayIvBackground.setTag(R.id.tag_animator, animation);

        // updateData runs after isPaused is cleared, so the cover is loaded again.
        updateData();
    }
}
