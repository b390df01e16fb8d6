/*
 * Binds the view fields of MyCommentsActivity to views found in a source by resource id, and
 * clears them again. inject looks up each required view through the given finder and casts it to
 * the field's declared type. reset sets the same fields back to null. The activity calls inject
 * after setting its content view, so the layout must already hold every id listed here.
 */
package com.k12n.activity;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.k12n.R;
import com.k12n.customview.MyRatingBar.BaseRatingBar;

public class MyCommentsActivity$$ViewInjector {
  /**
   * Each lookup goes through findRequiredView, which fails when the id is absent from the source.
   * The quoted text names the field, so that failure points at the binding that broke.
   */
  public static void inject(ButterKnife.Finder finder, final com.k12n.activity.MyCommentsActivity target, Object source) {
    target.tvTitlebarCenter = (TextView) finder.findRequiredView(source, R.id.tv_titlebar_center, "field 'tvTitlebarCenter'");
    target.ivTitlebarCenter = (ImageView) finder.findRequiredView(source, R.id.iv_titlebar_center, "field 'ivTitlebarCenter'");
    target.ivTitlebarLeft = (ImageView) finder.findRequiredView(source, R.id.iv_titlebar_left, "field 'ivTitlebarLeft'");
    target.ivTitlebarRight = (ImageView) finder.findRequiredView(source, R.id.iv_titlebar_right, "field 'ivTitlebarRight'");
    target.tvTitlebarLeft = (TextView) finder.findRequiredView(source, R.id.tv_titlebar_left, "field 'tvTitlebarLeft'");
    target.tvTitlebarRight = (TextView) finder.findRequiredView(source, R.id.tv_titlebar_right, "field 'tvTitlebarRight'");
    target.titlebar = (RelativeLayout) finder.findRequiredView(source, R.id.titlebar, "field 'titlebar'");
    target.ivImageleft = (ImageView) finder.findRequiredView(source, R.id.iv_imageleft, "field 'ivImageleft'");
    target.homeTextrightTop = (TextView) finder.findRequiredView(source, R.id.home_textright_top, "field 'homeTextrightTop'");
    // The cast must match the view actually declared in the layout. A view of another class under
    // this id fails here rather than later at getRating.
    target.baseratingbarMain = (BaseRatingBar) finder.findRequiredView(source, R.id.baseratingbar_main, "field 'baseratingbarMain'");
    target.homeTextright = (RelativeLayout) finder.findRequiredView(source, R.id.home_textright, "field 'homeTextright'");
    target.etSuggestion = (EditText) finder.findRequiredView(source, R.id.et_suggestion, "field 'etSuggestion'");
    target.tvNumber = (TextView) finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
    target.cbCheckbox = (CheckBox) finder.findRequiredView(source, R.id.cb_checkbox, "field 'cbCheckbox'");
    target.rlAnonymous = (RelativeLayout) finder.findRequiredView(source, R.id.rl_anonymous, "field 'rlAnonymous'");
    target.hsvCommentImgs = (HorizontalScrollView) finder.findRequiredView(source, R.id.hsv_comment_imgs, "field 'hsvCommentImgs'");
    target.ivChooseGoodsPic = (ImageView) finder.findRequiredView(source, R.id.iv_choose_goods_pic, "field 'ivChooseGoodsPic'");
  }

  /**
   * Mirrors inject field for field. A field added to one method needs the same entry in the other,
   * or reset leaves it holding a view reference.
   */
  public static void reset(com.k12n.activity.MyCommentsActivity target) {
    target.tvTitlebarCenter = null;
    target.ivTitlebarCenter = null;
    target.ivTitlebarLeft = null;
    target.ivTitlebarRight = null;
    target.tvTitlebarLeft = null;
    target.tvTitlebarRight = null;
    target.titlebar = null;
    target.ivImageleft = null;
    target.homeTextrightTop = null;
    target.baseratingbarMain = null;
    target.homeTextright = null;
    target.etSuggestion = null;
    target.tvNumber = null;
    target.cbCheckbox = null;
    target.rlAnonymous = null;
    target.hsvCommentImgs = null;
    target.ivChooseGoodsPic = null;
  }
}
