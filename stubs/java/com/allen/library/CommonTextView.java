// Stand-in for the SuperTextView library (com.allen.library): CommonTextView, a row with a left and a right text
// (layout attributes cLeftTextString, cRightTextString); the code only finds it by id.
package com.allen.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CommonTextView extends LinearLayout {
    public CommonTextView(Context context) {
        this(context, null);
    }

    public CommonTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        TextView left = new TextView(context);
        left.setText(SuperTextView.attr(attrs, "cLeftTextString"));
        addView(left, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView right = new TextView(context);
        right.setText(SuperTextView.attr(attrs, "cRightTextString"));
        addView(right);
    }
}
