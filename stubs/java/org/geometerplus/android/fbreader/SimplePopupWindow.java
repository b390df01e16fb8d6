// Stand-in for the e-book reader core (not served by any registry): the container of a popup panel
// over the page; show and hide switch its visibility.
package org.geometerplus.android.fbreader;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

public class SimplePopupWindow extends LinearLayout {
    public SimplePopupWindow(Context context) {
        super(context);
    }

    public SimplePopupWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimplePopupWindow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }
}
