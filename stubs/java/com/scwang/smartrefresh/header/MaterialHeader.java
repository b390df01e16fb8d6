// Stand-in for SmartRefreshLayout 1.0.x (SmartRefreshHeader): the header with a round spinner.
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

public class MaterialHeader extends FrameLayout implements RefreshHeader {
    private final ProgressBar spinner;
    private boolean showBezierWave;

    public MaterialHeader(Context context) {
        super(context);
        spinner = new ProgressBar(context);
        setMinimumHeight((int) (70 * getResources().getDisplayMetrics().density));
        addView(spinner, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /**
     * The flag is only stored and nothing draws from it, unlike the library's MaterialHeader,
     * which draws a bezier wave behind the spinner when it is set.
     */
    public MaterialHeader setShowBezierWave(boolean show) {
        showBezierWave = show;
        return this;
    }

    /** Size of the spinner in dp. */
    public MaterialHeader setSize(int size) {
        int px = (int) (size * getResources().getDisplayMetrics().density);
        spinner.setLayoutParams(new LayoutParams(px, px, Gravity.CENTER));
        return this;
    }

    @Override
    public View getView() {
        return this;
    }
}
