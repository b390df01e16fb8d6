/*
 * Bookshelf contract. The grid adapter arrives with a SpanSizeLookup that sets each item's column
 * span, and the screen is told when a refresh ends or a folder name changes.
 */
package com.valviria.zdbooklibrary.mvp.view;

import androidx.recyclerview.widget.GridLayoutManager;

import com.valviria.booklibrarymvp.ui.adapter.multitype.MultiTypeAdapter;

/**
 * 书架页面
 *
 */

public interface BookShelfView2 extends BaseView {

    void setAdapter(MultiTypeAdapter multiTypeAdapter, GridLayoutManager.SpanSizeLookup spanSizeLookup);

    void onRefreshFinish();

    void onRefreshFolderName(String folderName);
}
