/*
 * Binds each StudeisBean.ListBean to an img_item row by loading its value_img onto the row's card;
 * StudiesActivity supplies the list and handles taps.
 */
package com.k12n.home;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.k12n.R;
import com.k12n.util.Glideutils;

import java.util.List;

public class ImgAdapter extends BaseQuickAdapter<StudeisBean.ListBean, BaseViewHolder> {
    public ImgAdapter(@Nullable List<StudeisBean.ListBean> data) {
        super(R.layout.img_item, data);
    }

    private AppCompatTextView itemTitle;
    private CardView mItemCard;

    /**
     * The fields hold only the views of the row bound last, since every convert call overwrites
     * them.
     */
    private void initView(BaseViewHolder helper) {
        itemTitle = (AppCompatTextView) helper.getView(R.id.item_title);
        mItemCard = (CardView) helper.getView(R.id.item_card);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudeisBean.ListBean item) {
        initView(helper);
        // The image is set onto the CardView itself, not onto an image view.
        Glideutils.loadDrawable(item.getValue_img(), mItemCard);
    }
}
