/*
 * RecyclerView that takes no part in nested scrolling and measures to its full content height, so
 * an enclosing scroll container does all the scrolling.
 */
package com.k12n.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 嵌在 NestedScrollView 里的列表：不单独滚动，高度按全部内容撑开
 */
public class MyRecyclervVew extends RecyclerView {

    public MyRecyclervVew(Context context) {
        super(context);
        setNestedScrollingEnabled(false);
    }

    public MyRecyclervVew(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(false);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // The large AT_MOST height lets the layout manager size itself to every item rather than
        // to the parent's height.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, expandSpec);
    }
}
