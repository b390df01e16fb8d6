/*
 * Lists the books for which the user has notes, one row per Book drawn by MyNoteProvider, and
 * opens a book's notes screen when a row is tapped. MyNotePresenter is created in onCreate with
 * this fragment as its BaseView. The results of loadAllData come back as a JSON string in
 * onSuccess, or as a failure in onFail. onSuccess clears and refills mItems in place before
 * notifying the adapter, so an event's row position indexes mItems directly. EventBus registration
 * in initView and removal in onDestroyView limit the delete and open handlers to the view's
 * lifetime.
 */
package com.valviria.zdbooklibrary.ui.fragment.third.child.mynote;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valviria.booklibrarymvp.model.bean.Book;
import com.valviria.booklibrarymvp.ui.adapter.multitype.MultiTypeAdapter;
import com.valviria.booklibrarymvp.utils.CollectionUtil;
import com.valviria.booklibrarymvp.utils.JsonUtil;
import com.valviria.booklibrarymvp.view.BaseView;
import com.valviria.zdbooklibrary.R;
import com.valviria.zdbooklibrary.mvp.presenter.MyNotePresenter;
import com.valviria.zdbooklibrary.ui.adapter.provider.MyNoteProvider;
import com.valviria.zdbooklibrary.ui.event.DeleteBookNoteEvent;
import com.valviria.zdbooklibrary.ui.event.MyNoteEvent;
import com.valviria.zdbooklibrary.ui.event.StartBookDetailEvent;
import com.valviria.zdbooklibrary.ui.fragment.base.StateLayoutBaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Describe : 我的笔记
 */
public class MyNoteFragment extends StateLayoutBaseFragment implements BaseView {

    private int mUserId = 0;//用户id
    private MultiTypeAdapter mMultiTypeAdapter;
    private RecyclerView mRecyclerView;
    /**
     * The adapter is built on this list. onSuccess clears and refills this same object instead of
     * assigning a new one.
     */
    private List<Object> mItems = new ArrayList<>();
    /**
     * Created in onCreate, so it already exists when initView calls loadAllData.
     */
    private MyNotePresenter mPresenter;


    private void initView(View view) {
        EventBus.getDefault().register(this);

        mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        mRecyclerView.setBackgroundResource(R.drawable.bg_1);
        int padding = getResources().getDimensionPixelSize(R.dimen.recycleView_space_size);
        mRecyclerView.setPadding(padding, padding, padding, padding);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        layoutParams.leftMargin = padding;
        layoutParams.rightMargin = padding;
        layoutParams.topMargin = padding;
        layoutParams.bottomMargin = padding;
        mRecyclerView.setLayoutParams(layoutParams);

        initStateLayoutAndToolbar(view,"我的笔记");
        mMultiTypeAdapter = new MultiTypeAdapter(mItems);
        // Only Book has a provider registered, which matches onSuccess, since it adds nothing but
        // parsed Book objects.
        mMultiTypeAdapter.register(Book.class, new MyNoteProvider());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(_mActivity, 1);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(mMultiTypeAdapter);

        // The loading view stays up until onSuccess shows the content or onFail shows the error
        // view.
        stateLayout.showLoadingView();
        mPresenter.loadAllData(mUserId);
    }

    public static MyNoteFragment newInstance(int userId) {
        Bundle bundle = new Bundle();
        bundle.putInt("userId", userId);
        MyNoteFragment myNoteFragment = new MyNoteFragment();
        myNoteFragment.setArguments(bundle);
        return myNoteFragment;
    }

    /**
     * 刷新数据
     *
     * @param event
     */
    @Subscribe
    public void DeleteBookNote(DeleteBookNoteEvent event) {
        // Reloads the whole list after a note is deleted. This handler has default priority, so
        // BookNoteNewFragment's priority-1 handler, when registered, requests the delete first.
        mPresenter.loadAllData(mUserId);
    }


    /**
     * 进入二级笔记界面
     *
     * @param event
     */
    @Subscribe
    public void StartBookNoteFragment(MyNoteEvent event) {
        int position = event.position;
        // The position indexes mItems directly, and the cast assumes every item is a Book. For
        // example, tapping the third row gives position 2, which reads mItems.get(2).
        Book book = (Book) mItems.get(position);
        // Navigation goes out as a StartBookDetailEvent instead of a direct start(). The trailing
        // 2 is passed to BookNoteMainFragment unchanged.
        EventBus.getDefault().post(new StartBookDetailEvent(BookNoteMainFragment.newInstance(mUserId, book.bookId, book.name, 2)));
    }

    @Override
    public void TryToLoadContentImplement() {
        // Retrying from the error view repeats the same full load.
        mPresenter.loadAllData(mUserId);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            mUserId = arguments.getInt("userId");
        }
        // Built in onCreate rather than in initView, so one presenter lasts through recreations of
        // the view.
        mPresenter = new MyNotePresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.common_only_state_layout, container, false);
        initView(view);
        // The toolbar is hidden only after initView has set it up. The null check covers a layout
        // that has no toolbar.
        if (mToolbar != null)
            mToolbar.setVisibility(View.GONE);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onFail(int errorCode, String msg) {
        // The error code and message are ignored; only the error view changes.
        stateLayout.showErrorView();
    }

    @Override
    public void onSuccess(String result) {
        stateLayout.showContentView();
        // The parsed array becomes a raw List. If it is null or empty, mItems stays empty after
        // the clear, and the content view shows an empty list instead of the error view.
        List books = CollectionUtil.asList(JsonUtil.fromJson(result, Book[].class));
        mItems.clear();
        if (books != null && books.size() > 0) {
            mItems.addAll(books);
        }
        // mMultiTypeAdapter is null until initView runs, so a result that arrives earlier only
        // fills mItems.
        if (mMultiTypeAdapter != null)
            mMultiTypeAdapter.notifyDataSetChanged();
    }
}
