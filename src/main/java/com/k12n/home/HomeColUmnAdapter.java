/*
 * Binds home-page navigation entries to a row layout, loading each entry's image and showing its
 * name.
 */
package com.k12n.home;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.k12n.R;
import com.k12n.util.Glideutils;

import java.util.List;

/**
 * 首页的导航栏目
 */

public class HomeColUmnAdapter extends BaseQuickAdapter<HomeOneBean.NavigationBean,BaseViewHolder> {

    /**
     * Reassigned on every bind, so they only ever point at the row currently being filled.
     */
    private AppCompatImageView itemAciv;
    private AppCompatTextView itemActv;

    public HomeColUmnAdapter(@Nullable List<HomeOneBean.NavigationBean> data) {
        super(R.layout.item_home_column, data);
    }

    private void initView(BaseViewHolder helper) {
         itemAciv = helper.getView(R.id.item_aciv);
         itemActv = helper.getView(R.id.item_actv);

    }

    @Override
    protected void convert(BaseViewHolder helper, HomeOneBean.NavigationBean item) {
       // Must run first, because the two lines below use the views it has just looked up for this
       // row.
       initView(helper);
        Glideutils.loadImg(item.getZmn_img(),itemAciv);
        itemActv.setText(item.getZmn_name());

    }
}
