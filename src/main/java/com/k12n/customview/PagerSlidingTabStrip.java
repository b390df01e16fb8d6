/*
 * Horizontal tab bar for a ViewPager: it builds one equally weighted TextView per adapter page,
 * titled from getPageTitle, and paints an underline, a sliding indicator and vertical dividers
 * itself. notifyDataSetChanged needs setViewPager to have been called first, because it reads the
 * pager's adapter. A private page listener passes scroll position and offset to onDraw so the
 * indicator slides between tabs, restyles the tabs when a page is selected, and then forwards
 * every event to an optional delegate. The style setters store a value and then either redraw or
 * restyle the existing tabs.
 */
package com.k12n.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager 的标签栏：标题取自 PagerAdapter.getPageTitle，选中标签下画指示线，底部画分隔线
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    private final LinearLayout tabsContainer;
    private final Paint rectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager pager;
    private ViewPager.OnPageChangeListener delegatePageListener;
    /**
     * Page at the left of the current scroll and the fraction scrolled toward the next page, from
     * 0 up to just under 1; onDraw uses both to place the indicator.
     */
    private int currentPosition = 0;
    private float currentPositionOffset = 0f;
    /**
     * Index styled as selected; it changes only in onPageSelected and notifyDataSetChanged, so
     * text colours switch when the pager settles, not during a swipe.
     */
    private int selectedPosition = 0;

    /**
     * Colours are packed ARGB ints, so 0x1A000000 is black with a low alpha.
     */
    private int indicatorColor = 0xFF666666;
    private int underlineColor = 0x1A000000;
    private int dividerColor = 0x1A000000;
    private int indicatorHeight = 8;
    private int underlineHeight = 2;
    /**
     * Sizes are in pixels: tabTextSize is applied with COMPLEX_UNIT_PX, so 14 means 14 px, not 14
     * sp; the indicator defaults to 8 px and the underline to 2 px.
     */
    private int tabTextSize = 14;
    private int selectedTabTextColor = 0xFF666666;
    private int tabTextColor = 0xFF666666;
    private int selectedTabBackground = Color.TRANSPARENT;
    private int tabBackground = Color.TRANSPARENT;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Filling the viewport stretches the tabs container to the strip's width, so the weighted
        // tabs share that width.
        setFillViewport(true);
        // A ViewGroup skips onDraw by default, and the underline, indicator and dividers are all
        // painted in onDraw.
        setWillNotDraw(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabsContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(tabsContainer);
        // Dividers are drawn as 1 px lines.
        dividerPaint.setStrokeWidth(1);
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        // Throws IllegalStateException when the pager has no adapter, because the tabs are built
        // from it.
        if (pager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        pager.addOnPageChangeListener(new PageListener());
        notifyDataSetChanged();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.delegatePageListener = listener;
    }

    public void notifyDataSetChanged() {
        // The tabs are rebuilt from scratch, so the count and titles follow the adapter; call this
        // again after the adapter's data changes.
        tabsContainer.removeAllViews();
        int count = pager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            // A final copy so that each click listener captures its own page index rather than the
            // loop variable.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(pager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(position);
                }
            });
            // Width 0 with weight 1 gives every tab the same share of the container.
            tabsContainer.addView(tab, i, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f));
        }
        // Both positions are reset to the pager's current page, so after a rebuild on page 2 the
        // indicator and the selected style start on tab 2.
        selectedPosition = pager.getCurrentItem();
        currentPosition = selectedPosition;
        updateTabStyles();
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabTextSize);
            tab.setTextColor(i == selectedPosition ? selectedTabTextColor : tabTextColor);
            tab.setBackgroundColor(i == selectedPosition ? selectedTabBackground : tabBackground);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int tabCount = tabsContainer.getChildCount();
        // Skips drawing in the layout editor and when there are no tabs, where
        // getChildAt(currentPosition) would return null.
        if (isInEditMode() || tabCount == 0) return;
        final int height = getHeight();
        rectPaint.setColor(underlineColor);
        // The underline spans the whole tabs container along the bottom edge and is
        // underlineHeight px tall.
        canvas.drawRect(0, height - underlineHeight, tabsContainer.getWidth(), height, rectPaint);

        View currentTab = tabsContainer.getChildAt(currentPosition);
        float lineLeft = currentTab.getLeft();
        float lineRight = currentTab.getRight();
        // During a swipe the indicator edges are interpolated toward the next tab: with tabs at
        // 0–100 and 100–200 and an offset of 0.25, the line runs from 25 to 125. The last tab has
        // no next tab, so no interpolation is done there.
        if (currentPositionOffset > 0f && currentPosition < tabCount - 1) {
            View nextTab = tabsContainer.getChildAt(currentPosition + 1);
            lineLeft = currentPositionOffset * nextTab.getLeft() + (1f - currentPositionOffset) * lineLeft;
            lineRight = currentPositionOffset * nextTab.getRight() + (1f - currentPositionOffset) * lineRight;
        }
        rectPaint.setColor(indicatorColor);
        canvas.drawRect(lineLeft, height - indicatorHeight, lineRight, height, rectPaint);

        dividerPaint.setColor(dividerColor);
        // Dividers go only between tabs, tabCount − 1 of them, each at a tab's right edge and
        // covering the middle half of the height.
        for (int i = 0; i < tabCount - 1; i++) {
            View tab = tabsContainer.getChildAt(i);
            canvas.drawLine(tab.getRight(), height / 4f, tab.getRight(), height * 3 / 4f, dividerPaint);
        }
    }

    private class PageListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Stores the scroll state and requests a redraw, so the indicator follows the pager on
            // every scroll callback.
            currentPosition = position;
            currentPositionOffset = positionOffset;
            invalidate();
            // The delegate is optional and is called after the strip's own fields are updated.
            if (delegatePageListener != null) delegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            // Selection styling changes once per settled page, separately from the sliding
            // indicator.
            selectedPosition = position;
            updateTabStyles();
            if (delegatePageListener != null) delegatePageListener.onPageSelected(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (delegatePageListener != null) delegatePageListener.onPageScrollStateChanged(state);
        }
    }

    /**
     * The colour and height setters only redraw, while the text and background setters restyle the
     * existing tabs through updateTabStyles.
     */
    public void setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
        invalidate();
    }

    public void setIndicatorHeight(int indicatorLineHeightPx) {
        this.indicatorHeight = indicatorLineHeightPx;
        invalidate();
    }

    public void setUnderlineColor(int underlineColor) {
        this.underlineColor = underlineColor;
        invalidate();
    }

    public void setUnderlineHeight(int underlineHeightPx) {
        this.underlineHeight = underlineHeightPx;
        invalidate();
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        invalidate();
    }

    /**
     * The value is in pixels, not sp.
     */
    public void setTextSize(int textSizePx) {
        this.tabTextSize = textSizePx;
        updateTabStyles();
    }

    /**
     * 选中与未选中标签的文字颜色
     */
    public void setTabTextColor(int selectedColor, int color) {
        this.selectedTabTextColor = selectedColor;
        this.tabTextColor = color;
        updateTabStyles();
    }

    /**
     * 选中与未选中标签的背景色
     */
    public void setTabBackground(int selectedColor, int color) {
        this.selectedTabBackground = selectedColor;
        this.tabBackground = color;
        updateTabStyles();
    }
}
