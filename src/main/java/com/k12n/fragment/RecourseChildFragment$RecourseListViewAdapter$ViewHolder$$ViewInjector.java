/*
 * Does the same binding for one row of the resource list. inject fills ten fields of a row holder
 * from that row's own item view, and reset clears the same ten fields. The row holder's
 * constructor calls ButterKnife.inject, which leads here, so each row the adapter creates looks up
 * its views once, against its own item view, and bind can then use the fields directly.
 */
package com.k12n.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.k12n.R;

public class RecourseChildFragment$RecourseListViewAdapter$ViewHolder$$ViewInjector {
    /**
     * Every lookup is required, so an item layout lacking any of these ten IDs fails while the row
     * is being created rather than later in bind; each view is cast to the exact class its field
     * declares.
     */
    public static void inject(ButterKnife.Finder finder, final RecourseChildFragment.RecourseListViewAdapter.ViewHolder target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_type, "field 'ivType'");
        target.ivType = (ImageView) view;
        view = finder.findRequiredView(source, R.id.btn_download, "field 'btnDownload'");
        target.btnDownload = (Button) view;
        view = finder.findRequiredView(source, R.id.btn_complete, "field 'btnComplete'");
        target.btnComplete = (Button) view;
        view = finder.findRequiredView(source, R.id.btn_pause, "field 'btnPause'");
        target.btnPause = (Button) view;
        view = finder.findRequiredView(source, R.id.rl_action, "field 'rlAction'");
        target.rlAction = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_size, "field 'tvSize'");
        target.tvSize = (TextView) view;
        view = finder.findRequiredView(source, R.id.home_textright, "field 'homeTextright'");
        target.homeTextright = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.rl_item, "field 'rlItem'");
        target.rlItem = (RelativeLayout) view;
    }

    /**
     * Nulls every field inject set and nothing else, so the holder's own state stays as it was.
     */
    public static void reset(RecourseChildFragment.RecourseListViewAdapter.ViewHolder target) {
        target.ivType = null;
        target.btnDownload = null;
        target.btnComplete = null;
        target.btnPause = null;
        target.rlAction = null;
        target.tvName = null;
        target.tvTime = null;
        target.tvSize = null;
        target.homeTextright = null;
        target.rlItem = null;
    }
}
