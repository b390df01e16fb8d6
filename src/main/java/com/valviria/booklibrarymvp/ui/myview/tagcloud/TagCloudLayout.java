/*
 * Lays out the views an adapter produces as tags in rows, left to right, and starts a new row when
 * the next tag would pass the inner width. setAdapter and every change notification rebuild the
 * children through drawLayout. onMeasure and onLayout then apply the same wrapping rule, one to
 * sum the height and one to place each child, so the two must stay in step.
 */
package com.valviria.booklibrarymvp.ui.myview.tagcloud;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * 标签云: 按行排列adapter给出的标签, 一行放不下时换行
 */
public class TagCloudLayout extends ViewGroup {

    public interface TagItemClickListener {
        void itemClick(View view, int position);
    }

    private BaseAdapter mAdapter;
    private TagItemClickListener mListener;
    private final int mSpacing;
    /**
     * Rebuilds all children whenever the adapter reports a data change.
     */
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            drawLayout();
        }
    };

    public TagCloudLayout(Context context) {
        this(context, null);
    }

    public TagCloudLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Gap between tags on a row and between rows is 8dp, for example 16px at density 2.
        mSpacing = (int) (8 * getResources().getDisplayMetrics().density);
    }

    public void setAdapter(BaseAdapter adapter) {
        // Unregisters from the previous adapter so that its changes no longer rebuild this layout.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        mAdapter.registerDataSetObserver(mObserver);
        drawLayout();
    }

    public void setItemClickListener(TagItemClickListener listener) {
        mListener = listener;
    }

    private void drawLayout() {
        removeAllViews();
        for (int i = 0; i < mAdapter.getCount(); i++) {
            // The index is copied into a final local so that each click listener reports its own
            // position.
            final int position = i;
            // No view is recycled: each rebuild asks the adapter for a fresh view for every
            // position.
            View view = mAdapter.getView(i, null, null);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.itemClick(v, position);
                    }
                }
            });
            addView(view);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int lineHeight = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            // A tag wraps only when the row already holds something (x > 0), so a tag wider than
            // the row still gets a row of its own. For example, with inner width 300, spacing 8
            // and widths 100, 150, 80, x goes 0 → 108 → 266, and since 266 + 80 > 300 the third
            // tag moves to a new row.
            if (x > 0 && x + w > maxWidth) {
                height += lineHeight + mSpacing;
                x = 0;
                lineHeight = 0;
            }
            // x carries the trailing gap, so the next fit test already counts the spacing.
            x += w + mSpacing;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        // Adds the last row, which the loop never closes, plus the vertical padding; with no
        // children the height is just the padding.
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        // The width always takes the full size from the spec, while the height is the summed rows
        // bounded by the parent's spec.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // Uses the same wrap test as onMeasure, so the rows placed here match the height
            // measured there.
            if (x > 0 && x + w > maxWidth) {
                y += lineHeight + mSpacing;
                x = 0;
                lineHeight = 0;
            }
            child.layout(getPaddingLeft() + x, y, getPaddingLeft() + x + w, y + h);
            x += w + mSpacing;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
