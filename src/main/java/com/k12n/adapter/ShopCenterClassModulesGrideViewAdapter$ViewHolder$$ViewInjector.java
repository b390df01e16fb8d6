/*
 * Binds the category grid cell's views: inject looks up the image, the title text and the root
 * layout by id in the source and assigns them to the holder's fields, and reset sets all three
 * back to null.
 */
package com.k12n.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.k12n.R;

public class ShopCenterClassModulesGrideViewAdapter$ViewHolder$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final ShopCenterClassModulesGrideViewAdapter.ViewHolder target, Object source) {
    target.image = (ImageView) finder.findRequiredView(source, R.id.image, "field 'image'");
    target.title = (TextView) finder.findRequiredView(source, R.id.title, "field 'title'");
    target.root = (RelativeLayout) finder.findRequiredView(source, R.id.root, "field 'root'");
  }

  public static void reset(ShopCenterClassModulesGrideViewAdapter.ViewHolder target) {
    target.image = null;
    target.title = null;
    target.root = null;
  }
}
