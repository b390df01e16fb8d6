/*
 * Shows the reader thoughts attached to one paragraph of a book and lets the user refresh, reply
 * to, copy, report or delete them. newInstance stores the arguments, onCreate reads them back, and
 * onCreateView builds the views, registers with the default EventBus and asks
 * FBBookThoughtPresenter to load thoughts for this user, book and paragraph. The presenter then
 * drives the screen through the FBBookThoughtView callbacks: state layout, adapter, count, dialogs
 * and popup. Events posted from the list are passed on to the presenter or open a
 * ReplyThoughtFragment. The subscription lasts from onCreateView until onDestroyView, so the
 * subscriber methods run only while these views exist.
 */
package org.geometerplus.android.fbreader.valviria.ui.fragment.thought;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valviria.booklibrarymvp.ui.adapter.multitype.MultiTypeAdapter;
import com.valviria.booklibrarymvp.ui.base.BaseBackFragment;
import com.valviria.booklibrarymvp.ui.myview.StateLayout;
import com.valviria.booklibrarymvp.utils.ImageUtil;
import com.valviria.booklibrarymvp.utils.ToastUtil;

import org.geometerplus.android.fbreader.valviria.presenter.FBBookThoughtPresenter;
import org.geometerplus.android.fbreader.valviria.ui.event.BookThoughtDeleteEvent;
import org.geometerplus.android.fbreader.valviria.ui.event.BookThoughtEvent;
import org.geometerplus.android.fbreader.valviria.ui.event.BookThoughtReplyRefreshEvent;
import org.geometerplus.android.fbreader.valviria.ui.event.ReplyOnClickEvent;
import org.geometerplus.android.fbreader.valviria.ui.view.FBBookThoughtView;
import org.geometerplus.zlibrary.ui.android.R;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BookParagraphThoughtFragment extends BaseBackFragment implements
        FBBookThoughtView, SwipeRefreshLayout.OnRefreshListener{
    /**
     * The presenter switches this between its loading, content and error states through
     * showLoadingView, showContentView and showErrorView.
     */
    private StateLayout mStateLayout;//内容界面状态
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private TextView tvChpater;
    private TextView tvThoughtCount;
    private TextView toolTitleTV;
    private TextView chapterTitleTV;

    private PopupWindow popupWindow;
    private ProgressDialog progressDialog;

    private FBBookThoughtPresenter presenter;

    private String mBookName = "";
    private long mBookId = 0;
    private int mParagraphIndex = 0;
    private String mChapterName = "";
    /**
     * Starts at 0 and changes only in onRefreshThoughtCount. The last known value is handed to
     * ReplyThoughtFragment when a reply is opened.
     */
    private int mThoughtCount = 0;
    private int mChapterIndex = 0;
    private Toolbar toolbar;

    private int mUserId;

    public BookParagraphThoughtFragment() {

    }
    /**
     * The Bundle keys must match the ones read in onCreate. Note that chapterNum carries the
     * chapter name that ends up in mChapterName.
     */
    public static BookParagraphThoughtFragment newInstance(int userId, long bookId, String bookName, int paragraphIndex, int chapterIndex,String chapterNum) {

        Bundle args = new Bundle();
        args.putInt("userId",userId);
        args.putLong("bookId",bookId);
        args.putInt("paragraphIndex",paragraphIndex);
        args.putString("chapterNum",chapterNum);
        args.putInt("chapterIndex",chapterIndex);
        args.putString("bookName",bookName);
        BookParagraphThoughtFragment fragment = new BookParagraphThoughtFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments the fields keep their initial values: empty names and zero ids and
        // indexes.
        if (bundle != null) {
            mUserId = bundle.getInt("userId",0);
            mBookId = bundle.getLong("bookId",0);
            // getString returns null for a missing key, which replaces the "" default. String
            // concatenation in the title would then print "null".
            mBookName = bundle.getString("bookName");
            mParagraphIndex = bundle.getInt("paragraphIndex",0);
            mChapterName = bundle.getString("chapterNum");
            mChapterIndex = bundle.getInt("chapterIndex",0);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_book_paragraph_thought, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {

        // EventBus refuses to register the same subscriber twice, so this must stay paired with
        // the unregister in onDestroyView for the case where the view is created again.
        EventBus.getDefault().register(this);

        mStateLayout = view.findViewById(R.id.stateLayout);
        mRecyclerView = view.findViewById(R.id.recyclerView);
        mSwipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        tvChpater = view.findViewById(R.id.chapter_tv);
        tvThoughtCount = view.findViewById(R.id.thought_count_tv);
        toolbar = view.findViewById(R.id.toolbar);
        toolTitleTV = view.findViewById(R.id.title_tv);
        chapterTitleTV = view.findViewById(R.id.chapter_title_tv);

        toolTitleTV.setText(mBookName);
        // For example, chapter index 3, chapter name "X" and paragraph 12 give "第3章X  第12段".
        chapterTitleTV.setText("第"+mChapterIndex+"章"+mChapterName+"  第"+mParagraphIndex+"段");
        toolbar.setNavigationIcon(ImageUtil.tintDrawable(_mActivity,R.drawable.ic_arrow_back_white_24dp,R.color.grey));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _mActivity.onBackPressed();
            }
        });
        // The chapter label is hidden because the chapter and paragraph already appear in
        // chapterTitleTV.
        tvChpater.setVisibility(View.GONE);
        // Shows 0 until the presenter reports the real count through onRefreshThoughtCount.
        tvThoughtCount.setText("共" + mThoughtCount + "条");

        //设置RecyclerView的左右间距
        int spaceSize =  getResources().getDimensionPixelSize(R.dimen.recycleView_space_size);
        // These params replace the ones from the layout file. The list fills its parent with
        // spaceSize on the left and right and no top or bottom margin.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        params.leftMargin = spaceSize;
        params.rightMargin = spaceSize;
        params.topMargin = 0;
        params.bottomMargin = 0;
        mRecyclerView.setLayoutParams(params);

        mSwipeRefreshLayout.setOnRefreshListener(this);

        // The presenter is created here because the event subscribers and the callbacks below call
        // it. This load is the same request that onRefresh makes later.
        presenter = new FBBookThoughtPresenter(_mActivity,this);

        presenter.getBookThoughtFromApi(mUserId, mBookId,mBookName,mParagraphIndex);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void BookThoughtonClick(BookThoughtEvent event) {
        long thoughtId = event.thoughtId;
        long replyId = event.replyId;
        String sendName = event.sendName;
        BookParagraphThoughtFragment.this.start(ReplyThoughtFragment.newInstance(mUserId,mBookId,mBookName,mChapterName, mThoughtCount, thoughtId, replyId, sendName, mParagraphIndex, mChapterIndex, -1));
    }

    @Subscribe
    public void bookThoughtDeleteEvent(BookThoughtDeleteEvent event) {
        int position = event.position;
        // Only the list position from the event is passed on. The presenter decides what deleting
        // at that position means.
        presenter. clickDeleteButton(position);
    }


    @Subscribe
    public void bookThoughtReplyRefresh(BookThoughtReplyRefreshEvent event) {
        // Stops any spinner still running and then reloads the same way a pull-to-refresh does.
        // BookThoughtMainFragment posts this event when a child screen started for a result
        // returns.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        onRefresh();
    }

    @Subscribe
    public void clickReplyContainer(ReplyOnClickEvent event) {
        View view = event.view;
        int parentPosition = event.parentPosition;
        int position = event.position;
        presenter.clickOthersReplyContainer(view, parentPosition, position);
    }

    @Override
    public void onRefresh() {
        presenter.getBookThoughtFromApi(mUserId, mBookId,mBookName,mParagraphIndex);
    }

    @Override
    public void onRefreshFinish() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showLoadingView() {
        mStateLayout.showLoadingView();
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
    public void setAdapter(MultiTypeAdapter adapter) {
        // A grid with a span count of 1 lays the items out as a single column list.
        GridLayoutManager layoutManager = new GridLayoutManager(_mActivity, 1);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onRefreshThoughtCount(int count) {
        // The count is saved here so BookThoughtonClick can pass it to ReplyThoughtFragment.
        mThoughtCount = count;
        tvThoughtCount.setText("共" + count + "条");
    }

    @Override
    public void showMessage(String message) {
        ToastUtil.showToast(message);
    }

    @Override
    public void showProgressDialog(String message) {
        // The dialog is built lazily and cannot be cancelled by the user, so only
        // hideProgressDialog closes it. While it exists, a second call just changes the message
        // and shows it again.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(_mActivity);
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    @Override
    public void hideProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            // Clearing the field makes the next showProgressDialog build a fresh dialog.
            progressDialog = null;
        }
    }
    @Override
    public void showDialog(String title, String content, final int parentPosition, final int position, final int type) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(_mActivity)
                .setTitle(title)
                .setMessage(content)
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
                        if (type == 1) {
                            presenter.doDelete(parentPosition, position);
                        } else if (type == 2) {
                            presenter.showReportPopupWindow(parentPosition, position);
                        }
                    }
                });
        alertDialog.create();
        alertDialog.show();
    }

    @Override
    public void showPopupWindow(View anchor, final int parentPosition, final int position, boolean isSelf) {

        View view = LayoutInflater.from(_mActivity).inflate(R.layout.book_thought_reply_popup, null);
        LinearLayout copyLinearLayout = view.findViewById(R.id.copy_ll);
        LinearLayout replyLinearLayout = view.findViewById(R.id.reply_ll);
        LinearLayout deleteLinearLayout = view.findViewById(R.id.delete_ll);
        LinearLayout reportLinearLayout = view.findViewById(R.id.report_ll);

        if (isSelf) {
            deleteLinearLayout.setVisibility(View.VISIBLE);
            reportLinearLayout.setVisibility(View.GONE);
        } else {
            deleteLinearLayout.setVisibility(View.GONE);
            reportLinearLayout.setVisibility(View.VISIBLE);
        }

        popupWindow = new PopupWindow(view, 600, 180, true);

        popupWindow.setTouchable(true);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_01));

        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // 显示在锚点视图上方
        popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0], location[1] - popupWindow.getHeight());
        // Each action first dismisses the popup, then hands the same parentPosition and position
        // to the matching presenter method.
        copyLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hidePopupWindow();
                presenter.clickCopyButton(parentPosition, position);
            }
        });
        replyLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hidePopupWindow();
                presenter.clickOthersReplyButton(parentPosition, position);
            }
        });
        reportLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hidePopupWindow();
                presenter.clickReportReplyButton(parentPosition, position);
            }
        });
        deleteLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hidePopupWindow();
                presenter.clickDeleteOthersReplyButton(parentPosition, position);
            }
        });
    }

    @Override
    public void hidePopupWindow() {
        // The null check makes repeated calls harmless. Clearing the field means the next
        // showPopupWindow builds a new window.
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }


    @Override
    public void showReportPopupWindow(int parentPosition, int position) {
        // The report goes back to the presenter together with the hosting activity, which the
        // complaint dialog is built on.
        presenter.showComplainDialog(getActivity(), parentPosition, position, 3);
    }

    @Override
    public void hideReportPopupWindow() {

    }
}
