/*
 * Binds the parent-information screen's widgets to fields of SchoolRollWriteSecondParentActivity
 * and routes clicks on three of them to its onViewClicked method. inject looks up each view by
 * resource id in source through the ButterKnife finder, casts it to the field's widget type and
 * stores it on target. reset nulls the same fourteen fields, so the activity stops holding the
 * views.
 */
package com.k12n.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.k12n.R;

public class SchoolRollWriteSecondParentActivity$$ViewInjector {
    /**
     * target is final so the anonymous click listeners below can capture it. findRequiredView
     * reports the quoted description when a view with that id is absent.
     */
    public static void inject(ButterKnife.Finder finder, final SchoolRollWriteSecondParentActivity target, Object source) {
        View view;
        target.tvTitlebarCenter = (TextView) finder.findRequiredView(source, R.id.tv_titlebar_center, "field 'tvTitlebarCenter'");
        target.ivTitlebarCenter = (ImageView) finder.findRequiredView(source, R.id.iv_titlebar_center, "field 'ivTitlebarCenter'");
        // Views that need both a field and a listener go through the shared local first, so the
        // same instance gets the cast field and the listener.
        view = finder.findRequiredView(source, R.id.iv_titlebar_left, "field 'ivTitlebarLeft' and method 'onViewClicked'");
        target.ivTitlebarLeft = (ImageView) view;
        // The listener passes the clicked view on, so the single onViewClicked can tell the back
        // arrow, save text and relation row apart by id.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivTitlebarRight = (ImageView) finder.findRequiredView(source, R.id.iv_titlebar_right, "field 'ivTitlebarRight'");
        target.tvTitlebarLeft = (TextView) finder.findRequiredView(source, R.id.tv_titlebar_left, "field 'tvTitlebarLeft'");
        view = finder.findRequiredView(source, R.id.tv_titlebar_right, "field 'tvTitlebarRight' and method 'onViewClicked'");
        target.tvTitlebarRight = (TextView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.titlebar = (RelativeLayout) finder.findRequiredView(source, R.id.titlebar, "field 'titlebar'");
        target.tvRelationFamily1 = (TextView) finder.findRequiredView(source, R.id.tv_relation_family1, "field 'tvRelationFamily1'");
        target.tvRelationFamily = (TextView) finder.findRequiredView(source, R.id.tv_relation_family, "field 'tvRelationFamily'");
        // The whole relation row is clickable, not just its text, and the activity opens the
        // relation picker from it.
        view = finder.findRequiredView(source, R.id.rl_relation_family, "field 'rlRelationFamily' and method 'onViewClicked'");
        target.rlRelationFamily = (RelativeLayout) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvNameFamily = (TextView) finder.findRequiredView(source, R.id.tv_name_family, "field 'tvNameFamily'");
        target.etNameFamily = (EditText) finder.findRequiredView(source, R.id.et_name_family, "field 'etNameFamily'");
        target.tvPhoneFamily = (TextView) finder.findRequiredView(source, R.id.tv_phone_family, "field 'tvPhoneFamily'");
        target.etPhoneFamily = (EditText) finder.findRequiredView(source, R.id.et_phone_family, "field 'etPhoneFamily'");

    }

    /**
     * Clears every field that inject set, so the order and the set of names must stay in step with
     * inject.
     */
    public static void reset(SchoolRollWriteSecondParentActivity target) {
        target.tvTitlebarCenter = null;
        target.ivTitlebarCenter = null;
        target.ivTitlebarLeft = null;
        target.ivTitlebarRight = null;
        target.tvTitlebarLeft = null;
        target.tvTitlebarRight = null;
        target.titlebar = null;
        target.tvRelationFamily1 = null;
        target.tvRelationFamily = null;
        target.rlRelationFamily = null;
        target.tvNameFamily = null;
        target.etNameFamily = null;
        target.tvPhoneFamily = null;
        target.etPhoneFamily = null;
    }
}
