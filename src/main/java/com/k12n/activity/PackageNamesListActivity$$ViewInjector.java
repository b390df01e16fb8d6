/*
 * Binds PackageNamesListActivity's view fields to views found in a source object, and clears them
 * again. inject asks the ButterKnife Finder for each required view, casts it to the field's type
 * and stores it on the target. The title-bar back icon also gets a click listener that forwards to
 * target.onClick. reset is the counterpart and is meant to run after inject, once the views are
 * released.
 */
package com.k12n.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.k12n.R;

public class PackageNamesListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.k12n.activity.PackageNamesListActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131299034, "field 'tvName'");
    target.tvName = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_package_bg, "field 'rlPackageBg'");
    target.rlPackageBg = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.rv_packages, "field 'rvPackages'");
    target.rvPackages = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.iv_null, "field 'ivNull'");
    target.ivNull = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_titlebar_left, "field 'ivTitlebarLeft' and method 'onClick'");
    target.ivTitlebarLeft = (ImageView) view;
    // The anonymous listener captures the final target, so a click calls onClick on that activity
    // even after reset, because reset clears only the fields and not this listener.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_activityname, "field 'ivActivityname'");
    target.ivActivityname = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_activitydescription, "field 'tvActivitydescription'");
    target.tvActivitydescription = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_list, "field 'llList'");
    target.llList = (LinearLayout) view;
  }

  /**
   * Nulls exactly the eight fields that inject assigns. The listener set on the back icon stays
   * attached to that view.
   */
  public static void reset(com.k12n.activity.PackageNamesListActivity target) {
    target.tvName = null;
    target.rlPackageBg = null;
    target.rvPackages = null;
    target.ivNull = null;
    target.ivTitlebarLeft = null;
    target.ivActivityname = null;
    target.tvActivitydescription = null;
    target.llList = null;
  }
}
