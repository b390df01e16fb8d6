/*
 * Binds the views of MySchoolRollActivity's layout to its fields and wires clicks on the left
 * title-bar icon and the add button to the activity's onClick. The reset method clears the same
 * thirteen fields that inject fills.
 */
package com.k12n.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.k12n.R;

public class MySchoolRollActivity$$ViewInjector {
    /**
     * Looks up each view in source through the finder. The description string passed with each id
     * names the field, and the method where one is bound, for the error that findRequiredView
     * raises when the view is absent.
     */
    public static void inject(ButterKnife.Finder finder, final MySchoolRollActivity target, Object source) {
        target.tvTitlebarCenter = (TextView) finder.findRequiredView(source, R.id.tv_titlebar_center, "field 'tvTitlebarCenter'");
        target.ivTitlebarCenter = (ImageView) finder.findRequiredView(source, R.id.iv_titlebar_center, "field 'ivTitlebarCenter'");
        // One lookup serves both the field and the click listener, so the local view is reused for
        // the next listener-bound view.
        View view = finder.findRequiredView(source, R.id.iv_titlebar_left, "field 'ivTitlebarLeft' and method 'onClick'");
        target.ivTitlebarLeft = (ImageView) view;
        // The listener captures the final target, so clicks always reach the activity instance
        // that was passed to inject.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onClick(v);
            }
        });
        target.ivTitlebarRight = (ImageView) finder.findRequiredView(source, R.id.iv_titlebar_right, "field 'ivTitlebarRight'");
        target.tvTitlebarLeft = (TextView) finder.findRequiredView(source, R.id.tv_titlebar_left, "field 'tvTitlebarLeft'");
        target.tvTitlebarRight = (TextView) finder.findRequiredView(source, R.id.tv_titlebar_right, "field 'tvTitlebarRight'");
        target.titlebar = (RelativeLayout) finder.findRequiredView(source, R.id.titlebar, "field 'titlebar'");
        target.lv = (ListView) finder.findRequiredView(source, R.id.lv, "field 'lv'");
        target.ivNocontant = (ImageView) finder.findRequiredView(source, R.id.iv_nocontant, "field 'ivNocontant'");
        target.tvNocontant = (TextView) finder.findRequiredView(source, R.id.tv_nocontant, "field 'tvNocontant'");
        target.rlNocontant = (RelativeLayout) finder.findRequiredView(source, R.id.rl_nocontant, "field 'rlNocontant'");
        view = finder.findRequiredView(source, R.id.btn_add, "field 'btn_add' and method 'onClick'");
        target.btn_add = (AppCompatButton) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onClick(v);
            }
        });
        target.cl = (ConstraintLayout) finder.findRequiredView(source, R.id.cl, "field 'cl'");
    }

    /**
     * Drops every view reference that inject set, so the activity holds no views afterwards.
     */
    public static void reset(MySchoolRollActivity target) {
        target.tvTitlebarCenter = null;
        target.ivTitlebarCenter = null;
        target.ivTitlebarLeft = null;
        target.ivTitlebarRight = null;
        target.tvTitlebarLeft = null;
        target.tvTitlebarRight = null;
        target.titlebar = null;
        target.lv = null;
        target.ivNocontant = null;
        target.tvNocontant = null;
        target.rlNocontant = null;
        target.btn_add = null;
        target.cl = null;
    }
}
