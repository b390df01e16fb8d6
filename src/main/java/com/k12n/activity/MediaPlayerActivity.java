/*
 * Plays a single video passed in the serializable "resources" extra, a Resource. Its res_url
 * becomes the player's source and its res_name the title. A back press goes to the player first.
 * Pausing the activity releases every JZ player.
 */
package com.k12n.activity;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.k12n.R;
import com.k12n.presenter.net.bean.Resource;
import com.k12n.util.LogUtil;

public class MediaPlayerActivity extends BaseActivity{

    @InjectView(R.id.videoplayer)
    JZVideoPlayerStandard videoplayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mediaplayeractivity);
        ButterKnife.inject(this);
        initView();
    }

    private void initView() {
      // When the extra is absent, nothing is set up and the player shows no video.
      Resource  resources = (Resource) getIntent().getSerializableExtra("resources");
        if (resources != null) {
            // Despite the variable name, this holds the resource URL, which is the video to play.
            String cover_url = resources.getRes_url();
            String res_name = resources.getRes_name();
            LogUtil.e("url",cover_url);
            videoplayer.setUp(cover_url, 0, res_name);
        }
    }

    @Override
    public void onBackPressed() {
        // backPress returns true when the player handled the press itself, in which case the
        // activity stays open.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Releases all JZ players, not only this one, whenever the activity goes to the
        // background.
        JZVideoPlayer.releaseAllVideos();
    }
}
