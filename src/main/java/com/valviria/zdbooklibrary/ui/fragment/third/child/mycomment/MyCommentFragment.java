/*
 * Shows one user's book comments as a single-column list and lets the user delete, like or reply
 * to them. The user id comes from the "userId" argument. MyCommentPresenter loads the list, and
 * the BookCommentView callbacks here receive the results. Row actions arrive as EventBus events
 * that carry a list position, and that position is used to index mItems. So mItems must stay in
 * the same order as the rows on screen. The fragment registers with EventBus in initView and
 * unregisters in onDestroyView. A WriteCommentFragmentSuccessEvent makes it reload the whole list.
 */
package com.valviria.zdbooklibrary.ui.fragment.third.child.mycomment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valviria.booklibrarymvp.model.bean.BookComment;
import com.valviria.booklibrarymvp.ui.adapter.multitype.MultiTypeAdapter;
import com.valviria.booklibrarymvp.utils.CollectionUtil;
import com.valviria.booklibrarymvp.utils.JsonUtil;
import com.valviria.booklibrarymvp.utils.ToastUtil;
import com.valviria.zdbooklibrary.R;
import com.valviria.zdbooklibrary.mvp.presenter.MyCommentPresenter;
import com.valviria.zdbooklibrary.mvp.view.BookCommentView;
import com.valviria.zdbooklibrary.ui.adapter.provider.BookCommentProvider;
import com.valviria.zdbooklibrary.ui.event.BookCommentLikeEvent;
import com.valviria.zdbooklibrary.ui.event.DeleteBookCommentEvent;
import com.valviria.zdbooklibrary.ui.event.StartBookDetailEvent;
import com.valviria.zdbooklibrary.ui.event.WriteBookCommentEvent;
import com.valviria.zdbooklibrary.ui.fragment.base.StateLayoutBaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.geometerplus.android.fbreader.valviria.ui.event.WriteCommentFragmentSuccessEvent;
import org.geometerplus.android.fbreader.valviria.ui.fragment.thought.WriteCommentFragment;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 我的书评
 */
public class MyCommentFragment extends StateLayoutBaseFragment implements BookCommentView {

    /**
     * Read from the "userId" argument in onCreate. It stays 0 when the fragment has no arguments.
     */
    private int mUserId;
    private MyCommentPresenter mPresenter;

    private RecyclerView mRecyclerView;
    private MultiTypeAdapter mMultiTypeAdapter;
    /**
     * Backing rows for mMultiTypeAdapter. The list is only changed in place and then followed by
     * notifyDataSetChanged, and every event position is an index into it.
     */
    private List<Object> mItems = new ArrayList<>();

    /**
     * Base-class load hook. It asks the presenter again for all comments of mUserId without
     * switching to the loading view first.
     */
    @Override
    public void TryToLoadContentImplement() {
        mPresenter.loadAllData(mUserId);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mUserId = bundle.getInt("userId");
        }
        // Created in onCreate, so it already exists when onCreateView runs initView, which issues
        // the first request.
        mPresenter = new MyCommentPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.common_only_state_layout, container, false);
        initView(view);
        // The toolbar is set up by initStateLayoutAndToolbar inside initView and then hidden. The
        // null check covers the case where no toolbar was assigned.
        if (mToolbar != null) {
            mToolbar.setVisibility(View.GONE);
        }
        return view;
    }

    private void initView(View view) {
        // Paired with unregister in onDestroyView, so each new view registers once more.
        EventBus.getDefault().register(this);
        mRecyclerView = view.findViewById(R.id.recyclerView);
        mRecyclerView.setBackgroundResource(R.drawable.bg_1);
        int space = getResources().getDimensionPixelSize(R.dimen.recycleView_space_size);
        // Padding and margins both use the same dimension, so the content is inset twice. For
        // example, with 8px the list sits 8px inside its container and its rows sit another 8px
        // inside the list.
        mRecyclerView.setPadding(space, space, space, space);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.leftMargin = space;
        layoutParams.rightMargin = space;
        layoutParams.topMargin = space;
        layoutParams.bottomMargin = space;
        mRecyclerView.setLayoutParams(layoutParams);
        initStateLayoutAndToolbar(view, "我的书评");
        mMultiTypeAdapter = new MultiTypeAdapter(mItems);
        // 注册 渲染器
        mMultiTypeAdapter.register(BookComment.class, new BookCommentProvider());
        // A span count of 1 makes the grid a single column.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(_mActivity, 1);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(mMultiTypeAdapter);
        // Loading is shown before the first request. onSuccess or onFail later switches to content
        // or error.
        stateLayout.showLoadingView();
        mPresenter.loadAllData(mUserId);
    }

    public static MyCommentFragment newInstance(int userId) {
        Bundle bundle = new Bundle();
        bundle.putInt("userId", userId);
        MyCommentFragment fragment = new MyCommentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Parses the response as a JSON array of BookComment. The content view is shown even when
     * nothing parsed. If the list is null or empty, the old rows stay as they were, so a reload
     * that returns no comments keeps the previous list on screen.
     */
    @Override
    public void onSuccess(String response) {
        stateLayout.showContentView();
        BookComment[] bookCommentArray = JsonUtil.fromJson(response, BookComment[].class);
        List<BookComment> bookCommentList = CollectionUtil.asList(bookCommentArray);
        if (bookCommentList != null && bookCommentList.size() > 0) {
            mItems.clear();
            mItems.addAll(bookCommentList);
            if (mMultiTypeAdapter != null) {
                mMultiTypeAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Every failure shows the error view, whatever the code or message.
     */
    @Override
    public void onFail(int requestThread, String errorMsg) {
        stateLayout.showErrorView();
    }

    /**
     * Position of the comment chosen for deletion, -1 until the first delete event. Both the
     * confirm click and deleteSuccess read it, so it always refers to the latest delete request.
     */
    private int mDelPosition = -1;

    @Subscribe
    public void DeleteComment(DeleteBookCommentEvent deleteBookCommentEvent) {
        mDelPosition = deleteBookCommentEvent.position;
        AlertDialog.Builder builder = new AlertDialog.Builder(_mActivity);
        // The button labelled 确定 is set as the negative button and starts the delete. 取消 is the
        // positive button and only closes the dialog.
        builder.setMessage("确定要删除这一条评论吗?").setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The comment is looked up by position when the button is clicked, and its id is
                // sent to the presenter.
                BookComment selectedBookComment = (BookComment) mItems.get(mDelPosition);
                mPresenter.deleteComment(mUserId, selectedBookComment.id);
            }
        })
                .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();
        builder.show();
    }

    @Override
    public void deleteSuccess(String result) {
        // Removes the row at the stored position locally instead of reloading the list.
        mItems.remove(mDelPosition);
        if (mMultiTypeAdapter != null) {
            mMultiTypeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void deleteFailure(int resultCode, String msg) {
        // Shows the failure message as a toast, and the list stays unchanged.
        ToastUtil.showToast(msg);
    }


    /**
     * Passes the comment id at the event's position, with the event's likeType and objectType
     * unchanged.
     */
    @Subscribe
    public void LikeComment(BookCommentLikeEvent bookCommentLikeEvent) {
        int position = bookCommentLikeEvent.position;
        int likeType = bookCommentLikeEvent.likeType;
        int objectType = bookCommentLikeEvent.objectType;
        BookComment selectedComment = (BookComment) mItems.get(position);
        mPresenter.likeComment(mUserId, selectedComment.id, likeType, objectType);
    }

    /**
     * Nothing on screen changes after a successful like.
     */
    @Override
    public void likeSuccess(String result) {
    }

    @Override
    public void likeFailure(int resultCode, String msg) {
        ToastUtil.showToast(msg);
    }

    // 回复
    @Subscribe
    public void WriteComment(WriteBookCommentEvent writeCommentEvent) {
        // The reply screen receives the selected comment's book id, book name, comment id, content
        // and score. It is not started here; it is handed over inside a StartBookDetailEvent for
        // another subscriber to open.
        int position = writeCommentEvent.position;
        BookComment bookComment = (BookComment) mItems.get(position);
        WriteCommentFragment writeCommentFragment = WriteCommentFragment.newInstance(mUserId, bookComment.bookId, bookComment.bookName, bookComment.id, bookComment.content, bookComment.score);
        EventBus.getDefault().post(new StartBookDetailEvent(writeCommentFragment));
    }

    @Subscribe
    public void WriteCommentFragmentSuccess(WriteCommentFragmentSuccessEvent event) {
        // Reloads the full list after a write succeeds, without showing the loading view.
        mPresenter.loadAllData(mUserId);
    }
}
