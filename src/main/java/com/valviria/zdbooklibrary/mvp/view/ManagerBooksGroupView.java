/*
 * Group management contract that receives a grid adapter together with a SpanSizeLookup setting
 * each item's column span.
 */
package com.valviria.zdbooklibrary.mvp.view;

import androidx.recyclerview.widget.GridLayoutManager;

import com.valviria.booklibrarymvp.ui.adapter.multitype.MultiTypeAdapter;

public interface ManagerBooksGroupView extends BaseView {
    void setAdapter(MultiTypeAdapter multiTypeAdapter, GridLayoutManager.SpanSizeLookup spanSizeLookup);
}
