/*
 * Copies the views of a MyConcernActivity layout into the activity's fields by resource id,
 * including the RecyclerView rvGoods and the SmartRefreshLayout classficationSwipe. It routes
 * clicks on the left title-bar icon to onClick, and reset nulls the same twelve fields.
 * ButterKnife.inject calls inject after setContentView. Every lookup is required and fails with
 * the quoted field description if an id is missing from the layout.
 */
package com.k12n.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.k12n.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyConcernActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MyConcernActivity target, Object source) {
    target.tvTitlebarCenter = (TextView) finder.findRequiredView(source, R.id.tv_titlebar_center, "field 'tvTitlebarCenter'");
    target.ivTitlebarCenter = (ImageView) finder.findRequiredView(source, R.id.iv_titlebar_center, "field 'ivTitlebarCenter'");
    View view;
    // A single lookup supplies both the field and the listener target, hence the combined
    // description.
    view = finder.findRequiredView(source, R.id.iv_titlebar_left, "field 'ivTitlebarLeft' and method 'onClick'");
    target.ivTitlebarLeft = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          // The clicked view is passed on, because onClick chooses its action by the view's id.
          target.onClick(p0);
        }
      });
    target.ivTitlebarRight = (ImageView) finder.findRequiredView(source, R.id.iv_titlebar_right, "field 'ivTitlebarRight'");
    target.tvTitlebarLeft = (TextView) finder.findRequiredView(source, R.id.tv_titlebar_left, "field 'tvTitlebarLeft'");
    target.tvTitlebarRight = (TextView) finder.findRequiredView(source, R.id.tv_titlebar_right, "field 'tvTitlebarRight'");
    target.titlebar = (RelativeLayout) finder.findRequiredView(source, R.id.titlebar, "field 'titlebar'");
    target.rvGoods = (RecyclerView) finder.findRequiredView(source, R.id.rv_goods, "field 'rvGoods'");
    target.classficationSwipe = (SmartRefreshLayout) finder.findRequiredView(source, R.id.classfication_swipe, "field 'classficationSwipe'");
    target.ivNoContant = (ImageView) finder.findRequiredView(source, R.id.iv_noContant, "field 'ivNoContant'");
    target.tvNoContant = (TextView) finder.findRequiredView(source, R.id.tv_noContant, "field 'tvNoContant'");
    target.rlNoContant = (RelativeLayout) finder.findRequiredView(source, R.id.rl_noContant, "field 'rlNoContant'");
  }

  /**
   * Called from the activity's onDestroy through ButterKnife.reset; after it the fields are null
   * and must not be used.
   */
  public static void reset(MyConcernActivity target) {
    target.tvTitlebarCenter = null;
    target.ivTitlebarCenter = null;
    target.ivTitlebarLeft = null;
    target.ivTitlebarRight = null;
    target.tvTitlebarLeft = null;
    target.tvTitlebarRight = null;
    target.titlebar = null;
    target.rvGoods = null;
    target.classficationSwipe = null;
    target.ivNoContant = null;
    target.tvNoContant = null;
    target.rlNoContant = null;
  }
}
