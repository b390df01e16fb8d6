/*
 * AppCompatRatingBar subclass with no behaviour of its own; both constructors pass straight
 * through.
 */
package com.k12n.customview.MyRatingBar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRatingBar;

/**
 * 商品评价的星级评分条
 */
public class BaseRatingBar extends AppCompatRatingBar {

    public BaseRatingBar(Context context) {
        super(context);
    }

    public BaseRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
