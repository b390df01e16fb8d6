/*
 * Builds the "About" screen: a one-column list with an app-info header followed by "check update"
 * and "feedback" rows, and starts a server version check as soon as the fragment is created.
 * onCreate fills mItems from the arguments and AppInfoUtil, and onCreateView then wraps that same
 * list in a MultiTypeAdapter. Row clicks arrive as MeEvent posts on EventBus, received only
 * between onResume and onStop. Only clicks tagged with this fragment's EVENT_TYPE are acted on,
 * and delivery is cancelled after every event this handler receives.
 */
package com.valviria.zdbooklibrary.ui.fragment.third.child.setting;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valviria.booklibrarymvp.model.bean.AppInfo;
import com.valviria.booklibrarymvp.model.bean.SpinnerType;
import com.valviria.booklibrarymvp.ui.adapter.multitype.MultiTypeAdapter;
import com.valviria.booklibrarymvp.ui.base.BaseBackFragment;
import com.valviria.booklibrarymvp.utils.AppInfoUtil;
import com.valviria.booklibrarymvp.utils.JsonUtil;
import com.valviria.booklibrarymvp.utils.ToastUtil;
import com.valviria.booklibrarymvp.view.BaseView;
import com.valviria.zdbooklibrary.R;
import com.valviria.zdbooklibrary.ui.adapter.provider.AppInfoProvider;
import com.valviria.zdbooklibrary.ui.adapter.provider.MeCategoryProvider;
import com.valviria.zdbooklibrary.ui.event.MeEvent;
import com.valviria.zdbooklibrary.ui.event.StartBrotherEvent;
import com.valviria.zdbooklibrary.util.ClearDataUtil;
import com.valviria.zdbooklibrary.util.DialogUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AboutFragment extends BaseBackFragment {

    private Toolbar mToolbar;
    private TextView mTitleTextView;
    private RecyclerView mRecyclerView;
    private MultiTypeAdapter mMultiTypeAdapter;
    /**
     * Shared by onCreate, which fills it, and the adapter built in initView, which displays it; it
     * holds an AppInfo header plus SpinnerType rows.
     */
    private List<Object> mItems = new ArrayList<>();
    /**
     * Stays 0 when no arguments were supplied; it is passed to the version check and to the
     * feedback screen.
     */
    private int mUserId = 0;
    private String mCacheSize = "0";


    private void initView(View root) {
        mRecyclerView = root.findViewById(R.id.recyclerView);
        mToolbar = root.findViewById(R.id.toolbar);
        mTitleTextView = root.findViewById(R.id.title_tv);

        // 列表背景、内边距与外边距
        mRecyclerView.setBackgroundResource(R.drawable.bg_1);
        // The same pixel size is used for both the inner padding and the outer margins on all four
        // sides.
        int spaceSize = getResources().getDimensionPixelSize(R.dimen.recycleView_space_size);
        mRecyclerView.setPadding(spaceSize, spaceSize, spaceSize, spaceSize);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.leftMargin = spaceSize;
        layoutParams.rightMargin = spaceSize;
        layoutParams.topMargin = spaceSize;
        layoutParams.bottomMargin = spaceSize;
        mRecyclerView.setLayoutParams(layoutParams);

        mTitleTextView.setText("关于我们");
        initToolbarNav(mToolbar);
        // Both item classes must be registered because mItems mixes AppInfo and SpinnerType
        // objects.
        mMultiTypeAdapter = new MultiTypeAdapter(mItems);
        mMultiTypeAdapter.register(SpinnerType.class, new MeCategoryProvider());
        mMultiTypeAdapter.register(AppInfo.class, new AppInfoProvider());
        // 设置给RecyclerView
        GridLayoutManager gridLayoutManager = new GridLayoutManager(_mActivity, 1);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(mMultiTypeAdapter);
    }

    public static AboutFragment newInstance(int userId) {

        AboutFragment fragment = new AboutFragment();
        Bundle args = new Bundle();
        // The "userId" key must match the one read back in onCreate.
        args.putInt("userId", userId);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Priority 3 is higher than SettingFragment's priority 2, so EventBus hands each MeEvent to
     * this handler first while both are registered.
     */
    @Subscribe(priority = 3)
    public void ClickMeEvent(MeEvent event) {
        int position = event.position;
        Log.d("debug", "ThirdTabFragment ClickMeEvent position:" + position);

        // Clicks from rows built by other screens carry a different type string and are ignored
        // here.
        if (event.type.equals(EVENT_TYPE)) {
            switch (position) {
                case 2:
                    // The FeedbackFragment is not shown directly; it is handed off inside a
                    // StartBrotherEvent.
                    EventBus.getDefault().post(new StartBrotherEvent(FeedbackFragment.newInstance(mUserId)));
                    break;
                default:
                    break;

            }
        }
        // Delivery is cancelled even when the type did not match, so lower-priority subscribers do
        // not see the event. This works because the subscriber uses EventBus's default
        // posting-thread mode, which cancellation requires.
        EventBus.getDefault().cancelEventDelivery(event);

    }

    /**
     * The simple class name tags the rows this fragment creates, so its handler can recognise its
     * own clicks.
     */
    private static final String EVENT_TYPE = AboutFragment.class.getSimpleName();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            mUserId = args.getInt("userId");
        }
        //初始化菜单
        AppInfo appInfo = AppInfoUtil.getVersion(_mActivity);
        if (appInfo != null) {
            // The header shows the app_name string and an empty logo URL, regardless of what
            // getVersion filled in.
            appInfo.name = getResources().getString(R.string.app_name);
            appInfo.logoUrl = "";
            mItems.add(appInfo);

            String packageName = appInfo.packageName;
            int versionCode = appInfo.versionCode;
            //检查app更新
            AppInfoUtil.checkAndroidVersion(mUserId, packageName, versionCode, new BaseView() {
                @Override
                public void onSuccess(String result) {
                    AppInfo serverAppInfo = JsonUtil.fromJson(result, AppInfo.class);
                    if (serverAppInfo != null) {
                        // Example: with local versionCode 5, a server reply for the same package
                        // with versionCode 6 shows the dialog. A reply with 5, or one for another
                        // package, shows nothing.
                        if (packageName.equals(serverAppInfo.packageName) && (serverAppInfo.versionCode > versionCode)) {
                            //包名相同、服务端versionCode更大
                            DialogUtil.showUpdateDialog(_mActivity, serverAppInfo);
                        }
                    }
                }

                @Override
                public void onFail(int code, String msg) {
                    // Failures of the check only surface as a toast with the server or error
                    // message.
                    ToastUtil.showToast(msg);
                }
            });
        }
        mCacheSize = ClearDataUtil.getTotalCacheSize(_mActivity);
        // These rows carry values 1 and 2, and both are tagged with EVENT_TYPE so ClickMeEvent
        // accepts their clicks.
        SpinnerType type2 = new SpinnerType("检查更新", 1, "已最新", EVENT_TYPE);
        SpinnerType type3 = new SpinnerType("意见反馈", 2, "", EVENT_TYPE);

        mItems.add(type2);
        mItems.add(type3);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.common_only_recyclerview, container, false);
        initView(rootView);
        return rootView;
    }


    @Override
    public void onResume() {
        super.onResume();
        Log.d("debug", "SettingFragment onResume");
        // onResume can run many times, and EventBus rejects a second registration of the same
        // subscriber, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d("debug", "SettingFragment onStop");
        // Unregistering on stop pairs with the registration in onResume; while stopped, this
        // fragment neither handles nor cancels MeEvents.
        EventBus.getDefault().unregister(this);
    }
}
