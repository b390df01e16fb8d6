/*
 * Binds the fragment's six annotated view fields to the views found by their layout ids in the
 * given source, and sets them all back to null on reset. Inject has to run after the fragment's
 * layout is inflated, and reset once its view is destroyed.
 */
package com.k12n.fragment;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.k12n.R;

// Generated code from Butter Knife. Do not modify!
public class SubscribeUnDeliveredOrdersFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SubscribeUnDeliveredOrdersFragment target, Object source) {
    // findRequiredView fails with an error naming the quoted field if the source has no view with
    // that id, so a layout missing any of these ids cannot be injected.
    target.rvAllorderslist = (RecyclerView) finder.findRequiredView(source, R.id.rv_allorderslist, "field 'rvAllorderslist'");
    target.ivNoorder = (ImageView) finder.findRequiredView(source, R.id.iv_noorder, "field 'ivNoorder'");
    target.tvNoorder = (TextView) finder.findRequiredView(source, R.id.tv_noorder, "field 'tvNoorder'");
    target.rlNoorder = (RelativeLayout) finder.findRequiredView(source, R.id.rl_noorder, "field 'rlNoorder'");
    target.ivOrderloading = (ImageView) finder.findRequiredView(source, R.id.iv_orderloading, "field 'ivOrderloading'");
    target.rlLoading = (RelativeLayout) finder.findRequiredView(source, R.id.rl_loading, "field 'rlLoading'");
  }

  public static void reset(SubscribeUnDeliveredOrdersFragment target) {
    // Afterwards the fragment's null checks see these fields as empty instead of pointing at views
    // that are gone.
    target.rvAllorderslist = null;
    target.ivNoorder = null;
    target.tvNoorder = null;
    target.rlNoorder = null;
    target.ivOrderloading = null;
    target.rlLoading = null;
  }
}
