/*
 * Shows one book's notes for a user in a swipe-to-refresh list, and hands loading, deleting and
 * opening notes to BookNotePresenter2. onCreate reads the user id, book id and book name that
 * newInstance stored in the arguments. onCreateView inflates the layout, and initView binds the
 * views, registers with EventBus, builds the presenter and asks it for the notes. The presenter
 * answers through the BookNoteNewView methods: it hands over an adapter, switches the StateLayout
 * between loading, content and error, ends the refresh spinner, and opens or closes a progress
 * dialog. Delete and open-book events from the bus go to the presenter along with the stored ids,
 * and onDestroyView unregisters from the bus.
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
import com.valviria.booklibrarymvp.utils.ShareUtil;
import com.valviria.zdbooklibrary.mvp.presenter.BookNotePresenter2;
import com.valviria.zdbooklibrary.mvp.view.BookNoteNewView;
import com.valviria.zdbooklibrary.ui.event.BookNoteToOpenBookEvent;
import com.valviria.zdbooklibrary.ui.event.DeleteBookNoteEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BookNoteNewFragment extends BaseFragment implements BookNoteNewView, SwipeRefreshLayout.OnRefreshListener {

    private Toolbar mToolbar;
    /**
     * Stays 0 when the fragment has no arguments, and every presenter call in this file is still
     * made with that value.
     */
    private int mUserId = 0;//用户id
    private long mBookId = 0;//书本id
    private String mBookName = "";//书本名称
    private StateLayout mStateLayout;
    private RecyclerView mRecyclerView;
    private TextView mTitleTextView;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    private BookNotePresenter2 presenter;
    private ProgressDialog progressDialog;

    private void initView(View view) {
        // Paired with the unregister in onDestroyView, so the event handlers below run only while
        // this fragment has a view.
        EventBus.getDefault().register(this);

        mStateLayout = (StateLayout) view.findViewById(R.id.stateLayout);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        mToolbar = view.findViewById(R.id.toolbar);
        mTitleTextView = view.findViewById(R.id.title_tv);
        mSwipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);

        mRecyclerView.setBackgroundResource(R.drawable.bg_1);
        int padding = getResources().getDimensionPixelSize(R.dimen.recycleView_space_size);
        mRecyclerView.setPadding(padding, padding, padding, padding);
        // Replaces the XML layout params with match-parent params whose four margins equal the
        // padding. The list ends up inset by that amount both outside and inside its background.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        layoutParams.leftMargin = padding;
        layoutParams.rightMargin = padding;
        layoutParams.topMargin = padding;
        layoutParams.bottomMargin = padding;
        mRecyclerView.setLayoutParams(layoutParams);

        // The shared layout has a toolbar, but this screen keeps it hidden and shows only the list
        // area.
        mToolbar.setVisibility(View.GONE);

        mSwipeRefreshLayout.setOnRefreshListener(this);

        // A new presenter is built each time the view is created. The event handlers use it, and
        // they only start receiving events from the registration earlier in this method.
        presenter = new BookNotePresenter2(_mActivity, this);
        // ShareUtil.libraryId is read at call time, so the initial load and onRefresh use whatever
        // value it holds at that moment.
        presenter.getBookNote(mUserId, mBookId, ShareUtil.libraryId);

    }

    /**
     * The values travel in a Bundle under the keys "userId", "bookId" and "bookName", and onCreate
     * reads them back with those exact keys.
     */
    public static BookNoteNewFragment newInstance(int userId, long bookId, String bookName) {
        BookNoteNewFragment fragment = new BookNoteNewFragment();
        Bundle args = new Bundle();
        args.putInt("userId", userId);
        args.putLong("bookId", bookId);
        args.putString("bookName", bookName);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * With priority 1, EventBus delivers this handler before default-priority subscribers of the
     * same event. When MyNoteFragment is also registered, this delete is requested before that
     * fragment reloads its list.
     */
    @Subscribe(priority = 1)
    public void DeleteBookNote(DeleteBookNoteEvent event){
        // Only the row position from the event is passed; the presenter works out which note it
        // refers to.
        presenter.deleteBookNote(mUserId,event.position);
    }

    @Subscribe
    public void bookNoteToOpenBookEvent(BookNoteToOpenBookEvent event){
        int position = event.position;
        presenter.openBookByBookNote(_mActivity,mUserId,mBookId,mBookName,position);
    }


    @Override
    public void hideProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If there are no arguments, the ids stay 0 and the name stays "". A Bundle with no
        // "bookName" key makes the name null.
        Bundle arguments = getArguments();
        if (arguments != null) {
            mUserId = arguments.getInt("userId");
            mBookId = arguments.getLong("bookId");
            mBookName = arguments.getString("bookName");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.common_has_swipe_refresh, container, false);
        initView(view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh() {
        presenter.getBookNote(mUserId, mBookId, ShareUtil.libraryId);
    }

    @Override
    public void onRefreshFinish() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void setAdapter(MultiTypeAdapter adapter) {
        // A span count of 1 makes a single-column list. Each call installs a new layout manager
        // along with the adapter.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(_mActivity, 1);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(adapter);
    }


    @Override
    public void showContentView() {
        mStateLayout.showContentView();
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
    public void showMessage(String msg) {

    }

    @Override
    public void showProgressDialog(String message) {
        // The dialog is built once and reused until hideProgressDialog clears it. It cannot be
        // cancelled by back or by an outside touch, so only hideProgressDialog closes it. Calling
        // this again only changes the message.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(_mActivity);
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    @Override
    public void showDialog(String message) {

    }
}
