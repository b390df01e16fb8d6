/*
 * Binds the school-list screen's views to the package-visible fields of
 * SchoolRollWriteSecondSchoolActivity. It also wires two click listeners, one on the title-bar
 * back icon and one on the search bar, both into the activity's onViewClicked. ButterKnife.inject
 * calls inject once the content view is set, and reset clears every field that inject assigned so
 * the activity stops holding the views.
 */
package com.k12n.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.k12n.R;

public class SchoolRollWriteSecondSchoolActivity$$ViewInjector {
    /**
     * Each findRequiredView looks up the id in source and fails with the given description in its
     * message when the layout lacks that view. A renamed or removed id therefore surfaces at
     * inject time rather than as a null field later. Each cast must match the view's actual class.
     */
    public static void inject(ButterKnife.Finder finder, final SchoolRollWriteSecondSchoolActivity target, Object source) {
        target.tvTitlebarCenter = (TextView) finder.findRequiredView(source, R.id.tv_titlebar_center, "field 'tvTitlebarCenter'");
        target.ivTitlebarCenter = (ImageView) finder.findRequiredView(source, R.id.iv_titlebar_center, "field 'ivTitlebarCenter'");
        // The same view is kept as a field and given a listener. target is final so the anonymous
        // listener can capture it.
        View view = finder.findRequiredView(source, R.id.iv_titlebar_left, "field 'ivTitlebarLeft' and method 'onViewClicked'");
        target.ivTitlebarLeft = (ImageView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        target.onViewClicked(view);
                    }
                });
        target.ivTitlebarRight = (ImageView) finder.findRequiredView(source, R.id.iv_titlebar_right, "field 'ivTitlebarRight'");
        target.tvTitlebarLeft = (TextView) finder.findRequiredView(source, R.id.tv_titlebar_left, "field 'tvTitlebarLeft'");
        target.tvTitlebarRight = (TextView) finder.findRequiredView(source, R.id.tv_titlebar_right, "field 'tvTitlebarRight'");
        target.titlebar = (RelativeLayout) finder.findRequiredView(source, R.id.titlebar, "field 'titlebar'");
        target.ivSearch = (ImageView) finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch'");
        target.etSearch = (EditText) finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
        View view1 = finder.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
        target.llSearch = (LinearLayout) view1;
        // Shares the single onViewClicked handler with the back icon; the handler tells the two
        // apart by view id.
        view1.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        target.onViewClicked(view);
                    }
                });
        target.rvSchool = (RecyclerView) finder.findRequiredView(source, R.id.rv_school, "field 'rvSchool'");
        target.rlNocontant = (RelativeLayout) finder.findRequiredView(source, R.id.rl_nocontant, "field 'rlNocontant'");
        target.tv_empty = (TextView) finder.findRequiredView(source, R.id.tv_empty, "field 'tv_empty'");
    }

    public static void reset(SchoolRollWriteSecondSchoolActivity target) {
        target.tvTitlebarCenter = null;
        target.ivTitlebarCenter = null;
        target.ivTitlebarLeft = null;
        target.ivTitlebarRight = null;
        target.tvTitlebarLeft = null;
        target.tvTitlebarRight = null;
        target.titlebar = null;
        target.ivSearch = null;
        target.etSearch = null;
        target.llSearch = null;
        target.rvSchool = null;
        target.rlNocontant = null;
        target.tv_empty = null;
    }
}
