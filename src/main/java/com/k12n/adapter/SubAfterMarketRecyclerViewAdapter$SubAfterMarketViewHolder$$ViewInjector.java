/*
 * Looks up the eight views of a SubAfterMarketViewHolder by id within the given source and stores
 * them in the holder's fields. reset sets the same fields back to null. Every lookup is required,
 * so an item layout missing any of these ids fails while injecting rather than later, when a row
 * is bound.
 */
package com.k12n.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;

import com.k12n.R;

public class SubAfterMarketRecyclerViewAdapter$SubAfterMarketViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SubAfterMarketRecyclerViewAdapter.SubAfterMarketViewHolder target, Object source) {
    target.tvOrdersn = (TextView) finder.findRequiredView(source, R.id.tv_ordersn, "field 'tvOrdersn'");
    target.tvOrdersnnumber = (TextView) finder.findRequiredView(source, R.id.tv_ordersnnumber, "field 'tvOrdersnnumber'");
    target.ivOrderImage = (ImageView) finder.findRequiredView(source, R.id.iv_order_image, "field 'ivOrderImage'");
    target.tvPackagename = (TextView) finder.findRequiredView(source, R.id.tv_package_name, "field 'tvPackagename'");
    target.tvGoodsnumb = (TextView) finder.findRequiredView(source, R.id.tv_goodsnumb, "field 'tvGoodsnumb'");
    target.tvOrderstate = (TextView) finder.findRequiredView(source, R.id.tv_orderstate, "field 'tvOrderstate'");
    target.tvDetial = (TextView) finder.findRequiredView(source, R.id.tv_detial, "field 'tvDetial'");
    // The card itself is bound too, so the adapter gets a tap target for the whole item, apart
    // from the detail button.
    target.mCardView = (CardView) finder.findRequiredView(source, R.id.aftermarket_cardview, "field 'mCardView'");
  }

  public static void reset(SubAfterMarketRecyclerViewAdapter.SubAfterMarketViewHolder target) {
    target.tvOrdersn = null;
    target.tvOrdersnnumber = null;
    target.ivOrderImage = null;
    target.tvPackagename = null;
    target.tvGoodsnumb = null;
    target.tvOrderstate = null;
    target.tvDetial = null;
    target.mCardView = null;
  }
}
