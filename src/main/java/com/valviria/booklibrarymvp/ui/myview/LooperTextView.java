package com.valviria.booklibrarymvp.ui.myview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.List;

/**
 * 循环滚动的提示文字: 依次显示列表中的每一条, 间隔3秒
 */
public class LooperTextView extends AppCompatTextView {

    private static final int DELAY = 3000;
    private List<String> mTipList;
    private int mCurrentIndex;

    private final Runnable mLoopRunnable = new Runnable() {
        @Override
        public void run() {
            if (mTipList != null && mTipList.size() > 1) {
                mCurrentIndex = (mCurrentIndex + 1) % mTipList.size();
                setText(mTipList.get(mCurrentIndex));
                postDelayed(this, DELAY);
            }
        }
    };

    public LooperTextView(Context context) {
        this(context, null);
    }

    public LooperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
    }

    public void setTipList(List<String> tipList) {
        removeCallbacks(mLoopRunnable);
        mTipList = tipList;
        mCurrentIndex = 0;
        if (tipList != null && tipList.size() > 0) {
            setText(tipList.get(0));
            postDelayed(mLoopRunnable, DELAY);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mLoopRunnable);
        super.onDetachedFromWindow();
    }
}
