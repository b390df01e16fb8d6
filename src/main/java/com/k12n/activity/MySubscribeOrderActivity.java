/*
 * Shows subscription orders in five tabs (all, awaiting payment, awaiting shipment, shipped and
 * received), each backed by its own fragment in a pager linked to a tab strip. getInstanece starts
 * the screen with an orderstatus string that picks the opening tab. The activity registers on
 * EventBus in onCreate and unregisters in onDestroy. While registered, a "finish" String event
 * closes it.
 */
package com.k12n.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.k12n.R;
import com.k12n.customview.NoScrollViewPager;
import com.k12n.customview.PagerSlidingTabStrip;
import com.k12n.fragment.SubscribeAllOrdersFragment;
import com.k12n.fragment.SubscribeCompletedOrdersFragment;
import com.k12n.fragment.SubscribeDeliveredOrdersFragment;
import com.k12n.fragment.SubscribeNeedPayOrdersFragment;
import com.k12n.fragment.SubscribeUnDeliveredOrdersFragment;
import com.k12n.util.DensityUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MySubscribeOrderActivity extends BaseActivity{
    @InjectView(R.id.iv_titlebar_left)
    ImageView ivTitlebarLeft;
    @InjectView(R.id.rl_package_bg)
    RelativeLayout rlPackageBg;
    @InjectView(R.id.vp_myorder_viewpager)
    NoScrollViewPager vpMyorderViewpager;
    @InjectView(R.id.pst_myorder_tabs)
    PagerSlidingTabStrip pstMyorderTabs;
    /**
     * Tab titles, which must stay index-aligned with fragmentList. The adapter takes its count
     * from fragmentList but its titles from this list.
     */
    ArrayList<String> titleList = new ArrayList<String>();

    private ArrayList<Fragment> fragmentList;

    /**
     * Launch helper. substatus is read back in initUI under the key "orderstatus".
     */
    public static void getInstanece(Activity context, String substatus) {
        Intent intent = new Intent(context, MySubscribeOrderActivity.class);
        intent.putExtra("orderstatus",substatus);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myorder);
        ButterKnife.inject(this);
        EventBus.getDefault().register(this);
        // Because registration comes first, this instance also receives the "newmytab" event it
        // posts. onEventMainThred ignores every string except "finish".
        EventBus.getDefault().post("newmytab");
        initUI();
    }

    private void initUI() {
        pstMyorderTabs.setTextSize(DensityUtil.dip2px(14, this));
        pstMyorderTabs.setIndicatorColor(0xFFE01B2B);
        pstMyorderTabs.setIndicatorHeight(DensityUtil.dip2px(3, this));
        pstMyorderTabs.setUnderlineColor(0xFFE0E0E0);
        pstMyorderTabs.setUnderlineHeight(DensityUtil.dip2px(1, this));
        pstMyorderTabs.setDividerColor(Color.TRANSPARENT);
        pstMyorderTabs.setTabBackground(Color.TRANSPARENT, Color.TRANSPARENT);
        pstMyorderTabs.setTabTextColor(0xFFEE1D23,0xFF4C4C4C);
        //构造适配器
        SubscribeAllOrdersFragment allOrdersFragment = new SubscribeAllOrdersFragment();
        SubscribeNeedPayOrdersFragment needPayOrdersFragment = new SubscribeNeedPayOrdersFragment();
        SubscribeUnDeliveredOrdersFragment unDeliveredOrdersFragment = new SubscribeUnDeliveredOrdersFragment();
        SubscribeDeliveredOrdersFragment deliveredOrdersFragment = new SubscribeDeliveredOrdersFragment();
        SubscribeCompletedOrdersFragment completedOrdersFragment = new SubscribeCompletedOrdersFragment();
        // Position in this list is the tab index, from 0 for all orders to 4 for completed. This
        // matches the titles below and the orderstatus switch.
        fragmentList = new ArrayList<Fragment>();
        fragmentList.add(allOrdersFragment);
        fragmentList.add(needPayOrdersFragment);
        fragmentList.add(unDeliveredOrdersFragment);
        fragmentList.add(deliveredOrdersFragment);
        fragmentList.add(completedOrdersFragment);
        titleList.add("全部");
        titleList.add("待付款");
        titleList.add("待发货");
        titleList.add("已发货");
        titleList.add("已收货");


        // The adapter is set only after both lists are filled, since it reads their sizes and
        // items.
        vpMyorderViewpager.setAdapter(new MyViewPagerAdapter(getSupportFragmentManager()));

        vpMyorderViewpager.setNoScroll(true);
        // Keeps one page on each side of the current page alive in the pager.
        vpMyorderViewpager.setOffscreenPageLimit(1);
        pstMyorderTabs.setViewPager(vpMyorderViewpager);

        // Maps orderstatus "0" through "4" to the matching tab. For example, "2" opens the
        // awaiting-shipment tab at index 2, and any other string opens tab 0. The extras and this
        // key are expected to be present.
        Bundle bundle = this.getIntent().getExtras();
        String orderstatus = (String) bundle.get("orderstatus");
        switch (orderstatus){
            case "0":
                vpMyorderViewpager.setCurrentItem(0);
                break;
            case "1":
                vpMyorderViewpager.setCurrentItem(1);
                break;
            case "2":
                vpMyorderViewpager.setCurrentItem(2);
                break;
            case "3":
                vpMyorderViewpager.setCurrentItem(3);
                break;
            case "4":
                vpMyorderViewpager.setCurrentItem(4);
                break;
            default:
                vpMyorderViewpager.setCurrentItem(0);
                break;
        }

        pstMyorderTabs.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThred(String str) {
        if (str.equals("finish")) {
            finish();
        }
    }


    @OnClick(R.id.iv_titlebar_left)
    public void onClick() {
        finish();
    }

    /**
     * Serves fragments from fragmentList and titles from titleList, both read from the enclosing
     * activity.
     */
    public class MyViewPagerAdapter extends FragmentPagerAdapter {

        MyViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titleList.get(position);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in onCreate, so EventBus stops delivering to this activity
        // once it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
