/*
 * Shows the settings menu as a one-column RecyclerView and handles row clicks that arrive as
 * MeEvent posts on EventBus. onCreate reads the user and library arguments and builds the rows:
 * personal info, cache size, about, and a logout button unless the SDK mode flag is set.
 * onCreateView inflates the list and registers for events, and onDestroyView unregisters, so
 * handling follows the view's lifetime. Clicks either push another screen through
 * StartBrotherEvent or confirm in a dialog and then clear the cache or log out. Logging out wipes
 * local user and book data before restarting at EnterActivity.
 */
package com.valviria.zdbooklibrary.ui.fragment.third.child.setting;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okserver.OkDownload;
import com.valviria.booklibrarymvp.model.bean.ButtonItem;
import com.valviria.booklibrarymvp.model.bean.SpinnerType;
import com.valviria.booklibrarymvp.model.db.DBUserUtil;
import com.valviria.booklibrarymvp.model.db.DbBookUtil;
import com.valviria.booklibrarymvp.model.db.DbBooksFolderUtil;
import com.valviria.booklibrarymvp.sdk.Global;
import com.valviria.booklibrarymvp.ui.adapter.multitype.MultiTypeAdapter;
import com.valviria.booklibrarymvp.ui.base.BaseBackFragment;
import com.valviria.booklibrarymvp.utils.BLUtils;
import com.valviria.zdbooklibrary.R;
import com.valviria.zdbooklibrary.ui.activity.EnterActivity;
import com.valviria.zdbooklibrary.ui.adapter.provider.ButtonProvider;
import com.valviria.zdbooklibrary.ui.adapter.provider.MeCategoryProvider;
import com.valviria.zdbooklibrary.ui.event.MeEvent;
import com.valviria.zdbooklibrary.ui.event.StartBrotherEvent;
import com.valviria.zdbooklibrary.ui.fragment.third.child.MyInformationFragment;
import com.valviria.zdbooklibrary.util.ClearDataUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SettingFragment extends BaseBackFragment {

    private Toolbar mToolbar;
    private TextView mTitleTextView;
    private RecyclerView mRecyclerView;
    private MultiTypeAdapter mMultiTypeAdapter;
    /**
     * Row order fixes click positions: index 0 is the info row, 1 the cache row, 2 the about row,
     * and 3 the logout button when present.
     */
    private List<Object> mItems = new ArrayList<>();
    private int mUserId = 0;
    private int mLibraryId = 0;
    private String mLibraryName = "";
    /**
     * Cache size text, computed once in onCreate and shown as the cache row's content.
     */
    private String mCacheSize = "0";


    private void initView(View root) {
        // Registration happens every time the view is built and is undone in onDestroyView.
        EventBus.getDefault().register(this);
        mRecyclerView = root.findViewById(R.id.recyclerView);
        mToolbar = root.findViewById(R.id.toolbar);
        mTitleTextView = root.findViewById(R.id.title_tv);

        // 列表背景、内边距与外边距
        mRecyclerView.setBackgroundResource(R.drawable.bg_1);
        int spaceSize = getResources().getDimensionPixelSize(R.dimen.recycleView_space_size);
        mRecyclerView.setPadding(spaceSize, spaceSize, spaceSize, spaceSize);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.leftMargin = spaceSize;
        layoutParams.rightMargin = spaceSize;
        layoutParams.topMargin = spaceSize;
        layoutParams.bottomMargin = spaceSize;
        mRecyclerView.setLayoutParams(layoutParams);

        mTitleTextView.setText("设置");
        initToolbarNav(mToolbar);
        mMultiTypeAdapter = new MultiTypeAdapter(mItems);
        mMultiTypeAdapter.register(SpinnerType.class, new MeCategoryProvider());
        // ButtonItem is registered alongside SpinnerType because the logout entry is a button, not
        // a menu row.
        mMultiTypeAdapter.register(ButtonItem.class, new ButtonProvider());
        // 设置给RecyclerView
        GridLayoutManager gridLayoutManager = new GridLayoutManager(_mActivity, 1);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(mMultiTypeAdapter);
    }

    /**
     * Arguments are stored under "userId", "libraryId" and "libraryName", the same keys onCreate
     * reads back.
     */
    public static SettingFragment newInstance(int userId, int libraryId, String LibraryName) {

        SettingFragment fragment = new SettingFragment();
        Bundle args = new Bundle();
        args.putInt("userId", userId);
        args.putInt("libraryId", libraryId);
        args.putString("libraryName", LibraryName);
        fragment.setArguments(args);
        return fragment;

    }

    /**
     * Priority 2 sits below AboutFragment's priority 3. Unlike that handler, this one does not
     * check event.type and acts on any MeEvent it receives.
     */
    @Subscribe(priority = 2)
    public void ClickMeEvent(MeEvent event) {
        int position = event.position;
        Log.d("debug", "ThirdTabFragment ClickMeEvent position:" + position);

        // The position is used as an index into mItems, which matches the order the rows were
        // added in onCreate.
        switch (position) {
            case 0:
                EventBus.getDefault().post(new StartBrotherEvent(MyInformationFragment.newInstance(mUserId)));
                break;
            case 1:
                new AlertDialog.Builder(_mActivity)
                        .setTitle("清除缓存")
                        .setMessage("确认清除缓存？")
                        .setNegativeButton("否", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton("是", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                //清除缓存
                                ClearDataUtil.clearAllCache(_mActivity);
                                // The position here is 1, the cache row, so the cast to
                                // SpinnerType holds. Its content is set to "0" and the whole list
                                // is redrawn to show the cleared size.
                                SpinnerType spinnerType = (SpinnerType) mItems.get(position);
                                spinnerType.content = "0";
                                if (mMultiTypeAdapter != null) {
                                    mMultiTypeAdapter.notifyDataSetChanged();
                                }
                            }
                        })
                        .create()
                        .show();

                break;
            case 2:
                EventBus.getDefault().post(new StartBrotherEvent(AboutFragment.newInstance(mUserId)));
                break;
            case 3:
                new AlertDialog.Builder(_mActivity)
                        .setTitle("退出登录")
                        .setMessage("确认退出登录？")
                        .setNegativeButton("否", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton("是", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Logout removes this user's stored record and then empties the
                                // local book, folder, bookmark, review and note tables.
                                DBUserUtil.getInstance(_mActivity).deleteUserInfoById(mUserId);
                                //删除下载书籍
                                DbBookUtil.getInstance().deleteAll();
                                //删除书籍文件夹
                                DbBooksFolderUtil.getInstance().deleteAllBooksFolder();
                                //删除书签
                                DbBookUtil.getInstance().deleteBookmarkAll();
                                //删除书评
                                DbBookUtil.getInstance().deleteBookThoughtAll();
                                //删除笔记
                                DbBookUtil.getInstance().deletBookNoteAll();
                                // Resets the stored "server_url" preference to a fixed default
                                // address.
                                BLUtils.setStringValue(_mActivity, "server_url", "http://library.example");
                                //停止全部下载
                                OkDownload.getInstance().removeAll(true);
                                // EnterActivity is started and the current activity finished, so
                                // pressing back cannot return to the logged-out session.
                                Intent intent = new Intent(_mActivity, EnterActivity.class);
                                _mActivity.startActivity(intent);
                                _mActivity.finish();
                            }
                        })
                        .create()
                        .show();
                break;
            default:
                break;

        }
        // Cancelling stops any subscriber with a lower priority from also handling the click.
        EventBus.getDefault().cancelEventDelivery(event);

    }

    /**
     * The simple class name tags every row built here. This handler does not read the tag.
     */
    private static final String EVENT_TYPE = SettingFragment.class.getSimpleName();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            mUserId = args.getInt("userId");
            mLibraryId = args.getInt("libraryId");
            mLibraryName = args.getString("libraryName");
        }
        // Measured only once, here; afterwards the row changes only when the clear-cache action
        // sets it to "0".
        mCacheSize = ClearDataUtil.getTotalCacheSize(_mActivity);
        SpinnerType type1 = new SpinnerType("我的信息", 0, "", EVENT_TYPE);
        SpinnerType type2 = new SpinnerType("清除缓存", 1, mCacheSize, EVENT_TYPE);
        SpinnerType type3 = new SpinnerType("关于智读图书馆", 2, "", EVENT_TYPE);
        // The button carries position 3, which ClickMeEvent maps to the logout dialog.
        ButtonItem buttonItem = new ButtonItem(3, "退出登录", EVENT_TYPE);

        mItems.add(type1);
        mItems.add(type2);
        mItems.add(type3);
        // In SDK mode the list has only the three rows, with no logout button.
        if (!Global.isSdkmode()) {
            mItems.add(buttonItem);
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.common_only_recyclerview, container, false);
        initView(rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in initView, so no events are handled after the view is
        // gone.
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Event registration is tied to the view, not to resume and stop, so these callbacks only
        // log.
        Log.d("debug", "SettingFragment onResume");

    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d("debug", "SettingFragment onStop");

    }
}
