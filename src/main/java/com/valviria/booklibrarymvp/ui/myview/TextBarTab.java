/*
 * Builds a bottom-bar tab out of code alone: a FrameLayout with the theme's selectable background,
 * wrapping a centred vertical LinearLayout that holds a single padded TextView with the tab title.
 * Selection swaps the text and background colours between the app theme colour, white and grey,
 * and setTabPosition selects the tab at position 0 automatically.
 */
package com.valviria.booklibrarymvp.ui.myview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.valviria.booklibrarymvp.R;

public class TextBarTab extends FrameLayout {
    /**
     * Stays -1 until setTabPosition is called, so getTabPostion reports -1 for a tab that was
     * never placed.
     */
    private int mTabPosition = -1;
    private TextView mTextView;
    /**
     * Kept so setSelected can resolve colours later, after init has run.
     */
    private Context mContext;

    public TextBarTab(Context context, CharSequence text) {
        this(context, null, text);
    }

    public TextBarTab(Context context, AttributeSet attrs, CharSequence text) {
        this(context, attrs, 0, text);
    }

    public TextBarTab(Context context, AttributeSet attrs, int defStyleAttr, CharSequence text) {
        super(context, attrs, defStyleAttr);
        init(context, text);
    }

    private void init(Context context, CharSequence text) {
        mContext = context;
        // Reads the theme's selectableItemBackground for the touch feedback; the TypedArray is
        // recycled once the drawable is taken from it.
        final TypedArray ta = context.obtainStyledAttributes(new int[]{R.attr.selectableItemBackground});
        setBackgroundDrawable(ta.getDrawable(0));
        ta.recycle();

        LinearLayout linearLayout = new LinearLayout(context);

        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.CENTER);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        linearLayout.setLayoutParams(layoutParams);

        mTextView = new TextView(context);
        mTextView.setText(text);

        // Converts 5 dp to pixels; at a density of 2.0 this gives 10.0, cast to 10 px, and the
        // cast drops any fraction, so 1.5 density gives 7 px from 7.5.
        int lrPadding = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()));

        LinearLayout.LayoutParams textLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        textLayoutParams.gravity = Gravity.CENTER;

        mTextView.setPadding(lrPadding, lrPadding, lrPadding, lrPadding);
        // With no unit given, setTextSize treats 15 as scaled pixels.
        mTextView.setTextSize(15);
        // Unselected colours; the background stays unset until the first setSelected call applies
        // grey or the theme colour.
        mTextView.setTextColor(ContextCompat.getColor(context, R.color.colorAppTheme));
        mTextView.setLayoutParams(textLayoutParams);
        mTextView.setGravity(Gravity.CENTER);
        linearLayout.addView(mTextView);

        addView(linearLayout);
    }


    public int getTabPostion() {
        return mTabPosition;
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Selected tabs invert the look: white text on the theme colour, while unselected tabs
        // show theme-colour text on grey.
        if (selected) {
            mTextView.setTextColor(ContextCompat.getColor(mContext, R.color.text_white));
            mTextView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorAppTheme));
        } else {
            mTextView.setTextColor(ContextCompat.getColor(mContext, R.color.colorAppTheme));
            mTextView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.grey));
        }
    }

    public void setTabPosition(int position) {
        this.mTabPosition = position;
        // Only position 0 triggers selection, so the first tab starts highlighted; other positions
        // leave the current state unchanged and never deselect.
        if (position == 0) {
            setSelected(true);
        }
    }
}
