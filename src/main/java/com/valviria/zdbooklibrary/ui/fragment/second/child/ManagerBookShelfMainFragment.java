/*
 * Hosts a book-shelf management screen: a toolbar showing the selection count with a finish
 * action, a bottom tool menu with download, group and delete icons, and a select-all toggle, all
 * around one child fragment chosen from the arguments. It does no shelf work itself. Taps are
 * posted as EventBus events for the child fragments, and the children post events back that update
 * the title, tint the icons, show or hide the tool menu, or start a new fragment. Registration on
 * the bus starts in initView and ends in onDestroyView, so its subscribers fire only while the
 * view exists. A finish event sets a changed or unchanged fragment result and then goes back.
 */
package com.valviria.zdbooklibrary.ui.fragment.second.child;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.valviria.booklibrarymvp.ui.base.BaseBackFragment;
import com.valviria.booklibrarymvp.utils.ImageUtil;
import com.valviria.booklibrarymvp.utils.ToastUtil;
import com.valviria.zdbooklibrary.R;
import com.valviria.zdbooklibrary.mvp.presenter.ShelfPresenterUtils;
import com.valviria.zdbooklibrary.mvp.view.ManagerBookShelfMainView;
import com.valviria.zdbooklibrary.ui.event.BookShelfDoFinishEvent;
import com.valviria.zdbooklibrary.ui.event.ClickFinishButtonEvent;
import com.valviria.zdbooklibrary.ui.event.ClickToolMenuDeleteButtonEvent;
import com.valviria.zdbooklibrary.ui.event.ClickToolMenuDownloadButtonEvent;
import com.valviria.zdbooklibrary.ui.event.ClickToolMenuGroupButtonEvent;
import com.valviria.zdbooklibrary.ui.event.ManagerBookShelfMainDeleteButtonVisibleEvent;
import com.valviria.zdbooklibrary.ui.event.ManagerBookShelfMainDownloadButtonVisibleEvent;
import com.valviria.zdbooklibrary.ui.event.ManagerBookShelfMainGroupButtonVisibleEvent;
import com.valviria.zdbooklibrary.ui.event.ManagerBookShelfMainRefreshTitleEvent;
import com.valviria.zdbooklibrary.ui.event.ManagerBookShelfMainToolMenuVisibleEvent;
import com.valviria.zdbooklibrary.ui.event.ManagerMainFragmentStartFragment;
import com.valviria.zdbooklibrary.ui.event.SelectAllBooksEvent;

import java.util.ArrayList;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ManagerBookShelfMainFragment extends BaseBackFragment implements View.OnClickListener, ManagerBookShelfMainView{
    private TextView mTitleTextView;
    private TextView mSelectAllTV;
    private ImageView mDownloadIV;
    private ImageView mFolderIV;
    private ImageView mDeleteIV;
    private LinearLayout toolMenuLL;
    private Toolbar mToolbar;

    private int mUserId = 0;
    /**
     * A folder id above zero makes initView load the folder child fragment instead of
     * ManagerBooksFragment.
     */
    private long mBooksFolderId = 0;
    private long cacheFolderId = 0;
    /**
     * Select-all toggle state, flipped on each tap and sent with SelectAllBooksEvent. It starts
     * false, so the first tap asks for all books to be selected and the second for none.
     */
    private boolean hasSelectAll = false;
    /**
     * Set to 1 only by newInstance2, in which case onCreate fills bookList from the arguments.
     * Otherwise it is 0 and bookList stays null.
     */
    int hasBookList = 0;
    ArrayList<Integer> bookList = null;


    /**
     * Builds arguments for folder-or-default mode with hasBookList 0. For example, (5, 0, 0) leads
     * initView to the plain ManagerBooksFragment, while (5, 0, 12) loads
     * ManagerBookShelfFolderFragment for folder 12.
     */
    public static ManagerBookShelfMainFragment newInstance(int userId, long booksFolderId, long cacheFolderId){
        Bundle bundle = new Bundle();
        bundle.putInt("userId", userId);
        bundle.putLong("booksFolderId", booksFolderId);
        bundle.putLong("cacheFolderId", cacheFolderId);
        bundle.putInt("hasBookList", 0);

        ManagerBookShelfMainFragment fragment = new ManagerBookShelfMainFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Builds arguments for a given list of book ids. Both folder ids are zero, so initView skips
     * the folder branch, and hasBookList 1 makes it pass this list to ManagerBooksFragment. The
     * ArrayList is stored as a Serializable.
     */
    public static ManagerBookShelfMainFragment newInstance2(int userId, ArrayList<Integer> bookList){
        Bundle bundle = new Bundle();
        bundle.putInt("userId", userId);
        bundle.putLong("booksFolderId", 0);
        bundle.putLong("cacheFolderId", 0);
        bundle.putInt("hasBookList", 1);
        bundle.putSerializable("bookList", bookList);

        ManagerBookShelfMainFragment fragment = new ManagerBookShelfMainFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are copied into fields here, before onCreateView, because initView reads them
        // to pick the child fragment. With no arguments the field defaults of zero and null lead
        // to the plain ManagerBooksFragment.
        Bundle args = getArguments();

        if(args != null){
            mUserId = args.getInt("userId");
            mBooksFolderId = args.getLong("booksFolderId");
            cacheFolderId = args.getLong("cacheFolderId");
            hasBookList = args.getInt("hasBookList");
            // The unchecked cast is reached only when the flag shows that newInstance2 stored the
            // list.
            if(hasBookList == 1)
                bookList = (ArrayList<Integer>)args.getSerializable("bookList");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_manager_shelf2, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();

        // Pairs with the register call in initView. If the view is created again, initView
        // registers again, and EventBus rejects a second registration of the same subscriber.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onBackPressedSupport() {
        return super.onBackPressedSupport();
    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void showContentView() {

    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void showMessage(String message) {
        ToastUtil.showToast(message);
    }

    @Override
    public void showProgressDialog(String message) {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void startFragment(SupportFragment fragment) {
        // Uses Fragmentation's start, which is the same path the ManagerMainFragmentStartFragment
        // event takes.
        start(fragment);
    }

    private void initView(View view) {
        // Registering here rather than in onCreate matches the unregister in onDestroyView, once
        // per view lifecycle.
        EventBus.getDefault().register(this);

        mToolbar = view.findViewById(R.id.toolbar);
        mTitleTextView = view.findViewById(R.id.title_tv);
        mSelectAllTV = view.findViewById(R.id.select_all_tv);
        mDownloadIV = view.findViewById(R.id.download_iv);
        mFolderIV = view.findViewById(R.id.folder_iv);
        mDeleteIV = view.findViewById(R.id.delete_iv);
        toolMenuLL = view.findViewById(R.id.bottomBar);

        // The title starts at a count of zero; onRefreshTitle replaces it when a child reports how
        // many books are selected.
        mTitleTextView.setText("已选" + 0 + "本");
        initToolbar(mToolbar);

        mSelectAllTV.setOnClickListener(this);
        mDownloadIV.setOnClickListener(this);
        mFolderIV.setOnClickListener(this);
        mDeleteIV.setOnClickListener(this);

        // The bottom tool menu stays hidden until a ManagerBookShelfMainToolMenuVisibleEvent
        // arrives with visible set to true.
        hideToolMenu();

        Log.d("debug", "ManagerBookShelfMainFragment mBooksFolderId:" + mBooksFolderId + " cacheFolderId:" + cacheFolderId);
        // Folder ids are checked before the book list. A positive value in either folder id loads
        // the folder child, which is given cacheFolderId as its argument.
        if(mBooksFolderId > 0 || cacheFolderId > 0){
            loadRootFragment(R.id.book_shelf_fl, ManagerBookShelfFolderFragment.newInstance(cacheFolderId));
        }
        else{
            if(hasBookList == 1)
                loadRootFragment(R.id.book_shelf_fl, ManagerBooksFragment.newInstance(bookList));
            else
                loadRootFragment(R.id.book_shelf_fl, ManagerBooksFragment.newInstance());
        }
    }

    /**
     * Lets child fragments push a fragment onto this host's stack by posting an event instead of
     * calling start themselves.
     */
    @Subscribe
    public void ManagerMainFragmentStartFragment(ManagerMainFragmentStartFragment event){
        start(event.fragment);
    }

    private void initToolbar(Toolbar toolbar) {
        toolbar.inflateMenu(R.menu.menu_manager_shelf);

        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {

                // Only the finish action posts an event, but every item click is reported as
                // handled by returning true.
                if (item.getItemId() == R.id.action_finish) {
                    EventBus.getDefault().post(new ClickFinishButtonEvent());
                }
                return true;
            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Download greys its own icon before posting, and it stays grey until a download visible
        // event tints it white again.
        if (id == R.id.download_iv) {
            hideDownloadButton();
            EventBus.getDefault().post(new ClickToolMenuDownloadButtonEvent());
        } else if (id == R.id.folder_iv) {
            EventBus.getDefault().post(new ClickToolMenuGroupButtonEvent());
        } else if (id == R.id.delete_iv) {
            EventBus.getDefault().post(new ClickToolMenuDeleteButtonEvent());
        } else if (id == R.id.select_all_tv) {
            if(hasSelectAll == true){
                hasSelectAll = false;
            }
            else{
                hasSelectAll = true;
            }
            EventBus.getDefault().post(new SelectAllBooksEvent(hasSelectAll));
        }
    }

    /**
     * Priority 3 makes EventBus deliver this event here before subscribers at the default priority
     * 0 on the same posting thread. The result, changed or unchanged, goes to the fragment that
     * started this one. It is set before onBackPressed, which pops this fragment.
     */
    @Subscribe(priority = 3)
    public void bookShelfDoFinishEvent(BookShelfDoFinishEvent event){
        if(event.isChanged()){
            setFragmentResult(ShelfPresenterUtils.SHELF_CHANGED, null);
        }
        else{
            setFragmentResult(ShelfPresenterUtils.SHELF_NOCHANGE, null);
        }
        _mActivity.onBackPressed();
    }

    @Subscribe
    public void onRefreshTitle(ManagerBookShelfMainRefreshTitleEvent event){
        int count = event.count;
        mTitleTextView.setText("已选" + count + "本");
        // With nothing selected, the group and delete icons turn grey and stop taking clicks; any
        // other count enables them and tints them white. The download icon is left to its own
        // visible event.
        if(count == 0){

            mFolderIV.setImageDrawable(ImageUtil.tintDrawable(_mActivity, R.drawable.open_gray, R.color.grey));
            mFolderIV.setEnabled(false);
            mDeleteIV.setImageDrawable(ImageUtil.tintDrawable(_mActivity, R.drawable.del_gray, R.color.grey));
            mDeleteIV.setEnabled(false);
        } else {
            mFolderIV.setEnabled(true);
            mFolderIV.setImageDrawable(ImageUtil.tintDrawable(_mActivity, R.drawable.open_gray, R.color.white));
            mDeleteIV.setEnabled(true);
            mDeleteIV.setImageDrawable(ImageUtil.tintDrawable(_mActivity, R.drawable.del_gray, R.color.white));
        }
    }

    @Subscribe
    public void managerBookShelfMainGroupButtonVisibleEvent(ManagerBookShelfMainGroupButtonVisibleEvent event){
        // The visible handlers only retint icons. Unlike onRefreshTitle, they do not change
        // whether a button is enabled, so a grey icon may still take clicks.
        if(event.visible){
            showGroupButton();
        } else{
            hideGroupButton();
        }
    }
    @Subscribe
    public void managerBookShelfMainDeleteButtonVisibleEvent(ManagerBookShelfMainDeleteButtonVisibleEvent event){
        if(event.visible){
            showDeleteButton();
        }else{
            hideDeleteButton();
        }
    }
    @Subscribe
    public void managerBookShelfMainDownloadButtonVisibleEvent(ManagerBookShelfMainDownloadButtonVisibleEvent event){
        if(event.visible){
            showDownloadButton();
        }else{
            hideDownloadButton();
        }
    }
    @Subscribe
    public void managerBookShelfMainToolMenuVisibleEvent(ManagerBookShelfMainToolMenuVisibleEvent event){
        if(event.visible){
            showToolMenu();
        } else {
            hideToolMenu();
        }
    }

    public void showGroupButton(){
        mFolderIV.setImageDrawable(ImageUtil.tintDrawable(_mActivity, R.drawable.open_gray, R.color.white));
    }
    public void hideGroupButton(){
        mFolderIV.setImageDrawable(ImageUtil.tintDrawable(_mActivity, R.drawable.open_gray, R.color.grey));
    }

    public void showDeleteButton(){
        mDeleteIV.setImageDrawable(ImageUtil.tintDrawable(_mActivity, R.drawable.del_gray, R.color.white));
    }
    public void hideDeleteButton(){
        mDeleteIV.setImageDrawable(ImageUtil.tintDrawable(_mActivity, R.drawable.del_gray, R.color.grey));
    }

    public void showDownloadButton(){
        mDownloadIV.setImageDrawable(ImageUtil.tintDrawable(_mActivity, R.drawable.download_gray, R.color.white));
    }
    public void hideDownloadButton(){
        mDownloadIV.setImageDrawable(ImageUtil.tintDrawable(_mActivity, R.drawable.download_gray, R.color.grey));
    }

    public void showToolMenu(){
        // Hiding uses GONE rather than INVISIBLE, so the hidden bar takes no space in the layout.
        toolMenuLL.setVisibility(View.VISIBLE);
    }
    public void hideToolMenu(){
        toolMenuLL.setVisibility(View.GONE);
    }
}
