/*
 * Shows the current book's notes in a pull-to-refresh list and lets the user open or delete them.
 * onCreate reads the ids and book name from the arguments and creates the presenter. initView
 * registers with EventBus, builds the list and asks the presenter for data, which comes back
 * through onSuccess or onFail. Item taps arrive as EventBus events. A delete event stores the
 * item's index in delPosition and asks for confirmation; on server success, delBookNoteSuccess
 * removes that same index, clears the reader highlight, deletes the local record and posts a
 * refresh event. A click event moves the reader to the note's position.
 */
package org.geometerplus.android.fbreader.valviria.ui.fragment;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valviria.booklibrarymvp.model.bean.BookNote;
import com.valviria.booklibrarymvp.model.db.DbBookUtil;
import com.valviria.booklibrarymvp.ui.adapter.multitype.MultiTypeAdapter;
import com.valviria.booklibrarymvp.ui.base.BaseBackFragment;
import com.valviria.booklibrarymvp.ui.myview.StateLayout;
import com.valviria.booklibrarymvp.utils.CollectionUtil;
import com.valviria.booklibrarymvp.utils.JsonUtil;
import com.valviria.booklibrarymvp.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.geometerplus.android.fbreader.valviria.ui.event.BookDetailFragmentRefreshEvent;
import org.geometerplus.android.fbreader.valviria.ui.event.BookNoteClickEvent;
import org.geometerplus.android.fbreader.valviria.ui.event.DeleteBookNoteEvent;
import org.geometerplus.android.fbreader.valviria.ui.presenter.BookNotePresenter;
import org.geometerplus.android.fbreader.valviria.ui.provider.BookNoteProvider;
import org.geometerplus.android.fbreader.valviria.ui.view.BookNoteView;
import org.geometerplus.fbreader.fbreader.FBReaderApp;
import org.geometerplus.zlibrary.core.application.ZLApplication;
import org.geometerplus.zlibrary.text.view.ZLTextView;
import org.geometerplus.zlibrary.ui.android.R;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 说明：我的笔记
 */

public class BookNoteFragment extends BaseBackFragment implements BookNoteView, SwipeRefreshLayout.OnRefreshListener {

    private StateLayout mStateLayout;
    private RecyclerView mRecyclerView;
    private Toolbar mToolbar;
    private TextView mTitleTextView;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    private MultiTypeAdapter mMultiTypeAdapter;
    /**
     * The adapter wraps this list, so onSuccess and delBookNoteSuccess change it in place and then
     * notify the adapter rather than replacing it.
     */
    private List<Object> mItems = new ArrayList<>();

    private BookNotePresenter mPresenter;

    /**
     * These stay 0, and mBookName stays null, when the fragment is created without an arguments
     * bundle.
     */
    private int mUserId = 0;
    private long mBookId = 0;
    private String mBookName; // 当前的书名

    /**
     * A new dialog is created for each delete request; the field is null whenever no dialog is
     * showing.
     */
    private ProgressDialog mProgressDialog; // 进度对话框
    private FBReaderApp mFBReaderApp;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The keys must match those written by newInstance.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mUserId = bundle.getInt("userId");
            mBookId = bundle.getLong("bookId");
            mBookName = bundle.getString("bookName");
        }
        // The reader application singleton is used later to jump to a note and to remove a deleted
        // note's highlight.
        mFBReaderApp = (FBReaderApp) ZLApplication.Instance();
        mPresenter = new BookNotePresenter(this);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.common_has_swipe_refresh, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This pairs with the register call in initView, so the subscription lasts exactly as long
        // as the view.
        EventBus.getDefault().unregister(this);
    }


    /*
    * 初始化界面
    * */
    private void initView(View view) {
        EventBus.getDefault().register(this);
        mStateLayout = (StateLayout) view.findViewById(R.id.stateLayout);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        mToolbar = (Toolbar) view.findViewById(R.id.toolbar);
        mTitleTextView = (TextView) view.findViewById(R.id.title_tv);
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        // 设置recyclerView的背景、内边距和外边距
        mRecyclerView.setBackgroundResource(R.drawable.bg_1);
        // The same size is used for both padding and margin, so list content sits two sizes from
        // the container edge; for example, 8px becomes 16px.
        int space_size = getResources().getDimensionPixelSize(R.dimen.recycleView_space_size);
        mRecyclerView.setPadding(space_size, space_size, space_size, space_size);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        params.leftMargin = space_size;
        params.rightMargin = space_size;
        params.topMargin = space_size;
        params.bottomMargin = space_size;
        mRecyclerView.setLayoutParams(params);

        // 不显示Toolbar
        mToolbar.setVisibility(View.GONE);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // Only BookNote is registered, so every item in mItems is rendered by BookNoteProvider.
        mMultiTypeAdapter = new MultiTypeAdapter(mItems);
        mMultiTypeAdapter.register(BookNote.class, new BookNoteProvider());
        // 每行一个 item
        GridLayoutManager gridLayoutManager = new GridLayoutManager(_mActivity, 1);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(mMultiTypeAdapter);
        // The loading view stays until onSuccess or onFail replaces it with content or an error
        // view.
        mStateLayout.showLoadingView();

        mPresenter.loadAllData(mUserId, mBookId);
    }


    /**
     * The argument keys written here are read back in onCreate.
     */
    public static BookNoteFragment newInstance(int userId, long bookId, String bookName) {
        Bundle args = new Bundle();
        args.putInt("userId", userId);
        args.putLong("bookId", bookId);
        args.putString("bookName", bookName);
        BookNoteFragment fragment = new BookNoteFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Index into mItems of the note awaiting deletion. It is -1 until the first delete event, and
     * it is read both by the confirm button and by delBookNoteSuccess.
     */
    private int delPosition = -1;

    @Subscribe
    public void DeleteBookNote(DeleteBookNoteEvent event) {
        Log.d("reader", "BookNoteFragment DeleteBookNoteEvent event delPosition:" + delPosition);
        delPosition = event.position;
        AlertDialog.Builder dialog = new AlertDialog.Builder(_mActivity);
        dialog.setMessage("确定删除吗？");
        dialog.setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The item is looked up only when the user confirms, using the index stored at
                // event time.
                BookNote bookNote = (BookNote) mItems.get(delPosition);
                if (bookNote != null && mPresenter != null) {
                    showProgressDialog();
                    // The presenter deletes the note by its server id; the outcome arrives in
                    // delBookNoteSuccess or delBookNoteFailure, both of which close the progress
                    // dialog.
                    mPresenter.delBookNote(mUserId, (int) bookNote.serverBookNoteId);
                }
                dialogInterface.dismiss();
            }
        });
        dialog.setNegativeButton("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        dialog.create();
        dialog.show();
    }

    @Subscribe
    public void bookNoteClickEvent(BookNoteClickEvent event) {
        int position = event.position;
        Log.d("reader", "BookNoteFragment bookNoteClickEvent");
        Object object = mItems.get(position);
        // Only BookNote items trigger navigation; any other object at that position is ignored.
        if (object instanceof BookNote) {
            BookNote bookNote = (BookNote) object;
            ZLTextView textView = mFBReaderApp.getTextView();
            // If the reader has no text view, the tap does nothing.
            if (textView != null) {
                // 关闭当前界面并跳转到笔记所在位置
                _mActivity.finish();
                textView.gotoPosition(bookNote.paragraphIndex, bookNote.charIndex, bookNote.elementIndex);
                mFBReaderApp.showBookTextView();
                mFBReaderApp.storePosition();
            }
        }
    }

    @Override
    public void onRefresh() {
        // This is the same load as the initial one; onSuccess and onFail stop the refresh spinner.
        mPresenter.loadAllData(mUserId, mBookId);
    }

    @Override
    public void onSuccess(String json) {
        // The spinner only needs stopping when the load came from a pull-to-refresh.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        mStateLayout.showContentView();
        // The reply is parsed as a JSON array of BookNote. The resulting list may be null or
        // empty, which the check below handles.
        List<BookNote> bookNoteList = CollectionUtil.asList(JsonUtil.fromJson(json, BookNote[].class));
        // The list is cleared before filtering, so a null or empty reply leaves the content view
        // with no items.
        mItems.clear();
        if (bookNoteList != null && bookNoteList.size() > 0) {
            for (BookNote bookNote : bookNoteList) {
                // Only notes with bookType 0 are kept, and each is stamped with this fragment's
                // book name and id; a note with bookType 1, for example, is dropped.
                if (bookNote.bookType == 0) {
                    bookNote.bookName = mBookName;
                    bookNote.bookId = mBookId;
                    mItems.add(bookNote);
                }
            }
        }
        if (mMultiTypeAdapter != null) {
            mMultiTypeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFail(int errCode, String errMsg) {
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        mStateLayout.showErrorView();
        ToastUtil.showToast(errMsg);
    }

    @Override
    public void delBookNoteSuccess(String json) {
        hideProgressDialog();
        // The note is read before it is removed so that its data can still be used to clear the
        // highlight and delete the local record.
        BookNote bookNote = (BookNote) mItems.get(delPosition);
        // Because delPosition is an int, List.remove(int) is chosen, removing by index rather than
        // by object.
        mItems.remove(delPosition);
        if (mMultiTypeAdapter != null) {
            mMultiTypeAdapter.notifyDataSetChanged();
        }
        if (mFBReaderApp != null) {
            mFBReaderApp.removeSelectionBookNote(bookNote);
        }
        // 从本地删除（根据serverId删除）
        DbBookUtil.getInstance().deleteBookNoteByServerId(bookNote.serverBookNoteId);
        // Subscribers to this event, such as a book detail screen, can reload after the deletion.
        EventBus.getDefault().post(new BookDetailFragmentRefreshEvent());
    }

    @Override
    public void delBookNoteFailure(int errCode, String errMsg) {
        hideProgressDialog();
        ToastUtil.showToast(errMsg);
    }

    private void showProgressDialog() {
        // hideProgressDialog dismisses this instance and clears the field.
        mProgressDialog = new ProgressDialog(_mActivity);
        mProgressDialog.setMessage("正在加载……");
        mProgressDialog.show();
    }

    private void hideProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }
}
