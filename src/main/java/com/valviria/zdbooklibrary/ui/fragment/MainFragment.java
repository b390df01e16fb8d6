/*
 * Builds the home screen: a bottom bar and a tab container that holds the first tab. The library,
 * user and entry values from the arguments go into FirstTabFragment when the screen is first
 * created. On restore, the existing child is looked up instead. The fragment is registered on
 * EventBus for each view's lifetime, so other screens can switch tabs, open fragments at this
 * fragment's level, or open them for a result that comes back to onFragmentResult. It also posts
 * its own hidden state and shelf-change results as events.
 */
package com.valviria.zdbooklibrary.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.valviria.booklibrarymvp.ui.base.BaseFragment;
import com.valviria.booklibrarymvp.ui.myview.BottomBar;
import com.valviria.booklibrarymvp.ui.myview.BottomBarTab;
import com.valviria.zdbooklibrary.R;
import com.valviria.zdbooklibrary.mvp.presenter.ShelfPresenterUtils;
import com.valviria.zdbooklibrary.ui.event.FragmentStateEvent;
import com.valviria.zdbooklibrary.ui.event.ShowHideMainFragmentEvent;
import com.valviria.zdbooklibrary.ui.event.StartBrotherEvent;
import com.valviria.zdbooklibrary.ui.event.StartBrotherForResultEvent;
import com.valviria.zdbooklibrary.ui.event.TabSelectedEvent;
import com.valviria.zdbooklibrary.ui.fragment.first.FirstTabFragment;

import me.yokeyword.fragmentation.SupportFragment;

import org.geometerplus.android.fbreader.valviria.ui.event.BookShelfRefreshEvent;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 描述：主页
 */

public class MainFragment extends BaseFragment {
    /**
     * Tab positions used as indexes into mFragments and as bottom bar positions.
     */
    public static final int FIRST = 0;

    public static final int SECOND = 1;

    public static final int THIRD = 2;
    private static final int REQ_MSG = 10;

    private BottomBar mBottomBar;

    /**
     * Three slots indexed by tab position; only FIRST is filled here, either newly created or
     * found among the restored children.
     */
    private SupportFragment[] mFragments = new SupportFragment[3];

    /**
     * Copied from the arguments in onCreateView and passed to the first tab.
     */
    private int mLibraryId, mUserId;
    private String mLibraryName = "";

    int enterType;
    long enterTypeData;
    /**
     * The tab currently shown; the tab listener updates it, and showHideFragment hides the
     * fragment at this index.
     */
    private int currentPosition;

    private void initView(View view) {
        // Registered once per view and unregistered in onDestroyView; EventBus throws if the same
        // subscriber registers twice, so both calls must stay paired.
        EventBus.getDefault().register(this);
        mBottomBar = view.findViewById(R.id.bottomBar);
        // Only one tab is added, so position 0 is the only one the bar can select.
        mBottomBar.addItem(new BottomBarTab(_mActivity, R.drawable.botm_icon_libr_w, "图书馆"));

        mBottomBar.setOnTabSelectedListener(new BottomBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position, int prePosition) {
                currentPosition = position;
                // Shows the newly selected tab's fragment and hides the one at the previous
                // position.
                showHideFragment(mFragments[position], mFragments[prePosition]);
            }

            @Override
            public void onTabUnselected(int position) {

            }

            @Override
            public void onTabReselected(int position) {
                // Reselecting posts the position so subscribers can react without any fragment
                // switch.
                EventBus.getDefault().post(new TabSelectedEvent(position));
            }
        });
    }


    /**
     * Keeps the values in the arguments bundle so they survive recreation; the keys must match the
     * ones read in onCreateView.
     */
    public static MainFragment newInstance(int libraryId, int userId, String libraryName, int enterType, long enterTypeData) {
        Bundle bundle = new Bundle();
        bundle.putInt("libraryId", libraryId);//书库ID
        bundle.putInt("userId", userId);//用户ID
        bundle.putString("libraryName", libraryName);//书库名称
        bundle.putInt("enterType", enterType);
        bundle.putLong("enterTypeData", enterTypeData);
        MainFragment fragment = new MainFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        // Assumes the fragment was built through newInstance; with no arguments, getArguments
        // returns null and this line throws.
        mLibraryId = getArguments().getInt("libraryId");
        mUserId = getArguments().getInt("userId");
        mLibraryName = getArguments().getString("libraryName");
        enterType = getArguments().getInt("enterType");
        enterTypeData = getArguments().getLong("enterTypeData");

        // Restored child fragments come back on their own, so a new FirstTabFragment is created
        // only on first creation to avoid a duplicate.
        if (savedInstanceState == null) {
            mFragments[FIRST] = FirstTabFragment.newInstance(mLibraryId, mUserId, mLibraryName, enterType, enterTypeData);
            currentPosition = 0;
            // Loads the tab into fl_tab_container and shows the fragment at index FIRST.
            loadMultipleRootFragment(R.id.fl_tab_container, FIRST, mFragments[FIRST]
            );
        } else {

            mFragments[FIRST] = findChildFragment(FirstTabFragment.class);

        }

        // Runs after mFragments is filled, so the tab listener and event handlers find the tab
        // fragment.
        initView(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        Log.d("ss", "onFragmentResult requestCode:" + requestCode + "  resultCode:" + resultCode);
        // Only a result with request code 222 that reports SHELF_CHANGED triggers a shelf refresh
        // broadcast; every other result is only logged.
        if (requestCode == 222
                && resultCode == ShelfPresenterUtils.SHELF_CHANGED) {
            EventBus.getDefault().post(new BookShelfRefreshEvent());
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        Log.d("ani", "main fragment onHiddenChanged:" + hidden);
        // Posts 1 when hidden and 0 when visible.
        EventBus.getDefault().post(new FragmentStateEvent(hidden ? 1 : 0));
    }

    @Subscribe
    public void showHideFragment(ShowHideMainFragmentEvent event) {
        // Selects the bar tab first, then shows the target fragment and hides the one at
        // currentPosition.
        mBottomBar.setSelectTab(event.position);
        showHideFragment(mFragments[event.position], mFragments[currentPosition]);
    }

    @Subscribe
    public void startBrother(StartBrotherEvent event) {
        Log.d("ok", "StartBrotherEvent: " + event.targetFragment);
        // Starts the target from this fragment rather than from inside the tab container, so it
        // opens at this fragment's level.
        start(event.targetFragment);
    }

    @Subscribe
    public void startBrotherForResult(StartBrotherForResultEvent event) {
        // The result is delivered back to this fragment's onFragmentResult.
        startForResult(event.fragment, event.requestCode);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("ani", "main fragment onResume");

    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d("ani", "main fragment onpause");
    }
}
