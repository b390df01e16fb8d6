/*
 * Shows refund and return lists as two swipeable tabs under a titlebar reading "退款/退货". onCreate
 * injects views, sets up the titlebar, then runs initTabs. initTabs styles the tab strip, fills
 * fragmentList and titleList in matching order, attaches MyViewPagerAdapter, which reads those
 * lists by position, and finally binds the strip to the pager. Tapping the back arrow finishes the
 * activity.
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
import com.k12n.fragment.MyStoreOrderRefundsFragment;
import com.k12n.fragment.MyAlterOrderReturnsFragment;
import com.k12n.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class MyOrderRefundsAndReturnsActivity extends BaseActivity {
    private static final String TAG = "MyOrderRefundsAndReturnsActivity";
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order_refunds_and_returns);
        ButterKnife.inject(this);
        context = this;
        initUI();
        initTabs();
    }

    private void initTabs() {
        //设置字体大小
        pstTabs.setTextSize(DensityUtil.dip2px(14, this));
        //设置指示器的颜色
        pstTabs.setIndicatorColor(0xFFE01B2B);
        //设置指示器的高度
        pstTabs.setIndicatorHeight(DensityUtil.dip2px(3, this));
        //设置整个Tab下面的线条的颜色
        pstTabs.setUnderlineColor(0xFFE0E0E0);
        //设置整个Tab下面的线条的高度
        pstTabs.setUnderlineHeight(DensityUtil.dip2px(1, this));
        //设置整个Tab分割线的颜色
        pstTabs.setDividerColor(Color.TRANSPARENT);
        //设置Tab的背景
        pstTabs.setTabBackground(Color.TRANSPARENT, Color.TRANSPARENT);
        //设置选中的tab字体的颜色，没选中的字体颜色
        pstTabs.setTabTextColor(0xFFEE1D23, 0xFF4C4C4C);

        MyStoreOrderRefundsFragment myOrderRefundsFragment = new MyStoreOrderRefundsFragment();
        MyAlterOrderReturnsFragment myOrderReturnsFragment = new MyAlterOrderReturnsFragment();

        // Position 0 is the refunds fragment and position 1 the returns fragment; titleList must
        // keep the same order because getPageTitle uses the same index.
        fragmentList = new ArrayList<Fragment>();
        fragmentList.add(myOrderRefundsFragment);
        fragmentList.add(myOrderReturnsFragment);

        titleList = new ArrayList<String>();
        titleList.add("退款列表");
        titleList.add("退货列表");

        // The adapter is built only after both lists are filled, since getCount and getItem read
        // them directly.
        MyViewPagerAdapter myViewPagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager());
        vpViewpager.setAdapter(myViewPagerAdapter);
        // The strip is bound last, once the pager already has its adapter.
        pstTabs.setViewPager(vpViewpager);
    }

    private void initUI() {
        ivTitlebarLeft.setVisibility(View.VISIBLE);
        tvTitlebarCenter.setVisibility(View.VISIBLE);
        tvTitlebarCenter.setText("退款/退货");
    }

    /**
     * These fields are declared here but filled in initTabs; until then they are null, so the
     * adapter must not be used earlier.
     */
    private List<Fragment> fragmentList;
    private List<String> titleList;

    @OnClick(R.id.iv_titlebar_left)
    public void onViewClicked() {
        finish();
    }

    /**
     * Non-static inner class, so it reads the activity's fragmentList and titleList directly
     * instead of keeping copies.
     */
    public class MyViewPagerAdapter extends FragmentPagerAdapter {

        MyViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // The page count follows fragmentList, which holds two entries after initTabs.
            return fragmentList.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the fragment instances built in initTabs rather than creating new ones.
            return fragmentList.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titleList.get(position);
        }
    }
}
