/*
 * Lets the user select, delete, download and regroup the books of one cached folder, and rename
 * that folder. It talks to the surrounding management screen through EventBus. Tool-menu and
 * selection events are consumed here at priority 3 and passed to ManagerShelfBooksPresenter. The
 * presenter's answers come back through ManagerBooksView callbacks, which post
 * ManagerBookShelfMain* events to show or hide buttons and update the title. onCreate reads
 * cacheFolderId, and onCreateView then registers for events, builds the grid and starts the first
 * load. onDestroyView releases the presenter and unregisters.
 */
package com.valviria.zdbooklibrary.ui.fragment.second.child;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valviria.booklibrarymvp.model.bean.Book;
import com.valviria.booklibrarymvp.model.bean.User;
import com.valviria.booklibrarymvp.model.db.DBUserUtil;
import com.valviria.booklibrarymvp.ui.adapter.multitype.MultiTypeAdapter;
import com.valviria.booklibrarymvp.ui.base.BaseFragment;
import com.valviria.booklibrarymvp.utils.ToastUtil;
import com.valviria.zdbooklibrary.R;
import com.valviria.zdbooklibrary.mvp.presenter.ManagerShelfBooksPresenter;
import com.valviria.zdbooklibrary.mvp.view.ManagerBooksView;
import com.valviria.zdbooklibrary.ui.adapter.BookItemDecoration;
import com.valviria.zdbooklibrary.ui.adapter.provider.BookGridProvider;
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
import com.valviria.zdbooklibrary.ui.event.MoveOutFromGroupEvent;
import com.valviria.zdbooklibrary.ui.event.MoveOutFromManagerBookFolderEvent;
import com.valviria.zdbooklibrary.ui.event.SelectAllBooksEvent;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ManagerBookShelfFolderFragment extends BaseFragment implements ManagerBooksView {

    /**
     * This is used for the first layout built in initView; setAdapter passes the literal 3
     * instead.
     */
    public final static int SPAN_COUNT = 3;

    /**
     * The adapter starts over the empty items list; when the presenter calls setAdapter, its own
     * adapter replaces this one on the RecyclerView.
     */
    private MultiTypeAdapter multiTypeAdapter;
    private ManagerShelfBooksPresenter presenter;
    private List<Object> items = new ArrayList<>();

    /**
     * The dialog is created lazily in showProgressDialog, reused while shown, and set to null by
     * hideProgressDialog so the next show builds a new one.
     */
    private ProgressDialog progressDialog;
    private EditText folderNameET;
    private RecyclerView recyclerView;

    private long cacheFolderId;
    private String newFoolderName;

    private void initView(View view) {
        EventBus.getDefault().register(this);

        recyclerView = view.findViewById(R.id.recyclerView);
        folderNameET = view.findViewById(R.id.name_et);

        multiTypeAdapter = new MultiTypeAdapter(items);
        multiTypeAdapter.register(Book.class, new BookGridProvider());

        // The listener reads the presenter field when it fires, so the presenter has to be
        // assigned before anything changes this text.
        folderNameET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This runs after every edit, and also after onRefreshBookFolderName sets the
                // text, so each change, including the name the presenter just showed, is sent back
                // through changeFolderName.
                newFoolderName = s.toString();
                presenter.changeFolderName(cacheFolderId, newFoolderName);
            }
        });

        // Every item takes one column, so with SPAN_COUNT 3 the grid holds exactly three books per
        // row.
        GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        };

        GridLayoutManager gridLayoutManager = new GridLayoutManager(_mActivity, SPAN_COUNT);
        int spaceSize = getResources().getDimensionPixelSize(R.dimen.normal_space);

        gridLayoutManager.setSpanSizeLookup(spanSizeLookup);

        recyclerView.addItemDecoration(new BookItemDecoration(spaceSize, spanSizeLookup));
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(multiTypeAdapter);

        presenter = new ManagerShelfBooksPresenter(_mActivity, this);
        // The first load happens here, once the adapter, grid and presenter are all in place.
        presenter.getBooksFolderBooksCache(cacheFolderId);
    }

    public static ManagerBookShelfFolderFragment newInstance(long folderId) {
        ManagerBookShelfFolderFragment fragment = new ManagerBookShelfFolderFragment();

        Bundle bundle = new Bundle();
        bundle.putLong("cacheFolderId", folderId);

        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * A priority of 3 delivers this ahead of lower-priority subscribers, and the cancel at the end
     * stops the event here. The user id comes from the first stored user, or stays 0 when the
     * table is empty or returns null.
     */
    @Subscribe(priority = 3)
    public void clickFinish(ClickFinishButtonEvent event) {
        int userId = 0;
        List<User> users = DBUserUtil.getInstance(_mActivity).getUserInfoAll();
        if (users != null && users.size() > 0) {
            userId = users.get(0).getId();
        }
        presenter.managerFinish(_mActivity, userId);
        EventBus.getDefault().cancelEventDelivery(event);
    }

    @Subscribe(priority = 3)
    public void clickToolMenuDeleteButton(ClickToolMenuDeleteButtonEvent event) {
        presenter.clickDeleteButton();
        EventBus.getDefault().cancelEventDelivery(event);
    }

    @Subscribe(priority = 3)
    public void clickToolMenuDownloadButton(ClickToolMenuDownloadButtonEvent event) {
        // The same first-user lookup as clickFinish, with 0 passed to the presenter when no user
        // is stored.
        int userId = 0;
        List<User> users = DBUserUtil.getInstance(_mActivity).getUserInfoAll();
        if (users != null && users.size() > 0) {
            userId = users.get(0).getId();
        }
        presenter.clickDownloadButton(userId);
        EventBus.getDefault().cancelEventDelivery(event);
    }

    @Subscribe(priority = 3)
    public void clickToolMenuGroupButton(ClickToolMenuGroupButtonEvent event) {
        presenter.clickGroupButton();
        EventBus.getDefault().cancelEventDelivery(event);
    }

    @Subscribe(priority = 3)
    public void createBookFolderEvent(CreateBookFolderEvent event) {
        presenter.createBookFolder(event.folderName);
        EventBus.getDefault().cancelEventDelivery(event);
    }

    /**
     * This handler has default priority and does not cancel, so other subscribers also receive the
     * event; here it only reloads this folder's books.
     */
    @Subscribe
    public void deleteBookFromManagerBookFolderEvent(DeleteBookFromManagerBookFolderEvent event) {
        presenter.getBooksFolderBooksCache(cacheFolderId);
    }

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

    @Override
    public void hideProgressDialog() {
        // The null check lets this run safely when no dialog was ever shown.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void hideToolMenu() {
        EventBus.getDefault().post(new ManagerBookShelfMainToolMenuVisibleEvent(false));
    }

    @Subscribe(priority = 3)
    public void managerBooksFolderEvent(ManagerShelfFolderEvent event) {
        presenter.selectBookFolder(event.position);
        EventBus.getDefault().cancelEventDelivery(event);
    }

    @Subscribe(priority = 3)
    public void managerShelfEvent(ManagerShelfEvent event) {
        presenter.selectBook(event.book);
        EventBus.getDefault().cancelEventDelivery(event);
    }

    @Subscribe(priority = 3)
    public void moveIntoGroupEvent(MoveInGroupEvent event) {
        // After moving the books, this screen closes itself through the same back logic used for
        // the back key.
        presenter.moveIntoGroup(event.cacheFolderId, event.folderId);
        onBackPressedSupport();
        EventBus.getDefault().cancelEventDelivery(event);
    }

    @Subscribe
    public void moveOutFromGroupEvent(MoveOutFromGroupEvent event) {
        presenter.moveOutFromGroup();
        onBackPressedSupport();
    }

    @Subscribe(priority = 3)
    public void moveOutFromManagerBookFolderEvent(MoveOutFromManagerBookFolderEvent event) {
        presenter.getBooksFolderBooksCache(cacheFolderId);
        EventBus.getDefault().cancelEventDelivery(event);
    }

    @Override
    public boolean onBackPressedSupport() {
        // When this screen is hosted inside ManagerBookShelfMainFragment and that parent's child
        // manager holds more than one fragment, only this child is popped. For example, with 2
        // child fragments it pops and returns true; with 1, or with any other parent, the default
        // back handling runs.
        Fragment fragment = getParentFragment();
        if (fragment != null && fragment instanceof ManagerBookShelfMainFragment) {
            int size = fragment.getChildFragmentManager().getFragments().size();
            if (size > 1) {
                pop();
                return true;
            }
            return super.onBackPressedSupport();
        }
        return super.onBackPressedSupport();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no arguments, cacheFolderId stays 0 and the first load asks for folder 0.
        Bundle args = getArguments();
        if (args != null) {
            cacheFolderId = args.getLong("cacheFolderId");
        }
        Log.d("debug", "ManagerBookShelfFolderFragment folderId:" + cacheFolderId);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_book_shelf_folder, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // The keyboard is hidden and the presenter torn down before unregistering, so no event
        // handler can reach the presenter after onDestroy.
        super.onDestroyView();
        hideSoftInput();
        presenter.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onFinishFragment() {
        // When the presenter finishes, it closes the screen through the same parent-aware path as
        // a back press.
        onBackPressedSupport();
    }

    @Override
    public void onRefreshBookFolderName(String folderName) {
        // Setting the text fires the TextWatcher, which sends this name straight back to the
        // presenter's changeFolderName.
        folderNameET.setText(folderName);
    }

    @Override
    public void onRefreshTitle(int select) {
        EventBus.getDefault().post(new ManagerBookShelfMainRefreshTitleEvent(select));
    }

    @Subscribe(priority = 3)
    public void selectAllBooks(SelectAllBooksEvent event) {
        presenter.clickSelectAll(event.select);
        EventBus.getDefault().cancelEventDelivery(event);
    }

    @Override
    public void setAdapter(MultiTypeAdapter adapter, GridLayoutManager.SpanSizeLookup spanSizeLookup) {
        // Any existing decorations are removed first, so repeated calls from the presenter keep a
        // single spacing decoration instead of stacking them.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(_mActivity, 3);
        int spaceSize = getResources().getDimensionPixelSize(R.dimen.normal_space);

        gridLayoutManager.setSpanSizeLookup(spanSizeLookup);
        while (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0);
        }
        recyclerView.addItemDecoration(new BookItemDecoration(spaceSize, spanSizeLookup));
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showDeleteButton() {
        EventBus.getDefault().post(new ManagerBookShelfMainDeleteButtonVisibleEvent(true));
    }

    @Override
    public void showDialog(String tips) {
        // The dialog uses a custom layout, so its buttons are plain TextViews. Cancel only
        // dismisses the dialog, while OK dismisses it and then asks the presenter to delete the
        // selected books.
        AlertDialog.Builder builder = new AlertDialog.Builder(_mActivity);
        View view = LayoutInflater.from(_mActivity).inflate(R.layout.dialog_delete_book_from_shelf, null, false);
        TextView cancelTextView = view.findViewById(R.id.cancel_tv);
        TextView okTextView = view.findViewById(R.id.ok_tv);
        TextView tipsTextView = view.findViewById(R.id.tips_tv);

        tipsTextView.setText(tips);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        cancelTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        okTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                presenter.doDeleteBooksFromShelf();
            }
        });

        dialog.show();
    }

    @Override
    public void showDownloadButton() {
        EventBus.getDefault().post(new ManagerBookShelfMainDownloadButtonVisibleEvent(true));
    }

    @Override
    public void showGroupButton() {
        EventBus.getDefault().post(new ManagerBookShelfMainGroupButtonVisibleEvent(true));
    }

    @Override
    public void showLoadingView() {
    }

    @Override
    public void showMessage(String message) {
        ToastUtil.showToast(message);
    }

    @Override
    public void showContentView() {
    }

    @Override
    public void showErrorView() {
    }

    @Override
    public void showProgressDialog(String message) {
        // Only a new dialog is made non-cancellable; an existing one is reused, and its message is
        // replaced on every call, even while it is already showing.
        if (progressDialog == null) {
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

    @Override
    public void startFragment(SupportFragment fragment) {
    }
}
