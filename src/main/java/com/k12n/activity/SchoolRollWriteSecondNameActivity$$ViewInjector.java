/*
 * Binds the views of the school-roll name screen to the activity's fields, wires its clickable
 * views to one click handler, and can clear the fields again. inject looks up each view by
 * resource id in the given source through the ButterKnife Finder, casts it to the field's widget
 * type and stores it on the target. Five of the views also get a listener that passes the clicked
 * view to target.onViewClicked, which tells them apart by id. reset nulls the same twenty-seven
 * fields, so the activity must not use them after reset until inject runs again.
 */
package com.k12n.activity;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.k12n.R;

public class SchoolRollWriteSecondNameActivity$$ViewInjector {
  /**
   * Must run after the layout holding these ids is in place on source, because findRequiredView is
   * asked for every id. The quoted text names the field, and the method where there is one, that a
   * missing view belongs to. Each cast assumes the view with that id has the declared widget type.
   */
  public static void inject(ButterKnife.Finder finder, final SchoolRollWriteSecondNameActivity target, Object source) {
    // Holds the current view only for the five views that need both a field assignment and a click
    // listener, and is reused for each of them.
    View view;
    target.tvTitlebarCenter = (TextView) finder.findRequiredView(source, R.id.tv_titlebar_center, "field 'tvTitlebarCenter'");
    target.ivTitlebarCenter = (ImageView) finder.findRequiredView(source, R.id.iv_titlebar_center, "field 'ivTitlebarCenter'");
    view = finder.findRequiredView(source, R.id.iv_titlebar_left, "field 'ivTitlebarLeft' and method 'onViewClicked'");
    target.ivTitlebarLeft = (ImageView) view;
    // Passes the clicked view itself to the handler so it can branch on the id. The title-bar back
    // icon, the title-bar right text and the nation, gender and birth-date rows all route to this
    // same method.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.ivTitlebarRight = (ImageView) finder.findRequiredView(source, R.id.iv_titlebar_right, "field 'ivTitlebarRight'");
    target.tvTitlebarLeft = (TextView) finder.findRequiredView(source, R.id.tv_titlebar_left, "field 'tvTitlebarLeft'");
    view = finder.findRequiredView(source, R.id.tv_titlebar_right, "field 'tvTitlebarRight' and method 'onViewClicked'");
    target.tvTitlebarRight = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.titlebar = (RelativeLayout) finder.findRequiredView(source, R.id.titlebar, "field 'titlebar'");
    target.tvName = (TextView) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.etName = (AutoCompleteTextView) finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.tvPhone = (TextView) finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.etPhone = (EditText) finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.tvSchoolEnrollmentNumber = (TextView) finder.findRequiredView(source, R.id.tv_school_enrollment_number, "field 'tvSchoolEnrollmentNumber'");
    target.etSchoolEnrollmentNumber = (EditText) finder.findRequiredView(source, R.id.et_school_enrollment_number, "field 'etSchoolEnrollmentNumber'");
    target.tvStudentNumber = (TextView) finder.findRequiredView(source, R.id.tv_student_number, "field 'tvStudentNumber'");
    target.etStudentNumber = (EditText) finder.findRequiredView(source, R.id.et_student_number, "field 'etStudentNumber'");
    target.tvNativePlace = (TextView) finder.findRequiredView(source, R.id.tv_native_place, "field 'tvNativePlace'");
    target.etNativePlace = (EditText) finder.findRequiredView(source, R.id.et_native_place, "field 'etNativePlace'");
    target.tvIDCard = (TextView) finder.findRequiredView(source, R.id.tv_ID_card, "field 'tvIDCard'");
    target.etIDCard = (EditText) finder.findRequiredView(source, R.id.et_ID_card, "field 'etIDCard'");
    target.tvHomeAddress = (TextView) finder.findRequiredView(source, R.id.tv_home_address, "field 'tvHomeAddress'");
    target.etHomeAddress = (EditText) finder.findRequiredView(source, R.id.et_home_address, "field 'etHomeAddress'");
    target.tvNation = (TextView) finder.findRequiredView(source, R.id.tv_nation, "field 'tvNation'");
    // The nation, gender and birth-date rows are bound the same way as the title-bar views above.
    // Disabling these rows in the activity is what stops their pickers from opening.
    view = finder.findRequiredView(source, R.id.rl_nation, "field 'rlNation' and method 'onViewClicked'");
    target.rlNation = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.tvGender = (TextView) finder.findRequiredView(source, R.id.tv_gender, "field 'tvGender'");
    view = finder.findRequiredView(source, R.id.rl_gender, "field 'rlGender' and method 'onViewClicked'");
    target.rlGender = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.tvDateOfBirth = (TextView) finder.findRequiredView(source, R.id.tv_date_of_birth, "field 'tvDateOfBirth'");
    view = finder.findRequiredView(source, R.id.rl_date_of_birth, "field 'rlDateOfBirth' and method 'onViewClicked'");
    target.rlDateOfBirth = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Clears every field that inject set, in the same order. Only the field references are cleared;
   * the listeners set on the views stay attached to those views.
   */
  public static void reset(SchoolRollWriteSecondNameActivity target) {
    target.tvTitlebarCenter = null;
    target.ivTitlebarCenter = null;
    target.ivTitlebarLeft = null;
    target.ivTitlebarRight = null;
    target.tvTitlebarLeft = null;
    target.tvTitlebarRight = null;
    target.titlebar = null;
    target.tvName = null;
    target.etName = null;
    target.tvPhone = null;
    target.etPhone = null;
    target.tvSchoolEnrollmentNumber = null;
    target.etSchoolEnrollmentNumber = null;
    target.tvStudentNumber = null;
    target.etStudentNumber = null;
    target.tvNativePlace = null;
    target.etNativePlace = null;
    target.tvIDCard = null;
    target.etIDCard = null;
    target.tvHomeAddress = null;
    target.etHomeAddress = null;
    target.tvNation = null;
    target.rlNation = null;
    target.tvGender = null;
    target.rlGender = null;
    target.tvDateOfBirth = null;
    target.rlDateOfBirth = null;
  }
}
