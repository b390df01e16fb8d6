/*
 * Pages a shelf screen with two tabs, books and albums, each built from the user id and library id
 * given at construction.
 */
package com.valviria.zdbooklibrary.ui.adapter;

import android.text.SpannableString;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.valviria.zdbooklibrary.ui.fragment.first.child.AlbumInShelfFragment;
import com.valviria.zdbooklibrary.ui.fragment.second.BookShelfFragment;

/**
 * 我的书库滑动页适配器：
 * 图书
 * 专辑
 */
public class ShelfAlbumCombineAdapter extends FragmentPagerAdapter {

    private String[] tabTitle = {"图书", "专辑"};

    public ShelfAlbumCombineAdapter(FragmentManager fm, int userId, int libraryId) {
        super(fm);
        this.userId = userId;
        this.libraryId = libraryId;
    }

    private int userId;
    private int libraryId;

    @Override
    public int getCount() {
        return tabTitle.length;
    }

    @Override
    public Fragment getItem(int position) {
        // Only position 0 gives the book shelf; any other position gets the album fragment, which
        // also takes the library id.
        if (position == 0) {
            return BookShelfFragment.newInstance(userId);
        } else {
            return AlbumInShelfFragment.newInstance(userId, libraryId);
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Wraps the title in a SpannableString with no spans added, so it renders as plain text.
        return new SpannableString(tabTitle[position]);
    }

}
