/*
 * Shows the left column of top-level categories as a single-choice list. Each row shows the
 * category name, and only the row at selectPos gets the highlighted background, text color and
 * selected star.
 */
package com.k12n.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.k12n.R;
import com.k12n.presenter.net.bean.ClassficationOneInfo;

import java.util.List;

/**
 * 一级分类左侧适配器
 **/
public class LeftAdapter extends BaseQuickAdapter<ClassficationOneInfo.ClassListBean, BaseViewHolder> {

    public LeftAdapter(List<ClassficationOneInfo.ClassListBean> data) {
        super(R.layout.item_classone_left, data);
    }
    private int selectPos = 0;

    public int getSelectPos() {
        return selectPos;
    }

    /**
     * Only stores the index, so the caller must refresh the list before the new highlight appears.
     */
    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassficationOneInfo.ClassListBean item) {
        // Both branches set the background, text color and star, so a recycled row never keeps a
        // stale highlight.
        if (selectPos==helper.getAdapterPosition()){
            helper.convertView.setBackgroundColor(Color.parseColor("#ededed"));
            helper.setTextColor(R.id.item_classone_type, Color.parseColor("#ee1d23"));
            helper.setImageResource(R.id.item_classone_star,R.mipmap.classficationstar_selected);
        }else {
            helper.convertView.setBackgroundColor(Color.parseColor("#ffffff"));
            helper.setTextColor(R.id.item_classone_type, Color.parseColor("#999999"));
            helper.setImageResource(R.id.item_classone_star,R.mipmap.classficationstar_nomal);
        }
        helper.setText(R.id.item_classone_type,item.getGc_name());
    }
}
