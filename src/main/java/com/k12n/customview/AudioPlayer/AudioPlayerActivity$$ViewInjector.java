/*
 * Binds the audio player screen's layout views to AudioPlayerActivity fields and routes clicks
 * back to it. inject looks up each id in source through the ButterKnife finder, casts the view to
 * the field's widget type and assigns it. Four buttons also get a listener that forwards to
 * target.onClick. reset clears the same fifteen fields so the activity no longer holds its views.
 * inject must run after the layout is set, and reset pairs with it when the views go away.
 */
package com.k12n.customview.AudioPlayer;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.k12n.R;

public class AudioPlayerActivity$$ViewInjector {
  /**
   * target is declared final so the anonymous listeners below can capture it. A view missing from
   * source makes findRequiredView fail with the description string, which names the field and
   * method. A view of a different widget type fails at the cast.
   */
  public static void inject(final ButterKnife.Finder finder, final com.k12n.customview.AudioPlayer.AudioPlayerActivity target, Object source) {
    View view;
    // The view is kept in the local so it can be both stored in the field and given a listener
    // without a second lookup.
    view = finder.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onClick'");
    target.ibBack = (ImageButton) view;
    // Each click is passed on with the clicked view, so the activity's single onClick tells the
    // four buttons apart by id.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    // Display-only views are assigned directly and get no listener here.
    target.playMenu = (ImageButton) finder.findRequiredView(source, R.id.play_menu, "field 'playMenu'");
    target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvAuthor = (TextView) finder.findRequiredView(source, R.id.tv_author, "field 'tvAuthor'");
    target.playBackIv = (ImageView) finder.findRequiredView(source, R.id.play_back_iv, "field 'playBackIv'");
    target.playBackSb = (SeekBar) finder.findRequiredView(source, R.id.play_back_sb, "field 'playBackSb'");
    target.playTvPlayingTime = (TextView) finder.findRequiredView(source, R.id.play_tv_playing_time, "field 'playTvPlayingTime'");
    target.playTvZongTime = (TextView) finder.findRequiredView(source, R.id.play_tv_zong_time, "field 'playTvZongTime'");
    target.playingPlaylist = (LinearLayout) finder.findRequiredView(source, R.id.playing_playlist, "field 'playingPlaylist'");
    view = finder.findRequiredView(source, R.id.iv_pre, "field 'ivPre' and method 'onClick'");
    target.ivPre = (ImageButton) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.play_back_play_ib, "field 'playBackPlayIb' and method 'onClick'");
    target.playBackPlayIb = (ImageButton) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_next, "field 'ivNext' and method 'onClick'");
    target.ivNext = (ImageButton) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    target.playBackPlayRl = (RelativeLayout) finder.findRequiredView(source, R.id.play_back_play_rl, "field 'playBackPlayRl'");
    target.playBackLl = (LinearLayout) finder.findRequiredView(source, R.id.play_back_ll, "field 'playBackLl'");
    target.playBackLv = (ScrollView) finder.findRequiredView(source, R.id.play_back_lv, "field 'playBackLv'");
  }

  /**
   * Only the field references are cleared; the click listeners set in inject stay on the views
   * themselves.
   */
  public static void reset(com.k12n.customview.AudioPlayer.AudioPlayerActivity target) {
    target.ibBack = null;
    target.playMenu = null;
    target.tvTitle = null;
    target.tvAuthor = null;
    target.playBackIv = null;
    target.playBackSb = null;
    target.playTvPlayingTime = null;
    target.playTvZongTime = null;
    target.playingPlaylist = null;
    target.ivPre = null;
    target.playBackPlayIb = null;
    target.ivNext = null;
    target.playBackPlayRl = null;
    target.playBackLl = null;
    target.playBackLv = null;
  }
}
