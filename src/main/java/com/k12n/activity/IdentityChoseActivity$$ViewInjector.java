/*
 * Binds the identity-choice screen's eight views to fields of IdentityChoseActivity and sends
 * clicks on four of them to its one onClick(View), which tells them apart by view id. reset clears
 * the fields again.
 */
package com.k12n.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.k12n.R;

public class IdentityChoseActivity$$ViewInjector {
  /**
   * Every lookup uses findRequiredView, so a layout missing any of these ids fails the whole
   * injection with ButterKnife's missing-view error instead of leaving a field null. target is
   * final because the anonymous listeners below capture it.
   */
  public static void inject(ButterKnife.Finder finder, final IdentityChoseActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_identity, "field 'tvIdentity'");
    target.tvIdentity = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft' and method 'onClick'");
    target.ivTitleLeft = (ImageView) view;
    // Clicks on the back arrow, the next button and both identity rows all reach the same
    // target.onClick. Each passes the clicked view, so the switch on its id picks the action.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_identity_next, "field 'tvIdentityNext' and method 'onClick'");
    target.tvIdentityNext = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_identitybar_bg, "field 'rlIdentityBarBg'");
    target.rlIdentityBarBg = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.iv_parents, "field 'ivParents'");
    target.ivParents = (ImageView) view;
    view = finder.findRequiredView(source, R.id.rv_parents, "field 'rvParents' and method 'onClick'");
    target.rvParents = (RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_student, "field 'ivStudent'");
    target.ivStudent = (ImageView) view;
    view = finder.findRequiredView(source, R.id.rv_student, "field 'rvStudent' and method 'onClick'");
    target.rvStudent = (RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the fields are nulled. Listeners already set on the views stay attached and still refer
   * to the target.
   */
  public static void reset(IdentityChoseActivity target) {
    target.tvIdentity = null;
    target.ivTitleLeft = null;
    target.tvIdentityNext = null;
    target.rlIdentityBarBg = null;
    target.ivParents = null;
    target.rvParents = null;
    target.ivStudent = null;
    target.rvStudent = null;
  }
}
