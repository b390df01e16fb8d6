/*
 * Lets the user write a reading thought about a BookThought passed in the Intent along with a user
 * id. The book name, quoted content and a chapter line come from that object. The user types a
 * description, may insert emoji from an EmojiFragment panel shown below the editor, and can mark
 * the thought private with a checkbox. Emoji are inserted as their text content, and after each
 * insert or delete displayTextView re-renders the editor through EmojiUtil. On submit the
 * description (1 to 200 chars) and the isPublic flag are written to the thought and uploaded
 * through Util.uploadBookThought. On success the server id is copied over, the thought is inserted
 * into the local database, highlighting is added for bookType 0, a
 * PDFBookThoughtUploadSuccessEvent is posted, and the activity finishes.
 */
package org.geometerplus.android.fbreader.valviria.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.tb.emoji.Emoji;
import com.tb.emoji.EmojiUtil;
import com.valviria.booklibrarymvp.model.bean.BookThought;
import com.valviria.booklibrarymvp.model.db.DbBookUtil;
import com.valviria.booklibrarymvp.ui.fragment.EmojiFragment;
import com.valviria.booklibrarymvp.utils.ImageUtil;
import com.valviria.booklibrarymvp.utils.JsonUtil;
import com.valviria.booklibrarymvp.utils.StatusBarUtil;
import com.valviria.booklibrarymvp.utils.ToastUtil;
import com.valviria.booklibrarymvp.view.BaseView;

import java.io.IOException;

import me.yokeyword.fragmentation.SupportActivity;

import org.geometerplus.android.fbreader.libraryService.BookCollectionShadow;
import org.geometerplus.android.fbreader.valviria.ui.event.PDFBookThoughtUploadSuccessEvent;
import org.geometerplus.android.fbreader.valviria.util.Util;
import org.geometerplus.fbreader.Paths;
import org.geometerplus.fbreader.fbreader.FBReaderApp;
import org.geometerplus.zlibrary.core.application.ZLApplication;
import org.geometerplus.zlibrary.ui.android.R;
import org.greenrobot.eventbus.EventBus;

/**
 * description：读后感的编写
 */
public class WriteThoughtActivity extends SupportActivity implements View.OnClickListener {
    private Toolbar mToolbar;
    private CheckBox cbPrivate;
    private EditText etThought;
    private TextView tvContent;
    private TextView tvChapter;
    private TextView tvSubmit;
    private ImageView ivEmoj;
    private LinearLayout llRoot;
    private FrameLayout emojiFL;
    private TextView mTitleTextView;

    /**
     * Panel hosted in emoji_fl. Its clicks reach etThought through the listener set in initView.
     */
    private EmojiFragment emojiFragment;

    private FBReaderApp mFBReaderApp;

    private BookThought mBookThought;
    private int mUserId = 0;

    private String mDescription = "";
    /**
     * Starts at 1 and is changed only by the checkbox listener: checked sets 0, unchecked sets 1.
     */
    private int mIsPublic = 1;

    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarDarkMode(this, true);
        setContentView(R.layout.activity_write_thought);

        mFBReaderApp = (FBReaderApp) ZLApplication.Instance();
        if (mFBReaderApp == null) {
            mFBReaderApp = new FBReaderApp(Paths.systemInfo(this), new BookCollectionShadow());
        }
        Intent intent = getIntent();
        if (intent != null) {
            mUserId = intent.getIntExtra("userId", 0);
            mBookThought = (BookThought) intent.getSerializableExtra("bookThought");
        }

        initView();
    }

    /**
     * The whole editor text is re-rendered through EmojiUtil and the cursor is then moved to the
     * end, even when the emoji was inserted mid-text. An IOException is only printed, so the
     * cursor is not moved in that case.
     */
    private void displayTextView() {
        try {
            EmojiUtil.handlerEmojiText(etThought, etThought.getText().toString(), WriteThoughtActivity.this);
            etThought.setSelection(etThought.getText().length());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts false, so initView hides emoji_fl. A tap on the emoji icon flips this flag and the
     * panel's visibility together.
     */
    private boolean showEmoji = false;

    private void initView() {
        mToolbar = findViewById(R.id.toolbar);
        mTitleTextView = findViewById(R.id.title_tv);
        llRoot = findViewById(R.id.root);
        cbPrivate = findViewById(R.id.private_cb);
        etThought = findViewById(R.id.thought_et);
        tvContent = findViewById(R.id.content_tv);
        tvChapter = findViewById(R.id.chapter_tv);
        tvSubmit = findViewById(R.id.submit_tv);
        ivEmoj = findViewById(R.id.emoj_iv);

        emojiFL = findViewById(R.id.emoji_fl);
        emojiFragment = EmojiFragment.newInstance();
        // Attaches the fragment into the emoji_fl container before the listener is set on it.
        loadRootFragment(R.id.emoji_fl ,emojiFragment);

        mToolbar.setNavigationIcon(ImageUtil.tintDrawable(this,
                com.valviria.booklibrarymvp.R.drawable.ic_arrow_back_white_24dp, com.valviria.booklibrarymvp.R.color.grey));

        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        if (showEmoji) {
            emojiFL.setVisibility(View.VISIBLE);
        } else {
            emojiFL.setVisibility(View.GONE);
        }


        emojiFragment.setListener(new EmojiFragment.OnEmojiClickListener() {
            @Override
            public void onEmojiClick(Emoji emojiItem) {
                if (emojiItem != null) {
                    // getSelectionStart is -1 when the editor has no cursor, and then the emoji is
                    // appended at the end instead.
                    int pos = etThought.getSelectionStart();
                    Editable editable = etThought.getEditableText();
                    if (pos < 0) {
                        editable.append(emojiItem.getContent());
                    } else {
                        editable.insert(pos, emojiItem.getContent());
                    }
                }
                // Runs even when emojiItem is null, which simply re-renders the unchanged text.
                displayTextView();
            }

            @Override
            public void onEmojiDelete() {

                // Emoji deletion always works from the end of the text, not from the cursor
                // position.
                String text = etThought.getText().toString();
                if (text.isEmpty()) {
                    return;
                }

                // A trailing ']' is treated as the end of an emoji token, and everything from the
                // last '[' onward is removed at once. For example, "ab[xy]" has lastIndexOf("[") =
                // 2, so delete(2, 6) leaves "ab".
                if ("]".equals(text.substring(text.length() - 1, text.length()))) {
                    int index = text.lastIndexOf("[");
                    // A ']' with no '[' anywhere before it is plain text, so only one character is
                    // deleted, the same way the else branch does it.
                    if (index == -1) {
                        int action = KeyEvent.ACTION_DOWN;
                        int code = KeyEvent.KEYCODE_DEL;
                        KeyEvent event = new KeyEvent(action, code);
                        // Feeding a DEL key event to the EditText deletes as a Backspace press
                        // would at the current cursor.
                        etThought.onKeyDown(KeyEvent.KEYCODE_DEL, event);
                        displayTextView();
                        return;
                    }
                    etThought.getText().delete(index, text.length());
                    displayTextView();
                } else {
                    int action = KeyEvent.ACTION_DOWN;
                    int code = KeyEvent.KEYCODE_DEL;
                    KeyEvent event = new KeyEvent(action, code);
                    etThought.onKeyDown(KeyEvent.KEYCODE_DEL, event);
                    displayTextView();
                }
            }
        });


        cbPrivate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    mIsPublic = 0;
                } else {
                    mIsPublic = 1;
                }

            }
        });


        mTitleTextView.setTextColor(getResources().getColor(R.color.black));
        if (mBookThought != null) {
            mTitleTextView.setText(mBookThought.bookName);
            tvContent.setText(mBookThought.content);
            // The chapter line is a fixed prefix, then chapterNum, a fixed marker, and the chapter
            // name.
            tvChapter.setText("第" + mBookThought.chapterNum + "章" + mBookThought.chapter);
        }

        tvSubmit.setOnClickListener(this);
        ivEmoj.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The emoji icon toggles the panel. The flag and the visibility are always changed
        // together, so they stay in step.
        if (R.id.emoj_iv == id) {
            if (showEmoji) {
                showEmoji = false;
                emojiFL.setVisibility(View.GONE);
            } else {
                showEmoji = true;
                emojiFL.setVisibility(View.VISIBLE);
            }
        } else if (R.id.submit_tv == id) {
            mDescription = etThought.getText().toString();
            if (mDescription.isEmpty()) {
                ToastUtil.showToast("请输入您的想法");
                return;
            }
            // The limit counts Java chars, so emoji inserted as text content count toward the 200.
            if (mDescription.length() > 200) {
                ToastUtil.showToast("超出文字个数限制");
                return;
            }
            // With a null thought, a submit that passes validation does nothing and shows no
            // dialog.
            if (mBookThought != null) {
                mBookThought.description = mDescription;
                mBookThought.isPublic = mIsPublic;
                showProgressDialog();
                //上传读后感
                Util.uploadBookThought(mBookThought, mUserId, new BaseView() {
                    @Override
                    public void onFail(int errCode, String errMsg) {
                        ToastUtil.showToast(errMsg);
                        hideProgressDialog();
                    }

                    @Override
                    public void onSuccess(String object) {
                        hideProgressDialog();
                        // Only serverThoughtId is taken from the response. The other fields stay
                        // as they were locally.
                        BookThought bookThought = JsonUtil.fromJson(object, BookThought.class);
                        mBookThought.serverThoughtId = bookThought.serverThoughtId;
                        // The value returned by insertBookThought becomes the thought's id before
                        // it is used for highlighting and the event.
                        mBookThought.id = DbBookUtil.getInstance().insertBookThought(mBookThought);
                        if (mBookThought.bookType == 0) {
                            if (mFBReaderApp != null) {
                                mFBReaderApp.addBookThoughtHighlighting(mBookThought);
                            }
                        }
                        // Tells EventBus subscribers the thought's pageIndex after the local save.
                        EventBus.getDefault().post(new PDFBookThoughtUploadSuccessEvent(mBookThought.pageIndex));

                        finish();
                    }
                });
            }
        }

    }

    /**
     * A dialog is created only when none is showing, so repeated calls do not stack dialogs.
     * hideProgressDialog resets the field to allow the next one.
     */
    public void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setMessage("加载中……");
            progressDialog.show();
        }
    }

    public void hideProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
}
