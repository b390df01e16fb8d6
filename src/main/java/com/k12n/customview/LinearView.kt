/*
 * Linear layout that takes every touch away from its children while NewGoodsDetialActivity.isEnble
 * is true.
 */
package com.k12n.customview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout
import com.k12n.smallb.NewGoodsDetialActivity

class LinearView(context: Context, a: AttributeSet) : LinearLayout(context, a) {

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return if (NewGoodsDetialActivity.isEnble) true else false
    }
}
