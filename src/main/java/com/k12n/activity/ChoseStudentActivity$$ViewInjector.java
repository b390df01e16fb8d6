/*
 * Binds the views of ChoseStudentActivity by id and wires up its clickable ones. inject looks up
 * each required view in source through the ButterKnife finder and stores it in the matching field
 * of the target activity. For the select-all row, the left title icon and the right title text, it
 * also installs a listener that forwards the click to target.onClick, where a switch on the view
 * id picks the action. reset clears the same ten fields, so the two methods must change together
 * whenever a field is added or removed.
 */
package com.k12n.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.ButterKnife;

import com.k12n.R;

public class ChoseStudentActivity$$ViewInjector {
    /**
     * Each lookup is required, and the quoted text names the field (and the method, where one is
     * bound) for the error the finder raises when the id is absent from the layout. target is
     * final because the anonymous listeners capture it.
     */
    public static void inject(ButterKnife.Finder finder, final ChoseStudentActivity target, Object source) {
        target.listView = (ListView) finder.findRequiredView(source, R.id.list, "field 'listView'");
        target.cbAllselect = (AppCompatCheckBox) finder.findRequiredView(source, R.id.cb_allselect, "field 'cbAllselect'");
        // One local is reused for the three clickable views, since each needs both the cast field
        // and the raw View for setOnClickListener.
        View view;
        view = finder.findRequiredView(source, R.id.rv_allchose, "field 'rvAllchose' and method 'onClick'");
        target.rvAllchose = (RelativeLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        target.tvTitlebarCenter = (TextView) finder.findRequiredView(source, R.id.tv_titlebar_center, "field 'tvTitlebarCenter'");
        target.ivTitlebarCenter = (ImageView) finder.findRequiredView(source, R.id.iv_titlebar_center, "field 'ivTitlebarCenter'");
        view = finder.findRequiredView(source, R.id.iv_titlebar_left, "field 'ivTitlebarLeft' and method 'onClick'");
        target.ivTitlebarLeft = (ImageView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        target.ivTitlebarRight = (ImageView) finder.findRequiredView(source, R.id.iv_titlebar_right, "field 'ivTitlebarRight'");
        target.tvTitlebarLeft = (TextView) finder.findRequiredView(source, R.id.tv_titlebar_left, "field 'tvTitlebarLeft'");
        view = finder.findRequiredView(source, R.id.tv_titlebar_right, "field 'tvTitlebarRight' and method 'onClick'");
        target.tvTitlebarRight = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        target.titlebar = (RelativeLayout) finder.findRequiredView(source, R.id.titlebar, "field 'titlebar'");
    }

    public static void reset(ChoseStudentActivity target) {
        target.listView = null;
        target.cbAllselect = null;
        target.rvAllchose = null;
        target.tvTitlebarCenter = null;
        target.ivTitlebarCenter = null;
        target.ivTitlebarLeft = null;
        target.ivTitlebarRight = null;
        target.tvTitlebarLeft = null;
        target.tvTitlebarRight = null;
        target.titlebar = null;
    }
}
