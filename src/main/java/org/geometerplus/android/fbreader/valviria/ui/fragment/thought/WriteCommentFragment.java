/*
 * Lets the user rate a book from 0 to 5 and write a review, prefilled from the arguments, then
 * submits it through WriteCommentPresenter. onClick checks the rating and the text length, shows a
 * blocking progress dialog and starts the request. The presenter reports through this fragment's
 * onSuccess or onFail, and both close the dialog. A success also posts two EventBus events and
 * goes back.
 */
package org.geometerplus.android.fbreader.valviria.ui.fragment.thought;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.Toolbar;

import com.valviria.booklibrarymvp.ui.base.BaseBackFragment;
import com.valviria.booklibrarymvp.utils.ToastUtil;
import com.valviria.booklibrarymvp.view.BaseView;

import org.geometerplus.android.fbreader.valviria.ui.event.WriteBookCommentEvent;
import org.geometerplus.android.fbreader.valviria.ui.event.WriteCommentFragmentSuccessEvent;
import org.geometerplus.android.fbreader.valviria.ui.presenter.WriteCommentPresenter;
import org.geometerplus.zlibrary.ui.android.R;
import org.greenrobot.eventbus.EventBus;

/**
 * 写评论
 */

public class WriteCommentFragment extends BaseBackFragment implements BaseView, View.OnClickListener {

    private Toolbar mToolbar;
    private TextView mTitleTextView;
    private TextView tvBookName;
    private AppCompatRatingBar rbScore;
    private EditText etCommentContent;
    private TextView tvSubmit;
    private String mBookName = "";
    private ProgressDialog progressDialog;
    private WriteCommentPresenter mPresenter;
    private int mUserId;
    private long mBookId;
    /**
     * Passed unchanged to the presenter with every submission.
     */
    private int mCommentId;//评论Id
    /**
     * Initial review text placed in the edit box by initView; null is stored as given if the
     * argument holds null.
     */
    private String mDesd = "";
    private float mScore = 0;

    private void initView(View view) {
        mToolbar = (Toolbar) view.findViewById(R.id.toolbar);
        mTitleTextView = (TextView) view.findViewById(R.id.title_tv);
        tvBookName = (TextView) view.findViewById(R.id.book_name_tv);
        rbScore = (AppCompatRatingBar) view.findViewById(R.id.score_rb);
        // With max 5, getProgress in onClick returns an integer from 0 to 5; the stored float
        // score sets the starting rating.
        rbScore.setMax(5);
        rbScore.setRating(mScore);
        etCommentContent = (EditText) view.findViewById(R.id.comment_content_et);
        tvSubmit = view.findViewById(R.id.submit_tv);
        initToolbarNav(mToolbar);
        mTitleTextView.setText("写评论");
        etCommentContent.setText(mDesd);
        tvBookName.setText(mBookName);
        tvSubmit.setOnClickListener(this);
    }

    public WriteCommentFragment() {


    }


    /**
     * The start parameter is stored under the "score" key that onCreate reads.
     */
    public static WriteCommentFragment newInstance(int userId, long bookId, String bookName, int commentId, String desc, float start) {
        Bundle args = new Bundle();
        args.putInt("userId", userId);
        args.putLong("bookId", bookId);
        args.putString("bookName", bookName);
        args.putInt("commentId", commentId);
        args.putString("desc", desc);
        args.putFloat("score", start);
        WriteCommentFragment fragment = new WriteCommentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void hideProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            // Clearing the field lets showProgressDialog create a fresh dialog next time.
            progressDialog = null;
        }
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.submit_tv == id) {
            int score = rbScore.getProgress();
            // Zero means no rating was chosen, and nothing is sent.
            if (score <= 0) {
                ToastUtil.showToast("请选择评分");
                return;
            }
            String content = etCommentContent.getText().toString();
            // Accepts 10 to 500 characters inclusive: 9 is rejected, while 10 and 500 pass, and
            // 501 is rejected by the next check.
            if (content.length() < 10) {
                ToastUtil.showToast("字数不能少于10");
                return;
            }
            if (content.length() > 500) {
                ToastUtil.showToast("字数不能多于500");
                return;
            }
            // The dialog is not cancelable, so the user waits until onSuccess or onFail dismisses
            // it.
            showProgressDialog();
            mPresenter.submitComment(mUserId, mBookId, mCommentId, score, content);
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mBookName = bundle.getString("bookName");
            mUserId = bundle.getInt("userId");
            mBookId = bundle.getLong("bookId");
            mCommentId = bundle.getInt("commentId");
            mDesd = bundle.getString("desc");
            mScore = bundle.getFloat("score");
        }
        mPresenter = new WriteCommentPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_write_comment, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismisses the dialog together with the view so it does not outlast this screen.
        hideProgressDialog();
    }

    @Override
    public void onFail(int type, String message) {
        ToastUtil.showToast(message);
        // Closing the dialog after a failure lets the user edit the review and submit again.
        hideProgressDialog();
    }

    @Override
    public void onSuccess(String json) {
        hideProgressDialog();
        // Two separate events go out before leaving: a plain one and one carrying the value 1, for
        // whichever listeners subscribe to each.
        EventBus.getDefault().post(new WriteBookCommentEvent());
        EventBus.getDefault().post(new WriteCommentFragmentSuccessEvent(1));
        hideSoftInput();
        _mActivity.onBackPressed();
    }

    public void showProgressDialog() {
        // Creates and shows a dialog only if none exists, so repeated submits never stack dialogs.
        if (progressDialog == null) {
            progressDialog =
                    new ProgressDialog(_mActivity);

            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setMessage("加载中……");
            progressDialog.show();
        }
    }
}
