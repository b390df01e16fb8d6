/*
 * Binds the five views of a goods grid cell to the fields of
 * ClassficationGrideViewAdapter.ViewHolder, and reset nulls them again.
 */
package com.k12n.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.k12n.R;

public class ClassficationGrideViewAdapter$ViewHolder$$ViewInjector {
  /**
   * Every lookup is required, so a cell layout missing one of these ids fails at once with an
   * error naming that field.
   */
  public static void inject(ButterKnife.Finder finder, final ClassficationGrideViewAdapter.ViewHolder target, Object source) {
    target.image = (ImageView) finder.findRequiredView(source, R.id.image, "field 'image'");
    target.title = (TextView) finder.findRequiredView(source, R.id.title, "field 'title'");
    target.newPrice = (TextView) finder.findRequiredView(source, R.id.new_price, "field 'newPrice'");
    target.oldPrice = (TextView) finder.findRequiredView(source, R.id.old_price, "field 'oldPrice'");
    target.llPrice = (LinearLayout) finder.findRequiredView(source, R.id.ll_price, "field 'llPrice'");
  }

  /**
   * Clears the references so the holder stops pointing at the cell's views.
   */
  public static void reset(ClassficationGrideViewAdapter.ViewHolder target) {
    target.image = null;
    target.title = null;
    target.newPrice = null;
    target.oldPrice = null;
    target.llPrice = null;
  }
}
