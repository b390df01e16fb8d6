/*
 * Image view that can be dragged up and down with a finger. A tap without movement still reaches
 * normal click handling.
 */
package com.k12n.customview

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView

class MoveImageView(context: Context, attributeSet: AttributeSet) : AppCompatImageView(context, attributeSet) {
    private var lastX: Int = 0
    private var lastY: Int = 0
    private val TAG: String = "MoveImageView";
    private var isMove = false
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x.toInt()
        val y = event.y.toInt()
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                lastX = x
                lastY = y
                isMove = false
            }
            MotionEvent.ACTION_MOVE -> {
                // only vertical dragging
                val offsetY = y - lastY
                // event.y is relative to the view, and the view moves with each step, so lastY
                // needs no update. For example, down at y=40 and a move to y=50 drops the view 10
                // px, putting the finger back at local y=40.
                layout(left, top + offsetY, right, bottom + offsetY)
                isMove = true
                return true
            }
            MotionEvent.ACTION_UP -> {
                // Consuming the up after a drag keeps it from counting as a click.
                if (isMove) {
                    return true
                }
            }
        }


        return super.onTouchEvent(event)
    }

    override fun dispatchDraw(canvas: Canvas?) {
        super.dispatchDraw(canvas)

    }

}
