/*
 * Runs the bookshelf management screen: it lists shelf books in a three-column grid and turns
 * EventBus events from the host screen (finish, delete, download, group, select all, folder and
 * book taps) into calls on ManagerShelfBooksPresenter. The presenter answers through the
 * ManagerBooksView methods, which either change this fragment's own views and dialogs or post
 * visibility and title events for the host to apply. onCreate must read the arguments before
 * onCreateView calls initView, because the first load depends on hasBookList. The fragment is
 * subscribed only between initView and onDestroyView, and its priority-2 handlers cancel delivery
 * so lower-priority subscribers never see those events.
 */
package com.valviria.zdbooklibrary.ui.fragment.second.child;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valviria.booklibrarymvp.model.bean.User;
import com.valviria.booklibrarymvp.model.db.DBUserUtil;
import com.valviria.booklibrarymvp.ui.adapter.multitype.MultiTypeAdapter;
import com.valviria.booklibrarymvp.ui.base.BaseBackFragment;
import com.valviria.booklibrarymvp.ui.myview.StateLayout;
import com.valviria.booklibrarymvp.utils.ToastUtil;
import com.valviria.zdbooklibrary.R;
import com.valviria.zdbooklibrary.mvp.presenter.ManagerShelfBooksPresenter;
import com.valviria.zdbooklibrary.mvp.view.ManagerBooksView;
import com.valviria.zdbooklibrary.ui.adapter.BookItemDecoration;
import com.valviria.zdbooklibrary.ui.event.ClickFinishButtonEvent;
import com.valviria.zdbooklibrary.ui.event.ClickToolMenuDeleteButtonEvent;
import com.valviria.zdbooklibrary.ui.event.ClickToolMenuDownloadButtonEvent;
import com.valviria.zdbooklibrary.ui.event.ClickToolMenuGroupButtonEvent;
import com.valviria.zdbooklibrary.ui.event.CreateBookFolderEvent;
import com.valviria.zdbooklibrary.ui.event.DeleteBookFromManagerBookFolderEvent;
import com.valviria.zdbooklibrary.ui.event.ManagerBookShelfMainDeleteButtonVisibleEvent;
import com.valviria.zdbooklibrary.ui.event.ManagerBookShelfMainDownloadButtonVisibleEvent;
import com.valviria.zdbooklibrary.ui.event.ManagerBookShelfMainGroupButtonVisibleEvent;
import com.valviria.zdbooklibrary.ui.event.ManagerBookShelfMainRefreshTitleEvent;
import com.valviria.zdbooklibrary.ui.event.ManagerBookShelfMainToolMenuVisibleEvent;
import com.valviria.zdbooklibrary.ui.event.ManagerShelfEvent;
import com.valviria.zdbooklibrary.ui.event.ManagerShelfFolderEvent;
import com.valviria.zdbooklibrary.ui.event.MoveInGroupEvent;
import com.valviria.zdbooklibrary.ui.event.MoveIntoFromManagerBookFolderEvent;
import com.valviria.zdbooklibrary.ui.event.MoveOutFromManagerBookFolderEvent;
import com.valviria.zdbooklibrary.ui.event.RefreshManagerBooksFragment;
import com.valviria.zdbooklibrary.ui.event.SelectAllBooksEvent;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ManagerBooksFragment extends BaseBackFragment implements ManagerBooksView {

    private StateLayout mStateLayout;
    /**
     * Built lazily by showProgressDialog and set back to null by hideProgressDialog, so one dialog
     * is reused across repeated show calls until it is hidden.
     */
    private ProgressDialog progressDialog;
    private RecyclerView recyclerView;
    private ManagerShelfBooksPresenter mPresenter;
    /**
     * Book ids passed through newInstance(ArrayList); stays null when the no-argument factory was
     * used.
     */
    ArrayList<Integer> bookList=null;
    /**
     * 1 when the fragment was created with a book id list, 0 otherwise; every reload picks
     * getBookShelfCacheWithout(bookList) for 1 and getBookShelfCache for 0.
     */
    int hasBookList=0;

    /**
     * View fields are bound before the presenter is created and asked to load, because view
     * callbacks such as setAdapter and showContentView dereference them.
     */
    private void initView(View view) {
        EventBus.getDefault().register(this);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        this.mStateLayout = (StateLayout) view.findViewById(R.id.stateLayout);
        this.mPresenter = new ManagerShelfBooksPresenter(_mActivity, this);
        if (this.hasBookList == 1) {
            Log.d("ss","hasBookList ==1");
            this.mPresenter.getBookShelfCacheWithout(bookList);
        } else {
            Log.d("ss","hasBookList ==0");
            this.mPresenter.getBookShelfCache();
        }

    }


    /**
     * Factory for the whole shelf: stores hasBookList 0, so onCreate leaves bookList null.
     */
    public static ManagerBooksFragment newInstance() {

        Bundle args = new Bundle();
        args.putInt("hasBookList", 0);
        ManagerBooksFragment fragment = new ManagerBooksFragment();
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Factory for a list-bound shelf: stores hasBookList 1 plus the list under "bookList", which
     * onCreate reads back.
     */
    public static ManagerBooksFragment newInstance( ArrayList<Integer> bookList) {

        Bundle args = new Bundle();
        args.putInt("hasBookList", 1);
        args.putSerializable("bookList",bookList);
        ManagerBooksFragment fragment = new ManagerBooksFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Uses the id of the first stored user as uid, or 0 when the user list is null or empty; for
     * example, rows with ids 7 and 9 give uid 7. Cancelling afterwards keeps lower-priority
     * subscribers from also reacting to the finish button.
     */
    @Subscribe(priority = 2)
    public void clickFinish(ClickFinishButtonEvent event) {
        List<User> users = DBUserUtil.getInstance(_mActivity).getUserInfoAll();
        int uid =0;
        if (users!=null && users.size()>0){
            uid = users.get(0).getId();
        }
        mPresenter.managerFinish(_mActivity,uid);
        EventBus.getDefault().cancelEventDelivery(event);
    }

    @Subscribe(priority = 2)
    public void clickToolMenuDeleteButton(ClickToolMenuDeleteButtonEvent event) {
        mPresenter.clickDeleteButton();
        EventBus.getDefault().cancelEventDelivery(event);
    }

    @Subscribe(priority = 2)
    public void clickToolMenuDownloadButton(ClickToolMenuDownloadButtonEvent event) {
        // Same first-user lookup as clickFinish; the resulting uid, or 0 with no user, goes to the
        // presenter's download step.
        List<User> users = DBUserUtil.getInstance(_mActivity).getUserInfoAll();
        int uid =0;
        if (users!=null && users.size()>0){
            uid = users.get(0).getId();
        }
        mPresenter.clickDownloadButton(uid);
        EventBus.getDefault().cancelEventDelivery(event);
    }

    @Subscribe(priority = 2)
    public void clickToolMenuGroupButton(ClickToolMenuGroupButtonEvent event) {
        mPresenter.clickGroupButton();
        EventBus.getDefault().cancelEventDelivery(event);
    }

    /**
     * The folder name comes from ManagerBooksGroupFragment, which posts this event after a
     * non-empty name is entered.
     */
    @Subscribe(priority = 2)
    public void createBookFolderEvent(CreateBookFolderEvent event) {
        mPresenter.createBookFolder(event.folderName);
        EventBus.getDefault().cancelEventDelivery(event);
    }

    /**
     * Reloads the list with the same filtered-or-full choice as initView; this handler has default
     * priority and does not cancel, so other subscribers still receive the event.
     */
    @Subscribe
    public void deleteBookFromManagerBookFolderEvent(DeleteBookFromManagerBookFolderEvent event) {
        if (this.hasBookList == 1) {
            Log.d("ss","hasBookList ==1");
            this.mPresenter.getBookShelfCacheWithout(bookList);
        } else {
            Log.d("ss","hasBookList ==0");
            this.mPresenter.getBookShelfCache();
        }
    }

    /**
     * Button and tool menu visibility belong to the host screen, so these callbacks only post
     * events carrying true or false.
     */
    @Override
    public void hideDeleteButton() {
        EventBus.getDefault().post(new ManagerBookShelfMainDeleteButtonVisibleEvent(false));
    }

    @Override
    public void hideDownloadButton() {
        EventBus.getDefault().post(new ManagerBookShelfMainDownloadButtonVisibleEvent(false));
    }

    @Override
    public void hideGroupButton() {
        EventBus.getDefault().post(new ManagerBookShelfMainGroupButtonVisibleEvent(false));
    }

    /**
     * Dismisses and clears the dialog so the next showProgressDialog builds a fresh one; with no
     * dialog present it does nothing.
     */
    @Override
    public void hideProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void hideToolMenu() {
        EventBus.getDefault().post(new ManagerBookShelfMainToolMenuVisibleEvent(false));
    }

    @Subscribe(priority = 2)
    public void managerBooksFolderEvent(ManagerShelfFolderEvent event) {
        mPresenter.selectBookFolder(event.position);
        EventBus.getDefault().cancelEventDelivery(event);
    }

    /**
     * While ManagerBooksGroupFragment is subscribed, its priority-4 handler receives this event
     * first and cancels it, so book taps reach the presenter here only when that screen is not
     * registered.
     */
    @Subscribe(priority = 2)
    public void managerShelfEvent(ManagerShelfEvent event) {
        mPresenter.selectBook(event.book);
        EventBus.getDefault().cancelEventDelivery(event);
    }

    /**
     * Same reload as deleteBookFromManagerBookFolderEvent, without cancelling delivery.
     */
    @Subscribe
    public void moveIntoFromManagerBookFolderEvent(MoveIntoFromManagerBookFolderEvent event) {
        if (this.hasBookList == 1) {
            Log.d("ss","hasBookList ==1");
            this.mPresenter.getBookShelfCacheWithout(bookList);
        } else {
            Log.d("ss","hasBookList ==0");
            this.mPresenter.getBookShelfCache();
        }
    }

    /**
     * Receives the folder ids that ManagerBooksGroupFragment relays before closing itself.
     */
    @Subscribe(priority = 2)
    public void moveIntoGroupEvent(MoveInGroupEvent event) {
        mPresenter.moveIntoGroup(event.cacheFolderId,event.folderId);
        EventBus.getDefault().cancelEventDelivery(event);
    }

    /**
     * Same reload as deleteBookFromManagerBookFolderEvent, without cancelling delivery.
     */
    @Subscribe
    public void moveOutFromManagerBookFolderEvent(MoveOutFromManagerBookFolderEvent event) {
        if (this.hasBookList == 1) {
            Log.d("ss","hasBookList ==1");
            this.mPresenter.getBookShelfCacheWithout(bookList);
        } else {
            Log.d("ss","hasBookList ==0");
            this.mPresenter.getBookShelfCache();
        }
    }


    @Override
    public boolean onBackPressedSupport() {
        return super.onBackPressedSupport();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Assumes arguments were set by one of the newInstance factories; a missing key reads as
        // 0, which selects the full-shelf load.
        Bundle args = getArguments();
        this.hasBookList= args.getInt("hasBookList");

        //如果=1就说明传递了图书list
        if (this.hasBookList==1 ){

            // The unchecked cast matches the ArrayList<Integer> stored by newInstance(ArrayList).
            bookList = (ArrayList<Integer>) args.getSerializable("bookList");
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_manager_books, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the presenter and stops event delivery; initView registers again if the view is
        // recreated.
        mPresenter.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * A close requested by the presenter goes through the base class back handling.
     */
    @Override
    public void onFinishFragment() {
        onBackPressedSupport();
    }

    @Override
    public void onRefreshBookFolderName(String name) {

    }

    /**
     * The selected count is displayed in the host's title, so it is forwarded as an event.
     */
    @Override
    public void onRefreshTitle(int count) {
        EventBus.getDefault().post(new ManagerBookShelfMainRefreshTitleEvent(count));
    }

    /**
     * Same reload as deleteBookFromManagerBookFolderEvent, triggered by an explicit refresh
     * request.
     */
    @Subscribe
    public void refresh(RefreshManagerBooksFragment event) {
        if (this.hasBookList == 1) {
            Log.d("ss","hasBookList ==1");
            this.mPresenter.getBookShelfCacheWithout(bookList);
        } else {
            Log.d("ss","hasBookList ==0");
            this.mPresenter.getBookShelfCache();
        }
    }

    @Subscribe(priority = 2)
    public void selectAllBooks(SelectAllBooksEvent event) {
        mPresenter.clickSelectAll(event.select);
        EventBus.getDefault().cancelEventDelivery(event);
    }

    /**
     * The grid has 3 spans per row and spanSizeLookup decides how many each item covers, so a
     * lookup returning 3 makes an item fill a whole row; the decoration gets the same lookup so
     * its normal_space pixel spacing follows that layout.
     */
    @Override
    public void setAdapter(MultiTypeAdapter adapter, GridLayoutManager.SpanSizeLookup spanSizeLookup) {
        int columnCount = 3;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(_mActivity, columnCount);
        int normalDistance = getResources().getDimensionPixelSize(R.dimen.normal_space);
        gridLayoutManager.setSpanSizeLookup(spanSizeLookup);
        recyclerView.addItemDecoration(new BookItemDecoration(normalDistance, spanSizeLookup));
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showContentView() {
        mStateLayout.showContentView();
    }

    @Override
    public void showDeleteButton() {
        EventBus.getDefault().post(new ManagerBookShelfMainDeleteButtonVisibleEvent(true));
    }

    /**
     * Confirmation before removing books from the shelf: only the ok text runs
     * doDeleteBooksFromShelf, after dismissing the dialog, while cancel just dismisses it.
     */
    @Override
    public void showDialog(String message) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(_mActivity);
        View view = LayoutInflater.from(_mActivity).inflate(R.layout.dialog_delete_book_from_shelf, null, false);
        TextView cancelTV = (TextView) view.findViewById(R.id.cancel_tv);
        TextView okTV = (TextView) view.findViewById(R.id.ok_tv);
        TextView tipsTV = (TextView) view.findViewById(R.id.tips_tv);
        tipsTV.setText(message);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        cancelTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        okTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                mPresenter.doDeleteBooksFromShelf();
            }
        });

        dialog.show();
    }

    @Override
    public void showDownloadButton() {
        EventBus.getDefault().post(new ManagerBookShelfMainDownloadButtonVisibleEvent(true));
    }

    @Override
    public void showErrorView() {
        mStateLayout.showErrorView();
    }

    @Override
    public void showGroupButton() {
        EventBus.getDefault().post(new ManagerBookShelfMainGroupButtonVisibleEvent(true));
    }

    @Override
    public void showLoadingView() {
        mStateLayout.showLoadingView();
    }

    @Override
    public void showMessage(String message) {
        ToastUtil.showToast(message);
    }

    /**
     * Back presses and outside taps cannot close this dialog, so it stays until hideProgressDialog
     * dismisses it; a second call only replaces the message.
     */
    @Override
    public void showProgressDialog(String message) {
        if (this.progressDialog == null) {
            progressDialog = new ProgressDialog(_mActivity);
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.setMessage(message);
        progressDialog.show();

    }

    @Override
    public void showToolMenu() {
        EventBus.getDefault().post(new ManagerBookShelfMainToolMenuVisibleEvent(true));
    }

    /**
     * Pushes the presenter's chosen fragment onto this fragment's Fragmentation stack.
     */
    @Override
    public void startFragment(SupportFragment fragment) {
        start(fragment);
    }
}
