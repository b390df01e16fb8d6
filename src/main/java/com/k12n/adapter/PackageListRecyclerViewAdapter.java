/*
 * Lists packages; each row shows the package name and a sentence with its recommended book count.
 * Tapping a row passes that package's bean to a listener set by the caller. The list is given at
 * construction and read by position in onBindViewHolder, which also hides viewLast on the final
 * row.
 */
package com.k12n.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.k12n.R;
import com.k12n.global.SaveLocation;
import com.k12n.presenter.net.bean.PackageNamesListInfo;

import java.util.List;

public class PackageListRecyclerViewAdapter extends RecyclerView.Adapter {
    private Context mCtx;
    private LayoutInflater mInflater;
    private List<PackageNamesListInfo.PackageDataBean> data;
    private SaveLocation location;
    public int currentPosition = 0;
    /**
     * Must be set through setOnClickedListener before any row is tapped, because the row click
     * calls it directly.
     */
    private OnClickedListener mOnClickedListener;

    public PackageListRecyclerViewAdapter(Context ctx, List<PackageNamesListInfo.PackageDataBean> packages) {
        mCtx = ctx;
        data = packages;
        mInflater = LayoutInflater.from(mCtx);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with false lets the row take its layout parameters from the RecyclerView,
        // while leaving attachment to the RecyclerView.
        View inflate = mInflater.inflate(R.layout.item_type_packageslist, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ((ViewHolder)holder).tvPackagename.setText(data.get(position).getZsp_name());
        // The count string is spliced into the fixed sentence about recommended books, so a value
        // of "5" shows as 5 books.
        String zsp_goods_num   = data.get(position).getZsp_goods_num();
        data.get(position).getGoods_mandatory_num();
        ((ViewHolder)holder).tvPackagedetial.setText("套餐中推荐书目"+zsp_goods_num+"本。");
        ((ViewHolder)holder).setPosition(position);
        ((ViewHolder)holder).rlPackageitem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is rebuilt on each bind and captures that bind's position, so it
                // passes the bean the row shows now.
                mOnClickedListener.OnClicked(data.get(position));
            }
        });

        // With 3 items, only row 2 hides viewLast and rows 0 and 1 show it. The else branch
        // restores the view on a holder recycled from the last row.
        if (position == (data.size()-1)){
            ((ViewHolder)holder).viewLast.setVisibility(View.GONE);
        }else  {
            ((ViewHolder)holder).viewLast.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        if (data != null && data.size() > 0) {
            return data.size();
        }
        return 0;
    }



    class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.tv_packagename)
        TextView tvPackagename;
        @InjectView(R.id.tv_packagedetial)
        TextView tvPackagedetial;
        @InjectView(R.id.view_last)
        View viewLast;
        @InjectView(R.id.rl_packageitem)
        RelativeLayout rlPackageitem;
        private int position;

        public void setPosition(int position) {
            this.position = position;
        }

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

    }




    public interface OnClickedListener {
        void OnClicked(PackageNamesListInfo.PackageDataBean packageData);
    }
    /**
     * Replaces any listener set before.
     */
    public void setOnClickedListener(OnClickedListener clickedListener) {
        mOnClickedListener = clickedListener;
    }
}
