/*
 * Binds the views of GoodsDetialActivity's layout to its fields and sends taps on four of them to
 * its onClick method. inject looks up each view in source by resource id and casts it to the
 * field's declared type. reset sets the same eighteen fields back to null. inject has to run after
 * the layout exists, and reset lets the activity drop its view references.
 */
package com.k12n.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.ButterKnife;

import com.k12n.R;

public class GoodsDetialActivity$$ViewInjector {
  /**
   * findRequiredView fails when the id cannot be found in source. Its last argument names the
   * field, and the method where there is one, so that failure can be traced. A view of a different
   * type fails at the cast instead.
   */
  public static void inject(ButterKnife.Finder finder, final com.k12n.activity.GoodsDetialActivity target, Object source) {
    target.ivFocus = (ImageView) finder.findRequiredView(source, R.id.iv_focus, "field 'ivFocus'");
    target.tvFocus = (TextView) finder.findRequiredView(source, R.id.tv_focus, "field 'tvFocus'");
    // One local view is reused for every clickable view. It is first stored in its field, then
    // given a listener that forwards the tap to target.onClick, which tells the four views apart
    // by id.
    View view = finder.findRequiredView(source, R.id.ll_focus, "field 'llFocus' and method 'onClick'");
    target.llFocus = (LinearLayout) view;
    // The anonymous listener captures target, which is why that parameter is declared final.
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_addcart, "field 'tvAddcart' and method 'onClick'");
    target.tvAddcart = (TextView) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        target.onClick(view);
      }
    });
    target.ivCart = (ImageView) finder.findRequiredView(source, R.id.iv_cart, "field 'ivCart'");
    target.tvCart = (TextView) finder.findRequiredView(source, R.id.tv_cart, "field 'tvCart'");
    view = finder.findRequiredView(source, R.id.ll_cart, "field 'llCart' and method 'onClick'");
    target.llCart = (LinearLayout) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        target.onClick(view);
      }
    });
    target.rlBottom = (RelativeLayout) finder.findRequiredView(source, R.id.rl_bottom, "field 'rlBottom'");
    target.webviewDetial = (WebView) finder.findRequiredView(source, R.id.webview_detial, "field 'webviewDetial'");
    // The back arrow is wired to the same onClick as the focus, cart and add-to-cart controls.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = (ImageView) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        target.onClick(view);
      }
    });
    target.txtBadge = (TextView) finder.findRequiredView(source, R.id.txt_badge, "field 'txtBadge'");
    target.ivOrderloading = (ImageView) finder.findRequiredView(source, R.id.iv_orderloading, "field 'ivOrderloading'");
    target.rlLoading = (RelativeLayout) finder.findRequiredView(source, R.id.rl_loading, "field 'rlLoading'");
    target.rlDetail = (RelativeLayout) finder.findRequiredView(source, R.id.rl_detail, "field 'rlDetail'");
    target.ivNocontant = (ImageView) finder.findRequiredView(source, R.id.iv_nocontant, "field 'ivNocontant'");
    target.tvNocontant = (TextView) finder.findRequiredView(source, R.id.tv_nocontant, "field 'tvNocontant'");
    target.rlNocontant = (RelativeLayout) finder.findRequiredView(source, R.id.rl_nocontant, "field 'rlNocontant'");
    // actv_service only gets its field bound here; its click listener is set in the activity's
    // onCreate.
    target.actv_service = (AppCompatTextView) finder.findRequiredView(source, R.id.actv_service, "field 'actv_service'");
  }

  /**
   * Only the fields are cleared; the listeners that inject attached stay on the views themselves.
   */
  public static void reset(com.k12n.activity.GoodsDetialActivity target) {
    target.ivFocus = null;
    target.tvFocus = null;
    target.llFocus = null;
    target.tvAddcart = null;
    target.ivCart = null;
    target.tvCart = null;
    target.llCart = null;
    target.rlBottom = null;
    target.webviewDetial = null;
    target.ivBack = null;
    target.txtBadge = null;
    target.ivOrderloading = null;
    target.rlLoading = null;
    target.rlDetail = null;
    target.ivNocontant = null;
    target.tvNocontant = null;
    target.rlNocontant = null;
    target.actv_service = null;
  }
}
