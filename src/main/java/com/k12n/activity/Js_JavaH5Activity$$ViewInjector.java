/*
 * Connects the activity's layout to its fields: inject looks up the web view, reload button and
 * failure layout in source, stores them on the target and routes reload-button clicks to the
 * target's onClick, while reset sets the same three fields back to null.
 */
package com.k12n.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.k12n.R;

public class Js_JavaH5Activity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final Js_JavaH5Activity target, Object source) {
        target.webview = (WebView) finder.findRequiredView(source, R.id.webview, "field 'webview'");
        View view;
        view = (View) finder.findRequiredView(source, R.id.btn_reload, "field 'btnReload' and method 'onClick'");
        target.btnReload = (Button) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llLoadingFail = (LinearLayout) finder.findRequiredView(source, R.id.ll_loading_fail, "field 'llLoadingFail'");
    }

    /**
     * Drops the target's references to the views; a later inject binds them again from a new
     * source.
     */
    public static void reset(Js_JavaH5Activity target) {
        target.webview = null;
        target.btnReload = null;
        target.llLoadingFail = null;
    }

}
