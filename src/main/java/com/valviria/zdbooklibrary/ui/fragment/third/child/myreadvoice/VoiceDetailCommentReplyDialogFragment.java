/*
 * Lets the user write a reply to a comment, with an emoji panel for inserting and deleting emoji
 * codes, and hands the text off through EventBus rather than sending it itself. Arguments from
 * newInstance are read in onCreate, and the view is built and wired in initView. A submit posts a
 * VoiceDetailCommentReplySubmitEvent carrying the item position, the text and the reply id, then
 * shows a blocking progress dialog. That dialog stays up until a VoiceCommentReplyWriteFinishEvent
 * arrives, which closes it and pops the screen. EventBus registration follows the view's lifetime:
 * it is registered in initView and unregistered in onDestroyView.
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
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tb.emoji.Emoji;
import com.tb.emoji.EmojiUtil;
import com.valviria.booklibrarymvp.ui.base.BaseFragment;
import com.valviria.booklibrarymvp.ui.fragment.EmojiFragment;
import com.valviria.booklibrarymvp.utils.ToastUtil;
import com.valviria.zdbooklibrary.R;
import com.valviria.zdbooklibrary.ui.event.VoiceCommentReplyWriteFinishEvent;
import com.valviria.zdbooklibrary.ui.event.VoiceDetailCommentReplySubmitEvent;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class VoiceDetailCommentReplyDialogFragment extends BaseFragment {

    private FrameLayout emojiFL;
    private ImageView closeIV;
    private EditText commentET;
    private ImageView emojiIV;
    private TextView submitTV;
    /**
     * Kept on the fragment rather than the view, so initView restores the panel's open or closed
     * state when the view is rebuilt.
     */
    private boolean showEmoji = false;
    private int childItemPosition;//第几个item
    private long replyId;//回复的id

    private EmojiFragment emojiFragment;
    /**
     * Re-renders the whole text through EmojiUtil so bracketed emoji codes show as images, then
     * puts the cursor at the end, even after a mid-text insert; an IOException from the renderer
     * is only printed.
     */
    private void displayTextView() {
        try {
            EmojiUtil.handlerEmojiText(commentET, commentET.getText().toString(), _mActivity);
            commentET.setSelection(commentET.getText().length());
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    private void initView(View view) {
        // Runs on every onCreateView, and the unregister in onDestroyView keeps it balanced, since
        // EventBus refuses to register a subscriber that is still registered.
        EventBus.getDefault().register(this);
        closeIV = ((ImageView) view.findViewById(R.id.close_iv));
        commentET = ((EditText) view.findViewById(R.id.comment_et));
        emojiIV = ((ImageView) view.findViewById(R.id.emoj_iv));
        submitTV = ((TextView) view.findViewById(R.id.submit_tv));
        emojiFL = ((FrameLayout) view.findViewById(R.id.emoji_fl));

        emojiFragment = EmojiFragment.newInstance();
        // The emoji grid lives as a child fragment inside emoji_fl, so changing emojiFL's
        // visibility shows or hides it.
        loadRootFragment(R.id.emoji_fl, emojiFragment);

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
                // Runs even when emoji is null, so such a click still re-renders the text and
                // moves the cursor to the end.
                displayTextView();
            }

            @Override
            public void onEmojiDelete() {
                String text = commentET.getText().toString();
                if (text.isEmpty()) {
                    return;
                }
                // A trailing "]" is taken as the end of an emoji code: for "hi[smile]"
                // lastIndexOf("[") is 2, so delete(2, 9) removes the whole code and leaves "hi".
                if ("]".equals(text.substring(text.length() - 1, text.length()))) {
                    int index = text.lastIndexOf("[");
                    // There is a "]" but no "[" before it, so there is no code to strip; it falls
                    // back to deleting one character, like the keyboard's delete key.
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

                // Plain trailing text: a synthetic DEL key-down goes through the EditText's own
                // key handling, which deletes the character before the cursor.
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
        submitTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String comment = commentET.getText().toString();
                if (comment.isEmpty()) {
                    ToastUtil.showToast("请输入评论");
                    return;
                }
                // length() counts UTF-16 chars, so an emoji counts by the full length of its
                // bracketed code, not as one.
                if (comment.length() > 200) {
                    ToastUtil.showToast("不能超过200字");
                    return;
                }
                // The dialog is not cancelable, so the user waits until the finish event arrives
                // or the view is destroyed.
                showProgressDialog("正在加载……");
                // Only posts the event; sending the reply and posting the finish event are left to
                // whichever subscriber handles it.
                EventBus.getDefault().post(new VoiceDetailCommentReplySubmitEvent(childItemPosition, comment,replyId));
            }
        });
    }

    /**
     * These keys must match the ones onCreate reads; if no arguments are set, both fields stay 0.
     */
    public static VoiceDetailCommentReplyDialogFragment newInstance(int childItemPosition,long replyId) {

        Bundle args = new Bundle();
        args.putInt("childItemPosition", childItemPosition);
        args.putLong("replyId",replyId);
        VoiceDetailCommentReplyDialogFragment fragment = new VoiceDetailCommentReplyDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The method name only echoes the event type; EventBus picks the handler by its parameter
     * type.
     */
    @Subscribe
    public void VoiceCommentReplyWriteFinishEvent(VoiceCommentReplyWriteFinishEvent event) {
        hideProgressDialog();
        _mActivity.onBackPressed();
    }

    /**
     * Created lazily by showProgressDialog and set back to null on hide, so a later show builds a
     * new dialog.
     */
    private ProgressDialog progressDialog;

    public void hideProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            childItemPosition = bundle.getInt("childItemPosition");
            replyId = bundle.getLong("replyId");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_reply_comment, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Dismisses any dialog still showing so it does not outlive the view.
        hideProgressDialog();

    }

    public void showProgressDialog(String content) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(_mActivity);
            progressDialog.setCancelable(false);
        }
        progressDialog.setMessage(content);
        progressDialog.show();
    }
}
