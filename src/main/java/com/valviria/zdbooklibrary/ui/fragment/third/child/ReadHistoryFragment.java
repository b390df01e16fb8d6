/*
 * Shows a user's reading history as a book list on top of UserIdBaseFragment, which holds mUserId,
 * mItems, the adapter and the state layout. initViewImpl sends the first request, and
 * TryToLoadContentImplement sends it again. ReadHistoryPresenter answers through onSuccess or
 * onFail. The history arrives in one piece, so loadMoreData does nothing.
 */
package com.valviria.zdbooklibrary.ui.fragment.third.child;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.valviria.booklibrarymvp.model.bean.Book;
import com.valviria.booklibrarymvp.utils.CollectionUtil;
import com.valviria.booklibrarymvp.utils.JsonUtil;
import com.valviria.booklibrarymvp.view.BaseView;
import com.valviria.zdbooklibrary.mvp.presenter.ReadHistoryPresenter;
import com.valviria.zdbooklibrary.ui.adapter.provider.BookGridProvider;
import com.valviria.zdbooklibrary.ui.fragment.base.UserIdBaseFragment;

import java.util.List;

public class ReadHistoryFragment extends UserIdBaseFragment implements BaseView {

    private ReadHistoryPresenter mPresenter;

    /**
     * 创建ReadHistoryFragment实例
     *
     * @param userId 用户id
     */
    public static ReadHistoryFragment newInstance(int userId) {

        ReadHistoryFragment fragment = new ReadHistoryFragment();
        fragment.addUserId(userId);
        return fragment;
    }

    @Override
    public void TryToLoadContentImplement() {
        mPresenter.getReadHistory(mUserId);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created here so it exists before initViewImpl and TryToLoadContentImplement call it.
        mPresenter = new ReadHistoryPresenter(this);
    }

    @Override
    public void createProvider() {
        // Book items are drawn with BookGridProvider.
        mMultiTypeAdapter.register(Book.class, new BookGridProvider());
    }

    @Override
    public void loadMoreData(int curPage) {}

    @Override
    public void initViewImpl(View view) {
        mPresenter.getReadHistory(mUserId);
    }

    @Override
    public String getTitle() {
        return "浏览历史";
    }

    @Override
    public void onSuccess(String s) {
        stateLayout.showContentView();
        // Parses the reply as a JSON array of Book; books may come back null, which the check
        // below handles.
        List<Book> books = CollectionUtil.asList(JsonUtil.fromJson(s, Book[].class));
        // Clearing first makes a reload replace the list instead of appending to it. A reply with
        // no books leaves the list empty.
        mItems.clear();
        if (books != null) {
            mItems.addAll(books);
        }
        RecyclerView.Adapter adapter = mMultiTypeAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // Shown after the content view, so an empty history ends on the empty view; for example, a
        // reply of [] gives zero items.
        if (mItems.size() == 0) {
            stateLayout.showEmptyView();
        }

    }

    @Override
    public void onFail(int errorCode, String errorMsg) {
        stateLayout.showErrorView();
    }

}
