// Stand-in for BaseRecyclerViewAdapterHelper 2.9.x: an item that says which view type it is drawn with.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
