/*
 * Lists the Book items that the presenter returns for one user in a single-column list, reloading
 * them whenever a thought deletion succeeds. The presenter answers the first load from initView
 * through onSuccess or onFail. A MyThoughtEvent carrying a list position builds a
 * BookThoughtFragment for that book and hands it on inside a StartBookDetailEvent instead of
 * opening it here. The EventBus registration lasts from view creation to onDestroyView.
 */
package com.valviria.zdbooklibrary.ui.fragment.third.child.mythought;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valviria.booklibrarymvp.model.bean.Book;
import com.valviria.booklibrarymvp.ui.adapter.multitype.MultiTypeAdapter;
import com.valviria.booklibrarymvp.utils.CollectionUtil;
import com.valviria.booklibrarymvp.utils.JsonUtil;
import com.valviria.booklibrarymvp.view.BaseView;
import com.valviria.zdbooklibrary.R;
import com.valviria.zdbooklibrary.mvp.presenter.MyThoughtPresenter;
import com.valviria.zdbooklibrary.ui.adapter.provider.MyThoughtProvider;
import com.valviria.zdbooklibrary.ui.event.MyThoughtEvent;
import com.valviria.zdbooklibrary.ui.event.StartBookDetailEvent;
import com.valviria.zdbooklibrary.ui.fragment.base.StateLayoutBaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.geometerplus.android.fbreader.valviria.ui.event.DeleteBookThoughtEventSuccess;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyThoughtFragment extends StateLayoutBaseFragment implements BaseView, SwipeRefreshLayout.OnRefreshListener {

    private RecyclerView mRecyclerView;
    private MultiTypeAdapter mMultiTypeAdapter;
    private MyThoughtPresenter mPresenter;
    /**
     * Shared with the adapter, so it is refilled in place rather than replaced.
     */
    private List<Object> mItems = new ArrayList<>();
    private int mUserId;

    private void initView(View view) {
        EventBus.getDefault().register(this);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);

        mRecyclerView.setBackgroundResource(R.drawable.bg_1);
        int padding = getResources().getDimensionPixelSize(R.dimen.recycleView_space_size);
        mRecyclerView.setPadding(0, padding, 0, padding);
        FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        frameLayoutParams.leftMargin = padding;
        frameLayoutParams.rightMargin = padding;
        frameLayoutParams.topMargin = padding;
        frameLayoutParams.bottomMargin = padding;
        mRecyclerView.setLayoutParams(frameLayoutParams);

        // Runs before stateLayout and mToolbar are used below and in onCreateView; the title
        // passed in means "My thoughts".
        initStateLayoutAndToolbar(view, "我的看法");

        mMultiTypeAdapter = new MultiTypeAdapter(mItems);
        mMultiTypeAdapter.register(Book.class, new MyThoughtProvider());
        RecyclerView.LayoutManager layoutManager;
        layoutManager = new GridLayoutManager(_mActivity, 1);

        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mMultiTypeAdapter);

        // 加载数据
        stateLayout.showLoadingView();

        // mPresenter comes from onCreate, which runs before the view is created.
        mPresenter.loadAllData(mUserId);
    }

    public static MyThoughtFragment newInstance(int userId) {
        Bundle args = new Bundle();
        args.putInt("userId", userId);
        MyThoughtFragment fragment = new MyThoughtFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Subscribe
    public void deleteBookThoughtEventSuccess(DeleteBookThoughtEventSuccess event) {
        // Posted by BookThoughtFragment after a server delete, so the books list is refetched
        // whenever a thought is removed there.
        mPresenter.loadAllData(mUserId);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            mUserId = arguments.getInt("userId");
        }

        mPresenter = new MyThoughtPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.common_only_state_layout, container, false);
        initView(view);

        // The toolbar set up in initView is hidden once the view is built.
        if (mToolbar != null) {
            mToolbar.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onFail(int code, String msg) {
        // Unlike BookThoughtFragment, no toast is shown; the error view replaces the content.
        stateLayout.showErrorView();
    }

    @Override
    public void onRefresh() {
        mPresenter.loadAllData(mUserId);
    }

    @Override
    public void onSuccess(String json) {
        stateLayout.showContentView();

        List<Book> books = CollectionUtil.asList(JsonUtil.fromJson(json, Book[].class));
        // An unparsable response leaves the books already shown in place.
        if (books != null) {
            mItems.clear();
            // The whole list is replaced, so a reply with an empty array empties it and one with
            // four books shows four rows.
            mItems.addAll(books);

            if (mMultiTypeAdapter != null) {
                mMultiTypeAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void TryToLoadContentImplement() {

    }

    @Subscribe
    public void startBrotherFragment(MyThoughtEvent event) {
        int position = event.position;
        // The cast holds because onSuccess only ever adds Book objects to mItems.
        Book book = (Book) mItems.get(position);
        // The book's id and name become the arguments that BookThoughtFragment reads in its
        // onCreate.
        BookThoughtFragment fragment = BookThoughtFragment.newInstance(mUserId, book.bookId, book.name);
        // The new fragment is not started here; whatever subscribes to StartBookDetailEvent is
        // left to show it.
        EventBus.getDefault().post(new StartBookDetailEvent(fragment));
    }

}
