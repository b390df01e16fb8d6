/*
 * Wires a class-module grid cell's views into its holder: inject looks up the image, title and
 * root layout by id through the ButterKnife finder, which requires each view to be present, and
 * reset sets those three fields back to null.
 */
package com.k12n.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.k12n.R;

public class HomeClassModulesGrideViewAdapter$ViewHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final HomeClassModulesGrideViewAdapter.ViewHolder target, Object source) {
        target.image = (ImageView) finder.findRequiredView(source, R.id.image, "field 'image'");
        target.title = (TextView) finder.findRequiredView(source, R.id.title, "field 'title'");
        target.root = (RelativeLayout) finder.findRequiredView(source, R.id.root, "field 'root'");
    }

    public static void reset(HomeClassModulesGrideViewAdapter.ViewHolder target) {
        target.image = null;
        target.title = null;
        target.root = null;
    }
}
