/*
 * Binds the order search screen's views onto an OrderSearchActivity. inject looks up each id in
 * source, casts the view to the field's widget type and stores it, then wires the back icon and
 * the search text to the activity's onClick. reset clears every bound field. inject must run after
 * the layout is set, since every lookup is required.
 */
package com.k12n.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.k12n.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Has only static methods. They assign the target's package-private fields directly.
 */
public class OrderSearchActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final OrderSearchActivity target, Object source) {
        View view;
        // The description string names the field and method. ButterKnife uses it in the error it
        // throws when the id is not found in source.
        view = finder.findRequiredView(source, R.id.iv_titlebar_left, "field 'ivTitlebarLeft' and method 'onClick'");
        target.ivTitlebarLeft = (ImageView) view;
        // Both listeners pass the clicked view on, so onClick can switch on its id.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_serach, "field 'tvSerach' and method 'onClick'");
        target.tvSerach = (TextView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etBookname = (EditText) finder.findRequiredView(source, R.id.et_bookname, "field 'etBookname'");
        target.rlSearch = (RelativeLayout) finder.findRequiredView(source, R.id.rl_search, "field 'rlSearch'");
        target.rvGoods = (RecyclerView) finder.findRequiredView(source, R.id.rv_goods, "field 'rvGoods'");
        target.ivNocontant = (ImageView) finder.findRequiredView(source, R.id.iv_nocontant, "field 'ivNocontant'");
        target.nocontant = (RelativeLayout) finder.findRequiredView(source, R.id.nocontant, "field 'nocontant'");
        target.classficationSwipe = (SmartRefreshLayout) finder.findRequiredView(source, R.id.classfication_swipe, "field 'classficationSwipe'");
    }

    /**
     * Drops the view references held by the target. Listeners already set on the views are left as
     * they are.
     */
    public static void reset(OrderSearchActivity target) {
        target.ivTitlebarLeft = null;
        target.tvSerach = null;
        target.etBookname = null;
        target.rlSearch = null;
        target.rvGoods = null;
        target.ivNocontant = null;
        target.nocontant = null;
        target.classficationSwipe = null;
    }
}
