/*
 * Shows two tabbed lists, refunds and returns, under a title bar whose left icon closes the
 * screen. onCreate inflates the layout, binds views, sets the title, then builds the tabs.
 * initTabs styles the tab strip, fills two parallel lists of fragments and titles, and hands a
 * pager adapter to the view pager before linking the strip to it. The adapter reads those lists on
 * demand, so they must be filled before setAdapter.
 */
package com.k12n.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.k12n.R;
import com.k12n.customview.PagerSlidingTabStrip;
import com.k12n.fragment.MyAlterOrderReturnsFragment;
import com.k12n.fragment.MyStoreOrderRefundsFragment;
import com.k12n.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class MyStoreOrderRefundsAndReturnsActivity extends BaseActivity {

    @InjectView(R.id.tv_titlebar_center)
    TextView tvTitlebarCenter;
    @InjectView(R.id.iv_titlebar_center)
    ImageView ivTitlebarCenter;
    @InjectView(R.id.iv_titlebar_left)
    ImageView ivTitlebarLeft;
    @InjectView(R.id.iv_titlebar_right)
    ImageView ivTitlebarRight;
    @InjectView(R.id.tv_titlebar_left)
    TextView tvTitlebarLeft;
    @InjectView(R.id.tv_titlebar_right)
    TextView tvTitlebarRight;
    @InjectView(R.id.titlebar)
    RelativeLayout titlebar;
    @InjectView(R.id.pst_tabs)
    PagerSlidingTabStrip pstTabs;
    @InjectView(R.id.vp_viewpager)
    ViewPager vpViewpager;
    private Context context;
    private List<Fragment> fragmentList;
    private List<String> titleList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_store_order_refunds_and_returns);
        // Binding must come before initUI and initTabs, which dereference the injected views.
        ButterKnife.inject(this);
        context = this;
        initUI();
        initTabs();
    }

    private void initTabs() {
        pstTabs.setTextSize(DensityUtil.dip2px(14.0f, this));
        pstTabs.setIndicatorColor(0xFFE01B2B);
        pstTabs.setIndicatorHeight(DensityUtil.dip2px(1.0f, this));
        pstTabs.setUnderlineColor(0xFFE0E0E0);//设置底部线条颜色
        pstTabs.setUnderlineHeight(DensityUtil.dip2px(0.5f, this));
        pstTabs.setDividerColor(Color.TRANSPARENT);
        pstTabs.setTabBackground(Color.WHITE, Color.WHITE);
        pstTabs.setTabTextColor(0xFFEE1D23, 0xFF4C4C4C);

        MyStoreOrderRefundsFragment myStoreOrderRefundsFragment = new MyStoreOrderRefundsFragment();
        MyAlterOrderReturnsFragment myAlterOrderReturnsFragment = new MyAlterOrderReturnsFragment();

        // Index i of fragmentList pairs with index i of titleList. Both must hold the same count,
        // because getCount uses only fragmentList while getPageTitle indexes titleList.
        fragmentList = new ArrayList<>();
        fragmentList.add(myStoreOrderRefundsFragment);
        fragmentList.add(myAlterOrderReturnsFragment);

        titleList = new ArrayList<>();
        titleList.add("退款列表");
        titleList.add("退货列表");

        // The adapter is given the support fragment manager, which hosts the page fragments.
        MyViewPagerAdapter myViewPagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager());
        vpViewpager.setAdapter(myViewPagerAdapter);
        // Called after setAdapter so the pager already has pages and titles for the strip to read.
        pstTabs.setViewPager(vpViewpager);
    }

    private void initUI() {
        ivTitlebarLeft.setVisibility(View.VISIBLE);
        tvTitlebarCenter.setVisibility(View.VISIBLE);
        tvTitlebarCenter.setText("退款/退货");
    }

    @OnClick(R.id.iv_titlebar_left)
    public void onViewClicked() {
        finish();
    }

    /**
     * Inner, non-static class: it reads fragmentList and titleList from the enclosing activity
     * each time the pager asks, rather than keeping copies.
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
            // Returns the fragment instance stored at that position; with two entries, position 0
            // is the refunds fragment and position 1 the returns fragment.
            return fragmentList.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titleList.get(position);
        }
    }
}
