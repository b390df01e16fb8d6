/*
 * Binds the refunds fragment's five view fields to their layout ids, and clears them again. inject
 * looks up each id through ButterKnife's Finder, which fails when a required view is missing from
 * source, and casts the result to the field's type. reset sets every field back to null so the
 * fragment no longer holds its views.
 */
package com.k12n.fragment;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.k12n.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyStoreOrderRefundsFragment$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final MyStoreOrderRefundsFragment target, Object source) {
    target.ivNoData = (ImageView) finder.findRequiredView(source, R.id.iv_no_data, "field 'ivNoData'");
    target.tvNoData = (TextView) finder.findRequiredView(source, R.id.tv_no_data, "field 'tvNoData'");
    target.rlNoData = (RelativeLayout) finder.findRequiredView(source, R.id.rl_no_data, "field 'rlNoData'");
    target.lv = (RecyclerView) finder.findRequiredView(source, R.id.lv, "field 'lv'");
    target.srl = (SmartRefreshLayout) finder.findRequiredView(source, R.id.srl, "field 'srl'");
  }

  public static void reset(MyStoreOrderRefundsFragment target) {
    target.ivNoData = null;
    target.tvNoData = null;
    target.rlNoData = null;
    target.lv = null;
    target.srl = null;
  }
}
