// Stand-in for SmartRefreshLayout 1.0.x: a ViewGroup holding one content view, with a header above it and a
// footer below it. Pulling the content down past the header's height starts a refresh, pulling it up past
// the footer's height (or scrolling the content to its end) starts loading more; the listeners are called
// and the header or footer stays shown until finishRefresh() / finishLoadmore().
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static DefaultRefreshHeaderCreater sHeaderCreater;
    private static DefaultRefreshFooterCreater sFooterCreater;

    private View content;
    private RefreshHeader header;
    private RefreshFooter footer;
    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean enableHeaderTranslationContent = true;
    private boolean refreshing;
    private boolean loading;
    private OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;
    private OnMultiPurposeListener multiPurposeListener;

    private final int touchSlop;
    private float downY;
    private int dragging; // 1 = pulling the header down, -1 = pulling the footer up
    private int offset;   // > 0: header shown by that many pixels; < 0: footer shown
    private ValueAnimator animator;

    private final ViewTreeObserver.OnScrollChangedListener scrollListener = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            if (content != null && dragging == 0 && canScroll(content, -1) && !canScroll(content, 1)) startLoadmore();
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public static void setDefaultRefreshHeaderCreater(DefaultRefreshHeaderCreater creater) {
        sHeaderCreater = creater;
    }

    public static void setDefaultRefreshFooterCreater(DefaultRefreshFooterCreater creater) {
        sFooterCreater = creater;
    }

    private void ensureParts() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader) header = (RefreshHeader) child;
            else if (child instanceof RefreshFooter) footer = (RefreshFooter) child;
            else if (content == null) content = child;
        }
        if (header == null) {
            header = sHeaderCreater != null ? sHeaderCreater.createRefreshHeader(getContext(), this) : new MaterialHeader(getContext());
            addView(header.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        if (footer == null) {
            footer = sFooterCreater != null ? sFooterCreater.createRefreshFooter(getContext(), this) : new ClassicsFooter(getContext());
            addView(footer.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (header == null || footer == null) ensureParts();
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int contentHeight = 0;
        if (content != null) {
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
            contentHeight = content.getMeasuredHeight();
        }
        int childWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int childHeight = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        header.getView().measure(childWidth, childHeight);
        footer.getView().measure(childWidth, childHeight);
        setMeasuredDimension(width, MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY ? height
                : resolveSize(contentHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l, height = b - t;
        if (content != null) {
            content.layout(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + content.getMeasuredWidth(),
                    getPaddingTop() + content.getMeasuredHeight());
        }
        View headerView = header.getView(), footerView = footer.getView();
        headerView.layout(0, -headerView.getMeasuredHeight(), width, 0);
        footerView.layout(0, height, width, height + footerView.getMeasuredHeight());
        if (refreshing && offset == 0 && (animator == null || !animator.isRunning())) offset = headerHeight();
        applyOffset();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(scrollListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        if (animator != null) animator.cancel();
        super.onDetachedFromWindow();
    }

    private int headerHeight() {
        return header == null ? 0 : header.getView().getMeasuredHeight();
    }

    private int footerHeight() {
        return footer == null ? 0 : footer.getView().getMeasuredHeight();
    }

    /**
     * Only translations change here: the header and footer are never told their state or pull
     * position (no onStateChanged, onPullingDown or onReleasing), unlike the library, which
     * reports every step to them.
     */
    private void applyOffset() {
        if (header == null) return;
        header.getView().setTranslationY(Math.max(offset, 0));
        footer.getView().setTranslationY(Math.min(offset, 0));
        if (content != null) content.setTranslationY(offset > 0 && !enableHeaderTranslationContent ? 0 : offset);
    }

    private void moveTo(int newOffset) {
        offset = newOffset;
        applyOffset();
    }

    private void animateTo(int target, final Runnable end) {
        if (animator != null) animator.cancel();
        final boolean releasing = offset > 0 && dragging == 0;
        animator = ValueAnimator.ofInt(offset, target);
        animator.setDuration(250);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveTo((Integer) animation.getAnimatedValue());
                if (releasing && multiPurposeListener != null) {
                    int h = headerHeight();
                    multiPurposeListener.onHeaderReleasing(header, h == 0 ? 0 : offset / (float) h, offset, h, h);
                }
                if (animation.getAnimatedFraction() >= 1f && end != null) end.run();
            }
        });
        animator.start();
    }

    private static boolean canScroll(View view, int direction) {
        if (view.getVisibility() != VISIBLE) return false;
        if (view.canScrollVertically(direction)) return true;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScroll(group.getChildAt(i), direction)) return true;
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (content == null || refreshing || loading) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = 0;
                return false;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dy > touchSlop && enableRefresh && !canScroll(content, -1)) dragging = 1;
                else if (dy < -touchSlop && enableLoadmore && !canScroll(content, 1)) dragging = -1;
                return dragging != 0;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return enableRefresh || enableLoadmore;
            case MotionEvent.ACTION_MOVE:
                float dy = (ev.getY() - downY) / 2;
                if (dragging == 0 && !refreshing && !loading) {
                    if (dy > touchSlop && enableRefresh && (content == null || !canScroll(content, -1))) dragging = 1;
                    else if (dy < -touchSlop && enableLoadmore && (content == null || !canScroll(content, 1))) dragging = -1;
                }
                if (dragging == 1) {
                    // The header follows half the finger distance with no limit, unlike the
                    // library, which slows the pull once it passes the header height and stops it
                    // at a multiple of that height.
                    moveTo((int) Math.max(dy, 0));
                    if (multiPurposeListener != null) {
                        int h = headerHeight();
                        multiPurposeListener.onHeaderPulling(header, h == 0 ? 0 : offset / (float) h, offset, h, h);
                    }
                } else if (dragging == -1) {
                    // No footer callback of the multi-purpose listener is called here or anywhere
                    // else in this stub; only header pulling, header releasing, refresh and
                    // load-more reach it, while the library also reports footer pulling and
                    // releasing.
                    moveTo((int) Math.min(dy, 0));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int was = dragging;
                dragging = 0;
                if (was == 1 && offset >= headerHeight() && headerHeight() > 0) startRefresh();
                else if (was == -1 && -offset >= footerHeight() && footerHeight() > 0) startLoadmore();
                else animateTo(0, null);
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void startRefresh() {
        if (refreshing || loading || !enableRefresh) return;
        refreshing = true;
        animateTo(headerHeight(), null);
        if (refreshListener != null) refreshListener.onRefresh(this);
        if (multiPurposeListener != null) multiPurposeListener.onRefresh(this);
    }

    private void startLoadmore() {
        if (refreshing || loading || !enableLoadmore || loadmoreListener == null && multiPurposeListener == null) return;
        loading = true;
        animateTo(-footerHeight(), null);
        if (loadmoreListener != null) loadmoreListener.onLoadmore(this);
        if (multiPurposeListener != null) multiPurposeListener.onLoadmore(this);
    }

    public boolean autoRefresh() {
        if (refreshing || loading || !enableRefresh) return false;
        post(this::startRefresh); // a moment later, as the library does: callers set the listener after asking
        return true;
    }

    public SmartRefreshLayout finishRefresh() {
        if (refreshing) {
            refreshing = false;
            // This closes the header at once and never calls the header's finish method, unlike
            // the library, which lets the header show its finished state and waits for the delay
            // that the header returns before closing.
            animateTo(0, null);
        }
        return this;
    }

    public SmartRefreshLayout finishLoadmore() {
        if (loading) {
            loading = false;
            animateTo(0, null);
        }
        return this;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean isLoading() {
        return loading;
    }

    public SmartRefreshLayout setEnableRefresh(boolean enable) {
        enableRefresh = enable;
        return this;
    }

    public SmartRefreshLayout setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableHeaderTranslationContent(boolean enable) {
        enableHeaderTranslationContent = enable;
        applyOffset();
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnMultiPurposeListener(OnMultiPurposeListener listener) {
        multiPurposeListener = listener;
        return this;
    }
}
