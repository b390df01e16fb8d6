/*
 * Pages four tabs of a user's read-voice list for one book. Each tab is a
 * MyReadVoiceListPagerFragment built from the user id, the book id and the tab position. Tab
 * titles are spannables: tabs 1 to 3 get an icon drawn over the leading space of their title, and
 * tab 0 is plain text.
 */
package com.valviria.zdbooklibrary.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.valviria.zdbooklibrary.R;
import com.valviria.zdbooklibrary.ui.fragment.third.child.myreadvoice.MyReadVoiceListPagerFragment;

public class MyReadVoiceListFragmentAdapter extends FragmentPagerAdapter {
    private Context context;

    /**
     * Every entry after the first starts with a space that getPageTitle covers with an icon. The
     * number of entries sets the page count.
     */
    private String[] tabTitle = {"全部", " 已通过", " 待审查", " 未通过"};

    public MyReadVoiceListFragmentAdapter(FragmentManager fm, Context context, int userId, long bookId) {
        super(fm);
        this.context = context;
        this.userId = userId;
        this.bookId = bookId;
    }

    private int userId;
    private long bookId;

    @Override
    public int getCount() {
        return tabTitle.length;
    }

    /**
     * The tab position, 0 to 3, is passed to the fragment as its list index.
     */
    @Override
    public Fragment getItem(int position) {
        //这里利用position位置，实例化不同的Fragment返回
        return MyReadVoiceListPagerFragment.newInstance(userId, bookId, position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Stays null for position 0, so "全部" gets no icon.
        Drawable image = null;
        switch (position) {
            case 1:
                image = ContextCompat.getDrawable(context, R.drawable.icon_ytg_g);
                break;
            case 2:
                image = ContextCompat.getDrawable(context, R.drawable.icon_dsh_g);
                break;
            case 3:
                image = ContextCompat.getDrawable(context, R.drawable.icon_wtg_g);
                break;
        }

        SpannableString sb = new SpannableString(tabTitle[position]);

        // Replace the leading space with the icon
        if (null != image) {
            // Sets the bounds to the drawable's intrinsic size; a drawable's default bounds are
            // empty, so without this the icon would not show.
            image.setBounds(0, 0, image.getIntrinsicWidth(), image.getIntrinsicHeight());
            ImageSpan imageSpan = new ImageSpan(image, DynamicDrawableSpan.ALIGN_BOTTOM);
            // The span covers index 0 up to 1. For example, at position 2 the space in " 待审查" is
            // drawn as icon_dsh_g, followed by the text.
            sb.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return sb;
    }
}
