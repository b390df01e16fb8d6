// Stand-in for the TagFlowLayout library (com.github.hymanme): tags from a TagAdapter laid out in wrapping rows,
// folded to the minimum visible height; a tap on the arrow below unfolds them (animated) up to the maximum visible
// height, scrolling beyond it. A tap on a tag selects it (one at a time) and tells the OnTagSelectedListener.
// Heights are in dp.
package com.github.hymanme.tagflowlayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.github.hymanme.tagflowlayout.bean.TagBean;
import com.github.hymanme.tagflowlayout.utils.DensityUtils;
import com.zhy.view.flowlayout.FlowLayout;

import java.util.List;

public class TagFlowLayout extends LinearLayout {
    private final ScrollView scroll;
    private final FlowLayout flow;
    private final TextView arrow;
    private TagAdapter adapter;
    private OnTagSelectedListener selectedListener;
    private int minVisibleHeight = 0;
    private int maxVisibleHeight = Integer.MAX_VALUE;
    private long animationDuration = 300;
    private int itemModel;
    private int selectedPosition = -1;
    private boolean expanded;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            fillTags();
        }
    };

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        scroll = new ScrollView(context);
        flow = new FlowLayout(context);
        scroll.addView(flow);
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        arrow = new TextView(context);
        arrow.setGravity(Gravity.CENTER);
        arrow.setText("▼");
        arrow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                expanded = !expanded;
                arrow.setText(expanded ? "▲" : "▼");
                animateHeight();
            }
        });
        addView(arrow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setMinVisibleHeight(int dp) {
        minVisibleHeight = DensityUtils.dp2px(getContext(), dp);
        requestLayout();
    }

    public void setMaxVisibleHeight(int dp) {
        maxVisibleHeight = DensityUtils.dp2px(getContext(), dp);
        requestLayout();
    }

    public void setAnimationDuration(long duration) {
        animationDuration = duration;
    }

    public void setBackGroundColor(int color) {
        scroll.setBackgroundColor(color);
    }

    public void setItemModel(int model) {
        itemModel = model;
    }

    public void setSelectedListener(OnTagSelectedListener listener) {
        selectedListener = listener;
    }

    public void setTagAdapter(TagAdapter adapter) {
        if (this.adapter != null) this.adapter.unregisterDataSetObserver(observer);
        this.adapter = adapter;
        adapter.registerDataSetObserver(observer);
        fillTags();
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        for (int i = 0; i < flow.getChildCount(); i++) flow.getChildAt(i).setSelected(i == position);
    }

    private void fillTags() {
        flow.removeAllViews();
        if (adapter == null) return;
        int margin = DensityUtils.dp2px(getContext(), 4);
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View tag = adapter.getView(i, null, flow);
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(margin, margin, margin, margin);
            tag.setSelected(i == selectedPosition);
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTagClicked(v, position);
                }
            });
            flow.addView(tag, params);
        }
        post(new Runnable() {
            @Override
            public void run() {
                animateHeight();
            }
        });
    }

    @SuppressWarnings("unchecked")
    private void onTagClicked(View view, int position) {
        List<TagBean> tags = adapter.getTags();
        if (position == selectedPosition) {
            setSelectedPosition(-1);
            if (selectedListener != null) selectedListener.unSelected(view, position, tags);
        } else {
            setSelectedPosition(position);
            if (selectedListener != null) selectedListener.selected(view, position, tags);
        }
    }

    private void animateHeight() {
        flow.measure(MeasureSpec.makeMeasureSpec(Math.max(getWidth(), 1), MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int content = flow.getMeasuredHeight();
        arrow.setVisibility(content > minVisibleHeight ? VISIBLE : GONE);
        int target = expanded ? Math.min(content, maxVisibleHeight) : Math.min(content, Math.max(minVisibleHeight, 0));
        if (!expanded && minVisibleHeight == 0) target = Math.min(content, maxVisibleHeight);
        ValueAnimator animator = ValueAnimator.ofInt(scroll.getHeight(), target);
        animator.setDuration(animationDuration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scroll.getLayoutParams().height = (Integer) animation.getAnimatedValue();
                scroll.requestLayout();
            }
        });
        animator.start();
    }
}
