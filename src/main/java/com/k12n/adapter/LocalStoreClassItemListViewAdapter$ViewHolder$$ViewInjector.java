/*
 * Binds each of the seventeen view fields of the category list's ViewHolder to the view with the
 * matching id inside a source, and clears them again. inject looks up every id with the Finder's
 * findRequiredView, passing a description that names the target field, then casts the result to
 * that field's type. reset sets the same seventeen fields back to null.
 */
package com.k12n.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.k12n.R;

public class LocalStoreClassItemListViewAdapter$ViewHolder$$ViewInjector {
  /**
   * Reached through ButterKnife.inject in the ViewHolder constructor, with the inflated row as
   * source. Each cast ties a widget in item_localstore_classlist to a field type, so a widget of
   * another class under one of these ids fails here with a ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final LocalStoreClassItemListViewAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_class_title, "field 'tvClassTitle'");
    target.tvClassTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_more, "field 'rlMore'");
    target.rlMore = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.image_1, "field 'image1'");
    target.image1 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.title_1, "field 'title1'");
    target.title1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.new_price_1, "field 'newPrice1'");
    target.newPrice1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.old_price_1, "field 'oldPrice1'");
    target.oldPrice1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_price_1, "field 'llPrice1'");
    target.llPrice1 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_goods1, "field 'llGoods1'");
    target.llGoods1 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.image_2, "field 'image2'");
    target.image2 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.title_2, "field 'title2'");
    target.title2 = (TextView) view;
    view = finder.findRequiredView(source, R.id.new_price_2, "field 'newPrice2'");
    target.newPrice2 = (TextView) view;
    view = finder.findRequiredView(source, R.id.old_price_2, "field 'oldPrice2'");
    target.oldPrice2 = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_price_2, "field 'llPrice2'");
    target.llPrice2 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_goods2, "field 'llGoods2'");
    target.llGoods2 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.item_tv_money1, "field 'item_tv_money1'");
    target.item_tv_money1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.item_tv_money2, "field 'item_tv_money2'");
    target.item_tv_money2 = (TextView) view;
    // The id named view is stored as a plain View with no cast; the adapter only switches its
    // visibility.
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view = view;
  }

  /**
   * Clears exactly the fields that inject sets, in the same order, so the holder no longer
   * references the row's views.
   */
  public static void reset(LocalStoreClassItemListViewAdapter.ViewHolder target) {
    target.tvClassTitle = null;
    target.rlMore = null;
    target.image1 = null;
    target.title1 = null;
    target.newPrice1 = null;
    target.oldPrice1 = null;
    target.llPrice1 = null;
    target.llGoods1 = null;
    target.image2 = null;
    target.title2 = null;
    target.newPrice2 = null;
    target.oldPrice2 = null;
    target.llPrice2 = null;
    target.llGoods2 = null;
    target.item_tv_money1 = null;
    target.item_tv_money2 = null;
    target.view = null;
  }
}
