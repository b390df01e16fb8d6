/*
 * RecyclerView divider that adds nothing to DividerItemDecoration; the orientation goes straight
 * to the parent.
 */
package com.k12n.expandable;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;

/**
 * 列表分割线，用系统默认的 listDivider
 */
public class RvDividerItemDecoration extends DividerItemDecoration {

    public RvDividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
