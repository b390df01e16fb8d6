/*
 * Binds the grade item holder's views: inject looks up the name text view and the row layout in
 * the source and stores them on the holder, and reset clears both references.
 */
package com.k12n.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.k12n.R;

public class SchoolRollWriteSecondGradeAdapter$ViewHolder$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final SchoolRollWriteSecondGradeAdapter.ViewHolder target, Object source) {
    target.tvName = (TextView) finder.findRequiredView(source, 2131299034, "field 'tvName'");
    target.ll = (LinearLayout) finder.findRequiredView(source, R.id.ll, "field 'll'");
  }

  public static void reset(SchoolRollWriteSecondGradeAdapter.ViewHolder target) {
    target.tvName = null;
    target.ll = null;
  }
}
