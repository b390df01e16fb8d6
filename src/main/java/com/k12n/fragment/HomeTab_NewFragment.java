/*
 * Hosts a home screen of three swipeable pages under a tab strip and puts the third page behind a
 * login check. initUI builds matching title and page lists, wires them to the pager through a
 * child-fragment adapter and links the tabs to the pager. Selecting the third tab with no stored
 * token starts the login screen, and onActivityResult then either refreshes the third page or
 * sends the user back to the first tab. A separate camera-permission flow through EasyPermissions
 * opens the scan screen once the permission is held.
 */
package com.k12n.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.android.material.tabs.TabLayout;
import com.k12n.R;
import com.k12n.activity.LoginActivity;
import com.k12n.customview.ScanActivity;
import com.k12n.util.LogUtil;
import com.k12n.util.SharedPreferencesUtil;
import com.k12n.util.TabLayoutUtil;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * desc:  首页
 */

public class HomeTab_NewFragment extends Fragment implements EasyPermissions.PermissionCallbacks {

    @InjectView(R.id.tab_class)
    TabLayout tabClass;
    @InjectView(R.id.vp_home)
    ViewPager vpHome;

    private Context context;
    private View view;
    private ArrayList<String> listTitles;
    private ArrayList<Fragment> fragments;
    private HomeSubscribeFragment subscribeFragment;
    private String token;

    /**
     * Request code passed when starting the login screen from the third tab.
     */
    private int STATE_ZHENDING = 103;
    /**
     * Result codes expected back from the login screen: 100 refreshes the third page, 200 moves
     * back to the first tab, and any other code leaves the screen unchanged.
     */
    private final int STATE_LOGIN_SUCEESS = 100;
    private final int STATE_LOGIN_DEFAIL = 200;

    private ArrayList<TextView> listTextViews;




    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context=getActivity();

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept across view recreation, but injection and initUI still run
        // every time, rebuilding the adapter and both lists.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_tab_home_new, container, false);
        }
        ButterKnife.inject(this,view);
        initUI();
        return view;
    }

    private void initUI() {
        // Titles and pages must keep the same order and count, since getPageTitle and getItem both
        // index by pager position; the third title text is also what the tab listener checks.
        listTitles=new ArrayList<>();
        fragments=new ArrayList<>();
        listTextViews=new ArrayList<>();
        listTitles.add("有声");
        listTitles.add("学习");
        listTitles.add("征订");


        HomeListenFragment listenFragment=new HomeListenFragment();
        HomeStudyFragment studyFragment=new HomeStudyFragment();
        subscribeFragment=new HomeSubscribeFragment();
        fragments.add(listenFragment);
        fragments.add(studyFragment);
        fragments.add(subscribeFragment);

        // Pages are added through this fragment's child fragment manager.
        FragmentPagerAdapter adapter=new FragmentPagerAdapter(getChildFragmentManager()) {

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // When the child manager already holds a fragment for this position, such as after
                // recreation, super returns that instance instead of calling getItem, so the field
                // is repointed to the attached page that refreshStudyHelpData must reach.
                Object item = super.instantiateItem(container, position);
                if (item instanceof HomeSubscribeFragment) {
                    subscribeFragment = (HomeSubscribeFragment) item;
                }
                return item;
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return listTitles.get(position);
            }

        };
        vpHome.setAdapter(adapter);
        // Keeps one neighbouring page on each side alive; with three pages, the page two steps
        // from the current one is not kept.
        vpHome.setOffscreenPageLimit(1);
        // Links tabs and pager both ways, so selecting a tab moves the pager and swiping selects
        // the tab; select relies on this link.
        tabClass.setupWithViewPager(vpHome);
        tabClass.setTabsFromPagerAdapter(adapter);

        tabClass.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs are matched by their visible text, so this string must equal the third
                // title added in initUI.
                String tagText = tab.getText().toString();
                LogUtil.e("tagText",tagText);
                if (TextUtils.isEmpty(tagText)) {
                    return;
                }
                if (tagText.equals("征订")) {
                    //判断是否登录
                    token = SharedPreferencesUtil.getString(context, "token", "");
                    if (TextUtils.isEmpty(token)) {
                        startActivityForResult(new Intent(context, LoginActivity.class), STATE_ZHENDING);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        TabLayoutUtil.setIndicator(tabClass,42,42);
    }


    /**
     * 刷新数据
     */
    private void refreshData(boolean isShowLoading){
        // Refreshes only the third page, through refreshStudyHelpData.
        refreshStudyHelpData();
    }
    /**
     * 刷新征订数据
     */
    private void refreshStudyHelpData() {
        // subscribeFragment is null until initUI has run, so a login result arriving before then
        // is ignored.
        if (subscribeFragment == null) return;
         subscribeFragment.refreshData();


    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulls the injected views and cancels any OkGo requests tagged with this fragment.
        ButterKnife.reset(this);
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }



    /**
     * EasyPermissions calls this method again once request 102 is granted, so the check runs a
     * second time and then opens the scanner; the extra tells the scan screen where it was opened
     * from.
     */
    @AfterPermissionGranted(102)
    private void smsTask() {

        if (EasyPermissions.hasPermissions(getContext(), "android.permission.CAMERA")) {
            // Have permission, do the thing!
            Intent intent = new Intent(context, ScanActivity.class);
            //跳转到扫描二维码页面时的来源
            intent.putExtra("from", "yueda");
            startActivity(intent);
        } else {
            // Ask for one permission
            EasyPermissions.requestPermissions(this, "需要访问相机存储权限！", 102, "android.permission.CAMERA");
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so EasyPermissions can dispatch to onPermissionsGranted or
        // onPermissionsDenied and rerun the method annotated with the matching code.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {


    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // (Optional) Check whether the user denied any permissions and checked "NEVER ASK AGAIN."
        // This will display a dialog directing them to enable the permission in app settings.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setPositiveButton("确定")
                    .setNegativeButton("取消")
                    .setTitle("设置权限")
                    .setRationale("您需要在设置中打开相机权限！")
                    .build().show();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on the result code returned by the login screen, not on the request code.
        if (resultCode == STATE_LOGIN_SUCEESS) {
            refreshData(true);
        } else if (resultCode == STATE_LOGIN_DEFAIL) {
            // Login failed: moves both pager and tab back to the first page so the third page is
            // not left showing.
            vpHome.setCurrentItem(0);
            tabClass.getTabAt(0).select();
            }

    }

    /**
     * Moves the pager to the first page, then selects tab i, which through the setupWithViewPager
     * link moves the pager to page i; i must be 0 to 2, and selecting the third tab can open login
     * through the tab listener.
     */
    public void select(int i) {
        vpHome.setCurrentItem(0);
        tabClass.getTabAt(i).select();

    }
}
