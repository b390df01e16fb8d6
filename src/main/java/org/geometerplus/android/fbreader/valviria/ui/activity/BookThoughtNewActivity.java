/*
 * Hosts the thoughts for one paragraph. It reads the user, book, chapter and paragraph extras,
 * fills in a missing chapter name from the reader's current table-of-contents entry, and loads a
 * BookParagraphThoughtFragment as the root fragment. While the activity is alive, it listens on
 * the default EventBus for deletion events and removes each deleted thought from the shared reader
 * application. Registration happens in onCreate and is undone in onDestroy.
 */
package org.geometerplus.android.fbreader.valviria.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.valviria.booklibrarymvp.utils.StatusBarUtil;

import me.yokeyword.fragmentation.SupportActivity;
import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

import org.geometerplus.android.fbreader.valviria.ui.event.DeleteBookThoughtEventSuccess;
import org.geometerplus.android.fbreader.valviria.ui.fragment.thought.BookParagraphThoughtFragment;
import org.geometerplus.fbreader.bookmodel.TOCTree;
import org.geometerplus.fbreader.fbreader.FBReaderApp;
import org.geometerplus.zlibrary.core.application.ZLApplication;
import org.geometerplus.zlibrary.ui.android.R;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 段落想法
 *
 */

public class BookThoughtNewActivity extends SupportActivity {
    private FBReaderApp mFBReaderApp;
    private int mUserId = 0;
    private long mBookId = 0;
    private String mChapterName = "";
    private String mBookType = "";
    private String mBookName = "";
    /**
     * Paragraph whose thoughts are shown; it is 0 when the extra is absent.
     */
    private int mParragraphIndex = 0;


    /**
     * EventBus calls this for each posted DeleteBookThoughtEventSuccess while the activity is
     * registered. The null check covers an event that arrives before mFBReaderApp is assigned.
     */
    @Subscribe
    public void deleteBookThoughtEventSuccess(DeleteBookThoughtEventSuccess event){
        if (mFBReaderApp != null){
            mFBReaderApp.removeBookThought(event.bookThoughtId);//删除段落想法
        }
    }

    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtil.setStatusBarDarkMode(this, true);

        setContentView(R.layout.activity_book_thought_paragraph);
        // Registered before mFBReaderApp is set, which is why the event handler checks that field
        // for null.
        EventBus.getDefault().register(this);

        mFBReaderApp = (FBReaderApp) ZLApplication.Instance();
        Intent intent = getIntent();
        if (intent != null) {
            mUserId = intent.getIntExtra("userId", 0);
            mBookId = intent.getLongExtra("bookId", 0);
            mBookName = intent.getStringExtra("bookName");
            mChapterName = intent.getStringExtra("chapterName");
            mBookType = intent.getStringExtra("bookType");
            mParragraphIndex = intent.getIntExtra("paragraphIndex", 0);
        }

        int chapterNum = mFBReaderApp.getChapterNum();

        // getStringExtra returns null only when the extra is absent, so only a missing name falls
        // back here and an empty name is kept. If there is no current TOC element, the name stays
        // null.
        if (mChapterName == null) {
            TOCTree treeItem = mFBReaderApp.getCurrentTOCElement();
            if (treeItem != null) {
                mChapterName = treeItem.getText();
            }
        }

        if (savedInstanceState == null) {
            loadRootFragment(R.id.fl_container, BookParagraphThoughtFragment.newInstance(mUserId, mBookId,
                    mBookName, mParragraphIndex, chapterNum, mChapterName));
        }
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        // 设置横向动画
        return new DefaultHorizontalAnimator();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the registration in onCreate, so no further events reach a finished activity.
        EventBus.getDefault().unregister(this);
    }
}
