/*
 * Binds the views of the return-shipping screen into MyStoreOrderReturnsDeliverActivity's fields
 * and wires their click handlers. inject looks each view up by resource id through the Finder,
 * casts it to the field's type and stores it on the target. The back arrow, the company row and
 * the commit button also get listeners that pass the tapped view to target.onViewClicked, which
 * tells them apart by id. reset sets each field that inject fills back to null, so both methods
 * must list the same fields.
 */
package com.k12n.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.ButterKnife;

import com.k12n.R;

public class MyStoreOrderReturnsDeliverActivity$$ViewInjector {
  /**
   * source is the object the Finder searches, which is the activity itself when
   * ButterKnife.inject(this) is called. findRequiredView fails with the given description when an
   * id is not in the layout, so every id here must exist in the layout set before injection.
   */
  public static void inject(ButterKnife.Finder finder, final MyStoreOrderReturnsDeliverActivity target, Object source) {
    View view;
    target.tvTitlebarCenter = (TextView) finder.findRequiredView(source, R.id.tv_titlebar_center, "field 'tvTitlebarCenter'");
    target.ivTitlebarCenter = (ImageView) finder.findRequiredView(source, R.id.iv_titlebar_center, "field 'ivTitlebarCenter'");
    // One view variable is reused for each clickable view. It is stored into its field and given
    // its listener before the next lookup overwrites it.
    view = finder.findRequiredView(source, R.id.iv_titlebar_left, "field 'ivTitlebarLeft' and method 'onViewClicked'");
    target.ivTitlebarLeft = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          // All three listeners call the same handler with the clicked view. That handler switches
          // on the view id, so each view wired here needs an id it handles.
          target.onViewClicked(p0);
        }
      });
    target.ivTitlebarRight = (ImageView) finder.findRequiredView(source, R.id.iv_titlebar_right, "field 'ivTitlebarRight'");
    target.tvTitlebarLeft = (TextView) finder.findRequiredView(source, R.id.tv_titlebar_left, "field 'tvTitlebarLeft'");
    target.tvTitlebarRight = (TextView) finder.findRequiredView(source, R.id.tv_titlebar_right, "field 'tvTitlebarRight'");
    target.titlebar = (RelativeLayout) finder.findRequiredView(source, R.id.titlebar, "field 'titlebar'");
    target.ivArrow = (ImageView) finder.findRequiredView(source, R.id.iv_arrow, "field 'ivArrow'");
    target.tvCompany = (TextView) finder.findRequiredView(source, R.id.tv_company, "field 'tvCompany'");
    view = finder.findRequiredView(source, R.id.rl_company, "field 'rlCompany' and method 'onViewClicked'");
    target.rlCompany = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.etOddNumber = (EditText) finder.findRequiredView(source, R.id.et_odd_number, "field 'etOddNumber'");
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.mTvReturnAddress = (AppCompatTextView) finder.findRequiredView(source, R.id.tv_return_address, "field 'mTvReturnAddress'");
  }

  /**
   * Only drops the view references. The click listeners set by inject stay on the views.
   */
  public static void reset(MyStoreOrderReturnsDeliverActivity target) {
    target.tvTitlebarCenter = null;
    target.ivTitlebarCenter = null;
    target.ivTitlebarLeft = null;
    target.ivTitlebarRight = null;
    target.tvTitlebarLeft = null;
    target.tvTitlebarRight = null;
    target.titlebar = null;
    target.ivArrow = null;
    target.tvCompany = null;
    target.rlCompany = null;
    target.etOddNumber = null;
    target.btnCommit = null;
    target.mTvReturnAddress = null;
  }
}
