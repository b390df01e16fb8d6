/*
 * Looks up each view of the goods search screen by resource id and stores it, cast to its widget
 * type, in the matching package-visible field of GoodsSearchActivity. Six of these views also get
 * a click listener that forwards to the activity's single onClick(View) method, which then
 * branches on the view id. Each lookup is required, so inject only succeeds once the activity's
 * layout with all these ids is in place. reset nulls the same fields and drops the activity's
 * references to the views.
 */
package com.k12n.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.k12n.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Each field name here must match a field declared in GoodsSearchActivity, and each cast must
 * match that field's declared type.
 */
public class GoodsSearchActivity$$ViewInjector {
  /**
   * Every step reuses the local view: find by id, cast to the field's type, then for some views
   * attach a listener. If a view's real class differs from the cast, a ClassCastException is
   * thrown here, so layout and field types must change together.
   */
  public static void inject(ButterKnife.Finder finder, final com.k12n.activity.GoodsSearchActivity target, Object source) {
    View view;
    // The quoted text describes the binding that needs this id and is what findRequiredView
    // reports when the id is absent; it names both the field and the onClick method, so keep it in
    // step when either is renamed.
    view = finder.findRequiredView(source, R.id.iv_titlebar_left, "field 'ivTitlebarLeft' and method 'onClick'");
    target.ivTitlebarLeft = (ImageView) view;
    // The anonymous listener captures target, which is why the parameter is final, and passes the
    // clicked view on unchanged; the activity tells its buttons apart by view.getId().
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_serach, "field 'tvSerach' and method 'onClick'");
    target.tvSerach = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0) {
          target.onClick(p0);
        }
      });
    // The search box is only stored; its listeners are attached later by the activity in onCreate.
    view = finder.findRequiredView(source, R.id.et_bookname, "field 'etBookname'");
    target.etBookname = (EditText) view;
    view = finder.findRequiredView(source, R.id.rl_search, "field 'rlSearch'");
    target.rlSearch = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.popularsearch, "field 'popularsearch'");
    target.popularsearch = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_populartitle, "field 'rlPopulartitle'");
    target.rlPopulartitle = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.flowlayout_hot, "field 'flowlayoutHot'");
    target.flowlayoutHot = (TagFlowLayout) view;
    view = finder.findRequiredView(source, R.id.rl_popularsearch, "field 'rlPopularsearch'");
    target.rlPopularsearch = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.history_deleteall, "field 'historyDeleteall' and method 'onClick'");
    target.historyDeleteall = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_history, "field 'tvHistory'");
    target.tvHistory = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_historytitle, "field 'rlHistorytitle'");
    target.rlHistorytitle = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.flowlayout_history, "field 'flowlayoutHistory'");
    target.flowlayoutHistory = (TagFlowLayout) view;
    view = finder.findRequiredView(source, R.id.rl_historysearch, "field 'rlHistorysearch'");
    target.rlHistorysearch = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.ll_searchhistory, "field 'llSearchhistory'");
    target.llSearchhistory = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.iv_nocontant, "field 'ivNocontant'");
    target.ivNocontant = (ImageView) view;
    view = finder.findRequiredView(source, R.id.nocontant, "field 'nocontant'");
    target.nocontant = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tv_default, "field 'tvDefault'");
    target.tvDefault = (TextView) view;
    // Kept as a plain View with no cast because the field is declared as View; selectedTag shows
    // or hides it to mark the chosen tab.
    view = finder.findRequiredView(source, R.id.view_tab1, "field 'viewTab1'");
    target.viewTab1 = view;
    // The clickable part of each tab is this RelativeLayout container, while selectedTag compares
    // the tag set on the TextView inside it.
    view = finder.findRequiredView(source, R.id.tab_default, "field 'tabDefault' and method 'onClick'");
    target.tabDefault = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_sale, "field 'tvSale'");
    target.tvSale = (TextView) view;
    view = finder.findRequiredView(source, R.id.view_tab2, "field 'viewTab2'");
    target.viewTab2 = view;
    view = finder.findRequiredView(source, R.id.tab_sale, "field 'tabSale' and method 'onClick'");
    target.tabSale = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = (TextView) view;
    // The arrow image whose resource selectedTag swaps on each click of the price tab.
    view = finder.findRequiredView(source, R.id.iv_pricedown, "field 'ivPricedown'");
    target.ivPricedown = (ImageView) view;
    view = finder.findRequiredView(source, R.id.view_tab3, "field 'viewTab3'");
    target.viewTab3 = view;
    view = finder.findRequiredView(source, R.id.tab_price, "field 'tabPrice' and method 'onClick'");
    target.tabPrice = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_tabsecond, "field 'llTabsecond'");
    target.llTabsecond = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.rv_goods, "field 'rvGoods'");
    target.rvGoods = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.ll_searchresult, "field 'llSearchresult'");
    target.llSearchresult = (LinearLayout) view;
    // The SmartRefreshLayout through which the activity receives load-more events.
    view = finder.findRequiredView(source, R.id.classfication_swipe, "field 'classficationSwipe'");
    target.classficationSwipe = (SmartRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.bottom_container, "field 'bottomContainer'");
    target.bottomContainer = (FrameLayout) view;
  }

  /**
   * Clears every field set by inject, in the same order. The click listeners are not removed from
   * the views; only the activity's references are dropped.
   */
  public static void reset(com.k12n.activity.GoodsSearchActivity target) {
    target.ivTitlebarLeft = null;
    target.tvSerach = null;
    target.etBookname = null;
    target.rlSearch = null;
    target.popularsearch = null;
    target.rlPopulartitle = null;
    target.flowlayoutHot = null;
    target.rlPopularsearch = null;
    target.historyDeleteall = null;
    target.tvHistory = null;
    target.rlHistorytitle = null;
    target.flowlayoutHistory = null;
    target.rlHistorysearch = null;
    target.llSearchhistory = null;
    target.ivNocontant = null;
    target.nocontant = null;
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
    target.llSearchresult = null;
    target.classficationSwipe = null;
    target.bottomContainer = null;
  }
}
