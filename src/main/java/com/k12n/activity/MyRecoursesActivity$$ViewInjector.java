/*
 * Wires MyRecoursesActivity's view fields to views found by id in source, and clears them again.
 * inject looks up each required view and casts it to the field's type. The title-bar back view
 * also gets a click listener that forwards to the activity's onClick. reset sets every field
 * inject assigned back to null, so it belongs after inject, once the views are released.
 */
package com.k12n.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.k12n.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

// Generated code from Butter Knife. Do not modify!
public class MyRecoursesActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MyRecoursesActivity target, Object source) {
    View view;
    target.rvRecourselist = (RecyclerView) finder.findRequiredView(source, R.id.rv_recourselist, "field 'rvRecourselist'");
    target.ivNorecourse = (ImageView) finder.findRequiredView(source, R.id.iv_norecourse, "field 'ivNorecourse'");
    target.tvNorecourse = (TextView) finder.findRequiredView(source, R.id.tv_norecourse, "field 'tvNorecourse'");
    target.rlNorecourse = (RelativeLayout) finder.findRequiredView(source, R.id.rl_norecourse, "field 'rlNorecourse'");
    // One lookup serves both the field and the listener, and the description names both for the
    // error reported if the id is not found.
    view = finder.findRequiredView(source, R.id.iv_titlebar_left, "field 'ivTitlebarLeft' and method 'onClick'");
    target.ivTitlebarLeft = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    target.rlBg = (RelativeLayout) finder.findRequiredView(source, R.id.rl_bg, "field 'rlBg'");
    target.srl = (SmartRefreshLayout) finder.findRequiredView(source, R.id.srl, "field 'srl'");
  }

  public static void reset(MyRecoursesActivity target) {
    target.rvRecourselist = null;
    target.ivNorecourse = null;
    target.tvNorecourse = null;
    target.rlNorecourse = null;
    target.ivTitlebarLeft = null;
    target.rlBg = null;
    target.srl = null;
  }
}
