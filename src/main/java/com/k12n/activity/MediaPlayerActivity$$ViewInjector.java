/*
 * Binds the videoplayer view into MediaPlayerActivity on inject and nulls that field on reset. A
 * missing id fails inside findRequiredView.
 */
package com.k12n.activity;

import butterknife.ButterKnife;

import cn.jzvd.JZVideoPlayerStandard;

import com.k12n.R;

public class MediaPlayerActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.k12n.activity.MediaPlayerActivity target, Object source) {
    target.videoplayer = (JZVideoPlayerStandard) finder.findRequiredView(source, R.id.videoplayer, "field 'videoplayer'");
  }

  public static void reset(com.k12n.activity.MediaPlayerActivity target) {
    target.videoplayer = null;
  }
}
