/*
 * Group row of the expandable cart list: one store with its Level1CartItem children. It holds a
 * checkout-selection flag (is), a delete-mode flag (isSelectDelete) and isAll, which decides
 * whether the whole store may be selected. ShoppingCarAdapter flips these public fields in place
 * and reports position back through its callback.
 */
package com.k12n.shoppingcart;

import com.hgdendi.expandablerecycleradapter.BaseExpandableRecyclerViewAdapter;

import java.util.List;

public class Level0CartItem implements BaseExpandableRecyclerViewAdapter.BaseGroupBean<Level1CartItem> {

    public boolean isAll;
    public String storeId;

    public List<Level1CartItem> mList;
    public boolean is;
    public String mName;
    public int sum;
    public int position;
    public double moneySum;
    public boolean isSelectDelete;




    public Level0CartItem(List<Level1CartItem> mList, String mName, boolean is, int sum, int position, double moneySum,
                          boolean isSelectDelete,boolean isAll,String storeId) {
        this.mList = mList;
        this.is = is;
        this.mName = mName;
        this.sum = sum;
        this.position = position;
        this.moneySum = moneySum;
        this.isSelectDelete = isSelectDelete;
        this.isAll = isAll;
        this.storeId=storeId;
    }

    @Override
    public int getChildCount() {
        // Throws NullPointerException if the item was built with a null list.
        return mList.size();
    }

    @Override
    public boolean isExpandable() {
        return getChildCount() > 0;
    }

    @Override
    public Level1CartItem getChildAt(int index) {
        // An index past the end returns null instead of throwing, but a negative index still
        // throws from List.get.
        return mList.size() > index ? mList.get(index) : null;
    }

}
