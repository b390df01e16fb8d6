/*
 * Binds the music history screen's views into MusicHistoryActivity fields and clears them again.
 * inject looks up each id through the ButterKnife Finder on the given source, casts it to the
 * field's widget type, and routes the back arrow's clicks to the activity's onClick. reset nulls
 * the same seven fields so the activity keeps no view references. inject must run before any of
 * these fields is read, and reset after their last use.
 */
package com.k12n.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.k12n.R;

public class MusicHistoryActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.k12n.activity.MusicHistoryActivity target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the layout lacks the id, so a
    // renamed id breaks here at injection rather than later as a null field.
    view = finder.findRequiredView(source, R.id.iv_titlebar_left, "field 'ivTitlebarLeft' and method 'onClick'");
    target.ivTitlebarLeft = (ImageView) view;
    // The listener calls target.onClick with the clicked view, which is the only path into the
    // activity's back handling.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    target.rlBg = (RelativeLayout) finder.findRequiredView(source, R.id.rl_bg, "field 'rlBg'");
    target.rvMusichistorylist = (RecyclerView) finder.findRequiredView(source, R.id.rv_musichistorylist, "field 'rvMusichistorylist'");
    target.ivNohistory = (ImageView) finder.findRequiredView(source, R.id.iv_nohistory, "field 'ivNohistory'");
    target.tvNohistory = (TextView) finder.findRequiredView(source, R.id.tv_nohistory, "field 'tvNohistory'");
    target.rlNohistory = (RelativeLayout) finder.findRequiredView(source, R.id.rl_nohistory, "field 'rlNohistory'");
    target.bottomContainer = (FrameLayout) finder.findRequiredView(source, R.id.bottom_container, "field 'bottomContainer'");
  }

  public static void reset(com.k12n.activity.MusicHistoryActivity target) {
    target.ivTitlebarLeft = null;
    target.rlBg = null;
    target.rvMusichistorylist = null;
    target.ivNohistory = null;
    target.tvNohistory = null;
    target.rlNohistory = null;
    target.bottomContainer = null;
  }
}
