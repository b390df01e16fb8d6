/*
 * Looks up the five view fields of FavoritiesGrideViewAdapter.ViewHolder by id in the source and
 * casts each to its field type; reset sets the same five fields back to null. findRequiredView
 * fails when an id is absent and names the field from its quoted text, so the row layout must
 * contain every id.
 */
package com.k12n.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.k12n.R;

public class FavoritiesGrideViewAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final FavoritiesGrideViewAdapter.ViewHolder target, Object source) {
    target.image = (ImageView) finder.findRequiredView(source, R.id.image, "field 'image'");
    target.title = (TextView) finder.findRequiredView(source, R.id.title, "field 'title'");
    target.newPrice = (TextView) finder.findRequiredView(source, R.id.new_price, "field 'newPrice'");
    target.oldPrice = (TextView) finder.findRequiredView(source, R.id.old_price, "field 'oldPrice'");
    target.llPrice = (LinearLayout) finder.findRequiredView(source, R.id.ll_price, "field 'llPrice'");
  }

  public static void reset(FavoritiesGrideViewAdapter.ViewHolder target) {
    target.image = null;
    target.title = null;
    target.newPrice = null;
    target.oldPrice = null;
    target.llPrice = null;
  }
}
