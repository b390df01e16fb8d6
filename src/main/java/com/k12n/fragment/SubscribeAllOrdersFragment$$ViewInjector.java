/*
 * Sets the six view fields of SubscribeAllOrdersFragment from a source view by id, and clears them
 * again. These are the static pair that ButterKnife.inject and ButterKnife.reset use for this
 * fragment.
 */
package com.k12n.fragment;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.k12n.R;

public class SubscribeAllOrdersFragment$$ViewInjector {
    /**
     * Every lookup is required. If an id is missing from source, findRequiredView fails and names
     * the quoted field, rather than leaving that field null.
     */
    public static void inject(ButterKnife.Finder finder, final SubscribeAllOrdersFragment target, Object source) {
        target.rvAllorderslist = (RecyclerView) finder.findRequiredView(source, R.id.rv_allorderslist, "field 'rvAllorderslist'");
        target.ivOrderloading = (ImageView) finder.findRequiredView(source, R.id.iv_orderloading, "field 'ivOrderloading'");
        target.rlLoading = (RelativeLayout) finder.findRequiredView(source, R.id.rl_loading, "field 'rlLoading'");
        target.ivNoorder = (ImageView) finder.findRequiredView(source, R.id.iv_noorder, "field 'ivNoorder'");
        target.tvNoorder = (TextView) finder.findRequiredView(source, R.id.tv_noorder, "field 'tvNoorder'");
        target.rlNoorder = (RelativeLayout) finder.findRequiredView(source, R.id.rl_noorder, "field 'rlNoorder'");
    }

    /**
     * Nulls all six views together, so tvNoorder is always null exactly when rlNoorder is.
     */
    public static void reset(SubscribeAllOrdersFragment target) {
        target.rvAllorderslist = null;
        target.ivOrderloading = null;
        target.rlLoading = null;
        target.ivNoorder = null;
        target.tvNoorder = null;
        target.rlNoorder = null;
    }
}
