/*
 * Adds horizontal spacing to grid cells that take a single span; cells spanning more than one
 * column get no offset. For example, with space 10, position 2 gets 10 on the left and 10 on the
 * right, while position 3 gets only 10 on the left.
 */
package com.valviria.zdbooklibrary.ui.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class BookItemDecoration extends RecyclerView.ItemDecoration {
    private int space;
    private GridLayoutManager.SpanSizeLookup spanSizeLookup;

    public BookItemDecoration(int space, @NonNull GridLayoutManager.SpanSizeLookup spanSizeLookup) {
        this.space = space;
        this.spanSizeLookup = spanSizeLookup;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The layout position is what the span lookup and the even/odd test below use.
        int position = parent.getChildLayoutPosition(view);
        if (spanSizeLookup.getSpanSize(position) == 1) {
            outRect.left = space;
            if (position % 2 == 0) {
                outRect.right = space;
            }
        }

    }
}
