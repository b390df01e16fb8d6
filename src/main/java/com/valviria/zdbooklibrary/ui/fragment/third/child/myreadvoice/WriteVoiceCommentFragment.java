/*
 * Screen for writing a comment on a read-aloud item, shown either as a full page with a toolbar
 * or, when opened as a dialog, without it. It has the same emoji panel and bracket-code delete
 * behaviour as the reply dialog, but it submits through WriteVoiceCommentFragmentPresenter instead
 * of EventBus. The presenter is built in initView and receives this fragment as its view, so
 * progress, messages and leaving the screen go through the WriteVoiceCommentView methods here.
 * onCreate reads the arguments before onCreateView runs, so isDialog and the ids are set by the
 * time the layout is wired.
 */
package com.valviria.zdbooklibrary.ui.fragment.third.child.myreadvoice;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tb.emoji.Emoji;
import com.tb.emoji.EmojiUtil;
import com.valviria.booklibrarymvp.ui.base.BaseFragment;
import com.valviria.booklibrarymvp.ui.fragment.EmojiFragment;
import com.valviria.booklibrarymvp.utils.ImageUtil;
import com.valviria.booklibrarymvp.utils.ToastUtil;
import com.valviria.zdbooklibrary.R;
import com.valviria.zdbooklibrary.mvp.presenter.WriteVoiceCommentFragmentPresenter;
import com.valviria.zdbooklibrary.mvp.view.WriteVoiceCommentView;

import java.io.IOException;

/**
 * 写评论
 */
public class WriteVoiceCommentFragment extends BaseFragment implements WriteVoiceCommentView {

    private FrameLayout emojiFL;
    private ImageView closeIV;
    private EditText commentET;
    private ImageView emojiIV;
    private TextView submitTV;
    /**
     * Held on the fragment, so a rebuilt view reopens the panel in its last state.
     */
    private boolean showEmoji = false;

    /**
     * userId and productId come only from the arguments and are passed unchanged to
     * submitVoiceComment.
     */
    private int userId;
    private long productId;
    private EmojiFragment emojiFragment;
    private boolean isDialog = false;//是否是从弹复出去的
    private View weightV;
    private RelativeLayout toolbarRL;
    private ImageView backIV;
    private TextView titleTextView;
    private WriteVoiceCommentFragmentPresenter presenter;

    /**
     * Re-renders all the text through EmojiUtil so emoji codes appear as images, then moves the
     * cursor to the end; an IOException is printed and not rethrown.
     */
    private void displayTextView() {
        try {
            EmojiUtil.handlerEmojiText(commentET, commentET.getText().toString(), _mActivity);
            commentET.setSelection(commentET.getText().length());
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Looks up the toolbar views, sets the title, tints the library's back-arrow drawable white
     * and makes the arrow act like the system back press.
     */
    private void initToolbar(View view, String title) {
        toolbarRL = ((RelativeLayout) view.findViewById(R.id.toolbar));
        backIV = ((ImageView) view.findViewById(R.id.back_iv));
        titleTextView = ((TextView) view.findViewById(R.id.title_tv));
        titleTextView.setText(title);
        backIV.setImageDrawable(ImageUtil.tintDrawable(_mActivity,
                com.valviria.booklibrarymvp.R.drawable.ic_arrow_back_white_24dp, com.valviria.booklibrarymvp.R.color.white));
        backIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _mActivity.onBackPressed();
            }
        });
    }

    private void initView(View view) {
        initToolbar(view, "朗读评论");
        commentET = ((EditText) view.findViewById(R.id.comment_et));
        closeIV = ((ImageView) view.findViewById(R.id.close_iv));
        emojiIV = ((ImageView) view.findViewById(R.id.emoj_iv));
        submitTV = ((TextView) view.findViewById(R.id.submit_tv));
        emojiFL = ((FrameLayout) view.findViewById(R.id.emoji_fl));
        weightV = view.findViewById(R.id.view);

        emojiFragment = EmojiFragment.newInstance();
        // The emoji grid is a child fragment inside emoji_fl, so toggling emojiFL shows or hides
        // it.
        loadRootFragment(R.id.emoji_fl, emojiFragment);
        // In dialog mode the toolbar is hidden and weightV is shown in its place; as a page the
        // toolbar shows and weightV is gone.
        if (isDialog) {
            toolbarRL.setVisibility(View.GONE);
            weightV.setVisibility(View.VISIBLE);
        } else {
            toolbarRL.setVisibility(View.VISIBLE);
            weightV.setVisibility(View.GONE);
        }
        if (showEmoji) {
            emojiFL.setVisibility(View.VISIBLE);
        } else {
            emojiFL.setVisibility(View.GONE);
        }
        emojiFragment.setListener(new EmojiFragment.OnEmojiClickListener() {
            @Override
            public void onEmojiClick(@Nullable Emoji emoji) {
                if (emoji != null) {
                    int index = commentET.getSelectionStart();
                    Editable editable = commentET.getEditableText();

                    // 没有焦点直接添加到尾部
                    if (index < 0) {
                        editable.append(emoji.getContent());
                    } else {
                        editable.insert(index, emoji.getContent());
                    }
                }
                // Runs even when emoji is null, so the text is still re-rendered and the cursor
                // moved to the end.
                displayTextView();
            }

            @Override
            public void onEmojiDelete() {
                String text = commentET.getText().toString();
                if (text.isEmpty()) {
                    return;
                }
                // A trailing "]" marks an emoji code: for "ok[smile]" lastIndexOf("[") is 2, so
                // delete(2, 9) removes the whole code and leaves "ok".
                if ("]".equals(text.substring(text.length() - 1, text.length()))) {
                    int index = text.lastIndexOf("[");
                    // There is no "[" to pair with the "]", so only one character is deleted, as
                    // with the keyboard's delete key.
                    if (index == -1) {
                        int action = KeyEvent.ACTION_DOWN;
                        int code = KeyEvent.KEYCODE_DEL;
                        KeyEvent event = new KeyEvent(action, code);
                        commentET.onKeyDown(KeyEvent.KEYCODE_DEL, event);
                        displayTextView();
                        return;
                    }
                    commentET.getText().delete(index, text.length());
                    displayTextView();
                    return;
                }

                // For plain text, a synthetic DEL key-down deletes the character before the cursor
                // through the EditText's own key handling.
                int action = KeyEvent.ACTION_DOWN;
                int code = KeyEvent.KEYCODE_DEL;
                KeyEvent event = new KeyEvent(action, code);
                commentET.onKeyDown(KeyEvent.KEYCODE_DEL, event);
                displayTextView();
            }
        });

        closeIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _mActivity.onBackPressed();
            }
        });
        emojiIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (showEmoji) {
                    showEmoji = false;
                    emojiFL.setVisibility(View.GONE);
                } else {
                    showEmoji = true;
                    emojiFL.setVisibility(View.VISIBLE);
                }
            }
        });
        // Created here rather than in onCreate, so it exists only once a view has been built;
        // onDestroyView calls it and relies on this having run.
        presenter = new WriteVoiceCommentFragmentPresenter(_mActivity, this);
        submitTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String comment = commentET.getText().toString();
                if (comment.isEmpty()) {
                    showMessage("请输入评论");
                    return;
                }
                // The count is in UTF-16 chars, so each emoji counts at the full length of its
                // bracketed code.
                if (comment.length() > 200) {
                    showMessage("不能超过200字");
                    return;
                }
                // No dialog is shown here; any loading state and the return to the previous screen
                // come back through this fragment's view methods.
                presenter.submitVoiceComment(userId, productId, comment);
            }
        });
    }

    /**
     * isDialog decides whether the toolbar is shown; the keys must match the ones onCreate reads,
     * and missing arguments leave 0, 0 and false.
     */
    public static WriteVoiceCommentFragment newInstance(int userId, long productId, boolean isDialog) {

        Bundle args = new Bundle();
        args.putInt("userId", userId);
        args.putLong("productId", productId);
        args.putBoolean("isDialog", isDialog);

        WriteVoiceCommentFragment fragment = new WriteVoiceCommentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sets the field back to null so the next show builds a fresh dialog; with nothing showing,
     * the call does nothing.
     */
    @Override
    public void hideProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * Leaves the screen the same way the back arrow and close icon do.
     */
    @Override
    public void onBackFragment() {
        _mActivity.onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            userId = bundle.getInt("userId");
            productId = bundle.getLong("productId");
            isDialog = bundle.getBoolean("isDialog");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_write_voice_comment, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Dismisses the dialog and tears down the presenter before the superclass destroys the
        // view, so neither outlives it.
        hideProgressDialog();
        presenter.onDestroyView();
        super.onDestroyView();
    }

    @Override
    public void showContentView() {

    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void showLoadingView() {

    }

    /**
     * Also used by the submit handler for its own empty and too-long checks.
     */
    @Override
    public void showMessage(String message) {
        ToastUtil.showToast(message);
    }

    private ProgressDialog progressDialog;


    /**
     * Reuses an existing dialog and only updates its message; it is not cancelable, so it stays
     * until hideProgressDialog.
     */
    @Override
    public void showProgressDialog(String content) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(_mActivity);
            progressDialog.setCancelable(false);
        }
        progressDialog.setMessage(content);
        progressDialog.show();
    }
}
