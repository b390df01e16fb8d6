/*
 * Base for swipe-back fragments that sets up a toolbar's back arrow. The arrow drawable is tinted
 * grey, and tapping it hides the soft keyboard before passing a back press to the host activity.
 */
package com.valviria.booklibrarymvp.ui.base;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.valviria.booklibrarymvp.R;
import com.valviria.booklibrarymvp.utils.ImageUtil;

import me.yokeyword.fragmentation_swipeback.SwipeBackFragment;

public class BaseBackFragment extends SwipeBackFragment {
    private static final String TAG = "Fragmentation";

    protected void initToolbarNav(Toolbar toolbar) {
        toolbar.setNavigationIcon(ImageUtil.tintDrawable(_mActivity, R.drawable.ic_arrow_back_white_24dp, R.color.grey));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is closed while this fragment is still shown, before onBackPressed
                // moves away from it.
                hideSoftInput();
                _mActivity.onBackPressed();
            }
        });

    }

}
