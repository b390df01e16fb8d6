/*
 * Shows the thoughts posted for one chapter of one book in a pull-to-refresh list, and handles the
 * actions users take on those thoughts and their replies. onCreate reads the arguments that
 * newInstance stored and creates the presenter. onCreateView then runs initView, which registers
 * with EventBus, binds the adapter to mItems and asks the presenter for the chapter's thoughts.
 * Results come back through onSuccess or onFail, which rebuild mItems and the count header or show
 * the error view. Row actions arrive as EventBus events whose positions index into mItems: reply,
 * like, delete thought, report, and the copy/reply/delete/report popup for a reply.
 */
package org.geometerplus.android.fbreader.valviria.ui.fragment.thought;

import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valviria.booklibrarymvp.model.bean.BookThought;
import com.valviria.booklibrarymvp.model.bean.ThoughtReply;
import com.valviria.booklibrarymvp.model.db.DbBookUtil;
import com.valviria.booklibrarymvp.ui.adapter.multitype.MultiTypeAdapter;
import com.valviria.booklibrarymvp.ui.base.BaseBackFragment;
import com.valviria.booklibrarymvp.ui.myview.StateLayout;
import com.valviria.booklibrarymvp.utils.CollectionUtil;
import com.valviria.booklibrarymvp.utils.JsonUtil;
import com.valviria.booklibrarymvp.utils.ToastUtil;
import com.valviria.booklibrarymvp.view.BaseView;
import com.valviria.reader.utils.ReaderDialogUtil;

import java.util.ArrayList;
import java.util.List;

import org.geometerplus.android.fbreader.valviria.ui.event.BookDetailFragmentRefreshEvent;
import org.geometerplus.android.fbreader.valviria.ui.event.BookThoughtDeleteEvent;
import org.geometerplus.android.fbreader.valviria.ui.event.BookThoughtEvent;
import org.geometerplus.android.fbreader.valviria.ui.event.BookThoughtReplyRefreshEvent;
import org.geometerplus.android.fbreader.valviria.ui.event.BookThoughtsLikeEvent;
import org.geometerplus.android.fbreader.valviria.ui.event.PDFBookThoughtUploadSuccessEvent;
import org.geometerplus.android.fbreader.valviria.ui.event.ReplyOnClickEvent;
import org.geometerplus.android.fbreader.valviria.ui.event.ReportClickEvent;
import org.geometerplus.android.fbreader.valviria.ui.event.StartFragmentEvent;
import org.geometerplus.android.fbreader.valviria.ui.presenter.BookThoughtsPresenter;
import org.geometerplus.android.fbreader.valviria.ui.provider.BookThoughtsProvider;
import org.geometerplus.android.fbreader.valviria.util.Util;
import org.geometerplus.fbreader.fbreader.FBReaderApp;
import org.geometerplus.zlibrary.core.application.ZLApplication;
import org.geometerplus.zlibrary.ui.android.R;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BookThoughtsFragment extends BaseBackFragment implements BaseView, SwipeRefreshLayout.OnRefreshListener, StateLayout.RetryListener {

    /**
     * mItems is the same list the adapter was built on, so every change to it must be followed by
     * a notify call on mMultiTypeAdapter.
     */
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private MultiTypeAdapter mMultiTypeAdapter;
    private List<Object> mItems = new ArrayList<>();

    private StateLayout mStateLayout;
    private BookThoughtsPresenter mPresenter;
    private TextView tvChpater, tvThoughtCount;

    private String mBookName = "";
    private long mBookId = 0;
    private int mUserId;
    private int mChapterIndex = 0;
    private String mChapterName = "";
    private FBReaderApp mFBReaderApp;
    private int mThoughtCount = 0;
    private LinearLayout thought_header_container;

    private void initView(View view) {
        EventBus.getDefault().register(this);

        thought_header_container = (LinearLayout) view.findViewById(R.id.thought_header_container);

        mStateLayout = (StateLayout) view.findViewById(R.id.stateLayout);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        tvChpater = (TextView) view.findViewById(R.id.chapter_tv);
        tvThoughtCount = (TextView) view.findViewById(R.id.thought_count_tv);

        // With mChapterIndex 3 and chapter name "X", the header reads "第3章X". The count starts at
        // "共0条" until the first response arrives.
        tvChpater.setText("第" + mChapterIndex + "章" + mChapterName);
        tvThoughtCount.setText("共" + mThoughtCount + "条");

        mFBReaderApp = (FBReaderApp) ZLApplication.Instance();

        // Replaces the list's layout params so that it fills its parent, inset left and right by
        // the recycleView_space_size dimension, with no top or bottom margin.
        int spaceSize = getResources().getDimensionPixelSize(R.dimen.recycleView_space_size);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        params.leftMargin = spaceSize;
        params.rightMargin = spaceSize;
        params.topMargin = 0;
        params.bottomMargin = 0;

        mRecyclerView.setLayoutParams(params);

        mSwipeRefreshLayout.setOnRefreshListener(this);

        mMultiTypeAdapter = new MultiTypeAdapter(mItems);
        mMultiTypeAdapter.register(BookThought.class, new BookThoughtsProvider());
        // A span count of 1 makes the grid a single-column list.
        GridLayoutManager mLayoutManager = new GridLayoutManager(_mActivity, 1);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mMultiTypeAdapter);

        // The loading view stays up until the presenter calls back onSuccess or onFail, and those
        // callbacks switch the state layout.
        mStateLayout.showLoadingView();
        mPresenter.getBookChapterThouth(mUserId, mBookId, mChapterIndex);
        mStateLayout.setRetryListener(this);
    }

    /**
     * Called by StateLayout when the user retries from the error view, and it repeats the initial
     * load.
     */
    @Override
    public void TryToLoadContent() {
        mStateLayout.showLoadingView();
        mPresenter.getBookChapterThouth(mUserId, mBookId, mChapterIndex);
    }


    /**
     * chapterNum is stored under the "chapterNum" key, and onCreate reads that key into
     * mChapterName, so the header shows this value after "章".
     */
    public static BookThoughtsFragment newInstance(int userId, long bookId, String bookName,
                                                   int chapterIndex, String chapterNum) {

        Bundle mBundle = new Bundle();
        mBundle.putInt("userId", userId);
        mBundle.putLong("bookId", bookId);
        mBundle.putInt("chapterIndex", chapterIndex);
        mBundle.putString("chapterNum", chapterNum);
        mBundle.putString("bookName", bookName);
        BookThoughtsFragment fragment = new BookThoughtsFragment();
        fragment.setArguments(mBundle);
        return fragment;
    }

    /**
     * Opens the reply screen for a thought, or for a reply when the event carries a reply id. It
     * hands the book and chapter context to ReplyThoughtFragment and posts StartFragmentEvent so
     * that a subscriber elsewhere performs the navigation. The reply button in the reply popup
     * posts this same event type, which is how that button reaches here.
     */
    @Subscribe
    public void BookThoughtonClick(BookThoughtEvent event) {
        long serverThoughtId = event.thoughtId;
        long serverReplyId = event.replyId;
        String sendName = event.sendName;
        ReplyThoughtFragment replyThoughtFragment = ReplyThoughtFragment.newInstance(mUserId, mBookId, mBookName,
                mChapterName, mThoughtCount, serverThoughtId, serverReplyId ,sendName , -1 , mChapterIndex , -1 );

        EventBus.getDefault().post(new StartFragmentEvent(replyThoughtFragment));
    }

    @Subscribe
    public void bookThoughtsLikeEvent(BookThoughtsLikeEvent event) {
        long thoughtId = event.thoughtId;
        int state = event.likeType;
        int objectType = event.objectType;
        // Both callbacks are empty, so a like never changes mItems or triggers a reload from this
        // handler.
        Util.likeObject(mUserId, (int) thoughtId, state, objectType, new BaseView() {
            @Override
            public void onSuccess(String result) {

            }

            @Override
            public void onFail(int code, String error) {
            }
        });
    }

    /**
     * Shared by showProgressDialog and hideProgressDialog, and shown only while a reply delete is
     * in flight.
     */
    private ProgressDialog progressDialog;

    public void hideProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            // Nulling the field makes the next showProgressDialog build a new dialog instead of
            // reusing one that was dismissed.
            progressDialog = null;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle mBundle = getArguments();
        // Without arguments the fields keep their defaults of 0 and "". A bundle that lacks
        // bookName or chapterNum makes getString return null, which replaces the "" default.
        if (mBundle != null) {
            mUserId = mBundle.getInt("userId", 0);
            mBookId = mBundle.getLong("bookId", 0);
            mBookName = mBundle.getString("bookName");
            mChapterIndex = mBundle.getInt("chapterIndex", 0);
            mChapterName = mBundle.getString("chapterNum");
        }
        // The presenter must exist before onCreateView runs initView, which calls it. Passing this
        // as the BaseView routes its results to onSuccess and onFail below.
        mPresenter = new BookThoughtsPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_book_thoughts, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSuccess(String result) {
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // The header is hidden by onFail, so it has to be shown again on each success.
        thought_header_container.setVisibility(View.VISIBLE);
        mStateLayout.showContentView();
        // The list is replaced when the response holds at least one thought. On an empty or
        // unparsable response the earlier items are cleared and the count drops to 0.
        List<BookThought> models = CollectionUtil.asList(JsonUtil.fromJson(result, BookThought[].class));
        if (models != null && models.size() > 0) {
            mItems.clear();
            // Each thought gets this fragment's book name, and each of its replies gets the
            // parent's serverThoughtId as bookThoughtId. For example, a thought with id 42 and two
            // replies ends up with both replies holding bookThoughtId 42.
            for (int i = 0; i < models.size(); i++) {
                models.get(i).bookName = mBookName;
                List<ThoughtReply> thoughtReplies = models.get(i).thoughtReplies;
                if (thoughtReplies != null && thoughtReplies.size() > 0){
                    for (int j = 0; j < thoughtReplies.size(); j++) {
                        models.get(i).getThoughtReplies().get(j).bookThoughtId = models.get(i).serverThoughtId;
                    }
                }

                mItems.add(models.get(i));
            }
            // The count covers top-level thoughts only, so 3 thoughts with 5 replies in total
            // shows "共3条".
            mThoughtCount = models.size();
            if (mMultiTypeAdapter != null) {
                mMultiTypeAdapter.notifyDataSetChanged();
            }
        } else {
            mItems.clear();
            mThoughtCount = 0;
            if (mMultiTypeAdapter != null) {
                mMultiTypeAdapter.notifyDataSetChanged();
            }
        }
        if (tvThoughtCount != null) {
            tvThoughtCount.setText("共" + mThoughtCount + "条");
        }
    }


    /**
     * mItems is left as it was and is only hidden behind the error view, so a later successful
     * load replaces it.
     */
    @Override
    public void onFail(int code, String error) {
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        thought_header_container.setVisibility(View.GONE);
        mStateLayout.showErrorView();
    }

    /**
     * Pull-to-refresh and bookThoughtReplyRefresh both land here. The spinner is stopped in
     * onSuccess or onFail when the response arrives.
     */
    @Override
    public void onRefresh() {
        mPresenter.getBookChapterThouth(mUserId, mBookId, mChapterIndex);
    }

    /**
     * Sent after a reply changes elsewhere. The thoughts are reloaded without leaving the pull
     * spinner showing.
     */
    @Subscribe
    public void bookThoughtReplyRefresh(BookThoughtReplyRefreshEvent event) {
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        onRefresh();
    }

    @Subscribe
    public void bookThoughtDeleteEvent(BookThoughtDeleteEvent event) {
        int position = event.position;
        // The position is resolved when the event arrives, but the success callback looks the row
        // up again with indexOf(thought). If a reload replaced mItems while the dialog was open,
        // indexOf returns -1, and only the reader, database and event steps still run.
        BookThought thought = (BookThought) mItems.get(position);
        long serverThoughtId = thought.serverThoughtId;

        AlertDialog.Builder builder = new AlertDialog.Builder(_mActivity)
                .setMessage("确定删除吗？")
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
                        // The row is removed and the count updated once the server confirms the
                        // delete. If the delete fails, the row stays on screen.
                        Util.deleteThought(mUserId, serverThoughtId, new BaseView() {
                            @Override
                            public void onSuccess(String result) {
                                int index = mItems.indexOf(thought);
                                if (index >= 0) {
                                    mItems.remove(index);
                                    mThoughtCount = mItems.size();
                                    if (tvThoughtCount != null) {
                                        tvThoughtCount.setText("共" + mThoughtCount + "条");
                                    }
                                    if (mMultiTypeAdapter != null) {
                                        mMultiTypeAdapter.notifyItemRemoved(index);
                                    }
                                }
                                // The in-reader copy of the thought is removed only for bookType
                                // 0. The local database row and the two follow-up events are
                                // handled for every type.
                                if (thought.bookType == 0 && mFBReaderApp != null) {
                                    mFBReaderApp.removeBookThought(serverThoughtId);
                                }
                                DbBookUtil.getInstance().deleteBookThoughtByServerId(thought.serverThoughtId);

                                // These events let other subscribers refresh: one is given the
                                // deleted thought's page index, the other refreshes the book
                                // detail screen.
                                EventBus.getDefault().post(new PDFBookThoughtUploadSuccessEvent(thought.pageIndex));
                                EventBus.getDefault().post(new BookDetailFragmentRefreshEvent());
                            }

                            @Override
                            public void onFail(int code, String error) {
                            }
                        });
                    }
                });
        builder.create();
        builder.show();
        // Stops EventBus from delivering this delete event to lower-priority subscribers once this
        // fragment has handled it.
        EventBus.getDefault().cancelEventDelivery(event);
    }


    /**
     * Priority 4 delivers the event here ahead of lower-priority subscribers, and
     * cancelEventDelivery then keeps them from receiving it.
     */
    @Subscribe(priority = 4)
    public void reportClickEvent(ReportClickEvent event) {
        int position = event.postion;
        showReportPopupWindow(position);
        EventBus.getDefault().cancelEventDelivery(event);
    }

    /**
     * The single dialog is reused and cannot be cancelled by back or an outside touch, so the user
     * waits until the delete callback hides it.
     */
    public void showProgressDialog(String info) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(_mActivity);
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.setMessage(info);
        progressDialog.show();
    }

    /**
     * Rows that are not BookThought are ignored. Thoughts are reported with type code 1, while
     * replies in the popup below use code 2.
     */
    public void showReportPopupWindow(final int postion) {
        Object object = mItems.get(postion);
        if (object instanceof BookThought) {
            BookThought mThought = (BookThought) object;
            ReaderDialogUtil.makeComplainPopupWindow(_mActivity, mUserId, mThought.serverThoughtId, 1, "举报成功");
        }
    }

    /**
     * Shows the action popup for one reply row. parentPosition is the index of the thought in
     * mItems, and position is the reply's index within that thought's thoughtReplies.
     */
    @Subscribe
    public void showPopupWindow(ReplyOnClickEvent event) {
        long replyId = event.replyId;
        String replyContent = event.replyContent;
        long thoughtId = event.thoughtId;

        String sendName = event.sendName;
        int sendId = event.sendId;
        final int parentPosition = event.parentPosition;
        final int position = event.position;
        View itemView = event.view;

        View contentView = LayoutInflater.from(_mActivity).
                inflate(R.layout.book_thought_reply_popup, null);
        LinearLayout copy_ll = contentView.findViewById(R.id.copy_ll);
        LinearLayout reply_ll = contentView.findViewById(R.id.reply_ll);
        LinearLayout report_ll = contentView.findViewById(R.id.report_ll);

        ImageView report_iv = contentView.findViewById(R.id.report_iv);
        TextView report_tv = contentView.findViewById(R.id.report_tv);
        LinearLayout delete_ll = contentView.findViewById(R.id.delete_ll);

        // The reply's author sees delete instead of report, and every other user sees report
        // instead of delete.
        if (sendId == mUserId) {
            delete_ll.setVisibility(View.VISIBLE);
            report_ll.setVisibility(View.GONE);
        } else {
            delete_ll.setVisibility(View.GONE);
            report_ll.setVisibility(View.VISIBLE);
        }

        // The popup is 600 by 180 pixels and focusable. It is placed at the item's left edge with
        // its bottom on the item's top, so an item whose top is at y=900 gets a popup at y=720.
        final PopupWindow popupWindow = new PopupWindow(contentView, 600, 180, true);
        popupWindow.setTouchable(true);
        Drawable drawable = getResources().getDrawable(R.drawable.bg_01);
        popupWindow.setBackgroundDrawable(drawable);
        int[] location = new int[2];
        itemView.getLocationOnScreen(location);
        popupWindow.showAtLocation(itemView, Gravity.NO_GRAVITY,
                location[0], location[1] - popupWindow.getHeight());

        copy_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                //实现剪切板复制
                ClipboardManager clipboard = (ClipboardManager) _mActivity.getSystemService(_mActivity.CLIPBOARD_SERVICE);
                clipboard.setText(replyContent);
                ToastUtil.showToast("复制成功");
            }
        });
        reply_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                // This fragment's own BookThoughtonClick receives the event and opens the reply
                // screen aimed at this reply and its sender.
                EventBus.getDefault().post(new BookThoughtEvent(thoughtId, replyId, sendName , -1 , mChapterIndex));
            }
        });
        delete_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();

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
                                // The positions captured when the popup opened are used to find
                                // the row again. The size check keeps get(position) within the
                                // current reply list.
                                Object object = mItems.get(parentPosition);
                                if (object instanceof BookThought) {
                                    BookThought thought = (BookThought) object;
                                    List<ThoughtReply> thoughtReplies = thought.thoughtReplies;
                                    if (thoughtReplies != null && thoughtReplies.size() > position) {
                                        ThoughtReply reply = thoughtReplies.get(position);

                                        showProgressDialog("加载中……");

                                        Util.deleteThoughtReply(mUserId, reply.replyId, new BaseView() {
                                            @Override
                                            public void onSuccess(String result) {
                                                hideProgressDialog();
                                                ((BookThought) mItems.get(parentPosition)).getThoughtReplies().remove(position);
                                                mMultiTypeAdapter.notifyDataSetChanged();
                                            }

                                            @Override
                                            public void onFail(int code, String error) {
                                                hideProgressDialog();
                                            }
                                        });


                                    }
                                }
                            }
                        });
                builder.create().show();

            }
        });
        report_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                // Repeats the owner check from the visibility rule above, so a user cannot report
                // their own reply.
                if (sendId != mUserId) {
                    ReaderDialogUtil.makeComplainPopupWindow(_mActivity, mUserId, replyId, 2, "举报成功");
                }
            }
        });
    }
}
