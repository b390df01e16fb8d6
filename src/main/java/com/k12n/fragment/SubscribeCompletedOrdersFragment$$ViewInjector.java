/*
 * Binds the six view fields of SubscribeCompletedOrdersFragment to views in an inflated layout by
 * resource id, and clears them again. inject must run before the fragment touches any of these
 * fields. reset sets every field to null, so the fragment's null checks skip views that are no
 * longer bound.
 */
package com.k12n.fragment;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.k12n.R;

public class SubscribeCompletedOrdersFragment$$ViewInjector {
  /**
   * Each lookup uses findRequiredView, which raises an error labelled with the quoted field name
   * when source has no view with that id.
   */
  public static void inject(ButterKnife.Finder finder, final com.k12n.fragment.SubscribeCompletedOrdersFragment target, Object source) {
    target.rvAllorderslist = (RecyclerView) finder.findRequiredView(source, R.id.rv_allorderslist, "field 'rvAllorderslist'");
    target.ivOrderloading = (ImageView) finder.findRequiredView(source, R.id.iv_orderloading, "field 'ivOrderloading'");
    target.rlLoading = (RelativeLayout) finder.findRequiredView(source, R.id.rl_loading, "field 'rlLoading'");
    target.ivNoorder = (ImageView) finder.findRequiredView(source, R.id.iv_noorder, "field 'ivNoorder'");
    target.tvNoorder = (TextView) finder.findRequiredView(source, R.id.tv_noorder, "field 'tvNoorder'");
    target.rlNoorder = (RelativeLayout) finder.findRequiredView(source, R.id.rl_noorder, "field 'rlNoorder'");
  }

  /**
   * Clears exactly the six fields that inject sets. The fields are always bound or cleared
   * together.
   */
  public static void reset(com.k12n.fragment.SubscribeCompletedOrdersFragment target) {
    target.rvAllorderslist = null;
    target.ivOrderloading = null;
    target.rlLoading = null;
    target.ivNoorder = null;
    target.tvNoorder = null;
    target.rlNoorder = null;
  }
}
