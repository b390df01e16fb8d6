/*
 * Binds and clears the eight view fields of one goods-list row holder, using the same find-by-id
 * pattern as the activity binder. The source is a single inflated row, so each id must exist in
 * that row's layout.
 */
package com.k12n.activity;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.k12n.R;

/**
 * Reached through `ButterKnife.inject(this, view)` in the row `ViewHolder` constructor.
 */
public class SubscribeOrdersAfterMarketActivity$AftersaleListViewAdapter$ViewHolder$$ViewInjector {
  /**
   * The source here is the row view inflated from `item_aftersale_list`, so ids are looked up
   * within that row only, not in the whole activity.
   */
  public static void inject(ButterKnife.Finder finder, final SubscribeOrdersAfterMarketActivity.AftersaleListViewAdapter.ViewHolder target, Object source) {
    target.cbCheckbox = (CheckBox) finder.findRequiredView(source, R.id.cb_checkbox, "field 'cbCheckbox'");
    target.rlCheckbox = (RelativeLayout) finder.findRequiredView(source, R.id.rl_checkbox, "field 'rlCheckbox'");
    target.homeImageleft = (ImageView) finder.findRequiredView(source, R.id.home_imageleft, "field 'homeImageleft'");
    target.homeTextrightTop = (TextView) finder.findRequiredView(source, R.id.home_textright_top, "field 'homeTextrightTop'");
    target.homeTextrightButtom = (TextView) finder.findRequiredView(source, R.id.home_textright_buttom, "field 'homeTextrightButtom'");
    target.homeTextrightState = (TextView) finder.findRequiredView(source, R.id.home_textright_state, "field 'homeTextrightState'");
    target.homeTextright = (RelativeLayout) finder.findRequiredView(source, R.id.home_textright, "field 'homeTextright'");
    target.llImageleft = (RelativeLayout) finder.findRequiredView(source, R.id.ll_imageleft, "field 'llImageleft'");
  }

  /**
   * Nulls the same eight fields that `inject` set.
   */
  public static void reset(SubscribeOrdersAfterMarketActivity.AftersaleListViewAdapter.ViewHolder target) {
    target.cbCheckbox = null;
    target.rlCheckbox = null;
    target.homeImageleft = null;
    target.homeTextrightTop = null;
    target.homeTextrightButtom = null;
    target.homeTextrightState = null;
    target.homeTextright = null;
    target.llImageleft = null;
  }
}
