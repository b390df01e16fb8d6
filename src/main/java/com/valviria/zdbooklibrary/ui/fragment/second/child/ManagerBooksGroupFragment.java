/*
 * Shows book folders in a three-column grid so the books selected on the management screen can be
 * moved into an existing folder or a new one. newInstance passes a selection count, shown in the
 * title, and a cacheFolderId handed to ManagerBookGroupPresenter.getBookFolders. While subscribed,
 * its priority-4 handlers take ManagerShelfEvent and ManagerShelfFolderEvent before
 * ManagerBooksFragment's priority-2 handlers and cancel them, so taps go to the folder presenter.
 * Results go back as MoveInGroupEvent or CreateBookFolderEvent posts, after which the screen
 * closes itself through onBackPressed.
 */
package com.valviria.zdbooklibrary.ui.fragment.second.child;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valviria.booklibrarymvp.ui.adapter.multitype.MultiTypeAdapter;
import com.valviria.booklibrarymvp.ui.base.BaseBackFragment;
import com.valviria.zdbooklibrary.R;
import com.valviria.zdbooklibrary.mvp.presenter.ManagerBookGroupPresenter;
import com.valviria.zdbooklibrary.mvp.view.ManagerBooksGroupView;
import com.valviria.zdbooklibrary.ui.adapter.BookItemDecoration;
import com.valviria.zdbooklibrary.ui.event.BooksFolderNameInputEvent;
import com.valviria.zdbooklibrary.ui.event.CreateBookFolderEvent;
import com.valviria.zdbooklibrary.ui.event.ManagerGroupFragmentMoveIntoGroupEvent;
import com.valviria.zdbooklibrary.ui.event.ManagerShelfEvent;
import com.valviria.zdbooklibrary.ui.event.ManagerShelfFolderEvent;
import com.valviria.zdbooklibrary.ui.event.MoveInGroupEvent;
import com.valviria.zdbooklibrary.ui.event.MoveOutFromGroupEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ManagerBooksGroupFragment extends BaseBackFragment implements View.OnClickListener, ManagerBooksGroupView {

    /**
     * Holds the folder-name dialog opened by showProgressDialog.
     */
    private BooksFolderNameDialogFragment mDialogFragment;

    private RecyclerView mRecyclerView;
    private Toolbar mToolbar;
    private TextView mSelectAllTV;
    private TextView mTitleTextView;

    private ManagerBookGroupPresenter presenter;

    /**
     * Stays 0 when no arguments are set; onCreate fills it before initView passes it to the
     * presenter.
     */
    private long cacheFolderId = 0;
    private int selectCount = 0;

    /**
     * Registration happens first so the priority-4 handlers are in place once the grid loads; the
     * title is built from selectCount as read in onCreate.
     */
    private void initView(View view) {
        EventBus.getDefault().register(this);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        mToolbar = (Toolbar) view.findViewById(R.id.toolbar);
        mTitleTextView = (TextView) view.findViewById(R.id.title_tv);
        mSelectAllTV = (TextView) view.findViewById(R.id.select_all_tv);

        mTitleTextView.setText("已选"+selectCount+"本");
        mSelectAllTV.setOnClickListener(this);

        presenter = new ManagerBookGroupPresenter(_mActivity, this);
        presenter.getBookFolders(cacheFolderId);

    }

    public static ManagerBooksGroupFragment newInstance(int selectCount,long cacheFolderId) {

        Bundle args = new Bundle();
        args.putInt("selectCount",selectCount);
        args.putLong("cacheFolderId",cacheFolderId);

        ManagerBooksGroupFragment fragment = new ManagerBooksGroupFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Both item kinds reach clickBookFolders with only their adapter position; cancelling keeps
     * ManagerBooksFragment's lower-priority handlers from acting on the same tap.
     */
    @Subscribe(priority = 4)
    public void clickItemEvent(ManagerShelfEvent event) {
        presenter.clickBookFolders(event.position);
        EventBus.getDefault().cancelEventDelivery(event);
    }

    /**
     * A null or empty name is ignored and the screen stays open; a name such as "A" is posted as
     * CreateBookFolderEvent for ManagerBooksFragment.createBookFolderEvent, then this screen
     * closes.
     */
    @Subscribe
    public void getBooksFolderNameEvent(BooksFolderNameInputEvent event) {
        String folderName = event.name;
        if (folderName != null && !folderName.isEmpty()){
            EventBus.getDefault().post(new CreateBookFolderEvent(event.name));
            _mActivity.onBackPressed();
        }
    }

    @Subscribe(priority = 4)
    public void managerShelfFolderEvent(ManagerShelfFolderEvent event) {
        presenter.clickBookFolders(event.position);
        EventBus.getDefault().cancelEventDelivery(event);
    }

    /**
     * Relays the chosen ids as MoveInGroupEvent for ManagerBooksFragment.moveIntoGroupEvent, then
     * closes this screen.
     */
    @Subscribe
    public void moveIntoGroupEvent(ManagerGroupFragmentMoveIntoGroupEvent event) {
        EventBus.getDefault().post(new MoveInGroupEvent(event.cacheFolderId,event.folderId));
        _mActivity.onBackPressed();
    }

    /**
     * Only closes this screen; nothing is relayed.
     */
    @Subscribe
    public void moveOutFromGroupEvent(MoveOutFromGroupEvent event) {
        _mActivity.onBackPressed();
    }

    @Override
    public void onClick(View v) {

        // On this screen the select_all_tv text acts as a close control.
        if (v.getId() == R.id.select_all_tv) {
            _mActivity.onBackPressed();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are optional here: without them the title shows a count of 0 and folder id 0
        // is requested.
        Bundle args = getArguments();
        if (args != null) {
            selectCount = args.getInt("selectCount");
            cacheFolderId = args.getLong("cacheFolderId");
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_books_folder, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering removes the priority-4 handlers, so shelf taps reach
        // ManagerBooksFragment's handlers again.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Same 3-span grid and matching decoration setup as ManagerBooksFragment.setAdapter.
     */
    @Override
    public void setAdapter(MultiTypeAdapter adapter, GridLayoutManager.SpanSizeLookup spanSizeLookup) {
        int columnCount = 3;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(_mActivity, columnCount);
        int normalDistance = getResources().getDimensionPixelSize(R.dimen.normal_space);
        gridLayoutManager.setSpanSizeLookup(spanSizeLookup);
        mRecyclerView.addItemDecoration(new BookItemDecoration(normalDistance, spanSizeLookup));
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void showContentView() {

    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void showMessage(String message) {

    }

    /**
     * On this screen the presenter's progress callback opens BooksFolderNameDialogFragment with a
     * preset default name, through which a new folder name is entered.
     */
    @Override
    public void showProgressDialog(String message) {

        mDialogFragment = BooksFolderNameDialogFragment.newInstance("未命名分组");
        mDialogFragment.show(getFragmentManager(), "showBooksFolderDialog");


    }


    @Override
    public void hideProgressDialog() {

    }
}
