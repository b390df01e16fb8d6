/*
 * Binds the address-list screen's views to MyAddressActivity and wires two of them to its onClick.
 * inject looks up each required id in source through the ButterKnife Finder, casts it to the
 * field's type and assigns it. For the back arrow and the right-hand title text, it also installs
 * a listener that passes the clicked view on to target.onClick, which branches on the view's id.
 * reset sets the twelve fields back to null.
 */
package com.k12n.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.ButterKnife;

import com.k12n.R;

public class MyAddressActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.k12n.activity.MyAddressActivity target, Object source) {
        target.tvTitlebarCenter = (TextView) finder.findRequiredView(source, R.id.tv_titlebar_center, "field 'tvTitlebarCenter'");
        target.ivTitlebarCenter = (ImageView) finder.findRequiredView(source, R.id.iv_titlebar_center, "field 'ivTitlebarCenter'");
        View viewivTitlebarLeft;
        // The description names both the field and the method, so a missing id reports both
        // bindings in its error.
        viewivTitlebarLeft = finder.findRequiredView(source, R.id.iv_titlebar_left, "field 'ivTitlebarLeft' and method 'onClick'");
        target.ivTitlebarLeft = (ImageView) viewivTitlebarLeft;
        viewivTitlebarLeft.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0) {

                        // The same View is passed through unchanged, so target.onClick can tell
                        // the two bound views apart by id.
                        target.onClick(p0);
                    }
                });

        target.ivTitlebarRight = (ImageView) finder.findRequiredView(source, R.id.iv_titlebar_right, "field 'ivTitlebarRight'");
        target.tvTitlebarLeft = (TextView) finder.findRequiredView(source, R.id.tv_titlebar_left, "field 'tvTitlebarLeft'");
        View viewtvTitlebarRight;
        // Uses the same pattern as the back arrow; in target.onClick this id opens the address
        // editor in add mode.
        viewtvTitlebarRight = finder.findRequiredView(source, R.id.tv_titlebar_right, "field 'tvTitlebarRight' and method 'onClick'");
        target.tvTitlebarRight = (TextView) viewtvTitlebarRight;
        viewtvTitlebarRight.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0) {

                        target.onClick(p0);
                    }
                });

        target.titlebar = (RelativeLayout) finder.findRequiredView(source, R.id.titlebar, "field 'titlebar'");
        target.lv = (ListView) finder.findRequiredView(source, R.id.lv, "field 'lv'");
        target.ivNocontant = (ImageView) finder.findRequiredView(source, R.id.iv_nocontant, "field 'ivNocontant'");
        target.tvNocontant = (TextView) finder.findRequiredView(source, R.id.tv_nocontant, "field 'tvNocontant'");
        target.rlNocontant = (RelativeLayout) finder.findRequiredView(source, R.id.rl_nocontant, "field 'rlNocontant'");
        // The new-address button is only bound here; its click listener is set in the activity's
        // onCreate.
        target.actv_new_add_address = (AppCompatTextView)finder.findRequiredView(source, R.id.actv_new_add_address, "field 'actv_new_add_address'");

    }

    /**
     * Reached through ButterKnife.reset in the activity's onDestroy; clears each field that inject
     * assigned.
     */
    public static void reset(com.k12n.activity.MyAddressActivity target) {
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
        target.actv_new_add_address = null;
    }
}
