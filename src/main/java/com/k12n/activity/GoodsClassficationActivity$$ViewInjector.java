/*
 * Binds the views of GoodsClassficationActivity's layout to its fields and wires up its clicks.
 * inject looks up each view by resource ID through the ButterKnife Finder, casts it to the field's
 * type and stores it on the target. Six of the views also get a click listener that forwards to
 * target.onClick. reset nulls every field that inject sets. The activity calls
 * ButterKnife.inject(this) right after setContentView in onCreate, and ButterKnife.reset(this) in
 * onDestroy.
 */
package com.k12n.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.k12n.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodsClassficationActivity$$ViewInjector {
  /**
   * findRequiredView fails with an error that includes the description string when the ID is not
   * found in source, so every ID here must exist in the inflated layout. A view of another class
   * fails at the cast instead. When the activity injects itself, source is the activity.
   */
  public static void inject(ButterKnife.Finder finder, final GoodsClassficationActivity target, Object source) {
    target.tvActivitytitle = (TextView) finder.findRequiredView(source, R.id.tv_activitytitle, "field 'tvActivitytitle'");
    target.ivTitlebarLeft = (ImageView) finder.findRequiredView(source, R.id.iv_titlebar_left, "field 'ivTitlebarLeft'");
    // One local is reused for each clickable view, so the same found object is both stored in its
    // field and given a listener.
    View view;
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = (LinearLayout) view;
    // The anonymous listener captures the final target, so a click calls the activity's onClick
    // with the clicked view, and onClick switches on that view's ID.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    target.ivSearch = (ImageView) finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch'");
    view = finder.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onClick'");
    target.llSearch = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    target.rlBg = (RelativeLayout) finder.findRequiredView(source, R.id.rl_bg, "field 'rlBg'");
    target.tvDefault = (TextView) finder.findRequiredView(source, R.id.tv_default, "field 'tvDefault'");
    // viewTab1, viewTab2 and viewTab4 are plain View fields, so they need no cast.
    target.viewTab1 = finder.findRequiredView(source, R.id.view_tab1, "field 'viewTab1'");
    view = finder.findRequiredView(source, R.id.tab_default, "field 'tabDefault' and method 'onClick'");
    target.tabDefault = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    target.tvSale = (TextView) finder.findRequiredView(source, R.id.tv_sale, "field 'tvSale'");
    target.viewTab2 = finder.findRequiredView(source, R.id.view_tab2, "field 'viewTab2'");
    view = finder.findRequiredView(source, R.id.tab_sale, "field 'tabSale' and method 'onClick'");
    target.tabSale = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    target.tvPrice = (TextView) finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.ivPricedown = (ImageView) finder.findRequiredView(source, R.id.iv_pricedown, "field 'ivPricedown'");
    target.viewTab4 = finder.findRequiredView(source, R.id.view_tab4, "field 'viewTab4'");
    view = finder.findRequiredView(source, R.id.tab_price, "field 'tabPrice' and method 'onClick'");
    target.tabPrice = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    target.llTabsecond = (LinearLayout) finder.findRequiredView(source, R.id.ll_tabsecond, "field 'llTabsecond'");
    target.ivFilterdown = (ImageView) finder.findRequiredView(source, R.id.iv_filterdown, "field 'ivFilterdown'");
    target.tvFilter = (TextView) finder.findRequiredView(source, R.id.tv_filter, "field 'tvFilter'");
    view = finder.findRequiredView(source, R.id.rl_filter, "field 'rlFilter' and method 'onClick'");
    target.rlFilter = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    // rvGoods and classficationSwipe must be bound here, because onCreate runs
    // initSwipeRefreshLayout and the first requestWares immediately after injection.
    target.rvGoods = (RecyclerView) finder.findRequiredView(source, R.id.rv_goods, "field 'rvGoods'");
    target.classficationSwipe = (SmartRefreshLayout) finder.findRequiredView(source, R.id.classfication_swipe, "field 'classficationSwipe'");
    target.ivNocontant = (ImageView) finder.findRequiredView(source, R.id.iv_nocontant, "field 'ivNocontant'");
    target.nocontant = (RelativeLayout) finder.findRequiredView(source, R.id.nocontant, "field 'nocontant'");
    target.llSearchresult = (LinearLayout) finder.findRequiredView(source, R.id.ll_searchresult, "field 'llSearchresult'");
    target.bottomContainer = (FrameLayout) finder.findRequiredView(source, R.id.bottom_container, "field 'bottomContainer'");
    target.tabSoundsclassGrade = (TabLayout) finder.findRequiredView(source, R.id.tab_soundsclass_grade, "field 'tabSoundsclassGrade'");
    target.tabSoundsclassPublisher = (TabLayout) finder.findRequiredView(source, R.id.tab_soundsclass_publisher, "field 'tabSoundsclassPublisher'");
    target.llSoudsclassFilter = (LinearLayout) finder.findRequiredView(source, R.id.ll_soudsclass_filter, "field 'llSoudsclassFilter'");
  }

  /**
   * Nulls the same fields, in the same order, that inject sets. The click listeners stay attached
   * to the views, but the views can no longer be reached through the target's fields.
   */
  public static void reset(GoodsClassficationActivity target) {
    target.tvActivitytitle = null;
    target.ivTitlebarLeft = null;
    target.llBack = null;
    target.ivSearch = null;
    target.llSearch = null;
    target.rlBg = null;
    target.tvDefault = null;
    target.viewTab1 = null;
    target.tabDefault = null;
    target.tvSale = null;
    target.viewTab2 = null;
    target.tabSale = null;
    target.tvPrice = null;
    target.ivPricedown = null;
    target.viewTab4 = null;
    target.tabPrice = null;
    target.llTabsecond = null;
    target.ivFilterdown = null;
    target.tvFilter = null;
    target.rlFilter = null;
    target.rvGoods = null;
    target.classficationSwipe = null;
    target.ivNocontant = null;
    target.nocontant = null;
    target.llSearchresult = null;
    target.bottomContainer = null;
    target.tabSoundsclassGrade = null;
    target.tabSoundsclassPublisher = null;
    target.llSoudsclassFilter = null;
  }
}
