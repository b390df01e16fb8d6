/*
 * Shows a list of reasons, one row each with its text and a check icon, and marks at most one row
 * as chosen. The caller supplies the list through setData. Each bind colours a row by comparing
 * its position with currentPosition. A tap stores the row's bound position in currentPosition and
 * redraws the whole list, and the caller then reads the chosen reason's id and text through the
 * two getters.
 */
package com.k12n.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.k12n.R;
import com.k12n.global.SaveLocation;
import com.k12n.mallorders.MallOrdersBean;

import java.util.List;

public class NewReasonRecyclerViewAdapter extends RecyclerView.Adapter {
    private Context mCtx;
    private LayoutInflater mInflater;
    private List<MallOrdersBean.DataBean.ReasonBean> data;
    private SaveLocation location;
    /**
     * Index of the chosen row. Starting at 0 makes the first row show as chosen before any tap.
     */
    public int currentPosition = 0;

    public NewReasonRecyclerViewAdapter(Context ctx) {
        mCtx = ctx;
        mInflater = LayoutInflater.from(mCtx);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With a null parent, the root layout parameters of item_reason_list are not applied to
        // the row.
        View inflate = View.inflate(mCtx, R.layout.item_reason_list, null);
        return new ReasonViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        // data is read here only after setData, since getItemCount reports 0 while it is null. The
        // position is also saved in the holder for its click listener.
        setItemData(holder, position, data.get(position).getReason_info());
        ((ReasonViewHolder) holder).setPosition(position);
    }

    private void setItemData(RecyclerView.ViewHolder holder, int position, String data) {
        ((ReasonViewHolder) holder).tvReasonValue.setText(data);
        chooseCurrentPosition(holder, position);
    }

    private void chooseCurrentPosition(RecyclerView.ViewHolder holder, int position) {
        // For example, with currentPosition 2, row 2 gets the highlight colour and a visible icon,
        // while every other row gets black text and its icon removed. Both branches are needed
        // because holders are reused.
        if (position == currentPosition) {
            ((ReasonViewHolder) holder).tvReasonValue.setTextColor(Color.parseColor("#FFEE1D23"));
            ((ReasonViewHolder) holder).ivSelect.setVisibility(View.VISIBLE);
        } else {
            ((ReasonViewHolder) holder).tvReasonValue.setTextColor(Color.parseColor("#FF000000"));
            ((ReasonViewHolder) holder).ivSelect.setVisibility(View.GONE);
        }
    }


    /**
     * currentPosition is left as is, so a shorter new list can leave it past the end.
     */
    public void setData(List<MallOrdersBean.DataBean.ReasonBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (data != null && data.size() > 0) {
            return data.size();
        }
        return 0;
    }

    /**
     * Returns a single space, not null, when no list has been set or currentPosition lies past
     * its end.
     */
    public String getChoosedReasonId() {
        if (data != null && currentPosition < data.size()) {
            return data.get(currentPosition).getReason_id();
        } else {
            return " ";
        }

    }

    /**
     * Uses the same bounds check and single-space fallback as getChoosedReasonId.
     */
    public String getChoosedReasonDetail() {
        if (data != null && currentPosition < data.size()) {
            return data.get(currentPosition).getReason_info();
        } else {
            return " ";
        }

    }

    /**
     * An inner class, so its click listener can write the adapter's currentPosition and redraw the
     * adapter.
     */
    class ReasonViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.tv_reason_value)
        TextView tvReasonValue;
        @InjectView(R.id.iv_select)
        ImageView ivSelect;
        @InjectView(R.id.rl_item)
        RelativeLayout rlItem;
        @InjectView(R.id.ll)
        LinearLayout ll;
        private int position;

        public void setPosition(int position) {
            this.position = position;
        }

        ReasonViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping row 3 while row 0 is chosen sets currentPosition to 3. The full
                    // redraw rebinds both rows, so the old mark clears.
                    currentPosition = position;
                    notifyDataSetChanged();
                }
            });
        }
    }



}
