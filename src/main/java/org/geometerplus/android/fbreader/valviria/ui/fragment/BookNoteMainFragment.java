/*
 * Hosts three child screens for the current book, namely its contents, bookmarks and notes, and
 * switches between them with a bottom tab bar. onCreate takes the book title from the reader
 * application, and takes the ids and the initial tab from the arguments. onCreateView either
 * creates and loads the three children or, after a state restore, finds the existing ones by
 * class. initView then builds the title and tabs and links tab selection to showing and hiding
 * children. The index order of mFragments must match the order in which the tabs are added,
 * because the tab listener indexes the array by tab position.
 */
package org.geometerplus.android.fbreader.valviria.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.valviria.booklibrarymvp.ui.base.BaseBackFragment;
import com.valviria.booklibrarymvp.ui.myview.BottomBar;
import com.valviria.booklibrarymvp.ui.myview.TextBarTab;

import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportFragment;

import org.geometerplus.fbreader.book.Book;
import org.geometerplus.fbreader.fbreader.FBReaderApp;
import org.geometerplus.zlibrary.core.application.ZLApplication;
import org.geometerplus.zlibrary.ui.android.R;

/**
 * 说明：目录、书签、笔记主界面fragment
 */

public class BookNoteMainFragment extends BaseBackFragment {
    private BottomBar mBottomBar;
    private TextView mTitleTextView;
    private Toolbar mToolbar;

    /**
     * Slots FIRST, SECOND and THIRD line up with tab positions 0, 1 and 2.
     */
    private SupportFragment[] mFragments = new SupportFragment[3];//目录、书签、笔记
    public static final int FIRST = 0;
    public static final int SECOND = 1;
    public static final int THIRD = 2;

    private int mUserId = 0;
    private long mBookId = 0;
    /**
     * Index of the child and tab shown first; it stays 0 when no arguments are given.
     */
    private int whichFragment = 0;

    private FBReaderApp mFBReaderApp;
    private Book mBook;
    /**
     * Stays empty when the reader has no current book, so the title and the children's book name
     * are then empty.
     */
    private String mBookName = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFBReaderApp = (FBReaderApp) ZLApplication.Instance();
        // The book name comes from the reader's current book rather than from the arguments.
        mBook = mFBReaderApp.getCurrentBook();
        if (mBook != null) {
            mBookName = mBook.getTitle();
        }
        Bundle args = getArguments();
        if (args != null) {
            mUserId = args.getInt("userId");
            mBookId = args.getLong("bookId");
            whichFragment = args.getInt("whichFragment");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_book_note_main, container, false);

        // On first creation, all three children are added to the container and the one at index
        // whichFragment is shown.
        if (savedInstanceState == null) {
            mFragments[FIRST] = BookContentsFragment.newInstance(mUserId, mBookId);
            mFragments[SECOND] = MyBookMarkFragment.newInstance(mUserId, mBookId, mBookName);
            mFragments[THIRD] = BookNoteFragment.newInstance(mUserId, mBookId, mBookName);
            loadMultipleRootFragment(R.id.fl_tab_container, whichFragment, new ISupportFragment[]{mFragments[FIRST],
                    mFragments[SECOND],
                    mFragments[THIRD]});
        } else {
            // 这里注意三个，分别为添加的顺序
            mFragments[FIRST] = findChildFragment(BookContentsFragment.class);
            mFragments[SECOND] = findChildFragment(MyBookMarkFragment.class);
            mFragments[THIRD] = findChildFragment(BookNoteFragment.class);
        }
        initView(view);
        return view;
    }

    /*
   * 初始化界面
   * */
    private void initView(View view) {
        mBottomBar = (BottomBar) view.findViewById(R.id.bottomBar);
        mToolbar = (Toolbar) view.findViewById(R.id.toolbar);
        mTitleTextView = (TextView) view.findViewById(R.id.title_tv);
        mTitleTextView.setText(mBookName);
        initToolbarNav(mToolbar);

        TextBarTab contentsTab = new TextBarTab(_mActivity, "目录");
        TextBarTab bookMarkTab = new TextBarTab(_mActivity, "书签");
        TextBarTab bookNoteTab = new TextBarTab(_mActivity, "笔记");
        // The tabs are added in the same order as the mFragments slots.
        mBottomBar.addTextBarTab(contentsTab)
                .addTextBarTab(bookMarkTab)
                .addTextBarTab(bookNoteTab);

        mBottomBar.setBackgroundColor(ContextCompat.getColor(_mActivity, R.color.grey));
        // Only values 0 to 2 preselect a tab; any other value leaves the bar's default selection.
        // For example, whichFragment 2 selects the notes tab.
        switch (whichFragment) {
            case 0:
                mBottomBar.setSelectTab(0);
                break;
            case 1:
                mBottomBar.setSelectTab(1);
                break;
            case 2:
                mBottomBar.setSelectTab(2);
                break;
            default:
                break;
        }

        mBottomBar.setOnTabSelectedListener(new BottomBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position, int prePosition) {
                // Moving from tab 0 to tab 2, for example, shows the notes child and hides the
                // contents child.
                showHideFragment(mFragments[position], mFragments[prePosition]);
            }

            @Override
            public void onTabUnselected(int position) {

            }

            @Override
            public void onTabReselected(int position) {

            }
        });
    }

    /**
     * The book name is not passed here because onCreate reads it from the reader.
     */
    public static BookNoteMainFragment newInstance(int userId, long bookId, int whichFragment) {
        BookNoteMainFragment BookNoteMainFragment = new BookNoteMainFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("userId", userId);
        bundle.putLong("bookId", bookId);
        bundle.putInt("whichFragment", whichFragment);
        BookNoteMainFragment.setArguments(bundle);
        return BookNoteMainFragment;
    }
}
