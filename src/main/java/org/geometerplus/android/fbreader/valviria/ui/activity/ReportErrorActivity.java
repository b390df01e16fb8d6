/*
 * Lets the user report an error in a passage. The chapter name and passage text arrive as intent
 * extras and are shown read-only, and the user types a description. The submit button validates
 * that description before passing the user, book, text, description and chapter number to
 * ReportErrorPresenter. The presenter answers through the BaseView callbacks: success closes the
 * screen, and failure shows the message as a toast and leaves the form open for another try.
 */
package org.geometerplus.android.fbreader.valviria.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.valviria.booklibrarymvp.utils.ImageUtil;
import com.valviria.booklibrarymvp.utils.ToastUtil;
import com.valviria.booklibrarymvp.view.BaseView;

import org.geometerplus.android.fbreader.valviria.presenter.ReportErrorPresenter;
import org.geometerplus.zlibrary.ui.android.R;

/**
 * 段落纠错
 *
 */

public class ReportErrorActivity extends Activity implements BaseView {
    private ReportErrorPresenter mPresenter;
    private Toolbar mToolbar;
    private TextView tvChapter, tvContent, tvSubmit;
    private EditText etDesc;
    private TextView mTitleTextView;

    private long mBookId;
    /**
     * Starts out empty but becomes null if the launching intent lacks the extra.
     */
    private String mBookContent = "";
    private String mChapter = "";
    private int mChapterNum = 0;
    private int mUserId;


    private void initView() {
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mTitleTextView = (TextView) findViewById(R.id.title_tv);
        tvChapter = (TextView) findViewById(R.id.book_chapter_tv);
        tvContent = (TextView) findViewById(R.id.book_content_tv);
        etDesc = (EditText) findViewById(R.id.error_desc_et);
        tvSubmit = (TextView) findViewById(R.id.submit_tv);

        mTitleTextView.setText("纠错");

        tvContent.setText(mBookContent);
        tvChapter.setText(mChapter);

        mToolbar.setNavigationIcon(ImageUtil.tintDrawable(this,
                com.valviria.booklibrarymvp.R.drawable.ic_arrow_back_white_24dp, com.valviria.booklibrarymvp.R.color.grey));
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Length is checked on the raw text, so whitespace counts; a single space passes
                // the first check.
                String errorDesc = etDesc.getText().toString();
                // Accepted descriptions are 1 to 100 characters long. For example, 0 characters
                // shows the empty prompt and 101 characters shows the too-long prompt, and both
                // return without sending a request.
                if (errorDesc.length() < 1) {
                    ToastUtil.showToast("请输入错误描述");
                    return;
                }

                if (errorDesc.length() > 100) {
                    ToastUtil.showToast("输入字数过长");
                    return;
                }

                mPresenter.submitBookBug(mUserId, mBookId, mBookContent, errorDesc, mChapterNum);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_error);

        Intent intent = getIntent();
        if (intent != null) {
            mBookContent = intent.getStringExtra("bookContent");
            mChapter = intent.getStringExtra("chapterName");
            mUserId = intent.getIntExtra("userId", 0);
            mBookId = intent.getLongExtra("bookId", 0);
            mChapterNum = intent.getIntExtra("chapterNum", 0);
        }

        // Created before initView, whose submit listener calls it.
        mPresenter = new ReportErrorPresenter(this);

        initView();
    }

    @Override
    public void onFail(int failType, String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    public void onSuccess(String strResult) {
        // Any success closes the screen; the result string itself is not read.
        finish();
    }


}
