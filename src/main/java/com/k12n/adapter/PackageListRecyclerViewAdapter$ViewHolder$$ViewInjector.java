/*
 * Connects the four view fields of a package-list row holder to their views, and clears them.
 * inject finds each id in source through the ButterKnife finder, which names the quoted field when
 * a view is missing, then casts the view. reset sets the four fields back to null.
 */
package com.k12n.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.k12n.R;

public class PackageListRecyclerViewAdapter$ViewHolder$$ViewInjector {

  public static void inject(ButterKnife.Finder finder, final PackageListRecyclerViewAdapter.ViewHolder target , Object source ) {
    View view;
    view = finder.findRequiredView(source, 2131299074, "field 'tvPackagename'");
    target.tvPackagename = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_packagedetial, "field 'tvPackagedetial'");
    target.tvPackagedetial = (TextView) view;
    view = finder.findRequiredView(source, R.id.view_last, "field 'viewLast'");
    // viewLast stays a plain View, so no cast is made.
    target.viewLast = view;
    view = finder.findRequiredView(source, R.id.rl_packageitem, "field 'rlPackageitem'");
    target.rlPackageitem = (RelativeLayout) view;
  }

  public static void reset(PackageListRecyclerViewAdapter.ViewHolder target ) {
    target.tvPackagename = null;
    target.tvPackagedetial = null;
    target.viewLast = null;
    target.rlPackageitem = null;
  }
}
