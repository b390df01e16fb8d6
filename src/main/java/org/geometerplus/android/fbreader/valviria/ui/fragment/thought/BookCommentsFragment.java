/*
 * Shows the comments on one book in a pull-to-refresh list, under a header giving the comment
 * count and the average score. onCreate reads the arguments from newInstance and initView wires
 * the views and adapter. Each load asks BookContentsPresenter for the comments, and the answer
 * comes back through onSuccess or onFail, which stop the refresh spinner and switch StateLayout to
 * content or error. The adapter and every handler share mItems, so the count and score labels are
 * recomputed from it after each load or deletion. Row actions arrive as EventBus events while the
 * fragment is registered, from initView until onDestroyView.
 */
package org.geometerplus.android.fbreader.valviria.ui.fragment.thought;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valviria.booklibrarymvp.model.bean.BookComment;
import com.valviria.booklibrarymvp.ui.adapter.multitype.MultiTypeAdapter;
import com.valviria.booklibrarymvp.ui.base.BaseLazyFragment;
import com.valviria.booklibrarymvp.ui.myview.StateLayout;
import com.valviria.booklibrarymvp.utils.CollectionUtil;
import com.valviria.booklibrarymvp.utils.DialogUtil;
import com.valviria.booklibrarymvp.utils.JsonUtil;
import com.valviria.booklibrarymvp.utils.ToastUtil;
import com.valviria.booklibrarymvp.view.BaseView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.geometerplus.android.fbreader.valviria.ui.event.BookCommentsDeleteEvent;
import org.geometerplus.android.fbreader.valviria.ui.event.BookThoughtsLikeEvent;
import org.geometerplus.android.fbreader.valviria.ui.event.ReportClickEvent;
import org.geometerplus.android.fbreader.valviria.ui.event.StartFragmentEvent;
import org.geometerplus.android.fbreader.valviria.ui.event.WriteBookCommentEvent;
import org.geometerplus.android.fbreader.valviria.ui.presenter.BookContentsPresenter;
import org.geometerplus.android.fbreader.valviria.ui.provider.BookCommentProvider;
import org.geometerplus.android.fbreader.valviria.ui.view.BookCommentView;
import org.geometerplus.android.fbreader.valviria.util.Util;
import org.geometerplus.zlibrary.ui.android.R;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BookCommentsFragment extends BaseLazyFragment implements BookCommentView,
        SwipeRefreshLayout.OnRefreshListener, StateLayout.RetryListener {

    private int mUserId;
    private BookContentsPresenter mPresenter;
    private StateLayout mStateLayout;
    private MultiTypeAdapter mMultiTypeAdapter;
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Backing list handed to MultiTypeAdapter. It is cleared and refilled in place rather than
     * replaced, so the adapter keeps the same list and only needs notifyDataSetChanged.
     */
    private List<Object> mItems = new ArrayList<>();
    private LinearLayout llWriteComment;
    private String mBookName = "";
    private long mBookId = 0;
    private TextView tvCommentCount;
    private TextView tvCommentScore;
    /**
     * Read from the arguments in onCreate. newInstance does not put this key, so it is 0 when the
     * fragment is created through newInstance.
     */
    private int mParagraphIndex = 0;
    private int mCommentCount = 0;
    /**
     * Mean of the score field over the loaded comments, shown with one decimal followed by 分.
     */
    private float mCommentScore = 0;
    private RelativeLayout comment_header_container;
    private PopupWindow reportPopupWindow;

    private void initView(View popupView) {
        // Registering here and unregistering in onDestroyView ties event delivery to the life of
        // the view, so the handlers below can use the views.
        EventBus.getDefault().register(this);
        comment_header_container = popupView.findViewById(R.id.comment_header_container);
        mStateLayout = popupView.findViewById(R.id.stateLayout);
        mRecyclerView = popupView.findViewById(R.id.recyclerView);
        mSwipeRefreshLayout = popupView.findViewById(R.id.swipeRefreshLayout);
        tvCommentCount = popupView.findViewById(R.id.thought_count_tv);
        llWriteComment = popupView.findViewById(R.id.write_comment_ll);
        tvCommentScore = popupView.findViewById(R.id.comment_score_tv);

        DecimalFormat df = new DecimalFormat("0.0");
        // Before the first load the labels read 0.0分 and 共0条, since both fields start at 0.
        tvCommentScore.setText(df.format(mCommentScore) + "分");
        tvCommentCount.setText("共" + mCommentCount + "条");
        int padding = getResources().getDimensionPixelSize(R.dimen.folder_padding);
        // The list gets vertical padding, and the layout params below give it side margins of the
        // same dimension.
        mRecyclerView.setPadding(0, padding, 0, padding);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.leftMargin = padding;
        layoutParams.rightMargin = padding;
        layoutParams.topMargin = 0;
        layoutParams.bottomMargin = 0;
        mRecyclerView.setLayoutParams(layoutParams);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mMultiTypeAdapter = new MultiTypeAdapter(mItems);
        BookCommentProvider bookCommentProvider = new BookCommentProvider();
        mMultiTypeAdapter.register(BookComment.class, bookCommentProvider);
        // A grid with one span lays the comments out as a single column.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(_mActivity, 1);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(mMultiTypeAdapter);
        llWriteComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the write screen is left to whoever handles StartFragmentEvent. When a
                // WriteBookCommentEvent later arrives, writeBookCommentEvent reloads this list.
                EventBus.getDefault().post(new StartFragmentEvent(
                        WriteCommentFragment.newInstance(mUserId, mBookId, mBookName, 0, "", 0)));
            }
        });
        mStateLayout.setRetryListener(this);
    }

    /**
     * Builds the fragment with the user id, book id and book name as arguments, which onCreate
     * reads back under the same keys.
     */
    public static BookCommentsFragment newInstance(int userId, long bookId, String bookName) {
        BookCommentsFragment fragment = new BookCommentsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("userId", userId);
        bundle.putLong("bookId", bookId);
        bundle.putString("bookName", bookName);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Shows the loading view and requests the comments again. The result arrives in onSuccess or
     * onFail.
     */
    @Override
    public void TryToLoadContent() {
        mStateLayout.showLoadingView();
        mPresenter.getBookComment(mUserId, mBookId);
    }

    // Higher priority so the event is handled here and then cancelled for other subscribers
    @Subscribe(priority = 3)
    public void bookCommentsDeleteEvent(BookCommentsDeleteEvent event){
        // The position must be a valid index into mItems, or get throws. When the item there is a
        // BookComment, its id is stored in commentId for the confirm button to send. For any other
        // item, commentId keeps its earlier value.
        int positon = event.position;
        if (mItems.get(positon) instanceof BookComment) {
            commentId = ((BookComment) mItems.get(positon)).id;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(_mActivity)
                .setMessage("确定删除吗？")
                .setNegativeButton("否", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The row is removed before any server call, so the list and labels update
                        // at once. A failed delete only shows a toast through
                        // onDeleteCommentFailed, and the row stays removed.
                        mItems.remove(positon);
                        mCommentScore = 0;
                        for (Object item : mItems) {
                            if (item instanceof BookComment) {
                                mCommentScore += ((BookComment) item).score;
                            }
                        }
                        // With remaining scores 5 and 3 this gives 8 / 2 = 4.0, shown as 4.0分.
                        // Removing the last item gives 0 rather than dividing by zero.
                        mCommentScore = mItems.isEmpty() ? 0 : mCommentScore / mItems.size();
                        mCommentCount = mItems.size();
                        if (tvCommentCount != null) {
                            tvCommentCount.setText("共" + mCommentCount + "条");
                        }
                        if (tvCommentScore != null) {
                            tvCommentScore.setText(new DecimalFormat("0.0").format(mCommentScore) + "分");
                        }
                        if (mMultiTypeAdapter != null) {
                            mMultiTypeAdapter.notifyDataSetChanged();
                        }
                        // A commentId of 0 sends no request, so only the local list changes.
                        if(commentId != 0){
                            mPresenter.deleteBookComment(mUserId, commentId);
                        }
                    }
                });
        builder.create();
        builder.show();
        // Delivery is cancelled as soon as the dialog is shown, before the user answers it.
        EventBus.getDefault().cancelEventDelivery(event);
    }

    /**
     * Set by bookCommentsDeleteEvent and read when its confirm button is pressed.
     */
    int commentId = 0;
    @Subscribe
    public void bookThoughtsLikeEvent(BookThoughtsLikeEvent event) {
        long thoughtId = event.thoughtId;
        int type = event.likeType;
        int objectType = event.objectType;
        // Both callbacks are empty, so the result of the like request has no effect on this list.
        Util.likeObject(mUserId, (int) thoughtId, type, objectType, new BaseView() {
            @Override
            public void onSuccess(String json) {

            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    /**
     * Reports the comment at the given position with the given types. Nothing is sent when that
     * item is not a BookComment. The outcome is shown as a toast, using the server's message on
     * failure.
     */
    public void doReportReply(int reportType, int postion, int objectType, int reasonType) {
        Object object = mItems.get(postion);
        if (object instanceof BookComment) {
            BookComment bookComment = (BookComment) object;
            Util.complainObject(reportType, bookComment.id, objectType, reasonType, new BaseView() {
                @Override
                public void onSuccess(String json) {
                    ToastUtil.showToast("举报成功");
                }

                @Override
                public void onFail(int code, String msg) {
                    ToastUtil.showToast(msg);
                }
            });
        }
    }


    /**
     * Setting the field to null after dismissing makes repeated calls do nothing.
     */
    public void hideReportPopupWindow(){
        if(reportPopupWindow != null){
            reportPopupWindow.dismiss();
            reportPopupWindow = null;
        }
    }

    @Override
    protected void initLazyView(@Nullable Bundle savedInstanceState) {
        // Relies on onCreate and onCreateView having set mPresenter and mStateLayout, since both
        // are used here without null checks.
        mStateLayout.showLoadingView();
        mPresenter.getBookComment(mUserId, mBookId);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mUserId = bundle.getInt("userId", 0);
            mBookId = bundle.getLong("bookId", 0);
            // getString returns null when the key is absent, so mBookName can become null here
            // despite its empty-string default. onSuccess then copies that value onto each
            // comment.
            mBookName = bundle.getString("bookName");
            mParagraphIndex = bundle.getInt("paragraphIndex", 0);
        }
        // This fragment is passed to the presenter as its view. onSuccess, onFail and the delete
        // callbacks are this fragment's BookCommentView methods.
        mPresenter = new BookContentsPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View popupView = inflater.inflate(R.layout.fragment_book_comment, container, false);
        initView(popupView);
        return popupView;
    }

    @Override
    public void onDeleteCommentFailed(int code, String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    public void onDeleteCommentSuccess(String json) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onFail(int code, String msg) {
        // Stops the spinner if a pull-to-refresh started this load, hides the header and shows the
        // error view. The previous items stay in mItems.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        comment_header_container.setVisibility(View.GONE);
        mStateLayout.showErrorView();
    }

    @Override
    public void onRefresh() {
        // Only requests the data. The spinner started by the swipe gesture or by
        // writeBookCommentEvent is turned off in onSuccess or onFail.
        mPresenter.getBookComment(mUserId, mBookId);
    }

    @Override
    public void onSuccess(String json) {
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // The header and the content view are shown before parsing, so they appear even when the
        // parse below gives null.
        comment_header_container.setVisibility(View.VISIBLE);
        mStateLayout.showContentView();
        BookComment[] bookComments = JsonUtil.fromJson(json, BookComment[].class);
        List<BookComment> bookCommentList = CollectionUtil.asList(bookComments);
        // A null result leaves the previous items and score as they were. Only the count
        // and labels below are refreshed.
        if (null != bookCommentList) {
            mItems.clear();
            mCommentScore = 0;
            for (BookComment comment : bookCommentList) {
                // Each comment gets the book name taken from the fragment's arguments.
                comment.bookName = mBookName;
                mCommentScore +=comment.score;
                mItems.add(comment);
            }
            // An empty list gives a score of 0. For scores 4, 5 and 3 the
            // result is 12 / 3 = 4.0, shown as "4.0分".
            mCommentScore = bookCommentList.isEmpty() ? 0 : mCommentScore / bookCommentList.size();
            if (null != mMultiTypeAdapter) {
                mMultiTypeAdapter.notifyDataSetChanged();
            }

        }
            // The count always follows mItems, so after a null parse it shows the previous count
            // again.
            mCommentCount = mItems.size();
            if (tvCommentCount != null) {
                tvCommentCount.setText("共" + mCommentCount + "条");
            }
            if (tvCommentScore != null) {
                DecimalFormat df = new DecimalFormat("0.0");
                tvCommentScore.setText(df.format(mCommentScore) + "分");
            }
    }

    @Subscribe(priority = 3)
    public void reportClickEvent(ReportClickEvent event) {
        // The position is passed on unchecked. showReportPopupWindow ignores a position whose item
        // is not a BookComment, but an out-of-range position throws from get.
        showReportPopupWindow(event.postion);
        EventBus.getDefault().cancelEventDelivery(event);
    }


    public void showReportPopupWindow(int postion) {
        Object object = mItems.get(postion);
        if (object instanceof BookComment) {
            BookComment bookComment = (BookComment) object;
            // Every option except Cancel sends one simple complaint for this comment, with its own
            // fixed pair of codes and the same confirmation text. Cancel sends nothing.
            DialogUtil.makeComplainPopupWindow(getActivity(), new DialogUtil.ComplainPopupListener() {
                @Override
                public void ADClicked() {
                    Util.complainObjectSimple(mUserId, bookComment.id, 2, 3, "已举报");
                }

                @Override
                public void FDClicked() {
                    Util.complainObjectSimple(mUserId, bookComment.id, 2, 4, "已举报");
                }

                @Override
                public void OtherClicked() {
                    Util.complainObjectSimple(mUserId, bookComment.id, 6, 5, "已举报");
                }

                @Override
                public void QiZhaClicked() {
                    Util.complainObjectSimple(mUserId, bookComment.id, 2, 2, "已举报");
                }

                @Override
                public void SheQingClicked() {
                    Util.complainObjectSimple(mUserId, bookComment.id, 2, 1, "已举报");
                }

                @Override
                public void CancelClicked() {
                }
            });
        }
    }

    @Subscribe
    public void writeBookCommentEvent(WriteBookCommentEvent event) {
        // Turning the spinner on here gives the same look as a pull-to-refresh, and onSuccess or
        // onFail clears it.
        if (!mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(true);
        }
        onRefresh();
    }

}
