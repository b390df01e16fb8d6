/*
 * Binds the view fields of SoundsClassficationActivity to views looked up by ID in the given
 * source. It also attaches click listeners to the back icon, the search bar and the filter row,
 * and each listener forwards the tapped view to the activity's onClick. inject must run once the
 * layout is in place, which the activity does in onCreate right after setContentView. reset clears
 * the same fields and is called from the activity's onDestroy.
 */
package com.k12n.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.k12n.R;
import com.k12n.customview.ListViewForScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SoundsClassficationActivity$$ViewInjector {

  /**
   * Each findRequiredView call looks up one ID in source, and the quoted text names the field and
   * method the view is for. That text appears in the error ButterKnife raises when the view is
   * missing. The result is cast to the field's declared type, so the layout must hold a matching
   * widget class at each ID.
   */
  public static void inject(ButterKnife.Finder finder, final SoundsClassficationActivity target, Object source) {
    View view;
    // The same view is stored in the field and given a listener. A tap then reaches target.onClick
    // with the tapped view, and the activity switches on that view's ID.
    view = finder.findRequiredView(source, R.id.iv_titlebar_left, "field 'ivTitlebarLeft' and method 'onClick'");
    target.ivTitlebarLeft = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    target.tvClassTitle = (TextView) finder.findRequiredView(source, R.id.tv_class_title, "field 'tvClassTitle'");
    target.tvSearchkey = (TextView) finder.findRequiredView(source, R.id.tv_searchkey, "field 'tvSearchkey'");
    view = finder.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onClick'");
    target.llSearch = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    target.rlTitlebarBg = (RelativeLayout) finder.findRequiredView(source, R.id.rl_titlebar_bg, "field 'rlTitlebarBg'");
    target.ivFilterdown = (ImageView) finder.findRequiredView(source, R.id.iv_filterdown, "field 'ivFilterdown'");
    target.tvFilter = (TextView) finder.findRequiredView(source, R.id.tv_filter, "field 'tvFilter'");
    view = finder.findRequiredView(source, R.id.rl_filter, "field 'rlFilter' and method 'onClick'");
    target.rlFilter = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    // The three TabLayouts are bound here while still empty. The activity adds the sort tabs
    // itself, and the grade and edition tabs from a server reply.
    target.tabSoundsclassSort = (TabLayout) finder.findRequiredView(source, R.id.tab_soundsclass_sort, "field 'tabSoundsclassSort'");
    target.llSoudsclassSort = (RelativeLayout) finder.findRequiredView(source, R.id.ll_soudsclass_sort, "field 'llSoudsclassSort'");
    target.tabSoundsclassGrade = (TabLayout) finder.findRequiredView(source, R.id.tab_soundsclass_grade, "field 'tabSoundsclassGrade'");
    target.tabSoundsclassPublisher = (TabLayout) finder.findRequiredView(source, R.id.tab_soundsclass_publisher, "field 'tabSoundsclassPublisher'");
    target.llSoudsclassFilter = (LinearLayout) finder.findRequiredView(source, R.id.ll_soudsclass_filter, "field 'llSoudsclassFilter'");
    target.gvHome = (ListViewForScrollView) finder.findRequiredView(source, R.id.gv_home, "field 'gvHome'");
    target.ivNocontant = (ImageView) finder.findRequiredView(source, R.id.iv_nocontant, "field 'ivNocontant'");
    target.nocontant = (RelativeLayout) finder.findRequiredView(source, R.id.nocontant, "field 'nocontant'");
    target.llSearchresult = (LinearLayout) finder.findRequiredView(source, R.id.ll_searchresult, "field 'llSearchresult'");
    target.classficationSwipe = (SmartRefreshLayout) finder.findRequiredView(source, R.id.classfication_swipe, "field 'classficationSwipe'");
  }

  /**
   * Nulls every field that inject set, in the same order. It does not detach the click listeners
   * from the views.
   */
  public static void reset(SoundsClassficationActivity target) {
    target.ivTitlebarLeft = null;
    target.tvClassTitle = null;
    target.tvSearchkey = null;
    target.llSearch = null;
    target.rlTitlebarBg = null;
    target.ivFilterdown = null;
    target.tvFilter = null;
    target.rlFilter = null;
    target.tabSoundsclassSort = null;
    target.llSoudsclassSort = null;
    target.tabSoundsclassGrade = null;
    target.tabSoundsclassPublisher = null;
    target.llSoudsclassFilter = null;
    target.gvHome = null;
    target.ivNocontant = null;
    target.nocontant = null;
    target.llSearchresult = null;
    target.classficationSwipe = null;
  }
}
