/*
 * Hosts two tabbed child screens for a book, thoughts on the current chapter and comments on the
 * whole book, and switches between them with a bottom bar. onCreate reads the arguments set by
 * newInstance. onCreateView creates both children the first time, or finds the restored ones after
 * recreation, and whichFragment picks the tab shown first. The class also relays between screens:
 * a StartFragmentEvent opens the fragment it carries for a result, and when that result comes back
 * it posts BookThoughtReplyRefreshEvent so that subscribed screens such as
 * BookParagraphThoughtFragment reload.
 */
package org.geometerplus.android.fbreader.valviria.ui.fragment.thought;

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

import me.yokeyword.fragmentation.SupportFragment;

import org.geometerplus.android.fbreader.valviria.ui.event.BookThoughtReplyRefreshEvent;
import org.geometerplus.android.fbreader.valviria.ui.event.StartFragmentEvent;
import org.geometerplus.fbreader.fbreader.FBReaderApp;
import org.geometerplus.zlibrary.core.application.ZLApplication;
import org.geometerplus.zlibrary.ui.android.R;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BookThoughtMainFragment extends BaseBackFragment{
    /**
     * These indexes into mFragments match the bottom bar tab positions passed to onTabSelected.
     */
    public static final int FIRST = 0;
    public static final int SECOND = 1;
    /**
     * The request code used by startFragment. onFragmentResult reacts only to this code.
     */
    public static final int BOOK_THOUGHT_REPLY_REQUEST = 11;

    /**
     * Only slots FIRST and SECOND are filled, with the thoughts and comments children.
     */
    private SupportFragment[] mFragments = new SupportFragment[3];

    private BottomBar mBottomBar;
    private Toolbar mToolbar;
    private TextView mTitleTextView;

    private int mUserId = 0;
    private long mBookId = 0;
    /**
     * The tab shown first: 0 for chapter thoughts, 1 for book comments. For any other value the
     * switch in initView selects no tab.
     */
    private int whichFragment = 0;
    private FBReaderApp mFBReaderApp;
    private String mBookName = "";
    private int mChapterIndex = 0;
    private String mChapterName = "";
    private String mBookType = "";

    public static BookThoughtMainFragment newInstance(int userId, long bookId,String chapterName,int chapterIndex,int whichFragment,String bookName,String bookType) {

        Bundle args = new Bundle();
        args.putInt("userId",userId);
        args.putLong("bookId",bookId);
        args.putInt("whichFragment",whichFragment);
        args.putInt("chapterIndex",chapterIndex);
        args.putString("chapterName",chapterName);
        args.putString("bookName",bookName);
        args.putString("bookType",bookType);

        BookThoughtMainFragment fragment = new BookThoughtMainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast fails with ClassCastException if the running ZLApplication is not an
        // FBReaderApp.
        mFBReaderApp = (FBReaderApp) ZLApplication.Instance();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // These getInt and getLong calls default to 0 for missing keys. The getString calls
            // return null.
            mUserId = bundle.getInt("userId");
            mBookId = bundle.getLong("bookId");
            whichFragment = bundle.getInt("whichFragment");
            mChapterIndex = bundle.getInt("chapterIndex");
            mChapterName = bundle.getString("chapterName");
            mBookName = bundle.getString("bookName");
            mBookType = bundle.getString("bookType");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_book_note_main, container, false);
        // After recreation the fragment manager already holds the children. Creating new ones
        // would add duplicates, so the restored instances are looked up instead.
        if (savedInstanceState == null) {
            mFragments[FIRST] = BookThoughtsFragment.newInstance(mUserId, mBookId, mBookName, mChapterIndex, mChapterName);
            mFragments[SECOND] = BookCommentsFragment.newInstance(mUserId, mBookId, mBookName);

            // Both children are added to the tab container at once, and only the one at
            // whichFragment is shown.
            loadMultipleRootFragment(R.id.fl_tab_container, whichFragment, mFragments[FIRST], mFragments[SECOND]);
        } else {
            mFragments[FIRST] = findChildFragment(BookThoughtsFragment.class);
            mFragments[SECOND] = findChildFragment(BookCommentsFragment.class);
        }
        initView(view);


        return view;
    }


    private void initView(View view) {

        // Must stay paired with the unregister in onDestroyView, because EventBus rejects a second
        // register of the same subscriber.
        EventBus.getDefault().register(this);

        mBottomBar = view.findViewById(R.id.bottomBar);
        mToolbar = view.findViewById(R.id.toolbar);
        mTitleTextView = view.findViewById(R.id.title_tv);
        mTitleTextView.setText(mBookName);

        initToolbarNav(mToolbar);
        TextBarTab chapterThoughtTab = new TextBarTab(_mActivity, "本章看法");
        TextBarTab bookCommentTab = new TextBarTab(_mActivity, "该书评论");
        mBottomBar.addTextBarTab(chapterThoughtTab).addTextBarTab(bookCommentTab);

        mBottomBar.setBackgroundColor(ContextCompat.getColor(_mActivity, R.color.grey));
        // Keeps the highlighted tab in step with the child that loadMultipleRootFragment chose to
        // show.
        switch (whichFragment) {
            case 0:
                mBottomBar.setSelectTab(0);
                break;
            case 1:
                mBottomBar.setSelectTab(1);
                break;
        }
        mBottomBar.setOnTabSelectedListener(new BottomBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int prePosition, int currentPosition) {
                // Tab positions index mFragments directly, so a switch from tab 0 to tab 1 hides
                // the thoughts child and shows the comments child.
                showHideFragment(mFragments[prePosition], mFragments[currentPosition]);
            }

            @Override
            public void onTabUnselected(int position) {

            }

            @Override
            public void onTabReselected(int position) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void startFragment(StartFragmentEvent event) {
        // Starting from this fragment, rather than from the child that posted the event, sends the
        // result back to onFragmentResult here.
        BookThoughtMainFragment.this.startForResult(event.fragment,BOOK_THOUGHT_REPLY_REQUEST);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Only the request code is checked. Any result code triggers the refresh and data is
        // ignored.
        if(requestCode == BOOK_THOUGHT_REPLY_REQUEST){
            BookThoughtReplyRefreshEvent event = new BookThoughtReplyRefreshEvent();
            EventBus.getDefault().post(event);
        }
    }
}
