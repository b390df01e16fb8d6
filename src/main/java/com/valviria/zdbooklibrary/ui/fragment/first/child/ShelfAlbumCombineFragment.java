/*
 * Bookshelf tab screen built on a tab pager base. It reads the library id from its arguments and
 * gives it, with the user id, to the pager adapter. Its toolbar action uses EventBus to ask for
 * the shelf-management screen to open for a result, with request code 222. The action is hidden
 * while the tab at position 1 is selected and shown on other tabs.
 */
package com.valviria.zdbooklibrary.ui.fragment.first.child;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentPagerAdapter;

import com.valviria.zdbooklibrary.R;
import com.valviria.zdbooklibrary.ui.adapter.ShelfAlbumCombineAdapter;
import com.valviria.zdbooklibrary.ui.event.StartBrotherForResultEvent;
import com.valviria.zdbooklibrary.ui.fragment.base.TabPagerFragmentBase;
import com.valviria.zdbooklibrary.ui.fragment.second.child.ManagerBookShelfMainFragment;

import org.greenrobot.eventbus.EventBus;

public class ShelfAlbumCombineFragment extends TabPagerFragmentBase {

    public static ShelfAlbumCombineFragment newInstance(int userId, int libraryId) {
        ShelfAlbumCombineFragment fragment = new ShelfAlbumCombineFragment();
        Bundle args = new Bundle();
        args.putInt("userId", userId);
        args.putInt("libraryId", libraryId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public FragmentPagerAdapter getFragmentPagerAdapter(int userId) {
        // libraryId is read in onCreate; before that it holds the int default 0.
        return new ShelfAlbumCombineAdapter(getChildFragmentManager(), userId, libraryId);
    }

    View v;

    @Override
    public String getTitle() {
        return "书架";
    }

    @Override
    protected void initToolbarMenu(final Toolbar mToolbar) {
        mToolbar.inflateMenu(R.menu.shelf_reorg);
        //初始化item
        v = mToolbar.findViewById(R.id.action_finish);
        if(v!=null){

            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Posted rather than started directly, so whichever subscriber handles
                    // StartBrotherForResultEvent performs the start; the two -1L values are passed
                    // as they stand.
                    EventBus.getDefault().post(new StartBrotherForResultEvent(ManagerBookShelfMainFragment.newInstance(userId,-1L,-1L),222));
                }
            });
        }
    }

    int libraryId;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            libraryId = bundle.getInt("libraryId");
        }
    }

    int pagePosition = 0;

    @Override
    protected void onTabPageSelected(int position) {
        pagePosition = position;
        // Position 1 hides the action but keeps its space, because INVISIBLE, unlike GONE, still
        // takes part in layout.
        if (position == 1) {
            if(v!=null)
            v.setVisibility(View.INVISIBLE);
        } else {
            if(v!=null)
            v.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Only logs; the base class handles the result.
        Log.d("ss", " onFragmentResult from ShelfAlbumCombineFragment");
    }
}
