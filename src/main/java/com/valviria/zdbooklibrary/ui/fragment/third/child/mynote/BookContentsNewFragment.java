/*
 * Shows the table of contents of one book for one user in a pull-to-refresh list. The user id,
 * book id and book name come from the arguments. It implements BookNoteNewView, so
 * BookNotePresenter2 hands it the adapter and drives its state layout, progress dialog and refresh
 * indicator through those methods. The first load starts in initView and a swipe repeats it.
 * Tapping an entry arrives as an OpenBookByBookContentsEvent with a position, which goes to the
 * presenter together with the ids and name so it can open the book.
 */
package com.valviria.zdbooklibrary.ui.fragment.third.child.mynote;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valviria.booklibrarymvp.R;
import com.valviria.booklibrarymvp.ui.adapter.multitype.MultiTypeAdapter;
import com.valviria.booklibrarymvp.ui.base.BaseFragment;
import com.valviria.booklibrarymvp.ui.myview.StateLayout;
import com.valviria.zdbooklibrary.mvp.presenter.BookNotePresenter2;
import com.valviria.zdbooklibrary.mvp.view.BookNoteNewView;

import org.geometerplus.android.fbreader.valviria.ui.event.OpenBookByBookContentsEvent;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BookContentsNewFragment extends BaseFragment implements BookNoteNewView, SwipeRefreshLayout.OnRefreshListener {

    private StateLayout mStateLayout;
    private RecyclerView mRecyclerView;
    private TextView mTitleTextView;
    private Toolbar mToolbar;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    private ProgressDialog progressDialog;
    private BookNotePresenter2 presenter;
    /**
     * Defaults used when the fragment is created without arguments.
     */
    private int mUserId = 0;
    private long mBookId = 0;
    private String mBookName = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mUserId = bundle.getInt("userId");
            mBookId = bundle.getLong("bookId");
            // newInstance always stores this key, but a null name passed to it would replace the
            // "" default.
            mBookName = bundle.getString("bookName");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Layout and resources come from the library module's R, which has the state layout, swipe
        // layout and toolbar ids used below.
        View view = inflater.inflate(R.layout.common_has_swipe_refresh, container, false);
        initView(view);
        return view;
    }



    private void initView(View view) {
        // Paired with unregister in onDestroyView.
        EventBus.getDefault().register(this);
        mStateLayout = view.findViewById(R.id.stateLayout);
        mRecyclerView = view.findViewById(R.id.recyclerView);
        mToolbar = view.findViewById(R.id.toolbar);
        mTitleTextView = view.findViewById(R.id.title_tv);
        mSwipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        mRecyclerView.setBackgroundResource(R.drawable.bg_1);
        int space = getResources().getDimensionPixelSize(R.dimen.recycleView_space_size);
        // Padding and margins share the same dimension, so the content is inset twice: margin
        // outside the list, padding inside it.
        mRecyclerView.setPadding(space, space, space, space);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.leftMargin = space;
        layoutParams.rightMargin = space;
        layoutParams.topMargin = space;
        layoutParams.bottomMargin = space;
        mRecyclerView.setLayoutParams(layoutParams);
        // The toolbar in the shared layout is hidden because the hosting screen shows its own
        // title.
        mToolbar.setVisibility(View.GONE);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // The presenter is built per view with this fragment as its view. The contents request for
        // this user and book follows immediately.
        presenter = new BookNotePresenter2(_mActivity, this);
        presenter.getBookContents(mUserId, mBookId);
    }

    public static BookContentsNewFragment newInstance(int userId, long bookId, String bookName) {
        BookContentsNewFragment bookContentsNewFragment = new BookContentsNewFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("userId", userId);
        bundle.putLong("bookId", bookId);
        bundle.putString("bookName", bookName);
        bookContentsNewFragment.setArguments(bundle);
        return bookContentsNewFragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showContentView() {
        mStateLayout.showContentView();
    }

    @Override
    public void showProgressDialog(String message) {
        // Created lazily and made non-cancelable, so neither back nor an outside touch closes it.
        // A second call while it is shown only replaces the message.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(_mActivity);
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    @Override
    public void showErrorView() {
        mStateLayout.showErrorView();
    }

    @Override
    public void showLoadingView() {
        mStateLayout.showLoadingView();
    }

    @Override
    public void hideProgressDialog() {
        // Dropping the reference makes the next showProgressDialog build a fresh dialog.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void showDialog(String message) {

    }

    @Override
    public void showMessage(String message) {

    }


    /**
     * Only this fragment subscribes to this event type, so taps in the sibling bookmark list do
     * not reach it.
     */
    @Subscribe
    public void bookContentsOpenBook(OpenBookByBookContentsEvent openBookByBookContentsEvent) {
        int position = openBookByBookContentsEvent.position;
        presenter.openBookByBookContents(_mActivity, mUserId, mBookId, mBookName, position);
    }

    @Override
    public void setAdapter(MultiTypeAdapter adapter) {
        // A span count of 1 gives a single column. The layout manager is replaced on every call,
        // together with the adapter.
        int spanCount = 1;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(_mActivity, spanCount);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(adapter);

    }

    @Override
    public void onRefreshFinish() {
        // Stops the swipe spinner once the presenter reports the refresh done.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        // A pull re-requests the contents with the same user and book ids.
        presenter.getBookContents(mUserId, mBookId);
    }

}
