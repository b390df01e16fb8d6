/*
 * Comments-and-notes screen built on a tab pager base. newInstance stores the user id under
 * "userId" in the arguments. getFragmentPagerAdapter builds a CommentsCombineAdapter for whichever
 * user id it is passed, using the child fragment manager, and getTitle supplies the fixed header
 * text.
 */
package com.valviria.zdbooklibrary.ui.fragment.first.child;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.valviria.zdbooklibrary.ui.adapter.CommentsCombineAdapter;
import com.valviria.zdbooklibrary.ui.fragment.base.TabPagerFragmentBase;

/**
 * 评论
 */

public class CommentsCombineFragment extends TabPagerFragmentBase {
    private TabLayout tabLayout;
    private ViewPager viewPager;
    // 标题
    private TextView mTitleTextView;
    private Toolbar mToolbar;
    private int userId;


    public static CommentsCombineFragment newInstance(int userId) {
        CommentsCombineFragment fragment = new CommentsCombineFragment();
        Bundle args = new Bundle();
        args.putInt("userId", userId);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public FragmentPagerAdapter getFragmentPagerAdapter(int userId) {
        // The child fragment manager keeps the page fragments nested inside this fragment.
        return new CommentsCombineAdapter(getChildFragmentManager(), userId);
    }

    @Override
    public String getTitle() {
        return "评论.笔记";
    }


}
