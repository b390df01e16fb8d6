/*
 * Builds a tab screen as a single-column RecyclerView fed by one shared list, mItems. Slot 0 holds
 * the user, slot 1 the read detail, and the later slots hold the menu entries. onCreateView wires
 * the views and adapter and registers with EventBus. initLazyView then fills mItems and asks
 * ThirdTabPresenter for data, whose onSuccess or onFail callback updates slot 1 and clears the
 * loading and refresh indicators. Clicks, tab reselection and profile changes arrive as EventBus
 * events, and each one replaces slot 0, reloads, or posts a StartBrotherEvent to open a child
 * screen.
 */
package com.valviria.zdbooklibrary.ui.fragment.third;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valviria.booklibrarymvp.model.bean.ReadDetail;
import com.valviria.booklibrarymvp.model.bean.SpinnerType;
import com.valviria.booklibrarymvp.model.bean.User;
import com.valviria.booklibrarymvp.model.db.DBUserUtil;
import com.valviria.booklibrarymvp.ui.adapter.multitype.MultiTypeAdapter;
import com.valviria.booklibrarymvp.ui.base.BaseLazyMainFragment;
import com.valviria.booklibrarymvp.ui.myview.StateLayout;
import com.valviria.booklibrarymvp.utils.AppInfoUtil;
import com.valviria.booklibrarymvp.utils.JsonUtil;
import com.valviria.booklibrarymvp.utils.ShareUtil;
import com.valviria.booklibrarymvp.utils.ToastUtil;
import com.valviria.booklibrarymvp.view.BaseView;
import com.valviria.zdbooklibrary.R;
import com.valviria.zdbooklibrary.mvp.presenter.ThirdTabPresenter;
import com.valviria.zdbooklibrary.ui.adapter.provider.MeCategoryProvider;
import com.valviria.zdbooklibrary.ui.adapter.provider.MeReadDetailProvider;
import com.valviria.zdbooklibrary.ui.adapter.provider.MeTitleProvider;
import com.valviria.zdbooklibrary.ui.event.ChangeStudentEvent;
import com.valviria.zdbooklibrary.ui.event.LoginEvent;
import com.valviria.zdbooklibrary.ui.event.MeEvent;
import com.valviria.zdbooklibrary.ui.event.ShowHideMainFragmentEvent;
import com.valviria.zdbooklibrary.ui.event.StartBrotherEvent;
import com.valviria.zdbooklibrary.ui.event.TabSelectedEvent;
import com.valviria.zdbooklibrary.ui.event.UserInfomationChangeEvent;
import com.valviria.zdbooklibrary.ui.fragment.MainFragment;
import com.valviria.zdbooklibrary.ui.fragment.third.child.MyAwardFragment;
import com.valviria.zdbooklibrary.ui.fragment.third.child.MyInformationFragment;
import com.valviria.zdbooklibrary.ui.fragment.third.child.ReadHistoryFragment;
import com.valviria.zdbooklibrary.ui.fragment.third.child.mycomment.MyCommentFragment;
import com.valviria.zdbooklibrary.ui.fragment.third.child.mynote.MyNoteFragment;
import com.valviria.zdbooklibrary.ui.fragment.third.child.myreadvoice.MyReadVoiceCollectFragment;
import com.valviria.zdbooklibrary.ui.fragment.third.child.myreadvoice.MyReadVoiceFragment;
import com.valviria.zdbooklibrary.ui.fragment.third.child.mythought.MyThoughtFragment;
import com.valviria.zdbooklibrary.ui.fragment.third.child.setting.SettingFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ThirdTabFragment extends BaseLazyMainFragment implements BaseView, SwipeRefreshLayout.OnRefreshListener, StateLayout.RetryListener {
    /**
     * Passed as the last argument of every SpinnerType created in initLazyView, so each menu entry
     * carries this class's simple name.
     */
    public static final String EVENT_TYPE_THIRD_TAG_FRAGMENT = ThirdTabFragment.class.getSimpleName();
    private StateLayout mStateLayout;
    private MultiTypeAdapter mMultiTypeAdapter;
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Both are overwritten on every onScrolled callback from the layout manager.
     */
    private int lastVisibleItem;
    private int itemCount;
    /**
     * These stay 0 and empty until initLazyView copies them from the arguments; every child screen
     * and presenter call is keyed by mUserId.
     */
    private int mUserId = 0;
    private int mLibraryId = 0;
    private String mLibraryName = "";
    private ThirdTabPresenter mPresenter;
    /**
     * Shared by reference with MultiTypeAdapter, so the fixed slot layout matters: set(0) and
     * set(1) elsewhere replace the user and read detail in place, and the menu entries start at
     * position 2.
     */
    private List<Object> mItems = new ArrayList<>();

    private User mUser;
    private ReadDetail mReadDetail;

    private Toolbar mToolbar;
    private TextView mTitleTextView;
    /**
     * Running sum of vertical scroll deltas since the view was created. mInAtTop is true while
     * that sum is zero or negative, and it decides whether reselecting the tab refreshes or
     * scrolls up.
     */
    private int mScrollTotal;
    private boolean mInAtTop = true;

    /**
     * Called from onCreateView before initLazyView, so the adapter is built over mItems before the
     * rows are added to it.
     */
    private void initView(View view) {
        // Paired with the unregister in onDestroyView; EventBus throws on a second register of the
        // same subscriber, so registration follows the view lifecycle rather than the fragment's.
        EventBus.getDefault().register(this);
        mStateLayout = view.findViewById(R.id.stateLayout);
        mRecyclerView = view.findViewById(R.id.recyclerView);
        mToolbar = view.findViewById(R.id.toolbar);
        mTitleTextView = view.findViewById(R.id.title_tv);
        mSwipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        mTitleTextView.setText("我的主页");
        initToolbarSettingMenu(mToolbar);
        mStateLayout.setRetryListener(this);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // Reset because a recreated view starts at the top, while these fields survive on the
        // fragment instance.
        mScrollTotal = 0;
        mInAtTop = true;
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == recyclerView.SCROLL_STATE_IDLE
                        && lastVisibleItem + 1 == itemCount) {
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Example: scrolling down 400 px and then back up 400 px returns the sum to 0, so
                // mInAtTop becomes true again.
                mScrollTotal += dy;
                if (mScrollTotal <= 0) {
                    mInAtTop = true;
                }
                else {
                    mInAtTop = false;
                }
                // The cast holds because the manager set below is a GridLayoutManager, which
                // extends LinearLayoutManager.
                LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                itemCount = layoutManager.getItemCount();
                lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition();
            }
        });
        // Each registered class picks the provider that renders items of that type: the User row,
        // the ReadDetail row and the SpinnerType menu entries.
        mMultiTypeAdapter = new MultiTypeAdapter(mItems);
        mMultiTypeAdapter.register(User.class, new MeTitleProvider());
        mMultiTypeAdapter.register(ReadDetail.class, new MeReadDetailProvider());
        mMultiTypeAdapter.register(SpinnerType.class, new MeCategoryProvider());
        // Only left and right padding is applied, so rows keep a side margin while the list still
        // scrolls edge to edge vertically.
        int space = _mActivity.getResources().getDimensionPixelSize(R.dimen.normal_space);
        mRecyclerView.setPadding(space, 0, space, 0);
        // A span count of 1 lays the rows out as a plain vertical list.
        GridLayoutManager layoutManager = new GridLayoutManager(_mActivity, 1);
        mRecyclerView.setLayoutManager(layoutManager);

        mRecyclerView.setAdapter(mMultiTypeAdapter);
    }

    /**
     * Stores the three values as fragment arguments so they survive recreation; initLazyView reads
     * them back under the same keys.
     */
    public static ThirdTabFragment newInstance(int libraryId, String libraryName, int userId) {
        Bundle args = new Bundle();
        args.putInt("userId", userId);
        args.putInt("libraryId", libraryId);
        args.putString("libraryName", libraryName);
        ThirdTabFragment fragment = new ThirdTabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void scrollToTop() {
        mRecyclerView.smoothScrollToPosition(0);
    }

    /**
     * Starts the account-switch screen by the class name held in ShareUtil, with request code 101;
     * onActivityResult reports the outcome in a toast.
     */
    @Subscribe
    public void ClickChangeStudentEvent(ChangeStudentEvent event) {
        Intent intent = new Intent();
        Log.d("ok", "class:" + ShareUtil.loginclass);
        intent.setClassName(getContext(), ShareUtil.changeclass);
        startActivityForResult(intent, 101);
    }

    /**
     * Same pattern as the switch handler, but for the login screen with request code 100.
     */
    @Subscribe
    public void ClickLoginEvent(LoginEvent event) {
        Intent intent = new Intent();
        Log.d("ok", "class:" + ShareUtil.loginclass);
        intent.setClassName(getContext(), ShareUtil.loginclass);
        startActivityForResult(intent, 100);
    }

    /**
     * Position 0 opens the user information screen only when there is a network connection and
     * otherwise shows an error toast. The labels on cases 2 to 9 follow the order the menu entries
     * are added in initLazyView, after the user at 0 and the read detail at 1. Any other value is
     * ignored.
     */
    @Subscribe
    public void ClickMeEvent(MeEvent event) {
        Log.d("debug", "ThirdTabFragment ClickMeEvent position:" + event.position);
        switch (event.position) {
            case 0:
                if (AppInfoUtil.isThereInternetConnection(getActivity())) {
                    EventBus.getDefault().post(new StartBrotherEvent(MyInformationFragment.newInstance(mUserId)));
                } else {
                    ToastUtil.showToast(R.string.error);
                }
                break;
            // Reloads the stored user, overlays the header URL and nickname carried by the event,
            // and puts the user back in slot 0. It redraws just that row, then shows the spinner
            // and reloads the read details.
            case 9999:
                mUser = DBUserUtil.getInstance(_mActivity).getUserInfoById(mUserId);

                // A missing database record yields an empty User, so slot 0 is never set to null
                // here.
                if (mUser == null)
                    mUser = new User();
                mUser.headerUrl = event.headerUrl;
                mUser.nickName = event.nickName;
                Log.d("debug", "ThirdTabFragment MeEvent 9999 mUser:" + mUser.headerUrl);
                mItems.set(0, mUser);
                if (mMultiTypeAdapter != null)
                    mMultiTypeAdapter.notifyItemChanged(0);

                // onRefresh does not start the indicator itself, so it is turned on first;
                // onSuccess or onFail turns it off.
                mSwipeRefreshLayout.setRefreshing(true);
                onRefresh();
                break;
            case 2://浏览历史
                EventBus.getDefault().post(new StartBrotherEvent(ReadHistoryFragment.newInstance(mUserId)));
                break;
            // Besides posting the event, this pops back to MainFragment instead of opening a child
            // screen.
            case 3://我的书架
                EventBus.getDefault().post(new ShowHideMainFragmentEvent(1));
                popTo(MainFragment.class, false);
                break;
            case 4://我的朗读
                EventBus.getDefault().post(new StartBrotherEvent(MyReadVoiceFragment.newInstance(mUserId)));
                break;
            case 5://我收藏的朗读
                EventBus.getDefault().post(new StartBrotherEvent(MyReadVoiceCollectFragment.newInstance(mUserId)));
                break;
            case 6://我的笔记
                EventBus.getDefault().post(new StartBrotherEvent(MyNoteFragment.newInstance(mUserId)));
                break;
            case 7://我的书评
                EventBus.getDefault().post(new StartBrotherEvent(MyCommentFragment.newInstance(mUserId)));
                break;
            case 8://我的看法
                EventBus.getDefault().post(new StartBrotherEvent(MyThoughtFragment.newInstance(mUserId)));
                break;
            case 9://我的奖品
                EventBus.getDefault().post(new StartBrotherEvent(MyAwardFragment.newInstance(mUserId)));
                break;
            default:
                break;
        }
    }

    /**
     * A retry from the state layout shows the loading view before reloading, whereas the swipe
     * path leaves the current content visible.
     */
    @Override
    public void TryToLoadContent() {
        mStateLayout.showLoadingView();
        mPresenter.loadAllData(mUserId);
    }

    /**
     * Runs after initView, so mItems is filled here even though the adapter already holds it. When
     * arguments are present, the user takes slot 0. The empty ReadDetail then fills slot 1 as a
     * placeholder until onSuccess replaces it.
     */
    @Override
    protected void initLazyView(@Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mUserId = bundle.getInt("userId");
            mLibraryId = bundle.getInt("libraryId");
            mLibraryName = bundle.getString("libraryName");
            mUser = DBUserUtil.getInstance(_mActivity).getUserInfoById(mUserId);
            mItems.add(mUser);
        }

        mReadDetail = new ReadDetail();
        mItems.add(mReadDetail);

        SpinnerType spinnerType1 = new SpinnerType("浏览历史", 1, "", EVENT_TYPE_THIRD_TAG_FRAGMENT);
        SpinnerType spinnerType2 = new SpinnerType("我的书架", 2, "", EVENT_TYPE_THIRD_TAG_FRAGMENT);
        SpinnerType spinnerType3 = new SpinnerType("我的笔记", 3, "", EVENT_TYPE_THIRD_TAG_FRAGMENT);
        SpinnerType spinnerType4 = new SpinnerType("我的书评", 4, "", EVENT_TYPE_THIRD_TAG_FRAGMENT);
        SpinnerType spinnerType5 = new SpinnerType("我的看法", 5, "", EVENT_TYPE_THIRD_TAG_FRAGMENT);
        SpinnerType spinnerType6 = new SpinnerType("我的奖品", 6, "", EVENT_TYPE_THIRD_TAG_FRAGMENT);
        SpinnerType spinnerType7 = new SpinnerType("我的朗读", 7, "", EVENT_TYPE_THIRD_TAG_FRAGMENT);
        SpinnerType spinnerType8 = new SpinnerType("我收藏的朗读", 8, "", EVENT_TYPE_THIRD_TAG_FRAGMENT);


        // The order of adding, not the id given to each SpinnerType, fixes the on-screen order:
        // ids 1, 2, 7, 8, 3, 4, 5 and 6 land at positions 2 through 9.
        mItems.add(spinnerType1);
        mItems.add(spinnerType2);
        mItems.add(spinnerType7);
        mItems.add(spinnerType8);
        mItems.add(spinnerType3);
        mItems.add(spinnerType4);
        mItems.add(spinnerType5);
        mItems.add(spinnerType6);

        // The presenter is created only here, so onRefresh and TryToLoadContent depend on lazy
        // init having run first.
        mPresenter = new ThirdTabPresenter(this);
        mPresenter.loadAllData(mUserId);
    }

    /**
     * The settings screen receives the user id, library id and library name, all read from the
     * arguments in initLazyView.
     */
    protected void initToolbarSettingMenu(Toolbar toolbar) {
        toolbar.inflateMenu(R.menu.menu_me);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int itemId = item.getItemId();
                if (itemId == R.id.action_setting) {
                    EventBus.getDefault().post(new StartBrotherEvent(SettingFragment.newInstance(mUserId,mLibraryId,mLibraryName)));
                }
                // Every item click is reported as handled, including ids other than the settings
                // action.
                return true;
            }
        });
    }

    /**
     * Request 100 comes from ClickLoginEvent and request 101 from ClickChangeStudentEvent; the
     * results are only shown as toasts and do not change mItems.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //返回用户登录信息
        if (requestCode == 100) {
            if ((data == null) || (data.getExtras() == null)) {
                ToastUtil.showToast("返回：无输入数据");
            } else {
                // An absent "LoginResult" key reads as 0 from Bundle.getInt, so only an explicit 1
                // counts as success.
                int res = data.getExtras().getInt("LoginResult");
                String userid = data.getExtras().getString("ProvideId");
                if (res == 1) {
                    ToastUtil.showToast("登陆成功：" + userid);
                } else {
                    ToastUtil.showToast("登陆失败");
                }
            }
        }
        //返回切换账号信息
        else if (requestCode == 101) {
            // A null intent or empty extras gets the same toast as in the login branch.
            if ((data == null) || (data.getExtras() == null)) {
                ToastUtil.showToast("返回：无输入数据");
            } else {
                // As with login, only a result of 1 counts as success. The five string extras are
                // joined with colons, and any missing one prints as "null" through string
                // concatenation.
                int res = data.getExtras().getInt("ChangeResult");
                if (res == 1) {
                    ToastUtil.showToast("切换成功：" + data.getExtras().getString("Area") + ":" +
                            data.getExtras().getString("School") + ":" +
                            data.getExtras().getString("Grade") + ":" +
                            data.getExtras().getString("Name") + ":" +
                            data.getExtras().getString("Relation"));
                } else {
                    ToastUtil.showToast("切换失败");
                }
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated layout must contain the ids that initView looks up: stateLayout,
        // recyclerView, toolbar, title_tv and swipeRefreshLayout.
        View view = inflater.inflate(R.layout.common_has_swipe_refresh, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Keeps whatever items are already shown; errorCode and msg are not used.
     */
    @Override
    public void onFail(int errorCode, String msg) {
        mStateLayout.showContentView();
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d("debug", "ThirdTabFragment onPause");
    }

    /**
     * Reloads through the presenter, keyed by mUserId. Both the swipe gesture and the code paths
     * that turn the indicator on first end here.
     */
    @Override
    public void onRefresh() {
        mPresenter.loadAllData(mUserId);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("debug", "ThirdTabFragment onResume");
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d("debug", "ThirdTabFragment onStop");
    }

    /**
     * Stops the refresh indicator, parses the reply into a ReadDetail and swaps it into slot 1,
     * then redraws the whole list.
     */
    @Override
    public void onSuccess(String result) {
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        mStateLayout.showContentView();
        mReadDetail = JsonUtil.fromJson(result, ReadDetail.class);

        mItems.set(1, mReadDetail);
        mMultiTypeAdapter.notifyDataSetChanged();

    }

    /**
     * Only position 2 is handled. If the list is at the top, reselecting the tab refreshes it;
     * otherwise the list smooth-scrolls to position 0, and a second reselect once back at the top
     * refreshes.
     */
    @Subscribe
    public void onTabSelectedEvent(TabSelectedEvent event) {
        switch (event.position) {
            case 2:
                if (mInAtTop) {
                    mSwipeRefreshLayout.setRefreshing(true);
                    onRefresh();
                } else {
                    scrollToTop();
                }
                break;
            default:
                break;
        }
    }

    @Subscribe
    public void userInformationChange(UserInfomationChangeEvent event){
        // Reloads from the database and replaces index 0. As in the 9999 case, it falls back to an
        // empty User when no record is found.
        mUser = DBUserUtil.getInstance(_mActivity).getUserInfoById(mUserId);
        if (mUser == null)
            mUser = new User();
        Log.d("debug", "ThirdTabFragment UserInfomationChangeEvent mUser nickName:" + mUser.nickName);
        mItems.set(0, mUser);
        // Notifies the whole list, unlike the single-row notify in the 9999 case of ClickMeEvent.
        if (mMultiTypeAdapter != null)
            mMultiTypeAdapter.notifyDataSetChanged();
    }


}
