/*
 * Binds the return-order fragment's list, empty-state image, text and container, and its refresh
 * layout from a layout source, requiring each; reset clears all five references.
 */
package com.k12n.fragment;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.k12n.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyAlterOrderReturnsFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.k12n.fragment.MyAlterOrderReturnsFragment target, final Object source) {
        target.lv = (RecyclerView) finder.findRequiredView(source, R.id.lv, "field 'lv'");
        target.ivNoData = (ImageView) finder.findRequiredView(source, R.id.iv_no_data, "field 'ivNoData'");
        target.tvNoData = (TextView) finder.findRequiredView(source, R.id.tv_no_data, "field 'tvNoData'");
        target.rlNoData = (RelativeLayout) finder.findRequiredView(source, R.id.rl_no_data, "field 'rlNoData'");
        // Looks up the refresh layout by a literal numeric id, which must equal the value in the
        // fragment's field annotation.
        target.srl = (SmartRefreshLayout) finder.findRequiredView(source, 2131298578, "field 'srl'");
    }

    /**
     * Nulls every bound view so the fragment no longer holds them.
     */
    public static void reset(com.k12n.fragment.MyAlterOrderReturnsFragment target) {
        target.lv = null;
        target.ivNoData = null;
        target.tvNoData = null;
        target.rlNoData = null;
        target.srl = null;
    }
}
