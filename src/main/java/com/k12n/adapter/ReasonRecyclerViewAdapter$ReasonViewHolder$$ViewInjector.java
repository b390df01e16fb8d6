/*
 * Binds the four view fields of a reason-row holder to the views carrying their ids, and releases
 * them again. inject asks the ButterKnife finder for each required view in source, which reports
 * the quoted field name when a view is missing, and casts it into place. reset nulls all four
 * fields.
 */
package com.k12n.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.k12n.R;

public class ReasonRecyclerViewAdapter$ReasonViewHolder$$ViewInjector {

  public static void inject(ButterKnife.Finder finder, final ReasonRecyclerViewAdapter.ReasonViewHolder target , Object source ) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_reason_value, "field 'tvReasonValue'");
    target.tvReasonValue = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_select, "field 'ivSelect'");
    target.ivSelect = (ImageView) view;
    view = finder.findRequiredView(source, R.id.rl_item, "field 'rlItem'");
    target.rlItem = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.ll = (LinearLayout) view;
  }

  public static void reset(ReasonRecyclerViewAdapter.ReasonViewHolder target ) {
    target.tvReasonValue = null;
    target.ivSelect = null;
    target.rlItem = null;
    target.ll = null;
  }
}
