/*
 * Binds ShowStudentActivity's views with ButterKnife. inject looks up four required views by id in
 * source, casts each into the matching activity field, and sends clicks on the title-bar left
 * image to the activity's onClick. reset sets the same four fields back to null.
 */
package com.k12n.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.k12n.R;

public class ShowStudentActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ShowStudentActivity target, Object source) {
    target.tvName = (TextView) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    View view;
    // One lookup serves both the field and the click listener, so the description names both
    // bindings if the view is missing.
    view = finder.findRequiredView(source, R.id.iv_titlebar_left, "field 'ivTitlebarLeft' and method 'onClick'");
    target.ivTitlebarLeft = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    target.rlPackageBg = (RelativeLayout) finder.findRequiredView(source, R.id.rl_package_bg, "field 'rlPackageBg'");
    target.list = (ListView) finder.findRequiredView(source, R.id.list, "field 'list'");
  }

  public static void reset(ShowStudentActivity target) {
    target.tvName = null;
    target.ivTitlebarLeft = null;
    target.rlPackageBg = null;
    target.list = null;
  }
}
