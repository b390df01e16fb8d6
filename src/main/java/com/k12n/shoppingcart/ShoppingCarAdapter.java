/*
 * Binds the cart as an expandable list, with stores (Level0CartItem) as groups and their goods
 * (Level1CartItem) as children. When isDelete is set, taps toggle the delete-selection flags;
 * otherwise they toggle the checkout-selection flags. Each tap changes the bean in place, reports
 * the change through the upShoppingCarData callback and redraws every row with
 * notifyDataSetChanged. The quantity buttons never change counts themselves: they pass the
 * requested new number to the callback, which must update the data and trigger a refresh.
 */
package com.k12n.shoppingcart;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.hgdendi.expandablerecycleradapter.BaseExpandableRecyclerViewAdapter;
import com.k12n.R;
import com.k12n.util.Glideutils;
import com.k12n.util.ToastUtil;

import java.util.List;

public class ShoppingCarAdapter extends BaseExpandableRecyclerViewAdapter<Level0CartItem, Level1CartItem, ShoppingCarAdapter.GroupVH, ShoppingCarAdapter.ChildVH> {
    private Activity activity;
    /**
     * Holds the most recently inflated child view; it is overwritten each time a child holder is
     * created.
     */
    private View inflate;
    private boolean isDelete;
    private static final String TAG = "ShoppingCarAdapter";
    /**
     * The same list the caller passed in, so addData also adds to the caller's list; addData
     * requires it to be non-null.
     */
    private List<Level0CartItem> mList;

    public boolean isSelectDelete;
    private upShoppingCarData upShoppingCarData;

    public ShoppingCarAdapter(List<Level0CartItem> mList, Activity activity) {
        this.mList = mList;
        this.activity = activity;
    }

    /**
     * Null input is ignored. Otherwise the stores are appended and every group is expanded,
     * including groups that were already present, so all goods are shown.
     */
    public void addData(List<Level0CartItem> mList) {
        if (mList == null) {
            return;
        }
        this.mList.addAll(mList);
        for (int i = 0; i < this.mList.size(); i++) {
            expandGroup(this.mList.get(i));
        }
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        // A null list counts as zero groups.
        return mList == null ? 0 : mList.size();
    }

    public upShoppingCarData getUpShoppingCarData() {
        return upShoppingCarData;
    }

    public List<Level0CartItem> getmList() {
        return mList;
    }

    public boolean isDelete() {
        return isDelete;
    }

    public void setDelete(boolean delete) {
        isDelete = delete;
    }

    public void setUpShoppingCarData(ShoppingCarAdapter.upShoppingCarData upShoppingCarData) {
        this.upShoppingCarData = upShoppingCarData;
    }

    /**
     * Replaces the list reference without notifying, so the caller must refresh afterwards.
     */
    public void setmList(List<Level0CartItem> mList) {
        this.mList = mList;
    }

    @Override
    public Level0CartItem getGroupItem(int groupIndex) {
        // Throws IndexOutOfBoundsException for an index outside the list.
        return mList.get(groupIndex);
    }


    @Override
    public void onBindChildViewHolder(ChildVH holder, Level0CartItem groupBean, Level1CartItem childBean) {
        Glideutils.loadImg(childBean.goods_image, holder.iv_photo);
        holder.tvName2.setText(childBean.goods_name);
        holder.tv_price_value.setText("¥" + childBean.goods_price);
        holder.tv_edit_buy_number.setText(childBean.goods_num);
        // The icon follows the flag for the current mode. Each child keeps both flags separately,
        // so switching modes brings back the other mode's selection.
        if (isDelete) {
            if (childBean.isSelectDelect) {
                holder.imgSelect2.setBackgroundResource(R.mipmap.select);
            } else {
                holder.imgSelect2.setBackgroundResource(R.mipmap.unselect);
            }
        } else {
            if (childBean.is) {
                holder.imgSelect2.setBackgroundResource(R.mipmap.select);
            } else {
                holder.imgSelect2.setBackgroundResource(R.mipmap.unselect);
            }
        }
        // A null goods_type throws NullPointerException here.
        if (childBean.goods_type.equals("2") || childBean.goods_type.equals("3")) {
            holder.mAppCompatImageView.setVisibility(View.VISIBLE);
        } else {
            holder.mAppCompatImageView.setVisibility(View.GONE);
        }

        // Listeners are created again on each bind so they capture this row's beans; a recycled
        // holder never keeps the previous row's listener.
        holder.rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isDelete) {
                    if (childBean.isSelectDelect) {
                        childBean.isSelectDelect = false;
                    } else {
                        childBean.isSelectDelect = true;
                    }
                    // Delete mode reports only the toggled child; checkout mode also asks the
                    // callback to recompute the group's total.
                    getUpShoppingCarData().deleteChildView(groupBean.position, groupBean, childBean);
                } else {
                    if (childBean.is) {
                        childBean.is = false;
                    } else {
                        childBean.is = true;
                    }
                    if (getUpShoppingCarData() != null) {
                        getUpShoppingCarData().ChildView(groupBean.position, groupBean, childBean);
                        getUpShoppingCarData().total(groupBean);
                    }
                }
                // Redraws every row so group icons reflect any flag changes the callback made.
                notifyDataSetChanged();
            }
        });

        holder.iv_edit_subtract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the count from the displayed text, which the bind set from goods_num;
                // empty text does nothing and non-numeric text throws. At 1 it shows a toast; at 3
                // it asks for 2 and also passes buy_limit.
                if (holder.tv_edit_buy_number.getText().toString().isEmpty()) {
                    return;
                }
                if (Integer.parseInt(holder.tv_edit_buy_number.getText().toString()) == 1) {
                    ToastUtil.makeText(activity, "最少购买一件哦");
                } else {
                    if (getUpShoppingCarData() != null) {
                        getUpShoppingCarData().subtract(groupBean, childBean, Integer.parseInt(holder.tv_edit_buy_number.getText().toString()) - 1, childBean.buy_limit);
                    }
                }
            }
        });

        holder.iv_edit_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.tv_edit_buy_number.getText().toString().isEmpty()) {
                    return;
                }
                Log.d(TAG, "onClick: " + holder.tv_edit_buy_number.getText().toString());
                // The test is for exactly 100, so 99 asks for 100, and a count already above 100
                // is passed on as that count plus one.
                if (Integer.parseInt(holder.tv_edit_buy_number.getText().toString()) == 100) {
                    ToastUtil.makeText(activity, "最多购买100件");
                } else {
                    if (getUpShoppingCarData() != null) {
                        getUpShoppingCarData().add(groupBean, childBean, Integer.parseInt(holder.tv_edit_buy_number.getText().toString()) + 1);
                    }

                }
            }
        });
    }

    @Override
    public void onBindGroupViewHolder(GroupVH holder, Level0CartItem groupBean, boolean isExpand) {
        holder.tvName.setText(groupBean.mName);
        // Shows the delete-mode flag in delete mode and the checkout flag otherwise.
        holder.imgSelect.setBackgroundResource((isDelete ? groupBean.isSelectDelete : groupBean.is) ? R.mipmap.select : R.mipmap.unselect);

        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // In delete mode the store's delete flag always toggles. In checkout mode it
                // toggles only when isAll is true; otherwise a toast is shown and the state stays
                // unchanged.
                if (isDelete) {
                    if (groupBean.isSelectDelete) {
                        groupBean.isSelectDelete = false;
                    } else {
                        groupBean.isSelectDelete = true;
                    }

                    if (getUpShoppingCarData() != null) {
                        getUpShoppingCarData().deleteShop(groupBean.position, groupBean.isSelectDelete);
                    }
                } else {
                    if (groupBean.isAll) {
                        if (groupBean.is) {
                            groupBean.is = false;
                        } else {
                            groupBean.is = true;
                        }
                        if (getUpShoppingCarData() != null) {
                            getUpShoppingCarData().upDateType(groupBean.position, groupBean.is);
                            getUpShoppingCarData().total(groupBean);
                        }
                    } else {
                        ToastUtil.makeText("该门店商品不能全选");
                    }
                }
                // Runs on every tap, including the toast path, where nothing changed.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public ChildVH onCreateChildViewHolder(ViewGroup parent, int viewType) {
        inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_cart_second_newchild, parent, false);
        return new ChildVH(inflate);
    }

    @Override
    public GroupVH onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        return new GroupVH(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_my_cart_second_newgroup, parent, false));
    }


    /**
     * Group holder; onExpandStatusChanged is empty, so expanding or collapsing does not change the
     * row's own views.
     */
    static class GroupVH extends BaseExpandableRecyclerViewAdapter.BaseGroupViewHolder {
        ImageView imgSelect;
        TextView tvName;
        TextView tvGroup;

        GroupVH(View itemView) {
            super(itemView);
            imgSelect = itemView.findViewById(R.id.iv_select);
            tvName = itemView.findViewById(R.id.tv_name);
            tvGroup = itemView.findViewById(R.id.item_tv_group);
        }

        @Override
        protected void onExpandStatusChanged(RecyclerView.Adapter relatedAdapter, boolean isExpanding) {

        }
    }

    /**
     * Child holder using the same layout and view ids that OverdueAdapter reads for lapsed goods.
     */
    static class ChildVH extends RecyclerView.ViewHolder {
        ImageView iv_photo, imgSelect2;
        TextView tvName2, tv_price_value, tv_edit_buy_number;
        RelativeLayout rl;
        ImageView iv_edit_subtract, iv_edit_add;
        AppCompatImageView mAppCompatImageView;
        FrameLayout fl_content;

        ChildVH(View itemView) {
            super(itemView);
            imgSelect2 = itemView.findViewById(R.id.iv_selects);
            iv_photo = itemView.findViewById(com.luck.picture.lib.R.id.iv_photo);
            tvName2 = itemView.findViewById(R.id.tv_name);
            tv_price_value = itemView.findViewById(R.id.tv_price_value);
            tv_edit_buy_number = itemView.findViewById(R.id.tv_edit_buy_number);
            rl = itemView.findViewById(R.id.rl);
            iv_edit_subtract = itemView.findViewById(R.id.iv_edit_subtract);
            iv_edit_add = itemView.findViewById(R.id.iv_edit_add);
            mAppCompatImageView = itemView.findViewById(R.id.item);
            fl_content = itemView.findViewById(R.id.fl_contents);
        }
    }

    /**
     * Callback through which the owner applies cart changes. The int group or position passed in
     * is the Level0CartItem.position field, not the adapter row, and add and subtract receive the
     * new count that was requested rather than a change.
     */
    public interface upShoppingCarData {
        void ChildView(int group, Level0CartItem groupBean, Level1CartItem cartBeanChild);

        void deleteChildView(int group, Level0CartItem groupBean, Level1CartItem cartBeanChild);

        void deleteShop(int position, boolean isSelectDelete);

        void add(Level0CartItem groupBean, Level1CartItem cartBeanChild, int number);

        void subtract(Level0CartItem groupBean, Level1CartItem cartBeanChild, int number, int limitBuy);

        void total(Level0CartItem cartBean);

        void upDateType(int position, boolean b);
    }


}
