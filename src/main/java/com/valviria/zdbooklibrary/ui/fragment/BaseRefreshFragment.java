/*
 * Base for pages built on the common_has_swipe_refresh layout. Subclasses call initCommonView with
 * their inflated view to fill the protected toolbar, title, state layout, refresh layout and list
 * fields.
 */
package com.valviria.zdbooklibrary.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valviria.booklibrarymvp.ui.base.BaseBackFragment;
import com.valviria.booklibrarymvp.ui.myview.StateLayout;
import com.valviria.zdbooklibrary.R;

/**
 * 带标题栏、状态布局和下拉刷新列表的页面基类(布局common_has_swipe_refresh)
 */
public abstract class BaseRefreshFragment extends BaseBackFragment {
    protected Toolbar mToolbar;
    protected TextView mToolTitle;
    protected StateLayout mStateLayout;
    protected SwipeRefreshLayout mSwipeRefreshLayout;
    protected RecyclerView mRecyclerView;

    /**
     * 查找公共的控件
     */
    protected void initCommonView(View view) {
        // This must run on the inflated view before any field is used; any id missing from that
        // view leaves its field null.
        mToolbar = view.findViewById(R.id.toolbar);
        mToolTitle = view.findViewById(R.id.title_tv);
        mStateLayout = view.findViewById(R.id.stateLayout);
        mSwipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        mRecyclerView = view.findViewById(R.id.recyclerView);
    }
}
