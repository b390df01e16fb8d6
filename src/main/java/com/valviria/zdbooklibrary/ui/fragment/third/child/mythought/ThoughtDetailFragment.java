/*
 * Shows one reading thought and its replies in a pull-to-refresh list, and lets the user like,
 * delete, copy, reply to or report them. Arguments from newInstance are read in onCreate, which
 * may replace the book id and chapter with values from the local thought database and creates the
 * presenter. onCreateView then builds the list, registers for bus events and asks the presenter to
 * load; the presenter answers through onSuccess or onFail. Clicks inside list rows reach this
 * fragment as EventBus events, each handled here and then cancelled so lower-priority subscribers
 * never receive it.
 */
package com.valviria.zdbooklibrary.ui.fragment.third.child.mythought;

import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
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
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valviria.booklibrarymvp.model.bean.BookThought;
import com.valviria.booklibrarymvp.model.bean.ThoughtReply;
import com.valviria.booklibrarymvp.model.db.DBBookThoughtUtil;
import com.valviria.booklibrarymvp.ui.adapter.multitype.MultiTypeAdapter;
import com.valviria.booklibrarymvp.ui.base.BaseBackFragment;
import com.valviria.booklibrarymvp.ui.myview.StateLayout;
import com.valviria.booklibrarymvp.utils.CollectionUtil;
import com.valviria.booklibrarymvp.utils.JsonUtil;
import com.valviria.booklibrarymvp.utils.ToastUtil;
import com.valviria.booklibrarymvp.view.BaseView;
import com.valviria.reader.utils.ReaderDialogUtil;
import com.valviria.zdbooklibrary.R;
import com.valviria.zdbooklibrary.mvp.presenter.ThoughtDetailPresenter;

import java.util.ArrayList;
import java.util.List;

import org.geometerplus.android.fbreader.valviria.ui.event.BookThoughtDeleteEvent;
import org.geometerplus.android.fbreader.valviria.ui.event.BookThoughtEvent;
import org.geometerplus.android.fbreader.valviria.ui.event.BookThoughtReplyRefreshEvent;
import org.geometerplus.android.fbreader.valviria.ui.event.BookThoughtsLikeEvent;
import org.geometerplus.android.fbreader.valviria.ui.event.DeleteBookThoughtEventSuccess;
import org.geometerplus.android.fbreader.valviria.ui.event.ReplyOnClickEvent;
import org.geometerplus.android.fbreader.valviria.ui.event.ReportClickEvent;
import org.geometerplus.android.fbreader.valviria.ui.fragment.thought.ReplyThoughtFragment;
import org.geometerplus.android.fbreader.valviria.ui.provider.BookThoughtsProvider;
import org.geometerplus.android.fbreader.valviria.util.Util;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ThoughtDetailFragment extends BaseBackFragment implements BaseView, SwipeRefreshLayout.OnRefreshListener{

    private StateLayout mStateLayout;
    private RecyclerView mRecyclerView;
    private MultiTypeAdapter mMultiTypeAdapter;
    /**
     * Backing list handed to the adapter as the same instance, so every add, remove or clear here
     * must be followed by notifyDataSetChanged for the rows to match.
     */
    private List<Object> mItems = new ArrayList<>();
    /**
     * Zero until onCreate reads the arguments; compared with a reply's sender id to decide between
     * offering delete or report.
     */
    private int mUserId = 0;
    private int mThoughtId = 0;
    private String mBookName = "";
    private long mBookId = 0;
    /**
     * Stays empty unless the thought is found in the local database during onCreate; it is
     * forwarded to the reply screen.
     */
    private String mChapterName = "";

    /**
     * Complaint depth passed with a report: the thought itself uses the comment depth, a reply
     * uses the reply depth.
     */
    public static final int COMPLAIN_DEPTH_TYPE_COMMENT = 1;
    public static final int COMPLAIN_DEPTH_TYPE_OPINION = 2;
    public static final int COMPLAIN_DEPTH_TYPE_REPLY = 3;

    public static final int COMPLAIN_TYPE_SHEQING = 1;
    public static final int COMPLAIN_TYPE_QIZHA = 2;
    public static final int COMPLAIN_TYPE_AD = 3;
    public static final int COMPLAIN_TYPE_FANDONG = 4;
    public static final int COMPLAIN_TYPE_OTHER = 5;


    private Toolbar mToolbar;
    private TextView mTitleTextView;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    private ThoughtDetailPresenter mPersenter;

    private BookThought mBookThought;

    /**
     * Packs the arguments under the keys onCreate reads back; the key strings must match on both
     * sides or the fields keep their defaults.
     */
    public static ThoughtDetailFragment newInstance(int userId, long bookId, int thoughtId, String bookName){
        Bundle bundle = new Bundle();
        bundle.putInt("userId", userId);
        bundle.putInt("thoughtId", thoughtId);
        bundle.putString("bookName", bookName);
        bundle.putLong("bookId", bookId);
        ThoughtDetailFragment fragment = new ThoughtDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Priority 5 puts this ahead of the priority-3 handlers, and cancelling delivery afterwards
     * stops any lower-priority subscriber from also opening a report window for the same click.
     */
    @Subscribe(priority = 5)
    public void reportClickEvent(ReportClickEvent event){
        int position = event.postion;
        showReportPopupWindow(position);
        EventBus.getDefault().cancelEventDelivery(event);
    }

    /**
     * Position indexes mItems directly, so it must come from the current adapter contents; items
     * that are not a BookThought are ignored and no window opens.
     */
    public void showReportPopupWindow(int position){
        Object object = mItems.get(position);
        if(object instanceof BookThought){
            BookThought thought = (BookThought)object;
            ReaderDialogUtil.makeComplainPopupWindow(_mActivity, mUserId, thought.serverThoughtId, COMPLAIN_DEPTH_TYPE_COMMENT, "举报成功");
        }
    }

    /**
     * Sends the like to the server with empty callbacks, so neither success nor failure changes
     * the list or shows a message.
     */
    @Subscribe(priority = 3)
    public void bookThoughtsLikeEvent(BookThoughtsLikeEvent event){
        long serviceThoughtId = event.thoughtId;
        int type = event.likeType;
        int objType = event.objectType;
        // The server thought id arrives as a long and is narrowed to int for the call.
        Util.likeObject(mUserId, (int) serviceThoughtId, type, objType, new BaseView() {
            @Override
            public void onSuccess(String str) {

            }

            @Override
            public void onFail(int errorCode, String errorMsg) {

            }
        });
        EventBus.getDefault().cancelEventDelivery(event);
    }

    /**
     * Asks for confirmation first; the position and server id are captured now, and the row is
     * removed only after the server reports success.
     */
    @Subscribe(priority = 3)
    public void bookThoughtDeleteEvent(BookThoughtDeleteEvent event){
        final int position = event.position;
        final long thoughtId = ((BookThought)mItems.get(position)).serverThoughtId;
        AlertDialog alertDialog = new AlertDialog.Builder(_mActivity)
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
                        showProgressDialog("加载中……");
                        Util.deleteThought(mUserId, thoughtId, new BaseView() {
                            @Override
                            public void onSuccess(String str) {
                                hideProgressDialog();
                                // Removal uses the position captured when the event arrived, so it
                                // assumes the list has not been reloaded or reordered while the
                                // dialog and request were pending.
                                mItems.remove(position);
                                if(mMultiTypeAdapter != null) {
                                    mMultiTypeAdapter.notifyDataSetChanged();
                                }
                                // Tells other screens which server thought was deleted so they can
                                // drop it too.
                                EventBus.getDefault().post(new DeleteBookThoughtEventSuccess(thoughtId));
                            }

                            @Override
                            public void onFail(int errorCode, String errorMsg) {
                                hideProgressDialog();
                                ToastUtil.showToast(errorMsg);
                            }
                        });
                    }
                })
                .create();
        alertDialog.show();
        EventBus.getDefault().cancelEventDelivery(event);
    }
    /**
     * A reply was posted elsewhere: the spinner is stopped and the whole thought is reloaded so
     * the new reply appears.
     */
    @Subscribe(priority = 3)
    public void bookThoughtReplyRefresh(BookThoughtReplyRefreshEvent event){
        Log.d("reader", "ThoughtDetailFragment bookThoughtReplyRefresh");
        if(mSwipeRefreshLayout.isRefreshing()){
            mSwipeRefreshLayout.setRefreshing(false);
        }
        onRefresh();
        EventBus.getDefault().cancelEventDelivery(event);
    }

    /**
     * Must run after onCreate, since it uses the presenter and the arguments read there; the bus
     * registration here is undone in onDestroyView, keeping one registration per created view.
     */
    private void initView(View view){
        EventBus.getDefault().register(this);
        mStateLayout = view.findViewById(R.id.stateLayout);
        mRecyclerView = view.findViewById(R.id.recyclerView);
        mToolbar = view.findViewById(R.id.toolbar);
        mTitleTextView = view.findViewById(R.id.title_tv);
        mSwipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);

        // 设置RecyclerView背景
        mRecyclerView.setBackgroundResource(R.drawable.bg_1);
        // The same spacing is used both as inner padding and as outer margins, giving an equal gap
        // on every side.
        final int padding =  getResources().getDimensionPixelSize(R.dimen.recycleView_space_size);
        mRecyclerView.setPadding(0, padding, 0, padding);
        // FrameLayout parameters replace whatever the layout file set for the list.
        FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        flp.leftMargin = padding;
        flp.rightMargin = padding;
        flp.topMargin = padding;
        flp.bottomMargin = padding;
        mRecyclerView.setLayoutParams(flp);

        mTitleTextView.setText(mBookName);
        initToolbarNav(mToolbar);

        mSwipeRefreshLayout.setOnRefreshListener(this);

        mMultiTypeAdapter = new MultiTypeAdapter(mItems);
        mMultiTypeAdapter.register(BookThought.class, new BookThoughtsProvider());
        // A one-column grid, so each row spans the full width.
        GridLayoutManager layoutManager = new GridLayoutManager(_mActivity, 1);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mMultiTypeAdapter);

        // 显示加载状态
        mStateLayout.showLoadingView();
        // 加载所有想法列表
        mPersenter.loadAllData(mUserId, mBookId, mThoughtId);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 获取从上个页面传递过来的参数
        Bundle bundle = getArguments();
        if(bundle != null){
            mUserId = bundle.getInt("userId");
            mThoughtId = bundle.getInt("thoughtId");
            mBookName = bundle.getString("bookName");
            mBookId = bundle.getLong("bookId");
            // The local record, when found, overrides the book id from the arguments and supplies
            // the chapter name; when missing, the argument values stay.
            mBookThought = DBBookThoughtUtil.getInstance().queryByThoughtId(mThoughtId);
            if(mBookThought != null){
                mBookId = mBookThought.bookId;
                mChapterName = mBookThought.chapter;
            }
        }
        // Created here, before onCreateView, because initView calls it immediately.
        mPersenter = new ThoughtDetailPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.common_has_swipe_refresh, container, false);
        initView(view);
        return view;
    }


    /**
     * Handles the presenter's load result: stops the spinner, switches from the loading view and
     * rebuilds the list from a JSON array of thoughts.
     */
    @Override
    public void onSuccess(String resultStr) {
        if(mSwipeRefreshLayout.isRefreshing()){
            mSwipeRefreshLayout.setRefreshing(false);
        }
        mStateLayout.showContentView();
        BookThought[] bookThoughts = JsonUtil.fromJson(resultStr, BookThought[].class);
        List<BookThought> thoughtList = CollectionUtil.asList(bookThoughts);
        // Cleared before adding, so an empty or unparsable response leaves an empty list rather
        // than stale rows.
        mItems.clear();
        if(thoughtList != null && thoughtList.size() > 0){
            // Only the first element is shown; for example, a response with three thoughts yields
            // one row. Its book name and id are overwritten with this screen's values.
            mBookThought = thoughtList.get(0);
            mBookThought.bookName = mBookName;
            mBookThought.bookId = mBookId;
            mItems.add(mBookThought);
        }
        if(null != mMultiTypeAdapter) {
            mMultiTypeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * On failure the content view still replaces the loading view, existing rows are kept, and the
     * server message is shown as a toast.
     */
    @Override
    public void onFail(int errorCode, String errorMsg) {
        if(mSwipeRefreshLayout.isRefreshing()){
            mSwipeRefreshLayout.setRefreshing(false);
        }
        mStateLayout.showContentView();
        ToastUtil.showToast(errorMsg);
    }

    /**
     * Pairs with the registration in initView so a destroyed view no longer receives click events.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Opens a small action window above a tapped reply with copy, reply, and either delete (own
     * reply) or report (someone else's). All values are copied out of the event first because the
     * click handlers run later.
     */
    @Subscribe(priority = 3)
    public void showPopupWindow(final ReplyOnClickEvent event){
        final long replyId = event.replyId;
        final String replyContent = event.replyContent;
        final long thoughtId = event.thoughtId;
        final String sendName = event.sendName;
        final int sendId = event.sendId;
        final int parentPosition = event.parentPosition;
        final int position = event.position;
        final View view = event.view;

        final View popView = LayoutInflater.from(_mActivity).inflate(org.geometerplus.zlibrary.ui.android.R.layout.book_thought_reply_popup, null);

        LinearLayout copyll = popView.findViewById(org.geometerplus.zlibrary.ui.android.R.id.copy_ll);
        LinearLayout replyll = popView.findViewById(org.geometerplus.zlibrary.ui.android.R.id.reply_ll);
        LinearLayout reportll = popView.findViewById(org.geometerplus.zlibrary.ui.android.R.id.report_ll);
        ImageView report_iv = (ImageView) popView.findViewById(org.geometerplus.zlibrary.ui.android.R.id.report_iv);
        TextView report_tv = (TextView) popView.findViewById(org.geometerplus.zlibrary.ui.android.R.id.report_tv);
        LinearLayout delete_ll = popView.findViewById(R.id.delete_ll);

        //如果回复是自己写的，则显示删除，否则显示举报
        if(sendId == mUserId){
            delete_ll.setVisibility(View.VISIBLE);
            reportll.setVisibility(View.GONE);
        }else{
            delete_ll.setVisibility(View.GONE);
            reportll.setVisibility(View.VISIBLE);
        }

        // Fixed 600 by 180 pixel window; the last argument makes it focusable so it takes touches
        // until dismissed.
        final PopupWindow popupWindow = new PopupWindow(popView, 600,180, true);
        popupWindow.setTouchable(true);
        Drawable background = getResources().getDrawable(org.geometerplus.zlibrary.ui.android.R.drawable.bg_01);
        popupWindow.setBackgroundDrawable(background);
        int[] location = new int[2];
        view.getLocationOnScreen(location);

        // Placed so its bottom edge meets the top of the tapped view: a view at screen y 900 gives
        // a window top of 720.
        popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, location[0], location[1] - popupWindow.getHeight());

        copyll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) _mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(replyContent);
                ToastUtil.showToast("复制成功");
            }
        });

        replyll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // Posts using this screen's thought id rather than the event's; BookThoughtonClick
                // below receives it and opens the reply editor.
                EventBus.getDefault().post(new BookThoughtEvent(mThoughtId, replyId, sendName, event.paragraphIndex, event.chapterIndex));
            }
        });
        delete_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                AlertDialog alertDialog = new AlertDialog.Builder(_mActivity)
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
                                // The parent row and the reply index are checked again when the
                                // user confirms, so a reply list that shrank meanwhile skips the
                                // request instead of indexing past its end.
                                Object object = mItems.get(parentPosition);
                                if(object instanceof BookThought){
                                    BookThought thought = (BookThought)object;
                                    if(thought.thoughtReplies != null && thought.thoughtReplies.size() > position) {
                                        ThoughtReply reply = thought.thoughtReplies.get(position);
                                        showProgressDialog("加载中……");
                                        Util.deleteThoughtReply(mUserId, reply.replyId, new BaseView() {
                                            @Override
                                            public void onSuccess(String str) {
                                                hideProgressDialog();
                                                ((BookThought)mItems.get(parentPosition)).getThoughtReplies().remove(position);
                                                mMultiTypeAdapter.notifyDataSetChanged();
                                            }

                                            @Override
                                            public void onFail(int errorCode, String errorMsg) {
                                                hideProgressDialog();
                                                ToastUtil.showToast(errorMsg);
                                            }
                                        });
                                    }
                                }
                            }
                        })
                        .create();
                alertDialog.show();
            }
        });

        reportll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // Checked again even though the report entry is hidden for one's own replies, so a
                // user can never report a reply they sent.
                if(sendId != mUserId) {
                    ReaderDialogUtil.makeComplainPopupWindow(_mActivity, mUserId, replyId, COMPLAIN_DEPTH_TYPE_REPLY, "举报成功");
                }
            }
        });
        EventBus.getDefault().cancelEventDelivery(event);
    }

    /**
     * Triggered by the pull gesture and by bookThoughtReplyRefresh; it repeats the initial load
     * with the same user, book and thought ids.
     */
    @Override
    public void onRefresh() {
        // 加载所有想法列表
        mPersenter.loadAllData(mUserId, mBookId, mThoughtId);
    }

    /**
     * Shared by the thought and reply delete flows; created lazily and released when hidden.
     */
    private ProgressDialog progressDialog;

    /**
     * Reuses the dialog while it exists; it cannot be cancelled by back or outside touch, so only
     * hideProgressDialog closes it.
     */
    public void showProgressDialog(String message) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(_mActivity);
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    /**
     * 隐藏进度框
     */
    public void hideProgressDialog() {
        // Setting the field to null makes the next show build a fresh dialog.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
    /**
     * Receives reply requests, including the one posted from the reply popup, and opens the reply
     * editor with this screen's user, book, book name and chapter.
     */
    @Subscribe(priority = 3)
    public void BookThoughtonClick(BookThoughtEvent event){
        final long replyId = event.replyId;
        final long thoughtId = event.thoughtId;
        final String sendName = event.sendName;

        start(ReplyThoughtFragment.newInstance(mUserId, mBookId, mBookName, mChapterName, 1, thoughtId, replyId, sendName, event.paragraphIndex, event.chapterIndex, -1));

        EventBus.getDefault().cancelEventDelivery(event);
    }
}
