/*
 * Draws a TextView's text struck through, and can first set a price with a leading yuan sign.
 */
package com.k12n.util;

import android.graphics.Paint;
import android.widget.TextView;

/**
 * 原价加删除线
 */
public class TextViewFlags {

    public static void setFlags(TextView textView) {
        // setFlags replaces the paint's whole flag set, so any other flags set earlier on this
        // paint are cleared.
        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }

    public static void setFlags(TextView textView, String price) {
        textView.setText("¥" + price);
        setFlags(textView);
    }
}
