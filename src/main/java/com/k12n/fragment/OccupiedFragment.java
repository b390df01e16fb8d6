/*
 * Shows the occupied layout, looks up its placeholder image and text views in initView from the
 * inherited view field, and loads nothing in initData.
 */
package com.k12n.fragment;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.k12n.R;

public class OccupiedFragment extends BaseQuickFragment {

    public AppCompatImageView acivPlaceholderTag;
    public AppCompatTextView actvPlaceholderTag;

    @Override
    public void initView() {
        // Both lookups cast to the AppCompat types, so the layout must hold those widget types
        // under these ids or the cast throws ClassCastException.
        acivPlaceholderTag = (AppCompatImageView) view.findViewById(R.id.aciv_placeholder_tag);
        actvPlaceholderTag = (AppCompatTextView) view.findViewById(R.id.actv_placeholder_tag);
    }

    @Override
    public int getLayout() {
        return R.layout.occupied;
    }

    @Override
    public void initData() {

    }
}
