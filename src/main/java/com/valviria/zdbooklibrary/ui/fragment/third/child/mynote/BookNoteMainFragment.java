/*
 * Hosts three tabs for one book: contents, bookmarks and notes, switched by a bottom bar under a
 * back toolbar titled with the book name. On first creation it builds all three children with the
 * same user id, book id and name. It loads them together through Fragmentation and shows the one
 * at whichFragment. After a restore it fetches the existing children by class instead. Tab
 * positions 0–2 equal the mFragments indices, so a tab change shows that child and hides the
 * previous one.
 */
package com.valviria.zdbooklibrary.ui.fragment.third.child.mynote;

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
import com.valviria.zdbooklibrary.R;

import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportFragment;

public class BookNoteMainFragment extends BaseBackFragment {

    private BottomBar mBottomBar;
    private Toolbar mToolbar;
    private TextView mTitleTextView;
    private int mUserId = 0;
    private long mBookId = 0;
    private String mBookName = "";
    /**
     * Index of the tab to open first, 0 to 2 as in FIRST, SECOND and THIRD.
     */
    private int whichFragment = 0;
    public static final int FIRST = 0;
    public static final int SECOND = 1;
    public static final int THIRD = 2;

    /**
     * Slot order must match the bottom bar's tab order, since tab positions index this array
     * directly.
     */
    private SupportFragment[] mFragments = new SupportFragment[3];

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mUserId = bundle.getInt("userId");
            mBookId = bundle.getLong("bookId");
            mBookName = bundle.getString("bookName");
            whichFragment = bundle.getInt("whichFragment");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_book_note_main, container, false);
        // A null state means a fresh start. Otherwise the library has already restored the
        // children.
        if (savedInstanceState == null) {
            mFragments[FIRST] = BookContentsNewFragment.newInstance(mUserId, mBookId, mBookName);
            mFragments[SECOND] = BookMarkNewFragment.newInstance(mUserId, mBookId, mBookName);
            mFragments[THIRD] = BookNoteNewFragment.newInstance(mUserId, mBookId, mBookName);
            // Adds all three children at once and shows only the one at index whichFragment.
            loadMultipleRootFragment(R.id.fl_tab_container, whichFragment,
                    new ISupportFragment[]{
                            mFragments[FIRST],
                            mFragments[SECOND],
                            mFragments[THIRD]});
        } else {
            // 这里库已经做了Fragment恢复,所有不需要额外的处理了, 不会出现重叠问题

            // 这里我们需要拿到mFragments的引用
            mFragments[FIRST] = findChildFragment(BookContentsNewFragment.class);
            // Children are looked up by their class, so each class may appear only once here.
            mFragments[SECOND] = findChildFragment(BookMarkNewFragment.class);
            mFragments[THIRD] = findChildFragment(BookNoteNewFragment.class);
        }
        initView(view);
        return view;
    }

    private void initView(View view) {
        mBottomBar = view.findViewById(R.id.bottomBar);
        mToolbar = view.findViewById(R.id.toolbar);
        mTitleTextView = view.findViewById(R.id.title_tv);
        mTitleTextView.setText(mBookName);
        // Navigation handling comes from BaseBackFragment.
        initToolbarNav(mToolbar);
        TextBarTab textBarTab1 = new TextBarTab(_mActivity, "目录");
        TextBarTab textBarTab2 = new TextBarTab(_mActivity, "书签");
        TextBarTab textBarTab3 = new TextBarTab(_mActivity, "笔记");
        mBottomBar.addTextBarTab(textBarTab1)
                .addTextBarTab(textBarTab2)
                .addTextBarTab(textBarTab3);
        mBottomBar.setBackgroundColor(ContextCompat.getColor(_mActivity, R.color.grey));

        // Marks the starting tab so the bar matches the child shown. A value outside 0–2 selects
        // no tab.
        switch (whichFragment) {
            case FIRST:
                mBottomBar.setSelectTab(0);
                break;
            case SECOND:
                mBottomBar.setSelectTab(1);
                break;
            case THIRD:
                mBottomBar.setSelectTab(2);
                break;
        }

        mBottomBar.setOnTabSelectedListener(new BottomBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position, int prePosition) {
                // The position and the previous position both index mFragments, showing the new
                // child and hiding the old one.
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
     * For example, passing SECOND opens the screen on the bookmark tab.
     */
    public static BookNoteMainFragment newInstance(int userId, long bookId, String bookName, int whichFragment) {
        Bundle bundle = new Bundle();
        bundle.putInt("userId", userId);
        bundle.putLong("bookId", bookId);
        bundle.putString("bookName", bookName);
        bundle.putInt("whichFragment", whichFragment);
        BookNoteMainFragment bookNoteMainFragment = new BookNoteMainFragment();
        bookNoteMainFragment.setArguments(bundle);
        return bookNoteMainFragment;
    }

}
