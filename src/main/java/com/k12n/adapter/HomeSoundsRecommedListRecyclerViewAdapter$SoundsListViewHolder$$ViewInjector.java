/*
 * Wires a sounds list row's views into SoundsListViewHolder: inject finds the image, title,
 * content and the RelativeLayout with id rl_detial_singlegoods through the ButterKnife finder,
 * passing each field's name for the message given when a view is missing, and reset sets the same
 * four fields to null. The holder's constructor reaches it through ButterKnife.inject.
 */
package com.k12n.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.k12n.R;

public class HomeSoundsRecommedListRecyclerViewAdapter$SoundsListViewHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final HomeSoundsRecommedListRecyclerViewAdapter.SoundsListViewHolder target, Object source) {
        target.ivSoundsImage = (ImageView) finder.findRequiredView(source, R.id.iv_sounds_image, "field 'ivSoundsImage'");
        target.tvSoundsTitle = (TextView) finder.findRequiredView(source, R.id.tv_sounds_title, "field 'tvSoundsTitle'");
        target.tvSoundsContent = (TextView) finder.findRequiredView(source, R.id.tv_sounds_content, "field 'tvSoundsContent'");
        target.rlDetialSinglegoods = (RelativeLayout) finder.findRequiredView(source, R.id.rl_detial_singlegoods, "field 'rlDetialSinglegoods'");
    }

    public static void reset(HomeSoundsRecommedListRecyclerViewAdapter.SoundsListViewHolder target) {
        target.ivSoundsImage = null;
        target.tvSoundsTitle = null;
        target.tvSoundsContent = null;
        target.rlDetialSinglegoods = null;
    }
}
