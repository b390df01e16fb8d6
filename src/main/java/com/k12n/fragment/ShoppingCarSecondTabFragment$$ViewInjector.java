/*
 * Binds every widget field of ShoppingCarSecondTabFragment from a source view and later clears
 * them. inject looks up fifteen required views by id through the ButterKnife finder, casts each to
 * its field's type and stores it on the target. It also attaches click listeners to the title
 * bar's right text and the reload text, which call the fragment's onViewClicked and onClick. reset
 * nulls the same fifteen fields so the fragment keeps no widget references.
 */
package com.k12n.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.k12n.R;

public class ShoppingCarSecondTabFragment$$ViewInjector {
  /**
   * findRequiredView raises an error naming the quoted field when the id is absent from source, so
   * every id listed here must exist in whichever layout the fragment inflated.
   */
  public static void inject(ButterKnife.Finder finder, final com.k12n.fragment.ShoppingCarSecondTabFragment target, Object source) {
    // One local is reused for every lookup, so each click listener must be attached right after
    // its own lookup and before view is reassigned.
    View view;
    view = finder.findRequiredView(source, R.id.tv_titlebar_center, "field 'tvTitlebarCenter'");
    target.tvTitlebarCenter = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_titlebar_right, "field 'tvTitlebarRight' and method 'onViewClicked'");
    target.tvTitlebarRight = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        // target is final so this anonymous listener can capture it; the clicked View v is
        // ignored.
        @Override public void onClick(
          View v
        ) {
          target.onViewClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.lv_my_shopping_cart, "field 'lvMyShoppingCart'");
    target.lvMyShoppingCart = (ExpandableListView) view;
    view = finder.findRequiredView(source, R.id.iv_select_all, "field 'ivSelectAll'");
    target.ivSelectAll = (ImageView) view;
    view = finder.findRequiredView(source, R.id.ll_select_all, "field 'llSelectAll'");
    target.llSelectAll = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.btn_order, "field 'btnOrder'");
    target.btnOrder = (Button) view;
    view = finder.findRequiredView(source, R.id.btn_delete, "field 'btnDelete'");
    target.btnDelete = (Button) view;
    view = finder.findRequiredView(source, R.id.tv_total_price, "field 'tvTotalPrice'");
    target.tvTotalPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_total_price, "field 'rlTotalPrice'");
    target.rlTotalPrice = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.rl, "field 'rl'");
    target.rl = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.iv_no_contant, "field 'ivNoContant'");
    target.ivNoContant = (ImageView) view;
    view = finder.findRequiredView(source, R.id.rl_no_contant, "field 'rlNoContant'");
    target.rlNoContant = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.iv_error, "field 'ivError'");
    target.ivError = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_reLoading, "field 'tvReLoading' and method 'onClick'");
    target.tvReLoading = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.ll_error, "field 'llError'");
    target.llError = (RelativeLayout) view;
  }

  /**
   * Clears the fields in the same order inject set them; after this call the fragment's widget
   * fields are null until inject runs again.
   */
  public static void reset(com.k12n.fragment.ShoppingCarSecondTabFragment target) {
    target.tvTitlebarCenter = null;
    target.tvTitlebarRight = null;
    target.lvMyShoppingCart = null;
    target.ivSelectAll = null;
    target.llSelectAll = null;
    target.btnOrder = null;
    target.btnDelete = null;
    target.tvTotalPrice = null;
    target.rlTotalPrice = null;
    target.rl = null;
    target.ivNoContant = null;
    target.rlNoContant = null;
    target.ivError = null;
    target.tvReLoading = null;
    target.llError = null;
  }
}
