/*
 * Binds the four views of one goods row to that row's view holder, and clears them again. inject
 * looks up each id in source, which is the inflated row view the holder passes in, and casts it to
 * the holder's field type, failing if any id is missing. reset nulls the same four fields.
 */
package com.k12n.activity;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.k12n.R;

public class SubAfterMarketDetailActivity$AftersaleDetialListViewAdapter$ViewHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final SubAfterMarketDetailActivity.AftersaleDetialListViewAdapter.ViewHolder target, Object source) {
        target.homeImageleft = (ImageView) finder.findRequiredView(source, R.id.home_imageleft, "field 'homeImageleft'");
        target.homeTextrightTop = (TextView) finder.findRequiredView(source, R.id.home_textright_top, "field 'homeTextrightTop'");
        target.homeTextrightState = (TextView) finder.findRequiredView(source, R.id.home_textright_state, "field 'homeTextrightState'");
        target.homeTextright = (RelativeLayout) finder.findRequiredView(source, R.id.home_textright, "field 'homeTextright'");
    }

    public static void reset(SubAfterMarketDetailActivity.AftersaleDetialListViewAdapter.ViewHolder target) {
        target.homeImageleft = null;
        target.homeTextrightTop = null;
        target.homeTextrightState = null;
        target.homeTextright = null;
    }
}
