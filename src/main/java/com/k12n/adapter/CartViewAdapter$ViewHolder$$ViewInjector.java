/*
 * Binds the six views of a cart row to the matching CartViewAdapter.ViewHolder fields and releases
 * them again; inject fills the fields from the row view, and reset sets them back to null.
 */
package com.k12n.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.k12n.R;

public class CartViewAdapter$ViewHolder$$ViewInjector {
  /**
   * Each lookup is required, so a row layout lacking any of these ids fails here with an error
   * naming the field given in the third argument.
   */
  public static void inject(ButterKnife.Finder finder, final CartViewAdapter.ViewHolder target, Object source) {
    target.cbCheckbox = (CheckBox) finder.findRequiredView(source, R.id.cb_checkbox, "field 'cbCheckbox'");
    target.rlCheckbox = (RelativeLayout) finder.findRequiredView(source, R.id.rl_checkbox, "field 'rlCheckbox'");
    target.homeImageleft = (ImageView) finder.findRequiredView(source, R.id.home_imageleft, "field 'homeImageleft'");
    target.homeTextrightTop = (TextView) finder.findRequiredView(source, R.id.home_textright_top, "field 'homeTextrightTop'");
    target.homeTextrightButtom = (TextView) finder.findRequiredView(source, R.id.home_textright_buttom, "field 'homeTextrightButtom'");
    target.llImageleft = (RelativeLayout) finder.findRequiredView(source, R.id.ll_imageleft, "field 'llImageleft'");
  }

  /**
   * Drops the view references so the holder no longer points at the row's views.
   */
  public static void reset(CartViewAdapter.ViewHolder target) {
    target.cbCheckbox = null;
    target.rlCheckbox = null;
    target.homeImageleft = null;
    target.homeTextrightTop = null;
    target.homeTextrightButtom = null;
    target.llImageleft = null;
  }
}
