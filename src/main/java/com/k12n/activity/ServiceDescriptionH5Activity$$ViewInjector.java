/*
 * Binds the title-bar, reload-button and load-failure views of ServiceDescriptionH5Activity's
 * layout to its fields, and reset nulls the same fields. No click listeners are wired here; the
 * activity sets its own in initUI.
 */
package com.k12n.activity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.k12n.R;

public class ServiceDescriptionH5Activity$$ViewInjector {
    /**
     * findRequiredView fails with the quoted description when an id is absent from the layout, so
     * every field is non-null after a successful inject.
     */
    public static void inject(ButterKnife.Finder finder, ServiceDescriptionH5Activity target, Object source) {
        target.tvTitlebarCenter = (TextView) finder.findRequiredView(source, R.id.tv_titlebar_center, "field 'tvTitlebarCenter'");
        target.ivTitlebarLeft = (ImageView) finder.findRequiredView(source, R.id.iv_titlebar_left, "field 'ivTitlebarLeft'");
        target.ivTitlebarRight = (ImageView) finder.findRequiredView(source, R.id.iv_titlebar_right, "field 'ivTitlebarRight'");
        target.tvTitlebarLeft = (TextView) finder.findRequiredView(source, R.id.tv_titlebar_left, "field 'tvTitlebarLeft'");
        target.tvTitlebarRight = (TextView) finder.findRequiredView(source, R.id.tv_titlebar_right, "field 'tvTitlebarRight'");
        target.btnReload = (Button) finder.findRequiredView(source, R.id.btn_reload, "field 'btnReload'");
        target.llLoadingFail = (LinearLayout) finder.findRequiredView(source, R.id.ll_loading_fail, "field 'llLoadingFail'");
    }

    public static void reset(ServiceDescriptionH5Activity target) {
        target.tvTitlebarCenter = null;
        target.ivTitlebarLeft = null;
        target.ivTitlebarRight = null;
        target.tvTitlebarLeft = null;
        target.tvTitlebarRight = null;
        target.btnReload = null;
        target.llLoadingFail = null;
    }
}
