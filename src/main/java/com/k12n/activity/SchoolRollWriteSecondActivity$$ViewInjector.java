/*
 * Binds the views of SchoolRollWriteSecondActivity's layout to its fields and sets up click
 * handling. inject looks up each id in source through the ButterKnife Finder, casts the view to
 * the field's widget type and stores it on target. For the clickable views it also installs a
 * listener that forwards the tapped view to target.onViewClicked, so one method on the activity
 * receives every tap. reset nulls the same fields later, and inject can only succeed once the
 * layout that holds these ids is in place.
 */
package com.k12n.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.k12n.R;

public class SchoolRollWriteSecondActivity$$ViewInjector {
    /**
     * Each findRequiredView call either returns the view or fails with an error built from the
     * quoted description, so a layout missing any of these ids stops injection at that point. A
     * view whose class differs from the field's type fails at the cast instead.
     */
    public static void inject(ButterKnife.Finder finder, final SchoolRollWriteSecondActivity target, Object source) {
        target.tvTitlebarCenter = (TextView)finder.findRequiredView(source, R.id.tv_titlebar_center, "field 'tvTitlebarCenter'");
        target.ivTitlebarCenter = (ImageView)finder.findRequiredView(source, R.id.iv_titlebar_center, "field 'ivTitlebarCenter'");
        // One shared local holds each clickable view between lookup and listener setup, so the
        // same object is both stored in the field and given the listener.
        View view;
        view = finder.findRequiredView(source, R.id.iv_titlebar_left, "field 'ivTitlebarLeft' and method 'onViewClicked'");
        target.ivTitlebarLeft = (ImageView)view;
        // The listener captures the final target and hands over the clicked view. Every listener
        // in this method calls the same handler, so the view is the only way that handler can tell
        // which one was tapped.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivTitlebarRight = (ImageView)finder.findRequiredView(source, R.id.iv_titlebar_right, "field 'ivTitlebarRight'");
        target.tvTitlebarLeft = (TextView)finder.findRequiredView(source, R.id.tv_titlebar_left, "field 'tvTitlebarLeft'");
        target.tvTitlebarRight = (TextView)finder.findRequiredView(source, R.id.tv_titlebar_right, "field 'tvTitlebarRight'");
        target.titlebar = (RelativeLayout)finder.findRequiredView(source, R.id.titlebar, "field 'titlebar'");
        target.tvArea = (TextView)finder.findRequiredView(source, R.id.tv_area, "field 'tvArea'");
        target.iv1 = (ImageView)finder.findRequiredView(source, R.id.iv_1, "field 'iv1'");
        // rl_area is cast to LinearLayout, while the sibling rows rl_grade_and_class, rl_name and
        // rl_parent are cast to RelativeLayout, so the layout must declare each row with the
        // matching class for these casts to pass.
        view = finder.findRequiredView(source, R.id.rl_area, "field 'rlArea' and method 'onViewClicked'");
        target.rlArea = (LinearLayout)view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvSchool = (TextView)finder.findRequiredView(source, R.id.tv_school, "field 'tvSchool'");
        target.iv2 = (ImageView)finder.findRequiredView(source, R.id.iv_2, "field 'iv2'");
        view = finder.findRequiredView(source, R.id.rl_school, "field 'rlSchool' and method 'onViewClicked'");
        target.rlSchool = (LinearLayout)view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvGradeAndSchool = (TextView)finder.findRequiredView(source, R.id.tv_grade_and_school, "field 'tvGradeAndSchool'");
        target.iv3 = (ImageView)finder.findRequiredView(source, R.id.iv_3, "field 'iv3'");
        view = finder.findRequiredView(source, R.id.rl_grade_and_class, "field 'rlGradeAndClass' and method 'onViewClicked'");
        target.rlGradeAndClass = (RelativeLayout)view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_name, "field 'rlName' and method 'onViewClicked'");
        target.rlName = (RelativeLayout)view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.iv5 = (ImageView)finder.findRequiredView(source, R.id.iv_5, "field 'iv5'");
        target.tvParent = (TextView)finder.findRequiredView(source, R.id.tv_parent, "field 'tvParent'");
        view = finder.findRequiredView(source, R.id.rl_parent, "field 'rlParent' and method 'onViewClicked'");
        target.rlParent = (RelativeLayout)view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivLoading = (ImageView)finder.findRequiredView(source, R.id.iv_loading, "field 'ivLoading'");
        target.llLoadding = (LinearLayout)finder.findRequiredView(source, R.id.ll_loadding, "field 'llLoadding'");
        target.aced_student_id = (AppCompatEditText)finder.findRequiredView(source, R.id.aced_student_id, "field 'aced_student_id'");
        target.cl = (ConstraintLayout)finder.findRequiredView(source, R.id.cl, "field 'cl'");
        // The field name mBtnCommit differs from the id btn_commit; the binding goes only by the
        // id passed here, so a rename on either side must keep this line in step.
        view = finder.findRequiredView(source, R.id.btn_commit, "field 'mBtnCommit' and method 'onViewClicked'");
        target.mBtnCommit = (Button)view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Of the three AppCompatEditText inputs bound here, only the student-name field also gets
        // a click listener, so taps on it are routed to onViewClicked like the buttons and rows.
        view = finder.findRequiredView(source, R.id.aced_student_name, "field 'mAcedStudentName' and method 'onViewClicked'");
        target.mAcedStudentName = (AppCompatEditText)view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ll_content = (LinearLayout)finder.findRequiredView(source, R.id.ll_content, "field 'll_content'");
        target.actv_service = (AppCompatTextView)finder.findRequiredView(source, R.id.actv_service, "field 'actv_service'");
        // These ids differ from tv_area, tv_school and tv_grade_and_school only by the trailing
        // underscore, so they are separate views in the layout from the ones bound above.
        target.tv_area_ = (TextView)finder.findRequiredView(source, R.id.tv_area_, "field 'tv_area_'");
        target.tv_school_ = (TextView)finder.findRequiredView(source, R.id.tv_school_, "field 'tv_school_'");
        target.tv_grade_and_school_ = (TextView)finder.findRequiredView(source, R.id.tv_grade_and_school_, "field 'tv_grade_and_school_'");
        target.tv_name_ = (TextView)finder.findRequiredView(source, R.id.tv_name_, "field 'tv_name_'");
        target.tv_id_caard_ = (TextView)finder.findRequiredView(source, R.id.tv_id_caard_, "field 'tv_id_caard_'");
        target.aciv_loading_confirm = (AppCompatImageView)finder.findRequiredView(source, R.id.aciv_loading_confirm, "field 'aciv_loading_confirm'");
        view = finder.findRequiredView(source, R.id.tv_all, "field 'tv_all' and method 'onViewClicked'");
        target.tv_all = (TextView)view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onViewClicked(v);
            }
        });
        // rl_all and tv_all both forward to onViewClicked, each passing its own view, so the
        // handler sees different ids depending on which one received the tap.
        view = finder.findRequiredView(source, R.id.rl_all, "field 'rl_all' and method 'onViewClicked'");
        target.rl_all = (RelativeLayout)view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.aced_id_card = (AppCompatEditText)finder.findRequiredView(source, R.id.aced_id_card, "field 'aced_id_card'");
    }

    /**
     * Clears every field that inject assigned, letting the views be released together with the
     * activity. It only drops the references: the click listeners set in inject stay attached to
     * the views themselves, and any later use of these fields on the target sees null.
     */
    public static void reset(SchoolRollWriteSecondActivity target) {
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
        target.aciv_loading_confirm = null;
        target.tv_all = null;
        target.rl_all = null;
        target.aced_id_card = null;
    }
}
