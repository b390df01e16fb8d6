/*
 * Binds the views of NewAddStudentStatusActivity from its layout and wires their clicks, in the
 * ButterKnife injector style. inject looks up each id through the Finder, casts the view to the
 * target field's declared type and stores it on the activity. Every click listener it installs
 * forwards to the same target.onViewClicked, so that method must branch on the clicked view's id.
 * reset clears the same fields afterwards but leaves the listeners on the views.
 */
package com.k12n.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.k12n.R;

public class NewAddStudentStatusActivity$$ViewInjector {
  /**
   * The Finder abstracts where views are searched, so source may be an activity or a root view.
   * Views are resolved in sequence, so a failure on one id stops the method and leaves later
   * fields unset.
   */
  public static void inject(ButterKnife.Finder finder, final NewAddStudentStatusActivity target, Object source) {
    View view;
    // findRequiredView fails when no view with this id exists in source, and its error includes
    // the description string, for example "field 'tvTitlebarCenter'". Each cast must match the
    // widget type declared in the layout, or it throws ClassCastException.
    target.tvTitlebarCenter = (TextView) finder.findRequiredView(source, R.id.tv_titlebar_center, "field 'tvTitlebarCenter'");
    target.ivTitlebarCenter = (ImageView) finder.findRequiredView(source, R.id.iv_titlebar_center, "field 'ivTitlebarCenter'");
    // The shared local view holds the raw lookup so the same instance can be stored in the field
    // and given a listener. The description names both the field and the method, so a missing view
    // reports both bindings.
    view = finder.findRequiredView(source, R.id.iv_titlebar_left, "field 'ivTitlebarLeft' and method 'onViewClicked'");
    target.ivTitlebarLeft = (ImageView) view;
    // Each listener captures the final target, so it keeps a reference to the activity for as long
    // as the view holds the listener.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View clicked
        ) {
          target.onViewClicked(clicked);
        }
      });
    target.ivTitlebarRight = (ImageView) finder.findRequiredView(source, R.id.iv_titlebar_right, "field 'ivTitlebarRight'");
    target.tvTitlebarLeft = (TextView) finder.findRequiredView(source, R.id.tv_titlebar_left, "field 'tvTitlebarLeft'");
    target.tvTitlebarRight = (TextView) finder.findRequiredView(source, R.id.tv_titlebar_right, "field 'tvTitlebarRight'");
    target.titlebar = (RelativeLayout) finder.findRequiredView(source, R.id.titlebar, "field 'titlebar'");
    target.tvArea = (TextView) finder.findRequiredView(source, R.id.tv_area, "field 'tvArea'");
    target.iv1 = (ImageView) finder.findRequiredView(source, R.id.iv_1, "field 'iv1'");
    // rl_area is cast to LinearLayout, while the other rl_ containers are RelativeLayout. The
    // field types must follow the layout, not the id prefix.
    view = finder.findRequiredView(source, R.id.rl_area, "field 'rlArea' and method 'onViewClicked'");
    target.rlArea = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View clicked
        ) {
          target.onViewClicked(clicked);
        }
      });
    target.tvSchool = (TextView) finder.findRequiredView(source, R.id.tv_school, "field 'tvSchool'");
    target.iv2 = (ImageView) finder.findRequiredView(source, R.id.iv_2, "field 'iv2'");
    view = finder.findRequiredView(source, R.id.rl_school, "field 'rlSchool' and method 'onViewClicked'");
    target.rlSchool = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View clicked
        ) {
          target.onViewClicked(clicked);
        }
      });
    target.tvGradeAndSchool = (TextView) finder.findRequiredView(source, R.id.tv_grade_and_school, "field 'tvGradeAndSchool'");
    target.iv3 = (ImageView) finder.findRequiredView(source, R.id.iv_3, "field 'iv3'");
    view = finder.findRequiredView(source, R.id.rl_grade_and_class, "field 'rlGradeAndClass' and method 'onViewClicked'");
    target.rlGradeAndClass = (RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View clicked
        ) {
          target.onViewClicked(clicked);
        }
      });
    // rl_name gets a field and a click handler, but no TextView or icon for it is bound nearby,
    // unlike area, school and grade.
    view = finder.findRequiredView(source, R.id.rl_name, "field 'rlName' and method 'onViewClicked'");
    target.rlName = (RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View clicked
        ) {
          target.onViewClicked(clicked);
        }
      });
    target.iv5 = (ImageView) finder.findRequiredView(source, R.id.iv_5, "field 'iv5'");
    target.tvParent = (TextView) finder.findRequiredView(source, R.id.tv_parent, "field 'tvParent'");
    view = finder.findRequiredView(source, R.id.rl_parent, "field 'rlParent' and method 'onViewClicked'");
    target.rlParent = (RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View clicked
        ) {
          target.onViewClicked(clicked);
        }
      });
    target.ivLoading = (ImageView) finder.findRequiredView(source, R.id.iv_loading, "field 'ivLoading'");
    target.llLoadding = (LinearLayout) finder.findRequiredView(source, R.id.ll_loadding, "field 'llLoadding'");
    // aced_student_id is bound as a plain field with no listener, so edits to it reach the
    // activity only through its own code.
    target.aced_student_id = (AppCompatEditText) finder.findRequiredView(source, R.id.aced_student_id, "field 'aced_student_id'");
    target.cl = (ConstraintLayout) finder.findRequiredView(source, R.id.cl, "field 'cl'");
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'mBtnCommit' and method 'onViewClicked'");
    target.mBtnCommit = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View clicked
        ) {
          target.onViewClicked(clicked);
        }
      });
    // This edit text is bound both as a field and as a click source, so taps on it also reach
    // onViewClicked with the edit text as clicked.
    view = finder.findRequiredView(source, R.id.aced_student_name, "field 'mAcedStudentName' and method 'onViewClicked'");
    target.mAcedStudentName = (AppCompatEditText) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View clicked
        ) {
          target.onViewClicked(clicked);
        }
      });
    // The trailing-underscore labels are bound only as fields. The activity reads or updates them
    // directly and never receives clicks from them.
    target.ll_content = (LinearLayout) finder.findRequiredView(source, R.id.ll_content, "field 'll_content'");
    target.actv_service = (AppCompatTextView) finder.findRequiredView(source, R.id.actv_service, "field 'actv_service'");
    target.tv_area_ = (TextView) finder.findRequiredView(source, R.id.tv_area_, "field 'tv_area_'");
    target.tv_school_ = (TextView) finder.findRequiredView(source, R.id.tv_school_, "field 'tv_school_'");
    target.tv_grade_and_school_ = (TextView) finder.findRequiredView(source, R.id.tv_grade_and_school_, "field 'tv_grade_and_school_'");
    target.tv_name_ = (TextView) finder.findRequiredView(source, R.id.tv_name_, "field 'tv_name_'");
    target.tv_id_caard_ = (TextView) finder.findRequiredView(source, R.id.tv_id_caard_, "field 'tv_id_caard_'");
    view = finder.findRequiredView(source, R.id.rl_all, "field 'rl_all' and method 'onViewClicked'");
    target.rl_all = (RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View clicked
        ) {
          target.onViewClicked(clicked);
        }
      });
    target.aced_id_card = (AppCompatEditText) finder.findRequiredView(source, R.id.aced_id_card, "field 'aced_id_card'");
    // tv_all is bound for its click only, with no field. Its description therefore mentions just
    // the method, and reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_all, "method 'onViewClicked'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View clicked
        ) {
          target.onViewClicked(clicked);
        }
      });
  }

  /**
   * Sets only the injected fields back to null. Listeners installed by inject stay attached to
   * their views, and tv_all is skipped because it was never stored.
   */
  public static void reset(NewAddStudentStatusActivity target) {
    target.tvTitlebarCenter = null;
    target.ivTitlebarCenter = null;
    target.ivTitlebarLeft = null;
    target.ivTitlebarRight = null;
    target.tvTitlebarLeft = null;
    target.tvTitlebarRight = null;
    target.titlebar = null;
    target.tvArea = null;
    target.iv1 = null;
    target.rlArea = null;
    target.tvSchool = null;
    target.iv2 = null;
    target.rlSchool = null;
    target.tvGradeAndSchool = null;
    target.iv3 = null;
    target.rlGradeAndClass = null;
    target.rlName = null;
    target.iv5 = null;
    target.tvParent = null;
    target.rlParent = null;
    target.ivLoading = null;
    target.llLoadding = null;
    target.aced_student_id = null;
    target.cl = null;
    target.mBtnCommit = null;
    target.mAcedStudentName = null;
    target.ll_content = null;
    target.actv_service = null;
    target.tv_area_ = null;
    target.tv_school_ = null;
    target.tv_grade_and_school_ = null;
    target.tv_name_ = null;
    target.tv_id_caard_ = null;
    target.rl_all = null;
    target.aced_id_card = null;
  }
}
