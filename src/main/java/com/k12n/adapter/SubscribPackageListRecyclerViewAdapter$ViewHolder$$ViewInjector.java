/*
 * Binds the four view fields of a SubscribPackageListRecyclerViewAdapter.ViewHolder to views found
 * by id inside the given source. reset sets the same fields back to null, so the holder stops
 * referring to those views.
 */
package com.k12n.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.k12n.R;

public class SubscribPackageListRecyclerViewAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SubscribPackageListRecyclerViewAdapter.ViewHolder target, Object source) {
    // findRequiredView fails, citing the quoted field name, when the id is missing; the cast
    // expects an ImageView at this id.
    target.tvActivitieslist = (ImageView) finder.findRequiredView(source, R.id.tv_activitieslist, "field 'tvActivitieslist'");
    target.tvActivitiesname = (TextView) finder.findRequiredView(source, R.id.tv_activitiesname, "field 'tvActivitiesname'");
    target.tvActivitiestime = (TextView) finder.findRequiredView(source, R.id.tv_activitiestime, "field 'tvActivitiestime'");
    target.viewLast = finder.findRequiredView(source, R.id.view_last, "field 'viewLast'");
  }

  public static void reset(SubscribPackageListRecyclerViewAdapter.ViewHolder target) {
    target.tvActivitieslist = null;
    target.tvActivitiesname = null;
    target.tvActivitiestime = null;
    target.viewLast = null;
  }
}
