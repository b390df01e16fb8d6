/*
 * Binds the cart screen's views to MyCartActivity fields. inject looks up twenty views in source
 * by resource id and stores each one in an activity field, and reset sets the same twenty fields
 * to null. Five of those views also get a click listener that hands the tap to the activity's
 * single onClick, which picks its action by view id. ButterKnife.inject(this) in onCreate runs
 * inject after setContentView, and ButterKnife.reset(this) in onDestroy runs reset.
 */
package com.k12n.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.k12n.R;

public class MyCartActivity$$ViewInjector
{
  /**
   * findRequiredView fails when an id cannot be found in source, and the quoted text in its third
   * argument names the field in that failure. target is final so the anonymous listeners below can
   * capture it.
   */
  public static void inject(ButterKnife.Finder finder, final MyCartActivity target, Object source)
  {
    target.tvTitlebarCenter = ((TextView)finder.findRequiredView(source, R.id.tv_titlebar_center, "field 'tvTitlebarCenter'"));
    target.ivTitlebarCenter = ((ImageView)finder.findRequiredView(source, R.id.iv_titlebar_center, "field 'ivTitlebarCenter'"));
    // view is reused for each clickable lookup, so each field and its listener come from the same
    // lookup.
    View view = finder.findRequiredView(source, R.id.iv_titlebar_left, "field 'ivTitlebarLeft' and method 'onClick'");
    target.ivTitlebarLeft = ((ImageView)view);
    // Each of these listeners only passes the clicked view on. MyCartActivity.onClick decides what
    // to do from its id, so adding a clickable view needs a case there too.
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
    target.ivTitlebarRight = ((ImageView)finder.findRequiredView(source, R.id.iv_titlebar_right, "field 'ivTitlebarRight'"));
    target.tvTitlebarLeft = ((TextView)finder.findRequiredView(source, R.id.tv_titlebar_left, "field 'tvTitlebarLeft'"));
    view = finder.findRequiredView(source, R.id.tv_titlebar_right, "field 'tvTitlebarRight' and method 'onClick'");
    target.tvTitlebarRight = ((TextView)view);
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
    target.llSort = ((LinearLayout)finder.findRequiredView(source, R.id.ll_sort, "field 'llSort'"));
    target.rlBg = ((RelativeLayout)finder.findRequiredView(source, R.id.rl_bg, "field 'rlBg'"));
    // checkboxAll is both a stored field and a click source. The activity reads its checked state
    // inside onClick.
    view = finder.findRequiredView(source, R.id.checkbox_all, "field 'checkboxAll' and method 'onClick'");
    target.checkboxAll = ((CheckBox)view);
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_order, "field 'btnOrder' and method 'onClick'");
    target.btnOrder = ((Button)view);
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_del, "field 'btnDel' and method 'onClick'");
    target.btnDel = ((Button)view);
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
    target.rlBt = ((RelativeLayout)finder.findRequiredView(source, R.id.rl_bt, "field 'rlBt'"));
    target.tvTotal = ((TextView)finder.findRequiredView(source, R.id.tv_total, "field 'tvTotal'"));
    target.rlTotalprice = ((RelativeLayout)finder.findRequiredView(source, R.id.rl_totalprice, "field 'rlTotalprice'"));
    target.rlTopay = ((RelativeLayout)finder.findRequiredView(source, R.id.rl_topay, "field 'rlTopay'"));
    // The list widget is stored here and given its layout manager and adapter later in the
    // activity's initUI.
    target.listviewCart = ((RecyclerView)finder.findRequiredView(source, R.id.listview_cart, "field 'listviewCart'"));
    target.rlTitle = ((RelativeLayout)finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'"));
    target.ivNocontant = ((ImageView)finder.findRequiredView(source, R.id.iv_nocontant, "field 'ivNocontant'"));
    target.tvNocontant = ((TextView)finder.findRequiredView(source, R.id.tv_nocontant, "field 'tvNocontant'"));
    target.rlNocontant = ((RelativeLayout)finder.findRequiredView(source, R.id.rl_nocontant, "field 'rlNocontant'"));
  }

  /**
   * Sets every field filled by inject back to null, so the finished activity holds no views. A
   * field added to inject needs a matching line here.
   */
  public static void reset(MyCartActivity target)
  {
    target.tvTitlebarCenter = null;
    target.ivTitlebarCenter = null;
    target.ivTitlebarLeft = null;
    target.ivTitlebarRight = null;
    target.tvTitlebarLeft = null;
    target.tvTitlebarRight = null;
    target.llSort = null;
    target.rlBg = null;
    target.checkboxAll = null;
    target.btnOrder = null;
    target.btnDel = null;
    target.rlBt = null;
    target.tvTotal = null;
    target.rlTotalprice = null;
    target.rlTopay = null;
    target.listviewCart = null;
    target.rlTitle = null;
    target.ivNocontant = null;
    target.tvNocontant = null;
    target.rlNocontant = null;
  }
}
