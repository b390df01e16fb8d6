/*
 * Horizontal three-cell counter built in code: a minus cell, the current value and a plus cell,
 * each taking an equal share of the width. Clicks on the outer cells step the value by one within
 * minValue to maxValue and pass the new value to the listener. At a bound, the unchanged value
 * goes to the cannot-add or cannot-sub callback instead. setValue updates the shown text but
 * neither checks the bounds nor calls the listener.
 */
package com.k12n.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 购物车数量加减控件：- 数量 +，数量在 minValue 到 maxValue 之间
 */
public class NumberAddSubView extends LinearLayout implements View.OnClickListener {

    private TextView btnSub;
    private TextView tvValue;
    private TextView btnAdd;
    private int value = 1;
    /**
     * Bounds for click stepping only; at the default minimum of 1, pressing minus reports
     * cannot-sub instead of going to 0.
     */
    private int minValue = 1;
    private int maxValue = Integer.MAX_VALUE;
    private OnButtonClickListener onButtonClickListener;

    public NumberAddSubView(Context context) {
        this(context, null);
    }

    public NumberAddSubView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Order matters: newText appends each view, so the cells appear as minus, value, plus.
        btnSub = newText(context, "-");
        tvValue = newText(context, String.valueOf(value));
        btnAdd = newText(context, "+");
        btnSub.setOnClickListener(this);
        btnAdd.setOnClickListener(this);
    }

    private TextView newText(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setText(text);
        // Zero width with weight 1 splits the row evenly among the three cells.
        addView(tv, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        return tv;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
        tvValue.setText(String.valueOf(value));
    }

    @Override
    public void onClick(View v) {
        if (v == btnAdd) {
            if (value < maxValue) {
                setValue(value + 1);
                // The listener runs after setValue, so it receives the new value: a value of 1
                // becomes 2 and 2 is passed.
                if (onButtonClickListener != null) onButtonClickListener.onButtonAddClickListener(v, value);
            } else if (onButtonClickListener != null) {
                onButtonClickListener.onButtonCannotAddClickListener(v, value);
            }
        } else if (v == btnSub) {
            if (value > minValue) {
                setValue(value - 1);
                if (onButtonClickListener != null) onButtonClickListener.onButtonSubClickListener(v, value);
            } else if (onButtonClickListener != null) {
                onButtonClickListener.onButtonCannotSubClickListener(v, value);
            }
        }
    }

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    public interface OnButtonClickListener {
        void onButtonAddClickListener(View view, int value);

        void onButtonSubClickListener(View view, int value);

        void onButtonCannotAddClickListener(View view, int value);

        void onButtonCannotSubClickListener(View view, int value);
    }
}
