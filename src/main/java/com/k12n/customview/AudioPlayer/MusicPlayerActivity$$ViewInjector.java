/*
 * Binds the player screen's layout views to the fields of a MusicPlayerActivity, and undoes that
 * binding. inject looks up each view by id in source through the ButterKnife finder, casts it to
 * the field's type and stores it on the target. Eight of the sixteen views also get a click
 * listener that forwards to the target's single onClick handler, which tells the views apart by
 * id. reset clears the same sixteen fields so the activity no longer holds the views.
 */
package com.k12n.customview.AudioPlayer;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.k12n.R;

public class MusicPlayerActivity$$ViewInjector {
  /**
   * Must run after the layout is set on source, since every lookup is required: findRequiredView
   * fails when an id is absent, and the text passed with it names the field and method for that
   * error. A view of a different type fails at the cast instead.
   */
  public static void inject(ButterKnife.Finder finder, final MusicPlayerActivity target, Object source) {
    View view;
    // Each clickable view goes through the same three steps: look it up, cast it and assign the
    // field, then attach a listener whose onClick passes the clicked view straight to
    // target.onClick.
    view = finder.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onClick'");
    target.ibBack = (ImageButton) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.play_menu, "field 'playMenu' and method 'onClick'");
    target.playMenu = (ImageButton) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ib_share, "field 'ibShare' and method 'onClick'");
    target.ibShare = (ImageButton) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    // Display-only views are looked up and cast in one step, with no listener attached.
    target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvAuthor = (TextView) finder.findRequiredView(source, R.id.tv_author, "field 'tvAuthor'");
    target.playBackIv = (ImageView) finder.findRequiredView(source, R.id.play_back_iv, "field 'playBackIv'");
    target.playBackSb = (SeekBar) finder.findRequiredView(source, R.id.play_back_sb, "field 'playBackSb'");
    target.playTvPlayingTime = (TextView) finder.findRequiredView(source, R.id.play_tv_playing_time, "field 'playTvPlayingTime'");
    target.playTvZongTime = (TextView) finder.findRequiredView(source, R.id.play_tv_zong_time, "field 'playTvZongTime'");
    view = finder.findRequiredView(source, R.id.playing_playlist, "field 'playingPlaylist' and method 'onClick'");
    target.playingPlaylist = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onClick(p0);
        }
      });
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
    view = finder.findRequiredView(source, R.id.playing_timing, "field 'playingTiming' and method 'onClick'");
    target.playingTiming = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    target.playBackLl = (LinearLayout) finder.findRequiredView(source, R.id.play_back_ll, "field 'playBackLl'");
    target.playBackLv = (ScrollView) finder.findRequiredView(source, R.id.play_back_lv, "field 'playBackLv'");
  }

  /**
   * Nulls all sixteen fields that inject set; the click listeners are held by the views
   * themselves, not by these fields, so this does not remove them.
   */
  public static void reset(MusicPlayerActivity target) {
    target.ibBack = null;
    target.playMenu = null;
    target.ibShare = null;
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
    target.playingTiming = null;
    target.playBackLl = null;
    target.playBackLv = null;
  }
}
