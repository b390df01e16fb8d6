/*
 * A three-page pager for a user's book reviews, notes and opinions. Each page fragment is created
 * for the user id given at construction. Page titles come from tabTitle, and getCount follows its
 * length.
 */
package com.valviria.zdbooklibrary.ui.adapter;

import android.text.SpannableString;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.valviria.zdbooklibrary.ui.fragment.third.child.mycomment.MyCommentFragment;
import com.valviria.zdbooklibrary.ui.fragment.third.child.mynote.MyNoteFragment;
import com.valviria.zdbooklibrary.ui.fragment.third.child.mythought.MyThoughtFragment;

public class CommentsCombineAdapter extends FragmentPagerAdapter {
    private String[] tabTitle = new String[]{"我的书评", " 我的笔记", "我的看法"};
    private int userId;
    public CommentsCombineAdapter(FragmentManager fm, int userId) {
        super(fm);
        this.userId = userId;
    }
    @Override
    public int getCount() {
        return tabTitle.length;
    }
    @Override
    public Fragment getItem(int position) {
        // Position 0 gives reviews and position 1 gives notes. Every other position falls to the
        // opinions page, which with a count of 3 is only position 2.
        if (position == 0) {
            return MyCommentFragment.newInstance(userId);
        } else if (position == 1) {
            return MyNoteFragment.newInstance(userId);
        } else {
            return MyThoughtFragment.newInstance(userId);
        }
    }
    @Override
    public CharSequence getPageTitle(int position) {
        return new SpannableString(tabTitle[position]);
    }
}
