/*
 * Binds the after-sale list screen's views to the activity's fields and sends back-button clicks
 * to the activity's onClick. inject finds each view by id, casts it to the field's type and
 * assigns it. reset sets the same six fields back to null.
 */
package com.k12n.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.k12n.R;

public class SubscribeAfterSaleListActivity$$ViewInjector {
  /**
   * The description string given with each lookup names the field or method that needs the view.
   * ButterKnife uses it in the error it raises when a required view is absent.
   */
  public static void inject(ButterKnife.Finder finder, final com.k12n.activity.SubscribeAfterSaleListActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_titlebar_left, "field 'ivTitlebarLeft' and method 'onClick'");
    target.ivTitlebarLeft = (ImageView) view;
    // target is final so the anonymous listener can capture it. The clicked view is not passed on
    // because the activity's onClick takes no arguments.
    view.setOnClickListener(
      new View.OnClickListener() {
        public void onClick(
          View v
        ) {
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.rl_bg, "field 'rlBg'");
    target.rlBg = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.rv_subscribe_aftermarket, "field 'rvSubscribeAftermarket'");
    target.rvSubscribeAftermarket = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.iv_noContant, "field 'ivNoContant'");
    target.ivNoContant = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_noContant, "field 'tvNoContant'");
    target.tvNoContant = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_noContant, "field 'rlNoContant'");
    target.rlNoContant = (RelativeLayout) view;
  }

  /**
   * Only the fields are cleared; the click listener set during inject stays on the back button
   * view.
   */
  public static void reset(com.k12n.activity.SubscribeAfterSaleListActivity target) {
    target.ivTitlebarLeft = null;
    target.rlBg = null;
    target.rvSubscribeAftermarket = null;
    target.ivNoContant = null;
    target.tvNoContant = null;
    target.rlNoContant = null;
  }
}
