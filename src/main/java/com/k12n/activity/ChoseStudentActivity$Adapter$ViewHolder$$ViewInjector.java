/*
 * Fills the two views of a student row, the checkbox and the name text, from the inflated row
 * passed as source, and reset nulls both. The ViewHolder constructor reaches it through
 * ButterKnife.inject.
 */
package com.k12n.activity;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.ButterKnife;

import com.k12n.R;

public class ChoseStudentActivity$Adapter$ViewHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, ChoseStudentActivity.Adapter.ViewHolder target, Object source) {
        target.cbStudent = (AppCompatCheckBox) finder.findRequiredView(source, R.id.cb_student, "field 'cbStudent'");
        target.tvStudentname = (TextView) finder.findRequiredView(source, R.id.tv_studentname, "field 'tvStudentname'");
    }

    public static void reset(ChoseStudentActivity.Adapter.ViewHolder target) {
        target.cbStudent = null;
        target.tvStudentname = null;
    }
}
