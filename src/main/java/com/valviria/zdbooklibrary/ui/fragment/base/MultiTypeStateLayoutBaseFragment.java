/*
 * Base fragment that shows a three-column grid of mixed item types inside a state layout, with
 * paging as the user scrolls. initView sets margins and the toolbar, builds the adapter over
 * mItems, then has the subclass register its item types in createProvider. Span sizes come from
 * getSpanSize for each item. Scrolling to the end calls loadMoreData. The loading view shows until
 * the subclass changes state, and initViewImpl runs last for subclass setup.
 */
package com.valviria.zdbooklibrary.ui.fragment.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valviria.booklibrarymvp.ui.adapter.multitype.MultiTypeAdapter;
import com.valviria.booklibrarymvp.ui.listener.EndlessRecyclerOnScrollListener;
import com.valviria.zdbooklibrary.R;

import java.util.ArrayList;
import java.util.List;

public abstract class MultiTypeStateLayoutBaseFragment extends StateLayoutBaseFragment {
    protected RecyclerView mRecyclerView;

    protected MultiTypeAdapter mMultiTypeAdapter;

    /**
     * The span lookup reads this list by adapter position, so it must hold items in the order the
     * adapter shows them.
     */
    protected List<Object> mItems = new ArrayList<>();

    /**
     * 创建Provider
     */
    public abstract void createProvider();

    /**
     * 加载更多的数据
     *
     * @param page 页码
     */
    public abstract void loadMoreData(int page);

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout must supply recyclerView, stateLayout, toolbar and title_tv.
        View view = inflater.inflate(R.layout.common_only_state_layout, container, false);

        initView(view);

        return view;
    }

    private void initView(View view) {
        mRecyclerView = view.findViewById(R.id.recyclerView);
        mRecyclerView.setBackgroundColor(_mActivity.getResources().getColor(R.color.white));
        int space = getResources().getDimensionPixelSize(R.dimen.recycleView_space_size);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // Applies the same dimension-resource spacing on all four sides.
        layoutParams.leftMargin = space;
        layoutParams.rightMargin = space;
        layoutParams.topMargin = space;
        layoutParams.bottomMargin = space;
        mRecyclerView.setLayoutParams(layoutParams);

        // getTitle is called while the view is still being built, so a subclass must return its
        // title without relying on its own views.
        initStateLayoutAndToolbar(view, getTitle());

        mMultiTypeAdapter = new MultiTypeAdapter(mItems);
        // Runs after the adapter exists and before it is attached, so item types are registered
        // before any binding.
        createProvider();
        GridLayoutManager.SpanSizeLookup sizeLookup = new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Throws if the grid asks for a position beyond mItems, which happens if the list
                // and the adapter get out of step.
                Object item = mItems.get(position);

                return MultiTypeStateLayoutBaseFragment.this.getSpanSize(item);
            }
        };

        // Three columns: an item with span 3 takes a whole row, while three items with span 1
        // share one row.
        GridLayoutManager layoutManager = new GridLayoutManager(_mActivity, 3);
        layoutManager.setSpanSizeLookup(sizeLookup);

        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mMultiTypeAdapter);
        EndlessRecyclerOnScrollListener listener = new EndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
                loadMoreData(currentPage);
            }
        };

        mRecyclerView.addOnScrollListener(listener);

        // Starts in the loading state; subclasses switch the state once data or an error arrives.
        stateLayout.showLoadingView();

        // Called last, so the adapter, layout manager and scroll listener already exist.
        initViewImpl(view);
    }

    /**
     * 获取SpanSize
     */
    protected int getSpanSize(Object object) {
        // The default of 1 puts three items in each row.
        return 1;
    }

    public abstract void initViewImpl(View view);

    public abstract String getTitle();
}
