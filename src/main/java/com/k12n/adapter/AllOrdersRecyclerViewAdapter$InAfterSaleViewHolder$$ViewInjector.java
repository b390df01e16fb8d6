/*
 * Binds the views of an in-after-sale order row to its holder and clears them later. inject looks
 * up eleven ids from source, casts each view to its field type and assigns it. reset sets those
 * eleven fields to null. Fields are valid between inject and reset only.
 */
package com.k12n.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.k12n.R;

public class AllOrdersRecyclerViewAdapter$InAfterSaleViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final AllOrdersRecyclerViewAdapter.InAfterSaleViewHolder target, Object source) {
    // findRequiredView throws for an absent id, with the quoted text naming the field. A view of
    // the wrong class throws at the cast.
    target.tvOrdersn = (TextView) finder.findRequiredView(source, R.id.tv_ordersn, "field 'tvOrdersn'");
    target.tvOrdersnnumber = (TextView) finder.findRequiredView(source, R.id.tv_ordersnnumber, "field 'tvOrdersnnumber'");
    target.tvOrderstate = (TextView) finder.findRequiredView(source, R.id.tv_orderstate, "field 'tvOrderstate'");
    target.ivInaftersaleImage = (ImageView) finder.findRequiredView(source, R.id.iv_inaftersale_image, "field 'ivInaftersaleImage'");
    target.tvInaftersaleText = (TextView) finder.findRequiredView(source, R.id.tv_inaftersale_text, "field 'tvInaftersaleText'");
    // This cast requires rl_orderdetial to be a ConstraintLayout or a subclass of it.
    target.rlOrderdetial = (ConstraintLayout) finder.findRequiredView(source, R.id.rl_orderdetial, "field 'rlOrderdetial'");
    target.tvInaftersalePrice = (TextView) finder.findRequiredView(source, R.id.tv_inaftersale_price, "field 'tvInaftersalePrice'");
    target.tvInaftersaleNeedpay = (TextView) finder.findRequiredView(source, R.id.tv_inaftersale_needpay, "field 'tvInaftersaleNeedpay'");
    target.tvInaftersaleGoodsnumb = (TextView) finder.findRequiredView(source, R.id.tv_inaftersale_goodsnumb, "field 'tvInaftersaleGoodsnumb'");
    target.tvPayway = (TextView) finder.findRequiredView(source, R.id.tv_payway, "field 'tvPayway'");
    target.tvInaftersaleDelete = (TextView) finder.findRequiredView(source, R.id.tv_inaftersale_delete, "field 'tvInaftersaleDelete'");
  }

  public static void reset(AllOrdersRecyclerViewAdapter.InAfterSaleViewHolder target) {
    // After this, any read of a holder field returns null until inject is called again.
    target.tvOrdersn = null;
    target.tvOrdersnnumber = null;
    target.tvOrderstate = null;
    target.ivInaftersaleImage = null;
    target.tvInaftersaleText = null;
    target.rlOrderdetial = null;
    target.tvInaftersalePrice = null;
    target.tvInaftersaleNeedpay = null;
    target.tvInaftersaleGoodsnumb = null;
    target.tvPayway = null;
    target.tvInaftersaleDelete = null;
  }
}
