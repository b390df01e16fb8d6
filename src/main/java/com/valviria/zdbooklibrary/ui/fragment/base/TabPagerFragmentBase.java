/*
 * Base fragment for a titled screen with tabs linked to a ViewPager. onCreate reads userId from
 * the arguments. onCreateView then builds the view and passes userId to the subclass's
 * getFragmentPagerAdapter. Selecting a page calls the onTabPageSelected hook, and subclasses
 * supply the title and pages.
 */
package com.valviria.zdbooklibrary.ui.fragment.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.valviria.booklibrarymvp.ui.base.BaseBackFragment;
import com.valviria.zdbooklibrary.R;

/**
 * 描述：封装基本的Fragment,包括TabLayout和ViewPager的Fragment
 */

public abstract class TabPagerFragmentBase extends BaseBackFragment {

    /**
     * Stays 0 when there are no arguments or no "userId" key, because Bundle.getInt defaults to 0.
     */
    protected int userId;

    private TabLayout tabLayout;
    private ViewPager viewPager;

    private Toolbar mToolbar;
    private TextView mTitleTextView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();

        if (bundle != null) {
            userId = bundle.getInt("userId");
        }
    }


    /**
     * TabFragment的标题
     */
    public abstract String getTitle();

    /**
     * 获取FragmentPagerAdapter
     *
     * @param userId 用户ID
     */
    public abstract FragmentPagerAdapter getFragmentPagerAdapter(int userId);

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tab_pager, container, false);

        initView(view);

        return view;
    }

    private void initView(View view) {
        tabLayout = (TabLayout) view.findViewById(R.id.tab);
        viewPager = (ViewPager) view.findViewById(R.id.viewPager);

        // setupWithViewPager refills the tabs from the adapter's pages and titles, so these three
        // placeholders are replaced.
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());

        mToolbar = (Toolbar) view.findViewById(R.id.toolbar);
        mTitleTextView = (TextView) view.findViewById(R.id.title_tv);
        mTitleTextView.setText(getTitle());

        initToolbarNav(mToolbar);
        initToolbarMenu(mToolbar);

        // onCreate runs before onCreateView, so userId is already read here.
        viewPager.setAdapter(getFragmentPagerAdapter(userId));
        // Must follow setAdapter so the tabs are built from the adapter's pages.
        tabLayout.setupWithViewPager(viewPager);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Fires only when the selected page changes, so it is not called for the page
                // shown at first.
                onTabPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * tab被选中后
     *
     * @param position 被选中的位置
     */
    protected void onTabPageSelected(int position) {

    }

    /**
     * Empty by default; subclasses override it to add menu items.
     */
    protected void initToolbarMenu(Toolbar toolbar) {
    }
}
