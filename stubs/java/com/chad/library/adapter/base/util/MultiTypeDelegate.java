// Stand-in for BaseRecyclerViewAdapterHelper 2.9.x: maps each item to a view type and each view type to a layout.
package com.chad.library.adapter.base.util;

import android.util.SparseIntArray;

public abstract class MultiTypeDelegate<T> {
    private final SparseIntArray layouts = new SparseIntArray();

    protected abstract int getItemType(T t);

    public MultiTypeDelegate<T> registerItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
        return this;
    }

    /** Called by BaseQuickAdapter (another package). */
    public int getItemTypeOf(T t) {
        return getItemType(t);
    }

    public int getLayoutId(int viewType) {
        return layouts.get(viewType);
    }
}
