/*
 * Binds the guide screen's pager and start button onto GuideActivity's fields. reset clears both
 * references again.
 */
package com.k12n.activity;

import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.k12n.R;

public class GuideActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.k12n.activity.GuideActivity target, Object source) {
    target.vpGuide = (ViewPager) finder.findRequiredView(source, R.id.vp_guide, "field 'vpGuide'");
    target.btnStart = (Button) finder.findRequiredView(source, R.id.btn_start, "field 'btnStart'");
  }

  public static void reset(com.k12n.activity.GuideActivity target) {
    target.vpGuide = null;
    target.btnStart = null;
  }
}
