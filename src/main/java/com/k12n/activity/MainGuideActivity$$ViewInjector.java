/*
 * Binds the guide screen's three views into MainGuideActivity and wires clicks on the ll container
 * to target.onViewClicked(). reset nulls the three fields but leaves the click listener on the
 * view.
 */
package com.k12n.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.k12n.R;

public class MainGuideActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.k12n.activity.MainGuideActivity target, Object source) {
    View view;
    // The description names both the field and the method, for the error raised when ll is
    // missing.
    view = finder.findRequiredView(source, R.id.ll, "field 'll' and method 'onViewClicked'");
    target.ll = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          target.onViewClicked();
        }
      });
    target.iv1 = (ImageView) finder.findRequiredView(source, R.id.iv_1, "field 'iv1'");
    target.iv2 = (ImageView) finder.findRequiredView(source, R.id.iv_2, "field 'iv2'");
  }

  public static void reset(com.k12n.activity.MainGuideActivity target) {
    target.ll = null;
    target.iv1 = null;
    target.iv2 = null;
  }
}
