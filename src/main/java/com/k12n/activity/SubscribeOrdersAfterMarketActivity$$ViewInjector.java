/*
 * Binds the activity's view fields to views looked up by id in a layout source, and clears those
 * fields again. `inject` fetches each id through the finder and casts the result to the field's
 * type. `reset` nulls the same fields. `inject` must run before the activity reads any of these
 * fields.
 */
package com.k12n.activity;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.k12n.R;
import com.k12n.customview.ListViewForScrollView;

/**
 * Holds one pair of static methods for the activity: `inject` fills nineteen view fields and
 * `reset` clears the same nineteen.
 */
public class SubscribeOrdersAfterMarketActivity$$ViewInjector {
  /**
   * Each `findRequiredView` call fails when the id is absent, rather than leaving a null field;
   * the quoted field name identifies which binding failed. The cast fails with a
   * `ClassCastException` if the view under that id is of another type, so each layout id must keep
   * the widget class its field declares.
   */
  public static void inject(ButterKnife.Finder finder, final SubscribeOrdersAfterMarketActivity target, Object source) {
    target.tvTitlebarCenter = (TextView) finder.findRequiredView(source, R.id.tv_titlebar_center, "field 'tvTitlebarCenter'");
    target.ivTitlebarCenter = (ImageView) finder.findRequiredView(source, R.id.iv_titlebar_center, "field 'ivTitlebarCenter'");
    target.ivTitlebarLeft = (ImageView) finder.findRequiredView(source, R.id.iv_titlebar_left, "field 'ivTitlebarLeft'");
    target.ivTitlebarRight = (ImageView) finder.findRequiredView(source, R.id.iv_titlebar_right, "field 'ivTitlebarRight'");
    target.tvTitlebarLeft = (TextView) finder.findRequiredView(source, R.id.tv_titlebar_left, "field 'tvTitlebarLeft'");
    target.tvTitlebarRight = (TextView) finder.findRequiredView(source, R.id.tv_titlebar_right, "field 'tvTitlebarRight'");
    target.btnCommit = (Button) finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit'");
    target.rlCommit = (RelativeLayout) finder.findRequiredView(source, R.id.rl_commit, "field 'rlCommit'");
    target.lvGoods = (ListViewForScrollView) finder.findRequiredView(source, R.id.lv_goods, "field 'lvGoods'");
    target.tvReasonKey = (TextView) finder.findRequiredView(source, R.id.tv_reason_key, "field 'tvReasonKey'");
    target.ivArrowReason = (ImageView) finder.findRequiredView(source, R.id.iv_arrow_reason, "field 'ivArrowReason'");
    target.tvReasonValue = (TextView) finder.findRequiredView(source, R.id.tv_reason_value, "field 'tvReasonValue'");
    target.rlReason = (RelativeLayout) finder.findRequiredView(source, R.id.rl_reason, "field 'rlReason'");
    target.tvInstructionKey = (TextView) finder.findRequiredView(source, R.id.tv_instruction_key, "field 'tvInstructionKey'");
    target.ivArrowInstruction = (ImageView) finder.findRequiredView(source, R.id.iv_arrow_instruction, "field 'ivArrowInstruction'");
    target.tvInstructionValue = (TextView) finder.findRequiredView(source, R.id.tv_instruction_value, "field 'tvInstructionValue'");
    target.rlInstruction = (RelativeLayout) finder.findRequiredView(source, R.id.rl_instruction, "field 'rlInstruction'");
    target.svAftersale = (ScrollView) finder.findRequiredView(source, R.id.sv_aftersale, "field 'svAftersale'");
    target.all_checkbox = (CheckBox) finder.findRequiredView(source, R.id.all_checkbox, "field 'all_checkbox'");
  }

  /**
   * Sets every field that `inject` filled back to null, dropping the activity's references to the
   * views; any later read of them through the activity yields null.
   */
  public static void reset(SubscribeOrdersAfterMarketActivity target) {
    target.tvTitlebarCenter = null;
    target.ivTitlebarCenter = null;
    target.ivTitlebarLeft = null;
    target.ivTitlebarRight = null;
    target.tvTitlebarLeft = null;
    target.tvTitlebarRight = null;
    target.btnCommit = null;
    target.rlCommit = null;
    target.lvGoods = null;
    target.tvReasonKey = null;
    target.ivArrowReason = null;
    target.tvReasonValue = null;
    target.rlReason = null;
    target.tvInstructionKey = null;
    target.ivArrowInstruction = null;
    target.tvInstructionValue = null;
    target.rlInstruction = null;
    target.svAftersale = null;
    target.all_checkbox = null;
  }
}
