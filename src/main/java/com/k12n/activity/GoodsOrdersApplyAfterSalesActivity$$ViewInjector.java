/*
 * Binds the after-sales screen's title-bar views and list view from the inflated layout onto
 * GoodsOrdersApplyAfterSalesActivity's fields. It also routes clicks on the left title-bar image
 * to the activity's onViewClicked handler. inject must run after the content view is set, because
 * it looks each view up by id in the source. reset sets the same eight fields back to null so the
 * activity stops referencing the views.
 */
package com.k12n.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.k12n.R;

public class GoodsOrdersApplyAfterSalesActivity$$ViewInjector {
  /**
   * Each findRequiredView call fails with an error naming the quoted field if the id is not in the
   * layout, so every one of these ids must exist in the screen's layout.
   */
  public static void inject(ButterKnife.Finder finder, final com.k12n.activity.GoodsOrdersApplyAfterSalesActivity target, Object source) {
    target.tvTitlebarCenter = (TextView) finder.findRequiredView(source, R.id.tv_titlebar_center, "field 'tvTitlebarCenter'");
    target.ivTitlebarCenter = (ImageView) finder.findRequiredView(source, R.id.iv_titlebar_center, "field 'ivTitlebarCenter'");
    View view;
    // This view is both stored in the field and given a listener, because the activity declares a
    // field and a click method for the same id.
    view = finder.findRequiredView(source, R.id.iv_titlebar_left, "field 'ivTitlebarLeft' and method 'onViewClicked'");
    target.ivTitlebarLeft = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.ivTitlebarRight = (ImageView) finder.findRequiredView(source, R.id.iv_titlebar_right, "field 'ivTitlebarRight'");
    target.tvTitlebarLeft = (TextView) finder.findRequiredView(source, R.id.tv_titlebar_left, "field 'tvTitlebarLeft'");
    target.tvTitlebarRight = (TextView) finder.findRequiredView(source, R.id.tv_titlebar_right, "field 'tvTitlebarRight'");
    target.titlebar = (RelativeLayout) finder.findRequiredView(source, R.id.titlebar, "field 'titlebar'");
    target.lvAfterSales = (ListView) finder.findRequiredView(source, R.id.lv_after_sales, "field 'lvAfterSales'");
  }

  /**
   * Only the field references are cleared; reset leaves the views themselves untouched.
   */
  public static void reset(com.k12n.activity.GoodsOrdersApplyAfterSalesActivity target) {
    target.tvTitlebarCenter = null;
    target.ivTitlebarCenter = null;
    target.ivTitlebarLeft = null;
    target.ivTitlebarRight = null;
    target.tvTitlebarLeft = null;
    target.tvTitlebarRight = null;
    target.titlebar = null;
    target.lvAfterSales = null;
  }
}
