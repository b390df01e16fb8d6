/*
 * Binds the guide activity's ll, iv1 and iv2 fields from the given source by resource id and
 * forwards any click on ll to the activity's onViewClicked; reset later sets the same three fields
 * back to null.
 */
package com.k12n.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.k12n.R;

public class MySchoolRollGuideActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.k12n.activity.MySchoolRollGuideActivity target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and this text names the binding in that error.
    view = finder.findRequiredView(source, R.id.ll, "field 'll' and method 'onViewClicked'");
    target.ll = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked();
        }
      });
    target.iv1 = (ImageView) finder.findRequiredView(source, R.id.iv_1, "field 'iv1'");
    target.iv2 = (ImageView) finder.findRequiredView(source, R.id.iv_2, "field 'iv2'");
  }

  public static void reset(com.k12n.activity.MySchoolRollGuideActivity target) {
    target.ll = null;
    target.iv1 = null;
    target.iv2 = null;
  }
}
