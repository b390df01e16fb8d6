/*
 * Binds MyGoodsOrderActivity's layout views to its fields and sends clicks to its onClick. inject
 * looks up each view id in the source through the finder, casts the view to the field's type and
 * stores it on the target. The three title-bar icons and the refund text also get a listener that
 * passes the clicked view to target.onClick, which tells them apart by id. reset sets the same
 * twelve fields back to null.
 */
package com.k12n.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.k12n.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyGoodsOrderActivity$$ViewInjector {
  /**
   * Every id is required, and the string names the field and method it serves for the finder's
   * error when the view is absent. Each cast assumes the layout uses the declared widget type; a
   * different type fails with ClassCastException. dividerHor1 is kept as a plain View, so it has
   * no cast.
   */
  public static void inject(ButterKnife.Finder finder, final com.k12n.activity.MyGoodsOrderActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_titlebar_left, "field 'ivTitlebarLeft' and method 'onClick'");
    target.ivTitlebarLeft = (ImageView) view;
    // This listener and the other three all call the same target.onClick, passing the view so the
    // activity can switch on its id.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_titlebar_message, "field 'ivTitlebarMessage' and method 'onClick'");
    target.ivTitlebarMessage = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_titlebar_search, "field 'ivTitlebarSearch' and method 'onClick'");
    target.ivTitlebarSearch = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_bg, "field 'rlBg'");
    target.rlBg = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tab_class, "field 'tabClass'");
    target.tabClass = (TabLayout) view;
    view = finder.findRequiredView(source, R.id.divider_hor1, "field 'dividerHor1'");
    target.dividerHor1 = view;
    view = finder.findRequiredView(source, R.id.rv_goods, "field 'rvGoods'");
    target.rvGoods = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.classfication_swipe, "field 'classficationSwipe'");
    target.classficationSwipe = (SmartRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.iv_noContant, "field 'ivNoContant'");
    target.ivNoContant = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_noContant, "field 'tvNoContant'");
    target.tvNoContant = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_noContant, "field 'rlNoContant'");
    target.rlNoContant = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tv_refund, "field 'tvRefund' and method 'onClick'");
    target.tvRefund = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Clears the fields inject set, in the same order; the click listeners are not removed from the
   * views.
   */
  public static void reset(com.k12n.activity.MyGoodsOrderActivity target) {
    target.ivTitlebarLeft = null;
    target.ivTitlebarMessage = null;
    target.ivTitlebarSearch = null;
    target.rlBg = null;
    target.tabClass = null;
    target.dividerHor1 = null;
    target.rvGoods = null;
    target.classficationSwipe = null;
    target.ivNoContant = null;
    target.tvNoContant = null;
    target.rlNoContant = null;
    target.tvRefund = null;
  }
}
