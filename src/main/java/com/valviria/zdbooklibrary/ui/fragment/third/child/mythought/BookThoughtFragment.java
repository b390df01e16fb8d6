/*
 * Shows the current user's own thoughts on one book in a single-column list and lets the user
 * delete, like or report them. The presenter fetches the thoughts for the user id and book id and
 * answers through onSuccess or onFail, and pull-to-refresh repeats that request. EventBus events
 * drive the per-item actions. A successful delete removes the row locally, then broadcasts
 * DeleteBookThoughtEventSuccess, which makes this fragment and MyThoughtFragment reload. onCreate
 * must run before onCreateView because initView starts the first load with the presenter and the
 * ids that onCreate sets.
 */
package com.valviria.zdbooklibrary.ui.fragment.third.child.mythought;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valviria.booklibrarymvp.model.bean.Book;
import com.valviria.booklibrarymvp.model.bean.BookThought;
import com.valviria.booklibrarymvp.model.db.DbBookUtil;
import com.valviria.booklibrarymvp.ui.adapter.multitype.MultiTypeAdapter;
import com.valviria.booklibrarymvp.ui.base.BaseBackFragment;
import com.valviria.booklibrarymvp.ui.myview.StateLayout;
import com.valviria.booklibrarymvp.utils.CollectionUtil;
import com.valviria.booklibrarymvp.utils.JsonUtil;
import com.valviria.booklibrarymvp.utils.ToastUtil;
import com.valviria.booklibrarymvp.view.BaseView;
import com.valviria.reader.utils.ReaderDialogUtil;
import com.valviria.zdbooklibrary.R;
import com.valviria.zdbooklibrary.mvp.presenter.BookThoughtPresenter;
import com.valviria.zdbooklibrary.ui.adapter.provider.BookThoughtProvider;

import java.util.ArrayList;
import java.util.List;

import org.geometerplus.android.fbreader.valviria.ui.event.BookThoughtDeleteEvent;
import org.geometerplus.android.fbreader.valviria.ui.event.BookThoughtsLikeEvent;
import org.geometerplus.android.fbreader.valviria.ui.event.DeleteBookThoughtEventSuccess;
import org.geometerplus.android.fbreader.valviria.ui.event.ReportClickEvent;
import org.geometerplus.android.fbreader.valviria.util.Util;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BookThoughtFragment extends BaseBackFragment implements BaseView, SwipeRefreshLayout.OnRefreshListener {

    private RecyclerView mRecyclerView;
    private StateLayout mStateLayout;
    private Toolbar mToolbar;
    private TextView mTitleTextView;
    private MultiTypeAdapter mMultiTypeAdapter;
    private BookThoughtPresenter mPresenter;
    /**
     * The adapter is built on this same list object, so it is changed in place (clear, add,
     * remove) and never reassigned.
     */
    private List<Object> mItems = new ArrayList<>();
    private int mUserId;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private String mBookName = "";
    private long mBookId = 0;
    private Book mBook;

    /**
     * 进度条
     */
    private ProgressDialog progressDialog;
    // 投诉PopupWindow
    private PopupWindow reportPopupWindow;

    private void initView(View view) {
        // Paired with the unregister in onDestroyView, so the fragment only gets events while its
        // view exists.
        EventBus.getDefault().register(this);
        mStateLayout = (StateLayout) view.findViewById(R.id.stateLayout);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        mToolbar = (Toolbar) view.findViewById(R.id.toolbar);
        mTitleTextView = (TextView) view.findViewById(R.id.title_tv);

        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);

        mRecyclerView.setBackgroundResource(R.drawable.bg_1);
        int padding = getResources().getDimensionPixelSize(R.dimen.recycleView_space_size);
        mRecyclerView.setPadding(0, padding, 0, padding);
        // Replaces the list's layout params with FrameLayout ones whose four margins equal the
        // spacing dimension, so the list is inset by that amount on every side as well as padded
        // top and bottom.
        FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        frameLayoutParams.leftMargin = padding;
        frameLayoutParams.rightMargin = padding;
        frameLayoutParams.topMargin = padding;
        frameLayoutParams.bottomMargin = padding;
        mRecyclerView.setLayoutParams(frameLayoutParams);

        mTitleTextView.setText(mBookName);
        initToolbarNav(mToolbar);

        mSwipeRefreshLayout.setOnRefreshListener(this);

        mMultiTypeAdapter = new MultiTypeAdapter(mItems);
        mMultiTypeAdapter.register(BookThought.class, new BookThoughtProvider());
        RecyclerView.LayoutManager layoutManager;
        // A span count of 1 makes the grid lay items out as a plain vertical list.
        layoutManager = new GridLayoutManager(_mActivity, 1);

        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mMultiTypeAdapter);

        // 加载数据
        mStateLayout.showLoadingView();

        // mPresenter was created in onCreate; the result comes back in onSuccess or onFail, which
        // also ends the loading view.
        mPresenter.loadAllData(mUserId, mBookId);
    }

    public static BookThoughtFragment newInstance(int userId, long bookId, String bookName) {
        Bundle args = new Bundle();
        args.putInt("userId", userId);
        args.putLong("bookId", bookId);
        args.putString("bookName", bookName);
        BookThoughtFragment fragment = new BookThoughtFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * event.position is an index into mItems, captured when the event arrives and used again only
     * if the user confirms.
     */
    @Subscribe
    public void bookThoughtDeleteEvent(BookThoughtDeleteEvent event) {
        final int position = event.position;
        AlertDialog.Builder builder = new AlertDialog.Builder(_mActivity)
                .setMessage("确认删除吗？")
                .setNegativeButton("否", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        BookThought mNoteSelectBean;

                        Object o = mItems.get(position);
                        // Entries that are not BookThought are skipped without a message or a
                        // request.
                        if (o instanceof BookThought) {
                            mNoteSelectBean = (BookThought) o;

                            // The progress dialog is not cancelable, so it stays up until one of
                            // the two callbacks below hides it.
                            showProgressDialog("正在加载……");
                            Util.deleteThought(mUserId, mNoteSelectBean.serverThoughtId, new BaseView() {
                                @Override
                                public void onSuccess(String json) {
                                    hideProgressDialog();
                                    // Removes by index, relying on mItems still matching the
                                    // position captured when the dialog was opened.
                                    mItems.remove(position);
                                    if (mMultiTypeAdapter != null) {
                                        mMultiTypeAdapter.notifyDataSetChanged();
                                    }

                                    // This fragment's own deleteBookThoughtEventSuccess also
                                    // receives this post and reloads the whole list from the
                                    // server after the local removal.
                                    EventBus.getDefault().post(new DeleteBookThoughtEventSuccess(mNoteSelectBean.serverThoughtId));
                                }

                                @Override
                                public void onFail(int code, String msg) {
                                    hideProgressDialog();
                                    ToastUtil.showToast(msg);
                                }
                            });
                        }
                    }
                });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Subscribe
    public void bookThoughtsLikeEvent(BookThoughtsLikeEvent event) {
        long mServerThoughtId = event.thoughtId;
        int likeType = event.likeType;
        int objectType = event.objectType;
        // The long thought id is narrowed to int for this call; neither callback changes the list
        // or shows a message.
        Util.likeObject(mUserId, (int) mServerThoughtId, likeType, objectType, new BaseView() {
            @Override
            public void onSuccess(String json) {

            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    @Subscribe
    public void deleteBookThoughtEventSuccess(DeleteBookThoughtEventSuccess event) {
        // Runs for every successful deletion, including the ones this fragment posts itself, so
        // the list is refetched rather than trusted after a local removal.
        mPresenter.loadAllData(mUserId, mBookId);
    }

    /**
     * Safe to call when nothing is showing; nulling the field makes showProgressDialog build a
     * fresh dialog next time.
     */
    public void hideProgressDialog(){
        if(progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Missing keys fall back to 0 for the ids; newInstance always writes all three keys.
            mUserId = arguments.getInt("userId");
            mBookId = arguments.getLong("bookId");
            mBookName = arguments.getString("bookName");

            mBook = DbBookUtil.getInstance().queryBy(mBookId);
        }

        // Created here, before onCreateView, because initView calls loadAllData on it straight
        // away.
        mPresenter = new BookThoughtPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout must provide the stateLayout, recyclerView, toolbar, title_tv and
        // swipeRefreshLayout ids that initView looks up.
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
    public void onFail(int code, String msg) {
        // Stops the pull-to-refresh spinner whether or not this load started from a refresh, then
        // replaces the list with the error view.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        mStateLayout.showErrorView();
        ToastUtil.showToast(msg);
    }

    @Override
    public void onRefresh() {
        mPresenter.loadAllData(mUserId, mBookId);
    }

    @Override
    public void onSuccess(String json) {
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        mStateLayout.showContentView();

        // The response is parsed as a JSON array of BookThought and turned into a list, which may
        // be null.
        List<BookThought> bookThoughts = CollectionUtil.asList(JsonUtil.fromJson(json, BookThought[].class));
        // Cleared before the null check, so an empty or unparsable response leaves an empty list.
        mItems.clear();

        if (bookThoughts != null && bookThoughts.size() > 0) {
            for (int i = 0; i < bookThoughts.size(); i++) {
                BookThought bookThought = bookThoughts.get(i);
                // Only thoughts marked ownThought == 1 are kept; for example, a reply with three
                // thoughts marked 1, 0 and 1 shows two rows.
                if (bookThought.ownThought == 1) {
                    // Each kept thought gets this fragment's book name and id copied onto it from
                    // the arguments.
                    bookThought.bookName = mBookName;
                    bookThought.bookId = mBookId;
                    mItems.add(bookThought);
                }
            }
        }

        if (mMultiTypeAdapter != null) {
            mMultiTypeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Priority 4 makes this subscriber run before lower-priority ones, and cancelling the event
     * stops them from getting it; cancelling works because the default posting thread mode is
     * used.
     */
    @Subscribe(priority = 4)
    public void reportClickEvent(ReportClickEvent event) {
        showReportPopupWindow(event.postion);
        // 不向下传递
        EventBus.getDefault().cancelEventDelivery(event);
    }

    public void showProgressDialog(String message) {
        // The dialog is reused while it exists; only the message changes between calls.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(_mActivity);
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    /**
     * 举报
     */
    public void showReportPopupWindow(int postion) {
        int userId = mUserId;

        // Non-BookThought entries at that position open no popup.
        Object o = mItems.get(postion);
        if (o instanceof BookThought) {
            BookThought nodeBean = (BookThought) o;
            ReaderDialogUtil.makeComplainPopupWindow(_mActivity, userId, nodeBean.serverThoughtId, 1, "举报成功");
        }
    }

}
