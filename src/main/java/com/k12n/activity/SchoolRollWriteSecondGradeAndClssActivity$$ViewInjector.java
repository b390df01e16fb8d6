/*
 * Binds the grade-and-class picker's views to the fields of
 * SchoolRollWriteSecondGradeAndClssActivity and hooks up the back arrow. inject fetches each
 * required id from source, casts it and stores it on the target, and reset nulls the same eleven
 * fields.
 */
package com.k12n.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.k12n.R;

public class SchoolRollWriteSecondGradeAndClssActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final SchoolRollWriteSecondGradeAndClssActivity target, Object source) {
        target.tvTitlebarCenter = (TextView)finder.findRequiredView(source, R.id.tv_titlebar_center, "field 'tvTitlebarCenter'");
        target.ivTitlebarCenter = (ImageView)finder.findRequiredView(source, R.id.iv_titlebar_center, "field 'ivTitlebarCenter'");
        View view;
        // Only the left title-bar image gets a listener here, forwarding to onViewClicked, which
        // finishes the activity for that id. The two RecyclerViews handle their own item taps
        // through the adapters the activity attaches to them.
        view = finder.findRequiredView(source, R.id.iv_titlebar_left, "field 'ivTitlebarLeft' and method 'onViewClicked'");
        target.ivTitlebarLeft = (ImageView)view;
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
        target.rvGrade = (RecyclerView)finder.findRequiredView(source, R.id.rv_grade, "field 'rvGrade'");
        target.rvClass = (RecyclerView)finder.findRequiredView(source, R.id.rv_class, "field 'rvClass'");
        target.tvGrade = (TextView)finder.findRequiredView(source, R.id.tv_grade, "field 'tvGrade'");
        target.tvClass = (TextView)finder.findRequiredView(source, R.id.tv_class, "field 'tvClass'");
    }

    /**
     * Drops the view references only; the back listener remains on its view, and the RecyclerViews
     * keep whatever adapters the activity gave them.
     */
    public static void reset(SchoolRollWriteSecondGradeAndClssActivity target) {
        target.tvTitlebarCenter = null;
        target.ivTitlebarCenter = null;
        target.ivTitlebarLeft = null;
        target.ivTitlebarRight = null;
        target.tvTitlebarLeft = null;
        target.tvTitlebarRight = null;
        target.titlebar = null;
        target.rvGrade = null;
        target.rvClass = null;
        target.tvGrade = null;
        target.tvClass = null;
    }
}
