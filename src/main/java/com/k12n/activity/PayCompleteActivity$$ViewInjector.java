/*
 * Binds PayCompleteActivity's six view fields from a source object, and clears them again. inject
 * asks the ButterKnife Finder for each required view, casts it and stores it on the target. The
 * my-order text, the complete-order text and the title-bar back icon each get a listener that
 * forwards to target.onClick, which tells them apart by view id. reset nulls the same six fields.
 */
package com.k12n.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.k12n.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PayCompleteActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.k12n.activity.PayCompleteActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_complete, "field 'tvComplete'");
    target.tvComplete = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_myorder, "field 'tvMyorder' and method 'onClick'");
    target.tvMyorder = (TextView) view;
    // Three separate listener objects all forward to the one onClick. A newly wired clickable view
    // therefore also needs its own case in that switch.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_completeorder, "field 'tvCompleteorder' and method 'onClick'");
    target.tvCompleteorder = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_titlebar_left, "field 'ivTitlebarLeft' and method 'onClick'");
    target.ivTitlebarLeft = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The recycler and the refresh layout are bound as fields only. PayCompleteActivity attaches
    // its own refresh listener to srl.
    view = finder.findRequiredView(source, R.id.rlv_recommend, "field 'rlv_recommend'");
    target.rlv_recommend = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.srl, "field 'srl'");
    target.srl = (SmartRefreshLayout) view;
  }

  public static void reset(com.k12n.activity.PayCompleteActivity target) {
    target.tvComplete = null;
    target.tvMyorder = null;
    target.tvCompleteorder = null;
    target.ivTitlebarLeft = null;
    target.rlv_recommend = null;
    target.srl = null;
  }
}
