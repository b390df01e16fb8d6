/*
 * Grid layout with vertical scrolling turned off, so an enclosing scroll view does the scrolling.
 * Horizontal scrolling stays as the parent class decides.
 */
package com.k12n.util;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 嵌在滚动布局里的网格，不自己滚动，高度随内容撑开
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
