/*
 * Base for SupportFragment screens that offers two toolbar helpers. One inflates the shared
 * hierarchy menu and installs a click listener. The other sets an untinted back arrow whose tap
 * hides the keyboard and forwards a back press to the host activity.
 */
package com.valviria.booklibrarymvp.ui.base;

import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.valviria.booklibrarymvp.R;

import me.yokeyword.fragmentation.SupportFragment;

public class BaseFragment extends SupportFragment {
    private static final String TAG = "BaseFragment";

    protected void initToolbarMenu(Toolbar toolbar) {
        toolbar.inflateMenu(R.menu.hierarchy);
        toolbar.getMenu();
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            // Returning true marks every menu click as consumed, whatever item was tapped.
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                item.getItemId();
                return true;
            }
        });
    }

    protected void initToolbarNav(Toolbar toolbar) {
        // Unlike the swipe-back base, the icon is set as is, without tinting.
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftInput();
                _mActivity.onBackPressed();
            }
        });
    }

}
