/*
 * Hosts the list of reader thoughts for one chapter in a full-screen window with no title bar. It
 * reads the user, book, chapter and mode extras from the launching intent, adds the current
 * chapter number from the shared reader application, and passes all of them to a
 * BookThoughtMainFragment loaded as the root fragment. Fragment transitions slide horizontally.
 */
package org.geometerplus.android.fbreader.valviria.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.valviria.booklibrarymvp.utils.StatusBarUtil;

import me.yokeyword.fragmentation.SupportActivity;
import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

import org.geometerplus.android.fbreader.valviria.ui.fragment.thought.BookThoughtMainFragment;
import org.geometerplus.fbreader.fbreader.FBReaderApp;
import org.geometerplus.zlibrary.core.application.ZLApplication;
import org.geometerplus.zlibrary.ui.android.R;

/**
 * 章节想法列表
 *
 */

public class BookChapterThoughtActivity extends SupportActivity {
    /**
     * Shared reader application instance, used here only to read the current chapter number.
     */
    private FBReaderApp mFBReaderApp;
    private int mUserId = 0;
    private long mBookId = 0;
    private int mWhich = 0;
    private String mChapterName = "";
    private String mBookType = "";
    private String mBookName = "";


    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarDarkMode(this, true);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_my_toc);


        // Taken from the process-wide application instance, so the chapter number comes from the
        // reader's global state rather than from the intent.
        mFBReaderApp = (FBReaderApp) ZLApplication.Instance();
        Intent intent = getIntent();
        // Without an intent, every field keeps its default. A missing string extra comes back as
        // null and overwrites the empty-string default.
        if (intent != null) {
            mUserId = intent.getIntExtra("userId", 0);
            mBookId = intent.getLongExtra("bookId", 0);
            mWhich = intent.getIntExtra("which", 0);
            mBookName = intent.getStringExtra("bookName");
            mChapterName = intent.getStringExtra("chapterName");
            mBookType = intent.getStringExtra("bookType");
        }

        int chapterNum = mFBReaderApp.getChapterNum();

        // Runs only on a fresh start. After recreation the fragment framework restores the
        // existing root fragment, and loading another one would stack a duplicate on top of it.
        if (savedInstanceState == null) {
            loadRootFragment(R.id.fl_container, BookThoughtMainFragment.newInstance(mUserId, mBookId,
                    mChapterName, chapterNum, mWhich, mBookName, mBookType));
        }
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        // 设置横向动画
        return new DefaultHorizontalAnimator();
    }
}
