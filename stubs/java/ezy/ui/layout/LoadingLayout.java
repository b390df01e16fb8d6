// Stand-in for LoadingLayout (ezy.ui.layout): wraps one content view and shows either it or an empty view
// (an image over a line of text).
package ezy.ui.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Has only a content state and an empty state. The library's LoadingLayout also has loading and
 * error views (showLoading, showError), which this stub lacks.
 */
public class LoadingLayout extends FrameLayout {
    private View content;
    private LinearLayout empty;
    private ImageView emptyImage;
    private TextView emptyText;

    public LoadingLayout(Context context) {
        this(context, null);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) content = getChildAt(0);
    }

    private LinearLayout empty() {
        if (empty == null) {
            empty = new LinearLayout(getContext());
            empty.setOrientation(LinearLayout.VERTICAL);
            empty.setGravity(Gravity.CENTER);
            emptyImage = new ImageView(getContext());
            emptyText = new TextView(getContext());
            emptyText.setGravity(Gravity.CENTER);
            empty.addView(emptyImage);
            empty.addView(emptyText);
            empty.setVisibility(GONE);
            addView(empty, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        return empty;
    }

    public LoadingLayout setEmptyImage(int resId) {
        empty();
        emptyImage.setImageResource(resId);
        return this;
    }

    public LoadingLayout setEmptyText(String text) {
        empty();
        emptyText.setText(text);
        return this;
    }

    public void showContent() {
        if (content != null) content.setVisibility(VISIBLE);
        if (empty != null) empty.setVisibility(GONE);
    }

    public void showEmpty() {
        if (content != null) content.setVisibility(GONE);
        empty().setVisibility(VISIBLE);
    }
}
