package com.valviria.booklibrarymvp.ui.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 状态布局: 在布局中写入的子View为内容, 另外自带加载中、加载失败(点击重试)和无数据三种状态
 */
public class StateLayout extends FrameLayout {

    public interface RetryListener {
        void TryToLoadContent();
    }

    private final List<View> contentViews = new ArrayList<>();
    private ProgressBar loadingView;
    private TextView errorView;
    private TextView emptyView;
    private RetryListener retryListener;

    public StateLayout(Context context) {
        this(context, null);
    }

    public StateLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StateLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadingView = new ProgressBar(context);
        errorView = createTextView(context, "加载失败，点击重试");
        errorView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (retryListener != null) {
                    retryListener.TryToLoadContent();
                }
            }
        });
        emptyView = createTextView(context, "暂无数据");
    }

    private TextView createTextView(Context context, String text) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setGravity(Gravity.CENTER);
        return textView;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            contentViews.add(getChildAt(i));
        }
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        addView(loadingView, params);
        addView(errorView, new LayoutParams(params));
        addView(emptyView, new LayoutParams(params));
        showContentView();
    }

    public void setRetryListener(RetryListener retryListener) {
        this.retryListener = retryListener;
    }

    public void showContentView() {
        show(null);
    }

    public void showLoadingView() {
        show(loadingView);
    }

    public void showErrorView() {
        show(errorView);
    }

    public void showEmptyView() {
        show(emptyView);
    }

    //state为null时显示内容
    private void show(View state) {
        setVisibility(VISIBLE);
        for (View view : contentViews) {
            view.setVisibility(state == null ? VISIBLE : GONE);
        }
        loadingView.setVisibility(state == loadingView ? VISIBLE : GONE);
        errorView.setVisibility(state == errorView ? VISIBLE : GONE);
        emptyView.setVisibility(state == emptyView ? VISIBLE : GONE);
    }
}
