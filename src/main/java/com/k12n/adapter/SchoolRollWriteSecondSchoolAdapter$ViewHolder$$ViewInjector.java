/*
 * Binds the school item holder's views: inject looks up the school name text and the card by id in
 * the source and stores them on the holder, and reset nulls both references.
 */
package com.k12n.adapter;

import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;

import com.k12n.R;

public class SchoolRollWriteSecondSchoolAdapter$ViewHolder$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final SchoolRollWriteSecondSchoolAdapter.ViewHolder target, Object source) {
    target.tvSchool = (TextView) finder.findRequiredView(source, R.id.tv_school, "field 'tvSchool'");
    target.ll = (CardView) finder.findRequiredView(source, R.id.ll, "field 'll'");
  }

  public static void reset(SchoolRollWriteSecondSchoolAdapter.ViewHolder target) {
    target.tvSchool = null;
    target.ll = null;
  }
}
