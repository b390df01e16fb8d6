/*
 * Lets the user write a note on a BookNote passed in the launching Intent, together with a user
 * id, and then upload it. On submit the text must be non-empty and at most 100 chars. It is then
 * stored in the note's desc and sent through Util.uploadPDFBookNote while a progress dialog that
 * cannot be cancelled stays up. On success the server's note id is copied onto the local note and
 * the note is saved through DbBookUtil. For bookType 0 the FBReaderApp adds its highlighting, and
 * then the activity finishes. On failure the server message is shown in a toast and the screen
 * stays open.
 */
package org.geometerplus.android.fbreader.valviria.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.valviria.booklibrarymvp.model.bean.BookNote;
import com.valviria.booklibrarymvp.model.db.DbBookUtil;
import com.valviria.booklibrarymvp.utils.ImageUtil;
import com.valviria.booklibrarymvp.utils.JsonUtil;
import com.valviria.booklibrarymvp.utils.StatusBarUtil;
import com.valviria.booklibrarymvp.utils.ToastUtil;
import com.valviria.booklibrarymvp.view.BaseView;

import org.geometerplus.android.fbreader.libraryService.BookCollectionShadow;
import org.geometerplus.android.fbreader.valviria.util.Util;
import org.geometerplus.fbreader.Paths;
import org.geometerplus.fbreader.fbreader.FBReaderApp;
import org.geometerplus.zlibrary.core.application.ZLApplication;
import org.geometerplus.zlibrary.ui.android.R;

/**
 * description：写笔记
 */

public class WriteNoteActivity extends AppCompatActivity implements View.OnClickListener {

    private Toolbar mToolbar;
    private TextView mTitleTextView;
    private TextView tvContent;
    private TextView tvSubmit;
    private EditText etNote;

    /**
     * Reader application that receives the note highlighting after a successful upload.
     */
    private FBReaderApp mFBReaderApp;

    /**
     * Note from the "bookNote" extra. It is null when the extra is absent, and then submit does
     * nothing.
     */
    private BookNote mBookNote;
    /**
     * User id from the "userId" extra. It stays 0 when the extra is missing or the Intent is null.
     */
    private int mUserId = 0;

    private String mNoteText = "";

    private ProgressDialog progressDialog;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarDarkMode(this, true);
        setContentView(R.layout.activity_write_note);

        // The running application instance is used first. A new FBReaderApp, built from this
        // context's system paths and a new BookCollectionShadow, is created only when Instance()
        // returns null.
        mFBReaderApp = (FBReaderApp) ZLApplication.Instance();
        if (mFBReaderApp == null) {
            mFBReaderApp = new FBReaderApp(Paths.systemInfo(this), new BookCollectionShadow());
        }
        Intent intent = getIntent();
        if (intent != null) {
            mUserId = intent.getIntExtra("userId", 0);
            mBookNote = (BookNote) intent.getSerializableExtra("bookNote");
            Log.d("reader", " WriteNoteActivity bookNote:" + mBookNote);
        }
        // initView must run after the extras are read, because it fills the views from mBookNote.
        // The submit listener is set afterwards because tvSubmit is only looked up inside
        // initView.
        initView();

        tvSubmit.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initView() {

        mToolbar = findViewById(R.id.toolbar);
        mTitleTextView = findViewById(R.id.title_tv);
        tvContent = findViewById(R.id.content_tv);
        tvSubmit = findViewById(R.id.submit_tv);
        etNote = findViewById(R.id.note_et);

        mTitleTextView.setTextColor(getResources().getColor(R.color.black));
        mTitleTextView.setText("做笔记");

        mToolbar.setNavigationIcon(ImageUtil.tintDrawable(this,
                com.valviria.booklibrarymvp.R.drawable.ic_arrow_back_white_24dp, com.valviria.booklibrarymvp.R.color.grey));

        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The quoted content goes into tvContent and any existing desc goes into the editor, with
        // the cursor at its end so typing continues the old text.
        if (mBookNote != null) {
            tvContent.setText(mBookNote.content);
            etNote.setText(mBookNote.desc);
            etNote.setSelection(etNote.getText().length());
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (R.id.submit_tv == id) {
            // With no note there is nothing to attach the text to, so the tap is silently ignored.
            if (mBookNote == null) {
                return;
            }
            mNoteText = etNote.getText().toString();
            if (mNoteText.isEmpty()) {
                ToastUtil.showToast("请输入笔记内容");
                return;
            }
            // Length counts Java chars: a 101-char text is rejected with a toast, and exactly 100
            // passes.
            if (mNoteText.length() > 100) {
                ToastUtil.showToast("超出文字个数限制");
                return;
            }
            if (mBookNote != null) {
                mBookNote.desc = mNoteText;
                // The dialog ignores back presses and outside touches, so it stays up until one of
                // the upload callbacks hides it.
                showProgressDialog("加载中……");
                Util.uploadPDFBookNote(mBookNote, mUserId, new BaseView() {
                    @Override
                    public void onFail(int errCode, String errMsg) {
                        ToastUtil.showToast(errMsg);
                        hideProgressDialog();
                    }

                    @Override
                    public void onSuccess(String object) {
                        hideProgressDialog();
                        // Only serverBookNoteId is taken from the parsed response. The rest of the
                        // saved note, including the new desc, is the local object.
                        BookNote bookNote = JsonUtil.fromJson(object, BookNote.class);
                        mBookNote.serverBookNoteId = bookNote.serverBookNoteId;
                        DbBookUtil.getInstance().saveBookNote(mBookNote);

                        Log.d("reader", "WriteNoteActivity mBookNote desc:" + mBookNote.desc);
                        if (mBookNote.bookType == 0) {
                            if (mFBReaderApp != null) {
                                mFBReaderApp.addBookNoteHighlighting(mBookNote);
                            }
                        }
                        finish();
                    }
                });
            }

        }
    }

    /**
     * Each call builds a new dialog and overwrites the field, so hideProgressDialog dismisses only
     * the latest one.
     */
    private void showProgressDialog(String message) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    /**
     * The null check and the reset make a second call a no-op.
     */
    private void hideProgressDialog() {
        if (progressDialog != null){
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
}
