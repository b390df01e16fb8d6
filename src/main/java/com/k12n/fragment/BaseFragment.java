/*
 * Base fragment that gives subclasses helpers to open the music player screen and to show short
 * toast or snackbar messages; gotoSongPlayerActivity uses showToast for its no-song case.
 */
package com.k12n.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.k12n.R;
import com.k12n.customview.AudioPlayer.MusicPlayerActivity;
import com.k12n.service.MusicPlayerManager;

public class BaseFragment extends Fragment {

    ///启动播放详细页面
    public boolean gotoSongPlayerActivity() {
        //没有正在播放的歌曲时给出提示，不执行跳转
        if (MusicPlayerManager.get().getPlayingSong() == null) {
            // With no playing song the user gets a message, and false tells the caller that no
            // screen was opened.
            showToast(R.string.music_playing_none);
            return false;
        }
        //用意图方式执行跳转
        Intent intent = new Intent(getContext(), MusicPlayerActivity.class);
        ///通过设置flag可以指定启动后的activity位于哪个任务中
        ///这里我添加的是FLAG_ACTIVITY_NEW_TASK，表明这个activity<MusicPlayerActivity>将启动在全新的一个Task中
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Both the start and the transition run on the hosting activity, so the fragment must be
        // attached when this is called.
        getActivity().startActivity(intent);
        //打开新页面时的进入动画
        getActivity().overridePendingTransition(R.anim.activity_open, 0);
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void showSnackBar(String message) {
        Snackbar.make(getActivity().getWindow().getDecorView(), message, Snackbar.LENGTH_SHORT).show();
    }

    public void showToast(int msg) {
        // msg is a string resource id, turned into text through getString.
        Toast.makeText(getActivity(), getString(msg), Toast.LENGTH_SHORT).show();
    }

}
