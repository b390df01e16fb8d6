/*
 * Binds InstructionActivity's title bar views, its text field and its character counter to the
 * activity's fields. reset clears them again.
 */
package com.k12n.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.allen.library.SuperTextView;
import com.k12n.R;

public class InstructionActivity$$ViewInjector {
  /**
   * Each view is looked up with findRequiredView, so the layout must contain all nine ids, even
   * for views the activity hides or never uses. Otherwise injection fails with ButterKnife's
   * missing-view error. No click listeners are set here; the activity attaches its own.
   */
  public static void inject(ButterKnife.Finder finder, InstructionActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_titlebar_center, "field 'tvTitlebarCenter'");
    target.tvTitlebarCenter = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_titlebar_center, "field 'ivTitlebarCenter'");
    target.ivTitlebarCenter = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_titlebar_left, "field 'ivTitlebarLeft'");
    target.ivTitlebarLeft = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_titlebar_right, "field 'ivTitlebarRight'");
    target.ivTitlebarRight = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_titlebar_left, "field 'tvTitlebarLeft'");
    target.tvTitlebarLeft = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_titlebar_right, "field 'tvTitlebarRight'");
    target.tvTitlebarRight = (TextView) view;
    view = finder.findRequiredView(source, R.id.titlebar, "field 'titlebar'");
    target.titlebar = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.et_suggestion, "field 'etSuggestion'");
    target.etSuggestion = (EditText) view;
    view = finder.findRequiredView(source, R.id.stv_text_amount, "field 'stv_text_amount'");
    target.stv_text_amount = (SuperTextView) view;
  }

  /**
   * Sets all nine fields to null, so the activity no longer refers to the bound views.
   */
  public static void reset(InstructionActivity target) {
    target.tvTitlebarCenter = null;
    target.ivTitlebarCenter = null;
    target.ivTitlebarLeft = null;
    target.ivTitlebarRight = null;
    target.tvTitlebarLeft = null;
    target.tvTitlebarRight = null;
    target.titlebar = null;
    target.etSuggestion = null;
    target.stv_text_amount = null;
  }
}
