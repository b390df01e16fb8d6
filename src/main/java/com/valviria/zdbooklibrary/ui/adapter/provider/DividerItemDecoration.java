/*
 * Registers as a RecyclerView item decoration and, when drawing, passes the canvas, parent and
 * state straight to the base class.
 */
package com.valviria.zdbooklibrary.ui.adapter.provider;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 分割线
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);


    }
}
