/*
 * Shows one reader's thought and a reply box with an emoji panel, then sends the typed reply.
 * onCreate reads the arguments written by newInstance, starts an asynchronous fetch of the thought
 * and creates the presenter with this fragment as its BaseView. When the fetch succeeds, its
 * callback fills the header views through refreshUi. onCreateView builds the views and wires the
 * emoji panel, whose clicks edit etReply and redraw it through displayTextView. Pressing submit
 * hands the text to the presenter, and this fragment's onSuccess or onFail handles the result.
 */
package org.geometerplus.android.fbreader.valviria.ui.fragment.thought;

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
import androidx.appcompat.widget.Toolbar;

import com.tb.emoji.Emoji;
import com.tb.emoji.EmojiUtil;
import com.valviria.booklibrarymvp.model.bean.BookThought;
import com.valviria.booklibrarymvp.ui.base.BaseBackFragment;
import com.valviria.booklibrarymvp.ui.fragment.EmojiFragment;
import com.valviria.booklibrarymvp.ui.myview.GlideCircleTransform;
import com.valviria.booklibrarymvp.utils.CollectionUtil;
import com.valviria.booklibrarymvp.utils.ImageLoaderUtil;
import com.valviria.booklibrarymvp.utils.JsonUtil;
import com.valviria.booklibrarymvp.utils.TimeUtil;
import com.valviria.booklibrarymvp.utils.ToastUtil;
import com.valviria.booklibrarymvp.view.BaseView;

import java.io.IOException;
import java.util.List;

import org.geometerplus.android.fbreader.valviria.ui.event.BookThoughtReplyRefreshEvent;
import org.geometerplus.android.fbreader.valviria.ui.presenter.ReplyThoughtPresenter;
import org.geometerplus.android.fbreader.valviria.util.Util;
import org.geometerplus.zlibrary.ui.android.R;
import org.greenrobot.eventbus.EventBus;

/**
 * 回复想法
 */

public class ReplyThoughtFragment extends BaseBackFragment implements BaseView, View.OnClickListener {

    private Toolbar mToolbar;
    private TextView mTitleTextView;
    private TextView tvSubmit;
    private EditText etReply;//回复
    private ImageView ivHeader;//头像
    private TextView tvUserName;//用户名
    private TextView tvTime;//时间
    private TextView tvLikeCount;//喜欢
    private TextView tvUnlikeCount;//不喜欢
    private TextView tvPublic;//公开，私密
    private ImageView ivPublic;//公开，私密图标
    private TextView tvChapter;//章节
    private TextView tvThoughtCount;//想法数量
    private TextView tvContent;//想法内容
    private ImageView ivEmoj;//表情
    private FrameLayout emojiFL;//表情容器
    /**
     * Chapter title from the "chapterNum" argument, shown after the chapter index in refreshUi.
     */
    private String chapterNum;
    private EmojiFragment emojiFragment;

    private ReplyThoughtPresenter mPresenter;
    private int mUserId;         //用户Id
    private long mBookId;        //书本id
    private long mThoughtId;     //想法id
    /**
     * Above zero means the reply answers another reply, so the hint names mSendName; otherwise the
     * hint names the thought's author.
     */
    private long mReplyId;       //回复的id
    private String mReplyContent = "";//回复的内容
    /**
     * Set to mUserId in onCreate, so the reply is always sent as the current user.
     */
    private int mSenderId;//回复人Id
    private String mBookName = "";
    /**
     * Stays null until the fetch in onCreate succeeds; refreshUi reads it without a check.
     */
    private BookThought mBookThought;
    private int mBookThoughtCount = 0;
    private String mSendName = "";
    /**
     * -1 means no paragraph, which leaves the paragraph part out of the chapter label; onCreate
     * overwrites it from the arguments.
     */
    private int paragraphIndex = -1;

    private int chapterIndex = 0;
    private int pageIndex = 0;

    /**
     * Kept on the fragment rather than the view, so initView can restore the panel's visibility
     * when the view is rebuilt.
     */
    private boolean showEmoji = false;

    /**
     * Runs EmojiUtil over the whole text again so that inserted emoji codes render, then puts the
     * cursor at the end; if the handler throws IOException, the trace is printed and the cursor is
     * not moved.
     */
    private void displayTextView() {
        try {
            EmojiUtil.handlerEmojiText(etReply, etReply.getText().toString(), _mActivity);
            etReply.setSelection(etReply.getText().length());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void initView(View view) {
        mToolbar = view.findViewById(R.id.toolbar);
        mTitleTextView = view.findViewById(R.id.title_tv);
        tvSubmit = view.findViewById(R.id.submit_tv);
        etReply = view.findViewById(R.id.reply_et);
        ivHeader = (ImageView) view.findViewById(R.id.header_iv);
        tvUserName = (TextView) view.findViewById(R.id.user_name_tv);
        tvTime = (TextView) view.findViewById(R.id.time_tv);
        tvLikeCount = (TextView) view.findViewById(R.id.like_count_tv);
        tvUnlikeCount = (TextView) view.findViewById(R.id.unlike_count_tv);
        tvPublic = (TextView) view.findViewById(R.id.publish_status_tv);
        ivPublic = (ImageView) view.findViewById(R.id.publish_iv);
        tvChapter = (TextView) view.findViewById(R.id.chapter_tv);
        tvThoughtCount = (TextView) view.findViewById(R.id.thought_count_tv);
        tvContent = (TextView) view.findViewById(R.id.content_tv);
        ivEmoj = (ImageView) view.findViewById(R.id.emoj_iv);
        emojiFL = (FrameLayout) view.findViewById(R.id.emoji_fl);
        // A new EmojiFragment is created and loaded into emoji_fl each time the view is built.
        emojiFragment = EmojiFragment.newInstance();
        loadRootFragment(R.id.emoji_fl, emojiFragment);
        if (showEmoji) {
            emojiFL.setVisibility(View.VISIBLE);
        } else {
            emojiFL.setVisibility(View.GONE);
        }
        initToolbarNav(mToolbar);
        mTitleTextView.setText(mBookName);
        emojiFragment.setListener(new EmojiFragment.OnEmojiClickListener() {
            @Override
            public void onEmojiClick(Emoji emoji) {
                if (emoji != null) {
                    // getSelectionStart gives -1 when the field has no cursor, and then the emoji
                    // is appended instead of inserted.
                    int index = etReply.getSelectionStart();
                    Editable editable = etReply.getEditableText();
                    if (index < 0) {
                        editable.append(emoji.getContent());
                    } else {
                        editable.insert(index, emoji.getContent());
                    }
                }
                // Runs even when emoji is null, so the text is redrawn in every case.
                displayTextView();
            }

            @Override
            public void onEmojiDelete() {
                String text = etReply.getText().toString();
                if (text.isEmpty()) {
                    return;
                }
                // A trailing ']' marks a bracketed code, which is removed whole: for "ab[xy]",
                // lastIndexOf("[") is 2 and delete(2, 6) leaves "ab". The check looks at the end
                // of the text, not at the cursor.
                if ("]".equals(text.substring(text.length() - 1, text.length()))) {
                    int index = text.lastIndexOf("[");
                    // A ']' with no '[' before it is handled like an ordinary character.
                    if (index == -1) {
                        KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                        etReply.onKeyDown(KeyEvent.KEYCODE_DEL, event);
                        displayTextView();
                        return;
                    }
                    etReply.getText().delete(index, text.length());
                    displayTextView();
                    return;
                }
                // For any other last character, a simulated delete key press removes one character
                // before the cursor, as the keyboard would.
                KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                etReply.onKeyDown(KeyEvent.KEYCODE_DEL, event);
                displayTextView();
            }
        });
        tvSubmit.setOnClickListener(this);
        ivEmoj.setOnClickListener(this);
    }

    public ReplyThoughtFragment() {

    }

    /**
     * Keys must match those read in onCreate; thoughtCount is stored as "bookCount" and
     * chapterTitle as "chapterNum". pageIndex is stored as well.
     */
    public static ReplyThoughtFragment newInstance(int userId, long bookId, String bookName, String chapterTitle, int thoughtCount, long bookThoughtId, long replyId, String sendName, int paragraphIndex, int chapterIndex, int pageIndex) {
        Bundle args = new Bundle();
        args.putInt("userId", userId);
        args.putLong("bookThoughtId", bookThoughtId);
        args.putLong("bookId", bookId);
        args.putString("bookName", bookName);
        args.putLong("replyId", replyId);
        args.putString("chapterNum", chapterTitle);
        args.putInt("bookCount", thoughtCount);
        args.putString("sendName", sendName);
        args.putInt("paragraphIndex", paragraphIndex);
        args.putInt("chapterIndex", chapterIndex);
        args.putInt("pageIndex", pageIndex);
        ReplyThoughtFragment fragment = new ReplyThoughtFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void refreshUi() {
        if (mReplyId > 0) {
            // Needs mSendName from the arguments, which defaults to "" when absent.
            etReply.setHint("回复 " + mSendName);
        } else {
            etReply.setHint("回复 " + mBookThought.nickName);
        }
        tvContent.setText("" + mBookThought.content);
        tvChapter.setText(chapterNum);
        // Example: chapterIndex 3, chapterNum "X" and paragraphIndex 5 give "第3章X  第5段"; with
        // paragraphIndex -1 the label is "第3章X".
        if (paragraphIndex == -1) {
            tvChapter.setText("第" + chapterIndex + "章" + chapterNum);
        } else {
            tvChapter.setText("第" + chapterIndex + "章" + chapterNum + "  第" + paragraphIndex + "段");
        }
        // The count comes from the "bookCount" argument, not from the fetched thought.
        tvThoughtCount.setText("共" + mBookThoughtCount + "条");

        ImageLoaderUtil.ImageLoader(ivHeader, mBookThought.getHeaderUrl(), new GlideCircleTransform(_mActivity));
        tvUserName.setText(mBookThought.nickName);
        tvTime.setText(TimeUtil.DateToString(mBookThought.time));
        tvLikeCount.setText("" + mBookThought.likeCount);
        tvUnlikeCount.setText("" + mBookThought.unlikeCount);
        // Only the value 1 counts as public; any other value shows the private text and lock icon.
        if (mBookThought.isPublic == 1) {
            tvPublic.setText("公开");
            ivPublic.setImageResource(R.drawable.icon_gk);
        } else {
            tvPublic.setText("私密");
            ivPublic.setImageResource(R.drawable.lock_close);
        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.submit_tv == id) {
            // The raw text, including any bracketed emoji codes, is sent as typed; this method
            // makes no empty or length check.
            mReplyContent = etReply.getText().toString();
            mPresenter.sendBookThoughtReply(mUserId, mThoughtId, mSenderId, mReplyContent, mReplyId);
        } else if (R.id.emoj_iv == id) {
            // Flips the panel each tap; the flag and the visibility are changed together so
            // initView can restore them.
            if (showEmoji) {
                showEmoji = false;
                emojiFL.setVisibility(View.GONE);
            } else {
                showEmoji = true;
                emojiFL.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mUserId = bundle.getInt("userId");
            mSenderId = mUserId;
            mThoughtId = bundle.getLong("bookThoughtId");
            mBookId = bundle.getLong("bookId");
            mBookName = bundle.getString("bookName");
            mReplyId = bundle.getLong("replyId");
            chapterNum = bundle.getString("chapterNum");
            mBookThoughtCount = bundle.getInt("bookCount");
            mSendName = bundle.getString("sendName", "");
            paragraphIndex = bundle.getInt("paragraphIndex");
            chapterIndex = bundle.getInt("chapterIndex");
            pageIndex = bundle.getInt("pageIndex");
            // If the array is empty, the thought never arrives and the header stays unfilled; a
            // failure is ignored and not shown.
            Util.getBookOneThought(mUserId, mBookId, mThoughtId, new BaseView() {
                @Override
                public void onSuccess(String json) {
                    BookThought[] array = JsonUtil.fromJson(json, BookThought[].class);
                    List<BookThought> bookArray = CollectionUtil.asList(array);
                    // Only the first element is used, even if the server returns more than one.
                    if (bookArray != null && bookArray.size() > 0) {
                        mBookThought = bookArray.get(0);
                        refreshUi();
                    }
                }

                @Override
                public void onFail(int type, String message) {

                }
            });
        }
        // Created whether or not arguments exist, so onClick can always reach it.
        mPresenter = new ReplyThoughtPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_reply_thought, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onFail(int type, String message) {
        ToastUtil.showToast(message);
    }

    @Override
    public void onSuccess(String json) {
        // Hides the keyboard first, then posts the event so that listeners can reload the reply
        // list, then leaves this screen.
        hideSoftInput();
        EventBus.getDefault().post(new BookThoughtReplyRefreshEvent());
        _mActivity.onBackPressed();
    }
}
