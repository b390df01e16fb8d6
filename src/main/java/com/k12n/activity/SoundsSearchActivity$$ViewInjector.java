/*
 * Binds the views of the sound search screen to the fields of a SoundsSearchActivity and hooks up
 * its click handling. inject looks up each view by resource id in source through the finder, casts
 * it to the field's type and stores it on target. For the back arrow, the search text and the
 * delete-all icon it also installs a listener that forwards clicks to target.onClick. reset undoes
 * the field side by setting every field inject filled back to null. inject needs the layout to be
 * in place already, which is why the activity calls it right after setContentView.
 */
package com.k12n.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.k12n.R;
import com.k12n.customview.ListViewForScrollView;
import com.k12n.customview.ObservableScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SoundsSearchActivity$$ViewInjector {

   /**
    * Every lookup goes through findRequiredView, so a view missing from the layout makes the
    * finder fail instead of leaving a null field. The description string names the field, and the
    * method if any, so that a failure says which binding needed the view.
    */
   public static void inject(ButterKnife.Finder finder, final SoundsSearchActivity target, Object source) {
      View viewIvTitlebarLeft;
      (viewIvTitlebarLeft = finder.findRequiredView(source, R.id.iv_titlebar_left, "field \'ivTitlebarLeft\' and method \'onClick\'")).setOnClickListener(new View.OnClickListener() {
         public void onClick(View p0) {
            target.onClick(p0);
         }
      });
      // The cast comes after the listener is set; a view of another class in the layout fails here
      // with a ClassCastException.
      target.ivTitlebarLeft = (ImageView)viewIvTitlebarLeft;
      View viewTvSerach;
      (viewTvSerach = finder.findRequiredView(source, R.id.tv_serach, "field \'tvSerach\' and method \'onClick\'")).setOnClickListener(new View.OnClickListener() {
         public void onClick(View p0) {
            target.onClick(p0);
         }
      });
      target.tvSerach = (TextView)viewTvSerach;
      // From here on, most bindings are plain field assignments with no click handler;
      // history_deleteall below is the only other one that gets a listener.
      target.etBookname = (EditText)finder.findRequiredView(source, R.id.et_bookname, "field \'etBookname\'");
      target.rlSearch = (RelativeLayout)finder.findRequiredView(source, R.id.rl_search, "field \'rlSearch\'");
      target.popularsearch = (TextView)finder.findRequiredView(source, R.id.popularsearch, "field \'popularsearch\'");
      target.rlPopulartitle = (RelativeLayout)finder.findRequiredView(source, R.id.rl_populartitle, "field \'rlPopulartitle\'");
      target.flowlayoutHot = (TagFlowLayout)finder.findRequiredView(source, R.id.flowlayout_hot, "field \'flowlayoutHot\'");
      target.rlPopularsearch = (LinearLayout)finder.findRequiredView(source, R.id.rl_popularsearch, "field \'rlPopularsearch\'");
      View viewHistoryDeleteall;
      (viewHistoryDeleteall = finder.findRequiredView(source, R.id.history_deleteall, "field \'historyDeleteall\' and method \'onClick\'")).setOnClickListener(new View.OnClickListener() {
         public void onClick(View p0) {
            target.onClick(p0);
         }
      });
      target.historyDeleteall = (ImageView)viewHistoryDeleteall;
      target.tvHistory = (TextView)finder.findRequiredView(source, R.id.tv_history, "field \'tvHistory\'");
      target.rlHistorytitle = (RelativeLayout)finder.findRequiredView(source, R.id.rl_historytitle, "field \'rlHistorytitle\'");
      target.flowlayoutHistory = (TagFlowLayout)finder.findRequiredView(source, R.id.flowlayout_history, "field \'flowlayoutHistory\'");
      target.rlHistorysearch = (RelativeLayout)finder.findRequiredView(source, R.id.rl_historysearch, "field \'rlHistorysearch\'");
      target.llSearchhistory = (LinearLayout)finder.findRequiredView(source, R.id.ll_searchhistory, "field \'llSearchhistory\'");
      target.tabSoundsclassSort = (TabLayout)finder.findRequiredView(source, R.id.tab_soundsclass_sort, "field \'tabSoundsclassSort\'");
      target.gvHome = (ListViewForScrollView)finder.findRequiredView(source, R.id.gv_home, "field \'gvHome\'");
      target.ivNocontant = (ImageView)finder.findRequiredView(source, R.id.iv_nocontant, "field \'ivNocontant\'");
      target.nocontant = (RelativeLayout)finder.findRequiredView(source, R.id.nocontant, "field \'nocontant\'");
      target.svHome = (ObservableScrollView)finder.findRequiredView(source, R.id.sv_home, "field \'svHome\'");
      target.classficationSwipe = (SmartRefreshLayout)finder.findRequiredView(source, R.id.classfication_swipe, "field \'classficationSwipe\'");
      target.llSearchresult = (LinearLayout)finder.findRequiredView(source, R.id.ll_searchresult, "field \'llSearchresult\'");
      target.bottomContainer = (FrameLayout)finder.findRequiredView(source, R.id.bottom_container, "field \'bottomContainer\'");
   }

   /**
    * Sets the same 22 fields that inject assigned to null, dropping the activity's references to
    * the views. The click listeners that inject put on the views themselves are left in place.
    */
   public static void reset(SoundsSearchActivity target) {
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
      target.tabSoundsclassSort = null;
      target.gvHome = null;
      target.ivNocontant = null;
      target.nocontant = null;
      target.svHome = null;
      target.classficationSwipe = null;
      target.llSearchresult = null;
      target.bottomContainer = null;
   }
}
