/*
 * Binds the views of a ClassificationSecondFragment layout to that fragment's fields and routes
 * clicks to its onClick method. inject looks up each id in source through the ButterKnife finder,
 * casts the view to the field's type and stores it on target. Four of the views (ll_scan,
 * ll_message, ll_search, tv_reLoading) also get a listener that passes the clicked view to
 * target.onClick, which branches on the view's id. reset undoes the field assignments and is meant
 * to run after inject, once the views are no longer used.
 */
package com.k12n.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.k12n.R;

public class ClassificationSecondFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ClassificationSecondFragment target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted text names the
    // field (and the method, where one is bound) in that failure message, so every id here must
    // exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.iv_scan, "field 'ivScan'");
    target.ivScan = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_scan, "field 'tvScan'");
    target.tvScan = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_scan, "field 'llScan' and method 'onClick'");
    target.llScan = (LinearLayout) view;
    // The anonymous listener captures the final target, so every click reaches the same fragment
    // instance that was injected.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_message, "field 'ivMessage'");
    target.ivMessage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_message, "field 'tvMessage'");
    target.tvMessage = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_message, "field 'llMessage' and method 'onClick'");
    target.llMessage = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onClick'");
    target.llSearch = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_bg, "field 'rlBg'");
    target.rlBg = (RelativeLayout) view;
    // drawer_layout is cast to RelativeLayout, so the layout must declare that id on a
    // RelativeLayout or the cast throws.
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'");
    target.drawerLayout = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.left_rv, "field 'leftRv'");
    target.leftRv = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.right_rv, "field 'rightRv'");
    target.rightRv = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.iv_error, "field 'ivError'");
    target.ivError = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_reLoading, "field 'tvReLoading' and method 'onClick'");
    target.tvReLoading = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_error, "field 'llError'");
    target.llError = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.ll_recyclerview, "field 'llRecyclerview'");
    target.llRecyclerview = (LinearLayout) view;
  }

  /**
   * Nulls every injected field on target; the click listeners set in inject stay on the views
   * themselves.
   */
  public static void reset(ClassificationSecondFragment target) {
    target.ivScan = null;
    target.tvScan = null;
    target.llScan = null;
    target.ivMessage = null;
    target.tvMessage = null;
    target.llMessage = null;
    target.llSearch = null;
    target.rlBg = null;
    target.drawerLayout = null;
    target.leftRv = null;
    target.rightRv = null;
    target.ivError = null;
    target.tvReLoading = null;
    target.llError = null;
    target.llRecyclerview = null;
  }
}
