/*
 * Connects the six view fields of a package-detail row holder to views in the row layout, and
 * clears them. inject finds each id in source through the ButterKnife finder, which names the
 * quoted field when a view is missing, and casts the view to the field's type. reset nulls the
 * same six fields.
 */
package com.k12n.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.k12n.R;

public class PackageDetialListViewAdapter$ViewHolder$$ViewInjector {

  public static void inject(ButterKnife.Finder finder, final PackageDetialListViewAdapter.ViewHolder target , Object source ) {
    View view;
    view = finder.findRequiredView(source, R.id.cb_checkbox, "field 'cbCheckbox'");
    target.cbCheckbox = (CheckBox) view;
    view = finder.findRequiredView(source, R.id.rl_checkbox, "field 'rlCheckbox'");
    target.rlCheckbox = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.home_imageleft, "field 'homeImageleft'");
    target.homeImageleft = (ImageView) view;
    view = finder.findRequiredView(source, R.id.home_textright_top, "field 'homeTextrightTop'");
    target.homeTextrightTop = (TextView) view;
    view = finder.findRequiredView(source, R.id.home_textright_buttom, "field 'homeTextrightButtom'");
    target.homeTextrightButtom = (TextView) view;
    // The view under ll_imageleft is cast to RelativeLayout, so the layout must use that type
    // there.
    view = finder.findRequiredView(source, R.id.ll_imageleft, "field 'llImageleft'");
    target.llImageleft = (RelativeLayout) view;
  }

  public static void reset(PackageDetialListViewAdapter.ViewHolder target ) {
    target.cbCheckbox = null;
    target.rlCheckbox = null;
    target.homeImageleft = null;
    target.homeTextrightTop = null;
    target.homeTextrightButtom = null;
    target.llImageleft = null;
  }
}
