/*
 * RecyclerView adapter that flattens a list of groups, each with optional sub-items, into one row
 * list. A group row is followed by its sub rows only while that group is expanded. The expanded
 * flags live in groupExpanded, matched to dataTrees by index, and every position lookup walks both
 * through locate. Subclasses create and bind the two holder kinds and get click callbacks.
 * Clicking a group row toggles its flag and redraws the whole list.
 */
package com.k12n.expandable;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 二级列表：组行点击展开/收起其子行
 */
public abstract class SecondaryListAdapter<GVH extends RecyclerView.ViewHolder, SVH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_GROUP = 0;
    private static final int TYPE_SUB = 1;

    private List<? extends DataTree> dataTrees = new ArrayList<>();
    /**
     * One flag per group at the same index as dataTrees; notifyNewData rebuilds it so both lists
     * keep the same size.
     */
    private List<Boolean> groupExpanded = new ArrayList<>();

    public static class DataTree<K, V> {
        private K groupItem;
        private List<V> subItems;

        public DataTree(K groupItem, List<V> subItems) {
            this.groupItem = groupItem;
            this.subItems = subItems;
        }

        public K getGroupItem() {
            return groupItem;
        }

        public List<V> getSubItems() {
            return subItems;
        }
    }

    public void notifyNewData(List<? extends DataTree> data) {
        // Null data becomes an empty list, so the adapter shows no rows.
        dataTrees = data == null ? new ArrayList<DataTree>() : data;
        groupExpanded = new ArrayList<>();
        // Every group starts collapsed after new data.
        for (int i = 0; i < dataTrees.size(); i++) groupExpanded.add(false);
        notifyDataSetChanged();
    }

    public abstract RecyclerView.ViewHolder groupItemViewHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder subItemViewHolder(ViewGroup parent);

    public abstract void onGroupItemBindViewHolder(RecyclerView.ViewHolder holder, int groupPosition);

    public abstract void onSubItemBindViewHolder(RecyclerView.ViewHolder holder, int groupPosition, int subPosition);

    public abstract void onGroupItemClick(Boolean isExpand, GVH holder, int groupPosition);

    public abstract void onSubItemClick(SVH holder, int groupPosition, int subPosition);

    private int subCount(int group) {
        List<?> subs = dataTrees.get(group).getSubItems();
        // A collapsed group, or one with null sub-items, contributes no sub rows.
        return groupExpanded.get(group) && subs != null ? subs.size() : 0;
    }

    /**
     * 列表位置换成 {组位置, 子位置}，组行的子位置为 -1
     */
    private int[] locate(int position) {
        // Each group takes one row for itself, then its visible sub rows. With A expanded with 2
        // subs and B collapsed, position 0 gives {0,-1}, 1 gives {0,0}, 2 gives {0,1}, and 3 gives
        // {1,-1}.
        for (int g = 0; g < dataTrees.size(); g++) {
            if (position == 0) return new int[]{g, -1};
            position--;
            int n = subCount(g);
            if (position < n) return new int[]{g, position};
            position -= n;
        }
        // A position past the last row yields {-1,-1}.
        return new int[]{-1, -1};
    }

    @Override
    public int getItemCount() {
        int count = 0;
        // Each group adds its own row plus its visible sub rows, so the example above counts
        // 1+2+1+0 = 4.
        for (int g = 0; g < dataTrees.size(); g++) count += 1 + subCount(g);
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // A sub position of -1 marks a group row.
        return locate(position)[1] < 0 ? TYPE_GROUP : TYPE_SUB;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return viewType == TYPE_GROUP ? groupItemViewHolder(parent) : subItemViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        final int[] loc = locate(position);
        if (loc[1] < 0) {
            onGroupItemBindViewHolder(holder, loc[0]);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The group is found from the holder's adapter position at click time, not
                    // from the bind-time position, so it matches the rows as they stand now.
                    int group = locate(holder.getAdapterPosition())[0];
                    boolean expand = !groupExpanded.get(group);
                    groupExpanded.set(group, expand);
                    // Redrawing everything recomputes row counts and the group/sub mapping. The
                    // subclass callback then gets the new state, where true means now expanded.
                    notifyDataSetChanged();
                    // The casts assume the subclass's holder factories return GVH for groups and
                    // SVH for sub rows.
                    onGroupItemClick(expand, (GVH) holder, group);
                }
            });
        } else {
            onSubItemBindViewHolder(holder, loc[0], loc[1]);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int[] l = locate(holder.getAdapterPosition());
                    onSubItemClick((SVH) holder, l[0], l[1]);
                }
            });
        }
    }
}
