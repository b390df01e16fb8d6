/*
 * Binds the grid item's five view fields (image, title, new price, old price and price row) to
 * their ids inside a source view, casting each to its field type. reset nulls the same five
 * fields. inject runs when the grid ViewHolder's constructor calls ButterKnife.inject, and each id
 * is looked up with findRequiredView.
 */
package com.k12n.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.k12n.R;

public class LocalStoreClassficationGrideViewAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final LocalStoreClassficationGrideViewAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = (ImageView) view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) view;
    view = finder.findRequiredView(source, R.id.new_price, "field 'newPrice'");
    target.newPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.old_price, "field 'oldPrice'");
    target.oldPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_price, "field 'llPrice'");
    target.llPrice = (LinearLayout) view;
  }

  public static void reset(LocalStoreClassficationGrideViewAdapter.ViewHolder target) {
    target.image = null;
    target.title = null;
    target.newPrice = null;
    target.oldPrice = null;
    target.llPrice = null;
  }
}
