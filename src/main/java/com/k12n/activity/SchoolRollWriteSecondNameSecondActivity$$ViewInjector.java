/*
 * Binds the views of the activity's layout into the activity's fields and wires up click handling.
 * inject looks up each view in source through the finder, casts it to the field's type and assigns
 * it. For the nation, birth date, match button and relation views it also installs a listener that
 * forwards the click to the activity's onViewClicked. reset clears every field that inject set, so
 * the activity stops holding its views.
 */
package com.k12n.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.ButterKnife;

import com.allen.library.CircleImageView;
import com.k12n.R;
import com.k12n.customview.ToolBarView;

public class SchoolRollWriteSecondNameSecondActivity$$ViewInjector {
    /**
     * Must run after the layout has been set on source. findRequiredView throws when an ID is
     * absent, and its message names the quoted field. So a missing or renamed view in the layout
     * stops injection at that lookup, and later fields stay unset.
     */
    public static void inject(ButterKnife.Finder finder, final com.k12n.activity.SchoolRollWriteSecondNameSecondActivity target, Object source) {
        // Reused for the four views that need both a field and a click listener, because the
        // listener is set on the uncast View.
        View view;
        target.tvName = (AppCompatTextView) finder.findRequiredView(source, 2131299034, "field 'tvName'");
        target.etName = (AppCompatEditText) finder.findRequiredView(source, R.id.et_name, "field 'etName'");
        target.tvPhone = (AppCompatTextView) finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
        target.etPhone = (AppCompatEditText) finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
        target.tvSchoolEnrollmentNumber = (AppCompatTextView) finder.findRequiredView(source, R.id.tv_school_enrollment_number, "field 'tvSchoolEnrollmentNumber'");
        target.etSchoolEnrollmentNumber = (AppCompatEditText) finder.findRequiredView(source, R.id.et_school_enrollment_number, "field 'etSchoolEnrollmentNumber'");
        target.tvStudentNumber = (AppCompatTextView) finder.findRequiredView(source, R.id.tv_student_number, "field 'tvStudentNumber'");
        target.etStudentNumber = (AppCompatEditText) finder.findRequiredView(source, R.id.et_student_number, "field 'etStudentNumber'");
        // All four clickable views go to the same onViewClicked, which tells them apart by view
        // ID. The description string mentions both the field and the method so a failed lookup
        // reports both.
        view = finder.findRequiredView(source, R.id.tv_nation, "field 'tvNation' and method 'onViewClicked'");
        target.tvNation = (TextView) view;
        // The anonymous listener captures target, so the view keeps a reference to the activity
        // until reset clears the fields or the view is released.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        // These four lookups use raw numeric IDs rather than R constants. They must stay equal to
        // the values in the activity's @InjectView annotations for the same fields.
        target.actv_sex_boy_ = (AppCompatTextView) finder.findRequiredView(source, 2131296539, "field 'actv_sex_boy_'");
        target.aciv_boy_check_ = (AppCompatImageView) finder.findRequiredView(source, 2131296345, "field 'aciv_boy_check_'");
        target.actv_sex_girl_ = (AppCompatTextView) finder.findRequiredView(source, 2131296540, "field 'actv_sex_girl_'");
        target.aciv_girl_check_ = (AppCompatImageView) finder.findRequiredView(source, 2131296355, "field 'aciv_girl_check_'");
        view = finder.findRequiredView(source, R.id.tv_date_of_birth, "field 'tvDateOfBirth' and method 'onViewClicked'");
        target.tvDateOfBirth = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        target.tvGender1 = (AppCompatTextView) finder.findRequiredView(source, R.id.tv_gender1, "field 'tvGender1'");
        target.tvDateOfBirth1 = (AppCompatTextView) finder.findRequiredView(source, R.id.tv_date_of_birth1, "field 'tvDateOfBirth1'");
        view = finder.findRequiredView(source, R.id.btn_match, "field 'btnMatch' and method 'onViewClicked'");
        target.btnMatch = (AppCompatButton) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        // The relation view is typed as a plain TextView in the activity, so the cast here is to
        // TextView.
        view = finder.findRequiredView(source, R.id.actv_gx_fm, "field 'actv_gx_fm' and method 'onViewClicked'");
        target.actv_gx_fm = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        target.tbv = (ToolBarView) finder.findRequiredView(source, 2131298721, "field 'tbv'");
        target.stv_photo = (CircleImageView) finder.findRequiredView(source, R.id.stv_photo, "field 'stv_photo'");
    }

    /**
     * Sets every field filled by inject back to null, in the same set as inject assigned. A field
     * added to inject must also be added here, or it will keep its view after reset.
     */
    public static void reset(com.k12n.activity.SchoolRollWriteSecondNameSecondActivity target) {
        target.tvName = null;
        target.etName = null;
        target.tvPhone = null;
        target.etPhone = null;
        target.tvSchoolEnrollmentNumber = null;
        target.etSchoolEnrollmentNumber = null;
        target.tvStudentNumber = null;
        target.etStudentNumber = null;
        target.tvNation = null;
        target.actv_sex_boy_ = null;
        target.aciv_boy_check_ = null;
        target.actv_sex_girl_ = null;
        target.aciv_girl_check_ = null;
        target.tvDateOfBirth = null;
        target.tvGender1 = null;
        target.tvDateOfBirth1 = null;
        target.btnMatch = null;
        target.actv_gx_fm = null;
        target.tbv = null;
        target.stv_photo = null;
    }
}
