/*
 * Shows a two-level list of school roll members, with a true name on each group row and a father
 * name on each sub row beneath it. setData supplies a list of DataTree entries, which the bind
 * methods index by group position and then by sub position. Both row kinds use the same item
 * layout and its one text view, so they differ only in the field shown.
 */
package com.k12n.expandable;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.k12n.R;
import com.k12n.presenter.net.bean.SchoolRollNameGetSecondInfo;

import java.util.ArrayList;
import java.util.List;

public class RecyclerAdapter extends SecondaryListAdapter<RecyclerAdapter.GroupItemViewHolder, RecyclerAdapter.SubItemViewHolder> {
    private Context context;

    /**
     * Starts empty so binding has a list before setData runs; setData swaps in the caller's list
     * itself rather than a copy.
     */
    private List<DataTree<SchoolRollNameGetSecondInfo.DataBean.MemberBean,SchoolRollNameGetSecondInfo.DataBean.MemberBean>> dts = new ArrayList<>();
    public RecyclerAdapter(Context context ){
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder groupItemViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_studentnews, parent, false);
        return new GroupItemViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder subItemViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_studentnews, parent, false);
        return new SubItemViewHolder(view);
    }

    @Override
    public void onGroupItemBindViewHolder(RecyclerView.ViewHolder holder, int groupPosition) {
        GroupItemViewHolder viewHolder = (GroupItemViewHolder) holder;
        // groupPosition indexes dts directly, so it must be below dts.size(); with two trees,
        // position 1 shows the second tree's group member name.
        viewHolder.tvGroup.setText( dts.get(groupPosition).getGroupItem().getMember_truename());
    }

    @Override
    public void onSubItemBindViewHolder(RecyclerView.ViewHolder holder, int groupPosition, int subPosition) {
        SubItemViewHolder viewHolder = (SubItemViewHolder) holder;
        // Reads the subPosition-th sub item of the groupPosition-th tree, so both indices must
        // fall inside those lists.
        viewHolder.tvSub.setText(dts.get(groupPosition).getSubItems().get(subPosition).getMember_father_name());
    }

    @Override
    public void onGroupItemClick(Boolean isExpand, GroupItemViewHolder holder, int groupPosition) {

    }

    @Override
    public void onSubItemClick(SubItemViewHolder holder, int groupPosition, int subPosition) {

    }

    public static class GroupItemViewHolder extends RecyclerView.ViewHolder{
        TextView tvGroup;
        public GroupItemViewHolder(View itemView) {
            super(itemView);
            tvGroup = itemView.findViewById(R.id.tv);
        }
    }
    public static class SubItemViewHolder extends RecyclerView.ViewHolder{
        TextView tvSub;
        public SubItemViewHolder(View itemView) {
            super(itemView);
            tvSub = itemView.findViewById(R.id.tv);
        }
    }

    /**
     * Takes a raw List, so element types go unchecked here; the same list is stored and then
     * handed to notifyNewData.
     */
    public void setData(List dts){
        this.dts = dts;
        notifyNewData(dts);
    }


}
