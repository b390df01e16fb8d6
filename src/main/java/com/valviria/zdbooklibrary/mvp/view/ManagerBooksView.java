/*
 * Book management contract. A presenter shows or hides the tool menu and the group, delete and
 * download buttons, supplies the grid adapter with its span lookup, and can rename the folder,
 * refresh the title with a number, open a fragment or close this one.
 */
package com.valviria.zdbooklibrary.mvp.view;

import androidx.recyclerview.widget.GridLayoutManager;

import com.valviria.booklibrarymvp.ui.adapter.multitype.MultiTypeAdapter;

import me.yokeyword.fragmentation.SupportFragment;

public interface ManagerBooksView extends BaseView {
    void hideToolMenu();

    void showToolMenu();

    void showGroupButton();

    void hideGroupButton();

    void showDeleteButton();

    void hideDeleteButton();

    void showDownloadButton();

    void hideDownloadButton();

    void setAdapter(MultiTypeAdapter multiTypeAdapter, GridLayoutManager.SpanSizeLookup spanSizeLookup);

    void showDialog(String msg);

    void onRefreshBookFolderName(String name);

    void onFinishFragment();

    void startFragment(SupportFragment fragment);

    void onRefreshTitle(int number);
}
