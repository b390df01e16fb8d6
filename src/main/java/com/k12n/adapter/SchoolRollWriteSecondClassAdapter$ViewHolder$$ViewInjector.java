/*
 * Binds the class-row holder's views: inject finds each required view in the source and casts it
 * into the holder's tvName and rl fields, and reset nulls both fields again.
 */
package com.k12n.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.k12n.R;

public class SchoolRollWriteSecondClassAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SchoolRollWriteSecondClassAdapter.ViewHolder target, Object source) {
    View view;
    // The description string names the field in the error raised when no view with that id is
    // found.
    view = finder.findRequiredView(source, 2131299034, "field 'tvName'");
    target.tvName = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl, "field 'rl'");
    target.rl = (RelativeLayout) view;
  }

  public static void reset(SchoolRollWriteSecondClassAdapter.ViewHolder target) {
    target.tvName = null;
    target.rl = null;
  }
}
