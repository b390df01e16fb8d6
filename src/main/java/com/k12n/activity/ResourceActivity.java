/*
 * Shows a tabbed screen of resource classes handed over in the launching Intent. onCreate inflates
 * the layout, binds the views, reads the "resources" extra and calls initUI. initUI builds one
 * child fragment and one tab title per class and attaches them to the pager and tab strip. The
 * inner adapter serves pages from those two parallel lists. Video playback is released on pause,
 * the back key goes to the video player first, and a "finish" string event closes the screen.
 */
package com.k12n.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;

import com.k12n.R;
import com.k12n.customview.NoScrollViewPager;
import com.k12n.customview.PagerSlidingTabStrip;
import com.k12n.fragment.RecourseChildFragment;
import com.k12n.presenter.net.bean.HomeInfo;
import com.k12n.util.DensityUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ResourceActivity extends BaseActivity {
    private Context context;
    @InjectView(R.id.iv_titlebar_left)
    ImageView ivTitlebarLeft;

    @InjectView(R.id.rl_bg)
    RelativeLayout rlPackageBg;
    @InjectView(R.id.pst_myrecourse_tabs)
    PagerSlidingTabStrip pstMyresourceTabs;
    @InjectView(R.id.vp_myrecourse_viewpager)
    NoScrollViewPager vpMyresourceViewpager;
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    ArrayList<String> titleList = new ArrayList<>();
    /**
     * Read once in onCreate. initUI dereferences it, so the Intent must carry a "resources" extra.
     */
    private HomeInfo.ResourcesBean resourcesDatas;

    private void initUI() {
        pstMyresourceTabs.setTextSize(DensityUtil.dip2px(14, this));
        pstMyresourceTabs.setIndicatorColor(Color.rgb(224, 27, 43));
        pstMyresourceTabs.setIndicatorHeight(DensityUtil.dip2px(3, this));
        pstMyresourceTabs.setUnderlineColor(Color.rgb(224, 224, 224));
        pstMyresourceTabs.setUnderlineHeight(DensityUtil.dip2px(1, this));
        // Color int 0 and 0xffffff both have zero alpha in ARGB, so the divider and both tab
        // backgrounds are fully transparent.
        pstMyresourceTabs.setDividerColor(0);
        pstMyresourceTabs.setTabBackground(0xffffff,0xffffff);
        pstMyresourceTabs.setTabTextColor(0xffee1d23,0xff4c4c4c);
        // Each class yields one fragment, carrying its bean under "class_info", and one title at
        // the same index. This keeps getItem and getPageTitle aligned. An empty class list gives
        // zero pages.
        for (HomeInfo.ResourcesBean.ResourcesClassBean bean : resourcesDatas.getResources_class()) {
            RecourseChildFragment Frag = new RecourseChildFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("class_info", bean);
            Frag.setArguments(bundle);
            fragmentList.add(Frag);
            titleList.add(bean.getGc_name());
        }
        // Set only after the loop, because the adapter reads the lists directly. It therefore
        // reports every page by the time the strip is linked on the next lines.
        vpMyresourceViewpager.setAdapter(new MyViewPagerAdapter(getSupportFragmentManager()));
        vpMyresourceViewpager.setNoScroll(true);
        pstMyresourceTabs.setViewPager(vpMyresourceViewpager);//将标题和viewpager 关联
    }

    @OnClick(R.id.iv_titlebar_left)
    public void onClick() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myresource);
        // Binding must follow setContentView, since the views are looked up in the inflated
        // layout. It must also precede initUI, which uses them.
        ButterKnife.inject(this);
        context = this;
        resourcesDatas = (HomeInfo.ResourcesBean) getIntent().getSerializableExtra("resources");
        initUI();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops any playing video whenever the screen leaves the foreground.
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // The player handles the back press first. If it returns true, it consumed the press and
        // the activity stays open.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Inner, not static, so it reads the activity's lists. The position indexes both lists:
     * position 1 returns the second fragment and the second class name.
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThred(String eventString) {
        // Any other string is ignored. ThreadMode.MAIN delivers the event on the main thread.
        if (eventString.equals("finish")) {
            finish();
        }
    }
}
