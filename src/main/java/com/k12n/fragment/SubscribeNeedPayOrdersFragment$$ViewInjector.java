/*
 * Looks up six views by id in a source and stores each one, cast to its widget type, in the
 * matching field of a SubscribeNeedPayOrdersFragment. reset clears the same six fields.
 */
package com.k12n.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.k12n.R;

public class SubscribeNeedPayOrdersFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.k12n.fragment.SubscribeNeedPayOrdersFragment target, Object source) {
    View view;
    // The field description is what findRequiredView reports if the id is missing. The cast on the
    // next line requires the found view to be that widget type.
    view = finder.findRequiredView(source, R.id.rv_allorderslist, "field 'rvAllorderslist'");
    target.rvAllorderslist = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.iv_orderloading, "field 'ivOrderloading'");
    target.ivOrderloading = (ImageView) view;
    view = finder.findRequiredView(source, R.id.rl_loading, "field 'rlLoading'");
    target.rlLoading = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.iv_noorder, "field 'ivNoorder'");
    target.ivNoorder = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_noorder, "field 'tvNoorder'");
    target.tvNoorder = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_noorder, "field 'rlNoorder'");
    target.rlNoorder = (RelativeLayout) view;
  }

  /**
   * Nulls every field that inject set, so the fragment keeps no reference to views after its view
   * is torn down.
   */
  public static void reset(com.k12n.fragment.SubscribeNeedPayOrdersFragment target) {
    target.rvAllorderslist = null;
    target.ivOrderloading = null;
    target.rlLoading = null;
    target.ivNoorder = null;
    target.tvNoorder = null;
    target.rlNoorder = null;
  }
}
