/*
 * Binds the views of ClassficationActivity's layout to its fields by resource id, and sends clicks
 * on the back icon and the four sort tabs to the activity's own onClick. inject must run after the
 * activity's layout is in place, because each view is looked up by id in source. reset clears the
 * same fields again. The field names passed as text appear only in the message ButterKnife gives
 * when a required view cannot be found.
 */
package com.k12n.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.k12n.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds only static helpers; ButterKnife.inject(this) and ButterKnife.reset(this) in the activity
 * reach this class.
 */
public class ClassficationActivity$$ViewInjector {
  /**
   * Looks up every view once with findRequiredView, casts it to the field's declared type and
   * assigns it, so a layout without one of these ids fails here and not later.
   */
  public static void inject(ButterKnife.Finder finder, final ClassficationActivity target, Object source) {
    // Reused for each view that needs a click listener as well as a field, so the same lookup
    // serves both.
    View view;
    target.tvTitlebarCenter = (TextView) finder.findRequiredView(source, R.id.tv_titlebar_center, "field 'tvTitlebarCenter'");
    target.ivTitlebarCenter = (ImageView) finder.findRequiredView(source, R.id.iv_titlebar_center, "field 'ivTitlebarCenter'");
    // The description names the field and the click method, so a missing back icon is reported for
    // both bindings.
    view = finder.findRequiredView(source, R.id.iv_titlebar_left, "field 'ivTitlebarLeft' and method 'onClick'");
    target.ivTitlebarLeft = (ImageView) view;
    // Each listener forwards the clicked view unchanged; the activity's onClick then switches on
    // the view id, so one method handles all five clickable views.
    view.setOnClickListener(new android.view.View.OnClickListener() {
      @Override
      public void onClick(android.view.View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.ivTitlebarRight = (ImageView) finder.findRequiredView(source, R.id.iv_titlebar_right, "field 'ivTitlebarRight'");
    target.tvTitlebarLeft = (TextView) finder.findRequiredView(source, R.id.tv_titlebar_left, "field 'tvTitlebarLeft'");
    target.tvTitlebarRight = (TextView) finder.findRequiredView(source, R.id.tv_titlebar_right, "field 'tvTitlebarRight'");
    target.titlebar = (RelativeLayout) finder.findRequiredView(source, R.id.titlebar, "field 'titlebar'");
    target.tvDefault = (TextView) finder.findRequiredView(source, R.id.tv_default, "field 'tvDefault'");
    target.viewTab1 = (View) finder.findRequiredView(source, R.id.view_tab1, "field 'viewTab1'");
    // The default tab's container is the click target, while tvDefault and viewTab1 are its label
    // and indicator that selectedTag recolours and shows.
    view = finder.findRequiredView(source, R.id.tab_default, "field 'tabDefault' and method 'onClick'");
    target.tabDefault = (RelativeLayout) view;
    view.setOnClickListener(new android.view.View.OnClickListener() {
      @Override
      public void onClick(android.view.View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvSale = (TextView) finder.findRequiredView(source, R.id.tv_sale, "field 'tvSale'");
    target.viewTab2 = (View) finder.findRequiredView(source, R.id.view_tab2, "field 'viewTab2'");
    view = finder.findRequiredView(source, R.id.tab_sale, "field 'tabSale' and method 'onClick'");
    target.tabSale = (RelativeLayout) view;
    view.setOnClickListener(new android.view.View.OnClickListener() {
      @Override
      public void onClick(android.view.View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvPrice = (TextView) finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.ivPricedown = (ImageView) finder.findRequiredView(source, R.id.iv_pricedown, "field 'ivPricedown'");
    target.viewTab3 = (View) finder.findRequiredView(source, R.id.view_tab3, "field 'viewTab3'");
    view = finder.findRequiredView(source, R.id.tab_price, "field 'tabPrice' and method 'onClick'");
    target.tabPrice = (RelativeLayout) view;
    view.setOnClickListener(new android.view.View.OnClickListener() {
      @Override
      public void onClick(android.view.View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.llTabsecond = (LinearLayout) finder.findRequiredView(source, R.id.ll_tabsecond, "field 'llTabsecond'");
    // The goods grid; the activity sets its layout manager and adapter only after the first
    // non-empty page arrives.
    target.rvGoods = (RecyclerView) finder.findRequiredView(source, R.id.rv_goods, "field 'rvGoods'");
    target.ivNocontant = (ImageView) finder.findRequiredView(source, R.id.iv_nocontant, "field 'ivNocontant'");
    target.nocontant = (RelativeLayout) finder.findRequiredView(source, R.id.nocontant, "field 'nocontant'");
    target.llSearchresult = (LinearLayout) finder.findRequiredView(source, R.id.ll_searchresult, "field 'llSearchresult'");
    target.tvPopularity = (TextView) finder.findRequiredView(source, R.id.tv_popularity, "field 'tvPopularity'");
    view = finder.findRequiredView(source, R.id.tab_popularity, "field 'tabPopularity' and method 'onClick'");
    target.tabPopularity = (RelativeLayout) view;
    view.setOnClickListener(new android.view.View.OnClickListener() {
      @Override
      public void onClick(android.view.View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.viewTab4 = (View) finder.findRequiredView(source, R.id.view_tab4, "field 'viewTab4'");
    // The paging container whose load-more callback drives the next page request.
    target.classficationSwipe = (SmartRefreshLayout) finder.findRequiredView(source, R.id.classfication_swipe, "field 'classficationSwipe'");
  }

  /**
   * Sets each field bound above back to null, so the activity holds no view references after it is
   * destroyed; the click listeners set on the views are not removed here.
   */
  public static void reset(ClassficationActivity target) {
    target.tvTitlebarCenter = null;
    target.ivTitlebarCenter = null;
    target.ivTitlebarLeft = null;
    target.ivTitlebarRight = null;
    target.tvTitlebarLeft = null;
    target.tvTitlebarRight = null;
    target.titlebar = null;
    target.tvDefault = null;
    target.viewTab1 = null;
    target.tabDefault = null;
    target.tvSale = null;
    target.viewTab2 = null;
    target.tabSale = null;
    target.tvPrice = null;
    target.ivPricedown = null;
    target.viewTab3 = null;
    target.tabPrice = null;
    target.llTabsecond = null;
    target.rvGoods = null;
    target.ivNocontant = null;
    target.nocontant = null;
    target.llSearchresult = null;
    target.tvPopularity = null;
    target.tabPopularity = null;
    target.viewTab4 = null;
    target.classficationSwipe = null;
  }
}
