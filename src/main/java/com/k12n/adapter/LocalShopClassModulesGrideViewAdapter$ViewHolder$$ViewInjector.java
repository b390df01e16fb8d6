/*
 * Fills a ViewHolder of the local-store category grid from a row: inject looks up the image, title
 * and root views by id and casts each one into its field, and reset sets all three back to null.
 */
package com.k12n.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.k12n.R;

public class LocalShopClassModulesGrideViewAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final LocalShopClassModulesGrideViewAdapter.ViewHolder target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the row, and the quoted text names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = (ImageView) view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) view;
    view = finder.findRequiredView(source, R.id.root, "field 'root'");
    target.root = (RelativeLayout) view;
  }

  public static void reset(LocalShopClassModulesGrideViewAdapter.ViewHolder target) {
    target.image = null;
    target.title = null;
    target.root = null;
  }
}
