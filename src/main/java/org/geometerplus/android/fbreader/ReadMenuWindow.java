/*
 * A LinearLayout used as a popup panel container that changes its visibility through posted
 * runnables and consumes every touch event it receives.
 */
package org.geometerplus.android.fbreader;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

public class ReadMenuWindow extends LinearLayout {
    private Animator myShowHideAnimator;

    public ReadMenuWindow(Context context) {
        super(context);
    }

    public ReadMenuWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReadMenuWindow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * post queues the visibility change to run on the UI thread, so hide and show take effect
     * afterwards rather than on return.
     */
    public void hide() {
        post(new Runnable() {
            public void run() {
                setVisibility(View.GONE);
            }
        });
    }

    public void show() {
        post(new Runnable() {
            public void run() {
                setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Returning true consumes touches that reach the panel so they do not fall through to the
     * reader view underneath.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return true;
    }


}
