/*
 * Binds the list row holder's student-name TextView from the row view by id, and reset clears that
 * field back to null.
 */
package com.k12n.activity;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.k12n.R;

public class ShowStudentActivity$Adapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ShowStudentActivity.Adapter.ViewHolder target, Object source) {
    target.tvStudentname = (TextView) finder.findRequiredView(source, R.id.tv_studentname, "field 'tvStudentname'");
  }

  public static void reset(ShowStudentActivity.Adapter.ViewHolder target) {
    target.tvStudentname = null;
  }
}
