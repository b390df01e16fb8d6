/*
 * Binds ShopAllClassficationActivity's ten view fields to views found by id in source, and routes
 * clicks on the back and search containers to the activity's onClick; reset nulls the same ten
 * fields. The activity reaches inject through ButterKnife.inject(this) in onCreate, passing itself
 * as both target and source.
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

public class ShopAllClassficationActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ShopAllClassficationActivity target, Object source) {
    // findRequiredView fails with the given description when the id is absent, so every id here
    // must exist in the layout the activity set before injecting.
    target.ivBack = (ImageView) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    View view;
    view = (View) finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = (LinearLayout) view;
    // Forwards the clicked view to target.onClick, which decides the action by its id.
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        target.onClick(view);
      }
    });
    target.ivSearch = (ImageView) finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch'");
    view = (View) finder.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onClick'");
    target.llSearch = (LinearLayout) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        target.onClick(view);
      }
    });
    target.rlBg = (RelativeLayout) finder.findRequiredView(source, R.id.rl_bg, "field 'rlBg'");
    target.leftRv = (RecyclerView) finder.findRequiredView(source, R.id.left_rv, "field 'leftRv'");
    target.rightRv = (RecyclerView) finder.findRequiredView(source, R.id.right_rv, "field 'rightRv'");
    target.llRecyclerview = (LinearLayout) finder.findRequiredView(source, R.id.ll_recyclerview, "field 'llRecyclerview'");
    target.drawerLayout = (RelativeLayout) finder.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'");
    target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
  }

  /**
   * Clears exactly the fields inject assigned, dropping the activity's references to those views.
   */
  public static void reset(ShopAllClassficationActivity target) {
    target.ivBack = null;
    target.llBack = null;
    target.ivSearch = null;
    target.llSearch = null;
    target.rlBg = null;
    target.leftRv = null;
    target.rightRv = null;
    target.llRecyclerview = null;
    target.drawerLayout = null;
    target.tvTitle = null;
  }
}
