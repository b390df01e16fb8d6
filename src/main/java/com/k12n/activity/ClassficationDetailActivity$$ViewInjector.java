/*
 * Looks up each view in ClassficationDetailActivity's layout by resource id, stores it in the
 * matching activity field, and sends clicks from the back icon, the search bar and the four sort
 * tabs to the activity's one onClick method. The activity reaches inject through
 * ButterKnife.inject in initView and reset through ButterKnife.reset in onDestroy. inject has to
 * run before the activity touches any bound field. reset clears the same fields so the activity no
 * longer holds its views after it is destroyed.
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

public class ClassficationDetailActivity$$ViewInjector {
    /**
     * Each lookup uses findRequiredView, which fails with the description string when the id is
     * missing, so a layout without one of these ids stops binding at that view. source is the
     * object the finder searches, here the activity itself.
     */
    public static void inject(ButterKnife.Finder finder, final ClassficationDetailActivity target, Object source) {
        View view;
        // The description names both the field and the click method, so a missing id reports
        // everything that depended on it.
        view = finder.findRequiredView(source, R.id.iv_titlebar_left, "field 'ivTitlebarLeft' and method 'onClick'");
        target.ivTitlebarLeft = (ImageView) view;
        // All six click listeners forward to the same target.onClick, which picks the action by
        // calling view.getId(). Adding a clickable view therefore needs both a listener here and a
        // new case in that switch.
        view.setOnClickListener(
            new View.OnClickListener() {
    @Override public void onClick(
          View p0
        ) {
      target.onClick(p0);
    }
  });
        // Every cast must match the layout's actual view type, or binding fails with a
        // ClassCastException at that line.
        target.tvSerach = (TextView) finder.findRequiredView(source, R.id.tv_serach, "field 'tvSerach'");
        view = finder.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onClick'");
        target.llSearch = (LinearLayout) view;
        view.setOnClickListener(
            new View.OnClickListener() {
    @Override public void onClick(
          View p0
        ) {
      target.onClick(p0);
    }
  });
        target.tvDefault = (TextView) finder.findRequiredView(source, R.id.tv_default, "field 'tvDefault'");
        // viewTab1 to viewTab4 are plain Views that selectedTag shows under the chosen tab and
        // hides under the others.
        target.viewTab1 = (View) finder.findRequiredView(source, R.id.view_tab1, "field 'viewTab1'");
        view = finder.findRequiredView(source, R.id.tab_default, "field 'tabDefault' and method 'onClick'");
        target.tabDefault = (RelativeLayout) view;
        view.setOnClickListener(
            new View.OnClickListener() {
    @Override public void onClick(
          View p0
        ) {
      target.onClick(p0);
    }
  });
        target.tvSale = (TextView) finder.findRequiredView(source, R.id.tv_sale, "field 'tvSale'");
        target.viewTab2 = (View) finder.findRequiredView(source, R.id.view_tab2, "field 'viewTab2'");
        view = finder.findRequiredView(source, R.id.tab_sale, "field 'tabSale' and method 'onClick'");
        target.tabSale = (RelativeLayout) view;
        view.setOnClickListener(
            new View.OnClickListener() {
    @Override public void onClick(
          View p0
        ) {
      target.onClick(p0);
    }
  });
        target.tvPopularity = (TextView) finder.findRequiredView(source, R.id.tv_popularity, "field 'tvPopularity'");
        target.viewTab3 = (View) finder.findRequiredView(source, R.id.view_tab3, "field 'viewTab3'");
        view = finder.findRequiredView(source, R.id.tab_popularity, "field 'tabPopularity' and method 'onClick'");
        target.tabPopularity = (RelativeLayout) view;
        view.setOnClickListener(
            new View.OnClickListener() {
    @Override public void onClick(
          View p0
        ) {
      target.onClick(p0);
    }
  });
        target.tvPrice = (TextView) finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
        // ivPricedown is the arrow whose image selectedTag swaps between the ascending, descending
        // and neutral price icons.
        target.ivPricedown = (ImageView) finder.findRequiredView(source, R.id.iv_pricedown, "field 'ivPricedown'");
        target.viewTab4 = (View) finder.findRequiredView(source, R.id.view_tab4, "field 'viewTab4'");
        view = finder.findRequiredView(source, R.id.tab_price, "field 'tabPrice' and method 'onClick'");
        target.tabPrice = (RelativeLayout) view;
        view.setOnClickListener(
            new View.OnClickListener() {
    @Override public void onClick(
          View p0
        ) {
      target.onClick(p0);
    }
  });
        target.llTabsecond = (LinearLayout) finder.findRequiredView(source, R.id.ll_tabsecond, "field 'llTabsecond'");
        // rvGoods and classficationSwipe are the goods grid and the load-more container that the
        // activity fills from each page of results.
        target.rvGoods = (RecyclerView) finder.findRequiredView(source, R.id.rv_goods, "field 'rvGoods'");
        target.classficationSwipe = (SmartRefreshLayout) finder.findRequiredView(source, R.id.classfication_swipe, "field 'classficationSwipe'");
        target.ivNocontant = (ImageView) finder.findRequiredView(source, R.id.iv_nocontant, "field 'ivNocontant'");
        target.nocontant = (RelativeLayout) finder.findRequiredView(source, R.id.nocontant, "field 'nocontant'");
        target.llSearchresult = (LinearLayout) finder.findRequiredView(source, R.id.ll_searchresult, "field 'llSearchresult'");
        target.tvSearchkey = (TextView) finder.findRequiredView(source, R.id.tv_searchkey, "field 'tvSearchkey'");
        target.rlTitlebarBg = (RelativeLayout) finder.findRequiredView(source, R.id.rl_titlebar_bg, "field 'rlTitlebarBg'");
     }

  /**
   * Nulls each of the 24 fields that inject assigns, in the same order. A field added to inject
   * also needs a line here.
   */
  public static void reset(ClassficationDetailActivity target) {
    target.ivTitlebarLeft = null;
    target.tvSerach = null;
    target.llSearch = null;
    target.tvDefault = null;
    target.viewTab1 = null;
    target.tabDefault = null;
    target.tvSale = null;
    target.viewTab2 = null;
    target.tabSale = null;
    target.tvPopularity = null;
    target.viewTab3 = null;
    target.tabPopularity = null;
    target.tvPrice = null;
    target.ivPricedown = null;
    target.viewTab4 = null;
    target.tabPrice = null;
    target.llTabsecond = null;
    target.rvGoods = null;
    target.classficationSwipe = null;
    target.ivNocontant = null;
    target.nocontant = null;
    target.llSearchresult = null;
    target.tvSearchkey = null;
    target.rlTitlebarBg = null;
  }
}
